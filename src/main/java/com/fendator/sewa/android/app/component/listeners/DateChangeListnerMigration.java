package com.fendator.sewa.android.app.component.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fendator.sewa.android.app.databean.ValidationTagBean;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps the date picked on the migration screen when it passes the validations, and shows it in
 * the picker's date text (id 1). A date that fails one is dropped with that validation's message.
 * The validations are isFutureDate (a date after today fails) and isDateIn-Sub-Y-M-D /
 * isDateIn-Add-Y-M-D (the date must lie between today and Y years, M months and D days before /
 * after it).
 */
public class DateChangeListnerMigration implements DatePicker.OnDateChangedListener {

    private final Activity activity;
    private final List<ValidationTagBean> validations;
    private Date dateSet;

    public DateChangeListnerMigration(Activity activity, List<ValidationTagBean> validations) {
        this.activity = activity;
        this.validations = validations;
    }

    /**
     * The picked date (time cleared), or null while none or only an invalid one was picked.
     */
    public Date getDateSet() {
        return dateSet;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        dateSet = UtilBean.clearTimeFromDate(calendar).getTime();
        TextView dateText = (TextView) ((View) view.getParent()).findViewById(1);
        for (ValidationTagBean validation : validations) {
            if (!isValid(validation.getMethod(), dateSet)) {
                dateSet = null;
                dateText.setText(UtilBean.getMyLabel("Select date"));
                SewaUtil.generateToast(activity, validation.getMessage());
                return;
            }
        }
        dateText.setText(new SimpleDateFormat("dd/MM/yyyy").format(dateSet));
    }

    private static boolean isValid(String method, Date date) {
        String[] parts = UtilBean.split(method, "-");
        Calendar today = UtilBean.clearTimeFromDate(Calendar.getInstance());
        if (parts[0].equalsIgnoreCase("isFutureDate")) {
            return !date.after(today.getTime());
        }
        if (parts[0].equalsIgnoreCase("isDateIn")) {
            int sign = parts[1].equalsIgnoreCase("Sub") ? -1 : 1;
            Calendar limit = (Calendar) today.clone();
            limit.add(Calendar.YEAR, sign * Integer.parseInt(parts[2]));
            limit.add(Calendar.MONTH, sign * Integer.parseInt(parts[3]));
            limit.add(Calendar.DATE, sign * Integer.parseInt(parts[4]));
            Date earliest = sign < 0 ? limit.getTime() : today.getTime();
            Date latest = sign < 0 ? today.getTime() : limit.getTime();
            return !date.before(earliest) && !date.after(latest);
        }
        return true;
    }
}
