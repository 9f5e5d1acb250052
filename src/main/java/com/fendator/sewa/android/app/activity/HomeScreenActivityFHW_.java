/*
 * Wires the home activity's dependencies and UI-thread dispatch around its logic. onCreate
 * installs its own view-change notifier, injects fhsService and the two DAOs from one DBConnection
 * helper, runs the parent onCreate, then restores the previous notifier; onDestroy releases that
 * helper. Each setContentView reports the new view to the notifier, and IntentBuilder_ starts this
 * activity from a Context or either kind of Fragment.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl_;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeScreenActivityFHW_ extends HomeScreenActivityFHW
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must come before super.onCreate, since the parent's onCreate already queries
        // syncBeansDao and needs fhsService on taps.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // A DAO that cannot be built is only logged, leaving that field null.
        fhsService = SewaFhsServiceImpl_.getInstance_(this);
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            syncBeansDao = dBConnection_.getDao(VersionBean.class);
        } catch (SQLException e) {
            Log.e("HomeScreenActivityFHW_", "Could not create DAO syncBeansDao", e);
        }
        try {
            LoginBeanDao = dBConnection_.getDao(LoginBean.class);
        } catch (SQLException e) {
            Log.e("HomeScreenActivityFHW_", "Could not create DAO LoginBeanDao", e);
        }
    }

    /**
     * Obtained in init_ and released in onDestroy, so each getHelper is paired with one
     * releaseHelper in the helper's reference count.
     */
    private DBConnection dBConnection_;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the view is set, including the grid and
        // list views the parent swaps in.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void setDefaultViewAccordingLastSelect() {
        // Posts the parent body to the UI thread with no delay, so it runs after the caller
        // returns rather than inside the call, from whatever thread it was made.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HomeScreenActivityFHW_.super.setDefaultViewAccordingLastSelect();
            }
        }, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the parent's teardown so the DAOs remain usable during super.onDestroy.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
    }

    /**
     * Fluent builder for Intents targeting this subclass; the base class holds the intent, context
     * and lastOptions used below.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeScreenActivityFHW_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HomeScreenActivityFHW_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeScreenActivityFHW_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support Fragment first, then the framework Fragment, then the Activity; a
            // plain Context cannot get a result back, so it falls back to startActivity and
            // requestCode is not used.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
