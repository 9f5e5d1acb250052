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

public class UserInfoDataBean {
    private String[] currentAssignedVillagesName;
    private String[] currentVillageCode;
    private Long id;
    private Object languageCode;
    private Map<Integer, String> phcNames;
    private String phNoOfPM;
    private Object serverDate;
    private Map<Integer, String> subcenterNames;
    private String username;
    private String userRole;
    private Object userToken;
    private Map<Integer, String> villageNames;
    private Object nagarPalikaUser;
    public String[] getCurrentAssignedVillagesName() {
        return currentAssignedVillagesName;
    }
    public void setCurrentAssignedVillagesName(String[] currentAssignedVillagesName) {
        this.currentAssignedVillagesName = currentAssignedVillagesName;
    }
    public String[] getCurrentVillageCode() {
        return currentVillageCode;
    }
    public void setCurrentVillageCode(String[] currentVillageCode) {
        this.currentVillageCode = currentVillageCode;
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Object getLanguageCode() {
        return languageCode;
    }
    public void setLanguageCode(Object languageCode) {
        this.languageCode = languageCode;
    }
    public Map<Integer, String> getPhcNames() {
        return phcNames;
    }
    public void setPhcNames(Map<Integer, String> phcNames) {
        this.phcNames = phcNames;
    }
    public String getPhNoOfPM() {
        return phNoOfPM;
    }
    public void setPhNoOfPM(String phNoOfPM) {
        this.phNoOfPM = phNoOfPM;
    }
    public Object getServerDate() {
        return serverDate;
    }
    public void setServerDate(Object serverDate) {
        this.serverDate = serverDate;
    }
    public Map<Integer, String> getSubcenterNames() {
        return subcenterNames;
    }
    public void setSubcenterNames(Map<Integer, String> subcenterNames) {
        this.subcenterNames = subcenterNames;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getUserRole() {
        return userRole;
    }
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
    public Object getUserToken() {
        return userToken;
    }
    public void setUserToken(Object userToken) {
        this.userToken = userToken;
    }
    public Map<Integer, String> getVillageNames() {
        return villageNames;
    }
    public void setVillageNames(Map<Integer, String> villageNames) {
        this.villageNames = villageNames;
    }
    public Object isNagarPalikaUser() {
        return nagarPalikaUser;
    }
    public void setNagarPalikaUser(Object nagarPalikaUser) {
        this.nagarPalikaUser = nagarPalikaUser;
    }
}
