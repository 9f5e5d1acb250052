/*
 * Holds one app's sent and received data amounts for a user on a date. packet() flattens these
 * into one pipe-separated line, and toString gives a labelled form.
 */
package com.fendator.sewa.android.app.databean;

import java.util.Date;

public class AppDataUsageInfoDataBean {
    private Date usedDate;
    private String applicationName;
    private Long receivedData;
    private Long sentData;
    private Long userID;

    public Date getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(Date usedDate) {
        this.usedDate = usedDate;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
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

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    /**
     * Joins the fields in this fixed order: userID, usedDate in milliseconds, applicationName,
     * receivedData, sentData. For example, user 7, a date at 1000 ms, "maps", 50 and 20 give
     * "7|1000|maps|50|20". A null usedDate throws NullPointerException, while null Long or String
     * fields print as "null".
     */
    public String packet() {
        return userID + "|" + usedDate.getTime() + "|" + applicationName + "|" + receivedData + "|" + sentData;
    }

    @Override
    public String toString() {
        return "AppDataUsageInfoDataBean{" + "usedDate=" + usedDate + ", applicationName=" + applicationName + ", receivedData=" + receivedData + ", sentData=" + sentData + ", userID=" + userID + '}';
    }

}
