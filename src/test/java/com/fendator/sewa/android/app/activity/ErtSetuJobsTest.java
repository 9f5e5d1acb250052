/*
 * Runs ERT, Setu and Asha jobs from the login screen against SewaStandInServer, moving through
 * screens with AppDriver and asserting on the current screen's text and on what was uploaded. Each
 * test logs in by itself: logInHome for the ERT, logIn followed by the schedule for the Asha, and
 * setuHome, which picks a village on a spinner before the home screen. Uploads are read by index
 * from SewaStandInServer.data().answers(), after AppDriver.current is pointed back at the home
 * activity and Refresh is tapped.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ERT and Setu jobs as a user does them, from the login screen and the village picker, and the
 * Asha's TBA training form, which leads to the high-risk cases.
 */
@RunWith(RobolectricTestRunner.class)
public class ErtSetuJobsTest {

    @Before
    public void setUp() {
        // Each test starts at the login screen, and the role follows from the credentials the test
        // passes.
        AppDriver.showLogin();
    }

    @After
    public void tearDown() {
        SewaStandInServer.stop();
    }

    @Test
    public void ertTaskShowsTheBeneficiaryHasTheMorbiditiesFoundReviewedAndIsUploaded() {
        // logInHome returns the ERT home, which is kept for the Refresh and tile taps after the
        // form.
        Activity home = AppDriver.logInHome("ert1", "ert@123", "3333");
        AppDriver.tap("Schedule Visits");
        AppDriver.next();
        AppDriver.view("Meena Thakor", true).performClick();
        AppDriver.click("Next");
        AppDriver.next();
        // The task opens on the high-risk case details, which include the Asha linked to the
        // woman.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[High risk case - woman] [Beneficiary details] [Meena Thakor]"));
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Associated ASHA:] [Geeta Patel]"));

