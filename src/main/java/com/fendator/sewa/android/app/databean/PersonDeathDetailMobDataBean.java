/*
 * Holds one death-detail record: two Long ids, a name, a type string and a migration flag, filled
 * through setters after the no-argument constructor, with no checks.
 */
package com.fendator.sewa.android.app.databean;

public class PersonDeathDetailMobDataBean {

    private Long beneficiaryId;
    /**
     * Boxed Boolean, so three states are possible: true, false, and null when never set.
     */
    private Boolean isMigrated;
    private String beneficiaryName;
    private String beneficiaryType;
    /**
     * May be null; nothing here ties personDeathId to beneficiaryId.
     */
    private Long personDeathId;

    public PersonDeathDetailMobDataBean() {
    }

    public Long getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(Long beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public Boolean getIsMigrated() {
        return isMigrated;
    }

    public void setIsMigrated(Boolean isMigrated) {
        this.isMigrated = isMigrated;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public void setBeneficiaryType(String beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }

    public Long getPersonDeathId() {
        return personDeathId;
    }

    public void setPersonDeathId(Long personDeathId) {
        this.personDeathId = personDeathId;
    }

    @Override
    public String toString() {
        // Prints four of the five fields, in a different order from their declaration, and leaves
        // out isMigrated.
        return "PersonDeathDetailMobDataBean{" + "beneficiaryId=" + beneficiaryId + ", personDeathId=" + personDeathId + ", beneficiaryType=" + beneficiaryType + ", beneficiaryName=" + beneficiaryName + '}';
    }
}
