/*
 * Holds the mutable base URLs for two web services, a sewa REST service and a techo mobile API,
 * along with the fixed operation-name strings grouped in SewaService. Live and training URLs are
 * kept in separate fields, and setLiveContextUrl or setTrainignContextUrl copies one pair into
 * CONTEXT_URL and CONTEXT_URL_TECHO and swaps GlobalTypes.HOME_TITLE. Each switch first saves the
 * current pair and title, so setLastContextUrlStore can undo one switch. Every change to a context
 * URL is followed by setAfterContextConfig, which rebuilds the two REST bases.
 * setServerFromSystemProperty can repoint all context URLs at another host.
 */
package com.fendator.sewa.android.app.util;

/**
 * Class for the constant directly relating to web service.
 */
public class WSConstants {

    static {
        // Runs once, when the class is first initialized, so the message marks the first use of
        // any member rather than app start.
        System.out.println("WsConstant  is loading ...........");
    }

    /**
     * These four source values are not final so that setServerFromSystemProperty can rewrite them.
     * The switch methods then copy the rewritten values, so an override survives later switches.
     */
    public static String CONTEXT_URL_LIVE = "http://203.0.113.10:8080/sewa/";
    public static String CONTEXT_URL_TRAINING = "http://203.0.113.10:8080/sewa/";
    /**
     * The techo live and training values end in /sewa/, while the initial CONTEXT_URL_TECHO ends
     * in /techo/, so any switch also changes the techo path.
     */
    public static String CONTEXT_URL_TECHO_LIVE = "http://203.0.113.10:8181/sewa/";
    public static String CONTEXT_URL_TECHO_TRAINING = "http://203.0.113.10:8181/sewa/";

    /**
     * Unlike the URLs, these names are final and never change with the server or with a
     * live/training switch.
     */
    public static class SewaService {

