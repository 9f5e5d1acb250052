package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One location of the master hierarchy, used to say where a member migrated to or from. Levels run
 * from 1 (district) down to 5 (village, urban area or anganwadi area); parent is the actualID one
 * level up, and the level 1 rows have parent 2.
 */
@DatabaseTable
public class LocationMasterBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private Long actualID;

    @DatabaseField
    private String name;

    /**
     * "V" village, "UA" urban area or "ANG" anganwadi area at level 5.
     */
    @DatabaseField
    private String type;

    @DatabaseField
    private Integer level;

    @DatabaseField
    private Long parent;

    public Long getActualID() {
        return actualID;
    }

    public void setActualID(Long actualID) {
        this.actualID = actualID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getParent() {
        return parent;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }
}
