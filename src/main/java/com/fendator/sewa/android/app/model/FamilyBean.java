package com.fendator.sewa.android.app.model;

import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One family, as the server sends it for the families assigned to the user. Its members are
 * MemberBean rows with the same familyId. The local id is generated; actualId keeps the server's id.
 */
@DatabaseTable
public class FamilyBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private Long actualId;

    /**
     * The family number shown on the screens and searched by. Members refer to their family by
     * it.
     */
    @DatabaseField
    private String familyId;

    @DatabaseField
    private String state;

    /**
     * The id of the user the family is assigned to.
     */
    @DatabaseField
    private Long assignedTo;

    /**
     * The village (LocationBean.actualID) the family lives in, as text.
     */
    @DatabaseField
    private String locationId;

    /**
     * The ASHA area (a child LocationBean of the village) the family belongs to, as text.
     */
    @DatabaseField
    private String areaId;

    @DatabaseField
    private String anganwadiId;

    @DatabaseField
    private String houseNumber;

    @DatabaseField
    private String address1;

    @DatabaseField
    private String address2;

    @DatabaseField
    private String maaVatsalyaNumber;

    @DatabaseField
    private String rsbyCardNumber;

    @DatabaseField
    private Boolean bplFlag;

    @DatabaseField
    private Boolean toiletAvailableFlag;

    @DatabaseField
    private Boolean vulnerableFlag;

    @DatabaseField
    private Boolean seasonalMigrantFlag;

    @DatabaseField
    private String caste;

    @DatabaseField
    private String religion;

    @DatabaseField
    private String comment;

    public FamilyBean() {
    }

    /**
     * Copies a family received from the server. Its id becomes actualId; the members are stored
     * apart, as MemberBean rows.
     */
    public FamilyBean(FamilyDataBean familyDataBean) {
        actualId = familyDataBean.getId();
        familyId = familyDataBean.getFamilyId();
        state = familyDataBean.getState();
        assignedTo = familyDataBean.getAssignedTo();
        locationId = familyDataBean.getLocationId();
        areaId = familyDataBean.getAreaId();
        anganwadiId = familyDataBean.getAnganwadiId();
        houseNumber = familyDataBean.getHouseNumber();
        address1 = familyDataBean.getAddress1();
        address2 = familyDataBean.getAddress2();
        maaVatsalyaNumber = familyDataBean.getMaaVatsalyaNumber();
        rsbyCardNumber = familyDataBean.getRsbyCardNumber();
        bplFlag = familyDataBean.getBplFlag();
        toiletAvailableFlag = familyDataBean.getToiletAvailableFlag();
        vulnerableFlag = familyDataBean.getVulnerableFlag();
        seasonalMigrantFlag = familyDataBean.getSeasonalMigrantFlag();
        caste = familyDataBean.getCaste();
        religion = familyDataBean.getReligion();
        comment = familyDataBean.getComment();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getActualId() {
        return actualId;
    }

    public void setActualId(Long actualId) {
        this.actualId = actualId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(Long assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAnganwadiId() {
        return anganwadiId;
    }

    public void setAnganwadiId(String anganwadiId) {
        this.anganwadiId = anganwadiId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getMaaVatsalyaNumber() {
        return maaVatsalyaNumber;
    }

    public void setMaaVatsalyaNumber(String maaVatsalyaNumber) {
        this.maaVatsalyaNumber = maaVatsalyaNumber;
    }

    public String getRsbyCardNumber() {
        return rsbyCardNumber;
    }

    public void setRsbyCardNumber(String rsbyCardNumber) {
        this.rsbyCardNumber = rsbyCardNumber;
    }

    public Boolean getBplFlag() {
        return bplFlag;
    }

    public void setBplFlag(Boolean bplFlag) {
        this.bplFlag = bplFlag;
    }

    public Boolean getToiletAvailableFlag() {
        return toiletAvailableFlag;
    }

    public void setToiletAvailableFlag(Boolean toiletAvailableFlag) {
        this.toiletAvailableFlag = toiletAvailableFlag;
    }

    public Boolean getVulnerableFlag() {
        return vulnerableFlag;
    }

    public void setVulnerableFlag(Boolean vulnerableFlag) {
        this.vulnerableFlag = vulnerableFlag;
    }

    public Boolean getSeasonalMigrantFlag() {
        return seasonalMigrantFlag;
    }

    public void setSeasonalMigrantFlag(Boolean seasonalMigrantFlag) {
        this.seasonalMigrantFlag = seasonalMigrantFlag;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
