/*
 * Subclass of AssignFamilyActivity that fills its three service fields, moves some of its methods
 * onto the main thread or a background executor, and builds intents that start it. onCreate puts
 * this instance's view-change notifier in place around init_ and super.onCreate, so the services
 * are set before the parent's onCreate runs. Each setContentView overload calls notifyViewChanged
 * after the parent has set the layout. The overridden parent methods do not run their bodies on
 * the calling thread: UiThreadExecutor runs them on the main thread, and BackgroundExecutor runs
 * them on a worker thread.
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
import com.fendator.sewa.android.app.core.impl.SewaServiceRestClientImpl_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssignFamilyActivity_
    extends AssignFamilyActivity
    implements HasViews
{

    /**
     * Collects listeners bound to views while onCreate runs, and is told each time the content
     * view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, so it can be put back once
        // super.onCreate finishes; the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the parent can already use sewaService, fhsService
        // and sewaServiceRestClient inside its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // This cast is unchecked, so the caller's type decides T; asking for the wrong view type
        // fails with a ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
        fhsService = SewaFhsServiceImpl_.getInstance_(this);
        sewaServiceRestClient = SewaServiceRestClientImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after the parent has attached the layout, so lookups by id find the
        // new views.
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
     * Each of these static entry points returns a builder whose intent targets this subclass
     * rather than the parent class.
     */
    public static AssignFamilyActivity_.IntentBuilder_ intent(Context context) {
        return new AssignFamilyActivity_.IntentBuilder_(context);
    }

    public static AssignFamilyActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AssignFamilyActivity_.IntentBuilder_(fragment);
    }

    public static AssignFamilyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AssignFamilyActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    void afterRetrievingScheduleList() {
        // Passes the parent's method to the main thread. The empty string is the task id and 0 is
        // the delay in milliseconds.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AssignFamilyActivity_.super.afterRetrievingScheduleList();
            }
        }
        , 0);
    }

    @Override
    public void showfamilyDetails() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AssignFamilyActivity_.super.showfamilyDetails();
            }
        }
        , 0);
    }

    @Override
    public void setBodyDetail() {
        // Runs the parent's setBodyDetail on a worker thread. The Task arguments are an empty id,
        // a delay of 0 ms and an empty serial key.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AssignFamilyActivity_.super.setBodyDetail();
                } catch (Throwable e) {
                    // A throwable from the parent method goes to the default uncaught-exception
                    // handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void assignFamliyToUserFromNetwork() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AssignFamilyActivity_.super.assignFamliyToUserFromNetwork();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void getFamilyDataBeanfromServer(final String searchString, final Boolean searchByFamilyId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AssignFamilyActivity_.super.getFamilyDataBeanfromServer(searchString, searchByFamilyId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Holds this activity's intent and starts it from a Context, a framework Fragment or a support
     * Fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AssignFamilyActivity_.IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these two fields, and startForResult checks them to
         * choose which object starts the activity.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AssignFamilyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for the intent.
            super(fragment.getActivity(), AssignFamilyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AssignFamilyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order is support fragment, then framework fragment, then an Activity context, so
            // the result goes back to whichever object was given. The support-fragment call does
            // not pass lastOptions. A context that is not an Activity can only start the activity,
            // so requestCode is dropped.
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
