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

    public void setMigrationId(Long migrationId) {
        this.migrationId = migrationId;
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

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public void setBeneficiaryType(String beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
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

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getMigratedFrom() {
        return migratedFrom;
    }

    public void setMigratedFrom(String migratedFrom) {
        this.migratedFrom = migratedFrom;
    }

    public String getMigratedTo() {
        return migratedTo;
    }

    public void setMigratedTo(String migratedTo) {
        this.migratedTo = migratedTo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getReportedDate() {
        return reportedDate;
    }

    public void setReportedDate(String reportedDate) {
        this.reportedDate = reportedDate;
    }
}
