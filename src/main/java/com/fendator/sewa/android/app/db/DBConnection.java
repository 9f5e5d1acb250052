package com.fendator.sewa.android.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fendator.sewa.android.app.model.*;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's one SQLite database. It creates a table for every bean that a DAO is made for.
 */
public class DBConnection extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "sewa.db";
    private static final int DATABASE_VERSION = 1;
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

    public DBConnection(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            Log.e("DBConnection", "Could not create tables", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }
}
