/*
 * A read-only holder for a location received from the server. With no setters or constructor
 * arguments, only whatever deserializes it fills the fields.
 */
package com.fendator.sewa.android.app.databean;

/**
 * A location as the server sends it.
 */
public class SurveyLocationMobDataBean {

    private Integer id;
    private String name;
    private Integer parent;
    private Integer level;
    private Boolean isActive;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParent() {
        return parent;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getIsActive() {
        return isActive;
    }
}
