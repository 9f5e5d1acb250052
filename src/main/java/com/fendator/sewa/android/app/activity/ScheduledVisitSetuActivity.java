/*
 * Shows the pending visit notifications for the selected village as a radio list grouped by task
 * type, and opens a dynamic form for the one the user picks. onCreate builds the screen template
 * and shows a progress dialog. The background setBodyDetail then fills the body with the refresh
 * time, the village and a radio group built by retrieveScheduleListSetu. Each radio button's id is
 * the item's position in notificationMobDataBeans, and onClick uses that id to fetch the chosen
 * item. setSharedProperyForSetuShedule fills SharedStructureData.relatedPropertyHashTable from
 * local client records, and its returned entity name is passed to DynamicFormActivity_ as the
 * "entity" extra.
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
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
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
public class ScheduledVisitSetuActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Set from the template in initView. When no tasks are shown, its label becomes "Okay" and
     * onClick sends the user home.
     */
    private Button nextButton;
    private Button backButton;
    /**
     * Holds task-type header views as well as radio buttons. Only the radio buttons carry ids, and
     * each id equals the item's index in notificationMobDataBeans.
     */
    private RadioGroup radioGroup;
    private LinearLayout bodyLayoutContainer;
    /**
     * Root view of the generated screen template. onCompleteRetrieveScheduleList sets it as the
     * content view only after loading finishes or fails.
     */
    private LinearLayout global_panel;
    private Intent myIntent;
    /**
     * Filtered, sorted notifications for the current village. It stays null until
     * retrieveScheduleListSetu runs, and onClick checks for null or empty before indexing into it.
     */
    private List<NotificationMobDataBean> notificationMobDataBeans = null;
    @Bean
    MyClientSetuDao myClientSetuDao;
    @Bean
    SewaServiceImpl sewaService;
/**
 * Separator between the hamlet part and the landmark part of a stored client address, for example
 * "Ward 4##Temple".
 */
