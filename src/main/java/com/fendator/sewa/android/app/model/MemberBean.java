/*
 * Maps one family member to an ORMLite row and can be built from a MemberDataBean. The copying
 * constructor moves every field except the local id one to one, converting only the id from String
 * to Long. The no-argument constructor is the one ORMLite needs when it loads rows. Records refer
 * to the member through actualId and the family number in familyId, not through the generated id.
 * Every stored field except id has a getter. Only some fields have setters, so the rest change
 * only through the copying constructor.
 */
package com.fendator.sewa.android.app.model;

import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One member of a family, as the server sends it for the families assigned to the user. The local
 * id is generated; actualId keeps the server's id.
 */
@DatabaseTable
public class MemberBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * The member's id on the server, which notifications and migrations refer to.
     */
    @DatabaseField
    private Long actualId;

    /**
     * This is kept as a String, so its characters, including any leading zeros, are stored exactly
     * as given.
     */
    @DatabaseField
    private String uniqueHealthId;

    /**
     * The family number, the same value as FamilyBean.familyId, not the family's server id.
     */
    @DatabaseField
    private String familyId;

    @DatabaseField
    private String firstName;

    @DatabaseField
    private String middleName;

    @DatabaseField
    private String lastName;

    @DatabaseField
    private String grandfatherName;

    @DatabaseField
    private String gender;

    /**
     * Dates are epoch milliseconds, as the server sends them.
     */
    @DatabaseField
    private Long dob;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Callers must check for
     * null before unboxing it.
     */
    @DatabaseField
    private Boolean isPregnantFlag;

    @DatabaseField
    private Long lmpDate;

    @DatabaseField
    private Long lastDeliveryDate;

    @DatabaseField
    private String maritalStatus;

    /**
     * This is boxed, so it can be null. Arithmetic on it without a null check throws
     * NullPointerException.
     */
    @DatabaseField
    private Integer normalCycleDays;

    @DatabaseField
    private String familyPlanningMethod;

    @DatabaseField
    private String educationStatus;

    @DatabaseField
    private String aadharNumber;

    @DatabaseField
    private String accountNumber;

    @DatabaseField
    private String ifsc;

    @DatabaseField
    private String mobileNumber;

    /**
     * This is boxed like isPregnantFlag: null is possible. setFamilyHeadFlag is the only way to
     * change it after the copy.
     */
    @DatabaseField
    private Boolean familyHeadFlag;

    /**
     * The ids are kept as one String rather than a list. This class neither splits nor checks
     * them, and the same holds for the three fields below.
     */
    @DatabaseField
    private String chronicDiseaseIds;

    @DatabaseField
    private String congenitalAnomalyIds;

    @DatabaseField
    private String currentDiseaseIds;

    @DatabaseField
    private String eyeIssueIds;

    /**
     * There is no setter, so state changes only through the copying constructor or by ORMLite
     * loading a row.
     */
    @DatabaseField
    private String state;

    /**
     * This is a primitive, so a row built with the no-argument constructor starts at false.
     */
    @DatabaseField
    private boolean aadharUpdated;

    /**
     * ORMLite calls this when loading rows. Every field starts null or false until ORMLite fills
     * in the columns.
     */
    public MemberBean() {
    }

    /**
     * Copies a member received from the server, or reported on the phone. Its String id becomes
     * actualId.
     */
    public MemberBean(MemberDataBean memberDataBean) {
        // Long.valueOf parses the String id, so "1234" becomes 1234L. A null id leaves actualId
        // null, meaning the row has no server id. A non-numeric id throws NumberFormatException
        // and aborts the copy.
        actualId = memberDataBean.getId() != null ? Long.valueOf(memberDataBean.getId()) : null;
        uniqueHealthId = memberDataBean.getUniqueHealthId();
        familyId = memberDataBean.getFamilyId();
        firstName = memberDataBean.getFirstName();
        middleName = memberDataBean.getMiddleName();
        lastName = memberDataBean.getLastName();
        grandfatherName = memberDataBean.getGrandfatherName();
        gender = memberDataBean.getGender();
        // Boxed values are copied as they are, so a null in the source stays null here.
        dob = memberDataBean.getDob();
        isPregnantFlag = memberDataBean.getIsPregnantFlag();
        lmpDate = memberDataBean.getLmpDate();
        lastDeliveryDate = memberDataBean.getLastDeliveryDate();
        maritalStatus = memberDataBean.getMaritalStatus();
        normalCycleDays = memberDataBean.getNormalCycleDays();
        familyPlanningMethod = memberDataBean.getFamilyPlanningMethod();
        educationStatus = memberDataBean.getEducationStatus();
        aadharNumber = memberDataBean.getAadharNumber();
        accountNumber = memberDataBean.getAccountNumber();
        ifsc = memberDataBean.getIfsc();
        mobileNumber = memberDataBean.getMobileNumber();
        familyHeadFlag = memberDataBean.getFamilyHeadFlag();
        chronicDiseaseIds = memberDataBean.getChronicDiseaseIds();
        congenitalAnomalyIds = memberDataBean.getCongenitalAnomalyIds();
        currentDiseaseIds = memberDataBean.getCurrentDiseaseIds();
        eyeIssueIds = memberDataBean.getEyeIssueIds();
        state = memberDataBean.getState();
        // The fields are filled in declaration order, but none depends on another, so the order
        // carries no meaning.
        aadharUpdated = memberDataBean.isAadharUpdated();
    }

    public Long getActualId() {
        return actualId;
    }

    /**
     * Changing this re-points the row for anything that refers to the member by server id. The
     * generated local id stays the same.
     */
    public void setActualId(Long actualId) {
        this.actualId = actualId;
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

    /**
     * This returns the boxed value, so it may return null.
     */
    public Boolean getIsPregnantFlag() {
        return isPregnantFlag;
    }

    public void setIsPregnantFlag(Boolean isPregnantFlag) {
        this.isPregnantFlag = isPregnantFlag;
    }

    public Long getLmpDate() {
        return lmpDate;
    }

    public void setLmpDate(Long lmpDate) {
        this.lmpDate = lmpDate;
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

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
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

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Boolean getFamilyHeadFlag() {
        return familyHeadFlag;
    }

    public void setFamilyHeadFlag(Boolean familyHeadFlag) {
        this.familyHeadFlag = familyHeadFlag;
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

    public void setAadharUpdated(boolean aadharUpdated) {
        this.aadharUpdated = aadharUpdated;
    }

}
