/*
 * Screen for moving a user's completed trainings to production. onCreate asks fhsService for the
 * forms whose training is completed, lists their labels and adds a Yes/No radio group. With Yes
 * and the next button, moveToProduction saves those same beans and posts the request. It then
 * always calls afterMoveToProduction, which dismisses the dialog, shows the result message and
 * goes home.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.FormAccessibilityBean;
import com.fendator.sewa.android.app.restclient.RestHttpException;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * Opened after Refresh for a user in training: lists the forms whose training is completed and,
 * when the user agrees, asks the server to move the user to production for them.
 */
@EActivity
public class MoveToProductionActivity extends MenuActivity implements View.OnClickListener {

    /**
     * These values are used as the radio buttons' view ids, so onClick compares the checked id
     * against them directly.
     */
    private static final int YES_ID = 1;
    private static final int NO_ID = 2;

    @Bean
    SewaFhsServiceImpl fhsService;

    private LinearLayout globalPanel;
    private RadioGroup radioGroup;
    private List<FormAccessibilityBean> formAccessibilityBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        LinearLayout bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        // The lookup runs on the main thread during creation. An empty list leaves only the
        // subtitle, the question and the radio group.
        formAccessibilityBeans = fhsService.isAnyFormTrainingCompleted();
        bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Training completed for:")));
        for (FormAccessibilityBean formAccessibilityBean : formAccessibilityBeans) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMyLabel(formAccessibilityBean.getFormType())));
        }
        bodyLayoutContainer.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Do you want to move to production?")));
        radioGroup = new RadioGroup(this);
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("Yes"), YES_ID));
        radioGroup.addView(MyComponentGenerator.getRadioButton(this, UtilBean.getMyLabel("No"), NO_ID));
        bodyLayoutContainer.addView(radioGroup);
        setContentView(globalPanel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // There is no return after finish, so the title is still set for a user who is not logged
        // in.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        setTitleText("Move to production");
    }

    @Override
    public void onClick(View view) {
        // Any other click that reaches this listener closes the screen without a request.
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            if (radioGroup.getCheckedRadioButtonId() == YES_ID) {
                // Shown before the background call starts. afterMoveToProduction dismisses it on
                // the main thread.
                processDialog = new MyProcessDialog(this, UtilBean.getMyLabel("Processing...."));
                processDialog.show();
                moveToProduction();
            } else if (radioGroup.getCheckedRadioButtonId() == NO_ID) {
                finish();
            } else {
                SewaUtil.generateToast(this, UtilBean.getMyLabel("Please select an option"));
            }
        } else {
            finish();
        }
    }

    /**
     * Marks the forms locally, then tells the server the user is ready.
     */
    @Background
    public void moveToProduction() {
        String message;
        try {
            // The local save runs first. If the post then fails, the save has already been done
            // and the user sees the network message.
            fhsService.saveFormsToMoveToProduction(formAccessibilityBeans);
            fhsService.postUserReadyToMoveProduction();
            message = "Your request to move to production is sent";
        } catch (RestHttpException e) {
            e.printStackTrace();
            message = "Network Connection Error";
        }
        // The message is an English label key. afterMoveToProduction translates it with getMyLabel
        // on the main thread.
        afterMoveToProduction(message);
    }

    @UiThread
    public void afterMoveToProduction(String message) {
        processDialog.dismiss();
        SewaUtil.generateToast(this, UtilBean.getMyLabel(message));
        navigateToHomeScreen(false);
    }
}
