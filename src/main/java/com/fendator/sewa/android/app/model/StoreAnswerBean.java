/*
 * ORMLite row for one completed form awaiting upload. It holds the form code, the answer string,
 * the notification and beneficiary details, and the fill-up and store times. Setters fill it when
 * a form is stored. Getters read back only the id, form code, answer, notification id and logger
 * id.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A filled form waiting for upload. The answer string is "<questionId>!<value>~" repeated;
 * loggerBeanId points to the work-log row whose status the sync sets.
 */
@DatabaseTable
public class StoreAnswerBean {

    /**
     * Generated by ORMLite on insert, so getId returns null until the row has been created.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String formCode;
    @DatabaseField
    private String answer;
    /**
     * Write-only here: it has a setter but no getter.
     */
    @DatabaseField
    private String checkSum;
    @DatabaseField
    private Long notificationId;
    @DatabaseField
    private String beneficiaryName;
    @DatabaseField
    private String customType;
    /**
     * A Long wrapper that may be null.
     */
    @DatabaseField
    private Long formFillUpTime;
    /**
     * A primitive long, unlike formFillUpTime, so it is 0 rather than null when never set.
     */
    @DatabaseField
    private long storeDate;
    /**
     * An Integer wrapper, null when the form has no work-log row.
     */
    @DatabaseField
    private Integer loggerBeanId;

    public Integer getId() {
        return id;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public void setFormFillUpTime(Long formFillUpTime) {
        this.formFillUpTime = formFillUpTime;
    }

    public void setStoreDate(long storeDate) {
        this.storeDate = storeDate;
    }

    public Integer getLoggerBeanId() {
        return loggerBeanId;
    }

    public void setLoggerBeanId(Integer loggerBeanId) {
        this.loggerBeanId = loggerBeanId;
    }
}
