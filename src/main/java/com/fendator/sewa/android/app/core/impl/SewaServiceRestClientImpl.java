/*
 * Builds one request map per server call and posts it through the injected RestRequestImpl,
 * returning the reply parsed to the type each method asks for. Most methods start from one of
 * three builders: userRequest, dateRequest or dataRequest. These read the current credentials from
 * the shared SewaTransformer.loginBean at every call, so that bean must be set before any of them
 * runs. The three login-time checks build their maps by hand and send no userToken. Each map then
 * goes to sewa or techo, which only choose the base URL and hand over to restRequest.post.
 * uploadFile is the exception: it reads the file into memory and sends it through
 * MultipartFileUpload instead.
 */
package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.databean.AshaReviewMonthlyDataBean;
import com.fendator.sewa.android.app.databean.BeneficiaryGeneralInfoDatabean;
import com.fendator.sewa.android.app.databean.ComponentTagBean;
import com.fendator.sewa.android.app.databean.ERTBeneficiaryInfoDatabean;
import com.fendator.sewa.android.app.databean.FHWMobDataBean;
import com.fendator.sewa.android.app.databean.FHWPerformanceDataBean;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.databean.InventoryMobDataBean;
import com.fendator.sewa.android.app.databean.LabelMobDataBean;
import com.fendator.sewa.android.app.databean.MCHMobDataBean;
import com.fendator.sewa.android.app.databean.MobClientPoolDataBean;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.databean.PendingInfoBean;
import com.fendator.sewa.android.app.databean.PreIncentivePaymentMobDatabean;
import com.fendator.sewa.android.app.databean.SetuMobDatabean;
import com.fendator.sewa.android.app.databean.SurveyLocationMobDataBean;
import com.fendator.sewa.android.app.databean.SyncMigrationDetailsDataBean;
import com.fendator.sewa.android.app.databean.UserInfoDataBean;
import com.fendator.sewa.android.app.model.AadharUpdationBean;
import com.fendator.sewa.android.app.model.AnnouncementBean;
import com.fendator.sewa.android.app.model.AreaAshaMappingBean;
import com.fendator.sewa.android.app.model.FhwServiceDetailBean;
import com.fendator.sewa.android.app.model.FormAccessibilityBean;
import com.fendator.sewa.android.app.model.IncentivePaymentAshaBean;
import com.fendator.sewa.android.app.model.InstalledAppsInfoBean;
import com.fendator.sewa.android.app.model.LocationMasterBean;
import com.fendator.sewa.android.app.model.MergedFamiliesBean;
import com.fendator.sewa.android.app.model.MobileUserLocationDetailBean;
import com.fendator.sewa.android.app.model.RchVillageProfileBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.fendator.sewa.android.app.model.UncaughtExceptionBean;
import com.fendator.sewa.android.app.model.UploadFileDataBean;
import com.fendator.sewa.android.app.restclient.impl.RestRequestImpl;
import com.fendator.sewa.android.app.transformer.MultipartFileUpload;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.WSConstants;
import com.google.gson.reflect.TypeToken;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * One method per server call. Every request is a JSON object POSTed to the service's URL (the
 * sewa base for most names, the TeCHO base for the family health survey ones); it carries the
 * logged-in user's username and userToken (SewaTransformer.loginBean) and the call's own
 * parameters, uploads under "data". The reply is the plain JSON of the return type; a
 * notification reply is the user's complete current set. Failures throw the unchecked
 * RestHttpException.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SewaServiceRestClientImpl {

    /**
     * Injected by AndroidAnnotations; every method here except uploadFile reaches the network
     * through this one field, by way of sewa or techo.
     */
    @Bean
    RestRequestImpl restRequest;

    /**
     * The server's user info for these credentials; a wrong password is a 401 RestHttpException.
     */
    public UserInfoDataBean validateUser(String username, String password) {
        // Built by hand instead of through userRequest, so the request holds only these two keys,
        // carries no userToken and does not read SewaTransformer.loginBean.
        Map<String, Object> request = new HashMap<>();
        request.put("username", username);
        request.put("password", password);
        return sewa(WSConstants.SewaService.VALIDATE_USER, request, UserInfoDataBean.class);
    }

    /**
     * True when the one-time code sent to the user matches.
     */
    public Boolean validateUniqueCode(String username, String uniqueCode) {
        // Same hand-built map as validateUser, with the code in place of the password; it neither
        // reads loginBean nor sends a token.
        Map<String, Object> request = new HashMap<>();
        request.put("username", username);
        request.put("uniqueCode", uniqueCode);
        return sewa(WSConstants.SewaService.VALIDATE_UNIQUE_CODE, request, Boolean.class);
    }

    /**
     * True when the user works on the live server, false while in training.
     */
    public Boolean isUserInProduction(String username) {
        // Only the username is sent here, with no token, unlike the userRequest-based calls
        // further down.
        Map<String, Object> request = new HashMap<>();
        request.put("username", username);
        return sewa(WSConstants.SewaService.IS_USER_IN_PRODUCTION, request, Boolean.class);
    }

    /**
     * The current build, e.g. "12" or "12M-demo"; null when the server names none.
     */
    public String retrieveAndroidVersion() {
        // userRequest supplies just username and userToken; the reply is parsed straight to
        // String.
        return sewa(WSConstants.SewaService.GET_ANDROID_VERSION, userRequest(), String.class);
    }

    /**
     * The user's font size, as GlobalTypes.FONT_SIZE_PERCENTAGE holds it (5 is the default).
     */
    public Float retrieveFontSize() {
        // A plain class literal is enough because Float is not generic; the boxed result may be
        // null if the reply has no value.
        return sewa(WSConstants.SewaService.GET_FONT_SIZE, userRequest(), Float.class);
    }

    /**
     * Version of each form (entity) the user's role fills.
     */
    public Map<String, String> retrieveSheetVersionByRole() {
        // The empty anonymous subclass is what lets TypeToken recover Map<String, String> at
        // runtime despite erasure. Passing Map.class instead would lose the String type of the
        // values.
        return sewa(WSConstants.SewaService.GET_SHEET_VERSION_BY_ROLE, userRequest(), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * The questions of each asked form, by entity.
     */
    public Map<String, List<ComponentTagBean>> getAllXlsDataInMobile(List<String> entities) {
        // The caller's list goes into the map by reference and is serialized only when post runs,
        // so changing it before then changes what is sent.
        Map<String, Object> request = userRequest();
        request.put("entities", entities);
        return sewa(WSConstants.SewaService.GET_ALL_XMLS_DATA_IN_MOBILE, request, new TypeToken<Map<String, List<ComponentTagBean>>>() {
        }.getType());
    }

    public List<FormAccessibilityBean> getUserFormAccessDetail() {
        // Goes to the TeCHO base URL through techo, although the service constant comes from the
        // same SewaService group as the sewa calls.
        return techo(WSConstants.SewaService.GET_USER_FORM_ACCESS_DETAIL, userRequest(), new TypeToken<List<FormAccessibilityBean>>() {
        }.getType());
    }

    public Boolean postUserReadyToMoveProduction(List<FormAccessibilityBean> formAccessibilityBeans) {
        // dataRequest puts the whole list under the single key "data", next to username and
        // userToken.
        return techo(WSConstants.SewaService.POST_USER_READY_TO_MOVE_PRODUCTION, dataRequest(formAccessibilityBeans), Boolean.class);
    }

    // Reference data changed after a date (epoch ms, 0 for all).
    public List<LabelMobDataBean> getLabelsByLanguageChangedAfterDate(long lastUpdateDate) {
        // dateRequest also sends the logged-in user's languageCode, so every date-based call
        // carries that language along with the date.
        return sewa(WSConstants.SewaService.GET_LABEL_BY_LANG_ON_DATE, dateRequest(lastUpdateDate), new TypeToken<List<LabelMobDataBean>>() {
        }.getType());
    }

    public List<LabelMobDataBean> getLabelsByLanguageChangedAfterDateForSetu(long lastUpdateDate) {
        // Same request shape as the call above; only the service name differs.
        return sewa(WSConstants.SewaService.GET_SETU_LABEL_BY_LANG_ON_DATE, dateRequest(lastUpdateDate), new TypeToken<List<LabelMobDataBean>>() {
        }.getType());
    }

    public List<FieldValueMobDataBean> getFieldValuesAfterDate(long lastUpdateDate) {
        // Gets the same date-and-language request as the label calls.
        return sewa(WSConstants.SewaService.GET_FIELD_VALUES_ON_DATE, dateRequest(lastUpdateDate), new TypeToken<List<FieldValueMobDataBean>>() {
        }.getType());
    }

    public List<AnnouncementBean> readAnnouncement(long lastUpdateDate) {
        // Announcements use the same dateRequest shape as the reference data.
        return sewa(WSConstants.SewaService.GET_ANNOUNCEMENT, dateRequest(lastUpdateDate), new TypeToken<List<AnnouncementBean>>() {
        }.getType());
    }

    /**
     * The content of a file the server names (e.g. the picture of an image list value),
     * Base64-encoded.
     */
    public String getFileDataForAnnouncement(String fileName) {
        // fileName is added on top of the credentials; the Base64 text is returned as a String and
        // is not decoded here.
        Map<String, Object> request = userRequest();
        request.put("fileName", fileName);
        return sewa(WSConstants.SewaService.GET_FILE_DATA_FOR_ANNOUNCEMENT, request, String.class);
    }

    public List<InventoryMobDataBean> retriveInventories(long lastUpdateDate) {
        // Another dateRequest call. The date is passed through as given; nothing here checks or
        // adjusts it.
        return sewa(WSConstants.SewaService.GET_INVENTORIES, dateRequest(lastUpdateDate), new TypeToken<List<InventoryMobDataBean>>() {
        }.getType());
    }

    public List<SurveyLocationMobDataBean> retrieveLocationBeansAssignedToUser() {
        // Same result type as getAllSurveyLocation below, but this one posts to the TeCHO base
        // while that one posts to the sewa base.
        return techo(WSConstants.SewaService.GET_LOCATION_BEANS_ASSIGNED_TO_USER, userRequest(), new TypeToken<List<SurveyLocationMobDataBean>>() {
        }.getType());
    }

    public List<SurveyLocationMobDataBean> getAllSurveyLocation() {
        // Plain userRequest call to the sewa base.
        return sewa(WSConstants.SewaService.GET_ALL_SURVEY_LOCATION, userRequest(), new TypeToken<List<SurveyLocationMobDataBean>>() {
        }.getType());
    }

    public List<SurveyLocationMobDataBean> getAllEndlineSurveyLocation() {
        // Differs from getAllSurveyLocation only in its service name.
        return sewa(WSConstants.SewaService.GET_ALL_END_LINE_SURVEY_LOCATION, userRequest(), new TypeToken<List<SurveyLocationMobDataBean>>() {
        }.getType());
    }

    public List<AreaAshaMappingBean> retrieveAreaAshaMapping() {
        // techo call with credentials only.
        return techo(WSConstants.SewaService.GET_AREA_ASHA_MAPPING, userRequest(), new TypeToken<List<AreaAshaMappingBean>>() {
        }.getType());
    }

    public List<RchVillageProfileBean> retrieveRchVillageProfiles() {
        // techo call with credentials only; the reply is a list of RchVillageProfileBean.
        return techo(WSConstants.SewaService.GET_RCH_VILLAGE_PROFILES, userRequest(), new TypeToken<List<RchVillageProfileBean>>() {
        }.getType());
    }

    /**
     * The location hierarchy (district down to village) that migrations pick from.
     */
    public List<LocationMasterBean> getDetails() {
        // techo call with credentials only.
        return techo(WSConstants.SewaService.GET_DETAILS, userRequest(), new TypeToken<List<LocationMasterBean>>() {
        }.getType());
    }

    /**
     * One page (from 1) of the Asha's beneficiaries; isNextCallRequired asks for the next page.
     */
    public MobClientPoolDataBean retrieveDataPool(int page) {
        // page is an int here but is stored boxed as an Integer. The caller drives the paging by
        // calling again with page + 1 while the reply asks for it.
        Map<String, Object> request = userRequest();
        request.put("page", page);
        return sewa(WSConstants.SewaService.GET_DATA_POOL, request, MobClientPoolDataBean.class);
    }

    public List<ERTBeneficiaryInfoDatabean> retrieveDataPoolForERT() {
        // Every call from here to retrieveIncentiveDetailsForAsha posts userRequest to the sewa
        // base; they differ only in service and reply type.
        return sewa(WSConstants.SewaService.GET_DATA_POOL_ERT, userRequest(), new TypeToken<List<ERTBeneficiaryInfoDatabean>>() {
        }.getType());
    }

    public List<SetuMobDatabean> retrieveDataPoolForSETU() {
        return sewa(WSConstants.SewaService.GET_DATA_POOL_SETU, userRequest(), new TypeToken<List<SetuMobDatabean>>() {
        }.getType());
    }

    public List<FHWMobDataBean> retrieveClientDetailForFHW() {
        return sewa(WSConstants.SewaService.GET_CLIENT_DETAIL_FOR_FHW, userRequest(), new TypeToken<List<FHWMobDataBean>>() {
        }.getType());
    }

    public List<BeneficiaryGeneralInfoDatabean> retrieveAssignedBeneficiaries() {
        return sewa(WSConstants.SewaService.GET_ASSIGNED_BENEFICIARIES, userRequest(), new TypeToken<List<BeneficiaryGeneralInfoDatabean>>() {
        }.getType());
    }

    public List<MCHMobDataBean> retrieveMCHList() {
        return sewa(WSConstants.SewaService.GET_MCH_LIST, userRequest(), new TypeToken<List<MCHMobDataBean>>() {
        }.getType());
    }

    public List<PreIncentivePaymentMobDatabean> retrieveIncentivePaymentData() {
        return sewa(WSConstants.SewaService.GET_INCENTIVE_PAYMENT_DATA, userRequest(), new TypeToken<List<PreIncentivePaymentMobDatabean>>() {
        }.getType());
    }

    public List<IncentivePaymentAshaBean> retriveIncentiveDetailsForAsha() {
        return sewa(WSConstants.SewaService.GET_INCENTIVE_DETAILS_FOR_ASHA, userRequest(), new TypeToken<List<IncentivePaymentAshaBean>>() {
        }.getType());
    }

    /**
     * The FHW's TeCHO notifications (migrations in and out and the like).
     */
    public List<NotificationMobDataBean> retrieveNotificationsForUserFromServer() {
        // Same reply type as the two Asha and Setu task calls below, but this one goes to the
        // TeCHO base.
        return techo(WSConstants.SewaService.GET_TECHO_NOTIFICATIONS, userRequest(), new TypeToken<List<NotificationMobDataBean>>() {
        }.getType());
    }

    /**
     * The tasks of an Asha (and of an ERT, whose tasks are also kept by user name).
     */
    public List<NotificationMobDataBean> retrieveNotificationByAshaUserName() {
        // sewa base; same list type as the TeCHO notification call above.
        return sewa(WSConstants.SewaService.GET_NOTIFICATION_BY_ASHA, userRequest(), new TypeToken<List<NotificationMobDataBean>>() {
        }.getType());
    }

    public List<NotificationMobDataBean> retrieveNotificationBySetuUserName() {
        return sewa(WSConstants.SewaService.GET_NOTIFICATION_BY_SETU, userRequest(), new TypeToken<List<NotificationMobDataBean>>() {
        }.getType());
    }

    /**
     * Services due under the FHW: keys "<ashaId>:<serviceName>" to beneficiary names, and the
     * Ashas' names by id.
     */
    public PendingInfoBean retrieveDueServicesForFHW() {
        // PendingInfoBean is a plain class, so a class literal is used here rather than a
        // TypeToken.
        return sewa(WSConstants.SewaService.GET_DUE_SERVICES_FOR_FHW, userRequest(), PendingInfoBean.class);
    }

    /**
     * The Asha's own pending services: keys are service names, values beneficiary names.
     */
    public PendingInfoBean retrievePendingServices() {
        // Same reply class as retrieveDueServicesForFHW; the two differ only in service name.
        return sewa(WSConstants.SewaService.GET_PENDING_SERVICES, userRequest(), PendingInfoBean.class);
    }

    public List<AshaReviewMonthlyDataBean> retrieveAshaMonthlyReviewInfoFHW() {
        return sewa(WSConstants.SewaService.GET_ASHA_MONTHLY_REVIEW_INFO_FHW, userRequest(), new TypeToken<List<AshaReviewMonthlyDataBean>>() {
        }.getType());
    }

    public List<FHWPerformanceDataBean> retrievePerformanceInfoFHW() {
        return sewa(WSConstants.SewaService.GET_PERFORMANCE_INFO_FHW, userRequest(), new TypeToken<List<FHWPerformanceDataBean>>() {
        }.getType());
    }

    public List<FhwServiceDetailBean> retrieveFhwServiceDetailBean() {
        // techo call with credentials only.
        return techo(WSConstants.SewaService.GET_FHW_SERVICE_DETAIL_BEAN, userRequest(), new TypeToken<List<FhwServiceDetailBean>>() {
        }.getType());
    }

    public List<FamilyDataBean> retrieveAssignedFamiliesForFHS() {
        // techo call with credentials only.
        return techo(WSConstants.SewaService.GET_ASSIGNED_FAMILIES_FHS, userRequest(), new TypeToken<List<FamilyDataBean>>() {
        }.getType());
    }

    public List<FamilyDataBean> retrieveOrphanedReverificationFamiliesForFHS() {
        // Same request and reply shape as retrieveAssignedFamiliesForFHS; only the service
        // differs.
        return techo(WSConstants.SewaService.GET_ORPHANED_REVERIFICATION_FAMILIES_FHS, userRequest(), new TypeToken<List<FamilyDataBean>>() {
        }.getType());
    }

    /**
     * The user's families changed after the date, members included.
     */
    public List<FamilyDataBean> getUpdatedFamilyData(long lastUpdateDate) {
        // Unlike the other date calls, this one goes through techo, but it still sends
        // languageCode and lastUpdateDate from dateRequest.
        return techo(WSConstants.SewaService.GET_UPDATED_FAMILY_DATA, dateRequest(lastUpdateDate), new TypeToken<List<FamilyDataBean>>() {
        }.getType());
    }

    /**
     * Families not yet with this user that match the family id (searchByFamilyId) or the head's
     * name.
     */
    public List<FamilyDataBean> getFamilyToBeAssignedBySearchString(String searchString, Boolean searchByFamilyId) {
        // searchString and searchByFamilyId are added after the credentials. Their keys differ
        // from username and userToken, so nothing is overwritten.
        Map<String, Object> request = userRequest();
        request.put("searchString", searchString);
        request.put("searchByFamilyId", searchByFamilyId);
        return techo(WSConstants.SewaService.GET_FAMILY_TO_BE_ASSIGNED_BY_SEARCH_STRING, request, new TypeToken<List<FamilyDataBean>>() {
        }.getType());
    }

    /**
     * Moves the family to this user (and to the Asha area ashaId); the reply is the server's
     * message.
     */
    public String postAssignFamilyToUser(String ashaId, FamilyDataBean family) {
        // The family is placed under "data" first, and ashaId is then added as a sibling key
        // beside it, not inside the family.
        Map<String, Object> request = dataRequest(family);
        request.put("ashaId", ashaId);
        return techo(WSConstants.SewaService.POST_ASSIGN_FAMILY_TO_USER, request, String.class);
    }

    public Boolean postMergedFamiliesInformation(List<MergedFamiliesBean> mergedFamiliesBeans) {
        // A list sent under "data" to the TeCHO base.
        return techo(WSConstants.SewaService.POST_MERGED_FAMILIES_INFORMATION, dataRequest(mergedFamiliesBeans), Boolean.class);
    }

    public Boolean postAadharUpdateDetails(List<AadharUpdationBean> aadharUpdationBeans) {
        // A list sent under "data" to the TeCHO base.
        return techo(WSConstants.SewaService.POST_AADHAR_UPDATION_DETAILS, dataRequest(aadharUpdationBeans), Boolean.class);
    }

    public Boolean postSyncMigrationDetails(SyncMigrationDetailsDataBean syncMigrationDetailsDataBean) {
        // A single bean, not a list, goes under "data" here.
        return techo(WSConstants.SewaService.POST_SYNC_MIGRATION_DETAILS, dataRequest(syncMigrationDetailsDataBean), Boolean.class);
    }

    /**
     * One stored form; the reply is "S" when the server took it, "E" when it refused it.
     */
    public String recordEntryFromMobileToDBServerNew(StoreAnswerBean storeAnswerBean) {
        // A single StoreAnswerBean goes under "data"; the caller has to check the returned string,
        // since a refusal comes back as a normal reply.
        return sewa(WSConstants.SewaService.RECORD_ENTRY_MOBILE_TO_DB_SERVER, dataRequest(storeAnswerBean), String.class);
    }

    public Boolean uploadUncaughtExceptionDetail(List<UncaughtExceptionBean> uncaughtExceptionBeans) {
        // This upload and the two below it send a list under "data" to the sewa base.
        return sewa(WSConstants.SewaService.UPLOAD_UNCAUGHT_EXCEPTION_DETAIL, dataRequest(uncaughtExceptionBeans), Boolean.class);
    }

    public Boolean uploadDataUsageDetailByApp(List<InstalledAppsInfoBean> installedAppsInfoBeans) {
        return sewa(WSConstants.SewaService.UPLOAD_DATA_USAGE_TO_SERVER_BY_APP, dataRequest(installedAppsInfoBeans), Boolean.class);
    }

    public Boolean uploadUserLocationDetail(List<MobileUserLocationDetailBean> mobileUserLocationDetailBeans) {
        return sewa(WSConstants.SewaService.UPLOAD_USER_LOCATION_DETAIL, dataRequest(mobileUserLocationDetailBeans), Boolean.class);
    }

    /**
     * Sends the file to MobileUploadServlet; the reply is the servlet's answer, "fail" when it
     * could not be sent (or the file could not be read).
     */
    public String uploadFile(UploadFileDataBean uploadFileDataBean) {
        // The path comes from the bean; a null path makes the File constructor throw a
        // NullPointerException before any IO takes place.
        File file = new File(uploadFileDataBean.getFilePath());
        // The array is sized once from the length. A missing file reports 0, but opening it then
        // fails with FileNotFoundException, so "fail" is returned. If the file shrinks before
        // reading, readFully throws EOFException, which also leads to "fail".
        byte[] rawFile = new byte[(int) file.length()];
        try {
            // DataInputStream is used for readFully, which keeps reading until the whole array is
            // filled, unlike a single read call that may return fewer bytes.
            DataInputStream inputStream = new DataInputStream(new FileInputStream(file));
            try {
                inputStream.readFully(rawFile);
            } finally {
                // Closing in finally releases the stream even when readFully throws. An
                // IOException from close itself is caught by the outer catch as well.
                inputStream.close();
            }
        } catch (IOException e) {
            // Any IOException from opening, reading or closing ends the method here, so nothing is
            // sent.
            return "fail";
        }
        // The whole file is held in memory as rawFile before the upload starts.
        MultipartFileUpload multipartFileUpload = new MultipartFileUpload();
        // The logged-in username goes along with the file, and the content type is fixed as
        // octet-stream whatever the file holds.
        multipartFileUpload.addFile(rawFile, uploadFileDataBean.getFileName(), SewaTransformer.loginBean.getUsername(), "application/octet-stream");
        // The reply comes from MultipartFileUpload, not from restRequest, so the RestRequestImpl
        // handling used by the other calls does not apply to it.
        return multipartFileUpload.uploadFile();
    }

    /**
     * A new HashMap is made on each call, so callers can add their own keys without affecting
     * other requests. The credentials are read fresh from loginBean each time, so a changed login
     * takes effect on the next call.
     */
    private Map<String, Object> userRequest() {
        Map<String, Object> request = new HashMap<>();
        request.put("username", SewaTransformer.loginBean.getUsername());
        request.put("userToken", SewaTransformer.loginBean.getUserToken());
        return request;
    }

    /**
     * Builds on userRequest, so a date request always carries the token too. The long is boxed
     * into a Long when it goes into the map.
     */
    private Map<String, Object> dateRequest(long lastUpdateDate) {
        Map<String, Object> request = userRequest();
        request.put("languageCode", SewaTransformer.loginBean.getLanguageCode());
        request.put("lastUpdateDate", lastUpdateDate);
        return request;
    }

    /**
     * data is stored by reference and only serialized inside post. A null argument still puts the
     * key "data" into the map, with a null value.
     */
    private Map<String, Object> dataRequest(Object data) {
        Map<String, Object> request = userRequest();
        request.put("data", data);
        return request;
    }

    /**
     * The URL is the base and the service joined with no separator added, so one of the two
     * constants must supply any "/". T is inferred from the caller, so replyType must match the
     * type the caller declares, or a ClassCastException shows up where the result is used.
     */
    private <T> T sewa(String service, Object request, Type replyType) {
        return restRequest.post(WSConstants.REST_SEWA_SERVICE_URL + service, request, replyType);
    }

    /**
     * Identical to sewa except that it uses the TeCHO base URL, so moving a call between the two
     * servers only means switching which helper it calls.
     */
    private <T> T techo(String service, Object request, Type replyType) {
        return restRequest.post(WSConstants.REST_TECHO_SERVICE_URL + service, request, replyType);
    }
}
