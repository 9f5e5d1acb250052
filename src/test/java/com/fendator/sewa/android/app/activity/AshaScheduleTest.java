package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.staticform.MonthlyForm;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Asha's scheduled visits: each task of the schedule opens its form for the beneficiary, the form
 * is stored, and the next Refresh uploads it so that the schedule no longer lists the task.
 */
@RunWith(RobolectricTestRunner.class)
public class AshaScheduleTest {

    /**
     * The screen logIn returns, which is the screen backTo resumes in uploadedOnRefresh; tearDown
     * finishes it after each test.
     */
    private Activity home;

    /** Logs asha1 in; her first login opens the schedule. */
    @Before
    public void setUp() {
        AppDriver.showLogin();
        // logIn returns the first activity the app starts after Login and Verify. The schedule may
        // come after further starts, so nextUntil follows them until a live ScheduleVisitActivity_
        // is current.
        home = AppDriver.logIn("asha1", "asha@123", "1111");
        AppDriver.nextUntil(ScheduleVisitActivity_.class);
    }

    @After
    public void tearDown() {
        // Finishing the form shown and the home screen lets the next test open them afresh.
        AppDriver.current.finish();
        home.finish();
        // The server is stopped before reset, so the next setUp's showLogin starts a new server
        // with fresh data on a new port.
        SewaStandInServer.stop();
        AppDriver.reset();
    }

    @Test
    public void eachTaskStandsUnderItsOwnHeaderAndTheOtherAlertsUnderTheirOneHeaderLast() {
        // Task labels can carry today's date, either on a new line or after " - ". Removing it
        // keeps the expected text the same on any day; dates other than today are left in place.
        String shown = AppDriver.screen().replace("\n" + today(), "").replace(" - " + today(), "");
        // screen() writes each shown text in brackets in view-tree order, so this checks both the
        // headers and the order of the names under them, ending with the Other Alerts entries and
        // Main Menu.
        assertTrue(shown, shown.contains("[Today's Task] [ANC home visit:] [Sita Patel] [Discharge alert:] [Radha Vaghela] "
                + "[Child care home visit:] [Baby of Radha Vaghela] [Kishan Patel] [Compliance visit-Feeding problem:] [Baby of Radha Vaghela] "
                + "[Follow up alert:] [Meena Thakor] [Compliance visit-High Risk Pregnancy:] [Meena Thakor] "
                + "[Compliance visit-hyporthermia:] [Baby of Radha Vaghela] [Compliance visit-local infection:] [Baby of Radha Vaghela] "
                + "[Post Abortion visit:] [Usha Chavda] [Compliance visit - Preterm/LBW] [Baby of Radha Vaghela] [PNC home visit:] [Radha Vaghela] "
                + "[Pregnancy outcome visit:] [Meena Thakor] [Compliance visit-Pneumonia:] [Baby of Radha Vaghela] "
                + "[Compliance visit-Sepsis:] [Baby of Radha Vaghela] [Compliance visit-Yellow woman:] [Radha Vaghela] "
                + "[Other Alerts:] [Migration reported] [Lost to follow up] [TBA training] [Incentive payment] [Monthly form] [Mamta day work plan:] [Get Mamta Day Work Plan] [Main Menu]"));
    }

    @Test
    public void outcomeAbortionAndChildComplianceTasksOpenTheirFormsForTheBeneficiary() {
        // Each row gives the header, the start of the task's label, and the form code the form
        // shows first. Both hypothermia and Preterm/LBW tasks open HYPO_LBW.
        String[][] tasks = {{"Pregnancy outcome visit:", "Meena Thakor", "POV"}, {"Post Abortion visit:", "Usha Chavda", "POSTABVISIT"},
                {"Compliance visit-hyporthermia:", "Baby of Radha Vaghela", "HYPO_LBW"}, {"Compliance visit - Preterm/LBW", "Baby of Radha Vaghela", "HYPO_LBW"},
                {"Compliance visit-local infection:", "Baby of Radha Vaghela", "LOC_INF"}, {"Compliance visit-Sepsis:", "Baby of Radha Vaghela", "SEPSIS"},
                {"Compliance visit-Pneumonia:", "Baby of Radha Vaghela", "PNEMONIA"}, {"Compliance visit-Feeding problem:", "Baby of Radha Vaghela", "FEED_PROB"}};
        for (String[] task : tasks) {
            open(task[0], task[1]);
            assertTrue(AppDriver.screen(), AppDriver.screen().contains("[" + task[2] + "] [Name of beneficiary] [" + task[1] + "]"));
            // Finishing the form and resuming home, then tapping Schedule Visits and starting what
            // it asks for, makes the schedule current again so the next row's open() can find its
            // radio group.
            AppDriver.backTo(home);
            AppDriver.tap("Schedule Visits");
            AppDriver.next();
        }
    }

