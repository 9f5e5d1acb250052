/*
 * Holds one client record as a row of an ORMLite table: every @DatabaseField becomes a column
 * named after its field, and the bare @DatabaseTable takes the table name from the class. The
 * fields hold identifiers (actualId, parentId, ashaId), personal and village details, dates kept
 * as Long values, health counts and flags, and ASHA contact data. Some yes/no values are Boolean
 * wrappers, while isAliveFlag, isPregnantFlag, isNewBornFlag and isPNCCompleted are Strings. Each
 * accessor reads or writes one field with no checks or conversion, and toString renders a subset
 * of the fields as text.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No constructor is declared, so ORMLite uses the implicit no-argument one to build an instance
 * for each loaded row before it fills the fields. If a constructor with parameters is added, a
 * no-argument one must be declared too, or loading fails.
 */
@DatabaseTable
public class MyClientERTBean extends BaseEntity {

    /**
     * Long identifier kept apart from the inherited id that getId and setId use. Nothing in this
     * class ties the two together, so each must be set on its own.
     */
    @DatabaseField
    private Long actualId;
    /**
     * Boolean wrappers like this one have three states: null, true and false. ORMLite maps them to
     * nullable columns, so a value never set reads back as null rather than false.
     */
    @DatabaseField
    private Boolean isTT1Given;
    @DatabaseField
    private Boolean isTT2Given;
    /**
     * Counts are Integer, not int, so an unrecorded count stays null instead of defaulting to 0.
     */
    @DatabaseField
    private Integer noOfMamtaDivas;
    @DatabaseField
    private Integer lastHbCount;
    /**
     * Because the second letter of the field name is upper-case, the accessors are named
     * geteMamtaNumber and seteMamtaNumber. The column is named eMamtaNumber, exactly as the field.
     */
    @DatabaseField
    private String eMamtaNumber;
    /**
     * Dates in this class are Long values, not Date objects, and no unit or conversion is applied
     * here. Whatever reads and writes these columns must agree on one unit.
     */
    @DatabaseField
    private Long lastHbDate;
    @DatabaseField
    private Boolean isFhwGiven;
    /**
     * Two separate String columns. Any list structure inside each is set by the code that writes
     * it, and nothing here joins or splits them.
     */
    @DatabaseField
    private String allMorbidityList1;
    @DatabaseField
    private String allMorbidityList2;
    @DatabaseField
    private Long parentId;
    @DatabaseField
    private Boolean jsyFormFlag;
    @DatabaseField
    private String clientIs;
    @DatabaseField
    private String clientRegType;
    @DatabaseField
    private String beneficiaryName;
    /**
     * Age is text, so arithmetic or comparison needs parsing first. For example,
     * Integer.parseInt("25") gives 25, while null or non-numeric text throws
     * NumberFormatException.
     */
    @DatabaseField
    private String age;
    @DatabaseField
    private String gender;
    @DatabaseField
    private String maritalStatus;
    @DatabaseField
    private String phNoBeneficiary;
    @DatabaseField
    private String beneficiaryAddress;
    @DatabaseField
    private String referalDone;
    @DatabaseField
    private Long dischargeOn;
    @DatabaseField
    private Integer currentVillageId;
    @DatabaseField
    private String currentVillageName;
    @DatabaseField
    private String ashasDiagnosisWith;
    @DatabaseField
    private Long disgnosisOn;
    /**
     * These four status values are Strings, unlike the Boolean isDeathReported beside them and the
     * Boolean isAliveFlag in MyClientSetuBean. Moving a value between the two classes therefore
     * needs an explicit conversion.
     */
    @DatabaseField
    private String isAliveFlag;
    @DatabaseField
    private String isPregnantFlag;
    @DatabaseField
    private Boolean isDeathReported;
    @DatabaseField
    private String isNewBornFlag;
    @DatabaseField
    private String isPNCCompleted;
    /**
     * The column name is the field name, so renaming a field such as LMPDate or disgnosisOn
     * renames its column. Tables already holding data under the old name would then no longer line
     * up with the class.
     */
    @DatabaseField
    private Long LMPDate;
    @DatabaseField
    private Long EDDOrPODate;
    /**
     * Float wrapper, so a missing weight is null, and unboxing it to float throws
     * NullPointerException.
     */
    @DatabaseField
    private Float lastKnownWeightOfChild;
    @DatabaseField
    private String remainingVaccinations;
    @DatabaseField
    private Integer ifaTabletsGiven;
    @DatabaseField
    private Boolean isActive;
    @DatabaseField
    private Long ashaId;
    @DatabaseField
    private String ashaName;
    @DatabaseField
    private String ashaPhNo;
    @DatabaseField
    private String babyCriedStatus;
    @DatabaseField
    private String currentGravida;
    @DatabaseField
    private Boolean isANCSkipped;
    @DatabaseField
    private String previousComplications;
    @DatabaseField
    private Integer respirationRate;
    @DatabaseField
    private String sepsisConditionString;
    @DatabaseField
    private Boolean overAllHighRiskStatus;
    @DatabaseField
    private Long dobDate;

