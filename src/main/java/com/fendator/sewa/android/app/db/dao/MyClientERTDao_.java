/*
 * Generated singleton form of MyClientERTDao. getInstance_ builds a single instance on the first
 * call, bound to the application context, and init_ fills the inherited DAO field from the ORMLite
 * helper. Later calls return that same instance whatever context is passed.
 */
package com.fendator.sewa.android.app.db.dao;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyClientERTDao_
        extends MyClientERTDao {

    private static MyClientERTDao_ instance_;
    private Context context_;
    private DBConnection dBConnection_;

    private MyClientERTDao_(Context context) {
        context_ = context;
    }

    public static MyClientERTDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the bean is built and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MyClientERTDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        dBConnection_ = OpenHelperManager.getHelper(context_, DBConnection.class);
        try {
            myClientERTBeanDao = dBConnection_.getDao(MyClientERTBean.class);
        } catch (SQLException e) {
            // The failure is only logged, leaving myClientERTBeanDao unassigned.
            Log.e("MyClientERTDao_", "Could not create DAO myClientERTBeanDao", e);
        }
    }

}
