/*
 * Wraps the work-status activity so that fhsService, sewaService and locationBeanDao are in place
 * before the parent's onCreate, with the DAO drawn from an ORMLite helper that this instance holds
 * until onDestroy releases it. A per-instance notifier is current while the parent's onCreate runs
 * and is fired by each setContentView overload, binding view listeners to the layout.
 * retrieveWorklog is routed through UiThreadExecutor. A nested builder launches the activity from
 * a context or a fragment.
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
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl_;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LocationBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that sets fhsService, sewaService and locationBeanDao before the parent's onCreate and
 * runs retrieveWorklog on the main thread. Start this class rather than WorkStatusActivity.
 */
public final class WorkStatusActivity_ extends WorkStatusActivity implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the helper obtained in init_ until onDestroy, where the matching release is made.
     */
    private DBConnection dBConnection_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made during the parent's onCreate go to this instance's notifier; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        fhsService = SewaFhsServiceImpl_.getInstance_(this);
        sewaService = SewaServiceImpl_.getInstance_(this);
        // OpenHelperManager counts getHelper calls, so each acquisition here needs the
        // releaseHelper call in onDestroy to balance it.
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            // If DAO creation throws, the exception is only logged: locationBeanDao is not
            // assigned and the parent's onCreate still runs.
            locationBeanDao = dBConnection_.getDao(LocationBean.class);
        } catch (SQLException e) {
            Log.e("WorkStatusActivity_", "Could not create DAO locationBeanDao", e);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified after the content is set, so their view lookups see the new
        // layout.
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

    @Override
    public void retrieveWorklog() {
        // The parent's retrieval is queued on the main thread with no delay instead of running
        // inline, so callers on any thread can invoke it and return before it runs.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                // A qualified super is needed here, because a bare super inside the Runnable would
                // target the Runnable's parent class.
                WorkStatusActivity_.super.retrieveWorklog();
            }

        }, 0);
    }

    @Override
    public void onDestroy() {
        // super runs first so the parent's teardown can still use the DAO before the helper is
        // released.
        super.onDestroy();
        OpenHelperManager.releaseHelper();
        // Clearing the field drops this instance's reference once its count on the helper has been
        // given back.
        dBConnection_ = null;
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WorkStatusActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WorkStatusActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WorkStatusActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The builder's origin decides the path: support fragment, then platform fragment,
            // then an Activity context, else a plain start that returns no result.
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
