/*
 * Runs a two-page selection wizard for reporting an unscheduled visit. Page 0 offers three
 * interim-visit events as radio buttons. Pressing Next loads matching women and children from the
 * DAO on a worker thread, then builds page 1 on the UI thread as a beneficiary radio list.
 * Pressing Next on page 1 clears and refills SharedStructureData.relatedPropertyHashTable with the
 * chosen beneficiary's data, passes a form code to the activity's changeActivity, and finishes the
 * activity. One instance lives in a static field from getInstance until resetForm, and currentPage
 * drives navigation, validation and the back-button label.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.UnscheduleVisitActivityERT;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao;
import com.fendator.sewa.android.app.model.LastANCBean;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself to DynamicUtils.generateDynamicScreenTemplate as the click listener. onClick
 * treats a view whose id is ID_NEXT_BUTTON as Next and any other clicked view as Back.
 */
public class UnscheduleVisitERTForm implements View.OnClickListener {

    private final UnscheduleVisitActivityERT activity;
    private final SewaService sewaService;
    /**
     * Used twice: on the worker thread in onClick to load the beneficiary lists, and on the UI
     * thread in setSharedPropertyFromUnScheduleERT to look up the chosen record.
     */
    private final MyClientERTDao myClientERTDoa;
    /**
     * Maps a page index to its layout. Key 0 holds the event page built in the constructor; key 1
     * holds the beneficiary page, which is replaced on each forward step from page 0.
     */
    private final Map<Integer, LinearLayout> mypages;
    /**
     * bodyLayoutContainer and backButton are only assigned when this template is non-null.
     */
    private final LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;
    private Button backButton;
    /**
     * Shared across calls to getInstance and cleared only by resetForm.
     */
    private static UnscheduleVisitERTForm myform;
    /**
     * Assigned on the worker thread started from onClick and read on the UI thread by
     * getBeneficiaryListForEvents, which runs inside the runOnUiThread block posted after the
     * assignment.
     */
    private List<MyClientERTBean> myClientMother;
    private List<MyClientERTBean> myClientChild;
    private MyProcessDialog processDialog;
    /**
     * Holds 0 for the event page and 1 for the beneficiary page; onClick, pageValidations and
     * setButtonDynamicText all branch on it.
     */
    private int currentPage = 0;
    /**
     * Rebuilt each time page 1 is built. Every radio button in it uses a beneficiary id as its
     * view id, so getCheckedRadioButtonId yields that id.
     */
    private RadioGroup radio_list_beneficiary;

    /**
     * The order matters. The template must exist before page 0 is built and stored in mypages, and
     * page 0 must be stored before onCompleteRetrieveScheduleList attaches it to the body
     * container.
     */
    private UnscheduleVisitERTForm(final UnscheduleVisitActivityERT activity, SewaService sewaService, MyClientERTDao myClientERTDoa) {
        this.activity = activity;
        this.sewaService = sewaService;
        this.myClientERTDoa = myClientERTDoa;
        mypages = new HashMap<>();
        global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        // The constructor stores page 0 here, so mypages is never empty when
        // onCompleteRetrieveScheduleList runs right after.
        mypages.put(0, getUnScheduleEventsPage());
        onCompleteRetrieveScheduleList();
    }

