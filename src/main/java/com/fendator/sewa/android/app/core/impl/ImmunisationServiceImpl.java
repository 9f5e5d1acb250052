package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.core.ImmunisationService;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * Works out the immunisations that are due. Lists go in and out as names joined with ",".
 */
@EBean(scope = EBean.Scope.Singleton)
public class ImmunisationServiceImpl implements ImmunisationService {

    public static final String TT1 = "TT1";
    public static final String TT2 = "TT2";
    public static final String TT_BOOSTER = "TT Booster";

    /**
     * A pregnancy is taken as over 42 weeks after the LMP; no dose is due after that.
     */
    private static final long PREGNANCY_DURATION = 42L * 7 * 24 * 60 * 60 * 1000;

    /**
     * The vaccines of the child's schedule that are due at its age (UtilBean's schedule from the
     * date of birth). The schedule is the same for boys and girls.
     */
    @Override
    public String getDueImmunisationsForChild(Date dateOfBirth, String gender) {
        return UtilBean.stringListJoin(UtilBean.getVaccinationSchedule(dateOfBirth.getTime()), ",");
    }

    /**
     * The tetanus dose due in the pregnancy that started at lmp, given the doses already had
     * (immunisations): TT1 when neither TT1 nor a booster was given, TT2 after TT1. Nothing is due
     * once the pregnancy is over, or when the lmp is in the future.
     */
    @Override
    public String getDueImmunisationsForMother(Date lmp, String immunisations) {
        long sinceLmp = new Date().getTime() - lmp.getTime();
        if (sinceLmp < 0 || sinceLmp > PREGNANCY_DURATION) {
            return "";
        }
        List<String> given = immunisations != null ? Arrays.asList(UtilBean.split(immunisations, ",")) : new ArrayList<String>();
        if (given.contains(TT_BOOSTER) || given.contains(TT2)) {
            return "";
        }
        return given.contains(TT1) ? TT2 : TT1;
    }
}
