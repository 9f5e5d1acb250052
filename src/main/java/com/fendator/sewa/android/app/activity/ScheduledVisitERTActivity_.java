/*
 * Subclass of ScheduledVisitERTActivity that sets sewaService before the parent's onCreate,
 * reports each setContentView to a view-change notifier, and puts two parent methods on specific
 * threads. setBodyDetail runs on a background executor. The onCompleteRetrieveScheduleList call in
 * its finally block is re-posted to the UI thread, so the template is filled off the UI thread and
 * attached on it. intent returns an IntentBuilder_ for this class that starts it from a support
 * fragment, a framework fragment or a context.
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduledVisitERTActivity_
        extends ScheduledVisitERTActivity
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is active only during init_ and the parent's onCreate, then the previous
        // global notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This must come before super.onCreate, whose initView calls setBodyDetail, which reads
        // sewaService.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched T throws ClassCastException at the caller.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after the parent installs the view, which includes the
        // setContentView(global_panel) in onCompleteRetrieveScheduleList.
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

    public static ScheduledVisitERTActivity_.IntentBuilder_ intent(Context context) {
        return new ScheduledVisitERTActivity_.IntentBuilder_(context);
    }

    public static ScheduledVisitERTActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ScheduledVisitERTActivity_.IntentBuilder_(fragment);
    }

    public static ScheduledVisitERTActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ScheduledVisitERTActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    void onCompleteRetrieveScheduleList() {
        // This lets setBodyDetail's finally block, which runs on a worker thread, touch views
        // safely. The qualified super call avoids re-entering this override.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ScheduledVisitERTActivity_.super.onCompleteRetrieveScheduleList();
            }
        }, 0);
    }

    @Override
    public void setBodyDetail() {
        // Returns at once, so initView continues while the body is built. Throwables, including
        // those rethrown after the parent's finally block, go to the default uncaught exception
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    ScheduledVisitERTActivity_.super.setBodyDetail();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<ScheduledVisitERTActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ScheduledVisitERTActivity_.class);
        }

        /**
         * The fragment constructors use the fragment's activity as the context and remember the
         * fragment so results return to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ScheduledVisitERTActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ScheduledVisitERTActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The preference order is support fragment, then framework fragment, then Activity via
            // ActivityCompat. A plain context starts the screen without a result, and the
            // support-fragment path drops lastOptions.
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
