/*
 * Shows the worker's pending scheduled tasks as a list of radio buttons. On Next, it turns the
 * chosen notification into shared properties and opens the matching form or screen. initView
 * builds the screen template and starts setBodyDetail in the background, which loads the
 * notifications due by the end of today, sorts them, moves the MD and MDC task codes into a second
 * list and fills a RadioGroup under group headers; onCompleteRetrieveScheduleList then dismisses
 * the progress dialog and shows the panel. Each ordinary radio button's ID is the position of its
 * notification in the list, so onClick can fetch the bean by the checked ID and hand it to
 * setSharedPropertyFromSchedule, which clears and fills
 * SharedStructureData.relatedPropertyHashTable and returns a form name for DynamicFormActivity_,
 * or null. Selection state crosses screens through the "scheduleTask" key of that table, which
 * preselects the last chosen entry the next time the list is built.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao;
import com.fendator.sewa.android.app.model.ClientMigrationBean;
import com.fendator.sewa.android.app.model.IncentivePaymentAshaBean;
import com.fendator.sewa.android.app.model.LastANCBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.morbidities.constants.MorbiditiesConstant;
import com.fendator.sewa.android.app.staticform.MamtaDayForm;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class ScheduleVisitActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Root view of the DynamicUtils screen template; it holds the body container and the Next and
     * Back buttons. It becomes the content view only in onCompleteRetrieveScheduleList, after
     * every row is added. If template generation returns null, the body container and buttons
     * below are never looked up.
     */
    private LinearLayout global_panel;
    /**
     * Intent for the screen opened on Next. It is kept in a field because the anonymous Thread in
     * onClick reads it after the branch that creates it and adds the entity extra before starting
     * it.
     */
    private Intent myIntent;
    private LinearLayout bodyLayoutContainer;
    private Button backButton;
    private Button nextButton;
    /**
     * Holds group headers, separators and radio buttons side by side. Only the radio buttons carry
     * IDs that onClick reads, either list positions or the fixed monthly-alert and work-plan IDs.
     * A new group is created in setBodyDetail on the background thread before any rows are added.
     */
    private RadioGroup radioGroup;
    /**
     * Notifications due by the end of today, sorted, with the MD and MDC entries taken out. A
     * row's radio ID equals its bean's index in this list, so the list must keep the order it had
     * when the rows were built. It is null until retrieveScheduleList runs, and null or empty when
     * nothing is pending.
     */
    private List<NotificationMobDataBean> notificationMobDataBeans = null;
    /**
     * MD and MDC entries split out of the main list, in the same sorted order. They are shown only
     * after the user picks the work-plan entry; from then on, radio IDs are indexes into this
     * list. It stays null when the query returns no notifications at all.
     */
    private List<NotificationMobDataBean> notificationMobDataBeansForMamtaDay = null;
    /**
     * Becomes true once the Mamta day rows replace the main rows. onClick reads it to choose which
     * list the checked ID indexes, and whether Back restarts this activity or closes it.
     */
    private Boolean isMamtaDayNotificationScreen = false;
    /**
     * Set to this activity in retrieveScheduleList, and only when Mamta day entries exist.
     * populateMamtaDayNotifications builds its headers with it, and that method is reachable only
     * through the work-plan button, which exists in the same case.
     */
    private Context context;
    /**
     * Holds the MamtaDayForm instance obtained from MamtaDayForm.getInstance when an MD or MDC
     * task is opened from this screen.
     */
    private MamtaDayForm mamtaDayForm;
    /**
     * One-shot flags for group headers and for the two monthly-alert entries. Each flag is cleared
     * the first time its item is added, so a group gets one header, and the monthly alerts get at
     * most one Home Visits button and one Asha Monthly Review button however many notifications
     * match. showVitalEventsOrTodaysTaskHeader is shared by the Vital Events and Today's Task
     * groups, so only the first of the two in sorted order gets a header. These are instance
     * fields, so they start true for every new instance.
     */
    private boolean showVitalEventsOrTodaysTaskHeader = true, showMonthlyAlertsHeader = true, showOtherAlertsHeader = true, showHighRiskHeader = true, showAshaReviewButton = true, showHomeVisitButton = true;

    /**
     * Injected DAO, read only by the high-risk follow-up and vital-event branches, whose client
     * details come from MyClientSetuBean records instead of MyClientBean.
     */
    @Bean
    MyClientSetuDao myClientSetuDao;

    /**
     * Injected service behind every other lookup here: the last refresh time, due notifications,
     * client, last ANC, migration and incentive records. setBodyDetail uses
     * SharedStructureData.sewaService once for the FHW label; that is a separate reference, not
     * this field.
     */
    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list is built here, once per instance. onResume only re-checks the login, so
        // returning to an existing instance shows the rows already built rather than querying
        // again.
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume without an active login sends the user to LoginActivity_ and closes this
        // screen; NEW_TASK with CLEAR_TOP clears activities above an existing login instance.
        // setTitleText still runs afterwards, because finish only requests the close and returns
        // at once.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        setTitleText("Schedule Visits");
    }

    private void initView() {
        // The dialog stays up until onCompleteRetrieveScheduleList dismisses it. That method is
        // reached either from setBodyDetail's finally block or from the catch below when building
        // the template or reading the extras throws.
        processDialog = new MyProcessDialog(ScheduleVisitActivity.this, "Processing....");
        processDialog.show();

        try {
            // The template receives this activity as its second argument, which implements
            // View.OnClickListener. onClick treats the view with ID_NEXT_BUTTON as Next and any
            // other clicked view as Back.
            global_panel = DynamicUtils.generateDynamicScreenTemplate(ScheduleVisitActivity.this, this);
            if (global_panel != null) {
                bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
                backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
                // Back reads Main Menu on the main list and is relabelled Back when
                // populateMamtaDayNotifications swaps in the Mamta day rows.
                backButton.setText(UtilBean.getMyLabel("Main Menu"));
            }
            // navigateFromFHW is written on every entry, true only when the FHW extra is present
            // and true. A missing extra therefore resets a value left by an earlier visit, and
            // setBodyDetail reads it to decide whether to add the FHW completion label.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.getBoolean("FHW")) {
                SharedStructureData.navigateFromFHW = true;
            } else {
                SharedStructureData.navigateFromFHW = false;
            }
            // Returns at once, because AndroidAnnotations runs setBodyDetail on a background
            // thread. Views are added to the panel there before it is attached as the content
            // view.
            setBodyDetail();
        } catch (Exception e) {
            // Still dismisses the dialog and shows the panel when the template step or the extras
            // step throws, so the screen never stays behind a spinning dialog.
            onCompleteRetrieveScheduleList();
        }
    }

    /**
     * Fills the body in a fixed order: the last refresh label, the FHW label when flagged, the
     * Select Task subtitle, and then the radio group filled by retrieveScheduleList. The finally
     * block runs onCompleteRetrieveScheduleList even when a step throws, so the dialog is always
     * dismissed. The radio group is attached to the body only if the list was built without an
     * exception.
     */
    @Background
    public void setBodyDetail() {
        try {
            // Stays 0 when no lastRefreshDate record is found. Otherwise the stored value is a
            // decimal string parsed with Long.parseLong, and a non-numeric value throws into the
            // finally path.
            long lastRefreshTime = 0l;
            VersionBean versionBean = new VersionBean();
            versionBean.setKey("lastRefreshDate");
            versionBean = sewaService.getSheetStatusByFiletr(versionBean);
            if (versionBean != null) {
                lastRefreshTime = Long.parseLong(versionBean.getValue());
            }
            // The label text comes from UtilBean.getLastUpdatedTime for the stored value. It has
            // no padding, is bold, and its size is one pixel under GlobalTypes.FONT_SIZE_DEFAULT.
            TextView textView = MyComponentGenerator.generateAnswerView(ScheduleVisitActivity.this, UtilBean.getLastUpdatedTime(lastRefreshTime));
            textView.setPadding(0, 0, 0, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            bodyLayoutContainer.addView(textView);

            if (SharedStructureData.navigateFromFHW) {
                // Added only when the screen was opened with the FHW extra. The label is built by
                // SharedStructureData.sewaService with this activity as context.
                TextView textViewFHW = SharedStructureData.sewaService.getLoginNTaskCompletionLabelFHW(ScheduleVisitActivity.this);
                bodyLayoutContainer.addView(textViewFHW);
            }
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(ScheduleVisitActivity.this,
                    UtilBean.getMyLabel("Select Task")));

            // A fresh group for each build. retrieveScheduleList fills it before it is attached to
            // the body, so all buttons exist by the time onCompleteRetrieveScheduleList restores a
            // stored checked ID.
            radioGroup = new RadioGroup(ScheduleVisitActivity.this);
            retrieveScheduleList();

            bodyLayoutContainer.addView(radioGroup);
        } finally {
            onCompleteRetrieveScheduleList();
        }
    }

    private void retrieveScheduleList() {
        System.out.println("Retrive All Schedule List Called");
        // The query bound is the current time passed through UtilBean.convertToEndDate, so the
        // result does not depend on what time of day the screen is opened.
        long currentDayTime = Calendar.getInstance().getTimeInMillis();
        currentDayTime = UtilBean.convertToEndDate(currentDayTime);

        // The second argument is passed as true. A null result is handled the same way as an empty
        // list by the check below.
        notificationMobDataBeans = sewaService.getAllNotificationByExpectedDueDate(currentDayTime, true);

        if (notificationMobDataBeans != null && !notificationMobDataBeans.isEmpty()) {
            // The beans are ordered by notification type, then notification date, then beneficiary
            // name. The Today's Task logic adds a task header only when a row's task differs from
            // the previous row's, so it relies on this ordering to keep equal tasks next to each
            // other. The sort runs before the Mamta day split, so both lists keep this order.
            Collections.sort(notificationMobDataBeans, ScheduleVisitComparator.
                    getComparator(ScheduleVisitComparator.NOTIFICATION_TYPE, ScheduleVisitComparator.NOTIFICATION_DATE,
                            ScheduleVisitComparator.BENEFICIARY_NAME));

            // MD and MDC entries leave the main list before the loop, so radioIndex counts only
            // the beans that remain and matches their indexes in notificationMobDataBeans, which
            // onClick uses for lookup.
            bifurcateMamtaDayNotifications();

            // A local flag, unlike the other header flags: CHV and LWCHV together get one Child
            // care home visit header per build, and it is cleared only when that header is
            // actually created.
            boolean showChildCareHeader = true;
            // Task of the last row that passed through the header check. It starts empty, so the
            // first Today's Task row always counts as a change. It is set to null for tasks
            // without a header, and since equalsIgnoreCase(null) is false, every such row is
            // checked again.
            String prevTask = "";
            // radioIndex goes up once per bean on every path through the loop, including the
            // continue further down. A button created with radioIndex therefore always has its
            // bean's list position as ID, even when earlier beans produced no button.
            int radioIndex = 0;

            // Each bean falls into the first group that matches its code: other alerts, high risk
            // cases, vital events, monthly alerts, or Today's Task for every other code.
            for (NotificationMobDataBean mobDataBean : notificationMobDataBeans) {
                String currentTask = mobDataBean.getTask();

                //If currentTask not null and currentTask is other alert.
                if (currentTask != null && (currentTask.equalsIgnoreCase("TBA") || currentTask.equalsIgnoreCase("UMI")
                        || currentTask.equalsIgnoreCase("UIPA") || currentTask.equalsIgnoreCase("CM") || currentTask.equalsIgnoreCase("LFU"))) {
                    //Display layout header of OTHER ALERTS.
                    if (showOtherAlertsHeader) {
                        // Headers and separators go straight into the RadioGroup between the
                        // buttons. They only take part in layout; onClick reads nothing but the
                        // checked radio button ID.
                        TextView nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.
                                getMyLabel(UtilBean.getMyLabel("Other Alerts:")));
                        SewaUtil.setColorForNotificationHeader(nextQView);
                        nextQView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        radioGroup.addView(nextQView);
                        radioGroup.setHorizontalFadingEdgeEnabled(true);
                        showOtherAlertsHeader = false;
                    }
                    // The row text is the translated label for the code, a dash and the expected
                    // due date string. For example, a UMI row reads as the Monthly form label
                    // followed by its due date.
                    String notContent = null;
                    if (mobDataBean.getTask().equals("TBA")) {
                        notContent = UtilBean.getMyLabel(UtilBean.getMyLabel("TBA training")) + " - "
                                + mobDataBean.getExpectedDueDateString();
                    } else if (mobDataBean.getTask().equals("UMI")) {
                        notContent = UtilBean.getMyLabel(UtilBean.getMyLabel("Monthly form")) + " - "
                                + mobDataBean.getExpectedDueDateString();
                    } else if (mobDataBean.getTask().equals("UIPA")) {
                        notContent = UtilBean.getMyLabel(UtilBean.getMyLabel("Incentive payment")) + " - "
                                + mobDataBean.getExpectedDueDateString();
                    } else if (mobDataBean.getTask().equals("CM")) {
                        notContent = UtilBean.getMyLabel(UtilBean.getMyLabel("Migration reported")) + " - "
                                + mobDataBean.getExpectedDueDateString();
                    } else if (mobDataBean.getTask().equals("LFU")) {
                        notContent = UtilBean.getMyLabel(UtilBean.getMyLabel("Lost to follow up")) + " - "
                                + mobDataBean.getExpectedDueDateString();
                    }
                    // The button ID is radioIndex, the bean's position in
                    // notificationMobDataBeans, so onClick can fetch this bean again.
                    // SewaUtil.setColorForNotification styles the button from the bean.
                    RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, notContent, radioIndex);
                    SewaUtil.setColorForNotification(radio1, mobDataBean);
                    radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                    View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                    radioGroup.addView(seprator1);
                } else if (currentTask != null && (currentTask.equalsIgnoreCase("FRM") || currentTask.equalsIgnoreCase("FRC")
                        || currentTask.equalsIgnoreCase("FYC") || currentTask.equalsIgnoreCase("FYM"))) {
                    //Display layout header of HIGH RISK CASES.
                    if (showHighRiskHeader) {
                        TextView nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.
                                getMyLabel(UtilBean.getMyLabel("High Risk Cases:")));
                        SewaUtil.setColorForNotificationHeader(nextQView);
                        nextQView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        radioGroup.addView(nextQView);
                        radioGroup.setHorizontalFadingEdgeEnabled(true);
                        showHighRiskHeader = false;
                    }

                    // A high-risk row shows the beneficiary name, the translated label from
                    // FHWNotificationCodeNColorMap for the code in brackets, and the overdue date
                    // on a second line.
                    String content = mobDataBean.getBeneficiaryName() + " ("
                            + UtilBean.getMyLabel(GlobalTypes.FHWNotificationCodeNColorMap.get(currentTask)) + ")\n"
                            + UtilBean.convertDateToString(mobDataBean.getOverDueDate(), false, false, true);
                    RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, content, radioIndex);
                    SewaUtil.setColorForNotification(radio1, mobDataBean);
                    radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                    View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                    radioGroup.addView(seprator1);

                } else if (currentTask != null && (currentTask.equalsIgnoreCase("FPRVE") || currentTask.equalsIgnoreCase("FDRVE")
                        || currentTask.equalsIgnoreCase("FPOVVE") || currentTask.equalsIgnoreCase("FCRVE"))) {
                    //Display layout header of VITAL EVENTS.
                    if (showVitalEventsOrTodaysTaskHeader) {
                        TextView nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.
                                getMyLabel(UtilBean.getMyLabel("Vital Events:")));
                        SewaUtil.setColorForNotificationHeader(nextQView);
                        nextQView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        radioGroup.addView(nextQView);
                        radioGroup.setHorizontalFadingEdgeEnabled(true);
                        showVitalEventsOrTodaysTaskHeader = false;
                    }

                    // A vital-event row shows the name and the translated subject from
                    // FHWNotificationCodeNSubjectMap on one line, with no date.
                    RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, (mobDataBean.getBeneficiaryName() + " - " + UtilBean.getMyLabel(GlobalTypes.FHWNotificationCodeNSubjectMap.get(currentTask))), radioIndex);
                    SewaUtil.setColorForNotification(radio1, mobDataBean);
                    radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                    View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                    radioGroup.addView(seprator1);

                } else if (currentTask != null && (currentTask.equalsIgnoreCase("FCID") || currentTask.equalsIgnoreCase("FCDSBF")
                        || currentTask.equalsIgnoreCase("FCCF") || currentTask.equalsIgnoreCase("FMAR"))) {
                    //Display layout header of MONTHLY ALERTS.
                    if (showMonthlyAlertsHeader) {
                        TextView nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.
                                getMyLabel(UtilBean.getMyLabel("Monthly Alerts:")));
                        SewaUtil.setColorForNotificationHeader(nextQView);
                        nextQView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        radioGroup.addView(nextQView);
                        radioGroup.setHorizontalFadingEdgeEnabled(true);
                        showMonthlyAlertsHeader = false;
                    }
                    // FCID, FCDSBF and FCCF share one Home Visits entry. The first of them creates
                    // it with the fixed ID FHW_MONTHLY_ALERT_HOME_VISIT_ID and its own due date
                    // string; later ones add nothing, though radioIndex still advances for them.
                    // onClick opens AshaListActivityFHW_ for this ID instead of looking up a bean.
                    if ((currentTask.equalsIgnoreCase("FCID") || currentTask.equalsIgnoreCase("FCDSBF") || currentTask.equalsIgnoreCase("FCCF")) && showHomeVisitButton) {
                        showHomeVisitButton = false;
                        Calendar cal = Calendar.getInstance();
                        // The entry names the previous month as full month name and year.
                        // Calendar.add rolls the year back, so a clock in January gives December
                        // of the year before.
                        cal.add(Calendar.MONTH, -1);
                        SimpleDateFormat format = new SimpleDateFormat("MMMM-yyyy");
                        RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, UtilBean.getMyLabel("Home Visits") + " -(" + format.format(cal.getTime()) + ")\n"
                                        + mobDataBean.getExpectedDueDateString(),
                                GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID);
                        SewaUtil.setColorForNotification(radio1, mobDataBean);
                        radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                        radioGroup.addView(seprator1);
                    }
                    // FMAR gets a single Asha Monthly Review entry with
                    // FHW_MONTHLY_ALERT_ASHA_REVIEW_ID. onClick opens the same Asha list as Home
                    // Visits but adds the monthlyAlert extra.
                    if (currentTask.equalsIgnoreCase("FMAR") && showAshaReviewButton) {
                        showAshaReviewButton = false;
                        // Display according to previous month.
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.MONTH, -1);
                        SimpleDateFormat format = new SimpleDateFormat("MMMM-yyyy");
                        RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, UtilBean.getMyLabel("Asha Monthly Review") + " -(" + format.format(cal.getTime()) + ")\n"
                                + mobDataBean.getExpectedDueDateString(), GlobalTypes.FHW_MONTHLY_ALERT_ASHA_REVIEW_ID);
                        SewaUtil.setColorForNotification(radio1, mobDataBean);
                        radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                        radioGroup.addView(seprator1);
                    }
                } else {
                    //Display layout header of  TODAY'S TASK.
                    if (showVitalEventsOrTodaysTaskHeader) {
                        // This header is added without the layout params and header colour the
                        // other group headers get. It shares its flag with Vital Events, so it
                        // appears only if no vital-event row came first.
                        TextView nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.
                                getMyLabel("Today's Task"));
                        radioGroup.addView(nextQView);
                        showVitalEventsOrTodaysTaskHeader = false;
                    }

                    // A task header is added only when the task differs from the previous row's.
                    // With the sort keeping equal tasks together, each run of one task gets a
                    // single header.
                    if (!mobDataBean.getTask().equalsIgnoreCase(prevTask)) {
                        TextView nextQView = null;

                        if (mobDataBean.getTask().equals("ANC")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("ANC home visit:"));
                        } else if (mobDataBean.getTask().equals("POV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Pregnancy outcome visit:"));
                        } else if (mobDataBean.getTask().equals("PNC")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("PNC home visit:"));
                        } else if (mobDataBean.getTask().equals("MD")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Mamta day women:"));
                        } else if (mobDataBean.getTask().equals("MDC")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Mamta day child:"));
                        } else if (mobDataBean.getTask().equals("PAV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Post Abortion visit:"));
                        } else if ((mobDataBean.getTask().equals("CHV") || mobDataBean.getTask().equals("LWCHV")) && showChildCareHeader) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Child care home visit:"));
                            showChildCareHeader = false;
                        } else if (mobDataBean.getTask().equals("HYPCV")) {
                            // Compliance visit headers join two translated labels with a dash, so
                            // each part is looked up in the label table on its own.
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Compliance visit") + "-" + UtilBean.getMyLabel("hyporthermia:"));
                        } else if (mobDataBean.getTask().equals("LICV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Compliance visit") + "-" + UtilBean.getMyLabel("local infection:"));
                        } else if (mobDataBean.getTask().equals("SEPCV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Compliance visit") + "-" + UtilBean.getMyLabel("Sepsis:"));
                        } else if (mobDataBean.getTask().equals("PUMCV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Compliance visit") + "-" + UtilBean.getMyLabel("Pneumonia:"));
                        } else if (mobDataBean.getTask().equals("FPCV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Compliance visit") + "-" + UtilBean.getMyLabel("Feeding problem:"));
                        } else if (mobDataBean.getTask().equals("YWCV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Compliance visit") + "-" + UtilBean.getMyLabel("Yellow woman:"));
                        } else if (mobDataBean.getTask().equals("HRWCV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Compliance visit") + "-" + UtilBean.getMyLabel("High Risk Pregnancy:"));
                        } else if (mobDataBean.getTask().equals("PLCV")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Compliance visit - Preterm/LBW"));
                        } else if (mobDataBean.getTask().equals("CDB")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Discharge alert:"));
                        } else if (mobDataBean.getTask().equals("FU")) {
                            nextQView = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Follow up alert:"));
                        } else {
                            // Tasks without a header of their own: only child care visits get a radio button here.
                            // Other tasks clear prevTask, so that later ones of the same task are skipped too.
                            prevTask = null;
                            // A CHV or LWCHV run lands here once the child care header has already
                            // been used. Its first row still gets a button, and prevTask becomes
                            // that task, so later rows of the run skip this block and get their
                            // buttons below.
                            if (mobDataBean.getTask().equals("CHV") || mobDataBean.getTask().equals("LWCHV")) {
                                prevTask = mobDataBean.getTask();
                                RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, (mobDataBean.getBeneficiaryName() + "\n"
                                        + UtilBean.convertDateToString(mobDataBean.getOverDueDate(), false, false, true)), radioIndex);
                                SewaUtil.setColorForNotification(radio1, mobDataBean);
                                radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                                View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                                radioGroup.addView(seprator1);
                            }
                            // Incrementing before continue keeps radioIndex equal to the list
                            // index for beans that are skipped, so the IDs of later buttons stay
                            // correct.
                            radioIndex++;
                            continue;
                        }
                        if (nextQView != null) {
                            nextQView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            SewaUtil.setColorForNotificationHeader(nextQView);
                            radioGroup.addView(nextQView);
                        }
                        radioGroup.setHorizontalFadingEdgeEnabled(true);
                        // prevTask records the task that just got its header, so later beans with
                        // the same task skip this block and go straight to their buttons.
                        prevTask = mobDataBean.getTask();
                    }

                    // Both branches build the same row: the name and, on a second line, the
                    // overdue date, with radioIndex as ID.
                    if (mobDataBean.getTask().equals("CHV") || mobDataBean.getTask().equals("LWCHV")) {
                        RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, (mobDataBean.getBeneficiaryName() + "\n"
                                + UtilBean.convertDateToString(mobDataBean.getOverDueDate(), false, false, true)), radioIndex);
                        SewaUtil.setColorForNotification(radio1, mobDataBean);
                        radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                        radioGroup.addView(seprator1);
                    } else {
                        RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, (mobDataBean.getBeneficiaryName() + "\n"
                                + UtilBean.convertDateToString(mobDataBean.getOverDueDate(), false, false, true)), radioIndex);
                        SewaUtil.setColorForNotification(radio1, mobDataBean);
                        radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                        View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                        radioGroup.addView(seprator1);
                    }

                }
                radioIndex++;
            }

            //Mamta Day code
            if (notificationMobDataBeansForMamtaDay != null && notificationMobDataBeansForMamtaDay.size() > 0) {
                // The Mamta day entries are not listed one by one on the main screen. One header
                // and one entry with the fixed ID 1000 stand for the whole list, and choosing that
                // entry swaps in populateMamtaDayNotifications.
                String workPlanHeader = UtilBean.getMyLabel("Mamta day work plan:");
                TextView nextQView = MyComponentGenerator.generateQuestionView(null, null, this, workPlanHeader);
                if (nextQView != null) {
                    nextQView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    SewaUtil.setColorForNotificationHeader(nextQView);
                    radioGroup.addView(nextQView);
                }

                String notContent = UtilBean.getMyLabel("Get Mamta Day Work Plan");
                RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, notContent, 1000);
                // Uses the fixed answer colour instead of setColorForNotification, because no
                // single bean stands behind this entry.
                radio1.setTextColor(SewaUtil.COLOR_ANSWER);
                radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));

                View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                radioGroup.addView(seprator1);

                // Records this activity as the context later passed to generateQuestionView in
                // populateMamtaDayNotifications, which can only run after this entry exists.
                this.context = this;
            }

        } else {
            // Reached when the query returns null or an empty list. Next is relabelled Okay, and
            // because both lists are then null or empty, onClick sends the user to the home
            // screen.
            radioGroup.addView(MyComponentGenerator.generateSubTitleView(ScheduleVisitActivity.this,
                    UtilBean.getMyLabel("There are no pending tasks for you as of now.")));
            nextButton.setText(UtilBean.getMyLabel("Okay"));
        }
    }

    /**
     * Replaces the main rows with the Mamta day rows on the UI thread, after onClick has emptied
     * the radio group. Each row's ID is its index in notificationMobDataBeansForMamtaDay, and
     * onClick uses that list once the screen flag is set. Back is relabelled so it restarts the
     * activity instead of leaving.
     */
    private void populateMamtaDayNotifications() {
        isMamtaDayNotificationScreen = true;
        backButton.setText(UtilBean.getMyLabel("Back"));
        String prevTask = "";
        int radioIndex = 0;
        if (notificationMobDataBeansForMamtaDay != null && notificationMobDataBeansForMamtaDay.size() > 0) {
            for (NotificationMobDataBean notificationMobDataBean : notificationMobDataBeansForMamtaDay) {
                // A header view is built for every row but added only when the task changes from
                // the previous row. Because the sort keeps MD rows and MDC rows together, each of
                // the two gets one header.
                TextView nextQView = null;
                if (notificationMobDataBean.getTask().equals("MD")) {
                    nextQView = MyComponentGenerator.generateQuestionView(null, null, context, UtilBean.getMyLabel("Mamta day for women:"));
                } else if (notificationMobDataBean.getTask().equals("MDC")) {
                    nextQView = MyComponentGenerator.generateQuestionView(null, null, context, UtilBean.getMyLabel("Mamta day for child:"));
                }

                if (!notificationMobDataBean.getTask().equalsIgnoreCase(prevTask)) {
                    if (nextQView != null) {
                        nextQView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        SewaUtil.setColorForNotificationHeader(nextQView);
                        radioGroup.addView(nextQView);
                    }
                    radioGroup.setHorizontalFadingEdgeEnabled(true);
                    prevTask = notificationMobDataBean.getTask();
                }

                // The default text uses the overdue date. Only MD and MDC beans are in this list,
                // and both branches below replace the text with one that uses the expiry date.
                String showText = notificationMobDataBean.getBeneficiaryName() + "\n"
                        + UtilBean.convertDateToString(notificationMobDataBean.getOverDueDate(), false, false, true);

                if (notificationMobDataBean.getTask().equals("MD")) {
                    showText = notificationMobDataBean.getBeneficiaryName() + "\n"
                            + UtilBean.convertDateToString(notificationMobDataBean.getExpiryDate(), false, false, true);
                } else if (notificationMobDataBean.getTask().equals("MDC")) {
                    // An MDC row looks up the client by beneficiary ID so that
                    // UtilBean.getVaccinationsDueBasedOnDependency can list the vaccines due,
                    // shown after the name and a dash.
                    MyClientBean clientSETUData = new MyClientBean();
                    clientSETUData.setActualId(notificationMobDataBean.getBeneficiaryId());
                    clientSETUData = sewaService.getMyClientByFilter(clientSETUData);
                    // When the record or its vaccinations are missing, the row shows "No Due
                    // Vaccines" instead of a computed list.
                    if (clientSETUData != null && clientSETUData.getVaccinations() != null) {
                        String remaininVaccines = UtilBean.getVaccinationsDueBasedOnDependency(clientSETUData.getVaccinations(), clientSETUData);
                        showText = notificationMobDataBean.getBeneficiaryName() + " - " + remaininVaccines + "\n"
                                + UtilBean.convertDateToString(notificationMobDataBean.getExpiryDate(), false, false, true);
                    } else {
                        showText = notificationMobDataBean.getBeneficiaryName() + " - " + UtilBean.getMyLabel("No Due Vaccines") + "\n"
                                + UtilBean.convertDateToString(notificationMobDataBean.getExpiryDate(), false, false, true);
                    }
                }

                // radioIndex here counts rows of the Mamta day list only, starting again from 0,
                // so the checked ID indexes notificationMobDataBeansForMamtaDay rather than the
                // main list.
                RadioButton radio1 = MyComponentGenerator.getRadioButton(ScheduleVisitActivity.this, showText, radioIndex);
                SewaUtil.setColorForNotification(radio1, notificationMobDataBean);
                radioGroup.addView(radio1, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));

                View seprator1 = MyComponentGenerator.getSeperator(ScheduleVisitActivity.this, LinearLayout.LayoutParams.MATCH_PARENT);
                radioGroup.addView(seprator1);
                radioIndex++;
            }
        } else {
            // Shown when the Mamta day list is null or empty. onClick reaches this method only
            // through the work-plan entry, which is created only when that list has entries.
            radioGroup.addView(MyComponentGenerator.generateSubTitleView(ScheduleVisitActivity.this,
                    UtilBean.getMyLabel("There are no pending tasks for you as of now.")));
            nextButton.setText(UtilBean.getMyLabel("Okay"));
        }
    }

    /**
     * Runs on the UI thread through AndroidAnnotations after the background build, or directly
     * from initView's catch. If a previous visit stored a radio ID under scheduleTask, that ID is
     * checked again so the last choice appears preselected. The value may be a list index or one
     * of the fixed monthly-alert IDs. The panel becomes the content view only at the end, after
     * every view has been added.
     */
    @UiThread
    void onCompleteRetrieveScheduleList() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
        if (SharedStructureData.relatedPropertyHashTable.get("scheduleTask") != null) {
            String scheduleIndex = SharedStructureData.relatedPropertyHashTable.get("scheduleTask");
            // The stored value is the decimal string written by onClick, so it parses back to the
            // same radio ID.
            radioGroup.check(Integer.parseInt(scheduleIndex));
        }
        setContentView(global_panel);
    }

    @Override
    public void onClick(View v) {
        // The clicked button is disabled while the click is handled and enabled again at the end.
        // Paths that finish the activity or start the worker thread still reach that final line,
        // because neither returns early.
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            // Passes when either list has entries. When both are null or empty, Next reads Okay
            // and leads to the home screen below.
            if ((notificationMobDataBeans != null && !notificationMobDataBeans.isEmpty())
                    || (notificationMobDataBeansForMamtaDay != null && !notificationMobDataBeansForMamtaDay.isEmpty())) {
                // RadioGroup returns -1 when no button is checked, which leads to the Select task
                // toast instead of a list lookup.
                if (radioGroup.getCheckedRadioButtonId() >= 0) {
                    processDialog = new MyProcessDialog(this, "Please wait.... ");
                    processDialog.show();
                    // The fixed IDs are tested before the index case, so the work-plan and
                    // monthly-alert entries are never used as list indexes.
                    if (radioGroup.getCheckedRadioButtonId() == 1000) {
                        // Clearing the group drops the main rows, headers and separators;
                        // populateMamtaDayNotifications then refills it in place, and the activity
                        // stays open with the dialog dismissed.
                        radioGroup.removeAllViews();
                        populateMamtaDayNotifications();
                        processDialog.dismiss();
                    } else if (radioGroup.getCheckedRadioButtonId() == GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID) {
                        myIntent = new Intent(ScheduleVisitActivity.this, AshaListActivityFHW_.class);
                        // Stores the fixed ID, so the next build of this list preselects the same
                        // entry. The property table is not cleared on this path, unlike the index
                        // path.
                        SharedStructureData.relatedPropertyHashTable.put("scheduleTask", GlobalTypes.FHW_MONTHLY_ALERT_HOME_VISIT_ID + "");
                        startActivity(myIntent);
                        processDialog.dismiss();
                        finish();
                    } else if (radioGroup.getCheckedRadioButtonId() == GlobalTypes.FHW_MONTHLY_ALERT_ASHA_REVIEW_ID) {
                        myIntent = new Intent(ScheduleVisitActivity.this, AshaListActivityFHW_.class);
                        // The monthlyAlert extra is what separates this entry from Home Visits,
                        // which opens the same activity without it.
                        myIntent.putExtra("monthlyAlert", true);
                        SharedStructureData.relatedPropertyHashTable.put("scheduleTask", GlobalTypes.FHW_MONTHLY_ALERT_ASHA_REVIEW_ID + "");
                        startActivity(myIntent);
                        processDialog.dismiss();
                        finish();
                    } else {

                        // Building the shared properties involves several database lookups, so it
                        // runs on a new thread. The dialog shown above stays up until that thread
                        // dismisses it.
                        myIntent = new Intent(ScheduleVisitActivity.this, DynamicFormActivity_.class);
                        new Thread() {
                            @Override
                            public void run() {
                                String formName;
                                if (isMamtaDayNotificationScreen) {
                                    // The checked ID is used directly as a list index: into the
                                    // Mamta day list once that screen is showing, otherwise into
                                    // the main list. Both match because each row was given its
                                    // list position as ID.
                                    formName = setSharedPropertyFromSchedule(notificationMobDataBeansForMamtaDay.
                                            get(radioGroup.getCheckedRadioButtonId()));
                                } else {
                                    formName = setSharedPropertyFromSchedule(notificationMobDataBeans.
                                            get(radioGroup.getCheckedRadioButtonId()));
                                }
                                // scheduleTask is written only after
                                // setSharedPropertyFromSchedule, whose first step clears the
                                // table; writing it earlier would be wiped. It is kept only for
                                // form names listed in SharedStructureData.fhwSheets.
                                if (formName != null && SharedStructureData.fhwSheets.contains(formName)) {
                                    SharedStructureData.relatedPropertyHashTable.put("scheduleTask", radioGroup.getCheckedRadioButtonId() + "");
                                }
                                // A null form name means the task opened its own activity, a
                                // needed record was missing and a toast was shown, or no branch
                                // matched. In those cases nothing is started here, but the
                                // activity still finishes below.
                                if (formName != null) {
                                    myIntent.putExtra("entity", formName);
                                    startActivity(myIntent);
                                }

                                // For MAMTADAY, the static MamtaDayForm.myform is set to null
                                // after the form activity has been started.
                                if (formName != null && formName.equals("MAMTADAY")) {
                                    MamtaDayForm.myform = null;
                                }
                                processDialog.dismiss();
                                finish();
                            }
                        }.start();
                    }
                } else {
                    SewaUtil.generateToast(ScheduleVisitActivity.this, "Select task");
                }
            } else {
                // Both lists are empty here, so Okay takes the user home through
                // navigateToHomeScreen(false) and this activity closes.
                navigateToHomeScreen(false);
                finish();
            }
        } else {
            // Back on the Mamta day screen closes this instance and starts it again with its
            // original intent, which rebuilds the main list from a new query.
            if (isMamtaDayNotificationScreen) {
                this.finish();
                startActivity(getIntent());
            } else {
                // Leaving from the main list forgets the stored selection, so the next build
                // starts with nothing checked.
                if (SharedStructureData.relatedPropertyHashTable.get("scheduleTask") != null) {
                    SharedStructureData.relatedPropertyHashTable.remove("scheduleTask");
                }
                ScheduleVisitActivity.this.finish();
            }
        }
        v.setEnabled(true);
    }

    /**
     * Runs on the worker thread started in onClick. It clears
     * SharedStructureData.relatedPropertyHashTable, stores the notification ID, the beneficiary ID
     * under checkSum and the name, then branches on the task code, ignoring case, to add the keys
     * the chosen form reads. It returns the form name for DynamicFormActivity_, or null when the
     * branch starts its own activity, a needed record is missing, or no branch matches. Toasts go
     * through runOnUiThread because this code is not on the UI thread.
     */
    private String setSharedPropertyFromSchedule(NotificationMobDataBean notificationMobDataBean) {
        // Clearing first means no key from an earlier selection, scheduleTask included, reaches
        // this form. The keys that are appended to further down, such as nameOfChild, ageOfChild
        // and outcomeType, also rely on starting from an empty table.
        SharedStructureData.relatedPropertyHashTable.clear();
        SharedStructureData.relatedPropertyHashTable.put("notificationId", notificationMobDataBean.getId() + "");
        SharedStructureData.relatedPropertyHashTable.put("checkSum", notificationMobDataBean.getBeneficiaryId() + "");
        SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", notificationMobDataBean.getBeneficiaryName());

        if (notificationMobDataBean.getTask().equalsIgnoreCase("ANC")) {

            // ancAlertType1 is the notification's type count as text; flowComesFrom is set to
            // fELSE for this flow.
            SharedStructureData.relatedPropertyHashTable.put("ancAlertType1", notificationMobDataBean.getNoOfNotificationType() + "");
            SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "fELSE");
            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", notificationMobDataBean.getBeneficiaryName());
            // A null child flag is written back as false, so the ternary below never unboxes null.
            // This changes the bean held in the list as well.
            if (notificationMobDataBean.getIsChild() == null) {
                notificationMobDataBean.setIsChild(false);
            }
            MyClientBean clientBean = new MyClientBean();
            clientBean.setClientIs(notificationMobDataBean.getIsChild() ? "C" : "M");
            clientBean.setActualId(notificationMobDataBean.getBeneficiaryId());
            clientBean = sewaService.getMyClientByFilter(clientBean);
            if (clientBean != null) {
                SewaUtil.setMorbidityListInMapAsha(clientBean, 0, false);
                if (clientBean.getPhoneNo() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("mobileNumber", clientBean.getPhoneNo());
                }
                if (clientBean.geteMamtaNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", clientBean.geteMamtaNumber());
                }
                if (clientBean.getAadhaarNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", clientBean.getAadhaarNumber());
                }
                // ancAlertType2 is F only when isANCSkiped reads true, ignoring case and
                // surrounding spaces. A null flag or any other text gives T.
                if (clientBean.getIsANCSkiped() != null && clientBean.getIsANCSkiped().trim().equalsIgnoreCase("true")) {
                    SharedStructureData.relatedPropertyHashTable.put("ancAlertType2", "F");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("ancAlertType2", "T");
                }

                // ifaTabletes starts at 0 and is replaced by the last ANC's tablet total when such
                // a record exists.
                SharedStructureData.relatedPropertyHashTable.put("ifaTabletes", "0");
                SharedStructureData.relatedPropertyHashTable.put("maritalStatus", clientBean.getMaritalStatus());
                // The age is a dash-separated string whose first part is the year count, as the
                // child branches below also parse it. For 25-3-10, ageForMorb becomes 25.
                String[] ageArray = UtilBean.split(clientBean.getAge(), "-");
                SharedStructureData.relatedPropertyHashTable.put("ageForMorb", ageArray[0]);
                if (clientBean.getPreviousPregnancyComplications() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("complicationDuringLastPregnancy", clientBean.getPreviousPregnancyComplications());
                }
                // noOfWeek stays 0 without an LMP date, and then gestationalWeek is not stored.
                // With a date, it is the result of UtilBean.noOfDayFromDate with 7 as its second
                // argument.
                int noOfWeek = 0;
                if (clientBean.getLMPDate() != null) {
                    noOfWeek = UtilBean.noOfDayFromDate(clientBean.getLMPDate(), 7);
                    SharedStructureData.relatedPropertyHashTable.put("gestationalWeek", noOfWeek + "");
                }

                SharedStructureData.relatedPropertyHashTable.put("gravidaValue", clientBean.getGravida() + "");
                Boolean isTT1 = clientBean.getIsTT1Given();
                Boolean isTT2 = clientBean.getIsTT2Given();
                // ttinjno counts how many of the TT1 and TT2 flags are true, from 0 to 2. A null
                // flag counts as not given.
                int ttInjConut = 0;
                if (isTT1 != null && isTT1) {
                    ttInjConut = ttInjConut + 1;
                }
                if (isTT2 != null && isTT2) {
                    ttInjConut = ttInjConut + 1;
                }
                SharedStructureData.relatedPropertyHashTable.put("ttinjno", ttInjConut + "");

                // Up to 16 weeks gives upto16week T, and more than 20 gives after20week T; 17 to
                // 20 gives F for both, for example 18 weeks. With no LMP the count is 0, so
                // upto16week is T.
                if (noOfWeek <= 16) {
                    SharedStructureData.relatedPropertyHashTable.put("upto16week", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("upto16week", "F");
                }

                if (noOfWeek > 20) {
                    SharedStructureData.relatedPropertyHashTable.put("after20week", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("after20week", "F");
                }

                if (clientBean.getNoOfMamtaDivas() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("noofmamtadivas", clientBean.getNoOfMamtaDivas() + "");                    
                }

                if (clientBean.getLastHbCount() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("lasthbcount", clientBean.getLastHbCount() + "");
                }
                
                // lasthbdate is left unset when the date is null or zero. Otherwise it is
                // formatted by convertDateToString with all three flags true.
                if(clientBean.getLastHbDate() != null && !clientBean.getLastHbDate().equals(0L)) {
                    String hbDate = UtilBean.convertDateToString(clientBean.getLastHbDate(), true, true, true);
                    SharedStructureData.relatedPropertyHashTable.put("lasthbdate", hbDate);
                }

                // fhwalreadygiven is T only when the client flag is true; a null flag gives F.
                if (clientBean.isIsFhwGiven() != null && clientBean.isIsFhwGiven()) {
                    SharedStructureData.relatedPropertyHashTable.put("fhwalreadygiven", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("fhwalreadygiven", "F");
                }
                
                

                if (clientBean.getEDDDateOrPODate() != null) {
                    String eddDate = UtilBean.convertDateToString(clientBean.getEDDDateOrPODate(), false, false, true);
                    SharedStructureData.relatedPropertyHashTable.put("edddatelabel", eddDate);
                }
                LastANCBean lastANCBean = new LastANCBean();
                // The last ANC is looked up by the beneficiary ID, or by 0 when the notification
                // has none.
                lastANCBean.setIdOfLastAnc(notificationMobDataBean.getBeneficiaryId() != null ? notificationMobDataBean.getBeneficiaryId() : 0l);
                lastANCBean = sewaService.getLastANCByFilter(lastANCBean);
                // Starts at F and becomes T only when a previous ANC record is found.
                SharedStructureData.relatedPropertyHashTable.put("IsFirstANChomevisitDone", "F");
                if (lastANCBean != null) {
                    SharedStructureData.relatedPropertyHashTable.put("IsFirstANChomevisitDone", "T");
                    SharedStructureData.relatedPropertyHashTable.put("daiStatus", (lastANCBean.getDaiStatus() == null ? "" : lastANCBean.getDaiStatus()));
                    // For each of these flags, the text NIL means there is no value to carry over,
                    // so the key is left unset rather than stored as NIL.
                    if (!lastANCBean.getClothFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("clothFlag", lastANCBean.getClothFlag());
                    }
                    SharedStructureData.relatedPropertyHashTable.put("deliveryPackStatus", (lastANCBean.getDeliveryPackStatus() == null ? "" : lastANCBean.getDeliveryPackStatus()));
                    if (!lastANCBean.getChiranjeeviFormFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("chiranjeeviFormFlag", lastANCBean.getChiranjeeviFormFlag());
                    }
                    if (!lastANCBean.getJsyFormFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", lastANCBean.getJsyFormFlag());
                    }
                    if (!lastANCBean.getRsbyCardFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("rsbyCardFlag", lastANCBean.getRsbyCardFlag());
                    }
                    if (!lastANCBean.getIgsmyFormFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("igsmyFormFlag", lastANCBean.getIgsmyFormFlag());
                    }
                    if (!lastANCBean.getKasturbaYojnaFormFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("kasturbaYojnaFormFlag", lastANCBean.getKasturbaYojnaFormFlag());
                    }
                    // Missing plan values become an empty string or 0, so these keys are always
                    // present when a last ANC record exists.
                    SharedStructureData.relatedPropertyHashTable.put("deliveryPlanAt", (lastANCBean.getDeliveryPlanAt() == null ? "" : lastANCBean.getDeliveryPlanAt()));
                    SharedStructureData.relatedPropertyHashTable.put("deliveryPlanPlace", (lastANCBean.getDeliveryPlanPlace() == null ? 0 : lastANCBean.getDeliveryPlanPlace()) + "");
                    if (!lastANCBean.getMoneyArrangementFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("moneyArrangementFlag", lastANCBean.getMoneyArrangementFlag());
                    }
                    if (!lastANCBean.getEmergencyCallFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("emergencyCallFlag", lastANCBean.getEmergencyCallFlag());
                    }
                    SharedStructureData.relatedPropertyHashTable.put("emergencyHospitalPlan", (lastANCBean.getEmergencyHospitalPlan() == null ? 0 : lastANCBean.getEmergencyHospitalPlan()) + "");
                    SharedStructureData.relatedPropertyHashTable.put("ifaTabletes", (lastANCBean.getTotalIFATabletsTaken() != null ? lastANCBean.getTotalIFATabletsTaken() : 0) + "");
                    if (!lastANCBean.getPersonIdentificationFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("personIdentificationFlag", lastANCBean.getPersonIdentificationFlag());
                    }
                    if (!lastANCBean.getNewbornBathingFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("newbornBathingFlag", lastANCBean.getNewbornBathingFlag());
                    }
                    if (!lastANCBean.getPrelactealFeedsFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("prelactealFeedsFlag", lastANCBean.getPrelactealFeedsFlag());
                    }
                    if (!lastANCBean.getEarlyBreastfeedingFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("earlyBreastfeedingFlag", lastANCBean.getEarlyBreastfeedingFlag());
                    }
                    if (!lastANCBean.getWrappingFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("wrappingFlag", lastANCBean.getWrappingFlag());
                    }
                    if (!lastANCBean.getNewbornComplicationsFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("newbornComplicationsFlag", lastANCBean.getNewbornComplicationsFlag());
                    }
                    if (!lastANCBean.getKmcFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("kmcFlag", lastANCBean.getKmcFlag());
                    }
                    if (!lastANCBean.getRoomFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("roomFlag", lastANCBean.getRoomFlag());
                    }
                } else {
                    // Without a last ANC record, jsyFormFlag comes from the client as T or F. It
                    // stays unset when the client value is null.
                    if (clientBean.getJsyFormFlag() != null) {
                        if (clientBean.getJsyFormFlag()) {
                            SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", "F");
                        }
                    } else {
                        System.out.println("Lst ANc DATA NOT FOUND...............");
                    }
                }
                // Returned only when the client record was found. A missing record shows the login
                // toast and ends at the null return at the bottom of the method.
                return "ANCHV";
            } else {
                System.out.println("Client data is not retrieved properly");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SewaUtil.generateToast(getApplicationContext(), "Client data not available. do login again");
                    }
                });
            }
        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("POV")) {
            MyClientBean clientBean = new MyClientBean();
            // Boolean.TRUE.equals treats a null child flag as a mother without changing the bean,
            // unlike the ANC branch.
            clientBean.setClientIs(Boolean.TRUE.equals(notificationMobDataBean.getIsChild()) ? "C" : "M");
            clientBean.setActualId(notificationMobDataBean.getBeneficiaryId());
            clientBean = sewaService.getMyClientByFilter(clientBean);
            if (clientBean != null) {
                // idOfBeneficiary is the local record ID, while LMPForPNC and DOBForPNC are raw
                // date values as decimal strings.
                SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary", clientBean.getId().toString());
                if (clientBean.getLMPDate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("LMPForPNC", clientBean.getLMPDate().toString());
                }
                if (clientBean.getDobDate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("DOBForPNC", clientBean.getDobDate().toString());
                }
                SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "fSche");
                SharedStructureData.relatedPropertyHashTable.put("alertType", "fromEAP");
                SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", notificationMobDataBean.getBeneficiaryName());
                // todayDate is the current time in milliseconds as a decimal string.
                SharedStructureData.relatedPropertyHashTable.put("todayDate", Calendar.getInstance().getTimeInMillis() + "");
                if (clientBean.getPhoneNo() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("mobileNumber", clientBean.getPhoneNo());
                }
                if (clientBean.geteMamtaNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", clientBean.geteMamtaNumber());
                }
                if (clientBean.getAadhaarNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", clientBean.getAadhaarNumber());
                }
                return "POV";
            } else {
                System.out.println("Client data is not retrieved properly");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SewaUtil.generateToast(getApplicationContext(), "Client data not available. do login again");
                    }
                });
            }
        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("PNC")) {
            // PNC returns PNCVF even when the mother's record is missing. In that case
            // isMotherDeathReported is T, and the children are still looked up by parent ID.
            MyClientBean clientSERUData = new MyClientBean();
            clientSERUData.setActualId(notificationMobDataBean.getBeneficiaryId());
            if (notificationMobDataBean.getIsChild() == null) {
                notificationMobDataBean.setIsChild(false);
            }
            clientSERUData.setClientIs(notificationMobDataBean.getIsChild() ? "C" : "M");
            clientSERUData = sewaService.getMyClientByFilter(clientSERUData);

            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", notificationMobDataBean.getBeneficiaryName());
            SharedStructureData.relatedPropertyHashTable.put("pncAlertType", notificationMobDataBean.getNoOfNotificationType() + "");
            if (clientSERUData != null) {

                SewaUtil.setMorbidityListInMapAsha(clientSERUData, 0, false);
                SharedStructureData.relatedPropertyHashTable.put("motherId", "" + clientSERUData.getActualId());
                if (clientSERUData.getPhoneNo() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("mobileNumber", clientSERUData.getPhoneNo());
                }
                if (clientSERUData.getAadhaarNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", clientSERUData.getAadhaarNumber());
                }
                if (clientSERUData.geteMamtaNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", clientSERUData.geteMamtaNumber());
                }
                // A living mother gets isMotherDeathReported F and, when her DOB is non-zero,
                // dobDateForDeathVisitM. Otherwise the flag is T.
                if (clientSERUData.isIsAliveFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");
                    if (clientSERUData.getDobDate() != null && clientSERUData.getDobDate() != 0) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", clientSERUData.getDobDate().toString());
                    }
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                }

                // For type 1 with an outcome date, pncAlertType is derived again from
                // UtilBean.noOfDayFromDate of that date with 1 as second argument. A result above
                // 7 gives 4, for example 10 gives 4, and 7 or less gives 1.
                if (notificationMobDataBean.getNoOfNotificationType() == 1) {
                    Long edd = clientSERUData.getEDDDateOrPODate();
                    if (edd != null) {
                        int days = UtilBean.noOfDayFromDate(edd, 1);
                        if (days > 7) {
                            SharedStructureData.relatedPropertyHashTable.put("pncAlertType", "4");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("pncAlertType", "1");
                        }
                    }
                }

                if (clientSERUData.getLMPDate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("lmpDate", "" + clientSERUData.getLMPDate());
                }
                if (clientSERUData.getEDDDateOrPODate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("outcomeDate", "" + clientSERUData.getEDDDateOrPODate());
                }

                if (clientSERUData.getIsAtleastOnePNCOver() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("isChildsFirstPNCDone", (clientSERUData.getIsAtleastOnePNCOver()).toString());
                }

                // The preterm keys copy lmpDate and outcomeDate from the table just filled;
                // pretermDelivery is set to T whenever the mother record exists.
                SharedStructureData.relatedPropertyHashTable.put("pretermDeliveryLMP", SharedStructureData.relatedPropertyHashTable.get("lmpDate"));
                SharedStructureData.relatedPropertyHashTable.put("pretermDeliveryPOV", SharedStructureData.relatedPropertyHashTable.get("outcomeDate"));
                SharedStructureData.relatedPropertyHashTable.put("pretermDelivery", "T");

            } else {
                SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
            }

            MyClientBean clientSERUBean = new MyClientBean();
            // Children are found by a parent ID equal to the notification's beneficiary ID, with
            // client type C.
            clientSERUBean.setParentId(notificationMobDataBean.getBeneficiaryId());
            clientSERUBean.setClientIs("C");
            List<MyClientBean> childsData = sewaService.getMyClientsByFilter(clientSERUBean);

            // The first child writes plain keys, and each later child writes the same keys with
            // its index appended, from 1 upward. loopCount is the number of extra children. With
            // three children: nameOfChild, nameOfChild1, nameOfChild2 and loopCount 2.
            if (childsData != null && !childsData.isEmpty()) {
                int index = 0;
                for (MyClientBean childData : childsData) {
                    // setMorbidityListInMapAsha receives the same index used for the key suffixes,
                    // with true as third argument.
                    SewaUtil.setMorbidityListInMapAsha(childData, index, true);
                    if (index == 0) {
                        // A null alive flag leaves isChildDeathReported unset for that child,
                        // while isChildAlive below treats null as F.
                        if (childData.isIsAliveFlag() != null && childData.isIsAliveFlag()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "F");
                        } else if (childData.isIsAliveFlag() != null && !childData.isIsAliveFlag()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
                        }

                        Long dob = childData.getDobDate();
                        if (dob != null) {
                            SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", String.valueOf(dob));
                        }

                        String remainingVaccines = childData.getVaccinations();
                        if (remainingVaccines != null) {
                            SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingVaccines);
                        }

                        SharedStructureData.relatedPropertyHashTable.put("nameOfChild", childData.getBeneficiaryName());
                        if (childData.getLastKnownWeightOfChild() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("childLastWeight", childData.getLastKnownWeightOfChild().toString());
                        }
                        if (childData.getBabyCryStatus() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("whenDidBabyCry", childData.getBabyCryStatus());
                        }
                        if (childData.getAge() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("childDOB", childData.getAge());

                            String ageToShow = UtilBean.convertServerAgeToString(childData.getAge());
                            if (ageToShow != null) {
                                SharedStructureData.relatedPropertyHashTable.put("displayAgeOfChild", ageToShow);
                            }

                            // The age splits into year, month and day. A child of 0 years, 0
                            // months and at most 4 days gives ageislessthan4 T, for example 0-0-3,
                            // while 0-1-0 gives F.
                            String[] dobSplit = UtilBean.split(childData.getAge(), "-");
                            if (dobSplit != null && dobSplit.length > 0) {
                                int year = Integer.parseInt(dobSplit[0]);
                                int month = Integer.parseInt(dobSplit[1]);
                                int day = Integer.parseInt(dobSplit[2]);
                                if (year == 0 && month == 0 && day <= 4) {
                                    SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "T");
                                } else {
                                    SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "F");
                                }
                            }
                        }
                        if (childData.getDobDate() != null && childData.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", childData.getDobDate().toString());
                        }
                        if (childData.getSepsisConditionString() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("pncSepsisCondition", childData.getSepsisConditionString());
                        }
                        if (childData.isIsAliveFlag() != null && childData.isIsAliveFlag()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
                        }
                        SharedStructureData.relatedPropertyHashTable.put("childId", childData.getActualId() + "");
                    } else {

                        if (childData.isIsAliveFlag() != null && childData.isIsAliveFlag()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported" + index, "F");
                        } else if (childData.isIsAliveFlag() != null && !childData.isIsAliveFlag()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported" + index, "T");
                        }

                        Long dob = childData.getDobDate();
                        if (dob != null) {
                            SharedStructureData.relatedPropertyHashTable.put("dobForVaccination" + index, String.valueOf(dob));
                        }

                        String remainingVaccines = childData.getVaccinations();
                        if (remainingVaccines != null) {
                            SharedStructureData.relatedPropertyHashTable.put("remainingVaccines" + index, remainingVaccines);
                        }

                        SharedStructureData.relatedPropertyHashTable.put("nameOfChild" + index, childData.getBeneficiaryName());
                        if (childData.getLastKnownWeightOfChild() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("childLastWeight" + index, childData.getLastKnownWeightOfChild().toString());
                        }
                        if (childData.getBabyCryStatus() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("whenDidBabyCry" + index, childData.getBabyCryStatus());
                        }
                        if (childData.getAge() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("childDOB" + index, childData.getAge());

                            String ageToShow = UtilBean.convertServerAgeToString(childData.getAge());
                            if (ageToShow != null) {
                                SharedStructureData.relatedPropertyHashTable.put("displayAgeOfChild" + index, ageToShow);
                            }

                            // Same age test as for the first child, written under the suffixed
                            // key, for example ageislessthan41 for the second child.
                            String[] dobSplit = UtilBean.split(childData.getAge(), "-");
                            if (dobSplit != null && dobSplit.length > 0) {
                                int year = Integer.parseInt(dobSplit[0]);
                                int month = Integer.parseInt(dobSplit[1]);
                                int day = Integer.parseInt(dobSplit[2]);
                                if (year == 0 && month == 0 && day <= 4) {
                                    SharedStructureData.relatedPropertyHashTable.put("ageislessthan4" + index, "T");
                                } else {
                                    SharedStructureData.relatedPropertyHashTable.put("ageislessthan4" + index, "F");
                                }
                            }
                        }
                        if (childData.getDobDate() != null && childData.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC" + index, childData.getDobDate().toString());
                        }
                        if (childData.getSepsisConditionString() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("pncSepsisCondition" + index, childData.getSepsisConditionString());
                        }
                        if (childData.isIsAliveFlag() != null && childData.isIsAliveFlag()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive" + index, "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive" + index, "F");
                        }
                        SharedStructureData.relatedPropertyHashTable.put("childId" + index, childData.getActualId() + "");

                    }
                    index++;
                }
                SharedStructureData.relatedPropertyHashTable.put("loopCount", (childsData.size() - 1) + "");
            } else {
                // When no child record is found, isChildDeathReported is set to T and loopCount is
                // not written.
                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
            }
            return "PNCVF";
        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("MD")) {

            // MD and MDC pass the client through static SharedStructureData fields rather than
            // only through the property table, and create the form with MamtaDayForm.getInstance.
            // A missing client returns null at once after the toast.
            MyClientBean clientBean = new MyClientBean();
            clientBean.setActualId(notificationMobDataBean.getBeneficiaryId());
            clientBean = sewaService.getMyClientByFilter(clientBean);
            if (clientBean == null) {
                System.out.println("Client data is not retrieved properly");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SewaUtil.generateToast(getApplicationContext(), "Client data not available. do login again");
                    }
                });
                return null;
            }
            // beneficiaryIdForMamtaDay is the local record ID from getId, not the beneficiary ID
            // used for the lookup.
            SharedStructureData.beneficiaryIdForMamtaDay = clientBean.getId();
            SharedStructureData.isDirectFromScheduledVisit = true;
            SharedStructureData.notificationIdForMamtaDayScheduledVisit = notificationMobDataBean.getId();

            if (clientBean.getPhoneNo() != null) {
                SharedStructureData.relatedPropertyHashTable.put("mobileNumber", clientBean.getPhoneNo());
            }
            if (clientBean.getAadhaarNumber() != null) {
                SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", clientBean.getAadhaarNumber());
            }
            if (clientBean.geteMamtaNumber() != null) {
                SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", clientBean.geteMamtaNumber());
            }

            mamtaDayForm = MamtaDayForm.getInstance(null, sewaService, false, true);

            return "MAMTADAY";
        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("MDC")) {
            MyClientBean clientBean = new MyClientBean();
            clientBean.setActualId(notificationMobDataBean.getBeneficiaryId());
            clientBean = sewaService.getMyClientByFilter(clientBean);
            if (clientBean == null) {
                System.out.println("Client data is not retrieved properly");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SewaUtil.generateToast(getApplicationContext(), "Client data not available. do login again");
                    }
                });
                return null;
            }
            SharedStructureData.beneficiaryIdForMamtaDay = clientBean.getId();
            SharedStructureData.isDirectFromScheduledVisit = true;
            SharedStructureData.notificationIdForMamtaDayScheduledVisit = notificationMobDataBean.getId();

            if (clientBean.getAadhaarNumber() != null) {
                SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", clientBean.getAadhaarNumber());
            }
            if (clientBean.geteMamtaNumber() != null) {
                SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", clientBean.geteMamtaNumber());
            }

            mamtaDayForm = MamtaDayForm.getInstance(null, sewaService, false, true);
            return "MAMTADAY";
        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("CM")) {
            // Migration details come from the ClientMigrationBean found by beneficiary ID. The age
            // shows the stored value, a space and the translated Year label, for example 32 then
            // the label.
            ClientMigrationBean clientMigrationBean = new ClientMigrationBean();
            clientMigrationBean.setBeneficiaryId(notificationMobDataBean.getBeneficiaryId());
            clientMigrationBean = sewaService.getClientMigrationByFilter(clientMigrationBean);

            if (clientMigrationBean != null) {
                SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", clientMigrationBean.getBeneficiaryName());
                StringBuilder ageDisplay = new StringBuilder(clientMigrationBean.getAge()).append(" ").
                        append(UtilBean.getMyLabel("Year"));
                SharedStructureData.relatedPropertyHashTable.put("age", ageDisplay.toString());
                SharedStructureData.relatedPropertyHashTable.put("reportedDate", clientMigrationBean.getReportedDate());
                SharedStructureData.relatedPropertyHashTable.put("migratedFrom", clientMigrationBean.getMigratedFrom());
                SharedStructureData.relatedPropertyHashTable.put("migratedTo", clientMigrationBean.getMigratedTo());
                SharedStructureData.relatedPropertyHashTable.put("block", clientMigrationBean.getBlock());
                SharedStructureData.relatedPropertyHashTable.put("village", clientMigrationBean.getVillage());
                SharedStructureData.relatedPropertyHashTable.put("address", clientMigrationBean.getAddress());
                SharedStructureData.relatedPropertyHashTable.put("phoneNo", clientMigrationBean.getPhoneNo());
                return "MIGREPORTED";

            } else {
                System.out.println("Client data is not retrieved properly");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SewaUtil.generateToast(getApplicationContext(), "Client data not available. do login again");
                    }
                });
            }

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("TBA")) {

            // TBA needs only the three common keys set at the top of the method.
            return "TBA";

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("UMI")) {
            // UMI opens MonthlyFormActivity_ itself, with beneficiary ID, notification ID and
            // expected due date as Long extras. It then reaches the null return, so onClick starts
            // no form and closes this screen.
            Intent intent = new Intent(ScheduleVisitActivity.this, MonthlyFormActivity_.class);
            Long beneficiaryId = notificationMobDataBean.getBeneficiaryId();
            Long notificationId = notificationMobDataBean.getId();
            Long onDate = notificationMobDataBean.getExpectedDueDate();
            intent.putExtra("beneficiaryId", beneficiaryId);
            intent.putExtra("notificationId", notificationId);
            intent.putExtra("onDate", onDate);
            startActivity(intent);

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("PAV")) {

            // The name is stored under nameOfbeneficiary with a lowercase b, which is a separate
            // key from the nameOfBeneficiary set at the top.
            SharedStructureData.relatedPropertyHashTable.put("nameOfbeneficiary", notificationMobDataBean.getBeneficiaryName());
            SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "fromAlert");
            // abortionAlertType is the type count plus one: 0 gives 1 and 1 gives 2.
            int abortVisitConter = notificationMobDataBean.getNoOfNotificationType() + 1;
            SharedStructureData.relatedPropertyHashTable.put("abortionAlertType", abortVisitConter + "");

            MyClientBean clientBean = new MyClientBean();
            clientBean.setClientIs(Boolean.TRUE.equals(notificationMobDataBean.getIsChild()) ? "C" : "M");
            clientBean.setActualId(notificationMobDataBean.getBeneficiaryId());
            clientBean = sewaService.getMyClientByFilter(clientBean);
            if (clientBean != null) {
                if (clientBean.getDobDate() != null && clientBean.getDobDate() != 0) {
                    SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisit", clientBean.getDobDate().toString());
                }

                // POSTABVISIT is returned only when the client record exists; dobDateForDeathVisit
                // is added only for a non-zero DOB.
                return "POSTABVISIT";

            } else {
                System.out.println("Client data is not retrieved properly");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SewaUtil.generateToast(getApplicationContext(), "Client data not available. do login again");
                    }
                });
            }

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("CHV") || notificationMobDataBean.getTask().equalsIgnoreCase("LWCHV")) {

            // childvisit starts as the notification's type count; isFromECR is always F on this
            // path.
            int noOfVisit = notificationMobDataBean.getNoOfNotificationType();
            SharedStructureData.relatedPropertyHashTable.put("childvisit", noOfVisit + "");
            SharedStructureData.relatedPropertyHashTable.put("isFromECR", "F");

            SharedStructureData.relatedPropertyHashTable.put("nameOfbeneficiary", notificationMobDataBean.getBeneficiaryName());
            SharedStructureData.relatedPropertyHashTable.put("nameOfChild", notificationMobDataBean.getBeneficiaryName());

            MyClientBean clientBean = new MyClientBean();
            clientBean.setActualId(notificationMobDataBean.getBeneficiaryId());
            if (notificationMobDataBean.getIsChild() == null) {
                notificationMobDataBean.setIsChild(false);
            }
            clientBean.setClientIs(notificationMobDataBean.getIsChild() ? "C" : "M");
            clientBean = sewaService.getMyClientByFilter(clientBean);
            if (clientBean != null) {
                MyClientBean motherClientBean = new MyClientBean();
                // For a child record, the parent ID gives motherId and a second lookup fetches the
                // mother for her phone number, while the child's own numbers are stored. For a
                // mother record, her own ID and phone are used.
                if (clientBean.getClientIs().equalsIgnoreCase("C")) {
                    SharedStructureData.relatedPropertyHashTable.put("motherId", "" + clientBean.getParentId());
                    SharedStructureData.relatedPropertyHashTable.put("childId", "" + clientBean.getActualId());

                    motherClientBean.setActualId(clientBean.getParentId());
                    motherClientBean.setClientIs("M");
                    motherClientBean = sewaService.getMyClientByFilter(motherClientBean);
                    if (motherClientBean != null && motherClientBean.getPhoneNo() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("mobileNumber", motherClientBean.getPhoneNo());
                    }
                    if(clientBean.geteMamtaNumber()!= null) {
                        SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", clientBean.geteMamtaNumber());
                    }
                    if(clientBean.getAadhaarNumber() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", clientBean.getAadhaarNumber());
                    }
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("motherId", "" + clientBean.getActualId());
                    if (clientBean.getPhoneNo() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("mobileNumber", clientBean.getPhoneNo());
                    }
                }

                // A first CHV visit, with count 0, replaces childvisit with the child's age in
                // whole months from the DOB: 1 year and 3 months gives 15. LWCHV keeps 0.
                if (noOfVisit == 0 && notificationMobDataBean.getTask().equalsIgnoreCase("CHV")) {
                    int[] ageArray = UtilBean.calculateAgeYearMonthDay(clientBean.getDobDate());
                    int dialogCategory = (ageArray[0] * 12) + ageArray[1];
                    SharedStructureData.relatedPropertyHashTable.put("childvisit", dialogCategory + "");
                }

                SewaUtil.setMorbidityListInMapAsha(clientBean, 0, false);

                Long dob = clientBean.getDobDate();
                if (dob != null) {
                    SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", String.valueOf(dob));
                }

                String remainingVaccines = clientBean.getVaccinations();
                if (remainingVaccines != null) {
                    SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingVaccines);
                }
                SharedStructureData.relatedPropertyHashTable.put("gender", clientBean.getChildGender());
                // age is whole months from the year and month parts of the stored age string:
                // 2-5-20 gives 29. It stays 0 when the age is null.
                int ageInMonthFromFetch = 0;
                if (clientBean.getAge() != null) {
                    String[] dobSplit = UtilBean.split(clientBean.getAge(), "-");
                    int year = Integer.parseInt(dobSplit[0]);
                    int month = Integer.parseInt(dobSplit[1]);

                    ageInMonthFromFetch = (year * 12) + (month);

                    String ageToShow = UtilBean.convertServerAgeToString(clientBean.getAge());
                    if (ageToShow != null) {
                        SharedStructureData.relatedPropertyHashTable.put("displayAgeOfChild", ageToShow);
                    }
                }

                SharedStructureData.relatedPropertyHashTable.put("age", ageInMonthFromFetch + "");
                SharedStructureData.relatedPropertyHashTable.put("childCurrentAge", clientBean.getAge());
                SharedStructureData.relatedPropertyHashTable.put("ageFromECR", clientBean.getAge());
                if (clientBean.getLastKnownWeightOfChild() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("prevWeight", clientBean.getLastKnownWeightOfChild().toString());
                }
                if (clientBean.getResporatoryRate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("respirationRate", clientBean.getResporatoryRate().toString());
                }
                if (clientBean.isIsAliveFlag() != null && clientBean.isIsAliveFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
                }
            } else {
                // A missing record still returns CCHV, with isChildAlive set to F on top of the
                // keys already stored.
                System.out.println("Client data is not retrieved properly");
                SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
            }

            return "CCHV";
        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("UIPA")) {
            // A null bean is turned into an exception so the catch shows the refresh toast and the
            // method returns null, the same path as a failure inside the lookup.
            try {
                IncentivePaymentAshaBean incentivePaymentAshaBean = new IncentivePaymentAshaBean();
                incentivePaymentAshaBean.setIdOfIncentivePayment(notificationMobDataBean.getBeneficiaryId());
                incentivePaymentAshaBean = sewaService.getIncentivePaymentAshaByFilter(incentivePaymentAshaBean);
                if (incentivePaymentAshaBean != null) {
                    // The month name is split on a dash. With two or more parts, the first is
                    // translated and joined to the second with a space; otherwise the whole name
                    // is translated.
                    String arrayOfMonth[] = UtilBean.split(incentivePaymentAshaBean.getMonthName(), "-");
                    if (arrayOfMonth != null && arrayOfMonth.length > 1) {
                        SharedStructureData.relatedPropertyHashTable.put("incentiveMnth", UtilBean.getMyLabel(arrayOfMonth[0]) + " " + arrayOfMonth[1]);
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("incentiveMnth", UtilBean.getMyLabel(incentivePaymentAshaBean.getMonthName()));
                    }
                    SharedStructureData.relatedPropertyHashTable.put("mchEarnedAmnt", incentivePaymentAshaBean.getMchAmount());
                    SharedStructureData.relatedPropertyHashTable.put("nmchEarnedAmnt", incentivePaymentAshaBean.getNonMchAmount());
                    SharedStructureData.relatedPropertyHashTable.put("totalAmnt", incentivePaymentAshaBean.getTotalAmount());
                } else {
                    throw new NullPointerException();
                }
                return "INCNTVPAY";
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SewaUtil.generateToast(getApplicationContext(), "incentive data not found. Please refresh again.");
                    }
                });
            }

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("YWCV")) {

            // YWCV and HRWCV both open YellowWomanComplianceVisitActivity_, told apart by
            // highRiskPregnancyFlag. The beneficiaryId extra is a string prefixed C- or M-, with a
            // null child flag counted as M.
            Intent intent = new Intent(ScheduleVisitActivity.this, YellowWomanComplianceVisitActivity_.class);
            Long beneficiaryId = notificationMobDataBean.getBeneficiaryId();
            Long notificationId = notificationMobDataBean.getId();
            intent.putExtra("beneficiaryId", ((Boolean.TRUE.equals(notificationMobDataBean.getIsChild()) ? "C-" : "M-") + beneficiaryId));
            intent.putExtra("notificationId", notificationId);
            intent.putExtra("highRiskPregnancyFlag", false);
            startActivity(intent);

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("LFU")) {

            // LostToFollowUpActivity_ gets the same prefixed beneficiary extra and the
            // notification ID, and no other flags.
            Intent intent = new Intent(ScheduleVisitActivity.this, LostToFollowUpActivity_.class);
            Long beneficiaryId = notificationMobDataBean.getBeneficiaryId();
            Long notificationId = notificationMobDataBean.getId();
            intent.putExtra("beneficiaryId", ((Boolean.TRUE.equals(notificationMobDataBean.getIsChild()) ? "C-" : "M-") + beneficiaryId));
            intent.putExtra("notificationId", notificationId);
            startActivity(intent);

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("HYPCV")) {

            // Hypothermia and low birth weight share the form HYPO_LBW; nameOfComplianceForm,
            // HYPOTH or LBW, selects between them.
            SharedStructureData.relatedPropertyHashTable.put("beneficiaryIdForCompliance", notificationMobDataBean.getBeneficiaryId().toString());
            SharedStructureData.relatedPropertyHashTable.put("nameOfComplianceForm", "HYPOTH");
            return "HYPO_LBW";

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("LICV")) {

            MyClientBean clientBean = new MyClientBean();
            clientBean.setActualId(notificationMobDataBean.getBeneficiaryId());
            if (notificationMobDataBean.getIsChild() == null) {
                notificationMobDataBean.setIsChild(false);
            }
            clientBean.setClientIs(notificationMobDataBean.getIsChild() ? "C" : "M");
            clientBean = sewaService.getMyClientByFilter(clientBean);

            SharedStructureData.relatedPropertyHashTable.put("beneficiaryIdForCompliance", notificationMobDataBean.getBeneficiaryId().toString());
            if (clientBean != null) {
                // The stored pustules code is mapped through
                // MorbiditiesConstant.getStaticValueAndKeyMap, and an unmapped code shows Not
                // applicable. Without a client record the key is not set, but LOC_INF is still
                // returned.
                String skinPustules = MorbiditiesConstant.getStaticValueAndKeyMap().get(clientBean.getLastSkinPustules());
                if (skinPustules != null) {
                    SharedStructureData.relatedPropertyHashTable.put("lastSkinPustules", skinPustules);
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("lastSkinPustules", "Not applicable");
                }
            } else {
                System.out.println("Client data is not retrieved properly");
            }
            return "LOC_INF";

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("SEPCV")) {

            // Sepsis and pneumonia compliance forms need only the beneficiary ID as a string,
            // besides the common keys.
            SharedStructureData.relatedPropertyHashTable.put("beneficiaryIdForCompliance", notificationMobDataBean.getBeneficiaryId().toString());
            return "SEPSIS";

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("PUMCV")) {

            SharedStructureData.relatedPropertyHashTable.put("beneficiaryIdForCompliance", notificationMobDataBean.getBeneficiaryId().toString());
            return "PNEMONIA";

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("PLCV")) {

            SharedStructureData.relatedPropertyHashTable.put("beneficiaryIdForCompliance", notificationMobDataBean.getBeneficiaryId().toString());
            SharedStructureData.relatedPropertyHashTable.put("nameOfComplianceForm", "LBW");
            return "HYPO_LBW";

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("FPCV")) {

            // FPCV returns its form name with only the common keys.
            return "FEED_PROB";

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("CDB")) {

            // CDB opens CheckDischargeActivity_ directly with the prefixed beneficiary ID, then
            // returns null.
            Intent intent = new Intent(ScheduleVisitActivity.this, CheckDischargeActivity_.class);
            Long beneficiaryId = notificationMobDataBean.getBeneficiaryId();
            Long notificationId = notificationMobDataBean.getId();
            intent.putExtra("beneficiaryId", ((Boolean.TRUE.equals(notificationMobDataBean.getIsChild()) ? "C-" : "M-") + beneficiaryId));
            intent.putExtra("notificationId", notificationId);
            startActivity(intent);

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("HRWCV")) {
            Intent intent = new Intent(ScheduleVisitActivity.this, YellowWomanComplianceVisitActivity_.class);
            Long beneficiaryId = notificationMobDataBean.getBeneficiaryId();
            Long notificationId = notificationMobDataBean.getId();
            intent.putExtra("beneficiaryId", ((Boolean.TRUE.equals(notificationMobDataBean.getIsChild()) ? "C-" : "M-") + beneficiaryId));
            intent.putExtra("notificationId", notificationId);
            intent.putExtra("highRiskPregnancyFlag", true);
            startActivity(intent);
        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("FU")) {
            // FollowUpActivity_ also receives the expected due date as followUpDate.
            Intent intent = new Intent(ScheduleVisitActivity.this, FollowUpActivity_.class);
            Long beneficiaryId = notificationMobDataBean.getBeneficiaryId();
            Long notificationId = notificationMobDataBean.getId();
            Long followUpDate = notificationMobDataBean.getExpectedDueDate();
            intent.putExtra("beneficiaryId", ((Boolean.TRUE.equals(notificationMobDataBean.getIsChild()) ? "C-" : "M-") + beneficiaryId));
            intent.putExtra("notificationId", notificationId);
            intent.putExtra("followUpDate", followUpDate);
            startActivity(intent);

        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("FRM")
                || notificationMobDataBean.getTask().equalsIgnoreCase("FRC")
                || notificationMobDataBean.getTask().equalsIgnoreCase("FYC")
                || notificationMobDataBean.getTask().equalsIgnoreCase("FYM")) {
            // High-risk follow-ups read a MyClientSetuBean through myClientSetuDao, as type M
            // unless the child flag is true. FOLLOW_UP_CASE is returned even when no record is
            // found, leaving only the common keys.
            MyClientSetuBean clientSetuBean = new MyClientSetuBean();
            clientSetuBean.setBeneficiaryId(notificationMobDataBean.getBeneficiaryId());
            if (notificationMobDataBean.getIsChild() == null || !notificationMobDataBean.getIsChild()) {
                clientSetuBean.setClientIs("M");
            } else {
                clientSetuBean.setClientIs("C");
            }

            clientSetuBean = myClientSetuDao.getMyClientSetuByFilter(clientSetuBean);

            // Dates on this path are shown as day/month/year.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            if (clientSetuBean != null) {
                SharedStructureData.relatedPropertyHashTable.put("typeOfBeneifciary", clientSetuBean.getClientIs());
                SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", clientSetuBean.getBeneficiaryName());
                SharedStructureData.relatedPropertyHashTable.put("village", clientSetuBean.getVillageName());

                // A DOB of -1 is treated like a missing one and shows the Not available label.
                if (clientSetuBean.getDobDate() != null && !clientSetuBean.getDobDate().equals(-1L)) {
                    Date dateOfRegistartion = new Date(clientSetuBean.getDobDate());
                    SharedStructureData.relatedPropertyHashTable.put("dob", formatter.format(dateOfRegistartion));
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("dob", UtilBean.getMyLabel("Not available"));
                }

                // The literal text null counts as a missing phone number and is shown as Not
                // available.
                if (clientSetuBean.getPhoneNo() != null && !clientSetuBean.getPhoneNo().equalsIgnoreCase("null")) {
                    SharedStructureData.relatedPropertyHashTable.put("phoneNo", clientSetuBean.getPhoneNo());
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("phoneNo", UtilBean.getMyLabel("Not available"));
                }

                if (clientSetuBean.getPhAsha() != null && !clientSetuBean.getPhAsha().equalsIgnoreCase("null")) {
                    SharedStructureData.relatedPropertyHashTable.put("ashaPhoneNo", clientSetuBean.getPhAsha());
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("ashaPhoneNo", UtilBean.getMyLabel("Not available"));
                }

                if (notificationMobDataBean.getCustomField() != null) {
                    // customField holds comma-separated morbidity codes. Each one is looked up in
                    // MORBIDITY_CODE_MAP, translated, and joined with a comma and a space, so two
                    // codes give their two labels in order.
                    String[] diagnosisNameArray = notificationMobDataBean.getCustomField().split(",");
                    String diagnosisName = "";
                    if (diagnosisNameArray.length > 0) {
                        for (String name : diagnosisNameArray) {
                            if (diagnosisName.length() > 0) {
                                diagnosisName = diagnosisName + ", " + UtilBean.getMyLabel(SharedStructureData.MORBIDITY_CODE_MAP.get(name));
                            } else {
                                diagnosisName = UtilBean.getMyLabel(SharedStructureData.MORBIDITY_CODE_MAP.get(name));
                            }
                        }
                    }
                    SharedStructureData.relatedPropertyHashTable.put("diagnosis", diagnosisName);
                }
                SharedStructureData.relatedPropertyHashTable.put("dateofDiagnosis", notificationMobDataBean.getDiagnosisDate());

                // referralStatus is Referred, Referral Not Done or Not available for a true, false
                // or null status.
                if (clientSetuBean.getReferralStatus() != null) {
                    if (clientSetuBean.getReferralStatus()) {
                        SharedStructureData.relatedPropertyHashTable.put("referralStatus", UtilBean.getMyLabel("Referred"));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("referralStatus", UtilBean.getMyLabel("Referral Not Done"));
                    }
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("referralStatus", UtilBean.getMyLabel("Not available"));
                }

                // lastWeight is set only for child records; the text null counts as missing.
                if (clientSetuBean.getClientIs().equalsIgnoreCase("C")) {
                    if (clientSetuBean.getLastWeight() != null && !clientSetuBean.getLastWeight().equalsIgnoreCase("null")) {
                        SharedStructureData.relatedPropertyHashTable.put("lastWeight", clientSetuBean.getLastWeight());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("lastWeight", UtilBean.getMyLabel("Not available"));
                    }
                }

                // Findings are numbered from 1, one per line: a,b becomes (1) a, then (2) b on the
                // next line, each translated.
                if (notificationMobDataBean.getPositiveFindings() != null) {
                    String[] positiveFindingNameArray = notificationMobDataBean.getPositiveFindings().split(",");
                    String positiveFinding = "";
                    Integer associate = 1;
                    int index = 0;

                    for (int i = index; i < positiveFindingNameArray.length; i++) {
                        String name = positiveFindingNameArray[i];
                        if (positiveFinding.length() > 0) {
                            positiveFinding = positiveFinding + "\n(" + (associate++) + ") " + UtilBean.getMyLabel(name);
                        } else {
                            positiveFinding = "(" + (associate++) + ") " + UtilBean.getMyLabel(name);
                        }
                    }
                    SharedStructureData.relatedPropertyHashTable.put("positiveFindings", positiveFinding);
                }

                if (notificationMobDataBean.getAshaName() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("ashaName", notificationMobDataBean.getAshaName());
                }
            }
            return "FOLLOW_UP_CASE";
        } else if (notificationMobDataBean.getTask().equalsIgnoreCase("FPRVE")
                || notificationMobDataBean.getTask().equalsIgnoreCase("FDRVE")
                || notificationMobDataBean.getTask().equalsIgnoreCase("FPOVVE")
                || notificationMobDataBean.getTask().equalsIgnoreCase("FCRVE")) {
            // Vital events use the same record lookup and store the task code as typeOfEvent even
            // without a record. Further keys depend on the event, and VITAL_EVENT is returned
            // either way.
            MyClientSetuBean clientSetuBean = new MyClientSetuBean();
            clientSetuBean.setBeneficiaryId(notificationMobDataBean.getBeneficiaryId());
            if (notificationMobDataBean.getIsChild() == null || !notificationMobDataBean.getIsChild()) {
                clientSetuBean.setClientIs("M");
            } else {
                clientSetuBean.setClientIs("C");
            }
            clientSetuBean = myClientSetuDao.getMyClientSetuByFilter(clientSetuBean);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            SharedStructureData.relatedPropertyHashTable.put("typeOfEvent", notificationMobDataBean.getTask());

            if (clientSetuBean != null) {
                SharedStructureData.relatedPropertyHashTable.put("village", UtilBean.getMyLabel(clientSetuBean.getVillageName()));
                SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", clientSetuBean.getBeneficiaryName());
                if (clientSetuBean.getPhoneNo() != null && !clientSetuBean.getPhoneNo().equalsIgnoreCase("null")) {
                    SharedStructureData.relatedPropertyHashTable.put("phoneNo", clientSetuBean.getPhoneNo());
                }
                if (clientSetuBean.getClientIs() != null && clientSetuBean.getClientIs().equalsIgnoreCase("M")) {
                    // Mothers also get their registration date, formatted as day/month/year.
                    SharedStructureData.relatedPropertyHashTable.put("registration", formatter.format(clientSetuBean.getRegistrationDate()));
                }
                if (notificationMobDataBean.getTask().equalsIgnoreCase("FPRVE")) {
                    SharedStructureData.relatedPropertyHashTable.put("ageOfMother", clientSetuBean.getAge());
                    if (clientSetuBean.getLmpDate() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("lmp", formatter.format(clientSetuBean.getLmpDate()));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("lmp", UtilBean.getMyLabel("Not available"));
                    }
                    SharedStructureData.relatedPropertyHashTable.put("gravida", clientSetuBean.getGravida());
                }
                if (notificationMobDataBean.getTask().equalsIgnoreCase("FCRVE")) {
                    // FCRVE lists every child of this beneficiary, appending names and ages with
                    // commas. The first child creates each key, because the table was cleared at
                    // the start.
                    MyClientSetuBean clientSetu = new MyClientSetuBean();
                    clientSetu.setParentId(clientSetuBean.getBeneficiaryId());
                    List<MyClientSetuBean> clientSetuList = myClientSetuDao.getMyClientsSetuByFilter(clientSetu);
                    if (clientSetuList != null && !clientSetuList.isEmpty()) {
                        for (MyClientSetuBean setuBean : clientSetuList) {
                            String childName = SharedStructureData.relatedPropertyHashTable.get("nameOfChild");
                            if (childName == null) {
                                SharedStructureData.relatedPropertyHashTable.put("nameOfChild", setuBean.getBeneficiaryName());
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("nameOfChild", childName + ", " + setuBean.getBeneficiaryName());
                            }
                            if (setuBean.getDobDate() != null) {
                                int days[] = UtilBean.calculateAgeYearMonthDay(setuBean.getDobDate());
                                String age = SharedStructureData.relatedPropertyHashTable.get("ageOfChild");
                                if (age == null) {
                                    SharedStructureData.relatedPropertyHashTable.put("ageOfChild", UtilBean.getAgeDisplay(days[0], days[1], days[2]));
                                } else {
                                    SharedStructureData.relatedPropertyHashTable.put("ageOfChild", age + ", " + UtilBean.getAgeDisplay(days[0], days[1], days[2]));
                                }
                            }
                        }
                    }
                }
                if (notificationMobDataBean.getTask().equalsIgnoreCase("FPOVVE")) {
                    // FPOVVE adds the delivery date and place, then appends each child's outcome,
                    // gender label from genderCodeAndValueMAp and birth weight, all
                    // comma-separated in the same child order.
                    SharedStructureData.relatedPropertyHashTable.put("dateOfDelivery", formatter.format(clientSetuBean.getPODorEDDdate()));
                    SharedStructureData.relatedPropertyHashTable.put("placeOfDelivery", UtilBean.getMyLabel(clientSetuBean.getPOP()));

                    MyClientSetuBean clientSetu = new MyClientSetuBean();
                    clientSetu.setParentId(clientSetuBean.getBeneficiaryId());
                    List<MyClientSetuBean> clientSetuList = myClientSetuDao.getMyClientsSetuByFilter(clientSetu);
                    if (clientSetuList != null && !clientSetuList.isEmpty()) {
                        for (MyClientSetuBean setuBean : clientSetuList) {
                            String outcomeType = SharedStructureData.relatedPropertyHashTable.get("outcomeType");
                            if (outcomeType == null) {
                                SharedStructureData.relatedPropertyHashTable.put("outcomeType", UtilBean.getMyLabel(setuBean.getPregnancyOutcome()));
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("outcomeType", outcomeType + ", " + UtilBean.getMyLabel(setuBean.getPregnancyOutcome()));
                            }
                            String childGender = SharedStructureData.relatedPropertyHashTable.get("childGender");
                            if (childGender == null) {
                                SharedStructureData.relatedPropertyHashTable.put("childGender", UtilBean.getMyLabel(GlobalTypes.genderCodeAndValueMAp.get(setuBean.getGender())));
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("childGender", childGender + ", " + UtilBean.getMyLabel(GlobalTypes.genderCodeAndValueMAp.get(setuBean.getGender())));
                            }
                            String birthWeight = SharedStructureData.relatedPropertyHashTable.get("birthWeight");
                            if (birthWeight == null) {
                                // A missing birth weight takes the Not available label in its
                                // slot, so the weight list stays aligned with the outcome and
                                // gender lists.
                                SharedStructureData.relatedPropertyHashTable.put("birthWeight", (setuBean.getBirthWeight() != null ? setuBean.getBirthWeight() : UtilBean.getMyLabel("Not available")));
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("birthWeight", birthWeight + ", " + (setuBean.getBirthWeight() != null ? setuBean.getBirthWeight() : UtilBean.getMyLabel("Not available")));
                            }
                        }
                    }
                }
                if (notificationMobDataBean.getTask().equalsIgnoreCase("FDRVE")) {
                    // FDRVE adds the death details shared by mothers and children, then fields
                    // that depend on the record type.
                    SharedStructureData.relatedPropertyHashTable.put("beneficiaryType", clientSetuBean.getClientIs());
                    if (clientSetuBean.getAddress() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("address", clientSetuBean.getAddress());
                    }
                    SharedStructureData.relatedPropertyHashTable.put("ashaName", notificationMobDataBean.getAshaName());
                    SharedStructureData.relatedPropertyHashTable.put("ashaPh", (clientSetuBean.getPhAsha() != null ? clientSetuBean.getPhAsha() : UtilBean.getMyLabel("N/A")));
                    SharedStructureData.relatedPropertyHashTable.put("deathDate", formatter.format(clientSetuBean.getDeathDate()));
                    SharedStructureData.relatedPropertyHashTable.put("deathPlace", UtilBean.getMyLabel(clientSetuBean.getDeathPlace()));
                    SharedStructureData.relatedPropertyHashTable.put("subCenter", UtilBean.getMyLabel(clientSetuBean.getSubCenterName()));
                    SharedStructureData.relatedPropertyHashTable.put("phc", UtilBean.getMyLabel(clientSetuBean.getPhcName()));

                    if (clientSetuBean.getClientIs().equalsIgnoreCase("M")) {
                        SharedStructureData.relatedPropertyHashTable.put("deathVisit", UtilBean.getMyLabel(clientSetuBean.getDeathInAncOrPnc()));
                        SharedStructureData.relatedPropertyHashTable.put("noOfMamtaANC", clientSetuBean.getNoOfMamtaDiwasOrAnc());
                        SharedStructureData.relatedPropertyHashTable.put("dateOfTT", (clientSetuBean.getTtTakenDate() != null ? formatter.format(clientSetuBean.getTtTakenDate()) : UtilBean.getMyLabel("N/A")));
                        SharedStructureData.relatedPropertyHashTable.put("lastHb", (clientSetuBean.getHaemoglobin() != null ? clientSetuBean.getHaemoglobin() : UtilBean.getMyLabel("N/A")));

                        // A mother's death age is only the year part of her age on the death date,
                        // followed by the Year label.
                        int[] ageInYear = UtilBean.calculateAgeYearMonthDayOnGivenDate(clientSetuBean.getDobDate(), clientSetuBean.getDeathDate());
                        if (ageInYear != null && ageInYear.length > 0) {
                            SharedStructureData.relatedPropertyHashTable.put("deathAge", ageInYear[0] + " " + UtilBean.getMyLabel("Year"));
                        }
                    } else if (clientSetuBean.getClientIs().equalsIgnoreCase("C")) {
                        // A child's death age is years, months and days on the death date. A
                        // missing outcome, or the SBRTH outcome, shows N/A instead.
                        if (clientSetuBean.getPregnancyOutcome() != null && !clientSetuBean.getPregnancyOutcome().equalsIgnoreCase("SBRTH")) {
                            int[] ageInYM = UtilBean.calculateAgeYearMonthDayOnGivenDate(clientSetuBean.getDobDate(), clientSetuBean.getDeathDate());
                            SharedStructureData.relatedPropertyHashTable.put("deathAge", UtilBean.getAgeDisplay(ageInYM[0], ageInYM[1], ageInYM[2]));
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("deathAge", UtilBean.getMyLabel("N/A"));
                        }
                        SharedStructureData.relatedPropertyHashTable.put("gender", UtilBean.getMyLabel(GlobalTypes.genderCodeAndValueMAp.get(clientSetuBean.getGender())));
                        SharedStructureData.relatedPropertyHashTable.put("dateOfDelivery", formatter.format(clientSetuBean.getDobDate()));

                        String placeOfDelivery = clientSetuBean.getPOP();
                        // A place with one dash is split and each half translated, so A-B becomes
                        // label(A)-label(B). A place with more than one dash stores no
                        // placeOfDelivery.
                        if (placeOfDelivery != null && placeOfDelivery.contains("-")) {
                            String[] placeOfDeliveryArray = placeOfDelivery.split("-");
                            if (placeOfDeliveryArray.length == 2) {
                                if (placeOfDeliveryArray[0] != null && placeOfDeliveryArray[1] != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("placeOfDelivery", UtilBean.getMyLabel(placeOfDeliveryArray[0]) + "-" + UtilBean.getMyLabel(placeOfDeliveryArray[1]));
                                }
                            }
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("placeOfDelivery", UtilBean.getMyLabel(clientSetuBean.getPOP()));
                        }
                        SharedStructureData.relatedPropertyHashTable.put("birthWeight", (clientSetuBean.getBirthWeight() != null ? clientSetuBean.getBirthWeight() : UtilBean.getMyLabel("N/A")));

                        // Given immunizations are formatted by
                        // UtilBean.getVaccinationNDateForDisplay, and a null result shows Not
                        // Given.
                        String vaccine = UtilBean.getVaccinationNDateForDisplay(clientSetuBean.getImmunizationGiven());
                        SharedStructureData.relatedPropertyHashTable.put("vaccination", vaccine == null ? UtilBean.getMyLabel("Not Given") : vaccine);
                        SharedStructureData.relatedPropertyHashTable.put("lastWeight", (clientSetuBean.getLastWeight() != null ? clientSetuBean.getLastWeight() : UtilBean.getMyLabel("N/A")));
                        SharedStructureData.relatedPropertyHashTable.put("lastWeightDate", (clientSetuBean.getLastWeightDate() != null ? formatter.format(clientSetuBean.getLastWeightDate()) : UtilBean.getMyLabel("N/A")));
                    }
                }
            }
            return "VITAL_EVENT";
        }
        // Reached by the tasks that open their own activity, by failed lookups and by unknown
        // codes; onClick then starts no form and just closes this screen.
        return null;
    }

    /**
     * Builds a new list of the MD and MDC beans, compared case-sensitively, in their sorted order,
     * then removes them from the main list with removeAll. It must run after the sort and before
     * the row loop, because row IDs are indexes into the list that remains.
     */
    private void bifurcateMamtaDayNotifications() {
        notificationMobDataBeansForMamtaDay = new ArrayList<>();
        for (NotificationMobDataBean notificationMobDataBean : notificationMobDataBeans) {
            if (notificationMobDataBean.getTask().equals("MD") || notificationMobDataBean.getTask().equals("MDC")) {
                notificationMobDataBeansForMamtaDay.add(notificationMobDataBean);
            }
        }
        notificationMobDataBeans.removeAll(notificationMobDataBeansForMamtaDay);
    }
}
