/*
 * Holds one task record with a getter and a setter for every field, so any part can be read or
 * changed after the bean is built; no constructor is declared and nothing is checked on set.
 * Besides the task and its dates, it names the beneficiary, the Asha and the location the task
 * concerns, and the member, family and migration it can refer to.
 */
package com.fendator.sewa.android.app.databean;

/**
 * A task as the server sends it: id is the server's notification id, task the task code, and the
 * dates are epoch milliseconds. otherDetails carries the member of a migration task as JSON text.
 */
public class NotificationMobDataBean {

    /**
     * Boxed Long like the other ids here, so each can be null, unlike noOfNotificationType.
     */
    private Long id;
    private String task;
    private Long beneficiaryId;
    private String beneficiaryName;
    /**
     * True for a child, false for a mother.
     */
    private Boolean isChild;
    /**
     * The due date is held twice, as a Long here and as text in expectedDueDateString. Their
     * setters change them independently, so nothing keeps the two in step.
     */
    private Long expectedDueDate;
    private String expectedDueDateString;
    private Long expiryDate;
    private Long overDueDate;
    /**
     * Boxed Boolean set on its own, apart from overDueDate; the class does not derive one from the
     * other.
     */
    private Boolean overdueFlag;
    /**
     * The only primitive field, so it reads as 0 when never set and can never be null.
     */
    private int noOfNotificationType;
    private String customField;
    /**
     * Held as text, unlike the Long dates above.
     */
    private String diagnosisDate;
    private String positiveFindings;
    private Long ashaId;
    private String ashaName;
    private Long locationId;
    /**
     * memberId and beneficiaryId are separate fields with separate setters; this class does not
     * copy one into the other.
     */
    private Long memberId;
    private String familyId;
    /**
     * Plain text that this class never parses, so a caller that needs the member has to decode the
     * JSON itself.
     */
    private String otherDetails;
    /**
     * Boxed Long, so it can be null; setting it does not touch otherDetails.
     */
    private Long migrationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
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

    public Boolean getIsChild() {
        return isChild;
    }

    public void setIsChild(Boolean isChild) {
        this.isChild = isChild;
    }

    public Long getExpectedDueDate() {
        return expectedDueDate;
    }

    public void setExpectedDueDate(Long expectedDueDate) {
        this.expectedDueDate = expectedDueDate;
    }

    public String getExpectedDueDateString() {
        return expectedDueDateString;
    }

    public void setExpectedDueDateString(String expectedDueDateString) {
        this.expectedDueDateString = expectedDueDateString;
    }

    public Long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Long getOverDueDate() {
        return overDueDate;
    }

    public void setOverDueDate(Long overDueDate) {
        this.overDueDate = overDueDate;
    }

    public Boolean getOverdueFlag() {
        return overdueFlag;
    }

    public void setOverdueFlag(Boolean overdueFlag) {
        this.overdueFlag = overdueFlag;
    }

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
