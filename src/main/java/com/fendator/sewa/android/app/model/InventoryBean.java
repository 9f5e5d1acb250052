/*
 * Maps one inventory item to an ORMLite row holding a generated local id, the item's own
 * inventoryId and its name.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An inventory item listed in the monthly form.
 */
@DatabaseTable
public class InventoryBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Integer inventoryId;
    @DatabaseField
    private String inventoryName;

    /**
     * The local key is separate from inventoryId. Setting it changes which row an ORMLite update
     * or delete by id acts on.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }
}
