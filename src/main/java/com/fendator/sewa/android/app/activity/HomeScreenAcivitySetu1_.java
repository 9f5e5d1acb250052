/*
 * Subclass of the Setu village-selection activity that injects its service bean and login DAO and
 * moves its UI-thread method onto the main thread. onCreate swaps in its own view-change notifier,
 * runs init_, calls the parent onCreate (which reads the first-time extra), and then restores the
 * earlier notifier. Each setContentView overload notifies view listeners after the view changes,
 * and onDestroy releases the database helper that init_ took. IntentBuilder_ launches this
 * activity from a context or from a fragment of either kind.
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

public final class HomeScreenAcivitySetu1_ extends HomeScreenAcivitySetu1
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private DBConnection dBConnection_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate so that parent code already finds sewaService and
        // LoginBeanDao set; the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; T comes from the caller's expected view type.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
        // Each getHelper increases the helper's use count, and the releaseHelper in onDestroy
        // decreases it.
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            // A failure is only logged, which leaves LoginBeanDao null for the exit branches of
            // onClick.
            LoginBeanDao = dBConnection_.getDao(LoginBean.class);
        } catch (SQLException e) {
            Log.e("HomeScreenAcivitySetu1_", "Could not create DAO LoginBeanDao", e);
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
        // Posts the parent onLoadingComplete to the UI thread with zero delay, so the view work
        // runs there even when called from another thread.
        Runnable runnable = new Runnable() {


            public void run() {
                HomeScreenAcivitySetu1_.super.onLoadingComplete();
            }

        }
        ;
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the getHelper in init_; clearing the field afterwards stops later use of a
        // released helper.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
    }

    /**
     * Holds the launch intent for this activity and the fragment, if any, that should receive its
     * result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeScreenAcivitySetu1_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeScreenAcivitySetu1_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HomeScreenAcivitySetu1_.class);
            fragment_ = fragment;
        }

        /**
         * Start an activity using startActivityForResult(), with the appropriate request code. It uses the
         * Fragment context if existing, or the Activity context if not.
         * 
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment comes first, then the platform fragment, then an Activity
            // context; a non-Activity context falls back to startActivity, which returns no
            // result.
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
