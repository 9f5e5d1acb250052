package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Key/value row: sync dates (e.g. "lastRefreshDate" in epoch ms), sheet versions and screen settings
 * such as "menu_style".
 */
@DatabaseTable
public class VersionBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String key;
    @DatabaseField
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
