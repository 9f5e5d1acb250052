package com.fendator.sewa.android.app.core.impl;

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

public class SewaServiceImpl implements SewaService {
    protected Dao<AnnouncementBean, Integer> announcementBeanDao;
    protected Dao<AnswerBean, Integer> answerBeanDao;
    protected Dao<InstalledAppsInfoBean, Integer> appInstalDao;
    protected Dao<InstallAppsLastUpdateDataUsageBean, Integer> appInstalDataUsageDao;
    protected Dao<AshaMonthlyReviewBean, Integer> ashaMonthlyReviewBeanDao;
    protected Dao<BeneficiaryDeathDetailBean, Integer> beneficiaryDeathDetailBeanDao;
    protected Dao<ClientMigrationBean, Integer> clientMigrationBeanDao;
    protected Context context;
    protected Dao<FHWPerformanceBean, Integer> fHWPerformanceBeanDao;
    protected SewaFhsServiceImpl fhsService;
    protected Dao<IncentivePaymentAshaBean, Integer> incentivePaymentAshaBeanDao;
    protected Dao<IncentivePaymentBean, Integer> incentivePaymentBeanDao;
    protected Dao<InventoryBean, Integer> inventoryBeanDao;
    protected Dao<LabelBean, Integer> labelBeanDao;
    protected Dao<LastANCBean, Integer> lastANCBeanDao;
    protected Dao<ListValueBean, Integer> listValueBeanDao;
    protected Dao<LocationBean, Integer> locationBeanDao;
    protected Dao<LoggerBean, Integer> loggerBeanDao;
    protected Dao<LoginBean, Integer> loginBeanDao;
    protected Dao<MCHDataBean, Integer> mCHDataBeanDao;
    protected Dao<MyClientBean, Integer> myClientBeanDao;
    protected MyClientDao myClientDao;
    protected MyClientERTDao myClientERTDao;
    protected MyClientSetuDao myClientSetuDao;
    protected Dao<NotificationBean, Integer> notificationBeanDao;
    protected NotificationServiceImpl notificationService;
    protected Dao<PendingServiceInfoBean, Integer> pendingServiceDao;
    protected Dao<QuestionBean, Integer> questionBeanDao;
    protected Dao<SetuLocationBean, Integer> setuLocationBeanDao;
    protected SewaServiceRestClientImpl sewaServiceRestClient;
    protected Dao<StoreAnswerBean, Integer> storeAnswerBeanDao;
    protected Dao<VersionBean, Integer> syncBeanDao;
    protected Dao<UncaughtExceptionBean, Integer> uncaughtExceptionBeanDao;
    protected Dao<UploadFileDataBean, Integer> uploadFileDataBeanDao;
    protected Dao<MobileUserLocationDetailBean, Integer> userLocationDao;
    public void createNotificationBean(NotificationBean p0) {
        // TODO gap
    }
    public void deleteLoggerBeanByLoggerBeanId(Long p0) {
        // TODO gap
    }
    public void deleteNotificationByNotificationId(Long p0) {
        // TODO gap
    }
    public void deleteStoreAnswerBeanByStoreAnswerBeanId(Long p0) {
        // TODO gap
    }
    public void generateBeneficiaryListHashtableByVillageSelected(int p0) {
        // TODO gap
    }
    public void generateBeneficiaryListHashtableForEndlineSurveyor(int p0) {
        // TODO gap
    }
    public void generateBeneficiaryListHashtableForERT(int p0) {
        // TODO gap
    }
    public List<NotificationMobDataBean> getAllNotificationByExpectedDueDate(long p0, boolean p1) {
        // TODO gap
        return null;
    }
    public List<NotificationBean> getAllNotifications() {
        // TODO gap
        return null;
    }
    public ClientMigrationBean getClientMigrationByFilter(ClientMigrationBean p0) {
        // TODO gap
        return null;
    }
    public IncentivePaymentAshaBean getIncentivePaymentAshaByFilter(IncentivePaymentAshaBean p0) {
        // TODO gap
        return null;
    }
    public LastANCBean getLastANCByFilter(LastANCBean p0) {
        // TODO gap
        return null;
    }
    public MyClientBean getMyClientByFilter(MyClientBean p0) {
        // TODO gap
        return null;
    }
    public List<MyClientBean> getMyClientsByFilter(MyClientBean p0) {
        // TODO gap
        return null;
    }
    public VersionBean getSheetStatusByFiletr(VersionBean p0) {
        // TODO gap
        return null;
    }
    public List<LoggerBean> getWorkLog() {
        // TODO gap
        return null;
    }
    public void doAfterSuccessfulLogin(boolean p0) {
        // TODO gap
        
    }
    public List<InventoryBean> getAllInventories() {
        // TODO gap
        return null;
    }
    public List<MCHDataBean> getAllMCHDataBeanById(long p0) {
        // TODO gap
        return null;
    }
    public List<MyClientBean> getAllMyClients() {
        // TODO gap
        return null;
    }
    public List<NotificationMobDataBean> getAllNotificationByOnDateAndAshaIdNType(long p0, boolean p1, Long p2, List<String> p3) {
        // TODO gap
        return null;
    }
    public String getAndroidVersion() {
        // TODO gap
        return null;
    }
    public String getAshaNameById(Long p0) {
        // TODO gap
        return null;
    }
    public IncentivePaymentBean getIncentivePaymentById(long p0) {
        // TODO gap
        return null;
    }
    public TextView getLoginNTaskCompletionLabelFHW(Activity p0) {
        // TODO gap
        return null;
    }
    public List<MyClientBean> getMyClientByClientIsForMamtaDay(String p0, Boolean p1) {
        // TODO gap
        return null;
    }
    public List<MyClientBean> getMyClientByParentIdAndChildType(Long p0, boolean p1) {
        // TODO gap
        return null;
    }
    public NotificationBean getNotificationsById(long p0) {
        // TODO gap
        return null;
    }
    public List<MyClientBean> getWomanMyClientByClientIsForMamtaday(String p0) {
        // TODO gap
        return null;
    }
    public boolean isAnyNewAnnouncement() {
        // TODO gap
        return false;
    }
    public List<PendingServiceInfoBean> retrieveAshaPresentUnderFHW() {
        // TODO gap
        return null;
    }
    public FHWPerformanceBean retrieveFHWMonthlyPerformanceByUserId(Long p0) {
        // TODO gap
        return null;
    }
    public List<LocationBean> retrieveLocationByLevel(Integer p0) {
        // TODO gap
        return null;
    }
    public List<SetuLocationBean> retrieveSetuLocationByParent(int p0) {
        // TODO gap
        return null;
    }
    public void updateVersionBean(VersionBean p0) {
        // TODO gap
        
    }
}
