/*
 * Subclass of the village-selection activity that wires in its dependencies and runs
 * onLoadingComplete on the UI thread. init_ runs before super.onCreate, so sewaService and
 * LoginBeanDao are set before the base activity's onCreate and onResume use them. The ORMLite
 * helper taken in init_ is released in onDestroy. Each setContentView variant notifies view-change
 * listeners after setting the content. The static intent methods return an IntentBuilder_ that
 * starts this activity from a context or from either kind of fragment.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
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

public final class HomeScreenActivityEndlineSurveyor1To4SelectVillage_
    extends HomeScreenActivityEndlineSurveyor1To4SelectVillage
    implements HasViews
{

    /**
     * The helper is held from init_ to onDestroy and nulled there after releaseHelper.
     */
    private DBConnection dBConnection_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current only around init_ and super.onCreate, and the
        // previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // The service instance is obtained from SewaServiceImpl_ with this activity as its
        // context.
        sewaService = SewaServiceImpl_.getInstance_(this);
        // ORMLite counts helper use, so this getHelper is balanced by the single releaseHelper in
        // onDestroy.
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            LoginBeanDao = dBConnection_.getDao(LoginBean.class);
        } catch (SQLException e) {
            Log.e("HomeScreenActivityEndli", "Could not create DAO LoginBeanDao", e);
        }
    }

    /**
     * Each content-view setter calls the parent first, then notifies listeners so they can look up
     * views in the new content.
     */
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

    public static HomeScreenActivityEndlineSurveyor1To4SelectVillage_ .IntentBuilder_ intent(Context context) {
        return new HomeScreenActivityEndlineSurveyor1To4SelectVillage_ .IntentBuilder_(context);
    }

    public static HomeScreenActivityEndlineSurveyor1To4SelectVillage_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HomeScreenActivityEndlineSurveyor1To4SelectVillage_ .IntentBuilder_(fragment);
    }

    public static HomeScreenActivityEndlineSurveyor1To4SelectVillage_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new HomeScreenActivityEndlineSurveyor1To4SelectVillage_ .IntentBuilder_(supportFragment);
    }

    /**
     * Posts the parent's onLoadingComplete to the UI thread with zero delay and an empty id, so
     * showVillageSelectionForm may call it from any thread.
     */
    @Override
    void onLoadingComplete() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeScreenActivityEndlineSurveyor1To4SelectVillage_.super.onLoadingComplete();
            }
        }, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper only after the parent's onDestroy has run.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
    }

    /**
     * Builds the intent for this activity and remembers which fragment, if any, created the
     * builder, so startForResult can start from that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HomeScreenActivityEndlineSurveyor1To4SelectVillage_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeScreenActivityEndlineSurveyor1To4SelectVillage_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), HomeScreenActivityEndlineSurveyor1To4SelectVillage_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeScreenActivityEndlineSurveyor1To4SelectVillage_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the starter in this order: support fragment, then framework fragment, then
         * Activity context. A context that is not an Activity can only start the activity, so
         * requestCode is unused in that case, and the support-fragment path does not pass
         * lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
