/*
 * Copies a village's stored RchVillageProfileBean into a plain bean and renders it as labelled
 * text for display. The copy is made once, in the constructor, and the class offers no setters to
 * change it afterwards.
 */
package com.fendator.sewa.android.app.databean;

import com.fendator.sewa.android.app.model.RchVillageProfileBean;

/**
 * The screens' view of a village's RCH profile.
 */
public class RchVillageProfileDataBean {

    private Long villageId;
    private String villageName;
    private String subcentreName;
    private String phcName;
    private Integer population;
    private Integer households;
    private Integer ashaCount;
    private Integer anganwadiCount;

    public RchVillageProfileDataBean() {
    }

    /**
     * A null argument throws NullPointerException at the first getter call. Each value is copied
     * as is, so a null in the stored profile stays null here.
     */
    public RchVillageProfileDataBean(RchVillageProfileBean rchVillageProfileBean) {
        villageId = rchVillageProfileBean.getVillageId();
        villageName = rchVillageProfileBean.getVillageName();
        subcentreName = rchVillageProfileBean.getSubcentreName();
        phcName = rchVillageProfileBean.getPhcName();
        population = rchVillageProfileBean.getPopulation();
        households = rchVillageProfileBean.getHouseholds();
        ashaCount = rchVillageProfileBean.getAshaCount();
        anganwadiCount = rchVillageProfileBean.getAnganwadiCount();
    }

    /**
     * The profile as the screens show it, a "label: value" line each.
     */
    @Override
    public String toString() {
        // String concatenation prints "null" for any unset field, e.g. a profile without a
        // population gives "Population: null". A bean from the no-argument constructor prints
        // "null" on every line.
        return "Village: " + villageName + "\nSubcentre: " + subcentreName + "\nPHC: " + phcName + "\nPopulation: " + population
                + "\nHouseholds: " + households + "\nAshas: " + ashaCount + "\nAnganwadis: " + anganwadiCount;
    }
}
