/*
 * Shows the Mamta Day form on each resume, first redirecting to the login screen when
 * SharedStructureData.isLogin is false. The isFirstTime flag from the launching intent's extras is
 * passed to MamtaDayForm.getInstance, and the form's layout becomes the content. Back asks for
 * confirmation through a yes/no dialog handled in onClick. changeActivity opens the dynamic form
 * for the MAMTADAY entity, and finish resets the form.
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
import com.fendator.sewa.android.app.staticform.MamtaDayForm;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class MamtaDayActivity extends MenuActivity implements View.OnClickListener {

    @Bean
    SewaServiceImpl sewaService;
    private MyAlertDialog myDialog;
    private MamtaDayForm myform;

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent i = new Intent(this, LoginActivity_.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return;
        }
        setTitleText("Mamta Day");
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        // isFirstTime stays true only when there are no extras. Extras without the key give
        // getBoolean's default of false: no extras gives true, but extras holding only "entity"
        // give false.
        boolean isFirstTime = true;
        try {
            if (getIntent().getExtras() != null) {
                isFirstTime = getIntent().getExtras().getBoolean("isFirstTime");
            }
        } catch (Exception e) {
            System.out.println("Error while getting inisial Value");
        }
        try {
            // The shared flag is cleared on every resume before the form is built.
            SharedStructureData.isDirectFromScheduledVisit = false;
            myform = MamtaDayForm.getInstance(MamtaDayActivity.this, sewaService, isFirstTime, false);
            setContentView(myform.getLayout());
        } catch (Exception e) {
            // A failure is only logged. The screen stays open with whatever content it already
            // had.
            Log.e("Error", String.valueOf(e.getMessage()), e);
        } finally {
            processDialog.dismiss();
        }
    }

    @UiThread
    @Override
    public void onBackPressed() {
        // -151: yes/no button type of the confirmation dialog
        myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to close the form?", this, -151);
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

    public void changeActivity() {
        // Opens the dynamic form on top of this screen. This activity is not finished, so it stays
        // in the back stack.
        Intent openNew = new Intent(this, DynamicFormActivity_.class);
        openNew.putExtra("entity", "MAMTADAY");
        startActivity(openNew);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An empty TextView is swapped in before super saves, so the form's views are detached and
        // are not written into outState.
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        super.finish();
        // myform is still null if finish runs before a form was built, as on a login redirect at
        // the first resume.
        if (myform != null) {
            myform.resetForm();
        }
    }
}
