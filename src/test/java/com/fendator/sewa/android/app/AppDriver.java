package com.fendator.sewa.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fendator.sewa.android.app.activity.LoginActivity_;
import com.fendator.sewa.android.app.core.impl.ImmunisationServiceImpl_;
import com.fendator.sewa.android.app.core.impl.NotificationServiceImpl_;
import com.fendator.sewa.android.app.core.impl.RchHighRiskServiceImpl_;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl_;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl_;
import com.fendator.sewa.android.app.core.impl.SewaServiceRestClientImpl_;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.BeneficiaryDeathDetailDao_;
import com.fendator.sewa.android.app.db.dao.MyClientDao_;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao_;
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao_;
import com.fendator.sewa.android.app.restclient.impl.RestRequestImpl_;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.FormMetaDataUtil_;
import com.fendator.sewa.android.app.util.WSConstants;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for tests and the start command: launches the app from its LAUNCHER
 * intent, runs the main looper and the app's background work, and starts each activity the app
 * asks for.
 */
public class AppDriver {

    private static final long TIMEOUT_MS = 20000;
    private static final ThreadPoolExecutor BACKGROUND = new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    private static final Class<?>[] SINGLETONS = {SewaServiceImpl_.class, SewaFhsServiceImpl_.class,
            SewaServiceRestClientImpl_.class, RestRequestImpl_.class, NotificationServiceImpl_.class,
            ImmunisationServiceImpl_.class, RchHighRiskServiceImpl_.class, FormMetaDataUtil_.class, MyClientDao_.class,
            MyClientERTDao_.class, MyClientSetuDao_.class, BeneficiaryDeathDetailDao_.class};

    public static Activity current;
    private static final List<Activity> OPENED = new ArrayList<>();

