/*
 * Creates and hands out one shared SewaServiceImpl object and wires its inherited fields. Those
 * fields are the shared REST client, the FHS service, the notification service, three client DAO
 * helpers, the application context, and ORMLite DAOs for about two dozen bean types. getInstance_
 * builds the object once from the application context and then runs init_. Getting the FHS service
 * inside init_ may in turn build that service and its DAOs first. DAO lookups use the same
 * per-field try and log pattern, so one failing table does not stop the rest.
 */
package com.fendator.sewa.android.app.core.impl;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.db.dao.MyClientDao_;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao_;
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao_;
import com.fendator.sewa.android.app.model.AnnouncementBean;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.AshaMonthlyReviewBean;
import com.fendator.sewa.android.app.model.BeneficiaryDeathDetailBean;
import com.fendator.sewa.android.app.model.ClientMigrationBean;
import com.fendator.sewa.android.app.model.FHWPerformanceBean;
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
import com.fendator.sewa.android.app.model.MobileUserLocationDetailBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.model.PendingServiceInfoBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.model.SetuLocationBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.fendator.sewa.android.app.model.UncaughtExceptionBean;
import com.fendator.sewa.android.app.model.UploadFileDataBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The class is final and its constructor is private, so callers must use getInstance_. All
 * behaviour beyond wiring comes from SewaServiceImpl.
 */
public final class SewaServiceImpl_
        extends SewaServiceImpl {

    /**
     * Stays null until the first getInstance_ call and is never cleared here, so later calls all
     * return one object.
     */
    private static SewaServiceImpl_ instance_;
    private Context context_;
    private DBConnection dBConnection;

    private SewaServiceImpl_(Context context) {
        context_ = context;
    }

    /**
     * Only the first call uses the context, and only its application context; later calls return
     * the cached object whatever context they pass.
     */
    public static SewaServiceImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's OnViewChangedNotifier is set aside as null during construction and
            // init_, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // instance_ is assigned before init_, so a nested getInstance_ call reached from
            // inside init_ returns this partly wired object and does not create a second one.
            instance_ = new SewaServiceImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // This is the same REST client singleton that SewaFhsServiceImpl_ uses, so both services
        // talk through one object.
        sewaServiceRestClient = SewaServiceRestClientImpl_.getInstance_(context_);
        // If the FHS service does not exist yet, this call builds it. That runs its init_, with
        // its REST client and DAO setup, before the notification service and the DAOs below are
        // assigned.
        fhsService = SewaFhsServiceImpl_.getInstance_(context_);
        // The notification service and the three client DAO helpers are each a shared object taken
        // from their own getInstance_ with the application context.
        notificationService = NotificationServiceImpl_.getInstance_(context_);
        myClientERTDao = MyClientERTDao_.getInstance_(context_);
        myClientSetuDao = MyClientSetuDao_.getInstance_(context_);
        myClientDao = MyClientDao_.getInstance_(context_);
        // The stored application context is copied into the superclass's context field, so
        // base-class code works with the application context and not with whatever the first
        // caller passed.
        context = context_;
        // OpenHelperManager hands back its shared DBConnection helper. The FHS service got its
        // helper the same way, so both services work against one database.
        dBConnection = OpenHelperManager.getHelper(context_, DBConnection.class);

        // Each lookup sits in its own try block. A SQLException is only logged under this class's
        // tag, that field keeps its prior value, and init_ goes on to the next DAO.
        try {
            loginBeanDao = dBConnection.getDao(LoginBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO loginBeanDao", e);
        }

        try {
            listValueBeanDao = dBConnection.getDao(ListValueBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO listValueBeanDao", e);
        }

        try {
            labelBeanDao = dBConnection.getDao(LabelBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO labelBeanDao", e);
        }


        try {
            notificationBeanDao = dBConnection.getDao(NotificationBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO notificationBeanDao", e);
        }

        try {
            myClientBeanDao = dBConnection.getDao(MyClientBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO myClientBeanDao", e);
        }

        try {
            loggerBeanDao = dBConnection.getDao(LoggerBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO loggerBeanDao", e);
        }

        try {
            announcementBeanDao = dBConnection.getDao(AnnouncementBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO announcementBeanDao", e);
        }

        try {
            storeAnswerBeanDao = dBConnection.getDao(StoreAnswerBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO storeAnswerBeanDao", e);
        }
        try {
            uploadFileDataBeanDao = dBConnection.getDao(UploadFileDataBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO uploadFileDataBeanDao", e);
        }

        try {
            lastANCBeanDao = dBConnection.getDao(LastANCBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO lastANCBeanDao", e);
        }
        try {
            clientMigrationBeanDao = dBConnection.getDao(ClientMigrationBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO clientMigrationBeanDao", e);
        }

        try {
            beneficiaryDeathDetailBeanDao = dBConnection.getDao(BeneficiaryDeathDetailBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO beneficiaryDeathDetailBeanDao", e);
        }

        try {
            questionBeanDao = dBConnection.getDao(QuestionBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO questionBeanDao", e);
        }

        try {
            answerBeanDao = dBConnection.getDao(AnswerBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO answerBeanDao", e);
        }

        try {
            // The field named syncBeanDao holds the DAO for VersionBean, and its log message uses
            // the field name, not the bean type.
            syncBeanDao = dBConnection.getDao(VersionBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO syncBeanDao", e);
        }

        try {
            inventoryBeanDao = dBConnection.getDao(InventoryBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO inventoryBeanDao", e);
        }

        try {
            incentivePaymentBeanDao = dBConnection.getDao(IncentivePaymentBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO incentivePaymentBeanDao", e);
        }

        try {
            incentivePaymentAshaBeanDao = dBConnection.getDao(IncentivePaymentAshaBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO incentivePaymentAshaBeanDao", e);
        }

        try {
            mCHDataBeanDao = dBConnection.getDao(MCHDataBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO mCHDataBeanDao", e);
        }

        try {
            locationBeanDao = dBConnection.getDao(LocationBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO locationBeanDao", e);
        }

        // appInstalDao is for InstalledAppsInfoBean and appInstalDataUsageDao is for
        // InstallAppsLastUpdateDataUsageBean. They are separate tables, and each one can fail on
        // its own.
        try {
            appInstalDao = dBConnection.getDao(InstalledAppsInfoBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO appInstalDao", e);
        }

        try {
            appInstalDataUsageDao = dBConnection.getDao(InstallAppsLastUpdateDataUsageBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO appInstalDataUsageDao", e);
        }

        try {
            setuLocationBeanDao = dBConnection.getDao(SetuLocationBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO setuLocationBeanDao", e);
        }

        try {
            userLocationDao = dBConnection.getDao(MobileUserLocationDetailBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO userLocationDao", e);
        }

        try {
            pendingServiceDao = dBConnection.getDao(PendingServiceInfoBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO pendingServiceDao", e);
        }

        try {
            ashaMonthlyReviewBeanDao = dBConnection.getDao(AshaMonthlyReviewBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO ashaMonthlyReviewBeanDao", e);
        }
        try {
            fHWPerformanceBeanDao = dBConnection.getDao(FHWPerformanceBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO fHWPerformanceBeanDao", e);
        }

        // This is the final lookup. init_ completes without throwing even if some DAOs failed, and
        // getInstance_ then returns the object as usual.
        try {
            uncaughtExceptionBeanDao = dBConnection.getDao(UncaughtExceptionBean.class);
        } catch (SQLException e) {
            Log.e("SewaServiceImpl_", "Could not create DAO uncaughtExceptionBeanDao", e);
        }
    }

}
