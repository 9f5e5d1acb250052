/*
 * Subclass of AssignedBeneficiaryActivity that fills its two bean fields, sends setBodyDetail to a
 * worker thread and onCompleteRetrieveScheduleList to the main thread, and offers intent builders
 * that target it. The parent's onCreate calls setBodyDetail through initView, so init_ must run
 * before super.onCreate for sewaService to be set when the background body queries it. The
 * background body ends by calling onCompleteRetrieveScheduleList, and this override moves that
 * call back to the main thread, where the dialog is dismissed and the content view is set.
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

public final class AssignedBeneficiaryActivity_
        extends AssignedBeneficiaryActivity
        implements HasViews {

    /**
     * Collects listeners bound to views during onCreate and is told each time the content view
     * changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap lasts only for this onCreate; the previous notifier is put back after
        // super.onCreate.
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
        // Both beans get this activity as their context before the parent's onCreate can use them.
        sewaService = SewaServiceImpl_.getInstance_(this);
        myClientSetuDao = MyClientSetuDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after the layout is attached, so views can be found by id.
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

    /**
     * Each of these static entry points returns a builder whose intent targets this subclass.
     */
    public static AssignedBeneficiaryActivity_.IntentBuilder_ intent(Context context) {
        return new AssignedBeneficiaryActivity_.IntentBuilder_(context);
    }

    public static AssignedBeneficiaryActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AssignedBeneficiaryActivity_.IntentBuilder_(fragment);
    }

    public static AssignedBeneficiaryActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AssignedBeneficiaryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    void onCompleteRetrieveScheduleList() {
        // Posts to the main thread with a 0 ms delay, so the call made at the end of the
        // background setBodyDetail updates views on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AssignedBeneficiaryActivity_.super.onCompleteRetrieveScheduleList();
            }
        }
        , 0);
    }

    @Override
    public void setBodyDetail() {
        // Runs the parent body off the main thread, with an empty task id, an empty serial key and
        // a delay of 0 ms.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AssignedBeneficiaryActivity_.super.setBodyDetail();
                } catch (Throwable e) {
                    // A throwable is passed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AssignedBeneficiaryActivity_.IntentBuilder_> {

        /**
         * At most one of these two fields is set, depending on which constructor was used.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AssignedBeneficiaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AssignedBeneficiaryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AssignedBeneficiaryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order is support fragment, then framework fragment, then an Activity context, so
            // the result goes back to the object that asked for it.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is ignored on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
