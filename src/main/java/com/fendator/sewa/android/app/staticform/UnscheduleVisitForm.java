/*
 * Runs a paged Android screen for recording an unscheduled event. The user picks an event type, or
 * one is preset, then picks a woman, a child or, for a death, another member. That choice becomes
 * entries in SharedStructureData.relatedPropertyHashTable before another activity is opened. One
 * instance lives in a static field, handed out by getInstance until resetForm clears it. The
 * constructor builds page 0, onClick moves between pages using currentPage and lastPage, and the
 * two radio listeners store the choices that pageValidations checks and
 * setSharedPropertyFromUnSchedule reads on a worker thread to fill the table and return the key
 * passed to changeActivity.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.UnscheduleVisitActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientDao;
import com.fendator.sewa.android.app.model.LastANCBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to the template's buttons itself, because the constructor passes this to
 * DynamicUtils.generateDynamicScreenTemplate. onClick treats the next button as forward and every
 * other view as back or cancel.
 */
public class UnscheduleVisitForm implements
        android.view.View.OnClickListener {

    /**
     * Maps page number to its layout. Keys are 0 and, in the menu flow, 1, and each key equals
     * that layout's child index in bodyLayoutContainer, which onClick relies on when it replaces
     * page 1 with removeViewAt(currentPage).
     */
    private final Map<Integer, LinearLayout> mypages;
    private LinearLayout bodyLayoutContainer;
    private Button backButton;
    private final UnscheduleVisitActivity activity;

    /**
     * Page now shown; onClick moves it forward only up to lastPage and back only down to 0.
     */
    private int currentPage = 0;
    /**
     * Index of the page whose next action submits. It is 0 in the three direct modes, where the
     * beneficiary page is the only page, and 1 in the menu flow, where the event page comes first.
     */
    private final int lastPage;
    /**
     * Shared instance returned by getInstance; it keeps the first activity, DAO and mode until
     * resetForm sets it back to null.
     */
    private static UnscheduleVisitForm myform;
    private final MyClientDao myClientDao;
    /**
     * Chosen event code, -1 until one is chosen. Codes 0 to 3 are positions in eventList set by
     * the event radio group; 4, 5 and 6 are set only by the constructor for death, migration and
     * pregnancy outcome. Both page building and setSharedPropertyFromUnSchedule branch on this
     * value.
     */
    private int selectedUnscheduleEvent = -1;
    private final LinearLayout global_panel;
    /**
     * Mode string compared with "POV", "Report Migration" and "Report Death" in the constructor;
     * any other value opens the event menu.
     */
    private final String isDirectSelection;
    /**
     * Event choices shown on page 0. Their order fixes codes 0 to 3, and each entry is also the
     * label key for the beneficiary page title.
     */
    private String[] eventList = new String[]{"Interim visit - ANC", "Interim visit - PNC", "Interim visit - child care", "Refer beneficiary"};
    /**
     * Created for each submit in onClick, shown before the worker thread starts and dismissed at
     * the end of that thread.
     */
    private MyProcessDialog processDialog;
    /**
     * Chosen beneficiary as text. It is null while nothing is checked and is reset each time the
     * beneficiary page is rebuilt. It is "-1" for the other-member death option, and otherwise the
     * checked button's id, which is the client's getId value.
     */
    private String selectedBeneficiary = null;
    /**
     * Orders beneficiaries by lowercased name only, so "anita" and "Anita" compare equal and keep
     * their DAO order, since Collections.sort is stable. Only the woman list is sorted with it.
     */
    private Comparator<MyClientBean> nameAndRiskComparator = new Comparator<MyClientBean>() {
        @Override
        public int compare(MyClientBean lhs, MyClientBean rhs) {
            return lhs.getBeneficiaryName().toLowerCase().compareTo(rhs.getBeneficiaryName().toLowerCase());
        }
    };
    /**
     * Latest woman and child lists fetched for the beneficiary page; onClick checks both to decide
     * whether page 1 offers anyone to choose.
     */
    private List<MyClientBean> myClientMother;
    private List<MyClientBean> myClientChild;

    /**
     * Builds the screen template, then page 0. In a direct mode it presets the event code and
     * makes the beneficiary page the only page. Otherwise the event menu becomes page 0 and page 1
     * waits for the first next. beneficiaryCheckedListener is already set here because field
     * initializers run before the constructor body.
     */
    private UnscheduleVisitForm(UnscheduleVisitActivity activity, MyClientDao myClientDao, String isDirectSelection) {
        this.activity = activity;
        this.myClientDao = myClientDao;
        this.isDirectSelection = isDirectSelection;
        mypages = new HashMap<Integer, LinearLayout>();
        // The template supplies the body container and back button looked up next; both stay null
        // when the template is null.
        global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel
                    .findViewById(DynamicUtils.ID_BODY_LAYOUT);
            backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        // Example: "Report Death" gives lastPage 0 and code 4, so page 0 lists women, children and
        // the other-member option, and next on it submits at once.
        if (this.isDirectSelection.equals("POV")) {
            this.lastPage = 0;
            this.selectedUnscheduleEvent = 6;
            mypages.put(0, getBeneficiaryListForEvents());
        } else if (this.isDirectSelection.equals("Report Migration")) {
            this.lastPage = 0;
            this.selectedUnscheduleEvent = 5;
            mypages.put(0, getBeneficiaryListForEvents());
        } else if (this.isDirectSelection.equals("Report Death")) {
            this.lastPage = 0;
            this.selectedUnscheduleEvent = 4;
            mypages.put(0, getBeneficiaryListForEvents());
        } else {
            this.lastPage = 1;
            mypages.put(0, getVillageListAndEventsPage());
        }
        // Attaches the page just built so it is visible when the form is first shown.
        onCompleteRetrieveScheduleList();

    }

    /**
     * Being synchronized, two callers cannot both see null and build two forms. Once a form
     * exists, the arguments of later calls are ignored, so switching mode needs resetForm first.
     */
    public static synchronized UnscheduleVisitForm getInstance(UnscheduleVisitActivity activity, MyClientDao myClientDao, String isDirectSelection) {
        if (myform == null) {
            myform = new UnscheduleVisitForm(activity, myClientDao, isDirectSelection);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Only drops the static reference; the next getInstance call builds a fresh form with its own
     * pages.
     */
    public void resetForm() {
        myform = null;
    }

    /**
     * Inserts page 0 at child index 0 so page numbers and child indices line up, and sets
     * currentPage to match. With an empty page map, a subtitle saying no page is available is
     * added instead.
     */
    private void onCompleteRetrieveScheduleList() {
        if (mypages != null && !mypages.isEmpty()) {
            bodyLayoutContainer.addView(mypages.get(0), 0);
            currentPage = 0;
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
        }
    }

    /**
     * The clicked view is disabled while the click is handled and enabled again at the end of
     * every path. The back button label is then refreshed for the page now shown.
     */
    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {

            // On the beneficiary page, with no selection and both lists empty, there is nothing to
            // submit. When the event code is 4 a toast asks for a choice; for any other event the
            // user is sent to the home screen.
            if (currentPage == 1 && selectedBeneficiary == null && (myClientMother == null || myClientMother.isEmpty()) && (myClientChild == null || myClientChild.isEmpty())) {
                if(selectedUnscheduleEvent == 4){
                    SewaUtil.generateToast(activity, "Select event to report");
                }else{
                    activity.navigateToHomeScreen(false);
                }
            } else {
                // pageValidations returns the message to show, or null when the current page may
                // move on.
                String s = pageValidations();

                if (s == null) {

                    // Next acts only on pages 0 and 1, the only page indices ever built.
                    if (currentPage <= 1) {

                        // Submitting runs the DAO lookups and map filling on a new thread while
                        // the progress dialog is up. When a key comes back, the next activity is
                        // started with it and this one is finished.
                        if (currentPage == lastPage) {
                            processDialog = new MyProcessDialog(activity, "Please wait.... ");
                            processDialog.show();
                            new Thread() {
                                @Override
                                public void run() {
                                    String s = setSharedPropertyFromUnSchedule();

                                    if (s != null) {
                                        activity.changeActivity(s);
                                        activity.finish();
                                    }
                                    processDialog.dismiss();
                                }
                            }.start();
                        } else {

                            // Post-increment: the page being left is fetched with the old index,
                            // and currentPage then points at page 1.
                            LinearLayout layoutOldPage = mypages.get(currentPage++);
                            layoutOldPage.setVisibility(View.GONE);
                            // Page 1 is rebuilt on every forward move rather than reused, because
                            // its title and lists depend on the event chosen on page 0. Example:
                            // choose PNC, next, back, choose child care, next; the PNC list at
                            // child index 1 is removed and a child care list is inserted there.
                            if (mypages.get(currentPage) == null) {
                                LinearLayout layoutnew = getBeneficiaryListForEvents();
                                mypages.put(currentPage, layoutnew);
                                bodyLayoutContainer.addView(layoutnew, currentPage);
                                layoutnew.setVisibility(View.VISIBLE);
                            } else {
                                LinearLayout layoutnew = getBeneficiaryListForEvents();
                                mypages.put(currentPage, layoutnew);
                                bodyLayoutContainer.removeViewAt(currentPage);
                                bodyLayoutContainer.addView(layoutnew, currentPage);
                                layoutnew.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    SewaUtil.generateToast(activity, s);
                }
            }

        } else if (currentPage > 0) {
            // Back hides the current page and shows the previous one, still holding its checked
            // radio button. On page 0 the activity is finished instead.
            LinearLayout layoutOldPage = mypages.get(currentPage--);
            layoutOldPage.setVisibility(View.GONE);
            LinearLayout layoutNewPage = mypages.get(currentPage);
            layoutNewPage.setVisibility(View.VISIBLE);

        } else {
            activity.finish();
        }
        v.setEnabled(true);
        setButtonDynamicText();
    }

    /**
     * Page 0's button leaves the screen, so it reads "Cancel"; on page 1 it returns to the menu
     * and reads "Back". Both labels pass through UtilBean.getMyLabel.
     */
    private void setButtonDynamicText() {
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }
    }

    /**
     * Builds the menu page: a subtitle over a vertical radio group of eventList. The listener
     * stores the checked id directly as the event code, so the buttons' ids must equal their list
     * positions. That code later indexes eventList and picks the branch in
     * setSharedPropertyFromUnSchedule.
     */
    private LinearLayout getVillageListAndEventsPage() {

        LinearLayout bodyBaseLayout = MyComponentGenerator
                .getLinearLayout(
                        activity,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.VERTICAL,
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                        )
                );

        TextView tv = MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Select event to report") + ":");
        bodyBaseLayout.addView(tv);

        RadioGroup eventGroup = MyComponentGenerator.getRadioGroup(activity, null, Arrays.asList(eventList), -1, -1, LinearLayout.VERTICAL);
        eventGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedUnscheduleEvent = checkedId;
            }
        });

        bodyBaseLayout.addView(eventGroup);
        return bodyBaseLayout;
    }

    /**
     * Builds the beneficiary page for the current event code. One radio group holds a woman
     * section, a child section, a blank notice when both are empty and, for a death report, an
     * other-member option. Each call clears selectedBeneficiary and replaces myClientMother and
     * myClientChild with fresh DAO results.
     */
    private LinearLayout getBeneficiaryListForEvents() {

        LinearLayout bodyBaseLayout = MyComponentGenerator
                .getLinearLayout(
                        activity,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.VERTICAL,
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                        )
                );
        // Codes 4 to 6 lie outside eventList, so each gets its own title; codes 0 to 3 use their
        // eventList entry as the label key. Example: code 1 uses the label for "Interim visit -
        // PNC".
        if (selectedUnscheduleEvent == 4) {
            bodyBaseLayout.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("Report death")));
        } else if (selectedUnscheduleEvent == 5) {
            bodyBaseLayout.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("Report migration")));
        } else if (selectedUnscheduleEvent == 6) {
            bodyBaseLayout.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel("Pregnancy outcome visit")));
        } else {
            bodyBaseLayout.addView(MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel(eventList[selectedUnscheduleEvent])));
        }

        TextView tv = MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Select beneficiary:"));
        bodyBaseLayout.addView(tv);

        // A new page has nothing checked, so any earlier choice is dropped; otherwise
        // pageValidations could pass with an id from the old list.
        selectedBeneficiary = null;
        boolean isListBlank = true;

        // Headers, separators and notices are added into the radio group among the buttons; the
        // group's checked state and listener involve only its RadioButton children.
        RadioGroup radioGroup = new RadioGroup(activity);
        radioGroup.setOnCheckedChangeListener(beneficiaryCheckedListener);

        // The DAO picks both lists from the event code. Either may come back null or empty, and
        // its section is then left out.
        myClientMother = myClientDao.retriveWomanListForUnscheduleEvent(selectedUnscheduleEvent);
        myClientChild = myClientDao.retriveChildListForUnscheduleEvent(selectedUnscheduleEvent);

        if (myClientMother != null && !myClientMother.isEmpty()) {

            isListBlank = false;

            Collections.sort(myClientMother, nameAndRiskComparator);

            TextView motherHeader = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Woman:"));
            motherHeader.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            SewaUtil.setColorForNotificationHeader(motherHeader);
            radioGroup.addView(motherHeader);

            for (MyClientBean myClientBean : myClientMother) {
                // Each button's id is the client's getId value. beneficiaryCheckedListener turns
                // it into selectedBeneficiary, and setSharedPropertyFromUnSchedule looks it up
                // again.
                radioGroup.addView(MyComponentGenerator.getRadioButton(activity, myClientBean.getBeneficiaryName(), myClientBean.getId()));
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, -1));
            }

        }

        // The child section follows the women and keeps the DAO's order.
        if (myClientChild != null && !myClientChild.isEmpty()) {

            isListBlank = false;

            TextView childHeader = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Newborn/ Child:"));
            childHeader.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            SewaUtil.setColorForNotificationHeader(childHeader);
            radioGroup.addView(childHeader);

            for (MyClientBean myClientBean : myClientChild) {
                radioGroup.addView(MyComponentGenerator.getRadioButton(activity, myClientBean.getBeneficiaryName(), myClientBean.getId()));
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, -1));
            }
        }

        // The notice appears only when neither section was added; for a death report the
        // other-member option still follows it.
        if (isListBlank) {
            TextView blankTv = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("No beneficiaries to show."));
            radioGroup.addView(blankTv);
        }

        // Only code 4 gets the extra section. Its leading separator is skipped when the list is
        // blank, so the header sits right under the notice.
        if (selectedUnscheduleEvent == 4) {

            if (!isListBlank) {
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, -1));
            }

            TextView otherMemberHeader = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Other Members:"));
            otherMemberHeader.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            SewaUtil.setColorForNotificationHeader(otherMemberHeader);
            radioGroup.addView(otherMemberHeader);
            // -111 marks the "other member" option in the radio group
            radioGroup.addView(MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Death of other member"), -111));
        }
        bodyBaseLayout.addView(radioGroup);
        return bodyBaseLayout;
    }

    /**
     * Checks the current page before moving on and returns the message to toast, or null. On the
     * last page a beneficiary must be chosen; on page 0 of the two-page flow an event must be.
     * Example: menu flow, page 0, code still -1, returns "Select event to report". In direct death
     * mode page 0 is the last page, so a beneficiary is demanded instead.
     */
    private String pageValidations() {
        // When currentPage has no built page behind it, no check runs and null lets the move go
        // ahead.
        if (mypages != null && !mypages.isEmpty() && currentPage < mypages.size()) {

            if (currentPage == lastPage) {
                if (selectedBeneficiary == null) {
                    return "Select beneficiary";
                }
            } else if (currentPage == 0) {
                if (selectedUnscheduleEvent == -1) {
                    return "Select event to report";
                }
            }

        }
        return null;
    }

    /**
     * Turns the checked button id into selectedBeneficiary. As a field initializer it exists
     * before the constructor builds any beneficiary page.
     */
    private RadioGroup.OnCheckedChangeListener beneficiaryCheckedListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // "other member" option is stored as "-1"
            if (checkedId == -111) {
                selectedBeneficiary = "-1";
            } else {
                selectedBeneficiary = String.valueOf(checkedId);
            }

        }
    };

    /**
     * Runs on the worker thread from onClick, only after pageValidations found a beneficiary
     * chosen. It clears the shared table, reloads the chosen client and writes keys for the event.
     * It returns "ANCHV" for code 0, "PNCVF" for 1, "CCHV" for 2, "POV" for 6 and "UNSCHEDULE" for
     * 3, 4 and 5.
     */
    private String setSharedPropertyFromUnSchedule() {

        // Cleared first so keys from an earlier form, such as numbered child keys, do not carry
        // into this one.
        SharedStructureData.relatedPropertyHashTable.clear();
        MyClientBean myClientBeanFromDao = new MyClientBean();
        // The lookup uses the id as given, including -1 for the other-member option. The result
        // may be null, and several branches test for that.
        myClientBeanFromDao.setId(Integer.valueOf(selectedBeneficiary));
        myClientBeanFromDao = myClientDao.getMyClientByFilter(myClientBeanFromDao);

        // Identity keys are written only for a real beneficiary, with notificationId "0".
        // customType holds the client type tested below as "M" or "C", and checkSum the actualId,
        // which the child PNC path later replaces with the parent id.
        if (!selectedBeneficiary.equalsIgnoreCase("-1")) {
            SharedStructureData.relatedPropertyHashTable.put("notificationId", "0");
            if (myClientBeanFromDao != null) {
                SharedStructureData.relatedPropertyHashTable.put("customType", myClientBeanFromDao.getClientIs());
                SharedStructureData.relatedPropertyHashTable.put("checkSum", String.valueOf(myClientBeanFromDao.getActualId()));
                SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", myClientBeanFromDao.getBeneficiaryName());
                SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary", myClientBeanFromDao.getId().toString());
            }
        }

        // Only codes 3 to 5 get a type name, and it is read only in the final branch, which
        // handles exactly those codes.
        String unscheduleVisitType = null;
        if (selectedUnscheduleEvent == 3) {
            unscheduleVisitType = "Refer beneficiary";
        } else if (selectedUnscheduleEvent == 4) {
            unscheduleVisitType = "Report Death";
        } else if (selectedUnscheduleEvent == 5) {
            unscheduleVisitType = "Report Migration";
        }

        // Interim ANC visit for a woman: copies contact numbers, pregnancy details and the last
        // ANC record's answers into the table.
        if (selectedUnscheduleEvent == 0) {
            SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "fINTRIM");
            SharedStructureData.relatedPropertyHashTable.put("ifaTabletes", "0");

            int noOfWeeksPregnant = 0;
            if (myClientBeanFromDao != null) {

                // Called with index 0 and false here, while the PNC child loop passes each child's
                // index and true.
                SewaUtil.setMorbidityListInMapAsha(myClientBeanFromDao, 0, false);

                if (myClientBeanFromDao.getPhoneNo() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("mobileNumber", myClientBeanFromDao.getPhoneNo());
                }

                if (myClientBeanFromDao.geteMamtaNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", myClientBeanFromDao.geteMamtaNumber());
                }

                if (myClientBeanFromDao.getAadhaarNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", myClientBeanFromDao.getAadhaarNumber());
                }

                // Example: isANCSkiped " TRUE " is trimmed and matches, giving "F"; null or any
                // other text gives "T".
                if (myClientBeanFromDao.getIsANCSkiped() != null && myClientBeanFromDao.getIsANCSkiped().trim().equalsIgnoreCase("true")) {
                    SharedStructureData.relatedPropertyHashTable.put("ancAlertType2", "F");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("ancAlertType2", "T");
                }

                // Age text is split on "-" and its first field goes to ageForMorb; "24-3-10" gives
                // "24".
                String[] age = UtilBean.split(myClientBeanFromDao.getAge(), "-");
                SharedStructureData.relatedPropertyHashTable.put("ageForMorb", age[0]);

                if (myClientBeanFromDao.getLMPDate() != null) {
                    // noOfDayFromDate is called with 7 and its result is stored as the gestational
                    // week. Without an LMP date the count stays 0.
                    noOfWeeksPregnant = UtilBean.noOfDayFromDate(myClientBeanFromDao.getLMPDate(), 7);
                    SharedStructureData.relatedPropertyHashTable.put("gestationalWeek", String.valueOf(noOfWeeksPregnant));
                }
                SharedStructureData.relatedPropertyHashTable.put("maritalStatus", myClientBeanFromDao.getMaritalStatus());
                if (myClientBeanFromDao.getPreviousPregnancyComplications() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("complicationDuringLastPregnancy", myClientBeanFromDao.getPreviousPregnancyComplications());
                }

                SharedStructureData.relatedPropertyHashTable.put("gravidaValue", myClientBeanFromDao.getGravida());
                Boolean ttOne = myClientBeanFromDao.getIsTT1Given();
                Boolean ttTwo = myClientBeanFromDao.getIsTT2Given();
                // Counts TT1 and TT2 flags that are Boolean true, with null counted as not given:
                // both true gives "2", one gives "1".
                int numberOfTTGiven = 0;
                if (ttOne != null && ttOne) {
                    numberOfTTGiven = numberOfTTGiven + 1;
                }
                if (ttTwo != null && ttTwo) {
                    numberOfTTGiven = numberOfTTGiven + 1;
                }
                SharedStructureData.relatedPropertyHashTable.put("ttinjno", String.valueOf(numberOfTTGiven));
                // Bands from noOfWeeksPregnant: 12 gives upto16week "T" and after20week "F"; 18
                // gives "F" and "F"; 22 gives "F" and "T". A missing LMP date leaves 0, which
                // falls in the first band.
                if (noOfWeeksPregnant <= 16) {
                    SharedStructureData.relatedPropertyHashTable.put("upto16week", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("upto16week", "F");
                }
                if (noOfWeeksPregnant > 20) {
                    SharedStructureData.relatedPropertyHashTable.put("after20week", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("after20week", "F");
                }

                if (myClientBeanFromDao.getNoOfMamtaDivas() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("noofmamtadivas", String.valueOf(myClientBeanFromDao.getNoOfMamtaDivas()));
                }

                if (myClientBeanFromDao.getLastHbCount() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("lasthbcount", String.valueOf(myClientBeanFromDao.getLastHbCount()));
                }

                // A zero date counts as missing, so lasthbdate is written only for a stored
                // nonzero value.
                if (myClientBeanFromDao.getLastHbDate() != null && !myClientBeanFromDao.getLastHbDate().equals(0L)) {
                    String date = UtilBean.convertDateToString(myClientBeanFromDao.getLastHbDate(), true, true, true);
                    SharedStructureData.relatedPropertyHashTable.put("lasthbdate", date);
                }

                if (myClientBeanFromDao.isIsFhwGiven() != null && myClientBeanFromDao.isIsFhwGiven()) {
                    SharedStructureData.relatedPropertyHashTable.put("fhwalreadygiven", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("fhwalreadygiven", "F");
                }

                // The EDD or outcome date is formatted with other flags than lasthbdate and stored
                // as edddatelabel.
                if (myClientBeanFromDao.getEDDDateOrPODate() != null) {
                    String date = UtilBean.convertDateToString(myClientBeanFromDao.getEDDDateOrPODate(), false, false, true);
                    SharedStructureData.relatedPropertyHashTable.put("edddatelabel", date);
                }

            }

            // Looks up the last ANC record through the activity's service by the woman's actualId.
            // IsFirstANChomevisitDone starts as "F" and becomes "T" only when a record is found.
            LastANCBean lastANCBean = new LastANCBean();
            lastANCBean.setIdOfLastAnc(myClientBeanFromDao.getActualId());
            lastANCBean = activity.sewaService.getLastANCByFilter(lastANCBean);
            SharedStructureData.relatedPropertyHashTable.put("IsFirstANChomevisitDone", "F");
            if (lastANCBean != null) {

                SharedStructureData.relatedPropertyHashTable.put("IsFirstANChomevisitDone", "T");
                // Null text fields become "", so these keys are present whenever a record exists.
                String daiStatus = lastANCBean.getDaiStatus() == null ? "" : lastANCBean.getDaiStatus();
                SharedStructureData.relatedPropertyHashTable.put("daiStatus", daiStatus);
                // Flags equal to "NIL", in any case, are left out, so the form sees no key rather
                // than "NIL". Example: clothFlag "nil" is skipped, while "T" is copied.
                if (!lastANCBean.getClothFlag().equalsIgnoreCase("NIL")) {
                    SharedStructureData.relatedPropertyHashTable.put("clothFlag", lastANCBean.getClothFlag());
                }
                daiStatus = lastANCBean.getDeliveryPackStatus() == null ? "" : lastANCBean.getDeliveryPackStatus();
                SharedStructureData.relatedPropertyHashTable.put("deliveryPackStatus", daiStatus);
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
                daiStatus = lastANCBean.getDeliveryPlanAt() == null ? "" : lastANCBean.getDeliveryPlanAt();
                SharedStructureData.relatedPropertyHashTable.put("deliveryPlanAt", daiStatus);

                SharedStructureData.relatedPropertyHashTable.put("deliveryPlanPlace", String.valueOf(lastANCBean.getDeliveryPlanPlace()));

                if (!lastANCBean.getMoneyArrangementFlag().equalsIgnoreCase("NIL")) {
                    SharedStructureData.relatedPropertyHashTable.put("moneyArrangementFlag", lastANCBean.getMoneyArrangementFlag());
                }
                if (!lastANCBean.getEmergencyCallFlag().equalsIgnoreCase("NIL")) {
                    SharedStructureData.relatedPropertyHashTable.put("emergencyCallFlag", lastANCBean.getEmergencyCallFlag());
                }

                SharedStructureData.relatedPropertyHashTable.put("emergencyHospitalPlan", String.valueOf(lastANCBean.getEmergencyHospitalPlan()));

                // Replaces the "0" written at the start of this branch with the record's IFA
                // tablet total.
                SharedStructureData.relatedPropertyHashTable.put("ifaTabletes", String.valueOf(lastANCBean.getTotalIFATabletsTaken()));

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
            } else if (myClientBeanFromDao != null) {
                // Without an ANC record, jsyFormFlag comes from the client: "T" only when its
                // Boolean is true, "F" when false or null.
                if (myClientBeanFromDao.getJsyFormFlag() != null && myClientBeanFromDao.getJsyFormFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", "F");
                }
            }

            return "ANCHV";
        } else if (this.selectedUnscheduleEvent == 1) {
            // Interim PNC visit: gathers the mother and her children, whichever was chosen, then
            // writes the children as a numbered series. pncAlertType "0" is set before it is known
            // which was chosen.
            SharedStructureData.relatedPropertyHashTable.put("pncAlertType", "0");

            List<MyClientBean> myClientBeans = null;

            // The chosen client is a mother. Her own details are copied, then her children are
            // fetched by parentId equal to her actualId with type "C".
            if (myClientBeanFromDao != null && myClientBeanFromDao.getClientIs().equalsIgnoreCase("M")) {

                SewaUtil.setMorbidityListInMapAsha(myClientBeanFromDao, 0, false);

                if (myClientBeanFromDao.getPhoneNo() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("mobileNumber", myClientBeanFromDao.getPhoneNo());
                }

                if (myClientBeanFromDao.getAadhaarNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", myClientBeanFromDao.getAadhaarNumber());
                }

                if (myClientBeanFromDao.geteMamtaNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", myClientBeanFromDao.geteMamtaNumber());
                }

                // Ids and dates are stored as concatenated text, so a Long LMP date becomes its
                // digits.
                SharedStructureData.relatedPropertyHashTable.put("motherId", "" + myClientBeanFromDao.getActualId());

                if (myClientBeanFromDao.getLMPDate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("lmpDate", "" + myClientBeanFromDao.getLMPDate());
                }

                if (myClientBeanFromDao.getEDDDateOrPODate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("outcomeDate", "" + myClientBeanFromDao.getEDDDateOrPODate());
                }

                // A living mother gives isMotherDeathReported "F" plus her nonzero date of birth;
                // otherwise "T" is written with the PNC-done flag.
                if (myClientBeanFromDao.isIsAliveFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");

                    if (myClientBeanFromDao.getDobDate() != null && myClientBeanFromDao.getDobDate() != 0) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", myClientBeanFromDao.getDobDate().toString());
                    }

                    if (myClientBeanFromDao.getIsAtleastOnePNCOver() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("isChildsFirstPNCDone", myClientBeanFromDao.getIsAtleastOnePNCOver().toString());
                    }

                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                    SharedStructureData.relatedPropertyHashTable.put("isChildsFirstPNCDone", myClientBeanFromDao.getIsAtleastOnePNCOver().toString());
                }

                // Children are matched on parentId against actualId, a separate field from the
                // getId value used for radio button ids.
                MyClientBean myClientBeanFilter = new MyClientBean();
                myClientBeanFilter.setParentId(myClientBeanFromDao.getActualId());
                myClientBeanFilter.setClientIs("C");
                myClientBeans = myClientDao.getMyClientsByFilter(myClientBeanFilter);

            } else if (myClientBeanFromDao != null && myClientBeanFromDao.getClientIs().equalsIgnoreCase("C")) {

                // The chosen client is a child. Its mother is found through the child's parentId
                // with type "M", and checkSum is replaced by that parent id. A missing or dead
                // mother gives isMotherDeathReported "T".
                MyClientBean myClientBeanFilter = new MyClientBean();
                myClientBeanFilter.setActualId(myClientBeanFromDao.getParentId());
                myClientBeanFilter.setClientIs("M");
                MyClientBean mother = myClientDao.getMyClientByFilter(myClientBeanFilter);
                SharedStructureData.relatedPropertyHashTable.put("checkSum", String.valueOf(myClientBeanFromDao.getParentId()));
                if (mother != null) {

                    SharedStructureData.relatedPropertyHashTable.put("motherId", "" + mother.getActualId());

                    if (mother.getLMPDate() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("lmpDate", "" + mother.getLMPDate());
                    }

                    if (mother.getEDDDateOrPODate() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("outcomeDate", "" + mother.getEDDDateOrPODate());
                    }

                    if (mother.getPhoneNo() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("mobileNumber", mother.getPhoneNo());
                    }
                }

                if (mother != null && mother.isIsAliveFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "F");

                    if (mother.getDobDate() != null && mother.getDobDate() != 0) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitM", mother.getDobDate().toString());
                    }

                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isMotherDeathReported", "T");
                }

                // A list of just the chosen child, so loopCount becomes "0".
                myClientBeans = new ArrayList<MyClientBean>();
                myClientBeans.add(myClientBeanFromDao);
            }

            // Children are written in list order with j from 0. Child 0 fills plain keys such as
            // nameOfChild and childId; later children get the index appended, such as
            // nameOfChild1. The block after the inner if/else writes suffixed keys for every
            // child, so child 0 has both childId and childId0.
            if (myClientBeans != null && !myClientBeans.isEmpty()) {
                int j = 0;
                for (MyClientBean myClientBean : myClientBeans) {

                    SewaUtil.setMorbidityListInMapAsha(myClientBean, j, true);

                    // Only the first child fills the unnumbered keys, including whenDidBabyCry and
                    // childLastWeight.
                    if (j == 0) {

                        SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "F");

                        Long dobForVaccination = myClientBean.getDobDate();
                        if (dobForVaccination != null) {
                            SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", String.valueOf(dobForVaccination));
                        }
                        String vaccinations = myClientBean.getVaccinations();
                        if (vaccinations != null) {
                            SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", vaccinations);
                        }

                        SharedStructureData.relatedPropertyHashTable.put("nameOfChild", myClientBean.getBeneficiaryName());
                        if (myClientBean.getLastKnownWeightOfChild() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("childLastWeight", myClientBean.getLastKnownWeightOfChild().toString());
                        }
                        if (myClientBean.getBabyCryStatus() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("whenDidBabyCry", myClientBean.getBabyCryStatus());
                        }

                        if (myClientBean.getAge() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("childDOB", myClientBean.getAge());

                            String ageOfYear = UtilBean.convertServerAgeToString(myClientBean.getAge());
                            if (ageOfYear != null) {
                                SharedStructureData.relatedPropertyHashTable.put("displayAgeOfChild", ageOfYear);
                            }

                            String age[] = UtilBean.split(myClientBean.getAge(), "-");
                            if (age != null && age.length > 0) {
                                // Age text is read as year-month-day. "0-0-3" gives ageislessthan4
                                // "T"; "0-0-5" or "0-1-2" gives "F".
                                int yearI = Integer.parseInt(age[0]);
                                int monthI = Integer.parseInt(age[1]);
                                int dayI = Integer.parseInt(age[2]);

                                if (yearI == 0 && monthI == 0 && dayI <= 4) {
                                    SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "T");
                                } else {
                                    SharedStructureData.relatedPropertyHashTable.put("ageislessthan4", "F");
                                }
                            }
                        }
                        if (myClientBean.getDobDate() != null && myClientBean.getDobDate() != 0) {
                            SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC", myClientBean.getDobDate().toString());
                        }

                        if (myClientBean.getSepsisConditionString() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("pncSepsisCondition", myClientBean.getSepsisConditionString());
                        }

                        if (myClientBean.isIsAliveFlag() != null && myClientBean.isIsAliveFlag()) {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
                        } else {
                            SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
                        }

                        SharedStructureData.relatedPropertyHashTable.put("childId", "" + myClientBean.getActualId());

                    } else {

                        SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported" + j, "F");

                        Long dobForVaccination = myClientBean.getDobDate();
                        if (dobForVaccination != null) {
                            SharedStructureData.relatedPropertyHashTable.put("dobForVaccination" + j, String.valueOf(dobForVaccination));
                        }
                        String vaccinations = myClientBean.getVaccinations();
                        if (vaccinations != null) {
                            SharedStructureData.relatedPropertyHashTable.put("remainingVaccines" + j, vaccinations);
                        }
                        if (myClientBean.getAge() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("childDOB" + j, myClientBean.getAge());

                            String ageOfYear = UtilBean.convertServerAgeToString(myClientBean.getAge());
                            if (ageOfYear != null) {
                                SharedStructureData.relatedPropertyHashTable.put("displayAgeOfChild" + j, ageOfYear);
                            }
                        }
                        SharedStructureData.relatedPropertyHashTable.put("nameOfChild" + j, myClientBean.getBeneficiaryName());
                        if (myClientBean.getLastKnownWeightOfChild() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("childLastWeight" + j, myClientBean.getLastKnownWeightOfChild().toString());
                        }
                        if (myClientBean.getBabyCryStatus() != null) {
                            SharedStructureData.relatedPropertyHashTable.put("whenDidBabyCry" + j, myClientBean.getBabyCryStatus());
                        }
                        String age[] = UtilBean.split(myClientBean.getAge(), "-");
                        if (age != null && age.length > 0) {
                            int yearI = Integer.parseInt(age[0]);
                            int monthI = Integer.parseInt(age[1]);
                            int dayI = Integer.parseInt(age[2]);

                            if (yearI == 0 && monthI == 0 && dayI <= 4) {
                                SharedStructureData.relatedPropertyHashTable.put("ageislessthan4" + j, "T");
                            } else {
                                SharedStructureData.relatedPropertyHashTable.put("ageislessthan4" + j, "F");
                            }
                        }

                    }

                    if (myClientBean.getDobDate() != null && myClientBean.getDobDate() != 0) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisitC" + j, myClientBean.getDobDate().toString());
                    }

                    if (myClientBean.getSepsisConditionString() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("pncSepsisCondition" + j, myClientBean.getSepsisConditionString());
                    }

                    if (myClientBean.isIsAliveFlag() != null && myClientBean.isIsAliveFlag()) {
                        SharedStructureData.relatedPropertyHashTable.put("isChildAlive" + j, "T");
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("isChildAlive" + j, "F");
                    }

                    SharedStructureData.relatedPropertyHashTable.put("childId" + j, "" + myClientBean.getActualId());
                    j++;
                }
                // loopCount is the highest child index: two children give "1", one gives "0".
                SharedStructureData.relatedPropertyHashTable.put("loopCount", String.valueOf(myClientBeans.size() - 1));
            } else {
                // With no children found, only isChildDeathReported "T" is written.
                SharedStructureData.relatedPropertyHashTable.put("isChildDeathReported", "T");
            }

            return "PNCVF";
        } else if (this.selectedUnscheduleEvent == 2) {
            // Interim child care visit: copies the chosen client's identity, vaccines, age and
            // vitals, plus the mother's phone.
            SharedStructureData.relatedPropertyHashTable.put("childvisit", "0");
            SharedStructureData.relatedPropertyHashTable.put("isFromECR", "F");

            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", myClientBeanFromDao.getBeneficiaryName());

            SewaUtil.setMorbidityListInMapAsha(myClientBeanFromDao, 0, false);

            // The mother is looked up by parentId with type "M" only to supply mobileNumber; every
            // other key comes from the chosen client.
            MyClientBean myClientBeanFilter = new MyClientBean();
            myClientBeanFilter.setActualId(myClientBeanFromDao.getParentId());
            myClientBeanFilter.setClientIs("M");
            MyClientBean myClientBean = myClientDao.getMyClientByFilter(myClientBeanFilter);

            if (myClientBean != null && myClientBean.getPhoneNo() != null) {
                SharedStructureData.relatedPropertyHashTable.put("mobileNumber", myClientBean.getPhoneNo());
            }

            if (myClientBeanFromDao.getAadhaarNumber() != null) {
                SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", myClientBeanFromDao.getAadhaarNumber());
            }

            if (myClientBeanFromDao.geteMamtaNumber() != null) {
                SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", myClientBeanFromDao.geteMamtaNumber());
            }

            Long dobForVaccination = myClientBeanFromDao.getDobDate();
            if (dobForVaccination != null) {
                SharedStructureData.relatedPropertyHashTable.put("dobForVaccination", String.valueOf(dobForVaccination));
            }
            String vaccinations = myClientBeanFromDao.getVaccinations();
            if (vaccinations != null) {
                SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", vaccinations);
            }
            SharedStructureData.relatedPropertyHashTable.put("gender", myClientBeanFromDao.getChildGender());

            int months = 0;
            if (myClientBeanFromDao.getAge() != null) {
                String[] ageSplitComponent = UtilBean.split(myClientBeanFromDao.getAge(), "-");

                // Whole months from the year and month fields: "1-3-10" gives 12 + 3 = 15. The
                // value stays 0 when the age is null.
                months = (Integer.parseInt(ageSplitComponent[0]) * 12) + Integer.parseInt(ageSplitComponent[1]);

                String ageOfYear = UtilBean.convertServerAgeToString(myClientBeanFromDao.getAge());
                if (ageOfYear != null) {
                    SharedStructureData.relatedPropertyHashTable.put("displayAgeOfChild", ageOfYear);
                }
            }

            // age holds the month count, while childCurrentAge and ageFromECR keep the raw
            // year-month-day text.
            SharedStructureData.relatedPropertyHashTable.put("age", String.valueOf(months));
            SharedStructureData.relatedPropertyHashTable.put("nameOfChild", myClientBeanFromDao.getBeneficiaryName());
            SharedStructureData.relatedPropertyHashTable.put("childCurrentAge", myClientBeanFromDao.getAge());
            SharedStructureData.relatedPropertyHashTable.put("ageFromECR", myClientBeanFromDao.getAge());
            if (myClientBeanFromDao.getLastKnownWeightOfChild() != null) {
                SharedStructureData.relatedPropertyHashTable.put("prevWeight", myClientBeanFromDao.getLastKnownWeightOfChild().toString());
            }
            if (myClientBeanFromDao.getResporatoryRate() != null) {
                SharedStructureData.relatedPropertyHashTable.put("respirationRate", myClientBeanFromDao.getResporatoryRate().toString());
            }
            if (myClientBeanFromDao.isIsAliveFlag() != null && myClientBeanFromDao.isIsAliveFlag()) {
                SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "T");
            } else {
                SharedStructureData.relatedPropertyHashTable.put("isChildAlive", "F");
            }
            // A child stores both its parent id and its own id. Any other type stores its own
            // actualId as motherId and writes no childId.
            if (myClientBeanFromDao.getClientIs().equalsIgnoreCase("C")) {
                SharedStructureData.relatedPropertyHashTable.put("motherId", "" + myClientBeanFromDao.getParentId());
                SharedStructureData.relatedPropertyHashTable.put("childId", "" + myClientBeanFromDao.getActualId());
            } else {
                SharedStructureData.relatedPropertyHashTable.put("motherId", "" + myClientBeanFromDao.getActualId());
            }

            return "CCHV";
        } else if (this.selectedUnscheduleEvent == 6) {

            // Pregnancy outcome visit: copies dates and contact numbers and tags the flow
            // "fUnsche", where the ANC branch uses "fINTRIM".
            if (myClientBeanFromDao != null) {
                SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary", myClientBeanFromDao.getId().toString());
                // todayDate is the device clock at submit time, in milliseconds since the epoch.
                SharedStructureData.relatedPropertyHashTable.put("todayDate", "" + Calendar.getInstance().getTimeInMillis());
                SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "fUnsche");

                if (myClientBeanFromDao.getLMPDate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("LMPForPNC", myClientBeanFromDao.getLMPDate().toString());
                }
                if (myClientBeanFromDao.getDobDate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("DOBForPNC", myClientBeanFromDao.getDobDate().toString());
                }

                if (myClientBeanFromDao.getPhoneNo() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("mobileNumber", myClientBeanFromDao.getPhoneNo());
                }

                if (myClientBeanFromDao.geteMamtaNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", myClientBeanFromDao.geteMamtaNumber());
                }

                if (myClientBeanFromDao.getAadhaarNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", myClientBeanFromDao.getAadhaarNumber());
                }
            }

            return "POV";
        } else {
            // Codes 3, 4 and 5 share the generic unscheduled flow, told apart by the type name
            // chosen earlier.
            SharedStructureData.relatedPropertyHashTable.put("unscheduleVisitType", unscheduleVisitType);
            // For a death, the other-member choice writes deathBeneficiary "other" and no name. A
            // real client writes "beneficiary", the name and a nonzero date of birth.
            if (this.selectedUnscheduleEvent == 4) {
                if (selectedBeneficiary.equalsIgnoreCase("-1")) {
                    SharedStructureData.relatedPropertyHashTable.put("deathBeneficiary", "other");
                } else if (myClientBeanFromDao != null) {
                    SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", myClientBeanFromDao.getBeneficiaryName());
                    SharedStructureData.relatedPropertyHashTable.put("deathBeneficiary", "beneficiary");

                    if (myClientBeanFromDao.getDobDate() != null && myClientBeanFromDao.getDobDate() != 0) {
                        SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisit", myClientBeanFromDao.getDobDate().toString());
                    }
                }
            } else if (this.selectedUnscheduleEvent == 3) {
                SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", myClientBeanFromDao.getBeneficiaryName());
                // Referral also stores the fixed callHospital value "108".
                SharedStructureData.relatedPropertyHashTable.put("callHospital", "108");
            } else {
                // Migration, code 5, needs only the beneficiary name beyond the type.
                SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", myClientBeanFromDao.getBeneficiaryName());
            }

            return "UNSCHEDULE";
        }

    }
}
