package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

/**
 * An Aadhar number and mobile number entered for a member, kept until they are sent to the server.
 */
@DatabaseTable
public class AadharUpdationBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * The member's unique health id.
     */
    @DatabaseField
    private String memberId;

    @DatabaseField
    private String familyId;

    @DatabaseField
    private String memberName;

    @DatabaseField
    private String aadharNumber;

    @DatabaseField
    private String mobileNumber;

    /**
     * The name and date of birth read from a scanned Aadhar card; empty when the numbers were typed.
     */
    @DatabaseField
    private String nameBasedOnAadhar;

    @DatabaseField
    private Date dob;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNameBasedOnAadhar(String nameBasedOnAadhar) {
        this.nameBasedOnAadhar = nameBasedOnAadhar;
    }

    public void setDob(Date dob) {
        this.dob = dob;
    }
}
