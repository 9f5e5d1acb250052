/*
 * Subclass of ScheduleVisitActivity that sets its service and DAO fields before the parent's
 * onCreate runs and reports every setContentView call to a view-change notifier. It also moves two
 * parent methods onto other threads: onCompleteRetrieveScheduleList is posted to the UI thread,
 * and setBodyDetail runs on a background executor. The static intent methods return an
 * IntentBuilder_ aimed at this class. For a result, it prefers a support fragment, then a
 * framework fragment, then the context.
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
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleVisitActivity_
        extends ScheduleVisitActivity
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is installed only while init_ and super.onCreate run, so view listeners
        // registered then attach to this instance's notifier. The previous global notifier is put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ comes first so both injected fields are already set when any parent code in
        // onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. The caller picks T, and a wrong type fails with
        // ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Both instances are obtained with this activity as their context.
        sewaService = SewaServiceImpl_.getInstance_(this);
        myClientSetuDao = MyClientSetuDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires only after the parent has installed the layout, so listeners can find
        // the new views. The two overloads below do the same.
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

    public static ScheduleVisitActivity_.IntentBuilder_ intent(Context context) {
        return new ScheduleVisitActivity_.IntentBuilder_(context);
    }

    public static ScheduleVisitActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ScheduleVisitActivity_.IntentBuilder_(fragment);
    }

    public static ScheduleVisitActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ScheduleVisitActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    void onCompleteRetrieveScheduleList() {
        // Posted with an empty id and a delay of 0, so it may be called from a background thread.
        // The qualified super call reaches the parent's body rather than this override, which
        // would re-post itself endlessly.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ScheduleVisitActivity_.super.onCompleteRetrieveScheduleList();
            }
        }, 0);
    }

    @Override
    public void setBodyDetail() {
        // Returns immediately. The parent's body runs on the executor, and any Throwable goes to
        // the default uncaught exception handler instead of dying silently in the worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ScheduleVisitActivity_.super.setBodyDetail();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds an intent for ScheduleVisitActivity_. The fragment constructors take their context
     * from fragment.getActivity() and keep the fragment so that results are delivered to it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ScheduleVisitActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ScheduleVisitActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ScheduleVisitActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ScheduleVisitActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checked in order: support fragment (lastOptions not passed), framework fragment,
            // Activity context via ActivityCompat. A non-Activity context can only start the
            // screen with no result, so requestCode is ignored there.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, (requestCode));
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
