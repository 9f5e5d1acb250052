/*
 * Reads the locations assigned to the user, and the MI and MO migration notifications for them, on
 * a background thread. It then lists five fixed choices and one radio button per notification in a
 * single RadioGroup. Fixed choices carry ids from 100001 upward, while each notification carries
 * its position in notificationMobDataBeans, so onClick maps a checked id back to either a screen
 * or a notification. Schedule and the three Asha-service choices start other screens and leave
 * this one open. The two migration choices first rewrite the default shared preferences, then
 * start the migration screen and finish this one.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.NotificationServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * FHW "Your Schedule": the FHW schedule, the incomplete and the compiled services of the Ashas, the
 * report of their monthly reviews, reporting a member who migrated in, and the migration
 * notifications (MI: a member migrated into the FHW's villages, MO: a member left them) that wait
 * for the FHW's confirmation.
 */
@EActivity
public class NotificationActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Radio ids of the two fixed choices. Notifications take their index in the list.
     */
    private static final int SCHEDULE_ID = 100001;
    private static final int MIGRATION_IN_ID = 100002;
    /**
     * The incomplete, compiled and review ids all open AshaListActivityFHW_, which is told which
     * one was chosen by two boolean extras.
     */
    private static final int INCOMPLETE_SERVICES_ID = 100003;
    private static final int COMPILED_SERVICES_ID = 100004;
    private static final int ASHA_REVIEW_REPORT_ID = 100005;

    /**
     * Both services are set by NotificationActivity_ before this class's onCreate runs.
     */
    @Bean
    SewaFhsServiceImpl fhsService;
    @Bean
    NotificationServiceImpl notificationService;

    private LinearLayout globalPanel;
    private LinearLayout bodyLayoutContainer;
    private RadioGroup radioGroup;
    /**
     * Filled by setBodyDetail; its ids select the notifications, and its first entry is the
     * fallback village in onClick.
     */
    private List<LocationBean> locationBeans = new ArrayList<>();
    /**
     * The radio id of each notification is its index in this list, so onClick's get(checkedId)
     * relies on the list being unchanged since showNotifications drew it.
     */
    private List<NotificationMobDataBean> notificationMobDataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processDialog = new MyProcessDialog(this, UtilBean.getMyLabel("Processing...."));
        // Dismissed by showNotifications once the list is drawn.
        processDialog.show();
        globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        ((Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON)).setText(UtilBean.getMyLabel("Back"));
        // Runs on a background thread through the generated subclass, so onCreate returns before
        // the database is read.
        setBodyDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        setTitleText("Your Schedule");
    }

    /**
     * Reads the migration notifications of the FHW's villages (and their areas) from the local
     * notifications, which the sync downloads.
     */
    @Background
    public void setBodyDetail() {
        try {
            locationBeans = fhsService.getDistinctLocationsAssignedToUser();
            // Notifications are matched by each location's actual id.
            List<Integer> locationIds = new ArrayList<>();
            for (LocationBean locationBean : locationBeans) {
                locationIds.add(locationBean.getActualID());
            }
            // A fresh list before both queries makes the indexes start at 0 and match the radio
            // ids that showNotifications assigns.
            notificationMobDataBeans = new ArrayList<>();
            // MI entries go in before MO; for example, two MI and one MO give radio ids 0 and 1 to
            // the migrations in and 2 to the migration out.
            notificationMobDataBeans.addAll(notificationService.retrieveNotificationsForUser(locationIds, "MI"));
            notificationMobDataBeans.addAll(notificationService.retrieveNotificationsForUser(locationIds, "MO"));
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            showNotifications();
        }
    }

    @UiThread
    public void showNotifications() {
        // The whole body is rebuilt on each call with a new RadioGroup, so no earlier selection
        // remains.
        bodyLayoutContainer.removeAllViews();
        bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select")));
        radioGroup = new RadioGroup(this);
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Schedule visits"), SCHEDULE_ID));
        // Separators and text views sit inside the group too; they are not radio buttons, so they
        // never become the checked id.
        radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Incomplete Services"), INCOMPLETE_SERVICES_ID));
        radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Compiled Services"), COMPILED_SERVICES_ID));
        radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Asha Monthly Review Report"), ASHA_REVIEW_REPORT_ID));
        radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Report member migrated in"), MIGRATION_IN_ID));
        radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
        radioGroup.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Migration notifications:")));
        if (notificationMobDataBeans.isEmpty()) {
            radioGroup.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMyLabel("There are no notifications.")));
        }
        int index = 0;
        for (NotificationMobDataBean notificationMobDataBean : notificationMobDataBeans) {
            // Only the task MI is labelled Migrated in; any other task reads as Migrated out.
            String label = notificationMobDataBean.getTask().equals("MI") ? "Migrated in" : "Migrated out";
            // Post-increment gives the first notification id 0; indexes stay clear of the fixed
            // ids while there are fewer than 100001 notifications.
            RadioButton radioButton = MyComponentGenerator.getRadioButton(this,
                    UtilBean.getMyLabel(label) + " - " + notificationMobDataBean.getBeneficiaryName(), index++);
            radioGroup.addView(radioButton);
            radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
        }
        bodyLayoutContainer.addView(radioGroup);
        // The content is set only after the notifications are read, so the screen first appears
        // complete.
        setContentView(globalPanel);
        processDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            int checkedId = radioGroup.getCheckedRadioButtonId();
            // The migration screens read what they work on from the default preferences.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            if (checkedId == -1) {
                SewaUtil.generateToast(this, UtilBean.getMyLabel("Please select an option"));
            } else if (checkedId == SCHEDULE_ID) {
                Intent intent = new Intent(this, ScheduleVisitActivity_.class);
                intent.putExtra("FHW", Boolean.TRUE);
                // This screen is not finished, so Back from the schedule returns here.
                startActivity(intent);
            } else if (checkedId == INCOMPLETE_SERVICES_ID || checkedId == COMPILED_SERVICES_ID || checkedId == ASHA_REVIEW_REPORT_ID) {
                // Without a schedule task the Asha list opens its incomplete services, with
                // compiledData its compiled services, with ashaReviewReport all monthly reviews to
                // look through; the FHW flow filters them by the Asha chosen.
                SharedStructureData.relatedPropertyHashTable.remove("scheduleTask");
                // A static flag read by the Asha list flow, set before that screen starts.
                SharedStructureData.navigateFromFHW = true;
                Intent intent = new Intent(this, AshaListActivityFHW_.class);
                // When both extras are false, the list opens the incomplete services.
                intent.putExtra("compiledData", checkedId == COMPILED_SERVICES_ID);
                intent.putExtra("ashaReviewReport", checkedId == ASHA_REVIEW_REPORT_ID);
                startActivity(intent);
            } else if (checkedId == MIGRATION_IN_ID) {
                // No notification, member or location: MigrationActivity reports a migration in.
                sharedPref.edit().clear().commit();
                startActivity(new Intent(this, MigrationActivity_.class));
                // Finished, so Back from the migration screen does not return to this list.
                finish();
            } else {
                // Every fixed id is handled above, so checkedId here is a notification index.
                NotificationMobDataBean notificationMobDataBean = notificationMobDataBeans.get(checkedId);
                // Families are searched in the notification's village, or in the FHW's first one.
                Integer locationId = notificationMobDataBean.getLocationId() != null
                        ? notificationMobDataBean.getLocationId().intValue() : locationBeans.get(0).getActualID();
                // clear drops keys left by an earlier migration flow, and commit writes
                // synchronously, so the Gson JSON of the notification and the location id are
                // stored before MigrationConfirmationActivity_ starts.
                sharedPref.edit().clear()
                        .putString("notificationBean", new Gson().toJson(notificationMobDataBean))
                        .putInt("locationId", locationId)
                        .commit();
                startActivity(new Intent(this, MigrationConfirmationActivity_.class));
                finish();
            }
        } else {
            // Back always leaves for the home screen, whatever is checked.
            navigateToHomeScreen(false);
        }
    }
}
