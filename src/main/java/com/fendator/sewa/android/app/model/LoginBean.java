/*
 * Maps the logged-in user's account to one ORMLite row: identity and role, the session token, the
 * chosen language, the assigned village, a few login flags and four sync timestamps. Six fields
 * have setters but no getters: serverDate, nagarpalikaUser, firstName, loggedIn, hidden and
 * updateCounter. This class writes them but never returns them. Because the lastUpdateOf* fields
 * are primitive longs, a new bean starts them all at 0, so the first sync asks for everything.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The user who logged in on this device, as the server's user info and the login screen left it.
 * The lastUpdateOf* times are the dates sent to the server on the next sync (0 means everything).
 */
@DatabaseTable
public class LoginBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String phoneNoOfPM;
    /**
     * This is a boxed Long, so it is null until set. Unboxing it to long before then throws
     * NullPointerException.
     */
    @DatabaseField
    private Long userID;
    @DatabaseField
    private String username;
    @DatabaseField
    private String userRole;
    @DatabaseField
    private String userRoleCode;
    @DatabaseField
    private String password;
    @DatabaseField
    private String userToken;
    @DatabaseField
    private String languageCode;
    /**
     * This is boxed, so it stays null until setServerDate is called, and nothing here reads it
     * back.
     */
    @DatabaseField
    private Long serverDate;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false if it is never set.
     */
    @DatabaseField
    private Boolean nagarpalikaUser;
    @DatabaseField
    private String firstName;
    @DatabaseField
    private String villageCode;
    @DatabaseField
    private String villageName;
    /**
     * This is a primitive, so a new bean reads false until setFirstLogin(true) is called.
     */
    @DatabaseField
    private boolean firstLogin;
    @DatabaseField
    private boolean loggedIn;
    @DatabaseField
    private boolean hidden;
    /**
     * It starts at 0 and changes only through setUpdateCounter; nothing in this class increments
     * it.
     */
    @DatabaseField
    private int updateCounter;
    /**
     * All four are primitive longs, so they are never null. A value of 0 asks the server for the
     * full list.
     */
    @DatabaseField
    private long lastUpdateOfAnnouncements;
    @DatabaseField
    private long lastUpdateOfInventory;
    @DatabaseField
    private long lastUpdateOfLabels;
    @DatabaseField
    private long lastUpdateOfListValues;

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

    public String getUserRoleCode() {
        return userRoleCode;
    }

    public void setUserRoleCode(String userRoleCode) {
        this.userRoleCode = userRoleCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setServerDate(Long serverDate) {
        this.serverDate = serverDate;
    }

    public void setNagarpalikaUser(Boolean nagarpalikaUser) {
        this.nagarpalikaUser = nagarpalikaUser;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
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

    public boolean getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setUpdateCounter(int updateCounter) {
        this.updateCounter = updateCounter;
    }

    public long getLastUpdateOfAnnouncements() {
        return lastUpdateOfAnnouncements;
    }

    /**
     * Move this forward only after the data up to that date has been stored. Setting it earlier
     * makes the next sync skip whatever was not saved.
     */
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
}
