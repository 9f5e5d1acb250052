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

public class MigratedBeneficiaryDataBean {
    private String address;
    private int age;
    private Long beneficiaryId;
    private String beneficiaryName;
    private Object beneficiaryType;
    private String block;
    private String migratedFrom;
    private String migratedTo;
    private Object migrationId;
    private String phoneNo;
    private String reportedDate;
    private String village;
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public int getAge() {
        return age;
    }
    public void setAge(int age) {
        this.age = age;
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
    public Object getBeneficiaryType() {
        return beneficiaryType;
    }
    public void setBeneficiaryType(Object beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }
    public String getBlock() {
        return block;
    }
    public void setBlock(String block) {
        this.block = block;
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
    public Object getMigrationId() {
        return migrationId;
    }
    public void setMigrationId(Object migrationId) {
        this.migrationId = migrationId;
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
    public String getVillage() {
        return village;
    }
    public void setVillage(String village) {
        this.village = village;
    }
}
