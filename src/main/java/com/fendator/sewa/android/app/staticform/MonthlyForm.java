/*
 * Builds and runs a paged monthly questionnaire inside one scrolling body. The constructor creates
 * every page up front as a LinearLayout, stores each one in mypages under consecutive numbers, and
 * attaches them all with only page 1 visible. Next and Back clicks reach onClick, which checks the
 * current page with pageValidations, hides one page, shows its neighbour and updates the shared
 * answer state. Spinner choices reach onItemSelected, which rebuilds the rows of whichever count
 * page is on screen. On the last page a background thread turns all answers into one text with
 * generateAnswerStringForMonthlyForm and stores it.
 */
package com.fendator.sewa.android.app.staticform;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.activity.MonthlyFormActivity;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.component.listeners.DateChangeListenerMonthlyForm;
import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.IncentivePaymentBean;
import com.fendator.sewa.android.app.model.InventoryBean;
import com.fendator.sewa.android.app.model.MCHDataBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaConstants;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MonthlyForm implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /* view for first and back button and global panel */
    private LinearLayout global_panel;
    /**
     * Holds every page; it is looked up by id inside global_panel, so it stays null when the
     * template could not be built.
     */
    private LinearLayout bodyLayoutContainer;
    /**
     * Next and Back buttons found in the template; setButtonDynamicText relabels them after each
     * click.
     */
    private Button nextButton;
    private Button backButton;

    /**
     * Cached instance handed out by getInstance; only resetForm clears it.
     */
    private static MonthlyForm myform;
    private MonthlyFormActivity activity;
    /**
     * Choice made on the submit page: true means go on to the closing screen, false means Next on
     * the submit page sends the user back to page 1 for review.
     */
    private boolean submit = false;
    /**
     * Starts true and is set by the submit page. True after choosing submit, false after choosing
     * verify; while it is false, forward moves set verificationID to 0, so single-choice pages
     * answered earlier pass validation without a fresh answer.
     */
    private boolean checkId = true;
    /**
     * Number of the page now visible in mypages, from 1 to noOfpage; every branch of onClick,
     * pageValidations and onItemSelected is chosen from it.
     */
    private int currentPage = 1;
    /**
     * Copies of currentPage and noOfMCHPage made public for code outside the class. Only the
     * general forward branch of onClick writes them, so they are not updated on Back, on moves
     * onto the meeting pages, or on the return to page 1.
     */
    public static int currPage = 1;
    public static int mchPage = 1;
    /**
     * Next free page number while pages are built; after the constructor it equals the number of
     * the closing screen, because the last put does not increment it.
     */
    private int noOfpage = 1;
    /**
     * Number of stock pages; at least 1 once getInventoryBean has run, since an empty inventory
     * still adds a placeholder page.
     */
    private int noOfInventoryPage = 0;
    /**
     * Number of MCH summary pages; at least 1 when a service is present because an empty result
     * adds one placeholder page, and 0 when the service is null.
     */
    private int noOfMCHPage = 0;
    /**
     * Answer to the single-choice question of the current page: -1 unanswered, 1 YES, 2 NO, and 0
     * for a page passed again after Back or in review mode. Radio listeners write it and onClick
     * resets it on each move, because one field serves every page.
     */
    private int verificationID = -1;
    /**
     * Marker stored as a meeting's date when that meeting is answered NO; a YES answer whose date
     * still equals this marker fails validation, and the answer string writes the marker as the
     * date value.
     */
    private Long notDone = -1L;
    /**
     * Dates of single-answer pages held as static values; of these, this class only clears
     * selectedDateForMobilizationOfChildrenForImmunization and reads it for validation and field
     * 106.
     */
    public static Long selectedDateForMobilization;
    public static Long selectedDateForDewarmingOfChildren;
    public static Long selectedDateForMobilizationOfChildrenForImmunization;
    public static Long selectedDateForMaintainingRegisterForBirthAndDeath;
    /**
     * Meeting dates keyed by the meeting index dateQuestionsNonMCH, which is 0, 1 and 2 for the
     * three meeting pages; the answer string gives each entry its own consecutive field code
     * starting at 15.
     */
    public static Map<Integer, Long> selectedDateForAllMeeting = new HashMap<>();
    /**
     * Radio answer of each meeting page, keyed like selectedDateForAllMeeting. Validation of the
     * meeting pages reads this map, because the verification field points at another group once
     * construction ends.
     */
    public static Map<Integer, Integer> verificationIdMap = new HashMap<>();
    /**
     * Meeting index: -1 before the first meeting page, then 0, 1 and 2 as Next enters pages 11+M,
     * 12+M and 13+M, and one less on each Back from those pages.
     */
    public static int dateQuestionsNonMCH;
    /**
     * Number-of-children field of page 20+M; static, so each new instance replaces it with its own
     * field while building that page.
     */
    public static EditText numOfChildrenForMobilizationImmunization;
    /**
     * Answers to the four list questions on page 14+M, keyed 1 to 4 in question order; validation
     * requires all four keys.
     */
    private Map<Integer, Integer> all_Selected_Radio_Ids = new TreeMap<>();
    /**
     * Every page builder replaces this with its own radio group, and the submit page is the last
     * builder to do so, so after construction it refers to the submit choice that pageValidations
     * reads on page 23+M+I.
     */
    private RadioGroup verification;

    /* View for date in MonthlyForm page */
    private LinearLayout datePickerLayout;
    /**
     * Most recent date pickers made by onItemSelected; the row loops reuse these fields, so each
     * holds only the last picker created.
     */
    private LinearLayout datePickerLayout1;
    private LinearLayout datePickerLayout2;

    /**
     * Date maps for the count pages. This class only clears and reads them; keys are the picker
     * ids given in onItemSelected: row index plus 2 for one date per row, 20 upward for high-risk
     * ANC, and 10 upward, three per child, for the malnourished visits. TreeMap keeps keys
     * ascending, which the answer string relies on to pair the n-th date with the n-th name.
     */
    public static Map<Integer, Long> selectedDateForPPIUCD = new TreeMap<>();
    public static Map<Integer, Long> selectedDateForHighRiskAnc = new TreeMap<>();
    public static Map<Integer, Long> selectedDateForFollowUpsForHighRiskAnc = new TreeMap<>();
    public static Map<Integer, Long> selectedDateForSelectingPeerEducator = new TreeMap<>();
    public static Map<Integer, Long> selectedDateForKishorKishoriDivas = new TreeMap<>();
    public static Map<Integer, Long> selectedDateForSeverlyMalnutritioned1 = new TreeMap<>();
    public static Map<Integer, Long> selectedDateForSeverlyMalnutritioned2 = new TreeMap<>();
    public static Map<Integer, Long> selectedDateForSeverlyMalnutritioned3 = new TreeMap<>();
    public static Map<Integer, Long> permanentContraceptionDate = new TreeMap<>();
    public static Map<Integer, Long> cataractOperationDate = new TreeMap<>();

    /**
     * YES/NO answers of pages 18+M, 19+M and 21+M, written as Y or N in fields 103, 104 and 107.
     */
    public static Boolean forMobilizationOfChildren = false;
    public static Boolean forDewarmingOfChildren = false;
    public static Boolean forMaintainingregisterOfDeathAndBirth = false;

    /**
     * Flags naming the page being entered. onClick sets the flag of the page it moves to and
     * clears the one it leaves; this class only writes them and never reads them back.
     */
    public static Boolean addDatesForPermanentContraception = false;
    public static Boolean addDatesForCataractOperation = false;
    public static Boolean addDatesForHighRiskAncCases = false;
    public static Boolean addDatesForFollowUpsForHighRiskAncCases = false;
    public static Boolean addDatesForSeverelyMalnutritionedChild = false;
    public static Boolean addDatesForSelectingPeerEducator = false;
    public static Boolean addDatesForKishorKishoriDivas = false;
    public static Boolean addDatesForMobilizationOfChildren = false;
    public static Boolean addDatesForMobilizationOfChildrenForImmunization = false;
    public static Boolean addDatesForMaintainingRegisterForBirthAndDeath = false;
    public static Boolean addDatesForDewarmingOfChildren = false;

    public static Map<Integer, Long> selectedDateForMobilizationOfChildren = new TreeMap<>();

    /**
     * Every page keyed by its number; filled once in the constructor and never changed afterwards,
     * so the numbering stays fixed for the life of the instance.
     */
    private Map<Integer, LinearLayout> mypages;
    /**
     * For each stock page number, a two-item list with the start and stop of the inventory indices
     * it shows; pageValidations uses it to check only the quantity fields on that page.
     */
    private Map<Integer, List<Integer>> inventoryOFPages;
    /**
     * Pending Back presses minus one: -1 means none, 0 means one. Each Back adds one and each Next
     * with a positive value subtracts one; the Next that finds 0 lands on the page where Back
     * began and restores lastSeletedID there.
     */
    private int backTraversal = -1;
    /**
     * verificationID saved when Back is pressed on a page answered in submit mode, put back when
     * Next returns to that page.
     */
    private int lastSeletedID = -1;
    /**
     * Count pages kept as fields because onItemSelected appends and removes rows on them; each
     * keeps its question and spinner as its first two children.
     */
    private LinearLayout page5_NONMCH;
    private LinearLayout page9_NONMCH;
    private LinearLayout page10_NONMCH;
    private LinearLayout page11_NONMCH;
    private LinearLayout page6_NONMCH;
    private LinearLayout page7_NONMCH;
    private LinearLayout page12_NONMCH;
    private LinearLayout page13_NONMCH;
    private LinearLayout page14_NONMCH;
    private LinearLayout page15_NONMCH;
    private LinearLayout page17_NONMCH;

    /**
     * One quantity field per inventory item, at the same index as inventoryBeans; sized in
     * getInventoryBean before the stock pages fill it, and left null when the inventory is empty.
     */
    private EditText[] inventoryQuantity;
    /**
     * Name fields of the rows on the count pages; a new array whose length equals the chosen total
     * replaces the old one each time the count spinner picks a number above 0.
     */
    private EditText[] nameOfBeneficiaryHighRiskCases;
    private EditText[] nameofBeneficiaryPPIUCD;
    private EditText[] nameofBeneficiaryContraceptionAfterTwoYear;
    private EditText[] nameofBeneficiaryContraceptionAfterThreeYear;
    private EditText[] nameofBeneficiaryPermanentContraception;
    private EditText[] nameOfBeneficiaryCataractOperation;
    private EditText[] nameOfBeneficiarySeverlyMalnutritioned;
    private EditText[] nameOfSelectedPeerEducators;
    private EditText[] nameOfBeneficiaryFollowUpForHighRiskCases;

    /**
     * Beneficiary id from the intent extras; it selects both the incentive record and the MCH
     * data, and is stored as checkSum with the answers.
     */
    private long relatedInstance;
    /**
     * Notification id from the intent extras, stored with the answers under notificationId.
     */
    private long notificationId;

    /**
     * Row counts chosen on the count pages: -1 while -Select- is chosen, otherwise 0 to 5. They
     * start at 0, so a page whose spinner never reports a choice requires no rows.
     */
    private int totalNoOfWomenPPIUCD = 0;
    private int totalContraceptionAfterTwoYear = 0;
    private int totalContraceptionAfterThreeYear = 0;
    private int totalPermanentContraception = 0;
    private int totalNoOfCataractOperation = 0;
    private int totalNoOfHighRiskANCCases = 0;
    private int totalNoOfFollowUpsForHighRiskANCCases = 0;
    private int totalNoOfSeverlyMalnutritionedChild = 0;
    private int totalNoOfSelectedPeerEducators = 0;
    private int totalNoOfKishorKishoriDivas = 0;
    /**
     * Progress dialog shown while the answers are saved from the closing screen.
     */
    private MyProcessDialog processDialog;
    /**
     * Incentive record for the beneficiary; null when the lookup failed or found nothing, and the
     * rate page then shows Not available everywhere.
     */
    private IncentivePaymentBean incentivePaymentBean;

    /**
     * T or F answers of the four list questions on page 14+M; null until the matching question is
     * answered.
     */
    private String ancListUpdate;
    private String vaccinationListUpdate;
    private String eligibleCouplesListUpdate;
    private String updateHouseHolds;

    /**
     * Inventory items from the service; their order sets the index used by inventoryQuantity and
     * the stock pages.
     */
    private List<InventoryBean> inventoryBeans;
    /**
     * Reference date taken from the intent extra onDate; meeting dates are checked against it with
     * a one-month window.
     */
    Long onDate;

    /* Dropdown select options */
    private String select_Total_Number[] = {"-Select-", "0", "1", "2", "3", "4", "5"};
    /**
     * Choices for the count spinners and the contraception category spinners; position 0 of each
     * is a -Select- placeholder that the handlers turn into -1.
     */
    private String select_Contraception_Categories[] = {"-Select-", "Condom", "Copper-T", "OC pills/Injection",
        "Other Contraceptive"};
    /**
     * Category chosen for each row, keyed by the category spinner's id; -1 while -Select- is
     * chosen.
     */
    private Map<Integer, String> contraception_Method_Selected_After_Two_Year;
    private Map<Integer, String> contraception_Method_Selected_After_Three_Year;
    /**
     * Data service for incentives, MCH records and inventory; getMCHDataList adds no pages when it
     * is null.
     */
    SewaService sewaService;

    private MonthlyForm(final MonthlyFormActivity activity, SewaService sewaService) {
        this.activity = activity;
        this.sewaService = sewaService;
        mypages = new HashMap<>();
        inventoryOFPages = new HashMap<>();
        // Bundle.getLong gives 0 when the extra is absent.
        onDate = activity.getIntent().getExtras().getLong("onDate");
        // This object is handed to the template, and its onClick compares the clicked view's id
        // with the template's Next button id.
        global_panel = DynamicUtils.generateDynamicScreenTemplate(activity, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            nextButton = (Button) global_panel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
            backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        }
        getIncentivePaymentBean();

        // Pages 1 to 3 are fixed information pages.
        mypages.put(noOfpage++, showSimpleInfoForm());
        mypages.put(noOfpage++, showInstructionForm());
        mypages.put(noOfpage++, showTaskComplitionRateForm());
        // MCH summary pages are inserted here, so every later page number is offset by
        // noOfMCHPage.
        getMCHDataList();
        // Page 4+M introduces the non-MCH part; the fixed questions 5+M to 21+M follow in the
        // order of these calls, which is not the order of the builder names, e.g. the Fourteenth
        // builder becomes page 15+M.
        mypages.put(noOfpage++, showNonMCHActivityInitForm());

        mypages.put(noOfpage++, showNonMCHActivitySecondForm1());

        mypages.put(noOfpage++, showNonMCHActivitySecondForm2());

        mypages.put(noOfpage++, showNonMCHActivitySecondForm3());

        mypages.put(noOfpage++, showNonMCHActivityFifthForm1());

        mypages.put(noOfpage++, showNonMCHActivityFifthForm2());

        mypages.put(noOfpage++, showNonMCHActivitySixthForm());

        mypages.put(noOfpage++, showNonMCHActivitySeventhForm());

        mypages.put(noOfpage++, showNonMCHActivityEightForm());

        mypages.put(noOfpage++, showNonMCHActivityNinthForm());

        mypages.put(noOfpage++, showNonMCHActivityTenthForm());

        mypages.put(noOfpage++, showNonMCHActivityFourteenthForm());

        mypages.put(noOfpage++, showNonMCHActivityTwelfthForm());

        mypages.put(noOfpage++, showNonMCHActivityThirteenthForm());

        mypages.put(noOfpage++, showNonMCHActivityFifteenthForm());

        mypages.put(noOfpage++, showNonMCHActivitySixteenthForm());

        mypages.put(noOfpage++, showNonMCHActivitySeventeenthForm());

        mypages.put(noOfpage++, showNonMCHActivityEighteenthForm());

        // Page 22+M introduces the stock part; getInventoryBean then appends the stock pages and
        // sets noOfInventoryPage.
        mypages.put(noOfpage++, showSupplyAvailabiltiyInitForm());

        getInventoryBean();

        //Adding submit form 
        mypages.put(noOfpage++, showSubmitDataForm());

        // The closing screen is stored without incrementing, so noOfpage ends as its number and
        // Next on it triggers saving.
        mypages.put(noOfpage, showFormEntryCompletedScreen());
        onMonthlyFormComplete();
    }

    /**
     * Creates the instance on the first call; later calls return it unchanged and ignore their
     * arguments, even a new activity or service, until resetForm clears the cache.
     */
    public synchronized static MonthlyForm getInstance(MonthlyFormActivity activity, SewaService sewaService) {
        if (myform == null) {
            myform = new MonthlyForm(activity, sewaService);
        }
        return myform;
    }

    public LinearLayout getLayout() {
        return global_panel;
    }

    /**
     * Drops the cached instance and the meeting answers and immunization date, so the next form
     * starts unanswered. The other static date maps, answer flags and the immunization count field
     * keep their values for the next instance. onMonthlyFormComplete then resets
     * dateQuestionsNonMCH and most of the addDates flags.
     */
    public void resetForm() {
        myform = null;
        verificationIdMap.clear();
        selectedDateForAllMeeting.clear();
        selectedDateForMobilizationOfChildrenForImmunization = null;
    }

    /**
     * Attaches all pages to the body and puts navigation at its start; with no pages it shows a
     * single message instead.
     */
    private void onMonthlyFormComplete() {
        if (mypages != null && !mypages.isEmpty()) {
            for (Map.Entry<Integer, LinearLayout> entry : mypages.entrySet()) {
                Integer key = entry.getKey();
                LinearLayout view = entry.getValue();
                // Page 1 stays visible and all others start hidden; navigation afterwards only
                // toggles visibility, so the views and whatever was typed in them survive moving
                // between pages.
                if (key != 1) {
                    /* we need to hide all the pages before showing the current page */
                    view.setVisibility(View.GONE);
                }
                bodyLayoutContainer.addView(view);
            }
            currentPage = 1;
            // Set to -1 so that the first Next past page 10+M raises it to 0, the key of the first
            // meeting page.
            dateQuestionsNonMCH = -1;
            addDatesForCataractOperation = false;
            addDatesForPermanentContraception = false;
            addDatesForHighRiskAncCases = false;
            addDatesForDewarmingOfChildren = false;
            addDatesForFollowUpsForHighRiskAncCases = false;
            addDatesForKishorKishoriDivas = false;
            addDatesForMobilizationOfChildren = false;
            addDatesForSelectingPeerEducator = false;
            addDatesForSeverelyMalnutritionedChild = false;
            addDatesForMobilizationOfChildrenForImmunization = false;
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(activity,
                    "No Page is available"));
        }
    }

    /**
     * Page 1: lists what the form asks for; no input.
     */
    private LinearLayout showSimpleInfoForm() {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel(
                "This form will let you fill the following information:")));

        panel.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel(
                "1. No. of Non-MCH activities conducted during the last month")));
        panel.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel(
                "2. The current stock of supplies that you have with you.   "
                + "It will also show you your \"Performance report\" at the end.")));
        return panel;
    }

    /**
     * Page 2: instructions only; no input.
     */
    private LinearLayout showInstructionForm() {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateSubTitleView(activity,
                UtilBean.getMyLabel("Read following instructions carefully:")));
        panel.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("Please have information about "
                + "incentives paid last month, ASHA diary, Bank-book, Drug-kit with you while completing this module.")));
        return panel;
    }

    /**
     * Page 3: shows the incentive record's task completion, on-time completion and login rates
     * with grades, putting a Not available label wherever a value is missing. Example: rate 80
     * with grade A shows 80% followed by the label for A.
     */
    private LinearLayout showTaskComplitionRateForm() {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Task completion rate:")));
        if (incentivePaymentBean != null) {
            String answer;
            panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Your task completion rate was:")));
            if (incentivePaymentBean.getTaskCompletionRate() != null) {

                answer = incentivePaymentBean.getTaskCompletionRate().toString() + "%   ";
            } else {
                answer = "Rate " + UtilBean.getMyLabel("Not available") + "   ";
            }
            String answerGrade;
            // A grade whose text is null, ignoring case and surrounding spaces, counts as missing
            // just like a null grade.
            if (incentivePaymentBean.getTaskCompletionGrade() != null && !incentivePaymentBean.getTaskCompletionGrade().trim().equalsIgnoreCase("null")) {
                answerGrade = answer + UtilBean.getMyLabel(incentivePaymentBean.getTaskCompletionGrade());

            } else {
                answerGrade = answer + "Grade" + UtilBean.getMyLabel("Not available");
            }
            panel.addView(MyComponentGenerator.generateAnswerView(activity, answerGrade));
            panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Your on time task completion rate was:")));
            if (incentivePaymentBean.getOntimeTaskCompletionRate() != null) {

                answerGrade = incentivePaymentBean.getOntimeTaskCompletionRate().toString() + "%   ";
            } else {
                answerGrade = "Rate " + UtilBean.getMyLabel("Not available") + "    ";
            }
            // The on-time line is built in answerGrade, which starts over from the rate before its
            // grade is appended.
            if (incentivePaymentBean.getOntimeTaskCompletionGrade() != null && !incentivePaymentBean.getOntimeTaskCompletionGrade().trim().equalsIgnoreCase("null")) {
                answerGrade += UtilBean.getMyLabel(incentivePaymentBean.getOntimeTaskCompletionGrade());
            } else {
                answerGrade += "Grade " + UtilBean.getMyLabel("Not available");
            }
            panel.addView(MyComponentGenerator.generateAnswerView(activity, answerGrade));

            panel.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Asha login rate:")));
            panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Your Login rate for current month:")));
            if (incentivePaymentBean.getLoginRate() != null) {

                answer = incentivePaymentBean.getLoginRate().toString() + "%   ";
            } else {
                answer = "" + UtilBean.getMyLabel("Not available");
            }
            panel.addView(MyComponentGenerator.generateAnswerView(activity, answer));

        } else {
            panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Your task completion rate was:")));
            panel.addView(MyComponentGenerator.generateAnswerView(activity, "Rate " + UtilBean.getMyLabel("Not available") + "  Grade " + UtilBean.getMyLabel("Not available")));
            panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Your on time task completion rate was:")));
            panel.addView(MyComponentGenerator.generateAnswerView(activity, "Rate " + UtilBean.getMyLabel("Not available") + "  Grade " + UtilBean.getMyLabel("Not available")));
            panel.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Asha login rate:")));
            panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Your Login rate for current month:")));
            panel.addView(MyComponentGenerator.generateAnswerView(activity, UtilBean.getMyLabel("Not available")));
        }
        return panel;
    }

    /**
     * Page 4+M: introduction to the non-MCH questions; no input.
     */
    private LinearLayout showNonMCHActivityInitForm() {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateSubTitleView(activity,
                UtilBean.getMyLabel("Non-MCH activities:")));
        panel.addView(MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("On the next screens,  fill details, to register the activities that were done by you, as part of your Non-RCH schedule. These "
                + "will be included in your incentive calculation.")));

        return panel;
    }

    /**
     * Page 5+M: question plus count spinner for couples with a first child after two years;
     * onItemSelected adds a name and category row per couple below, keeping these two views as the
     * first two children.
     */
    private LinearLayout showNonMCHActivitySecondForm1() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page5_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page5_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("No. of eligible couples who used temporary contraceptions and had first child born after 2 years of marriage:")));

        page5_NONMCH.addView(spinner);
        // This object receives the choice and works out the page from currentPage rather than from
        // the spinner, so the choice is treated as coming from the page on screen.
        spinner.setOnItemSelectedListener(this);
        return page5_NONMCH;
    }

    /**
     * Page 6+M: count of couples keeping a three-year gap, rows added by onItemSelected as on page
     * 5+M.
     */
    private LinearLayout showNonMCHActivitySecondForm2() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page6_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page6_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("No. of eligible couples who used temporary contraceptions and kept at least 3 years of gap between delivery of first and second child:")));

        page6_NONMCH.addView(spinner);
        spinner.setOnItemSelectedListener(this);
        return page6_NONMCH;
    }

    /**
     * Page 7+M: count of couples choosing permanent contraception; each row added later has a name
     * and an operation date.
     */
    private LinearLayout showNonMCHActivitySecondForm3() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page7_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page7_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("No. of couples who adopted permanent method of contraception (operation) after having 2 or less than 2 children:")));

        page7_NONMCH.addView(spinner);
        spinner.setOnItemSelectedListener(this);
        return page7_NONMCH;
    }

    /**
     * Page 8+M: count of cataract referrals; rows with a name and an operation date are added by
     * onItemSelected.
     */
    private LinearLayout showNonMCHActivityFifthForm1() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page9_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page9_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("No. of patients who were referred for cataract operation:")));

        page9_NONMCH.addView(spinner);
        spinner.setOnItemSelectedListener(this);
        return page9_NONMCH;
    }

    /**
     * Page 9+M: count of high-risk ANC referrals; rows with a name and a visit date are added by
     * onItemSelected.
     */
    private LinearLayout showNonMCHActivityFifthForm2() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page10_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page10_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("How many high risk ANC cases were referred to a doctor?")));

        page10_NONMCH.addView(spinner);
        spinner.setOnItemSelectedListener(this);
        return page10_NONMCH;
    }

    /**
     * Page 10+M: count of PPIUCD insertions; rows with a name and a date are added by
     * onItemSelected.
     */
    private LinearLayout showNonMCHActivitySixthForm() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, 1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page11_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page11_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("How many women has PPIUCD inserted last month?")));
        spinner.setOnItemSelectedListener(this);
        page11_NONMCH.addView(spinner);
        return page11_NONMCH;
    }

    /**
     * Page 11+M, the first meeting question: YES reveals the date picker and NO hides it, and both
     * record the answer in verificationIdMap under the current meeting index.
     */
    private LinearLayout showNonMCHActivitySeventhForm() {
        final LinearLayout customDatePicker = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
        customDatePicker.addView(
                MyComponentGenerator.generateQuestionView(null, null, activity,
                        UtilBean.getMyLabel("Date of meeting")));

        customDatePicker.addView(MyComponentGenerator.getCustomeDatePickerForStatic(activity,
                new DateChangeListenerMonthlyForm(activity), -1));
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Did you arrange VHSC meeting last month?")));
        RadioButton yesOption = MyComponentGenerator.getRadioButton(activity,
                UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption);
        verification.addView(noOption);
        panel.addView(verification);
        // The listener treats checkedId 1 as YES and 2 as NO, matching the values given when the
        // buttons were created.
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    customDatePicker.setVisibility(View.VISIBLE);
                    verificationID = group.getCheckedRadioButtonId();
                    // Keyed by dateQuestionsNonMCH, which onClick has already advanced to this
                    // page's index by the time the page is visible.
                    verificationIdMap.put(dateQuestionsNonMCH, verificationID);
                } else if (checkedId == 2) {
                    customDatePicker.setVisibility(View.GONE);
                    // The view with id 1 inside the picker container is taken as the date label.
                    TextView dateString = (TextView) customDatePicker.findViewById(1);
                    verificationID = group.getCheckedRadioButtonId();
                    verificationIdMap.put(dateQuestionsNonMCH, verificationID);
                    // A NO answer stores notDone as this meeting's date and resets the label, so a
                    // date picked before switching to NO is not kept.
                    if (dateString.getText() != null) {
                        selectedDateForAllMeeting.put(dateQuestionsNonMCH, notDone);
                        dateString.setText(UtilBean.getMyLabel("Select date"));
                    }
                }
            }
        });
        panel.addView(customDatePicker);
        // Hidden until YES is chosen.
        customDatePicker.setVisibility(View.GONE);
        return panel;
    }

    /**
     * Page 12+M, the second meeting question, meeting index 1; same behaviour as page 11+M.
     */
    private LinearLayout showNonMCHActivityEightForm() {
        final LinearLayout customDatePicker = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
        customDatePicker.addView(
                MyComponentGenerator.generateQuestionView(null, null, activity,
                        UtilBean.getMyLabel("Date of meeting")));

        customDatePicker.addView(MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), -1));
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Did you attend PHC meeting last month?")));
        RadioButton yesOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption);
        verification.addView(noOption);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    customDatePicker.setVisibility(View.VISIBLE);
                    verificationID = group.getCheckedRadioButtonId();
                    verificationIdMap.put(dateQuestionsNonMCH, verificationID);
                } else if (checkedId == 2) {
                    customDatePicker.setVisibility(View.GONE);
                    TextView dateString = (TextView) customDatePicker.findViewById(1);
                    verificationID = group.getCheckedRadioButtonId();
                    verificationIdMap.put(dateQuestionsNonMCH, verificationID);
                    if (dateString.getText() != null) {
                        selectedDateForAllMeeting.put(dateQuestionsNonMCH, notDone);
                        dateString.setText(UtilBean.getMyLabel("Select date"));
                    }
                }
            }
        });
        panel.addView(verification);
        panel.addView(customDatePicker);
        customDatePicker.setVisibility(View.GONE);
        return panel;
    }

    /**
     * Page 13+M, the third meeting question, meeting index 2; same behaviour as page 11+M.
     */
    private LinearLayout showNonMCHActivityNinthForm() {
        final LinearLayout customDatePicker = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
        customDatePicker.addView(
                MyComponentGenerator.generateQuestionView(null, null, activity,
                        UtilBean.getMyLabel("Date of meeting")));

        customDatePicker.addView(MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), -1));
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Did you attend mamta divas last month?")));
        RadioButton yesOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption);
        verification.addView(noOption);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    customDatePicker.setVisibility(View.VISIBLE);
                    verificationID = group.getCheckedRadioButtonId();
                    verificationIdMap.put(dateQuestionsNonMCH, verificationID);
                } else if (checkedId == 2) {
                    customDatePicker.setVisibility(View.GONE);
                    verificationID = group.getCheckedRadioButtonId();
                    verificationIdMap.put(dateQuestionsNonMCH, verificationID);
                    TextView dateString = (TextView) customDatePicker.findViewById(1);
                    if (dateString.getText() != null) {
                        selectedDateForAllMeeting.put(dateQuestionsNonMCH, notDone);
                        dateString.setText(UtilBean.getMyLabel("Select date"));
                    }
                }
            }
        });
        panel.addView(verification);
        panel.addView(customDatePicker);
        customDatePicker.setVisibility(View.GONE);
        return panel;
    }

    /**
     * Page 14+M: four YES/NO questions about household, vaccination, ANC and eligible-couple
     * lists, each with its own group. Answers become T or F strings for the answer fields and go
     * into all_Selected_Radio_Ids under keys 1 to 4.
     */
    private LinearLayout showNonMCHActivityTenthForm() {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Did you update list of households last month?")));
        RadioButton yesOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption);
        verification.addView(noOption);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    updateHouseHolds = "T";
                    verificationID = group.getCheckedRadioButtonId();
                    // verificationID is written too, but validation of this page reads only
                    // all_Selected_Radio_Ids.
                    all_Selected_Radio_Ids.put(1, checkedId);
                } else if (checkedId == 2) {
                    updateHouseHolds = "F";
                    verificationID = group.getCheckedRadioButtonId();
                    all_Selected_Radio_Ids.put(1, checkedId);
                }
            }
        });
        panel.addView(verification);
        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Did you prepare and update list of children for vaccination last month?")));
        RadioButton yesOption1 = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption1 = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption1);
        verification.addView(noOption1);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    vaccinationListUpdate = "T";
                    verificationID = group.getCheckedRadioButtonId();
                    all_Selected_Radio_Ids.put(2, checkedId);
                } else if (checkedId == 2) {
                    vaccinationListUpdate = "F";
                    verificationID = group.getCheckedRadioButtonId();
                    all_Selected_Radio_Ids.put(2, checkedId);
                }
            }
        });
        panel.addView(verification);
        panel.addView(MyComponentGenerator.generateQuestionView(null, null,
                activity, UtilBean.getMyLabel("Did you prepare and update list of pregnant women for ANC examination last month?")));
        RadioButton yesOption2 = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption2 = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption2);
        verification.addView(noOption2);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    ancListUpdate = "T";
                    verificationID = group.getCheckedRadioButtonId();
                    all_Selected_Radio_Ids.put(3, checkedId);
                } else if (checkedId == 2) {
                    ancListUpdate = "F";
                    verificationID = group.getCheckedRadioButtonId();
                    all_Selected_Radio_Ids.put(3, checkedId);
                }
            }
        });
        panel.addView(verification);
        panel.addView(MyComponentGenerator.generateQuestionView(null, null,
                activity, UtilBean.getMyLabel("Did you prepare and update list of eligible couples last month?")));
        RadioButton yesOption3 = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption3 = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption3);
        verification.addView(noOption3);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    eligibleCouplesListUpdate = "T";
                    verificationID = group.getCheckedRadioButtonId();
                    all_Selected_Radio_Ids.put(4, checkedId);
                } else if (checkedId == 2) {
                    eligibleCouplesListUpdate = "F";
                    verificationID = group.getCheckedRadioButtonId();
                    all_Selected_Radio_Ids.put(4, checkedId);
                }
            }
        });
        panel.addView(verification);

        return panel;
    }

    private LinearLayout showNonMCHActivityEleventhForm() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page12_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page12_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Number of home visit for SNCU discharge follow up")));

        page12_NONMCH.addView(spinner);
        spinner.setOnItemSelectedListener(this);
        return page12_NONMCH;
    }

    /**
     * Page 16+M: count of peer educators selected; rows with a name and a date are added by
     * onItemSelected.
     */
    private LinearLayout showNonMCHActivityTwelfthForm() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page13_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page13_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("For selecting peer educators")));
        page13_NONMCH.addView(spinner);
        spinner.setOnItemSelectedListener(this);
        return page13_NONMCH;
    }

    /**
     * Page 17+M: count of Kishor-Kishori days; rows with only a date are added by onItemSelected.
     */
    private LinearLayout showNonMCHActivityThirteenthForm() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page14_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        );
        page14_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null,
                activity, UtilBean.getMyLabel("Kishore-Kishori swasthta divas")));
        page14_NONMCH.addView(spinner);
        spinner.setOnItemSelectedListener(this);
        return page14_NONMCH;
    }

    /**
     * Page 15+M: count of malnourished children followed up; each row added later has a name and
     * three visit dates.
     */
    private LinearLayout showNonMCHActivityFourteenthForm() {
        final Spinner spinner = MyComponentGenerator.getSpinner(activity, select_Total_Number, -1, -1,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        page15_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        page15_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null,
                activity, UtilBean.getMyLabel("Refer and followup of severe malnourished child")));
        page15_NONMCH.addView(spinner);
        spinner.setOnItemSelectedListener(this);
        return page15_NONMCH;
    }

    /**
     * Page 18+M: only the YES/NO answer is kept, in forMobilizationOfChildren; validation requires
     * verificationID to be set.
     */
    private LinearLayout showNonMCHActivityFifteenthForm() {
        final LinearLayout customDatePicker = MyComponentGenerator.getLinearLayout(activity,
                15, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        customDatePicker.addView(
                MyComponentGenerator.generateQuestionView(null, null, activity,
                        UtilBean.getMyLabel("Date:")));
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("For mobilization of children:")));
        RadioButton yesOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption);
        verification.addView(noOption);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    forMobilizationOfChildren = true;
                    verificationID = group.getCheckedRadioButtonId();
                } else if (checkedId == 2) {
                    forMobilizationOfChildren = false;
                    verificationID = group.getCheckedRadioButtonId();
                }
            }
        });
        panel.addView(verification);
        return panel;
    }

    /**
     * Page 19+M: the YES/NO answer goes into forDewarmingOfChildren, written as field 104.
     */
    private LinearLayout showNonMCHActivitySixteenthForm() {
        final LinearLayout customDatePicker = MyComponentGenerator.getLinearLayout(activity,
                16, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("For dewarming the children:")));
        RadioButton yesOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption);
        verification.addView(noOption);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    forDewarmingOfChildren = true;
                    customDatePicker.setVisibility(View.VISIBLE);
                    verificationID = group.getCheckedRadioButtonId();
                } else if (checkedId == 2) {
                    forDewarmingOfChildren = false;
                    verificationID = group.getCheckedRadioButtonId();
                }
            }
        });
        panel.addView(verification);
        return panel;
    }

    /**
     * Page 20+M: YES reveals a date picker and the number-of-children field, NO empties the field,
     * clears the static date and hides both. The answer string decides field 106 from that date
     * alone.
     */
    private LinearLayout showNonMCHActivitySeventeenthForm() {
        final LinearLayout customDatePicker = MyComponentGenerator.getLinearLayout(activity,
                17, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
        final LinearLayout subPage = MyComponentGenerator.getLinearLayout(activity,
                LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
        customDatePicker.addView(
                MyComponentGenerator.generateQuestionView(null, null, activity,
                        UtilBean.getMyLabel("Date:")));

        customDatePicker.addView(MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), -1));
        page17_NONMCH = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

        page17_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("For mobilization of children for immunization:")));
        RadioButton yesOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption);
        verification.addView(noOption);
        TextView numOfChildren = MyComponentGenerator.getTextView(activity,
                UtilBean.getMyLabel("Number of children:"),
                LinearLayout.LayoutParams.MATCH_PARENT, GlobalTypes.FONT_SIZE_DEFAULT,
                SewaUtil.COLOR_ANSWER, 0, null);
        numOfChildrenForMobilizationImmunization = MyComponentGenerator.getEditText(activity,
                UtilBean.getMyLabel("Enter number of children:"),
                LayoutParams.MATCH_PARENT, 25, 1, 3);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            TextView dateString;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    customDatePicker.setVisibility(View.VISIBLE);
                    subPage.setVisibility(View.VISIBLE);
                    // This flag is also set by onClick when the page is entered, and cleared when
                    // Next leaves it.
                    addDatesForMobilizationOfChildrenForImmunization = true;
                    verificationID = group.getCheckedRadioButtonId();
                } else if (checkedId == 2) {
                    numOfChildrenForMobilizationImmunization.setText("");
                    dateString = (TextView) customDatePicker.findViewById(1);
                    // Clearing the date is what turns field 106 into N, since the answer string
                    // tests only this date.
                    selectedDateForMobilizationOfChildrenForImmunization = null;
                    addDatesForMobilizationOfChildrenForImmunization = false;
                    verificationID = group.getCheckedRadioButtonId();
                    customDatePicker.setVisibility(View.GONE);
                    subPage.setVisibility(View.GONE);
                    if (dateString.getText() != null) {
                        dateString.setText(UtilBean.getMyLabel("Select date"));
                    }
                }
            }
        });
        subPage.addView(numOfChildren);
        subPage.addView(numOfChildrenForMobilizationImmunization);
        page17_NONMCH.addView(verification);

        page17_NONMCH.addView(customDatePicker);
        page17_NONMCH.addView(subPage);
        // Both parts stay hidden until YES is chosen.
        subPage.setVisibility(View.GONE);
        customDatePicker.setVisibility(View.GONE);
        return page17_NONMCH;
    }

    /**
     * Page 21+M: the YES/NO answer goes into forMaintainingregisterOfDeathAndBirth, written as
     * field 107.
     */
    private LinearLayout showNonMCHActivityEighteenthForm() {
        LinearLayout customDatePicker = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), -1);
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("For maintaining register of birth and death:")));
        RadioButton yesOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("YES"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("NO"), 2);
        verification = new RadioGroup(activity);
        verification.addView(yesOption);
        verification.addView(noOption);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    forMaintainingregisterOfDeathAndBirth = true;
                    verificationID = group.getCheckedRadioButtonId();
                } else if (checkedId == 2) {
                    forMaintainingregisterOfDeathAndBirth = false;
                    verificationID = group.getCheckedRadioButtonId();
                }
            }
        });
        panel.addView(verification);
        return panel;
    }

    /**
     * Page 22+M: introduction to the stock pages; no input.
     */
    private LinearLayout showSupplyAvailabiltiyInitForm() {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateSubTitleView(activity,
                UtilBean.getMyLabel("Supply availabiltiy:")));
        panel.addView(MyComponentGenerator.generateInstructionView(activity,
                UtilBean.getMyLabel("On the next screens,  fill details, to register the number of supplies that you have with you.")));
        panel.addView(MyComponentGenerator.generateInstructionView(activity,
                UtilBean.getMyLabel("This will help you to replenish your stock.")));
        return panel;
    }

    private void getInventoryBean() {
        inventoryBeans = sewaService.getAllInventories();
        if (inventoryBeans != null && !inventoryBeans.isEmpty()) {
            int size = inventoryBeans.size();
            inventoryQuantity = new EditText[size];
            int noOfInventoryItemPerPage = SewaConstants.MINIMUM_INVENTORY_PER_SCREEN;
            int lastVisiStop = 0;
            while (lastVisiStop < size) {
                int nextVisitStop = lastVisiStop + noOfInventoryItemPerPage;
                // Clamps the last slice so it ends at the item count.
                if (nextVisitStop > size) {
                    nextVisitStop = size;
                }
                mypages.put(noOfpage++, showInventoItems(lastVisiStop, nextVisitStop));
                List<Integer> stopList = new ArrayList<>();
                stopList.add(lastVisiStop);
                stopList.add(nextVisitStop);
                // noOfpage was just incremented, so noOfpage - 1 is the number of the page just
                // added.
                inventoryOFPages.put(noOfpage - 1, stopList);
                noOfInventoryPage++;
                lastVisiStop = nextVisitStop;
            }
        } else {
            LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                    LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
            panel.addView(MyComponentGenerator.generateSubTitleView(activity, UtilBean.getMyLabel("Please provide the number of each quantity that you have for the following items:")));
            panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity, "Inventory " + UtilBean.getMyLabel("Not available")));
            mypages.put(noOfpage++, panel);
            noOfInventoryPage++;
        }
    }

    /**
     * Page 23+M+I: choice 1 means submit and moves on to the closing screen; choice 2 means verify
     * and sends the user back to page 1 in review mode.
     */
    private LinearLayout showSubmitDataForm() {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateSubTitleView(activity,
                UtilBean.getMyLabel("Form Entry Completed")));
        panel.addView(
                MyComponentGenerator.generateInstructionView(activity, UtilBean.getMyLabel("You have successfully completed entering the information in the form.")));
        verification = new RadioGroup(activity);
        RadioButton yesOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("I want to submit the data"), 1);
        RadioButton noOption = MyComponentGenerator.getRadioButton(
                activity, UtilBean.getMyLabel("I want to verify the data"), 2);
        verification.addView(yesOption);
        verification.addView(noOption);
        verification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == 1) {
                    // Any choice other than 1 puts the form in review mode.
                    submit = true;
                    checkId = true;
                } else {
                    submit = false;
                    checkId = false;
                }
            }
        });
        panel.addView(verification);
        return panel;
    }

    /**
     * Page 24+M+I, the closing screen; Next here saves the answers.
     */
    private LinearLayout showFormEntryCompletedScreen() {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        panel.addView(MyComponentGenerator.generateSubTitleView(activity,
                UtilBean.getMyLabel("Form entry completed")));
        panel.addView(MyComponentGenerator.generateQuestionView(null, null, activity,
                UtilBean.getMyLabel("Monthly administrative form is completed.")));
        return panel;
    }

    /**
     * Builds one stock page for indices start to stop - 1. The heading appears only on the page
     * holding index 0. Each item gets a numeric quantity field, stored in inventoryQuantity at the
     * same index, and a Units label, sharing the row in a 10 to 2 weight split.
     */
    private LinearLayout showInventoItems(int start, int stop) {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity,
                -1, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = start; i < stop; i++) {
            if (i == 0) {
                panel.addView(MyComponentGenerator.generateSubTitleView(activity,
                        UtilBean.getMyLabel("Please provide the number of each quantity that you have for the following items:")));
            }
            // Skips indices that have no quantity slot, so a null array yields a page with no
            // fields.
            if (inventoryQuantity != null && i < inventoryQuantity.length) {
                InventoryBean inventoryBean = inventoryBeans.get(i);
                panel.addView(MyComponentGenerator.generateQuestionView(null, null,
                        activity, UtilBean.getMyLabel(inventoryBean.getInventoryName())));
                inventoryQuantity[i] = MyComponentGenerator.getEditText(activity,
                        UtilBean.getMyLabel("Quantity of ") + " " + UtilBean.getMyLabel(inventoryBean.getInventoryName()), -1,
                        3, 1, InputType.TYPE_CLASS_NUMBER);
                LinearLayout subPanel = MyComponentGenerator.getLinearLayout(activity,
                        LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                subPanel.addView(inventoryQuantity[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 10f));
                subPanel.addView(
                        MyComponentGenerator.generateQuestionView(
                                null,
                                null,
                                activity, UtilBean.getMyLabel("Units")),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                panel.addView(subPanel);
            }
        }

        return panel;
    }

    /**
     * Adds one summary page per MCH record of relatedInstance, or one No MCH activities page when
     * there are none; without a service no page is added and M stays 0.
     */
    private void getMCHDataList() {
        if (sewaService != null) {
            List<MCHDataBean> mchDataBeans = sewaService.getAllMCHDataBeanById(this.relatedInstance);
            if (mchDataBeans != null && !mchDataBeans.isEmpty()) {
                for (MCHDataBean mchDataBean : mchDataBeans) {
                    LinearLayout showMCHData = showMCHData(mchDataBean);
                    mypages.put(noOfpage++, showMCHData);
                    noOfMCHPage++;
                }
            } else {
                LinearLayout panel = MyComponentGenerator.getLinearLayout(activity,
                        -1, LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT));
                panel.addView(MyComponentGenerator.generateSubTitleView(activity,
                        UtilBean.getMyLabel("MCH activities:")));
                panel.addView(MyComponentGenerator.generateQuestionView(null, null,
                        activity, UtilBean.getMyLabel("No MCH activities")));
                mypages.put(noOfpage++, panel);
                noOfMCHPage++;

            }
        }

    }

    /**
     * One MCH summary: the title comes from the MCH activity map, falling back to the raw
     * constant; missing total and earnings read as 0; beneficiaries are listed only when the total
     * is above 0. Example: a list text A:B shows as 1) A and 2) B on separate lines.
     */
    private LinearLayout showMCHData(MCHDataBean beanItem) {
        LinearLayout panel = MyComponentGenerator.getLinearLayout(activity, -1,
                LinearLayout.VERTICAL, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
        if (beanItem != null) {
            int total = 0;
            if (beanItem.getTotalCount() != null) {
                total = beanItem.getTotalCount();
            }
            float earning = 0;
            if (beanItem.getAmountEarned() != null) {
                earning = beanItem.getAmountEarned().floatValue();
            }
            String text = UtilBean.getMCH_ACTIVITY_MAP().get(beanItem.getMchConstant());
            if (text == null) {
                text = beanItem.getMchConstant();
            }
            panel.addView(MyComponentGenerator.generateSubTitleView(activity,
                    UtilBean.getMyLabel(text)));
            panel.addView(MyComponentGenerator.generateQuestionView(null, null,
                    activity, UtilBean.getMyLabel("Total:") + " " + total));
            panel.addView(MyComponentGenerator.getSeperator(activity, LayoutParams.MATCH_PARENT));
            panel.addView(MyComponentGenerator.generateQuestionView(null, null,
                    activity, UtilBean.getMyLabel("Amount earned:") + " " + earning));
            panel.addView(MyComponentGenerator.getSeperator(activity, LayoutParams.MATCH_PARENT));
            if (total > 0) {
                panel.addView(MyComponentGenerator.generateQuestionView(null, null,
                        activity, UtilBean.getMyLabel("Beneficiaries:")));
                int i = 1;
                StringBuilder beneficiaryList = new StringBuilder();
                List<String> tempStringList = UtilBean.getListFromStringBySeparator(beanItem.getBeneficiaryList(), ":");
                if (tempStringList != null && !tempStringList.isEmpty()) {
                    for (String string : tempStringList) {
                        beneficiaryList.append(i)
                                .append(") ").append(string)
                                .append("\n");
                        i++;
                    }
                } else {
                    // A positive total with an empty or missing list still shows the heading,
                    // followed by No Beneficiaries.
                    beneficiaryList.append(UtilBean.getMyLabel("No Beneficiaries"));
                }
                panel.addView(MyComponentGenerator.generateAnswerView(activity,
                        beneficiaryList.toString()));
                panel.addView(MyComponentGenerator.getSeperator(activity, LayoutParams.MATCH_PARENT));
            }
        } else {
            panel.addView(MyComponentGenerator.generateQuestionView(null, null,
                    activity, "Not available"));
        }
        return panel;
    }

    /**
     * Reads the beneficiary and notification ids from the intent and fetches the incentive record.
     * Any exception is logged and leaves every value not yet assigned at its default, so a missing
     * bean shows as Not available on page 3.
     */
    private void getIncentivePaymentBean() {
        try {
            Bundle b = activity.getIntent().getExtras();
            this.relatedInstance = b.getLong("beneficiaryId");
            this.notificationId = b.getLong("notificationId");
            incentivePaymentBean = sewaService.getIncentivePaymentById(relatedInstance);
        } catch (Exception e) {
            System.out.println("Error occur");
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Returns null when the current page may be left, or a message that onClick shows as a toast.
     * Each branch matches one page number from the layout described on the class; pages without a
     * branch always pass.
     */
    private String pageValidations() throws ParseException {
        String errorMsg = null;
        /* Here need all validation of page which is to be add by user */
        if (mypages != null && !mypages.isEmpty() && currentPage <= noOfpage) {
            // Contraception pages: every row needs a name and a category other than -Select-.
            // Categories are read by row index i while the listener stores them under the
            // spinner's id, so each category spinner's id has to equal its row index, the value
            // handed to getSpinner.
            if (currentPage == 5 + noOfMCHPage) {
                if (totalContraceptionAfterTwoYear == -1) {
                    errorMsg = "Select No.";
                } else if (totalContraceptionAfterTwoYear != -1) {
                    for (int i = 0; i < totalContraceptionAfterTwoYear; i++) {
                        if (nameofBeneficiaryContraceptionAfterTwoYear[i].getText().toString().trim() == null || nameofBeneficiaryContraceptionAfterTwoYear[i].getText().toString().trim().length() == 0) {
                            errorMsg = "Beneficiary's Name is Required";
                            break;
                        } else if (contraception_Method_Selected_After_Two_Year.get(i).isEmpty() || contraception_Method_Selected_After_Two_Year.get(i).equalsIgnoreCase("-1")) {
                            errorMsg = "Select Category";
                            break;
                        }
                    }
                }
            } else if (currentPage == 6 + noOfMCHPage) {
                if (totalContraceptionAfterThreeYear == -1) {
                    errorMsg = "Select No.";
                } else if (totalContraceptionAfterThreeYear != -1) {
                    for (int i = 0; i < totalContraceptionAfterThreeYear; i++) {
                        if (nameofBeneficiaryContraceptionAfterThreeYear[i].getText().toString().trim() == null || nameofBeneficiaryContraceptionAfterThreeYear[i].getText().toString().trim().length() == 0) {
                            errorMsg = "Beneficiary's Name is Required";
                            break;
                        } else if (contraception_Method_Selected_After_Three_Year.get(i).isEmpty() || contraception_Method_Selected_After_Three_Year.get(i).equalsIgnoreCase("-1")) {
                            errorMsg = "Select Category";
                            break;
                        }
                    }
                }
            } else if (currentPage == 7 + noOfMCHPage) {
                if (totalPermanentContraception == -1) {
                    errorMsg = "Select No.";
                } else if (totalPermanentContraception != -1) {
                    // Each row needs a name and a date that is not in the future; dates are read
                    // at row index + 2, matching the picker ids, so row 1 reads key 2.
                    for (int i = 0; i < totalPermanentContraception; i++) {
                        if (nameofBeneficiaryPermanentContraception[i].getText().toString().trim() == null || nameofBeneficiaryPermanentContraception[i].getText().toString().trim().length() == 0) {
                            errorMsg = "Beneficiary's Name is Required";
                            break;
                        } else if (permanentContraceptionDate.get(i + 2) == null) {
                            errorMsg = "Select Date";
                            break;
                        } else if (permanentContraceptionDate.get(i + 2) != null && UtilBean.isFutureDate(permanentContraceptionDate.get(i + 2))) {
                            errorMsg = "Invalid Date";
                            break;
                        }
                    }
                }
            } else if (currentPage == 8 + noOfMCHPage) {
                if (totalNoOfCataractOperation == -1) {
                    errorMsg = "Select No.";
                } else if (totalNoOfCataractOperation != -1) {
                    for (int i = 0; i < totalNoOfCataractOperation; i++) {
                        if (nameOfBeneficiaryCataractOperation[i].getText().toString().trim() == null || nameOfBeneficiaryCataractOperation[i].getText().toString().trim().length() == 0) {
                            errorMsg = "Beneficiary's Name is Required";
                            break;
                        } else if (cataractOperationDate.get(i + 2) == null) {
                            errorMsg = "Select Date";
                            break;
                        } else if (cataractOperationDate.get(i + 2) != null && UtilBean.isFutureDate(cataractOperationDate.get(i + 2))) {
                            errorMsg = "Invalid Date";
                            break;
                        }
                    }
                }
            } else if (currentPage == 9 + noOfMCHPage) {
                // High-risk ANC dates are keyed from 20, so the second row (i = 1) reads key 21.
                int count = 20;
                if (totalNoOfHighRiskANCCases == -1) {
                    errorMsg = "Select No.";
                } else if (totalNoOfHighRiskANCCases != -1) {
                    for (int i = 0; i < totalNoOfHighRiskANCCases; i++) {
                        if (nameOfBeneficiaryHighRiskCases[i].getText().toString().trim() == null || nameOfBeneficiaryHighRiskCases[i].getText().toString().trim().length() == 0) {
                            errorMsg = "Beneficiary's Name is Required";
                            break;
                        } else if (selectedDateForHighRiskAnc.get(count) == null) {
                            errorMsg = "Select Date";
                            break;
                        } else if (selectedDateForHighRiskAnc.get(count) != null && UtilBean.isFutureDate((selectedDateForHighRiskAnc.get(count)))) {
                            errorMsg = "Invalid Date";
                            break;
                        }
                        count++;
                    }
                }
            } else if (currentPage == 10 + noOfMCHPage) {
                if (totalNoOfWomenPPIUCD == -1) {
                    errorMsg = "Select No.";
                } else if (totalNoOfWomenPPIUCD != -1) {
                    for (int i = 0; i < totalNoOfWomenPPIUCD; i++) {
                        if (nameofBeneficiaryPPIUCD[i].getText().toString().trim() == null || nameofBeneficiaryPPIUCD[i].getText().toString().trim().length() == 0) {
                            errorMsg = "Beneficiary's Name is Required";
                            break;
                        } else if (selectedDateForPPIUCD.get(i + 2) == null) {
                            errorMsg = "Select Date";
                            break;
                        } else if (selectedDateForPPIUCD.get(i + 2) != null && UtilBean.isFutureDate(selectedDateForPPIUCD.get(i + 2))) {
                            errorMsg = "Invalid Date";
                            break;
                        }
                    }
                }
            } else if (currentPage > 10 + noOfMCHPage && currentPage < 14 + noOfMCHPage) {
                // Meeting pages 11+M to 13+M: the answer comes from verificationIdMap for the
                // current meeting index. YES needs a date other than notDone, not in the future,
                // and accepted by UtilBean.isDateWithinNoOfMonthsFromReferanceDate with one month
                // and onDate; NO needs nothing more.
                verificationID = verificationIdMap.containsKey(dateQuestionsNonMCH) ? verificationIdMap.get(dateQuestionsNonMCH) : -1;
                if (verificationID == -1) {
                    errorMsg = "Select your option";
                } else if (verificationID == 1) {
                    if ((selectedDateForAllMeeting.get(dateQuestionsNonMCH) == null)
                            || (selectedDateForAllMeeting.get(dateQuestionsNonMCH).equals(notDone))) {
                        errorMsg = "Select Date";
                    } else if (!selectedDateForAllMeeting.get(dateQuestionsNonMCH).equals(notDone)) {
                        if (UtilBean.isFutureDate(selectedDateForAllMeeting.get(dateQuestionsNonMCH))) {
                            errorMsg = "Invalid Date";
                        } else if (onDate != null && !UtilBean.isDateWithinNoOfMonthsFromReferanceDate(1, new Date(selectedDateForAllMeeting.get(dateQuestionsNonMCH)), new Date(onDate))) {
                            errorMsg = "Invalid Date";
                        }
                    }
                }
            } else if (currentPage == 14 + noOfMCHPage) {
                // All four list questions of page 14+M must be answered.
                for (int i = 1; i <= 4; i++) {
                    if (all_Selected_Radio_Ids.isEmpty() || all_Selected_Radio_Ids.get(i) == null) {
                        errorMsg = "Select your option";
                        break;
                    }
                }
            } else if (currentPage == 15 + noOfMCHPage) {
                // each child has three visit dates, keyed consecutively from 10
                int count = 10;
                if (totalNoOfSeverlyMalnutritionedChild == -1) {
                    errorMsg = "Select No.";
                } else if (totalNoOfSeverlyMalnutritionedChild != -1) {
                    for (int i = 0; i < totalNoOfSeverlyMalnutritionedChild; i++) {
                        if (nameOfBeneficiarySeverlyMalnutritioned[i].getText().toString().trim() == null || nameOfBeneficiarySeverlyMalnutritioned[i].getText().toString().trim().length() == 0) {
                            errorMsg = "Beneficiary's Name is Required";
                            break;
                        } else if (selectedDateForSeverlyMalnutritioned1.get(count) == null) {
                            errorMsg = "Select Date";
                            break;
                        } else if (selectedDateForSeverlyMalnutritioned1.get(count) != null && UtilBean.isFutureDate(selectedDateForSeverlyMalnutritioned1.get(count))) {
                            errorMsg = "Invalid Date";
                            break;
                        } else {
                            // count moves on only after each date passes, so child i is checked at
                            // keys 10+3i to 12+3i; the third child (i = 2) uses 16, 17 and 18.
                            count++;
                            if (selectedDateForSeverlyMalnutritioned1.get(count) == null) {
                                errorMsg = "Select Date";
                                break;
                            } else if (selectedDateForSeverlyMalnutritioned1.get(count) != null && UtilBean.isFutureDate(selectedDateForSeverlyMalnutritioned1.get(count))) {
                                errorMsg = "Invalid Date";
                                break;
                            } else {
                                count++;
                                if (selectedDateForSeverlyMalnutritioned1.get(count) == null) {
                                    errorMsg = "Select Date";
                                    break;
                                } else if (selectedDateForSeverlyMalnutritioned1.get(count) != null && UtilBean.isFutureDate(selectedDateForSeverlyMalnutritioned1.get(count))) {
                                    errorMsg = "Invalid Date";
                                    break;
                                } else {
                                    count++;
                                }
                            }
                        }
                    }
                }
            } else if (currentPage == 16 + noOfMCHPage) {
                if (totalNoOfSelectedPeerEducators == -1) {
                    errorMsg = "Select No.";
                } else if (totalNoOfSelectedPeerEducators != -1) {
                    for (int i = 0; i < totalNoOfSelectedPeerEducators; i++) {
                        if (nameOfSelectedPeerEducators[i].getText().toString().trim() == null || nameOfSelectedPeerEducators[i].getText().toString().trim().length() == 0) {
                            errorMsg = "Beneficiary's Name is Required";
                            break;
                        } else if (selectedDateForSelectingPeerEducator.get(i + 2) == null) {
                            errorMsg = "Select Date";
                            break;
                        } else if (selectedDateForSelectingPeerEducator.get(i + 2) != null && UtilBean.isFutureDate(selectedDateForSelectingPeerEducator.get(i + 2))) {
                            errorMsg = "Invalid Date";
                            break;
                        }
                    }
                }
            } else if (currentPage == 17 + noOfMCHPage) {
                // Only dates are checked here, since these rows have no name field.
                if (totalNoOfKishorKishoriDivas == -1) {
                    errorMsg = "Select No.";
                } else if (totalNoOfKishorKishoriDivas != -1) {
                    for (int i = 0; i < totalNoOfKishorKishoriDivas; i++) {
                        if (selectedDateForKishorKishoriDivas.get(i + 2) == null) {
                            errorMsg = "Select Date";
                            break;
                        } else if (selectedDateForKishorKishoriDivas.get(i + 2) != null && UtilBean.isFutureDate(selectedDateForKishorKishoriDivas.get(i + 2))) {
                            errorMsg = "Invalid Date";
                            break;
                        }
                    }
                }
            } else if (currentPage == 18 + noOfMCHPage) {
                // Pages 18+M, 19+M and 21+M only need verificationID set; 0 from a review or
                // return pass counts as answered.
                if (verificationID == -1) {
                    errorMsg = "Select your option";
                }
            } else if (currentPage == 19 + noOfMCHPage) {
                if (verificationID == -1) {
                    errorMsg = "Select your option";
                }
            } else if (currentPage == 20 + noOfMCHPage) {
                // On 20+M, a YES answer needs a date that is not in the future and a child count
                // from 1 to 1000. Empty text, text that is not a number up to 1000 and exactly "0"
                // are refused.
                if (verificationID == -1) {
                    errorMsg = "Select your option";
                } else if (verificationID == 1) {
                    if (selectedDateForMobilizationOfChildrenForImmunization == null) {
                        errorMsg = "Select Date";
                    } else if (UtilBean.isFutureDate(selectedDateForMobilizationOfChildrenForImmunization)) {
                        errorMsg = "Invalid Date";
                    } else if (numOfChildrenForMobilizationImmunization == null
                            || numOfChildrenForMobilizationImmunization.getText().toString().isEmpty()) {
                        errorMsg = "Please enter number of children";
                    } else if (!numOfChildrenForMobilizationImmunization.getText().toString().matches("\\d{1,4}")
                            || Integer.parseInt(numOfChildrenForMobilizationImmunization.getText().toString()) > 1000) {
                        errorMsg = "Please enter correct number";
                    } else if (numOfChildrenForMobilizationImmunization.getText().toString().trim().equals("0")) {
                        errorMsg = "Enter number greater than 0";
                    }
                }
            } else if (currentPage == 21 + noOfMCHPage) {
                // Page 21+M, same rule as pages 18+M and 19+M.
                if (verificationID == -1) {
                    errorMsg = "Select your option";
                }
            } else if (currentPage == 23 + noOfMCHPage + noOfInventoryPage) {
                // Reads the submit page's radio group directly, the group the verification field
                // holds after construction.
                if (verification.getCheckedRadioButtonId() == -1) {
                    errorMsg = "Do you want to submit or review the data?";
                }
            } else if (currentPage > 22 + noOfMCHPage && currentPage < 23 + noOfMCHPage + noOfInventoryPage) {
                // Stock pages: every quantity in this page's slice must be filled; the placeholder
                // page for an empty inventory has no slice and always passes.
                if (inventoryOFPages != null && !inventoryOFPages.isEmpty()) {
                    List<Integer> inventoryOFPage = inventoryOFPages.get(currentPage);
                    if (inventoryOFPage != null) {
                        int start = inventoryOFPage.get(0);
                        int stop = inventoryOFPage.get(1);
                        for (int i = start; i < stop; i++) {
                            if (inventoryQuantity[i].getText() == null || inventoryQuantity[i].getText().toString().trim().length() == 0) {
                                errorMsg = UtilBean.getMyLabel(inventoryBeans.get(i).getInventoryName()) + UtilBean.getMyLabel("'s quantity is required");
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            System.out.println("No validation for page : " + currentPage);
        }
        return errorMsg;
    }

    /**
     * Handles Next and Back for the single visible page. Next validates first and shows a toast on
     * failure; in review mode on the submit page it returns to page 1, on the closing screen it
     * saves and closes, and otherwise it moves forward while adjusting verificationID,
     * backTraversal and the addDates flags. Back adjusts the same state the other way, and on page
     * 1 leaves the activity.
     */
    @Override
    public void onClick(View v) {
        String validationMessage;
        // The clicked button stays disabled while the click is handled and is enabled again at the
        // end.
        v.setEnabled(false);
        if (v.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            // currentPage equals noOfpage only on the closing screen; any lower page is validated
            // and moved.
            if (currentPage < noOfpage) {
                validationMessage = "";
                try {
                    validationMessage = pageValidations();
                } catch (ParseException ex) {
                    Logger.getLogger(MonthlyForm.class.getName()).log(Level.SEVERE, null, ex);
                }
                if (validationMessage == null) {
                    // Review mode: hide the submit page and restart at page 1 with the meeting
                    // index and page flags reset; entered values stay in their views and maps, so
                    // the user can step through them again.
                    if (currentPage == 23 + noOfMCHPage + noOfInventoryPage && !submit) {
                        mypages.get(currentPage).setVisibility(View.GONE);
                        currentPage = 1;
                        dateQuestionsNonMCH = -1;
                        addDatesForPermanentContraception = false;
                        addDatesForCataractOperation = false;
                        addDatesForHighRiskAncCases = false;
                        addDatesForFollowUpsForHighRiskAncCases = false;
                        addDatesForDewarmingOfChildren = false;
                        addDatesForKishorKishoriDivas = false;
                        addDatesForMobilizationOfChildren = false;
                        addDatesForSelectingPeerEducator = false;
                        addDatesForSeverelyMalnutritionedChild = false;
                        addDatesForMobilizationOfChildrenForImmunization = false;
                        addDatesForMaintainingRegisterForBirthAndDeath = false;
                        mypages.get(currentPage).setVisibility(View.VISIBLE);
                    } else if (currentPage > 9 + noOfMCHPage && currentPage < 13 + noOfMCHPage) {
                        dateQuestionsNonMCH = dateQuestionsNonMCH + 1;
                        // Landing on the page where Back began restores its saved answer in submit
                        // mode; pages in between get 0 so they pass; with no pending Back, review
                        // mode gives 0 and submit mode -1, which requires a new answer.
                        if (backTraversal == 0) {
                            backTraversal = -1;
                            if (checkId) {
                                verificationID = lastSeletedID;
                            }
                        } else if (backTraversal > 0) {
                            backTraversal -= 1;
                            verificationID = 0;
                        } else if (!checkId) {
                            verificationID = 0;
                        } else {
                            verificationID = -1;
                        }
                        mypages.get(currentPage++).setVisibility(View.GONE);
                        mypages.get(currentPage).setVisibility(View.VISIBLE);
                    } else {
                        // backTraversal 0: this Next lands on the page where Back began, so its
                        // saved answer comes back.
                        if (backTraversal == 0) {
                            backTraversal = -1;
                            verificationID = lastSeletedID;
                            // Each flag set in these chains belongs to the page being entered:
                            // leaving 6+M enters the permanent contraception page 7+M, leaving 7+M
                            // enters the cataract page, and so on up to 21+M.
                            if (currentPage == 6 + noOfMCHPage) {
                                addDatesForPermanentContraception = true;
                            } else if (currentPage == 7 + noOfMCHPage) {
                                addDatesForPermanentContraception = false;
                                addDatesForCataractOperation = true;
                            } else if (currentPage == 8 + noOfMCHPage) {
                                addDatesForCataractOperation = false;
                                addDatesForHighRiskAncCases = true;
                            } else if (currentPage == 9 + noOfMCHPage) {
                                addDatesForHighRiskAncCases = false;
                            } else if (currentPage == 14 + noOfMCHPage) {
                                addDatesForSeverelyMalnutritionedChild = true;
                            } else if (currentPage == 15 + noOfMCHPage) {
                                addDatesForSeverelyMalnutritionedChild = false;
                                addDatesForSelectingPeerEducator = true;
                            } else if (currentPage == 16 + noOfMCHPage) {
                                addDatesForSelectingPeerEducator = false;
                                addDatesForKishorKishoriDivas = true;
                            } else if (currentPage == 17 + noOfMCHPage) {
                                addDatesForKishorKishoriDivas = false;
                                addDatesForMobilizationOfChildren = true;
                            } else if (currentPage == 18 + noOfMCHPage) {
                                addDatesForMobilizationOfChildren = false;
                                addDatesForDewarmingOfChildren = true;
                            } else if (currentPage == 19 + noOfMCHPage) {
                                addDatesForDewarmingOfChildren = false;
                                addDatesForMobilizationOfChildrenForImmunization = true;
                            } else if (currentPage == 20 + noOfMCHPage) {
                                addDatesForMobilizationOfChildrenForImmunization = false;
                                addDatesForMaintainingRegisterForBirthAndDeath = true;
                            } else if (currentPage == 21 + noOfMCHPage) {
                                addDatesForMaintainingRegisterForBirthAndDeath = false;
                            }
                        } else if (backTraversal > 0) {
                            // Still short of the page where Back began: 0 lets the pages in
                            // between pass validation.
                            backTraversal -= 1;
                            verificationID = 0;
                            if (currentPage == 6 + noOfMCHPage) {
                                addDatesForPermanentContraception = true;
                            } else if (currentPage == 7 + noOfMCHPage) {
                                addDatesForPermanentContraception = false;
                                addDatesForCataractOperation = true;
                            } else if (currentPage == 8 + noOfMCHPage) {
                                addDatesForCataractOperation = false;
                                addDatesForHighRiskAncCases = true;
                            } else if (currentPage == 9 + noOfMCHPage) {
                                addDatesForHighRiskAncCases = false;
                            } else if (currentPage == 14 + noOfMCHPage) {
                                addDatesForSeverelyMalnutritionedChild = true;
                            } else if (currentPage == 15 + noOfMCHPage) {
                                addDatesForSeverelyMalnutritionedChild = false;
                                addDatesForSelectingPeerEducator = true;
                            } else if (currentPage == 16 + noOfMCHPage) {
                                addDatesForSelectingPeerEducator = false;
                                addDatesForKishorKishoriDivas = true;
                            } else if (currentPage == 17 + noOfMCHPage) {
                                addDatesForKishorKishoriDivas = false;
                                addDatesForMobilizationOfChildren = true;
                            } else if (currentPage == 18 + noOfMCHPage) {
                                addDatesForMobilizationOfChildren = false;
                                addDatesForDewarmingOfChildren = true;
                            } else if (currentPage == 19 + noOfMCHPage) {
                                addDatesForDewarmingOfChildren = false;
                                addDatesForMobilizationOfChildrenForImmunization = true;
                            } else if (currentPage == 20 + noOfMCHPage) {
                                addDatesForMobilizationOfChildrenForImmunization = false;
                                addDatesForMaintainingRegisterForBirthAndDeath = true;
                            } else if (currentPage == 21 + noOfMCHPage) {
                                addDatesForMaintainingRegisterForBirthAndDeath = false;
                            }
                        } else {
                            // Normal forward move: flags change only while the next page is below
                            // 22+M, so leaving 21+M or any later page touches none.
                            if ((currentPage + 1) < 22 + noOfMCHPage) {
                                verificationID = -1;
                                if (currentPage == 6 + noOfMCHPage) {
                                    addDatesForPermanentContraception = true;
                                } else if (currentPage == 7 + noOfMCHPage) {
                                    addDatesForPermanentContraception = false;
                                    addDatesForCataractOperation = true;
                                } else if (currentPage == 8 + noOfMCHPage) {
                                    addDatesForCataractOperation = false;
                                    addDatesForHighRiskAncCases = true;
                                } else if (currentPage == 9 + noOfMCHPage) {
                                    addDatesForHighRiskAncCases = false;
                                } else if (currentPage == 14 + noOfMCHPage) {
                                    addDatesForSeverelyMalnutritionedChild = true;
                                } else if (currentPage == 15 + noOfMCHPage) {
                                    addDatesForSeverelyMalnutritionedChild = false;
                                    addDatesForSelectingPeerEducator = true;
                                } else if (currentPage == 16 + noOfMCHPage) {
                                    addDatesForSelectingPeerEducator = false;
                                    addDatesForKishorKishoriDivas = true;
                                } else if (currentPage == 17 + noOfMCHPage) {
                                    addDatesForKishorKishoriDivas = false;
                                    addDatesForMobilizationOfChildren = true;
                                } else if (currentPage == 18 + noOfMCHPage) {
                                    addDatesForMobilizationOfChildren = false;
                                    addDatesForDewarmingOfChildren = true;
                                } else if (currentPage == 19 + noOfMCHPage) {
                                    addDatesForDewarmingOfChildren = false;
                                    addDatesForMobilizationOfChildrenForImmunization = true;
                                } else if (currentPage == 20 + noOfMCHPage) {
                                    addDatesForMobilizationOfChildrenForImmunization = false;
                                    addDatesForMaintainingRegisterForBirthAndDeath = true;
                                } else if (currentPage == 21 + noOfMCHPage) {
                                    addDatesForMaintainingRegisterForBirthAndDeath = false;
                                }
                            }

                            if (backTraversal == 0) {
                                backTraversal = -1;
                                if (checkId) {
                                    verificationID = lastSeletedID;
                                }
                            } else if (backTraversal > 0) {
                                backTraversal -= 1;
                                verificationID = 0;
                            } else {
                                if (!checkId) {
                                    verificationID = 0;
                                } else {
                                    verificationID = -1;
                                }
                            }
                        }
                        // The post-increment hides the old page and moves currentPage to the new
                        // one in one step.
                        mypages.get(currentPage++).setVisibility(View.GONE);
                        LinearLayout page = mypages.get(currentPage);
                        // Published for code outside the class.
                        currPage = currentPage;
                        mchPage = noOfMCHPage;
                        page.setVisibility(View.VISIBLE);
                    }
                } else {
                    SewaUtil.generateToast(activity, validationMessage);
                }
            } else {
                // Closing screen: a progress dialog is shown and a worker thread builds and stores
                // the answers, then finishes the activity and dismisses the dialog.
                processDialog = new MyProcessDialog(activity,
                        "Please wait.... ");
                processDialog.show();
                new Thread() {
                    @Override
                    public void run() {
                        generateAnswerStringForMonthlyForm();
                        activity.finish();
                        processDialog.dismiss();
                    }
                }.start();
            }
        } else {
            if (currentPage > 1) {
                // Back from a meeting page saves its answer in submit mode and lowers the meeting
                // index, so going back from 11+M returns it to -1.
                if (currentPage > 10 + noOfMCHPage && currentPage < 14 + noOfMCHPage) {
                    if (verificationID != 0 && checkId) {
                        lastSeletedID = verificationID;
                        verificationID = 0;
                        backTraversal = backTraversal + 1;
                    } else {
                        verificationID = 0;
                        backTraversal = backTraversal + 1;
                    }
                    dateQuestionsNonMCH = dateQuestionsNonMCH - 1;
                } else if (currentPage == 15 + noOfMCHPage) {
                    if (verificationID != 0 && checkId) {
                        lastSeletedID = verificationID;
                        verificationID = 0;
                        backTraversal = backTraversal + 1;
                    } else {
                        verificationID = 0;
                        backTraversal = backTraversal + 1;
                    }
                    addDatesForSeverelyMalnutritionedChild = false;
                    addDatesForSelectingPeerEducator = false;
                    addDatesForKishorKishoriDivas = false;
                    addDatesForMobilizationOfChildren = false;
                    addDatesForDewarmingOfChildren = false;
                    addDatesForMobilizationOfChildrenForImmunization = false;
                    addDatesForMaintainingRegisterForBirthAndDeath = false;
                } else if (currentPage > 1 && currentPage < 11 + noOfMCHPage) {
                    if (currentPage == 8 + noOfMCHPage) {
                        addDatesForPermanentContraception = true;
                    } else if (currentPage == 9 + noOfMCHPage) {
                        addDatesForCataractOperation = true;
                    } else if (currentPage == 10 + noOfMCHPage) {
                        addDatesForHighRiskAncCases = true;
                    }
                    verificationID = 0;
                    backTraversal = backTraversal + 1;
                } else if (currentPage > 1 && currentPage > 14 + noOfMCHPage
                        && currentPage < 23 + noOfMCHPage) {
                    // Back from pages 15+M to 22+M saves the answer in submit mode, then sets the
                    // flag of the page returned to, e.g. Back from 16+M to 15+M sets the
                    // malnourished flag.
                    if (verificationID != 0 && checkId) {
                        lastSeletedID = verificationID;
                        verificationID = 0;
                        backTraversal = backTraversal + 1;
                    } else {
                        verificationID = 0;
                        backTraversal = backTraversal + 1;
                    }
                    if (currentPage == 16 + noOfMCHPage) {
                        addDatesForSeverelyMalnutritionedChild = true;
                    } else if (currentPage == 17 + noOfMCHPage) {
                        addDatesForSelectingPeerEducator = true;
                    } else if (currentPage == 18 + noOfMCHPage) {
                        addDatesForKishorKishoriDivas = true;
                    } else if (currentPage == 19 + noOfMCHPage) {
                        addDatesForMobilizationOfChildren = true;
                    } else if (currentPage == 20 + noOfMCHPage) {
                        addDatesForDewarmingOfChildren = true;
                    } else if (currentPage == 21 + noOfMCHPage) {
                        addDatesForMobilizationOfChildrenForImmunization = true;
                    } else if (currentPage == 22 + noOfMCHPage) {
                        addDatesForMaintainingRegisterForBirthAndDeath = true;
                    }
                }
                mypages.get(currentPage--).setVisibility(View.GONE);
                mypages.get(currentPage).setVisibility(View.VISIBLE);
            } else {
                // Back on page 1 leaves through the activity's own back handling.
                activity.onBackPressed();
            }
        }
        v.setEnabled(true);
        setButtonDynamicText();
    }

    /**
     * Labels follow the page: Cancel on page 1, Submit on 23+M+I, Okay on the closing screen
     * 24+M+I, and Back with Next elsewhere.
     */
    private void setButtonDynamicText() {
        if (currentPage == 1) {
            backButton.setText(UtilBean.getMyLabel("Cancel"));
            nextButton.setText(UtilBean.getMyLabel("Next"));
        } else {
            backButton.setText(UtilBean.getMyLabel("Back"));
            if (currentPage == 24 + noOfMCHPage + noOfInventoryPage) {
                nextButton.setText(UtilBean.getMyLabel("Okay"));
            } else if (currentPage == 23 + noOfMCHPage + noOfInventoryPage) {
                nextButton.setText(UtilBean.getMyLabel("Submit"));
            } else {
                nextButton.setText(UtilBean.getMyLabel("Next"));
            }
        }
    }

    /**
     * Turns all answers into one text: fields are joined by ~, each field is code!value, and count
     * fields read count:item,item or count:N when the count is 0 or below. Names are paired with
     * dates by walking each TreeMap in key order beside the name array. Then the notification id,
     * the beneficiary id as checkSum and the fill-up time are recorded, and the text is stored as
     * MONTH_FORM.
     */
    private void generateAnswerStringForMonthlyForm() {
        StringBuilder answerString = new StringBuilder();
        /*
         Field Wise String Preppared
         */
        /* Field 1 */
        answerString.append("4");
        answerString.append("!");
        answerString.append(totalContraceptionAfterTwoYear);
        answerString.append(":");
        // Example with two rows: 4!2:name1-Condom,name2-Copper-T; a count of 0 writes 4!0:N.
        if (totalContraceptionAfterTwoYear > 0) {
            int x = 1;
            for (Map.Entry<Integer, String> entry : contraception_Method_Selected_After_Two_Year.entrySet()) {
                answerString.append(nameofBeneficiaryContraceptionAfterTwoYear[x - 1].getText().toString().trim());
                answerString.append("-");
                answerString.append(entry.getValue());
                if (contraception_Method_Selected_After_Two_Year.size() != x) {
                    answerString.append(",");
                }
                x++;
            }
        } else {
            answerString.append("N");
        }

        /* Field 2 */
        answerString.append("~");
        answerString.append("5");
        answerString.append("!");
        answerString.append(totalContraceptionAfterThreeYear);
        answerString.append(":");
        if (totalContraceptionAfterThreeYear > 0) {
            int x = 1;
            for (Map.Entry<Integer, String> entry : contraception_Method_Selected_After_Three_Year.entrySet()) {
                answerString.append(nameofBeneficiaryContraceptionAfterThreeYear[x - 1].getText().toString().trim());
                answerString.append("-");
                answerString.append(entry.getValue());
                if (contraception_Method_Selected_After_Three_Year.size() != x) {
                    answerString.append(",");
                }
                x++;
            }
        } else {
            answerString.append("N");
        }

        /* Field 3 */
        answerString.append("~");
        answerString.append("6");
        answerString.append("!");
        answerString.append(totalPermanentContraception);
        answerString.append(":");
        if (totalPermanentContraception > 0) {
            int x = 1;
            // Entries come in ascending key order 2, 3 and so on, so entry x lines up with name x
            // - 1.
            for (Map.Entry<Integer, Long> entry : permanentContraceptionDate.entrySet()) {
                answerString.append(nameofBeneficiaryPermanentContraception[x - 1].getText().toString().trim());
                answerString.append("-");
                answerString.append(entry.getValue());
                if (permanentContraceptionDate.size() != x) {
                    answerString.append(",");
                }
                x++;
            }
        } else {
            answerString.append("N");
        }

        /* Field 4 */
        answerString.append("~");
        answerString.append("11");
        answerString.append("!");
        answerString.append(totalNoOfHighRiskANCCases);
        answerString.append(":");
        if (totalNoOfHighRiskANCCases > 0) {
            // Dates here are read directly by key starting at 20, one per row, instead of walking
            // the map.
            int k = 20;
            for (int i = 0; i < totalNoOfHighRiskANCCases; i++) {
                answerString.append(nameOfBeneficiaryHighRiskCases[i].getText().toString().trim());
                answerString.append("-");
                answerString.append(selectedDateForHighRiskAnc.get(k++));
                if (i < totalNoOfHighRiskANCCases - 1) {
                    answerString.append(",");
                }
            }
        } else {
            answerString.append("N");
        }

        /* Field 5 */
        answerString.append("~");
        answerString.append("13");
        answerString.append("!");
        answerString.append(totalNoOfCataractOperation);
        answerString.append(":");
        if (totalNoOfCataractOperation > 0) {
            int x = 1;
            for (Map.Entry<Integer, Long> entry : cataractOperationDate.entrySet()) {
                answerString.append(nameOfBeneficiaryCataractOperation[x - 1].getText().toString().trim());
                answerString.append("-");
                answerString.append(entry.getValue());
                if (cataractOperationDate.size() != x) {
                    answerString.append(",");
                }
                x++;
            }
        } else {
            answerString.append("N");
        }

        /* Field 6 */
        answerString.append("~");
        answerString.append(14);
        answerString.append("!");
        answerString.append(totalNoOfWomenPPIUCD);
        answerString.append(":");
        if (totalNoOfWomenPPIUCD > 0) {
            int x = 1;
            for (Map.Entry<Integer, Long> entry : selectedDateForPPIUCD.entrySet()) {
                answerString.append(nameofBeneficiaryPPIUCD[x - 1].getText().toString().trim());
                answerString.append("-");
                answerString.append(entry.getValue());
                if (selectedDateForPPIUCD.size() != x) {
                    answerString.append(",");
                }
                x++;
            }
        } else {
            answerString.append("N");
        }

        /* Field 7 */
        answerString.append("~");
        // Each meeting entry takes the next code from 15 and the list fields continue the
        // sequence: with three entries the meetings are 15, 16 and 17 and the household list is
        // 18; with two entries the household list becomes 17. Entries follow the HashMap's
        // iteration order.
        int c = 15;
        for (Map.Entry<Integer, Long> entry : selectedDateForAllMeeting
                .entrySet()) {
            answerString.append(c++);
            answerString.append("!");
            answerString.append(entry.getValue());
            answerString.append("~");
        }

        /* Field 14 */
        answerString.append(c++);
        answerString.append("!");
        answerString.append(updateHouseHolds);

        /* Field 15 */
        answerString.append("~");
        answerString.append(c++);
        answerString.append("!");
        answerString.append(vaccinationListUpdate);

        /* Field 16 */
        answerString.append("~");
        answerString.append(c++);
        answerString.append("!");
        answerString.append(ancListUpdate);

        /* Field 17 */
        answerString.append("~");
        answerString.append(c++);
        answerString.append("!");
        answerString.append(eligibleCouplesListUpdate);

        /* Field 18 */
        answerString.append("~");
        answerString.append(c++);
        answerString.append("!");
        // Each item writes id-quantity followed by a comma, the last one included; quantity text
        // is written as typed, without trimming.
        if (inventoryBeans != null && !inventoryBeans.isEmpty()) {
            for (int i = 0; i < inventoryBeans.size(); i++) {
                answerString.append(inventoryBeans.get(i).getInventoryId().intValue());
                answerString.append("-").append(inventoryQuantity[i].getText().toString());
                answerString.append(",");
            }
        } else {
            answerString.append("N");
        }

        /* Field 19 */
        answerString.append("~");
        answerString.append("101");
        answerString.append("!");
        answerString.append(totalNoOfSelectedPeerEducators);
        answerString.append(":");
        if (totalNoOfSelectedPeerEducators > 0) {
            int x = 1;
            for (Map.Entry<Integer, Long> entry : selectedDateForSelectingPeerEducator.entrySet()) {
                answerString.append(nameOfSelectedPeerEducators[x - 1].getText().toString().trim());
                answerString.append("-");
                answerString.append(entry.getValue());
                if (selectedDateForSelectingPeerEducator.size() != x) {
                    answerString.append(",");
                }
                x++;
            }
        } else {
            answerString.append("N");
        }

        /* Field 20 */
        answerString.append("~");
        answerString.append("102");
        answerString.append("!");
        answerString.append(totalNoOfKishorKishoriDivas);
        answerString.append(":");
        if (totalNoOfKishorKishoriDivas > 0) {
            int x = 1;
            // Only dates are written for this field, since its rows have no names.
            for (Map.Entry<Integer, Long> entry : selectedDateForKishorKishoriDivas.entrySet()) {
                answerString.append(entry.getValue());
                if (selectedDateForKishorKishoriDivas.size() != x) {
                    answerString.append(",");
                }
                x++;
            }
        } else {
            answerString.append("N");
        }

        /* Field 21 */
        answerString.append("~");
        answerString.append("103");
        answerString.append("!");
        if (forMobilizationOfChildren) {
            answerString.append("Y");
        } else {
            answerString.append("N");
        }

        /* Field 22 */
        answerString.append("~");
        answerString.append("104");
        answerString.append("!");
        if (forDewarmingOfChildren) {
            answerString.append("Y");
        } else {
            answerString.append("N");
        }

        /* Field 23 */
        answerString.append("~");
        answerString.append("105");
        answerString.append("!");
        answerString.append(totalNoOfSeverlyMalnutritionedChild);
        answerString.append(":");
        // Child i writes name-d1+d2+d3 from keys 10+3i to 12+3i, leaving out missing dates; a
        // comma comes before every child after the first and after every child.
        if (totalNoOfSeverlyMalnutritionedChild > 0) {
            for (int i = 0; i < totalNoOfSeverlyMalnutritionedChild; i++) {
                if (i == 0) {
                    answerString.append(nameOfBeneficiarySeverlyMalnutritioned[i].getText().toString().trim());
                    answerString.append("-");
                    if (selectedDateForSeverlyMalnutritioned1.get(10) != null) {
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(10));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(11) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(11));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(12) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(12));
                    }

                } else if (i == 1) {
                    answerString.append(",");
                    answerString.append(nameOfBeneficiarySeverlyMalnutritioned[i].getText().toString().trim());
                    answerString.append("-");
                    if (selectedDateForSeverlyMalnutritioned1.get(13) != null) {
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(13));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(14) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(14));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(15) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(15));
                    }
                } else if (i == 2) {
                    answerString.append(",");
                    answerString.append(nameOfBeneficiarySeverlyMalnutritioned[i].getText().toString().trim());
                    answerString.append("-");
                    if (selectedDateForSeverlyMalnutritioned1.get(16) != null) {
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(16));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(17) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(17));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(18) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(18));
                    }
                } else if (i == 3) {
                    answerString.append(",");
                    answerString.append(nameOfBeneficiarySeverlyMalnutritioned[i].getText().toString().trim());
                    answerString.append("-");
                    if (selectedDateForSeverlyMalnutritioned1.get(19) != null) {
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(19));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(20) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(20));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(21) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(21));
                    }
                } else if (i == 4) {
                    answerString.append(",");
                    answerString.append(nameOfBeneficiarySeverlyMalnutritioned[i].getText().toString().trim());
                    answerString.append("-");
                    if (selectedDateForSeverlyMalnutritioned1.get(22) != null) {
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(22));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(23) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(23));
                    }
                    if (selectedDateForSeverlyMalnutritioned1.get(24) != null) {
                        answerString.append("+");
                        answerString.append(selectedDateForSeverlyMalnutritioned1.get(24));
                    }
                }
                answerString.append(",");
            }
        } else {
            answerString.append("N");
        }

        /* Field 24 */
        answerString.append("~");
        answerString.append("106");
        answerString.append("!");
        // Y:date-count when page 20+M kept a date, otherwise N.
        if (selectedDateForMobilizationOfChildrenForImmunization != null) {
            answerString.append("Y");
            answerString.append(":");
            answerString.append(selectedDateForMobilizationOfChildrenForImmunization);
            answerString.append("-");
            answerString.append(numOfChildrenForMobilizationImmunization.getText().toString().trim());
        } else {
            answerString.append("N");
        }

        /* Field 25 */
        answerString.append("~");
        answerString.append("107");
        answerString.append("!");
        if (forMaintainingregisterOfDeathAndBirth) {
            answerString.append("Y");
        } else {
            answerString.append("N");
        }
        // Values shared with the storage step through SharedStructureData.
        SharedStructureData.relatedPropertyHashTable.put("notificationId", String.valueOf(notificationId));
        SharedStructureData.relatedPropertyHashTable.put("checkSum", String.valueOf(relatedInstance));
        // Replaces the stored value with the current time minus that value.
        SharedStructureData.formFillUpTime = new Date().getTime() - SharedStructureData.formFillUpTime;
        DynamicUtils.storeForm("MONTH_FORM", answerString.toString());
    }


    /**
     * Rebuilds the rows of the count page on screen whenever its spinner changes. The page is
     * chosen from currentPage, so the event is treated as coming from the visible page. It clears
     * that page's answers, removes every view after the question and spinner, then adds one row
     * per chosen number, so reselecting discards names and dates entered before. Position 0 sets
     * the total to -1 and position k to k - 1; position 3 means two rows.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View parentView, int position, long id) {
        TextView questionCount = null;
        // Children kept on each page: the question view and the spinner.
        int firstViewCount = 2;
        if (currentPage == 5 + noOfMCHPage) {
            if (contraception_Method_Selected_After_Two_Year != null) {
                contraception_Method_Selected_After_Two_Year.clear();
            }
            while (page5_NONMCH.getChildCount() > firstViewCount) {
                page5_NONMCH.removeViewAt(page5_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalContraceptionAfterTwoYear = -1;
            } else {
                totalContraceptionAfterTwoYear = Integer.parseInt(select_Total_Number[position]);
                if (totalContraceptionAfterTwoYear > 0) {
                    nameofBeneficiaryContraceptionAfterTwoYear = new EditText[totalContraceptionAfterTwoYear];
                    contraception_Method_Selected_After_Two_Year = new TreeMap<>();
                    for (int i = 0; i < totalContraceptionAfterTwoYear; i++) {

                        questionCount = MyComponentGenerator.getTextView(activity, "(" + UtilBean.getMyLabel(String.valueOf((i + 1))) + ") ",
                                LinearLayout.LayoutParams.MATCH_PARENT, GlobalTypes.FONT_SIZE_DEFAULT,
                                SewaUtil.COLOR_ANSWER, 0, null);
                        nameofBeneficiaryContraceptionAfterTwoYear[i] = MyComponentGenerator.getEditText(activity, "Enter Name",
                                LayoutParams.MATCH_PARENT, 25, 1, -1);
                        nameofBeneficiaryContraceptionAfterTwoYear[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        // The row index i goes to getSpinner, and the listener stores the category
                        // under parent.getId(), which validation reads back by row index.
                        final Spinner spinnerCategories = MyComponentGenerator.getSpinner(activity, select_Contraception_Categories, LayoutParams.MATCH_PARENT, i,
                                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
                        spinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View parentView, int position, long id) {
                                if (position == 0) {
                                    contraception_Method_Selected_After_Two_Year.put(parent.getId(), "-1");
                                } else {
                                    contraception_Method_Selected_After_Two_Year.put(parent.getId(), select_Contraception_Categories[position]);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        });
                        LinearLayout subView = MyComponentGenerator.getLinearLayout(activity, LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        subView.addView(questionCount);
                        subView.addView(nameofBeneficiaryContraceptionAfterTwoYear[i]);
                        page5_NONMCH.addView(subView);
                        page5_NONMCH.addView(spinnerCategories);
                    }
                }
            }
        } else if (currentPage == 6 + noOfMCHPage) {
            if (contraception_Method_Selected_After_Three_Year != null) {
                contraception_Method_Selected_After_Three_Year.clear();
            }
            while (page6_NONMCH.getChildCount() > firstViewCount) {
                page6_NONMCH.removeViewAt(page6_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalContraceptionAfterThreeYear = -1;
            } else {
                totalContraceptionAfterThreeYear = Integer.parseInt(select_Total_Number[position]);
                if (totalContraceptionAfterThreeYear > 0) {
                    nameofBeneficiaryContraceptionAfterThreeYear = new EditText[totalContraceptionAfterThreeYear];
                    contraception_Method_Selected_After_Three_Year = new TreeMap<>();
                    for (int i = 0; i < totalContraceptionAfterThreeYear; i++) {
                        questionCount = MyComponentGenerator.getTextView(activity, "(" + UtilBean.getMyLabel(String.valueOf((i + 1))) + ") ",
                                LayoutParams.MATCH_PARENT, GlobalTypes.FONT_SIZE_DEFAULT,
                                SewaUtil.COLOR_ANSWER, 0, null);
                        nameofBeneficiaryContraceptionAfterThreeYear[i] = MyComponentGenerator.getEditText(activity, "Enter Name",
                                LayoutParams.MATCH_PARENT, 25, 1, -1);
                        nameofBeneficiaryContraceptionAfterThreeYear[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        final Spinner spinnerCategories = MyComponentGenerator.getSpinner(activity, select_Contraception_Categories, LayoutParams.MATCH_PARENT, i,
                                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
                        spinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View parentView, int position, long id) {
                                if (position == 0) {
                                    contraception_Method_Selected_After_Three_Year.put(parent.getId(), "-1");
                                } else {
                                    contraception_Method_Selected_After_Three_Year.put(parent.getId(), select_Contraception_Categories[position]);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                throw new UnsupportedOperationException("Not supported yet.");
                            }
                        });
                        LinearLayout subView = MyComponentGenerator.getLinearLayout(activity, LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        subView.addView(questionCount);
                        subView.addView(nameofBeneficiaryContraceptionAfterThreeYear[i]);
                        page6_NONMCH.addView(subView);
                        page6_NONMCH.addView(spinnerCategories);
                    }
                }
            }
        } else if (currentPage == 7 + noOfMCHPage) {
            if (permanentContraceptionDate != null) {
                permanentContraceptionDate.clear();
            }
            while (page7_NONMCH.getChildCount() > firstViewCount) {
                page7_NONMCH.removeViewAt(page7_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalPermanentContraception = -1;
            } else {
                totalPermanentContraception = Integer.parseInt(select_Total_Number[position]);
                if (totalPermanentContraception > 0) {
                    // The page's flag is set here as well as by onClick on entry.
                    addDatesForPermanentContraception = true;
                    questionCount = null;
                    nameofBeneficiaryPermanentContraception = new EditText[totalPermanentContraception];
                    for (int i = 0; i < totalPermanentContraception; i++) {
                        questionCount = MyComponentGenerator.getTextView(activity, "(" + UtilBean.getMyLabel(String.valueOf((i + 1))) + ") ",
                                LayoutParams.MATCH_PARENT, GlobalTypes.FONT_SIZE_DEFAULT,
                                SewaUtil.COLOR_ANSWER, 0, null);
                        nameofBeneficiaryPermanentContraception[i] = MyComponentGenerator.getEditText(activity, "Enter Name",
                                LayoutParams.MATCH_PARENT, 25, 1, -1);
                        nameofBeneficiaryPermanentContraception[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        // Picker id i + 2 matches the key pageValidations reads from
                        // permanentContraceptionDate for this row.
                        datePickerLayout = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), i + 1 + 1);
                        LinearLayout subPanel = MyComponentGenerator.getLinearLayout(activity, LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        subPanel.addView(questionCount);
                        subPanel.addView(nameofBeneficiaryPermanentContraception[i]);
                        page7_NONMCH.addView(subPanel);
                        page7_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of operation")));
                        page7_NONMCH.addView(datePickerLayout);
                    }
                }
            }
        } else if (currentPage == 8 + noOfMCHPage) {
            if (cataractOperationDate != null) {
                cataractOperationDate.clear();
            }
            while (page9_NONMCH.getChildCount() > firstViewCount) {
                page9_NONMCH.removeViewAt(page9_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalNoOfCataractOperation = -1;
            } else {
                totalNoOfCataractOperation = Integer.parseInt(select_Total_Number[position]);
                if (totalNoOfCataractOperation > 0) {
                    addDatesForCataractOperation = true;
                    nameOfBeneficiaryCataractOperation = new EditText[totalNoOfCataractOperation];
                    questionCount = null;
                    for (int i = 0; i < totalNoOfCataractOperation; i++) {
                        // Same i + 2 picker ids as the permanent contraception page, read from
                        // cataractOperationDate.
                        datePickerLayout = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), i + 1 + 1);
                        questionCount = MyComponentGenerator.getTextView(activity, "(" + UtilBean.getMyLabel(String.valueOf((i + 1))) + ") ",
                                LayoutParams.MATCH_PARENT, GlobalTypes.FONT_SIZE_DEFAULT,
                                SewaUtil.COLOR_ANSWER, 0, null);
                        nameOfBeneficiaryCataractOperation[i] = MyComponentGenerator.getEditText(activity, "Enter Name",
                                LayoutParams.MATCH_PARENT, 25, 1, -1);
                        nameOfBeneficiaryCataractOperation[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        LinearLayout subView = MyComponentGenerator.getLinearLayout(activity,
                                LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        subView.addView(questionCount);
                        subView.addView(nameOfBeneficiaryCataractOperation[i]);
                        page9_NONMCH.addView(subView);
                        page9_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of operation")));
                        page9_NONMCH.addView(datePickerLayout);
                    }
                }
            }
        } else if (currentPage == 9 + noOfMCHPage) {
            if (selectedDateForHighRiskAnc != null) {
                selectedDateForHighRiskAnc.clear();
            }
            // Pickers for this page take ids from 20 upward, one per row, matching the keys read
            // in validation and the answer string.
            int count = 20;
            while (page10_NONMCH.getChildCount() > firstViewCount) {
                page10_NONMCH.removeViewAt(page10_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalNoOfHighRiskANCCases = -1;
            } else {
                totalNoOfHighRiskANCCases = Integer.parseInt(select_Total_Number[position]);
                if (totalNoOfHighRiskANCCases > 0) {
                    addDatesForHighRiskAncCases = true;
                    nameOfBeneficiaryHighRiskCases = new EditText[totalNoOfHighRiskANCCases];
                    questionCount = null;
                    for (int i = 0; i < totalNoOfHighRiskANCCases; i++) {
                        datePickerLayout = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), count++);
                        questionCount = MyComponentGenerator.getTextView(activity, "(" + UtilBean.getMyLabel(String.valueOf((i + 1))) + ") ",
                                LayoutParams.MATCH_PARENT, GlobalTypes.FONT_SIZE_DEFAULT,
                                SewaUtil.COLOR_ANSWER, 0, null);
                        nameOfBeneficiaryHighRiskCases[i] = MyComponentGenerator.getEditText(activity, "Enter Name",
                                LayoutParams.MATCH_PARENT, 25, 1, -1);
                        nameOfBeneficiaryHighRiskCases[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        LinearLayout subView = MyComponentGenerator.getLinearLayout(activity,
                                LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        subView.addView(questionCount);
                        subView.addView(nameOfBeneficiaryHighRiskCases[i]);
                        page10_NONMCH.addView(subView);
                        page10_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of visit")));
                        page10_NONMCH.addView(datePickerLayout);
                    }
                }
            }
        } else if (currentPage == 10 + noOfMCHPage) {
            if (selectedDateForPPIUCD != null) {
                selectedDateForPPIUCD.clear();
            }
            while (page11_NONMCH.getChildCount() > firstViewCount) {
                page11_NONMCH.removeViewAt(page11_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalNoOfWomenPPIUCD = -1;
            } else {
                totalNoOfWomenPPIUCD = Integer.parseInt(select_Total_Number[position]);
                if (totalNoOfWomenPPIUCD > 0) {
                    nameofBeneficiaryPPIUCD = new EditText[totalNoOfWomenPPIUCD];
                    questionCount = null;
                    for (int i = 0; i < totalNoOfWomenPPIUCD; i++) {
                        // PPIUCD pickers use ids i + 2, the keys validation reads from
                        // selectedDateForPPIUCD.
                        datePickerLayout = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), i + 1 + 1);
                        questionCount = MyComponentGenerator.getTextView(activity, "(" + UtilBean.getMyLabel(String.valueOf((i + 1))) + ") ", LayoutParams.MATCH_PARENT, GlobalTypes.FONT_SIZE_DEFAULT,
                                SewaUtil.COLOR_ANSWER, 0, null);
                        nameofBeneficiaryPPIUCD[i] = MyComponentGenerator.getEditText(activity, "Enter Name", LayoutParams.MATCH_PARENT, 25, 1, -1);
                        nameofBeneficiaryPPIUCD[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        LinearLayout subView = MyComponentGenerator.getLinearLayout(activity, LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        subView.addView(questionCount);
                        subView.addView(nameofBeneficiaryPPIUCD[i]);
                        page11_NONMCH.addView(subView);
                        page11_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of operation")));
                        page11_NONMCH.addView(datePickerLayout);
                    }
                }
            }
        } else if (currentPage == 15 + noOfMCHPage) {
            // Only the first visit-date map is cleared; all three visits of every child are kept
            // in it.
            if (selectedDateForSeverlyMalnutritioned1 != null || selectedDateForSeverlyMalnutritioned2 != null || selectedDateForSeverlyMalnutritioned3 != null) {
                selectedDateForSeverlyMalnutritioned1.clear();
            }
            // Three pickers per child with consecutive ids from 10: child 1 uses 10, 11 and 12,
            // child 2 uses 13, 14 and 15.
            int count = 10;
            while (page15_NONMCH.getChildCount() > firstViewCount) {
                page15_NONMCH.removeViewAt(page15_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalNoOfSeverlyMalnutritionedChild = -1;
            } else {
                totalNoOfSeverlyMalnutritionedChild = Integer.parseInt(select_Total_Number[position]);
                if (totalNoOfSeverlyMalnutritionedChild > 0) {
                    addDatesForSeverelyMalnutritionedChild = true;
                    nameOfBeneficiarySeverlyMalnutritioned = new EditText[totalNoOfSeverlyMalnutritionedChild];
                    questionCount = null;
                    for (int i = 0; i < totalNoOfSeverlyMalnutritionedChild; i++) {
                        questionCount = MyComponentGenerator.getTextView(activity, "("
                                + UtilBean.getMyLabel(String.valueOf((i + 1)))
                                + ") ", LayoutParams.MATCH_PARENT,
                                GlobalTypes.FONT_SIZE_DEFAULT,
                                SewaUtil.COLOR_ANSWER,
                                0, null);
                        nameOfBeneficiarySeverlyMalnutritioned[i] = MyComponentGenerator.getEditText(
                                activity, "Enter Name", LayoutParams.MATCH_PARENT,
                                25, 1, -1);
                        nameOfBeneficiarySeverlyMalnutritioned[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        LinearLayout subView = MyComponentGenerator.getLinearLayout(
                                activity, LayoutParams.MATCH_PARENT,
                                LinearLayout.HORIZONTAL, new LayoutParams(
                                        LayoutParams.MATCH_PARENT,
                                        LayoutParams.WRAP_CONTENT));
                        subView.addView(questionCount);
                        subView.addView(nameOfBeneficiarySeverlyMalnutritioned[i]);
                        page15_NONMCH.addView(subView);
                        datePickerLayout = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), count++);
                        page15_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of visit 1")));
                        page15_NONMCH.addView(datePickerLayout);
                        datePickerLayout1 = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), count++);
                        page15_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of visit 2")));
                        page15_NONMCH.addView(datePickerLayout1);
                        datePickerLayout2 = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), count++);
                        page15_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of visit 3")));
                        page15_NONMCH.addView(datePickerLayout2);
                    }
                }
            }
        } else if (currentPage == 16 + noOfMCHPage) {
            if (selectedDateForSelectingPeerEducator != null) {
                selectedDateForSelectingPeerEducator.clear();
            }
            while (page13_NONMCH.getChildCount() > firstViewCount) {
                page13_NONMCH.removeViewAt(page13_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalNoOfSelectedPeerEducators = -1;
            } else {
                totalNoOfSelectedPeerEducators = Integer.parseInt(select_Total_Number[position]);
                if (totalNoOfSelectedPeerEducators > 0) {
                    addDatesForSelectingPeerEducator = true;
                    nameOfSelectedPeerEducators = new EditText[totalNoOfSelectedPeerEducators];
                    questionCount = null;
                    for (int i = 0; i < totalNoOfSelectedPeerEducators; i++) {
                        // Peer educator pickers use ids i + 2, the keys validation reads from
                        // selectedDateForSelectingPeerEducator.
                        datePickerLayout = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), i + 1 + 1);
                        questionCount = MyComponentGenerator.getTextView(activity, "(" + UtilBean.getMyLabel(String.valueOf((i + 1))) + ") ", LayoutParams.MATCH_PARENT, GlobalTypes.FONT_SIZE_DEFAULT,
                                SewaUtil.COLOR_ANSWER, 0, null);
                        nameOfSelectedPeerEducators[i] = MyComponentGenerator.getEditText(activity, "Enter Name", LayoutParams.MATCH_PARENT, 25, 1, -1);
                        nameOfSelectedPeerEducators[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        LinearLayout subView = MyComponentGenerator.getLinearLayout(activity, LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        subView.addView(questionCount);
                        subView.addView(nameOfSelectedPeerEducators[i]);
                        page13_NONMCH.addView(subView);
                        page13_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of visit")));
                        page13_NONMCH.addView(datePickerLayout);
                    }
                }
            }
        } else if (currentPage == 17 + noOfMCHPage) {
            if (selectedDateForKishorKishoriDivas != null) {
                selectedDateForKishorKishoriDivas.clear();
            }
            while (page14_NONMCH.getChildCount() > firstViewCount) {
                page14_NONMCH.removeViewAt(page14_NONMCH.getChildCount() - 1);
            }
            if (position == 0) {
                totalNoOfKishorKishoriDivas = -1;
            } else {
                totalNoOfKishorKishoriDivas = Integer.parseInt(select_Total_Number[position]);
                if (totalNoOfKishorKishoriDivas > 0) {
                    addDatesForKishorKishoriDivas = true;
                    for (int i = 0; i < totalNoOfKishorKishoriDivas; i++) {
                        // Rows here have no name field: an empty container, a numbered label and a
                        // picker with id i + 2.
                        datePickerLayout = MyComponentGenerator.getCustomeDatePickerForStatic(activity, new DateChangeListenerMonthlyForm(activity), i + 1 + 1);
                        LinearLayout subView = MyComponentGenerator.getLinearLayout(activity, LayoutParams.MATCH_PARENT, LinearLayout.HORIZONTAL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        page14_NONMCH.addView(subView);
                        page14_NONMCH.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Date of Kishor Kishori divas " + (i + 1))));
                        page14_NONMCH.addView(datePickerLayout);
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
