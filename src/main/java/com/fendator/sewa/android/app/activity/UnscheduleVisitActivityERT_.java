/*
 * Subclass of UnscheduleVisitActivityERT that injects its two beans and hops its back-key handling
 * onto the UI thread. onCreate sets myClientERTDoa and sewaService before the parent's onCreate,
 * while this activity's view-change notifier is the current one. Each setContentView overload then
 * tells the notifier's listeners that the content changed. onBackPressed posts the parent's
 * confirmation dialog to the UI thread. The static intent methods and IntentBuilder_ start this
 * activity from a context, a platform fragment or a support fragment.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.sewa.android.app.core.impl.SewaServiceImpl_;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UnscheduleVisitActivityERT_ extends UnscheduleVisitActivityERT
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only during setup, so listeners made while the parent's
        // onCreate runs attach here. The earlier notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that both bean fields are already set when the parent's
        // onCreate and the first onResume use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, and a mismatch fails at the caller's
        // assignment.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        myClientERTDoa = MyClientERTDao_.getInstance_(this);
        sewaService = SewaServiceImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified after the parent installs the layout, so they see the new views.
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

    public static UnscheduleVisitActivityERT_.IntentBuilder_ intent(Context context) {
        return new UnscheduleVisitActivityERT_.IntentBuilder_(context);
    }

    public static UnscheduleVisitActivityERT_.IntentBuilder_ intent(Fragment fragment) {
        return new UnscheduleVisitActivityERT_.IntentBuilder_(fragment);
    }

    public static UnscheduleVisitActivityERT_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UnscheduleVisitActivityERT_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onBackPressed() {
        // The parent's onBackPressed runs on the UI thread with no added delay, so the dialog is
        // built there even if this is called from another thread. This call returns before the
        // dialog shows.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                UnscheduleVisitActivityERT_.super.onBackPressed();
            }
        }, 0);
    }

    /**
     * Intent builder that records the calling fragment, if any, so a result request goes back
     * through it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<UnscheduleVisitActivityERT_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UnscheduleVisitActivityERT_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the intent's context, and the fragment is stored for
            // startForResult.
            super(fragment.getActivity(), UnscheduleVisitActivityERT_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UnscheduleVisitActivityERT_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order is support fragment, platform fragment, Activity context. A context
            // that is not an Activity only starts the screen, and the request code is dropped.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // The starter returned is tied to the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
