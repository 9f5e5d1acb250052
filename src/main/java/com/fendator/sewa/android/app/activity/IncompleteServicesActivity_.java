/*
 * Wraps the incomplete-services screen so that its DAO is ready before the screen's own onCreate
 * runs and its database helper is released in onDestroy. onCreate installs this instance's
 * view-change notifier, fills pendingServiceDao through init_, runs the parent onCreate, and then
 * restores the notifier it replaced. Each setContentView overload forwards to the parent and then
 * tells listeners that the views exist. onBackPressed and changeActivity are posted to the main
 * thread instead of running in place. The static intent methods return an IntentBuilder_ that
 * starts this class from a Context, a framework Fragment or a support Fragment.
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
import com.fendator.sewa.android.app.model.PendingServiceInfoBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IncompleteServicesActivity_
    extends IncompleteServicesActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private DBConnection dBConnection_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one while init_ and the parent onCreate
        // run, so anything that registers for view changes in that window attaches to this
        // instance. The previous notifier is put back once they return.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ comes before super.onCreate so that pendingServiceDao is already set when the
        // parent's onCreate body runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's T must match the view found under id, or a
        // ClassCastException is thrown where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Each getHelper here is balanced by releaseHelper in onDestroy. ORMLite keeps the helper
        // open while such calls are outstanding.
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            pendingServiceDao = dBConnection_.getDao(PendingServiceInfoBean.class);
        } catch (SQLException e) {
            Log.e("IncompleteServicesActiv", "Could not create DAO pendingServiceDao", e);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the parent has installed the layout, so lookups by id
        // can find the new views.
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

    public static IncompleteServicesActivity_.IntentBuilder_ intent(Context context) {
        return new IncompleteServicesActivity_.IntentBuilder_(context);
    }

    public static IncompleteServicesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new IncompleteServicesActivity_.IntentBuilder_(fragment);
    }

    public static IncompleteServicesActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IncompleteServicesActivity_.IntentBuilder_(supportFragment);
    }

    public void onBackPressed() {
        // With a zero delay, the parent's onBackPressed is queued on the main thread and runs
        // after this call returns, even when called from that thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                IncompleteServicesActivity_.super.onBackPressed();
            }

        }, 0);
    }

    public void changeActivity() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                IncompleteServicesActivity_.super.changeActivity();
            }

        }, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is released after super.onDestroy so the parent's teardown can still use it;
        // the field is then cleared.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IncompleteServicesActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, IncompleteServicesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), IncompleteServicesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), IncompleteServicesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The target is chosen in this order: a support Fragment, then a framework Fragment,
            // then an Activity context that can take a result. Any other Context gets a plain
            // startActivity, and requestCode is dropped. The support Fragment path passes no
            // lastOptions.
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