        AppDriver.click("Next");
        Activity form = AppDriver.next();
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        // Two morbidities are picked, so the review lists both.
        AppDriver.view("Fever").performClick();
        AppDriver.view("Severe anaemia").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Current Diagnosis:] [Red] [1. Severe anaemia] [2. Fever] [Asha's diagnosis:] [1) Anaemia]"));
        // NEXT is clicked before any answer is given, so the review refuses and names the question
        // it needs first.
        AppDriver.click("NEXT");
        assertEquals("Do you agree with ASHA's diagnosis?", AppDriver.toast());
        // Each review question has its own Yes and No radio buttons. The first No answers the
        // agreement question, and the second Yes answers the question after it.
        answers("No").get(0).performClick();
        answers("Yes").get(1).performClick();
        AppDriver.click("NEXT");
        assertTrue(AppDriver.current.isFinishing());

        // Leaving the review finishes it. backTo returns to the form, where the referral question
        // is already set from the review.
        AppDriver.backTo(form);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Referred to hospital?]"));
        assertTrue(answers("Yes").get(0).isChecked());
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        AppDriver.current = home;
        AppDriver.tap("Refresh");
        // Only one form was saved, so it is at index 0.
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        // RYWANC is the form of the high-risk woman's task. In the answer below, both morbidities
        // share question 3, joined by a comma.
        assertEquals("RYWANC", uploaded.get("formCode").getAsString());
        // 6: the ERT does not agree with the ASHA's diagnosis, and refers.
        assertEquals("2!1~3!SAN,FEV~5!T~6!F-T~", uploaded.get("answer").getAsString());
        // The upload carries the id of the scheduled task the form was opened from. After Refresh,
        // that task is no longer on the schedule.
        assertEquals(7021, uploaded.get("notificationId").getAsLong());
        AppDriver.tap("Schedule Visits");
        AppDriver.next();
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Meena Thakor"));
    }

    @Test
    public void ertInterimReviewAfterATaskFormWithoutReviewShowsNoAshasDiagnosis() {
        Activity home = AppDriver.logInHome("ert1", "ert@123", "3333");
        AppDriver.tap("Schedule Visits");
        AppDriver.next();
        AppDriver.view("Meena Thakor", true).performClick();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.click("Next");
        // Answering No leads to a typed reason, and the form is saved without reaching any
        // morbidity review.
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        AppDriver.type(0, "Not at home");
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        AppDriver.current = home;
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Interim visit - ANC").performClick();
        AppDriver.click("Next");
        AppDriver.view("Sita Patel").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.view("Fever").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        // The interim review goes from the current diagnosis straight to the agreement question,
        // with no Asha's diagnosis between them.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Current Diagnosis:] [Yellow] [1. Fever] [Do you agree with the diagnosis?]"));
    }

    @Test
    public void ertChildTasksAndInterimChildCareOpenTheFormOfTheirKind() {
        Activity home = AppDriver.logInHome("ert1", "ert@123", "3333");
        // Tasks by kind (FUERT, HRERT, MRERT, PDERT), women first: the woman's HRERT is task 1.
        String[][] tasks = {{"0", "FUCHILD", "Baby of Radha Vaghela"}, {"2", "RYCPNC", "Baby of Radha Vaghela"},
                {"3", "RYCCC", "Kishan Patel"}, {"4", "PDNB", "Baby of Radha Vaghela"}, {"5", "PDC", "Kishan Patel"}};
        // task[0] is the view id clicked on the schedule, task[1] the expected form code and
        // task[2] the beneficiary. home is made current again on each pass because the previous
        // pass ended on a form.
        for (String[] task : tasks) {
            AppDriver.current = home;
            AppDriver.tap("Schedule Visits");
            AppDriver.next();
            AppDriver.current.findViewById(Integer.parseInt(task[0])).performClick();
            AppDriver.click("Next");
            AppDriver.next();
            AppDriver.click("Next");
            AppDriver.next();
            assertTrue(AppDriver.screen(), AppDriver.screen().contains("[" + task[1] + "] [Name of beneficiary] [" + task[2] + "]"));
        }

        AppDriver.current = home;
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Interim visit - child care").performClick();
        AppDriver.click("Next");
        AppDriver.view("Kishan Patel").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[ICCHV] [Name of beneficiary] [Kishan Patel]"));
        // Kishan has no respiration rate on record, so the form is given none.
        assertNull(SharedStructureData.relatedPropertyHashTable.get("respirationRate"));
    }

    @Test
    public void ertInterimVisitOfAPregnantWomanFindingNoMorbidityGoesOnAndIsUploaded() {
        Activity home = AppDriver.logInHome("ert1", "ert@123", "3333");
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Interim visit - ANC").performClick();
        AppDriver.click("Next");
        // Only women are listed for the ANC interim visit, between the heading and the buttons.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Woman:] [Meena Thakor] [Sita Patel] [Back] [Next]"));
        AppDriver.view("Sita Patel").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[IANC] [Name of beneficiary] [Sita Patel]"));
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        // A second Next with no morbidity picked skips the review and goes to the referral
        // question.
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Referred to hospital?]"));
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        AppDriver.current = home;
        AppDriver.tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("IANC", uploaded.get("formCode").getAsString());
        // With no morbidity there is no question 3 entry. 5!F is the No to the referral question,
        // where the first test's Yes gave 5!T.
        assertEquals("2!1~5!F~", uploaded.get("answer").getAsString());
        assertEquals("5001", uploaded.get("checkSum").getAsString());
        assertEquals("M", uploaded.get("customType").getAsString());
    }

    @Test
    public void ashaTbaTrainingFormGoesOnToTheHighRiskCasesToShareWithTheTba() {
        AppDriver.logIn("asha1", "asha@123", "1111");
        // The Asha's login opens the schedule, and the TBA training task is picked from it.
        AppDriver.nextUntil(ScheduleVisitActivity_.class);
        AppDriver.view("TBA training", true).performClick();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        // Saving the TBA form leads to an Inform TBA screen, then to a list holding only the
        // high-risk woman, whose details open next.
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Inform TBA]"));
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Select beneficiary:] [Woman:] [Meena Thakor] [Back] [Next]"));
        AppDriver.view("Meena Thakor").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[View details] [Name] [Meena Thakor]"));
    }

    @Test
    public void setuScheduledPregnancyOutcomeVisitIsUploadedAndEndsThePregnancy() {
        // Village 1 is the one with the scheduled outcome visit.
        Activity home = setuHome(1);
        // A first login opens the schedule.
        AppDriver.next();
        AppDriver.view("Kamla Rathod", true).performClick();
        AppDriver.click("Next");
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[S_POV] [Name of beneficiary] [Kamla Rathod]"));
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.view("Live birth").performClick();
        AppDriver.click("Next");
        AppDriver.date(5, -1);
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        AppDriver.current = home;
        AppDriver.tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("S_POV", uploaded.get("formCode").getAsString());
        // The upload carries the task's notificationId and the woman's checkSum. After Refresh she
        // drops off both the schedule and the outcome list.
        assertEquals(7031, uploaded.get("notificationId").getAsLong());
        assertEquals("5005", uploaded.get("checkSum").getAsString());
        AppDriver.tap("Schedule Visits");
        AppDriver.next();
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Kamla Rathod"));
        AppDriver.current = home;
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Pregnancy outcome visit").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[No beneficiaries to show.]"));
    }

    @Test
    public void setuEmptyScheduleOkayGoesBackHomeStillLoggedIn() {
        // Village 0 has no task, so the schedule opens with the empty message.
        setuHome(0);
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[There are no pending tasks for you as of now.]"));
        AppDriver.click("Okay");
        // Okay leads back to the Setu home.
        assertTrue(AppDriver.next() instanceof HomeScreenActivitySetu_);
        // No logout: the home screen starts no login screen.
        assertNull(AppDriver.next(2000));
    }

    @Test
    public void setuReportsAMigrationAndADeathThatTakeThemOffTheListsAfterRefresh() {
        Activity home = setuHome(1);
        // The child's migration is reported first and the mother's death second. Both are saved
        // before a single Refresh uploads them.
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Report Migration").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Woman:] [Kamla Rathod] [Laxmi Bharwad] [Newborn/ Child:] [Baby of Laxmi Bharwad]"));
        AppDriver.view("Baby of Laxmi Bharwad").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.type(0, "Moved to Ahmedabad");
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        AppDriver.current = home;
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Report death").performClick();
        AppDriver.click("Next");
        AppDriver.view("Laxmi Bharwad").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.date(3, -2);
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        AppDriver.current = home;
        AppDriver.tap("Refresh");
        // Index 0 is the migration and index 1 the death report, in the order the forms were
        // saved.
        assertEquals("S_UNSCHEDULE", SewaStandInServer.data().answers().get(0).getAsJsonObject().get("formCode").getAsString());
        assertTrue(SewaStandInServer.data().answers().get(0).getAsJsonObject().get("answer").getAsString().contains("5!Report Migration~"));
        assertEquals("S_RPT_DTH", SewaStandInServer.data().answers().get(1).getAsJsonObject().get("formCode").getAsString());
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Report death").performClick();
        AppDriver.click("Next");
        // After Refresh, the death list goes from the remaining woman straight to Other Members,
        // so neither the migrated child nor the dead woman is offered.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Woman:] [Kamla Rathod] [Other Members:]"));
    }

    @Test
    public void setuEnrolsAPregnantWomanWhoComesBackAsABeneficiaryAfterRefresh() {
        // The enrolment is done in village 0.
        Activity home = setuHome(0);
        AppDriver.tap("Enrollment");
        AppDriver.nextUntil(DynamicFormActivity_.class);
        AppDriver.type(0, "Rekha Parmar");
        AppDriver.click("Next");
        AppDriver.view("Pregnant woman").performClick();
        AppDriver.click("Next");
        AppDriver.date(3, -60);
        AppDriver.click("Next");
        AppDriver.type(0, "24");
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        AppDriver.current = home;
        AppDriver.tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("S_ENROLLMENT", uploaded.get("formCode").getAsString());
        // The village's beneficiaries are loaded when it is picked.
        home.onBackPressed();
        // next opens the village picker, Next keeps the selection, and the following next returns
        // the reloaded home.
        AppDriver.next();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.tap("View details");
        AppDriver.next();
        AppDriver.view("Rekha Parmar").performClick();
        AppDriver.click("Next");
        // The details page shows the enrolled woman with the age typed in the form.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Name of beneficiary:] [Rekha Parmar] [Age:] [24 Year]"));
    }

    @Test
    public void setuViewDetailsShowsThePickedBeneficiary() {
        setuHome(1);
        AppDriver.tap("View details");
        AppDriver.next();
        // The list is headed by the village picked in setuHome.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Village: Jamalpur] [Select beneficiary] [Newborn/ Child:] [Baby of Laxmi Bharwad] [Woman:]"));
        AppDriver.view("Laxmi Bharwad").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Name of beneficiary:] [Laxmi Bharwad] [Age:] [25 Year] [Address:] [Main street, Jamalpur]"));
        // The details include the stored pregnancy outcome code.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Pregnancy outcome:] [LBIRTH]"));
    }

    /** Logs the Setu in, picks the village (0 Rampura, 1 Jamalpur) and returns the home screen. */
    private static Activity setuHome(int village) {
        AppDriver.logIn("setu1", "setu@123", "4444");
        // The village spinner is not reached by id here, so it is found by searching the window's
        // views.
        Spinner villages = spinner(AppDriver.current.getWindow().getDecorView());
        villages.setSelection(village);
        AppDriver.settle();
        AppDriver.click("Next");
        // The screen after Next is the home activity, and it is returned to the caller.
        return AppDriver.next();
    }

    /**
     * Depth-first search of the view tree. It returns the first Spinner met in child order, or
     * null when there is none.
     */
    private static Spinner spinner(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = spinner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The radio buttons labelled text on the current screen, in screen order. */
    private static List<RadioButton> answers(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches labels that contain the text, ignoring case. The loop
        // therefore keeps only exact labels on shown radio buttons, so "No" skips longer labels
        // that begin with it and radios that are not on screen.
        AppDriver.current.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        List<RadioButton> buttons = new ArrayList<>();
        for (View view : found) {
            if (view instanceof RadioButton && view.isShown() && text.contentEquals(((RadioButton) view).getText())) {
                buttons.add((RadioButton) view);
            }
        }
        return buttons;
    }
}
