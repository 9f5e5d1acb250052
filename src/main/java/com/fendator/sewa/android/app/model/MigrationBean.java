/*
 * Maps one reported migration to an ORMLite row: the member, the family, the from and to
 * locations, who reported it and when, and the member's full details. Those details exist in two
 * forms. memberDataBean is ignored by ORMLite, while memberDetails is the stored string. The class
 * never converts one into the other, so a caller must set both before saving. After loading a row,
 * memberDataBean stays null until it is built from memberDetails.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import java.util.Date;

/**
 * A member reported as migrated out of (type "OUT") or into (type "IN") the user's area, kept until
 * it is sent to the server.
 */
@DatabaseTable
public class MigrationBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private Long memberId;

    @DatabaseField
    private String familyId;

    @DatabaseField
    private Long locationMigratedFrom;

    @DatabaseField
    private Long locationMigratedTo;

    /**
     * This is a primitive, so it is false unless set. The two location fields are boxed Longs and
     * may be null either way.
     */
    @DatabaseField
    private boolean migratedLocationNotKnown;

    @DatabaseField
    private String type;

    @DatabaseField
    private Long reportedBy;

    /**
     * Unlike the Long epoch times in MergedFamiliesBean, this is a java.util.Date, which ORMLite
     * stores with its own date type.
     */
    @DatabaseField
    private Date reportedOn;

    @DatabaseField
    private String state;

    /**
     * Not stored: memberDetails keeps the same member as JSON.
     */
    private MemberDataBean memberDataBean;

    /**
     * The member as Gson JSON.
     */
    @DatabaseField
    private String memberDetails;

    /**
     * This is null until ORMLite creates the row and fills in the generated key.
     */
    public Integer getId() {
        return id;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setLocationMigratedFrom(Long locationMigratedFrom) {
        this.locationMigratedFrom = locationMigratedFrom;
    }

    public void setLocationMigratedTo(Long locationMigratedTo) {
        this.locationMigratedTo = locationMigratedTo;
    }

    public void setMigratedLocationNotKnown(boolean migratedLocationNotKnown) {
        this.migratedLocationNotKnown = migratedLocationNotKnown;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReportedBy(Long reportedBy) {
        this.reportedBy = reportedBy;
    }

    public void setReportedOn(Date reportedOn) {
        this.reportedOn = reportedOn;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * This returns only what setMemberDataBean put here. It is null on an object ORMLite has just
     * loaded.
     */
    public MemberDataBean getMemberDataBean() {
        return memberDataBean;
    }

    public void setMemberDataBean(MemberDataBean memberDataBean) {
        this.memberDataBean = memberDataBean;
    }

    public String getMemberDetails() {
        return memberDetails;
    }

    /**
     * This is the only copy of the member that survives a save. Keep it in step with
     * setMemberDataBean.
     */
    public void setMemberDetails(String memberDetails) {
        this.memberDetails = memberDetails;
    }
}
