package com.fendator.sewa.android.app.activity;

import android.view.View;

import com.fendator.sewa.android.app.datastructure.SharedStructureData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheApplicationNameAndVersion() {
        SharedStructureData.isLogin = true;
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // Name and version as the manifest declares them.
        assertEquals(1, viewsShowing(activity, "SEWA").size());
        assertEquals(1, viewsShowing(activity, "1.0").size());
    }

    private static ArrayList<View> viewsShowing(AboutActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
