/*
 * ORMLite row for one task from the server. It extends BaseEntity, which declares the id field
 * that setId writes, and adds one column per task detail. Every getter and setter passes its value
 * through unchanged: nothing here checks, converts or derives a value. The date columns use three
 * types: Date, Long and String.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Local copy of one task sent by the server. notificationId is the server's id; the local id stays
 * null when rows are converted, and SQLite assigns it on insert.
 */
@DatabaseTable
public class NotificationBean extends BaseEntity {

    /**
     * The server's id for the task, kept apart from the local id inherited from BaseEntity, so the
     * two must not be mixed when matching rows.
     */
    @DatabaseField
    private Long notificationId;
    /**
     * The task code, for example "ANC" or "FCID".
     */
    @DatabaseField
    private String notificationCode;
    /**
     * "M" for a mother, "C" for a child.
     */
    @DatabaseField
    private String notificationOf;
    @DatabaseField
    private Long beneficiaryId;
    @DatabaseField
    private String beneficiaryName;
    /**
     * The day the task falls due, with the time of day cleared.
     */
    @DatabaseField
    private Date dateOfNotification;
    /**
     * Kept as text rather than a Date, so the database neither parses nor orders it as a date.
     */
    @DatabaseField
    private String expectedDueDateString;
    /**
     * A Date column, which ORMLite converts itself, unlike overDueDate, which is a plain Long.
     */
    @DatabaseField
    private Date expiryDate;
    /**
     * A Long rather than a Date, so ORMLite stores the number exactly as given, with no date
     * conversion.
     */
    @DatabaseField
    private Long overDueDate;
    /**
     * A Boolean wrapper, so it stays null when never set; getOverdueFlag returns it as is, and
     * unboxing a null throws NullPointerException.
     */
    @DatabaseField
    private Boolean overdueFlag;
    /**
     * A primitive int, so a task that was never given a value reads as 0, not null.
     */
    @DatabaseField
    private int noOfNotificationType;
    @DatabaseField
    private String customField;
    /**
     * Held as a String, not a Date, like expectedDueDateString.
     */
    @DatabaseField
    private String diagnosisDate;
    @DatabaseField
    private String positiveFindings;
    @DatabaseField
    private Long ashaId;
    @DatabaseField
    private String ashaName;
    @DatabaseField
    private Long locationId;
    /**
     * The member id is a Long, while familyId below is a String.
     */
    @DatabaseField
    private Long memberId;
    /**
     * Unlike MigrationConfirmationBean.familyId, which is a Long, this family id is kept as text,
     * so passing it there needs a conversion.
     */
    @DatabaseField
    private String familyId;
    /**
     * JSON text of the member a migration task is about.
     */
    @DatabaseField
    private String otherDetails;
    /**
     * Same type as MigrationConfirmationBean.migrationId, so its value can be copied there
     * directly.
     */
    @DatabaseField
    private Long migrationId;

    /**
     * Writes the id field declared in BaseEntity; this class has no id field of its own.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationCode() {
        return notificationCode;
    }

    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }

    public String getNotificationOf() {
        return notificationOf;
    }

    public void setNotificationOf(String notificationOf) {
        this.notificationOf = notificationOf;
    }

    public Long getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(Long beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public Date getDateOfNotification() {
        return dateOfNotification;
    }

    public void setDateOfNotification(Date dateOfNotification) {
        this.dateOfNotification = dateOfNotification;
    }

    public String getExpectedDueDateString() {
        return expectedDueDateString;
    }

    public void setExpectedDueDateString(String expectedDueDateString) {
        this.expectedDueDateString = expectedDueDateString;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Long getOverDueDate() {
        return overDueDate;
    }

    public void setOverDueDate(Long overDueDate) {
        this.overDueDate = overDueDate;
    }

    /**
     * May return null (see overdueFlag); assigning the result to a boolean unboxes it and would
     * throw on null.
     */
    public Boolean getOverdueFlag() {
        return overdueFlag;
    }

    public void setOverdueFlag(Boolean overdueFlag) {
        this.overdueFlag = overdueFlag;
    }

    /**
     * Returns 0 when the column was never set, since the field is primitive.
     */
    public int getNoOfNotificationType() {
        return noOfNotificationType;
    }

    public void setNoOfNotificationType(int noOfNotificationType) {
        this.noOfNotificationType = noOfNotificationType;
    }

    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public String getDiagnosisDate() {
        return diagnosisDate;
    }

    public void setDiagnosisDate(String diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }

    public String getPositiveFindings() {
        return positiveFindings;
    }

    public void setPositiveFindings(String positiveFindings) {
        this.positiveFindings = positiveFindings;
    }

    public Long getAshaId() {
        return ashaId;
    }

    public void setAshaId(Long ashaId) {
        this.ashaId = ashaId;
    }

    public String getAshaName() {
        return ashaName;
    }

    public void setAshaName(String ashaName) {
        this.ashaName = ashaName;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public Long getMigrationId() {
        return migrationId;
    }

    public void setMigrationId(Long migrationId) {
        this.migrationId = migrationId;
    }
}
