/*
 * Runs a step-by-step flow that picks a family and then opens the survey form for it, optionally
 * merging a second family into it first. The String screenName holds the current step, and onClick
 * moves between steps on the Next and Back buttons by switching on it. Locations, families and
 * members come from fhsService in @Background methods, and @UiThread methods fill the shared
 * radioGroup. Radio button IDs carry the choice: 0 is a new family, n picks familyDataBeans.get(n
 * - 1), and 5000/5001 are yes/no. Before DynamicFormActivity_ opens, the flow writes the chosen
 * family into the static fields of SharedStructureData.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.databean.OptionDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class FamilyHealthSurveyActivity extends MenuActivity implements
        View.OnClickListener {

    /**
     * Used only to read the stored "lastRefreshDate" version record for the label at the top of
     * the family list.
     */
    @Bean
    SewaServiceImpl sewaService;
    /**
     * Supplies every location, family, family-head and member lookup this screen makes, and is
     * called from both the main thread and worker threads.
     */
    @Bean
    SewaFhsServiceImpl fhsService;
    /**
     * Debounce delay in milliseconds: a search runs only after typing has paused this long.
     */
    private final long DELAY = 500;
    /**
     * One of "villageSelectionScreen", "familySelectionScreen", "mergeQuestionScreen",
     * "mergeFamilySelectionScreen" or "finalScreen". It decides what both buttons do, and any
     * other value sends them home.
     */
    private String screenName;
    private LinearLayout globalPanel;
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private Button backButton;
    /**
     * Replaced by a new RadioGroup each time addFamilyList or addMergeRadioButton runs, so onClick
     * always reads the group of the step now on screen.
     */
    private RadioGroup radioGroup;
    /**
     * The family chosen on the family selection screen. Its details and members stay the base of
     * the survey, with or without a merge.
     */
    private FamilyDataBean familyToBeExpanded;
    /**
     * The second family chosen on the merge selection screen. The final step checks that it
     * differs from familyToBeExpanded before this value is used.
     */
    private FamilyDataBean familyToBeMerged;
    private Spinner spinner;
    /**
     * Actual ID of the chosen location, kept as a String. It filters the family queries and the
     * parent-location lookup, and it is copied into the shared table for a new family.
     */
    private String locationId;
    List<LocationBean> locationBeans = new ArrayList<LocationBean>();
    private Intent myIntent;
    /**
     * Read from the "reverification" intent extra on each resume. It sets the title, hides the
     * new-family option, filters the family query and adds state-based fields to the shared table.
     */
    Boolean isReverification = false;
    /**
     * The IDs that addMergeRadioButton gives its Yes (5000) and No (5001) buttons, so the merge
     * steps compare the checked ID against these.
     */
    int yes = 5000;
    int no = 5001;
    /**
     * The list currently shown, where radio ID n is element n - 1. Each search replaces it, so the
     * index always refers to the list on screen.
     */
    private List<FamilyDataBean> familyDataBeans = null;
    /**
     * Set to true by addAshaNotAssignedMessage and never reset in this class. Once true,
     * addFamilyList stops loading families.
     */
    private Boolean isAshaNotAssigned = false;
    /**
     * Turned off when the merge selection list opens and never turned back on here, so every later
     * family list in this activity also leaves out "+ New Family".
     */
    private Boolean showNewFamilyOption = true;
    private Context context = this;
    /**
     * The last flag given to addFamilyList. Search callbacks and retrieveFamilyListFromDB read it
     * so that a search keeps the same family scope as the list it filters.
     */
    private boolean allFamilies = false;
    /**
     * A java.util.Timer cannot be reused once cancelled, so each keystroke cancels this one and
     * replaces it with a new Timer.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Runs on each return to the screen, not only on creation, so a session that ended meanwhile
     * is caught here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Without a login the activity opens LoginActivity_ with the back stack cleared and
        // finishes. The return skips the title update on a screen that is going away.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        // The title follows the extra each time the screen resumes. A restart through
        // startActivity(getIntent()) keeps the same extra, so it keeps the same mode.
        isReverification = getIntent().getBooleanExtra("reverification", false);
        if (isReverification) {
            setTitleText("Family Health Survey Reverification");
        } else {
            setTitleText("Family Health Survey");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any search still waiting so that its task cannot touch views or run queries
        // after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Opens the progress dialog, which afterRetrievingScheduleList closes again, and builds the
     * screen template. The body is filled on a worker thread by setBodyDetail.
     */
    private void initView() {
        showProcessDialog();
        try {
            // The template provides the body container and the Next/Back buttons. The activity is
            // passed twice, once as the Context and once as the click listener, so both buttons
            // reach onClick.
            globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
            if (globalPanel != null) {
                bodyLayoutContainer = (LinearLayout) globalPanel
                        .findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
                backButton = (Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON);
                backButton.setText(UtilBean.getMyLabel("Back"));
            }
            // Returns at once because it is @Background. This catch therefore only covers template
            // building, and failures inside setBodyDetail are handled by that method's finally
            // block.
            setBodyDetail();
        } catch (Exception e) {
            // Even if the template fails, this still closes the dialog opened above and sets the
            // content view.
            afterRetrievingScheduleList();
        }

    }

    /**
     * Picks the first step from the number of assigned locations. One location skips the village
     * step, none shows a re-sync message, and two or more show the village spinner. It runs on a
     * worker thread and fills views that setContentView attaches later.
     */
    @Background
    public void setBodyDetail() {
        try {
            locationBeans = fhsService.getDistinctLocationsAssignedToUser();
            // With exactly one location there is nothing to choose, so its ID is taken directly
            // and the family list opens straight away.
            if (locationBeans.size() == 1) {
                locationId = locationBeans.get(0).getActualID().toString();
                screenName = "familySelectionScreen";
                addLastUpdateLabel();
                addSearchTextBox();
                addFamilyList(false);
            } else if (locationBeans.isEmpty()) {
                TextView tv = MyComponentGenerator
                        .generateInstructionView(
                                this,
                                UtilBean.getMyLabel("Data not synced properly. Please refresh."));
                bodyLayoutContainer.addView(tv);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navigateToHomeScreen(false);
                    }
                };
                backButton.setOnClickListener(onClickListener);
                nextButton.setText(UtilBean.getMyLabel("Okay"));
                nextButton.setOnClickListener(onClickListener);
                screenName = "familySelectionScreen";
            } else {
                screenName = "villageSelectionScreen";
                addVillageSelectionSpinner();
            }
        } finally {
            // Runs whether the queries succeed or throw, so the dialog from initView is always
            // toggled off and the content view is always set.
            afterRetrievingScheduleList();
        }
    }

    /**
     * Only the Next button ID is checked. Any other view that reports a click here is treated as
     * Back.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            switch (screenName) {
                case "villageSelectionScreen":
                    // Finds the location by the spinner's display name, and the first location
                    // with a matching name wins.
                    String selectedLocationName = spinner.getSelectedItem()
                            .toString();
                    for (LocationBean locationBean : locationBeans) {
                        if (selectedLocationName.equals(locationBean.getName())) {
                            locationId = String
                                    .valueOf(locationBean.getActualID());
                            break;
                        }
                    }
                    // The village step's views are cleared before the family list is built, so the
                    // container holds only one step at a time.
                    bodyLayoutContainer.removeAllViews();
                    addLastUpdateLabel();
                    addSearchTextBox();
                    addFamilyList(false);
                    screenName = "familySelectionScreen";
                    break;
                case "familySelectionScreen":
                    // Example with an empty list: if nothing is checked the ID is -1, not 0, so
                    // the user is sent home, which is how the "Okay" button from the "There are no
                    // families." screen behaves. If "+ New Family" (ID 0) is checked, the
                    // new-family branch below still runs.
                    if (radioGroup.getCheckedRadioButtonId() != 0
                            && (familyDataBeans == null || familyDataBeans
                                    .isEmpty())) {
                        navigateToHomeScreen(false);
                        finish();
                    } else if (radioGroup.getCheckedRadioButtonId() != -1) {
                        // ID 0 is the "+ New Family" button. No family bean is used, and the
                        // shared table gets placeholders plus the location only.
                        if (radioGroup.getCheckedRadioButtonId() == 0) {
                            showProcessDialog();
                            myIntent = new Intent(
                                    FamilyHealthSurveyActivity.this,
                                    DynamicFormActivity_.class);
                            // The shared table is reset before the form activity starts, so no
                            // keys from an earlier family reach the new form.
                            new Thread() {
                                @Override
                                public void run() {
                                    SharedStructureData.relatedPropertyHashTable
                                            .clear();
                                    SharedStructureData.totalFamilyMembersCount = -1;
                                    SharedStructureData.currentFamilyDataBean = null;
                                    SharedStructureData.relatedPropertyHashTable
                                            .put("familyId", "Not available");
                                    SharedStructureData.relatedPropertyHashTable
                                            .put("headOfFamily", "Not available");
                                    SharedStructureData.relatedPropertyHashTable
                                            .put("locationId", locationId);
                                    // Clearing the merge target keeps an earlier merge choice out
                                    // of a new-family survey.
                                    SharedStructureData.familyDataBeanToBeMerged = null;
                                    if ("FHS" != null) {
                                        myIntent.putExtra("entity",
                                                "FHS");
                                        startActivity(myIntent);
                                    }
                                    // showProcessDialog is @UiThread, so this call is posted to
                                    // the main thread, where it closes the dialog opened just
                                    // before the thread started.
                                    showProcessDialog();
                                    finish();
                                }
                            }.start();
                        } else {
                            bodyLayoutContainer.removeAllViews();
                            // Example: the third family in the list has radio ID 3, so
                            // familyDataBeans.get(2) is taken.
                            familyToBeExpanded = familyDataBeans
                                    .get(radioGroup.getCheckedRadioButtonId() - 1);
                            addSelectedFamilyDetails(familyToBeExpanded,
                                    "Family Details");
                            // The merge question replaces radioGroup with a yes/no group, so from
                            // here on the checked ID is 5000, 5001 or -1.
                            addMergeRadioButton(
                                    "Do you want to merge family?",
                                    "Do you want to merge any family with this particular family?");
                            screenName = "mergeQuestionScreen";
                        }
                    } else {
                        SewaUtil.generateToast(this,
                                "Select a family for verification");
                    }
                    break;
                case "mergeQuestionScreen":
                    // With "No" the family is loaded again from storage with its members, and the
                    // survey starts without a merge target.
                    if (radioGroup.getCheckedRadioButtonId() == no) {
                        FamilyDataBean familyDataBean = fhsService
                                .retrieveFamilyDataBeanByFamilyId(familyToBeExpanded
                                        .getFamilyId());
                        List<MemberDataBean> membersDataBeans = fhsService
                                .retrieveMemberDataBeansByFamily(familyDataBean
                                        .getFamilyId());
                        familyDataBean.setMembers(membersDataBeans);
                        SharedStructureData.familyDataBeanToBeMerged = null;
                        startFamilyHealthSurvey(familyDataBean);
                    } else if (radioGroup.getCheckedRadioButtonId() == yes) {
                        // With "Yes" the list is loaded with allFamilies set to true. It leaves
                        // out the new-family option and omits the last-update label.
                        showNewFamilyOption = false;
                        bodyLayoutContainer.removeAllViews();
                        addSearchTextBox();
                        addFamilyList(true);
                        screenName = "mergeFamilySelectionScreen";
                    } else {
                        SewaUtil.generateToast(this,
                                UtilBean.getMyLabel("Please select an option"));
                    }
                    break;
                case "mergeFamilySelectionScreen":
                    if (radioGroup.getCheckedRadioButtonId() != -1) {
                        // Uses the same ID-to-index mapping as the family selection step, applied
                        // to the list that this merge step just loaded.
                        familyToBeMerged = familyDataBeans
                                .get(radioGroup.getCheckedRadioButtonId()
                                        - 1);
                        // The two families are compared by family ID. Choosing the family that is
                        // being expanded only shows a toast and keeps the user on this step.
                        if (familyToBeMerged.getFamilyId().equals(
                                familyToBeExpanded.getFamilyId())) {
                            SewaUtil.generateToast(
                                            this,UtilBean.getMyLabel("You have selected the same family. Please select some other family."));
                        } else {
                            // Both families are shown one below the other, and a final yes/no
                            // confirmation is asked before anything is merged.
                            bodyLayoutContainer.removeAllViews();
                            addSelectedFamilyDetails(familyToBeExpanded,
                                    "Family Details");
                            addSelectedFamilyDetails(familyToBeMerged,
                                    "Family Being Merged Details");
                            addMergeRadioButton(
                                    "Are you sure you want to merge these two families? (This cannot be reversed)",
                                    "Are you sure to merge? This cannot be reversed");
                            screenName = "finalScreen";
                        }
                    } else {
                        SewaUtil.generateToast(this,
                                "Select a family for verification");
                    }
                    break;
                case "finalScreen":
                    // "Yes" stores the merge target in SharedStructureData for the form, then
                    // builds one family bean that holds the members of both families.
                    if (radioGroup.getCheckedRadioButtonId() == yes) {
                        SharedStructureData.familyDataBeanToBeMerged = fhsService
                                .retrieveFamilyDataBeanByFamilyId(familyToBeMerged
                                        .getFamilyId());
                        FamilyDataBean familyDataBean = fhsService
                                .retrieveFamilyDataBeanByFamilyId(familyToBeExpanded
                                        .getFamilyId());

                        // The expanded family's members are appended first and the merged family's
                        // after them. Member index 0 in setSharedPropertiesAndDataMaps is
                        // therefore taken from the expanded family whenever it has members.
                        List<MemberDataBean> membersDataBeans = fhsService
                                .retrieveMemberDataBeansByFamily(familyToBeExpanded
                                        .getFamilyId());
                        familyDataBean.getMembers().addAll(membersDataBeans);
                        membersDataBeans = fhsService
                                .retrieveMemberDataBeansByFamily(familyToBeMerged
                                        .getFamilyId());
                        familyDataBean.getMembers().addAll(membersDataBeans);
                        startFamilyHealthSurvey(familyDataBean);
                    } else if (radioGroup.getCheckedRadioButtonId() == no) {
                        // "No" restarts the activity with its original intent, so the whole flow
                        // begins again in the same reverification mode.
                        startActivity(getIntent());
                        finish();
                    } else {
                        SewaUtil.generateToast(this,
                                UtilBean.getMyLabel("Please select an option"));
                    }
                    break;
                default:
                    navigateToHomeScreen(false);
                    break;
            }
        } else {
            // Back steps one screen at a time through the same states in reverse order.
            switch (screenName) {
                case "familySelectionScreen":
                    // With one location, or none, there was never a village screen, so Back from
                    // the family list leaves for home.
                    if (locationBeans.size() == 1) {
                        navigateToHomeScreen(false);
                    } else if (locationBeans.isEmpty()) {
                        navigateToHomeScreen(false);
                    } else {
                        // Returns to the spinner, which addVillageSelectionSpinner sets back to
                        // the village chosen before from locationId.
                        screenName = "villageSelectionScreen";
                        bodyLayoutContainer.removeAllViews();
                        addVillageSelectionSpinner();
                        // Puts back the Next label, which an empty family list had changed to
                        // "Okay", and makes this activity the click listener again.
                        nextButton.setText(UtilBean.getMyLabel("Next"));
                        nextButton.setOnClickListener(this);
                    }
                    break;
                // Rebuilds the family list from storage, and the checked family is lost.
                case "mergeQuestionScreen":
                    bodyLayoutContainer.removeAllViews();
                    addLastUpdateLabel();
                    addSearchTextBox();
                    addFamilyList(false);
                    screenName = "familySelectionScreen";
                    break;
                // Shows the expanded family and the merge question again. The family's members are
                // fetched again by addSelectedFamilyDetails.
                case "mergeFamilySelectionScreen":
                    bodyLayoutContainer.removeAllViews();
                    addSelectedFamilyDetails(familyToBeExpanded, "Family Details");
                    addMergeRadioButton(
                            "Do you want to merge family?",
                            "Do you want to merge any family with this particular family?");
                    screenName = "mergeQuestionScreen";
                    break;
                // Goes back to the merge selection list, which is loaded again with allFamilies
                // set to true.
                case "finalScreen":
                    bodyLayoutContainer.removeAllViews();
                    addSearchTextBox();
                    addFamilyList(true);
                    screenName = "mergeFamilySelectionScreen";
                    break;
                default:
                    navigateToHomeScreen(false);
            }
        }
    }

    /**
     * Runs on the main thread after setBodyDetail (or after a template failure). It closes the
     * dialog opened in initView and then attaches the built panel.
     */
    @UiThread
        /* default */ void afterRetrievingScheduleList() {
        showProcessDialog();
        // If the shared table holds a "scheduleTask" value, it is parsed as an int and used to
        // check the radio button with that ID before the panel is shown.
        if (SharedStructureData.relatedPropertyHashTable.get("scheduleTask") != null) {
            String value = SharedStructureData.relatedPropertyHashTable
                    .get("scheduleTask");
            radioGroup.check(Integer.parseInt(value));
        }
        // set the global panel
        this.setContentView(globalPanel);
    }

    /**
     * Shows the last-refresh time from the stored version record. When no record exists, 0 is
     * passed instead of a parsed value.
     */
    private void addLastUpdateLabel() {
        VersionBean version = new VersionBean();
        version.setKey("lastRefreshDate");
        version = sewaService
                .getSheetStatusByFiletr(version);
        // The stored value must be a string that Long.parseLong accepts. Its parsed number is what
        // UtilBean.getLastUpdatedTime formats.
        TextView lastRefreshDate = MyComponentGenerator.generateAnswerView(
                FamilyHealthSurveyActivity.this, UtilBean.getLastUpdatedTime(
                        version != null ? Long.parseLong(version.getValue())
                                : 0L));
        lastRefreshDate.setPadding(0, 0, 0, 0);
        lastRefreshDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                GlobalTypes.FONT_SIZE_DEFAULT - 1);
        lastRefreshDate.setTypeface(Typeface.DEFAULT_BOLD);
        bodyLayoutContainer.addView(lastRefreshDate);
    }

    /**
     * Adds a search field whose text changes reload the radio list after a pause. The reload
     * reuses the current allFamilies flag and locationId.
     */
    private void addSearchTextBox() {
        final EditText editText = MyComponentGenerator.getEditText(
                FamilyHealthSurveyActivity.this, "Search Family",
                InputType.TYPE_CLASS_TEXT, FrameLayout.LayoutParams.MATCH_PARENT,
                10, 1);
        bodyLayoutContainer.addView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // cancel the previous task
                timer.cancel();
                // Each keystroke starts a fresh 500 ms wait, so only the last change in a burst of
                // typing runs a query.
                timer = new Timer();
                // wait until typing pauses before searching
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the timer's own thread, so view changes are posted
                        // to the main thread. Example: typing "12" does nothing, while "123"
                        // searches after 500 ms without further typing.
                        if (s!=null && s.length()>2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The check is cleared and the buttons removed before the
                                    // reload, so the old IDs cannot point into the new
                                    // familyDataBeans.
                                    radioGroup.clearCheck();
                                    radioGroup.removeAllViews();
                                    retrieveFamilyListFromDB(s.toString(), allFamilies);
                                    editText.setFocusable(true);
                                }
                            });
                        } else if (s == null || s.length() <= 0 || s.length() > 2) {
                            // empty search text shows the full list; one or two characters keep the current list
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    radioGroup.clearCheck();
                                    radioGroup.removeAllViews();
                                    retrieveFamilyListFromDB(null, allFamilies);
                                }
                            });
                        }
                    }
                }, DELAY);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Adds a subtitle and a new radioGroup, checks whether ASHA is assigned, and then starts the
     * family query. The group is added to the container at once and filled later on the main
     * thread.
     */
    private void addFamilyList(boolean allFamilies) {
        TextView subTitle = MyComponentGenerator.generateSubTitleView(this,
                UtilBean.getMyLabel("Select Family"));
        bodyLayoutContainer.addView(subTitle);
        // The group must exist before the query starts because setFamilySelectionScreen adds its
        // buttons to this field.
        radioGroup = new RadioGroup(this);
        // Uses locationId, so that value must already be set, which both callers of this method
        // ensure.
        addAshaNotAssignedMessage();
        // Stored in the field because later searches and retrieveFamilyListFromDB read the field,
        // not a parameter.
        this.allFamilies = allFamilies;
        if (!isAshaNotAssigned) {
            // showProcessDialog shows the dialog when none is showing and dismisses it otherwise.
            // Run in sequence, these two calls leave the dialog as it was, and the query itself
            // runs later on a worker thread.
            showProcessDialog();
            retrieveFamilyListFromDB(null, this.allFamilies);
            showProcessDialog();
        }
        bodyLayoutContainer.addView(radioGroup);
    }

    /**
     * Fills a spinner with one entry per location, in the order of locationBeans. Position i in
     * the spinner therefore matches locationBeans.get(i).
     */
    private void addVillageSelectionSpinner() {
        TextView subTitle = MyComponentGenerator.generateSubTitleView(this,
                UtilBean.getMyLabel("Select Village"));
        bodyLayoutContainer.addView(subTitle);
        // The array is sized to the location count and filled in the same order that the name
        // lookup in onClick walks.
        String locationNames[] = new String[locationBeans.size()];
        int count = 0;
        for (LocationBean locationBean : locationBeans) {
            locationNames[count++] = locationBean.getName();
        }
        spinner = MyComponentGenerator.getSpinner(this, locationNames, 0, 2,
                android.R.layout.simple_spinner_item,
                android.R.layout.simple_spinner_dropdown_item);
        // When the user comes back to this step, the spinner is preset to the location chosen
        // earlier by matching its actual ID, and the name's position in the array gives the
        // selection index.
        if (locationId != null) {
            Integer actualLocationId = Integer.valueOf(locationId);
            for (LocationBean locationBean : locationBeans) {
                if (locationBean.getActualID().intValue() == actualLocationId.intValue()) {
                    String locationName = locationBean.getName();
                    final int locationIndex = (Arrays.asList(locationNames))
                            .indexOf(locationName);
                    spinner.setSelection(locationIndex);
                }
            }
        }
        bodyLayoutContainer.addView(spinner);
    }

    /**
     * Runs on a worker thread. A null search text loads all families assigned to the user in
     * locationId, and any other text uses the matching query. Both queries take the reverification
     * flag and this.allFamilies.
     */
    @Background
    public void retrieveFamilyListFromDB(String searchText, boolean allFamilies) {
        if (searchText == null) {
            familyDataBeans = fhsService
                    .retrieveAssignedFamilyDataBeansToUser(
                            SewaTransformer.loginBean.getUserID(), locationId,
                            isReverification, this.allFamilies);
        } else {
            familyDataBeans = fhsService
                    .retrieveAssignedFamilyDataBeansToUserMatchingFamilyId(
                            SewaTransformer.loginBean.getUserID(), searchText, locationId,
                            isReverification, this.allFamilies);
        }
        // Posted to the main thread, which rebuilds the radio buttons from the list just stored in
        // familyDataBeans.
        setFamilySelectionScreen();
    }

    /**
     * Fills radioGroup from familyDataBeans. "+ New Family" gets ID 0 when it is allowed, each
     * family gets IDs 1 to n in list order, and a separator follows every button. Family heads are
     * fetched in one batch keyed by family ID.
     */
    @UiThread
    public void setFamilySelectionScreen() {
        List<String> familyIds = new ArrayList<String>();
        Map<String, MemberDataBean> familyHeads = null;
        // The new-family button is always built but is only added when not in reverification mode
        // and the option has not been turned off by the merge step.
        RadioButton familyRadioButton = MyComponentGenerator.getRadioButton(
                this, UtilBean.getMyLabel("+ New Family"), 0);
        if (!isReverification && showNewFamilyOption) {
            familyRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    GlobalTypes.FONT_SIZE_DEFAULT
                            + GlobalTypes.FONT_SIZE_DEFAULT / 4);
            radioGroup.addView(familyRadioButton, new RadioGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            radioGroup.addView(MyComponentGenerator.getSeperator(this,
                    LayoutParams.MATCH_PARENT));
        }
        // For an empty list no head lookup runs, and the group shows only a message.
        if (!familyDataBeans.isEmpty()) {
            for (FamilyDataBean familyDataBean : familyDataBeans) {
                familyIds.add(familyDataBean.getFamilyId());
            }
            // One lookup by all the shown family IDs returns a map from family ID to head member.
            // A family with no entry is labelled "Head name not available".
            familyHeads = fhsService
                    .retrieveHeadMemberDataBeansByFamilyId(familyIds);
            int radioButtonCount = 1;
            for (FamilyDataBean familyDataBean : familyDataBeans) {
                String text = null;
                MemberDataBean memberDataBean = familyHeads
                        .get(familyDataBean.getFamilyId());
                if (memberDataBean != null) {
                    // The head name is also stored on the bean, and getReverificationComment uses
                    // it later when present.
                    familyDataBean.setHeadMemberName(memberDataBean
                            .getFirstName()
                            + " "
                            + memberDataBean.getMiddleName()
                            + " "
                            + memberDataBean.getGrandfatherName()
                            + " "
                            + memberDataBean.getLastName());
                    // Example: "Ram null Kumar Patel" becomes "Ram  Kumar Patel". Every "null"
                    // substring is dropped, which leaves a double space.
                    familyDataBean.setHeadMemberName(familyDataBean
                            .getHeadMemberName().replace("null", ""));
                    text = familyDataBean.getFamilyId()
                            + " - "
                            + memberDataBean.getFirstName()
                            + " "
                            + memberDataBean.getMiddleName()
                            + " "
                            + memberDataBean.getGrandfatherName()
                            + " "
                            + memberDataBean.getLastName();
                    // Example: "12 - Ram null Kumar Patel" becomes "12 - Ram Kumar Patel" because
                    // the leading space is removed with each missing part.
                    text = text.replace(" null", "");
                } else {
                    text = familyDataBean.getFamilyId()
                            + " - "
                            + UtilBean.getMyLabel("Head name not available");
                }
                // radioButtonCount starts at 1 and goes up per family, so the ID is always the
                // list index plus one, as onClick expects.
                RadioButton radioButton = MyComponentGenerator.getRadioButton(
                        this, text, radioButtonCount++);
                // Families in a verified or new state are shown in green, whatever the mode.
                if (GlobalTypes.FHS_VERIFIED_CRITERIA_FAMILY_STATES
                        .contains(familyDataBean.getState())
                        || GlobalTypes.FHS_NEW_CRITERIA_FAMILY_STATES
                        .contains(familyDataBean.getState())) {
                    radioButton.setTextColor(SewaUtil.COLOR_GREEN);
                } else {
                    // Families already in reverification are marked red only on the normal survey
                    // screen. Other states keep the default text color.
                    if (!isReverification
                            && (GlobalTypes.FHS_IN_REVERIFICATION_CRITERIA_FAMILY_STATES
                            .contains(familyDataBean.getState()))) {
                        radioButton.setTextColor(SewaUtil.COLOR_RED);
                    }
                }
                radioGroup.addView(radioButton, new RadioGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(this,
                        LayoutParams.MATCH_PARENT));
            }
        } else {
            // An empty list turns Next into "Okay", which onClick treats as a way home unless "+
            // New Family" is checked.
            nextButton.setText(UtilBean.getMyLabel("Okay"));
            TextView tv = MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("There are no families."));
            radioGroup.addView(tv);
        }
        // A non-empty result puts the "Next" label back, since an earlier empty search may have
        // changed it to "Okay".
        if (!familyDataBeans.isEmpty()) {
            nextButton.setText(UtilBean.getMyLabel("Next"));
        }
    }

    /**
     * Builds the text block handed to the form as "reverificationComment". Example: "Family
     * Number: 12", then "Head of the family: Ram Patel", then the stored comment on a third line
     * when the family has one.
     */
    private String getReverificationComment(FamilyDataBean familyDataBean) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(UtilBean.getMyLabel("Family Number") + ": ");
        strBuilder.append(familyDataBean.getFamilyId());
        strBuilder.append("\n");
        strBuilder.append(UtilBean.getMyLabel("Head of the family") + ": ");
        // When no head name was stored during list building, the members are scanned instead. Each
        // member flagged as head is appended, so two flagged heads are appended one after the
        // other.
        if (familyDataBean.getHeadMemberName() == null) {
            for (MemberDataBean memberDataBean : familyDataBean.getMembers()) {
                if (Boolean.TRUE.equals(memberDataBean.getFamilyHeadFlag())) {
                    strBuilder.append((memberDataBean.getFirstName()
                            + " "
                            + memberDataBean.getMiddleName()
                            + " "
                            + memberDataBean.getLastName()).replace(" null", ""));
                }
            }
        } else {
            strBuilder.append(familyDataBean.getHeadMemberName());
        }
        if (familyDataBean.getComment() != null) {
            strBuilder.append("\n");
            strBuilder.append(familyDataBean.getComment());
        }
        return strBuilder.toString();
    }

    /**
     * Looks up the parent locations of locationId and, if any fails the naming rule below, sets
     * isAshaNotAssigned and shows a blocking notice. It runs on whatever thread addFamilyList was
     * called from, so the dialog is posted to the main thread.
     */
    private void addAshaNotAssignedMessage() {
        // a parent location whose name has no "-" part has no ASHA worker assigned
        List<LocationBean> parentLocationBeans = fhsService.retrieveParentLocationBeansByLocationId(locationId);
        // A null or empty parent list sets nothing, and the flag keeps its earlier value.
        if (parentLocationBeans != null && !parentLocationBeans.isEmpty()) {
            for (LocationBean parentLocation : parentLocationBeans) {
                // Example: a name with one "-" splits into two parts and passes, while a name with
                // no "-" gives one part and sets the flag. A single failing parent is enough.
                if (parentLocation.getName().split("-").length <= 1) {
                    isAshaNotAssigned = true;
                }
            }
            if (isAshaNotAssigned) {
                // The notice is built on the main thread because this method may be running on the
                // worker thread that started in setBodyDetail.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                navigateToHomeScreen(false);
                            }
                        };
                        // Both pressing the dialog's button and cancelling the dialog lead to the
                        // home screen, so the survey cannot go on without an ASHA worker assigned.
                        MyAlertDialog myAlertDialog = new MyAlertDialog(
                                FamilyHealthSurveyActivity.this,
                                "Notice",
                                "ASHA worker not assigned for the areas in this village. Please contact Call Center before starting the Survey.",
                                onClickListener, -105);
                        myAlertDialog.show();
                        myAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                navigateToHomeScreen(false);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Shows one family's ID and member list under the given title. It loads the members and sets
     * them on the passed bean, replacing any members the bean held before.
     */
    private void addSelectedFamilyDetails(FamilyDataBean familyDataBean,
            String title) {
        // Reads the members on the calling thread, which is the main thread when onClick calls
        // this method.
        List<MemberDataBean> memberDataBeans = fhsService
                .retrieveMemberDataBeansByFamily(familyDataBean.getFamilyId());
        familyDataBean.setMembers(memberDataBeans);
        TextView titleTextView = MyComponentGenerator.generateTitleView(this,
                UtilBean.getMyLabel(title));
        bodyLayoutContainer.addView(titleTextView);
        TextView questionTextView = MyComponentGenerator.generateQuestionView(
                null, null, this, UtilBean.getMyLabel("Family Number"));
        bodyLayoutContainer.addView(questionTextView);
        TextView answerTextView = MyComponentGenerator.generateAnswerView(this,
                familyDataBean.getFamilyId());
        bodyLayoutContainer.addView(answerTextView);
        questionTextView = MyComponentGenerator.generateQuestionView(null,
                null, this, UtilBean.getMyLabel("Members Info"));
        bodyLayoutContainer.addView(questionTextView);
        bodyLayoutContainer.addView(UtilBean.getMembersListForDisplay(this,
                familyDataBean));
    }

    /**
     * Opens the form for an existing family. A plain thread resets the shared table, writes the
     * family's data, starts DynamicFormActivity_ and finishes this activity.
     */
    private void startFamilyHealthSurvey(final FamilyDataBean familyDataBean) {
        showProcessDialog();
        // The intent goes to the generated DynamicFormActivity_ class.
        myIntent = new Intent(this, DynamicFormActivity_.class);
        new Thread() {
            @Override
            public void run() {
                SharedStructureData.relatedPropertyHashTable.clear();
                // This method is only called from the merge steps, where the current radioGroup
                // holds IDs 5000/5001. The branch that fills the table with family data is
                // therefore the one those calls reach.
                if (radioGroup.getCheckedRadioButtonId() == 0) {
                    SharedStructureData.totalFamilyMembersCount = -1;
                    SharedStructureData.currentFamilyDataBean = null;
                    SharedStructureData.relatedPropertyHashTable.put("familyId",
                            "Not available");
                    SharedStructureData.relatedPropertyHashTable.put(
                            "headOfFamily", "Not available");
                    SharedStructureData.relatedPropertyHashTable.put(
                            "locationId", locationId);
                } else {
                    // Stores the bean that is passed in, which on a merge already holds the
                    // members of both families.
                    SharedStructureData.currentFamilyDataBean = familyDataBean;
                    setSharedPropertiesAndDataMaps(familyDataBean);
                }
                if ("FHS" != null) {
                    myIntent.putExtra("entity", "FHS");
                    startActivity(myIntent);
                }
                // Closes the dialog opened at the start of this method before the activity
                // finishes.
                showProcessDialog();
                finish();
            }
        }.start();
    }

    /**
     * Turns the chosen family into key/value defaults for the form. Family fields use plain keys.
     * Member 0 uses unsuffixed keys, and each later member uses its index as a suffix, e.g.
     * "firstName", "firstName1", "firstName2" for three members. Yes/no values are written as "1"
     * and "2".
     */
    private void setSharedPropertiesAndDataMaps(FamilyDataBean familyDataBean) {
        Set<String> middleNameSet = new HashSet<String>();
        List<OptionDataBean> mnList = new ArrayList<OptionDataBean>();
        OptionDataBean optionDataBean;
        // The member count goes to SharedStructureData, so the form can tell how many suffixed key
        // sets exist: 3 members means suffixes none, 1 and 2.
        SharedStructureData.totalFamilyMembersCount = familyDataBean
                .getMembers().size();
        SharedStructureData.currentFamilyDataBean = familyDataBean;
        // The keys set below are added on top of the shared table. Both callers clear the table
        // first, so keys from a family handled earlier do not remain.
        SharedStructureData.relatedPropertyHashTable.put("familyId",
                familyDataBean.getFamilyId());
        SharedStructureData.relatedPropertyHashTable.put(
                "reverificationComment",
                getReverificationComment(familyDataBean));
        SharedStructureData.relatedPropertyHashTable.put("houseNumber",
                familyDataBean.getHouseNumber());
        SharedStructureData.relatedPropertyHashTable.put("address1",
                familyDataBean.getAddress1());
        SharedStructureData.relatedPropertyHashTable.put("address2",
                familyDataBean.getAddress2());
        SharedStructureData.relatedPropertyHashTable.put("maaVatsalyaNumber",
                familyDataBean.getMaaVatsalyaNumber());
        SharedStructureData.relatedPropertyHashTable.put("rsbyCardNumber",
                familyDataBean.getRsbyCardNumber());

        // The "2" (no) default is written first and replaced by "1" only when the flag is TRUE, so
        // a null flag reads as no.
        SharedStructureData.relatedPropertyHashTable.put("bplFlag", "2");
        SharedStructureData.relatedPropertyHashTable.put("locationId", familyDataBean.getLocationId());

        if (familyDataBean.getBplFlag() != null
                && familyDataBean.getBplFlag()) {
            SharedStructureData.relatedPropertyHashTable.put("bplFlag", "1");
        }
        SharedStructureData.relatedPropertyHashTable.put(
                "toiletAvailableFlag", "2");
        if (familyDataBean.getToiletAvailableFlag() != null
                && familyDataBean.getToiletAvailableFlag()) {
            SharedStructureData.relatedPropertyHashTable.put(
                    "toiletAvailableFlag", "1");
        }
        // Unlike the BPL and toilet flags, these two keys are set only when the flag is non-null.
        // A null flag leaves the key absent.
        if (familyDataBean.getVulnerableFlag() != null && familyDataBean.getVulnerableFlag()) {
            SharedStructureData.relatedPropertyHashTable.put("vulnerableFlag", "1");
        } else if (familyDataBean.getVulnerableFlag() != null && !familyDataBean.getVulnerableFlag()) {
            SharedStructureData.relatedPropertyHashTable.put("vulnerableFlag", "2");
        }
        if (familyDataBean.getSeasonalMigrantFlag() != null && familyDataBean.getSeasonalMigrantFlag()) {
            SharedStructureData.relatedPropertyHashTable.put("seasonalMigrantFlag", "1");
        } else if (familyDataBean.getSeasonalMigrantFlag() != null && !familyDataBean.getSeasonalMigrantFlag()) {
            SharedStructureData.relatedPropertyHashTable.put("seasonalMigrantFlag", "2");
        }
        SharedStructureData.relatedPropertyHashTable.put("defaultCaste",
                familyDataBean.getCaste());
        SharedStructureData.relatedPropertyHashTable.put("defaultReligion",
                familyDataBean.getReligion());
        // A placeholder that the member loop replaces when a member is flagged as head. If several
        // members are flagged, the last one wins.
        SharedStructureData.relatedPropertyHashTable.put("headOfFamily",
                "Not available");
        // Family and member state keys, anganwadi and area are written only in reverification
        // mode. State strings are compared exactly.
        if (isReverification) {
            // Archived states map familyFound to "3" and new reverification states to "1". Any
            // other state leaves familyFound unset.
            if (familyDataBean.getState().equals(
                    "com.fendator.imtecho.family.state.archived")
                    || familyDataBean
                    .getState()
                    .equals("com.fendator.imtecho.family.state.archived.fhsr.reverification")
                    || familyDataBean
                    .getState()
                    .equals("com.fendator.imtecho.family.state.archived.mo.reverification")) {
                SharedStructureData.relatedPropertyHashTable.put("familyFound",
                        "3");
            } else if (familyDataBean
                    .getState()
                    .equals("com.fendator.imtecho.family.state.new.fhsr.reverification")
                    || familyDataBean
                    .getState()
                    .equals("com.fendator.imtecho.family.state.new.mo.reverification")) {
                SharedStructureData.relatedPropertyHashTable.put("familyFound",
                        "1");
            }
            // These two defaults are set only for reverification, from the family bean.
            SharedStructureData.relatedPropertyHashTable.put(
                    "defaultAnganwadi", familyDataBean.getAnganwadiId());
            SharedStructureData.relatedPropertyHashTable.put("areaId",
                    familyDataBean.getAreaId());
        }
        // i counts members in list order. It decides which members get unsuffixed keys (i == 0)
        // and the suffix used for all the others.
        int i = 0;
        for (MemberDataBean memberDataBean : familyDataBean.getMembers()) {
            // Collects distinct non-empty middle names, which become the middle-name choices
            // offered by the form.
            if (memberDataBean.getMiddleName() != null && !memberDataBean.getMiddleName().isEmpty()) {
                middleNameSet.add(memberDataBean.getMiddleName());
            }
            // Example: "Ram null Patel" becomes "Ram Patel" for a head with no middle name.
            if (Boolean.TRUE.equals(memberDataBean.getFamilyHeadFlag())) {
                SharedStructureData.relatedPropertyHashTable.put(
                        "headOfFamily",
                        (memberDataBean.getFirstName()
                                + " "
                                + memberDataBean.getMiddleName()
                                + " "
                                + memberDataBean.getLastName()).replace(" null", ""));
            }
            // The first member in the list writes the unsuffixed keys, whether or not that member
            // is the head.
            if (i == 0) {
                SharedStructureData.relatedPropertyHashTable.put("memberId",
                        memberDataBean.getId());
                SharedStructureData.relatedPropertyHashTable.put(
                        "aadharNumber", memberDataBean.getAadharNumber());
                SharedStructureData.relatedPropertyHashTable.put(
                        "bankAccountNumber", memberDataBean.getAccountNumber());
                SharedStructureData.relatedPropertyHashTable.put("middleName",
                        memberDataBean.getMiddleName());
                if (memberDataBean.getDob() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("dob",
                            memberDataBean.getDob().toString());
                }
                // Defaults to "2" and becomes "1" only for a flagged head. The grandfather name is
                // copied only in that case and only for this first member.
                SharedStructureData.relatedPropertyHashTable.put(
                        "familyHeadFlag", "2");
                if (memberDataBean.getFamilyHeadFlag() != null
                        && memberDataBean.getFamilyHeadFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put(
                            "familyHeadFlag", "1");
                    SharedStructureData.relatedPropertyHashTable.put(
                            "grandfatherName", memberDataBean.getGrandfatherName());
                }
                // No "null" removal happens here, so a missing middle name shows up as "Ram null
                // Patel".
                SharedStructureData.relatedPropertyHashTable.put(
                        "memberFullName", memberDataBean.getFirstName() + " "
                                + memberDataBean.getMiddleName() + " "
                                + memberDataBean.getLastName());
                SharedStructureData.relatedPropertyHashTable.put("firstName",
                        memberDataBean.getFirstName());
                SharedStructureData.relatedPropertyHashTable.put("middleName",
                        memberDataBean.getMiddleName());
                SharedStructureData.relatedPropertyHashTable.put("lastName",
                        memberDataBean.getLastName());
                SharedStructureData.relatedPropertyHashTable.put(
                        "mobileNumber", memberDataBean.getMobileNumber());
                SharedStructureData.relatedPropertyHashTable.put("ifsc",
                        memberDataBean.getIfsc());
                SharedStructureData.relatedPropertyHashTable.put(
                        "uniqueHealthId", memberDataBean.getUniqueHealthId());
                SharedStructureData.relatedPropertyHashTable.put(
                        "defaultMaritalStatus",
                        memberDataBean.getMaritalStatus());
                // ans12 is "1" by default and becomes "2" below only when gender is exactly "F".
                // Pregnancy and LMP defaults are also read only for "F".
                SharedStructureData.relatedPropertyHashTable
                        .put("ans12", "1");
                if (memberDataBean.getNormalCycleDays() != null) {
                    SharedStructureData.relatedPropertyHashTable.put(
                            "defaultNormalCycleDays", memberDataBean
                                    .getNormalCycleDays().toString());
                }
                SharedStructureData.relatedPropertyHashTable.put(
                        "defaultFamilyPlanningMethod",
                        memberDataBean.getFamilyPlanningMethod());
                SharedStructureData.relatedPropertyHashTable.put(
                        "defaultIsPregnant", "2");
                if (memberDataBean.getGender() != null
                        && memberDataBean.getGender().equals(
                        "F")) {
                    SharedStructureData.relatedPropertyHashTable.put("ans12",
                            "2");
                    if (memberDataBean.getIsPregnantFlag() != null
                            && memberDataBean.getIsPregnantFlag()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "defaultIsPregnant", "1");
                    }
                    if (memberDataBean.getLmpDate() != null) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "defaultLmp", memberDataBean.getLmpDate()
                                        .toString());
                    }
                }
                // Member state maps to memberStatus: dead states give "2", archived states give
                // "3" and all other states give "1".
                if (isReverification) {
                    if (memberDataBean.getState().equals(
                            "com.fendator.imtecho.member.state.dead.fhsr.reverification")
                            || memberDataBean.getState().equals(
                            "com.fendator.imtecho.member.state.dead.mo.reverification")
                            || memberDataBean.getState().equals(
                            "com.fendator.imtecho.member.state.dead")) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "memberStatus", "2");
                    } else if (memberDataBean.getState().equals(
                            "com.fendator.imtecho.member.state.archived")
                            || memberDataBean
                            .getState()
                            .equals("com.fendator.imtecho.member.state.archived.fhsr.reverification")
                            || memberDataBean
                            .getState()
                            .equals("com.fendator.imtecho.member.state.archived.mo.reverification")) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "memberStatus", "3");
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "memberStatus", "1");
                    }
                    // Each ID list gives a status of "1" plus the list itself when non-empty. A
                    // null or empty list gives status "2" only.
                    SharedStructureData.relatedPropertyHashTable.put(
                            "educationStatus",
                            memberDataBean.getEducationStatus());
                    if (memberDataBean.getCongenitalAnomalyIds() != null
                            && !memberDataBean.getCongenitalAnomalyIds()
                            .isEmpty()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "congenitalStatus", "1");
                        SharedStructureData.relatedPropertyHashTable.put(
                                "congenitalAnomalyIds",
                                memberDataBean.getCongenitalAnomalyIds());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "congenitalStatus", "2");
                    }
                    if (memberDataBean.getChronicDiseaseIds() != null
                            && !memberDataBean.getChronicDiseaseIds()
                            .isEmpty()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "chronicDiseaseStatus", "1");
                        SharedStructureData.relatedPropertyHashTable.put(
                                "chronicDiseaseIds",
                                memberDataBean.getChronicDiseaseIds());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "chronicDiseaseStatus", "2");
                    }
                    if (memberDataBean.getCurrentDiseaseIds() != null
                            && !memberDataBean.getCurrentDiseaseIds()
                            .isEmpty()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "currentDiseaseStatus", "1");
                        SharedStructureData.relatedPropertyHashTable.put(
                                "currentDiseaseIds",
                                memberDataBean.getCurrentDiseaseIds());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "currentDiseaseStatus", "2");
                    }
                    if (memberDataBean.getEyeIssueIds() != null
                            && !memberDataBean.getEyeIssueIds().isEmpty()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "eyeIssueStatus", "1");
                        SharedStructureData.relatedPropertyHashTable.put(
                                "eyeIssueIds",
                                memberDataBean.getEyeIssueIds());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "eyeIssueStatus", "2");
                    }
                }
            } else {
                // Members after the first repeat the same fields with the index i appended, e.g.
                // "memberId1" for the second member.
                SharedStructureData.relatedPropertyHashTable.put("memberId" + i,
                        memberDataBean.getId());
                SharedStructureData.relatedPropertyHashTable.put("middleName"
                        + i, memberDataBean.getMiddleName());
                SharedStructureData.relatedPropertyHashTable.put("aadharNumber"
                        + i, memberDataBean.getAadharNumber());
                SharedStructureData.relatedPropertyHashTable.put(
                        "bankAccountNumber" + i,
                        memberDataBean.getAccountNumber());
                if (memberDataBean.getDob() != null) {
                    SharedStructureData.relatedPropertyHashTable.put("dob" + i,
                            memberDataBean.getDob().toString());
                }
                // Unlike the first member, later members never get a grandfather name key, even
                // when one of them is flagged as head.
                SharedStructureData.relatedPropertyHashTable.put(
                        "familyHeadFlag" + i, "2");
                if (memberDataBean.getFamilyHeadFlag() != null
                        && memberDataBean.getFamilyHeadFlag()) {
                    SharedStructureData.relatedPropertyHashTable.put(
                            "familyHeadFlag" + i, "1");
                }
                SharedStructureData.relatedPropertyHashTable.put(
                        "memberFullName" + i,
                        memberDataBean.getFirstName() + " "
                                + memberDataBean.getMiddleName() + " "
                                + memberDataBean.getLastName());
                SharedStructureData.relatedPropertyHashTable.put("firstName"
                        + i, memberDataBean.getFirstName());
                SharedStructureData.relatedPropertyHashTable.put("middleName"
                        + i, memberDataBean.getMiddleName());
                SharedStructureData.relatedPropertyHashTable.put("lastName" + i,
                        memberDataBean.getLastName());
                SharedStructureData.relatedPropertyHashTable.put("mobileNumber"
                        + i, memberDataBean.getMobileNumber());
                SharedStructureData.relatedPropertyHashTable.put("ifsc" + i,
                        memberDataBean.getIfsc());
                SharedStructureData.relatedPropertyHashTable.put(
                        "uniqueHealthId" + i, memberDataBean.getUniqueHealthId());
                SharedStructureData.relatedPropertyHashTable.put(
                        "defaultMaritalStatus" + i,
                        memberDataBean.getMaritalStatus());
                // Uses the same rule as the first member: "1" by default, and "2" when gender is
                // "F".
                SharedStructureData.relatedPropertyHashTable.put("ans12" + i,
                        "1");
                SharedStructureData.relatedPropertyHashTable.put(
                        "defaultIsPregnant" + i, "2");
                if (memberDataBean.getNormalCycleDays() != null) {
                    SharedStructureData.relatedPropertyHashTable.put(
                            "defaultNormalCycleDays" + i, memberDataBean
                                    .getNormalCycleDays().toString());
                }
                SharedStructureData.relatedPropertyHashTable.put(
                        "defaultFamilyPlanningMethod" + i,
                        memberDataBean.getFamilyPlanningMethod());
                if (memberDataBean.getGender() != null
                        && memberDataBean.getGender().equals(
                        "F")) {
                    SharedStructureData.relatedPropertyHashTable.put("ans12"
                            + i, "2");
                    if (memberDataBean.getIsPregnantFlag() != null
                            && memberDataBean.getIsPregnantFlag()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "defaultIsPregnant" + i, "1");
                    }
                    if (memberDataBean.getLmpDate() != null) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "defaultLmp" + i,
                                memberDataBean.getLmpDate().toString());
                    }
                }
                // Uses the same state and ID-list mapping as the first member, with the index
                // suffix on every key.
                if (isReverification) {
                    if (memberDataBean.getState().equals(
                            "com.fendator.imtecho.member.state.dead.fhsr.reverification")
                            || memberDataBean.getState().equals(
                            "com.fendator.imtecho.member.state.dead.mo.reverification")
                            || memberDataBean.getState().equals(
                            "com.fendator.imtecho.member.state.dead")) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "memberStatus" + i, "2");
                    } else if (memberDataBean
                            .getState()
                            .equals("com.fendator.imtecho.member.state.archived")
                            || memberDataBean
                            .getState()
                            .equals("com.fendator.imtecho.member.state.archived.fhsr.reverification")
                            || memberDataBean
                            .getState()
                            .equals("com.fendator.imtecho.member.state.archived.mo.reverification")) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "memberStatus" + i, "3");
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "memberStatus" + i, "1");
                    }
                    SharedStructureData.relatedPropertyHashTable.put(
                            "educationStatus" + i,
                            memberDataBean.getEducationStatus());
                    if (memberDataBean.getCongenitalAnomalyIds() != null
                            && !memberDataBean.getCongenitalAnomalyIds()
                            .isEmpty()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "congenitalStatus" + i, "1");
                        SharedStructureData.relatedPropertyHashTable.put(
                                "congenitalAnomalyIds" + i,
                                memberDataBean.getCongenitalAnomalyIds());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "congenitalStatus" + i, "2");
                    }
                    if (memberDataBean.getChronicDiseaseIds() != null
                            && !memberDataBean.getChronicDiseaseIds()
                            .isEmpty()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "chronicDiseaseStatus" + i, "1");
                        SharedStructureData.relatedPropertyHashTable.put(
                                "chronicDiseaseIds" + i,
                                memberDataBean.getChronicDiseaseIds());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "chronicDiseaseStatus" + i, "2");
                    }
                    if (memberDataBean.getCurrentDiseaseIds() != null
                            && !memberDataBean.getCurrentDiseaseIds()
                            .isEmpty()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "currentDiseaseStatus" + i, "1");
                        SharedStructureData.relatedPropertyHashTable.put(
                                "currentDiseaseIds" + i,
                                memberDataBean.getCurrentDiseaseIds());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "currentDiseaseStatus" + i, "2");
                    }
                    if (memberDataBean.getEyeIssueIds() != null
                            && !memberDataBean.getEyeIssueIds().isEmpty()) {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "eyeIssueStatus" + i, "1");
                        SharedStructureData.relatedPropertyHashTable.put(
                                "eyeIssueIds" + i,
                                memberDataBean.getEyeIssueIds());
                    } else {
                        SharedStructureData.relatedPropertyHashTable.put(
                                "eyeIssueStatus" + i, "2");
                    }
                }
            }
            // i goes up after each member, so suffixes follow the list order exactly.
            i++;
        }
        // HashSet order is not defined, so the middle names appear in no set order. Each option
        // uses the name as both value and label.
        for (String middleName : middleNameSet) {
            optionDataBean = new OptionDataBean(middleName,
                    middleName, null);
            mnList.add(optionDataBean);
        }
        // The "Add New" option with value "1" always comes last, so even a family with no middle
        // names offers this one choice.
        optionDataBean = new OptionDataBean("1", "Add New",
                null);
        mnList.add(optionDataBean);
        // The list is stored on SharedStructureData, where the opened form can read it.
        SharedStructureData.middleNameList = mnList;
    }

    /**
     * Shows a question and a new yes/no radioGroup in place of the old one, which discards any
     * family choice still checked.
     */
    private void addMergeRadioButton(String question, String subText) {
        TextView textView = MyComponentGenerator.generateQuestionView(null, subText, this, question);
        bodyLayoutContainer.addView(textView);
        radioGroup = new RadioGroup(this);
        // The IDs 5000 and 5001 are the values held in the yes and no fields that onClick compares
        // against.
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Yes"),
                5000));
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("No"),
                5001));
        bodyLayoutContainer.addView(radioGroup);
    }

    /**
     * Toggles the progress dialog on the main thread: a showing dialog is dismissed, otherwise a
     * new one is created and shown. Callers therefore pair the calls, and an extra call flips the
     * state. processDialog is inherited from a superclass.
     */
    @UiThread
    public void showProcessDialog() {
        // The dialog is a field of the activity, so a dismiss here closes whichever dialog the
        // previous call opened.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        } else {
            processDialog = new MyProcessDialog(this, UtilBean.getMyLabel("Processing...."));
            processDialog.show();
        }
    }


}
