/*
 * Subclass that fills both services before the parent's creation code runs and routes three of the
 * parent's methods to the right thread: showProcessDialog and setFamilySelectionScreen are posted
 * to the main thread, while retrieveFamilyListFromDB runs through BackgroundExecutor. Every
 * setContentView overload reports the new content to the instance's OnViewChangedNotifier. The
 * static intent methods return an IntentBuilder_ that targets this class and remembers whether it
 * was made from a Context, a platform fragment or a support fragment, which decides how
 * startForResult launches it.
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
 * Intents must target this subclass: it injects the services and sends the parent's methods to the
 * main or a background thread.
 */
public final class MigrationConfirmationActivity_
    extends MigrationConfirmationActivity
    implements HasViews
{

    /**
     * Collects the view-change listeners for this instance. Each setContentView overload fires it
     * with this activity as the HasViews source.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is active only during creation; the earlier one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Both services are set before super.onCreate, so the parent's creation code can use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting back the earlier notifier keeps later activities from registering their
        // listeners on this instance's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a caller that expects the wrong view type gets a
        // ClassCastException where it uses the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Both services come from getInstance_ with this activity as the context.
        sewaService = SewaServiceImpl_.getInstance_(this);
        fhsService = SewaFhsServiceImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the parent has installed the content, so they can
        // already find the new views by id.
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
     * Builder factories for a Context, a platform fragment and a support fragment. The source
     * picks the startForResult path.
     */
    public static MigrationConfirmationActivity_.IntentBuilder_ intent(Context context) {
        return new MigrationConfirmationActivity_.IntentBuilder_(context);
    }

    public static MigrationConfirmationActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MigrationConfirmationActivity_.IntentBuilder_(fragment);
    }

    public static MigrationConfirmationActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new MigrationConfirmationActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void showProcessDialog() {
        // showProcessDialog and setFamilySelectionScreen are always run on the main thread through
        // UiThreadExecutor.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                // Calling super runs the parent's body. Calling the override again would only post
                // another task.
                MigrationConfirmationActivity_.super.showProcessDialog();
            }
        }
        , 0L);
    }

    @Override
    public void setFamilySelectionScreen() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                MigrationConfirmationActivity_.super.setFamilySelectionScreen();
            }
        }
        , 0L);
    }

    @Override
    public void retrieveFamilyListFromDB(final String familyID, final boolean search) {
        // Family lookup runs off the main thread; results reach the screen only through
        // setFamilySelectionScreen.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Any Throwable thrown by the parent's lookup is handed to the thread's
                    // default uncaught handler rather than ending silently inside the executor.
                    MigrationConfirmationActivity_.super.retrieveFamilyListFromDB(familyID, search);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MigrationConfirmationActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor. With a Context,
         * both stay null.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MigrationConfirmationActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // fragment.getActivity() is the context here, so the fragment must be attached.
            super(fragment.getActivity(), MigrationConfirmationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MigrationConfirmationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference is support fragment, platform fragment, Activity context, then a
            // plain start, which returns no result.
            if (fragmentSupport_!= null) {
                // This path passes no options bundle, so lastOptions is not applied when starting
                // from a support fragment.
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
            // Returned on every path so the caller can chain follow-up steps on the starting
            // context.
            return new PostActivityStarter(context);
        }

    }

}
