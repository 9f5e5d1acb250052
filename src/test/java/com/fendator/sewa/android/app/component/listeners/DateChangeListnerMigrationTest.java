/*
 * Tests the migration date-of-birth listener through the custom date picker it is wired into. The
 * listener is given two validations, one against future dates and one against dates more than 110
 * years back. The test then moves the picker and reads back the date the listener keeps, the
 * picker's text and the latest toast.
 */
package com.fendator.sewa.android.app.component.listeners;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.databean.ValidationTagBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DateChangeListnerMigrationTest {

    @Test
    public void keepsOnlyAPastDateOfBirthWithinTheLast110Years() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The validations MigrationActivity gives the date of birth of a member migrating in.
        DateChangeListnerMigration listener = new DateChangeListnerMigration(activity, Arrays.asList(
                new ValidationTagBean("isFutureDate", "Date of birth is not correct"),
                new ValidationTagBean("isDateIn-Sub-110-0-0", "Date of birth is not correct")));
        // The picker is built with id 5004, and the date text inside the component carries id 1.
        LinearLayout picker = MyComponentGenerator.getCustomeDatePickerForStatic(activity, listener, 5004);
        DatePicker datePicker = (DatePicker) picker.findViewById(5004);
        TextView dateText = (TextView) picker.findViewById(1);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        // A valid past date is kept and shown as dd/MM/yyyy.
        datePicker.updateDate(1990, Calendar.MAY, 21);
        assertEquals("21/05/1990", dateText.getText().toString());
        assertEquals("21/05/1990", new SimpleDateFormat("dd/MM/yyyy").format(listener.getDateSet()));

        // Next year's first January fails the future check, so no date is kept and the
        // validation's message is shown as a toast.
        datePicker.updateDate(thisYear + 1, Calendar.JANUARY, 1);
        assertNull(listener.getDateSet());
        assertEquals("Date of birth is not correct", ShadowToast.getTextOfLatestToast());

        // A date 111 years back is outside the 110-year window, so the kept date is cleared and
        // the text goes back to "Select date".
        datePicker.updateDate(thisYear - 111, Calendar.JANUARY, 1);
        assertNull(listener.getDateSet());
        assertEquals("Select date", dateText.getText().toString());
    }
}
