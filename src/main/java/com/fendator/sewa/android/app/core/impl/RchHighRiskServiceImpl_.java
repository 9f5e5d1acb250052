/*
 * Holds the single RchHighRiskServiceImpl instance, built against the application context, and in
 * init fetches the ORMLite database helper and the list value DAO into the inherited
 * listValueBeanDao field.
 */
package com.fendator.sewa.android.app.core.impl;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RchHighRiskServiceImpl_ extends RchHighRiskServiceImpl {
    private Context context;
    private static RchHighRiskServiceImpl_ instance_;

    private RchHighRiskServiceImpl_(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore the context they pass and return the instance built by the first call.
     */
    public static RchHighRiskServiceImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RchHighRiskServiceImpl_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private DBConnection dBConnection;

    private void init() {
        // OpenHelperManager hands out a shared helper for the context; this instance keeps it in
        // dBConnection for its whole life.
        dBConnection = OpenHelperManager.getHelper(context, DBConnection.class);
        // If getDao fails, the error is only logged and listValueBeanDao keeps its prior value.
        try {
            listValueBeanDao = dBConnection.getDao(ListValueBean.class);
        } catch (SQLException e) {
            Log.e("RchHighRiskServiceImpl_", "Could not create DAO listValueBeanDao", e);
        }
    }

}
