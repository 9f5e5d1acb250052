/*
 * Robolectric tests of the login screen. They cover online login for each role, a wrong password,
 * an unknown user, empty fields, a wrong code, offline login checked against the stored row, and a
 * hidden session resumed on the next start. setUp resets AppDriver, starts the server, opens the
 * LoginBean DAO and shows the login screen, so each test starts logged out with the server
 * running. The stored LoginBean rows and their loggedIn flag are what the session and offline
 * tests check.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.content.Intent;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * DAO over the stored logins, used to read each row's role, first-login state and loggedIn
     * flag.
     */
    private Dao<LoginBean, Integer> loginDao;

    @Before
    public void setUp() throws Exception {
        AppDriver.reset();
        AppDriver.startServer();
        loginDao = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class).getDao(LoginBean.class);
        AppDriver.start(LoginActivity_.class);
    }

    @After
    public void tearDown() {
        SewaStandInServer.stop();
        AppDriver.reset();
    }

    @Test
    public void logIn() throws Exception {
        Activity home = AppDriver.logIn("asha1", "asha@123", "1111");
        assertTrue(home instanceof HomeScreenActivity_);
        assertTrue(SharedStructureData.isLogin);
        LoginBean stored = loginDao.queryBuilder().where().eq("username", "asha1").and().eq("loggedIn", true).queryForFirst();
        assertEquals("Asha", stored.getUserRole());
        // After a first login the stored row has role Asha and getFirstLogin false, and
        // beneficiaries have been saved to MyClientBean.
        assertFalse(stored.getFirstLogin());
        assertTrue(OpenHelperManager.getHelper(home, DBConnection.class).getDao(MyClientBean.class).countOf() > 0);
    }

    @Test
    public void wrongPasswordOrUnknownUserStaysWithMessage() {
        // A null code means no code is entered, since these logins stop at the password check.
        AppDriver.logIn("asha1", "wrong", null);
        assertTrue(AppDriver.current instanceof LoginActivity_);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Wrong password"));
        AppDriver.click("Ok");
        AppDriver.logIn("nobody", "asha@123", null);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("No such user"));
        assertFalse(SharedStructureData.isLogin);
    }

    @Test
    public void emptyFieldIsAskedFor() {
        // With both fields empty only the username message appears, and the password is checked
        // once a username is typed.
        AppDriver.click("Login");
        assertEquals("Please enter username", AppDriver.toast());
        AppDriver.type(0, "asha1");
        AppDriver.click("Login");
        assertEquals("Please enter password", AppDriver.toast());
    }

    @Test
    public void wrongCodeIsAskedAgain() {
        // Code 9999 belongs to fhw2, not asha1, so verification fails and the Verify step stays
        // shown.
        AppDriver.logIn("asha1", "asha@123", "9999");
        assertEquals("Wrong code", AppDriver.toast());
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Verify]"));
        assertFalse(SharedStructureData.isLogin);
    }

    @Test
    public void offlineLoginChecksStoredLogin() {
        AppDriver.logIn("asha1", "asha@123", "1111");
        // A first login also opens the schedule.
        AppDriver.nextUntil(ScheduleVisitActivity_.class);
        // With the server stopped, asha1's stored login is the only check. A wrong password is
        // refused, the unstored user asha2 is told to connect, and the right password opens the
        // home screen.
        SewaStandInServer.stop();
        AppDriver.current.finish();
        AppDriver.start(LoginActivity_.class);
        AppDriver.logIn("asha1", "wrong", null);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Wrong password"));
        AppDriver.click("Ok");
        AppDriver.logIn("asha2", "asha@123", null);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Connect to the network"));
        AppDriver.click("Ok");
        assertTrue(AppDriver.logIn("asha1", "asha@123", null) instanceof HomeScreenActivity_);
    }

    @Test
    public void hiddenSessionResumesAndLogoutClosesIt() throws Exception {
        AppDriver.logIn("ert1", "ert@123", "3333");
        AppDriver.current.onBackPressed();
        AppDriver.click("Hide");
        // Clearing only isLogin, as a process end would, shows that the next login screen resumes
        // the stored session and goes on to the ERT picker.
        SharedStructureData.isLogin = false;
        AppDriver.start(LoginActivity_.class);
        assertTrue(AppDriver.next() instanceof HomeScreenAcivityERT1_);
        assertTrue(SharedStructureData.isLogin);
        // The From=logout extra makes the login screen end the session, so isLogin becomes false
        // and the ert1 row is flagged loggedIn false.
        AppDriver.start(new Intent(AppDriver.current, LoginActivity_.class).putExtra("From", "logout"));
        assertFalse(SharedStructureData.isLogin);
        assertEquals(1, loginDao.queryBuilder().where().eq("username", "ert1").and().eq("loggedIn", false).countOf());
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Login]"));
    }

    @Test
    public void eachRoleGoesToItsFirstScreenOnItsServer() {
        // Each row holds the username, password, code and the simple name of the expected first
        // screen, and pnc1 and child1 share the endline picker.
        String[][] users = {
                {"asha1", "asha@123", "1111", "HomeScreenActivity_"},
                {"ert1", "ert@123", "3333", "HomeScreenAcivityERT1_"},
                {"setu1", "setu@123", "4444", "HomeScreenAcivitySetu1_"},
                {"surveyor1", "survey@123", "5555", "HomeScreenActivitySurveyor_"},
                {"fhw1", "fhw@123", "8888", "HomeScreenActivityFHW_"},
                {"pnc1", "pnc@123", "6666", "HomeScreenActivityEndlineSurveyor1To4SelectVillage_"},
                {"child1", "child@123", "7777", "HomeScreenActivityEndlineSurveyor1To4SelectVillage_"}};
        for (String[] user : users) {
            AppDriver.start(LoginActivity_.class);
            assertEquals(user[0], user[3], AppDriver.logIn(user[0], user[1], user[2]).getClass().getSimpleName());
            assertEquals(user[0], SewaTransformer.loginBean.getUsername());
            // Every role must log in through the server, which NETWORK_MESSAGE reports, and the
            // username is passed as each assertion's message so a failure names the role.
            assertEquals(user[0], "Network Available", SharedStructureData.NETWORK_MESSAGE);
            // fhw1 is still in training on the server
            assertEquals(user[0], user[0].equals("fhw1"), SewaUtil.isUserInTraining);
        }
    }
}
