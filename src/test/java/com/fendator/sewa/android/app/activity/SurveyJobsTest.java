package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AppDriver.showLogin();
    }

    @After
    public void tearDown() {
        SewaStandInServer.stop();
    }

    @Test
    public void surveyFormKeepsAnEmptyMandatoryPageGoesBackAndIsUploadedOnRefresh() {
        // The Data Collector login lands straight on the home screen, which is kept so Refresh can
        // be tapped later.
        Activity home = AppDriver.logIn("surveyor1", "survey@123", "5555");
        AppDriver.tap("Enrollment");
        AppDriver.next();

        // Next on an empty mandatory question stays on the same page and names the question in a
        // toast.
        AppDriver.click("Next");
        assertEquals("Please answer: Name of the woman", AppDriver.toast());
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Name of the woman]"));
        AppDriver.type(0, "Sita Devi");
        AppDriver.click("Next");
        AppDriver.type(0, "25");
        AppDriver.click("Next");
        // Back returns to the previous page, the age question, and Next then moves forward again.
        AppDriver.click("Back");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Age (years)]"));
        AppDriver.click("Next");
        // Choosing "Rampura" in the dropdown with id 3 is uploaded as the value 501 under question
        // 3.
        AppDriver.select(3, "Rampura");
        AppDriver.click("Next");
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        // Sets the current activity to home directly, rather than navigating back through the
        // form's screens.
        AppDriver.current = home;
        AppDriver.tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("SURVEY_ANDROID", uploaded.get("formCode").getAsString());
        // "No" is uploaded as 2 under question 4. The four pairs follow the order of the pages.
        assertEquals("1!Sita Devi~2!25~3!501~4!2~", uploaded.get("answer").getAsString());
        AppDriver.tap("Work Log");
        AppDriver.next();
        ViewGroup row = (ViewGroup) AppDriver.view("SURVEY_ANDROID").getParent().getParent();
        assertEquals(R.drawable.ic_success, shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void endlineVisitOfAnAssignedBeneficiaryIsPreFilledAndUploaded() {
        AppDriver.logIn("pnc1", "pnc@123", "6666");
        // The PNC Data Collector first picks a PHC and a village. The home screen comes only after
        // this location step.
        AppDriver.select(1, "PHC Sanand");
        AppDriver.select(2, "Rampura");
        AppDriver.click("Next");
        Activity home = AppDriver.next();
        AppDriver.tap("Visits");
        AppDriver.next();
        AppDriver.view("Radha Vaghela").performClick();
        AppDriver.click("Next");
        AppDriver.next();

        // The mother's name is taken from the assigned beneficiary, not typed, and is uploaded as
        // question 5.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Name of the mother] [Radha Vaghela]"));
        AppDriver.click("Next");
        AppDriver.select(2, "PHC");
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.type(0, "2");
        AppDriver.click("Next");

        AppDriver.current = home;
        AppDriver.tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("ENDLINE_SURVEYOR_1_TO_4", uploaded.get("formCode").getAsString());
        // Under question 2, "PHC" becomes 22 and "Yes" becomes 1, while the typed 2 goes under
        // question 4.
        assertEquals("5!Radha Vaghela~2!22~3!1~4!2~", uploaded.get("answer").getAsString());
        // The next download no longer assigns her.
        home.onBackPressed();
        // Runs the location step again, with the choices still in place, to reach a fresh home
        // screen.
        AppDriver.next();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.tap("Visits");
        AppDriver.next();
        // With her visit uploaded, the village has no assigned beneficiaries left to visit.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("There are no pending tasks for you as of now."));
    }
}
