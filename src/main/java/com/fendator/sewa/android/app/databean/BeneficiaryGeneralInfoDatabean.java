/*
 * Gathers one beneficiary's general and health details into a single mutable record. It covers
 * identity and parent links, village and contact data, pregnancy and delivery dates, last visit
 * and diagnosis, vaccination and morbidity lists, and many status flags. Every member is a plain
 * field whose getter and setter store and return values as given, with no validation or derived
 * values. No call order is needed beyond setting a field before reading it. Numbers, dates and
 * flags use wrapper types, so an unset field reads as null, and toString renders most fields in
 * one labelled line.
 */
package com.fendator.sewa.android.app.databean;

public class BeneficiaryGeneralInfoDatabean {

    /**
     * id and parentId are separate Longs, and actualClientOf further down is a third. Nothing in
     * this class links them or checks that a parent exists.
     */
    private Long id;
    private Long parentId;
    /**
     * type is free text; no set of allowed values is enforced here.
     */
    private String type;
    private Boolean riskStatus;
    private String name;
    /**
     * age is a String, so it is not computed from dobDate and needs parsing before any arithmetic.
     * The stored age and dobDate can therefore disagree.
     */
    private String age;
    private String address;
    /**
     * villageId and villageName are set independently and are never looked up against each other.
     */
    private Integer villageId;
    private String villageName;
    private String phoneNo;
    /**
     * Dates in this class are Long values rather than Date objects, so comparing or formatting
     * them is left to the caller. A null means the date was never set.
     */
    private Long lmpDate;
    private Long PODorEDDdate; //Estimated delivery date or date on which he delivered if he already delivered
    private String POP; //Place of possible delivery
    /**
     * The last visit and the last diagnosis are each a date plus a text field, set separately. A
     * visit type or diagnosis text can therefore exist while its date is still null.
     */
    private Long dateOfLastVisit;
    private String typeOfLastVisit;
    private String lastDiagnosisWith;
    private Long dateOfLastDiagnosis;
    private String clientIs;
    /**
     * The getter returns this same array, and the setter stores the caller's array rather than a
     * copy. Changing an element through either reference changes what this bean holds, and
     * allMorbidityList1 and allMorbidityList2 behave the same way.
     */
    private String[] vaccinations;
    /**
     * Boolean flags are wrappers with three states: true, false, and null when unset. Unboxing a
     * null flag into a boolean, as in an if test, throws NullPointerException.
     */
    private Boolean migrationFlag;
    private Boolean isAliveFlag;
    private Boolean isPregnant;
    private Boolean isNewBornChild;
    private Boolean isBirthRegistered;
    private Boolean isANCSkipped; 
    private String childGender;
    /**
     * Weights are Floats. lastPNCChildWeight and lastKnownWeight are stored independently, so
     * setting one never updates the other.
     */
    private Float lastPNCChildWeight;
    private Float lastKnownWeight;
    private Boolean isPNCCompleted;
    private String maritalStatus;
    private String currentGravida;
    private String previousComplications;
    private String lastSkinPustules;    // Persistence pustules on children's body
    private String babyCriedStatus; // Baby cried immediately after delivery 
    private Integer respirationRate;    // child's last respiration rate
    private String pregnancyOutcome;
    private Boolean referralDone;
    private Boolean jsyFormFlag;
    private Boolean isActive;
    private Long dobDate;
    private String eMamtaNumber;
    /**
     * overAllHighRiskStatus is kept apart from riskStatus. This class computes neither one from
     * the other, nor from the morbidity lists.
     */
    private Boolean overAllHighRiskStatus;

    private String[] allMorbidityList1;
    private String[] allMorbidityList2;
    /**
     * isTT1Given and tt1GivenDate are separate fields, as are isTTBoosterGiven and
     * ttBoosterGivenDate, so a flag can be true while its date is null. isTT2Given has no date
     * field here.
     */
    private Boolean isTT1Given;
    private Boolean isTT2Given;
    private Long actualClientOf;
    private Boolean isTTBoosterGiven;
    private Long ttBoosterGivenDate;
    private Boolean pregnantWithin2YrsFlag;
    /**
     * aadhaarNumber, faliyu and motherName are stored and returned as given. They are among the
     * fields toString leaves out, so they never appear in its output.
     */
    private String aadhaarNumber;
    private String faliyu;
    private Boolean isAtleastOnePNCOver;
    /**
     * A boxed count where null means not set, which is different from zero divas recorded.
     */
    private Integer noOfMamtaDivas;

