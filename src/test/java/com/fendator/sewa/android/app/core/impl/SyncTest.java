/*
 * Robolectric tests that run the sync done after login against the local HTTP server started by
 * SewaStandInServer. Setup starts that server on a free port, points the app at it through the
 * "sewa.server" system property, fetches the service and empties the login, answer, logger, sync
 * and upload tables; teardown stops the server and clears the property. Each test stores login
 * data the way the login screen does, queues filled forms as a LoggerBean in status "P" linked to
 * a StoreAnswerBean, and calls doAfterSuccessfulLogin. The checks then read the resulting statuses
 * ("S" taken, "E" refused, "P" still pending), the table counts and
 * SharedStructureData.NETWORK_MESSAGE.
 */
package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.databean.UserInfoDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.WSConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubs.SewaStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The sync against the stand-in server: login data as the login screen stores it, then
 * SewaServiceImpl.doAfterSuccessfulLogin.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private SewaServiceImpl_ sewaService;

    @Before
    public void startServer() throws Exception {
        AppDriver.reset();
        // start(0) lets the server choose a free port and returns it; the property has to be set
        // before setServerFromSystemProperty reads it.
        System.setProperty("sewa.server", "http://127.0.0.1:" + SewaStandInServer.start(0));
        WSConstants.setServerFromSystemProperty();
        sewaService = SewaServiceImpl_.getInstance_(RuntimeEnvironment.getApplication());
        // Tables are emptied so the counts checked later begin from zero.
        sewaService.loginBeanDao.deleteBuilder().delete();
        sewaService.storeAnswerBeanDao.deleteBuilder().delete();
        sewaService.loggerBeanDao.deleteBuilder().delete();
        sewaService.syncBeanDao.deleteBuilder().delete();
        sewaService.uploadFileDataBeanDao.deleteBuilder().delete();
    }

    @After
    public void stopServer() throws Exception {
        // stop() only acts when a server is running, so calling it again after the second test has
        // already stopped the server does nothing.
        SewaStandInServer.stop();
        System.clearProperty("sewa.server");
    }

    @Test
    public void firstSyncStoresTheAshasRecordsAndAnUploadedFormClosesItsTask() throws Exception {
        login("asha1", "asha@123");
        // Passed true for the first sync here and false for the later ones; the counts below
        // depend on the records the server was started with.
        sewaService.doAfterSuccessfulLogin(true);

        assertEquals("Network Available", SharedStructureData.NETWORK_MESSAGE);
        assertEquals(7, sewaService.myClientBeanDao.countOf());
        assertEquals(1, sewaService.myClientBeanDao.queryForEq("beneficiaryName", "Sita Patel").size());
        // Notification 7001 is the task that the form stored next answers.
        assertEquals(1, sewaService.notificationBeanDao.queryForEq("notificationId", 7001L).size());
        assertTrue(sewaService.questionBeanDao.queryForEq("entity", "ANCHV").size() > 0);
        assertTrue(sewaService.labelBeanDao.countOf() > 0);

        LoggerBean loggerBean = storeForm(7001L);
        File photo = File.createTempFile("photo", ".jpg");
        // The temporary file holds three bytes, so the upload has a real file behind the row
        // inserted below.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // No screen in the tree queues a photo: the row is put in its table as one would be.
        sewaService.uploadFileDataBeanDao.executeRaw("INSERT INTO uploadfiledatabean (fileName, filePath) VALUES (?, ?)",
                "asha1_4_1.jpg", photo.getPath());
        // The second sync uploads the queued form and the photo row.
        sewaService.doAfterSuccessfulLogin(false);

        // Once the server takes the form, its logger row becomes "S", the answer row and the
        // closed notification 7001 are gone, and the upload table is empty.
        assertEquals("S", sewaService.loggerBeanDao.queryForId(loggerBean.getId()).getStatus());
        assertEquals(0, sewaService.storeAnswerBeanDao.countOf());
        assertEquals(0, sewaService.notificationBeanDao.queryForEq("notificationId", 7001L).size());
        assertEquals(0, sewaService.uploadFileDataBeanDao.countOf());
    }

    @Test
    public void aRefusedFormIsMarkedEAndAnUnreachableServerKeepsFormsPendingAndTheNotifications() throws Exception {
        login("asha1", "asha@123");
        // In StandInData.recordEntry, a notification id that is not among the user's tasks is
        // answered "E", which the logger row then shows.
        LoggerBean refused = storeForm(7011L);
        sewaService.doAfterSuccessfulLogin(false);
        assertEquals("E", sewaService.loggerBeanDao.queryForId(refused.getId()).getStatus());

        LoggerBean pending = storeForm(7001L);
        // With the server stopped before the sync, the connection fails, the message changes and
        // the new form stays "P".
        SewaStandInServer.stop();
        sewaService.doAfterSuccessfulLogin(false);

        assertEquals("Network Connection Error", SharedStructureData.NETWORK_MESSAGE);
        assertEquals("P", sewaService.loggerBeanDao.queryForId(pending.getId()).getStatus());
        // Exactly one stored answer row is left after the failed sync.
        assertEquals(1, sewaService.storeAnswerBeanDao.countOf());
        long notifications = sewaService.notificationBeanDao.countOf();
        // A notification download that cannot reach the server leaves the stored notification
        // count unchanged.
        sewaService.notificationService.retrieveNotificationsForUserFromServer();
        assertEquals(notifications, sewaService.notificationBeanDao.countOf());
    }

    /**
     * What the login screen stores after the server has checked the password.
     */
    private void login(String username, String password) throws Exception {
        // The password is checked by the server's validateUser; the converted LoginBean is saved
        // to its table and also set in the static SewaTransformer.loginBean, which other code
        // reads.
        UserInfoDataBean userInfoDataBean = SewaServiceRestClientImpl_.getInstance_(RuntimeEnvironment.getApplication()).validateUser(username, password);
        LoginBean loginBean = SewaTransformer.getInstance().convertUserInfoDataBeanToLoginBeanModel(userInfoDataBean, null, password);
        sewaService.loginBeanDao.create(loginBean);
        SewaTransformer.loginBean = loginBean;
    }

    /**
     * A filled form as DynamicUtils.storeForm keeps it.
     */
    private LoggerBean storeForm(Long notificationId) throws Exception {
        LoggerBean loggerBean = new LoggerBean();
        loggerBean.setStatus("P");
        loggerBean.setTaskName("ANCHV");
        loggerBean.setDate(System.currentTimeMillis());
        // The logger row is created first so that its generated id can be put on the answer.
        sewaService.loggerBeanDao.create(loggerBean);
        StoreAnswerBean storeAnswerBean = new StoreAnswerBean();
        storeAnswerBean.setFormCode("ANCHV");
        // The answer is "code!value" pairs joined by "~"; StandInData checks this shape and
        // refuses the form with "E" when it does not match.
        storeAnswerBean.setAnswer("1!Sita Patel~2!1~3!52~");
        storeAnswerBean.setNotificationId(notificationId);
        storeAnswerBean.setLoggerBeanId(loggerBean.getId());
        sewaService.storeAnswerBeanDao.create(storeAnswerBean);
        return loggerBean;
    }
}
