/*
 * Shows the follow-up form screen, or sends the user to login when SharedStructureData.isLogin is
 * false. Each resume marks the shared form-filling flag and start time, then shows the layout from
 * FollowUpForm.getInstance. Camera results come back through onActivityResult, which shows the
 * photo in the form's ID_PHOTO view and stores a file name on the form. On any other result it
 * hides that view and clears the name. Back press opens a confirmation dialog whose buttons reach
 * onClick, and finishing resets the form.
 */
package com.fendator.sewa.android.app.activity;

import android.app.AlertDialog;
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
import com.fendator.sewa.android.app.staticform.FollowUpForm;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.SewaUtil;

import java.util.Date;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class FollowUpActivity extends MenuActivity implements View.OnClickListener {

    private MyAlertDialog myDialog;
    private FollowUpForm myForm;
    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs first, and the return stops form setup, so a logged-out user never
        // gets the shared form flags set.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        setTitleText("Follow up");
        SharedStructureData.fillingUpForm = true;
        SharedStructureData.formFillUpTime = (new Date()).getTime();// sets form filling start time.
        // processDialog is not declared in this class, so it comes from a superclass.
        processDialog = new MyProcessDialog(FollowUpActivity.this, "Processing....");
        FollowUpActivity.this.processDialog.show();
        try {
            // The form is fetched and set as content on every resume, not only on first creation.
            myForm = FollowUpForm.getInstance(this, sewaService);
            setContentView(myForm.getLayout());

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The finally block closes the progress dialog even when building the form throws; in
            // that case the content view is left as it was.
            FollowUpActivity.this.processDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android can deliver a result before onResume runs, for example after the activity was
        // recreated, so myForm may still be null here. If the form cannot be built, the result is
        // dropped.
        if (myForm == null) {
            try {
                myForm = FollowUpForm.getInstance(this, sewaService);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        // Only a camera request with RESULT_OK counts as a capture. Any other request code, or a
        // cancelled capture, falls into the else branch, which hides the image and clears the
        // stored path.
        if (requestCode == MyComponentGenerator.ID_PHOTO && resultCode == FollowUpActivity.RESULT_OK) {
            // The "data" extra is where a capture intent returns its small thumbnail Bitmap.
            Bitmap photo = (Bitmap) data.getExtras().get("data");

            ImageView image = (ImageView) myForm.getLayout().findViewById(MyComponentGenerator.ID_PHOTO);
            if (image != null) {
                image.setVisibility(View.VISIBLE);
                image.setImageBitmap(photo);
            }
            // For example, user "user1" on question 12 at time t gives "user1_12_t.jpg".
            String fileName = SewaTransformer.loginBean.getUsername() + "_" + SharedStructureData.currentQuestion + "_" + (new Date()).getTime() + ".jpg";

            // Only the bare file name is stored on the form, not a directory.
            myForm.setPath(fileName);
            SewaUtil.generateToast(FollowUpActivity.this, "Photo captured");
        } else {
            ImageView image = (ImageView) myForm.getLayout().findViewById(MyComponentGenerator.ID_PHOTO);
            if (image != null) {
                image.setVisibility(View.GONE);
            }
            myForm.setPath(null);
            System.out.println("Camera Activity return with fail...............");

            SewaUtil.generateToast(FollowUpActivity.this, "Fail to take photo");
        }
    }

    @Override
    public void onBackPressed() {
        // This activity is passed as the click listener, so both dialog buttons are handled in
        // onClick.
        myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to close the registration?", this, -151);
        myDialog.show();
    }

    @Override
    public void onClick(View v) {
        // View ids are compared with the dialog's button constants; any other id is ignored.
        switch (v.getId()) {
            case AlertDialog.BUTTON_POSITIVE:
                myDialog.dismiss();
                // Confirming calls finish, which also resets the form.
                finish();
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                myDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // super is not called, so the framework's default restoring of view state does not run.
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The form layout is swapped for an empty TextView before state is saved. The next
        // onResume sets the form layout again.
        setContentView(new TextView(FollowUpActivity.this));
        super.onSaveInstanceState(outState);
        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    public void finish() {
        super.finish();
        // myForm can still be null when finish runs from the login redirect in onResume.
        if (myForm != null) {
            myForm.resetForm();
        }
        System.out.println("finish is called");
    }

}
