package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.core.impl.SewaServiceRestClientImpl_;
import com.fendator.sewa.android.app.databean.UserInfoDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.FamilyBean;
import com.fendator.sewa.android.app.model.FormAccessibilityBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.WSConstants;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The FHW screens, on an FHW's village 501 with its Asha area 601 and one family there.
 */
@RunWith(RobolectricTestRunner.class)
public class FhwScreensTest {

    private DBConnection dBConnection;

    @Before
    public void storeVillage() throws Exception {
        AppDriver.reset();
        SharedStructureData.isLogin = true;
        SewaTransformer.loginBean = new LoginBean();
        SewaTransformer.loginBean.setUserID(1008L);
        dBConnection = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class);
        for (Class<?> table : new Class<?>[]{LocationBean.class, FamilyBean.class, MemberBean.class, NotificationBean.class, FormAccessibilityBean.class}) {
            dBConnection.getDao(table).deleteBuilder().delete();
        }
        location(501, "Rampura", 401);
        location(601, "Rampura Area 1-Geeta Patel", 501);
        FamilyBean family = new FamilyBean();
        family.setFamilyId("FA3001");
        family.setAreaId("601");
        family.setLocationId("501");
        family.setAssignedTo(1008L);
        dBConnection.getDao(FamilyBean.class).create(family);
        member("UH4001", "Ramesh", "M", 40, false);
        member("UH4002", "Sita", "F", 16, true);
        member("UH4004", "Geeta", "F", 25, true);
    }

    private void location(int actualId, String name, int parent) throws Exception {
        LocationBean location = new LocationBean();
        location.setActualID(actualId);
        location.setName(name);
        location.setParent(parent);
        dBConnection.getDao(LocationBean.class).create(location);
    }

    private void member(String healthId, String firstName, String gender, int age, boolean pregnant) throws Exception {
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.YEAR, -age);
        dob.add(Calendar.MONTH, -1);
        MemberBean member = new MemberBean();
        member.setUniqueHealthId(healthId);
        member.setFamilyId("FA3001");
        member.setFirstName(firstName);
        member.setLastName("Patel");
        member.setGender(gender);
        member.setDob(dob.getTimeInMillis());
        member.setIsPregnantFlag(pregnant);
        member.setLmpDate(pregnant ? System.currentTimeMillis() - 100L * 24 * 60 * 60 * 1000 : null);
        dBConnection.getDao(MemberBean.class).create(member);
    }

    @After
    public void stopServer() {
        SewaStandInServer.stop();
        System.clearProperty("sewa.server");
    }

    /** Logs fhw1 in with the stand-in server, as the login screen leaves it. */
    private void loginWithServer() throws Exception {
        System.setProperty("sewa.server", "http://127.0.0.1:" + SewaStandInServer.start(0));
        WSConstants.setServerFromSystemProperty();
        UserInfoDataBean userInfo = SewaServiceRestClientImpl_.getInstance_(RuntimeEnvironment.getApplication()).validateUser("fhw1", "fhw@123");
        SewaTransformer.loginBean = SewaTransformer.getInstance().convertUserInfoDataBeanToLoginBeanModel(userInfo, null, "fhw@123");
    }

    private static <T extends Activity> T open(Class<T> activityClass) {
        return open(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    private static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        AppDriver.current = activity;
        AppDriver.settle();
        return activity;
    }

    @Test
    public void myPeopleListsTheRegisterOfTheArea() {
        open(MyPeopleActivity_.class);
        assertTrue(AppDriver.screen(), AppDriver.shows("[Rampura Area 1-Geeta Patel]"));

        AppDriver.click("Pregnant women");
        AppDriver.click("Next");

        assertTrue(AppDriver.screen(), AppDriver.shows("[Sita Patel]") && AppDriver.shows("[Geeta Patel]"));
        assertFalse(AppDriver.screen(), AppDriver.shows("Ramesh"));
    }

    @Test
    public void highRiskListsOnlyTheHighRiskPregnantWomen() {
        open(HighRiskPregnancyActivity_.class);

        assertTrue(AppDriver.screen(), AppDriver.shows("[Sita Patel]"));
        assertFalse(AppDriver.screen(), AppDriver.shows("Geeta Patel]"));
    }

    @Test
    public void yourScheduleOpensTheMigrationConfirmationOfANotification() throws Exception {
        NotificationBean notification = new NotificationBean();
        notification.setNotificationId(7051L);
        notification.setNotificationCode("MI");
        notification.setBeneficiaryName("Kanta Rathod");
        notification.setLocationId(601L);
        notification.setMigrationId(81L);
        notification.setOtherDetails("{\"uniqueHealthId\":\"UH4900\",\"firstName\":\"Kanta\",\"lastName\":\"Rathod\"}");
        dBConnection.getDao(NotificationBean.class).create(notification);

        open(NotificationActivity_.class);
        assertTrue(AppDriver.screen(), AppDriver.shows("[Schedule visits]") && AppDriver.shows("[Migrated in - Kanta Rathod]"));
        AppDriver.click("Migrated in - Kanta Rathod");
        AppDriver.click("Next");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MigrationConfirmationActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals(601, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("locationId", 0));
        open(MigrationConfirmationActivity_.class, started);
        assertTrue(AppDriver.screen(), AppDriver.shows("[UH4900]") && AppDriver.shows("[Have you found this member?]"));
    }

    @Test
    public void moveToProductionMarksTheTrainedFormsAndTellsTheServer() throws Exception {
        loginWithServer();
        FormAccessibilityBean fhs = new FormAccessibilityBean();
        fhs.setFormType("FHS");
        fhs.setTrainingReq(true);
        fhs.setState("TRAINING_COMPLETED");
        dBConnection.getDao(FormAccessibilityBean.class).create(fhs);

        open(MoveToProductionActivity_.class);
        assertTrue(AppDriver.screen(), AppDriver.shows("[FHS]"));
        AppDriver.click("Yes");
        AppDriver.click("Next");

        assertEquals("MOVE_TO_PRODUCTION", ((FormAccessibilityBean) dBConnection.getDao(FormAccessibilityBean.class).queryForAll().get(0)).getState());
        assertEquals("MOVE_TO_PRODUCTION", SewaServiceRestClientImpl_.getInstance_(RuntimeEnvironment.getApplication()).getUserFormAccessDetail().get(0).getState());
    }

    @Test
    public void assignFamilyGivesTheFoundFamilyToTheUserInTheChosenArea() throws Exception {
        loginWithServer();

        open(AssignFamilyActivity_.class);
        AppDriver.type(0, "FA3004");
        AppDriver.click("Search");
        assertTrue(AppDriver.screen(), AppDriver.shows("[FA3004 - Mohan Bharwad]"));
        AppDriver.click("FA3004 - Mohan Bharwad");
        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Rampura Area 1-Geeta Patel]"));
        AppDriver.click("Assign");
        AppDriver.click("Yes");

        assertEquals("Family FA3004 is assigned to you", ShadowToast.getTextOfLatestToast());
        assertTrue(SewaServiceRestClientImpl_.getInstance_(RuntimeEnvironment.getApplication()).getFamilyToBeAssignedBySearchString("FA3004", true).isEmpty());
    }
}
