/*
 * Shows the pending ERT visit notifications for the selected village as a radio list and hands the
 * chosen one to the beneficiary details screen. onCreate shows a progress dialog, builds the
 * screen template and calls setBodyDetail. In the subclass that call runs in the background: it
 * adds the header views and fills the radio group through retrieveScheduleListERT. Its finally
 * block then calls onCompleteRetrieveScheduleList on the UI thread, which dismisses the dialog and
 * sets the template as content. Each radio button id equals its notification's index in
 * notificationMobDataBeans, and onClick relies on this to look up the selection.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.comparator.ScheduleVisitComparator;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class ScheduledVisitERTActivity extends MenuActivity implements View.OnClickListener {

    private LinearLayout bodyLayoutContainer;
    private LinearLayout global_panel;

    private RadioGroup radioGroup;
    private Button nextButton;
    /**
     * Filtered and sorted notifications, indexed the same way as the radio button ids. The field
     * stays null until retrieveScheduleListERT runs.
     */
    private List<NotificationMobDataBean> notificationMobDataBeans = null;
    private Intent myIntent;
    /**
     * Set by the subclass's init_ before onCreate, so initView can already use it through
     * setBodyDetail.
     */
    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a login, the screen opens LoginActivity_ with NEW_TASK and CLEAR_TOP and
        // finishes itself. The title below is still set in that case.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        setTitleText("Schedule Visits");
    }

    private void initView() {

        // The dialog shown here is dismissed only in onCompleteRetrieveScheduleList.
        processDialog = new MyProcessDialog(ScheduledVisitERTActivity.this, "Processing....");
        processDialog.show();

        try {
            global_panel = DynamicUtils.generateDynamicScreenTemplate(this, this);
            // A null template leaves bodyLayoutContainer and nextButton null, and later uses of
            // them throw.
            if (global_panel != null) {
                bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
            }
            setBodyDetail();
        } catch (Exception ex) {
            // On failure the dialog is still dismissed and global_panel (possibly null) is set as
            // content.
            onCompleteRetrieveScheduleList();
        }
    }

    @UiThread
    void onCompleteRetrieveScheduleList() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
        setContentView(global_panel);

    }

    @Background
    public void setBodyDetail() {
        try {
            VersionBean versionBeanFilter = new VersionBean();
            versionBeanFilter.setKey("lastRefreshDate");
            // Looks up the stored "lastRefreshDate" entry. A null result means no refresh is
            // recorded, and the fallback passes 0 to getLastUpdatedTime.
            versionBeanFilter = sewaService.getSheetStatusByFiletr(versionBeanFilter);

            TextView lastUpdatedTextView;
            if (versionBeanFilter != null) {
                // The stored value must parse as a long. Otherwise NumberFormatException skips the
                // remaining views, but the finally block still runs.
                lastUpdatedTextView = com.fendator.sewa.android.app.component.MyComponentGenerator.generateAnswerView(this, UtilBean.getLastUpdatedTime(Long.parseLong(versionBeanFilter.getValue())));
            } else {
                lastUpdatedTextView = com.fendator.sewa.android.app.component.MyComponentGenerator.generateAnswerView(this, UtilBean.getLastUpdatedTime(0));
            }
            lastUpdatedTextView.setPadding(0, 0, 0, 0);
            // The text size is one pixel below the default, given in raw pixels.
            lastUpdatedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);

            bodyLayoutContainer.addView(lastUpdatedTextView);

            bodyLayoutContainer.addView(com.fendator.sewa.android.app.component.MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Village:") + " " + UtilBean.getMyLabel(SharedStructureData.selectedVillage)));
            bodyLayoutContainer.addView(com.fendator.sewa.android.app.component.MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Task")));

            // A fresh group is built and filled completely before it is added to the container.
            radioGroup = new RadioGroup(this);

            retrieveScheduleListERT();
            bodyLayoutContainer.addView(radioGroup);
        } finally {
            onCompleteRetrieveScheduleList();
        }
    }

    private void retrieveScheduleListERT() {
        System.out.println("Retrive All Schedule List ERT Called");
        notificationMobDataBeans = fileterListbyVillagetCode(sewaService.getAllNotifications());
        if (notificationMobDataBeans != null && !notificationMobDataBeans.isEmpty()) {
            // Sorted by notification type, then beneficiary type, then date, then name. A header
            // is emitted whenever the task differs from the previous row's task, so one task split
            // into separate runs gets one header per run.
            Collections.sort(notificationMobDataBeans,
                    ScheduleVisitComparator.getComparator(ScheduleVisitComparator.NOTIFICATION_TYPE,
                            ScheduleVisitComparator.BENEFICIARY_TYPE,
                            ScheduleVisitComparator.NOTIFICATION_DATE,
                            ScheduleVisitComparator.BENEFICIARY_NAME));
        }
        if (notificationMobDataBeans != null && notificationMobDataBeans.size() > 0) {
            // Starting from "" makes sure the first recognised task always gets a header.
            String lastTaskType = "";
            // The radio button id is the notification's position in the list
            int notificationIndex = 0;

            for (NotificationMobDataBean notification : notificationMobDataBeans) {
                // After an unrecognised task, lastTaskType is null, and equalsIgnoreCase(null) is
                // false. So for tasks HRERT, XYZ, HRERT, the second HRERT gets a new header.
                if (!notification.getTask().equalsIgnoreCase(lastTaskType)) {
                    System.out.println("tasktype:" + notification.getTask());
                    TextView taskTypeTextView;
                    if (notification.getTask().equals("HRERT")) {
                        taskTypeTextView = com.fendator.sewa.android.app.component.MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("High risk cases") + ":");
                    } else if (notification.getTask().equals("MRERT")) {
                        taskTypeTextView = com.fendator.sewa.android.app.component.MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Moderate risk cases") + ":");
                    } else if (notification.getTask().equals("PDERT")) {
                        taskTypeTextView = com.fendator.sewa.android.app.component.MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Post-discharge") + ":");
                    } else if (notification.getTask().equals("FUERT")) {
                        taskTypeTextView = com.fendator.sewa.android.app.component.MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Follow-up") + ":");
                    } else {
                        // An unrecognised task gets no header and no button. The index still advances
                        // so that later button ids keep matching list positions.
                        lastTaskType = null;
                        notificationIndex++;
                        continue;
                    }

                    taskTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    SewaUtil.setColorForNotificationHeader(taskTypeTextView);
                    radioGroup.addView(taskTypeTextView);
                    radioGroup.setHorizontalFadingEdgeEnabled(true);

                    lastTaskType = notification.getTask();
                }

                RadioButton radioButton;

                // The label is the beneficiary name plus the overdue date. The key is "C" plus the
                // id when getIsChild() is TRUE, else "M". A null flag counts as "M", so
                // beneficiary 42 with no flag uses "M42". The id is notificationIndex.
                radioButton = com.fendator.sewa.android.app.component.MyComponentGenerator.getRadioButton(this, HomeScreenAcivityERT1.beneficiaryListHashtable.get((((Boolean.TRUE.equals(notification.getIsChild())) ? "C" : "M") + notification.getBeneficiaryId())) + "\n" + UtilBean.convertDateToString(notification.getOverDueDate(), false, false, true), notificationIndex);

                SewaUtil.setColorForNotification(radioButton, notification);
                radioGroup.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(com.fendator.sewa.android.app.component.MyComponentGenerator.getSeperator(this, android.graphics.Color.WHITE));
                notificationIndex++;
            }
        } else {
            // With no notifications, a message is shown and the next button is relabelled "Okay".
            // onClick then returns to the home screen.
            radioGroup.addView(com.fendator.sewa.android.app.component.MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("There are no pending tasks for you as of now.")));
            nextButton.setText(UtilBean.getMyLabel("Okay"));


        }


    }

    @Override
    public void onClick(View view) {
        // The view is disabled while the click is handled. The background thread below may still
        // be running when it is re-enabled at the end.
        view.setEnabled(false);

        // Any click on a view other than the next button closes the screen.
        if (view.getId() != DynamicUtils.ID_NEXT_BUTTON) {
            finish();
        } else {

            if (notificationMobDataBeans == null || notificationMobDataBeans.isEmpty()) {

                navigateToHomeScreen(false);

                finish();
            } else {
                // An unchecked group returns -1. Any other id is a list index, because button ids
                // were set to positions, skipped rows included.
                if (radioGroup.getCheckedRadioButtonId() >= 0) {
                    // The chosen notification is left in SharedStructureData before the details
                    // screen is started.
                    SharedStructureData.notificationMobDataBean = notificationMobDataBeans.get(radioGroup.getCheckedRadioButtonId());
                    processDialog = new MyProcessDialog(ScheduledVisitERTActivity.this, "Please wait.... ");
                    processDialog.show();

                    myIntent = new Intent(ScheduledVisitERTActivity.this, DisplayBeneficiaryDetailsERTActivity_.class);
                    // The launch, dismiss and finish run on a new plain thread. onClick returns
                    // before they complete.
                    Thread thread = new Thread() {
                        @Override
                        public
                        void run() {
                            startActivity(myIntent);
                            processDialog.dismiss();
                            finish();
                        }
                    };
                    thread.start();
                } else {
                    SewaUtil.generateToast(this, "Select task");
                }

            }
        }
        view.setEnabled(true);
    }

    /**
     * Keeps each task whose notificationOf value plus beneficiary id is a key in
     * beneficiaryListHashtable, then converts the kept tasks to data beans. An empty input gives
     * an empty list to the transformer.
     */
    private List<NotificationMobDataBean> fileterListbyVillagetCode(List<NotificationBean> tasks) {
        List<NotificationBean> filterdTasks = new ArrayList<NotificationBean>();
        String tempKey;
        for (NotificationBean task : tasks) {
            tempKey = task.getNotificationOf() + task.getBeneficiaryId().toString();
            if (HomeScreenAcivityERT1.beneficiaryListHashtable.containsKey(tempKey)) {
                filterdTasks.add(task);
            }
        }
        return SewaTransformer.getInstance().convertNotificationModelToNotificationDataBean(filterdTasks, null);
    }
}
