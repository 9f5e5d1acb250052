/*
 * Fills sewaService before the Mamta Day screen's own onCreate runs, links each setContentView to
 * view-change notification, and posts onBackPressed to the main thread. onCreate swaps in this
 * instance's notifier around init_ and the parent onCreate, and restores the previous one
 * afterward. The static intent methods and IntentBuilder_ start this class from a Context, a
 * framework Fragment or a support Fragment. startForResult sends the result to the first of these
 * that applies.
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

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MamtaDayActivity_
        extends MamtaDayActivity
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers init_ and the parent onCreate, so listeners registered then attach to
        // this instance rather than to another screen's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // sewaService must be set before super.onCreate, because the parent's onResume passes it
        // to MamtaDayForm.getInstance.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T must match the view under id, or the assignment at the call site
        // throws ClassCastException.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified after the parent has installed the content, which covers both the
        // form layout and the placeholder TextView used when saving state.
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

    public static MamtaDayActivity_.IntentBuilder_ intent(Context context) {
        return new MamtaDayActivity_.IntentBuilder_(context);
    }

    public static MamtaDayActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MamtaDayActivity_.IntentBuilder_(fragment);
    }

    public static MamtaDayActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MamtaDayActivity_.IntentBuilder_(supportFragment);
    }

    public void onBackPressed() {
        // Queued with zero delay, so the confirmation dialog is built on the main thread after
        // this call has returned.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                MamtaDayActivity_.super.onBackPressed();
            }

        }, 0);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<MamtaDayActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MamtaDayActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context, and keeps the fragment so a requested
         * result returns to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MamtaDayActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MamtaDayActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order: support Fragment without options, then framework Fragment, then Activity
            // context. Any other Context starts without a result, and requestCode is ignored.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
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
