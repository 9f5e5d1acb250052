package com.fendator.sewa.android.app.databean;

import java.util.Map;

/**
 * The server's reply to validateUser. Subcenter and village names are "id-name@#id-name" keyed by
 * the parent id.
 */
public class UserInfoDataBean {

    private Long id;
    private String username;
    private String userRole;
    private String userToken;
    private String languageCode;
    private String phNoOfPM;
    private Long serverDate;
    private Boolean nagarPalikaUser;
    private String[] currentVillageCode;
    private String[] currentAssignedVillagesName;
    private Map<Integer, String> phcNames;
    private Map<Integer, String> subcenterNames;
    private Map<Integer, String> villageNames;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getPhNoOfPM() {
        return phNoOfPM;
    }

    public void setPhNoOfPM(String phNoOfPM) {
        this.phNoOfPM = phNoOfPM;
    }

    public Long getServerDate() {
        return serverDate;
    }

    public void setServerDate(Long serverDate) {
        this.serverDate = serverDate;
    }

    public Boolean isNagarPalikaUser() {
        return nagarPalikaUser;
    }

    public void setNagarPalikaUser(Boolean nagarPalikaUser) {
        this.nagarPalikaUser = nagarPalikaUser;
    }

    public String[] getCurrentVillageCode() {
        return currentVillageCode;
    }

    public void setCurrentVillageCode(String[] currentVillageCode) {
        this.currentVillageCode = currentVillageCode;
    }

    public String[] getCurrentAssignedVillagesName() {
        return currentAssignedVillagesName;
    }

    public void setCurrentAssignedVillagesName(String[] currentAssignedVillagesName) {
        this.currentAssignedVillagesName = currentAssignedVillagesName;
    }

    public Map<Integer, String> getPhcNames() {
        return phcNames;
    }

    public void setPhcNames(Map<Integer, String> phcNames) {
        this.phcNames = phcNames;
    }

    public Map<Integer, String> getSubcenterNames() {
        return subcenterNames;
    }

    public void setSubcenterNames(Map<Integer, String> subcenterNames) {
        this.subcenterNames = subcenterNames;
    }

    public Map<Integer, String> getVillageNames() {
        return villageNames;
    }

    public void setVillageNames(Map<Integer, String> villageNames) {
        this.villageNames = villageNames;
    }
}
