package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The RCH profile of one village, as the server sends it: the village's place in the hierarchy and
 * its population and workers.
 */
@DatabaseTable
public class RchVillageProfileBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private Long villageId;

    @DatabaseField
    private String villageName;

    @DatabaseField
    private String subcentreName;

    @DatabaseField
    private String phcName;

    @DatabaseField
    private Integer population;

    @DatabaseField
    private Integer households;

    @DatabaseField
    private Integer ashaCount;

    @DatabaseField
    private Integer anganwadiCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
