/*
 * Holds one beneficiary's record as a plain mutable bean that other code fills through its setters
 * and reads through its getters. It has no logic of its own except toString. Every field is a
 * wrapper type, String or array, and there is no constructor, so each field stays null until its
 * setter is called. Accessors can be called in any order, and a later set simply overwrites the
 * earlier value.
 */
package com.fendator.sewa.android.app.databean;

/**
 * Neither equals nor hashCode is overridden, so two beans holding identical values are still
 * unequal. A HashSet of beans would keep both copies.
 */
public class ERTBeneficiaryInfoDatabean {

    private Long beneficiaryId;
    private Long parentId;
    private String clientIs;
    private String registrationType;
    private String beneficiaryName;
    /**
     * Age is kept as text and never parsed here. String ordering therefore compares characters:
     * "10".compareTo("9") is negative, so sorting on this field puts 10 before 9.
     */
    private String age;
    private String gender;
    private String maritalStatus;
    /**
     * The village id is an Integer, while beneficiaryId, parentId and ashaId are Long. Copying it
     * into a Long needs an explicit longValue() call rather than plain assignment.
     */
    private Integer currentVillageId;
    private String currentVillageName;
    /**
     * Boolean flags like this one have three states: null (never set), TRUE and FALSE. Writing if
     * (bean.getIsAlive()) unboxes the value, which throws NullPointerException when it is null.
     */
    private Boolean isAlive;
    private Boolean isPregnant;
    private Boolean isDeathReported;
    private Boolean isNewBorn;
    private String currentGravida;
    /**
     * Date fields such as this one are bare Long values with no conversion or validation in this
     * class. Their unit and epoch are whatever the setting code supplies.
     */
    private Long lmpDate;
    private Long PODorEDDdate;
    private Float lastKnownWeightOfChild;
    /**
     * For this field and both morbidity lists, the setter stores the caller's array itself and the
     * getter returns that same array. Writing into an array after setting it, or into one obtained
     * from a getter, changes what the bean holds.
     */
    private String[] remainingVaccinations;
    /**
     * A null tablet count (never set) stays distinct from 0. Unboxing it, for example in a sum,
     * throws NullPointerException when it is null.
     */
    private Integer ifaTablets;
    private String lastDiagnosisWith;
    private Long diagnosisDate;
    private String beneficiaryPhoneNo;
    private Boolean isReferralDone;
    private Long ashaId;
    private String ashaName;
    private String ashaPhoneNo;
    private String beneficiaryAddress;
    private Long dischargedOn;
    private String babyCriedStatus;
    private String previousComplications;
    private Integer respirationRate;
    private Boolean isPNCCompleted;
    private Boolean isANCSkipped;
    private Long dobDate;
    private Boolean isActive;
    private Boolean jsyFormFlag;
    private String eMamtaNumber;
    private String[] allMorbidityList1;
    private String[] allMorbidityList2;
    private Boolean overAllHighRiskStatus;
    private String sepsisConditionString;
    private Boolean isFhwGiven;
    private Long lastHbDate;
    private Integer lastHbCount;
    private Integer noOfMamtaDivas;
    private Boolean isTT1Given;
    private Boolean isTT2Given;

    /**
     * This Boolean wrapper uses an is-prefixed accessor, isIsTT1Given, whereas most other flags
     * use getIs forms such as getIsAlive. Code that looks up accessors by name must use the exact
     * spelling shown.
     */
    public Boolean isIsTT1Given() {
        return isTT1Given;
    }

    public void setIsTT1Given(Boolean isTT1Given) {
        this.isTT1Given = isTT1Given;
    }

    /**
     * Uses the same is-prefixed form as isIsTT1Given. It pairs with setIsTT2Given.
     */
    public Boolean isIsTT2Given() {
        return isTT2Given;
    }

    public void setIsTT2Given(Boolean isTT2Given) {
        this.isTT2Given = isTT2Given;
    }

    public Integer getNoOfMamtaDivas() {
        return noOfMamtaDivas;
    }

    public void setNoOfMamtaDivas(Integer noOfMamtaDivas) {
        this.noOfMamtaDivas = noOfMamtaDivas;
    }

    public Integer getLastHbCount() {
        return lastHbCount;
    }

    public void setLastHbCount(Integer lastHbCount) {
        this.lastHbCount = lastHbCount;
    }

    public Long getLastHbDate() {
        return lastHbDate;
    }

