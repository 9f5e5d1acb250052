/*
 * Holds one reported migration as an OrmLite row, extending BaseEntity for its id. Most fields are
 * text, including age and reportedDate, so they are stored exactly as given and never parsed or
 * range-checked. Identity comes in three forms: the inherited id, the server's
 * idOfClientMigration, and uniqueId.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A migration of one of the Asha's beneficiaries, as reported to the server. It is shown for the
 * task "CM", looked up by beneficiaryId. The server's migration id is kept in idOfClientMigration.
 */
@DatabaseTable
public class ClientMigrationBean extends BaseEntity {

    /**
     * The server's id for the migration, kept apart from the inherited id that setId writes, so
     * the two numbers do not have to match.
     */
    @DatabaseField
    private Long idOfClientMigration;
    @DatabaseField
    private String uniqueId;
    /**
     * Only a setter is offered here, so the class cannot itself read back the value that lookups
     * for the task go by.
     */
    @DatabaseField
    private Long beneficiaryId;
    @DatabaseField
    private String beneficiaryName;
    /**
     * "M" for a mother, "C" for a child.
     */
    @DatabaseField
    private String beneficiaryType;
    /**
     * Age in years as text, shown followed by the "Year" label.
     */
    @DatabaseField
    private String age;
    @DatabaseField
    private String address;
    @DatabaseField
    private String block;
    @DatabaseField
    private String village;
    @DatabaseField
    private String migratedFrom;
    @DatabaseField
    private String migratedTo;
    /**
     * Kept as text, so leading zeros and any formatting survive, which a numeric type would not
     * allow.
     */
    @DatabaseField
    private String phoneNo;
    /**
     * A plain string, so ordering or comparing by date depends on the format the server sends.
     */
    @DatabaseField
    private String reportedDate;

    /**
     * Writes id, a field inherited from BaseEntity since it is not declared here. Setting it by
     * hand lets a row carry a chosen id rather than one made on insert.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdOfClientMigration(Long idOfClientMigration) {
        this.idOfClientMigration = idOfClientMigration;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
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
