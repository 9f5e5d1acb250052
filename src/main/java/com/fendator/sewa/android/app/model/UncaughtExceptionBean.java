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

    public Long getExceptionDate() {
        return exceptionDate;
    }

    public void setExceptionDate(Long exceptionDate) {
        this.exceptionDate = exceptionDate;
    }

    public String getExceptionDetail() {
        return exceptionDetail;
    }

    public void setExceptionDetail(String exceptionDetail) {
        this.exceptionDetail = exceptionDetail;
    }
}