    public void setLastHbDate(Long lastHbDate) {
        this.lastHbDate = lastHbDate;
    }

    /**
     * Uses the is-prefixed wrapper form, unlike getIsActive and getIsAlive.
     */
    public Boolean isIsFhwGiven() {
        return isFhwGiven;
    }

    public void setIsFhwGiven(Boolean isFhwGiven) {
        this.isFhwGiven = isFhwGiven;
    }

    public String getSepsisConditionString() {
        return sepsisConditionString;
    }

    public void setSepsisConditionString(String sepsisConditionString) {
        this.sepsisConditionString = sepsisConditionString;
    }

    /**
     * Uses the is-prefixed form as well. A null result means the status was never set, not that it
     * is false.
     */
    public Boolean isOverAllHighRiskStatus() {
        return overAllHighRiskStatus;
    }

    public void setOverAllHighRiskStatus(Boolean overAllHighRiskStatus) {
        this.overAllHighRiskStatus = overAllHighRiskStatus;
    }

    /**
     * Returns the stored array without copying it. A caller that edits an element edits the bean's
     * own list.
     */
    public String[] getAllMorbidityList1() {
        return allMorbidityList1;
    }

    public void setAllMorbidityList1(String[] allMorbidityList1) {
        this.allMorbidityList1 = allMorbidityList1;
    }

    public String[] getAllMorbidityList2() {
        return allMorbidityList2;
    }

    public void setAllMorbidityList2(String[] allMorbidityList2) {
        this.allMorbidityList2 = allMorbidityList2;
    }

    public String geteMamtaNumber() {
        return eMamtaNumber;
    }

    public void seteMamtaNumber(String eMamtaNumber) {
        this.eMamtaNumber = eMamtaNumber;
    }

    public Boolean getJsyFormFlag() {
        return jsyFormFlag;
    }

    public void setJsyFormFlag(Boolean jsyFormFlag) {
        this.jsyFormFlag = jsyFormFlag;
    }

    public Long getDobDate() {
        return dobDate;
    }

