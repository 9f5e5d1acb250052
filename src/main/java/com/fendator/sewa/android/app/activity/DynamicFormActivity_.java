/*
 * Wraps the dynamic form activity so its form services, ORMLite database helper and the
 * QuestionBean and AnswerBean DAOs are assigned before the form code runs, and releases the helper
 * when the activity is destroyed. onCreate makes its own view-change notifier current, calls
 * init_, runs the parent onCreate, then puts the earlier notifier back; each setContentView
 * overload then tells that notifier the views exist. The nested IntentBuilder_ aims an intent at
 * this class from a Context, a platform Fragment or a support Fragment, and picks how to start it
 * for a result.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.sewa.android.app.core.impl.RchHighRiskServiceImpl_;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl_;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.util.FormMetaDataUtil_;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * This is the generated subclass to start: it sets the beans and DAOs before onCreate. Use the
 * static intent(...) builders rather than DynamicFormActivity itself.
 */
public final class DynamicFormActivity_ extends DynamicFormActivity implements HasViews {

    /**
     * Holds the view-change listeners registered while it is the current notifier; each
     * setContentView overload fires it after the layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Helper taken in init_ and given back in onDestroy; both DAOs are read from it.
     */
    private DBConnection dBConnection_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, kept here so it can be restored
        // after onCreate rather than leaving this activity's notifier current for later
        // activities.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, which reads the form through the DAOs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller expects a different view type than the view with this id,
        // a ClassCastException appears where the result is used.
        return ((T) (findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        formMetaDataUtil = FormMetaDataUtil_.getInstance_(this);
        rchHighRiskService = RchHighRiskServiceImpl_.getInstance_(this);
        fhsService = SewaFhsServiceImpl_.getInstance_(this);
        // OpenHelperManager counts helper users, so this getHelper is paired with the
        // releaseHelper in onDestroy; dropping either one leaves the count wrong.
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            questionBeanDao = dBConnection_.getDao(QuestionBean.class);
        } catch (SQLException e) {
            Log.e("DynamicFormActivity_", "Could not create DAO questionBeanDao", e);
        }
        try {
            answerBeanDao = dBConnection_.getDao(AnswerBean.class);
        } catch (SQLException e) {
            Log.e("DynamicFormActivity_", "Could not create DAO answerBeanDao", e);
        }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gives back the reference taken in init_, and the field is cleared so this activity no
        // longer holds the helper.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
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

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DynamicFormActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DynamicFormActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DynamicFormActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, so the result goes
            // back to whichever fragment the builder was made from.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so the intent is only started
                        // and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
