/*
 * Holds one ORMLite row pairing a package name and uid with received and sent data counters, which
 * the ORM reads and writes through the annotated fields.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * With no table name given, ORMLite derives the table name from the class name, and the id used
 * below is inherited from BaseEntity.
 */
@DatabaseTable
public class InstallAppsLastUpdateDataUsageBean extends BaseEntity {

    @DatabaseField
    private String packageName;
    @DatabaseField
    private Long receivedData;
    @DatabaseField
    private Long sentData;
    @DatabaseField
    private Integer uid;

    /**
     * ORMLite needs this no-argument constructor to build an instance for each row it reads.
     */
    public InstallAppsLastUpdateDataUsageBean() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String pacakgeName) {
        this.packageName = pacakgeName;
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    /**
     * The inherited id is left out of this text.
     */
    @Override
    public String toString() {
        return "InstallAppsLastUpdateDataUsageBean{"
                + "packageName=" + packageName + ", "
                + "receivedData=" + receivedData + ", "
                + "sentData=" + sentData + ", "
                + "uid=" + uid + '}';
    }
}
