/*
 * Shows the lost-to-follow-up form each time the screen resumes, but first sends the user to the
 * login screen when SharedStructureData.isLogin is false. The form comes from
 * LostToFollowUpForm.getInstance, and its layout becomes the content. If loading fails, a toast is
 * shown and the screen closes. Back asks for confirmation through a yes/no dialog whose buttons
 * are handled in onClick, and finish resets the form.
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
import com.fendator.sewa.android.app.staticform.LostToFollowUpForm;
import com.fendator.sewa.android.app.util.SewaUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class LostToFollowUpActivity extends MenuActivity implements View.OnClickListener {

    @Bean
    SewaServiceImpl sewaService;
    private MyAlertDialog myDialog;
    private LostToFollowUpForm myform;

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs before any form work. The screen finishes and returns, so no form
        // is built for a user who is not logged in.
        if (!SharedStructureData.isLogin) {
            Intent i = new Intent(this, LoginActivity_.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return;
        }
        setTitleText("Lost to follow up");
        // The form is rebuilt on every resume. The progress dialog is dismissed in finally whether
        // loading worked or not.
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        try {
            myform = LostToFollowUpForm.getInstance(this, sewaService);
            setContentView(myform.getLayout());
        } catch (Exception e) {
            e.printStackTrace();
            SewaUtil.generateToast(this, "Unable to load the form");
            finish();
        } finally {
            processDialog.dismiss();
        }
    }

    @UiThread
    @Override
    public void onBackPressed() {
        // -151: yes/no button type of the confirmation dialog
        myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to close the registration?", this, -151);
        myDialog.show();
    }

    @Override
    public void onClick(View v) {
        // -1: yes button, -2: no button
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
        // The framework restore is skipped; the content comes back from the form on the next
        // onResume.
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An empty TextView is swapped in before super saves, so the form's views are detached and
        // their state is not written into outState.
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    public void finish() {
        super.finish();
        // myform is still null when finish runs before any form loaded, for example on a login
        // redirect or a failed getInstance on the first resume.
        if (myform != null) {
            myform.resetForm();
        }
        System.out.println("finish is called");
    }
}
