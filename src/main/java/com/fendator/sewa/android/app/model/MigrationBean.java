package com.fendator.sewa.android.app.model;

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

@DatabaseTable
public class MigrationBean {
    @DatabaseField
    private String familyId;
    @DatabaseField
    private Long locationMigratedFrom;
    @DatabaseField
    private Long locationMigratedTo;
    private MemberDataBean memberDataBean;
    @DatabaseField
    private String memberDetails;
    @DatabaseField
    private Long memberId;
    @DatabaseField
    private boolean migratedLocationNotKnown;
    @DatabaseField
    private Long reportedBy;
    @DatabaseField
    private Date reportedOn;
    @DatabaseField
    private String state;
    @DatabaseField
    private String type;
    @DatabaseField(generatedId = true)
    private Integer id;
    public String getFamilyId() {
        return familyId;
    }
    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
    public Long getLocationMigratedFrom() {
        return locationMigratedFrom;
    }
    public void setLocationMigratedFrom(Long locationMigratedFrom) {
        this.locationMigratedFrom = locationMigratedFrom;
    }
    public Long getLocationMigratedTo() {
        return locationMigratedTo;
    }
    public void setLocationMigratedTo(Long locationMigratedTo) {
        this.locationMigratedTo = locationMigratedTo;
    }
    public MemberDataBean getMemberDataBean() {
        return memberDataBean;
    }
    public void setMemberDataBean(MemberDataBean memberDataBean) {
        this.memberDataBean = memberDataBean;
    }
    public String getMemberDetails() {
        return memberDetails;
    }
    public void setMemberDetails(String memberDetails) {
        this.memberDetails = memberDetails;
    }
    public Long getMemberId() {
        return memberId;
    }
    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
    public boolean getMigratedLocationNotKnown() {
        return migratedLocationNotKnown;
    }
    public void setMigratedLocationNotKnown(boolean migratedLocationNotKnown) {
        this.migratedLocationNotKnown = migratedLocationNotKnown;
    }
    public Long getReportedBy() {
        return reportedBy;
    }
    public void setReportedBy(Long reportedBy) {
        this.reportedBy = reportedBy;
    }
    public Date getReportedOn() {
        return reportedOn;
    }
    public void setReportedOn(Date reportedOn) {
        this.reportedOn = reportedOn;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
}
