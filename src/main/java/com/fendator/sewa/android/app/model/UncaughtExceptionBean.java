package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A crash recorded on the device, waiting for upload.
 */
@DatabaseTable
public class UncaughtExceptionBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Long userId;
    @DatabaseField
    private Long exceptionDate;
    @DatabaseField
    private String exceptionDetail;
}
