/*
 * Subclass of UnscheduleVisitActivitySetu that injects its DAO and runs back-key handling on the
 * UI thread. onCreate sets myClientSetuDao before the parent's onCreate, while this activity's
 * notifier is the current one. Each setContentView overload notifies listeners after the content
 * is installed. onBackPressed posts the parent's confirmation dialog to the UI thread. The static
 * intent methods and IntentBuilder_ launch this activity from a context, a platform fragment or a
 * support fragment.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.sewa.android.app.db.dao.MyClientSetuDao_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UnscheduleVisitActivitySetu_ extends UnscheduleVisitActivitySetu
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during the parent's onCreate attach to this notifier. The notifier
        // that was current before is put back once setup ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The DAO must be in place before super.onCreate, because the parent's onResume passes it
        // straight to the form.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T is whatever the caller assigns to, and a mismatched view type fails with
        // ClassCastException there.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        myClientSetuDao = MyClientSetuDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows the parent's setContentView so that listeners find the views
        // already attached.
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

    public static UnscheduleVisitActivitySetu_.IntentBuilder_ intent(Context context) {
        return new UnscheduleVisitActivitySetu_.IntentBuilder_(context);
    }

    public static UnscheduleVisitActivitySetu_.IntentBuilder_ intent(Fragment fragment) {
        return new UnscheduleVisitActivitySetu_.IntentBuilder_(fragment);
    }

    public static UnscheduleVisitActivitySetu_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UnscheduleVisitActivitySetu_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onBackPressed() {
        // Hands the parent's onBackPressed to the UI thread with no added delay. The confirmation
        // dialog is created there, after this call has returned.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                UnscheduleVisitActivitySetu_.super.onBackPressed();
            }
        }, 0);
    }

    /**
     * Builder that keeps a reference to the calling fragment, if there is one, so startForResult
     * can return the result to it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<UnscheduleVisitActivitySetu_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UnscheduleVisitActivitySetu_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host activity of the fragment becomes the intent's context, and the fragment is
            // held for result routing.
            super(fragment.getActivity(), UnscheduleVisitActivitySetu_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UnscheduleVisitActivitySetu_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order tried: support fragment, platform fragment, Activity context. A context that
            // is not an Activity only starts the screen, so the request code has no effect.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // Returns a starter bound to the same context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}
