/*
 * Lists the high-risk pregnant women of the Asha areas assigned to the logged-in user. onCreate
 * shows a progress dialog and builds the screen template, then setBodyDetail, marked to run in the
 * background, collects the user's area ids and loads the women. showMembers then fills the body,
 * sets the content view and dismisses the dialog. onResume sends a user without an open session to
 * the login screen.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * FHW "High Risk Women & Child": the high-risk pregnant women of the Asha areas assigned to the
 * user.
 */
@EActivity
public class HighRiskPregnancyActivity extends MenuActivity implements View.OnClickListener {

    @Bean
    SewaFhsServiceImpl fhsService;

    private LinearLayout globalPanel;
    private LinearLayout bodyLayoutContainer;
    /**
     * Starts as an empty list, so if loading throws before assignment, showMembers still runs and
     * shows the no-women message.
     */
    private List<MemberDataBean> memberDataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processDialog = new MyProcessDialog(this, UtilBean.getMyLabel("Processing...."));
        processDialog.show();
        globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        ((Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON)).setText(UtilBean.getMyLabel("Back"));
        ((Button) globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON)).setText(UtilBean.getMyLabel("Okay"));
        // The screen stays blank behind the dialog until showMembers calls setContentView.
        setBodyDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no open session, the task is cleared down to the login screen and this screen is
        // finished.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        setTitleText("High Risk Women & Child");
    }

    @Background
    public void setBodyDetail() {
        try {
            List<LocationBean> areas = fhsService.retrieveAshaAreaAssignedToUser(SewaTransformer.loginBean.getUserID().intValue());
            List<Integer> areaIds = new ArrayList<>();
            for (LocationBean area : areas) {
                areaIds.add(area.getActualID());
            }
            // No pregnancy type: every high-risk pregnant woman of the areas
            memberDataBeans = fhsService.retrieveHighRiskPregnantWomenByAshaArea(areaIds, null);
        } finally {
            // The finally block makes showMembers run even when the lookup throws, so the dialog
            // is always dismissed; the exception still propagates afterwards.
            showMembers();
        }
    }

    @UiThread
    public void showMembers() {
        bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("High risk pregnant women")));
        // An empty result shows only the subtitle and this message, because the loop below adds
        // nothing.
        if (memberDataBeans.isEmpty()) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMyLabel("There are no high risk women.")));
        }
        for (MemberDataBean memberDataBean : memberDataBeans) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMemberFullName(memberDataBean)));
            // A missing mobile number shows the "Not available" label instead of the text null.
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMyLabel("Health Id") + ": " + memberDataBean.getUniqueHealthId()
                    + "\n" + UtilBean.getMyLabel("Family Number") + ": " + memberDataBean.getFamilyId()
                    + "\n" + UtilBean.getMyLabel("Mobile Number") + ": " + (memberDataBean.getMobileNumber() != null ? memberDataBean.getMobileNumber() : UtilBean.getMyLabel("Not available"))));
            // A separator follows each woman, the last one included.
            bodyLayoutContainer.addView(MyComponentGenerator.getSeperator(this, -1));
        }
        // The content view is set only after every row is added, so the list appears all at once.
        setContentView(globalPanel);
        processDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Every click handled here goes to the home screen; the clicked view is not checked.
        navigateToHomeScreen(false);
    }
}
