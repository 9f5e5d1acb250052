/*
 * Loads the Asha areas assigned to the logged-in user on a background thread, then shows a
 * selection screen with an area spinner and a radio group of the four registers. When Next is
 * pressed with a register checked, that register's members are fetched for the chosen area on a
 * background thread. The body is then replaced with the village profile of the area's parent
 * location, followed by each member's name, health id and family number. Both screens are drawn
 * into the same bodyLayoutContainer, and isMemberListScreen records which one is showing, so
 * onClick knows whether Next and Back move between the screens or leave for the home screen. The
 * processing dialog is shown before each background load and dismissed by the UI method that draws
 * its result.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * FHW "My People": the RCH registers (eligible couples, pregnant women, PNC mothers, children
 * below 5 years) of one Asha area assigned to the user, below the RCH profile of its village.
 */
@EActivity
public class MyPeopleActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Register names; the index is the radio id.
     */
    private static final String[] REGISTERS = {"Eligible couples", "Pregnant women", "PNC mothers", "Children below 5 years"};

    /**
     * Set by MyPeopleActivity_ before this class's onCreate runs; every area, register and
     * village-profile lookup goes through it.
     */
    @Bean
    SewaFhsServiceImpl fhsService;

    private LinearLayout globalPanel;
    private LinearLayout bodyLayoutContainer;
    private Spinner spinner;
    private RadioGroup radioGroup;
    /**
     * Filled by setBodyDetail; the spinner's entries follow this list's order, so a spinner
     * position indexes straight into it.
     */
    private List<LocationBean> areas = new ArrayList<>();
    /**
     * Replaced by each retrieveMembers call and read by the showMembers call it makes next.
     */
    private List<MemberDataBean> memberDataBeans = new ArrayList<>();
    /**
     * False while the area and register selection is shown, true while a member list is shown;
     * onClick reads it to route Next and Back.
     */
    private Boolean isMemberListScreen = Boolean.FALSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown before the background load starts; showSelectionScreen dismisses it once the areas
        // are drawn.
        processDialog = new MyProcessDialog(this, UtilBean.getMyLabel("Processing...."));
        processDialog.show();
        // The template supplies the body, Back and Next views and sends their clicks to this
        // activity's onClick.
        globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        ((Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON)).setText(UtilBean.getMyLabel("Back"));
        // Runs on a background thread through the generated subclass, so onCreate returns before
        // the areas are read.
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
        setTitleText("My People");
    }

    @Background
    public void setBodyDetail() {
        try {
            // The user id is narrowed with intValue for the lookup.
            areas = fhsService.retrieveAshaAreaAssignedToUser(SewaTransformer.loginBean.getUserID().intValue());
        } finally {
            // In finally so the screen is drawn and the dialog dismissed even when the lookup
            // throws; areas then keeps its earlier value, the empty list on a first load, and the
            // sync message is shown.
            showSelectionScreen();
        }
    }

    @UiThread
    public void showSelectionScreen() {
        isMemberListScreen = Boolean.FALSE;
        bodyLayoutContainer.removeAllViews();
        // With no areas there is no spinner or radio group, which is why onClick sends Next
        // straight home in this case.
        if (areas.isEmpty()) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("Data not synced properly. Please refresh.")));
        } else {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Area")));
            // Names are copied in list order, so spinner position i stands for areas.get(i).
            String[] areaNames = new String[areas.size()];
            for (int i = 0; i < areas.size(); i++) {
                areaNames[i] = areas.get(i).getName();
            }
            spinner = MyComponentGenerator.getSpinner(this, areaNames, 0, 2,
                    android.R.layout.simple_spinner_item,
                    android.R.layout.simple_spinner_dropdown_item);
            bodyLayoutContainer.addView(spinner);
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select Register")));
            // A new group is built on every call, so returning from the member list starts with no
            // register checked.
            radioGroup = new RadioGroup(this);
            for (int i = 0; i < REGISTERS.length; i++) {
                // Radio id i is the REGISTERS index, and onClick passes the checked id unchanged
                // to retrieveMembers as that index.
                radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel(REGISTERS[i]), i));
            }
            bodyLayoutContainer.addView(radioGroup);
        }
        // The content is set here rather than in onCreate, so the screen appears only after the
        // areas are loaded.
        setContentView(globalPanel);
        processDialog.dismiss();
    }

    @Background
    public void retrieveMembers(Integer areaId, int register) {
        // Each register query takes a list of area ids, so the chosen area is wrapped as a
        // one-element list.
        List<Integer> areaIds = Collections.singletonList(areaId);
        // No type filter: the whole register of the area
        switch (register) {
            case 0:
                memberDataBeans = fhsService.retrieveEligibleCouplesByAshaArea(areaIds, null);
                break;
            case 1:
                memberDataBeans = fhsService.retrieveAncMotherByAshaArea(areaIds, null);
                break;
            case 2:
                memberDataBeans = fhsService.retrievePncMotherByAshaArea(areaIds, null);
                break;
            // Only ids 0 to 3 exist, so default means children below 5; for example, a checked id
            // of 2 calls retrievePncMotherByAshaArea and titles the list PNC mothers.
            default:
                memberDataBeans = fhsService.retrieveChildsBelow5YearsByAshaArea(areaIds, null, null);
                break;
        }
        showMembers(REGISTERS[register]);
    }

    @UiThread
    public void showMembers(String register) {
        // From here on, Next goes home and Back redraws the selection screen.
        isMemberListScreen = Boolean.TRUE;
        bodyLayoutContainer.removeAllViews();
        // The spinner's current area gives its parent location id, passed as a string; the
        // returned profile is shown through String.valueOf.
        bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, String.valueOf(
                fhsService.getRchVillageProfileDataBean(String.valueOf(areas.get(spinner.getSelectedItemPosition()).getParent())))));
        bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel(register)));
        // An empty list shows this message, and the loop below then adds nothing.
        if (memberDataBeans.isEmpty()) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMyLabel("There are no members.")));
        }
        for (MemberDataBean memberDataBean : memberDataBeans) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMemberFullName(memberDataBean)));
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMyLabel("Health Id") + ": " + memberDataBean.getUniqueHealthId()
                    + "\n" + UtilBean.getMyLabel("Family Number") + ": " + memberDataBean.getFamilyId()));
            bodyLayoutContainer.addView(MyComponentGenerator.getSeperator(this, -1));
        }
        // Closes the dialog that onClick showed before calling retrieveMembers.
        processDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            // On the member list Next ends the flow; with no areas there is nothing to choose
            // from.
            if (isMemberListScreen || areas.isEmpty()) {
                navigateToHomeScreen(false);
            } else if (radioGroup.getCheckedRadioButtonId() == -1) {
                SewaUtil.generateToast(this, UtilBean.getMyLabel("Please select an option"));
            } else {
                processDialog.show();
                // Passes the area's actual id, not its list position, together with the checked
                // radio id as the register index.
                retrieveMembers(areas.get(spinner.getSelectedItemPosition()).getActualID(), radioGroup.getCheckedRadioButtonId());
            }
        } else {
            // Back on the member list redraws the selection screen from the areas already loaded,
            // without a new lookup.
            if (isMemberListScreen) {
                processDialog.show();
                showSelectionScreen();
            } else {
                navigateToHomeScreen(false);
            }
        }
    }
}
