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

    public Long getActualId() {
        return actualId;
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

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getMaaVatsalyaNumber() {
        return maaVatsalyaNumber;
    }

    public String getRsbyCardNumber() {
        return rsbyCardNumber;
    }

    public Boolean getBplFlag() {
        return bplFlag;
    }

    public Boolean getToiletAvailableFlag() {
        return toiletAvailableFlag;
    }

    public Boolean getVulnerableFlag() {
        return vulnerableFlag;
    }

    public Boolean getSeasonalMigrantFlag() {
        return seasonalMigrantFlag;
    }

    public String getCaste() {
        return caste;
    }

    public String getReligion() {
        return religion;
    }

    public String getComment() {
        return comment;
    }
}
