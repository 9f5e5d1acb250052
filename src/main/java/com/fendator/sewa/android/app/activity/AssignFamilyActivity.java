/*
 * Runs a three-step flow on one body container: a search screen, the matching families returned by
 * the server, and an Asha area choice followed by a confirmation dialog. Network and database work
 * runs in @Background methods, and each hands its result to a @UiThread method or runOnUiThread,
 * which rebuilds the body and dismisses the process dialog shown before the call. The three
 * Boolean flags name the current step, and onClick reads them to decide what Next and Back do. The
 * fields areas, familyDataBeans, selectedFamily and message carry data between the background
 * methods and the screens.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceRestClientImpl;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.restclient.RestHttpException;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * FHW "Assign Family": searches the server for a family not yet with the user (by family number or
 * by head's name), then assigns the chosen family to the user, in one of the user's Asha areas.
 */
@EActivity
public class AssignFamilyActivity extends MenuActivity implements OnClickListener {

    /**
     * These constants are the view ids of the two search-mode radio buttons, so
     * getCheckedRadioButtonId can be compared with them directly.
     */
    private static final int BY_FAMILY_ID = 1;
    private static final int BY_NAME = 2;

    @Bean
    SewaServiceImpl sewaService;

    @Bean
    SewaFhsServiceImpl fhsService;

    @Bean
    SewaServiceRestClientImpl sewaServiceRestClient;

