/*
 * Runs a multi-page Android form. On it a worker picks the date of a mamta divas session and one
 * beneficiary: a woman, a newborn group or a child group. It then loads that beneficiary's records
 * into the static SharedStructureData.relatedPropertyHashTable, where a dynamic form reads them.
 * getInstance caches a single instance, and the constructor builds the pages into mypages
 * according to its mode. onClick moves between the pages and checks each one with pageValidations.
 * On the last page it calls showMamtadayDynamicForm on a background thread with the checked radio
 * id, then changes the activity. The chosen date is kept in the static mamtaDate, which onDateSet
 * writes and both pageValidations and showMamtadayDynamicForm read.
 */
package com.fendator.sewa.android.app.staticform;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.MamtaDayActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LastANCBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * One instance handles the screen's button clicks and the results of the date picker dialog it
 * opens.
 */
public class MamtaDayForm implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private final MamtaDayActivity activity;
    private LinearLayout bodyLayoutContainer;
    /**
     * Maps each page index to its layout. A page is added to bodyLayoutContainer only when it is
     * first shown, so a page's index also matches its child position in that container.
     */
    private final Map<Integer, LinearLayout> mypages;
    /**
     * Epoch milliseconds of the chosen session date, where 0 means no date has been chosen yet.
     * Being static, it outlives resetForm and is reset to 0 only by a first-time construction.
     */
    private static long mamtaDate;
    /**
     * Index of the page on screen, used both as a key into mypages and as a child index in
     * bodyLayoutContainer.
     */
    private int currentPage = 0;
    private String validation;
    /**
     * Cached instance handed out by getInstance until resetForm clears it.
     */
    public static MamtaDayForm myform;
    private Button backButton;

    private MyProcessDialog processDialog;

    private final LinearLayout global_panel;

    private RadioGroup radioGroup;
    private TextView txtDate;

    private final SewaService sewaService;

    //To obtain the List of PregWomen
    private List<MyClientBean> listWomen;
    //To obtain the List of Child
    private List<MyClientBean> listChild;
    //To obtain the list of Newborn
    private List<MyClientBean> listNewBorn;

    /**
     * Carries over from one woman to the next, so the last entry in a run of equal names also gets
     * its address appended.
     */
    private boolean flag = false;
    /**
     * Stays true only while the woman, newborn and child lists are all null or empty.
     */
    private boolean flagForNoBeneficiary = true;
    private final boolean isFirstTime;
    /**
     * Index of the beneficiary selection page. It is 1 when a date page comes first and 0
     * otherwise, and pageValidations and onClick treat this page as the final step.
     */
    private final int last_page;

    /**
     * Builds one of three modes. First time builds a date page and a selection page. Direct skips
     * all pages and at once fills the properties for SharedStructureData.beneficiaryIdForMamtaDay.
     * Otherwise only the selection page is built.
     */
    private MamtaDayForm(MamtaDayActivity activity, SewaService sewaService,
                               boolean isFirstTime, boolean isDirectFromBeneficiarySection) {
        this.activity = activity;
        this.sewaService = sewaService;
        this.isFirstTime = isFirstTime;
        // Without an activity no screen template is built, so global_panel is null and
        // bodyLayoutContainer and backButton keep their default null.
        if (activity != null) {
            global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
            if (global_panel != null) {
                bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
                backButton = ((Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON));
            }
        } else {
            global_panel = null;
        }
        mypages = new HashMap<>();
        if(this.isFirstTime){
            last_page = 1;
            // The date is static, so it is cleared here; otherwise a date from an earlier session
            // would already pass the date page's validation.
            mamtaDate = 0;
            SewaUtil.mamtaDayMorbidityVector = null;
            mypages.put(0, showDateOfMamtaDayForm());
            mypages.put(1, showMamtaDaySelectBeneficiaryForm());
            // Must run after the pages are put into mypages, because it attaches page 0 to the
            // body container.
            onMamtaDayComplete();
        } else if(isDirectFromBeneficiarySection){
            last_page = 0;
            // No date page is shown in this mode, so the properties use whatever value the static
            // mamtaDate holds at this point.
            showMamtadayDynamicForm(SharedStructureData.beneficiaryIdForMamtaDay);
        } else {
            last_page = 0;
            mypages.put(0, showMamtaDaySelectBeneficiaryForm());
            onMamtaDayComplete();
        }
    }

    /**
     * Arguments count only when no instance is cached. Later calls return the same form whatever
     * they pass, until resetForm clears myform. Synchronized so two callers cannot both construct
     * one.
     */
    public static synchronized MamtaDayForm getInstance(MamtaDayActivity activity,
            SewaService sewaService, boolean isFirstTime, boolean isDirectFromBeneficiarySection) {
        if (myform == null) {
            myform = new MamtaDayForm(activity, sewaService, isFirstTime, isDirectFromBeneficiarySection);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Only drops the cached reference; mamtaDate and the shared tables are left as they are.
     */
    public void resetForm() {
        myform = null;
    }

    /**
     * This method use to show the date of MamtaDay
     *
     * @return LinearLayout
     */
    private LinearLayout showDateOfMamtaDayForm() {
        // The picker view carries DynamicUtils.ID_OF_CUSTOME_DATE_PICKER, which routes its clicks
        // to the date branch of onClick.
        LinearLayout linearLayout = MyComponentGenerator.
                getLinearLayout(activity, -1, LinearLayout.VERTICAL,
                        new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));

        linearLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Date of mamta divas")));
        final View dateView = MyComponentGenerator.getCustomeDatePickerForStatic(activity,
                this, DynamicUtils.ID_OF_CUSTOME_DATE_PICKER);
        linearLayout.addView(dateView);
        return linearLayout;
    }

    /**
     * This method use to show select benificiary for Mamtaday
     *
     * @return LinearLayout
     */
    private LinearLayout showMamtaDaySelectBeneficiaryForm() {

        // Replaces the radioGroup field with a new group that holds the section headings, options
        // and separators for all three lists. Each radio button's view id is a client id, which
        // pageValidations and onClick read back through getCheckedRadioButtonId.
        final LinearLayout linearLayout = MyComponentGenerator.
                getLinearLayout(activity, -1,
                        LinearLayout.VERTICAL,
                        new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));

        linearLayout.addView(MyComponentGenerator.generateSubTitleView(activity,
                UtilBean.getMyLabel("Select beneficiary")));

        /**
         * checking the availablity of pregwomen
         */
        listWomen = sewaService.getWomanMyClientByClientIsForMamtaday("M");
        // Created before the lists are checked, so radioGroup is never null after this method,
        // even when nothing is listed.
        radioGroup = new RadioGroup(activity);
        if (listWomen != null && !listWomen.isEmpty()) {
            flagForNoBeneficiary = false;
            TextView heading = MyComponentGenerator.generateQuestionView(null, null, activity,
                    UtilBean.getMyLabel("Woman:"));
            heading.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
            SewaUtil.setColorForNotificationHeader(heading);
            radioGroup.addView(heading);
            radioGroup.setHorizontalFadingEdgeEnabled(true);
            for (int i = 0; i < listWomen.size(); i++) {
                StringBuilder name = new StringBuilder(listWomen.get(i).getBeneficiaryName());
                // Adjacent names are compared ignoring case, so the address is added only where
                // equal names sit next to each other. For names "A", "a", "B": the first equals
                // the next, so it gets ",address" and flag is set; the second differs from "B" but
                // flag is set, so it also gets its address and flag clears; "B" stays plain.
                if(i<listWomen.size()-1 && listWomen.get(i).getBeneficiaryName().toLowerCase().compareTo(listWomen.get(i+1).getBeneficiaryName().toLowerCase())==0){
                    flag = true;
                    name.append(",");
                    name.append(listWomen.get(i).getAddress());
                }else{
                    if(flag){
                        flag = false;
                        name.append(",");
                        name.append(listWomen.get(i).getAddress());
                    }
                }
                String radioStr = name.toString();
                RadioButton ch = MyComponentGenerator.
                        getRadioButton(activity, radioStr,
                                listWomen.get(i).getId());
                radioGroup.addView(ch, new RadioGroup.LayoutParams(FILL_PARENT, WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, FILL_PARENT));
            }
        }

        /**
         * Checking the availability of newborn
         */
        listNewBorn = sewaService.getMyClientByClientIsForMamtaDay("C",
                Boolean.TRUE);
        if (listNewBorn != null && !listNewBorn.isEmpty()) {
            flagForNoBeneficiary = false;
            TextView heading = MyComponentGenerator.generateQuestionView(null, null, activity,
                    UtilBean.getMyLabel("Newborn:"));
            heading.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
            SewaUtil.setColorForNotificationHeader(heading);
            radioGroup.addView(heading);
            radioGroup.setHorizontalFadingEdgeEnabled(true);
            
            // Entries with the same parent id that sit next to each other share one radio button.
            // The inner loop also advances i, so after it i points at the last member of the run.
            // For parent ids 5, 5, 7 with names X, Y, Z there are two buttons: "X,Y" with Y's id,
            // and "Z".
            for (int i = 0; i < listNewBorn.size(); i++) {
                long id = listNewBorn.get(i).getParentId();
                StringBuilder name = new StringBuilder(listNewBorn.get(i).getBeneficiaryName());
                for(int j=i+1; j<listNewBorn.size() && listNewBorn.get(j).getParentId()==id; j++,i++){
                    name.append(",");
                    name.append(listNewBorn.get(j).getBeneficiaryName());
                }
                String radioStr = name.toString();

                RadioButton ch = MyComponentGenerator.
                        getRadioButton(activity, radioStr,
                                listNewBorn.get(i).getId());
                radioGroup.addView(ch, new RadioGroup.LayoutParams(FILL_PARENT, WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, FILL_PARENT));
            }
        }

        /**
         * Checking the availability of Child
         */
        listChild = sewaService.getMyClientByClientIsForMamtaDay("C",
                Boolean.FALSE);
        if (listChild != null && !listChild.isEmpty()) {
            flagForNoBeneficiary = false;
            TextView heading = MyComponentGenerator.generateQuestionView(null, null, activity,
                    UtilBean.getMyLabel("Child:"));
            heading.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
            SewaUtil.setColorForNotificationHeader(heading);
            radioGroup.addView(heading);
            radioGroup.setHorizontalFadingEdgeEnabled(true);
            
            // Grouped the same way as newborns: one button per run of equal adjacent parent ids,
            // carrying the id of the run's last entry.
            for (int i = 0; i < listChild.size(); i++) {
                long id = listChild.get(i).getParentId();
                StringBuilder name = new StringBuilder(listChild.get(i).getBeneficiaryName());
                for(int j=i+1; j<listChild.size() && listChild.get(j).getParentId()==id; j++,i++){
                    name.append(",");
                    name.append(listChild.get(j).getBeneficiaryName());
                }
                String radioStr = name.toString();
                RadioButton ch = MyComponentGenerator.
                        getRadioButton(activity, radioStr,
                                listChild.get(i).getId());
                radioGroup.addView(ch, new RadioGroup.LayoutParams(FILL_PARENT, WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(activity, FILL_PARENT));
            }
        }
        // With no beneficiaries the message replaces the radio group, and onClick then sends Next
        // on this page to the home screen.
        if (flagForNoBeneficiary) {
            linearLayout.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                    UtilBean.getMyLabel("No beneficiaries to show")));
        } else {
            linearLayout.addView(radioGroup);
        }
        return linearLayout;
    }

    /**
     * Returns null when the current page may be left, otherwise the message that onClick shows as
     * a toast. last_page is tested before page 0, so when there is no date page (last_page is 0)
     * page 0 only needs a selection.
     */
    private String pageValidations() {
        // Also covers the direct mode, where mypages stays empty.
        if (mypages == null || mypages.isEmpty() || currentPage >= mypages.size()) {
            return "No pages found to show";
        }
        if (currentPage == last_page) {
            // Radio ids are the client ids set on the buttons; when nothing is checked RadioGroup
            // returns -1, which fails this test.
            if (radioGroup.getCheckedRadioButtonId() > 0) {
                return null;
            } else {
                return "Select beneficiary";
            }
        } else if (currentPage == 0) {
            // Starts at the current time, so any date later than now is rejected.
            Calendar nextweek = Calendar.getInstance();

            if (mamtaDate == 0) {
                return "When was mamta divas held?";
            } else if (mamtaDate > nextweek.getTimeInMillis()) {
                return "Invalid mamta divas date";
            }
            // Calendar is lenient by default, so a day-of-month below 1 rolls back into earlier
            // months. From the 10th of a 28-day-February March, DATE becomes -21, which normalises
            // to the 7th of February, exactly 31 days earlier. Dates before that moment fail.
            nextweek.set(Calendar.DATE, nextweek.get(Calendar.DATE) - 31);
            if (mamtaDate < nextweek.getTimeInMillis()) {
                return "Invalid mamta divas date";
            }
            return null;
        } else {
            return null;
        }

    }

    /**
     * Shows the first page, or a notice when no page is available.
     */
    private void onMamtaDayComplete() {
        // Shows a notice instead of a page when mypages is empty.
        if (mypages == null || mypages.isEmpty()) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity, "No Page is available"));
            return;
        }
        // Inserted at index 0 so the first page is the body's first child, which keeps child
        // indexes equal to page indexes.
        bodyLayoutContainer.addView(mypages.get(0), 0);
        currentPage = 0;
    }

    @Override
    public void onClick(final View v) {
        // Disabled while the click is handled so repeated taps are ignored, and re-enabled near
        // the end of the method.
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            // On the last page with nothing to choose, Next leaves for the home screen without
            // validating. These lists are set only when the selection page is built.
            if (currentPage == last_page && (listWomen == null || listWomen.isEmpty()) &&
                    (listNewBorn == null || listNewBorn.isEmpty()) && (listChild == null || listChild.isEmpty())) {
                activity.navigateToHomeScreen(false);
            } else {
                validation = pageValidations();
                if (validation == null) {
                    if (currentPage < last_page) {
                        // Hides the current page and then advances the index. The hidden page
                        // stays attached, and the next page goes in at the new index.
                        mypages.get(currentPage++).setVisibility(View.GONE);

                        final LinearLayout nextPage = mypages.get(currentPage);
                        bodyLayoutContainer.addView(nextPage, currentPage);
                        nextPage.setVisibility(View.VISIBLE);
                    } else {
                        // The last page validated, so the beneficiary's properties are filled on a
                        // new thread behind a progress dialog. Then the activity moves on and
                        // finishes.
                        processDialog = new MyProcessDialog(activity, "Please wait.... ");
                        processDialog.show();
                        new Thread() {
                            @Override
                            public void run() {
                                // The checked radio id is the client id assigned when the
                                // selection page was built.
                                showMamtadayDynamicForm(radioGroup.getCheckedRadioButtonId());
                                activity.changeActivity();
                                activity.finish();
                                processDialog.dismiss();
                            }
                        }.start();
                    }
                } else {
                    SewaUtil.generateToast(activity, validation);
                }
            }
        } else if (v.getId() == DynamicUtils.ID_BACK_BUTTON) {
            if (currentPage > 0) {
                // Only the page being left is removed; the previous page was only hidden, so
                // making it visible again restores it.
                mypages.get(currentPage).setVisibility(View.GONE);
                bodyLayoutContainer.removeViewAt(currentPage);
                mypages.get(--currentPage).setVisibility(View.VISIBLE);
            } else {
                // Back on the first page leaves the form through the activity's back handling.
                activity.onBackPressed();
            }
        }  /**
         * Date Picker for Mamta Date
         */
        else if (v.getId() == DynamicUtils.ID_OF_CUSTOME_DATE_PICKER) {
            System.out.println("DATE PICKER CLICKED");
            Calendar cal;
            DatePickerDialog dpd;
            // Inside the picker view, the child with id 1 holds the date text. Text in dd/MM/yyyy
            // seeds the dialog with part 2 as the year, part 1 minus 1 as the zero-based Calendar
            // month, and part 0 as the day.
            txtDate = (TextView) v.findViewById(1);
            if (txtDate.getText() != null) {
                String[] dateParts = UtilBean.split(txtDate.getText().toString(), "/");
                // Text that does not split into three parts, such as a placeholder, falls back to
                // today's date.
                if (dateParts.length == 3) {
                    dpd = new DatePickerDialog(activity, this,
                            Integer.parseInt(dateParts[2]),
                            Integer.parseInt(dateParts[1]) - 1,
                            Integer.parseInt(dateParts[0]));
                } else {
                    cal = Calendar.getInstance();
                    dpd = new DatePickerDialog(activity, this,
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH),
                            cal.get(Calendar.DATE));
                }
            } else {
                cal = Calendar.getInstance();
                dpd = new DatePickerDialog(activity, this,
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DATE));
            }
            dpd.show();
        }
        v.setEnabled(true);
        // Refreshed after every click because Next or Back may have changed the page.
        setButtonDynamicText();
    }

    private void setButtonDynamicText() {
        // The first page shows Cancel because Back there leaves the activity instead of moving to
        // another page.
        if (currentPage == 0) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // Only year, month and day are set, so the value keeps the current time of day; picking
        // today gives a moment just before the check in pageValidations.
        cal.set(year, monthOfYear, dayOfMonth);
        mamtaDate = cal.getTimeInMillis();
        if (txtDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Written in the same dd/MM/yyyy layout that the date click handler splits by "/".
            txtDate.setText(sdf.format(cal.getTime()));
        }
    }

    /**
     * Clears the shared property table, then refills it for the client with the given id, using
     * the static mamtaDate as the visit date. It is called from the constructor's direct mode and
     * from the background thread started by Next.
     */
    public final void showMamtadayDynamicForm(final int id) {
        SharedStructureData.relatedPropertyHashTable.clear();
        MyClientBean propBean = new MyClientBean();
        // A filter bean with only the id set is used to look up the full client record.
        propBean.setId(id);
        // If no client matches the id, only mamtaDayDate, isFromScheduledVisit and (from a
        // scheduled visit) the task's notificationId are written.
        propBean = sewaService.getMyClientByFilter(propBean);
        // Written before the null check, so it is present even when no client is found.
        SharedStructureData.relatedPropertyHashTable.put("mamtaDayDate", String.valueOf(mamtaDate));
        if (SharedStructureData.isDirectFromScheduledVisit) {
            SharedStructureData.relatedPropertyHashTable.put("isFromScheduledVisit", "T");
            SharedStructureData.relatedPropertyHashTable.put("notificationId", String.valueOf(SharedStructureData.notificationIdForMamtaDayScheduledVisit));
        } else {
            SharedStructureData.relatedPropertyHashTable.put("isFromScheduledVisit", "F");
        }
        // Every key below is written only when a client was found.
        if (propBean != null) {
            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", 
                    propBean.getBeneficiaryName());
            // For children this key is later overwritten with the parent id.
            SharedStructureData.relatedPropertyHashTable.put("checkSum", propBean.getActualId().toString());
            // Client type "M" fills the woman's keys.
            if (propBean.getClientIs().equalsIgnoreCase("M")) {
                if (propBean.getLMPDate() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("lmpDate", 
                            "" + propBean.getLMPDate());
                }
                if (propBean.geteMamtaNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber", propBean.geteMamtaNumber());
                }
                if (propBean.getAadhaarNumber() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber", propBean.getAadhaarNumber());
                }
                SharedStructureData.relatedPropertyHashTable.put("beneficiaryType", "pregWoman");
                LastANCBean lancBean = new LastANCBean();
                lancBean.setIdOfLastAnc(propBean.getActualId());
                // The last ANC record is looked up by the woman's actual id. Its three form flags
                // are copied unless they are null or "NIL". Only when no ANC record exists does
                // the client's own Boolean JSY flag set jsyFormFlag to "T" or "F".
                lancBean = sewaService.getLastANCByFilter(lancBean);
                if (lancBean != null) {
                    if(lancBean.getJsyFormFlag() != null && !lancBean.getJsyFormFlag().equalsIgnoreCase("NIL")){
                        SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", 
                            lancBean.getJsyFormFlag());
                    }
                    if(lancBean.getIgsmyFormFlag() != null && !lancBean.getIgsmyFormFlag().equalsIgnoreCase("NIL")){
                        SharedStructureData.relatedPropertyHashTable.put("igsmyFormFlag",
                            lancBean.getIgsmyFormFlag());
                    }
                    if(lancBean.getChiranjeeviFormFlag() != null && !lancBean.getChiranjeeviFormFlag().equalsIgnoreCase("NIL")){
                         SharedStructureData.relatedPropertyHashTable.put("chiranjeeviFormFlag", 
                            lancBean.getChiranjeeviFormFlag());
                    }

                } else if (propBean.getJsyFormFlag() != null) {
                    if (propBean.getJsyFormFlag()) {
                        SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", "T");
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("jsyFormFlag", "F");
                    }
                }
                //Pragnancy Duration in days
                int timeFromLMPDate = propBean.getLMPDate() == null ? 0 : (int) ((mamtaDate - propBean.getLMPDate()) / (24 * 60 * 60 * 1000L));
                // Days since LMP come from the millisecond difference divided by 86,400,000. With
                // LMP 170 days before the session, 170 > 168 gives isAfter24thWeek "T", and 170 ≤
                // 238 gives isAfter34thWeek "F". With no LMP the days are 0 and both are "F".
                if (timeFromLMPDate > (24 * 7)) {
                    SharedStructureData.relatedPropertyHashTable.put("isAfter24thWeek", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isAfter24thWeek", "F");
                }
                if (timeFromLMPDate > (34 * 7)) {
                    SharedStructureData.relatedPropertyHashTable.put("isAfter34thWeek", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isAfter34thWeek", "F");
                }
                //Pregnant within two years or not.
                if (propBean.getPregnantWithin2YrsFlag() != null
                        && propBean.getPregnantWithin2YrsFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put("pregnantWithin2Yrs", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("pregnantWithin2Yrs", "F");
                }
                
                // To check TT Status
                if (propBean.getIsTT1Given() != null && propBean.getIsTT1Given()) {
                    SharedStructureData.relatedPropertyHashTable.put("isTT1GivenDisplay", "T");

                    if (propBean.getTt1GivenDate() != null) {
                        SharedStructureData.relatedPropertyHashTable.put("isTT1Given", "T/" + propBean.getTt1GivenDate());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put("isTT1Given", "T/0");
                    }

                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isTT1Given", "F");
                    SharedStructureData.relatedPropertyHashTable.put("isTT1GivenDisplay", "F");
                }
                // isTT2NGiven holds the negation: "F" when TT2 is recorded as given, "T"
                // otherwise, including a null flag.
                if (propBean.getIsTT2Given() != null && propBean.getIsTT2Given()) {
                    SharedStructureData.relatedPropertyHashTable.put("isTT2NGiven", "F");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isTT2NGiven", "T");
                }
                if (propBean.getIsTTBoosterGiven() != null && propBean.getIsTTBoosterGiven()) {
                    SharedStructureData.relatedPropertyHashTable.put("isTTBoosterGivenDisplay", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isTTBoosterGivenDisplay", "F");
                }
                String noOfTimesPregName = propBean.getGravida();
                // isTT2Condi is "T" only when gravida is exactly the string "1".
                if (noOfTimesPregName != null && noOfTimesPregName.equals("1")) {
                    SharedStructureData.relatedPropertyHashTable.put("isTT2Condi", "T");
                } else {
                    SharedStructureData.relatedPropertyHashTable.put("isTT2Condi", "F");
                }
                // The single-letter type goes both to SewaUtil and to the table's customType key.
                SewaUtil.beneficiaryTypeForMamtaDay = "M";
                SharedStructureData.relatedPropertyHashTable.put("customType", "M");
            } else if (propBean.getClientIs().equalsIgnoreCase("C")) {
                // Any "C" client is also set as the shared current client before the newborn or
                // child split.
                SharedStructureData.setClient(propBean);
                // A child counts as a newborn when its flag, trimmed and ignoring case, is "true"
                // or "T".
                if (propBean.getIsNewBornChild() != null
                        && (propBean.getIsNewBornChild().trim().equalsIgnoreCase("true")
                        || propBean.getIsNewBornChild().trim().equalsIgnoreCase("T"))) {
                    // All newborns with the selected client's parent id are reloaded, so the form
                    // covers the whole group shown on one radio button.
                    List<MyClientBean> listClient = sewaService.
                            getMyClientByParentIdAndChildType(propBean.getParentId(),
                                    true);
                    SharedStructureData.relatedPropertyHashTable.put("beneficiaryType", "newBorn");
                    SharedStructureData.relatedPropertyHashTable.put("checkSum", propBean.getParentId().toString());
                    if (!(listClient == null || listClient.isEmpty())) {
                        // loopCount is the number of children after the first. With three children
                        // it is "2", and the keys run from unsuffixed "nameOfBeneficiary" through
                        // "nameOfBeneficiary1" to "nameOfBeneficiary2".
                        SharedStructureData.relatedPropertyHashTable.put("loopCount",
                                String.valueOf(listClient.size() - 1));
                        for (int i = 0; i < listClient.size(); i++) {
                            MyClientBean bean = listClient.get(i);
                            int age = 0;
                            if (bean.getAge() != null) {
                                // Age in "years-months" form becomes months, so "2-5" gives 29. A
                                // missing age stays 0.
                                String[] ageParts = UtilBean.split(bean.getAge(), "-");
                                age = (Integer.parseInt(ageParts[0]) * 12) + Integer.parseInt(ageParts[1]);
                            }
                            // The first child writes unsuffixed keys and every later child writes
                            // keys suffixed with its index.
                            if (i == 0) {
                                if (bean.geteMamtaNumber() != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber",
                                            bean.geteMamtaNumber());
                                }
                                if (bean.getAadhaarNumber() != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber",
                                            bean.getAadhaarNumber());
                                }
                                SharedStructureData.relatedPropertyHashTable.
                                        put("nameOfBeneficiary", 
                                                bean.getBeneficiaryName());
                                SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary",
                                        bean.getActualId().toString());
                                Long date = bean.getDobDate();
                                if (date != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("dobForVaccination",
                                            String.valueOf(date));
                                }
                                String vaccination = bean.getVaccinations();
                                if (vaccination != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", vaccination);
                                }
                                SharedStructureData.relatedPropertyHashTable.put("age", String.valueOf(age));
                                SharedStructureData.relatedPropertyHashTable.put("gender",
                                        bean.getChildGender());
                                // Unlike dobForVaccination, childDOB is written even when the date
                                // is null, as the string concatenation of null.
                                SharedStructureData.relatedPropertyHashTable.put("childDOB", 
                                        "" + bean.getDobDate());
                            } else {
                                if (bean.geteMamtaNumber() != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber" + i,
                                            bean.geteMamtaNumber());
                                }
                                if (bean.getAadhaarNumber() != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber" + i,
                                            bean.getAadhaarNumber());
                                }
                                SharedStructureData.relatedPropertyHashTable.
                                        put("nameOfBeneficiary" + i, 
                                                bean.getBeneficiaryName());
                                SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary" + i,
                                        bean.getActualId().toString());
                                Long date = bean.getDobDate();
                                if (date != null) {
                                    SharedStructureData.relatedPropertyHashTable.
                                            put("dobForVaccination" + i, String.valueOf(date));
                                }
                                String vaccination = bean.getVaccinations();
                                if (vaccination != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("remainingVaccines" + i, vaccination);
                                }
                                SharedStructureData.relatedPropertyHashTable.put("age" + i, String.valueOf(age));
                                SharedStructureData.relatedPropertyHashTable.put("gender" + i,
                                        bean.getChildGender());
                                SharedStructureData.relatedPropertyHashTable.put("childDOB"
                                        + i, "" + bean.getDobDate());
                            }
                        }
                    } else {
                        // An empty or null list still sets loopCount to "0" for newborns.
                        SharedStructureData.relatedPropertyHashTable.put("loopCount",
                                "0");
                    }
                    SewaUtil.beneficiaryTypeForMamtaDay = "N";
                    SharedStructureData.relatedPropertyHashTable.put("customType", "N");
                } else {
                    // Same layout as the newborn branch, but for non-newborn children. With an
                    // empty list no loopCount is written.
                    List<MyClientBean> listClient = sewaService.
                            getMyClientByParentIdAndChildType(propBean.getParentId(),
                                    false);
                    SharedStructureData.relatedPropertyHashTable.put("beneficiaryType", "child");
                    SharedStructureData.relatedPropertyHashTable.put("checkSum", propBean.getParentId().toString());
                    if (listClient != null && !listClient.isEmpty()) {
                        
                        SharedStructureData.relatedPropertyHashTable.put("loopCount",
                                String.valueOf(listClient.size() - 1));
                        for (int i = 0; i < listClient.size(); i++) {
                            MyClientBean bean = listClient.get(i);
                            int age = 0;
                            if (bean.getAge() != null) {
                                String[] ageParts = UtilBean.split(bean.getAge(), "-");
                                age = (Integer.parseInt(ageParts[0]) * 12) + Integer.parseInt(ageParts[1]);
                            }
                            if (i == 0) {
                                if (bean.geteMamtaNumber() != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber",
                                            bean.geteMamtaNumber());
                                }
                                if (bean.getAadhaarNumber() != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber",
                                            bean.getAadhaarNumber());
                                }
                                SharedStructureData.relatedPropertyHashTable.
                                        put("nameOfBeneficiary", 
                                                bean.getBeneficiaryName());
                                SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary",
                                        bean.getActualId().toString());
                                Long date = bean.getDobDate();
                                if (date != null) {
                                    SharedStructureData.relatedPropertyHashTable.
                                            put("dobForVaccination", String.valueOf(date));
                                }
                                String vaccination = bean.getVaccinations();
                                if (vaccination != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("remainingVaccines", vaccination);
                                }
                                SharedStructureData.relatedPropertyHashTable.put("age", String.valueOf(age));
                                SharedStructureData.relatedPropertyHashTable.put("gender",
                                        bean.getChildGender());
                                SharedStructureData.relatedPropertyHashTable.put("childDOB", 
                                        "" + bean.getDobDate());
                            } else {
                                if (bean.geteMamtaNumber() != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("eMamtaNumber" + i,
                                            bean.geteMamtaNumber());
                                }
                                if (bean.getAadhaarNumber() != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("aadhaarNumber" + i,
                                            bean.getAadhaarNumber());
                                }
                                SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary"
                                        + i, bean.getBeneficiaryName());
                                SharedStructureData.relatedPropertyHashTable.put("idOfBeneficiary" + i,
                                        bean.getActualId().toString());
                                Long date = bean.getDobDate();
                                if (date != null) {
                                    SharedStructureData.relatedPropertyHashTable.
                                            put("dobForVaccination" + i, String.valueOf(date));
                                }
                                String vaccination = bean.getVaccinations();
                                if (vaccination != null) {
                                    SharedStructureData.relatedPropertyHashTable.put("remainingVaccines"
                                            + i, vaccination);
                                }
                                SharedStructureData.relatedPropertyHashTable.put("remainingVaccines"
                                        + i, bean.getVaccinations());
                                
                                SharedStructureData.relatedPropertyHashTable.put("age" + i, 
                                        String.valueOf(age));
                                SharedStructureData.relatedPropertyHashTable.put("gender" + i,
                                        bean.getChildGender());
                                SharedStructureData.relatedPropertyHashTable.put("childDOB" + i,
                                        "" + bean.getDobDate());
                            }
                        }
                    }
                    SewaUtil.beneficiaryTypeForMamtaDay = "C";
                    SharedStructureData.relatedPropertyHashTable.put("customType", "C");
                }

            }
            // Records the selected client's id in SewaUtil next to the beneficiary type set above.
            SewaUtil.beneficiaryIdForMamtaDay = propBean.getId();
        } else {
            // When no client matches the id, only the log line is added beyond the keys written
            // before the null check.
            System.out.println("Seleced Beneficisy null*************************");
        }
    }
}
