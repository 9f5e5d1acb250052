/*
 * Opens the app's SQLite file through OrmLite and builds its schema from the TABLES array. On
 * first creation each listed bean class gets a table, and on a version change the same creation
 * pass runs again. Tables are only created when absent, so a second pass leaves existing tables
 * and their rows as they are.
 */
package com.fendator.sewa.android.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fendator.sewa.android.app.model.AadharUpdationBean;
import com.fendator.sewa.android.app.model.AnnouncementBean;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.AreaAshaMappingBean;
import com.fendator.sewa.android.app.model.AshaMonthlyReviewBean;
import com.fendator.sewa.android.app.model.BeneficiaryDeathDetailBean;
import com.fendator.sewa.android.app.model.ClientMigrationBean;
import com.fendator.sewa.android.app.model.FHWPerformanceBean;
import com.fendator.sewa.android.app.model.FamilyBean;
import com.fendator.sewa.android.app.model.FhwServiceDetailBean;
import com.fendator.sewa.android.app.model.FormAccessibilityBean;
import com.fendator.sewa.android.app.model.IncentivePaymentAshaBean;
import com.fendator.sewa.android.app.model.IncentivePaymentBean;
import com.fendator.sewa.android.app.model.InstallAppsLastUpdateDataUsageBean;
import com.fendator.sewa.android.app.model.InstalledAppsInfoBean;
import com.fendator.sewa.android.app.model.InventoryBean;
import com.fendator.sewa.android.app.model.LabelBean;
import com.fendator.sewa.android.app.model.LastANCBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LocationMasterBean;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MCHDataBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.MergedFamiliesBean;
import com.fendator.sewa.android.app.model.MigrationBean;
import com.fendator.sewa.android.app.model.MigrationConfirmationBean;
import com.fendator.sewa.android.app.model.MobileUserLocationDetailBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.model.PendingServiceInfoBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.model.RchVillageProfileBean;
import com.fendator.sewa.android.app.model.SetuLocationBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.fendator.sewa.android.app.model.UncaughtExceptionBean;
import com.fendator.sewa.android.app.model.UploadFileDataBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's one SQLite database. It creates a table for every bean that a DAO is made for.
 */
public class DBConnection extends OrmLiteSqliteOpenHelper {

    /**
     * The file the helper opens. A different name opens a different, empty database file and does
     * not move the data in the old one.
     */
    private static final String DATABASE_NAME = "sewa.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices holding an older file. Here
     * that only adds tables for newly listed classes, because existing tables keep their old
     * columns.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * A bean class gets a table only if it is listed here. Tables are created in this order, which
     * matters only when a failure stops the loop partway.
     */
    private static final Class<?>[] TABLES = {
            AadharUpdationBean.class,
            AnnouncementBean.class,
            AnswerBean.class,
            AreaAshaMappingBean.class,
            AshaMonthlyReviewBean.class,
            BeneficiaryDeathDetailBean.class,
            ClientMigrationBean.class,
            FHWPerformanceBean.class,
            FamilyBean.class,
            FhwServiceDetailBean.class,
            FormAccessibilityBean.class,
            IncentivePaymentAshaBean.class,
            IncentivePaymentBean.class,
            InstallAppsLastUpdateDataUsageBean.class,
            InstalledAppsInfoBean.class,
            InventoryBean.class,
            LabelBean.class,
            LastANCBean.class,
            ListValueBean.class,
            LocationBean.class,
            LocationMasterBean.class,
            LoggerBean.class,
            LoginBean.class,
            MCHDataBean.class,
            MemberBean.class,
            MergedFamiliesBean.class,
            MigrationBean.class,
            MigrationConfirmationBean.class,
            MobileUserLocationDetailBean.class,
            MyClientBean.class,
            MyClientERTBean.class,
            MyClientSetuBean.class,
            NotificationBean.class,
            PendingServiceInfoBean.class,
            QuestionBean.class,
            RchVillageProfileBean.class,
            SetuLocationBean.class,
            StoreAnswerBean.class,
            UncaughtExceptionBean.class,
            UploadFileDataBean.class,
            VersionBean.class
    };

    /**
     * Passes a null cursor factory, so the platform's default cursors are used.
     */
    public DBConnection(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // One try surrounds the whole loop. An SQLException on any class ends the loop, so classes
        // later in TABLES get no table in that pass. The error is only logged, not rethrown, so
        // opening the database still goes ahead.
        try {
            for (Class<?> table : TABLES) {
                // Issues CREATE TABLE IF NOT EXISTS, so it does nothing for a table that is
                // already there.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            Log.e("DBConnection", "Could not create tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Reuses onCreate instead of migrating. For example, going from version 1 to 2 adds tables
        // for classes new in TABLES, while a field added to an already existing bean gets no
        // column.
        onCreate(database, connectionSource);
    }
}