    /**
     * Returns the wrapper as stored, so a caller writing if (bean.isIsTT1Given()) throws
     * NullPointerException when the value is null. Boolean.TRUE.equals(bean.isIsTT1Given()) treats
     * null as false. The same holds for every Boolean getter in this class.
     */
    public Boolean isIsTT1Given() {
        return isTT1Given;
    }

    public void setIsTT1Given(Boolean isTT1Given) {
        this.isTT1Given = isTT1Given;
    }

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
     * Like the other flags, this value is only stored. No code here derives it from the morbidity,
     * sepsis or Hb fields.
     */
    public Boolean isOverAllHighRiskStatus() {
        return overAllHighRiskStatus;
    }

    public void setOverAllHighRiskStatus(Boolean overAllHighRiskStatus) {
        this.overAllHighRiskStatus = overAllHighRiskStatus;
    }

    public String getAllMorbidityList1() {
        return allMorbidityList1;
    }

    public void setAllMorbidityList1(String allMorbidityList1) {
        this.allMorbidityList1 = allMorbidityList1;
    }

    public String getAllMorbidityList2() {
        return allMorbidityList2;
    }

    public void setAllMorbidityList2(String allMorbidityList2) {
        this.allMorbidityList2 = allMorbidityList2;
    }

    /**
     * The lower-case e followed by the upper-case M comes straight from the field name
     * eMamtaNumber. Renaming the accessors does not touch the column, but renaming the field does.
     */
    public String geteMamtaNumber() {
        return eMamtaNumber;
    }

    public void seteMamtaNumber(String eMamtaNumber) {
        this.eMamtaNumber = eMamtaNumber;
    }

    public Long getActualId() {
        return actualId;
    }

    public void setActualId(Long actualId) {
        this.actualId = actualId;
    }

    /**
     * Named with get rather than is, unlike most Boolean accessors here. Both styles return the
     * same nullable wrapper.
     */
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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getClientIs() {
        return clientIs;
    }

    public void setClientIs(String clientIs) {
        this.clientIs = clientIs;
    }

    public String getClientRegType() {
        return clientRegType;
    }

