/*
 * Read-only ORMLite row for one village's profile: it has getters but no setters, so its fields
 * are set by reflection, by ORMLite when rows are read. The counts are Integer wrappers, which
 * stay null when a value is missing rather than reading as 0.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The RCH profile of one village, as the server sends it: the village's place in the hierarchy and
 * its population and workers.
 */
@DatabaseTable
public class RchVillageProfileBean {

    /**
     * Generated key with no accessor; callers identify the village by villageId instead.
     */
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

    /**
     * An Integer, so unboxing a null population throws NullPointerException.
     */
    @DatabaseField
    private Integer population;

    @DatabaseField
    private Integer households;

    @DatabaseField
    private Integer ashaCount;

    @DatabaseField
    private Integer anganwadiCount;

    public Long getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getSubcentreName() {
        return subcentreName;
    }

    public String getPhcName() {
        return phcName;
    }

    public Integer getPopulation() {
        return population;
    }

    public Integer getHouseholds() {
        return households;
    }

    public Integer getAshaCount() {
        return ashaCount;
    }

    public Integer getAnganwadiCount() {
        return anganwadiCount;
    }
}
