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
