/*
 * Robolectric tests that log each role in through AppDriver and then check the home screens, the
 * village pickers, the back-press dialog, the options menu and the grid or list choice. They check
 * which activity each action starts, what SharedStructureData holds and what the ORMLite database
 * stores. Each test begins at the login screen shown in setUp and ends by stopping
 * SewaStandInServer and resetting AppDriver. The helpers find views by their position in the
 * current activity. They hold only while the tiles view is the content frame's first child and
 * each tile is an image followed by a label.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The roles' first screens (village pickers, home screens and their tiles) and the jobs common to
 * every role: exit, logout, options menu, grid/list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() {
        // Every test starts from the login screen, so tests that call AppDriver.logIn without
        // starting LoginActivity_ first rely on this.
        AppDriver.showLogin();
    }

    @After
    public void tearDown() {
        // Stopping the server and resetting the driver after each test keeps one test's server and
        // driver state out of the next.
        SewaStandInServer.stop();
        AppDriver.reset();
    }

    @Test
    public void eachHomeScreenShowsItsTilesAndEachTileStartsItsScreen() {
        // Each expected string reads label[icon resource entry]>started activity{sorted extras}.
        // For example, Mamta Day[mamtadivas]>MamtaDayActivity_{isFirstTime=true} is a tile with
        // the mamtadivas drawable whose tap starts MamtaDayActivity_ with one extra. The order is
        // the adapter's order, so reordering tiles breaks these checks.
        assertEquals("Enrollment[enrollment]>EnrollmentActivity_, Schedule Visits[yourschedule]>ScheduleVisitActivity_, "
                + "Unscheduled visits[unscheduledvisits]>UnscheduleVisitActivity_{isDirectSelection=NO}, "
                + "Pregnancy outcome visit[unscheduled_pregnancy]>UnscheduleVisitActivity_{isDirectSelection=POV}, "
                + "Mamta Day[mamtadivas]>MamtaDayActivity_{isFirstTime=true}, "
                + "Report Migration[reportmigration]>UnscheduleVisitActivity_{isDirectSelection=Report Migration}, "
                + "Report Death[reportdeath]>UnscheduleVisitActivity_{isDirectSelection=Report Death}, "
                + "Announcement[announcements_new]>AnnouncementActivity_, Work Log[worklog]>WorklogActivity_, "
                + "View details[ashadiary]>ViewDetailsActivity_, Incomplete Services[ic_action_assignment]>IncompleteServicesActivity_, "
                + "Refresh[refresh]", tiles("asha1", "asha@123", "1111"));
        assertEquals("Schedule Visits[yourschedule]>ScheduledVisitERTActivity_, "
                + "Unscheduled visits[unscheduledvisits]>UnscheduleVisitActivityERT_, Work Log[worklog]>WorklogActivity_, "
                + "Refresh[refresh]", tiles("ert1", "ert@123", "3333"));
        assertEquals("Enrollment[enrollment]>EnrollmentActivityForSetu_, Schedule Visits[yourschedule]>ScheduledVisitSetuActivity_, "
                + "Unscheduled visits[unscheduledvisits]>UnscheduleVisitActivitySetu_, View details[ashadiary]>ViewDetailsSetuActivity_, "
                + "Announcement[announcements]>AnnouncementActivity_, Work Log[worklog]>WorklogActivity_, "
                + "Refresh[refresh]", tiles("setu1", "setu@123", "4444"));
        assertEquals("Enrollment[enrollment]>DynamicFormActivity_{entity=SURVEY_ANDROID}, Work Log[worklog]>WorklogActivity_, "
                + "Refresh[refresh]", tiles("surveyor1", "survey@123", "5555"));
        // In the fhw2 list Refresh comes before Announcement and About, and About starts a class
        // with no trailing underscore.
        assertEquals("Family Health Survey[fhs]>FamilyHealthSurveyActivity_{reverification=false}, "
                + "Reverification[reverification]>FamilyHealthSurveyActivity_{reverification=true}, "
                + "Assign Family[assign_family]>AssignFamilyActivity_, My People[mamtadivas]>MyPeopleActivity_, "
                + "Aadhar Updation[enrollment]>AadharUpdationActivity_, Your Schedule[yourschedule]>NotificationActivity_, "
                + "Work Status[workstatus]>WorkStatusActivity_, High Risk Women & Child[unscheduled_pregnancy]>HighRiskPregnancyActivity_, "
                + "Refresh[refresh], Announcement[announcements]>AnnouncementActivity_, About[about_icon]>AboutActivity",
                tiles("fhw2", "fhw@123", "9999"));
        // pnc1 and child1 reach the same activity class and are told apart only by the entity
        // extra.
        assertEquals("Visits[yourschedule]>AssignedBeneficiaryActivity_{entity=ENDLINE_SURVEYOR_1_TO_4}, "
                + "Work Log[worklog]>WorklogActivity_, Refresh[refresh]", tiles("pnc1", "pnc@123", "6666"));
        assertEquals("Visits[yourschedule]>AssignedBeneficiaryActivity_{entity=ENDLINE_SURVEYOR_6_TO_9}, "
                + "Work Log[worklog]>WorklogActivity_, Refresh[refresh]", tiles("child1", "child@123", "7777"));
    }

    @Test
    public void pickersOpenTheHomeScreenWithTheChosenVillagesBeneficiaries() {
        AppDriver.logIn("ert1", "ert@123", "3333");
        // ERT login stops at a village picker first, and Rampura is the item its spinner shows
        // before any choice.
        assertEquals("HomeScreenAcivityERT1_: [Select village] [Select village that you are visiting to:] [Rampura] [Back] [Next]",
                AppDriver.screen());
        // Position 1 in the first shown spinner is the second village, which the home screen then
        // reports as Jamalpur.
        select(0, 1);
        AppDriver.click("Next");
        assertTrue(AppDriver.next() instanceof HomeScreenActivityERT_);
        assertEquals("Jamalpur", SharedStructureData.selectedVillage);
        // beneficiaryListHashtable is static on the picker class. The keys pass through a TreeSet
        // so the comparison does not depend on hash order.
        assertEquals("[C5007, M5005, M5006]", new TreeSet<>(HomeScreenAcivityERT1.beneficiaryListHashtable.keySet()).toString());

        // A fresh LoginActivity_ lets a second role log in within the same test.
        AppDriver.start(LoginActivity_.class);
        AppDriver.logIn("setu1", "setu@123", "4444");
        assertEquals("HomeScreenAcivitySetu1_: [Select village] [Select village that you are visiting to:] [Rampura] [Cancel] [Next]",
                AppDriver.screen());
        select(0, 1);
        AppDriver.click("Next");
        assertTrue(AppDriver.next() instanceof HomeScreenActivitySetu_);
        assertEquals("[C5007, M5005, M5006]", new TreeSet<>(HomeScreenAcivitySetu1.beneficiaryListHashtable.keySet()).toString());

        // Both endline roles use one picker whose first spinner chooses a PHC. Each row holds the
        // username, password, code and the single beneficiary name expected in the chosen village.
        for (String[] user : new String[][]{{"pnc1", "pnc@123", "6666", "Lata Solanki"}, {"child1", "child@123", "7777", "Baby of Lata Solanki"}}) {
            AppDriver.start(LoginActivity_.class);
            AppDriver.logIn(user[0], user[1], user[2]);
            assertEquals("HomeScreenActivityEndlineSurveyor1To4SelectVillage_: [Select village] [Select village that you are visiting to:] "
                    + "[Select PHC:] [PHC Sanand] [Select village:] [Rampura] [Back] [Next]", AppDriver.screen());
            select(0, 1);
            // Choosing the second PHC, PHC Bavla, reloads the village spinner from Rampura to
            // Kolat before Next is pressed.
            assertTrue(AppDriver.screen(), AppDriver.screen().contains("[PHC Bavla] [Select village:] [Kolat]"));
            AppDriver.click("Next");
            AppDriver.next();
            assertEquals("Kolat", SharedStructureData.selectedVillage);
            List<String> names = new ArrayList<>();
            for (MyClientBean client : SharedStructureData.clientsBasedOnVillage) {
                names.add(client.getBeneficiaryName());
            }
            // The username is the assertion message, so a failure names the role.
            assertEquals(user[0], Arrays.asList(user[3]), names);
        }
    }

    @Test
    public void hideOnBackKeepsTheSessionForTheNextStart() throws Exception {
        Activity home = AppDriver.logIn("asha1", "asha@123", "1111");
        // A first login also opens the schedule.
        AppDriver.nextUntil(ScheduleVisitActivity_.class);
        // Because the first login also opened the schedule, the driver is pointed back at the home
        // screen so that the back press and Hide act on it.
        AppDriver.current = home;
        AppDriver.current.onBackPressed();
        AppDriver.click("Hide");
        assertTrue(AppDriver.current.isFinishing());
        // restart clears isLogin and loginBean. Reaching the home screen with isLogin true
        // afterwards shows that the session came back from what was stored rather than from
        // memory.
        assertTrue(restart() instanceof HomeScreenActivity_);
        assertTrue(SharedStructureData.isLogin);
    }

    @Test
    public void logoutOnBackEndsTheSessionForTheNextStart() throws Exception {
        AppDriver.logIn("setu1", "setu@123", "4444");
        AppDriver.current.onBackPressed();
        // The exit dialog offers Logout and Hide, and this test takes Logout, the opposite of the
        // test above.
        assertTrue(AppDriver.screen(), AppDriver.screen().endsWith("| dialog: [Confirmation] [Are you sure to exit from application?] [Logout] [Hide]"));
        AppDriver.click("Logout");
        assertTrue(AppDriver.current.isFinishing());
        assertTrue(restart() instanceof LoginActivity_);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Login]"));
        // After this restart the login screen waits for input, so isLogin stays false.
        assertFalse(SharedStructureData.isLogin);
    }

    @Test
    public void logoutFromTheOptionsMenuAsksThenShowsTheLoginScreen() throws Exception {
        // logInHome passes the ERT village picker, so home is the ERT home screen whose options
        // menu is clicked.
        Activity home = AppDriver.logInHome("ert1", "ert@123", "3333");
        shadowOf(home).clickMenuItem(R.id.menu_logout);
        AppDriver.settle();
        assertTrue(AppDriver.screen(), AppDriver.screen().endsWith("| dialog: [Confirmation] [Are you sure you want to logout from the application?] [Yes] [No]"));
        AppDriver.click("No");
        assertFalse(home.isFinishing());
        // No keeps the home screen open, and next(500) returns null because nothing new starts.
        assertNull(AppDriver.next(500));

        shadowOf(home).clickMenuItem(R.id.menu_logout);
        AppDriver.settle();
        AppDriver.click("Yes");
        assertTrue(home.isFinishing());
        AppDriver.nextUntil(LoginActivity_.class);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Password]"));
        assertFalse(SharedStructureData.isLogin);
        // Exactly one ert1 row must have loggedIn false, which shows the logout was written to the
        // stored login.
        assertEquals(1, OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class).getDao(LoginBean.class)
                .queryBuilder().where().eq("username", "ert1").and().eq("loggedIn", false).countOf());
    }

    @Test
    public void homeAndQrScanFromTheOptionsMenu() {
        AppDriver.logIn("surveyor1", "survey@123", "5555");
        // Home on the home screen itself starts nothing.
        shadowOf(AppDriver.current).clickMenuItem(R.id.menu_home);
        assertNull(AppDriver.next(500));
        // Position 1 is the surveyor's second tile, Work Log, as listed in the tile test.
        menu().performItemClick(null, 1, 1);
        assertTrue(AppDriver.next() instanceof WorklogActivity_);
        shadowOf(AppDriver.current).clickMenuItem(R.id.menu_home);
        // From any other screen, Home finishes that screen and starts the surveyor home screen
        // again.
        assertTrue(AppDriver.current.isFinishing());
        assertTrue(AppDriver.next() instanceof HomeScreenActivitySurveyor_);
        shadowOf(AppDriver.current).clickMenuItem(R.id.menu_qr_scan);
        // The QR scanner start is read from the application's started-activity queue, not taken
        // from AppDriver.next.
        assertEquals(QRcodeScannerActivityDemo_.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridOrListIsChosenFromTheLongPressMenuAndKeptAcrossStarts() throws Exception {
        AppDriver.logIn("surveyor1", "survey@123", "5555");
        // The surveyor sees a grid first. The chosen style is stored under menu_style and is
        // applied on the next login of any role, as the asha1 step shows.
        assertTrue(menu() instanceof GridView);
        chooseFromLongPressMenu("List View");
        assertTrue(menu() instanceof ListView);
        assertEquals("list", menuStyle());

        restart();
        AppDriver.logIn("asha1", "asha@123", "1111");
        assertTrue(menu() instanceof ListView);
        chooseFromLongPressMenu("Grid View");
        assertTrue(menu() instanceof GridView);
        assertEquals("grid", menuStyle());

        restart();
        // logInHome brings these roles to the home screen itself before the menu is read.
        AppDriver.logInHome("setu1", "setu@123", "4444");
        assertTrue(menu() instanceof GridView);
        chooseFromLongPressMenu("List View");
        assertTrue(menu() instanceof ListView);

        restart();
        AppDriver.logInHome("fhw2", "fhw@123", "9999");
        assertTrue(menu() instanceof ListView);
        chooseFromLongPressMenu("Grid View");
        assertTrue(menu() instanceof GridView);
    }

    /**
     * Logs the user in, passes the village picker with its first choice, and describes each tile
     * of the home screen as label[icon]>started screen{extras} (Refresh, which starts no screen,
     * is not tapped).
     */
    private static String tiles(String username, String password, String code) {
        // Each call starts a fresh login screen, so tiles can describe several roles in one test.
        AppDriver.start(LoginActivity_.class);
        AppDriver.logInHome(username, password, code);
        AdapterView<?> menu = menu();
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh tile. Child 0 is read as the icon and
            // child 1 as the label.
            ViewGroup tile = (ViewGroup) menu.getAdapter().getView(i, null, menu);
            String label = ((TextView) tile.getChildAt(1)).getText().toString();
            // getCreatedFromResId gives the drawable's resource id, which is turned into its entry
            // name, for example worklog.
            int icon = shadowOf(((ImageView) tile.getChildAt(0)).getDrawable()).getCreatedFromResId();
            String described = label + "[" + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(icon) + "]";
            if (!label.equals("Refresh")) {
                // A first login opens the schedule on its own: only what the tap starts is kept.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                // The fresh tile is passed as the clicked view, and the Intent the tap starts is
                // then read from the application's queue.
                menu.performItemClick(tile, i, i);
                AppDriver.settle();
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The short class name is relative to the app package, so
                // .activity.WorklogActivity_ becomes WorklogActivity_.
                described += ">" + started.getComponent().getShortClassName().replace(".activity.", "");
                if (started.getExtras() != null) {
                    List<String> extras = new ArrayList<>();
                    // The TreeSet sorts the extra keys so the text does not depend on Bundle
                    // order, for example {isDirectSelection=POV}.
                    for (String key : new TreeSet<>(started.getExtras().keySet())) {
                        extras.add(key + "=" + started.getExtras().get(key));
                    }
                    described += "{" + String.join(", ", extras) + "}";
                }
            }
            tiles.add(described);
        }
        return String.join(", ", tiles);
    }

    /** The home screen's grid or list of tiles. */
    private static AdapterView<?> menu() {
        // The tiles view is taken as the first child of the content frame, so it must be the root
        // of each home layout.
        return (AdapterView<?>) ((ViewGroup) AppDriver.current.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Long-presses the menu and chooses the item titled title from the context menu. */
    private static void chooseFromLongPressMenu(String title) {
        // The long press opens a list dialog, and each item whose text equals title is clicked.
        // settle then runs the work that follows the choice.
        menu().performLongClick();
        AppDriver.settle();
        ListView items = ((AlertDialog) AppDriver.dialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
            }
        }
        AppDriver.settle();
    }

    /** Selects the item at position in the index-th spinner shown. */
    private static void select(int index, int position) {
        // Spinners are collected again on each call, in view-tree order and only if shown. So
        // index counts visible spinners only, and a hidden one does not shift it.
        List<Spinner> spinners = new ArrayList<>();
        spinners(AppDriver.current.getWindow().getDecorView(), spinners);
        spinners.get(index).setSelection(position);
        AppDriver.settle();
    }

    /**
     * This is a depth-first walk that adds each shown Spinner. It still descends into hidden
     * groups, but a spinner inside one fails isShown and is skipped.
     */
    private static void spinners(View view, List<Spinner> found) {
        if (view instanceof Spinner && view.isShown()) {
            found.add((Spinner) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                spinners(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Closes the app as Android would end its process (the database stays) and starts it again
     * from its launcher; returns the first screen after the splash that is left shown.
     */
    private static Activity restart() {
        // Finishing the screen and clearing isLogin and loginBean drops the in-memory session the
        // way a process end would, while database rows stay.
        AppDriver.current.finish();
        SharedStructureData.isLogin = false;
        SewaTransformer.loginBean = null;
        AppDriver.launch();
        // The splash opens the login screen, which goes on by itself when a session is kept.
        AppDriver.next();
        // next(2000) waits for the screen a kept session starts on its own. When none comes, the
        // login screen stays current.
        AppDriver.next(2000);
        return AppDriver.current;
    }

    private static String menuStyle() throws Exception {
        // menu_style is a key/value row of VersionBean. get(0) needs that row to exist, and the
        // style choice made before each call provides it.
        return OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class).getDao(VersionBean.class)
                .queryForEq("key", "menu_style").get(0).getValue();
    }
}
