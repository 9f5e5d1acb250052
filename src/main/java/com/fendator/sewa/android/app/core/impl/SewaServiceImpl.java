/*
 * Keeps the app's local database in step with the server and answers the screens' queries against
 * it. doAfterSuccessfulLogin drives one sync: it uploads what the phone has queued, downloads the
 * forms and reference data every role needs, then fills the tables of the user's role, mostly by
 * emptying a table and recreating it from the rest client's answer. All of it reads and updates
 * the shared SewaTransformer.loginBean, whose fetch timestamps are saved only when the whole sync
 * succeeds. The query methods read the same tables through ORMLite DAOs, and an SQLException is
 * logged and ends in null or false. The generate methods fill static tables that the home screen
 * activities read.
 */
package com.fendator.sewa.android.app.core.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.HomeScreenAcivityERT1;
import com.fendator.sewa.android.app.activity.HomeScreenAcivitySetu1;
import com.fendator.sewa.android.app.activity.HomeScreenActivityEndlineSurveyor1To4SelectVillage;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.databean.ComponentTagBean;
import com.fendator.sewa.android.app.databean.FHWPerformanceDataBean;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.LabelMobDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.databean.MobClientPoolDataBean;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.databean.PendingInfoBean;
import com.fendator.sewa.android.app.databean.PreIncentivePaymentMobDatabean;
import com.fendator.sewa.android.app.databean.SurveyLocationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.db.dao.MyClientDao;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao;
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao;
import com.fendator.sewa.android.app.model.AnnouncementBean;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.AshaMonthlyReviewBean;
import com.fendator.sewa.android.app.model.BeneficiaryDeathDetailBean;
import com.fendator.sewa.android.app.model.ClientMigrationBean;
import com.fendator.sewa.android.app.model.FHWPerformanceBean;
import com.fendator.sewa.android.app.model.FamilyBean;
import com.fendator.sewa.android.app.model.IncentivePaymentAshaBean;
import com.fendator.sewa.android.app.model.IncentivePaymentBean;
import com.fendator.sewa.android.app.model.InstallAppsLastUpdateDataUsageBean;
import com.fendator.sewa.android.app.model.InstalledAppsInfoBean;
import com.fendator.sewa.android.app.model.InventoryBean;
import com.fendator.sewa.android.app.model.LabelBean;
import com.fendator.sewa.android.app.model.LastANCBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MCHDataBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.MobileUserLocationDetailBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.model.PendingServiceInfoBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.model.SetuLocationBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.fendator.sewa.android.app.model.UncaughtExceptionBean;
import com.fendator.sewa.android.app.model.UploadFileDataBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.restclient.RestHttpException;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaConstants;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

