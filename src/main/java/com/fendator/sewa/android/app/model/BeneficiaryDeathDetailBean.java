/*
 * One ORMLite row about a beneficiary death. It holds a beneficiary id, a separate death-record
 * id, a name, a migration flag and a free-text type next to the inherited _ID key, with plain
 * accessors and a toString for logging.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class BeneficiaryDeathDetailBean extends BaseEntity {

    @DatabaseField
    private Long beneficiaryId;

    public Long getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(Long beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public Long getBeneficiaryDeathId() {
        return beneficiaryDeathId;
    }

    public void setBeneficiaryDeathId(Long beneficiaryDeathId) {
        this.beneficiaryDeathId = beneficiaryDeathId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    /**
     * Returns a boxed Boolean, so an unset column gives null and unboxing it in a condition
     * throws.
     */
    public Boolean getIsMigrated() {
        return isMigrated;
    }

    public void setIsMigrated(Boolean isMigrated) {
        this.isMigrated = isMigrated;
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public void setBeneficiaryType(String beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }

    /**
     * Independent of both the inherited key and beneficiaryId; nothing in this class links the
     * three.
     */
    @DatabaseField
    private Long beneficiaryDeathId;

    @DatabaseField
    private String beneficiaryName;

    @DatabaseField
    private Boolean isMigrated;

    @DatabaseField
    private String beneficiaryType;

    /**
     * Lists the five declared fields but not the inherited key.
     */
    @Override
    public String toString() {
        return "BeneficiaryDeathDetailBean{" + "beneficiaryId=" + beneficiaryId + ", beneficiaryDeathId=" + beneficiaryDeathId + ", beneficiaryName=" + beneficiaryName + ", isMigrated=" + isMigrated + ", beneficiaryType=" + beneficiaryType + '}';
    }

}