    /**
     * Forgets the app's database helper, its singletons and the session, so that the next
     * activity or service opens a new, empty database. Closes the screens left open, whose finish
     * lets go of their static forms and flags.
     */
    public static void reset() {
        if (current != null) {
            OPENED.add(current);
        }
        for (Activity activity : OPENED) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        OPENED.clear();
        OpenHelperManager.setHelper(null);
        for (Class<?> singleton : SINGLETONS) {
            try {
                Field instance = singleton.getDeclaredField("instance_");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        SharedStructureData.isLogin = false;
        SewaTransformer.loginBean = null;
    }

    /** Starts the stand-in server with fresh data on a free loopback port and points the app at it. */
    public static void startServer() {
        try {
            System.setProperty("sewa.server", "http://127.0.0.1:" + SewaStandInServer.start(0));
            WSConstants.setServerFromSystemProperty();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Forgets the app, starts the stand-in server and shows the login screen. */
    public static Activity showLogin() {
        reset();
        startServer();
        return start(LoginActivity_.class);
    }

    /** Starts the activity of the app's LAUNCHER intent. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent, false);
    }

    /** Starts the given activity, as the app would, and settles. */
    public static Activity start(Class<? extends Activity> activityClass) {
        return start(new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** Starts the activity the intent names, as Android would, and settles. */
    public static Activity start(Intent intent) {
        return start(intent, true);
    }

    /**
     * Logs in on the login screen shown (the code is typed when the one-time code is asked) and
     * returns the first screen the app then starts, or the login screen when it starts none.
     */
    public static Activity logIn(String username, String password, String code) {
        type(0, username);
        type(1, password);
        click("Login");
        if (find(root(), "Verify") != null) {
            type(0, code);
            click("Verify");
        }
        Activity next = next(2000);
        return next != null ? next : current;
    }

    /** Logs in and returns the home screen, past the village picker (when shown) with its first choice. */
    public static Activity logInHome(String username, String password, String code) {
        Activity home = logIn(username, password, code);
        if (screen().contains("[Select village that you are visiting to:]")) {
            click("Next");
            home = next();
        }
        return home;
    }

    /** Waits for the app to start an activity, starts it and returns it. */
    public static Activity next() {
        if (next(TIMEOUT_MS) == null) {
            throw new AssertionError("no activity started after " + screen());
        }
        return current;
    }

    /** Like next(), but returns null when no activity is started within timeoutMs. */
    public static Activity next(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return start(intent, true);
            }
            step();
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Follows started activities until one of the given class is shown. */
    public static Activity nextUntil(Class<?> activityClass) {
        while (!activityClass.isInstance(current) || current.isFinishing()) {
            next();
        }
        return current;
    }

    /** Finishes the current screen and resumes the screen below it, as Back does. */
    public static void backTo(Activity activity) {
        current.finish();
        current = activity;
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** Runs the main looper and background work until both are quiet. */
    public static void settle() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            step();
            quiet = busy() ? 0 : quiet + 1;
        }
    }

    private static Activity start(Intent intent, boolean settle) {
        BackgroundExecutor.setExecutor(BACKGROUND);
        try {
            Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(activityClass, intent).setup().get();
            OPENED.add(current);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (settle) {
            settle();
        }
        return current;
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean busy() {
        if (BACKGROUND.getActiveCount() > 0 || !BACKGROUND.getQueue().isEmpty()
                || !shadowOf(Looper.getMainLooper()).isIdle()) {
            return true;
        }
        // The app's own worker threads (new Thread() with no name).
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getName().startsWith("Thread-")) {
                return true;
            }
        }
        return false;
    }

    /** The dialog shown over the current screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** Types into the n-th EditText of the shown dialog, or else of the current screen. */
    public static void type(int index, String text) {
        edits(root(), new ArrayList<EditText>()).get(index).setText(text);
    }

    /** Clicks the button labelled text on the shown dialog, or else on the current screen, then settles. */
    public static void click(String text) {
        View button = find(root(), text);
        if (button == null) {
            throw new AssertionError("no button " + text + " on " + screen());
        }
        button.performClick();
        settle();
    }

    /** Taps the home screen tile with the label, then settles. */
    public static void tap(String label) {
        AdapterView<?> menu = menu(current.getWindow().getDecorView());
        for (int i = 0; i < menu.getCount(); i++) {
            if (label.equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no tile " + label + " on " + screen());
    }

    /** The grid or list of tiles under the view (drop-downs aside), or null. */
    public static AdapterView<?> menu(View view) {
        if (view instanceof AdapterView && !(view instanceof Spinner)) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = menu(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Chooses the entry with the label in the drop-down of the id, then settles. */
    public static void select(int id, String label) {
        Spinner spinner = (Spinner) current.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no choice " + label + " on " + screen());
    }

    /** Picks the date the days from today in the date question of the id. */
    public static void date(int questionId, int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, days);
        ((DatePicker) current.findViewById(questionId)).updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
    }

    /** The one view shown on the current screen with exactly the text. */
    public static View view(String text) {
        return view(text, false);
    }

    /** The one view shown on the current screen with the text (or, with prefix, starting with it). */
    public static View view(String text, boolean prefix) {
        ArrayList<View> found = new ArrayList<>();
        current.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (int i = found.size() - 1; i >= 0; i--) {
            String shown = ((TextView) found.get(i)).getText().toString();
            if (!found.get(i).isShown() || (prefix ? !shown.startsWith(text) : !shown.equals(text))) {
                found.remove(i);
            }
        }
        assertEquals(screen(), 1, found.size());
        return found.get(0);
    }

    /** Whether screen() holds the text. */
    public static boolean shows(String text) {
        return screen().contains(text);
    }

    private static View find(View view, String text) {
        if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<EditText> edits(View view, List<EditText> found) {
        if (view instanceof EditText && view.isShown()) {
            found.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The current activity's name, its visible texts and those of the dialog shown over it. */
    public static String screen() {
        StringBuilder out = new StringBuilder(current.getClass().getSimpleName()).append(":");
        texts(current.getWindow().getDecorView(), out);
        if (dialog() != null) {
            out.append(" | dialog:");
            texts(dialog().getWindow().getDecorView(), out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append(" | toast: ").append(toast());
        }
        return out.toString();
    }

    /** The text of the latest toast, plain or built from views. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder out = new StringBuilder();
        texts(ShadowToast.getLatestToast().getView(), out);
        return out.toString().trim();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(" [").append(text.toString().trim()).append("]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
