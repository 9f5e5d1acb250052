/*
 * Walks the FHW's survey and field jobs end to end under Robolectric. Each test logs in as fhw1 or
 * fhw2 and drives screens through AppDriver: tapping tiles, picking list entries by text, typing
 * into fields by index, choosing spinner items and pressing Next. Most tests then tap Refresh and
 * check the outcome in one of three places: the screen text, the forms received by
 * SewaStandInServer, or the families fetched again through SewaServiceRestClientImpl_ or read
 * locally through SewaFhsServiceImpl_. The helpers chain together: openVillage picks a village on
 * a tile's first screen, fillRestOfSurvey finishes a survey from the house number page,
 * refreshFrom needs the home activity, and downloadedMember reads a family's members in download
 * order.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl_;
import com.fendator.sewa.android.app.core.impl.SewaServiceRestClientImpl_;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The FHW's jobs from the home screen's tiles to the upload on Refresh: the training gate, the
 * Family Health Survey (new family, verification, reverification, merge), Assign Family, Aadhar
 * updation and Your Schedule's vital events and migrations. fhw2 works in Kolat and Vasna; fhw1,
 * in Rampura and Jamalpur, is in training.
 */
@RunWith(RobolectricTestRunner.class)
public class FhwSurveyJobsTest {

    @Before
    public void setUp() {
        // Tests log in with different users, so setUp only brings up the login screen.
        AppDriver.showLogin();
    }

    @After
    public void tearDown() {
        // Stopped after each test; vitalEventIsVerifiedInItsFormAndUploaded reads answers().get(0)
        // as its own form.
        SewaStandInServer.stop();
    }

    @Test
    public void trainingUserOpensEveryTileUntilMovedToProductionThenOnlyTheTrainedForms() {
        // fhw1 is in training, so every tile still opens, as My People does here.
        Activity home = AppDriver.logIn("fhw1", "fhw@123", "8888");
        AppDriver.tap("My People");
        assertTrue(AppDriver.next() instanceof MyPeopleActivity_);
        refreshFrom(home);
        AppDriver.next();
        // Refresh from home leads to a screen asking which training is complete, here FHS.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Training completed for:] [FHS]"));
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        assertEquals("Your request to move to production is sent", AppDriver.toast());
        // nextUntil follows started screens until the FHW home screen is reached.
        AppDriver.nextUntil(HomeScreenActivityFHW_.class);

        // Starting login with From set to logout lets the test log in again, now with production
        // access.
        AppDriver.start(new Intent(AppDriver.current, LoginActivity_.class).putExtra("From", "logout"));
        home = AppDriver.logIn("fhw1", "fhw@123", "8888");
        AppDriver.tap("Family Health Survey");
        assertTrue(AppDriver.next() instanceof FamilyHealthSurveyActivity_);
        AppDriver.current = home;
        AppDriver.tap("My People");
        // After the move, the untrained My People tile shows a notice instead of opening its
        // screen.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("dialog: [Notice] [Training is Required For Accessing This Form]"));
        // next(500) returns null: no screen was started behind the notice.
        assertNull(AppDriver.next(500));
    }

    @Test
    public void surveyOfANewFamilyIsUploadedAndTheNextDownloadListsIt() {
        Activity home = fhwHome();
        openVillage("Family Health Survey");
        AppDriver.view("+ New Family").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        // Field 1 of a new family comes prefilled with Not available.
        assertEquals("Not available", text(1));
        AppDriver.type(0, "Ramila Parmar");
        AppDriver.click("Next");
        // The house number 21 goes in first, and the helper answers the rest of the survey and
        // checks that it is saved.
        fillRestOfSurvey("21");

        refreshFrom(home);
        openVillage("Family Health Survey");
        // The server gives the family its number on upload, so only the head's name at the end of
        // the entry is matched.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains(" - Ramila Parmar]"));
    }

