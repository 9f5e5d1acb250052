/*
 * Creates and hands out one shared SewaFhsServiceImpl object and fills its inherited fields with
 * the shared REST client and with ORMLite DAOs for family, member, location, migration and related
 * beans. getInstance_ builds the object once from the application context, then runs init_. The
 * DAOs all come from one DBConnection helper obtained through OpenHelperManager. Each DAO lookup
 * fails on its own: a SQLException is logged and the lookups after it still run.
 */
package com.fendator.sewa.android.app.core.impl;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.AadharUpdationBean;
import com.fendator.sewa.android.app.model.AnnouncementBean;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.AreaAshaMappingBean;
import com.fendator.sewa.android.app.model.FamilyBean;
import com.fendator.sewa.android.app.model.FhwServiceDetailBean;
import com.fendator.sewa.android.app.model.FormAccessibilityBean;
import com.fendator.sewa.android.app.model.LabelBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LocationMasterBean;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.MergedFamiliesBean;
import com.fendator.sewa.android.app.model.MigrationBean;
import com.fendator.sewa.android.app.model.MigrationConfirmationBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.model.RchVillageProfileBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The class is final and its constructor is private, so getInstance_ is the only way to get one.
 * The service logic sits in SewaFhsServiceImpl; this subclass only assigns that class's fields.
 */
public final class SewaFhsServiceImpl_
        extends SewaFhsServiceImpl {

    /**
     * Stays null until the first getInstance_ call and is never reset here, so every later call
     * returns the same object.
     */
    private static SewaFhsServiceImpl_ instance_;
    /**
     * The constructor stores the application context here, and init_ passes it to the REST client
     * and to the database helper.
     */
    private Context context_;
    /**
     * Every DAO in init_ is obtained from this helper, so they all work on its connection.
     */
    private DBConnection dBConnection;

    private SewaFhsServiceImpl_(Context context) {
        context_ = context;
    }

    /**
     * The context argument matters only on the first call; after that it is ignored and the cached
     * object is returned. For example, if the first call passes an Activity, the object keeps that
     * Activity's application context and not the Activity itself.
     */
    public static SewaFhsServiceImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is swapped for null while the object is built and
            // initialized, and the previous one is put back afterwards, so construction runs
            // without the caller's notifier installed.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // instance_ is assigned before init_ runs. A nested getInstance_ call made during
            // initialization therefore gets this same object, with its fields still being filled,
            // and no second object is built.
            instance_ = new SewaFhsServiceImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // This reuses the REST client's single instance, so this service shares one client with
        // every other caller of SewaServiceRestClientImpl_.getInstance_.
        sewaServiceRestClient = SewaServiceRestClientImpl_.getInstance_(context_);
        // ORMLite's getHelper returns the shared helper and counts this use. It must be assigned
        // before the getDao calls below, which all go through it.
        dBConnection = OpenHelperManager.getHelper(context_, DBConnection.class);

        // Each DAO gets its own try block. A failure only logs an error and leaves that one field
        // as it was, so a DAO that failed here is left unset for the superclass code that uses it.
        try {
            familyBeanDao = dBConnection.getDao(FamilyBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO familyBeanDao", e);
        }

        try {
            memberBeanDao = dBConnection.getDao(MemberBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO memberBeanDao", e);
        }

        try {
            locationBeanDao = dBConnection.getDao(LocationBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO locationBeanDao", e);
        }

        try {
            areaAshaMappingBeanDao = dBConnection.getDao(AreaAshaMappingBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO areaAshaMappingBeanDao", e);
        }
        try {
            fhwServiceDetailBeanDao = dBConnection.getDao(FhwServiceDetailBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO fhwServiceDetailBeanDao", e);
        }
        try {
            aadharUpdationBeanDao = dBConnection.getDao(AadharUpdationBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO aadharUpdationBeanDao", e);
        }
        try {
            versionBeanDao = dBConnection.getDao(VersionBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO versionBeanDao", e);
        }

        try {
            mergedFamiliesBeanDao = dBConnection.getDao(MergedFamiliesBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO mergedFamiliesBeanDao", e);
        }
        try {
            formAccessibilityBeanDao = dBConnection.getDao(FormAccessibilityBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO formAccessibilityBeanDao", e);
        }

        try {
            loggerBeanDao = dBConnection.getDao(LoggerBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO loggerBeanDao", e);
        }

        try {
            notificationBeanDao = dBConnection.getDao(NotificationBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO notificationBeanDao", e);
        }

        try {
            questionBeanDao = dBConnection.getDao(QuestionBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO questionBeanDao", e);
        }

        try {
            answerBeanDao = dBConnection.getDao(AnswerBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO answerBeanDao", e);
        }

        try {
            labelBeanDao = dBConnection.getDao(LabelBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO labelBeanDao", e);
        }

        try {
            loginBeanDao = dBConnection.getDao(LoginBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO loginBeanDao", e);
        }

        try {
            listValueBeanDao = dBConnection.getDao(ListValueBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO listValueBeanDao", e);
        }

        try {
            announcementBeanDao = dBConnection.getDao(AnnouncementBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO announcementBeanDao", e);
        }


        try {
            rchVillageProfileBeanDao = dBConnection.getDao(RchVillageProfileBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO rchVillageProfileBeanDao", e);
        }


        try {
            locationMasterBeanDao = dBConnection.getDao(LocationMasterBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO locationMasterBeanDao", e);
        }

        // The two migration DAOs are looked up last, so a failure in either one affects only its
        // own field.
        try {
            migrationBeanDao = dBConnection.getDao(MigrationBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO migrationBeanDao", e);
        }

        // This is the final lookup. init_ returns normally even if every getDao call failed, so
        // getInstance_ gives the caller no sign of the failure beyond the log.
        try {
            migrationConfirmationBeanDao = dBConnection.getDao(MigrationConfirmationBean.class);
        } catch (SQLException e) {
            Log.e("SewaFhsServiceImpl_", "Could not create DAO migrationConfirmationBeanDao", e);
        }
    }

}
