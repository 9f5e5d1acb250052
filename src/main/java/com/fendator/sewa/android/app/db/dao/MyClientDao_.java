/*
 * Supplies one lazily created MyClientDao instance, bound to the application context. getInstance_
 * builds it once with the active notifier cleared, then restores that notifier. init_ fills the
 * inherited Dao field from the DBConnection helper.
 */
package com.fendator.sewa.android.app.db.dao;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyClientDao_
        extends MyClientDao {
    private Context context_;
    private DBConnection dBConnection_;

    private MyClientDao_(Context context) {
        super();
        context_ = context;
    }

    public static MyClientDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MyClientDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        dBConnection_ = OpenHelperManager.getHelper(context_, DBConnection.class);
        try {
            myClientBeanDao = dBConnection_.getDao(MyClientBean.class);
        } catch (SQLException e) {
            // If this fails, the field stays null and only this log line records it.
            Log.e("MyClientDao_", "Could not create DAO myClientBeanDao", e);
        }
    }

    private static MyClientDao_ instance_;
}
