package com.fendator.sewa.android.app.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MyAlertDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void yesNoButtonsCarryTheIdsTheCallersSwitchOn() {
        final List<Integer> clicked = new ArrayList<>();
        MyAlertDialog dialog = new MyAlertDialog(activity, "Confirmation", "Are you sure?", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicked.add(view.getId());
            }
        }, -151);
        dialog.show();

        assertEquals(-1, button(dialog, "Yes").getId());
        button(dialog, "No").performClick();
        assertEquals(-2, (int) clicked.get(0));
    }

    @Test
    public void noticeHasOneOkButtonThatClosesItWithoutAListener() {
        MyAlertDialog dialog = new MyAlertDialog(activity, "Network", "Network Connection Error", null, -105);
        dialog.show();

        Button ok = button(dialog, "Ok");
        assertEquals(-1, ok.getId());
        assertEquals(1, ((ViewGroup) ok.getParent()).getChildCount());
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    /** findViewById cannot find -1 (View.NO_ID), so the buttons are found by their text. */
    private static Button button(MyAlertDialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }
}
