/*
 * Sets up HomeScreenActivitySetu before its own code runs. onCreate first calls init_, which gets
 * the DBConnection helper from OpenHelperManager and stores its VersionBean DAO in syncBeansDao,
 * and only then runs the base onCreate. Each setContentView variant forwards to the base and then
 * tells the view-change notifier. setDefaultViewAccordingLastSelect is moved onto the main thread,
 * so the base class's worker thread can call it. onDestroy releases the helper that init_
 * obtained. IntentBuilder_ builds launch intents from a Context or either kind of Fragment and
 * starts them for a result.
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

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.VersionBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeScreenActivitySetu_
    extends HomeScreenActivitySetu
    implements HasViews
{

    /**
     * This notifier is installed as the current one only while onCreate runs, and the previous
     * notifier is put back afterwards.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private DBConnection dBConnection_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must come before super.onCreate, because the base onCreate starts a thread that
        // queries syncBeansDao at once.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            syncBeansDao = dBConnection_.getDao(VersionBean.class);
        } catch (SQLException e) {
            // The failure is only logged, so the base class goes on with whatever syncBeansDao
            // holds.
            Log.e("HomeScreenActivitySetu_", "Could not create DAO syncBeansDao", e);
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

    public static HomeScreenActivitySetu_ .IntentBuilder_ intent(Context context) {
        return new HomeScreenActivitySetu_ .IntentBuilder_(context);
    }

    public static HomeScreenActivitySetu_ .IntentBuilder_ intent(Fragment fragment) {
        return new HomeScreenActivitySetu_ .IntentBuilder_(fragment);
    }

    public static HomeScreenActivitySetu_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new HomeScreenActivitySetu_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setDefaultViewAccordingLastSelect() {
        // The base method runs as a task posted to the main thread with an empty id and no delay,
        // so it may be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                HomeScreenActivitySetu_ .super.setDefaultViewAccordingLastSelect();
            }

        }
        , 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the getHelper call in init_. The helper is counted per get and release, so
        // every init_ needs a matching release.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
    }

    /**
     * Builds an intent aimed at HomeScreenActivitySetu_ and keeps the fragment, if one was given,
     * that should receive the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HomeScreenActivitySetu_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeScreenActivitySetu_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HomeScreenActivitySetu_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeScreenActivitySetu_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support fragment, then platform fragment, then
            // an Activity context. Any other context gets a plain startActivity with no request
            // code, so no result comes back.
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
