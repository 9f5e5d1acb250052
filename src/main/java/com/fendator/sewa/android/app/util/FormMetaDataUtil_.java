/*
 * Lazily built singleton subclass of FormMetaDataUtil that fills in its inherited dependencies.
 * These are the immunisation service and four ORMLite DAOs for list values, families, members and
 * locations, taken from a DBConnection helper obtained through OpenHelperManager. getInstance_
 * creates the instance once, runs init_ and then returns it. Later calls return that same instance
 * whatever context they pass.
 */
package com.fendator.sewa.android.app.util;

import android.content.Context;
import android.util.Log;

import com.fendator.sewa.android.app.core.impl.ImmunisationServiceImpl_;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.FamilyBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FormMetaDataUtil_
        extends FormMetaDataUtil {

    /**
     * Holds the single instance once the first getInstance_ call has built it.
     */
    private static FormMetaDataUtil_ instance_;
    private Context context_;
    private DBConnection dBConnection_;

    private FormMetaDataUtil_(Context context) {
        context_ = context;
    }

    public static FormMetaDataUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view-change notifier while the instance is built and puts the
            // previous one back afterwards, so construction runs with no notifier in place.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context, not the caller's, so the long-lived singleton is not
            // tied to one screen's lifetime.
            instance_ = new FormMetaDataUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        immunisationService = ImmunisationServiceImpl_.getInstance_(context_);
        dBConnection_ = OpenHelperManager.getHelper(context_, DBConnection.class);
        // Each DAO is created in its own try, so one failure is logged and leaves only that field
        // unassigned while the other DAOs are still created.
        try {
            listValueBeanDao = dBConnection_.getDao(ListValueBean.class);
        } catch (SQLException internalError) {
            Log.e("FormMetaDataUtil_", "Could not create DAO listValueBeanDao", internalError);
        }
        try {
            familyBeanDao = dBConnection_.getDao(FamilyBean.class);
        } catch (SQLException internalError) {
            Log.e("FormMetaDataUtil_", "Could not create DAO familyBeanDao", internalError);
        }
        try {
            memberBeanDao = dBConnection_.getDao(MemberBean.class);
        } catch (SQLException internalError) {
            Log.e("FormMetaDataUtil_", "Could not create DAO memberBeanDao", internalError);
        }
        try {
            locationBeanDao = dBConnection_.getDao(LocationBean.class);
        } catch (SQLException internalError) {
            Log.e("FormMetaDataUtil_", "Could not create DAO locationBeanDao", internalError);
        }
    }
}
