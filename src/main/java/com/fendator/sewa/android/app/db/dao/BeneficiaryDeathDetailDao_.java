/*
 * Supplies one lazily created instance of the death-detail DAO, bound to the application context.
 * getInstance_ is the way in, because the constructor is private. init_ runs once, right after
 * construction, and fills the inherited Dao field from the DBConnection helper that
 * OpenHelperManager returns.
 */
package com.fendator.sewa.android.app.db.dao;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.BeneficiaryDeathDetailBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BeneficiaryDeathDetailDao_
        extends BeneficiaryDeathDetailDao {
    private Context context_;
    private DBConnection dBConnection_;

    private BeneficiaryDeathDetailDao_(Context context) {
        super();
        context_ = context;
    }

    public static BeneficiaryDeathDetailDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active notifier is cleared while the instance is built and restored afterwards,
            // so its setup does not register with whatever notifier the caller had in place.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context keeps the singleton from holding on to the caller's
            // own context.
            instance_ = new BeneficiaryDeathDetailDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        dBConnection_ = OpenHelperManager.getHelper(context_, DBConnection.class);
        try {
            beneficiaryDeathDetailDao = dBConnection_.getDao(BeneficiaryDeathDetailBean.class);
        } catch (SQLException e) {
            // On failure the field stays null and the error is only logged. Queries then raise
            // inside getFilterBeneficiaryDeathDetails, which catches the exception and returns
            // null.
            Log.e("BeneficiaryDeathDetailD", "Could not create DAO beneficiaryDeathDetailDao", e);
        }
    }

    private static BeneficiaryDeathDetailDao_ instance_;
}
