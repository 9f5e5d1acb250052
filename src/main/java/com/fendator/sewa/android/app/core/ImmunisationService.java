/*
 * Declares two lookups that each return their result as a single String.
 */
package com.fendator.sewa.android.app.core;

import java.util.Date;

public interface ImmunisationService {

    public String getDueImmunisationsForChild(Date dateOfBirth, String gender);

    public String getDueImmunisationsForMother(Date lmp, String immunisations);
    
}
