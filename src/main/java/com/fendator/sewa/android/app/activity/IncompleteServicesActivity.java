/*
 * Shows the incomplete-services form built by PendingServiceForm. In the FHW flow it passes the
 * ASHA id from the shared table, and null otherwise. onResume checks login, builds the form from
 * the injected DAO and shows its layout. Back either returns to the ASHA list (FHW flow) or asks
 * for confirmation in a dialog whose buttons arrive in onClick, and finish resets the form after
 * closing.
 */
package com.fendator.sewa.android.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.PendingServiceInfoBean;
import com.fendator.sewa.android.app.staticform.PendingServiceForm;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.j256.ormlite.dao.Dao;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class IncompleteServicesActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Opened through the DBConnection helper and handed to the form on every resume.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<PendingServiceInfoBean, Integer> pendingServiceDao;
    private PendingServiceForm myform;
    private Long ashaId = null;
    private MyAlertDialog myDialog;

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent myIntent = new Intent(IncompleteServicesActivity.this, LoginActivity_.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
            finish();
            return;
        }
        this.setTitleText("Incomplete Service");

        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();

        try {
            // ashaId stays null outside the FHW flow or without an ashaID entry; being a field, a
            // value read on an earlier resume is kept.
            if (SharedStructureData.navigateFromFHW) {
                String ashaID = SharedStructureData.relatedPropertyHashTable.get("ashaID");
                if (ashaID != null) {
                    ashaId = Long.parseLong(ashaID);
                }
            }
            myform = PendingServiceForm.getInstance(this, pendingServiceDao, ashaId);
            setContentView(myform.getLayout());
        } catch (Exception e) {
            Log.e("IncompleteServices", "Unable to load the incomplete service form", e);
            SewaUtil.generateToast(this, "Unable to load incomplete services");
        } finally {
            processDialog.dismiss();
        }
    }

    @Override
    @UiThread
    public void onBackPressed() {
        if (SharedStructureData.navigateFromFHW) {
            changeActivity();
        } else {
            // This activity is the dialog's listener, so its buttons come back through onClick.
            myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to close the form?", this, -151);
            myDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // OK button
        if (v.getId() == DialogInterface.BUTTON_POSITIVE) {
            // Confirming closes the screen, and the overridden finish then resets the form.
            myDialog.dismiss();
            finish();
        } else if (v.getId() == DialogInterface.BUTTON_NEGATIVE) {// Cancel button
            myDialog.dismiss();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // super is not called, so no saved view state is applied back.
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Swapping in an empty TextView before super saves keeps the form's own views out of the
        // saved view state.
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    public void finish() {
        super.finish();
        // reset the form
        if (myform != null) {
            // Runs on every finish, including the FHW path through changeActivity.
            myform.resetForm();
        }
        System.out.println("finish is called");
    }

    @UiThread
    public void changeActivity() {
        // Reuses a dialog already showing instead of stacking a second one.
        if (processDialog == null || !processDialog.isShowing()) {
            processDialog = new MyProcessDialog(this, "Processing....");
            processDialog.show();
        }
        Intent myIntent = new Intent(IncompleteServicesActivity.this, AshaListActivityFHW_.class);
        startActivity(myIntent);
        processDialog.dismiss();
        finish();
    }
}