    public void setDobDate(Long dobDate) {
        this.dobDate = dobDate;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public String getBabyCriedStatus() {
        return babyCriedStatus;
    }

    public void setBabyCriedStatus(String babyCriedStatus) {
        this.babyCriedStatus = babyCriedStatus;
    }

    public String getCurrentGravida() {
        return currentGravida;
    }

    public void setCurrentGravida(String currentGravida) {
        this.currentGravida = currentGravida;
    }

    public String getPreviousComplications() {
        return previousComplications;
    }

    public void setPreviousComplications(String previousComplications) {
        this.previousComplications = previousComplications;
    }

    public Integer getRespirationRate() {
        return respirationRate;
    }

    public void setRespirationRate(Integer respirationRate) {
        this.respirationRate = respirationRate;
    }

    public Boolean getIsPNCCompleted() {
        return isPNCCompleted;
    }

    public void setIsPNCCompleted(Boolean isPNCCompleted) {
        this.isPNCCompleted = isPNCCompleted;
    }

    public Boolean getIsANCSkipped() {
        return isANCSkipped;
    }

    public void setIsANCSkipped(Boolean isANCSkipped) {
        this.isANCSkipped = isANCSkipped;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public Long getDischargedOn() {
        return dischargedOn;
    }

    public void setDischargedOn(Long dischargedOn) {
        this.dischargedOn = dischargedOn;
    }

    public Long getPODorEDDdate() {
        return PODorEDDdate;
    }

    public void setPODorEDDdate(Long PODorEDDdate) {
        this.PODorEDDdate = PODorEDDdate;
    }

    /**
     * Returns the text exactly as stored. Any numeric use needs parsing by the caller.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getAshaPhoneNo() {
        return ashaPhoneNo;
    }

    public void setAshaPhoneNo(String ashaPhoneNo) {
        this.ashaPhoneNo = ashaPhoneNo;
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

    public String getBeneficiaryPhoneNo() {
        return beneficiaryPhoneNo;
    }

    public void setBeneficiaryPhoneNo(String beneficiaryPhoneNo) {
        this.beneficiaryPhoneNo = beneficiaryPhoneNo;
    }

    public String getClientIs() {
        return clientIs;
    }

    public void setClientIs(String clientIs) {
        this.clientIs = clientIs;
    }

    public Integer getCurrentVillageId() {
        return currentVillageId;
    }

    public void setCurrentVillageId(Integer currentVillageId) {
        this.currentVillageId = currentVillageId;
    }

    public String getCurrentVillageName() {
        return currentVillageName;
    }

    public void setCurrentVillageName(String currentVillageName) {
        this.currentVillageName = currentVillageName;
    }

    public Long getDiagnosisDate() {
        return diagnosisDate;
    }

    public void setDiagnosisDate(Long diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getIfaTablets() {
        return ifaTablets;
    }

    public void setIfaTablets(Integer ifaTablets) {
        this.ifaTablets = ifaTablets;
    }

    public Boolean getIsAlive() {
        return isAlive;
    }

    public void setIsAlive(Boolean isAlive) {
        this.isAlive = isAlive;
    }

    public Boolean getIsDeathReported() {
        return isDeathReported;
    }

    public void setIsDeathReported(Boolean isDeathReported) {
        this.isDeathReported = isDeathReported;
    }

    public Boolean getIsNewBorn() {
        return isNewBorn;
    }

    public void setIsNewBorn(Boolean isNewBorn) {
        this.isNewBorn = isNewBorn;
    }

    public Boolean getIsPregnant() {
        return isPregnant;
    }

    public void setIsPregnant(Boolean isPregnant) {
        this.isPregnant = isPregnant;
    }

    public Boolean getIsReferralDone() {
        return isReferralDone;
    }

    public void setIsReferralDone(Boolean isReferralDone) {
        this.isReferralDone = isReferralDone;
    }

    public String getLastDiagnosisWith() {
        return lastDiagnosisWith;
    }

    public void setLastDiagnosisWith(String lastDiagnosisWith) {
        this.lastDiagnosisWith = lastDiagnosisWith;
    }

    /**
     * A Float that is null when unset. Arithmetic such as weight * 1000 unboxes it and throws
     * NullPointerException in that case.
     */
    public Float getLastKnownWeightOfChild() {
        return lastKnownWeightOfChild;
    }

    public void setLastKnownWeightOfChild(Float lastKnownWeightOfChild) {
        this.lastKnownWeightOfChild = lastKnownWeightOfChild;
    }

    public Long getLmpDate() {
        return lmpDate;
    }

    public void setLmpDate(Long lmpDate) {
        this.lmpDate = lmpDate;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public String[] getRemainingVaccinations() {
        return remainingVaccinations;
    }

    public void setRemainingVaccinations(String[] remainingVaccinations) {
        this.remainingVaccinations = remainingVaccinations;
    }

    @Override
    public String toString() {
        // Only the fields from beneficiaryId through dischargedOn appear here, in declaration
        // order, and currentGravida is skipped. Every field declared after dischargedOn, from
        // babyCriedStatus to isTT2Given, is left out, so a new field shows up only if it is
        // appended here by hand. Null fields print as "null". Because remainingVaccinations is
        // concatenated directly, it prints as the array's type and hash code rather than its
        // entries.
        return "ERTBeneficiaryInfoDatabean{"
                + "beneficiaryId=" + beneficiaryId
                + ", parentId=" + parentId
                + ", clientIs=" + clientIs
                + ", registrationType=" + registrationType
                + ", beneficiaryName=" + beneficiaryName
                + ", age=" + age
                + ", gender=" + gender
                + ", maritalStatus=" + maritalStatus
                + ", currentVillageId=" + currentVillageId
                + ", currentVillageName=" + currentVillageName
                + ", isAlive=" + isAlive
                + ", isPregnant=" + isPregnant
                + ", isDeathReported=" + isDeathReported
                + ", isNewBorn=" + isNewBorn
                + ", lmpDate=" + lmpDate
                + ", PODorEDDdate=" + PODorEDDdate
                + ", lastKnownWeightOfChild=" + lastKnownWeightOfChild
                + ", remainingVaccinations=" + remainingVaccinations
                + ", ifaTablets=" + ifaTablets
                + ", lastDiagnosisWith=" + lastDiagnosisWith
                + ", diagnosisDate=" + diagnosisDate
                + ", beneficiaryPhoneNo=" + beneficiaryPhoneNo
                + ", isReferralDone=" + isReferralDone
                + ", ashaId=" + ashaId
                + ", ashaName=" + ashaName
                + ", ashaPhoneNo=" + ashaPhoneNo
                + ", beneficiaryAddress=" + beneficiaryAddress
                + ", dischargedOn=" + dischargedOn
                + '}';
    }

}
