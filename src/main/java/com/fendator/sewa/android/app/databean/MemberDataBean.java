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

public class MemberDataBean {
    private String aadharNumber;
    private String accountNumber;
    private String chronicDiseaseIds;
    private String congenitalAnomalyIds;
    private String currentDiseaseIds;
    private Object dob;
    private String educationStatus;
    private String eyeIssueIds;
    private Boolean familyHeadFlag;
    private String familyId;
    private String familyPlanningMethod;
    private String firstName;
    private String gender;
    private String grandfatherName;
    private String id;
    private String ifsc;
    private Boolean isPregnantFlag;
    private String lastName;
    private Object lmpDate;
    private String maritalStatus;
    private String middleName;
    private String mobileNumber;
    private Object normalCycleDays;
    private Object state;
    private String uniqueHealthId;
    private boolean aadharUpdated;
    public String getAadharNumber() {
        return aadharNumber;
    }
    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }
    public String getAccountNumber() {
        return accountNumber;
    }
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
    public String getChronicDiseaseIds() {
        return chronicDiseaseIds;
    }
    public void setChronicDiseaseIds(String chronicDiseaseIds) {
        this.chronicDiseaseIds = chronicDiseaseIds;
    }
    public String getCongenitalAnomalyIds() {
        return congenitalAnomalyIds;
    }
    public void setCongenitalAnomalyIds(String congenitalAnomalyIds) {
        this.congenitalAnomalyIds = congenitalAnomalyIds;
    }
    public String getCurrentDiseaseIds() {
        return currentDiseaseIds;
    }
    public void setCurrentDiseaseIds(String currentDiseaseIds) {
        this.currentDiseaseIds = currentDiseaseIds;
    }
    public Object getDob() {
        return dob;
    }
    public void setDob(Object dob) {
        this.dob = dob;
    }
    public String getEducationStatus() {
        return educationStatus;
    }
    public void setEducationStatus(String educationStatus) {
        this.educationStatus = educationStatus;
    }
    public String getEyeIssueIds() {
        return eyeIssueIds;
    }
    public void setEyeIssueIds(String eyeIssueIds) {
        this.eyeIssueIds = eyeIssueIds;
    }
    public Boolean getFamilyHeadFlag() {
        return familyHeadFlag;
    }
    public void setFamilyHeadFlag(Boolean familyHeadFlag) {
        this.familyHeadFlag = familyHeadFlag;
    }
    public String getFamilyId() {
        return familyId;
    }
    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
    public String getFamilyPlanningMethod() {
        return familyPlanningMethod;
    }
    public void setFamilyPlanningMethod(String familyPlanningMethod) {
        this.familyPlanningMethod = familyPlanningMethod;
    }
    public String getFirstName() {
        return firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getGender() {
        return gender;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }
    public String getGrandfatherName() {
        return grandfatherName;
    }
    public void setGrandfatherName(String grandfatherName) {
        this.grandfatherName = grandfatherName;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getIfsc() {
        return ifsc;
    }
    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
    public Boolean getIsPregnantFlag() {
        return isPregnantFlag;
    }
    public void setIsPregnantFlag(Boolean isPregnantFlag) {
        this.isPregnantFlag = isPregnantFlag;
    }
    public String getLastName() {
        return lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public Object getLmpDate() {
        return lmpDate;
    }
    public void setLmpDate(Object lmpDate) {
        this.lmpDate = lmpDate;
    }
    public String getMaritalStatus() {
        return maritalStatus;
    }
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
    public String getMiddleName() {
        return middleName;
    }
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }
    public String getMobileNumber() {
        return mobileNumber;
    }
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
    public Object getNormalCycleDays() {
        return normalCycleDays;
    }
    public void setNormalCycleDays(Object normalCycleDays) {
        this.normalCycleDays = normalCycleDays;
    }
    public Object getState() {
        return state;
    }
    public void setState(Object state) {
        this.state = state;
    }
    public String getUniqueHealthId() {
        return uniqueHealthId;
    }
    public void setUniqueHealthId(String uniqueHealthId) {
        this.uniqueHealthId = uniqueHealthId;
    }
    public boolean isAadharUpdated() {
        return aadharUpdated;
    }
    public void setAadharUpdated(boolean aadharUpdated) {
        this.aadharUpdated = aadharUpdated;
    }
    public MemberDataBean() {
    }
    public MemberDataBean(MemberBean p0) {
    }
}
