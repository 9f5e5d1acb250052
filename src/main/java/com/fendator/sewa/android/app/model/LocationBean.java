/*
 * Maps one assigned location to an ORMLite row. The hierarchy is flat in the table: walking it
 * means matching parent against actualID, never against the generated id.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A location assigned to the user (server id in actualID); children point to their parent's actualID.
 */
@DatabaseTable
public class LocationBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Integer actualID;
    @DatabaseField
    private String name;
    @DatabaseField
    private Integer parent;
    /**
     * level and isActive have setters but no getters, so this class only writes them. Both are
     * boxed and stay null unless set.
     */
    @DatabaseField
    private Integer level;
    @DatabaseField
    private Boolean isActive;

    public Integer getActualID() {
        return actualID;
    }

    public void setActualID(Integer actualID) {
        this.actualID = actualID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParent() {
        return parent;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
