/*
 * Wraps the endline surveyor 1–4 home screen with setup code: before the base onCreate runs, it
 * opens the shared ORMLite helper and fills the two DAO fields the base class reads, and onDestroy
 * releases that helper again. The base view-selection method is sent to the main thread. Every
 * setContentView variant tells the view-change notifier afterwards. A nested builder creates
 * intents for this class and launches them from a context, a platform fragment or a support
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

public final class HomeScreenActivityEndlineSurveyor1To4_
        extends HomeScreenActivityEndlineSurveyor1To4
        implements HasViews {

    /**
     * This notifier is the current global one only while onCreate runs; the setContentView
     * overrides tell it about content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private DBConnection dBConnection_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous global notifier, which is restored after
        // super.onCreate so the swap covers only this creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the DAOs already exist when the base onCreate, and
        // anything it starts, queries them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, and a mismatch shows up as a
        // ClassCastException where the result is used.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // OrmLite counts uses of the helper; the releaseHelper call in onDestroy balances this
        // getHelper.
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            syncBeansDao = dBConnection_.getDao(VersionBean.class);
        } catch (SQLException e) {
            Log.e("HomeScreenActivityEndli", "Could not create DAO syncBeansDao", e);
        }
        try {
            LoginBeanDao = dBConnection_.getDao(LoginBean.class);
        } catch (SQLException e) {
            Log.e("HomeScreenActivityEndli", "Could not create DAO LoginBeanDao", e);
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

    @Override
    public void setDefaultViewAccordingLastSelect() {
        // The base implementation runs later on the main thread, with no delay and an empty task
        // id, so worker threads can call this method and it returns before the view is chosen.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                HomeScreenActivityEndlineSurveyor1To4_.super.setDefaultViewAccordingLastSelect();
            }
        }, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the getHelper in init_, and the field is cleared so the released helper is not
        // used again.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of these two fields is set, depending on the constructor used;
         * startForResult checks them to pick who launches the intent.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeScreenActivityEndlineSurveyor1To4_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context for building the intent, and the fragment
            // itself is kept so it can launch it.
            super(fragment.getActivity(), HomeScreenActivityEndlineSurveyor1To4_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeScreenActivityEndlineSurveyor1To4_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of precedence: support fragment, then platform fragment, then an Activity
            // context. The support-fragment path passes no launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity gets no result, so the request code is
                        // dropped and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the context so the caller can chain steps after the launch.
            return new PostActivityStarter(context);
        }

    }

}