/**
 * AndroidAnnotations builds one instance of this bean for the application and injects every
 * annotated field before any method runs. The DAOs and the bean services are therefore shared by
 * every caller.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SewaServiceImpl implements SewaService {

    @OrmLiteDao(helper = DBConnection.class)
    Dao<AnnouncementBean, Integer> announcementBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<AnswerBean, Integer> answerBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<InstalledAppsInfoBean, Integer> appInstalDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<InstallAppsLastUpdateDataUsageBean, Integer> appInstalDataUsageDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<AshaMonthlyReviewBean, Integer> ashaMonthlyReviewBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<BeneficiaryDeathDetailBean, Integer> beneficiaryDeathDetailBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<ClientMigrationBean, Integer> clientMigrationBeanDao;

    @RootContext
    Context context;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<FHWPerformanceBean, Integer> fHWPerformanceBeanDao;

    /**
     * The FHW part of the sync runs through this service, and this class also reaches its family,
     * member, mapping, profile and service-detail DAOs directly.
     */
    @Bean
    SewaFhsServiceImpl fhsService;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<IncentivePaymentAshaBean, Integer> incentivePaymentAshaBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<IncentivePaymentBean, Integer> incentivePaymentBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<InventoryBean, Integer> inventoryBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LabelBean, Integer> labelBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LastANCBean, Integer> lastANCBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<ListValueBean, Integer> listValueBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LocationBean, Integer> locationBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoggerBean, Integer> loggerBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> loginBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<MCHDataBean, Integer> mCHDataBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<MyClientBean, Integer> myClientBeanDao;

    /**
     * These wrappers hold the client queries. The ERT and Setu ones also expose their inner DAOs,
     * which the sync empties and refills.
     */
    @Bean
    MyClientDao myClientDao;

    @Bean
    MyClientERTDao myClientERTDao;

    @Bean
    MyClientSetuDao myClientSetuDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<NotificationBean, Integer> notificationBeanDao;

    /**
     * For an FHW, this service fetches the notifications itself, so downloadFhwData does not call
     * replaceNotifications.
     */
    @Bean
    NotificationServiceImpl notificationService;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<PendingServiceInfoBean, Integer> pendingServiceDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<QuestionBean, Integer> questionBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<SetuLocationBean, Integer> setuLocationBeanDao;

    /**
     * Every server call in the sync goes through this client. A RestHttpException it throws stops
     * the sync where it is and is handled in doAfterSuccessfulLogin.
     */
    @Bean
    SewaServiceRestClientImpl sewaServiceRestClient;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<StoreAnswerBean, Integer> storeAnswerBeanDao;

    /**
     * Key/value rows: the version of each form (key: entity), "androidVersion" and
     * "familyLastUpdate".
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> syncBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<UncaughtExceptionBean, Integer> uncaughtExceptionBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<UploadFileDataBean, Integer> uploadFileDataBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<MobileUserLocationDetailBean, Integer> userLocationDao;

    /**
     * Stores a task again, e.g. the one a cancelled migration had taken off the list
     */
    public void createNotificationBean(NotificationBean notificationBean) {
        // createOrUpdate looks at the bean's id. A bean whose row exists is updated, otherwise it
        // is inserted.
        try {
            notificationBeanDao.createOrUpdate(notificationBean);
        } catch (SQLException ex) {
            // The error is only logged, so the caller cannot tell that nothing was stored.
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void deleteLoggerBeanByLoggerBeanId(Long loggerBeanId) {
        try {
            // The DAO is keyed by Integer, so the Long is narrowed with intValue. A null id throws
            // NullPointerException here, before the try reaches the database.
            loggerBeanDao.deleteById(loggerBeanId.intValue());
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Removes the task with the server's notification id from the local list
     */
    public void deleteNotificationByNotificationId(Long notificationId) {
        try {
            DeleteBuilder<NotificationBean, Integer> deleteBuilder = notificationBeanDao.deleteBuilder();
            // notificationId is the server's id, not the row key, so deleteById cannot be used.
            // Every row carrying that id is removed, duplicates included.
            deleteBuilder.where().eq("notificationId", notificationId);
            deleteBuilder.delete();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void deleteStoreAnswerBeanByStoreAnswerBeanId(Long storeAnswerBeanId) {
        try {
            storeAnswerBeanDao.deleteById(storeAnswerBeanId.intValue());
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Fills the Setu beneficiary table with the clients of the selected village: the key is
     * clientIs followed by the beneficiary id, the value "name@#age@#local id"
     */
    public void generateBeneficiaryListHashtableByVillageSelected(int villageId) {
        // The table is static and read by the Setu screen. Clearing it first stops clients of the
        // previously chosen village from staying in the list.
        HomeScreenAcivitySetu1.beneficiaryListHashtable.clear();
        // A null result leaves the table empty.
        List<MyClientSetuBean> clients = myClientSetuDao.retriveMyClientSetuByCurrentVillageCode(villageId);
        if (clients != null) {
            for (MyClientSetuBean client : clients) {
                // Two clients that produce the same key keep only the one put last.
                HomeScreenAcivitySetu1.beneficiaryListHashtable.put(client.getClientIs() + client.getBeneficiaryId(),
                        client.getBeneficiaryName() + "@#" + client.getAge() + "@#" + client.getId());
            }
        }
    }

    /**
     * Keeps the clients of the selected village for the endline visits, and their names keyed by
     * clientIs followed by the actual id
     */
    public void generateBeneficiaryListHashtableForEndlineSurveyor(int villageId) {
        // Cleared first for the same reason as the Setu table: the previous village must not stay
        // in the list.
        HomeScreenActivityEndlineSurveyor1To4SelectVillage.beneficiaryListHashtable.clear();
        List<MyClientBean> clients = myClientDao.retriveMyClientByVillageCode(villageId);
        // The shared list is set even when the DAO returns null, so readers of
        // clientsBasedOnVillage must check for null.
        SharedStructureData.clientsBasedOnVillage = clients;
        if (clients != null) {
            for (MyClientBean client : clients) {
                HomeScreenActivityEndlineSurveyor1To4SelectVillage.beneficiaryListHashtable.put(client.getClientIs() + client.getActualId(), client.getBeneficiaryName());
            }
        }
    }

    /**
     * Fills the ERT beneficiary table with the clients of the selected village: the key is
     * clientIs followed by the actual id, the value the name
     */
    public void generateBeneficiaryListHashtableForERT(int villageId) {
        // Cleared first for the same reason as the other tables: the previous village must not
        // stay in the list.
        HomeScreenAcivityERT1.beneficiaryListHashtable.clear();
        List<MyClientERTBean> clients = myClientERTDao.retriveMyClientERTByCurrentVillageCode(villageId);
        if (clients != null) {
            for (MyClientERTBean client : clients) {
                HomeScreenAcivityERT1.beneficiaryListHashtable.put(client.getClientIs() + client.getActualId(), client.getBeneficiaryName());
            }
        }
    }

    /**
     * Tasks due by the given time (tillDate true) or due on its day only (tillDate false)
     */
    public List<NotificationMobDataBean> getAllNotificationByExpectedDueDate(long dueDate, boolean tillDate) {
        // Passing null for the Asha and the codes adds neither filter.
        return getNotificationsDue(dueDate, tillDate, null, null);
    }

    public List<NotificationBean> getAllNotifications() {
        try {
            // An empty table gives an empty list. null is returned only after a logged SQL error.
            return notificationBeanDao.queryForAll();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public ClientMigrationBean getClientMigrationByFilter(ClientMigrationBean clientMigrationBean) {
        try {
            // queryForMatchingArgs compares only the fields set on the filter.
            List<ClientMigrationBean> list = clientMigrationBeanDao.queryForMatchingArgs(clientMigrationBean);
            // When several rows match, the first one the query returns is used. When none match,
            // the result is null, which is also what a logged error returns.
            return list.isEmpty() ? null : list.get(0);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public IncentivePaymentAshaBean getIncentivePaymentAshaByFilter(IncentivePaymentAshaBean incentivePaymentAshaBean) {
        try {
            List<IncentivePaymentAshaBean> list = incentivePaymentAshaBeanDao.queryForMatchingArgs(incentivePaymentAshaBean);
            return list.isEmpty() ? null : list.get(0);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public LastANCBean getLastANCByFilter(LastANCBean lastANCBean) {
        try {
            List<LastANCBean> list = lastANCBeanDao.queryForMatchingArgs(lastANCBean);
            return list.isEmpty() ? null : list.get(0);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public MyClientBean getMyClientByFilter(MyClientBean myClientBean) {
        // Filtering is done entirely by MyClientDao.
        return myClientDao.getMyClientByFilter(myClientBean);
    }

    public List<MyClientBean> getMyClientsByFilter(MyClientBean myClientBean) {
        return myClientDao.getMyClientsByFilter(myClientBean);
    }

    /**
     * The stored key/value row matching the fields set on the filter, e.g. its key
     */
    public VersionBean getSheetStatusByFiletr(VersionBean versionBean) {
        // versionBeanByKey and storeVersion use this lookup with only the key set. null can mean
        // either no row or a logged error.
        try {
            List<VersionBean> list = syncBeanDao.queryForMatchingArgs(versionBean);
            return list.isEmpty() ? null : list.get(0);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Work log rows, newest first
     */
    public List<LoggerBean> getWorkLog() {
        try {
            // The second argument false sorts by date descending.
            return loggerBeanDao.queryBuilder().orderBy("date", false).query();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * The sync, at login and on Refresh: first what the phone holds for the server (stored forms,
     * photos, device reports, and for an FHW the family changes), then the user's data by role.
     * Reference data comes by date: the LoginBean keeps when labels, list values, inventory and
     * announcements were last fetched, VersionBean rows the form versions (key: the entity) and
     * the families' date ("familyLastUpdate"). On the first sync after a login every form is
     * fetched again. NETWORK_MESSAGE ends as "Network Available", or says why the sync stopped.
     */
    public void doAfterSuccessfulLogin(boolean isFirstTime) {
        // The static login bean is shared with the rest of the app. The sync sets its fetch
        // timestamps in memory and writes them at the end.
        LoginBean loginBean = SewaTransformer.loginBean;
        // The time is taken before any request, so changes the server makes while this sync runs
        // fall after the stored timestamp and are fetched again next time instead of being
        // skipped.
        long syncStart = System.currentTimeMillis();
        try {
            // Uploading comes first, so the phone's queued work reaches the server before the
            // download steps empty and refill the local tables.
            uploadPendingData(loginBean);
            downloadCommonData(loginBean, isFirstTime, syncStart);
            String roleCode = loginBean.getUserRoleCode();
            // The role code is the argument of equals, so a null role matches no branch and only
            // the common data is refreshed.
            if ("A".equals(roleCode)) {
                downloadAshaData(loginBean);
            } else if ("E".equals(roleCode)) {
                // The ERT client table is replaced wholesale by the server's pool, not merged.
                myClientERTDao.myClientERTBeanDao.deleteBuilder().delete();
                myClientERTDao.myClientERTBeanDao.create(listOf(SewaTransformer.getInstance().convertERTDataPoolToMyClientErtBean(null, sewaServiceRestClient.retrieveDataPoolForERT())));
                replaceNotifications(sewaServiceRestClient.retrieveNotificationByAshaUserName());
            } else if ("S".equals(roleCode)) {
                setuLocationBeanDao.deleteBuilder().delete();
                // validateUser is called again with the stored credentials, and its answer is
                // turned into the Setu location tree.
                setuLocationBeanDao.create(SewaTransformer.getInstance().convertSetuUserInfoLocationDetailstoSetuLocationModel(
                        sewaServiceRestClient.validateUser(loginBean.getUsername(), loginBean.getPassword()), null));
                myClientSetuDao.myClientSetuBeanDao.deleteBuilder().delete();
                myClientSetuDao.myClientSetuBeanDao.create(listOf(SewaTransformer.getInstance().convertSetuDataPoolToMyClientSetuBean(sewaServiceRestClient.retrieveDataPoolForSETU())));
                replaceNotifications(sewaServiceRestClient.retrieveNotificationBySetuUserName());
            } else if ("SY".equals(roleCode)) {
                // SY users get only the survey locations.
                replaceLocations(sewaServiceRestClient.getAllSurveyLocation());
            } else if ("ES14".equals(roleCode) || "ES69".equals(roleCode)) {
                replaceLocations(sewaServiceRestClient.getAllEndlineSurveyLocation());
                myClientBeanDao.deleteBuilder().delete();
                myClientBeanDao.create(listOf(SewaTransformer.getInstance().convertGeneralInfoDataBeanToMyClientModelForEndlineSurveyor(null, sewaServiceRestClient.retrieveAssignedBeneficiaries())));
            } else if ("F".equals(roleCode)) {
                downloadFhwData(loginBean, isFirstTime, syncStart);
            }
            // The timestamps are written only here. When an exception skips this line, the old
            // timestamps stay and the next sync asks again from the earlier dates.
            loginBeanDao.update(loginBean);
            // NETWORK_MESSAGE is a shared static that the screens read after the sync.
            SharedStructureData.NETWORK_MESSAGE = "Network Available";
        } catch (RestHttpException e) {
            e.printStackTrace();
            // A status code of 0 is treated as no connection. Other codes show the server's
            // message.
            SharedStructureData.NETWORK_MESSAGE = e.getStatusCode() == 0 ? "Network Connection Error" : e.getMessage();
        } catch (SQLException e) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, e);
            // A local database error is also reported through the network message.
            SharedStructureData.NETWORK_MESSAGE = e.getMessage();
        }
    }

    /**
     * Each stored form goes up and leaves the phone; its work-log row shows S when the server took
     * it, E when it refused it. Photos stay queued until the servlet takes them.
     */
    private void uploadPendingData(LoginBean loginBean) throws SQLException {
        // Each stored form is sent on its own, and the server's status string is read back.
        for (StoreAnswerBean storeAnswerBean : storeAnswerBeanDao.queryForAll()) {
            String status = sewaServiceRestClient.recordEntryFromMobileToDBServerNew(storeAnswerBean);
            // The form keeps the id of its work-log row. Forms without one have no row to mark.
            LoggerBean loggerBean = storeAnswerBean.getLoggerBeanId() != null ? loggerBeanDao.queryForId(storeAnswerBean.getLoggerBeanId()) : null;
            if (loggerBean != null) {
                // Any answer other than "S", including null, marks the row "E".
                loggerBean.setStatus("S".equals(status) ? "S" : "E");
                loggerBeanDao.update(loggerBean);
            }
            // The form is deleted whatever the status, so a refused form is not sent again.
            storeAnswerBeanDao.delete(storeAnswerBean);
        }
        for (UploadFileDataBean uploadFileDataBean : uploadFileDataBeanDao.queryForAll()) {
            // Only the answer "fail" keeps the file queued. Any other value, null included,
            // deletes the row.
            if (!"fail".equals(sewaServiceRestClient.uploadFile(uploadFileDataBean))) {
                uploadFileDataBeanDao.delete(uploadFileDataBean);
            }
        }
        List<UncaughtExceptionBean> uncaughtExceptionBeans = uncaughtExceptionBeanDao.queryForAll();
        // No request is made when the table is empty. Boolean.TRUE.equals treats a null answer as
        // failure, and the rows stay for the next sync. The same rule holds for the two uploads
        // below.
        if (!uncaughtExceptionBeans.isEmpty() && Boolean.TRUE.equals(sewaServiceRestClient.uploadUncaughtExceptionDetail(uncaughtExceptionBeans))) {
            uncaughtExceptionBeanDao.delete(uncaughtExceptionBeans);
        }
        List<InstalledAppsInfoBean> installedAppsInfoBeans = appInstalDao.queryForAll();
        if (!installedAppsInfoBeans.isEmpty() && Boolean.TRUE.equals(sewaServiceRestClient.uploadDataUsageDetailByApp(installedAppsInfoBeans))) {
            appInstalDao.delete(installedAppsInfoBeans);
        }
        List<MobileUserLocationDetailBean> mobileUserLocationDetailBeans = userLocationDao.queryForAll();
        if (!mobileUserLocationDetailBeans.isEmpty() && Boolean.TRUE.equals(sewaServiceRestClient.uploadUserLocationDetail(mobileUserLocationDetailBeans))) {
            userLocationDao.delete(mobileUserLocationDetailBeans);
        }
        // Only an FHW sends these four sets of changes, in this order, before any FHW data is
        // downloaded.
        if ("F".equals(loginBean.getUserRoleCode())) {
            fhsService.updateAadharDetails();
            fhsService.syncMigrationDetailsWithServer();
            fhsService.syncMergedFamiliesInformationWithServer();
            fhsService.postUserReadyToMoveProduction();
        }
    }

    /**
     * What every role gets: its forms, labels, list values (and the pictures image values name),
     * inventory, announcements, the font size and the current app build.
     */
    private void downloadCommonData(LoginBean loginBean, boolean isFirstTime, long syncStart) throws SQLException {
        SewaTransformer sewaTransformer = SewaTransformer.getInstance();
        // The map goes from each form's entity to its current version on the server.
        Map<String, String> sheetVersions = sewaServiceRestClient.retrieveSheetVersionByRole();
        List<String> changedSheets = new ArrayList<>();
        for (Map.Entry<String, String> sheetVersion : sheetVersions.entrySet()) {
            VersionBean versionBean = versionBeanByKey(sheetVersion.getKey());
            // Example: stored version "3" and server version "4" mark the entity changed. A
            // missing row also does, and on a first sync every entity is added.
            if (isFirstTime || versionBean == null || !sheetVersion.getValue().equals(versionBean.getValue())) {
                changedSheets.add(sheetVersion.getKey());
            }
        }
        if (!changedSheets.isEmpty()) {
            // Only the changed entities are requested. Each returned entity then has its questions
            // and answers deleted and recreated.
            for (Map.Entry<String, List<ComponentTagBean>> sheet : sewaServiceRestClient.getAllXlsDataInMobile(changedSheets).entrySet()) {
                DeleteBuilder<QuestionBean, Integer> questionDelete = questionBeanDao.deleteBuilder();
                questionDelete.where().eq("entity", sheet.getKey());
                questionDelete.delete();
                DeleteBuilder<AnswerBean, Integer> answerDelete = answerBeanDao.deleteBuilder();
                answerDelete.where().eq("entity", sheet.getKey());
                answerDelete.delete();
                questionBeanDao.create(listOf(sewaTransformer.convertComponentDataBeanToQuestionBeanModel(null, sheet.getValue(), sheet.getKey())));
                answerBeanDao.create(listOf(sewaTransformer.convertComponentDataBeanToAnswerBeanModel(null, sheet.getValue(), sheet.getKey())));
                // The version is stored after the rows. If a create throws first, the old version
                // stays and the entity is fetched again on the next sync.
                storeVersion(sheet.getKey(), sheetVersions.get(sheet.getKey()));
            }
        }

        // Setu users use their own label request. Both requests take the last label fetch time.
        List<LabelMobDataBean> labelMobDataBeans = "S".equals(loginBean.getUserRoleCode())
                ? sewaServiceRestClient.getLabelsByLanguageChangedAfterDateForSetu(loginBean.getLastUpdateOfLabels())
                : sewaServiceRestClient.getLabelsByLanguageChangedAfterDate(loginBean.getLastUpdateOfLabels());
        for (LabelBean labelBean : listOf(sewaTransformer.convertLabelDatabeanToLabelModel(null, labelMobDataBeans))) {
            // The label key and language together identify a label, so the old copy is deleted
            // before the new one is inserted. This keeps one row per pair.
            DeleteBuilder<LabelBean, Integer> labelDelete = labelBeanDao.deleteBuilder();
            labelDelete.where().eq("labelKey", labelBean.getLabelKey()).and().eq("language", labelBean.getLanguage());
            labelDelete.delete();
            labelBeanDao.create(labelBean);
        }
        // Set in memory only. doAfterSuccessfulLogin writes it to the database.
        loginBean.setLastUpdateOfLabels(syncStart);

        for (ListValueBean listValueBean : listOf(sewaTransformer.convertFieldValueDatabeanToListValueBeans(null, sewaServiceRestClient.getFieldValuesAfterDate(loginBean.getLastUpdateOfListValues())))) {
            DeleteBuilder<ListValueBean, Integer> listValueDelete = listValueBeanDao.deleteBuilder();
            // A list value is identified by its field and idOfValue.
            listValueDelete.where().eq("field", listValueBean.getField()).and().eq("idOfValue", listValueBean.getIdOfValue());
            listValueDelete.delete();
            listValueBeanDao.create(listValueBean);
        }
        loginBean.setLastUpdateOfListValues(syncStart);
        // Image values not yet marked downloaded are retried on every sync until their file
        // exists.
        for (ListValueBean listValueBean : listValueBeanDao.queryBuilder().where().eq("fieldType", "IMAGE").and().isNull("isDownloaded").query()) {
            downloadFile(listValueBean.getValue());
            // The file's existence is checked because downloadFile swallows its own IO errors.
            if (new File(SewaConstants.DIR_DOWNLOADED, listValueBean.getValue()).exists()) {
                listValueBean.setIsDownloaded(Boolean.TRUE);
                listValueBeanDao.update(listValueBean);
            }
        }

        // Inventories changed since the last fetch replace their stored copies, matched by
        // inventoryId.
        for (InventoryBean inventoryBean : listOf(sewaTransformer.convertInventoryDataBeanToModel(null, sewaServiceRestClient.retriveInventories(loginBean.getLastUpdateOfInventory())))) {
            DeleteBuilder<InventoryBean, Integer> inventoryDelete = inventoryBeanDao.deleteBuilder();
            inventoryDelete.where().eq("inventoryId", inventoryBean.getInventoryId());
            inventoryDelete.delete();
            inventoryBeanDao.create(inventoryBean);
        }
        loginBean.setLastUpdateOfInventory(syncStart);

        for (AnnouncementBean announcementBean : sewaServiceRestClient.readAnnouncement(loginBean.getLastUpdateOfAnnouncements())) {
            DeleteBuilder<AnnouncementBean, Integer> announcementDelete = announcementBeanDao.deleteBuilder();
            announcementDelete.where().eq("announcementId", announcementBean.getAnnouncementId());
            announcementDelete.delete();
            // A fetched announcement is marked unseen, even if an older copy was seen, so
            // isAnyNewAnnouncement reports it.
            announcementBean.setSeen(Boolean.FALSE);
            announcementBeanDao.create(announcementBean);
        }
        loginBean.setLastUpdateOfAnnouncements(syncStart);

        // A null answer keeps the current font size.
        Float fontSize = sewaServiceRestClient.retrieveFontSize();
        if (fontSize != null) {
            GlobalTypes.FONT_SIZE_PERCENTAGE = fontSize;
        }
        // getAndroidVersion reads this row.
        storeVersion("androidVersion", sewaServiceRestClient.retrieveAndroidVersion());
    }

    /**
     * The Asha's beneficiaries page by page, with their last ANC, deaths and migrations, and her
     * tasks, MCH list, incentives and pending services.
     */
    private void downloadAshaData(LoginBean loginBean) throws SQLException {
        SewaTransformer sewaTransformer = SewaTransformer.getInstance();
        // The four tables are emptied once, before paging, so that every page adds to them.
        myClientBeanDao.deleteBuilder().delete();
        lastANCBeanDao.deleteBuilder().delete();
        beneficiaryDeathDetailBeanDao.deleteBuilder().delete();
        clientMigrationBeanDao.deleteBuilder().delete();
        MobClientPoolDataBean mobClientPoolDataBean;
        // page++ passes the current value and then increments it, so the requests ask for pages 1,
        // 2, 3 and so on.
        int page = 1;
        do {
            mobClientPoolDataBean = sewaServiceRestClient.retrieveDataPool(page++);
            myClientBeanDao.create(listOf(sewaTransformer.convertGeneralInfoDataBeanToMyClientModel(null, mobClientPoolDataBean.getBeneficiaryGeneralInfoDatabeans())));
            lastANCBeanDao.create(listOf(sewaTransformer.convertLastANCDataBeanToModel(null, mobClientPoolDataBean.getLastANCDatabeans())));
            beneficiaryDeathDetailBeanDao.create(listOf(sewaTransformer.convertPersonDeathDetailDatabeanToModel(null, mobClientPoolDataBean.getPersonDeathDetailMobDataBeans())));
            // This converter takes the list first and null second, unlike the three above.
            clientMigrationBeanDao.create(listOf(sewaTransformer.convertMigratedBeneficiaryDatabeanToModel(mobClientPoolDataBean.getMigratedBeneficiaryDataBeans(), null)));
        } while (Boolean.TRUE.equals(mobClientPoolDataBean.getIsNextCallRequired()));

        // The Asha's tasks replace the whole notification table.
        replaceNotifications(sewaServiceRestClient.retrieveNotificationByAshaUserName());
        mCHDataBeanDao.deleteBuilder().delete();
        mCHDataBeanDao.create(listOf(sewaTransformer.conveMCHMobDataBeanToMCHDataBean(sewaServiceRestClient.retrieveMCHList())));
        replaceIncentivePayments();
        // These incentive details are a separate table from the payments replaced just above.
        incentivePaymentAshaBeanDao.deleteBuilder().delete();
        incentivePaymentAshaBeanDao.create(sewaServiceRestClient.retriveIncentiveDetailsForAsha());
        // The pending services are rebuilt from the Asha's list, with her own id for keys that
        // carry no Asha.
        replacePendingServices(sewaServiceRestClient.retrievePendingServices(), loginBean);
    }

    /**
     * The FHW's villages and areas, their RCH profiles, form access, location hierarchy, families,
     * TeCHO notifications, beneficiaries and reports.
     */
    private void downloadFhwData(LoginBean loginBean, boolean isFirstTime, long syncStart) throws SQLException {
        SewaTransformer sewaTransformer = SewaTransformer.getInstance();
        // Locations are replaced first, then the FHW's area-to-Asha mapping and village profiles.
        replaceLocations(sewaServiceRestClient.retrieveLocationBeansAssignedToUser());
        fhsService.areaAshaMappingBeanDao.deleteBuilder().delete();
        fhsService.areaAshaMappingBeanDao.create(sewaServiceRestClient.retrieveAreaAshaMapping());
        fhsService.rchVillageProfileBeanDao.deleteBuilder().delete();
        fhsService.rchVillageProfileBeanDao.create(sewaServiceRestClient.retrieveRchVillageProfiles());
        fhsService.saveFormAccessibilityBeansFromServer();
        fhsService.getDetails();

        VersionBean familyLastUpdate = versionBeanByKey("familyLastUpdate");
        // A first sync, or a missing timestamp, wipes families and members and loads the full
        // assignment. Otherwise only families changed since the stored time are requested.
        if (isFirstTime || familyLastUpdate == null) {
            fhsService.familyBeanDao.deleteBuilder().delete();
            fhsService.memberBeanDao.deleteBuilder().delete();
            storeFamilies(sewaServiceRestClient.retrieveAssignedFamiliesForFHS(), loginBean);
        } else {
            // The stored value is the String.valueOf of a millisecond time written at 577. A
            // non-numeric value would throw NumberFormatException, which neither catch in
            // doAfterSuccessfulLogin handles.
            storeFamilies(sewaServiceRestClient.getUpdatedFamilyData(Long.parseLong(familyLastUpdate.getValue())), loginBean);
        }
        // Orphaned reverification families are fetched on every sync, on top of either branch.
        storeFamilies(sewaServiceRestClient.retrieveOrphanedReverificationFamiliesForFHS(), loginBean);
        // syncStart is used, not the time of this step, so families changed during the sync are
        // asked for again next time.
        storeVersion("familyLastUpdate", String.valueOf(syncStart));

        notificationService.retrieveNotificationsForUserFromServer();
        myClientSetuDao.myClientSetuBeanDao.deleteBuilder().delete();
        myClientSetuDao.myClientSetuBeanDao.create(listOf(sewaTransformer.convertClientDetailBeanToModel(sewaServiceRestClient.retrieveClientDetailForFHW())));
        replacePendingServices(sewaServiceRestClient.retrieveDueServicesForFHW(), loginBean);
        ashaMonthlyReviewBeanDao.deleteBuilder().delete();
        ashaMonthlyReviewBeanDao.create(listOf(sewaTransformer.convertAshaDataBeanToModel(sewaServiceRestClient.retrieveAshaMonthlyReviewInfoFHW(), null)));
        fHWPerformanceBeanDao.deleteBuilder().delete();
        for (FHWPerformanceDataBean fhwPerformanceDataBean : sewaServiceRestClient.retrievePerformanceInfoFHW()) {
            // The FHW's own row carries rates, the Ashas' rows cumulative counts and names.
            FHWPerformanceBean fhwPerformanceBean = loginBean.getUserID().equals(fhwPerformanceDataBean.getUserId())
                    ? sewaTransformer.convertFHWMobBeanToModelForFHW(fhwPerformanceDataBean, null)
                    : sewaTransformer.convertAshaPerfrmnceBeanToModel(fhwPerformanceDataBean, null);
            // A converter may return null, and such a row is skipped.
            if (fhwPerformanceBean != null) {
                fHWPerformanceBeanDao.create(fhwPerformanceBean);
            }
        }
        fhsService.fhwServiceDetailBeanDao.deleteBuilder().delete();
        fhsService.fhwServiceDetailBeanDao.create(sewaServiceRestClient.retrieveFhwServiceDetailBean());
        // Incentive payments are replaced last, as for an Asha.
        replaceIncentivePayments();
    }

    /**
     * Each family replaces its stored copy and members. A family without an FHW (one to
     * reverify) is kept as this user's.
     */
    private void storeFamilies(List<FamilyDataBean> familyDataBeans, LoginBean loginBean) throws SQLException {
        for (FamilyDataBean familyDataBean : familyDataBeans) {
            // The family and all its members are deleted by familyId first, so a re-sent family
            // replaces its copy instead of duplicating it. Members no longer sent disappear with
            // it.
            DeleteBuilder<FamilyBean, Integer> familyDelete = fhsService.familyBeanDao.deleteBuilder();
            familyDelete.where().eq("familyId", familyDataBean.getFamilyId());
            familyDelete.delete();
            DeleteBuilder<MemberBean, Integer> memberDelete = fhsService.memberBeanDao.deleteBuilder();
            memberDelete.where().eq("familyId", familyDataBean.getFamilyId());
            memberDelete.delete();
            // The stored bean is built from the server's data bean.
            FamilyBean familyBean = new FamilyBean(familyDataBean);
            if (familyBean.getAssignedTo() == null) {
                familyBean.setAssignedTo(loginBean.getUserID());
            }
            fhsService.familyBeanDao.create(familyBean);
            // A family with a null member list is stored without members.
            if (familyDataBean.getMembers() != null) {
                for (MemberDataBean memberDataBean : familyDataBean.getMembers()) {
                    fhsService.memberBeanDao.create(new MemberBean(memberDataBean));
                }
            }
        }
    }

    /**
     * The server's list is the user's complete set of tasks.
     */
    private void replaceNotifications(List<NotificationMobDataBean> notificationMobDataBeans) throws SQLException {
        // The table is emptied before the converted list is inserted, so tasks the server no
        // longer sends are gone.
        notificationBeanDao.deleteBuilder().delete();
        notificationBeanDao.create(listOf(SewaTransformer.getInstance().convertNotificationDataBeanToNotificationBeanModel(null, notificationMobDataBeans)));
    }

    private void replaceLocations(List<SurveyLocationMobDataBean> surveyLocationMobDataBeans) throws SQLException {
        locationBeanDao.deleteBuilder().delete();
        // The location table is replaced wholesale, as the notification table is.
        locationBeanDao.create(SewaTransformer.getInstance().convertLocationDatabeantoLocationModel(surveyLocationMobDataBeans, null));
    }

    private void replaceIncentivePayments() throws SQLException {
        incentivePaymentBeanDao.deleteBuilder().delete();
        // Each payment is converted and inserted on its own.
        for (PreIncentivePaymentMobDatabean preIncentivePaymentMobDatabean : sewaServiceRestClient.retrieveIncentivePaymentData()) {
            incentivePaymentBeanDao.create(SewaTransformer.getInstance().convertIncentivePaymentDatabeanToModel(null, preIncentivePaymentMobDatabean));
        }
    }

    /**
     * One row of type "S" per beneficiary due a service. The keys are the service name, or
     * "<ashaId>:<service name>" for the Ashas under an FHW, who also get one row of type "A" each.
     */
    private void replacePendingServices(PendingInfoBean pendingInfoBean, LoginBean loginBean) throws SQLException {
        // The old rows are deleted first, so Ashas and services no longer sent disappear.
        pendingServiceDao.deleteBuilder().delete();
        // A null name map becomes empty. No "A" rows are made, and "S" rows get a null Asha name.
        Map<Long, String> ashaNames = pendingInfoBean.getUserIDNNameInfoMap() != null ? pendingInfoBean.getUserIDNNameInfoMap() : new HashMap<Long, String>();
        for (Map.Entry<Long, String> ashaName : ashaNames.entrySet()) {
            PendingServiceInfoBean ashaRow = new PendingServiceInfoBean();
            ashaRow.setType("A");
            ashaRow.setAshaId(ashaName.getKey());
            ashaRow.setAshaName(ashaName.getValue());
            pendingServiceDao.create(ashaRow);
        }
        if (pendingInfoBean.getPendingServiceNameNClientListInfo() == null) {
            return;
        }
        for (Map.Entry<String, List<String>> service : pendingInfoBean.getPendingServiceNameNClientListInfo().entrySet()) {
            // Example: "57:ANC" splits into ["57","ANC"], giving Asha 57 and service "ANC". "ANC"
            // alone gives the user's own id. "57:A:B" gives Asha 57 and service "B", because the
            // last part is the service.
            String[] ashaAndService = service.getKey().split(":");
            // A non-numeric first part throws NumberFormatException, which is not caught.
            Long ashaId = ashaAndService.length > 1 ? Long.valueOf(ashaAndService[0]) : loginBean.getUserID();
            for (String beneficiaryName : service.getValue()) {
                PendingServiceInfoBean serviceRow = new PendingServiceInfoBean();
                serviceRow.setType("S");
                serviceRow.setAshaId(ashaId);
                // For the user's own id the map usually has no entry, so the name is null.
                serviceRow.setAshaName(ashaNames.get(ashaId));
                serviceRow.setServiceName(ashaAndService[ashaAndService.length - 1]);
                serviceRow.setBeneficiaryName(beneficiaryName);
                pendingServiceDao.create(serviceRow);
            }
        }
    }

    /**
     * Writes a file the server names (e.g. the picture of an image list value) into
     * SewaConstants.DIR_DOWNLOADED.
     */
    private void downloadFile(String fileName) {
        // mkdirs also creates missing parent folders and does nothing when the folder already
        // exists.
        File directory = new File(SewaConstants.DIR_DOWNLOADED);
        directory.mkdirs();
        try {
            FileOutputStream outputStream = new FileOutputStream(new File(directory, fileName));
            try {
                // The server sends the content as Base64 text, which is decoded to bytes before
                // writing.
                outputStream.write(Base64.decode(sewaServiceRestClient.getFileDataForAnnouncement(fileName), Base64.DEFAULT));
            } finally {
                // The finally block closes the stream even when the write fails.
                outputStream.close();
            }
        } catch (IOException ex) {
            // A partial file is removed so that the existence check in downloadCommonData does not
            // mark the value downloaded.
            new File(directory, fileName).delete();
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Only the key is set, so the lookup matches on the key alone.
     */
    private VersionBean versionBeanByKey(String key) {
        VersionBean versionBean = new VersionBean();
        versionBean.setKey(key);
        return getSheetStatusByFiletr(versionBean);
    }

    /**
     * Finds the row for the key or makes a new one.
     */
    private void storeVersion(String key, String value) {
        VersionBean versionBean = versionBeanByKey(key);
        if (versionBean == null) {
            versionBean = new VersionBean();
            versionBean.setKey(key);
        }
        versionBean.setValue(value);
        // A found row has an id and is updated. A new bean has none and is inserted.
        updateVersionBean(versionBean);
    }

    /**
     * Several converters return null for an empty input.
     */
    private static <T> List<T> listOf(List<T> list) {
        // Swapping null for an empty list lets the DAO create calls take the converters' results
        // directly.
        return list != null ? list : new ArrayList<T>();
    }

    public List<InventoryBean> getAllInventories() {
        try {
            return inventoryBeanDao.queryForAll();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public List<MCHDataBean> getAllMCHDataBeanById(long mchId) {
        try {
            // Every row with that mchId is returned, or an empty list when none match.
            return mCHDataBeanDao.queryForEq("mchId", mchId);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public List<MyClientBean> getAllMyClients() {
        try {
            return myClientBeanDao.queryForAll();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * As getAllNotificationByExpectedDueDate, for the given task codes and, when ashaId is not
     * null, for that Asha only
     */
    public List<NotificationMobDataBean> getAllNotificationByOnDateAndAshaIdNType(long onDate, boolean tillDate, Long ashaId, List<String> notificationCodes) {
        return getNotificationsDue(onDate, tillDate, ashaId, notificationCodes);
    }

    private List<NotificationMobDataBean> getNotificationsDue(long date, boolean tillDate, Long ashaId, List<String> notificationCodes) {
        try {
            QueryBuilder<NotificationBean, Integer> queryBuilder = notificationBeanDao.queryBuilder();
            Where<NotificationBean, Integer> where = queryBuilder.where();
            where.le("dateOfNotification", new Date(date));
            if (!tillDate) {
                // Example: 15:30 with tillDate false gives the range from 00:00 that day up to
                // 15:30, in the device's default time zone.
                Calendar dayStart = Calendar.getInstance();
                dayStart.setTimeInMillis(date);
                dayStart.set(Calendar.HOUR_OF_DAY, 0);
                dayStart.set(Calendar.MINUTE, 0);
                dayStart.set(Calendar.SECOND, 0);
                dayStart.set(Calendar.MILLISECOND, 0);
                where.and().ge("dateOfNotification", dayStart.getTime());
            }
            if (ashaId != null) {
                where.and().eq("ashaId", ashaId);
            }
            if (notificationCodes != null) {
                where.and().in("notificationCode", notificationCodes);
            }
            // The rows are converted to the data beans the screens use.
            return SewaTransformer.getInstance().convertNotificationModelToNotificationDataBean(queryBuilder.query(), null);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * The app build the server last announced, stored under the key "androidVersion"
     */
    public String getAndroidVersion() {
        // Same lookup as versionBeanByKey. Both a missing row and an error give null.
        VersionBean versionBean = new VersionBean();
        versionBean.setKey("androidVersion");
        versionBean = getSheetStatusByFiletr(versionBean);
        return versionBean != null ? versionBean.getValue() : null;
    }

    public String getAshaNameById(Long ashaId) {
        try {
            // "A" and "S" rows both carry the Asha's name from the same map, so the first row
            // found for the id gives the name when the map had one.
            PendingServiceInfoBean asha = pendingServiceDao.queryBuilder().where().eq("ashaId", ashaId).queryForFirst();
            return asha != null ? asha.getAshaName() : null;
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public IncentivePaymentBean getIncentivePaymentById(long incentivePaymentId) {
        try {
            return incentivePaymentBeanDao.queryBuilder().where().eq("idOfIncentivePayment", incentivePaymentId).queryForFirst();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * The logged-in FHW's login rate and task completion rate of the latest month
     */
    public TextView getLoginNTaskCompletionLabelFHW(Activity activity) {
        // Uses the id of the shared login bean.
        FHWPerformanceBean performance = retrieveFHWMonthlyPerformanceByUserId(SewaTransformer.loginBean.getUserID());
        // "N/A" also goes through the label lookup, so it is shown in the user's language.
        String loginRate = UtilBean.getMyLabel("N/A");
        String taskCompletionRate = UtilBean.getMyLabel("N/A");
        if (performance != null) {
            // Example: a login rate of 85 shows as "85%".
            loginRate = performance.getLoginRate() + "%";
            taskCompletionRate = performance.getTotalTaskCompletionRate() + "%";
        }
        // Both rates go into one view, on two lines separated by "\n".
        return MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Login rate") + ": " + loginRate + "\n"
                + UtilBean.getMyLabel("Task completion rate") + ": " + taskCompletionRate);
    }

    /**
     * Active, alive children, newborn or not, whose Mamta day form is not filled yet, siblings
     * next to each other
     */
    public List<MyClientBean> getMyClientByClientIsForMamtaDay(String clientIs, Boolean isNewBorn) {
        try {
            QueryBuilder<MyClientBean, Integer> queryBuilder = myClientBeanDao.queryBuilder();
            queryBuilder.where().eq("clientIs", clientIs)
                    .and().eq("isNewBornChild", String.valueOf(isNewBorn))
                    .and().eq("isActive", true)
                    .and().eq("isAliveFlag", true)
                    .and().eq("isMamtaDayFormFilledUp", false);
            // Sorted by parentId, ascending.
            return queryBuilder.orderBy("parentId", true).query();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * The active, alive children of one mother, newborns or the others
     */
    public List<MyClientBean> getMyClientByParentIdAndChildType(Long parentId, boolean isNewBorn) {
        try {
            // "C" limits the rows to children.
            return myClientBeanDao.queryBuilder().where().eq("clientIs", "C")
                    .and().eq("parentId", parentId)
                    .and().eq("isNewBornChild", String.valueOf(isNewBorn))
                    .and().eq("isActive", true)
                    .and().eq("isAliveFlag", true)
                    .query();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * The task with the server's notification id
     */
    public NotificationBean getNotificationsById(long notificationId) {
        try {
            return notificationBeanDao.queryBuilder().where().eq("notificationId", notificationId).queryForFirst();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Active, alive pregnant women whose Mamta day form is not filled yet, by name
     */
    public List<MyClientBean> getWomanMyClientByClientIsForMamtaday(String clientIs) {
        try {
            QueryBuilder<MyClientBean, Integer> queryBuilder = myClientBeanDao.queryBuilder();
            queryBuilder.where().eq("clientIs", clientIs)
                    .and().eq("isPregnant", "true")
                    .and().eq("isActive", true)
                    .and().eq("isAliveFlag", true)
                    .and().eq("isMamtaDayFormFilledUp", false);
            // NOCASE collation sorts names regardless of letter case, so "asha" and "Asha" sort
            // together.
            return queryBuilder.orderByRaw("beneficiaryName COLLATE NOCASE").query();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * True while any stored announcement has not been seen
     */
    public boolean isAnyNewAnnouncement() {
        try {
            // A null seen flag counts as unseen. False is returned both when nothing is new and
            // after a logged error.
            return announcementBeanDao.queryBuilder().where().isNull("seen").or().eq("seen", false).countOf() > 0;
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * One pending-service row per Asha, for her id and name
     */
    public List<PendingServiceInfoBean> retrieveAshaPresentUnderFHW() {
        try {
            // Grouping by ashaId returns one row per distinct Asha id, whether an "A" or an "S"
            // row.
            return pendingServiceDao.queryBuilder().groupBy("ashaId").query();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * The user's performance of the latest month stored
     */
    public FHWPerformanceBean retrieveFHWMonthlyPerformanceByUserId(Long userId) {
        try {
            // Sorting by monthDate descending and taking the first row gives the latest month.
            // null means no row for that user.
            return fHWPerformanceBeanDao.queryBuilder().orderBy("monthDate", false).where().eq("userId", userId).queryForFirst();
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public List<LocationBean> retrieveLocationByLevel(Integer level) {
        try {
            // Every location at that level, or an empty list.
            return locationBeanDao.queryForEq("level", level);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public List<SetuLocationBean> retrieveSetuLocationByParent(int parent) {
        try {
            // The children of the given parent in the Setu location tree.
            return setuLocationBeanDao.queryForEq("parent", parent);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public void updateVersionBean(VersionBean versionBean) {
        try {
            // The row is inserted or updated depending on whether the bean has an id, as in
            // storeVersion.
            syncBeanDao.createOrUpdate(versionBean);
        } catch (SQLException ex) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
