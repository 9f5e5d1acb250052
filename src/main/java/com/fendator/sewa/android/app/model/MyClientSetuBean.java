/*
 * Holds one client record as a row of an ORMLite table: every @DatabaseField is stored in a column
 * named after its field, and the table takes its name from the class. Besides identifiers
 * (beneficiaryId, parentId) and personal, village and pregnancy data, it keeps visit, death,
 * haemoglobin, immunization, weight and registration details, plus subCenterName, phcName and
 * caste. Many measured values are Strings here. isAliveFlag is a Boolean where MyClientERTBean
 * keeps a String, so values moved between the two types need conversion. Accessors copy single
 * fields without checks, and toString prints the fields declared up to typeOfLastVisit.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite creates an instance for each loaded row through the implicit no-argument constructor.
 * Any added constructor must therefore come with a no-argument one.
 */
@DatabaseTable
public class MyClientSetuBean extends BaseEntity {

    /**
     * Long identifier separate from the inherited id used by getId and setId. Neither is derived
     * from the other here.
     */
    @DatabaseField
    private Long beneficiaryId;
    @DatabaseField
    private Long parentId;
    @DatabaseField
    private String clientIs;
    @DatabaseField
    private String beneficiaryName;
    @DatabaseField
    private String age;
    @DatabaseField
    private String gender;
    @DatabaseField
    private String maritalStatus;
    @DatabaseField
    private String phoneNo;
    @DatabaseField
    private String address;
    @DatabaseField
    private Integer villageId;
    @DatabaseField
    private String villageName;
    /**
     * Boolean here, while MyClientERTBean stores isPregnantFlag as a String. Null means the value
     * was never set.
     */
    @DatabaseField
    private Boolean isPregnant;
    /**
     * Dates are Long values with no unit or conversion applied in this class, so whatever writes
     * and reads each column must agree on one.
     */
    @DatabaseField
    private Long lmpDate;
    /**
     * The column takes the field name exactly, PODorEDDdate, with the same capitals. Renaming this
     * field or POP renames the column that existing tables hold.
     */
    @DatabaseField
    private Long PODorEDDdate;
    @DatabaseField
    private String POP;
    @DatabaseField
    private String pregnancyOutcome;
    @DatabaseField
    private Long dateOfLastVisit;
    @DatabaseField
    private String typeOfLastVisit;
    @DatabaseField
    private Long deathDate;
    @DatabaseField
    private String deathPlace;
    @DatabaseField
    private String deathInAncOrPnc;
    /**
     * Kept as text, unlike the Integer noOfMamtaDivas in MyClientERTBean. A count such as "3" must
     * be parsed with Integer.parseInt before comparison, and null or non-numeric text throws
     * NumberFormatException.
     */
    @DatabaseField
    private String noOfMamtaDiwasOrAnc;
    @DatabaseField
    private Long lastHbDate;
    /**
     * Haemoglobin and the weights below are Strings, so numeric checks need parsing. For example,
     * Float.parseFloat("10.5") gives 10.5f.
     */
    @DatabaseField
    private String haemoglobin;
    @DatabaseField
    private Long ttTakenDate;
    /**
     * A single String column, even when it holds several visit dates. Any separator is chosen by
     * the code that writes it.
     */
    @DatabaseField
    private String pncVisitDates;
    @DatabaseField
    private Long lastWeightDate;
    @DatabaseField
    private String immunizationGiven;
    @DatabaseField
    private String birthWeight;
    @DatabaseField
    private Long registrationDate;
    @DatabaseField
    private String gravida;
    @DatabaseField
    private String phAsha;
    @DatabaseField
    private String lastWeight;
    /**
     * Boolean here, while MyClientERTBean keeps referalDone as a String.
     */
    @DatabaseField
    private Boolean referralStatus;
    @DatabaseField
    private Boolean isActive;
    /**
     * Boolean here but a String in MyClientERTBean. As a result, isIsAliveFlag here and
     * getIsAliveFlag there return different types.
     */
    @DatabaseField
    private Boolean isAliveFlag;
    @DatabaseField
    private String eMamtaNumber;
    @DatabaseField
    private Long dobDate;
    @DatabaseField
    private String caste;
    @DatabaseField
    private String subCenterName;
    @DatabaseField
    private String phcName;
    @DatabaseField
    private Boolean jsyFormFlag;


    public String getSubCenterName() {
        return subCenterName;
    }

    public void setSubCenterName(String subCenterName) {
        this.subCenterName = subCenterName;
    }

    public String getPhcName() {
        return phcName;
    }