    /**
     * Returns the existing instance whenever one is stored, so the activity, service and DAO
     * passed to later calls are ignored until resetForm clears the field.
     */
    public static synchronized UnscheduleVisitERTForm getInstance(UnscheduleVisitActivityERT activity, SewaService sewaService, MyClientERTDao myClientERTDoa) {
        if (myform == null) {
            myform = new UnscheduleVisitERTForm(activity, sewaService, myClientERTDoa);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Clears only the static reference, so the next getInstance call builds a new form bound to
     * whatever activity is passed then.
     */
    public void resetForm() {
        myform = null;
    }
    /**
     * Holds -1 until a page-0 radio is checked, then the checked radio id as-is. That id indexes
     * eventList in getBeneficiaryListForEvents, so it must be 0 to 2 there. It also picks the
     * 0/1/2 branch in setSharedPropertyFromUnScheduleERT and is passed to both DAO list queries.
     */
    private int selectedUnscheduleEvent = -1;
    /**
     * Position in this array ties to the form code returned by setSharedPropertyFromUnScheduleERT:
     * 0 gives "IANC", 1 gives "IPNC" and 2 gives "ICCHV".
     */
    private String[] eventList = new String[]{"Interim visit - ANC", "Interim visit - PNC", "Interim visit - child care"};
    /**
     * Compares lower-cased beneficiary names only, so "asha" sorts before "Bina" regardless of
     * case. Nothing else in the bean affects the order.
     */
    private Comparator<MyClientERTBean> nameAndRiskComparator = new Comparator<MyClientERTBean>() {
        @Override
        public int compare(MyClientERTBean lhs, MyClientERTBean rhs) {
            return lhs.getBeneficiaryName().toLowerCase().compareTo(rhs.getBeneficiaryName().toLowerCase());
        }
    };

    private void onCompleteRetrieveScheduleList() {
        if (mypages != null && !mypages.isEmpty()) {
            // Page 0 goes in at child index 0 so that page 1 can later be inserted at index 1
            // right after it.
            bodyLayoutContainer.addView(mypages.get(0), 0);
            currentPage = 0;
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
        }
    }

    @Override
    public void onClick(final View v) {
        // The view is re-enabled at the end of this same call, which returns right after starting
        // the worker thread. The disabled span therefore covers only the synchronous part of the
        // click.
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            // A null result means the current page passes validation; any other value is the
            // message shown as a toast.
            final String s = pageValidations();
            if (s == null) {
                // Shown here on the UI thread and dismissed inside the posted runnable once the
                // page change or activity switch is done.
                processDialog = new MyProcessDialog(activity, "Please wait.... ");
                processDialog.show();
                new Thread() {
                    @Override
                    public void run() {
                        System.out.println("inside Loop ............");
                        // The lists are only queried when leaving page 0. On page 1 the worker
                        // thread just posts back to the UI thread.
                        if (currentPage < 1) {
                            myClientMother = myClientERTDoa.retriveWomanListForUnscheduleEvent(selectedUnscheduleEvent);
                            myClientChild = myClientERTDoa.retriveChildListForUnscheduleEvent(selectedUnscheduleEvent);
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("inside UiThred Loop ............");
                                if (currentPage < 1) {
                                    // Hides page 0 and post-increments currentPage to 1, so the
                                    // following lines work on page 1.
                                    mypages.get(currentPage++).setVisibility(View.GONE);
                                    // A page 1 already exists when the user went forward, came
                                    // back, and pressed Next again. In that case its view at child
                                    // index 1 is removed before the rebuilt page takes its place.
                                    // On the first trip the lookup returns null and nothing is
                                    // removed.
                                    if (mypages.get(currentPage) != null) {
                                        bodyLayoutContainer.removeViewAt(currentPage);
                                    }
                                    // Built only after the worker thread has assigned
                                    // myClientMother and myClientChild, so the new page reflects
                                    // the newly selected event.
                                    LinearLayout layout = getBeneficiaryListForEvents();
                                    mypages.put(currentPage, layout);
                                    bodyLayoutContainer.addView(layout, currentPage);
                                    layout.setVisibility(View.VISIBLE);
                                } else if (currentPage == 1) {
                                    // A non-null code means the shared map was filled. The
                                    // activity is then switched and finished. On null the wizard
                                    // stays on page 1.
                                    String s = setSharedPropertyFromUnScheduleERT();
                                    if (s != null) {
                                        activity.changeActivity(s);
                                        activity.finish();
                                    }

                                }
                                processDialog.dismiss();
                                // Runs again here because the call at the end of onClick ran
                                // before this runnable changed currentPage.
                                setButtonDynamicText();
                            }
                        });
                    }
                }.start();
            } else {
                SewaUtil.generateToast(activity, s);
            }
        } else if (currentPage > 0) {
            mypages.get(currentPage--).setVisibility(View.GONE);
            mypages.get(currentPage).setVisibility(View.VISIBLE);
        } else {
            // Back on page 0 leaves the wizard by finishing the activity.
            activity.finish();
        }
        v.setEnabled(true);
        setButtonDynamicText();

    }

    /**
     * Labels the back button "Cancel" on page 0 and "Back" on any later page, each passed through
     * UtilBean.getMyLabel.
     */
    private void setButtonDynamicText() {
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }
    }

    private LinearLayout getUnScheduleEventsPage() {
        // -1 is the value of LayoutParams.MATCH_PARENT, so the page fills its parent in both
        // directions.
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(-1, -1));
        layout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Select event to report")));
        RadioGroup radio_list_unscheduleevents = MyComponentGenerator.getRadioGroup(activity, null, Arrays.asList(eventList), -1, -1, LinearLayout.VERTICAL);
        radio_list_unscheduleevents.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the checked id directly. No mapping to eventList positions is done here.
                selectedUnscheduleEvent = checkedId;
            }
        });
        layout.addView(radio_list_unscheduleevents);
        return layout;
    }

    /**
     * Builds page 1 from the lists loaded for the chosen event. The title comes from
     * eventList[selectedUnscheduleEvent]. Section headers are plain TextViews placed inside the
     * RadioGroup, and each radio button is followed by a separator. For example, two women and no
     * children give one header plus two button-and-separator pairs, five children in all.
     */
    private LinearLayout getBeneficiaryListForEvents() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(-1, -1));
        layout.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel(eventList[selectedUnscheduleEvent])));
        layout.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Select beneficiary:")));
        radio_list_beneficiary = new RadioGroup(activity);
        boolean isEmpty = true;
        if (myClientMother != null && !myClientMother.isEmpty()) {
            isEmpty = false;
            // Sorts the field's list in place. The child list further down keeps the order the DAO
            // returned.
            Collections.sort(myClientMother, nameAndRiskComparator);
            TextView text = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Woman:"));
            text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            SewaUtil.setColorForNotificationHeader(text);
            radio_list_beneficiary.addView(text);
            for (MyClientERTBean clientBean : myClientMother) {
                // The radio button's id is the beneficiary id narrowed to int.
                // setSharedPropertyFromUnScheduleERT reads it back as the lookup id.
                radio_list_beneficiary.addView(MyComponentGenerator.getRadioButton(activity, clientBean.getBeneficiaryName(), clientBean.getId().intValue()));
                radio_list_beneficiary.addView(MyComponentGenerator.getSeperator(activity, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        if (myClientChild != null && !myClientChild.isEmpty()) {
            isEmpty = false;
            TextView text = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Newborn/ Child:"));
            text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            SewaUtil.setColorForNotificationHeader(text);
            radio_list_beneficiary.addView(text);
            for (MyClientERTBean clientBean : myClientChild) {
                radio_list_beneficiary.addView(MyComponentGenerator.getRadioButton(activity, clientBean.getBeneficiaryName(), clientBean.getId().intValue()));
                radio_list_beneficiary.addView(MyComponentGenerator.getSeperator(activity, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        // Stays true only when both lists are null or empty; in that case a text line replaces the
        // radio buttons.
        if (isEmpty) {
            radio_list_beneficiary.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("No beneficiaries to show.")));
        }
        layout.addView(radio_list_beneficiary);
        return layout;
    }

    private String pageValidations() {
        // Reports the page as valid when there are no pages or currentPage has no matching page,
        // so Next proceeds in those cases.
        if (mypages == null || mypages.isEmpty() || currentPage >= mypages.size()) {
            return null;
        }
        switch (currentPage) {
            case 0:
                // -1 is the initial value, meaning no event radio has been checked yet.
                if (selectedUnscheduleEvent == -1) {
                    return "Select event to report";
                }
                break;
            case 1:
                // getCheckedRadioButtonId returns -1 when nothing is checked. If page 1 has never
                // been built, the group is null and the check passes.
                if (radio_list_beneficiary != null && radio_list_beneficiary.getCheckedRadioButtonId() == -1) {
                    return "Select beneficiary";
                }
                break;
        }
        return null;
    }

    /**
     * Fills the shared property map for the form chosen by selectedUnscheduleEvent and returns its
     * code. The beneficiary is found by the checked radio id. The map always gets "notificationId"
     * = "0". The result is null when no bean matches the id or the event is not 0, 1 or 2, and
     * onClick then stays on page 1.
     */
    private String setSharedPropertyFromUnScheduleERT() {
        // Cleared first so keys left from an earlier selection, such as numbered child keys or ANC
        // flags, do not carry into this form.
        SharedStructureData.relatedPropertyHashTable.clear();
        MyClientERTBean condition = new MyClientERTBean();
        condition.setId(radio_list_beneficiary.getCheckedRadioButtonId());
        MyClientERTBean clientBean = myClientERTDoa.getMyClientERTByFilter(condition);
        // Written before the null check, so it is present even when no bean is found.
        SharedStructureData.relatedPropertyHashTable.put("notificationId", String.valueOf(0));
        List<MyClientERTBean> myClientBeans = null;
        if (clientBean != null) {
            SharedStructureData.relatedPropertyHashTable.put("customType", clientBean.getClientIs());
            SharedStructureData.relatedPropertyHashTable.put("checkSum", String.valueOf(clientBean.getActualId()));
            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", clientBean.getBeneficiaryName());
            if (selectedUnscheduleEvent == 0) {//ANC
                SewaUtil.setMorbidityListInMapERT(clientBean, 0, false);
                // A DOB of 0 is treated the same as a missing one and is not written.
                if (clientBean.getDobDate() != null && clientBean.getDobDate() != 0) {
                    SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", clientBean.getDobDate().toString());
                }
                if (clientBean.geteMamtaNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", clientBean.geteMamtaNumber());
                }
                SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "fINTRIM");
                // A default only. It is overwritten further down when a last ANC record is found.
                SharedStructureData.relatedPropertyHashTable.put("ifaTabletes", "0");
                // "F" only when the skipped flag is a non-null true; null counts as not skipped
                // and gives "T".
                if (clientBean.getIsANCSkipped() != null && clientBean.getIsANCSkipped()) {
                    SharedStructureData.relatedPropertyHashTable.put("ancAlertType2", "F");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("ancAlertType2", "T");
                }
                int gestationalWeek = 0;
                if (clientBean.getLMPDate() != null) {
                    // gestationalWeek stays 0 without an LMP date, which sets upto16week to "T" and after20week
                    // to "F".
                    gestationalWeek = UtilBean.noOfDayFromDate(clientBean.getLMPDate(), 7);
                    // The key is written only when an LMP date exists. The week flags below are
                    // set either way.
                    SharedStructureData.relatedPropertyHashTable.put("gestationalWeek", String.valueOf(gestationalWeek));

                }
                SharedStructureData.relatedPropertyHashTable.put("maritalStatus", clientBean.getMaritalStatus());
                // The age string is split on "-" and only its first part is stored. For example,
                // "24-3-10" stores "24" as ageForMorb.
                String[] split = UtilBean.split(clientBean.getAge(), "-");
                if (split != null && split.length > 0) {
                    SharedStructureData.relatedPropertyHashTable.put("ageForMorb", split[0]);
                }
                if (clientBean.getPreviousComplications() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("complicationDuringLastPregnancy", clientBean.getPreviousComplications());
                }
                SharedStructureData.relatedPropertyHashTable.put("gravidaValue", clientBean.getCurrentGravida());
                Boolean tt1 = clientBean.isIsTT1Given();
                Boolean tt2 = clientBean.isIsTT2Given();
                // Counts the two TT flags that are non-null and true, giving 0, 1 or 2. A null
                // flag counts as not given.
                int numberOfTTGiven = 0;
                if (tt1 != null && tt1) {
                    numberOfTTGiven++;
                }
                if (tt2 != null && tt2) {
                    numberOfTTGiven++;
                }
                SharedStructureData.relatedPropertyHashTable.put("ttinjno", String.valueOf(numberOfTTGiven));
                // Gestational age 17 to 20 gives "F" for both upto16week and after20week. For
                // example, gestationalWeek 18 gives F and F.
                if (gestationalWeek <= 16) {
                    SharedStructureData.relatedPropertyHashTable.put("upto16week", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("upto16week", "F");
                }
                // "T" only above 20 weeks. For example, week 20 gives "F" and week 21 gives "T".
                if (gestationalWeek > 20) {
                    SharedStructureData.relatedPropertyHashTable.put("after20week", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("after20week", "F");
                }
                if (clientBean.getNoOfMamtaDivas() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("noofmamtadivas", String.valueOf(clientBean.getNoOfMamtaDivas()));
                }
                if (clientBean.getLastHbCount() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("lasthbcount", String.valueOf(clientBean.getLastHbCount()));
                }
                // A last Hb date of 0 is treated as absent, and the date is stored only as
                // formatted text.
                if (clientBean.getLastHbDate() != null && !clientBean.getLastHbDate().equals(0l)) {
                    String convertDateToString = UtilBean.convertDateToString(clientBean.getLastHbDate(), true, true, true);
                    SharedStructureData.relatedPropertyHashTable.put("lasthbdate", convertDateToString);
                }
                // "T" only for a non-null true; null gives "F".
                if (clientBean.isIsFhwGiven() != null && clientBean.isIsFhwGiven()) {
                    SharedStructureData.relatedPropertyHashTable.put("fhwalreadygiven", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("fhwalreadygiven", "F");
                }
                if (clientBean.getEDDOrPODate() != null) {
                    String convertDateToString = UtilBean.convertDateToString(clientBean.getEDDOrPODate(), false, false, true);
                    SharedStructureData.relatedPropertyHashTable.put("edddatelabel", convertDateToString);
                }
                // The last ANC record is looked up by the client's actual id, not by the radio id
                // used for the client lookup.
                LastANCBean ancBean = new LastANCBean();
                ancBean.setIdOfLastAnc(clientBean.getActualId());
                ancBean = sewaService.getLastANCByFilter(ancBean);
                // When a record is found, each flag equal to "NIL" in any case is skipped. Because
                // the map was cleared, that key is then absent. Null plain fields are stored as
                // "".
                if (ancBean != null) {
                    SharedStructureData.relatedPropertyHashTable.put("daiStatus", ancBean.getDaiStatus() == null ? "" : ancBean.getDaiStatus());
                    if (!ancBean.getClothFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("clothFlag", ancBean.getClothFlag());
                    }
                    SharedStructureData.relatedPropertyHashTable.put("deliveryPackStatus", ancBean.getDeliveryPackStatus() == null ? "" : ancBean.getDeliveryPackStatus());
                    if (!ancBean.getChiranjeeviFormFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("chiranjeeviFormFlag", ancBean.getChiranjeeviFormFlag());
                    }
                    if (!ancBean.getJsyFormFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", ancBean.getJsyFormFlag());
                    }
                    if (!ancBean.getRsbyCardFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("rsbyCardFlag", ancBean.getRsbyCardFlag());
                    }
                    if (!ancBean.getIgsmyFormFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("igsmyFormFlag", ancBean.getIgsmyFormFlag());
                    }
                    if (!ancBean.getKasturbaYojnaFormFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("kasturbaYojnaFormFlag", ancBean.getKasturbaYojnaFormFlag());
                    }
                    SharedStructureData.relatedPropertyHashTable.put("deliveryPlanAt", ancBean.getDeliveryPlanAt() == null ? "" : ancBean.getDeliveryPlanAt());
                    SharedStructureData.relatedPropertyHashTable.put("deliveryPlanPlace", ancBean.getDeliveryPlanPlace() == null ? "" : String.valueOf(ancBean.getDeliveryPlanPlace()));
                    if (!ancBean.getMoneyArrangementFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("moneyArrangementFlag", ancBean.getMoneyArrangementFlag());
                    }
                    if (!ancBean.getEmergencyCallFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("emergencyCallFlag", ancBean.getEmergencyCallFlag());
                    }
                    SharedStructureData.relatedPropertyHashTable.put("emergencyHospitalPlan", ancBean.getEmergencyHospitalPlan() == null ? "" : String.valueOf(ancBean.getEmergencyHospitalPlan()));
                    // Replaces the "0" default. A null total becomes "" rather than "0".
                    SharedStructureData.relatedPropertyHashTable.put("ifaTabletes", ancBean.getTotalIFATabletsTaken() == null ? "" : String.valueOf(ancBean.getTotalIFATabletsTaken()));
                    if (!ancBean.getPersonIdentificationFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("personIdentificationFlag", ancBean.getPersonIdentificationFlag());
                    }
                    if (!ancBean.getNewbornBathingFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("newbornBathingFlag", ancBean.getNewbornBathingFlag());
                    }
                    if (!ancBean.getPrelactealFeedsFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("prelactealFeedsFlag", ancBean.getPrelactealFeedsFlag());
                    }
                    if (!ancBean.getEarlyBreastfeedingFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("earlyBreastfeedingFlag", ancBean.getEarlyBreastfeedingFlag());
                    }
                    if (!ancBean.getWrappingFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("wrappingFlag", ancBean.getWrappingFlag());
                    }
                    if (!ancBean.getNewbornComplicationsFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("newbornComplicationsFlag", ancBean.getNewbornComplicationsFlag());
                    }
                    if (!ancBean.getKmcFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("kmcFlag", ancBean.getKmcFlag());
                    }
                    if (!ancBean.getRoomFlag().equalsIgnoreCase("NIL")) {
                        SharedStructureData.relatedPropertyHashTable.put("roomFlag", ancBean.getRoomFlag());
                    }
                } else if (clientBean != null) {
                    if (clientBean.getJsyFormFlag() != null && clientBean.getJsyFormFlag()) {
                        SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", "T");
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", "F");
                    }
                }
                // The code for event 0 is returned whether or not a last ANC record was found.
                return "IANC";
            } else if (selectedUnscheduleEvent == 1) {//PNC
                // PNC path. The steps taken depend on whether the chosen beneficiary is a mother
                // ("M") or a child ("C"), compared case-insensitively.
                SharedStructureData.relatedPropertyHashTable.put("pncAlertType", "0");
                if (clientBean.getClientIs().equalsIgnoreCase("M")) {
                    // Alive means the isAliveFlag string equals "true" ignoring case; any other
                    // value marks the mother's death as reported.
                    if (clientBean.getIsAliveFlag().equalsIgnoreCase("true")) {
                        SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");
                        if (clientBean.getDobDate() != null && clientBean.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", clientBean.getDobDate().toString());
                        }
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                    }
                    SewaUtil.setMorbidityListInMapERT(clientBean, 0, false);
                    // For a mother, every child record whose parent id is her actual id goes into
                    // the per-child loop below.
                    myClientBeans = myClientERTDoa.retriveMyClientERTByParentId(clientBean.getActualId());//Children of Mother
                } else if (clientBean.getClientIs().equalsIgnoreCase("C")) {
                    System.out.println("child");
                    // For a child, the mother is looked up by type "M" and actual id equal to the
                    // child's parent id. No match is reported as the mother's death.
                    MyClientERTBean myClientERTBean = new MyClientERTBean();
                    myClientERTBean.setClientIs("M");
                    myClientERTBean.setActualId(clientBean.getParentId());
                    MyClientERTBean myMotherBean = myClientERTDoa.getMyClientERTByFilter(myClientERTBean);
                    if (myMotherBean == null) {
                        SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");
                        if (myMotherBean.getDobDate() != null && myMotherBean.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", myMotherBean.getDobDate().toString());
                        }
                    }
                    // A chosen child becomes the only entry of the loop list, so it is written
                    // under the unnumbered keys.
                    myClientBeans = new ArrayList<>();
                    myClientBeans.add(clientBean);

                }
                // Child 0 uses the plain keys and child i > 0 gets i appended. For example, three
                // children write nameOfChild, nameOfChild1 and nameOfChild2.
                if (myClientBeans != null && !myClientBeans.isEmpty()) {
                    System.out.println("myClientBeans : " + myClientBeans.size());
                    for (int i = 0; i < myClientBeans.size(); i++) {
                        MyClientERTBean child = myClientBeans.get(i);
                        // Called with the child's index and true, whereas the mother and ANC paths
                        // pass index 0 and false.
                        SewaUtil.setMorbidityListInMapERT(child, i, true);
                        if (i == 0) {

                            if (child.getIsAliveFlag().equalsIgnoreCase("true")) {
                                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "F");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
                            }
                            SharedStructureData.relatedPropertyHashTable.put("nameOfChild", child.getBeneficiaryName());
                            if (child.getLastKnownWeightOfChild() != null) {
                                SharedStructureData.relatedPropertyHashTable.put("childLastWeight", child.getLastKnownWeightOfChild().toString());
                            }
                            if (child.getBabyCriedStatus() != null) {
                                SharedStructureData.relatedPropertyHashTable.put("whenDidBabyCry", child.getBabyCriedStatus());
                            }
                            if (child.getAge() != null) {
                                SharedStructureData.relatedPropertyHashTable.put("childDOB", child.getAge());
                                // Parts 1 and 2 are read after checking only that the array is
                                // non-empty, so the age must have three "-"-separated numbers.
                                String[] ageArray = UtilBean.split(child.getAge(), "-");
                                if (ageArray != null && ageArray.length > 0) {
                                    int age = Integer.parseInt(ageArray[0]);
                                    int month = Integer.parseInt(ageArray[1]);
                                    int day = Integer.parseInt(ageArray[2]);
                                    // "T" only for 0 years, 0 months and at most 4 days. For
                                    // example, "0-0-3" gives "T" and "0-1-0" gives "F".
                                    if (age == 0 && month == 0 && day <= 4) {
                                        SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "T");
                                    } else {
                                        SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "F");
                                    }
                                }
                            }

                            String remainingVaccinations = child.getRemainingVaccinations();
                            if (remainingVaccinations != null) {
                                SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingVaccinations);
                            }
                            if (child.getDobDate() != null && child.getDobDate() != 0) {
                                SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", child.getDobDate().toString());
                                SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", child.getDobDate().toString());
                            }
                            if (child.getSepsisConditionString() != null) {
                                SharedStructureData.relatedPropertyHashTable.put("pncSepsisCondition", child.getSepsisConditionString());
                            }
                            // "T" only when the death-reported flag is a non-null false; null
                            // gives "F".
                            if (child.isIsDeathReported() != null && !child.isIsDeathReported()) {
                                SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
                            }

                        } else {
                            // Same rules as child 0, but every key carries the child's index as a
                            // suffix.
                            if (child.getIsAliveFlag().equalsIgnoreCase("true")) {
                                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported" + i, "F");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported" + i, "T");
                            }
                            SharedStructureData.relatedPropertyHashTable.put("nameOfChild" + i, child.getBeneficiaryName());
                            if (child.getLastKnownWeightOfChild() != null) {
                                SharedStructureData.relatedPropertyHashTable.put("childLastWeight" + i, child.getLastKnownWeightOfChild().toString());
                            }
                            if (child.getBabyCriedStatus() != null) {
                                SharedStructureData.relatedPropertyHashTable.put("whenDidBabyCry" + i, child.getBabyCriedStatus());
                            }
                            if (child.getAge() != null) {
                                SharedStructureData.relatedPropertyHashTable.put("childDOB" + i, child.getAge());
                                String[] ageArray = UtilBean.split(child.getAge(), "-");
                                if (ageArray != null && ageArray.length > 0) {
                                    int age = Integer.parseInt(ageArray[0]);
                                    int month = Integer.parseInt(ageArray[1]);
                                    int day = Integer.parseInt(ageArray[2]);
                                    if (age == 0 && month == 0 && day <= 4) {
                                        SharedStructureData.relatedPropertyHashTable.put("ageislessthan4" + i, "T");
                                    } else {
                                        SharedStructureData.relatedPropertyHashTable.put("ageislessthan4" + i, "F");
                                    }
                                }
                            }

                            String remainingVaccinations = child.getRemainingVaccinations();
                            if (remainingVaccinations != null) {
                                SharedStructureData.relatedPropertyHashTable.put("remainingVaccines" + i, remainingVaccinations);
                            }
                            if (child.getDobDate() != null && child.getDobDate() != 0) {
                                SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC" + i, child.getDobDate().toString());
                                SharedStructureData.relatedPropertyHashTable.put("dobForVaccination" + i, child.getDobDate().toString());
                            }
                            if (child.getSepsisConditionString() != null) {
                                SharedStructureData.relatedPropertyHashTable.put("pncSepsisCondition" + i, child.getSepsisConditionString());
                            }
                            if (child.isIsDeathReported() != null && !child.isIsDeathReported()) {
                                SharedStructureData.relatedPropertyHashTable.put("isChildAlive" + i, "T");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("isChildAlive" + i, "F");
                            }
                        }
                        
                    }
                    // Stores the number of children after the first. For example, one child gives
                    // "0" and three give "2".
                    SharedStructureData.relatedPropertyHashTable.put("loopCount", String.valueOf(myClientBeans.size() - 1));
                }
                // Returned even when the loop list is null or empty, or the client type is neither
                // "M" nor "C".
                return "IPNC";
            } else if (selectedUnscheduleEvent == 2) {//Child
                // Child-care path. The bean is used directly, with index 0 and true for the
                // morbidity list.
                SewaUtil.setMorbidityListInMapERT(clientBean, 0, true);

                String remainingVaccinations = clientBean.getRemainingVaccinations();
                if (remainingVaccinations != null) {
                    SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", remainingVaccinations);
                }
                if (clientBean.getDobDate() != null && clientBean.getDobDate() != 0) {
                    SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", clientBean.getDobDate().toString());
                    SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", clientBean.getDobDate().toString());
                }

                SharedStructureData.relatedPropertyHashTable.put("gender", clientBean.getGender());
                // Age in whole months; days are ignored. For example, "2-5-20" gives 2*12+5 = 29.
                // A missing age stays 0.
                int ageInMonth = 0;
                if (clientBean.getAge() != null) {
                    String[] ageArray = UtilBean.split(clientBean.getAge(), "-");//Format(Year-Month-Day)
                    int age = Integer.parseInt(ageArray[0]);//Year
                    int month = Integer.parseInt(ageArray[1]);//Month;
                    ageInMonth = (age * 12) + month;
                }
                SharedStructureData.relatedPropertyHashTable.put("age", String.valueOf(ageInMonth));

                SharedStructureData.relatedPropertyHashTable.put("nameOfChild", clientBean.getBeneficiaryName());
                SharedStructureData.relatedPropertyHashTable.put("childCurrentAge", clientBean.getAge());
                SharedStructureData.relatedPropertyHashTable.put("ageFromECR", clientBean.getAge());
                if (clientBean.getLastKnownWeightOfChild() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("prevWeight", clientBean.getLastKnownWeightOfChild().toString());
                }
                // A respiration rate of 0 is treated as absent and not written.
                if (clientBean.getRespirationRate() != null && clientBean.getRespirationRate() != 0) {
                    SharedStructureData.relatedPropertyHashTable.put("respirationRate", String.valueOf(clientBean.getRespirationRate()));
                }
                // "T" only when the death-reported flag is a non-null false.
                if (clientBean.isIsDeathReported() != null && !clientBean.isIsDeathReported()) {
                    SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
                }
                return "ICCHV";
            }
        }
        // Reached only when no bean matches the checked id or selectedUnscheduleEvent is not 0, 1
        // or 2.
        return null;
    }
}
