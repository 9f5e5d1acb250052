/*
 * Holds one beneficiary's profile as a flat set of boxed and String fields: ids, personal details,
 * village, pregnancy details, last visit and several flags. Nothing relates fields to one another;
 * for example, isPregnant is not checked against lmpDate, and villageName is not checked against
 * villageId. Age and weight are kept as Strings and dates as Long values. toString covers only the
 * fields up to typeOfLastVisit.
 */
package com.fendator.sewa.android.app.databean;

public class SetuMobDatabean {

    private Long beneficiaryId;
    /**
     * Another Long id with no link to beneficiaryId enforced here; null when not set.
     */
    private Long parentId;
    private String clientIs;
    private String beneficiaryName;
    /**
     * A String, not a number: any text is kept, and compared as text "10" orders before "9".
     */
    private String age;
    private String gender;
    private String maritalStatus;
    private String phoneNo;
    private String address;
    /**
     * An Integer id beside a String name; either may be null, and they are set separately.
     */
    private Integer villageId;
    private String villageName;
    private Boolean isPregnant;
    /**
     * Dates are Long values with no unit fixed in this class; null means unset.
     */
    private Long lmpDate;
    /**
     * Begins with two capitals, so JavaBeans introspection keeps the property name as PODorEDDdate
     * rather than lowering the first letter; POP behaves the same way.
     */
    private Long PODorEDDdate;
    private String POP;
    private String pregnancyOutcome;
    private Long dateOfLastVisit;
    private String typeOfLastVisit;
    private Long dobDate;
    /**
     * Boxed Boolean read through isIsAliveFlag, which returns the wrapper; using that result
     * directly as a condition throws NullPointerException when it is null.
     */
    private Boolean isAliveFlag;
    /**
     * Boxed here, so a new bean reads null, not false.
     */
    private Boolean isActive;
    /**
     * Kept as Strings separate from phoneNo; nothing copies or compares values among the three.
     */
    private String phAsha;
    private String phBeneficiary;
    /**
     * Stored as text, so no unit or numeric range is checked.
     */
    private String lastWeight;
    /**
     * Boxed Boolean, null until set.
     */
    private Boolean referralStatus;

    public Boolean getReferralStatus() {
        return referralStatus;
    }

    public void setReferralStatus(Boolean referralStatus) {
        this.referralStatus = referralStatus;
    }

    public String getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(String lastWeight) {
        this.lastWeight = lastWeight;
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

    public Long getDobDate() {
        return dobDate;
    }

    public void setDobDate(Long dobDate) {
        this.dobDate = dobDate;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getClientIs() {
        return clientIs;
    }

    public void setClientIs(String clientIs) {
        this.clientIs = clientIs;
    }

    public Long getDateOfLastVisit() {
        return dateOfLastVisit;
    }

    public void setDateOfLastVisit(Long dateOfLastVisit) {
        this.dateOfLastVisit = dateOfLastVisit;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPregnancyOutcome() {
        return pregnancyOutcome;
    }

    public void setPregnancyOutcome(String pregnancyOutcome) {
        this.pregnancyOutcome = pregnancyOutcome;
    }

    public String getTypeOfLastVisit() {
        return typeOfLastVisit;
    }

    public void setTypeOfLastVisit(String typeOfLastVisit) {
        this.typeOfLastVisit = typeOfLastVisit;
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

    @Override
    public String toString() {
        // Leaves out dobDate, isAliveFlag, isActive, phAsha, phBeneficiary, lastWeight and
        // referralStatus, so this output never shows them; null fields print as the text null.
        return "SetuMobDatabean{" + "beneficiaryId=" + beneficiaryId + ", parentId=" + parentId + ", clientIs=" + clientIs + ", beneficiaryName=" + beneficiaryName + ", age=" + age + ", gender=" + gender + ", maritalStatus=" + maritalStatus + ", phoneNo=" + phoneNo + ", address=" + address + ", villageId=" + villageId + ", villageName=" + villageName + ", isPregnant=" + isPregnant + ", lmpDate=" + lmpDate + ", PODorEDDdate=" + PODorEDDdate + ", POP=" + POP + ", pregnancyOutcome=" + pregnancyOutcome + ", dateOfLastVisit=" + dateOfLastVisit + ", typeOfLastVisit=" + typeOfLastVisit + '}';
    }
}
