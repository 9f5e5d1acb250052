package com.fendator.sewa.android.app.databean;

import com.fendator.sewa.android.app.model.MemberBean;

/**
 * The screens' view of a member, and the shape the server sends members in. id is the server's id
 * as text, so it can go into relatedPropertyHashTable as it is.
 */
public class MemberDataBean {

    private String id;
    private String uniqueHealthId;
    private String familyId;
    private String firstName;
    private String middleName;
    private String lastName;
    private String grandfatherName;
    private String gender;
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
    private boolean aadharUpdated;

    public MemberDataBean() {
    }

    public MemberDataBean(MemberBean memberBean) {
        id = memberBean.getActualId() != null ? String.valueOf(memberBean.getActualId()) : null;
        uniqueHealthId = memberBean.getUniqueHealthId();
        familyId = memberBean.getFamilyId();
        firstName = memberBean.getFirstName();
        middleName = memberBean.getMiddleName();
        lastName = memberBean.getLastName();
        grandfatherName = memberBean.getGrandfatherName();
        gender = memberBean.getGender();
        dob = memberBean.getDob();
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setGrandfatherName(String grandfatherName) {
        this.grandfatherName = grandfatherName;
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

    public void setLastDeliveryDate(Long lastDeliveryDate) {
        this.lastDeliveryDate = lastDeliveryDate;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public Integer getNormalCycleDays() {
        return normalCycleDays;
    }

    public void setNormalCycleDays(Integer normalCycleDays) {
        this.normalCycleDays = normalCycleDays;
    }

    public String getFamilyPlanningMethod() {
        return familyPlanningMethod;
    }

    public void setFamilyPlanningMethod(String familyPlanningMethod) {
        this.familyPlanningMethod = familyPlanningMethod;
    }

    public String getEducationStatus() {
        return educationStatus;
    }

    public void setEducationStatus(String educationStatus) {
        this.educationStatus = educationStatus;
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

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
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

    public void setChronicDiseaseIds(String chronicDiseaseIds) {
        this.chronicDiseaseIds = chronicDiseaseIds;
    }

    public String getCongenitalAnomalyIds() {
        return congenitalAnomalyIds;
    }

    public void setCongenitalAnomalyIds(String congenitalAnomalyIds) {
        this.congenitalAnomalyIds = congenitalAnomalyIds;
    }

    public String getCurrentDiseaseIds() {
        return currentDiseaseIds;
    }

    public void setCurrentDiseaseIds(String currentDiseaseIds) {
        this.currentDiseaseIds = currentDiseaseIds;
    }

    public String getEyeIssueIds() {
        return eyeIssueIds;
    }

    public void setEyeIssueIds(String eyeIssueIds) {
        this.eyeIssueIds = eyeIssueIds;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isAadharUpdated() {
        return aadharUpdated;
    }

    public void setAadharUpdated(boolean aadharUpdated) {
        this.aadharUpdated = aadharUpdated;
    }
}
