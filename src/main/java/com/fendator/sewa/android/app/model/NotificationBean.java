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
public class NotificationBean {
    private Object ashaId;
    @DatabaseField
    private String ashaName;
    @DatabaseField
    private Long beneficiaryId;
    @DatabaseField
    private String beneficiaryName;
    @DatabaseField
    private String customField;
    @DatabaseField
    private Date dateOfNotification;
    @DatabaseField
    private String diagnosisDate;
    @DatabaseField
    private String expectedDueDateString;
    @DatabaseField
    private Date expiryDate;
    private Object familyId;
    @DatabaseField
    private Long locationId;
    @DatabaseField
    private Long memberId;
    private Object migrationId;
    @DatabaseField
    private int noOfNotificationType;
    @DatabaseField
    private String notificationCode;
    @DatabaseField
    private Long notificationId;
    @DatabaseField
    private String notificationOf;
    private com.google.gson.stream.JsonReader otherDetails;
    @DatabaseField
    private Long overDueDate;
    private Object overdueFlag;
    @DatabaseField
    private String positiveFindings;
    @DatabaseField(generatedId = true)
    private Object id;
    public Object getAshaId() {
        return ashaId;
    }
    public void setAshaId(Object ashaId) {
        this.ashaId = ashaId;
    }
    public String getAshaName() {
        return ashaName;
    }
    public void setAshaName(String ashaName) {
        this.ashaName = ashaName;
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
    public String getCustomField() {
        return customField;
    }
    public void setCustomField(String customField) {
        this.customField = customField;
    }
    public Date getDateOfNotification() {
        return dateOfNotification;
    }
    public void setDateOfNotification(Date dateOfNotification) {
        this.dateOfNotification = dateOfNotification;
    }
    public String getDiagnosisDate() {
        return diagnosisDate;
    }
    public void setDiagnosisDate(String diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }
    public String getExpectedDueDateString() {
        return expectedDueDateString;
    }
    public void setExpectedDueDateString(String expectedDueDateString) {
        this.expectedDueDateString = expectedDueDateString;
    }
    public Date getExpiryDate() {
        return expiryDate;
    }
    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }
    public Object getFamilyId() {
        return familyId;
    }
    public void setFamilyId(Object familyId) {
        this.familyId = familyId;
    }
    public Long getLocationId() {
        return locationId;
    }
    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }
    public Long getMemberId() {
        return memberId;
    }
    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
    public Object getMigrationId() {
        return migrationId;
    }
    public void setMigrationId(Object migrationId) {
        this.migrationId = migrationId;
    }
    public int getNoOfNotificationType() {
        return noOfNotificationType;
    }
    public void setNoOfNotificationType(int noOfNotificationType) {
        this.noOfNotificationType = noOfNotificationType;
    }
    public String getNotificationCode() {
        return notificationCode;
    }
    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }
    public Long getNotificationId() {
        return notificationId;
    }
    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }
    public String getNotificationOf() {
        return notificationOf;
    }
    public void setNotificationOf(String notificationOf) {
        this.notificationOf = notificationOf;
    }
    public com.google.gson.stream.JsonReader getOtherDetails() {
        return otherDetails;
    }
    public void setOtherDetails(com.google.gson.stream.JsonReader otherDetails) {
        this.otherDetails = otherDetails;
    }
    public Long getOverDueDate() {
        return overDueDate;
    }
    public void setOverDueDate(Long overDueDate) {
        this.overDueDate = overDueDate;
    }
    public Object getOverdueFlag() {
        return overdueFlag;
    }
    public void setOverdueFlag(Object overdueFlag) {
        this.overdueFlag = overdueFlag;
    }
    public String getPositiveFindings() {
        return positiveFindings;
    }
    public void setPositiveFindings(String positiveFindings) {
        this.positiveFindings = positiveFindings;
    }
    public Object getId() {
        return id;
    }
    public void setId(Object id) {
        this.id = id;
    }
}