    private LinearLayout globalPanel;
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private EditText searchEditText;
    private RadioGroup searchByRadioGroup;
    private RadioGroup familyRadioGroup;
    private Spinner areaSpinner;
    /**
     * Results of the last server search; the family radio buttons use their positions in this list
     * as ids.
     */
    private List<FamilyDataBean> familyDataBeans = new ArrayList<>();
    /**
     * Loaded once in setBodyDetail; the area spinner lists these in the same order, so a spinner
     * position is also an index into this list.
     */
    private List<LocationBean> areas = new ArrayList<>();
    private FamilyDataBean selectedFamily;
    /**
     * Set to an error text or the server's reply by the background methods and read by the
     * UI-thread code that follows; null after a successful search.
     */
    private String message;
    private MyAlertDialog myAlertDialog;
    /**
     * Which screen is showing: search, the families found, or the area choice.
     */
    private Boolean isSearchScreen = Boolean.FALSE;
    private Boolean isFamilySelectionScreen = Boolean.FALSE;
    private Boolean isAreaSelectionScreen = Boolean.FALSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown before the layout exists and is dismissed in
        // afterRetrievingScheduleList, once the search screen has been set as content.
        processDialog = new MyProcessDialog(this, UtilBean.getMyLabel("Processing...."));
        processDialog.show();
        globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        nextButton = (Button) globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
        ((Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON)).setText(UtilBean.getMyLabel("Back"));
        setBodyDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        setTitleText("Assign Family");
    }

    /**
     * Loads the user's Asha areas, which the family can be assigned to, and builds the search
     * screen. afterRetrievingScheduleList shows it.
     */
    @Background
    public void setBodyDetail() {
        try {
            areas = fhsService.retrieveAshaAreaAssignedToUser(SewaTransformer.loginBean.getUserID().intValue());
        } finally {
            afterRetrievingScheduleList();
        }
    }

    @UiThread
    void afterRetrievingScheduleList() {
        addSearchScreen();
        setContentView(globalPanel);
        processDialog.dismiss();
    }

    private void addSearchScreen() {
        isSearchScreen = Boolean.TRUE;
        isFamilySelectionScreen = Boolean.FALSE;
        bodyLayoutContainer.removeAllViews();
        nextButton.setText(UtilBean.getMyLabel("Search"));
        bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Search Family")));
        // The radio group and edit text are created only on the first visit and re-added
        // afterwards, so the chosen mode and typed text survive a return from the family list;
        // removeAllViews has already detached them, so adding them again works.
        if (searchByRadioGroup == null) {
            searchByRadioGroup = new RadioGroup(this);
            searchByRadioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Family Number"), BY_FAMILY_ID));
            searchByRadioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Head of the family"), BY_NAME));
            searchByRadioGroup.check(BY_FAMILY_ID);
            searchEditText = MyComponentGenerator.getEditText(this, UtilBean.getMyLabel("Search Family"), InputType.TYPE_CLASS_TEXT, -1, 10, 1);
        }
        bodyLayoutContainer.addView(searchByRadioGroup);
        bodyLayoutContainer.addView(searchEditText);
    }

    @Background
    public void getFamilyDataBeanfromServer(String searchString, Boolean searchByFamilyId) {
        try {
            // searchByFamilyId is true when the Family Number radio is checked; otherwise the
            // search is by the head's name.
            familyDataBeans = sewaServiceRestClient.getFamilyToBeAssignedBySearchString(searchString, searchByFamilyId);
            message = null;
        } catch (RestHttpException e) {
            e.printStackTrace();
            // On a network error the list is emptied and message is set, so showfamilyDetails
            // shows a toast and keeps the search screen instead of listing families.
            familyDataBeans = new ArrayList<>();
            message = "Network Connection Error";
        }
        showfamilyDetails();
    }

    /**
     * The families found, one radio button each: family number and head's name. The radio id is
     * the index in familyDataBeans.
     */
    @UiThread
    public void showfamilyDetails() {
        processDialog.dismiss();
        // Returning here leaves the flags and the body unchanged, so the user stays on the search
        // screen.
        if (message != null) {
            SewaUtil.generateToast(this, UtilBean.getMyLabel(message));
            return;
        }
        isSearchScreen = Boolean.FALSE;
        isFamilySelectionScreen = Boolean.TRUE;
        bodyLayoutContainer.removeAllViews();
        nextButton.setText(UtilBean.getMyLabel("Next"));
        bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Family")));
        // A new group is built each time, so coming back from the area screen shows the same
        // families with none checked.
        familyRadioGroup = new RadioGroup(this);
        if (familyDataBeans == null || familyDataBeans.isEmpty()) {
            familyRadioGroup.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMyLabel("There are no families.")));
        } else {
            int count = 0;
            for (FamilyDataBean familyDataBean : familyDataBeans) {
                String headMemberName = familyDataBean.getHeadMemberName() != null ? familyDataBean.getHeadMemberName() : UtilBean.getMyLabel("Head name not available");
                // count starts at 0 and rises once per family; for three families the ids are 0, 1
                // and 2, matching familyDataBeans.get in onClick.
                RadioButton radioButton = MyComponentGenerator.getRadioButton(this, familyDataBean.getFamilyId() + " - " + headMemberName, count++);
                familyRadioGroup.addView(radioButton);
                familyRadioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
            }
        }
        bodyLayoutContainer.addView(familyRadioGroup);
    }

    private void addAreaSelectionScreen() {
        isFamilySelectionScreen = Boolean.FALSE;
        isAreaSelectionScreen = Boolean.TRUE;
        bodyLayoutContainer.removeAllViews();
        nextButton.setText(UtilBean.getMyLabel("Assign"));
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Family Number")));
        bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, selectedFamily.getFamilyId()));
        if (selectedFamily.getMembers() != null) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Members Info")));
            bodyLayoutContainer.addView(UtilBean.getMembersListForDisplay(this, selectedFamily));
        }
        bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Area")));
        // areaNames[i] is the name of areas.get(i), so a spinner position maps straight back to
        // areas in assignFamliyToUserFromNetwork.
        String[] areaNames = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            areaNames[i] = areas.get(i).getName();
        }
        areaSpinner = MyComponentGenerator.getSpinner(this, areaNames, 0, 2,
                android.R.layout.simple_spinner_item,
                android.R.layout.simple_spinner_dropdown_item);
        bodyLayoutContainer.addView(areaSpinner);
    }

    /**
     * Assigns selectedFamily to the user in the chosen Asha area; the server's reply is shown and
     * the user goes home.
     */
    @Background
    public void assignFamliyToUserFromNetwork() {
        // With two areas and the second one chosen, position 1 picks areas.get(1), and its actual
        // id, as a string, is sent with the family.
        String ashaId = String.valueOf(areas.get(areaSpinner.getSelectedItemPosition()).getActualID());
        try {
            message = fhsService.assignFamilyToUser(ashaId, selectedFamily);
        } catch (RestHttpException e) {
            e.printStackTrace();
            message = "Network Connection Error";
        }
        // The toast and navigation touch the UI, so they are posted to the main thread; the user
        // goes home whether the assignment succeeded or failed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                processDialog.dismiss();
                SewaUtil.generateToast(AssignFamilyActivity.this, UtilBean.getMyLabel(message));
                navigateToHomeScreen(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            if (isSearchScreen) {
                // Spaces are trimmed before the empty check, so a search of only blanks is refused
                // with a prompt toast.
                String searchString = searchEditText.getText().toString().trim();
                if (searchString.isEmpty()) {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Search Family"));
                } else {
                    processDialog.show();
                    getFamilyDataBeanfromServer(searchString, searchByRadioGroup.getCheckedRadioButtonId() == BY_FAMILY_ID);
                }
            } else if (isFamilySelectionScreen) {
                // -1 means no radio in the group is checked.
                if (familyRadioGroup.getCheckedRadioButtonId() == -1) {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Select a Family"));
                } else if (areas.isEmpty()) {
                    SewaUtil.generateToast(this, UtilBean.getMyLabel("Data not synced properly. Please refresh."));
                } else {
                    // The checked id is the list index set in showfamilyDetails.
                    selectedFamily = familyDataBeans.get(familyRadioGroup.getCheckedRadioButtonId());
                    addAreaSelectionScreen();
                }
            } else if (isAreaSelectionScreen) {
                confirmAssignment();
            }
        } else {
            // Back goes one step back: from area choice to the family list, from the family list
            // to search, and from search, or before the screen loads, to home.
            if (isAreaSelectionScreen) {
                // The area flag is cleared here because showfamilyDetails sets only the search and
                // family-selection flags.
                isAreaSelectionScreen = Boolean.FALSE;
                showfamilyDetails();
            } else if (isFamilySelectionScreen) {
                addSearchScreen();
            } else {
                navigateToHomeScreen(false);
            }
        }
    }

    /**
     * The assignment starts only from the confirm button; any other dialog button just closes the
     * dialog.
     */
    private void confirmAssignment() {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
                // -1 is the dialog's confirm button
                if (v.getId() == -1) {
                    processDialog.show();
                    assignFamliyToUserFromNetwork();
                }
            }
        };
        myAlertDialog = new MyAlertDialog(this, "Confirmation",
                "Are you sure to assign family " + selectedFamily.getFamilyId() + "?", onClickListener, -151);
        myAlertDialog.show();
    }
}
