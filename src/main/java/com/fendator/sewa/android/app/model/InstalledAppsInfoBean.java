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
}
