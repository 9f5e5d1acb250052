/*
 * Builds the screens' member view in one of two ways: empty, ready to be filled through setters or
 * from server data, or by copying a stored MemberBean field by field. The copying constructor
 * turns the numeric server id into text and keeps every other value as it is. Setters exist only
 * for uniqueHealthId, familyId, the three name parts, gender, dob and the pregnancy flag. The
 * other fields have no setter in this class, so they keep whatever value they were given when the
 * bean was built.
 */
package com.fendator.sewa.android.app.databean;

import com.fendator.sewa.android.app.model.MemberBean;

/**
 * The screens' view of a member, and the shape the server sends members in. id is the server's id
 * as text, so it can go into relatedPropertyHashTable as it is.
 */
public class MemberDataBean {

    /**
     * Text, not a number, while MemberBean hands the id over as a Long; the copying constructor
     * keeps a null id as null.
     */
    private String id;
    private String uniqueHealthId;
    private String familyId;
    private String firstName;
    private String middleName;
    private String lastName;
    private String grandfatherName;
    private String gender;
    /**
     * dob, lmpDate and lastDeliveryDate are boxed Longs, so each can be null; nothing here
     * converts or checks them.
     */
    private Long dob;
    private Boolean isPregnantFlag;
    private Long lmpDate;
    private Long lastDeliveryDate;
    private String maritalStatus;
    private Integer normalCycleDays;
    private String familyPlanningMethod;
    private String educationStatus;
    private String aadharNumber;
    private String accountNumber;
    private String ifsc;
    private String mobileNumber;
    private Boolean familyHeadFlag;
    private String chronicDiseaseIds;
    private String congenitalAnomalyIds;
    private String currentDiseaseIds;
    private String eyeIssueIds;
    private String state;
    /**
     * Primitive boolean, so the no-argument constructor leaves it false, unlike the boxed flags
     * above, which start null.
     */
    private boolean aadharUpdated;

    /**
     * Leaves every field at its Java default: null for objects and false for aadharUpdated.
     */
    public MemberDataBean() {
    }

    public MemberDataBean(MemberBean memberBean) {
        // The explicit null check matters here. String.valueOf on a null Long picks the Object
        // overload and returns the four-letter text "null". With the check, an actualId of 42
        // becomes "42" and a null actualId stays null.
        id = memberBean.getActualId() != null ? String.valueOf(memberBean.getActualId()) : null;
        uniqueHealthId = memberBean.getUniqueHealthId();
        familyId = memberBean.getFamilyId();
        firstName = memberBean.getFirstName();
        middleName = memberBean.getMiddleName();
        lastName = memberBean.getLastName();
        grandfatherName = memberBean.getGrandfatherName();
        gender = memberBean.getGender();
        dob = memberBean.getDob();
        // isPregnantFlag and familyHeadFlag stay boxed, so a null in the MemberBean carries over
        // as null rather than false.
        isPregnantFlag = memberBean.getIsPregnantFlag();
        lmpDate = memberBean.getLmpDate();
        lastDeliveryDate = memberBean.getLastDeliveryDate();
        maritalStatus = memberBean.getMaritalStatus();
        normalCycleDays = memberBean.getNormalCycleDays();
        familyPlanningMethod = memberBean.getFamilyPlanningMethod();
        educationStatus = memberBean.getEducationStatus();
        aadharNumber = memberBean.getAadharNumber();
        accountNumber = memberBean.getAccountNumber();
        ifsc = memberBean.getIfsc();
        mobileNumber = memberBean.getMobileNumber();
        familyHeadFlag = memberBean.getFamilyHeadFlag();
        chronicDiseaseIds = memberBean.getChronicDiseaseIds();
        congenitalAnomalyIds = memberBean.getCongenitalAnomalyIds();
        currentDiseaseIds = memberBean.getCurrentDiseaseIds();
        eyeIssueIds = memberBean.getEyeIssueIds();
        state = memberBean.getState();
        aadharUpdated = memberBean.isAadharUpdated();
    }

    /**
     * This class has no setter for id; only the copying constructor here assigns it.
     */
    public String getId() {
        return id;
    }

    public String getUniqueHealthId() {
        return uniqueHealthId;
    }

    public void setUniqueHealthId(String uniqueHealthId) {
        this.uniqueHealthId = uniqueHealthId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGrandfatherName() {
        return grandfatherName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getDob() {
        return dob;
    }

    public void setDob(Long dob) {
        this.dob = dob;
    }

    public Boolean getIsPregnantFlag() {
        return isPregnantFlag;
    }

    /**
     * Stores the boxed value as given, so passing null stores null, which is distinct from false.
     */
    public void setIsPregnantFlag(Boolean isPregnantFlag) {
        this.isPregnantFlag = isPregnantFlag;
    }

    public Long getLmpDate() {
        return lmpDate;
    }

    public Long getLastDeliveryDate() {
        return lastDeliveryDate;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public Integer getNormalCycleDays() {
        return normalCycleDays;
    }

    public String getFamilyPlanningMethod() {
        return familyPlanningMethod;
    }

    public String getEducationStatus() {
        return educationStatus;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Boolean getFamilyHeadFlag() {
        return familyHeadFlag;
    }

    public String getChronicDiseaseIds() {
        return chronicDiseaseIds;
    }

    public String getCongenitalAnomalyIds() {
        return congenitalAnomalyIds;
    }

    public String getCurrentDiseaseIds() {
        return currentDiseaseIds;
    }

    public String getEyeIssueIds() {
        return eyeIssueIds;
    }

    public String getState() {
        return state;
    }

    public boolean isAadharUpdated() {
        return aadharUpdated;
    }
}
