/*
 * Builds a read-only screen from the shared dynamic template showing the application's label and
 * version, with Next going to the home screen and Back closing it.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.UtilBean;

/**
 * The FHW About tile: shows the application's name and version. It is started as AboutActivity
 * itself, as it has no beans to set.
 */
public class AboutActivity extends MenuActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        LinearLayout bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        ((Button) globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON)).setText(UtilBean.getMyLabel("Main Menu"));
        ((Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON)).setText(UtilBean.getMyLabel("Back"));

        // The version name comes from the package manager's entry for this package; if the lookup
        // throws, the line reads "Version : null".
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Cannot happen for the application's own package.
            versionName = null;
        }
        // The title is the application label resolved through the package manager, not a fixed
        // string.
        bodyLayoutContainer.addView(MyComponentGenerator.generateTitleView(this, getApplicationInfo().loadLabel(getPackageManager()).toString()));
        bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, UtilBean.getMyLabel("Version") + " : " + versionName));
        setContentView(globalPanel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs on every resume, so a screen brought back after logout still goes
        // to login, started as a new task and clearing activities above an existing login screen.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        setTitleText("About");
    }

    @Override
    public void onClick(View view) {
        // Any click other than Next is handled as Back and closes the screen.
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            navigateToHomeScreen(false);
        } else {
            finish();
        }
    }
}
