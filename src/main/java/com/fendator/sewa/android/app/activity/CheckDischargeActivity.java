/*
 * Screen that shows the check-discharge form from CheckDischargeForm and feeds a camera result
 * into it. Each onResume checks the login, marks a form fill-up as started in SharedStructureData
 * along with its start time, and sets the form's layout as the content view behind a progress
 * dialog. Back asks for confirmation through MyAlertDialog, whose buttons reach onClick. A camera
 * result puts the bitmap into the form's photo view and records a file name on the form. finish
 * resets the form.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.staticform.CheckDischargeForm;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.SewaUtil;

import java.util.Date;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class CheckDischargeActivity extends MenuActivity implements
        View.OnClickListener {

    private CheckDischargeForm myform;
    private MyAlertDialog myDialog;
    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            // The return stops the form from being built when the user is sent to the login
            // screen.
            return;
        }
        setTitleText("Check discharge");
        SharedStructureData.fillingUpForm = true;
        // Start time of this fill-up, in epoch milliseconds.
        SharedStructureData.formFillUpTime = new Date().getTime();
        processDialog = new MyProcessDialog(this,
                "Processing....");
        processDialog.show();
        try {
            // getInstance is called on every resume, and the layout it returns becomes the content
            // view.
            myform = CheckDischargeForm.getInstance(this, sewaService);
            setContentView(myform.getLayout());
        } catch (Exception exception) {
            Log.e("Error", "Error Occur.......");
        } finally {
            // Dismissing in finally means a failed build does not leave the dialog showing.
            this.processDialog.dismiss();
        }
    }
    
    @Override
    public View findViewById(int int1) {
        return super.findViewById(int1);
    }

    @UiThread
    void onCheckDischargeComplete() {
    }

    @Override
    public void onBackPressed() {
        myDialog = new MyAlertDialog(this, "Confirmation",
                "Are you sure to close the registration?", this, -151);
        myDialog.show();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // -1 and -2 are the ids of the dialog's confirm and cancel buttons
        if (viewId == -1) {
            myDialog.dismiss();
            // Confirming closes the screen, and this finish also resets the form.
            this.finish();
        } else if (viewId == -2) {
            myDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // myform can be null here if the activity was recreated while another activity was open.
        // The form is fetched again before use, and the result is dropped if that fails.
        if (myform == null) {
            try {
                myform = CheckDischargeForm.getInstance(this, sewaService);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Only a photo request with RESULT_OK takes this branch. Any other request code or result
        // hides the photo, clears the path and shows the failure toast.
        if (requestCode == MyComponentGenerator.ID_PHOTO
                && resultCode == RESULT_OK) {
            // The camera intent returns its thumbnail bitmap in the result extras under "data".
            Bitmap bp = (Bitmap) data.getExtras().get("data");
            ImageView image = (ImageView) myform.getLayout().findViewById(MyComponentGenerator.ID_PHOTO);
            if (image != null) {
                image.setVisibility(View.VISIBLE);
                image.setImageBitmap(bp);
            }
            // The file name is username_currentQuestion_millis.jpg; for example, user "u" on
            // question 5 at time 1000 ms gives "u_5_1000.jpg".
            String path = SewaTransformer.loginBean.getUsername() + "_" + SharedStructureData.currentQuestion + "_" + new Date().getTime() + ".jpg";
            myform.setPath(path);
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

    @Override
    protected void onRestoreInstanceState(Bundle inState) {

        System.out.println("OnSaveInstanceState is called");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        View v = new TextView(this);
        setContentView(v);
        super.onSaveInstanceState(outState);

        System.out.println("OnSaveInstanceState is called");

    }

    @Override
    public void finish() {
        // The form is reset after super.finish, so its fields are cleared whenever the screen
        // closes.
        super.finish();
        if (myform != null) {
            myform.resetForm();
        }
        System.out.println("finish is called");
    }

}
