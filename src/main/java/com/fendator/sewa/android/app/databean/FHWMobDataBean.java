/*
 * Holds a second, separate set of beneficiary details as a plain mutable bean filled by setters
 * and read by getters, with no logic at all. Each field is a wrapper or String and stays null
 * until set. Many measured values such as weights, haemoglobin and visit counts are kept as text
 * here, while the dates are Long values. The class defines no toString, equals or hashCode, so
 * printing a bean shows only its class name and hash, and two beans with the same values compare
 * unequal.
 */
package com.fendator.sewa.android.app.databean;

/**
 * Equality is by object identity. Collections that de-duplicate beans therefore treat every
 * instance as distinct.
 */
public class FHWMobDataBean {

    private Long beneficiaryId;
    private Long parentId;
    private String beneficiaryName;
    /**
     * The id is an Integer with the accessor spelled getVillageID, while beneficiaryId and
     * parentId are Long. Copying between them needs an explicit conversion.
     */
    private Integer villageID;
    private String villageName;
    private Long dobDate;
    /**
     * Age, lastWeight, haemoglobin and birthWeight are Strings, so comparisons are by characters.
     * "10.2".compareTo("9.5") is negative, which sorts 10.2 before 9.5. Numeric work needs parsing
     * first, and Float.parseFloat throws NumberFormatException on non-numeric text.
     */
    private String age;
    private String lastWeight; //Last Known Weight
    /**
     * A Boolean wrapper where null means unset. Unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean referralStatus;
    private String phBeneficiary;
    private String phAsha;
    private String clientIs;
    private String address;
    private String caste;
    private Long deathDate;
    private String deathPlace;
    private String deathInAncOrPnc;
    /**
     * Held as a String, whereas ERTBeneficiaryInfoDatabean keeps noOfMamtaDivas as an Integer.
     * Moving a value across with Integer.parseInt throws NumberFormatException on null or
     * non-digit text.
     */
    private String noOfMamtaDiwasOrAnc;
    private Long lastHbDate;
    private String haemoglobin;
    private Long ttTakenDate;
    private Long lastWeightDate;
    /**
     * These values are single Strings, unlike the array fields of ERTBeneficiaryInfoDatabean. Any
     * splitting of several entries inside them is left to the code that writes and reads them.
     */
    private String immunizationGiven;
    private String pncVisitDates;
    private Boolean isPregnant;
    private Long expectedDate;
    private String typeOfLastVisit;
    private Long lmpDate;
    private String gravida;
    private Long registrationDate;
    private Long deliveryDate;
    private String pregnancyType;
    private String deliveryPlace;
    private String birthWeight;
    /**
     * Both of these flags are three-state wrappers, null, TRUE or FALSE, with get-prefixed
     * accessors.
     */
    private Boolean isActive;
    private Boolean isAlive;
    private String subCenterName;
    private String phcName;
    private String gender;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getPncVisitDates() {
        return pncVisitDates;
    }

    public void setPncVisitDates(String pncVisitDates) {
        this.pncVisitDates = pncVisitDates;
    }

    /**
     * Returns null when the flag was never set. Callers that need a plain boolean should compare
     * with Boolean.TRUE.equals(...) rather than unboxing.
     */
    public Boolean getIsPregnant() {
        return isPregnant;
    }

    public void setIsPregnant(Boolean isPregnant) {
        this.isPregnant = isPregnant;
    }

    public Long getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(Long expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getTypeOfLastVisit() {
        return typeOfLastVisit;
    }

    public void setTypeOfLastVisit(String typeOfLastVisit) {
        this.typeOfLastVisit = typeOfLastVisit;
    }

    public Long getLmpDate() {
        return lmpDate;
    }

    public void setLmpDate(Long lmpDate) {
        this.lmpDate = lmpDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGravida() {
        return gravida;
    }

    public void setGravida(String gravida) {
        this.gravida = gravida;
    }

    public Long getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getPregnancyType() {
        return pregnancyType;
    }

    public void setPregnancyType(String pregnancyType) {
        this.pregnancyType = pregnancyType;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public String getBirthWeight() {
        return birthWeight;
    }

    public void setBirthWeight(String birthWeight) {
        this.birthWeight = birthWeight;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsAlive() {
        return isAlive;
    }

    public void setIsAlive(Boolean isAlive) {
        this.isAlive = isAlive;
    }

    public Long getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(Long beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public Long getDobDate() {
        return dobDate;
    }

    public void setDobDate(Long dobDate) {
        this.dobDate = dobDate;
    }

    /**
     * Returns the text as stored, in whatever unit the setting code used. No parsing or check
     * happens here.
     */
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

    public String getPhBeneficiary() {
        return phBeneficiary;
    }

    public void setPhBeneficiary(String phBeneficiary) {
        this.phBeneficiary = phBeneficiary;
    }

    public String getPhAsha() {
        return phAsha;
    }

    public void setPhAsha(String phAsha) {
        this.phAsha = phAsha;
    }

    public String getClientIs() {
        return clientIs;
    }

    public void setClientIs(String clientIs) {
        this.clientIs = clientIs;
    }

    public Integer getVillageID() {
        return villageID;
    }

    public void setVillageID(Integer villageID) {
        this.villageID = villageID;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

}