    /**
     * lastHbCount and lastHbDate are stored as a pair but never checked against each other, so
     * either can be null while the other is set.
     */
    private Integer lastHbCount;
    private Long lastHbDate;
    private Boolean isFhwGiven;
    private Long tt1GivenDate;
    private String sepsisConditionString;
    private String motherName;

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getFaliyu() {
        return faliyu;
    }

    public void setFaliyu(String faliyu) {
        this.faliyu = faliyu;
    }

    public Boolean getIsAtleastOnePNCOver() {
        return isAtleastOnePNCOver;
    }

    public void setIsAtleastOnePNCOver(Boolean isAtleastOnePNCOver) {
        this.isAtleastOnePNCOver = isAtleastOnePNCOver;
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
     * Unlike the other Boolean getters, this one uses an is- prefix. Callers read the field
     * through isIsFhwGiven but write it through setIsFhwGiven.
     */
    public Boolean isIsFhwGiven() {
        return isFhwGiven;
    }

    public void setIsFhwGiven(Boolean isFhwGiven) {
        this.isFhwGiven = isFhwGiven;
    }

    public Long getTt1GivenDate() {
        return tt1GivenDate;
    }

    public void setTt1GivenDate(Long tt1GivenDate) {
        this.tt1GivenDate = tt1GivenDate;
    }

    public String getSepsisConditionString() {
        return sepsisConditionString;
    }

    public void setSepsisConditionString(String sepsisConditionString) {
        this.sepsisConditionString = sepsisConditionString;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getRiskStatus() {
        return riskStatus;
    }

    public void setRiskStatus(Boolean riskStatus) {
        this.riskStatus = riskStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getVillageId() {
        return villageId;
    }

    public void setVillageId(Integer villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Long getLmpDate() {
        return lmpDate;
    }

    public void setLmpDate(Long lmpDate) {
        this.lmpDate = lmpDate;
    }

    public Long getPODorEDDdate() {
        return PODorEDDdate;
    }

    public void setPODorEDDdate(Long PODorEDDdate) {
        this.PODorEDDdate = PODorEDDdate;
    }

    public String getPOP() {
        return POP;
    }

    public void setPOP(String POP) {
        this.POP = POP;
    }

    public Long getDateOfLastVisit() {
        return dateOfLastVisit;
    }

    public void setDateOfLastVisit(Long dateOfLastVisit) {
        this.dateOfLastVisit = dateOfLastVisit;
    }

    public String getTypeOfLastVisit() {
        return typeOfLastVisit;
    }

    public void setTypeOfLastVisit(String typeOfLastVisit) {
        this.typeOfLastVisit = typeOfLastVisit;
    }

    public String getLastDiagnosisWith() {
        return lastDiagnosisWith;
    }

    public void setLastDiagnosisWith(String lastDiagnosisWith) {
        this.lastDiagnosisWith = lastDiagnosisWith;
    }

    public Long getDateOfLastDiagnosis() {
        return dateOfLastDiagnosis;
    }

    public void setDateOfLastDiagnosis(Long dateOfLastDiagnosis) {
        this.dateOfLastDiagnosis = dateOfLastDiagnosis;
    }

    public String getClientIs() {
        return clientIs;
    }

    public void setClientIs(String clientIs) {
        this.clientIs = clientIs;
    }

    /**
     * Returns the live array. A caller that sorts or edits it alters this bean's vaccinations
     * directly.
     */
    public String[] getVaccinations() {
        return vaccinations;
    }

    public void setVaccinations(String[] vaccinations) {
        this.vaccinations = vaccinations;
    }

    public Boolean getMigrationFlag() {
        return migrationFlag;
    }

    public void setMigrationFlag(Boolean migrationFlag) {
        this.migrationFlag = migrationFlag;
    }

    public Boolean getIsAliveFlag() {
        return isAliveFlag;
    }

    public void setIsAliveFlag(Boolean isAliveFlag) {
        this.isAliveFlag = isAliveFlag;
    }

    public Boolean getIsPregnant() {
        return isPregnant;
    }

    public void setIsPregnant(Boolean isPregnant) {
        this.isPregnant = isPregnant;
    }

    public Boolean getIsNewBornChild() {
        return isNewBornChild;
    }

    public void setIsNewBornChild(Boolean isNewBornChild) {
        this.isNewBornChild = isNewBornChild;
    }

    public Boolean getIsBirthRegistered() {
        return isBirthRegistered;
    }

    public void setIsBirthRegistered(Boolean isBirthRegistered) {
        this.isBirthRegistered = isBirthRegistered;
    }

    public Boolean getIsANCSkipped() {
        return isANCSkipped;
    }

    public void setIsANCSkipped(Boolean isANCSkipped) {
        this.isANCSkipped = isANCSkipped;
    }

    public String getChildGender() {
        return childGender;
    }

    public void setChildGender(String childGender) {
        this.childGender = childGender;
    }

    public Float getLastPNCChildWeight() {
        return lastPNCChildWeight;
    }

    public void setLastPNCChildWeight(Float lastPNCChildWeight) {
        this.lastPNCChildWeight = lastPNCChildWeight;
    }

    public Float getLastKnownWeight() {
        return lastKnownWeight;
    }

    public void setLastKnownWeight(Float lastKnownWeight) {
        this.lastKnownWeight = lastKnownWeight;
    }

    public Boolean getIsPNCCompleted() {
        return isPNCCompleted;
    }

    public void setIsPNCCompleted(Boolean isPNCCompleted) {
        this.isPNCCompleted = isPNCCompleted;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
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

    public String getLastSkinPustules() {
        return lastSkinPustules;
    }

    public void setLastSkinPustules(String lastSkinPustules) {
        this.lastSkinPustules = lastSkinPustules;
    }

    public String getBabyCriedStatus() {
        return babyCriedStatus;
    }

    public void setBabyCriedStatus(String babyCriedStatus) {
        this.babyCriedStatus = babyCriedStatus;
    }

    public Integer getRespirationRate() {
        return respirationRate;
    }

    public void setRespirationRate(Integer respirationRate) {
        this.respirationRate = respirationRate;
    }

    public String getPregnancyOutcome() {
        return pregnancyOutcome;
    }

    public void setPregnancyOutcome(String pregnancyOutcome) {
        this.pregnancyOutcome = pregnancyOutcome;
    }

    public Boolean getReferralDone() {
        return referralDone;
    }

    public void setReferralDone(Boolean referralDone) {
        this.referralDone = referralDone;
    }

    public Boolean getJsyFormFlag() {
        return jsyFormFlag;
    }

    public void setJsyFormFlag(Boolean jsyFormFlag) {
        this.jsyFormFlag = jsyFormFlag;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Long getDobDate() {
        return dobDate;
    }

    public void setDobDate(Long dobDate) {
        this.dobDate = dobDate;
    }

    /**
     * The accessor names keep the field's lower-case e, giving geteMamtaNumber and seteMamtaNumber
     * rather than getEMamtaNumber.
     */
    public String geteMamtaNumber() {
        return eMamtaNumber;
    }

    public void seteMamtaNumber(String eMamtaNumber) {
        this.eMamtaNumber = eMamtaNumber;
    }

    public Boolean getOverAllHighRiskStatus() {
        return overAllHighRiskStatus;
    }

    public void setOverAllHighRiskStatus(Boolean overAllHighRiskStatus) {
        this.overAllHighRiskStatus = overAllHighRiskStatus;
    }

    /**
     * Same sharing rule as the vaccinations: the stored array itself is returned and replaced,
     * never copied.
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

    public Boolean getIsTT1Given() {
        return isTT1Given;
    }

    public void setIsTT1Given(Boolean isTT1Given) {
        this.isTT1Given = isTT1Given;
    }

    public Boolean getIsTT2Given() {
        return isTT2Given;
    }

    public void setIsTT2Given(Boolean isTT2Given) {
        this.isTT2Given = isTT2Given;
    }

    public Long getActualClientOf() {
        return actualClientOf;
    }

    public void setActualClientOf(Long actualClientOf) {
        this.actualClientOf = actualClientOf;
    }

    public Boolean getIsTTBoosterGiven() {
        return isTTBoosterGiven;
    }

    public void setIsTTBoosterGiven(Boolean isTTBoosterGiven) {
        this.isTTBoosterGiven = isTTBoosterGiven;
    }

    public Long getTtBoosterGivenDate() {
        return ttBoosterGivenDate;
    }

    public void setTtBoosterGivenDate(Long ttBoosterGivenDate) {
        this.ttBoosterGivenDate = ttBoosterGivenDate;
    }

    /**
     * Like every flag here it is stored, not computed. Nothing derives it from lmpDate, dobDate or
     * PODorEDDdate.
     */
    public Boolean getPregnantWithin2YrsFlag() {
        return pregnantWithin2YrsFlag;
    }

    public void setPregnantWithin2YrsFlag(Boolean pregnantWithin2YrsFlag) {
        this.pregnantWithin2YrsFlag = pregnantWithin2YrsFlag;
    }
    
    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    /**
     * Builds the text by string concatenation in a fixed order, so null fields print as "null".
     * The three array fields print through the default array toString, which gives
     * "[Ljava.lang.String;@" followed by a hash rather than the elements. Six fields are left out:
     * isTTBoosterGiven, ttBoosterGivenDate, pregnantWithin2YrsFlag, aadhaarNumber, faliyu and
     * motherName. A new field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "BeneficiaryGeneralInfoDatabean{" + "id=" + id + ", parentId=" + parentId + ", type=" + type + ", riskStatus=" + riskStatus + ", name=" + name + ", age=" + age + ", address=" + address + ", villageId=" + villageId + ", villageName=" + villageName + ", phoneNo=" + phoneNo + ", lmpDate=" + lmpDate + ", PODorEDDdate=" + PODorEDDdate + ", POP=" + POP + ", dateOfLastVisit=" + dateOfLastVisit + ", typeOfLastVisit=" + typeOfLastVisit + ", lastDiagnosisWith=" + lastDiagnosisWith + ", dateOfLastDiagnosis=" + dateOfLastDiagnosis + ", clientIs=" + clientIs + ", vaccinations=" + vaccinations + ", migrationFlag=" + migrationFlag + ", isAliveFlag=" + isAliveFlag + ", isPregnant=" + isPregnant + ", isNewBornChild=" + isNewBornChild + ", isBirthRegistered=" + isBirthRegistered + ", isANCSkipped=" + isANCSkipped + ", childGender=" + childGender + ", lastPNCChildWeight=" + lastPNCChildWeight + ", lastKnownWeight=" + lastKnownWeight + ", isPNCCompleted=" + isPNCCompleted + ", maritalStatus=" + maritalStatus + ", currentGravida=" + currentGravida + ", previousComplications=" + previousComplications + ", lastSkinPustules=" + lastSkinPustules + ", babyCriedStatus=" + babyCriedStatus + ", respirationRate=" + respirationRate + ", pregnancyOutcome=" + pregnancyOutcome + ", referralDone=" + referralDone + ", jsyFormFlag=" + jsyFormFlag + ", isActive=" + isActive + ", dobDate=" + dobDate + ", eMamtaNumber=" + eMamtaNumber + ", overAllHighRiskStatus=" + overAllHighRiskStatus + ", allMorbidityList1=" + allMorbidityList1 + ", allMorbidityList2=" + allMorbidityList2 + ", isTT1Given=" + isTT1Given + ", isTT2Given=" + isTT2Given + ", actualClientOf=" + actualClientOf + ", noOfMamtaDivas=" + noOfMamtaDivas + ", lastHbCount=" + lastHbCount + ", lastHbDate=" + lastHbDate + ", isFhwGiven=" + isFhwGiven + ", tt1GivenDate=" + tt1GivenDate + ", sepsisConditionString=" + sepsisConditionString + ", isAtleastOnePNCOver=" + isAtleastOnePNCOver + '}';
    }
}
