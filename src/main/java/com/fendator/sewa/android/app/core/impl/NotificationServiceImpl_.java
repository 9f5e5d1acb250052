/*
 * Holds the single NotificationServiceImpl instance and fills its dependencies by hand. init takes
 * the rest client from its own singleton, obtains the ORMLite database helper for the application
 * context, and creates the notification and location DAOs. getInstance_ runs this once, clearing
 * the view-change notifier during construction and restoring the previous one afterwards.
 */
package com.fendator.sewa.android.app.core.impl;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationServiceImpl_ extends NotificationServiceImpl {
    private Context context;
    private static NotificationServiceImpl_ instance_;

    private NotificationServiceImpl_(Context context) {
        this.context = context;
    }

    public static NotificationServiceImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NotificationServiceImpl_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Helper from OpenHelperManager, held for the life of the singleton.
     */
    private DBConnection dBConnection;

    private void init() {
        sewaServiceRestClient = SewaServiceRestClientImpl_.getInstance_(context);
        dBConnection = OpenHelperManager.getHelper(context, DBConnection.class);
        // Each DAO has its own try block, so if one cannot be created the other is still set; the
        // failed field keeps its prior value and only a log entry records the error.
        try {
            notificationBeanDao = dBConnection.getDao(NotificationBean.class);
        } catch (SQLException e) {
            Log.e("NotificationServiceImpl", "Could not create DAO notificationBeanDao", e);
        }
        try {
            locationBeanDao = dBConnection.getDao(LocationBean.class);
        } catch (SQLException e) {
            Log.e("NotificationServiceImpl", "Could not create DAO locationBeanDao", e);
        }
    }

}
