/*
 * Drives the FHW app as fhw2 under Robolectric to check each report screen and each per-Asha task
 * by tapping home tiles and matching the rendered screen text. For forms, it taps Refresh and
 * checks the answers that SewaStandInServer received. Every test starts from a fresh login in
 * setUp; tearDown finishes the home activity, clears SharedStructureData.navigateFromFHW and stops
 * the server. The helpers share AppDriver.current as the screen being driven: tap resets it to
 * home, while openYourSchedule, openMonthlyAlert and choose move it forward with AppDriver.next.
 * Tests also assign an earlier activity back to it to return there. Call order matters:
 * openMonthlyAlert expects Your Schedule to be current, and choose expects a screen that lists
 * choices with a Next button.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Gallery;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The FHW's reports and the work per Asha, as fhw2 reaches them from the home tiles: My People,
 * Work Status, High Risk Women & Child, About, and from Your Schedule the home visits, monthly
 * reviews and their report, incomplete and compiled services of her Ashas (Hansa Rabari and Jyoti
 * Koli).
 */
@RunWith(RobolectricTestRunner.class)
public class FhwReportsTest {

    /**
     * The FHW home screen returned by the login; tap makes it current again, so a test can go back
     * to the tiles after going deep into a flow.
     */
    private Activity home;

    @Before
    public void setUp() {
        // The login screen has to be up before logIn can fill it.
        AppDriver.showLogin();
        // logIn returns the home activity, which is kept for the whole test and finished in
        // tearDown.
        home = AppDriver.logIn("fhw2", "fhw@123", "9999");
    }

    @After
    public void tearDown() {
        home.finish();
        // The FHW flows leave it set for the screens the next test opens.
        SharedStructureData.navigateFromFHW = false;
        // Tests that check uploads read answers().get(0) as their own form, so they rely on the
        // server being stopped after each test.
        SewaStandInServer.stop();
    }