    @Test
    public void ancVisitIsFilledForTheBeneficiaryAndRefreshClosesIt() {
        open("ANC home visit:", "Sita Patel");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Name of beneficiary]") && AppDriver.shows("[Sita Patel]"));
        AppDriver.click("Next");
        choose("Yes");
        AppDriver.click("Next");
        AppDriver.type(0, "52");
        AppDriver.click("Next");
        AppDriver.click("Next");
        // The second Next after typing 52 saves the form; the app reports the save only through
        // this toast.
        assertEquals("Form is saved", AppDriver.toast());

        assertEquals("2!1~3!52~", uploadedOnRefresh("ANCHV", 7001).get("answer").getAsString());
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Sita Patel"));
    }

    @Test
    public void firstChildCareVisitTakesTheChildsAgeInMonths() {
        // Baby of Radha Vaghela was born 40 days ago.
        open("Child care home visit:", "Baby of Radha Vaghela");

        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[CCHV] [Name of beneficiary] [Baby of Radha Vaghela]"));
        // With the birth 40 days back, one whole month has passed, and the form's related property
        // childvisit holds "1".
        assertEquals("1", SharedStructureData.relatedPropertyHashTable.get("childvisit"));
    }

    @Test
    public void incentivePaymentShowsTheMonthsAmounts() {
        open("Other Alerts:", "Incentive payment");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Incentive month] [March 2024] [MCH amount earned (Rs.)] [450] "
                + "[Non-MCH amount earned (Rs.)] [200] [Total amount (Rs.)] [650]"));
        AppDriver.click("Next");
        choose("Yes");
        AppDriver.click("Next");

        assertEquals("5!1~", uploadedOnRefresh("INCNTVPAY", 7006).get("answer").getAsString());
        assertFalse(AppDriver.screen(), AppDriver.shows("[Incentive payment - " + today() + "]"));
    }

    @Test
    public void monthlyFormShowsTheRatesAndIsStored() {
        open("Other Alerts:", "Monthly form");
        AppDriver.click("Next");
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[80.0%   B]") && AppDriver.shows("[70.0%   C]") && AppDriver.shows("[92.5%]"));
        // The form finishes itself after its last page. Until then, every unanswered field on the
        // page is filled and the page's Next, Submit or Okay is clicked. performClick does not
        // settle, so settle runs after it.
        while (!AppDriver.current.isFinishing()) {
            answerAll(AppDriver.current.getWindow().getDecorView());
            nextButton().performClick();
            AppDriver.settle();
        }

        // Only the start is checked, because the answers after the first two depend on how many
        // pages answerAll filled.
        assertTrue(uploadedOnRefresh("MONTH_FORM", 7007).get("answer").getAsString().startsWith("4!0:N~5!0:N~"));
        assertFalse(AppDriver.screen(), AppDriver.shows("[Monthly form - " + today() + "]"));
    }

    @Test
    public void monthlyFormAsksForAMeetingLeftUnansweredAndForAWholeChildCount() {
        // Kept so backTo returns to the schedule rather than home, which lets the form be opened a
        // second time in the same test.
        Activity schedule = AppDriver.current;
        open("Other Alerts:", "Monthly form");
        // answerUntil stops on the page that asks the question without answering it. Next with no
        // choice made then shows the toast, and the form stays on that page.
        answerUntil("Did you arrange VHSC meeting last month?");
        nextButton().performClick();
        assertEquals("Select your option", AppDriver.toast());
        answerUntil("For mobilization of children for immunization:");
        choose("Yes");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        find(AppDriver.current.getWindow().getDecorView(), DatePicker.class)
                .updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DATE));
        // The count is written straight into the form's static field. "1 0" holds a space, so it
        // is not a whole number and the form refuses to move on.
        MonthlyForm.numOfChildrenForMobilizationImmunization.setText("1 0");
        nextButton().performClick();
        assertEquals("Please enter correct number", AppDriver.toast());

        // The next monthly form starts with the meetings unanswered.
        AppDriver.backTo(schedule);
        open("Other Alerts:", "Monthly form");
        answerUntil("Did you arrange VHSC meeting last month?");
        nextButton().performClick();
        assertEquals("Select your option", AppDriver.toast());
    }

    @Test
    public void yellowWomanComplianceVisitIsStored() {
        open("Compliance visit-Yellow woman:", "Radha Vaghela");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Radha Vaghela]"));
        choose("No");
        AppDriver.click("Next");
        AppDriver.click("Submit");

        assertEquals("1!Radha Vaghela~2!F~", uploadedOnRefresh("YELW_COM", 7008).get("answer").getAsString());
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Yellow woman"));
    }

    @Test
    public void highRiskComplianceVisitIsRecordedWithTheAncForm() {
        open("Compliance visit-High Risk Pregnancy:", "Meena Thakor");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Meena Thakor]"));
        AppDriver.click("Next");
        // Next on the compliance page starts a second activity, the ANC form for the same woman,
        // which next() starts and makes current.
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[ANCHV] [Name of beneficiary] [Meena Thakor]"));
        AppDriver.click("Next");
        choose("No");
        AppDriver.click("Next");
        AppDriver.type(0, "Not at home");
        AppDriver.click("Next");

        // The check looks at the stored checkSum field, not at the answers.
        assertEquals("5004", uploadedOnRefresh("ANCHV", 7009).get("checkSum").getAsString());
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("High Risk Pregnancy"));
    }

    @Test
    public void lostToFollowUpShowsWhereSheLivedAndIsStored() {
        open("Other Alerts:", "Lost to follow up");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Meena Thakor] [Age:] [25] [Address:] [Main street] [Village:] [Rampura]"));
        AppDriver.click("Next");
        choose("Yes");
        AppDriver.click("Next");
        choose("Yes");
        AppDriver.click("Next");
        choose("I want to submit the data");
        AppDriver.click("Next");
        AppDriver.click("Submit");

        assertEquals("1!T~", uploadedOnRefresh("LFU", 7010).get("answer").getAsString());
        assertFalse(AppDriver.screen(), AppDriver.shows("[Lost to follow up - " + today() + "]"));
    }

    @Test
    public void checkDischargeIsStored() {
        open("Discharge alert:", "Radha Vaghela");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Radha Vaghela]"));
        choose("Yes");
        AppDriver.click("Next");
        AppDriver.click("Next");
        choose("I want to submit the data");
        AppDriver.click("Next");
        AppDriver.click("Submit");

        JsonObject uploaded = uploadedOnRefresh("CHECK_DISCHARGE", 7012);
        assertEquals("1!Radha Vaghela~2!T~", uploaded.get("answer").getAsString());
        // Besides the answer, the upload carries the customType the app sets for this form.
        assertEquals("M", uploaded.get("customType").getAsString());
        assertFalse(AppDriver.screen(), AppDriver.shows("[Discharge alert:]"));
    }

    @Test
    public void followUpShowsTheDateAndIsStored() {
        open("Follow up alert:", "Meena Thakor");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Meena Thakor] [Last diagnosed with:] [1) Anaemia] [Follow up date:] [" + today() + "]"));
        choose("Yes");
        AppDriver.click("Next");
        AppDriver.click("Next");
        choose("I want to submit the data");
        AppDriver.click("Next");
        AppDriver.click("Submit");

        // The second answer is matched as any run of digits, since its value depends on when the
        // test runs.
        assertTrue(uploadedOnRefresh("FOLLOW_UP", 7004).get("answer").getAsString().matches("1!Meena Thakor~2!\\d+~3!T~"));
        assertFalse(AppDriver.screen(), AppDriver.shows("[Follow up alert:]"));
    }

    @Test
    public void mamtaDayWorkPlanFormClosesItsTask() {
        // view() demands exactly one shown view with the text. Its performClick does not settle,
        // but click("Next") settles after its own click.
        AppDriver.view("Get Mamta Day Work Plan").performClick();
        AppDriver.click("Next");
        open("Mamta day for women:", "Meena Thakor");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[MAMTADAY] [Name of beneficiary] [Meena Thakor]"));
        AppDriver.click("Next");
        choose("Yes");
        AppDriver.click("Next");
        AppDriver.view("IFA tablets").performClick();
        AppDriver.click("Next");
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        assertEquals("5004", uploadedOnRefresh("MAMTADAY", 7081).get("checkSum").getAsString());
        // After Refresh, the work plan is fetched again and no longer lists Meena Thakor, while
        // the child entries remain.
        AppDriver.view("Get Mamta Day Work Plan").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Mamta day for child:]") && !AppDriver.shows("Meena Thakor"));
    }

    /** Checks the task under the header whose label starts with text, presses Next and follows to the form. */
    private static void open(String header, String text) {
        // The schedule's tasks are one RadioGroup whose children mix header TextViews and task
        // RadioButtons. The first shown group found depth-first is used.
        RadioGroup tasks = find(AppDriver.current.getWindow().getDecorView(), RadioGroup.class);
        boolean under = false;
        // Once the header is seen, under stays true. The first radio button after the header whose
        // text starts with text is taken, whatever header it sits under.
        for (int i = 0; i < tasks.getChildCount(); i++) {
            View child = tasks.getChildAt(i);
            if (child instanceof RadioButton && under && ((RadioButton) child).getText().toString().startsWith(text)) {
                child.performClick();
                AppDriver.click("Next");
                AppDriver.next();
                return;
            } else if (!(child instanceof RadioButton) && child instanceof TextView) {
                under = under || header.equals(((TextView) child).getText().toString());
            }
        }
        throw new AssertionError("no task " + text + " under " + header + " on " + AppDriver.screen());
    }

    /**
     * Returns to the home screen, taps Refresh, opens the schedule again and returns what the
     * stand-in received for the form and the notification.
     */
    private JsonObject uploadedOnRefresh(String formCode, long notificationId) {
        // Refresh uploads the stored forms, and reopening the schedule makes the following
        // assertions see the list without the closed task.
        AppDriver.backTo(home);
        AppDriver.tap("Refresh");
        AppDriver.tap("Schedule Visits");
        AppDriver.next();
        for (JsonElement answer : SewaStandInServer.data().answers()) {
            JsonObject object = answer.getAsJsonObject();
            if (formCode.equals(object.get("formCode").getAsString()) && object.get("notificationId").getAsLong() == notificationId) {
                return object;
            }
        }
        throw new AssertionError(formCode + " for " + notificationId + " not in " + SewaStandInServer.data().answers());
    }

    /** Answers what the shown page asks: the first count, "No", submit, and 0 in empty boxes. */
    private static void answerAll(View view) {
        // A hidden view is skipped together with its children, so fields on other pages stay
        // untouched.
        if (!view.isShown()) {
            return;
        }
        // A spinner still on entry 0 gets entry 1, an empty box gets "0", and an unchecked group
        // gets a click on each child labelled No or submit. Every child of such a group is cast to
        // RadioButton.
        if (view instanceof Spinner && ((Spinner) view).getSelectedItemPosition() == 0) {
            ((Spinner) view).setSelection(1);
        } else if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            ((EditText) view).setText("0");
        } else if (view instanceof RadioGroup && ((RadioGroup) view).getCheckedRadioButtonId() == -1) {
            for (int i = 0; i < ((RadioGroup) view).getChildCount(); i++) {
                String label = ((RadioButton) ((RadioGroup) view).getChildAt(i)).getText().toString();
                if (label.equals("No") || label.equals("I want to submit the data")) {
                    ((RadioGroup) view).getChildAt(i).performClick();
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            answerAll(((ViewGroup) view).getChildAt(i));
        }
        // Runs at every level of the walk, so the app's reactions to each answer, such as newly
        // shown fields, settle before the caller clicks Next.
        AppDriver.settle();
    }

    private static Button nextButton() {
        // The labels are tried in this order, so a shown Next wins over Submit and Submit wins
        // over Okay.
        for (String label : new String[]{"Next", "Submit", "Okay"}) {
            for (View view : views(label)) {
                if (view instanceof Button && view.isShown()) {
                    return (Button) view;
                }
            }
        }
        throw new AssertionError("no Next on " + AppDriver.screen());
    }

    /** Answers each page and moves on until the page asks the question. */
    private static void answerUntil(String question) {
        // The question is matched as one whole bracketed text in screen(). The pages before it are
        // answered with answerAll's defaults.
        while (!AppDriver.shows("[" + question + "]")) {
            answerAll(AppDriver.current.getWindow().getDecorView());
            nextButton().performClick();
            AppDriver.settle();
        }
    }

    /** Clicks the shown radio button with the label. */
    private static void choose(String label) {
        for (View view : views(label)) {
            if (view instanceof RadioButton && view.isShown()) {
                view.performClick();
                // Settles so that fields the choice reveals are shown before the next step.
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no choice " + label + " on " + AppDriver.screen());
    }

    private static String today() {
        // The same day format the schedule and the follow-up page show, so text built with it can
        // be found in or removed from screen().
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    private static List<View> views(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also returns views whose text only contains the given text, ignoring
        // case, so only exact matches are kept. Hidden views stay in the list, and the callers
        // check isShown.
        AppDriver.current.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (int i = found.size() - 1; i >= 0; i--) {
            if (!text.contentEquals(((TextView) found.get(i)).getText())) {
                found.remove(i);
            }
        }
        return found;
    }

    private static <T> T find(View view, Class<T> type) {
        // The parent is tested before its children, so the first shown match in depth-first order
        // is returned, or null when there is none.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
