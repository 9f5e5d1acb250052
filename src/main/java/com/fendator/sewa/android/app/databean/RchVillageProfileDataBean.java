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

    public Long getVillageId() {
        return villageId;
    }

    public void setVillageId(Long villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getSubcentreName() {
        return subcentreName;
    }

    public void setSubcentreName(String subcentreName) {
        this.subcentreName = subcentreName;
    }

    public String getPhcName() {
        return phcName;
    }

    public void setPhcName(String phcName) {
        this.phcName = phcName;
    }

    public Integer getPopulation() {
        return population;
    }

    public void setPopulation(Integer population) {
        this.population = population;
    }

    public Integer getHouseholds() {
        return households;
    }

    public void setHouseholds(Integer households) {
        this.households = households;
    }

    public Integer getAshaCount() {
        return ashaCount;
    }

    public void setAshaCount(Integer ashaCount) {
        this.ashaCount = ashaCount;
    }

    public Integer getAnganwadiCount() {
        return anganwadiCount;
    }

    public void setAnganwadiCount(Integer anganwadiCount) {
        this.anganwadiCount = anganwadiCount;
    }
}