    @Test
    public void villageWithAnAreaWithoutAshaCannotBeSurveyed() {
        fhwHome();
        AppDriver.tap("Family Health Survey");
        AppDriver.next();
        AppDriver.select(2, "Kolat");
        AppDriver.click("Next");
        // Kolat has an area without an Asha, so the survey refuses the village with a notice.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("dialog: [Notice] [ASHA worker not assigned for the areas in this village."));
        AppDriver.click("Ok");
        // Ok on the notice goes back to the FHW home screen.
        assertTrue(AppDriver.next() instanceof HomeScreenActivityFHW_);
    }

    @Test
    public void surveyVerifiesAFamilyFromItsDetailsAndRefreshSendsIt() {
        Activity home = fhwHome();
        openVillage("Family Health Survey");
        AppDriver.view("FA3007 - Kanu Ramesh Thakor").performClick();
        AppDriver.click("Next");
        // Picking a family lists its members before asking about a merge.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[1) Kanu Ramesh Thakor] [2) Manju Kanu Thakor]"));
        // No skips the merge and opens the survey form for this family.
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        // The head's name and then field 2 come prefilled from the stored family.
        assertEquals("Kanu Ramesh Thakor", text(1));
        AppDriver.click("Next");
        assertEquals("5", text(2));
        fillRestOfSurvey("15");

        refreshFrom(home);
        // Read back through the local FHS service, FA3007 is now in the verified state with the
        // new house number.
        FamilyDataBean family = SewaFhsServiceImpl_.getInstance_(home).retrieveFamilyDataBeanByFamilyId("FA3007");
        assertEquals("com.fendator.imtecho.family.state.verified", family.getState());
        assertEquals("15", family.getHouseNumber());
    }

