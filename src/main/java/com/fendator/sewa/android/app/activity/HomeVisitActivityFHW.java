/*
 * Lists pending home-visit notifications for three counselling tasks as a radio list grouped by
 * task, and opens the chosen visit in DynamicFormActivity_. On each resume, onResume checks login
 * and sets the title, then initView builds the screen and retrieveHomeVisitScheduleList fills the
 * radio group from the sorted notifications. onCompleteRetrieveScheduleList then re-checks a visit
 * opened earlier and shows the panel. onClick copies the chosen notification's and beneficiary's
 * details into SharedStructureData.relatedPropertyHashTable through setPropertyForPendingActivity
 * before starting the form, and changeActivity returns to the ASHA list. Radio button ids are read
 * as positions in notificationMobDataBeans, so the group and the list must stay in the same order.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.comparator.ScheduleVisitComparator;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class HomeVisitActivityFHW extends MenuActivity implements View.OnClickListener {

    /**
     * Holds the task headers, one radio button per notification and the separators; its checked id
     * is used as an index into notificationMobDataBeans.
     */
    private RadioGroup radioGroup;
    private Button nextButton;
    private LinearLayout global_panel, bodyLayoutContainer;
    private Intent myIntent;
    private Long ashaId;
    /**
     * Sorted result of the last retrieval; the notification at index i pairs with the radio button
     * given index i. Null before the first retrieval or when the query returns null.
     */
    private List<NotificationMobDataBean> notificationMobDataBeans = null;
    /**
     * Set before the base onCreate by HomeVisitActivityFHW_; used only by
     * setPropertyForPendingActivity to look up the mother and her children.
     */
    @Bean
    MyClientSetuDao myClientSetuDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a session that ended while this screen was in the background
        // goes to login; return stops the screen from being built.
        if (!SharedStructureData.isLogin) {
            myIntent = new Intent(HomeVisitActivityFHW.this, LoginActivity_.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
            finish();
            return;
        }
        // The title carries the ASHA's name only when an ashaID is in the shared table; ashaId
        // keeps its earlier value otherwise and is then passed to the notification query.
        if (SharedStructureData.relatedPropertyHashTable.get("ashaID") != null) {
            ashaId = Long.parseLong(SharedStructureData.relatedPropertyHashTable.get("ashaID"));
            String ashaName = SharedStructureData.sewaService.getAshaNameById(ashaId);
            this.setTitleText(UtilBean.getMyLabel("Home Visits") + "-" + ashaName);
        } else {
            this.setTitleText(UtilBean.getMyLabel("Home Visits"));
        }
        // Rebuilt on every resume, so the list reflects notifications handled in the form screen.
        initView();
    }

    @Override
    public void onBackPressed() {
        // Back always leaves for the ASHA list, which also clears the remembered task.
        changeActivity();
    }

    /**
     * Builds a fresh panel each time. The dialog shown here is dismissed by
     * onCompleteRetrieveScheduleList, which the finally block calls whether building succeeds or
     * throws.
     */
    public void initView() {
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        try {
            global_panel = DynamicUtils.generateDynamicScreenTemplate(this, this);
            if (global_panel != null) {
                bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);

                TextView tv = MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Task"));
                // Add Radio group for showing visits...
                bodyLayoutContainer.addView(tv);
                // A new group per build, so headers and buttons from a previous resume are not
                // kept.
                radioGroup = new RadioGroup(this);
                bodyLayoutContainer.addView(radioGroup);
                retrieveHomeVisitScheduleList();
            }
        } catch (Exception e) {
            onCompleteRetrieveScheduleList();
        } finally {
            onCompleteRetrieveScheduleList();
        }
    }

    private void retrieveHomeVisitScheduleList() {
        String taskName = "";
        long onDateMillis = UtilBean.convertToEndDate(Calendar.getInstance().getTimeInMillis());
        // Only these three task codes are queried, and the header labels below cover exactly these
        // three.
        List<String> notificationTaskList = new ArrayList<String>();
        notificationTaskList.add("FCID");
        notificationTaskList.add("FCCF");
        notificationTaskList.add("FCDSBF");

        notificationMobDataBeans = SharedStructureData.sewaService.getAllNotificationByOnDateAndAshaIdNType(onDateMillis, true, ashaId, notificationTaskList);

        if (notificationMobDataBeans != null && !notificationMobDataBeans.isEmpty()) {
            // Sorting by type first keeps each task's notifications together, so the change check
            // below adds one header per task; within a task items follow date and then beneficiary
            // name.
            Collections.sort(notificationMobDataBeans, ScheduleVisitComparator.getComparator(ScheduleVisitComparator.NOTIFICATION_TYPE, ScheduleVisitComparator.NOTIFICATION_DATE, ScheduleVisitComparator.BENEFICIARY_NAME));
            int radioIndex = 0;
            for (NotificationMobDataBean notificationMobDataBean : notificationMobDataBeans) {
                RadioButton radioButton;
                String typeOfEvent = notificationMobDataBean.getTask();
                // taskName starts empty and then holds the previous item's task, so a header goes
                // before the first item and wherever the task changes. Example: tasks FCCF, FCCF,
                // FCID get headers before the first and third items.
                if (!notificationMobDataBean.getTask().equalsIgnoreCase(taskName)) {
                    TextView tv = null;
                    if (typeOfEvent.equalsIgnoreCase("FCID")) {
                        tv = MyComponentGenerator.generateQuestionView(null,
                                null, HomeVisitActivityFHW.this, UtilBean.getMyLabel("Counselling pregnant woman for institutional delivery and 100 IFA:"));
                    } else if (typeOfEvent.equalsIgnoreCase("FCDSBF")) {
                        tv = MyComponentGenerator.generateQuestionView(null,
                                null, HomeVisitActivityFHW.this, UtilBean.getMyLabel("Counselling post partum women for new born danger signs and exclusive breast feeding:"));
                    } else if (typeOfEvent.equalsIgnoreCase("FCCF")) {
                        tv = MyComponentGenerator.generateQuestionView(null,
                                null, HomeVisitActivityFHW.this, UtilBean.getMyLabel("Counselling infants for complementary feeding and danger signs:"));
                    }
                    if (tv != null) {
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        SewaUtil.setColorForNotificationHeader(tv);
                        radioGroup.addView(tv);
                    }
                    radioGroup.setHorizontalFadingEdgeEnabled(true);
                    taskName = notificationMobDataBean.getTask();
                }
                // Label is the beneficiary name with the overdue date on the next line. onClick
                // reads the checked id as a list position, so radioIndex advances once per
                // notification and never for headers or separators.
                radioButton = MyComponentGenerator.getRadioButton(this, notificationMobDataBean.getBeneficiaryName() + "\n" + UtilBean.convertDateToString(notificationMobDataBean.getOverDueDate(), false, false, true), radioIndex);
                SewaUtil.setColorForNotification(radioButton, notificationMobDataBean);
                radioGroup.addView(radioButton, new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(this, LinearLayout.LayoutParams.MATCH_PARENT));
                radioIndex++;
            }
        } else {
            // With a null or empty result the group shows only this message and the next button
            // reads Okay; onClick then sends the user back to the ASHA list.
            radioGroup.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Congratulations!!There are no pending home visits for you as of now.")));
            nextButton.setText(UtilBean.getMyLabel("Okay"));
        }
    }

    @UiThread
    void onCompleteRetrieveScheduleList() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
        // While "homeVisitTask" is set by onClick, the notification it opened is checked again if
        // it is still listed. changeActivity clears it when leaving back to the ASHA list.
        if (SharedStructureData.relatedPropertyHashTable.get("homeVisitTask") != null && notificationMobDataBeans != null) {
            String savedNotificationId = SharedStructureData.relatedPropertyHashTable.get("notificationId");
            // Matches by notification id rather than the stored radio id, because the list may
            // have changed since the form was opened; i can be passed to check because ids equal
            // list positions.
            for (int i = 0; i < notificationMobDataBeans.size(); i++) {
                if (String.valueOf(notificationMobDataBeans.get(i).getId()).equals(savedNotificationId)) {
                    radioGroup.check(i);
                    break;
                }
            }
        }
        setContentView(global_panel);
    }

    @Override
    public void onClick(View v) {
        // Disabled while handling so a second tap cannot start the form twice; re-enabled at the
        // end, even after finish.
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            if (notificationMobDataBeans != null && !notificationMobDataBeans.isEmpty()) {
                // -1 means nothing is checked; any other id is the chosen bean's position in
                // notificationMobDataBeans.
                if (radioGroup.getCheckedRadioButtonId() >= 0) {
                    SharedStructureData.relatedPropertyHashTable
                            .put("homeVisitTask", radioGroup.getCheckedRadioButtonId() + "");
                    String entity = null;
                    myIntent = new Intent(HomeVisitActivityFHW.this, DynamicFormActivity_.class);
                    // Fills the shared table before the form starts; entity is HOME_VISIT for any
                    // non-null bean.
                    entity = setPropertyForPendingActivity(notificationMobDataBeans.get(radioGroup.getCheckedRadioButtonId()));
                    myIntent.putExtra("entity", entity);
                    startActivity(myIntent);
                    finish();
                } else {
                    SewaUtil.generateToast(HomeVisitActivityFHW.this, "Select Task");
                }
            } else {
                changeActivity();
            }
        } else if (v.getId() == DynamicUtils.ID_BACK_BUTTON) {
            changeActivity();
        }
        v.setEnabled(true);
    }

    /**
     * Writes the chosen notification and its beneficiary into the shared table and returns
     * HOME_VISIT, or null for a null bean. notificationId, checkSum (the beneficiary id) and
     * typeOfEvent are written for every non-null bean; the rest only when the client record is
     * found and getClientIs is M.
     */
    private String setPropertyForPendingActivity(NotificationMobDataBean notificationMobDataBean) {
        if (notificationMobDataBean != null) {
            SharedStructureData.relatedPropertyHashTable.put(
                    "notificationId",
                    String.valueOf(notificationMobDataBean.getId()));
            SharedStructureData.relatedPropertyHashTable.put(
                    "checkSum",
                    String.valueOf(notificationMobDataBean.getBeneficiaryId()));
            SharedStructureData.relatedPropertyHashTable.put(
                    "typeOfEvent",
                    notificationMobDataBean.getTask());
            MyClientSetuBean myBean = new MyClientSetuBean();
            myBean.setBeneficiaryId(notificationMobDataBean.getBeneficiaryId());
            myBean = myClientSetuDao.getMyClientSetuByFilter(myBean);
            // Two-digit day and month and a four-digit year, separated by slashes; used for every
            // date written below.
            SimpleDateFormat myformat = new SimpleDateFormat("dd/MM/yyyy");
            if (myBean != null && myBean.getClientIs().equalsIgnoreCase("M")) {
                SharedStructureData.relatedPropertyHashTable.put(
                        "nameOfBeneficiary", myBean.getBeneficiaryName());
                // FCID takes ANC fields. The other two tasks take delivery and child fields. Keys
                // left unset here, other than the EDD, TT and delivery dates and child details, keep
                // whatever value the table already holds.
                if (notificationMobDataBean.getTask().equalsIgnoreCase("FCID")) {
                    if (myBean.getTypeOfLastVisit() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("ancDates", myBean.getTypeOfLastVisit());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("ancDates", UtilBean.getMyLabel("N/A"));
                    }
                    if (myBean.getPODorEDDdate() != null) {
                        Date dateforDisplay = new Date(myBean.getPODorEDDdate());
                        SharedStructureData.relatedPropertyHashTable.put("edd", myformat.format(dateforDisplay));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.remove("edd");
                    }
                    if (myBean.getTtTakenDate() != null) {
                        Date dateforDisplay = new Date(myBean.getTtTakenDate());
                        SharedStructureData.relatedPropertyHashTable.put("ttDate", myformat.format(dateforDisplay));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.remove("ttDate");
                    }

                    SharedStructureData.relatedPropertyHashTable.put("hmgb", myBean.getHaemoglobin());
                } else if (notificationMobDataBean.getTask().equalsIgnoreCase("FCDSBF") || notificationMobDataBean.getTask().equalsIgnoreCase("FCCF")) {
                    // May be replaced below by a child's PNC dates when the mother has none.
                    SharedStructureData.relatedPropertyHashTable.put("pncVisit", myBean.getPncVisitDates());
                    if (myBean.getPODorEDDdate() != null) {
                        Date dateforDisplay = new Date(myBean.getPODorEDDdate());
                        SharedStructureData.relatedPropertyHashTable.put("deliveryDate", myformat.format(dateforDisplay));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.remove("deliveryDate");
                    }
                    // Children are the client records whose parent id is the mother's beneficiary
                    // id.
                    MyClientSetuBean childBean = new MyClientSetuBean();
                    childBean.setParentId(myBean.getBeneficiaryId());
                    List<MyClientSetuBean> childList = myClientSetuDao.getMyClientsSetuByFilter(childBean);
                    if (childList != null && !childList.isEmpty()) {
                        // Numbers the children from 1 in the joined text.
                        Integer count = 1;
                        String birthWeight = "";
                        String childName = "";
                        String immunization = "";
                        String remainingVaccines = "";
                        String childlastWeight = "";
                        String lastWeightDate = "";
                        String malnutritionGrade = "";
                        for (MyClientSetuBean child : childList) {
                            // The child's birth date with its time cleared; it drives both the age
                            // used for the malnutrition grade and the vaccination schedule.
                            Calendar myDate = Calendar.getInstance();
                            myDate.setTimeInMillis(child.getDobDate());
                            myDate = UtilBean.clearTimeFromDate(myDate);
                            // The first child sets the value and later ones append after a comma,
                            // with N/A for a missing value. Example: birth weights 2.5 and none
                            // give 2.5, N/A. The next two fields follow the same rule.
                            if (!birthWeight.isEmpty()) {
                                birthWeight += ", " + (child.getBirthWeight() != null ? child.getBirthWeight() : UtilBean.getMyLabel("N/A"));
                            } else if (child.getBirthWeight() != null) {
                                birthWeight = child.getBirthWeight();
                            } else {
                                birthWeight = UtilBean.getMyLabel("N/A");
                            }
                            if (!childlastWeight.isEmpty()) {
                                childlastWeight += ", " + (child.getLastWeight() != null ? child.getLastWeight() : UtilBean.getMyLabel("N/A"));
                            } else if (child.getLastWeight() != null) {
                                childlastWeight = child.getLastWeight();
                            } else {
                                childlastWeight = UtilBean.getMyLabel("N/A");
                            }
                            if (!lastWeightDate.isEmpty()) {
                                lastWeightDate += ", " + (child.getLastWeightDate() != null ? myformat.format(child.getLastWeightDate()) : UtilBean.getMyLabel("N/A"));
                            } else if (child.getLastWeightDate() != null) {
                                lastWeightDate = myformat.format(child.getLastWeightDate());
                            } else {
                                lastWeightDate = UtilBean.getMyLabel("N/A");
                            }
                            String immunizationString = UtilBean.getVaccinationNDateForDisplay(child.getImmunizationGiven());
                            String malnutritionGradeTemp;
                            if (child.getLastWeight() != null && child.getLastWeightDate() != null) {
                                // currentDate holds the birth date, so the months counted by
                                // getNumberOfMonths run from birth to the last weighing; that
                                // count, gender and the parsed weight give the grade. Without both
                                // weight and date the grade is Not available.
                                Date currentDate = myDate.getTime();
                                Date weightTakenDate = new Date(child.getLastWeightDate());
                                Integer numberOfMonths = UtilBean.getNumberOfMonths(currentDate, weightTakenDate);
                                malnutritionGradeTemp = UtilBean.getMyLabel(UtilBean.findMalnutritionGrade(child.getGender(), numberOfMonths,
                                        Float.parseFloat(child.getLastWeight())));
                            } else {
                                malnutritionGradeTemp = UtilBean.getMyLabel("Not available");
                            }
                            // Scheduled vaccines for the birth date. With no recorded immunization
                            // all count as remaining; otherwise one counts as remaining when its
                            // name is not a substring of the given-vaccines text.
                            // vaccinationGivenList collects the remaining ones, and an empty
                            // result becomes Not Applicable.
                            List<String> vaccinationList = UtilBean.getVaccinationSchedule(myDate.getTimeInMillis());
                            List<String> vaccinationGivenList = new ArrayList<String>();
                            if (immunizationString == null || immunizationString.length() == 0) {
                                immunizationString = UtilBean.getMyLabel("Not Given");
                                vaccinationGivenList.addAll(vaccinationList);
                            } else if (!vaccinationList.isEmpty()) {
                                for (String vaccination : vaccinationList) {
                                    if (!immunizationString.contains(vaccination)) {
                                        vaccinationGivenList.add(vaccination);
                                    }
                                }
                            }
                            if (vaccinationGivenList.isEmpty()) {
                                vaccinationGivenList.add(UtilBean.getMyLabel("Not Applicable"));
                            }
                            // With several children each entry is numbered and later ones start on
                            // a new line. Example: children A and B give (1) A, newline, (2) B.
                            // Malnutrition grades are only comma-joined, without numbers. A single
                            // child gets plain values.
                            if (childList.size() > 1) {
                                if (count > 1) {
                                    remainingVaccines += "\n(" + count + ") " + UtilBean.stringListJoin(vaccinationGivenList, ",\n");
                                    immunization += "\n(" + count + ") " + immunizationString;
                                    malnutritionGrade += ", " + malnutritionGradeTemp;
                                    childName += "\n(" + count + ") " + child.getBeneficiaryName();
                                } else {
                                    remainingVaccines += "(" + count + ") " + UtilBean.stringListJoin(vaccinationGivenList, ",\n");
                                    immunization += "(" + count + ") " + immunizationString;
                                    childName += "(" + count + ") " + child.getBeneficiaryName();
                                    malnutritionGrade += malnutritionGradeTemp;
                                }
                            } else {
                                remainingVaccines = UtilBean.stringListJoin(vaccinationGivenList, ",\n");
                                childName = child.getBeneficiaryName();
                                malnutritionGrade = malnutritionGradeTemp;
                                immunization = immunizationString;
                            }
                            // The mother's PNC dates win; a child's are used only when hers are
                            // null, empty or the text null, and a later child overwrites an
                            // earlier one.
                            if ((myBean.getPncVisitDates() == null || myBean.getPncVisitDates().length() == 0
                                    || myBean.getPncVisitDates().equalsIgnoreCase("null"))
                                    && child.getPncVisitDates() != null && child.getPncVisitDates().length() > 0) {
                                SharedStructureData.relatedPropertyHashTable.put("pncVisit", child.getPncVisitDates());
                            }
                            count++;
                        }
                        // Written after the loop, so every child goes into one joined value per
                        // key.
                        SharedStructureData.relatedPropertyHashTable.put("birthWeight", birthWeight);
                        SharedStructureData.relatedPropertyHashTable.put("lastWeight", childlastWeight);
                        SharedStructureData.relatedPropertyHashTable.put("lastWeightDate", lastWeightDate);
                        SharedStructureData.relatedPropertyHashTable.put("childName", childName);
                        SharedStructureData.relatedPropertyHashTable.put("immunization", immunization);
                        SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingVaccines);
                        SharedStructureData.relatedPropertyHashTable.put("malnutritionGrade", malnutritionGrade);
                    } else {
                        // With no children the child keys are removed, so a previous beneficiary's
                        // details do not carry over.
                        SharedStructureData.relatedPropertyHashTable.remove("birthWeight");
                        SharedStructureData.relatedPropertyHashTable.remove("lastWeight");
                        SharedStructureData.relatedPropertyHashTable.remove("lastWeightDate");
                        SharedStructureData.relatedPropertyHashTable.remove("childName");
                        SharedStructureData.relatedPropertyHashTable.remove("immunization");
                        SharedStructureData.relatedPropertyHashTable.remove("remainingVaccines");
                        SharedStructureData.relatedPropertyHashTable.remove("malnutritionGrade");
                    }
                }
            }
            // Returned even when the client lookup finds nothing or the client is not M.
            return "HOME_VISIT";

        } else {
            return null;
        }
    }

    public void changeActivity() {
        // Clearing homeVisitTask stops a later visit to this screen from re-checking the old
        // selection.
        if (SharedStructureData.relatedPropertyHashTable.get("homeVisitTask") != null) {
            SharedStructureData.relatedPropertyHashTable.remove("homeVisitTask");
        }
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        myIntent = new Intent(HomeVisitActivityFHW.this, AshaListActivityFHW_.class);
        startActivity(myIntent);
        processDialog.dismiss();
        finish();
    }
}
