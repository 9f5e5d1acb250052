/*
 * Robolectric tests of queries that SewaServiceImpl_ runs on the local database. Before each test,
 * setup empties the notification, client and ERT client tables through the service's own DAOs and
 * works out today's local midnight. Each test then inserts rows through the small builder helpers,
 * calls the service's query, update and delete methods, and compares the sorted notification ids
 * or the client names that come back. Due dates are placed whole days before, on or after
 * midnight, so each row falls clearly inside or outside the day boundary being asked about.
 */
package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.activity.HomeScreenAcivityERT1;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.model.NotificationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SewaServiceImplTest {

    /**
     * One day in milliseconds, 86,400,000; the due dates below are midnight plus or minus whole
     * multiples of it.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private SewaServiceImpl_ sewaService;
    /**
     * Local midnight of the current day, recomputed before each test.
     */
    private long today;

    @Before
    public void openService() throws Exception {
        // Reset before the service instance is fetched, so the test works with the instance taken
        // after that reset.
        AppDriver.reset();
        sewaService = SewaServiceImpl_.getInstance_(RuntimeEnvironment.getApplication());
        // Emptying the tables means each test sees only the rows it creates; the ERT table is
        // reached through the DAO field held inside myClientERTDao.
        sewaService.notificationBeanDao.deleteBuilder().delete();
        sewaService.myClientBeanDao.deleteBuilder().delete();
        sewaService.myClientERTDao.myClientERTBeanDao.deleteBuilder().delete();
        Calendar calendar = Calendar.getInstance();
        // Zeroing hour, minute, second and millisecond turns the current time into today's
        // midnight in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        today = calendar.getTimeInMillis();
    }

    @Test
    public void listsTheTasksDueByTheDayOfTheTypesAndAshaAsked() throws Exception {
        // Rows: 1 is an ANC task due yesterday for asha 11, 2 and 3 are FCID tasks due today for
        // ashas 11 and 12, and 4 is an FCCF task due tomorrow for asha 11.
        notification(1L, "ANC", today - DAY, 11L);
        notification(2L, "FCID", today, 11L);
        notification(3L, "FCID", today, 12L);
        notification(4L, "FCCF", today + DAY, 11L);
        // The last millisecond of today, 23:59:59.999, so id 4 at tomorrow's midnight falls
        // outside it.
        long endOfToday = today + DAY - 1;

        // With true the overdue id 1 is returned along with today's 2 and 3; with false only
        // today's 2 and 3 come back, and in both cases tomorrow's id 4 is left out.
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(sewaService.getAllNotificationByExpectedDueDate(endOfToday, true)));
        assertEquals(Arrays.asList(2L, 3L), ids(sewaService.getAllNotificationByExpectedDueDate(endOfToday, false)));
        // Asha 11 with types FCID and FCCF leaves only id 2, because id 1 is ANC and id 4 is not
        // yet due; a null asha id drops that filter and gives 2 and 3.
        assertEquals(Arrays.asList(2L), ids(sewaService.getAllNotificationByOnDateAndAshaIdNType(endOfToday, true, 11L, Arrays.asList("FCID", "FCCF"))));
        assertEquals(Arrays.asList(2L, 3L), ids(sewaService.getAllNotificationByOnDateAndAshaIdNType(endOfToday, true, null, Arrays.asList("FCID", "FCCF"))));

        // Deleting by notification id 2 makes its lookup return null, while id 3 stays and keeps
        // its code.
        sewaService.deleteNotificationByNotificationId(2L);
        assertNull(sewaService.getNotificationsById(2L));
        assertEquals("FCID", sewaService.getNotificationsById(3L).getNotificationCode());
    }

    @Test
    public void theErtTableHoldsTheActiveBeneficiariesOfTheVillage() throws Exception {
        // Two active beneficiaries in village 5 and one in village 6.
        ertClient(21L, "M", "Kamla", 5);
        ertClient(22L, "C", "Baby of Kamla", 5);
        ertClient(23L, "M", "Rekha", 6);

        // The result lands in a static table on HomeScreenAcivityERT1, which is shared with any
        // other code that reads it.
        sewaService.generateBeneficiaryListHashtableForERT(5);

        assertEquals(2, HomeScreenAcivityERT1.beneficiaryListHashtable.size());
        // Keys are clientIs followed by the actual id, so "M" and 21 give "M21"; the values are
        // the names, and Rekha from village 6 is absent.
        assertEquals("Kamla", HomeScreenAcivityERT1.beneficiaryListHashtable.get("M21"));
        assertEquals("Baby of Kamla", HomeScreenAcivityERT1.beneficiaryListHashtable.get("C22"));
    }

    @Test
    public void mamtaDayListsThePregnantWomenWhoseFormIsNotFilledUp() throws Exception {
        // isPregnant is stored as the text "true" or "false"; Anita, with "false", must not be
        // listed.
        client(31L, "sita", "true");
        client(32L, "Gita", "true");
        client(33L, "Anita", "false");

        // The expected list puts Gita ahead of sita, the reverse of the order they were created
        // in, so this check relies on the order the service returns.
        assertEquals(Arrays.asList("Gita", "sita"), names(sewaService.getWomanMyClientByClientIsForMamtaday("M")));

        // A filter bean with only actualId set fetches the stored row, which then gets the flag
        // and is written back.
        MyClientBean gita = new MyClientBean();
        gita.setActualId(32L);
        gita = sewaService.getMyClientByFilter(gita);
        gita.setIsMamtaDayFormFilledUp(true);
        sewaService.myClientBeanDao.update(gita);
        // With her form marked filled up, Gita drops out of the list.
        assertEquals(Arrays.asList("sita"), names(sewaService.getWomanMyClientByClientIsForMamtaday("M")));
    }

    /**
     * Every row is created with notificationOf "M"; only the id, code, due date and asha vary.
     */
    private void notification(long notificationId, String code, long due, long ashaId) throws Exception {
        NotificationBean notification = new NotificationBean();
        notification.setNotificationId(notificationId);
        notification.setNotificationCode(code);
        notification.setDateOfNotification(new Date(due));
        notification.setAshaId(ashaId);
        notification.setNotificationOf("M");
        sewaService.notificationBeanDao.create(notification);
    }

    /**
     * Each ERT row is created active; the village id decides whether
     * generateBeneficiaryListHashtableForERT picks it up.
     */
    private void ertClient(long actualId, String clientIs, String name, int villageId) throws Exception {
        MyClientERTBean client = new MyClientERTBean();
        client.setActualId(actualId);
        client.setClientIs(clientIs);
        client.setBeneficiaryName(name);
        client.setCurrentVillageId(villageId);
        client.setIsActive(Boolean.TRUE);
        sewaService.myClientERTDao.myClientERTBeanDao.create(client);
    }

    /**
     * Each client is an active, living "M" beneficiary, so only the name and the pregnancy text
     * differ between rows.
     */
    private void client(long actualId, String name, String isPregnant) throws Exception {
        MyClientBean client = new MyClientBean();
        client.setActualId(actualId);
        client.setClientIs("M");
        client.setBeneficiaryName(name);
        client.setIsPregnant(isPregnant);
        client.setIsActive(Boolean.TRUE);
        client.setIsAliveFlag(Boolean.TRUE);
        sewaService.myClientBeanDao.create(client);
    }

    /**
     * A null result gives an empty list, and the ids are sorted so the checks do not depend on
     * query order; the data bean's id is compared with the notificationId the helper stored.
     */
    private static List<Long> ids(List<NotificationMobDataBean> notifications) {
        List<Long> ids = new ArrayList<>();
        if (notifications != null) {
            for (NotificationMobDataBean notification : notifications) {
                ids.add(notification.getId());
            }
        }
        Collections.sort(ids);
        return ids;
    }

    /**
     * Keeps the service's order, unlike ids, and expects a non-null list.
     */
    private static List<String> names(List<MyClientBean> clients) {
        List<String> names = new ArrayList<>();
        for (MyClientBean client : clients) {
            names.add(client.getBeneficiaryName());
        }
        return names;
    }
}
