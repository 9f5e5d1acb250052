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

public class FHWPerformanceDataBean {
    private Integer cumDeliveryNo;
    private Integer cumExpectedDeliveryNo;
    private Integer cumExpectedLiveBirthNo;
    private Integer cumExpectedPregnancyRegistrations;
    private Integer cumInfantDeathNo;
    private Integer cumLiveBirthNo;
    private Integer cumMaternalDeathNo;
    private Integer cumPregRegNo;
    private Integer cumStillBirthNo;
    private String deliveryNames;
    private Integer expectedDeliveryNo;
    private Integer expectedLiveBirthNo;
    private Integer expectedPregnancyRegistrations;
    private String infantDeathNames;
    private String liveBirthNames;
    private Float loginRate;
    private String maternalDeathNames;
    private Long monthDate;
    private String pregRegNames;
    private String stillBirthNames;
    private Integer totalCompletedTasks;
    private Integer totalDeliveryNo;
    private Integer totalInfantDeathNo;
    private Integer totalLiveBirthNo;
    private Integer totalMaternalDeathNo;
    private Integer totalPregnancyRegistrations;
    private Integer totalStillBirthNo;
    private Float totalTaskCompletionRate;
    private Integer totalTasks;
    private Long userId;
    public Integer getCumDeliveryNo() {
        return cumDeliveryNo;
    }
    public void setCumDeliveryNo(Integer cumDeliveryNo) {
        this.cumDeliveryNo = cumDeliveryNo;
    }
    public Integer getCumExpectedDeliveryNo() {
        return cumExpectedDeliveryNo;
    }
    public void setCumExpectedDeliveryNo(Integer cumExpectedDeliveryNo) {
        this.cumExpectedDeliveryNo = cumExpectedDeliveryNo;
    }
    public Integer getCumExpectedLiveBirthNo() {
        return cumExpectedLiveBirthNo;
    }
    public void setCumExpectedLiveBirthNo(Integer cumExpectedLiveBirthNo) {
        this.cumExpectedLiveBirthNo = cumExpectedLiveBirthNo;
    }
    public Integer getCumExpectedPregnancyRegistrations() {
        return cumExpectedPregnancyRegistrations;
    }
    public void setCumExpectedPregnancyRegistrations(Integer cumExpectedPregnancyRegistrations) {
        this.cumExpectedPregnancyRegistrations = cumExpectedPregnancyRegistrations;
    }
    public Integer getCumInfantDeathNo() {
        return cumInfantDeathNo;
    }
    public void setCumInfantDeathNo(Integer cumInfantDeathNo) {
        this.cumInfantDeathNo = cumInfantDeathNo;
    }
    public Integer getCumLiveBirthNo() {
        return cumLiveBirthNo;
    }
    public void setCumLiveBirthNo(Integer cumLiveBirthNo) {
        this.cumLiveBirthNo = cumLiveBirthNo;
    }
    public Integer getCumMaternalDeathNo() {
        return cumMaternalDeathNo;
    }
    public void setCumMaternalDeathNo(Integer cumMaternalDeathNo) {
        this.cumMaternalDeathNo = cumMaternalDeathNo;
    }
    public Integer getCumPregRegNo() {
        return cumPregRegNo;
    }
    public void setCumPregRegNo(Integer cumPregRegNo) {
        this.cumPregRegNo = cumPregRegNo;
    }
    public Integer getCumStillBirthNo() {
        return cumStillBirthNo;
    }
    public void setCumStillBirthNo(Integer cumStillBirthNo) {
        this.cumStillBirthNo = cumStillBirthNo;
    }
    public String getDeliveryNames() {
        return deliveryNames;
    }
    public void setDeliveryNames(String deliveryNames) {
        this.deliveryNames = deliveryNames;
    }
    public Integer getExpectedDeliveryNo() {
        return expectedDeliveryNo;
    }
    public void setExpectedDeliveryNo(Integer expectedDeliveryNo) {
        this.expectedDeliveryNo = expectedDeliveryNo;
    }
    public Integer getExpectedLiveBirthNo() {
        return expectedLiveBirthNo;
    }
    public void setExpectedLiveBirthNo(Integer expectedLiveBirthNo) {
        this.expectedLiveBirthNo = expectedLiveBirthNo;
    }
    public Integer getExpectedPregnancyRegistrations() {
        return expectedPregnancyRegistrations;
    }
    public void setExpectedPregnancyRegistrations(Integer expectedPregnancyRegistrations) {
        this.expectedPregnancyRegistrations = expectedPregnancyRegistrations;
    }
    public String getInfantDeathNames() {
        return infantDeathNames;
    }
    public void setInfantDeathNames(String infantDeathNames) {
        this.infantDeathNames = infantDeathNames;
    }
    public String getLiveBirthNames() {
        return liveBirthNames;
    }
    public void setLiveBirthNames(String liveBirthNames) {
        this.liveBirthNames = liveBirthNames;
    }
    public Float getLoginRate() {
        return loginRate;
    }
    public void setLoginRate(Float loginRate) {
        this.loginRate = loginRate;
    }
    public String getMaternalDeathNames() {
        return maternalDeathNames;
    }
    public void setMaternalDeathNames(String maternalDeathNames) {
        this.maternalDeathNames = maternalDeathNames;
    }
    public Long getMonthDate() {
        return monthDate;
    }
    public void setMonthDate(Long monthDate) {
        this.monthDate = monthDate;
    }
    public String getPregRegNames() {
        return pregRegNames;
    }
    public void setPregRegNames(String pregRegNames) {
        this.pregRegNames = pregRegNames;
    }
    public String getStillBirthNames() {
        return stillBirthNames;
    }
    public void setStillBirthNames(String stillBirthNames) {
        this.stillBirthNames = stillBirthNames;
    }
    public Integer getTotalCompletedTasks() {
        return totalCompletedTasks;
    }
    public void setTotalCompletedTasks(Integer totalCompletedTasks) {
        this.totalCompletedTasks = totalCompletedTasks;
    }
    public Integer getTotalDeliveryNo() {
        return totalDeliveryNo;
    }
    public void setTotalDeliveryNo(Integer totalDeliveryNo) {
        this.totalDeliveryNo = totalDeliveryNo;
    }
    public Integer getTotalInfantDeathNo() {
        return totalInfantDeathNo;
    }
    public void setTotalInfantDeathNo(Integer totalInfantDeathNo) {
        this.totalInfantDeathNo = totalInfantDeathNo;
    }
    public Integer getTotalLiveBirthNo() {
        return totalLiveBirthNo;
    }
    public void setTotalLiveBirthNo(Integer totalLiveBirthNo) {
        this.totalLiveBirthNo = totalLiveBirthNo;
    }
    public Integer getTotalMaternalDeathNo() {
        return totalMaternalDeathNo;
    }
    public void setTotalMaternalDeathNo(Integer totalMaternalDeathNo) {
        this.totalMaternalDeathNo = totalMaternalDeathNo;
    }
    public Integer getTotalPregnancyRegistrations() {
        return totalPregnancyRegistrations;
    }
    public void setTotalPregnancyRegistrations(Integer totalPregnancyRegistrations) {
        this.totalPregnancyRegistrations = totalPregnancyRegistrations;
    }
    public Integer getTotalStillBirthNo() {
        return totalStillBirthNo;
    }
    public void setTotalStillBirthNo(Integer totalStillBirthNo) {
        this.totalStillBirthNo = totalStillBirthNo;
    }
    public Float getTotalTaskCompletionRate() {
        return totalTaskCompletionRate;
    }
    public void setTotalTaskCompletionRate(Float totalTaskCompletionRate) {
        this.totalTaskCompletionRate = totalTaskCompletionRate;
    }
    public Integer getTotalTasks() {
        return totalTasks;
    }
    public void setTotalTasks(Integer totalTasks) {
        this.totalTasks = totalTasks;
    }
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
