package com.fendator.sewa.android.app.databean;

/**
 * An inventory item as the server sends it.
 */
public class InventoryMobDataBean {

    private Integer inventoryId;
    private String inventoryName;

    public Integer getInventoryId() {
        return inventoryId;
    }

    public String getInventoryName() {
        return inventoryName;
    }
}
