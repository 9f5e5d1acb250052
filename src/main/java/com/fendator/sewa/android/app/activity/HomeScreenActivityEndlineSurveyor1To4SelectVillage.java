/*
 * Lets the user pick a PHC and then one of its villages, then loads that village's beneficiaries
 * and moves on to the home screen. Each onResume checks the login state and rebuilds the page:
 * showVillageSelectionForm builds the screen template, and onLoadingComplete adds the page from
 * getVillageSelectionPage and shows it. The two spinners feed onItemSelected, which refills the
 * village spinner for the chosen PHC and records selectedVillageKey and
 * SharedStructureData.selectedVillage. onClick acts on Next only after a village key is stored,
 * running the beneficiary load on a worker thread. Dialog ids -1 and -2 update and save the shared
 * login bean before finishing.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyArrayAdapter;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.OptionDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class HomeScreenActivityEndlineSurveyor1To4SelectVillage extends MenuActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static Map<String, String> beneficiaryListHashtable = new HashMap<>();
    /**
     * The two spinners are told apart in onItemSelected by view ids 1 and 2, the values passed
     * when they are built in getVillageSelectionPage.
     */
    private Spinner listPhc,  listVillage;
    /**
     * Options are held in spinner order, so a spinner position indexes straight into these lists.
     */
    private List<OptionDataBean> phcs, villages;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> LoginBeanDao;
    private LinearLayout bodyLayoutContainer;
    private LinearLayout global_panel;
    private MyAlertDialog myDialog;
    @Bean
    SewaServiceImpl sewaService;
    int check = 0;
    /**
     * -1 means no village has been chosen yet; onClick refuses Next until onItemSelected stores a
     * non-negative key.
     */
    private int selectedVillageKey = -1;

    @Override
    protected void onResume() {
        super.onResume();
        //check if user not logged out from the app
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            // The return keeps the form from being built on an activity that is already finishing.
            return;
        }
        this.setTitleText("Select village");
        // This dialog is dismissed in onLoadingComplete on success, or in the catch below when
        // building the template throws.
        processDialog = new MyProcessDialog(HomeScreenActivityEndlineSurveyor1To4SelectVillage.this, "Processing....");
        processDialog.show();
        try {
                showVillageSelectionForm();
        } catch (Exception e) {
            // Only errors raised while building the template reach this catch; the page itself is
            // added later on the UI thread.
            if (e != null && e.getMessage() != null) {
                Log.e("Error", e.getMessage());
            }
            processDialog.dismiss();
        }
    }

    /**
     * Builds the shared screen template with this activity as the click listener, so its Next and
     * Back buttons arrive in onClick as DynamicUtils.ID_NEXT_BUTTON and ID_BACK_BUTTON. It then
     * finds the body container inside the template.
     */
    void showVillageSelectionForm() {
        global_panel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        }
        onLoadingComplete();
    }

    /**
     * The page is added to the body container before the template is set as content, and then the
     * dialog opened in onResume is closed.
     */
    @UiThread
    void onLoadingComplete() {
        bodyLayoutContainer.addView(getVillageSelectionPage());
        setContentView(global_panel);
        processDialog.dismiss();
    }

    public LinearLayout getVillageSelectionPage() {
        LinearLayout villageSelectionPageLayout = MyComponentGenerator.getLinearLayout(this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        villageSelectionPageLayout.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select village that you are visiting to:")));
        phcs = UtilBean.getListofPHC();
        // With no PHC options, only a "Villages are not available" note is shown and neither
        // spinner is created.
        if (phcs != null && !phcs.isEmpty()) {
            //Phc Spinner
            villageSelectionPageLayout.addView(MyComponentGenerator.generateQuestionView(null, null, this,
                    UtilBean.getMyLabel("Select PHC:")));
            // The 1 passed here and the 2 for the village spinner are the values matched against
            // parent.getId() in onItemSelected.
            listPhc = MyComponentGenerator.getSpinner(this, UtilBean.getArraysOfOptions(phcs), -1, 1, android.R.layout.simple_spinner_item,
                    android.R.layout.simple_spinner_dropdown_item);
            listPhc.setOnItemSelectedListener(this);
            villageSelectionPageLayout.addView(listPhc);
            //Village Spinner
            villageSelectionPageLayout.addView(MyComponentGenerator.generateQuestionView(null, null, this,
                    UtilBean.getMyLabel("Select village:")));
            // villages still holds the list loaded last, or null on the first build, so this
            // spinner stays hidden until a PHC selection gives it a fresh adapter.
            listVillage = MyComponentGenerator.getSpinner(this, UtilBean.getArraysOfOptions(villages), -1, 2, android.R.layout.simple_spinner_item,
                    android.R.layout.simple_spinner_dropdown_item);
            listVillage.setOnItemSelectedListener(this);
            listVillage.setVisibility(View.GONE);
            villageSelectionPageLayout.addView(listVillage);
        } else {
            villageSelectionPageLayout.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Villages are not available")));
        }
        return villageSelectionPageLayout;

    }

    @Override
    public void onBackPressed() {
        // Back opens a confirmation dialog that reports to this activity's onClick instead of
        // leaving directly.
        myDialog = new MyAlertDialog(HomeScreenActivityEndlineSurveyor1To4SelectVillage.this, "Confirmation", "Are you sure to exit from application?", HomeScreenActivityEndlineSurveyor1To4SelectVillage.this, -152);
        myDialog.show();
    }

    @Override
    public void onClick(View view) {
        //disable the view while the click is being handled
        view.setEnabled(false);
        int id = view.getId();
        if (id == DynamicUtils.ID_NEXT_BUTTON) {
            // Choosing a village does not move on by itself; Next with no stored key only shows a
            // toast.
            if (selectedVillageKey < 0) {
                SewaUtil.generateToast(this, ("Select village"));
            } else {
                processDialog = new MyProcessDialog(HomeScreenActivityEndlineSurveyor1To4SelectVillage.this, "Please wait.... ");
                processDialog.show();
                // The beneficiary load for the stored key runs off the UI thread. Afterwards the
                // home screen is opened, this activity finishes and the dialog is dismissed.
                Thread beneficiaryLoader = new Thread() {

                    @Override
                    public void run() {
                        sewaService.generateBeneficiaryListHashtableForEndlineSurveyor(selectedVillageKey);
                        navigateToHomeScreen(false);
                        finish();
                        processDialog.dismiss();
                    }
                };
                beneficiaryLoader.start();
                // Returning here skips the re-enable at the end, so the Next button stays disabled
                // while the load runs.
                return;
            }
        } else if (id == DynamicUtils.ID_BACK_BUTTON) {
            // The on-screen Back button uses the same confirmation as the device back key.
            onBackPressed();
        } else if (id == -1) {
            // Id -1 clears the logged-in and hidden flags, saves the bean and dismisses the
            // dialog; with no bean, only the finish below happens.
            if (SewaTransformer.loginBean != null) {
                try {
                    SewaTransformer.loginBean.setLoggedIn(false);
                    SewaTransformer.loginBean.setHidden(false);
                    LoginBeanDao.update(SewaTransformer.loginBean);
                } catch (SQLException ex) {
                    Logger.getLogger(HomeScreenActivityEndlineSurveyor1To4SelectVillage.class.getName()).log(Level.SEVERE, null, ex);
                }
                myDialog.dismiss();
            }
            this.finish();
        } else if (id == -2) {
            // Id -2 sets both flags to true before saving, then dismisses the dialog and finishes.
            try {
                SewaTransformer.loginBean.setHidden(true);
                SewaTransformer.loginBean.setLoggedIn(true);
                LoginBeanDao.update(SewaTransformer.loginBean);
            } catch (SQLException ex) {
                Logger.getLogger(HomeScreenActivityEndlineSurveyor1To4SelectVillage.class.getName()).log(Level.SEVERE, null, ex);
            }
            myDialog.dismiss();
            this.finish();
        }
        // The view is re-enabled after every branch but a started Next, even when the activity is
        // finishing.
        view.setEnabled(true);
    }

    /**
     * A PHC selection (id 1) reloads the village list and attaches a new adapter; a village
     * selection (id 2) stores that village's key and display value.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LinearLayout surveyPhcSelectionLayout;
        if (parent.getId() == 1) {
            surveyPhcSelectionLayout = MyComponentGenerator.getLinearLayout(this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            OptionDataBean phc = phcs.get(position);
            // For the PHC whose key equals this fixed value, villages are loaded with a null
            // filter. Any other key is parsed as an integer and used as the filter, so a
            // non-numeric key throws NumberFormatException.
            if (phc.getKey().equals("12521")) {
                villages = UtilBean.getListofVillagesBasedOnPHC(null);
            } else {
                villages = UtilBean.getListofVillagesBasedOnPHC(Integer.parseInt(phc.getKey()));
            }
            MyArrayAdapter villageAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, UtilBean.getArraysOfOptions(villages));
            villageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // A new adapter replaces the old one, so a change of PHC drops the previous village
            // list before the spinner is made visible.
            listVillage.setAdapter(villageAdapter);
            villageAdapter.notifyDataSetChanged();
            listVillage.setVisibility(View.VISIBLE);
        } else if (parent.getId() == 2) {
            // The size check keeps the position inside the current villages list; if it fails, the
            // earlier key and name stay as they were.
            if (villages != null && position < villages.size()) {
                OptionDataBean village = villages.get(position);
                // The village key must parse as an integer; the display value is kept in
                // SharedStructureData.selectedVillage.
                selectedVillageKey = Integer.parseInt(village.getKey());
                SharedStructureData.selectedVillage = village.getValue();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
