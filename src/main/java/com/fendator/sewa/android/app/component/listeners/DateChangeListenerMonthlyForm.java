package com.fendator.sewa.android.app.component.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fendator.sewa.android.app.staticform.MonthlyForm;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Records a date picked on the monthly form where the form's answer builder and validations read
 * it, and shows it in the picker's date text (id 1). Which answer it is follows the form's state:
 * the addDatesFor... flag of the page in view (keyed by the picker's id, or a single date), else
 * the meeting page in view (dateQuestionsNonMCH from 0), else the PPIUCD page (keyed by the
 * picker's id).
 */
public class DateChangeListenerMonthlyForm implements DatePicker.OnDateChangedListener {

    /**
     * The activity is not needed: the picker and its date text carry all it works on.
     */
    public DateChangeListenerMonthlyForm(Activity activity) {
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Long date = UtilBean.clearTimeFromDate(calendar).getTimeInMillis();
        int key = view.getId();
        if (MonthlyForm.addDatesForPermanentContraception) {
            MonthlyForm.permanentContraceptionDate.put(key, date);
        } else if (MonthlyForm.addDatesForCataractOperation) {
            MonthlyForm.cataractOperationDate.put(key, date);
        } else if (MonthlyForm.addDatesForHighRiskAncCases) {
            MonthlyForm.selectedDateForHighRiskAnc.put(key, date);
        } else if (MonthlyForm.addDatesForFollowUpsForHighRiskAncCases) {
            MonthlyForm.selectedDateForFollowUpsForHighRiskAnc.put(key, date);
        } else if (MonthlyForm.addDatesForSeverelyMalnutritionedChild) {
            MonthlyForm.selectedDateForSeverlyMalnutritioned1.put(key, date);
        } else if (MonthlyForm.addDatesForSelectingPeerEducator) {
            MonthlyForm.selectedDateForSelectingPeerEducator.put(key, date);
        } else if (MonthlyForm.addDatesForKishorKishoriDivas) {
            MonthlyForm.selectedDateForKishorKishoriDivas.put(key, date);
        } else if (MonthlyForm.addDatesForMobilizationOfChildren) {
            MonthlyForm.selectedDateForMobilizationOfChildren.put(key, date);
        } else if (MonthlyForm.addDatesForDewarmingOfChildren) {
            MonthlyForm.selectedDateForDewarmingOfChildren = date;
        } else if (MonthlyForm.addDatesForMobilizationOfChildrenForImmunization) {
            MonthlyForm.selectedDateForMobilizationOfChildrenForImmunization = date;
        } else if (MonthlyForm.addDatesForMaintainingRegisterForBirthAndDeath) {
            MonthlyForm.selectedDateForMaintainingRegisterForBirthAndDeath = date;
        } else if (MonthlyForm.dateQuestionsNonMCH >= 0) {
            MonthlyForm.selectedDateForAllMeeting.put(MonthlyForm.dateQuestionsNonMCH, date);
        } else {
            MonthlyForm.selectedDateForPPIUCD.put(key, date);
        }
        TextView dateText = (TextView) ((View) view.getParent()).findViewById(1);
        dateText.setText(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()));
    }
}