    public void setClientRegType(String clientRegType) {
        this.clientRegType = clientRegType;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getPhNoBeneficiary() {
        return phNoBeneficiary;
    }

    public void setPhNoBeneficiary(String phNoBeneficiary) {
        this.phNoBeneficiary = phNoBeneficiary;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public String getReferalDone() {
        return referalDone;
    }

    public void setReferalDone(String referalDone) {
        this.referalDone = referalDone;
    }

    public Long getDischargeOn() {
        return dischargeOn;
    }

    public void setDischargeOn(Long dischargeOn) {
        this.dischargeOn = dischargeOn;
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

    public String getAshasDiagnosisWith() {
        return ashasDiagnosisWith;
    }

    public void setAshasDiagnosisWith(String ashasDiagnosisWith) {
        this.ashasDiagnosisWith = ashasDiagnosisWith;
    }

    public Long getDisgnosisOn() {
        return disgnosisOn;
    }

    public void setDisgnosisOn(Long disgnosisOn) {
        this.disgnosisOn = disgnosisOn;
    }

    public String getIsAliveFlag() {
        return isAliveFlag;
    }

    public void setIsAliveFlag(String isAliveFlag) {
        this.isAliveFlag = isAliveFlag;
    }

    public String getIsPregnantFlag() {
        return isPregnantFlag;
    }

    public void setIsPregnantFlag(String isPregnantFlag) {
        this.isPregnantFlag = isPregnantFlag;
    }

    public Boolean isIsDeathReported() {
        return isDeathReported;
    }

    public void setIsDeathReported(Boolean isDeathReported) {
        this.isDeathReported = isDeathReported;
    }

    public String getIsNewBornFlag() {
        return isNewBornFlag;
    }

    public void setIsNewBornFlag(String isNewBornFlag) {
        this.isNewBornFlag = isNewBornFlag;
    }

    public String getIsPNCCompleted() {
        return isPNCCompleted;
    }

    public void setIsPNCCompleted(String isPNCCompleted) {
        this.isPNCCompleted = isPNCCompleted;
    }

    public Long getLMPDate() {
        return LMPDate;
    }

    public void setLMPDate(Long LMPDate) {
        this.LMPDate = LMPDate;
    }

    public Long getEDDOrPODate() {
        return EDDOrPODate;
    }

    public void setEDDOrPODate(Long EDDOrPODate) {
        this.EDDOrPODate = EDDOrPODate;
    }

    public Float getLastKnownWeightOfChild() {
        return lastKnownWeightOfChild;
    }

    public void setLastKnownWeightOfChild(Float lastKnownWeightOfChild) {
        this.lastKnownWeightOfChild = lastKnownWeightOfChild;
    }

    public String getRemainingVaccinations() {
        return remainingVaccinations;
    }

    public void setRemainingVaccinations(String remainingVaccinations) {
        this.remainingVaccinations = remainingVaccinations;
    }

    public Integer getIfaTabletsGiven() {
        return ifaTabletsGiven;
    }

    public void setIfaTabletsGiven(Integer ifaTabletsGiven) {
        this.ifaTabletsGiven = ifaTabletsGiven;
    }

    public Boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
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

    public String getAshaPhNo() {
        return ashaPhNo;
    }

    public void setAshaPhNo(String ashaPhNo) {
        this.ashaPhNo = ashaPhNo;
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

    public Boolean getIsANCSkipped() {
        return isANCSkipped;
    }

    public void setIsANCSkipped(Boolean isANCSkipped) {
        this.isANCSkipped = isANCSkipped;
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

    /**
     * id is declared in BaseEntity and reached directly here, so it must stay visible to
     * subclasses for these two accessors to compile.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Lists identifiers, personal details, status flags, dates and ASHA data. It leaves out id,
     * isTT1Given, isTT2Given, isFhwGiven, lastHbCount, lastHbDate, noOfMamtaDivas, eMamtaNumber,
     * both morbidity lists, jsyFormFlag, sepsisConditionString, overAllHighRiskStatus and dobDate.
     * Null fields appear as the text null.
     */
    @Override
    public String toString() {
        return "MyClientERTBean{" + "actualId=" + actualId + ",  parentId=" + parentId + ", clientIs=" + clientIs + ", clientRegType=" + clientRegType + ", beneficiaryName=" + beneficiaryName + ", age=" + age + ", gender=" + gender + ", maritalStatus=" + maritalStatus + ", phNoBeneficiary=" + phNoBeneficiary + ", beneficiaryAddress=" + beneficiaryAddress + ", referalDone=" + referalDone + ", dischargeOn=" + dischargeOn + ", currentVillageId=" + currentVillageId + ", currentVillageName=" + currentVillageName + ", ashasDiagnosisWith=" + ashasDiagnosisWith + ", disgnosisOn=" + disgnosisOn + ", isAliveFlag=" + isAliveFlag + ", isPregnantFlag=" + isPregnantFlag + ", isDeathReported=" + isDeathReported + ", isNewBornFlag=" + isNewBornFlag + ", isPNCCompleted=" + isPNCCompleted + ", LMPDate=" + LMPDate + ", EDDOrPODate=" + EDDOrPODate + ", lastKnownWeightOfChild=" + lastKnownWeightOfChild + ", remainingVaccinations=" + remainingVaccinations + ", ifaTabletsGiven=" + ifaTabletsGiven + ", isActive=" + isActive + ", ashaId=" + ashaId + ", ashaName=" + ashaName + ", ashaPhNo=" + ashaPhNo + ", babyCriedStatus=" + babyCriedStatus + ", currentGravida=" + currentGravida + ", isANCSkipped=" + isANCSkipped + ", previousComplications=" + previousComplications + ", respirationRate=" + respirationRate + '}';
    }

}
