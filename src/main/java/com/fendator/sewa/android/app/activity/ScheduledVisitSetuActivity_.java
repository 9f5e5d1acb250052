/*
 * Subclass of ScheduledVisitSetuActivity that wires its AndroidAnnotations beans and moves two of
 * its methods onto other threads. onCreate fills sewaService and myClientSetuDao before the
 * parent's onCreate runs. Each setContentView overload notifies the view-change listeners once the
 * content is in place. onCompleteRetrieveScheduleList is posted to the UI thread and setBodyDetail
 * is handed to a background executor, and each then runs the parent's version. The static intent
 * methods return an IntentBuilder_ that starts this activity from a context, a platform fragment
 * or a support fragment.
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

public final class ScheduledVisitSetuActivity_ extends ScheduledVisitSetuActivity
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier becomes the current one while setup runs, so listeners registered during
        // the parent's onCreate attach to this activity. Whatever notifier was current before is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Beans are set before super.onCreate so they are not null if the parent's onCreate
        // already uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so T is whatever type the caller assigns to. A wrong type fails
        // with ClassCastException at the caller's assignment, not here.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
        myClientSetuDao = MyClientSetuDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told only after the parent has installed the layout, so view lookups made
        // in response find the new content.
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

    public static ScheduledVisitSetuActivity_.IntentBuilder_ intent(Context context) {
        return new ScheduledVisitSetuActivity_.IntentBuilder_(context);
    }

    public static ScheduledVisitSetuActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ScheduledVisitSetuActivity_.IntentBuilder_(fragment);
    }

    public static ScheduledVisitSetuActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ScheduledVisitSetuActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    void onCompleteRetrieveScheduleList() {
        // The parent's code runs on the UI thread with no added delay, not on the calling thread.
        // This method returns before that code has run.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ScheduledVisitSetuActivity_.super.onCompleteRetrieveScheduleList();
            }
        }, 0);
    }

    @Override
    public void setBodyDetail() {
        // The parent's setBodyDetail runs on a background thread and this call returns at once.
        // Callers cannot rely on its work being done when the call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ScheduledVisitSetuActivity_.super.setBodyDetail();
                } catch (Throwable e) {
                    // A failure goes to the default uncaught-exception handler instead of ending
                    // silently inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the intent for this activity and remembers which kind of caller made it, so
     * startForResult can route the request through that caller.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<ScheduledVisitSetuActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ScheduledVisitSetuActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the intent's context, and the fragment itself
            // is kept for startForResult.
            super(fragment.getActivity(), ScheduledVisitSetuActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ScheduledVisitSetuActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Callers are tried in a fixed order: support fragment, then platform fragment, then
            // an Activity context. A plain context cannot receive a result, so it only starts the
            // activity and the request code goes unused.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // The returned starter is bound to the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