        public static final String GET_DATA_POOL = "retrieveDataPool";
        public static final String GET_DATA_POOL_ERT = "retrieveDataPoolForERT";
        public static final String RECORD_ENTRY_MOBILE_TO_DB_SERVER = "recordEntryFromMobileToDBServerNew";
        public static final String UPLOAD_UNCAUGHT_EXCEPTION_DETAIL = "uploadUncaughtExceptionDetail";
        public static final String UPLOAD_DATA_USAGE_TO_SERVER_BY_APP = "uploadDataUsageDetailByApp";
        public static final String UPLOAD_DATA_USAGE_TO_SERVER_BY_DAY = "uploadDataUsageToServerByDay";
        public static final String UPLOAD_USER_LOCATION_DETAIL = "uploadUserLocationDetail";
        public static final String GET_ANDROID_VERSION = "retrieveAndroidVersion";
        public static final String GET_USER_FORM_ACCESS_DETAIL = "getUserFormAccessDetail";
        public static final String IS_USER_IN_PRODUCTION = "isUserInProduction";
        public static final String GET_DATA_POOL_SETU = "retrieveDataPoolForSETU";
        public static final String GET_INCENTIVE_PAYMENT_DATA = "retrieveIncentivePaymentData";
        public static final String VALIDATE_USER = "validateUser";
        public static final String GET_INCENTIVE_DETAILS_FOR_ASHA = "retriveIncentiveDetailsForAsha";
        public static final String GET_ANNOUNCEMENT = "readAnnouncement";
        public static final String GET_LIST_VALUE_DATA = "readListValueData";
        public static final String GET_FILE_DATA_FOR_ANNOUNCEMENT = "getFileDataForAnnouncement";
        public static final String GET_LOCATION_BEANS_ASSIGNED_TO_USER = "retrieveLocationBeansAssignedToUser";
        public static final String GET_ALL_SURVEY_LOCATION = "getAllSurveyLocation";
        public static final String GET_ALL_END_LINE_SURVEY_LOCATION = "getAllEndlineSurveyLocation";
        public static final String POST_USER_READY_TO_MOVE_PRODUCTION = "postUserReadyToMoveProduction";
        public static final String POST_SYNC_MIGRATION_DETAILS = "postSyncMigrationDetails";
        public static final String GET_UPDATED_FAMILY_DATA = "getUpdatedFamilyData";
        public static final String POST_ASSIGN_FAMILY_TO_USER = "postAssignFamilyToUser";
        public static final String POST_MERGED_FAMILIES_INFORMATION = "postMergedFamiliesInformation";
        public static final String POST_AADHAR_UPDATION_DETAILS = "postAadharUpdateDetails";
        public static final String GET_AREA_ASHA_MAPPING = "retrieveAreaAshaMapping";
        public static final String GET_ASSIGNED_BENEFICIARIES = "retrieveAssignedBeneficiaries";
        public static final String GET_PENDING_SERVICES = "retrievePendingServices";
        public static final String GET_CATEG_BENF_UNDER_AREA_OF_INTER_OF_ASHA = "retrieveCategorizedBeneficiarysUnderAreaOfInterventionOfAsha";
        public static final String GET_ASSIGNED_FAMILIES_FHS = "retrieveAssignedFamiliesForFHS";
        public static final String GET_ORPHANED_REVERIFICATION_FAMILIES_FHS = "retrieveOrphanedReverificationFamiliesForFHS";
        public static final String GET_FAMILY_TO_BE_ASSIGNED_BY_SEARCH_STRING = "getFamilyToBeAssignedBySearchString";
        public static final String GET_NOTIFICATION_BY_ASHA = "retrieveNotificationByAshaUserName";
        public static final String GET_FIELD_VALUES_ON_DATE = "getFieldValuesAfterDate";
        public static final String GET_LABEL_BY_LANG_ON_DATE = "getLabelsByLanguageChangedAfterDate";
        public static final String GET_NOTIFICATIONS_BY_FHW_USER = "retrieveAllNotificationByFHWUser";
        public static final String GET_CLIENT_DETAIL_FOR_FHW = "retrieveClientDetailForFHW";
        public static final String GET_MCH_LIST = "retrieveMCHList";
        public static final String GET_NOTIFICATION_BY_SETU = "retrieveNotificationBySetuUserName";
        public static final String GET_SETU_LABEL_BY_LANG_ON_DATE = "getLabelsByLanguageChangedAfterDateForSetu";
        public static final String GET_SHEET_VERSION_BY_ROLE = "retrieveSheetVersionByRole";
        public static final String GET_FONT_SIZE = "retrieveFontSize";
        public static final String GET_FHW_SERVICE_DETAIL_BEAN = "retrieveFhwServiceDetailBean";
        public static final String GET_DUE_SERVICES_FOR_FHW = "retrieveDueServicesForFHW";
        public static final String GET_ALL_XMLS_DATA_IN_MOBILE = "getAllXlsDataInMobile";
        public static final String GET_ASHA_MONTHLY_REVIEW_INFO_FHW = "retrieveAshaMonthlyReviewInfoFHW";
        public static final String GET_PERFORMANCE_INFO_FHW = "retrievePerformanceInfoFHW";
        public static final String GET_TECHO_NOTIFICATIONS = "getNotifications";
        public static final String GET_INVENTORIES = "retriveInventories";
        public static final String VALIDATE_UNIQUE_CODE = "validateUniqueCode";

        public static final String GET_DETAILS = "getDetails";
        public static final String GET_RCH_VILLAGE_PROFILES = "retrieveRchVillageProfiles";
    }

    /**
     * These are saved by storeLastContextUrl and stay null until the first switch. Restoring
     * before any switch sets CONTEXT_URL to null, and string concatenation then builds
     * "nullservices/rest/sewaservice/".
     */
    private static String lasturl;
    private static String lastUrlTecho;
    private static String lasthomeTitle;

    /**
     * These are the active bases read by the REST URLs. They must be declared above them, because
     * static field initializers run in textual order and would otherwise concatenate null.
     */
    public static String CONTEXT_URL = "http://203.0.113.10:8080/sewa/";
    public static String CONTEXT_URL_TECHO = "http://203.0.113.10:8181/techo/";

    public static String REST_SEWA_SERVICE_URL = CONTEXT_URL + "services/rest/sewaservice/";

    public static String REST_TECHO_SERVICE_URL = CONTEXT_URL_TECHO + "api/mobile/";

