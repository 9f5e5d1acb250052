package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The survey jobs as a user does them: the Data Collector's survey form, and the PNC Data
 * Collector's endline visit (the Child Data Collector's takes the same path with the other form).
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {

    @Before
    public void setUp() {
        AppDriver.reset();
        AppDriver.startServer();
        AppDriver.start(LoginActivity_.class);
    }

    @After
    public void tearDown() {
        SewaStandInServer.stop();
    }

    @Test
    public void surveyFormKeepsAnEmptyMandatoryPageGoesBackAndIsUploadedOnRefresh() {
        Activity home = AppDriver.logIn("surveyor1", "survey@123", "5555");
        tap("Enrollment");
        AppDriver.next();

        AppDriver.click("Next");
        assertEquals("Please answer: Name of the woman", AppDriver.toast());
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Name of the woman]"));
        AppDriver.type(0, "Sita Devi");
        AppDriver.click("Next");
        AppDriver.type(0, "25");
        AppDriver.click("Next");
        AppDriver.click("Back");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Age (years)]"));
        AppDriver.click("Next");
        select(3, "Rampura");
        AppDriver.click("Next");
        view("No").performClick();
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        AppDriver.current = home;
        tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("SURVEY_ANDROID", uploaded.get("formCode").getAsString());
        assertEquals("1!Sita Devi~2!25~3!501~4!2~", uploaded.get("answer").getAsString());
        tap("Work Log");
        AppDriver.next();
        ViewGroup row = (ViewGroup) view("SURVEY_ANDROID").getParent().getParent();
        assertEquals(R.drawable.ic_success, shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void endlineVisitOfAnAssignedBeneficiaryIsPreFilledAndUploaded() {
        AppDriver.logIn("pnc1", "pnc@123", "6666");
        select(1, "PHC Sanand");
        select(2, "Rampura");
        AppDriver.click("Next");
        Activity home = AppDriver.next();
        tap("Visits");
        AppDriver.next();
        view("Radha Vaghela").performClick();
        AppDriver.click("Next");
        AppDriver.next();

        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Name of the mother] [Radha Vaghela]"));
        AppDriver.click("Next");
        select(2, "PHC");
        AppDriver.click("Next");
        view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.type(0, "2");
        AppDriver.click("Next");

        AppDriver.current = home;
        tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("ENDLINE_SURVEYOR_1_TO_4", uploaded.get("formCode").getAsString());
        assertEquals("5!Radha Vaghela~2!22~3!1~4!2~", uploaded.get("answer").getAsString());
        // The next download no longer assigns her.
        home.onBackPressed();
        AppDriver.next();
        AppDriver.click("Next");
        AppDriver.next();
        tap("Visits");
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("There are no pending tasks for you as of now."));
    }

    /** Taps the home screen tile with the label. */
    private static void tap(String label) {
        AdapterView<?> menu = menu(AppDriver.current.getWindow().getDecorView());
        for (int i = 0; i < menu.getCount(); i++) {
            if (label.equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no tile " + label + " on " + AppDriver.screen());
    }

    private static AdapterView<?> menu(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = menu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Chooses the entry with the label in the drop-down of the id. */
    private static void select(int id, String label) {
        Spinner spinner = (Spinner) AppDriver.current.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no choice " + label + " on " + AppDriver.screen());
    }

    /** The one view showing exactly the text on the current screen. */
    private static View view(String text) {
        ArrayList<View> found = new ArrayList<>();
        AppDriver.current.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (int i = found.size() - 1; i >= 0; i--) {
            if (!text.contentEquals(((TextView) found.get(i)).getText())) {
                found.remove(i);
            }
        }
        assertEquals(AppDriver.screen(), 1, found.size());
        return found.get(0);
    }
}
