/*
 * Carries two HashMaps between callers: one maps String keys to lists of Strings, the other maps
 * Long keys to Strings. Each setter keeps the map it is given without copying it, so later changes
 * made through the caller's reference show here too.
 */
package com.fendator.sewa.android.app.databean;

import java.util.HashMap;
import java.util.List;

public class PendingInfoBean {

    private HashMap<String, List<String>> pendingServiceNameNClientListInfo;
    /**
     * Keyed by Long; neither the keys nor null values are checked anywhere in this class.
     */
    private HashMap<Long,String> userIDNNameInfoMap;

    /**
     * @return the pendingServiceNameNClientListInfo
     */
    public HashMap<String, List<String>> getPendingServiceNameNClientListInfo() {
        return pendingServiceNameNClientListInfo;
    }

    /**
     * @param pendingServiceNameNClientListInfo the
     * pendingServiceNameNClientListInfo to set
     */
    public void setPendingServiceNameNClientListInfo(HashMap<String, List<String>> pendingServiceNameNClientListInfo) {
        this.pendingServiceNameNClientListInfo = pendingServiceNameNClientListInfo;
    }

    /**
     * @return the userIDNNameInfoMap
     */
    public HashMap<Long, String> getUserIDNNameInfoMap() {
        return userIDNNameInfoMap;
    }

    /**
     * @param usernameInfo the userIDNNameInfoMap to set
     */
    public void setUserIDNNameInfoMap(HashMap<Long, String> usernameInfo) {
        this.userIDNNameInfoMap = usernameInfo;
    }
}
