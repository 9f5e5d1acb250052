package com.fendator.sewa.android.app.databean;

import java.util.*;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import android.graphics.*;
import android.os.*;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fendator.sewa.android.app.activity.*;
import com.fendator.sewa.android.app.component.*;
import com.fendator.sewa.android.app.component.listeners.*;
import com.fendator.sewa.android.app.core.*;
import com.fendator.sewa.android.app.core.impl.*;
import com.fendator.sewa.android.app.databean.*;
import com.fendator.sewa.android.app.datastructure.*;
import com.fendator.sewa.android.app.db.*;
import com.fendator.sewa.android.app.db.dao.*;
import com.fendator.sewa.android.app.model.*;
import com.fendator.sewa.android.app.util.*;
import com.fendator.sewa.android.app.staticform.*;
import com.fendator.sewa.android.app.transformer.*;
import com.fendator.sewa.android.app.restclient.*;
import com.fendator.sewa.android.app.restclient.impl.*;
import com.fendator.sewa.android.app.morbidities.beans.*;
import com.fendator.sewa.android.app.morbidities.constants.*;
import com.fendator.sewa.android.app.comparator.*;
import com.fendator.sewa.android.app.thread.*;

public class FamilyDataBean {
    private String address1;
    private String address2;
    private String anganwadiId;
    private String areaId;
    private Boolean bplFlag;
    private String caste;
    private Character comment;
    private String familyId;
    private String headMemberName;
    private String houseNumber;
    private Object id;
    private String locationId;
    private String maaVatsalyaNumber;
    private List<MemberDataBean> members;
    private String religion;
    private String rsbyCardNumber;
    private Boolean seasonalMigrantFlag;
    private Object state;
    private Boolean toiletAvailableFlag;
    private Boolean vulnerableFlag;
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
    public String getAnganwadiId() {
        return anganwadiId;
    }
    public void setAnganwadiId(String anganwadiId) {
        this.anganwadiId = anganwadiId;
    }
    public String getAreaId() {
        return areaId;
    }
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
    public Boolean getBplFlag() {
        return bplFlag;
    }
    public void setBplFlag(Boolean bplFlag) {
        this.bplFlag = bplFlag;
    }
    public String getCaste() {
        return caste;
    }
    public void setCaste(String caste) {
        this.caste = caste;
    }
    public Character getComment() {
        return comment;
    }
    public void setComment(Character comment) {
        this.comment = comment;
    }
    public String getFamilyId() {
        return familyId;
    }
    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
    public String getHeadMemberName() {
        return headMemberName;
    }
    public void setHeadMemberName(String headMemberName) {
        this.headMemberName = headMemberName;
    }
    public String getHouseNumber() {
        return houseNumber;
    }
    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
    public Object getId() {
        return id;
    }
    public void setId(Object id) {
        this.id = id;
    }
    public String getLocationId() {
        return locationId;
    }
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
    public String getMaaVatsalyaNumber() {
        return maaVatsalyaNumber;
    }
    public void setMaaVatsalyaNumber(String maaVatsalyaNumber) {
        this.maaVatsalyaNumber = maaVatsalyaNumber;
    }
    public List<MemberDataBean> getMembers() {
        return members;
    }
    public void setMembers(List<MemberDataBean> members) {
        this.members = members;
    }
    public String getReligion() {
        return religion;
    }
    public void setReligion(String religion) {
        this.religion = religion;
    }
    public String getRsbyCardNumber() {
        return rsbyCardNumber;
    }
    public void setRsbyCardNumber(String rsbyCardNumber) {
        this.rsbyCardNumber = rsbyCardNumber;
    }
    public Boolean getSeasonalMigrantFlag() {
        return seasonalMigrantFlag;
    }
    public void setSeasonalMigrantFlag(Boolean seasonalMigrantFlag) {
        this.seasonalMigrantFlag = seasonalMigrantFlag;
    }
    public Object getState() {
        return state;
    }
    public void setState(Object state) {
        this.state = state;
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
}