    @Test
    public void myPeopleShowsTheRegistersOfTheArea() {
        tap("My People");
        // next() follows the screen the tile started; the area list is checked on that screen.
        AppDriver.next();
        // shows matches the bracketed view texts as screen() renders them, so expected strings
        // keep each view's brackets and any newlines inside a view.
        assertTrue(AppDriver.screen(), AppDriver.shows("[Kolat Area 1]"));

        AppDriver.view("Pregnant women").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Village: Kolat\nSubcentre: Kerala\nPHC: PHC Bavla\nPopulation: 2100\nHouseholds: 430"
                + "\nAshas: 1\nAnganwadis: 2] [Pregnant women]"));
        assertTrue(AppDriver.screen(), AppDriver.shows("[Pooja Solanki] [Health Id: UH4043\nFamily Number: FA3005]"));
        // The pregnant women register lists Pooja and not Lata; the eligible couples register
        // below gives the reverse, so each register filters its own members.
        assertFalse(AppDriver.screen(), AppDriver.shows("Lata"));

        AppDriver.click("Back");
        AppDriver.view("Eligible couples").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Lata Solanki]"));
        assertFalse(AppDriver.screen(), AppDriver.shows("Pooja"));
    }

    @Test
    public void workStatusShowsTheVillagesStatisticsPageByPageThenTheWorkLog() {
        tap("Work Status");
        AppDriver.next();
        // View id 2 is the village spinner; position 0 is All, so selection 1 picks the first
        // village, Kolat, as the next screen's header shows.
        Spinner villages = (Spinner) AppDriver.current.findViewById(2);
        assertEquals("All", villages.getItemAtPosition(0));
        villages.setSelection(1);
        AppDriver.click("Next");

        assertTrue(AppDriver.screen(), AppDriver.shows("[Village:Kolat] [Your Speed Of FHS Verification]"));
        // Each statistic row shows the achieved figure and then its expected one, e.g. 1 family
        // imported against a target of 2.
        assertTrue(AppDriver.screen(), AppDriver.shows("[Number of families imported from E mamta (Target)] [1] [2]"));
        assertTrue(AppDriver.screen(), AppDriver.shows("[Total number of family members in TeCHO as of today] [3] [6] [Back] [Next]"));
        AppDriver.click("Next");
        // An expected value of 0 shows N/A.
        assertTrue(AppDriver.screen(), AppDriver.shows("[Number and proportion of true validation by GVK EMRI call center] [0 (0.00%)] [N/A]"));
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Number of pregnant women in TeCHO today] [1] [1]"));
        AppDriver.click("Next");
        // After the last statistics page, Next opens the work log, which is empty for fhw2 and
        // offers Main Menu instead of Next.
        assertTrue(AppDriver.screen(), AppDriver.shows("[There is no worklog to display] [Back] [Main Menu]"));
        // Back from the work log shows the last page again, whose Next reads Next.
        AppDriver.click("Back");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Number of seasonal migrant families] [0] [1] [Back] [Next]"));
    }

    @Test
    public void highRiskShowsThePregnantWomenAtRisk() throws Exception {
        // Lata Solanki (24) marked pregnant on the phone: of a safe age, she is not at risk.
        Dao<MemberBean, Integer> memberDao = OpenHelperManager.getHelper(home, DBConnection.class).getDao(MemberBean.class);
        // queryForEq returns a list; the first member whose firstName is Lata is taken.
        MemberBean lata = memberDao.queryForEq("firstName", "Lata").get(0);
        lata.setIsPregnantFlag(true);
        memberDao.update(lata);
        tap("High Risk Women & Child");
        AppDriver.next();

        // Pooja is listed with her health and family ids; with no mobile stored, the row reads Not
        // available.
        assertTrue(AppDriver.screen(), AppDriver.shows("[Pooja Solanki] [Health Id: UH4043\nFamily Number: FA3005\nMobile Number: Not available]"));
        assertFalse(AppDriver.screen(), AppDriver.shows("Lata"));
    }

    @Test
    public void aboutShowsTheApplicationAndItsVersion() {
        tap("About");

        // next() returns the started activity, so the tile is checked to open AboutActivity
        // itself.
        assertTrue(AppDriver.next() instanceof AboutActivity);
        assertTrue(AppDriver.screen(), AppDriver.shows("[About] [SEWA] [Version : 1.0]"));
    }

    @Test
    public void homeVisitOfAnAshaIsFilledWithItsPicturesAndUploaded() {
        // Kept so the test can return to Your Schedule after Refresh has made home current.
        Activity schedule = openYourSchedule();
        openMonthlyAlert(GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID);
        choose("Hansa Rabari");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Home Visits-Hansa Rabari]") && AppDriver.shows("There are no pending home visits"));
        // Okay closes the no-pending-visits notice, and next() follows the screen that comes after
        // it, where Jyoti Koli can be chosen.
        AppDriver.click("Okay");
        AppDriver.next();
        choose("Jyoti Koli");
        assertTrue(AppDriver.screen(), AppDriver.shows("Lata Solanki") && AppDriver.shows("Pooja Solanki"));
        choose("Pooja Solanki");

        assertTrue(AppDriver.screen(), AppDriver.shows("[Name of beneficiary] [Pooja Solanki]"));
        // Kept because the image viewer becomes current, and the remaining answers go into this
        // form.
        Activity form = AppDriver.current;
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.click("View images");
        AppDriver.next();
        // The three danger-sign pictures of the question, downloaded at login.
        assertEquals(3, ((Gallery) AppDriver.current.findViewById(222)).getAdapter().getCount());
        // Returns driving to the form after the image viewer.
        AppDriver.current = form;
        AppDriver.click("Next");
        // type writes into the field with index 0 on the current question page.
        AppDriver.type(0, "Counselled on IFA");
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        // Refresh is tapped from home, which uploads the saved form.
        tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("HOME_VISIT", uploaded.get("formCode").getAsString());
        // 7061 is Pooja's home visit notification, the same id the next test deletes from the
        // database.
        assertEquals(7061, uploaded.get("notificationId").getAsLong());
        // The typed counselling text appears verbatim inside the uploaded answer string.
        assertEquals("2!1~5!Counselled on IFA~", uploaded.get("answer").getAsString());
        AppDriver.current = schedule;
        openMonthlyAlert(GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID);
        choose("Jyoti Koli");
        assertTrue(AppDriver.screen(), AppDriver.shows("Lata Solanki"));
        // Once uploaded, Pooja's visit is no longer pending, while Lata's still is.
        assertFalse(AppDriver.screen(), AppDriver.shows("Pooja Solanki"));
    }

    /** A home visit opened and then dropped from the list leaves nothing picked when the list is opened again. */
    @Test
    public void homeVisitListThatLostTheOpenedVisitAsksForATask() throws Exception {
        Activity schedule = leavePoojasHomeVisitUnfilled();
        // A sync that drops Pooja's visit.
        Dao<NotificationBean, Integer> notificationDao = OpenHelperManager.getHelper(home, DBConnection.class).getDao(NotificationBean.class);
        // delete takes the list returned by queryForEq, so every notification stored under 7061 is
        // removed.
        notificationDao.delete(notificationDao.queryForEq("notificationId", 7061L));
        AppDriver.current = schedule;
        openMonthlyAlert(GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID);
        choose("Jyoti Koli");
        assertTrue(AppDriver.screen(), AppDriver.shows("Lata Solanki") && !AppDriver.shows("Pooja Solanki"));
        // The opened visit is gone, so nothing is selected on the list, and Next refuses to go on.
        AppDriver.click("Next");
        assertEquals("Select Task", AppDriver.toast());
    }

    @Test
    public void monthlyReviewShowsTheAshasMonthAndOnceUploadedIsNoLongerPending() {
        Activity schedule = openYourSchedule();
        openMonthlyAlert(GlobalTypes.FHW_MONTHLY_ALERT_ASHA_REVIEW_ID);
        choose("Jyoti Koli");

        // The review form fills in Jyoti's month: her high-risk cases with the risk, hospital
        // deliveries and stock outs, each counted with its beneficiaries.
        assertTrue(AppDriver.screen(), AppDriver.shows("[Name of beneficiary] [Jyoti Koli] [High risk cases] [(1)Pooja Solanki - Severe anaemia] "
                + "[Deliveries in hospital] [(1)Lata Solanki] [Stock out] [IFA tablets]"));
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.type(0, "Asked to refer Pooja");
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        tap("Refresh");
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("MONTHLY_REVIEW", uploaded.get("formCode").getAsString());
        // 7063 is the notification of Jyoti's monthly review, which is uploaded with the form.
        assertEquals(7063, uploaded.get("notificationId").getAsLong());
        AppDriver.current = schedule;
        openMonthlyAlert(GlobalTypes.FHW_MONTHLY_ALERT_ASHA_REVIEW_ID);
        // With Jyoti's review uploaded, the alert's Asha list shows only Hansa Rabari.
        assertTrue(AppDriver.screen(), AppDriver.shows("[Asha:] [Hansa Rabari] [Back] [Next]"));
    }

    @Test
    public void monthlyReviewReportShowsAnyAshasReviewWithoutStoringIt() {
        openYourSchedule();
        // The report item is picked on Your Schedule itself, not through the monthly alerts.
        choose("Asha Monthly Review Report");
        assertTrue(AppDriver.screen(), AppDriver.shows("[ASHA LIST] [Asha:] [Hansa Rabari] [Jyoti Koli]"));
        choose("Jyoti Koli");

        assertTrue(AppDriver.screen(), AppDriver.shows("[Name of beneficiary] [Jyoti Koli] [High risk cases] [(1)Pooja Solanki - Severe anaemia]"));
        // Looking through: the unanswered question does not stop Next, and the end stores nothing.
        AppDriver.click("Next");
        // The answers are shown disabled, so the report can't be answered.
        assertFalse(AppDriver.view("No").isEnabled());
        AppDriver.click("Next");
        assertTrue(AppDriver.current.isFinishing());
        // The report finishes without the Form is saved toast, so nothing was stored.
        assertNull(AppDriver.toast());
    }

    @Test
    public void incompleteServicesListOnlyTheChosenAshasBeneficiaries() {
        // A home visit left unfilled keeps the schedule's task chosen; the Asha list still opens
        // her incomplete services.
        Activity schedule = leavePoojasHomeVisitUnfilled();
        AppDriver.current = schedule;
        // choose picks the Incomplete Services item on the schedule and follows the Asha list it
        // opens.
        choose("Incomplete Services");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Incomplete Service] [Asha:] [Hansa Rabari] [Jyoti Koli]"));
        choose("Jyoti Koli");

        // Each service type lists only the chosen Asha's beneficiaries: Jyoti has Lata's baby due
        // for OPV1, and Hansa has Hansa Thakor due for TT.
        AppDriver.view("Immunization").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Child List:] [(1) Baby of Lata Solanki - OPV1]"));
        AppDriver.click("Back");
        AppDriver.click("Back");
        // Two Backs leave the child list and the service types; next() follows the screen they
        // return to, where the other Asha can be picked.
        AppDriver.next();
        choose("Hansa Rabari");
        AppDriver.view("TT for mother").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Mother List:] [(1) Hansa Thakor]"));
    }

    @Test
    public void compiledServicesShowTheChosenAshasMonth() {
        openYourSchedule();
        choose("Compiled Services");
        choose("Jyoti Koli");

        assertTrue(AppDriver.screen(), AppDriver.shows("[Pregnancy Registrations:] [1] [Beneficiary Names:] [(1)Pooja Solanki] "
                + "[Cumulative Pregnancy Registrations:] [3] [Cumulative Expected Pregnancy Registrations:] [4]"));
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Total Deliveries:] [1] [Beneficiary Names:] [(1)Lata Solanki]"));
        // Leaving the report returns to the Asha list, where the other Asha's report is her own.
        AppDriver.click("Back");
        // Cancel closes the dialog raised on leaving the report, and next() then follows back to
        // the Asha list.
        AppDriver.click("Cancel");
        AppDriver.next();
        choose("Hansa Rabari");
        // Hansa's month has no pregnancy registrations, yet the same cumulative 3.
        assertTrue(AppDriver.screen(), AppDriver.shows("[Pregnancy Registrations:] [0] [Cumulative Pregnancy Registrations:] [3]"));
    }

    private Activity openYourSchedule() {
        tap("Your Schedule");
        // Returns Your Schedule so callers can make it current again after moving elsewhere.
        return AppDriver.next();
    }

    /** Opens Pooja Solanki's home visit from Your Schedule and leaves it unfilled; returns Your Schedule. */
    private Activity leavePoojasHomeVisitUnfilled() {
        Activity schedule = openYourSchedule();
        openMonthlyAlert(GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID);
        choose("Jyoti Koli");
        choose("Pooja Solanki");
        // Cancel on the form asks for confirmation, and Yes leaves the visit without saving it.
        AppDriver.click("Cancel");
        AppDriver.click("Yes");
        return schedule;
    }

    /** From Your Schedule, opens the FHW schedule and follows its monthly alert with the id. */
    private static void openMonthlyAlert(int alertId) {
        // Expects Your Schedule as the current screen; Schedule visits opens the FHW schedule
        // list.
        AppDriver.view("Schedule visits").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        // The monthly alerts stand together under their header, before the vital events.
        assertTrue(AppDriver.screen(), AppDriver.screen().matches("(?s).*\\[Monthly Alerts:] \\[Home Visits[^\\]]*] \\[Asha Monthly Review[^\\]]*] "
                + "\\[Vital Events:] \\[Lata Solanki - Child registration].*"));
        // alertId is the view id of the alert row, so the row is clicked directly and not found by
        // its text.
        AppDriver.current.findViewById(alertId).performClick();
        AppDriver.click("Next");
        AppDriver.next();
    }

    /** Checks the choice whose text starts with the text, taps Next and follows the screen started. */
    private static void choose(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText finds views whose text contains the given text, ignoring case,
        // anywhere in the window, so the match is narrowed below.
        AppDriver.current.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Only a text that starts with the choice counts; a title such as Home Visits-Hansa
            // Rabari contains the name but is skipped, and the first view in found order wins.
            if (((TextView) view).getText().toString().startsWith(text)) {
                view.performClick();
                AppDriver.click("Next");
                AppDriver.next();
                return;
            }
        }
        // Fails with the whole screen text so the test report shows which choices were offered.
        throw new AssertionError("no choice " + text + " on " + AppDriver.screen());
    }

    /** Taps the tile with the label on the home screen. */
    private void tap(String label) {
        // Home becomes current first, so the tile is tapped on the home screen whatever screen a
        // test reached.
        AppDriver.current = home;
        AppDriver.tap(label);
    }
}
