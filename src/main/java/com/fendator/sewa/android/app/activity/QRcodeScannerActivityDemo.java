/*
 * Builds a screen titled QR Scan, starts a zxing IntentIntegrator scan when the screen is first
 * created, and shows the decoded text when the result returns in onActivityResult. Next starts
 * another scan, and Back finishes the screen. Only one result view is kept: each new scan's text
 * replaces the previous one.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.androidannotations.annotations.EActivity;

/**
 * Opened from the options menu: hands the scan to the barcode scanner app through zxing's
 * IntentIntegrator and shows the text of the scanned code. Scan starts another scan.
 */
@EActivity
public class QRcodeScannerActivityDemo extends MenuActivity implements View.OnClickListener {

    private LinearLayout globalPanel;
    private LinearLayout bodyLayoutContainer;
    /**
     * Holds the view of the latest result so the next scan can remove it; it is null until the
     * first result arrives.
     */
    private TextView qrScannerResultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        ((Button) globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON)).setText(UtilBean.getMyLabel("Scan"));
        ((Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON)).setText(UtilBean.getMyLabel("Back"));
        bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("Scanned QR code")));
        // The content is set before the scan starts, so the screen is ready when the scanner
        // returns.
        setContentView(globalPanel);
        // A recreated screen does not start a second scan; its result still arrives here.
        if (savedInstanceState == null) {
            new IntentIntegrator(this).initiateScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A session that is no longer logged in is sent to login, clearing the activities above
        // it.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        setTitleText("QR Scan");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            new IntentIntegrator(this).initiateScan();
        } else {
            // finish returns to whichever screen opened this one, not to the home screen.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null when the request code is not the integrator's, so such
        // results go to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult == null) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (scanResult.getContents() == null) {
            // Contents are null when the scan was cancelled or nothing was read, and the previous
            // result stays on screen.
            SewaUtil.generateToast(this, UtilBean.getMyLabel("No data in QR Scan"));
        } else {
            // A new scan replaces the text shown for the previous one.
            bodyLayoutContainer.removeView(qrScannerResultView);
            qrScannerResultView = MyComponentGenerator.generateAnswerView(this, scanResult.getContents());
            // Kept in the field so the next result can remove this view.
            bodyLayoutContainer.addView(qrScannerResultView);
        }
    }
}
