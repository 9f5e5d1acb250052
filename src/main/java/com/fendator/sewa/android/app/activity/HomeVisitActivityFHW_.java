/*
 * Extends HomeVisitActivityFHW to wire it into AndroidAnnotations. It sets the client DAO before
 * the base onCreate and notifies view-change listeners whenever content is set. It moves
 * onCompleteRetrieveScheduleList onto the UI thread and offers intent builders that target this
 * class.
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

public final class HomeVisitActivityFHW_ extends HomeVisitActivityFHW implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @
    Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed only while init_ and the base onCreate run and the
        // earlier one is restored after, so listeners registered in that window belong to this
        // activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so myClientSetuDao is set before any base lifecycle method
        // can use it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @
    Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        myClientSetuDao = MyClientSetuDao_.getInstance_(this);
    }

    @
    Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView form notifies only after the content is set, so listeners see the
        // new views; the base class uses the single-view form.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @
    Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @
    Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeVisitActivityFHW_.IntentBuilder_ intent(Context context) {
        return new HomeVisitActivityFHW_.IntentBuilder_(context);
    }

    public static HomeVisitActivityFHW_.IntentBuilder_ intent(Fragment fragment) {
        return new HomeVisitActivityFHW_.IntentBuilder_(fragment);
    }

    public static HomeVisitActivityFHW_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new HomeVisitActivityFHW_.IntentBuilder_(supportFragment);
    }

    @
    Override
    void onCompleteRetrieveScheduleList() {
        // The base body, which dismisses the dialog and sets the content, is handed to
        // UiThreadExecutor with an empty id and no delay so it runs on the main thread whichever
        // thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {
            @
            Override
            public void run() {
                HomeVisitActivityFHW_.super.onCompleteRetrieveScheduleList();
            }
        }
        , 0L);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<HomeVisitActivityFHW_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, HomeVisitActivityFHW_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HomeVisitActivityFHW_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeVisitActivityFHW_.class);
            fragmentSupport_ = fragment;
        }

        @
        Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch path follows what the builder was made from: support fragment first
            // (without options), then platform fragment, then an Activity context. A plain context
            // can only start the activity, so requestCode is dropped there.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
