/*
 * Tests the work log screen on its own. Log rows are written straight into the database through
 * the ORMLite helper before the activity is built. Each shown row is then matched to its status
 * icon: an error status gives the error icon, a sent one the success icon. The entry's time must
 * show on the 24-hour clock. The shared app state is reset before each test.
 */
package com.fendator.sewa.android.app.activity;

import com.fendator.sewa.android.app.AppDriver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorklogActivityTest {

    @Before
    public void resetApp() {
        // Clears the stored rows and shared state of earlier tests, so only the rows written here
        // are shown.
        AppDriver.reset();
    }

    @Test
    public void showsEachStoredFormWithItsStatusIcon() throws Exception {
        // Set so the work log screen opens as it would for a logged-in user.
        SharedStructureData.isLogin = true;
        Dao<LoggerBean, Integer> loggerBeanDao = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class).getDao(LoggerBean.class);
        // Status "E" is expected to show the error icon and "S" the success icon.
        loggerBeanDao.create(loggerBean("Rekha Patel", "ANC visit", "E"));
        LoggerBean afternoon = loggerBean("Meena Shah", "PNC visit", "S");
        Calendar time = Calendar.getInstance();
        // Today's date at 15:05:00, an afternoon time that looks different on a 12-hour clock.
        time.set(Calendar.HOUR_OF_DAY, 15);
        time.set(Calendar.MINUTE, 5);
        time.set(Calendar.SECOND, 0);
        afternoon.setDate(time.getTimeInMillis());
        loggerBeanDao.create(afternoon);
        // Releases the helper taken above, so the count of helper users is back where it was
        // before the activity opens the database.
        OpenHelperManager.releaseHelper();

        WorklogActivity_ activity = Robolectric.buildActivity(WorklogActivity_.class).setup().get();

        assertEquals(R.drawable.ic_error, iconOfRowShowing(activity, "Rekha Patel"));
        assertEquals(R.drawable.ic_success, iconOfRowShowing(activity, "Meena Shah"));
        // An afternoon entry shows its time on the 24-hour clock.
        assertEquals(R.drawable.ic_success, iconOfRowShowing(activity, new SimpleDateFormat("dd/MM/yyyy").format(time.getTime()) + " 15:05:00"));
    }

    private static LoggerBean loggerBean(String beneficiaryName, String taskName, String status) {
        LoggerBean loggerBean = new LoggerBean();
        loggerBean.setBeneficiaryName(beneficiaryName);
        loggerBean.setTaskName(taskName);
        loggerBean.setStatus(status);
        // Stamps each row with the current time; callers that need a fixed time overwrite it.
        loggerBean.setDate(System.currentTimeMillis());
        return loggerBean;
    }

    /** The row is the text column's parent; its first child is the status icon. */
    private static int iconOfRowShowing(WorklogActivity_ activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may show the text, so two rows sharing a name would fail here rather
        // than give the wrong icon.
        assertEquals(1, found.size());
        ViewGroup row = (ViewGroup) found.get(0).getParent().getParent();
        return shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }
}
