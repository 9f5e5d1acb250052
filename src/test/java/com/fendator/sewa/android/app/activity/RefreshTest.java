package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaConstants;
import com.fendator.sewa.android.app.util.WSConstants;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.stream.Stream;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Refresh tile (the sync both ways and the update check) and the tiles that show what a sync
 * brings: the work log and the announcements.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest {

    /**
     * Set only by ashaHome, so tearDown finishes a home screen only for tests that logged in as
     * asha1.
     */
    private Activity home;

    @Before
    public void setUp() {
        AppDriver.reset();
        AppDriver.startServer();
    }

    @After
    public void tearDown() {
        // Finishing the home screen lets the next Asha login open her schedule again.
        if (home != null) {
            home.finish();
        }
        // Stopped before the reset, so no server outlives the test.
        SewaStandInServer.stop();
        AppDriver.reset();
    }

    @Test
    public void refreshShowsTheTipStoresItsTimeAndBringsTheServersChanges() throws Exception {
        Activity home = ashaHome();
        // The stored value is a number string in milliseconds, taken here right after login so the
        // refresh's new value can be compared with it.
        long loggedInAt = Long.parseLong(lastRefreshDate());
        // Sita Patel's ANC visit is recorded on the server from elsewhere.
        JsonObject answer = new JsonObject();
        answer.addProperty("formCode", "ANCHV");
        answer.addProperty("answer", "1!Sita Patel~");
        answer.addProperty("notificationId", 7001L);
        JsonObject request = new JsonObject();
        request.addProperty("username", "asha1");
        request.addProperty("userToken", SewaTransformer.loginBean.getUserToken());
        request.add("data", answer);
        SewaStandInServer.data().call("recordEntryFromMobileToDBServerNew", request);

        AppDriver.tap("Refresh");

        // The tip sits in the MenuActivity's process dialog under view id 15555, so home must be a
        // MenuActivity here.
        TextView tip = (TextView) ((MenuActivity) home).processDialog.findViewById(15555);
        assertTrue(tip.getText().toString().startsWith("\u0aaa\u0ab9\u0ac7\u0ab2\u0abe \u0a9b \u0aae\u0ab9\u0abf\u0aa8\u0abe"));
        // Strictly greater, so the refresh must have written a time later than the one stored at
        // login.
        assertTrue(Long.parseLong(lastRefreshDate()) > loggedInAt);
        AppDriver.tap("Schedule Visits");
        AppDriver.next();
        // After the refresh, Sita Patel's visit is done on the server, so only Radha Vaghela is
        // left to schedule.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Radha Vaghela"));
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Sita Patel"));
    }

    @Test
    public void refreshWithTheServerDownShowsTheNetworkAlert() throws Exception {
        AppDriver.start(LoginActivity_.class);
        AppDriver.logIn("surveyor1", "survey@123", "5555");
        String loggedInAt = lastRefreshDate();
        // Stopped after login, so the login succeeds but the refresh cannot reach the server.
        SewaStandInServer.stop();

        AppDriver.tap("Refresh");

        assertTrue(AppDriver.screen(), AppDriver.screen().contains("dialog: [Network] [Network Connection Error]"));
        // A failed refresh must leave the stored time exactly as it was after login.
        assertEquals(loggedInAt, lastRefreshDate());
    }

    @Test
    public void aRefusedSyncShowsTheServersReason() {
        AppDriver.start(LoginActivity_.class);
        AppDriver.logIn("surveyor1", "survey@123", "5555");
        // Replacing the token makes the server refuse the sync, and the dialog must carry the
        // server's own reason.
        SewaTransformer.loginBean.setUserToken("expired");

        AppDriver.tap("Refresh");

        assertTrue(AppDriver.screen(), AppDriver.screen().contains("dialog: [Network] [Invalid user token]"));
    }

    @Test
    public void refreshDownloadsTheNewerBuildTheServerAnnounces() throws Exception {
        // These are the same four bytes the helper writes into the served APK, so equal contents
        // prove that this refresh downloaded that file.
        assertArrayEquals(new byte[]{'P', 'K', 3, 4}, Files.readAllBytes(refreshWithServerAnnouncing("2").toPath()));
    }

    @Test
    public void workLogShowsAStoredSurveyPendingThenSentOnceRefreshUploadsIt() {
        AppDriver.start(LoginActivity_.class);
        Activity home = AppDriver.logIn("surveyor1", "survey@123", "5555");
        AppDriver.tap("Enrollment");
        AppDriver.next();
        AppDriver.type(0, "Rekha Patel");
        AppDriver.click("Next");
        AppDriver.type(0, "25");
        AppDriver.click("Next");
        ((Spinner) AppDriver.current.findViewById(3)).setSelection(1);
        AppDriver.click("Next");
        ((RadioGroup) AppDriver.current.findViewById(4)).getChildAt(1).performClick();
        AppDriver.click("Next");
        AppDriver.backTo(home);

        // Before any refresh, the stored survey shows as pending; after Refresh uploads it, the
        // same row shows success.
        assertEquals(R.drawable.ic_pending, workLogIcon(home));
        AppDriver.tap("Refresh");
        assertEquals(R.drawable.ic_success, workLogIcon(home));
    }

    @Test
    public void announcementTileIconTurnsBackOnceAllAreRead() {
        ashaHome();
        // The tile shows the new-announcements icon while any announcement is unread.
        assertEquals(R.drawable.announcements_new, tileIcon("Announcement"));
        AppDriver.tap("Announcement");
        AppDriver.next();
        // Opening each of the two announcements marks it read; Main Menu then returns to the home
        // screen before the icon is checked again.
        viewShowing("Mamta Divas this Thursday").performClick();
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Bring all pregnant women of the village.]"));
        AppDriver.click("Back");
        viewShowing("New immunisation schedule").performClick();
        AppDriver.click("Main Menu");
        AppDriver.next();

        assertEquals(R.drawable.announcements, tileIcon("Announcement"));
    }

    /**
     * Logs asha1 in and comes back from the schedule that her first login opens.
     */
    private Activity ashaHome() {
        AppDriver.start(LoginActivity_.class);
        // asha1's login opens her schedule. next() moves onto it and backTo returns to the home
        // screen, which is also stored in the field for tearDown.
        home = AppDriver.logIn("asha1", "asha@123", "1111");
        AppDriver.next();
        AppDriver.backTo(home);
        return home;
    }

    /**
     * The stand-in, on a copy of its data that announces build, holds that build's APK; a Data
     * Collector logs in and taps Refresh. Returns where the app keeps the downloaded APK.
     */
    private static File refreshWithServerAnnouncing(String build) throws Exception {
        // Files.walk visits the root first and each directory before its contents, so every target
        // directory exists before its files are copied in. The root maps to the empty relative
        // path, that is, onto the temp directory itself.
        Path from = Paths.get("stubs/data");
        Path data = Files.createTempDirectory("stand-in");
        Stream<Path> paths = Files.walk(from);
        try {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Files.copy(path, data.resolve(from.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            // Closed in finally, because the walk holds open directory handles until the stream is
            // closed.
            paths.close();
        }
        Path settings = data.resolve("settings.json");
        // Only the exact text "androidVersion": "1" is replaced; with any other spacing the file
        // is written back unchanged.
        Files.write(settings, new String(Files.readAllBytes(settings), StandardCharsets.UTF_8)
                .replace("\"androidVersion\": \"1\"", "\"androidVersion\": \"" + build + "\"").getBytes(StandardCharsets.UTF_8));
        // For a build of "2", the file is named ANDROID_APK_NAME followed by "_2.apk". The app
        // looks for this same name in its download folder.
        String apkName = GlobalTypes.ANDROID_APK_NAME + "_" + build + ".apk";
        Files.write(data.resolve("files").resolve(apkName), new byte[]{'P', 'K', 3, 4});
        System.setProperty("sewa.server", "http://127.0.0.1:" + SewaStandInServer.start(0, data.toFile()));
        WSConstants.setServerFromSystemProperty();
        AppDriver.start(LoginActivity_.class);
        AppDriver.logIn("surveyor1", "survey@123", "5555");
        File apk = new File(SewaConstants.DIR_DOWNLOADED, apkName);
        // Removes any APK left from an earlier run, so the returned file can exist only if this
        // refresh downloaded it.
        apk.delete();
        AppDriver.tap("Refresh");
        return apk;
    }

    private static String lastRefreshDate() {
        VersionBean versionBean = new VersionBean();
        versionBean.setKey("lastRefreshDate");
        // Reads the key-value row whose key is "lastRefreshDate" through the shared service and
        // returns its value as stored.
        return SharedStructureData.sewaService.getSheetStatusByFiletr(versionBean).getValue();
    }

    /**
     * Opens the work log from the home screen and returns the status icon of its first row.
     */
    private static int workLogIcon(Activity home) {
        AppDriver.tap("Work Log");
        AppDriver.next();
        // The form code's view sits two levels below the row; the row's first child is the status
        // icon.
        ViewGroup row = (ViewGroup) AppDriver.view("SURVEY_ANDROID").getParent().getParent();
        // getCreatedFromResId gives the drawable resource the icon was built from, which can be
        // compared with R.drawable ids.
        int icon = shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId();
        AppDriver.backTo(home);
        return icon;
    }

    private static int tileIcon(String label) {
        AdapterView<?> menu = AppDriver.menu(AppDriver.current.getWindow().getDecorView());
        // Passing null as the recycled view makes the adapter build the tile afresh, so the icon
        // reflects the current read state.
        ViewGroup tile = (ViewGroup) menu.getAdapter().getView(position(menu, label), null, menu);
        return shadowOf(((ImageView) tile.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static int position(AdapterView<?> menu, String label) {
        for (int i = 0; i < menu.getCount(); i++) {
            // The adapter's items are compared with the label by equals, so a label must match a
            // tile's text exactly.
            if (label.equals(menu.getItemAtPosition(i))) {
                return i;
            }
        }
        // The message includes the screen dump, so a misspelt label shows which tiles were
        // actually there.
        throw new AssertionError("no tile " + label + " on " + AppDriver.screen());
    }

    private static View viewShowing(String text) {
        ArrayList<View> found = new ArrayList<>();
        AppDriver.current.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may show the text, so a click can never land on the wrong match.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
