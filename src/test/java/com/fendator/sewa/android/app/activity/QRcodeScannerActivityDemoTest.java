/*
 * Checks the QR scanner screen end to end under Robolectric. A fake scanner app is registered with
 * the shadow package manager so the activity's scan intent has somewhere to go. The activity is
 * then built, and the test checks that it fired a SCAN intent for a result. That same intent is
 * answered with a QR result, and the scanned text must then appear in exactly one view.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.fendator.sewa.android.app.datastructure.SharedStructureData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QRcodeScannerActivityDemoTest {

    @Test
    public void startsTheScannerAndShowsTheScannedText() {
        // Set before the activity is built, so the activity starts with a logged-in session
        // already in place.
        SharedStructureData.isLogin = true;
        // The barcode scanner app that IntentIntegrator hands the scan to.
        ResolveInfo scanner = new ResolveInfo();
        scanner.activityInfo = new ActivityInfo();
        scanner.activityInfo.packageName = "com.google.zxing.client.android";
        scanner.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
        // Registers the resolve info only for an intent with the SCAN action and the DEFAULT
        // category. Without it, the shadow package manager would resolve that intent to nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT), scanner);

        // setup() runs create, start and resume, so by the time get() returns, the scan request
        // has already been started.
        QRcodeScannerActivityDemo_ activity = Robolectric.buildActivity(QRcodeScannerActivityDemo_.class).setup().get();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());

        // receiveResult matches the captured intent to its request code and delivers the OK
        // result, with the two scan extras, to the activity.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "MCTS-1234-5678").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));

        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText searches the whole decor view, so expecting one match also rules out
        // the text showing in two places.
        activity.getWindow().getDecorView().findViewsWithText(found, "MCTS-1234-5678", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