private static final String LAND_MARK_SEPARATOR = "##";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView shows the progress dialog and starts background loading, so onCreate returns
        // before the list is built.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no login is recorded, the screen is replaced by LoginActivity_. CLEAR_TOP together
        // with NEW_TASK clears the activities above it, and finish removes this screen from the
        // back stack.
        if (!SharedStructureData.isLogin) {
            Intent loginActivity = new Intent(this, LoginActivity_.class);
            loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginActivity);
            finish();
        }
        // The title is set even when the login redirect above has just called finish.
        setTitleText("Schedule Visits");
    }

    private void initView() {
        // The dialog stays open until onCompleteRetrieveScheduleList dismisses it on the UI
        // thread.
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        try {
            global_panel = DynamicUtils.generateDynamicScreenTemplate(this, this);
            // If the template is null, the body, next and back fields stay unset. setBodyDetail
            // still runs and dereferences bodyLayoutContainer, and its finally block still
            // dismisses the dialog.
            if (global_panel != null) {
                bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
                backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
                // In this screen the back button acts as a return to the main menu: onClick
                // finishes the activity for any view other than the next button.
                backButton.setText(UtilBean.getMyLabel("Main Menu"));

            }
            // Called through the generated subclass, so it runs on a background thread and
            // initView returns at once.
            setBodyDetail();
        } catch (Exception e) {
            // The dialog is still dismissed and the template shown when building the template
            // fails, so the screen does not stay stuck on "Processing....".
            onCompleteRetrieveScheduleList();
        }
    }

    @Background
    public void setBodyDetail() {
        try {
            VersionBean property = new VersionBean();
            property.setKey("lastRefreshDate");
            // Looks up the stored "lastRefreshDate" property. Its value is parsed as a long on the
            // next line, and 0 is used when no property is found.
            property = sewaService.getSheetStatusByFiletr(property);

            TextView lastRefreshDate = MyComponentGenerator.generateAnswerView(this, UtilBean.getLastUpdatedTime(property != null ? Long.parseLong(property.getValue()) : 0));
            lastRefreshDate.setPadding(0, 0, 0, 0);
            lastRefreshDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
            bodyLayoutContainer.addView(lastRefreshDate);
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this,
                    UtilBean.getMyLabel("Village:") + " " + UtilBean.getMyLabel(SharedStructureData.selectedVillage)));
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Task")));
            radioGroup = new RadioGroup(this);
            // Fills radioGroup and may relabel nextButton, so it must run after radioGroup is
            // created and before the group is added to the body.
            retrieveScheduleListSetu();
            bodyLayoutContainer.addView(radioGroup);
        } finally {
            // Runs even if any step above throws, so the dialog is always dismissed and the
            // content view always set.
            onCompleteRetrieveScheduleList();
        }
    }

    /**
     * Builds the radio group from the filtered notifications. If there are none, it shows a single
     * message and relabels the next button "Okay", which onClick treats as a route home.
     */
    private void retrieveScheduleListSetu() {
        System.out.println("Retrive All Schedule List Setu Called");
        notificationMobDataBeans = fileterListbyVillagetCode(sewaService.getAllNotifications());
        if (notificationMobDataBeans == null || notificationMobDataBeans.isEmpty()) {
            radioGroup.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("There are no pending tasks for you as of now.")));
            nextButton.setText(UtilBean.getMyLabel("Okay"));
        } else {

            // Sorted by task type, then date, then beneficiary name. Equal task types therefore
            // sit next to each other, so each type gets one header.
            Collections.sort(notificationMobDataBeans, ScheduleVisitComparator.getComparator(ScheduleVisitComparator.NOTIFICATION_TYPE,
                    ScheduleVisitComparator.NOTIFICATION_DATE,
                    ScheduleVisitComparator.BENEFICIARY_NAME));
            // The previous item's task type. A header is added only when the type changes,
            // comparing without regard to case.
            String lastTaskType = "";
            // Counts every item, skipped ones included, so each radio id stays equal to the item's
            // index in notificationMobDataBeans. Example: sorted items [CHV, XYZ, PNC] give radio
            // ids 0 and 2, and id 2 maps back to the PNC item.
            int index=0;
            for (NotificationMobDataBean notificationMobDataBean : notificationMobDataBeans) {
                // equalsIgnoreCase(null) returns false. After an unknown type resets lastTaskType
                // to null, the next item therefore always goes through the header check again.
                if (!notificationMobDataBean.getTask().equalsIgnoreCase(lastTaskType)) {

                    System.out.println("tasktype:" + notificationMobDataBean.getTask());
                    TextView txtTaskType = null;
                    if (notificationMobDataBean.getTask().equalsIgnoreCase("POV")) {
                        txtTaskType = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Pregnancy outcome visit:"));
                    } else if (notificationMobDataBean.getTask().equalsIgnoreCase("PNC")) {
                        txtTaskType = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("PNC home visit:"));
                    } else if (notificationMobDataBean.getTask().equalsIgnoreCase("CHV")) {
                        txtTaskType = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Child care home visit:"));
                    } else {
                        // Only POV, PNC and CHV items are listed. Any other type gets no header
                        // and no radio button, but its index is still used up.
                        lastTaskType = null;
                        index++;
                        continue;
                    }
                    // The header spans the full width of the group so it reads as a section title
                    // above its radio buttons.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    txtTaskType.setLayoutParams(params);
                    SewaUtil.setColorForNotificationHeader(txtTaskType);
                    radioGroup.addView(txtTaskType);
                    radioGroup.setHorizontalFadingEdgeEnabled(true);
                    lastTaskType = notificationMobDataBean.getTask();
                }
                // Button label is the beneficiary name, a line break and the overdue date. Its id
                // is the item's index, which onClick passes to notificationMobDataBeans.get.
                RadioButton radioButton = MyComponentGenerator.getRadioButton(this, notificationMobDataBean.getBeneficiaryName() + "\n"
                        + UtilBean.convertDateToString(notificationMobDataBean.getOverDueDate(), false, false, true), index);
                SewaUtil.setColorForNotification(radioButton, notificationMobDataBean);
                radioGroup.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                // A separator follows each radio button, so the group holds headers, buttons and
                // separators in a mixed order.
                radioGroup.addView(MyComponentGenerator.getSeperator(this, RadioGroup.LayoutParams.FILL_PARENT));
                index++;
            }
        }
    }

    @UiThread
    void onCompleteRetrieveScheduleList() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
        setContentView(global_panel);
    }

    @Override
    public void onClick(View v) {
        // The view is disabled while the click is handled and re-enabled at the end, which blocks
        // repeated taps during that time.
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            if (notificationMobDataBeans != null && !notificationMobDataBeans.isEmpty()) {
                // getCheckedRadioButtonId returns -1 when nothing is checked. A checked id is at
                // least 0 because the ids are list indexes.
                if (radioGroup.getCheckedRadioButtonId() >= 0) {
                    processDialog = new MyProcessDialog(this, "Please wait.... ");
                    processDialog.show();
                    myIntent = new Intent(this, DynamicFormActivity_.class);
                    // Shared properties are built on a worker thread because they need database
                    // lookups. The thread then starts the form and finishes this activity.
                    new Thread() {
                        @Override
                        public void run() {
                            // The checked radio id is used directly as the list index, which holds
                            // because of how ids are assigned in retrieveScheduleListSetu.
                            String entity = setSharedProperyForSetuShedule(notificationMobDataBeans.get(radioGroup.getCheckedRadioButtonId()));
                            // A null entity comes from a task type other than POV, PNC or CHV. In
                            // that case no form is started, but the dialog is still dismissed and
                            // the activity finished.
                            if (entity != null) {
                                myIntent.putExtra("entity", entity);
                                startActivity(myIntent);
                            }
                            processDialog.dismiss();
                            finish();

                        }
                    }.start();

                } else {
                    SewaUtil.generateToast(this, "Select task");
                }
            } else {
                // Reached when the list is empty and the next button reads "Okay": the user is
                // sent to the home screen and this screen is closed.
                navigateToHomeScreen(false);
                finish();
            }
        } else {
            // Any other clicked view, such as the back button labelled "Main Menu", just closes
            // this screen.
            finish();
        }
        v.setEnabled(true);

    }

    /**
     * Keeps only notifications whose key is present in
     * HomeScreenAcivitySetu1.beneficiaryListHashtable. The key is notificationOf joined directly
     * with the beneficiary id as a string. The kept models are then converted to
     * NotificationMobDataBean.
     */
    private List<NotificationMobDataBean> fileterListbyVillagetCode(List<NotificationBean> notificationBeans) {
        List<NotificationBean> filterdNotificationList = new ArrayList<NotificationBean>();
        for (NotificationBean notificationBean : notificationBeans) {
            if (HomeScreenAcivitySetu1.beneficiaryListHashtable.containsKey(notificationBean.getNotificationOf() + notificationBean.getBeneficiaryId().toString())) {
                filterdNotificationList.add(notificationBean);
            }
        }
        return SewaTransformer.getInstance().convertNotificationModelToNotificationDataBean(filterdNotificationList, null);
    }

    /**
     * Fills the shared property table the form reads, based on the task type. It returns "S_POV",
     * "S_PNCVF" or "S_CCHV" as the entity name, or null for any other type.
     */
    private String setSharedProperyForSetuShedule(NotificationMobDataBean selectedBean) {
        String entityFrom = null;
        // Cleared first so no keys from an earlier selection remain. This matters because child
        // keys are numbered and their count changes from one beneficiary to the next.
        SharedStructureData.relatedPropertyHashTable.clear();
        SharedStructureData.relatedPropertyHashTable.put("checkSum", selectedBean.getBeneficiaryId().toString());
        SharedStructureData.relatedPropertyHashTable.put("notificationId", selectedBean.getId().toString());
        SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", selectedBean.getBeneficiaryName());
        // The display name keeps only the text before the first "(". Example: "Asha (Mother)"
        // becomes "Asha ", which replaces the full name stored just above.
        String[] strings = selectedBean.getBeneficiaryName().split("\\(");

        if (strings != null) {
            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", strings[0]);
        }

        if (selectedBean.getTask().equalsIgnoreCase("POV")) {

            /*GET Mother Details*/
            MyClientSetuBean myClient = new MyClientSetuBean();
            // POV looks up the mother record, marked by client type "M", under the notification's
            // beneficiary id.
            myClient.setClientIs("M");
            myClient.setBeneficiaryId(selectedBean.getBeneficiaryId());
            myClient = myClientSetuDao.getMyClientSetuByFilter(myClient);

            if (myClient != null) {
                SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary", myClient.getId().toString());
                if (myClient.getAddress() != null) {
                    // The address splits on "##". The first part becomes "falia". The second part
                    // becomes "nearestlandmark" unless it is missing or reads "null" in any case,
                    // and then "N/A" is stored. Example: "Ward 4" gives a landmark of "N/A".
                    String[] addressString = myClient.getAddress().split(LAND_MARK_SEPARATOR);
                    SharedStructureData.relatedPropertyHashTable.put("falia", addressString[0]);
                    if (addressString.length > 1 && !addressString[1].equalsIgnoreCase("null")) {
                        SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", addressString[1]);
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", "N/A");
                    }
                }

                if (myClient.getPhoneNo() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("phonenumber", myClient.getPhoneNo());
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("phonenumber", "N/A");
                }

                if (myClient.getAge() != null) {
                    // Keeps the age text before the first hyphen and adds the translated "Year"
                    // label. Example: "25-3-10" gives "25" followed by the label. In this branch
                    // no age key is put when the age is null.
                    String[] deathDate = myClient.getAge().split("-");
                    SharedStructureData.relatedPropertyHashTable.put("age", deathDate[0] + " " + UtilBean.getMyLabel("Year"));
                }
                SharedStructureData.relatedPropertyHashTable.put("uniqueId", myClient.getBeneficiaryId() + "");
            }

            // Both POV and PNC put this marker. If the mother record is not found, only the base
            // keys, this marker and the entity name are set.
            SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "alert");
            entityFrom = "S_POV";
        } else if (selectedBean.getTask().equalsIgnoreCase("PNC")) {
            // Exceptions from the lookups below are printed and swallowed. The method still adds
            // "flowComesFrom" and returns "S_PNCVF", so the form opens with whatever keys were
            // already put.
            try {
                MyClientSetuBean myMotherClient = new MyClientSetuBean();
                myMotherClient.setClientIs("M");
                myMotherClient.setBeneficiaryId(selectedBean.getBeneficiaryId());
                MyClientSetuBean myClient = myClientSetuDao.getMyClientSetuByFilter(myMotherClient);

                // The mother counts as alive only when the alive flag is present and true. A
                // missing record or a null flag both lead to "isMotherDeathReported" = "T".
                if (myClient != null && myClient.isIsAliveFlag() != null && myClient.isIsAliveFlag()) {

                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");

                    if (myClient.getAddress() != null) {
                        String[] addressString = myClient.getAddress().split(LAND_MARK_SEPARATOR);
                        SharedStructureData.relatedPropertyHashTable.put("falia", addressString[0]);
                        if (addressString.length > 1 && !addressString[1].equalsIgnoreCase("null")) {
                            SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", addressString[1]);
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", "N/A");
                        }
                    }

                    if (myClient.getPhoneNo() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("phonenumber", myClient.getPhoneNo());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("phonenumber", "N/A");
                    }
                    // A date of birth of 0 is treated the same as missing, so no key is put.
                    if (myClient.getDobDate() != null && myClient.getDobDate() != 0L) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", myClient.getDobDate().toString());
                    }

                    if (myClient.getAge() != null) {
                        String[] deathDate = myClient.getAge().split("-");
                        SharedStructureData.relatedPropertyHashTable.put("age", deathDate[0] + " " + UtilBean.getMyLabel("Year"));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("age", "N/A");
                    }
                    SharedStructureData.relatedPropertyHashTable.put("uniqueId", myClient.getBeneficiaryId() + "");

                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                }

                // Children are found by parent id equal to the notification's beneficiary id and
                // client type "C".
                MyClientSetuBean myChild = new MyClientSetuBean();
                myChild.setParentId(selectedBean.getBeneficiaryId());
                myChild.setClientIs("C");
                List<MyClientSetuBean> myChildrenList = myClientSetuDao.getMyClientsSetuByFilter(myChild);
                if (myChildrenList != null && !myChildrenList.isEmpty()) {
                    // "loopCount" is the last child index. Example: three children give "2" and
                    // keys nameOfChild, nameOfChild1 and nameOfChild2. The first child uses
                    // unsuffixed keys and each later child i adds i to every key.
                    SharedStructureData.relatedPropertyHashTable.put("loopCount", String.valueOf(myChildrenList.size() - 1));
                    for (int i = 0; i < myChildrenList.size(); i++) {
                        MyClientSetuBean mychild = myChildrenList.get(i);
                        if (i == 0) {
                            // "isChildDeathReported" and "isChildAlive" both come from the same
                            // alive flag with opposite letters. A null flag counts as not alive.
                            if (mychild.isIsAliveFlag() != null && mychild.isIsAliveFlag()) {
                                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "F");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
                            }

                            SharedStructureData.relatedPropertyHashTable.put("nameOfChild", mychild.getBeneficiaryName());
                            if (mychild.getDobDate() != null && mychild.getDobDate() != 0L) {
                                SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", mychild.getDobDate().toString());
                            }
                            if (mychild.isIsAliveFlag() != null && mychild.isIsAliveFlag()) {
                                SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
                            }

                            if (mychild.getAge() != null) {
                                // The converted age is stored only when the conversion returns
                                // non-null. A null server age stores "N/A" instead.
                                String age = UtilBean.convertServerAgeToString(mychild.getAge());
                                if (age != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("ageOfChild", age);
                                }
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("ageOfChild", "N/A");
                            }
                            SharedStructureData.relatedPropertyHashTable.put("uniqueIdOfChild", mychild.getBeneficiaryId() + "");
                        } else {
                            if (mychild.isIsAliveFlag() != null && mychild.isIsAliveFlag()) {
                                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported" + i, "F");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported" + i, "T");
                            }

                            SharedStructureData.relatedPropertyHashTable.put("nameOfChild" + i, mychild.getBeneficiaryName());
                            if (mychild.getDobDate() != null && mychild.getDobDate() != 0L) {
                                SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC" + i, mychild.getDobDate().toString());
                            }
                            if (mychild.isIsAliveFlag() != null && mychild.isIsAliveFlag()) {
                                SharedStructureData.relatedPropertyHashTable.put("isChildAlive" + i, "T");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("isChildAlive" + i, "F");
                            }

                            if (mychild.getAge() != null) {
                                String age = UtilBean.convertServerAgeToString(mychild.getAge());
                                if (age != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("ageOfChild" + i, age);
                                }
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("ageOfChild" + i, "N/A");
                            }
                            SharedStructureData.relatedPropertyHashTable.put("uniqueIdOfChild" + i, mychild.getBeneficiaryId() + "");
                        }

                    }
                } else {
                    // With no children, "loopCount" is "0" just as for one child, so
                    // "isChildDeathReported" = "T" is the only child entry set.
                    SharedStructureData.relatedPropertyHashTable.put("loopCount", "0");
                    SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "alert");
            entityFrom = "S_PNCVF";
        } else if (selectedBean.getTask().equalsIgnoreCase("CHV")) {

            // CHV looks up the child record, client type "C", under the notification's beneficiary
            // id and reassigns myChild to the result, which may be null.
            MyClientSetuBean myChild = new MyClientSetuBean();
            myChild.setClientIs("C");
            myChild.setBeneficiaryId(selectedBean.getBeneficiaryId());
            myChild = myClientSetuDao.getMyClientSetuByFilter(myChild);

            if (myChild != null && myChild.isIsAliveFlag() != null && myChild.isIsAliveFlag()) {
                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "F");
                if (myChild.getAddress() != null) {
                    String[] addressString = myChild.getAddress().split(LAND_MARK_SEPARATOR);
                    SharedStructureData.relatedPropertyHashTable.put("falia", addressString[0]);
                    // Unlike the other branches, this one has no check for the literal "null", so
                    // the second address part is copied whenever it exists.
                    if (addressString.length > 1) {
                        SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", addressString[1]);
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", "N/A");
                    }

                }

                if (myChild.getPhoneNo() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("phonenumber", myChild.getPhoneNo());
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("phonenumber", "N/A");
                }
                if (myChild.getDobDate() != null && myChild.getDobDate() != 0L) {
                    SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", myChild.getDobDate().toString());
                }
                if (myChild.getAge() != null) {
                    String age = UtilBean.convertServerAgeToString(myChild.getAge());
                    if (age != null) {
                        SharedStructureData.relatedPropertyHashTable.put("ageOfChild", age);
                    }
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("ageOfChild", "N/A");
                }
                SharedStructureData.relatedPropertyHashTable.put("uniqueIdOfChild", myChild.getBeneficiaryId() + "");
            } else {
                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
            }

            // The mother is found through the child's parent id. With no child record, the mother
            // is marked as death reported without any lookup.
            if (myChild != null) {
                MyClientSetuBean myClient = new MyClientSetuBean();
                myClient.setBeneficiaryId(myChild.getParentId());
                myClient.setClientIs("M");
                myClient = myClientSetuDao.getMyClientSetuByFilter(myClient);
                if (myClient != null && myClient.isIsAliveFlag() != null && myClient.isIsAliveFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");
                    SharedStructureData.relatedPropertyHashTable.put("nameOfMother", myClient.getBeneficiaryName());
                    if (myClient.getDobDate() != null && myClient.getDobDate() != 0L) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", myClient.getDobDate().toString());
                    }
                    if (myClient.getAddress() != null) {
                        // When the mother is alive, her address and phone overwrite the values
                        // taken from the child record above.
                        String[] addressString = myClient.getAddress().split(LAND_MARK_SEPARATOR);
                        SharedStructureData.relatedPropertyHashTable.put("falia", addressString[0]);
                        if (addressString.length > 1) {
                            SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", addressString[1]);
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", "N/A");
                        }
                    }
                    if (myClient.getPhoneNo() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("phonenumber", myClient.getPhoneNo());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("phonenumber", "N/A");
                    }

                    if (myClient.getAge() != null) {
                        String[] deathDate = myClient.getAge().split("-");
                        SharedStructureData.relatedPropertyHashTable.put("age", deathDate[0] + " " + UtilBean.getMyLabel("Year"));
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("age", "N/A");
                    }

                    SharedStructureData.relatedPropertyHashTable.put("uniqueId", myClient.getBeneficiaryId() + "");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                }
            } else {
                SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
            }
            // This branch does not put "flowComesFrom", which the POV and PNC branches set to
            // "alert".
            entityFrom = "S_CCHV";
        }
        return entityFrom;
    }
}
