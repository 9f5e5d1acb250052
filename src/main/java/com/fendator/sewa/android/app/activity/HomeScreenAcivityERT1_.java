/*
 * Subclass of the ERT village-selection activity that fills in its dependencies and moves its
 * UI-thread method onto the main thread. onCreate installs its own view-change notifier, runs
 * init_ to set the service bean and login DAO, calls the parent onCreate, then restores the
 * earlier notifier, so the fields exist before any parent code reads them. Each setContentView
 * overload tells view listeners after the view changes. onDestroy releases the database helper
 * that init_ acquired. IntentBuilder_ starts this activity from a context or from either kind of
 * fragment.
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

import com.fendator.sewa.android.app.core.impl.SewaServiceImpl_;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeScreenAcivityERT1_ extends HomeScreenAcivityERT1
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private DBConnection dBConnection_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run before super.onCreate so that the parent's lifecycle already sees the
        // injected fields; putting back the earlier notifier keeps this one from leaking into
        // other setups.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's expected view type decides T, and a mismatch fails only
        // where the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
        // OpenHelperManager counts the users of the helper; this getHelper is matched by
        // releaseHelper in onDestroy.
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            // If the DAO cannot be created, the error is logged and LoginBeanDao stays null.
            LoginBeanDao = dBConnection_.getDao(LoginBean.class);
        } catch (SQLException e) {
            Log.e("HomeScreenAcivityERT1_", "Could not create DAO LoginBeanDao", e);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    void onLoadingComplete() {
        // Wraps the parent method so it runs on the UI thread with no delay, whichever thread
        // calls onLoadingComplete.
        Runnable runnable = new Runnable() {


            public void run() {
                HomeScreenAcivityERT1_.super.onLoadingComplete();
            }

        }
        ;
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gives back the helper taken in init_ and drops the reference so it is not used after
        // destruction.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
    }

    /**
     * Builds the launch intent for this activity and remembers which fragment, if any, should
     * receive the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeScreenAcivityERT1_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeScreenAcivityERT1_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HomeScreenAcivityERT1_.class);
            fragment_ = fragment;
        }

        /**
         * Start an activity using startActivityForResult(), with the appropriate request code. It uses the
         * Fragment context if existing, or the Activity context if not.
         * 
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order: support fragment, then platform fragment, then an Activity context; a plain
            // Context cannot get a result, so it uses startActivity and the request code is not
            // used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
