package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.WSConstants;

/**
 * Shows a progress dialog over a plain background to avoid a black screen
 * while the application loads, then moves on to the login activity.
 */
public class SpaceScreenActivity extends Activity{

    /**
     * Dismissed in changeActivity before this screen finishes.
     */
    private ProgressDialog dialog;

    private Thread timer;

    private volatile boolean destroyed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WSConstants.setServerFromSystemProperty();
        // The dialog is shown before any content view is set.
        dialog = ProgressDialog.show(this,
                "Please wait", "Application is loading.....");


        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundResource(SewaUtil.BODY_GRADIENT);
        setContentView(layout);
        timer = new Thread() {
            public void run() {
                try {
                    // Fixed 2000 ms wait. If interrupted, the message is printed and the
                    // switch does not happen.
                    sleep(2000);

                } catch (InterruptedException ex) {
                    System.out.println(ex.getMessage());
                    return;
                }

                changeActivity();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (timer != null) {
            timer.interrupt();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }




    /**
     * Runs on the timer thread once the wait ends.
     */
    private void changeActivity() {
        if (destroyed) {
            return;
        }
        Intent i=new Intent(this,LoginActivity_.class);
        startActivity(i);
        if(dialog!=null){
            dialog.dismiss();
        }
        // Finishing here keeps Back on the login screen from returning to this one.
        this.finish();
    }
}