    public void setPhcName(String phcName) {
        this.phcName = phcName;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public Long getDeathDate() {
        return deathDate;
    }

    public void setDeathDate(Long deathDate) {
        this.deathDate = deathDate;
    }

    public String getDeathPlace() {
        return deathPlace;
    }

    public void setDeathPlace(String deathPlace) {
        this.deathPlace = deathPlace;
    }

    public String getDeathInAncOrPnc() {
        return deathInAncOrPnc;
    }

    public void setDeathInAncOrPnc(String deathInAncOrPnc) {
        this.deathInAncOrPnc = deathInAncOrPnc;
    }

    public String getNoOfMamtaDiwasOrAnc() {
        return noOfMamtaDiwasOrAnc;
    }

    public void setNoOfMamtaDiwasOrAnc(String noOfMamtaDiwasOrAnc) {
        this.noOfMamtaDiwasOrAnc = noOfMamtaDiwasOrAnc;
    }

    public Long getLastHbDate() {
        return lastHbDate;
    }

    public void setLastHbDate(Long lastHbDate) {
        this.lastHbDate = lastHbDate;
    }

    public String getHaemoglobin() {
        return haemoglobin;
    }

    public void setHaemoglobin(String haemoglobin) {
        this.haemoglobin = haemoglobin;
    }

    public Long getTtTakenDate() {
        return ttTakenDate;
    }

    public void setTtTakenDate(Long ttTakenDate) {
        this.ttTakenDate = ttTakenDate;
    }

    public String getPncVisitDates() {
        return pncVisitDates;
    }

    public void setPncVisitDates(String pncVisitDates) {
        this.pncVisitDates = pncVisitDates;
    }

    public Long getLastWeightDate() {
        return lastWeightDate;
    }

    public void setLastWeightDate(Long lastWeightDate) {
        this.lastWeightDate = lastWeightDate;
    }

    public String getImmunizationGiven() {
        return immunizationGiven;
    }

    public void setImmunizationGiven(String immunizationGiven) {
        this.immunizationGiven = immunizationGiven;
    }

    public String getBirthWeight() {
        return birthWeight;
    }

    public void setBirthWeight(String birthWeight) {
        this.birthWeight = birthWeight;
    }

    public Long getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getGravida() {
        return gravida;
    }

    public void setGravida(String gravida) {
        this.gravida = gravida;
    }

    public String getPhAsha() {
        return phAsha;
    }

    public void setPhAsha(String phAsha) {
        this.phAsha = phAsha;
    }

    public String getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(String lastWeight) {
        this.lastWeight = lastWeight;
    }

    public Boolean getReferralStatus() {
        return referralStatus;
    }

    public void setReferralStatus(Boolean referralStatus) {
        this.referralStatus = referralStatus;
    }

    /**
     * Uses the get prefix, while isIsAliveFlag uses is. Both return a nullable Boolean, so
     * unboxing a null result in a condition throws NullPointerException; Boolean.TRUE.equals(...)
     * treats null as false.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean isIsAliveFlag() {
        return isAliveFlag;
    }

    public void setIsAliveFlag(Boolean isAliveFlag) {
        this.isAliveFlag = isAliveFlag;
    }

    public String geteMamtaNumber() {
        return eMamtaNumber;
    }

    public void seteMamtaNumber(String eMamtaNumber) {
        this.eMamtaNumber = eMamtaNumber;
    }

    public Long getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(Long beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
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

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {

        this.phoneNo = phoneNo;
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

    public Boolean getIsPregnant() {
        return isPregnant;
    }

    public void setIsPregnant(Boolean isPregnant) {
        this.isPregnant = isPregnant;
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

    public String getPregnancyOutcome() {
        return pregnancyOutcome;
    }

    public void setPregnancyOutcome(String pregnancyOutcome) {
        this.pregnancyOutcome = pregnancyOutcome;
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

    /**
     * id comes from BaseEntity and is reached directly, so it must stay visible to subclasses for
     * this getter and the setter below.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Prints beneficiaryId through typeOfLastVisit in declaration order and stops there. id and
     * the fields from deathDate to jsyFormFlag do not appear, and null fields show as the text
     * null.
     */
    @Override
    public String toString() {
        return "MyClientSetuBean{" + "beneficiaryId=" + beneficiaryId + ", parentId=" + parentId + ", clientIs=" + clientIs + ", beneficiaryName=" + beneficiaryName + ", age=" + age + ", gender=" + gender + ", maritalStatus=" + maritalStatus + ", phoneNo=" + phoneNo + ", address=" + address + ", villageId=" + villageId + ", villageName=" + villageName + ", isPregnant=" + isPregnant + ", lmpDate=" + lmpDate + ", PODorEDDdate=" + PODorEDDdate + ", POP=" + POP + ", pregnancyOutcome=" + pregnancyOutcome + ", dateOfLastVisit=" + dateOfLastVisit + ", typeOfLastVisit=" + typeOfLastVisit + '}';
    }

}
