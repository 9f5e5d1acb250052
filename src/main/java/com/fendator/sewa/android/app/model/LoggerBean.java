/*
 * Maps one work-log entry to an ORMLite row holding its date, its status letter, the beneficiary's
 * name and the task's name.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Work-log row of one stored form: status P (pending), S (sent) or E (refused by the server).
 */
@DatabaseTable
public class LoggerBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    /**
     * This is a primitive long, so an unset date is stored as 0 rather than null.
     */
    @DatabaseField
    private long date;
    /**
     * Any string is accepted. The status letters are not checked here.
     */
    @DatabaseField
    private String status;
    @DatabaseField
    private String beneficiaryName;
    @DatabaseField
    private String taskName;

    /**
     * The id is null until the row is created, since ORMLite fills it in on insert.
     */
    public Integer getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
