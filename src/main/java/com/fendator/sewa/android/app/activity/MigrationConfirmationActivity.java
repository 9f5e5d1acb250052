/*
 * Drives a step-by-step screen that confirms a member's migration in (MI) or out (MO), based on a
 * notification stored as JSON in the default shared preferences. Every step is drawn into one body
 * container, and screenName records the current step; onClick moves forward on the Next button and
 * backward on any other view. After a Yes answer, MI goes from member info to family search and
 * selection and then to the final screen, while MO also picks a member of the chosen family first.
 * Family search is debounced with a Timer, queried on a background thread and drawn back on the UI
 * thread. Confirming on the final screen saves a migration confirmation record, deletes the
 * notification and clears the shared preferences.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.MigrationConfirmationBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class MigrationConfirmationActivity extends MenuActivity  implements View.OnClickListener{

    /**
     * Holds the content of the current step. Each screen method calls removeAllViews on it before
     * adding its own views.
     */
    private LinearLayout bodyLayoutContainer;

    private static final String MEMBER_INFO_SCREEN = "memberInfoScreen";

    private static final String MEMBER_SELECTION_SCREEN = "memberSelectionScreen";

    private static final String FAMILY_SELECTION_SCREEN = "familySelectionScreen";

    private static final String FINAL_SCREEN = "finalScreen";

    /**
     * Used as view ids for the Yes and No radio buttons, so getCheckedRadioButtonId can be
     * compared with them directly.
     */
    final Integer RADIO_BUTTON_ID_YES = 1;

    final Integer RADIO_BUTTON_ID_NO = 2;

    @Bean
    SewaServiceImpl sewaService;

    @Bean
    SewaFhsServiceImpl fhsService;

    private Button nextButton;

    private Button backButton;

    private String selectedFamilyId;

    private Long selectedMemberId;

    private RadioGroup radioGroupForMemberQue;

    private RadioGroup radioGroupForFamilyDataBeans;

    private RadioGroup radioGroupForMembers;

    private MemberDataBean memberDataBean;

    private NotificationMobDataBean notificationMobDataBean;

    private SharedPreferences sharedPref;

    private MyAlertDialog myAlertDialog;

    private String migrationType;

    private LinearLayout globalPanel;

    private Integer locationId;

    /**
     * Set by each screen method, starting with setMemberInfoScreen during onCreate. onClick
     * switches on this value to decide where Next and Back lead.
     */
    private String screenName = null;

    private List<FamilyDataBean> familyDataBeans = null;

    private List<MemberDataBean> memberDataBeans = null;

    /**
     * Stays null until the first question is answered, and the final screen and the save step read
     * it. Back from family selection resets it to false, so the Yes option is not re-checked.
     */
    private Boolean beneficiaryFound = null;

    /**
     * The debounce window in milliseconds. A search runs only after the text has stayed unchanged
     * this long.
     */
    private final long DELAY = 500L;
    /**
     * Replaced on every keystroke, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // The notification arrives as a JSON string in the default preferences. Its otherDetails
        // field is itself JSON for the member, so it is parsed in two steps.
        String notification = sharedPref.getString("notificationBean", null);

        // Falls back to 0 when no location is stored. It is later passed to the family queries as
        // a string.
        locationId = sharedPref.getInt("locationId", 0);

        notificationMobDataBean = new Gson().fromJson(notification, NotificationMobDataBean.class);

        memberDataBean = new Gson().fromJson(notificationMobDataBean.getOtherDetails(), MemberDataBean.class);

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sends the user to login when no session exists. CLEAR_TOP removes this screen from the
        // back stack, and finish closes it as well.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        setTitleText("Migration Confirmation");
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending search task so it cannot touch the views after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // Any click that is not the Next button is treated as Back.
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {

            switch (screenName) {

                case MEMBER_INFO_SCREEN:

                    //checking that user made a single choice or not
                    if (radioGroupForMemberQue.getCheckedRadioButtonId() == -1) {
                        SewaUtil.generateToast(this, "Please select an option");
                    } else {
                        // Yes leads to family search for both MI and MO. No skips straight to the
                        // final screen with beneficiaryFound false, so nothing is saved.
                        if (radioGroupForMemberQue.getCheckedRadioButtonId() == RADIO_BUTTON_ID_YES) {
                            beneficiaryFound = true;
                            addFamilyList(true);
                        } else {
                            beneficiaryFound = false;
                            addFinalScreen();
                        }
                    }
                    break;

                case FAMILY_SELECTION_SCREEN:

                    if (radioGroupForFamilyDataBeans != null && (radioGroupForFamilyDataBeans.getCheckedRadioButtonId() != -1)) {
                        // Family radio ids start at 1 and follow the position in familyDataBeans,
                        // so subtracting 1 gives the list index. For example, checked id 3 selects
                        // familyDataBeans.get(2).
                        selectedFamilyId = familyDataBeans.get(radioGroupForFamilyDataBeans.getCheckedRadioButtonId() - 1).getFamilyId();
                        if (migrationType.equals("MI"))
                            addFinalScreen();
                        else if (migrationType.equals("MO"))
                            addMemberSelectionScreen();
                    } else
                        SewaUtil.generateToast(this, "Please select a family");

                    break;

                case MEMBER_SELECTION_SCREEN:

                    if (radioGroupForMembers.getCheckedRadioButtonId() == -1)
                        SewaUtil.generateToast(this, "Please select a member");
                    else {
                        // Member radio ids are the list positions starting at 0, so the checked id
                        // is used directly as the index.
                        selectedMemberId = Long.valueOf((memberDataBeans.get(radioGroupForMembers.getCheckedRadioButtonId())).getId());
                        addFinalScreen();
                    }
                    break;

                case FINAL_SCREEN:

                    // Only opens the confirmation dialog; the record is written when the user
                    // confirms.
                    finishActivity();

                    break;

            }

        } else {

            switch (screenName) {

                case MEMBER_INFO_SCREEN:
                    onBackPressed();
                    break;

                case FAMILY_SELECTION_SCREEN:
                    // Clearing the answer here means the member screen is shown again with no
                    // option pre-selected.
                    beneficiaryFound = false;
                    setMemberInfoScreen();
                    break;

                case MEMBER_SELECTION_SCREEN:
                    addFamilyList(true);
                    break;

                case FINAL_SCREEN:

                    // For MI, a chosen family means the user came from family selection, while a
                    // null family means they answered No. MO returns to member selection.
                    if (migrationType.equals("MI")) {
                        if (selectedFamilyId != null) {
                            addFamilyList(true);
                        } else {
                            setMemberInfoScreen();
                        }
                    } else if (migrationType.equals("MO")) {
                        addMemberSelectionScreen();
                    }
                    break;

            }

        }

    }

    private void initView() {

        try {

            // If the template is null, the body, Next and Back fields stay unset.
            globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);

            if (globalPanel != null) {
                bodyLayoutContainer = globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
                backButton = globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON);
                backButton.setText(UtilBean.getMyLabel("Back"));
            }

            setBodyDetail();

        } catch (Exception e) {
            // Still sets whatever panel was built, so the activity gets a content view even when
            // building the first screen fails.
            setContentView(globalPanel);
        }

    }

    public void setBodyDetail() {
        try {

            setMemberInfoScreen();

        } finally {
            // The finally block makes sure the panel becomes the content view even if
            // setMemberInfoScreen throws.
            setContentView(globalPanel);
        }
    }

    private void setMemberInfoScreen() {

        screenName = MEMBER_INFO_SCREEN;
        bodyLayoutContainer.removeAllViews();

        // Any task other than MI is handled as a migration out.
        if (notificationMobDataBean.getTask().equals("MI")) {

            migrationType = "MI";

            bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("You have to identify this person in your village and select a family for the same")));
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Member name")));
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMemberFullName(memberDataBean)));
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Member Health Id")));
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, memberDataBean.getUniqueHealthId()));

            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Have you found this member?")));

            // The MI radio group is reused across visits. It was detached by removeAllViews above,
            // so it can be added to the container again.
            if (radioGroupForMemberQue == null) {
                radioGroupForMemberQue = new RadioGroup(this);
            }

            radioGroupForMemberQue.removeAllViews();
            radioGroupForMemberQue.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Yes"), RADIO_BUTTON_ID_YES));
            radioGroupForMemberQue.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("No"), RADIO_BUTTON_ID_NO));

            // Restores a previous Yes answer when the user comes back from a later step.
            if( beneficiaryFound != null) {
                if( beneficiaryFound ) {
                    radioGroupForMemberQue.check(RADIO_BUTTON_ID_YES);
                }
            }

            bodyLayoutContainer.addView(radioGroupForMemberQue);

        } else {

            migrationType = "MO";

            bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("You have to migrate out this person")));
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Member name")));
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMemberFullName(memberDataBean)));
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Are you familiar with this member?")));
            // The MO path builds a new group each time, so an earlier answer is not restored.
            radioGroupForMemberQue = new RadioGroup(this);
            radioGroupForMemberQue.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Yes"), RADIO_BUTTON_ID_YES));
            radioGroupForMemberQue.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("No"), RADIO_BUTTON_ID_NO));
            bodyLayoutContainer.addView(radioGroupForMemberQue);

        }

    }

    private void addFamilyList(boolean search) {

        // Only the search box is shown at first; the family list appears after a search completes.
        screenName = FAMILY_SELECTION_SCREEN;
        bodyLayoutContainer.removeAllViews();

        addSearchTextBoxForFamily();

    }

    /**
     * Runs off the UI thread through the background annotation. It stores the result in
     * familyDataBeans and then hands rendering to setFamilySelectionScreen on the UI thread. The
     * search box passes the typed text as familyID, which uses the matching-id query.
     */
    @Background
    public void retrieveFamilyListFromDB(String familyID, boolean search) {

        if (familyID == null) {
            familyDataBeans = fhsService.retrieveAssignedFamilyDataBeansToUser(SewaTransformer.loginBean.getUserID(), String.valueOf(locationId),
                    false, search);
        } else {
            familyDataBeans = fhsService.retrieveAssignedFamilyDataBeansToUserMatchingFamilyId(SewaTransformer.loginBean.getUserID(),
                    familyID, String.valueOf(locationId), false, search);
        }
        setFamilySelectionScreen();
    }

    @UiThread
    public void setFamilySelectionScreen() {

        // Removes the previous result group so that repeated searches replace the list instead of
        // stacking it under the search box.
        bodyLayoutContainer.removeView(radioGroupForFamilyDataBeans);
        radioGroupForFamilyDataBeans = new RadioGroup(this);

        List<String> familyIds = new ArrayList<>();

        if (!familyDataBeans.isEmpty()) {

            for (FamilyDataBean familyDataBean : familyDataBeans) {
                familyIds.add(familyDataBean.getFamilyId());
            }

            // Looks up head members for all listed families in one call, keyed by family id.
            Map<String, MemberDataBean> memberDataBeans = fhsService.retrieveHeadMemberDataBeansByFamilyId(familyIds);

            // Numbering starts at 1 and follows the list position, so archived families leave gaps.
            int count = 1;
            for (FamilyDataBean familyDataBean : familyDataBeans) {

                if (!GlobalTypes.FHS_ARCHIVED_CRITERIA_FAMILY_STATES.contains(familyDataBean.getState())) {

                    String familySummary;

                    MemberDataBean memberDataBean = memberDataBeans.get(familyDataBean.getFamilyId());

                    if (memberDataBean != null) {

                        // Missing name parts concatenate as the text null, which the next line
                        // strips. Spaces around those parts remain.
                        familyDataBean.setHeadMemberName(memberDataBean.getFirstName() + " " + memberDataBean.getMiddleName() + " " + memberDataBean.getGrandfatherName() + " " + memberDataBean.getLastName());
                        familyDataBean.setHeadMemberName(familyDataBean.getHeadMemberName().replace("null", ""));

                        familySummary = familyDataBean.getFamilyId() + " - " + memberDataBean.getFirstName() + " " + memberDataBean.getMiddleName()
                                + " " + memberDataBean.getGrandfatherName() + " "
                                + memberDataBean.getLastName();
                        // Worked example: family F1 with head first name Ram, null middle and
                        // grandfather names, and last name Shah gives "F1 - Ram null null Shah",
                        // which becomes "F1 - Ram Shah".
                        familySummary = familySummary.replace(" null", "");

                    } else {

                        familySummary = familyDataBean.getFamilyId() + " - " + UtilBean.getMyLabel("Head name not available");

                    }

                    RadioButton radioButton = MyComponentGenerator.getRadioButton(this, familySummary, count);
                    radioGroupForFamilyDataBeans.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                    radioGroupForFamilyDataBeans.addView(MyComponentGenerator.getSeperator(this, RadioGroup.LayoutParams.MATCH_PARENT));

                }
                // Incremented outside the archived-state filter, so that a button's id minus one
                // stays equal to the family's index in familyDataBeans.
                count++;

            }

            nextButton.setText(UtilBean.getMyLabel("Next"));

        } else {
            // With no results, the Next button reads Okay, but pressing it still shows the
            // select-a-family toast because nothing can be checked.
            radioGroupForFamilyDataBeans.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("There are no families.")));
            nextButton.setText(UtilBean.getMyLabel("Okay"));
        }

        bodyLayoutContainer.addView(radioGroupForFamilyDataBeans);

    }

    private void addFinalScreen() {

        screenName = FINAL_SCREEN;
        bodyLayoutContainer.removeAllViews();

        // The success messages appear only when the user answered Yes and completed the selection
        // for the current type. Every other path ends with the come-back-later message.
        if (Boolean.TRUE.equals(beneficiaryFound) && selectedMemberId != null && migrationType.equals("MO")) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("You have successfully migrated out a beneficiary. Thank you, form is complete.")));
        } else if (Boolean.TRUE.equals(beneficiaryFound) && selectedFamilyId != null && migrationType.equals("MI")) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("You have successfully migrated in a beneficiary. Thank you, form is complete.")));
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("Please come back when you find the beneficiary. Form is complete.")));
        }

    }

    private void addMemberSelectionScreen() {

        screenName = MEMBER_SELECTION_SCREEN;
        bodyLayoutContainer.removeAllViews();

        // Queries the members on the calling thread before any views are built.
        memberDataBeans = fhsService.retrieveMemberDataBeansByFamily(selectedFamilyId);

        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, "Please select a member"));

        radioGroupForMembers = new RadioGroup(this);

        // Starts at 0 and also counts archived members, so each button's id equals its member's
        // index in memberDataBeans.
        int count = 0;

        for (MemberDataBean memberDataBean : memberDataBeans) {

            if (!GlobalTypes.FHS_ARCHIVED_CRITERIA_MEMBER_STATES.contains(memberDataBean.getState())) {
                RadioButton radioButton = MyComponentGenerator.getRadioButton(this, memberDataBean.getFirstName() + " " + memberDataBean.getMiddleName() +
                        " " + memberDataBean.getLastName(), count);
                radioGroupForMembers.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                radioGroupForMembers.addView(MyComponentGenerator.getSeperator(this, RadioGroup.LayoutParams.MATCH_PARENT));
            }
            count++;

        }

        bodyLayoutContainer.addView(radioGroupForMembers);

    }

    private void finishActivity() {

        View.OnClickListener dialogOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // -1 is the dialog's confirm button
                if (arg0.getId() == -1) {
                    myAlertDialog.dismiss();
                    // The record is saved before preferences are cleared, because it still reads
                    // the notification and member beans loaded from them.
                    createMigrationConfirmationBean();
                    navigateToHomeScreen(false);

                    // Clears every value in the default preferences, including the stored
                    // notification and location id, so this screen cannot reopen with the same
                    // data.
                    sharedPref.edit().clear().commit();
                    finish();
                } else {
                    myAlertDialog.dismiss();
                }
            }
        };

        // Both dialogs use the same listener pattern: the confirm button has id -1, and any other
        // button just closes the dialog.
        myAlertDialog = new MyAlertDialog(this, "Confirmation", "Are you sure want to submit migration confirmation form?",
                dialogOnClickListener, -151);

        myAlertDialog.show();

    }

    @UiThread
    public void showProcessDialog() {
        // Works as a toggle: a visible dialog is dismissed, and otherwise a new one is created and
        // shown.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        } else {
            processDialog = new MyProcessDialog(this, UtilBean.getMyLabel("Processing...."));
            processDialog.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Closing from here leaves without saving, but still clears the preferences just like a
        // completed form.
        View.OnClickListener dialogOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // -1 is the dialog's confirm button
                if (arg0.getId() == -1) {
                    myAlertDialog.dismiss();
                    navigateToHomeScreen(false);

                    sharedPref.edit().clear().commit();
                    finish();
                } else {
                    myAlertDialog.dismiss();
                }
            }
        };

        myAlertDialog = new MyAlertDialog(this, "Confirmation", "Are you sure want to close Migration?",
                dialogOnClickListener, -151);

        myAlertDialog.show();

    }

    private void createMigrationConfirmationBean() {

        // A No answer saves nothing. The notification is then not deleted here, and the dialog
        // still clears the preferences.
        if (!beneficiaryFound) {
            return;
        }

        MigrationConfirmationBean migrationConfirmationBean = new MigrationConfirmationBean();
        migrationConfirmationBean.setNotificationId(notificationMobDataBean.getId());

        if (migrationType.equals("MI")) {

            migrationConfirmationBean.setMigrationId(notificationMobDataBean.getMigrationId());
            // The record stores the family's internal id, looked up from the displayed family id
            // the user selected.
            migrationConfirmationBean.setFamilyId(fhsService.retrieveFamilyDataBeanByFamilyId(selectedFamilyId).getId());
            migrationConfirmationBean.setMigrationType("MI");

        } else if (migrationType.equals("MO")) {

            migrationConfirmationBean.setFamilyId(fhsService.retrieveFamilyDataBeanByFamilyId(selectedFamilyId).getId());
            // Only MO records carry the selected member id.
            migrationConfirmationBean.setMemberId(selectedMemberId);
            migrationConfirmationBean.setMigrationId(notificationMobDataBean.getMigrationId());
            migrationConfirmationBean.setMigrationType("MO");

        }

        fhsService.createMigrationConfirmationBean(migrationConfirmationBean, memberDataBean);
        // The notification is deleted after the record is stored, so it is not offered again.
        sewaService.deleteNotificationByNotificationId(notificationMobDataBean.getId());

    }

    private void addSearchTextBoxForFamily() {

        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, "Search Family"));
        final EditText editText = MyComponentGenerator.getEditText(this, "Search Family", InputType.TYPE_CLASS_TEXT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                10,
                1);
        bodyLayoutContainer.addView(editText);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and schedules a fresh one. When typing
                // "abc" quickly, only one search runs, for "abc", 500 ms after the last key.
                timer.cancel();
                timer = new Timer();

                TimerTask task = new TimerTask() {

                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so view work is posted to the
                        // UI thread. One or two characters do nothing, three or more trigger a
                        // search, and empty text clears the current list.
                        if (s != null && s.length() > 2) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // Called from the UI thread, but the background annotation
                                    // moves the query off it again.
                                    retrieveFamilyListFromDB(s.toString(), true);
                                    editText.setFocusable(true);
                                }
                            });
                        } else if (s.length() == 0) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    bodyLayoutContainer.removeView(radioGroupForFamilyDataBeans);
                                }
                            });
                        }
                    }
                };
                timer.schedule(task, DELAY);
            }
        });
    }
}
