package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.fendator.sewa.android.app.morbidities.beans.BeneficiaryMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.beans.IdentifiedMorbidityDetails;
import com.fendator.sewa.android.app.morbidities.constants.MorbiditiesConstant;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hosts of the static forms (Asha, ERT and Setu screens), opened with the extras their callers
 * pass.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticFormHostsTest {

    private DBConnection dBConnection;

    @Before
    public void storeClients() throws Exception {
        AppDriver.reset();
        SharedStructureData.isLogin = true;
        SharedStructureData.relatedPropertyHashTable.clear();
        SewaTransformer.loginBean = new LoginBean();
        SewaTransformer.loginBean.setUsername("asha1");
        dBConnection = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class);
        client(5001L, "M", "Sita Patel", true);
        client(5003L, "C", "Baby of Radha", false);
    }

    private void client(Long actualId, String clientIs, String name, boolean riskStatus) throws Exception {
        MyClientBean client = new MyClientBean();
        client.setActualId(actualId);
        client.setClientIs(clientIs);
        client.setBeneficiaryName(name);
        client.setRiskStatus(riskStatus);
        dBConnection.getDao(MyClientBean.class).create(client);
    }

    private static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent.setClass(RuntimeEnvironment.getApplication(), activityClass)).setup().get();
        AppDriver.current = activity;
        AppDriver.settle();
        return activity;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void viewDetailsListsTheBeneficiariesByType() {
        open(ViewDetailsActivity_.class, new Intent());

        assertTrue(AppDriver.screen(), AppDriver.shows("[Woman :]") && AppDriver.shows("[Sita Patel]"));
        assertTrue(AppDriver.screen(), AppDriver.shows("[Newborn/ Child :]") && AppDriver.shows("[Baby of Radha]"));
    }

    @Test
    public void checkDischargeStoresTheAnswerForTheNotification() throws Exception {
        open(CheckDischargeActivity_.class, new Intent().putExtra("beneficiaryId", "M-5001").putExtra("notificationId", 7010L));
        assertTrue(AppDriver.screen(), AppDriver.shows("[Sita Patel]"));

        AppDriver.click("Next");
        assertTrue(AppDriver.screen(), AppDriver.shows("[Has the beneficiary been discharged from the hospital?]"));
        AppDriver.click("Yes");
        AppDriver.click("Next");
        AppDriver.click("Next");
        AppDriver.click("I want to submit the data");
        AppDriver.click("Next");
        AppDriver.click("Submit");

        List<StoreAnswerBean> stored = dBConnection.getDao(StoreAnswerBean.class).queryForAll();
        assertEquals(1, stored.size());
        assertEquals("CHECK_DISCHARGE", stored.get(0).getFormCode());
        assertEquals("1!Sita Patel~2!T~", stored.get(0).getAnswer());
        assertEquals(Long.valueOf(7010L), stored.get(0).getNotificationId());
        assertEquals("M", stored.get(0).getCustomType());
    }

    @Test
    public void highRiskComplianceVisitGoesOnToTheAncForm() {
        open(YellowWomanComplianceVisitActivity_.class, new Intent().putExtra("beneficiaryId", "M-5001")
                .putExtra("notificationId", 7012L).putExtra("highRiskPregnancyFlag", true));
        assertTrue(AppDriver.screen(), AppDriver.shows("[Sita Patel]"));

        AppDriver.click("Next");

        Intent started = nextStarted();
        assertEquals(DynamicFormActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals("ANCHV", started.getStringExtra("entity"));
        assertEquals("Sita Patel", SharedStructureData.relatedPropertyHashTable.get("nameOfBeneficiary"));
        assertEquals("5001", SharedStructureData.relatedPropertyHashTable.get("checkSum"));
    }

    @Test
    public void monthlyFormShowsItsFirstPage() {
        open(MonthlyFormActivity_.class, new Intent().putExtra("beneficiaryId", 9201L)
                .putExtra("notificationId", 7013L).putExtra("onDate", System.currentTimeMillis()));

        assertTrue(AppDriver.screen(), AppDriver.shows("[This form will let you fill the following information:]"));
        assertTrue(SharedStructureData.fillingUpForm);
        AppDriver.current.finish();
    }

    @Test
    public void tbaFormListsTheHighRiskBeneficiaries() {
        open(DisplayHighRiskBeneficiaryForTBAActivity_.class, new Intent());
        assertTrue(AppDriver.screen(), AppDriver.shows("[Inform TBA]"));

        AppDriver.click("Next");

        assertTrue(AppDriver.screen(), AppDriver.shows("[Woman:]") && AppDriver.shows("[Sita Patel]"));
        assertTrue(AppDriver.screen(), !AppDriver.shows("[Baby of Radha]"));
    }

    @Test
    public void ertDetailsOpenTheFormOfTheTask() throws Exception {
        dBConnection.getDao(MyClientERTBean.class).deleteBuilder().delete();
        MyClientERTBean client = new MyClientERTBean();
        client.setActualId(5004L);
        client.setClientIs("M");
        client.setBeneficiaryName("Meena Thakor");
        client.setAshaName("Geeta Patel");
        client.setIsPregnantFlag("false");
        dBConnection.getDao(MyClientERTBean.class).create(client);
        NotificationMobDataBean notification = new NotificationMobDataBean();
        notification.setId(7021L);
        notification.setTask("HRERT");
        notification.setBeneficiaryId(5004L);
        notification.setBeneficiaryName("Meena Thakor");
        notification.setIsChild(false);
        SharedStructureData.notificationMobDataBean = notification;

        open(DisplayBeneficiaryDetailsERTActivity_.class, new Intent());
        assertTrue(AppDriver.screen(), AppDriver.shows("[Meena Thakor]") && AppDriver.shows("[Geeta Patel]"));
        AppDriver.click("Next");

        Intent started = nextStarted();
        assertEquals(DynamicFormActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals("RYWPNC", started.getStringExtra("entity"));
    }

    @Test
    public void ertMorbidityReviewGoesBackToTheFormWithTheDiagnosis() {
        IdentifiedMorbidityDetails anaemia = morbidity("SA-1", "Y");
        IdentifiedMorbidityDetails bleeding = morbidity("APH-2", "R");
        BeneficiaryMorbidityDetails details = new BeneficiaryMorbidityDetails();
        details.setBeneficiaryName("Meena Thakor");
        details.setIdentifieldMorbidities(new ArrayList<>(Arrays.asList(anaemia, bleeding)));
        MorbiditiesConstant.morbidities = new ArrayList<>(Arrays.asList(details));
        SharedStructureData.notificationMobDataBean = null;

        open(DisplayMorbiditiesERTActivity_.class, new Intent().putExtra("entity", "IANC"));
        assertTrue(AppDriver.screen(), AppDriver.shows("[Red]"));
        AppDriver.click("Yes");
        // The second "Yes" is the referral question's.
        List<View> yes = new ArrayList<>();
        AppDriver.current.getWindow().getDecorView().findViewsWithText((ArrayList<View>) yes, "Yes", View.FIND_VIEWS_WITH_TEXT);
        yes.get(1).performClick();
        AppDriver.click("NEXT");

        assertTrue(AppDriver.current.isFinishing());
        assertEquals("APH", SharedStructureData.relatedPropertyHashTable.get("diseaseName"));
        assertEquals("R", SharedStructureData.relatedPropertyHashTable.get("overallStatus"));
        assertEquals("T", SharedStructureData.relatedPropertyHashTable.get("refereRequired"));
    }

    private static IdentifiedMorbidityDetails morbidity(String code, String riskFactor) {
        IdentifiedMorbidityDetails morbidity = new IdentifiedMorbidityDetails();
        morbidity.setMorbidityCode(code);
        morbidity.setRiskFactorOfIdentifiedMorbidities(riskFactor);
        return morbidity;
    }

    @Test
    public void setuViewDetailsShowsTheVillagesBeneficiaries() throws Exception {
        dBConnection.getDao(MyClientSetuBean.class).deleteBuilder().delete();
        MyClientSetuBean client = new MyClientSetuBean();
        client.setId(11);
        client.setBeneficiaryId(5006L);
        client.setClientIs("M");
        client.setBeneficiaryName("Laxmi Bharwad");
        client.setAge("24-3-0");
        dBConnection.getDao(MyClientSetuBean.class).create(client);
        SharedStructureData.selectedVillage = "Rampura";
        HomeScreenAcivitySetu1.beneficiaryListHashtable = new Hashtable<>();
        HomeScreenAcivitySetu1.beneficiaryListHashtable.put("M5006", "Laxmi Bharwad@#M@#" + client.getId());

        open(ViewDetailsSetuActivity_.class, new Intent());
        assertTrue(AppDriver.screen(), AppDriver.shows("[Laxmi Bharwad]"));
        AppDriver.click("Laxmi Bharwad");
        AppDriver.click("Next");

        assertTrue(AppDriver.screen(), AppDriver.shows("[Name of beneficiary:]") && AppDriver.shows("[Laxmi Bharwad]") && AppDriver.shows("[Age:]"));
    }

    @Test
    public void enrolmentTilesOpenTheEnrolmentForms() {
        open(EnrollmentActivity_.class, new Intent());
        assertEquals("ENROLLMENT", nextStarted().getStringExtra("entity"));

        open(EnrollmentActivityForSetu_.class, new Intent());
        assertEquals("S_ENROLLMENT", nextStarted().getStringExtra("entity"));
    }
}
