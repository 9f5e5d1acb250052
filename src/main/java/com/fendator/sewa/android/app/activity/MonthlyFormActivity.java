/*
 * Activity that shows MonthlyForm once the user is logged in. On each resume it rebuilds the form,
 * marks a fill-up as running and stores the start time in SharedStructureData. A back press asks
 * for confirmation through MyAlertDialog, and finish resets the form.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.staticform.MonthlyForm;
import com.fendator.sewa.android.app.util.SewaUtil;

import java.util.Date;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

/**
 * Hosts MonthlyForm (the UMI alert of the schedule). Started with the extras beneficiaryId (Long),
 * notificationId (Long) and onDate (Long), which the form reads itself.
 */
@EActivity
public class MonthlyFormActivity extends MenuActivity implements View.OnClickListener {

    private MonthlyForm myform;
    private MyAlertDialog myDialog;
    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onResume() {
        super.onResume();
        // Without a login, the activity opens LoginActivity_ in a cleared task and returns before
        // building any form.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        setTitleText("Monthly form");
        // MonthlyForm turns formFillUpTime into a duration when it stores, so the start time is
        // set here.
        SharedStructureData.fillingUpForm = true;
        SharedStructureData.formFillUpTime = new Date().getTime();
        // The dialog is dismissed in the finally block whether the form loads or fails.
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        try {
            myform = MonthlyForm.getInstance(this, sewaService);
            setContentView(myform.getLayout());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the flag set above is cleared so a form is no longer marked as being
            // filled.
            SharedStructureData.fillingUpForm = false;
            SewaUtil.generateToast(this, "Unable to open the form");
            finish();
        } finally {
            processDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to close the form?", this, -151);
        myDialog.show();
    }

    @Override
    public void onClick(View v) {
        // -1 and -2 are the ids of the dialog's confirm and cancel buttons
        switch (v.getId()) {
            case -1:
                myDialog.dismiss();
                finish();
                break;
            case -2:
                myDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // super is not called here, so saved view state is never restored into the form.
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The form is swapped for an empty TextView before super saves state, so the form's views
        // are left out of the saved hierarchy.
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    public void finish() {
        super.finish();
        // myform stays null if getInstance threw before the first assignment.
        if (myform != null) {
            myform.resetForm();
        }
        System.out.println("finish is called");
    }
}
