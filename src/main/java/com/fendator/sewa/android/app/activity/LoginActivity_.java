/*
 * Prepares the login screen's services and DAOs before its own onCreate runs, and moves several of
 * its methods onto the right thread. onCreate swaps in this instance's view-change notifier, calls
 * init_ to fill sewaService, sewaFhsService, loginDao and versionDao, runs the parent onCreate,
 * and then restores the previous notifier. UI-facing methods such as showAlert, onLoginComplete
 * and doOTPChanges are posted to the main thread. doAfterSuccessfulLogin and checkOTP run on
 * BackgroundExecutor, so a background task can report back through the UI methods. The database
 * helper obtained in init_ is released in onDestroy, and IntentBuilder_ starts this screen from a
 * Context or either kind of Fragment.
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

import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl_;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl_;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
        extends LoginActivity
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private DBConnection dBConnection_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap spans both init_ and the parent onCreate, so listeners registered in
        // that window attach to this activity. The replaced notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The services and DAOs must be set before super.onCreate, because the parent's onCreate
        // body runs against these fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's T must match the view found under id, or a
        // ClassCastException is thrown where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        sewaService = SewaServiceImpl_.getInstance_(this);
        sewaFhsService = SewaFhsServiceImpl_.getInstance_(this);
        // Matched by releaseHelper in onDestroy; the helper stays open between the two calls.
        dBConnection_ = OpenHelperManager.getHelper(this, DBConnection.class);
        try {
            // The two DAOs are fetched in separate try blocks, so a failure for LoginBean still
            // lets versionDao be created. A failed DAO is only logged, and its field keeps its
            // prior value.
            loginDao = dBConnection_.getDao(LoginBean.class);
        } catch (SQLException e) {
            Log.e("LoginActivity_", "Could not create DAO loginDao", e);
        }
        try {
            versionDao = dBConnection_.getDao(VersionBean.class);
        } catch (SQLException e) {
            Log.e("LoginActivity_", "Could not create DAO versionDao", e);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the parent has installed the content, so views looked
        // up by id exist.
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

    public static LoginActivity_.IntentBuilder_ intent(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    public static LoginActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LoginActivity_.IntentBuilder_(fragment);
    }

    public static LoginActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * The arguments are final so the posted Runnable can capture them. The method returns before
     * the parent's showAlert has run.
     */
    public void showAlert(final String title, final String msg, final View.OnClickListener listner, final int buttonType) {
        // The alert, toast, screen and login-result methods all post to the UI thread with zero
        // delay. This lets background tasks such as checkOTP call them directly.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                LoginActivity_.super.showAlert(title, msg, listner, buttonType);
            }

        }, 0);
    }

    public void generateToaster(final String msg) {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                LoginActivity_.super.generateToaster(msg);
            }

        }, 0);
    }

    /**
     * buttonId is captured at call time. The parent method runs later on the main thread, after
     * this call has returned.
     */
    public void checkUserIsProduction(final int buttonId) {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                LoginActivity_.super.checkUserIsProduction(buttonId);
            }

        }, 0);
    }

    public void setLoginScreen() {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                LoginActivity_.super.setLoginScreen();
            }

        }, 0);
    }

    /**
     * The result string passes unchanged from the caller's thread to the parent method on the main
     * thread; doOTPChanges below hands its result across the same way.
     */
    public void onLoginComplete(final String result) {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                LoginActivity_.super.onLoginComplete(result);
            }

        }, 0);
    }

    /**
     * doAfterLogin is posted to the main thread, while doAfterSuccessfulLogin below runs on a
     * background thread. Both pass isFirstTime through unchanged.
     */
    public void doAfterLogin(final boolean isFirstTime) {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                LoginActivity_.super.doAfterLogin(isFirstTime);
            }

        }, 0);
    }

    public void doOTPChanges(final String result) {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                LoginActivity_.super.doOTPChanges(result);
            }

        }, 0);
    }

    public void doAfterSuccessfulLogin(final boolean isFirstTime) {
        // The task has an empty id and serial and a zero delay, so it starts at once on the
        // executor's pool and is not queued behind other tasks by serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    LoginActivity_.super.doAfterSuccessfulLogin(isFirstTime);
                } catch (Throwable e) {
                    // Any Throwable from the parent method, errors included, goes to the default
                    // uncaught exception handler instead of being lost on the pool thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public void checkOTP(final String code, final String userName) {
        // Same background handling for the OTP check. code and userName are captured as
        // final, so the task sees their values at call time.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    LoginActivity_.super.checkOTP(code, userName);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is released after super.onDestroy, matching the getHelper in init_; the field
        // is then cleared.
        OpenHelperManager.releaseHelper();
        dBConnection_ = null;
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        /**
         * The context comes from fragment.getActivity(). The fragment is kept so that
         * startForResult can route the result back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The target is chosen in this order: support Fragment, framework Fragment, Activity
            // context, then any other Context. Only the last one starts without a result, and it
            // ignores requestCode.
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