    /** FA3004 has no FHW: the server offers it to the FHWs of its village, Jamalpur. */
    @Test
    public void reverificationListsOnlyTheFamiliesSentBackWithWhyUntilTheyAreVerified() {
        Activity home = AppDriver.logIn("fhw1", "fhw@123", "8888");
        openVillage("Reverification", "Jamalpur");
        // FA3003 is not listed because only the families sent back for reverification appear.
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("FA3003"));
        AppDriver.view("FA3004 - Mohan Bharwad").performClick();
        AppDriver.click("Next");
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        assertEquals("Mohan Bharwad", text(1));
        // The reason the family was sent back is shown on the form beside its number and head.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Reverification comment] [Family Number: FA3004\nHead of the family: "
                + "Mohan Bharwad\nFamily not found at the house number given]"));
        AppDriver.click("Next");
        fillRestOfSurvey("21");

        refreshFrom(home);
        // Refresh offers the user in training the move to production.
        AppDriver.next();
        AppDriver.current = home;
        openVillage("Reverification", "Jamalpur");
        // Once reverified and uploaded, the family drops out of the list, which then shows no
        // families.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[There are no families.]"));
    }

    @Test
    public void mergedFamilyJoinsTheSurveyedOneOnTheServerToo() {
        Activity home = fhwHome();
        openVillage("Family Health Survey");
        AppDriver.view("FA3006 - Naran Bhikha Thakor").performClick();
        AppDriver.click("Next");
        // Yes asks for a merge and lists the families to merge into, without + New Family.
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("+ New Family"));
        AppDriver.view("FA3006 - Naran Bhikha Thakor").performClick();
        AppDriver.click("Next");
        // A family can't be merged with itself.
        assertEquals("You have selected the same family. Please select some other family.", AppDriver.toast());
        AppDriver.view("FA3007 - Kanu Ramesh Thakor").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Family Being Merged Details] [Family Number] [FA3007]"));
        AppDriver.view("Yes").performClick();
        // Confirming the merge leads to the survey of the surviving family FA3006.
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.click("Next");
        fillRestOfSurvey("4");

        refreshFrom(home);
        openVillage("Family Health Survey");
        // After Refresh, FA3007 is gone from the village list.
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("FA3007"));
        AppDriver.view("FA3006 - Naran Bhikha Thakor").performClick();
        AppDriver.click("Next");
        // The merged members come after FA3006's own, in their old order.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[1) Naran Bhikha Thakor] [2) Hansa Naran Thakor] [3) Kanu Ramesh Thakor] [4) Manju Kanu Thakor]"));
    }

    @Test
    public void familyFoundByItsHeadIsAssignedToAnAreaAndTheNextDownloadListsItThere() {
        fhwHome();
        AppDriver.tap("Assign Family");
        AppDriver.next();
        AppDriver.view("Head of the family").performClick();
        // The search finds Mohan Bharwad from the lowercase text typed in the head of family
        // search.
        AppDriver.type(0, "mohan");
        AppDriver.click("Search");
        AppDriver.view("FA3004 - Mohan Bharwad").performClick();
        AppDriver.click("Next");
        // Spinner index 2 holds the area and Asha pairs of the village; the family goes to Vasna
        // Area 1.
        AppDriver.select(2, "Vasna Area 1-Hansa Rabari");
        AppDriver.click("Assign");
        AppDriver.click("Yes");
        assertEquals("Family FA3004 is assigned to you", AppDriver.toast());

        // nextUntil returns the home screen, which refreshFrom needs to tap Refresh.
        refreshFrom(AppDriver.nextUntil(HomeScreenActivityFHW_.class));
        openVillage("Family Health Survey");
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[FA3004 - Mohan Bharwad]"));
    }

    @Test
    public void typedAadharAndMobileNumbersAreCheckedStoredAndUploaded() {
        fhwHome();
        openAadharMembersOf("FA3006 - Naran Bhikha Thakor");
        // The entry text has to match the label in full, including the symbols after the name.
        AppDriver.view("UH4052 - Hansa Thakor \ud83d\udcb3 \u260e").performClick();
        AppDriver.click("Next");
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        AppDriver.type(0, "12341234");
        AppDriver.click("Next");
        // An eight digit number is rejected; the twelve digit one below is accepted.
        assertEquals("Please Enter Valid Aadhar Number", AppDriver.toast());
        AppDriver.type(0, "123412341234");
        // Field 1 takes the mobile number, which is stored and uploaded together with the Aadhar
        // number.
        AppDriver.type(1, "9870000452");
        AppDriver.click("Next");
        assertEquals("Aadhar Number and Phone Number Updated Successfully", AppDriver.toast());

        refreshFrom(AppDriver.nextUntil(HomeScreenActivityFHW_.class));
        // Hansa is member index 1 of FA3006 in the order the download brings the family.
        MemberDataBean hansa = downloadedMember("FA3006", 1);
        assertEquals("123412341234", hansa.getAadharNumber());
        assertEquals("9870000452", hansa.getMobileNumber());
    }

    /** Next on the member list of a family picked lower in the list asks for a member when none is picked. */
    @Test
    public void aadharMemberListAsksForAMemberWhenNoneIsPicked() {
        fhwHome();
        openAadharMembersOf("FA3008 - Amrut Jivan Desai");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Select Member of the Family]"));
        AppDriver.click("Next");
        // With no member picked, Next stays on the list and asks for one.
        assertEquals("Select a Member Of the Family", AppDriver.toast());
    }

    @Test
    public void scannedAadharQrCodeGivesTheNumberThatIsUploaded() {
        fhwHome();
        openAadharMembersOf("FA3006 - Naran Bhikha Thakor");
        AppDriver.view("UH4051 - Naran Thakor \ud83d\udcb3").performClick();
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        ResolveInfo scanner = new ResolveInfo();
        scanner.activityInfo = new ActivityInfo();
        scanner.activityInfo.packageName = "com.google.zxing.client.android";
        scanner.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
        // Registers an activity for the SCAN intent with Robolectric's package manager, so that
        // intent resolves on the test device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT), scanner);
        AppDriver.click("Scan");
        // The scan was started for a result; the test takes that request and answers it itself.
        ShadowActivity.IntentForResult scan = shadowOf(AppDriver.current).getNextStartedActivityForResult();
        // RESULT_OK with SCAN_RESULT holding the card's XML stands for a successful scan; the uid
        // attribute carries the number.
        shadowOf(AppDriver.current).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"987698769876\" name=\"Naran Bhikha Thakor\" gender=\"M\" dob=\"12/05/1989\"/>"));
        AppDriver.click("Next");
        // The number from the scanned XML appears in the field with id 1000.
        assertEquals("987698769876", text(1000));
        AppDriver.click("Next");
        assertEquals("Aadhar Number and Phone Number Updated Successfully", AppDriver.toast());

        refreshFrom(AppDriver.nextUntil(HomeScreenActivityFHW_.class));
        MemberDataBean naran = downloadedMember("FA3006", 0);
        assertEquals("987698769876", naran.getAadharNumber());
        // The mobile number is still the one Naran already had, since only the Aadhar number came
        // from the scan.
        assertEquals("9870000451", naran.getMobileNumber());
    }

    @Test
    public void vitalEventIsVerifiedInItsFormAndUploaded() {
        // fhw1 has Kamla Rathod's pregnancy registration among her vital events.
        Activity home = AppDriver.logIn("fhw1", "fhw@123", "8888");
        AppDriver.tap("Your Schedule");
        AppDriver.next();
        AppDriver.view("Schedule visits").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.view("Kamla Rathod - Pregnancy registration").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[VITAL_EVENT] [Name of beneficiary] [Kamla Rathod]"));
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.type(0, "Registered in the third month");
        AppDriver.click("Next");
        assertEquals("Form is saved", AppDriver.toast());

        refreshFrom(home);
        JsonObject uploaded = SewaStandInServer.data().answers().get(0).getAsJsonObject();
        assertEquals("VITAL_EVENT", uploaded.get("formCode").getAsString());
        // 7043 is the notification of Kamla's vital event, which is uploaded with the form.
        assertEquals(7043, uploaded.get("notificationId").getAsLong());
    }

    @Test
    public void memberWhoMigratedInIsConfirmedIntoAFamilyAndMovesThereOnTheServer() {
        fhwHome();
        AppDriver.tap("Your Schedule");
        AppDriver.next();
        AppDriver.view("Migrated in - Kano Patel").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Kano Ramesh Patel] [Member Health Id] [UH4003]"));
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        // The family search runs after a pause in typing, so search waits before the family entry
        // is picked.
        search("FA3006");
        AppDriver.view("FA3006 - Naran Bhikha Thakor").performClick();
        AppDriver.click("Next");
        AppDriver.click("Next");
        // Yes confirms the move into the family.
        AppDriver.click("Yes");

        refreshFrom(AppDriver.nextUntil(HomeScreenActivityFHW_.class));
        // Kano is downloaded as FA3006's third member, after Naran and Hansa.
        assertEquals("Kano", downloadedMember("FA3006", 2).getFirstName());
        AppDriver.tap("Your Schedule");
        AppDriver.next();
        // Once confirmed, the migration in no longer appears on the schedule.
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Kano"));
    }

    @Test
    public void memberReportedMigratedInJoinsTheFamilyAndTheFhwOfHerVillageIsTold() {
        fhwHome();
        AppDriver.tap("Your Schedule");
        AppDriver.next();
        AppDriver.view("Report member migrated in").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        // Spinner index 2 picks Vasna, the village of the family the member joins.
        AppDriver.select(2, "Vasna");
        AppDriver.click("Next");
        search("FA3006");
        AppDriver.view("FA3006 - Naran Bhikha Thakor").performClick();
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.select(1, "Ahmedabad");
        AppDriver.select(2, "Sanand");
        AppDriver.select(3, "PHC Sanand");
        AppDriver.select(4, "Moti Devti");
        // The five spinners pick a place down to the village Rampura, whose FHW, fhw1, is then
        // told of the move.
        AppDriver.select(5, "Rampura");
        AppDriver.click("Next");
        AppDriver.type(0, "UH4901");
        AppDriver.type(1, "Rekha");
        AppDriver.type(2, "Naran");
        AppDriver.type(3, "Thakor");
        AppDriver.view("Female").performClick();
        ((DatePicker) AppDriver.current.findViewById(5004)).updateDate(1998, 3, 10);
        AppDriver.click("Next");
        AppDriver.click("Yes");

        refreshFrom(AppDriver.nextUntil(HomeScreenActivityFHW_.class));
        // The new member is downloaded as FA3006's third member with the typed health id.
        assertEquals("UH4901", downloadedMember("FA3006", 2).getUniqueHealthId());
        String schedule = scheduleOfFhw1();
        // fhw1's schedule lists Rekha as migrated out of her village.
        assertTrue(schedule, schedule.contains("[Migrated out - Rekha Thakor]"));
    }

    @Test
    public void memberWhoMigratedOutIsPickedFromHerFamilyAndArchivedOnTheServer() {
        pickManjuWhoMigratedOut();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[You have successfully migrated out a beneficiary. Thank you, form is complete.]"));
        AppDriver.click("Next");
        AppDriver.click("Yes");

        refreshFrom(AppDriver.nextUntil(HomeScreenActivityFHW_.class));
        // Manju, index 1 of FA3007, comes back archived after the upload.
        assertEquals("com.fendator.imtecho.member.state.archived", downloadedMember("FA3007", 1).getState());
    }

    /** Answering No after going back from a picked member ends without claiming the member migrated out. */
    @Test
    public void migratedOutMemberNotFoundAfterGoingBackIsNotReportedMigrated() {
        pickManjuWhoMigratedOut();
        AppDriver.click("Back");
        AppDriver.click("Back");
        // Three Backs return past the member and family pages to the first question, which is then
        // answered No.
        AppDriver.click("Back");
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Please come back when you find the beneficiary. Form is complete.]"));
        assertFalse(AppDriver.screen(), AppDriver.shows("successfully migrated"));
    }

    @Test
    public void memberReportedMigratedOutInTheSurveyIsToldToTheFhwOfTheNewVillage() {
        fhwHome();
        openVillage("Family Health Survey");
        AppDriver.view("FA3006 - Naran Bhikha Thakor").performClick();
        AppDriver.click("Next");
        AppDriver.view("No").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.view("Migrated out").performClick();
        AppDriver.click("Next");
        // Marking a member Migrated out names him on the next page before the survey goes on.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Member reported migrated out] [Naran Bhikha Thakor]"));
        AppDriver.click("Next");
        fillRestOfSurvey("4");
        // After the survey is saved, next() follows the page asking where the member went.
        AppDriver.next();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Naran Bhikha Thakor] [Do you know where this member has migrated to?]"));
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        AppDriver.select(1, "Ahmedabad");
        AppDriver.select(2, "Sanand");
        AppDriver.select(3, "PHC Bavla");
        AppDriver.select(4, "Kerala");
        AppDriver.select(5, "Vasna");
        AppDriver.click("Next");
        // Vasna is this family's own village, so a migration there is refused.
        assertEquals("You have selected the same village. Please select some other Village.", AppDriver.toast());
        AppDriver.select(3, "PHC Sanand");
        AppDriver.select(4, "Moti Devti");
        // Only spinners 3 to 5 change, keeping Ahmedabad and Sanand and moving down to Rampura.
        AppDriver.select(5, "Rampura");
        AppDriver.click("Next");
        AppDriver.click("Next");
        AppDriver.click("Yes");

        refreshFrom(AppDriver.nextUntil(HomeScreenActivityFHW_.class));
        String schedule = scheduleOfFhw1();
        // fhw1, the FHW of Rampura, is told of Naran migrating in.
        assertTrue(schedule, schedule.contains("[Migrated in - Naran Thakor]"));
    }

    /** Logs fhw2 in; the FHW home screen. */
    private static Activity fhwHome() {
        return AppDriver.logIn("fhw2", "fhw@123", "9999");
    }

    /** Opens the tile's family list in the village Vasna. */
    private static void openVillage(String tile) {
        openVillage(tile, "Vasna");
    }

    /** Opens the tile's family list in the village. */
    private static void openVillage(String tile, String village) {
        AppDriver.tap(tile);
        AppDriver.next();
        // Spinner index 2 on the tile's first screen is the village picker.
        AppDriver.select(2, village);
        AppDriver.click("Next");
    }

    /** Fills the survey from the house number on (caste OBC, religion Hindu, a toilet) and stores it. */
    private static void fillRestOfSurvey(String houseNumber) {
        AppDriver.type(0, houseNumber);
        AppDriver.click("Next");
        // The caste and religion spinners are indexes 3 and 4 on their pages, and Yes answers the
        // toilet question.
        AppDriver.select(3, "OBC");
        AppDriver.click("Next");
        AppDriver.select(4, "Hindu");
        AppDriver.click("Next");
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        // A survey that reaches the end is saved, which the toast confirms.
        assertEquals("Form is saved", AppDriver.toast());
    }

    /** Taps Refresh on the home screen below the current one. */
    private static void refreshFrom(Activity home) {
        // Refresh is a home tile, so home has to be current for the tap.
        AppDriver.current = home;
        AppDriver.tap("Refresh");
    }

    /** The member at the index of the family as the next download brings it. */
    private static MemberDataBean downloadedMember(String familyId, int index) {
        // Fetches the families assigned for FHS again from the REST client, as the next download
        // would bring them.
        for (FamilyDataBean family : SewaServiceRestClientImpl_.getInstance_(RuntimeEnvironment.getApplication()).retrieveAssignedFamiliesForFHS()) {
            if (family.getFamilyId().equals(familyId)) {
                // Members come in download order; an index past the end throws from the list.
                return family.getMembers().get(index);
            }
        }
        throw new AssertionError("no family " + familyId);
    }

    /** Logs out, logs fhw1 (the FHW of Rampura) in and returns her Your Schedule screen. */
    private static String scheduleOfFhw1() {
        // Logging in again needs the login screen, started with From set to logout.
        AppDriver.start(new Intent(AppDriver.current, LoginActivity_.class).putExtra("From", "logout"));
        AppDriver.logIn("fhw1", "fhw@123", "8888");
        AppDriver.tap("Your Schedule");
        AppDriver.next();
        return AppDriver.screen();
    }

    /** Confirms Manju Thakor's migration out from fhw2's schedule and picks her in her family FA3007. */
    private static void pickManjuWhoMigratedOut() {
        fhwHome();
        AppDriver.tap("Your Schedule");
        AppDriver.next();
        AppDriver.view("Migrated out - Manju Thakor").performClick();
        AppDriver.click("Next");
        AppDriver.next();
        AppDriver.view("Yes").performClick();
        AppDriver.click("Next");
        search("FA3007");
        AppDriver.view("FA3007 - Kanu Ramesh Thakor").performClick();
        AppDriver.click("Next");
        AppDriver.view("Manju Kanu Thakor").performClick();
        // Leaves the page that follows picking Manju as the current screen for the caller.
        AppDriver.click("Next");
    }

    /** Opens Aadhar Updation on the family of the village Vasna. */
    private static void openAadharMembersOf(String family) {
        openVillage("Aadhar Updation");
        AppDriver.view(family).performClick();
        AppDriver.click("Next");
    }

    /** Types the text in the search box and waits for the search that follows a pause in typing. */
    private static void search(String text) {
        AppDriver.type(0, text);
        try {
            // The pause has to outlast the delay after typing before the search starts; settle
            // then runs the work that is due.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of going on without the search results.
            throw new AssertionError(e);
        }
        AppDriver.settle();
    }

    /** The text in the field of the id on the current screen. */
    private static String text(int id) {
        // The view with this id has to be an EditText; its text is returned as shown on screen.
        return ((EditText) AppDriver.current.findViewById(id)).getText().toString();
    }
}
