package com.fendator.sewa.android.app.core;

/**
 * All operations pertaining to functionalities related to the RCH high risk identification.
 *  These operations can be accessed using interfaces only and underlying implementation is unknown
 *  to accessor.
 */
public interface RchHighRiskService {

    /**
     * Every parameter is typed Object, so passing arguments in the wrong order still compiles.
     * Keep the order as declared.
     */
    public String identifyHighRiskForMotherRchPnc(Object motherDetails, Object rchDetails);

    /**
     * Three Object parameters: the compiler will not catch child, PNC and mother PNC details being
     * swapped.
     */
    public String identifyHighRiskForChildRchPnc(Object childDetails, Object pncDetails,Object motherPncDetails);

    /**
     * Five Object parameters with no compile-time type check; the order of arguments is the only
     * contract a caller can rely on.
     */
    public String identifyHighRiskForRchAnc(Object motherDetails, Object ancDetails, Object pregnancyDetails,Object motherRchDetails, Object pregnancyStatusDetails);
}
