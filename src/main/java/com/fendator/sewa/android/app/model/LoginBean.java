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
public class LoginBean {
    @DatabaseField
    private String phoneNoOfPM;
    @DatabaseField
    private Long userID;
    @DatabaseField
    private String username;
    @DatabaseField
    private String userRole;
    @DatabaseField
    private boolean firstLogin;
    @DatabaseField
    private String firstName;
    @DatabaseField
    private boolean hidden;
    private Object languageCode;
    @DatabaseField
    private long lastUpdateOfAnnouncements;
    @DatabaseField
    private long lastUpdateOfInventory;
    @DatabaseField
    private long lastUpdateOfLabels;
    @DatabaseField
    private long lastUpdateOfListValues;
    @DatabaseField
    private boolean loggedIn;
    private Object nagarpalikaUser;
    @DatabaseField
    private String password;
    private Object serverDate;
    @DatabaseField
    private int updateCounter;
    @DatabaseField
    private String userRoleCode;
    private Object userToken;
    @DatabaseField
    private String villageCode;
    @DatabaseField
    private String villageName;
    @DatabaseField(generatedId = true)
    private Integer id;
    public String getPhoneNoOfPM() {
        return phoneNoOfPM;
    }
    public void setPhoneNoOfPM(String phoneNoOfPM) {
        this.phoneNoOfPM = phoneNoOfPM;
    }
    public Long getUserID() {
        return userID;
    }
    public void setUserID(Long userID) {
        this.userID = userID;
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
    public boolean getFirstLogin() {
        return firstLogin;
    }
    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }
    public String getFirstName() {
        return firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public boolean getHidden() {
        return hidden;
    }
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    public Object getLanguageCode() {
        return languageCode;
    }
    public void setLanguageCode(Object languageCode) {
        this.languageCode = languageCode;
    }
    public long getLastUpdateOfAnnouncements() {
        return lastUpdateOfAnnouncements;
    }
    public void setLastUpdateOfAnnouncements(long lastUpdateOfAnnouncements) {
        this.lastUpdateOfAnnouncements = lastUpdateOfAnnouncements;
    }
    public long getLastUpdateOfInventory() {
        return lastUpdateOfInventory;
    }
    public void setLastUpdateOfInventory(long lastUpdateOfInventory) {
        this.lastUpdateOfInventory = lastUpdateOfInventory;
    }
    public long getLastUpdateOfLabels() {
        return lastUpdateOfLabels;
    }
    public void setLastUpdateOfLabels(long lastUpdateOfLabels) {
        this.lastUpdateOfLabels = lastUpdateOfLabels;
    }
    public long getLastUpdateOfListValues() {
        return lastUpdateOfListValues;
    }
    public void setLastUpdateOfListValues(long lastUpdateOfListValues) {
        this.lastUpdateOfListValues = lastUpdateOfListValues;
    }
    public boolean getLoggedIn() {
        return loggedIn;
    }
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
    public Object getNagarpalikaUser() {
        return nagarpalikaUser;
    }
    public void setNagarpalikaUser(Object nagarpalikaUser) {
        this.nagarpalikaUser = nagarpalikaUser;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public Object getServerDate() {
        return serverDate;
    }
    public void setServerDate(Object serverDate) {
        this.serverDate = serverDate;
    }
    public int getUpdateCounter() {
        return updateCounter;
    }
    public void setUpdateCounter(int updateCounter) {
        this.updateCounter = updateCounter;
    }
    public String getUserRoleCode() {
        return userRoleCode;
    }
    public void setUserRoleCode(String userRoleCode) {
        this.userRoleCode = userRoleCode;
    }
    public Object getUserToken() {
        return userToken;
    }
    public void setUserToken(Object userToken) {
        this.userToken = userToken;
    }
    public String getVillageCode() {
        return villageCode;
    }
    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }
    public String getVillageName() {
        return villageName;
    }
    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
}
