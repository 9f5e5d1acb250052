/*
 * Screen for unscheduled visits, built on MenuActivity. Each onResume checks the shared login
 * flag. It then builds an UnscheduleVisitForm from the client DAO and the isDirectSelection extra,
 * and shows the form's layout while a processing dialog is up. The back key opens a confirmation
 * dialog whose listener is this activity, so onClick handles the answer. finish resets the form,
 * and changeActivity opens the dynamic form for an entity.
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
import com.fendator.sewa.android.app.db.dao.MyClientDao;
import com.fendator.sewa.android.app.staticform.UnscheduleVisitForm;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class UnscheduleVisitActivity extends MenuActivity implements View.OnClickListener {

    private UnscheduleVisitForm myform;
    /**
     * Filled in by AndroidAnnotations bean injection rather than by this class.
     */
    @Bean
    MyClientDao myClientDoa;
    private MyAlertDialog myDialog;
    @Bean
    public SewaServiceImpl sewaService;
    /**
     * Kept only when the intent has no extras. If extras exist but lack the key, Bundle.getString
     * returns null, and that null replaces this default.
     */
    private String isDirectSelection = "NO";

    @Override
    protected void onResume() {
        super.onResume();
        // Without a login, the login screen is started and this one finished, and onResume
        // returns.
        if (!SharedStructureData.isLogin) {
            Intent i = new Intent(this, LoginActivity_.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            this.finish();
            return;
        }
        setTitleText("Unscheduled visits");
        // The finally block below dismisses this dialog whether or not the form builds.
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        try {
            if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                isDirectSelection = this.getIntent().getExtras().getString("isDirectSelection");
            }
        } catch (Exception e) {
            //Do nothing
        }
        try {
            // Runs on every resume, not once per creation, with the current isDirectSelection
            // value.
            myform = UnscheduleVisitForm.getInstance(this, myClientDoa, isDirectSelection);
            setContentView(myform.getLayout());
        } catch (Exception e) {
        } finally {
            processDialog.dismiss();
        }
    }

    public void changeActivity(String entity) {
        // Opens the dynamic form and passes the entity under the extra key "entity".
        Intent i = new Intent(this, DynamicFormActivity_.class);
        i.putExtra("entity", entity);
        startActivity(i);
    }

    @Override
    @UiThread
    public void onBackPressed() {
        myDialog = new MyAlertDialog(this, "Confirmation",
                "Are you sure to close the form?", this, -151);
        myDialog.show();
    }

    public void onClick(View v) {
        // An id of -1 closes the dialog and finishes the screen, -2 closes only the dialog, and
        // any other id does nothing.
        switch (v.getId()) {
            case -1:
                myDialog.dismiss();
                this.finish();
                break;
            case -2:
                myDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The parent is not called, so no saved view state is restored. The method only prints a
        // line.
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The content is swapped for an empty TextView before the parent saves view state, so the
        // form's views are left out of the saved state.
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }


    @Override
    public void finish() {
        super.finish();
        // myform is still null if onResume redirected to login before any form was built, hence
        // the check.
        if (myform != null) {
            myform.resetForm();
        }
        System.out.println("finish is called");
    }
}
