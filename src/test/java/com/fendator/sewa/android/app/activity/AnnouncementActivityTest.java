package com.fendator.sewa.android.app.activity;

import com.fendator.sewa.android.app.AppDriver;
import android.view.View;

import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl_;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.AnnouncementBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {

    @Before
    public void resetApp() {
        AppDriver.reset();
    }

    @Test
    public void openingAnUnseenAnnouncementShowsItsTextAndClearsTheNewFlag() throws Exception {
        SharedStructureData.isLogin = true;
        AnnouncementBean announcementBean = new AnnouncementBean();
        announcementBean.setSubject("Polio day");
        announcementBean.setDescription("Polio drops for every child on Sunday");
        announcementBean.setPublishedOn(System.currentTimeMillis());
        announcementBean.setSeen(false);
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBConnection.class).getDao(AnnouncementBean.class).create(announcementBean);
        OpenHelperManager.releaseHelper();
        SewaServiceImpl sewaService = SewaServiceImpl_.getInstance_(RuntimeEnvironment.getApplication());
        assertTrue(sewaService.isAnyNewAnnouncement());

        AnnouncementActivity_ activity = Robolectric.buildActivity(AnnouncementActivity_.class).setup().get();
        viewShowing(activity, "Polio day").performClick();

        viewShowing(activity, "Polio drops for every child on Sunday");
        assertFalse(sewaService.isAnyNewAnnouncement());
    }

    private static View viewShowing(AnnouncementActivity_ activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }
}
