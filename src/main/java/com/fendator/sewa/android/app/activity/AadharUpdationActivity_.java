/*
 * Wraps AadharUpdationActivity so that its two service fields are filled in before the parent's
 * onCreate. Each threaded override only schedules the parent's method and returns, so the caller
 * gets control back before that work has run. Listeners registered while the parent sets itself up
 * are told whenever a content view is set. The static intent builders start this subclass, with or
 * without a result.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl_;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl_;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that sets sewaService and fhsService before the parent's onCreate, runs setBodyDetail,
 * retrieveFamilyListFromDB and retrieveSearchListFromDB on a background thread and runs
 * afterRetrievingScheduleList and showProcessDialog on the main thread. Start this class rather
 * than AadharUpdationActivity.
 */
public final class AadharUpdationActivity_ extends AadharUpdationActivity implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one for the span of init_ and super.onCreate,
        // and keeps the one it replaces; putting that back afterwards stops the swap from
        // outlasting this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to the caller's type T is unchecked here, so a view of another class fails with
        // ClassCastException where the result is assigned, not inside this method.
        return ((T) (findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
        fhsService = SewaFhsServiceImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told only after the parent has attached the layout, so any lookups by id
        // they make can find the new views; the other two overloads follow the same order.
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

    @Override
    public void setBodyDetail() {
        // The parent's setBodyDetail runs later on a worker thread, so it must not touch views
        // itself. Any Throwable is handed to the default uncaught-exception handler, so it is
        // reported like any other uncaught error rather than ending inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    AadharUpdationActivity_.super.setBodyDetail();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void afterRetrievingScheduleList() {
        // Hands the parent's method to the main thread with zero delay, so it can update views
        // even when called from one of the background tasks in this class.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                AadharUpdationActivity_.super.afterRetrievingScheduleList();
            }

        }, 0);
    }

    @Override
    public void retrieveFamilyListFromDB() {
        // Both family-list loads use the serial key "familyList", so a full reload and a search
        // never run at the same time; they run one after another in the order they were submitted.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "familyList") {

            public void execute() {
                try {
                    AadharUpdationActivity_.super.retrieveFamilyListFromDB();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void retrieveSearchListFromDB(final CharSequence s) {
        // s is the same reference the caller passed and is read only when the task runs, so a
        // mutable CharSequence is seen with the content it has then.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "familyList") {

            public void execute() {
                try {
                    AadharUpdationActivity_.super.retrieveSearchListFromDB(s);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void showProcessDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                AadharUpdationActivity_.super.showProcessDialog();
            }

        }, 0);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * At most one of the two fragment fields is set, depending on which constructor ran;
     * startForResult uses that field to choose who receives the result.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AadharUpdationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the context for building the intent.
            super(fragment.getActivity(), AadharUpdationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AadharUpdationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is tried first, then a framework fragment, then an Activity
            // context. Both fragment routes deliver the result to that fragment's
            // onActivityResult. The support-fragment call passes no options bundle.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain context has no onActivityResult, so the activity is started
                        // without a result and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
