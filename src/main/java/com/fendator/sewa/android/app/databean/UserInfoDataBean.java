/*
 * A read-only holder for the server's login reply. With no setters, its fields are filled only by
 * deserialization, and callers read the user's identity, token, language and assigned locations
 * from it.
 */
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
    /**
     * Boxed, so isNagarPalikaUser returns null when the reply leaves the value out, and unboxing
     * that result straight into a condition throws NullPointerException.
     */
    private Boolean nagarPalikaUser;
    private String[] currentVillageCode;
    private String[] currentAssignedVillagesName;
    private Map<Integer, String> phcNames;
    private Map<Integer, String> subcenterNames;
    private Map<Integer, String> villageNames;

    public Long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getPhNoOfPM() {
        return phNoOfPM;
    }

    public Long getServerDate() {
        return serverDate;
    }

    public Boolean isNagarPalikaUser() {
        return nagarPalikaUser;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller writing into it changes this bean
     * too.
     */
    public String[] getCurrentVillageCode() {
        return currentVillageCode;
    }

    public String[] getCurrentAssignedVillagesName() {
        return currentAssignedVillagesName;
    }

    public Map<Integer, String> getPhcNames() {
        return phcNames;
    }

    public Map<Integer, String> getSubcenterNames() {
        return subcenterNames;
    }

    public Map<Integer, String> getVillageNames() {
        return villageNames;
    }
}
