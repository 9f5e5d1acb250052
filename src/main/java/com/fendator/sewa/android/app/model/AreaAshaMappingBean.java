/*
 * One ORMLite row linking an Integer area id to a name string, keyed by the inherited _ID column.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class AreaAshaMappingBean extends BaseEntity implements Serializable {
    
    @DatabaseField
    private Integer areaId;
    
    @DatabaseField
    private String ashaName;

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getAshaName() {
        return ashaName;
    }

    public void setAshaName(String ashaName) {
        this.ashaName = ashaName;
    }

    /**
     * Gives public access to the inherited key, which BaseEntity keeps protected; callers set it
     * themselves because it is not generated.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
