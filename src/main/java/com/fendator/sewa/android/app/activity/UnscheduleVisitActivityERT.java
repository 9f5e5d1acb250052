/*
 * Unscheduled-visit screen for the ERT client list. On each resume it sends users who are not
 * logged in to the login screen. Otherwise it builds an UnscheduleVisitERTForm from the injected
 * service and ERT DAO and shows its layout, with a processing dialog up while it does. Back asks
 * for confirmation through a dialog that calls back into onClick. finish resets any built form,
 * and changeActivity opens the dynamic form for a chosen entity.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientERTDao;
import com.fendator.sewa.android.app.staticform.UnscheduleVisitERTForm;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class UnscheduleVisitActivityERT extends MenuActivity implements View.OnClickListener {

    private UnscheduleVisitERTForm myform;
    /**
     * Injected by AndroidAnnotations together with sewaService below. Both reach the form through
     * getInstance.
     */
    @Bean
    MyClientERTDao myClientERTDoa;
    private MyAlertDialog myDialog;
    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onResume() {
        super.onResume();
        // With no login, the login screen is started and this one finished without building the
        // form.
        if (!SharedStructureData.isLogin) {
            Intent i = new Intent(this, LoginActivity_.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            this.finish();
            return;
        }
        setTitleText("Unscheduled visits");
        processDialog = new MyProcessDialog(this, "Processing....");
        // The dialog stays up only while the form is built, because the finally block always
        // dismisses it.
        processDialog.show();
        try {
            // Rebuilt on each resume. If the build throws, the previous content stays on screen
            // and the error is logged.
            myform = UnscheduleVisitERTForm.getInstance(this, sewaService, myClientERTDoa);
            setContentView(myform.getLayout());
        } catch (Exception e) {
            Log.e("UnscheduleVisitActivityERT", "Could not build the unscheduled visit form", e);
        } finally {
            processDialog.dismiss();
        }
    }


    @Override
    @UiThread
    public void onBackPressed() {
        // This activity handles the dialog's clicks, so the user's choice arrives in onClick.
        myDialog = new MyAlertDialog(this, "Confirmation",
                "Are you sure to close the form?", this, -151);
        myDialog.show();
    }

    public void onClick(View v) {
        // Id -1 dismisses the dialog and finishes the activity, -2 only dismisses it, and other
        // ids are ignored.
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
        // The parent is not called, so nothing from the saved state is put back into the views.
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An empty TextView replaces the form first, so the parent saves no state from the form's
        // views.
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }


    @Override
    public void finish() {
        super.finish();
        // The null check covers the login redirect, where finish runs before any form exists.
        if (myform != null) {
            myform.resetForm();
        }
        System.out.println("finish is called");
    }

    public void changeActivity(String entity) {
        // Starts the dynamic form, with the entity carried in the "entity" extra.
        Intent i = new Intent(this, DynamicFormActivity_.class);
        i.putExtra("entity", entity);
        startActivity(i);
    }

}
