/*
 * Runs a two-page wizard for reporting an unscheduled event. Page 0 picks one of three events, and
 * page 1 lists the women and children the DAO returns for that event. Next on page 1 fills the
 * shared property table from the chosen beneficiary on a background thread, then passes the
 * activity a form code to open. One instance is kept in a static field: getInstance builds it on
 * the template panel, whose buttons call back into onClick, and resetForm drops it. The selected
 * event and the beneficiary radio group carry the user's choices from the pages to that final
 * hand-off.
 */
package com.fendator.sewa.android.app.staticform;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.UnscheduleVisitActivitySetu;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnscheduleVisitSetuForm implements View.OnClickListener {

    /**
     * Separates the two parts of a stored address string: "Ward 5##Temple road" gives falia "Ward
     * 5" and nearest landmark "Temple road".
     */
    private static final String LAND_MARK_SEPARATOR = "##";
    /**
     * The instance returned by getInstance; it keeps the activity and DAO it was first built with
     * until resetForm clears it.
     */
    private static UnscheduleVisitSetuForm myform;
    private UnscheduleVisitActivitySetu activity;
    /**
     * Page layouts keyed by page number; the same number is used as the child index inside
     * bodyLayoutContainer, so page 0 must stay at child 0 and page 1 at child 1.
     */
    private Map<Integer, LinearLayout> mypages;
    private int currentPage = 0;
    private LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;
    private Button backButton;
    /**
     * Checked id from the event radio group, or -1 before any choice; it is used directly as an
     * index into eventList and as the event code in the DAO queries and in
     * setSharedPropertyFromUnScheduleSetu (0 death, 1 pregnancy outcome, 2 migration).
     */
    private int selectedUnscheduleEvent = -1;
    /**
     * The code treats the event group's checked id as a position in this array, so the order here
     * must match the branches in setSharedPropertyFromUnScheduleSetu.
     */
    private String[] eventList = {"Report death", "Pregnancy outcome visit", "Report Migration"};
    /**
     * Rebuilt on each visit to page 1; its checked id is the selected beneficiary's database id,
     * or -111 for the other-member choice.
     */
    private RadioGroup radio_list_beneficiary;
    /**
     * Compares only the lowercased beneficiary names, so each list is alphabetical regardless of
     * case; no other field is read.
     */
    private Comparator<MyClientSetuBean> nameAndRiskComparator = new Comparator<MyClientSetuBean>() {
        @Override
        public int compare(MyClientSetuBean object1, MyClientSetuBean object2) {
            return object1.getBeneficiaryName().toLowerCase().compareTo(object2.getBeneficiaryName().toLowerCase());
        }
    };
    private List<MyClientSetuBean> myClientMother;
    private List<MyClientSetuBean> myClientChild;
    private MyProcessDialog processDialog;
    private MyClientSetuDao myClientSetuDao;

    /**
     * Builds the screen template, then stores the event page as page 0 and attaches it; the
     * beneficiary page is built only on Next because its content depends on the chosen event.
     */
    private UnscheduleVisitSetuForm(UnscheduleVisitActivitySetu activity, MyClientSetuDao myClientSetuDao) {
        this.activity = activity;
        this.myClientSetuDao = myClientSetuDao;
        this.mypages = new HashMap<Integer, LinearLayout>();
        this.global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);

        if (this.global_panel != null) {
            this.bodyLayoutContainer = (LinearLayout) this.global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            this.backButton = (Button) this.global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        this.mypages.put(currentPage, getUnScheduleEventsPage());

        onCompleteRetrieveScheduleList();
    }

    /**
     * Synchronized so two callers cannot both create an instance; once one exists, later calls
     * ignore their arguments and return it.
     */
    public synchronized static UnscheduleVisitSetuForm getInstance(UnscheduleVisitActivitySetu activity, MyClientSetuDao myClientSetuDao) {
        if (myform == null) {
            myform = new UnscheduleVisitSetuForm(activity, myClientSetuDao);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return this.global_panel;
    }

    /**
     * Clears only the static reference; the next getInstance call then builds a new form for the
     * activity passed in.
     */
    public void resetForm() {
        myform = null;
    }

    /**
     * Inserts page 0 at child index 0 of the body so that later index-based removeViewAt and
     * addView calls line up with page numbers.
     */
    private void onCompleteRetrieveScheduleList() {

        if (this.mypages == null || this.mypages.isEmpty()) {
            this.bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
        } else {
            this.bodyLayoutContainer.addView(this.mypages.get(0), 0);
            currentPage = 0;
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked button is disabled while the click is handled and enabled again at the end,
        // even when the work has only been handed to a background thread.
        view.setEnabled(false);

        //for next button
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            String validation = pageValidations();
            if (validation == null) {
                // From page 0: hide it and advance to 1. Any beneficiary page from an earlier
                // visit is discarded, since the user may have gone back and picked another event,
                // and a fresh list for the current event is added at child index 1.
                if (currentPage < 1) {
                    mypages.get(currentPage++).setVisibility(View.GONE);

                    LinearLayout existingPage = mypages.get(currentPage);
                    if (existingPage != null) {
                        bodyLayoutContainer.removeViewAt(currentPage);
                    }

                    LinearLayout newPage = getBeneficiaryListForEvents();

                    mypages.put(currentPage, newPage);
                    bodyLayoutContainer.addView(newPage, currentPage);
                    newPage.setVisibility(LinearLayout.VISIBLE);
                } else if (currentPage == 1) {
                    processDialog = new MyProcessDialog(activity, "Please wait.... ");
                    processDialog.show();

                    final Thread thread = new Thread() {

                        @Override
                        public void run() {
                            String className = setSharedPropertyFromUnScheduleSetu();
                            if (className != null) {
                                activity.changeActivity(className);
                                activity.finish();
                            }
                            processDialog.dismiss();
                        }
                    };
                    thread.start();
                }
            } else {
                SewaUtil.generateToast(activity, validation);
            }
        } else //for back button
        {
            // Back only hides page 1 and shows page 0 without removing it; the next Next press
            // replaces it. On page 0 Back closes the activity.
            if (currentPage > 0) {
                mypages.get(currentPage--).setVisibility(View.GONE);
                mypages.get(currentPage).setVisibility(View.VISIBLE);
            } else {
                activity.finish();
            }
        }

        view.setEnabled(true);
        setButtonDynamicText();
    }

    /**
     * Shows "Cancel" on the first page, where Back closes the activity, and "Back" otherwise.
     */
    private void setButtonDynamicText() {
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }
    }

    /**
     * The radio group's checked id is stored as selectedUnscheduleEvent; with no choice it stays
     * -1, which pageValidations rejects.
     */
    private LinearLayout getUnScheduleEventsPage() {
        LinearLayout mainLayout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Title for the page..
        TextView pageTitle = MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Select event to report"));
        mainLayout.addView(pageTitle);

        RadioGroup radioGroup = MyComponentGenerator.getRadioGroup(activity, null, Arrays.asList(eventList), -1, -1, RadioGroup.VERTICAL);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedUnscheduleEvent = checkedId;
            }
        });
        mainLayout.addView(radioGroup);

        return mainLayout;
    }

    /**
     * Builds page 1 for selectedUnscheduleEvent, which must already be 0 to 2 because it indexes
     * eventList. Women come first, then children, each sorted by name under a header, with a
     * separator after every button. Each button id is the bean's id as an int, so the checked id
     * can be looked up later.
     */
    private LinearLayout getBeneficiaryListForEvents() {
        LinearLayout mainLayout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Layout params for the section headers..
        LinearLayout.LayoutParams fullWidthAndWrapHeightParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Title for the page..
        TextView pageTitle = MyComponentGenerator.generateTitleView(activity, UtilBean.getMyLabel(eventList[selectedUnscheduleEvent]));
        mainLayout.addView(pageTitle);

        TextView pageSubTitle = MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Select beneficiary:"));
        mainLayout.addView(pageSubTitle);

        radio_list_beneficiary = new RadioGroup(activity);
        // Stays true only when both DAO lists are null or empty; then a "No beneficiaries to
        // show." line is added.
        boolean emptyList = true;
        myClientMother = myClientSetuDao.retriveWomanListForUnscheduleEvent(selectedUnscheduleEvent);
        myClientChild = myClientSetuDao.retriveChildListForUnscheduleEvent(selectedUnscheduleEvent);

        if (myClientMother != null && !myClientMother.isEmpty()) {
            emptyList = false;
            Collections.sort(myClientMother, nameAndRiskComparator);

            String headerText = UtilBean.getMyLabel("Woman:");
            TextView headerLabel = MyComponentGenerator.generateQuestionView(null, null, activity, headerText);
            headerLabel.setLayoutParams(fullWidthAndWrapHeightParam);

            SewaUtil.setColorForNotificationHeader(headerLabel);
            radio_list_beneficiary.addView(headerLabel);

            for (MyClientSetuBean mother : myClientMother) {
                RadioButton rb = MyComponentGenerator.getRadioButton(activity, mother.getBeneficiaryName(), mother.getId().intValue());

                radio_list_beneficiary.addView(rb);
                radio_list_beneficiary.addView(MyComponentGenerator.getSeperator(activity, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        if (myClientChild != null && !myClientChild.isEmpty()) {
            emptyList = false;
            Collections.sort(myClientChild, nameAndRiskComparator);

            String headerText = UtilBean.getMyLabel("Newborn/ Child:");
            TextView headerLabel = MyComponentGenerator.generateQuestionView(null, null, activity, headerText);
            headerLabel.setLayoutParams(fullWidthAndWrapHeightParam);

            SewaUtil.setColorForNotificationHeader(headerLabel);
            radio_list_beneficiary.addView(headerLabel);

            for (MyClientSetuBean newborn : myClientChild) {
                RadioButton rb = MyComponentGenerator.getRadioButton(activity, newborn.getBeneficiaryName(), newborn.getId().intValue());
                radio_list_beneficiary.addView(rb);
                radio_list_beneficiary.addView(MyComponentGenerator.getSeperator(activity, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        if (emptyList) {
            TextView emptyListMessage = MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("No beneficiaries to show."));
            radio_list_beneficiary.addView(emptyListMessage);
        }

        // For a death report an extra "Other Members" choice is added with the fixed id -111,
        // which setSharedPropertyFromUnScheduleSetu recognises; when no beneficiaries were listed,
        // a separator first sets it apart from the empty message.
        if (selectedUnscheduleEvent == 0) {
            if (emptyList) {
                radio_list_beneficiary.addView(MyComponentGenerator.getSeperator(activity, LinearLayout.LayoutParams.MATCH_PARENT));
            }

            String headerText = UtilBean.getMyLabel("Other Members:");
            TextView headerLabel = MyComponentGenerator.generateQuestionView(null, null, activity, headerText);
            headerLabel.setLayoutParams(fullWidthAndWrapHeightParam);

            SewaUtil.setColorForNotificationHeader(headerLabel);
            radio_list_beneficiary.addView(headerLabel);

            RadioButton rb = MyComponentGenerator.getRadioButton(activity, UtilBean.getMyLabel("Death of other member"), -111);
            radio_list_beneficiary.addView(rb);
        }

        mainLayout.addView(radio_list_beneficiary);
        return mainLayout;
    }

    /**
     * Returns null when the page passes or when there is no page to check; otherwise it returns
     * the message shown as a toast. Page 0 needs an event and page 1 needs a checked beneficiary.
     */
    private String pageValidations() {
        if (mypages == null || mypages.isEmpty() || currentPage >= mypages.size()) {
            return null;
        }

        switch (currentPage) {
            case 0:
                if (selectedUnscheduleEvent == -1) {
                    return "Select event to report";
                }
                break;
            case 1:
                if (radio_list_beneficiary != null && radio_list_beneficiary.getCheckedRadioButtonId() == -1) {
                    return "Select beneficiary";
                }
                break;
            default:
        }
        return null;
    }

    /**
     * Runs on the worker thread. It empties the shared table, looks up the checked beneficiary by
     * id through the DAO filter and copies its details as display strings with "N/A" defaults. It
     * then adds the event-specific keys and returns the form code, or null when the event is not
     * 0, 1 or 2.
     */
    private String setSharedPropertyFromUnScheduleSetu() {
        String returnClass = null;
        SharedStructureData.relatedPropertyHashTable.clear();

        MyClientSetuBean bean = new MyClientSetuBean();
        bean.setId(radio_list_beneficiary.getCheckedRadioButtonId());

        MyClientSetuBean myClientSetuByFilter = myClientSetuDao.getMyClientSetuByFilter(bean);
        // When the lookup finds nothing, none of the beneficiary keys below are set; only
        // notificationId and the event-specific keys are.
        if (myClientSetuByFilter != null) {
            SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary", myClientSetuByFilter.getId().toString());
            SharedStructureData.relatedPropertyHashTable.put("checkSum", String.valueOf(myClientSetuByFilter.getBeneficiaryId()));
            SharedStructureData.relatedPropertyHashTable.put("customType", myClientSetuByFilter.getClientIs());
            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", myClientSetuByFilter.getBeneficiaryName());
            SharedStructureData.relatedPropertyHashTable.put("flowComesFrom", "unschedule");

            SharedStructureData.relatedPropertyHashTable.put("falia", "N/A");
            SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", "N/A");
            if (myClientSetuByFilter.getAddress() != null) {
                // "Ward 5##null" gives falia "Ward 5" and keeps the landmark "N/A", since the
                // literal text "null" counts as missing; an address without "##" yields one part
                // and the same "N/A".
                String[] split = myClientSetuByFilter.getAddress().split(LAND_MARK_SEPARATOR);
                SharedStructureData.relatedPropertyHashTable.put("falia", split[0]);

                if (split.length > 1 && !split[1].equalsIgnoreCase("null")) {
                    SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", split[1]);
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("nearestlandmark", "N/A");
                }
            }
            if (myClientSetuByFilter.getPhoneNo() != null) {
                SharedStructureData.relatedPropertyHashTable.put("phonenumber", myClientSetuByFilter.getPhoneNo());
            } else {
                SharedStructureData.relatedPropertyHashTable.put("phonenumber", "N/A");
            }

            if (myClientSetuByFilter.getAge() != null) {
                // For clientIs "M" only the text before the first "-" is kept and followed by the
                // Year label, so "24-3" shows as "24 Year". Other types go through
                // convertServerAgeToString, and if that returns null no age key is set at all.
                if (myClientSetuByFilter.getClientIs().equalsIgnoreCase("M")) {
                    String[] split = myClientSetuByFilter.getAge().split("-");
                    SharedStructureData.relatedPropertyHashTable.put("age", split[0] + " " + UtilBean.getMyLabel("Year"));
                } else {
                    String originalAge = UtilBean.convertServerAgeToString(myClientSetuByFilter.getAge());
                    if (originalAge != null) {
                        SharedStructureData.relatedPropertyHashTable.put("age", originalAge);
                    }
                }
            } else {
                SharedStructureData.relatedPropertyHashTable.put("age", "N/A");
            }

            // The beneficiaryId is stored twice, under checkSum and under uniqueId.
            SharedStructureData.relatedPropertyHashTable.put("uniqueId", "" + myClientSetuByFilter.getBeneficiaryId());
        }

        SharedStructureData.relatedPropertyHashTable.put("notificationId", "0");
        // For a death report the id -111 marks the other-member choice and overrides customType
        // with "O"; a listed beneficiary also passes its date of birth when it is set and
        // non-zero.
        if (selectedUnscheduleEvent == 0) {
            returnClass = "S_RPT_DTH";
            if (radio_list_beneficiary.getCheckedRadioButtonId() == -111) {
                SharedStructureData.relatedPropertyHashTable.put("customType", "O");
                SharedStructureData.relatedPropertyHashTable.put("benificiaryType", "other");
            } else {
                SharedStructureData.relatedPropertyHashTable.put("benificiaryType", "beneficiary");
                if (myClientSetuByFilter != null && myClientSetuByFilter.getDobDate() != null && myClientSetuByFilter.getDobDate() != 0) {
                    SharedStructureData.relatedPropertyHashTable.put("dobDateForDeathVisit", "" + myClientSetuByFilter.getDobDate());
                }
            }
        } else if (selectedUnscheduleEvent == 1) {
            returnClass = "S_POV";
        } else if (selectedUnscheduleEvent == 2) {
            // Migration uses the code S_UNSCHEDULE together with an unscheduleVisitType key naming
            // the event.
            returnClass = "S_UNSCHEDULE";
            SharedStructureData.relatedPropertyHashTable.put("unscheduleVisitType", "Report Migration");

        }
        return returnClass;
    }
}
