/*
 * Builds the screens' family view in one of two ways: empty, ready to be filled from server data,
 * or by copying a stored FamilyBean field by field. The copying constructor takes the server id
 * through getActualId, leaves headMemberName null and starts a fresh member list. getMembers hands
 * out that live list, so adding to it changes this bean, while setMembers swaps it for the
 * caller's list.
 */
package com.fendator.sewa.android.app.databean;

import com.fendator.sewa.android.app.model.FamilyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' view of a family, and the shape the server sends families in (with their members).
 * id is the family's id on the server.
 */
public class FamilyDataBean {

    /**
     * Boxed Long filled from getActualId, so it is null whenever that getter returns null.
     */
    private Long id;
    private String familyId;
    private String state;
    private Long assignedTo;
    private String locationId;
    private String areaId;
    private String anganwadiId;
    private String houseNumber;
    private String address1;
    private String address2;
    private String maaVatsalyaNumber;
    private String rsbyCardNumber;
    /**
     * The four flags are boxed Booleans, so each can be null as well as true or false; unboxing a
     * null one into a boolean throws.
     */
    private Boolean bplFlag;
    private Boolean toiletAvailableFlag;
    private Boolean vulnerableFlag;
    private Boolean seasonalMigrantFlag;
    private String caste;
    private String religion;
    private String comment;
    /**
     * Not stored with the family. The screens fill it from the head member.
     */
    private String headMemberName;
    private List<MemberDataBean> members;

    /**
     * Leaves every field null, members included, so a caller has to set members before adding to
     * it.
     */
    public FamilyDataBean() {
    }

    /**
     * Starts with an empty member list, which the screens fill or add to.
     */
    public FamilyDataBean(FamilyBean familyBean) {
        // Copies the stored fields one to one; headMemberName is not among them and stays null
        // until setHeadMemberName is called.
        id = familyBean.getActualId();
        familyId = familyBean.getFamilyId();
        state = familyBean.getState();
        assignedTo = familyBean.getAssignedTo();
        locationId = familyBean.getLocationId();
        areaId = familyBean.getAreaId();
        anganwadiId = familyBean.getAnganwadiId();
        houseNumber = familyBean.getHouseNumber();
        address1 = familyBean.getAddress1();
        address2 = familyBean.getAddress2();
        maaVatsalyaNumber = familyBean.getMaaVatsalyaNumber();
        rsbyCardNumber = familyBean.getRsbyCardNumber();
        bplFlag = familyBean.getBplFlag();
        toiletAvailableFlag = familyBean.getToiletAvailableFlag();
        vulnerableFlag = familyBean.getVulnerableFlag();
        seasonalMigrantFlag = familyBean.getSeasonalMigrantFlag();
        caste = familyBean.getCaste();
        religion = familyBean.getReligion();
        comment = familyBean.getComment();
        // Each constructor call makes a new empty list, so two views built from the same
        // FamilyBean never share a member list.
        members = new ArrayList<>();
    }

    public Long getId() {
        return id;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getState() {
        return state;
    }

    public Long getAssignedTo() {
        return assignedTo;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getAreaId() {
        return areaId;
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

    public String getHeadMemberName() {
        return headMemberName;
    }

    public void setHeadMemberName(String headMemberName) {
        this.headMemberName = headMemberName;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show up in this bean.
     */
    public List<MemberDataBean> getMembers() {
        return members;
    }

    /**
     * Keeps the reference that was passed in, so later changes to that list are seen here too.
     */
    public void setMembers(List<MemberDataBean> members) {
        this.members = members;
    }
}
