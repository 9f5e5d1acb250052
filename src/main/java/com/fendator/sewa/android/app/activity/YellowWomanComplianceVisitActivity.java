/*
 * Shows the compliance visit form and keeps it tied to the login state and the camera. Each
 * onResume checks the shared login flag and, if it is off, opens the login screen and finishes;
 * otherwise it fetches the form with YellowWomanComplianceVisitForm.getInstance and sets its
 * layout as the content under a progress dialog. Camera results from the form's photo button come
 * back through onActivityResult, which shows the preview and records a file name on the form.
 * changeActivity fills the shared related-property table and opens the ANC home visit form, and
 * finish also resets the form.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.staticform.YellowWomanComplianceVisitForm;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.SewaUtil;

import java.util.Date;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

/**
 * Hosts YellowWomanComplianceVisitForm for the YWCV and HRWCV tasks of the schedule. Started with
 * beneficiaryId ("M-<id>" or "C-<id>"), notificationId and highRiskPregnancyFlag.
 */
@EActivity
public class YellowWomanComplianceVisitActivity extends MenuActivity implements View.OnClickListener {

    private YellowWomanComplianceVisitForm myform;
    private MyAlertDialog myDialog;
    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onResume() {
        super.onResume();
        // The return keeps the form from being built for a user who is not logged in.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        setTitleText("Compliance visit");
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();
        try {
            // The form is fetched and set as content on every resume, so the view is rebuilt each
            // time the activity returns to the front, for example after the camera closes.
            myform = YellowWomanComplianceVisitForm.getInstance(this, sewaService);
            setContentView(myform.getLayout());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The progress dialog is dismissed whether or not building the form threw.
            processDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so after the activity is recreated myform can
        // still be null here; it is fetched so the photo result can be attached.
        if (myform == null) {
            try {
                myform = YellowWomanComplianceVisitForm.getInstance(this, sewaService);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Only a successful result for request code ID_PHOTO counts as a photo; a cancel or any
        // other request code hides the preview and clears the path.
        if (requestCode == MyComponentGenerator.ID_PHOTO && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            ImageView image = (ImageView) myform.getLayout().findViewById(MyComponentGenerator.ID_PHOTO);
            if (image != null) {
                image.setVisibility(View.VISIBLE);
                image.setImageBitmap(photo);
            }
            // The name joins username, current question and the time in milliseconds, for example
            // "u1_Q5_<millis>.jpg"; only this name is stored on the form.
            String fileName = SewaTransformer.loginBean.getUsername() + "_" + SharedStructureData.currentQuestion + "_" + new Date().getTime() + ".jpg";
            myform.setPath(fileName);
            SewaUtil.generateToast(this, "Photo captured");
        } else {
            ImageView image = (ImageView) myform.getLayout().findViewById(MyComponentGenerator.ID_PHOTO);
            if (image != null) {
                image.setVisibility(View.GONE);
            }
            myform.setPath(null);
            System.out.println("Camera Activity return with fail...............");
            SewaUtil.generateToast(this, "Fail to take photo");
        }
    }

    /**
     * The high-risk pregnancy visit (HRWCV) has no static pages after the first: the form hands
     * over to the ANC home visit form for the same woman.
     */
    public void changeActivity() {
        Bundle extras = getIntent().getExtras();
        // beneficiaryId has the form "<type>-<id>", so "M-42" splits into {"M", "42"}: index 1 is
        // the id used as checkSum and actual id, and index 0 is the type.
        String[] beneficiaryId = extras.getString("beneficiaryId").split("-");
        // Clearing first keeps values left by an earlier form from reaching the ANC home visit
        // form.
        SharedStructureData.relatedPropertyHashTable.clear();
        SharedStructureData.relatedPropertyHashTable.put("notificationId", String.valueOf(extras.getLong("notificationId")));
        SharedStructureData.relatedPropertyHashTable.put("checkSum", beneficiaryId[1]);
        SharedStructureData.relatedPropertyHashTable.put("customType", beneficiaryId[0]);
        MyClientBean client = new MyClientBean();
        client.setActualId(Long.valueOf(beneficiaryId[1]));
        client.setClientIs(beneficiaryId[0]);
        client = sewaService.getMyClientByFilter(client);
        // The beneficiary's name is added only when the lookup finds a matching client.
        if (client != null) {
            SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", client.getBeneficiaryName());
        }
        Intent intent = new Intent(this, DynamicFormActivity_.class);
        intent.putExtra("entity", "ANCHV");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the form directly: type -151 gives Yes/No buttons, which onClick
        // handles.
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
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        setContentView(new TextView(this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    public void finish() {
        // resetForm also runs when finish is reached from the dialog's Yes button.
        super.finish();
        if (myform != null) {
            myform.resetForm();
        }
        System.out.println("finish is called");
    }
}
