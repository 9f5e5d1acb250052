/*
 * Holds one recorded device position as an ORMLite row; with no accessors of its own, ORMLite
 * reads and writes these fields directly by reflection.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A position of the device, waiting for upload.
 */
@DatabaseTable
public class MobileUserLocationDetailBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Long userId;
    @DatabaseField
    private Double latitude;
    @DatabaseField
    private Double longitude;
    @DatabaseField
    private Long recordedOn;
}
