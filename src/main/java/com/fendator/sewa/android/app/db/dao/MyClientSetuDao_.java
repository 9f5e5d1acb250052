/*
 * Generated singleton form of MyClientSetuDao. getInstance_ creates a single instance on the first
 * call, bound to the application context, and init_ sets the inherited DAO field from the ORMLite
 * helper. Later calls return that instance regardless of the context passed.
 */
package com.fendator.sewa.android.app.db.dao;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyClientSetuDao_
    extends MyClientSetuDao
{

    private static MyClientSetuDao_ instance_;
    private Context context_;
    private DBConnection dBConnection_;

    private MyClientSetuDao_(Context context) {
        context_ = context;
    }

    public static MyClientSetuDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is removed during construction and put back
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MyClientSetuDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        dBConnection_ = OpenHelperManager.getHelper(context_, DBConnection.class);
        try {
            myClientSetuBeanDao = dBConnection_.getDao(MyClientSetuBean.class);
        } catch (SQLException e) {
            // The failure is only logged, so myClientSetuBeanDao stays unassigned.
            Log.e("MyClientSetuDao_", "Could not create DAO myClientSetuBeanDao", e);
        }
    }

}
