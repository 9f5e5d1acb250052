/*
 * Concrete subclass of MamtaDayDisplayMorbiditiesActivity that connects it to the
 * AndroidAnnotations runtime. Before the parent's onCreate runs, it injects the service and DAO
 * beans and installs its own view-change notifier, then restores the earlier notifier afterward.
 * Every setContentView variant informs that notifier once the view is in place. onBackPressed is
 * posted to the main thread, matching the parent's @UiThread annotation. The static intent methods
 * return a builder that starts this activity from a context, a platform fragment or a support
 * fragment.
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
import com.fendator.sewa.android.app.db.dao.MyClientDao_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MamtaDayDisplayMorbiditiesActivity_
    extends MamtaDayDisplayMorbiditiesActivity
    implements HasViews
{

    /**
     * Told about this activity after every setContentView call below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is installed only while init_ and the parent's onCreate run, and the
        // previous one is put back afterward, so listeners registered in that window attach to
        // this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The beans are set before super.onCreate so they are ready before any parent lifecycle
        // code, such as onResume, uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's expected type decides T, and a wrong type fails
        // where the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
        myClientDoa = MyClientDao_.getInstance_(this);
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

    public static MamtaDayDisplayMorbiditiesActivity_.IntentBuilder_ intent(Context context) {
        return new MamtaDayDisplayMorbiditiesActivity_.IntentBuilder_(context);
    }

    public static MamtaDayDisplayMorbiditiesActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MamtaDayDisplayMorbiditiesActivity_.IntentBuilder_(fragment);
    }

    public static MamtaDayDisplayMorbiditiesActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new MamtaDayDisplayMorbiditiesActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onBackPressed() {
        // The parent's method, which builds and shows the confirmation dialog, is posted to the
        // main thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                MamtaDayDisplayMorbiditiesActivity_.super.onBackPressed();
            }
        }
        , 0L);
    }

    /**
     * At most one of the two fragment fields is set, depending on which constructor was used, and
     * that choice decides who receives the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MamtaDayDisplayMorbiditiesActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MamtaDayDisplayMorbiditiesActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity serves as the context for the intent.
            super(fragment.getActivity(), MamtaDayDisplayMorbiditiesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MamtaDayDisplayMorbiditiesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // The support fragment call takes no options argument, so lastOptions is not
                // passed on this path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot receive a result, so the
                        // activity is started plainly and the request code is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
