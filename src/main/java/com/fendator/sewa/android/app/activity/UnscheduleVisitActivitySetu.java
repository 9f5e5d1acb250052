/*
 * Unscheduled-visit screen for the Setu client list, built on MenuActivity. Each resume checks the
 * shared login flag and either redirects to login or builds an UnscheduleVisitSetuForm from the
 * injected DAO. The form's layout is shown while a processing dialog is up. Back raises a
 * confirmation dialog answered through onClick. finish resets the form, and changeActivity hands a
 * chosen entity to the dynamic form screen.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao;
import com.fendator.sewa.android.app.staticform.UnscheduleVisitSetuForm;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class UnscheduleVisitActivitySetu extends MenuActivity implements View.OnClickListener {

    private UnscheduleVisitSetuForm myform;
    /**
     * Set by AndroidAnnotations injection. It is the only data source passed to the form.
     */
    @Bean
    MyClientSetuDao myClientSetuDao;
    private MyAlertDialog myDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // A missing login starts the login screen and finishes this one, and returns before the
        // form setup.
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
        // Dismissed in the finally block, so the dialog never outlives the build, whether it
        // succeeds or fails.
        processDialog.show();
        try {
            // Built again on every resume. On failure the stack trace is printed and the content
            // set before stays on screen.
            myform = UnscheduleVisitSetuForm.getInstance(this, myClientSetuDao);
            setContentView(myform.getLayout());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            processDialog.dismiss();
        }
    }

    @Override
    @UiThread
    public void onBackPressed() {
        // The dialog reports its clicks to this activity's onClick.
        myDialog = new MyAlertDialog(this, "Confirmation",
                "Are you sure to close the form?", this, -151);
        myDialog.show();
    }

    public void onClick(View v) {
        // -1 dismisses the dialog and finishes the activity, -2 just dismisses it, and no other id
        // has an effect.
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
        // Skips the parent, so no saved view state is applied. The method just prints a line.
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The form's views are replaced by an empty TextView before the parent records view state,
        // so none of their state is saved.
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }


    @Override
    public void finish() {
        super.finish();
        // Guards the case where onResume sent the user to login before a form was built.
        if (myform != null) {
            myform.resetForm();
        }
        System.out.println("finish is called");
    }

    public void changeActivity(String entity) {
        // Passes the entity to the dynamic form under the "entity" extra.
        Intent i = new Intent(this, DynamicFormActivity_.class);
        i.putExtra("entity", entity);
        startActivity(i);
    }

}
