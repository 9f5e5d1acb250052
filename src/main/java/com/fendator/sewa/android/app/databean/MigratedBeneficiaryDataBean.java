/*
 * Holds one migration record with read-only access. No setter or constructor is declared, so the
 * fields stay null until something outside this class fills them. Each record links a migration id
 * to a beneficiary and carries the name, type, age, address, places and contact details shown for
 * it.
 */
package com.fendator.sewa.android.app.databean;

/**
 * A migrated beneficiary as the server sends it in the Asha's data pool; stored as a
 * ClientMigrationBean.
 */
public class MigratedBeneficiaryDataBean {

    private Long migrationId;
    private Long beneficiaryId;
    private String beneficiaryName;
    private String beneficiaryType;
    /**
     * age and reportedDate are both held as text, so this class does no number or date parsing on
     * them.
     */
    private String age;
    private String address;
    private String block;
    private String village;
    private String migratedFrom;
    private String migratedTo;
    private String phoneNo;
    private String reportedDate;

    public Long getMigrationId() {
        return migrationId;
    }

    public Long getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public String getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }

    public String getBlock() {
        return block;
    }

    public String getVillage() {
        return village;
    }

    public String getMigratedFrom() {
        return migratedFrom;
    }

    public String getMigratedTo() {
        return migratedTo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getReportedDate() {
        return reportedDate;
    }
}
