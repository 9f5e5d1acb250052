/*
 * Drives the Asha's home screen tiles through AppDriver after a login in setUp, filling each form
 * one screen at a time and checking the text that AppDriver.screen() reads off the current
 * activity. The home activity is kept in a field because tile taps and refresh() must target it,
 * while AppDriver.current moves on to whatever screen a tap opened. refresh() taps Refresh and
 * reads back what SewaStandInServer took, so a form has to be saved, shown by the "Form is saved"
 * toast, before it is called. tearDown finishes the current screen and home, clears the static
 * Mamta day morbidities and stops the server.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Asha's jobs from the home screen tiles (the schedule opened at login is left): enrolment,
 * the unscheduled visits and reports, Mamta Day with its morbidity review, view details and
 * incomplete services; each form is uploaded by the next Refresh and applied by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AshaTilesTest {

    /**
     * Home activity returned by the login. refresh() and the tests point AppDriver.current back at
     * it before tapping a tile, because after a form the current activity is some other screen.
     */
    private Activity home;

    @Before
    public void setUp() {
        AppDriver.showLogin();
        // logIn hands back the home activity, and it is stored here because the next steps move
        // AppDriver.current to the schedule.
        home = AppDriver.logIn("asha1", "asha@123", "1111");
        // The schedule that the login opens is left.
        AppDriver.next(2000);
        // Taps and screen reads act on AppDriver.current, so it is pointed back at home once the
        // schedule has been left.
        AppDriver.current = home;
    }

    @After
    public void tearDown() {
        // Closing the screens left open drops their forms (and lets the next login open the
        // schedule again).
        AppDriver.current.finish();
        // home is finished on its own, since AppDriver.current is usually a screen opened from it
        // rather than home itself.
        home.finish();
        // Mamta day morbidities are kept until the next Mamta day from the tile.
        SewaUtil.mamtaDayMorbidityVector = null;
        // @After runs even when a test fails, so the server is stopped after each test.
        SewaStandInServer.stop();
    }

    @Test
    public void anEnrolledWomanComesBackAsABeneficiaryAfterRefresh() {
        // Each typed value or choice is followed by Next, because the form shows one question a
        // page. The typed age and phone reappear on the details screen at the end.
        AppDriver.tap("Enrollment");
        AppDriver.nextUntil(DynamicFormActivity_.class);
        AppDriver.type(0, "Rekha Parmar");
        AppDriver.click("Next");
        AppDriver.type(0, "24");
        AppDriver.click("Next");
        AppDriver.type(0, "9879001234");
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.date(5, -60);
        AppDriver.click("Next");
        ((Spinner) AppDriver.current.findViewById(6)).setSelection(3);
        AppDriver.click("Next");
        // The toast confirms that the form was stored, which refresh() needs so that it has
        // something to upload.
        assertEquals("Form is saved", AppDriver.toast());

        assertEquals("ENROLLMENT", refresh().get("formCode").getAsString());
        AppDriver.tap("View details");
        AppDriver.next();
        AppDriver.view("Rekha Parmar").performClick();
        AppDriver.click("Next");
        // The screen text is passed as the failure message, so a failed contains() prints what the
        // screen actually held.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Age] [24 Year] [Address] [Not available] [Village] [Rampura] [Phone number] [9879001234]"));
    }

    @Test
    public void interimAncVisitOpensTheAncFormForTheWomanAndIsUploaded() {
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Interim visit - ANC").performClick();
        AppDriver.click("Next");
        AppDriver.view("Sita Patel").performClick();
        AppDriver.click("Next");
        AppDriver.nextUntil(DynamicFormActivity_.class);
        // The screen is headed by the form code, followed by the picked woman's name.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[ANCHV] [Name of beneficiary] [Sita Patel]"));
        // Her last ANC filled the Chiranjeevi form and said nothing of the newborn's bathing.
        assertEquals("T", SharedStructureData.relatedPropertyHashTable.get("chiranjeeviFormFlag"));
        assertNull(SharedStructureData.relatedPropertyHashTable.get("newbornBathingFlag"));
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.type(0, "55");
        AppDriver.click("Next");
        AppDriver.type(0, "10.5");
        AppDriver.click("Next");

        JsonObject uploaded = refresh();
        assertEquals("ANCHV", uploaded.get("formCode").getAsString());
        // The upload carries the checkSum taken from the related properties when the form opened,
        // as 77 is in DynamicFormActivityTest.
        assertEquals("5001", uploaded.get("checkSum").getAsString());
        // Answers are kept as questionId!value~ in page order. 2!1 is the clicked Yes, stored by
        // option key and not by label; 3!55 and 5!10.5 are the typed values.
        assertEquals("2!1~3!55~5!10.5~", uploaded.get("answer").getAsString());
    }

    @Test
    public void interimChildCareVisitOpensTheChildCareFormForAChildPastTheNewbornStage() {
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Interim visit - child care").performClick();
        AppDriver.click("Next");
        // Only one child is listed between the heading and Back, so newborns are not offered for
        // this visit.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Newborn/ Child:] [Kishan Patel] [Back]"));
        AppDriver.view("Kishan Patel").performClick();
        AppDriver.click("Next");
        AppDriver.nextUntil(DynamicFormActivity_.class);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[CCHV] [Name of beneficiary] [Kishan Patel]"));
    }

    @Test
    public void aReferredChildIsNoLongerOfferedForReferral() {
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Refer beneficiary").performClick();
        AppDriver.click("Next");
        fillUnscheduledForm("Baby of Radha Vaghela");
        // The option picked on the unscheduled visits screen is stored as question 5's answer, as
        // the migration report below shows too.
        assertTrue(refresh().get("answer").getAsString().contains("5!Refer beneficiary~"));
        AppDriver.tap("Unscheduled visits");
        AppDriver.next();
        AppDriver.view("Refer beneficiary").performClick();
        AppDriver.click("Next");
        // The list is rebuilt after the refresh: other beneficiaries remain, while the referred
        // child is dropped.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Sita Patel]"));
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Baby of Radha Vaghela"));
    }

    @Test
    public void pregnancyOutcomeMovesTheWomanOutOfTheOutcomeList() {
        AppDriver.tap("Pregnancy outcome visit");
        AppDriver.next();
        AppDriver.view("Meena Thakor").performClick();
        AppDriver.click("Next");
        AppDriver.nextUntil(DynamicFormActivity_.class);
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.view("Live birth").performClick();
        AppDriver.click("Next");
        AppDriver.date(5, -1);
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        // POV is the outcome visit's form code. Once it is uploaded, the woman is no longer
        // offered for that visit.
        assertEquals("POV", refresh().get("formCode").getAsString());
        AppDriver.tap("Pregnancy outcome visit");
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Sita Patel]"));
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Meena Thakor"));
    }

    @Test
    public void reportedMigrationTakesTheWomanOffTheLists() {
        report("Report Migration", "Radha Vaghela");
        JsonObject uploaded = refresh();
        // A report on a beneficiary carries her checkSum, unlike the death of another member
        // below, which has none.
        assertEquals("5002", uploaded.get("checkSum").getAsString());
        assertTrue(uploaded.get("answer").getAsString().contains("5!Report Migration~"));
        AppDriver.tap("Report Migration");
        AppDriver.next();
        // The remaining women are listed one after another up to the child heading, so the
        // migrated woman is gone from the Report Migration list.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Woman:] [Meena Thakor] [Sita Patel] [Usha Chavda] [Newborn/ Child:]"));
    }

    @Test
    public void deathOfAnotherMemberIsReportedForNoBeneficiary() {
        report("Report Death", "Death of other member");
        JsonObject uploaded = refresh();
        // With no beneficiary picked, the form is the generic UNSCHEDULE one, and the upload has
        // no checkSum field at all.
        assertEquals("UNSCHEDULE", uploaded.get("formCode").getAsString());
        assertFalse(uploaded.has("checkSum"));
        AppDriver.tap("Report Death");
        AppDriver.next();
        // Reporting another member's death leaves the women on the Report Death list.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Meena Thakor] [Radha Vaghela] [Sita Patel]"));
    }

    @Test
    public void mamtaDayEntriesEndInTheReviewOfTheMorbiditiesFound() {
        AppDriver.tap("Mamta Day");
        AppDriver.next();
        // The date is chosen through the form's own picker view, and the dialog's positive button
        // accepts the date it opened with.
        AppDriver.current.findViewById(DynamicUtils.ID_OF_CUSTOME_DATE_PICKER).performClick();
        ((DatePickerDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        AppDriver.click("Next");
        mamtaDayEntry("Sita Patel", "Anaemia");
        // After each entry, the morbidity review screen asks whether more cases follow, and the
        // Yes answer leads back to the beneficiary list.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Are there more cases to be entered ?]"));
        AppDriver.view("Yes, there are more cases to be added.").performClick();
        AppDriver.click("Next");
        AppDriver.nextUntil(MamtaDayActivity_.class);
        // The woman whose entry is made is no longer offered.
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Sita Patel"));
        mamtaDayEntry("Meena Thakor", "Pregnancy induced hypertension");
        AppDriver.view("No, there are no more cases to be added.").performClick();
        AppDriver.click("Next");
        // The review lists the entries of this Mamta day in entry order, each woman next to the
        // danger sign picked for her.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Sita Patel] [Anaemia] [Meena Thakor] [Pregnancy induced hypertension]"));
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Mamta divas details have been stored successfully in the system.]"));
        AppDriver.click("Okay");
        // Okay, after the success message, closes the Mamta day screen.
        assertTrue(AppDriver.current.isFinishing());

        // Each entry is its own form, and refresh() returns the last one taken, which is the
        // second woman's. Option labels are uploaded as short codes: IFA for the tablets and PIH
        // for the danger sign picked for her.
        assertEquals("2!1~3!IFA~5!PIH~", refresh().get("answer").getAsString());
    }

    @Test
    public void viewDetailsShowsThePickedWomanAndNoEndsIt() {
        AppDriver.tap("View details");
        AppDriver.next();
        // The list shows children before any woman is picked.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Newborn/ Child :] [Baby of Kanta Koli] [Baby of Radha Vaghela]"));
        AppDriver.view("Sita Patel").performClick();
        AppDriver.click("Next");
        // The details page shows the picked woman's stored age, address, village and phone.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Name] [Sita Patel] [Age] [25 Year] [Address] [Main street, Rampura] "
                + "[Village] [Rampura] [Phone number] [9879005001]"));
        AppDriver.click("Next");
        // Next leads to a question whose No answer ends View details.
        AppDriver.click("No");
        assertTrue(AppDriver.current.isFinishing());
    }

    @Test
    public void incompleteServicesListTheBeneficiariesOfTheService() {
        AppDriver.tap("Incomplete Services");
        AppDriver.next();
        AppDriver.view("Immunization").performClick();
        AppDriver.click("Next");
        // This is an exact match on the whole screen, so any extra row or button fails it. One
        // child is listed, with the service item named after the dash.
        assertEquals("IncompleteServicesActivity_: [Incomplete Service] [Immunization] [Child List:] [(1) Baby of Radha Vaghela - OPV1] "
                + "[Back] [Back]", AppDriver.screen());
    }

    /** Opens the report tile, picks the beneficiary and fills the unscheduled form. */
    private static void report(String tile, String beneficiary) {
        AppDriver.tap(tile);
        AppDriver.next();
        fillUnscheduledForm(beneficiary);
    }

    /**
     * Shared by the referral and report tiles after their option screen. It picks the beneficiary,
     * answers Yes and then No, and requires the save toast, so refresh() has a form to upload.
     */
    private static void fillUnscheduledForm(String beneficiary) {
        AppDriver.view(beneficiary).performClick();
        AppDriver.click("Next");
        AppDriver.nextUntil(DynamicFormActivity_.class);
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());
    }

    /** Picks the beneficiary on the Mamta Day list and fills the form up to the review. */
    private static void mamtaDayEntry(String beneficiary, String dangerSign) {
        AppDriver.view(beneficiary).performClick();
        AppDriver.click("Next");
        AppDriver.nextUntil(DynamicFormActivity_.class);
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.view("IFA tablets").performClick();
        AppDriver.click("Next");
        AppDriver.view(dangerSign).performClick();
        AppDriver.click("Next");
        // Waiting for the review screen lets callers check the "more cases" question that ends
        // each entry.
        AppDriver.nextUntil(MamtaDayDisplayMorbiditiesActivity_.class);
    }

    /** Refreshes on the home screen and returns the form the stand-in took last. */
    private JsonObject refresh() {
        // After a form, AppDriver.current is some other screen, so home is made current before
        // Refresh is tapped.
        AppDriver.current = home;
        AppDriver.tap("Refresh");
        JsonElement last = null;
        // The loop keeps the final element that answers() yields, so after two uploads in one
        // test, as on Mamta day, the later one is returned. At least one form must have been
        // taken, or last stays null.
        for (JsonElement answer : SewaStandInServer.data().answers()) {
            last = answer;
        }
        return last.getAsJsonObject();
    }
}
