package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Data used by one installed app on one day, waiting for upload.
 */
@DatabaseTable
public class InstalledAppsInfoBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Long userID;
    @DatabaseField
    private String packageName;
    @DatabaseField
    private String applicationName;
    @DatabaseField
    private Long usedDate;
    @DatabaseField
    private Long receivedData;
    @DatabaseField
    private Long sentData;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public Long getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(Long usedDate) {
        this.usedDate = usedDate;
    }

    public Long getReceivedData() {
        return receivedData;
    }

    public void setReceivedData(Long receivedData) {
        this.receivedData = receivedData;
    }

    public Long getSentData() {
        return sentData;
    }

    public void setSentData(Long sentData) {
        this.sentData = sentData;
    }
}
