/*
 * A step-by-step wizard that records a member migrating out of, or into, the user's area and saves
 * the result as a MigrationBean. onCreate reads the member and origin either from a JSON
 * notification or from stored long values in the default shared preferences, and chooses "IN" when
 * both are zero and "OUT" otherwise. Every screen is built into one body container. onClick moves
 * forward or back according to a set of Boolean screen flags, and the first flag found true
 * decides which step's checks run. Location levels 1 to 5 are picked through chained spinners that
 * fill selectionMap under keys "1" to "5". Confirming the final screen builds and saves the bean,
 * then clears all shared preferences.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.component.listeners.DateChangeListnerMigration;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.databean.ValidationTagBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LocationMasterBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.MigrationBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * Migration Activity to provide the functionality of filling data
 */
@EActivity
public class MigrationActivity extends MenuActivity implements View.OnClickListener {


    /**
     * Injected by AndroidAnnotations. Supplies member, family, location and hierarchy lookups and
     * stores the finished migration.
     */
    @Bean
    SewaFhsServiceImpl fhsService;  
    /**
     * Used only when the migration is cancelled, to recreate the notification and to delete the
     * stored logger and answer records.
     */
    @Bean
    SewaServiceImpl sewaService;
    /**
     * Default preferences. They supply the inputs read in onCreate and are cleared completely on
     * submit or on confirmed cancel.
     */
    SharedPreferences sharedPref;
    /**
     * Either "IN" or "OUT". It is fixed once in onCreate and decides the first screen, the final
     * screen and which side of the migration selectionMap fills.
     */
    private String migrationType;
    private LinearLayout bodyLayoutContainer;
    private LinearLayout globalPanel;
    /**
     * radioGroup is replaced by whichever screen currently shows choices: the family list, the
     * Yes/No question or the village search results. onClick reads its checked id, so it must
     * point at the group on the current screen.
     */
    private RadioGroup radioGroup, radioGroupForGender, radioGroupForPregnant;
    private TextView selectDistrictQues, selectBlockQues, selectPhcQues,
            selectSubcenterQues, selectVillageQues;
    private Spinner districtSpinner, blockSpinner, phcSpinner, subcenterSpinner,
            villageSpinner;
    private MyAlertDialog myAlertDialog;
    private Button nextButton, backButton;
    /**
     * Radio ids for the Yes/No answers on the first question screen. onClick compares the checked
     * id against them.
     */
    final Integer RADIO_BUTTON_ID_YES = 1, RADIO_BUTTON_ID_NO = 2;
    /**
     * Actual id, as text, of the village chosen on the IN village selection screen. It is parsed
     * back to a number when the bean is built and when the spinner is restored.
     */
    private String locationId;
    private Spinner spinnerForVillageSelection;
    private EditText uniqueHealthId, firstName, middleName, lastName;
    private DateChangeListnerMigration datePickerListnerDob;
    /**
     * Hierarchy picks keyed by level: "1" district, "2" block, "3" PHC, "4" subcenter, "5"
     * village. Each spinner removes the keys of deeper levels before adding its own, so key "5" is
     * present only when a whole chain down to a village is chosen.
     */
    Map<String, Long> selectionMap = new HashMap<String, Long>();
    /**
     * The member's current village for OUT, or 0 when nothing was stored. Choosing this same
     * village on the hierarchy screen is rejected.
     */
    private Long locationMigratedFrom;
    private Long memberId;
    private String familyId;
    /**
     * Level number mapped to a location name for a village found by search. The spinners use it to
     * preselect their entries when isVillageSelected is true.
     */
    private Map<Integer, String> hierarcyMapWithLevelAndName;
    private MemberBean member;
    /**
     * The village last picked on the village spinner. A null value together with a No answer makes
     * the bean record the location as not known.
     */
    LocationMasterBean selectedLocation;
    /**
     * Results of the latest village name search. A search called with null keeps this list so Back
     * can show it again.
     */
    private List<LocationMasterBean> searchedVillageList;
    private NotificationBean notificationBean = null;
    //Identifier Flags
    private Boolean isVillageSelectionScreen = false;
    private Boolean isFamilySelectionScreen = false;
    private Boolean isFirstQuestionScreen = false;
    private Boolean isHierarchyScreen = false;
    private Boolean isVillageSearchScreen = false;
    private Boolean isHierarchySearchScreen = false;
    private Boolean isFinalScreen = false;
    /**
     * Null until the first question is answered, then true for No and false for Yes. It restores
     * the radio choice when the question is shown again and picks the screen Back returns to from
     * the final screen.
     */
    private Boolean migratedLocationNotKnown = null;
    /**
     * Fixed view ids for the member fields on the IN final screen. The gender and pregnancy ids
     * are compared against the checked ids when the bean is built.
     */
    private int UNIQUE_HEALTH_ID_TB_ID = 5000;
    private int FIRST_NAME_TB_ID = 5001;
    private int MIDDLE_NAME_TB_ID = 5002;
    private int LAST_NAME_TB_ID = 5003;
    private int DOB_DP_ID = 5004;
    private int GENDER_RB_ID_MALE = 5005;
    private int GENDER_RB_ID_FEMALE = 5006;
    private int IS_PREGNANT_RB_ID_YES = 5007;
    private int IS_PREGNANT_RB_ID_NO = 5008;
    /**
     * Debounce timer for the family search box. A new Timer replaces it on each keystroke, and it
     * is cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    private List<FamilyDataBean> familyDataBeans = null;
    /**
     * Wait, in milliseconds, after the last keystroke before the family search runs.
     */
    private final long DELAY = 500;
    /**
     * The last village search phrase. It refills the search box when the search screen is rebuilt
     * by Back.
     */
    private String villageSearchPhrase = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored notification takes precedence. The member comes from it, and its location id is
        // turned into a village id through fhsService.
        String notificationString = sharedPref.getString("notificationBean", null);
        if (notificationString != null) {
            Gson gson = new Gson();
            notificationBean = gson.fromJson(notificationString, NotificationBean.class);
            memberId = notificationBean.getMemberId();
            locationMigratedFrom =fhsService.retrieveVillageIdFromLocationId(notificationBean.getLocationId());
        } else {
            // With no notification, a missing memberId or locationId becomes 0L.
            memberId = sharedPref.getLong("memberId", 0L);
            locationMigratedFrom = sharedPref.getLong("locationId", 0L);
        }
        // Both zero means no existing member is being moved, so the flow records a newcomer (IN).
        // For example, memberId 42 with locationId 0 still gives "OUT".
        if (memberId == 0L && locationMigratedFrom == 0L) {
            migrationType = "IN";
        } else {
            migrationType = "OUT";
        }
        // Must run after migrationType is set, because setBodyDetail branches on it.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without an active login the user is sent to the login screen, which clears the activity
        // stack above it, and this activity finishes.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(MigrationActivity.this,
                    LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        setTitleText("Migration");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a pending family search task from running after the activity
        // is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Initial view generator
     */
    private void initView() {

        // The activity is passed to the template as its click listener. onClick treats the id
        // ID_NEXT_BUTTON as Next and any other id as Back.
        try {
            radioGroup = new RadioGroup(this);
            globalPanel = DynamicUtils
                    .generateDynamicScreenTemplate(this, this);
            if (globalPanel != null) {
                bodyLayoutContainer = (LinearLayout) globalPanel
                        .findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) globalPanel
                        .findViewById(DynamicUtils.ID_NEXT_BUTTON);
                backButton = (Button) globalPanel
                        .findViewById(DynamicUtils.ID_BACK_BUTTON);
                backButton.setText(UtilBean.getMyLabel("Back"));
            }
            setBodyDetail();
        } catch (Exception ex) {
            // If building fails, whatever panel exists is still set as the content view.
            setContentView(globalPanel);
        }

    }

    @UiThread
    public void showProcessDialog() {
        // Acts as a toggle: a dialog that is already showing is dismissed, otherwise a new one is
        // created and shown.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        } else {
            processDialog = new MyProcessDialog(
                    MigrationActivity.this, UtilBean.getMyLabel("Processing...."));
            processDialog.show();
        }
    }

    /**
     * Main body of Migration logic View generator
     */
    public void setBodyDetail() {
        try {
            // IN starts with choosing a village from the user's own locations. OUT already knows
            // the member and origin, so it opens directly on the Yes/No question.
            if (migrationType.equals("IN")) {
                addVillageSelectionSpinner();
            } else {

                setFirstQuestionScreen();

            }
        } finally {
            // In finally, so the panel becomes the content view even if building a screen throws.
            setContentView(globalPanel);
        }
    }

    /**
     * Next and Back button click handler
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the flags are checked, in this order, so the first true flag decides the step. The
        // village-selection branch returns early so that it never reaches the later checks.
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {

            if (isVillageSelectionScreen) {
                if (spinnerForVillageSelection.getSelectedItem() == null) {
                    SewaUtil.generateToast(MigrationActivity.this,
                            UtilBean.getMyLabel("No location available"));
                    return;
                }
                // Spinner items hold only names. The actual id is found by matching the name
                // against locationBeans, and the first match wins when names repeat.
                String locationName = spinnerForVillageSelection.getSelectedItem().toString();
                for (LocationBean locationBean : locationBeans) {
                    if (locationName.equals(locationBean.getName())) {
                        locationId = String.valueOf(locationBean.getActualID());
                        break;
                    }

                }
                bodyLayoutContainer.removeAllViews();
                addSearchTextBoxForFamily();
                return;
            }
            if (isFamilySelectionScreen) {
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    // show warning dialog and exit
                    SewaUtil.generateToast(MigrationActivity.this,
                            UtilBean.getMyLabel("Please select a family"));
                    return;
                } else {
                    // Family radio buttons are numbered from 1 in setFamilySelectionScreen, so 1
                    // is subtracted to index familyDataBeans. For example, checked id 3 selects
                    // index 2.
                    int familyIndex = radioGroup.getCheckedRadioButtonId() - 1;
                    FamilyDataBean selectedFamily = familyDataBeans.get(familyIndex);
                    familyId = selectedFamily.getFamilyId();
                    bodyLayoutContainer.removeAllViews();
                    setFirstQuestionScreen();
                }
            } else if (isFirstQuestionScreen) {
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    // show warning dialog and exit
                    SewaUtil.generateToast(MigrationActivity.this,
                            UtilBean.getMyLabel("Please select Yes/No"));
                    return;
                } else {
                    // Yes leads to choosing the hierarchy level by level from the district. No
                    // leads to searching a village by name.
                    if (radioGroup.getCheckedRadioButtonId() == RADIO_BUTTON_ID_YES) {
                        bodyLayoutContainer.removeAllViews();
                        isFirstQuestionScreen = false;
                        isHierarchyScreen = true;
                        migratedLocationNotKnown = false;
                        addDistrictSpinner(false);
                    }
                    if (radioGroup.getCheckedRadioButtonId() == RADIO_BUTTON_ID_NO) {
                        bodyLayoutContainer.removeAllViews();
                        isVillageSearchScreen = true;
                        isFinalScreen = false;
                        isFirstQuestionScreen = false;
                        migratedLocationNotKnown = true;
                        setHierarchySearchScreen();
                    }
                }

            } else if (isHierarchyScreen) {
                // Key "5" exists only once the village spinner has a real item chosen. Long.equals
                // then blocks picking the member's current village.
                if (selectionMap.get("5") != null) {
                    if (selectionMap.get("5").equals(locationMigratedFrom)) {
                        SewaUtil.generateToast(MigrationActivity.this, UtilBean.getMyLabel("You have selected the same village. Please select some other Village."));
                    } else {
                        bodyLayoutContainer.removeAllViews();
                        isHierarchyScreen = false;
                        isFinalScreen = true;
                        setFinalScreen();
                    }
                } else {
                    SewaUtil.generateToast(MigrationActivity.this, UtilBean.getMyLabel("Please select Hierarchy till Village/Anganwadi Area"));
                }

            } else if (isVillageSearchScreen) {
                // No search results lets the user go straight to the final screen. Clearing
                // selectedLocation and key "5" makes createMigrationBean record the location as
                // not known.
                if (searchedVillageList == null || searchedVillageList.isEmpty()) {
                    if (searchedVillageList != null) {
                        this.searchedVillageList.clear();
                    }
                    selectedLocation = null;
                    selectionMap.remove("5");
                    isVillageSearchScreen = false;
                    isFinalScreen = true;
                    bodyLayoutContainer.removeAllViews();
                    setFinalScreen();

                } else {
                    // Search result radio buttons are numbered from 0 in addSearchedVillageList,
                    // so the checked id indexes searchedVillageList directly.
                    if (radioGroup.getCheckedRadioButtonId() == -1) {
                        SewaUtil.generateToast(MigrationActivity.this,
                                UtilBean.getMyLabel("Please select a searched Village/Anganwadi-Area"));
                    } else {
                        bodyLayoutContainer.removeAllViews();
                        selectedLocation = searchedVillageList.get(radioGroup.getCheckedRadioButtonId());
                        // Shows the hierarchy spinners prefilled from the found village, so the
                        // user confirms or adjusts the full chain.
                        addSearchedVillageHierarchyScreen(selectedLocation);
                        isHierarchySearchScreen = true;
                        isVillageSearchScreen = false;

                    }

                }
            } else if (isHierarchySearchScreen) {

                // Same completeness check as the manual hierarchy screen, but without the
                // same-village comparison.
                if (selectionMap.get("5") != null) {
                    bodyLayoutContainer.removeAllViews();
                    isHierarchySearchScreen = false;
                    isFinalScreen = true;
                    setFinalScreen();
                } else {
                    SewaUtil.generateToast(MigrationActivity.this, UtilBean.getMyLabel("Please select Hierarchy till Village/Anganwadi Area"));
                }
            } else if (isFinalScreen) {
                String errorMsg = null;
                // Only IN has member fields to validate. For OUT the final screen holds just a
                // free text box.
                if (migrationType.equals("IN")) {
                    errorMsg = checkValidationOfMemberInfo();
                }
                if (errorMsg == null) {
                    finishActivity();
                } else {
                    SewaUtil.generateToast(
                            MigrationActivity.this,
                            UtilBean.getMyLabel(errorMsg));
                }
            }
        } else {
            /*BACK BUTTON PRESSED*/
            if (isFamilySelectionScreen) {

                // Back pressed Family Selection screen, now goto Village Screen
                bodyLayoutContainer.removeAllViews();
                addVillageSelectionSpinner();

            } else if (isFirstQuestionScreen && migrationType.equals("IN")) {
                bodyLayoutContainer.removeAllViews();
                addSearchTextBoxForFamily();
            } else if (isHierarchyScreen) {

                // Back Pressed on Hierarchy Screen
                bodyLayoutContainer.removeAllViews();
                setFirstQuestionScreen();
                isHierarchyScreen = false;

            } else if (isHierarchySearchScreen) {

                // Rebuilds the search box and shows the earlier results again. Passing null skips
                // a new query and reuses searchedVillageList, and addSearchedVillageList dismisses
                // the dialog shown here.
                bodyLayoutContainer.removeAllViews();
                isVillageSearchScreen = true;
                isHierarchySearchScreen = false;
                setHierarchySearchScreen();
                processDialog = new MyProcessDialog(this, "Processing....");
                processDialog.show();
                retrieveSearchedVillageListFromDB(null);

            } else if (isVillageSearchScreen) {

                bodyLayoutContainer.removeAllViews();
                setFirstQuestionScreen();
                if (searchedVillageList != null && !searchedVillageList.isEmpty()) {
                    searchedVillageList.clear();
                }
                isFirstQuestionScreen = true;
                isVillageSearchScreen = false;
            } else if (isFinalScreen) {
                bodyLayoutContainer.removeAllViews();
                isFinalScreen = false;

                // The previous screen depends on how the location was reached. A searched village
                // returns to the prefilled hierarchy, a manual pick returns to an empty district
                // spinner, and anything else returns to the search screen.
                if (migratedLocationNotKnown && selectedLocation != null) {
                    addSearchedVillageHierarchyScreen(selectedLocation);
                    isHierarchySearchScreen = true;

                } else if (!migratedLocationNotKnown && selectedLocation != null) {

                    isHierarchyScreen = true;
                    addDistrictSpinner(false);

                } else {
                    isVillageSearchScreen = true;
                    setHierarchySearchScreen();
                }
            } else {
                // Back on the first screen of either flow asks whether to cancel the whole
                // migration.
                onBackPressed();
            }

        }

    }

    /**
     * This-screen asks user whether he knows from where the beneficiary or
     * member has migrated, adds question and radio buttons to the body layout
     * container.
     */
    private void setFirstQuestionScreen() {
        // Clears the flags of the screens that lead here, so onClick treats this as the active
        // step.
        isFirstQuestionScreen = true;
        isFamilySelectionScreen = false;
        isHierarchyScreen = false;
        isVillageSearchScreen = false;

        // A positive memberId means OUT. The member is loaded here and kept in member, which
        // createMigrationBean later uses to build the member data.
        if (memberId > 0) {
        	
            member = fhsService.retrieveMemberById(memberId);
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Member name")));
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMemberFullName(member)));
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Do you know where this member has migrated to?")));
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Do you know from where this member has migrated?")));
        }

        radioGroup = new RadioGroup(this);
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Yes"), RADIO_BUTTON_ID_YES));
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("No"), RADIO_BUTTON_ID_NO));
        // Restores the earlier answer when the user comes back to this question.
        if (migratedLocationNotKnown != null) {
            if (migratedLocationNotKnown) {
                radioGroup.check(RADIO_BUTTON_ID_NO);
            } else {
                radioGroup.check(RADIO_BUTTON_ID_YES);
            }
        }
        bodyLayoutContainer.addView(radioGroup);
        isFirstQuestionScreen = true;
    }

    /**
     * Last screen: asks the details of the member for IN migration,
     * otherwise asks other information.
     */
    private void setFinalScreen() {
        // IN asks for the newcomer's details. OUT only offers a free text box.
        if (migrationType.equals("IN")) {
            addMemberAdditionQuestions();
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Other Information")));
            EditText etOtherInformation = MyComponentGenerator.getEditText(this, "Other Information", 1000, 500, 5);
            bodyLayoutContainer.addView(etOtherInformation);
        }
    }

    /**
     * Village/Ang. Area Name search screen handler
     */
    private void setHierarchySearchScreen() {
        // Adds a name box and a Search button. Results appear below them as a radio list once the
        // background query finishes.
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Please enter Village/Anganwadi-Area name")));
        final EditText editText = MyComponentGenerator.getEditText(this, "Village/Anganwadi-Area", 1001, 50, 1);
        final Button searchButton = MyComponentGenerator.getButton(this, UtilBean.getMyLabel("Search"), 104, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (villageSearchPhrase != null) {
            editText.setText(villageSearchPhrase);
        }
        bodyLayoutContainer.addView(editText);
        bodyLayoutContainer.addView(searchButton);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard so the results list is not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Removes the previous result list before showing new results or a warning.
                if (radioGroup != null) {
                    bodyLayoutContainer.removeView(radioGroup);
                }
                // An empty box discards earlier results and the selection, so Next then goes to
                // the final screen with the location unknown.
                if (editText.getText().length() == 0) {
                    if (searchedVillageList != null && !searchedVillageList.isEmpty()) {
                        searchedVillageList.clear();
                    }
                    selectedLocation = null;
                    SewaUtil.generateToast(MigrationActivity.this,
                            UtilBean.getMyLabel("Please enter Village/Anganwadi-Area name to search"));
                    villageSearchPhrase = null;

                } else {
                    // The dialog is dismissed by addSearchedVillageList once the background search
                    // posts its results.
                    processDialog = new MyProcessDialog(MigrationActivity.this, "Processing....");
                    processDialog.show();
                    villageSearchPhrase = editText.getText().toString();
                    retrieveSearchedVillageListFromDB(editText.getText());
                }
            }
        });
    }

    /**
     * This task searches villages from the master DB and adds the locations
     * (villages) to a view list
     *
     * @param cs
     */
    @Background
    public void retrieveSearchedVillageListFromDB(CharSequence cs) {
        // Runs off the UI thread through @Background. A null or empty argument leaves the previous
        // list unchanged, then the @UiThread method shows the list on the main thread.
        if (cs != null && cs.length() > 0) {
            searchedVillageList = fhsService.retrieveLocationMasterBeansBySearch(cs, 5);
        }
        addSearchedVillageList();
    }

    /**
     * On UI thread it adds the list of searched location (villages)
     *
     */
    @UiThread
    public void addSearchedVillageList() {
        // Radio ids start at 0 so they index searchedVillageList. It always dismisses
        // processDialog, so each caller shows the dialog first.
        radioGroup = new RadioGroup(this);
        bodyLayoutContainer.removeView(radioGroup);
        if (searchedVillageList != null && !searchedVillageList.isEmpty()) {
            int radioButtonCount = 0;
            for (LocationMasterBean locationMasterBean : searchedVillageList) {
                // show all searched locations
                RadioButton rb = MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel(locationMasterBean.getName()), radioButtonCount);
                radioGroup.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
                radioButtonCount++;
            }
        } else {
            radioGroup.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("No Villages/Anganwadi-Area found with this name!")));
        }
        bodyLayoutContainer.addView(radioGroup);
        processDialog.dismiss();
    }

    public void addSearchedVillageHierarchyScreen(LocationMasterBean locationMasterBean) {
        // The hierarchy names of the found village feed the preselection. Each spinner's listener
        // builds the next level with the same flag, so the preselection cascades down to the
        // village.
        hierarcyMapWithLevelAndName = fhsService.retrieveHierarchyOfVillage(locationMasterBean);
        addDistrictSpinner(true);

    }

    /**
     * To finish the Migration Activity
     */
    private void finishActivity() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A clicked view id of -1 is treated as confirmation. Then the bean is saved, the
                // user is taken home, all preferences are cleared and the activity finishes. Any
                // other id only closes the dialog.
                if (v.getId() == -1) {
                    myAlertDialog.dismiss();
                    createMigrationBean();
                    navigateToHomeScreen(false);
                    sharedPref.edit().clear().commit();
                    finish();
                } else {
                    myAlertDialog.dismiss();

                }
            }
        };
        myAlertDialog = new MyAlertDialog(this, "Confirmation", "Are you sure want to submit Migration?", onClickListener, -151);

        myAlertDialog.show();


    }

    /**
     * This-method adds the district (master location) spinner with all the values
     *
     */
    private void addDistrictSpinner(Boolean isVillageSelected) {
        // Lists the level 1 locations. Position 0 holds a "-Select-" placeholder, so spinner
        // position p maps to locationMasterBeans[p-1]. For example, 3 districts give 4 items. With
        // no districts, only "No location available" is shown.
        final List<LocationMasterBean> locationMasterBeans = fhsService.retrieveLocationMasterBeansByLevelAndParent(1, 2L);
        int selectedIndex = 0;
        int index = 0;
        String[] array = new String[locationMasterBeans.size() + 1];
        if (locationMasterBeans.size() != 0) {
            array[index] = UtilBean.getMyLabel("-Select-");
            index++;
            for (LocationMasterBean bean : locationMasterBeans) {
                array[index] = bean.getName();
                if (isVillageSelected) {
                    if (bean.getName().equals(hierarcyMapWithLevelAndName.get(1))) {
                        selectedIndex = index;
                    }
                }
                index++;
            }
        } else {
            array[0] = UtilBean.getMyLabel("No location available");
        }
        districtSpinner = MyComponentGenerator.getSpinner(this, array,
                selectedIndex, 1, android.R.layout.simple_spinner_item,
                android.R.layout.simple_spinner_dropdown_item);
        districtSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Changing the district makes every deeper pick invalid, so those keys and
                        // views are removed before the block spinner is rebuilt.
                        selectionMap.remove("2");
                        selectionMap.remove("3");
                        selectionMap.remove("4");
                        selectionMap.remove("5");

                        bodyLayoutContainer.removeView(selectBlockQues);
                        bodyLayoutContainer.removeView(blockSpinner);
                        bodyLayoutContainer.removeView(selectPhcQues);
                        bodyLayoutContainer.removeView(phcSpinner);
                        bodyLayoutContainer.removeView(selectSubcenterQues);
                        bodyLayoutContainer.removeView(subcenterSpinner);
                        bodyLayoutContainer.removeView(selectVillageQues);
                        bodyLayoutContainer.removeView(villageSpinner);
                        // Position 0 is the placeholder, so it only clears the deeper levels.
                        if (position != 0) {
                            LocationMasterBean locationMasterBean = locationMasterBeans
                                    .get(position - 1);
                            selectionMap.put("1",
                                    locationMasterBean.getActualID());
                            addBlockSpinner(locationMasterBean.getActualID(), isVillageSelected);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        selectDistrictQues = MyComponentGenerator.generateQuestionView(null,
                null, this, (UtilBean.getMyLabel("Select District/Corporation"))
        );
        bodyLayoutContainer.addView(selectDistrictQues);
        bodyLayoutContainer.addView(districtSpinner);
    }

    /**
     * Adds block spinner with all the values
     *
     * @param parentLocationId
     */
    public void addBlockSpinner(Long parentLocationId, Boolean isVillageSelected) {
        // Level 2 under the chosen district, with the same placeholder offset as the district
        // spinner. types collects the distinct type codes in list order to word the question.
        List<LocationMasterBean> locationMasterBeans = fhsService
                .retrieveLocationMasterBeansByLevelAndParent(2, parentLocationId);
        List<String> types = new ArrayList<>();
        int selectedIndex = 0;
        int index = 0;
        String[] array = new String[locationMasterBeans.size() + 1];

        if (locationMasterBeans.size() != 0) {

            array[index] = UtilBean.getMyLabel("-Select-");
            index++;
            for (LocationMasterBean bean : locationMasterBeans) {
                array[index] = bean.getName();
                if (!types.contains(bean.getType())) {
                    types.add(bean.getType());
                }
                if (isVillageSelected) {
                    if (bean.getName().equals(hierarcyMapWithLevelAndName.get(2))) {
                        selectedIndex = index;
                    }
                }
                index++;
            }
        } else {

            array[0] = UtilBean.getMyLabel("No location available");
        }

        blockSpinner = MyComponentGenerator.getSpinner(this, array, selectedIndex, 2, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Only levels below the block are reset. The district pick in key "1" stays.
                selectionMap.remove("3");
                selectionMap.remove("4");
                selectionMap.remove("5");
                bodyLayoutContainer.removeView(selectPhcQues);
                bodyLayoutContainer.removeView(phcSpinner);
                bodyLayoutContainer.removeView(selectSubcenterQues);
                bodyLayoutContainer.removeView(subcenterSpinner);
                bodyLayoutContainer.removeView(selectVillageQues);
                bodyLayoutContainer.removeView(villageSpinner);
                if (position != 0) {
                    LocationMasterBean locationMasterBean = locationMasterBeans
                            .get(position - 1);
                    selectionMap.put("2",
                            locationMasterBean.getActualID());
                    addPhcSpinner(locationMasterBean.getActualID(), isVillageSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Joins the labels of mixed types with "/". For example, codes [B, Z] give "Select
        // Block/Zone". With no locations at all the question falls back to "Select Block".
        if (types.size() > 1) {
            StringBuilder str = new StringBuilder();
            int count = 1;
            for (String type : types) {
                if (type.equals("B")) {
                    str.append("Block");
                }
                if (type.equals("Z")) {
                    str.append("Zone");
                }
                // add "/" until it reaches the last count
                if (count == types.size()) {

                } else {
                    str.append("/");
                }
                count++;
            }

            selectBlockQues = MyComponentGenerator.generateQuestionView(
                    null,
                    null,
                    this,
                    (UtilBean.getMyLabel("Select " + str.toString())));
        } else {

            if (types.size() == 1) {
                if (types.get(0).equals("B")) {
                    selectBlockQues = MyComponentGenerator.generateQuestionView(
                            null,
                            null,
                            this,
                            (UtilBean.getMyLabel("Select Block")));

                }
                if (types.get(0).equals("Z")) {

                    selectBlockQues = MyComponentGenerator.generateQuestionView(
                            null,
                            null,
                            this,
                            (UtilBean.getMyLabel("Select Zone")));

                }

            } else {
                selectBlockQues = MyComponentGenerator.generateQuestionView(
                        null,
                        null,
                        this,
                        (UtilBean.getMyLabel("Select Block")));
            }

        }

        bodyLayoutContainer.addView(selectBlockQues);
        bodyLayoutContainer.addView(blockSpinner);
    }

    /**
     * Adds PHC Spinner with all the values
     *
     * @param locationId
     */
    public void addPhcSpinner(Long locationId, Boolean isVillageSelected) {
        // Level 3 under the chosen block, with the same placeholder offset. Type U is labelled UHC
        // and type P is labelled PHC.
        List<LocationMasterBean> locationMasterBeans = fhsService
                .retrieveLocationMasterBeansByLevelAndParent(3, locationId);
        List<String> types = new ArrayList<>();
        String[] array = new String[locationMasterBeans.size() + 1];
        int index = 0, selectedIndex = 0;
        if (locationMasterBeans.size() != 0) {

            array[index] = UtilBean.getMyLabel("-Select-");
            index++;
            for (LocationMasterBean bean : locationMasterBeans) {
                array[index] = bean.getName();
                if (!types.contains(bean.getType())) {
                    types.add(bean.getType());
                }
                if (isVillageSelected) {
                    if (bean.getName().equals(hierarcyMapWithLevelAndName.get(3))) {
                        selectedIndex = index;
                    }
                }
                index++;
            }
        } else {

            array[0] = UtilBean.getMyLabel("No location available");
        }

        phcSpinner = MyComponentGenerator.getSpinner(this, array, selectedIndex, 3, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        phcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selectionMap.remove("4");
                selectionMap.remove("5");
                bodyLayoutContainer.removeView(selectSubcenterQues);
                bodyLayoutContainer.removeView(subcenterSpinner);
                bodyLayoutContainer.removeView(selectVillageQues);
                bodyLayoutContainer.removeView(villageSpinner);
                if (position != 0) {
                    LocationMasterBean locationMasterBean = locationMasterBeans
                            .get(position - 1);
                    selectionMap.put("3",
                            locationMasterBean.getActualID());
                    addSubcenterSpinner(locationMasterBean.getActualID(), isVillageSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Example: codes [P, U] give "Select PHC/UHC". An empty list falls back to "Select PHC".
        if (types.size() > 1) {
            StringBuilder str = new StringBuilder();
            int count = 1;
            for (String type : types) {
                if (type.equals("U")) {
                    str.append("UHC");
                }
                if (type.equals("P")) {
                    str.append("PHC");
                }
                // Add "/" until it reaches the last count
                if (count == types.size()) {

                } else {
                    str.append("/");
                }
                count++;
            }

            selectPhcQues = MyComponentGenerator.generateQuestionView(
                    null,
                    null,
                    this,
                    (UtilBean.getMyLabel("Select " + str.toString())));

        } else {

            if (types.size() == 1) {
                if (types.get(0).equals("U")) {
                    selectPhcQues = MyComponentGenerator.generateQuestionView(
                            null,
                            null,
                            this,
                            (UtilBean.getMyLabel("Select UHC")));
                }
                if (types.get(0).equals("P")) {

                    selectPhcQues = MyComponentGenerator.generateQuestionView(
                            null,
                            null,
                            this,
                            (UtilBean.getMyLabel("Select PHC")));
                }
            } else {

                selectPhcQues = MyComponentGenerator.generateQuestionView(
                        null,
                        null,
                        this,
                        (UtilBean.getMyLabel("Select PHC")));
            }

        }
        bodyLayoutContainer.addView(selectPhcQues);
        bodyLayoutContainer.addView(phcSpinner);
    }

    /**
     * Adds Subcenter Spinner with all the values
     *
     * @param locationId
     */
    public void addSubcenterSpinner(Long locationId, Boolean isVillageSelected) {
        // Level 4 under the chosen PHC. Type ANM is labelled "ANM Area" and type SC is labelled
        // "Subcenter".
        List<LocationMasterBean> locationMasterBeans = fhsService
                .retrieveLocationMasterBeansByLevelAndParent(4, locationId);
        int index = 0, selectedIndex = 0;
        List<String> type = new ArrayList<>();
        String[] array = new String[locationMasterBeans.size() + 1];

        if (locationMasterBeans.size() != 0) {
            array[index] = UtilBean.getMyLabel("-Select-");
            index++;
            for (LocationMasterBean bean : locationMasterBeans) {
                array[index] = bean.getName();
                if (!type.contains(bean.getType())) {
                    type.add(bean.getType());
                }
                if (isVillageSelected) {
                    if (bean.getName().equals(hierarcyMapWithLevelAndName.get(4))) {
                        selectedIndex = index;
                    }
                }
                index++;
            }
        } else {

            array[0] = UtilBean.getMyLabel("No location available");
        }

        subcenterSpinner = MyComponentGenerator.getSpinner(this, array, selectedIndex, 4, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        subcenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selectionMap.remove("5");
                bodyLayoutContainer.removeView(selectVillageQues);
                bodyLayoutContainer.removeView(villageSpinner);
                if (position != 0) {
                    LocationMasterBean locationMasterBean = locationMasterBeans
                            .get(position - 1);
                    selectionMap.put("4",
                            locationMasterBean.getActualID());

                    addVillageSpinner(locationMasterBean.getActualID(), isVillageSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Example: codes [SC, ANM] give "Select Subcenter/ANM Area". With no entries the label is
        // "Select Subcenter".
        if (type.size() > 1) {
            StringBuilder str = new StringBuilder();
            int count = 1;
            for (String typeCode : type) {

                if (typeCode.equals("ANM")) {
                    str.append("ANM Area");
                }
                if (typeCode.equals("SC")) {
                    str.append("Subcenter");
                }
                // add "/" till the last count
                if (count == type.size()) {

                } else {
                    str.append("/");
                }
                count++;
            }

            selectSubcenterQues = MyComponentGenerator.generateQuestionView(
                    null,
                    null,
                    this,
                    (UtilBean.getMyLabel("Select " + str.toString())));

        } else {
            if (type.size() == 1) {
                if (type.get(0).equals("ANM")) {

                    selectSubcenterQues = MyComponentGenerator
                            .generateQuestionView(null, null, this,
                                    (UtilBean.getMyLabel("Select ANM Area")));

                }
                if (type.get(0).equals("SC")) {

                    selectSubcenterQues = MyComponentGenerator
                            .generateQuestionView(null, null, this,
                                    (UtilBean.getMyLabel("Select Subcenter")));
                }
            } else {
                selectSubcenterQues = MyComponentGenerator.generateQuestionView(
                        null,
                        null,
                        this,
                        (UtilBean.getMyLabel("Select Subcenter")));
            }

        }
        bodyLayoutContainer.addView(selectSubcenterQues);
        bodyLayoutContainer.addView(subcenterSpinner);

    }

    /**
     * Adds Village Spinner with all the values
     *
     * @param locationId
     */
    public void addVillageSpinner(Long locationId, Boolean isVillageSelected) {
        // Level 5 under the chosen subcenter. This is the spinner that sets selectedLocation and
        // key "5", which Next requires.
        final List<LocationMasterBean> locationMasterBeans = fhsService
                .retrieveLocationMasterBeansByLevelAndParent(5, locationId);
        List<String> type = new ArrayList<>();
        int index = 0;
        int selectedIndex = 0;
        String[] array = new String[locationMasterBeans.size() + 1];

        if (locationMasterBeans.size() != 0) {

            array[index] = UtilBean.getMyLabel("-Select-");
            index++;
            for (LocationMasterBean bean : locationMasterBeans) {
                array[index] = bean.getName();
                if (!type.contains(bean.getType())) {
                    type.add(bean.getType());
                }
                if (isVillageSelected) {
                    if (bean.getName().equals(hierarcyMapWithLevelAndName.get(5))) {
                        selectedIndex = index;
                    }
                }
                index++;
            }
        } else {

            array[0] = UtilBean.getMyLabel("No location available");
        }

        villageSpinner = MyComponentGenerator.getSpinner(this, array, selectedIndex, 5, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Picking the placeholder removes key "5", so Next again reports that the
                // hierarchy is incomplete. selectedLocation keeps its last value.
                if (position != 0) {
                    selectedLocation = locationMasterBeans
                            .get(position - 1);
                    selectionMap.put("5", selectedLocation.getActualID());
                } else {
                    selectionMap.remove("5");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Example: codes [V, ANG] give "Select Village/Anganwadi Area". With no entries the label
        // is "Select Village".
        if (type.size() > 1) {
            StringBuilder str = new StringBuilder();
            int count = 1;
            for (String typeCode : type) {
                if (typeCode.equals("UA")) {
                    str.append("Urban Area");
                }
                if (typeCode.equals("V")) {
                    str.append("Village");
                }
                if (typeCode.equals("ANG")) {
                    str.append("Anganwadi Area");
                }
                if (count == type.size()) {

                } else {
                    str.append("/");
                }
                count++;
            }

            selectVillageQues = MyComponentGenerator.generateQuestionView(
                    null,
                    null,
                    this,
                    (UtilBean.getMyLabel("Select " + str.toString())));

        } else {
            if (type.size() == 1) {
                if (type.get(0).equals("UA")) {
                    selectVillageQues = MyComponentGenerator
                            .generateQuestionView(null, null, this,
                                    (UtilBean.getMyLabel("Select Urban Area")));
                }
                if (type.get(0).equals("V")) {
                    selectVillageQues = MyComponentGenerator
                            .generateQuestionView(null, null, this,
                                    (UtilBean.getMyLabel("Select Village")));

                }
                if (type.get(0).equals("ANG")) {
                    selectVillageQues = MyComponentGenerator
                            .generateQuestionView(null, null, this,
                                    (UtilBean.getMyLabel("Select Anganwadi Area")));

                }

            } else {

                selectVillageQues = MyComponentGenerator
                        .generateQuestionView(null, null, this,
                                (UtilBean.getMyLabel("Select Village")));
            }
        }
        bodyLayoutContainer.addView(selectVillageQues);
        bodyLayoutContainer.addView(villageSpinner);
    }

    /**
     * Creates Migration Bean and add it to the DB
     */
    public void createMigrationBean() {
        MigrationBean bean = new MigrationBean();
        // The member id is set only when positive, which holds only for OUT flows that have a
        // member.
        if (memberId > 0) {
            bean.setMemberId(memberId);
        }
        // OUT records the member's current village as the origin. IN records the village chosen on
        // the first screen as the destination.
        if (migrationType.equals("OUT")) {
            if (locationMigratedFrom > 0) {
                bean.setLocationMigratedFrom(locationMigratedFrom);
            }
        } else if (migrationType.equals("IN")) {
            bean.setLocationMigratedTo(Long.valueOf(locationId));
        }

        // The location counts as not known only when the user answered No and no village was
        // chosen from the search.
        if (migratedLocationNotKnown && selectedLocation == null) {

            bean.setMigratedLocationNotKnown(true);
        } else {
            bean.setMigratedLocationNotKnown(false);
        }
        //Add to LocationMigratedFrom from locationMasterBean to add to the location master hierarchy
        if (migrationType.equals("IN")) {
            bean.setLocationMigratedFrom(selectionMap.get("5"));
        } else if (migrationType.equals("OUT")) {
            bean.setLocationMigratedTo(selectionMap.get("5"));
        }

        bean.setType(migrationType);
        // The bean is stamped with the logged-in user, the current time and state "REPORTED".
        bean.setReportedBy(SewaTransformer.loginBean.getUserID());
        bean.setReportedOn(new Date());
        bean.setState("REPORTED");
        if (migrationType.equals("IN")) {
            MemberDataBean memberDataBean = new MemberDataBean();
            memberDataBean.setUniqueHealthId(uniqueHealthId.getText().toString());
            memberDataBean.setFirstName(firstName.getText().toString());
            memberDataBean.setMiddleName(middleName.getText().toString());
            memberDataBean.setLastName(lastName.getText().toString());
            memberDataBean.setDob(datePickerListnerDob.getDateSet().getTime());
            memberDataBean.setFamilyId(familyId);
            // Gender is "F" only when Female is checked, otherwise "M", including when nothing is
            // checked. The pregnancy flag is set only for a female answered Yes.
            if (radioGroupForGender.getCheckedRadioButtonId() == GENDER_RB_ID_FEMALE) {
                memberDataBean.setGender("F");
                if (radioGroupForPregnant.getCheckedRadioButtonId() == IS_PREGNANT_RB_ID_YES) {
                    memberDataBean.setIsPregnantFlag(true);
                }
            } else {
                memberDataBean.setGender("M");
            }

            bean.setMemberDataBean(memberDataBean);
            bean.setFamilyId(familyId);
            // The member details are also stored as Gson JSON in memberDetails, alongside the bean
            // object.
            bean.setMemberDetails(new Gson().toJson(memberDataBean));
        } else {
            // For OUT, the member data comes from the member loaded in setFirstQuestionScreen.
            MemberDataBean memberDataBean = new MemberDataBean(member);
            bean.setMemberDataBean(memberDataBean);
        }

        fhsService.createMigrationBean(bean);

    }

    /**
     * Restores the notification and removes the stored logger and answer records
     */
    public void onMigrationCancelled() {
        // Both ids are kept as strings in preferences and parsed with Long.valueOf. A missing key
        // skips its deletion.
        String loggerBeanId = sharedPref.getString("loggerBeanId", null);
        String answerRecordStoredId = sharedPref.getString("answerRecordStoredId", null);
        if (notificationBean != null) {
            sewaService.createNotificationBean(notificationBean);
        }
        if (loggerBeanId != null) {
            sewaService.deleteLoggerBeanByLoggerBeanId(Long.valueOf(loggerBeanId));
        }
        if (answerRecordStoredId != null) {
            sewaService.deleteStoreAnswerBeanByStoreAnswerBeanId(Long.valueOf(answerRecordStoredId));
        }
    }

    /**
     * Overrides the orignial onBackPressed. Displays a confirmation dialog before the migration is cancelled.
     */
    @Override
    public void onBackPressed() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same -1 convention as finishActivity. On confirm, the migration is
                // rolled back through onMigrationCancelled before preferences are cleared and the
                // activity closes.
                if (v.getId() == -1) {
                    myAlertDialog.dismiss();
                    onMigrationCancelled();
                    navigateToHomeScreen(false);
                    sharedPref.edit().clear().commit();
                    finish();
                } else {
                    myAlertDialog.dismiss();
                }


            }
        };
        myAlertDialog = new MyAlertDialog(this, "Confirmation", "Are you sure want to close Migration?", onClickListener, -151);

        myAlertDialog.show();

    }

    /**
     * Builds the IN member form. The pregnancy question and its group are created here but placed
     * only when Female is checked.
     */
    private void addMemberAdditionQuestions() {
        List<ValidationTagBean> listHavingValidationTags = new LinkedList<>();
        radioGroupForPregnant = new RadioGroup(this);
        radioGroupForGender = new RadioGroup(this);
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Member Health Id")));
        uniqueHealthId = MyComponentGenerator.getEditText(this, "Member Health Id", UNIQUE_HEALTH_ID_TB_ID, 10, 1);
        bodyLayoutContainer.addView(uniqueHealthId);
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("First Name")));
        firstName = MyComponentGenerator.getEditText(this, "First Name", FIRST_NAME_TB_ID, 20, 1);
        bodyLayoutContainer.addView(firstName);
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Middle Name")));
        middleName = MyComponentGenerator.getEditText(this, "Middle Name", MIDDLE_NAME_TB_ID, 20, 1);
        bodyLayoutContainer.addView(middleName);
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Last Name")));
        lastName = MyComponentGenerator.getEditText(this, "Last Name", LAST_NAME_TB_ID, 20, 1);
        bodyLayoutContainer.addView(lastName);
        final TextView textViewForPregnant = MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Is she pregnant?"));
        radioGroupForPregnant.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Yes"), IS_PREGNANT_RB_ID_YES), new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        radioGroupForPregnant.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("No"), IS_PREGNANT_RB_ID_NO), new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Gender")));
        radioGroupForGender.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Male"), GENDER_RB_ID_MALE), new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        radioGroupForGender.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Female"), GENDER_RB_ID_FEMALE), new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        radioGroupForGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == GENDER_RB_ID_FEMALE) {
                    // Both views are removed before being added again, so switching to Female
                    // twice does not add a view that already has a parent.
                    bodyLayoutContainer.removeView(textViewForPregnant);
                    bodyLayoutContainer.removeView(radioGroupForPregnant);
                    bodyLayoutContainer.addView(textViewForPregnant);
                    bodyLayoutContainer.addView(radioGroupForPregnant);
                } else {
                    bodyLayoutContainer.removeView(textViewForPregnant);
                    bodyLayoutContainer.removeView(radioGroupForPregnant);
                }
            }
        });
        bodyLayoutContainer.addView(radioGroupForGender);
        // The validation tags are handed to the date listener, which checks the birth date against
        // them.
        listHavingValidationTags.add(new ValidationTagBean("isFutureDate", "Date of birth is not correct"));
        listHavingValidationTags.add(new ValidationTagBean("isDateIn-Sub-110-0-0", "Date of birth is not correct"));
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Date of birth")));

        datePickerListnerDob = new DateChangeListnerMigration(this, listHavingValidationTags);
        bodyLayoutContainer.addView(MyComponentGenerator.getCustomeDatePickerForStatic(this, datePickerListnerDob, DOB_DP_ID));

    }

    private String checkValidationOfMemberInfo() {
        // Returns null when valid, otherwise a message that the caller passes through getMyLabel.
        // The birth date is checked first, then all of first, middle and last name must be
        // non-empty. For example, an empty middle name gives "Please fill up all the details".
        if (datePickerListnerDob.getDateSet() == null) {
            return "Please enter dob";
        } else if (!(!(firstName.getText() == null || firstName.getText().length() == 0) && !(middleName.getText() == null || middleName.getText().length() == 0) && !(lastName.getText() == null || lastName.getText().length() == 0) && datePickerListnerDob.getDateSet() != null)) {
            return "Please fill up all the details";
        }
        return null;
    }

    @Background
    public void retrieveFamilyListFromDB(String cs) {
        // Runs off the UI thread and loads the families assigned to the logged-in user that match
        // the typed text within the chosen village. The @UiThread builder then shows them.
        familyDataBeans = fhsService.retrieveAssignedFamilyDataBeansToUserMatchingFamilyId(SewaTransformer.loginBean.getUserID(), cs, locationId, false, true);
        setFamilySelectionScreen();
    }

    private void addSearchTextBoxForFamily() {
        // Shows only a search box. The family radio list appears under it after typing.
        isFamilySelectionScreen = true;
        isVillageSelectionScreen = false;
        isFirstQuestionScreen = false;

        final EditText editText = MyComponentGenerator.getEditText(this, "Search Family", 1, -1, 10, 1);
        bodyLayoutContainer.addView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // A cancelled Timer cannot schedule again, so each keystroke cancels the pending
                // search and creates a fresh timer. Only the last keystroke's task runs, 500 ms
                // later.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // A search needs at least 3 characters. An empty box removes the
                                // result list, and 1 or 2 characters do nothing.
                                if (s != null && s.length() > 2) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Called from the UI thread, but @Background sends the
                                            // query back off the main thread.
                                            retrieveFamilyListFromDB(s.toString());
                                            editText.setFocusable(true);
                                        }
                                    });
                                } else if (s.length() == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bodyLayoutContainer.removeView(radioGroup);
                                        }
                                    });
                                }
                            }
                        },
                        DELAY
                );
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @UiThread
    public void setFamilySelectionScreen() {

        // Removes the previous result group before building its replacement, so repeated searches
        // do not stack lists.
        bodyLayoutContainer.removeView(radioGroup);
        radioGroup = new RadioGroup(this);
        List<String> familyIds = new ArrayList<>();
        if (!familyDataBeans.isEmpty()) {
            for (FamilyDataBean fdb : familyDataBeans) {
                familyIds.add(fdb.getFamilyId());
            }

            // Loads the head members for all listed families in one call, keyed by family id.
            Map<String, MemberDataBean> headMemberDataBeans = fhsService.retrieveHeadMemberDataBeansByFamilyId(familyIds);
            int radioButtonCount = 1;
            RadioButton rb;
            for (FamilyDataBean fdb : familyDataBeans) {
                MemberDataBean headMemberDataBean = headMemberDataBeans.get(fdb.getFamilyId());
                String headMemberName;
                if (headMemberDataBean != null) {
                    fdb.setHeadMemberName(headMemberDataBean.getFirstName() + " " + headMemberDataBean.getMiddleName() + " " + headMemberDataBean.getGrandfatherName() + " " + headMemberDataBean.getLastName());
                    // Unset name parts are joined as the text "null". Removing it keeps the stored
                    // head name readable.
                    fdb.setHeadMemberName(fdb.getHeadMemberName().replace("null", ""));
                    // Example: family F1 with first name A, middle null, grandfather B and last C
                    // gives "F1 - A null B C", which becomes "F1 - A B C".
                    headMemberName = (fdb.getFamilyId() + " - "
                            + headMemberDataBean.getFirstName() + " "
                            + headMemberDataBean.getMiddleName() + " "
                            + headMemberDataBean.getGrandfatherName() + " "
                            + headMemberDataBean.getLastName()).replace(" null", "").replace("null ", "");
                    rb = MyComponentGenerator.getRadioButton(this, headMemberName, radioButtonCount);
                } else {
                    rb = MyComponentGenerator.getRadioButton(this, (fdb.getFamilyId() + " - " + UtilBean.getMyLabel("Head name not available")), radioButtonCount);
                }
                radioButtonCount++;
                radioGroup.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
            }
            nextButton.setText(UtilBean.getMyLabel("Next"));

        } else {
            radioGroup.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("There are no families.")));
            // With no families the Next button reads "Okay".
            nextButton.setText(UtilBean.getMyLabel("Okay"));
        }
        bodyLayoutContainer.addView(radioGroup);
    }

    /**
     * Locations assigned to the user. Spinner items follow this list's order, and onClick matches
     * names against it to find the id.
     */
    List<LocationBean> locationBeans = new ArrayList<>();

    private void addVillageSelectionSpinner() {
        isVillageSelectionScreen = true;
        isFamilySelectionScreen = false;
        // Reloads the assigned locations each time the screen is shown, including on return
        // through Back.
        locationBeans = fhsService.getDistinctLocationsAssignedToUser();
        bodyLayoutContainer.addView(MyComponentGenerator
                .generateSubTitleView(this, UtilBean.getMyLabel("Select Village")));
        String[] array = new String[locationBeans.size()];
        int position = 0;
        for (LocationBean locationBean : locationBeans) {
            array[position] = locationBean.getName();
            position++;
        }
        spinnerForVillageSelection = MyComponentGenerator.getSpinner(this, array, 0, 2,
                android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        // When returning through Back, the village picked earlier is found by id and its name's
        // position is selected again.
        if (locationId != null) {
            Integer locationPosition = Integer.valueOf(locationId);
            for (LocationBean locationBean : locationBeans) {
                if (locationBean.getActualID().intValue() == locationPosition.intValue()) {
                    String locationName = locationBean.getName();
                    spinnerForVillageSelection.setSelection(Arrays.asList(array).indexOf(locationName));
                }
            }
        }
        bodyLayoutContainer.addView(spinnerForVillageSelection);
    }


}
