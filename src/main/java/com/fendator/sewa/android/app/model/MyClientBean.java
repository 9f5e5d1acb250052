package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class MyClientBean extends BaseEntity implements Serializable {

    /**
     * actualId and parentId are boxed, so null is a legal value here and callers must check for it
     * before unboxing to long.
     */
    @DatabaseField
    private Long actualId;
    @DatabaseField
    private Long parentId;
    @DatabaseField
    private String clientType;
    @DatabaseField
    private String clientIs;
    @DatabaseField
    private Boolean riskStatus;
    @DatabaseField
    private String beneficiaryName;
    /**
     * Age is kept as text, so comparing or sorting it as stored is alphabetical: "10" sorts before
     * "9". Parse it before doing any arithmetic or range check.
     */
    @DatabaseField
    private String age;
    @DatabaseField
    private String childGender;
    @DatabaseField
    private String address;
    @DatabaseField
    private String maritalStatus;
    @DatabaseField
    private String gravida;
    @DatabaseField
    private String previousPregnancyComplications;
    @DatabaseField
    private Boolean pregnantWithin2YrsFlag;
    @DatabaseField
    private String aadhaarNumber;

    /**
     * @return the motherName
     */
    public String getMotherName() {
        return motherName;
    }

    /**
     * @param motherName the motherName to set
     */
    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    /**
     * @return the isAtleastOnePNCOver
     */
    public Boolean getIsAtleastOnePNCOver() {
        return isAtleastOnePNCOver;
    }

    /**
     * @param isAtleastOnePNCOver the isAtleastOnePNCOver to set
     */
    public void setIsAtleastOnePNCOver(Boolean isAtleastOnePNCOver) {
        this.isAtleastOnePNCOver = isAtleastOnePNCOver;
    }

    /**
     * @return the noOfMamtaDivas
     */
    public Integer getNoOfMamtaDivas() {
        return noOfMamtaDivas;
    }

    /**
     * @param noOfMamtaDivas the noOfMamtaDivas to set
     */
    public void setNoOfMamtaDivas(Integer noOfMamtaDivas) {
        this.noOfMamtaDivas = noOfMamtaDivas;
    }

    /**
     * @return the lastHbCount
     */
    public Integer getLastHbCount() {
        return lastHbCount;
    }

    /**
     * @param lastHbCount the lastHbCount to set
     */
    public void setLastHbCount(Integer lastHbCount) {
        this.lastHbCount = lastHbCount;
    }

    /**
     * @return the lastHbDate
     */
    public Long getLastHbDate() {
        return lastHbDate;
    }

    /**
     * @param lastHbDate the lastHbDate to set
     */
    public void setLastHbDate(Long lastHbDate) {
        this.lastHbDate = lastHbDate;
    }

    /**
     * @return the isFhwGiven
     */
    public Boolean isIsFhwGiven() {
        // Returns a nullable Boolean under an is prefix, with the same null-unboxing and
        // introspection rules as isRiskStatus.
        return isFhwGiven;
    }

    /**
     * @param isFhwGiven the isFhwGiven to set
     */
    public void setIsFhwGiven(Boolean isFhwGiven) {
        this.isFhwGiven = isFhwGiven;
    }

    /**
     * @return the tt1GivenDate
     */
    public Long getTt1GivenDate() {
        return tt1GivenDate;
    }

    /**
     * @param tt1GivenDate the tt1GivenDate to set
     */
    public void setTt1GivenDate(Long tt1GivenDate) {
        this.tt1GivenDate = tt1GivenDate;
    }

    /**
     * @return the sepsisConditionString
     */
    public String getSepsisConditionString() {
        return sepsisConditionString;
    }

    /**
     * @param sepsisConditionString the sepsisConditionString to set
     */
    public void setSepsisConditionString(String sepsisConditionString) {
        this.sepsisConditionString = sepsisConditionString;
    }

    /**
     * @return the isTT1Given
     */
    public Boolean getIsTT1Given() {
        return isTT1Given;
    }

    /**
     * @param isTT1Given the isTT1Given to set
     */
    public void setIsTT1Given(Boolean isTT1Given) {
        this.isTT1Given = isTT1Given;
    }

    /**
     * @return the isTT2Given
     */
    public Boolean getIsTT2Given() {
        return isTT2Given;
    }

    /**
     * @param isTT2Given the isTT2Given to set
     */
    public void setIsTT2Given(Boolean isTT2Given) {
        this.isTT2Given = isTT2Given;
    }

    /**
     * @return the eMamtaNumber
     */
    public String geteMamtaNumber() {
        return eMamtaNumber;
    }

    /**
     * @param eMamtaNumber the eMamtaNumber to set
     */
    public void seteMamtaNumber(String eMamtaNumber) {
        this.eMamtaNumber = eMamtaNumber;
    }

    /**
     * villageId is a primitive int, unlike the boxed numbers around it. It reads 0 when never set
     * and can never be null, so an unset village cannot be told apart from a village whose id is
     * 0.
     */
    @DatabaseField
    private int villageId;
    @DatabaseField
    private String villageName;
    @DatabaseField
    private String phoneNo;
    @DatabaseField
    private Integer noOfMamtaDivas;

    /**
     * @return the overAllHighRiskStatus
     */
    public Boolean getOverAllHighRiskStatus() {
        return overAllHighRiskStatus;
    }

    /**
     * @param overAllHighRiskStatus the overAllHighRiskStatus to set
     */
    public void setOverAllHighRiskStatus(Boolean overAllHighRiskStatus) {
        this.overAllHighRiskStatus = overAllHighRiskStatus;
    }

    /**
     * @return the allMorbidityList1
     */
    public String getAllMorbidityList1() {
        return allMorbidityList1;
    }

    /**
     * @param allMorbidityList1 the allMorbidityList1 to set
     */
    public void setAllMorbidityList1(String allMorbidityList1) {
        this.allMorbidityList1 = allMorbidityList1;
    }

    /**
     * @return the allMorbidityList2
     */
    public String getAllMorbidityList2() {
        return allMorbidityList2;
    }

    /**
     * @param allMorbidityList2 the allMorbidityList2 to set
     */
    public void setAllMorbidityList2(String allMorbidityList2) {
        this.allMorbidityList2 = allMorbidityList2;
    }

    /**
     * @return the actualId
     */
    public Long getActualId() {
        return actualId;
    }

    /**
     * @param actualId the actualId to set
     */
    public void setActualId(Long actualId) {
        this.actualId = actualId;
    }

    @DatabaseField
    private Long LMPDate;
    @DatabaseField
    private String pregnancyOutcome;
    @DatabaseField
    private Long EDDDateOrPODate;
    @DatabaseField
    private String POPlace;
    @DatabaseField
    private String lastVisitType;
    @DatabaseField
    private Long lastVisitDate;
    @DatabaseField
    private String lastDiagnosisWith;
    @DatabaseField
    private Long lastDiagnosisDate;
    @DatabaseField
    private String vaccinations;
    @DatabaseField
    private Float lastKnownWeightOfChild;
    @DatabaseField
    private Float lastPNCWeightOfChild;
    @DatabaseField
    private String lastSkinPustules;
    @DatabaseField
    private String motherName;

    @DatabaseField
    private Integer lastHbCount;
    @DatabaseField
    private Long lastHbDate;

    /**
     * @return the resporatoryRate
     */
    public Integer getResporatoryRate() {
        return resporatoryRate;
    }

    /**
     * @param resporatoryRate the resporatoryRate to set
     */
    public void setResporatoryRate(Integer resporatoryRate) {
        this.resporatoryRate = resporatoryRate;
    }

    /**
     * @return the babyCryStatus
     */
    public String getBabyCryStatus() {
        return babyCryStatus;
    }

    /**
     * @param babyCryStatus the babyCryStatus to set
     */
    public void setBabyCryStatus(String babyCryStatus) {
        this.babyCryStatus = babyCryStatus;
    }
    @DatabaseField
    private Integer resporatoryRate;
    @DatabaseField
    private String babyCryStatus;
    @DatabaseField
    private Boolean migrationFlag;
    @DatabaseField
    private Boolean isAliveFlag;
    /**
     * These status fields are Strings rather than Booleans, so their values are matched as text. A
     * difference in case or spelling counts as a different value.
     */
    @DatabaseField
    private String isPregnant;
    @DatabaseField
    private String isNewBornChild;
    @DatabaseField
    private String isBirthRegistered;
    @DatabaseField
    private String isANCSkiped;
    @DatabaseField
    private String isPNCCompleted;
    /**
     * isReferalDone and isMamtaDayFormFilledUp are primitive booleans and start as false. The
     * other flags in this class are Boolean and may be null, so only those can tell "no" apart
     * from "never recorded".
     */
    @DatabaseField
    private boolean isReferalDone;
    @DatabaseField
    private Boolean isActive;
    @DatabaseField
    private boolean isMamtaDayFormFilledUp;

    /**
     * @return the riskStatus
     */
    public Boolean isRiskStatus() {
        // The return type is the wrapper Boolean, which may be null. Using the result directly in
        // an if or with ! unboxes it and throws NullPointerException when the flag was never set.
        // java.beans introspection accepts the is prefix only for primitive boolean, so this
        // method is not seen as the riskStatus property getter by tools that rely on it.
        return riskStatus;
    }

    /**
     * @param riskStatus the riskStatus to set
     */
    public void setRiskStatus(Boolean riskStatus) {
        this.riskStatus = riskStatus;
    }

    /**
     * @return the beneficiaryName
     */
    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    /**
     * @param beneficiaryName the beneficiaryName to set
     */
    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    /**
     * @return the age
     */
    public String getAge() {
        return age;
    }

    /**
     * @param age the age to set
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * @return the childGender
     */
    public String getChildGender() {
        return childGender;
    }

    /**
     * @param childGender the childGender to set
     */
    public void setChildGender(String childGender) {
        this.childGender = childGender;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return the maritalStatus
     */
    public String getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * @param maritalStatus the maritalStatus to set
     */
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /**
     * @return the gravida
     */
    public String getGravida() {
        return gravida;
    }

    /**
     * @param gravida the gravida to set
     */
    public void setGravida(String gravida) {
        this.gravida = gravida;
    }

    /**
     * @return the previousPregnancyComplications
     */
    public String getPreviousPregnancyComplications() {
        return previousPregnancyComplications;
    }

    /**
     * @param previousPregnancyComplications the previousPregnancyComplications
     * to set
     */
    public void setPreviousPregnancyComplications(String previousPregnancyComplications) {
        this.previousPregnancyComplications = previousPregnancyComplications;
    }

    /**
     * @return the villageId
     */
    public int getVillageId() {
        return villageId;
    }

    /**
     * @param villageId the villageId to set
     */
    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    /**
     * @return the villageName
     */
    public String getVillageName() {
        return villageName;
    }

    /**
     * @param villageName the villageName to set
     */
    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * @return the phoneNo
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * @param phoneNo the phoneNo to set
     */
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * @return the LMPDate
     */
    public Long getLMPDate() {
        return LMPDate;
    }

    /**
     * @param LMPDate the LMPDate to set
     */
    public void setLMPDate(Long LMPDate) {
        this.LMPDate = LMPDate;
    }

    /**
     * @return the pregnancyOutcome
     */
    public String getPregnancyOutcome() {
        return pregnancyOutcome;
    }

    /**
     * @param pregnancyOutcome the pregnancyOutcome to set
     */
    public void setPregnancyOutcome(String pregnancyOutcome) {
        this.pregnancyOutcome = pregnancyOutcome;
    }

    /**
     * @return the EDDDateOrPODate
     */
    public Long getEDDDateOrPODate() {
        return EDDDateOrPODate;
    }

    /**
     * @param EDDDateOrPODate the EDDDateOrPODate to set
     */
    public void setEDDDateOrPODate(Long EDDDateOrPODate) {
        this.EDDDateOrPODate = EDDDateOrPODate;
    }

    /**
     * @return the POPlace
     */
    public String getPOPlace() {
        return POPlace;
    }

    /**
     * @param POPlace the POPlace to set
     */
    public void setPOPlace(String POPlace) {
        this.POPlace = POPlace;
    }

    /**
     * @return the lastVisitType
     */
    public String getLastVisitType() {
        return lastVisitType;
    }

    /**
     * @param lastVisitType the lastVisitType to set
     */
    public void setLastVisitType(String lastVisitType) {
        this.lastVisitType = lastVisitType;
    }

    /**
     * @return the lastVisitDate
     */
    public Long getLastVisitDate() {
        return lastVisitDate;
    }

    /**
     * @param lastVisitDate the lastVisitDate to set
     */
    public void setLastVisitDate(Long lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    /**
     * @return the lastDiagnosisWith
     */
    public String getLastDiagnosisWith() {
        return lastDiagnosisWith;
    }

    /**
     * @param lastDiagnosisWith the lastDiagnosisWith to set
     */
    public void setLastDiagnosisWith(String lastDiagnosisWith) {
        this.lastDiagnosisWith = lastDiagnosisWith;
    }

    /**
     * @return the lastDiagnosisDate
     */
    public Long getLastDiagnosisDate() {
        return lastDiagnosisDate;
    }

    /**
     * @param lastDiagnosisDate the lastDiagnosisDate to set
     */
    public void setLastDiagnosisDate(Long lastDiagnosisDate) {
        this.lastDiagnosisDate = lastDiagnosisDate;
    }

    /**
     * @return the vaccinations
     */
    public String getVaccinations() {
        return vaccinations;
    }

    /**
     * @param vaccinations the vaccinations to set
     */
    public void setVaccinations(String vaccinations) {
        this.vaccinations = vaccinations;
    }

    /**
     * @return the lastKnownWeightOfChild
     */
    public Float getLastKnownWeightOfChild() {
        return lastKnownWeightOfChild;
    }

    /**
     * @param lastKnownWeightOfChild the lastKnownWeightOfChild to set
     */
    public void setLastKnownWeightOfChild(Float lastKnownWeightOfChild) {
        this.lastKnownWeightOfChild = lastKnownWeightOfChild;
    }

    /**
     * @return the lastPNCWeightOfChild
     */
    public Float getLastPNCWeightOfChild() {
        return lastPNCWeightOfChild;
    }

    /**
     * @param lastPNCWeightOfChild the lastPNCWeightOfChild to set
     */
    public void setLastPNCWeightOfChild(Float lastPNCWeightOfChild) {
        this.lastPNCWeightOfChild = lastPNCWeightOfChild;
    }

    /**
     * @return the lastSkinPustules
     */
    public String getLastSkinPustules() {
        return lastSkinPustules;
    }

    /**
     * @param lastSkinPustules the lastSkinPustules to set
     */
    public void setLastSkinPustules(String lastSkinPustules) {
        this.lastSkinPustules = lastSkinPustules;
    }

    /**
     * @return the migrationFlag
     */
    public Boolean isMigrationFlag() {
        // Nullable Boolean behind an is prefix, so the isRiskStatus rules apply: check for null
        // before testing it.
        return migrationFlag;
    }

    /**
     * @param migrationFlag the migrationFlag to set
     */
    public void setMigrationFlag(Boolean migrationFlag) {
        this.migrationFlag = migrationFlag;
    }

    /**
     * @return the isAliveFlag
     */
    public Boolean isIsAliveFlag() {
        // Nullable Boolean behind an is prefix, so the isRiskStatus rules apply: check for null
        // before testing it.
        return isAliveFlag;
    }

    /**
     * @param isAliveFlag the isAliveFlag to set
     */
    public void setIsAliveFlag(Boolean isAliveFlag) {
        this.isAliveFlag = isAliveFlag;
    }

    /**
     * @return the isPregnant
     */
    public String getIsPregnant() {
        return isPregnant;
    }

    /**
     * @param isPregnant the isPregnant to set
     */
    public void setIsPregnant(String isPregnant) {
        this.isPregnant = isPregnant;
    }

    /**
     * @return the isNewBornChild
     */
    public String getIsNewBornChild() {
        return isNewBornChild;
    }

    /**
     * @param isNewBornChild the isNewBornChild to set
     */
    public void setIsNewBornChild(String isNewBornChild) {
        this.isNewBornChild = isNewBornChild;
    }

    /**
     * @return the isBirthRegistered
     */
    public String getIsBirthRegistered() {
        return isBirthRegistered;
    }

    /**
     * @param isBirthRegistered the isBirthRegistered to set
     */
    public void setIsBirthRegistered(String isBirthRegistered) {
        this.isBirthRegistered = isBirthRegistered;
    }

    /**
     * @return the isANCSkiped
     */
    public String getIsANCSkiped() {
        return isANCSkiped;
    }

    /**
     * @param isANCSkiped the isANCSkiped to set
     */
    public void setIsANCSkiped(String isANCSkiped) {
        this.isANCSkiped = isANCSkiped;
    }

    /**
     * @return the isPNCCompleted
     */
    public String getIsPNCCompleted() {
        return isPNCCompleted;
    }

    /**
     * @param isPNCCompleted the isPNCCompleted to set
     */
    public void setIsPNCCompleted(String isPNCCompleted) {
        this.isPNCCompleted = isPNCCompleted;
    }

    /**
     * @return the isReferalDone
     */
    public boolean isIsReferalDone() {
        // This getter returns a primitive, so it never yields null and is the form java.beans
        // recognises as a boolean property getter.
        return isReferalDone;
    }

    /**
     * @param isReferalDone the isReferalDone to set
     */
    public void setIsReferalDone(boolean isReferalDone) {
        this.isReferalDone = isReferalDone;
    }

    /**
     * @return the isActive
     */
    public Boolean isIsActive() {
        // Nullable Boolean behind an is prefix, so the isRiskStatus rules apply: check for null
        // before testing it.
        return isActive;
    }

    /**
     * @param isActive the isActive to set
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * @return the isMamtaDayFormFilledUp
     */
    public boolean isIsMamtaDayFormFilledUp() {
        return isMamtaDayFormFilledUp;
    }

    /**
     * @param isMamtaDayFormFilledUp the isMamtaDayFormFilledUp to set
     */
    public void setIsMamtaDayFormFilledUp(boolean isMamtaDayFormFilledUp) {
        this.isMamtaDayFormFilledUp = isMamtaDayFormFilledUp;
    }

    /**
     * @return the id
     */
    public Integer getId() {
        // id is declared in BaseEntity, not in this class. These accessors only expose it, and it
        // is not part of toString.
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    @DatabaseField
    private Boolean jsyFormFlag;

    @DatabaseField
    private Long dobDate;
    @DatabaseField
    private String eMamtaNumber;

    @DatabaseField
    private Boolean overAllHighRiskStatus;
    @DatabaseField
    private String allMorbidityList1;
    @DatabaseField
    private String allMorbidityList2;

    /**
     * Pregnancy related data
     */
    @DatabaseField
    private Boolean isTT1Given;
    @DatabaseField
    private Boolean isTT2Given;
    @DatabaseField
    private Boolean isTTBoosterGiven;
    @DatabaseField
    private Long ttBoosterGivenDate;
    @DatabaseField
    private Boolean isFhwGiven;
    @DatabaseField
    private Long tt1GivenDate;
    @DatabaseField
    private String sepsisConditionString;

    @DatabaseField
    private Boolean isAtleastOnePNCOver;
    
    /**
     * @return the isTTBoosterGiven
     */
    public Boolean getIsTTBoosterGiven() {
        return isTTBoosterGiven;
    }

    /**
     * @param isTTBoosterGiven the isTTBoosterGiven to set
     */
    public void setIsTTBoosterGiven(Boolean isTTBoosterGiven) {
        this.isTTBoosterGiven = isTTBoosterGiven;
    }

    /**
     * @return the ttBoosterGivenDate
     */
    public Long getTtBoosterGivenDate() {
        return ttBoosterGivenDate;
    }

    /**
     * @param ttBoosterGivenDate the ttBoosterGivenDate to set
     */
    public void setTtBoosterGivenDate(Long ttBoosterGivenDate) {
        this.ttBoosterGivenDate = ttBoosterGivenDate;
    }

    /**
     * @return the pregnantWithin2YrsFlag
     */
    public Boolean getPregnantWithin2YrsFlag() {
        return pregnantWithin2YrsFlag;
    }

    /**
     * @param pregnantWithin2YrsFlag the pregnantWithin2YrsFlag to set
     */
    public void setPregnantWithin2YrsFlag(Boolean pregnantWithin2YrsFlag) {
        this.pregnantWithin2YrsFlag = pregnantWithin2YrsFlag;
    }

    /**
     * @return the aadhaarNumber
     */
    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    /**
     * @param aadhaarNumber the aadhaarNumber to set
     */
    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }
    
    /**
     * @return the jsyFormFlag
     */
    public Boolean getJsyFormFlag() {
        return jsyFormFlag;
    }

    /**
     * @param jsyFormFlag the jsyFormFlag to set
     */
    public void setJsyFormFlag(Boolean jsyFormFlag) {
        this.jsyFormFlag = jsyFormFlag;
    }

    /**
     * @return the parentId
     */
    public Long getParentId() {
        return parentId;
    }

    /**
     * @param parentId the parentId to set
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * @return the clientType
     */
    public String getClientType() {
        return clientType;
    }

    /**
     * @param clientType the clientType to set
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * @return the clientIs
     */
    public String getClientIs() {
        return clientIs;
    }

    /**
     * @param clientIs the clientIs to set
     */
    public void setClientIs(String clientIs) {
        this.clientIs = clientIs;
    }

    /**
     * @return the dobDate
     */
    public Long getDobDate() {
        return dobDate;
    }

    /**
     * @param dobDate the dobDate to set
     */
    public void setDobDate(Long dobDate) {
        this.dobDate = dobDate;
    }

    /**
     * Every value is joined by string concatenation, so unset wrapper fields print as "null"
     * rather than being skipped. For example, a fresh instance starts "MyClientBean{actualId=null,
     * parentId=null, ..." while villageId prints as 0 and isReferalDone as false. The output
     * includes names, address and phone number. id, motherName, pregnantWithin2YrsFlag,
     * aadhaarNumber, isTTBoosterGiven and ttBoosterGivenDate are not printed. A new field appears
     * here only if it is added to this expression by hand.
     */
    @Override
    public String toString() {
        return "MyClientBean{" + "actualId=" + actualId + ", parentId=" + parentId + ", clientType=" + clientType + ", clientIs=" + clientIs + ", riskStatus=" + riskStatus + ", beneficiaryName=" + beneficiaryName + ", age=" + age + ", childGender=" + childGender + ", address=" + address + ", maritalStatus=" + maritalStatus + ", gravida=" + gravida + ", previousPregnancyComplications=" + previousPregnancyComplications + ", villageId=" + villageId + ", villageName=" + villageName + ", phoneNo=" + phoneNo + ", LMPDate=" + LMPDate + ", pregnancyOutcome=" + pregnancyOutcome + ", EDDDateOrPODate=" + EDDDateOrPODate + ", POPlace=" + POPlace + ", lastVisitType=" + lastVisitType + ", lastVisitDate=" + lastVisitDate + ", lastDiagnosisWith=" + lastDiagnosisWith + ", lastDiagnosisDate=" + lastDiagnosisDate + ", vaccinations=" + vaccinations + ", lastKnownWeightOfChild=" + lastKnownWeightOfChild + ", lastPNCWeightOfChild=" + lastPNCWeightOfChild + ", lastSkinPustules=" + lastSkinPustules + ", resporatoryRate=" + resporatoryRate + ", babyCryStatus=" + babyCryStatus + ", migrationFlag=" + migrationFlag + ", isAliveFlag=" + isAliveFlag + ", isPregnant=" + isPregnant + ", isNewBornChild=" + isNewBornChild + ", isBirthRegistered=" + isBirthRegistered + ", isANCSkiped=" + isANCSkiped + ", isPNCCompleted=" + isPNCCompleted + ", isReferalDone=" + isReferalDone + ", isActive=" + isActive + ", isMamtaDayFormFilledUp=" + isMamtaDayFormFilledUp + ", jsyFormFlag=" + jsyFormFlag + ", dobDate=" + dobDate + ", eMamtaNumber=" + eMamtaNumber + ", overAllHighRiskStatus=" + overAllHighRiskStatus + ", allMorbidityList1=" + allMorbidityList1 + ", allMorbidityList2=" + allMorbidityList2 + ", isTT1Given=" + isTT1Given + ", isTT2Given=" + isTT2Given + ", noOfMamtaDivas=" + noOfMamtaDivas +  ", lastHbCount=" + lastHbCount + ", lastHbDate=" + lastHbDate + ", isFhwGiven=" + isFhwGiven + ", tt1GivenDate=" + tt1GivenDate + ", sepsisConditionString=" + sepsisConditionString + ", isAtleastOnePNCOver=" + isAtleastOnePNCOver + '}';
    }

}
