package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A PHC, subcenter or village of a Setu user. PHC rows have parent 0; the others have the id of
 * the PHC or subcenter above them.
 */
@DatabaseTable
public class SetuLocationBean extends BaseEntity {

    @DatabaseField
    private Integer actualID;
    @DatabaseField
    private String name;
    @DatabaseField
    private Integer parent;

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

    public void setParent(Integer parent) {
        this.parent = parent;
    }
}
