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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getRecordedOn() {
        return recordedOn;
    }

    public void setRecordedOn(Long recordedOn) {
        this.recordedOn = recordedOn;
    }
}