    /**
     * With the system property sewa.server set (e.g. "http://127.0.0.1:8080"), every context URL
     * keeps its path but takes that scheme, host and port, and the REST bases follow. Unset, nothing
     * changes.
     */
    public static void setServerFromSystemProperty() {
        String server = System.getProperty("sewa.server");
        if (server == null) {
            return;
        }
        // All six context URLs are rewritten before the REST bases are rebuilt, because those
        // bases are derived from CONTEXT_URL and CONTEXT_URL_TECHO.
        CONTEXT_URL_LIVE = onServer(server, CONTEXT_URL_LIVE);
        CONTEXT_URL_TRAINING = onServer(server, CONTEXT_URL_TRAINING);
        CONTEXT_URL_TECHO_LIVE = onServer(server, CONTEXT_URL_TECHO_LIVE);
        CONTEXT_URL_TECHO_TRAINING = onServer(server, CONTEXT_URL_TECHO_TRAINING);
        CONTEXT_URL = onServer(server, CONTEXT_URL);
        CONTEXT_URL_TECHO = onServer(server, CONTEXT_URL_TECHO);
        setAfterContextConfig();
    }

    private static String onServer(String server, String contextUrl) {
        // "http://203.0.113.10:8181/techo/" keeps "/techo/"
        return server.replaceAll("/+$", "") + contextUrl.substring(contextUrl.indexOf('/', contextUrl.indexOf("//") + 2));
    }

    /**
     * This must run after every change to CONTEXT_URL or CONTEXT_URL_TECHO, since the REST strings
     * are plain copies and do not update themselves.
     */
    public static void setAfterContextConfig() {
        REST_SEWA_SERVICE_URL = CONTEXT_URL + "services/rest/sewaservice/";
        REST_TECHO_SERVICE_URL = CONTEXT_URL_TECHO + "api/mobile/";
    }

    /**
     * The current state is saved first, so a restore returns to what was active before this call.
     * Two switches in a row overwrite the saved state, so only one step can be undone.
     */
    public static void setLiveContextUrl() {
        storeLastContextUrl();
        CONTEXT_URL = CONTEXT_URL_LIVE;
        CONTEXT_URL_TECHO = CONTEXT_URL_TECHO_LIVE;
        GlobalTypes.HOME_TITLE = GlobalTypes.HOME_TITLE_LIVE;
        setAfterContextConfig();
        System.out.println("********** Setting Live URL Sewa :"+CONTEXT_URL);
        System.out.println("********** Setting Live URL TeCHO :"+CONTEXT_URL_TECHO);
    }

    /**
     * This works like setLiveContextUrl but uses the training pair and training title. It also
     * saves the prior state first, allowing a one-level restore.
     */
    public static void setTrainignContextUrl() {
        System.out.println("***************** setTrainignContextUrl");
        storeLastContextUrl();
        CONTEXT_URL = CONTEXT_URL_TRAINING;
        CONTEXT_URL_TECHO = CONTEXT_URL_TECHO_TRAINING;
        GlobalTypes.HOME_TITLE = GlobalTypes.HOME_TITLE_TRAINING;
        setAfterContextConfig();
        System.out.println("********** Setting Training URL Sewa :"+CONTEXT_URL);
        System.out.println("********** Setting Training URL TeCHO :"+CONTEXT_URL_TECHO);
    }

    /**
     * The REST bases are rebuilt here from the still-current URLs, and the calling switch rebuilds
     * them again after assigning the new pair.
     */
    private static void storeLastContextUrl() {
        lasturl = CONTEXT_URL;
        lastUrlTecho = CONTEXT_URL_TECHO;
        lasthomeTitle = GlobalTypes.HOME_TITLE;
        setAfterContextConfig();
    }

    /**
     * This reinstates the pair and title saved by the last switch and leaves the saved values in
     * place, so calling it repeatedly gives the same result.
     */
    public static void setLastContextUrlStore(){
        CONTEXT_URL = lasturl ;
        CONTEXT_URL_TECHO = lastUrlTecho;
        GlobalTypes.HOME_TITLE = lasthomeTitle;
        setAfterContextConfig();
    }
}
