/*
 * Shows a village-selection screen to a logged-in user. When the user picks a village and taps
 * Next, it builds the beneficiary data for that village on a worker thread and then opens the home
 * screen. onResume sends the user to login when there is no session; otherwise it shows a progress
 * dialog and builds the form through showVillageSelectionForm, which hands off to
 * onLoadingComplete to attach the page and close the dialog. The spinner listener stores the
 * chosen village key and name, and onClick reads them for Next. Back and the confirmation dialog's
 * buttons also go through onClick, where two ids either log the user out or keep the session while
 * the screen closes.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fendator.sewa.android.app.component.MyAlertDialog;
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
public class HomeScreenAcivityERT1 extends MenuActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Static, so one map is shared by every instance and outlives this activity; nothing in this
     * class writes to it.
     */
    public static Map<String, String> beneficiaryListHashtable = new HashMap<String, String>();
    
    private LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;
    private Spinner list_village;
    private List<OptionDataBean> villages;
    /**
     * -1 means no village has been chosen yet; onClick refuses Next while the key is negative, and
     * onItemSelected replaces it with the parsed key of the picked entry.
     */
    private int selectedVillageKey = -1;    
    /**
     * Set only in onBackPressed; the -1 and -2 branches of onClick dismiss it, so they expect the
     * confirmation dialog to have been shown first.
     */
    private MyAlertDialog myDialog;
    
    @Bean
    SewaServiceImpl sewaService;
    
    /**
     * Filled from the DBConnection helper before onCreate runs; used only to save the login flags
     * when leaving.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> LoginBeanDao;

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only on creation, so coming back after the session has
        // ended goes straight to login; finish and return stop the form from being built.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        // set screen title
        setTitleText("Select village");
        // processDialog is an inherited field; it is closed either by onLoadingComplete or by the
        // catch below when building the form throws.
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();

        // Display the form
        try {
            //create main gui here
            showVillageSelectionForm();
        } catch (Exception e) {
            // An exception's message can be null, so Log.e is called only when there is text to
            // log.
            if (e != null && e.getMessage() != null) {
                Log.e("Error", e.getMessage());
            }
            processDialog.dismiss();
        }
    }

    /**
     * The body container is looked up only when the template exists; onLoadingComplete then
     * attaches the page to it.
     */
    void showVillageSelectionForm() {
        // Get the default template with assigned IDs
        global_panel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        }
        onLoadingComplete();
    }

    /**
     * The annotation makes this run on the UI thread, so the page is attached and the content view
     * is set there whatever thread calls it.
     */
    @UiThread
    void onLoadingComplete() {
        bodyLayoutContainer.addView(getVillageSelectionPage());
        setContentView(global_panel);
        processDialog.dismiss();
    }

    /**
     * villages is reloaded on each call, so spinner positions match list indexes; a null or empty
     * list shows a message instead of a spinner.
     */
    public LinearLayout getVillageSelectionPage() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(HomeScreenAcivityERT1.this, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Select village that you are visiting to:")));

        // Add villages selection list
        villages = UtilBean.getListofVillage();
        if (villages != null && !villages.isEmpty()) {
            list_village = MyComponentGenerator.getSpinner(this, UtilBean.getArraysOfOptions(villages), LinearLayout.LayoutParams.MATCH_PARENT, -1, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
            list_village.setOnItemSelectedListener(this);
            layout.addView(list_village);
        } else {
            layout.addView(MyComponentGenerator.generateSubTitleView(this, UtilBean.getMyLabel("Villages are not available")));
        }
        return layout;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens a dialog whose choice comes back through this
        // activity's onClick.
        myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to exit from application?", this, -152);
        myDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The view is disabled while its click is handled and enabled again at the end. For Next,
        // it stays disabled once the thread starts.
        view.setEnabled(false);

        // Next and Back come from the template buttons, while -1 and -2 arrive from the
        // confirmation dialog.
        int id = view.getId();
        if (id == DynamicUtils.ID_NEXT_BUTTON) {            
            // Example: before any spinner pick the key is still -1, so only a toast appears and
            // the button is enabled again at the end.
            if(selectedVillageKey < 0){
                SewaUtil.generateToast(this, "Select village");
            }
            else{
                processDialog = new MyProcessDialog(this, "Please wait.... ");
                processDialog.show();
                
                // Runs off the UI thread: build the beneficiary data, navigate with false, close
                // this activity, then close the dialog, in that order.
                Thread beneficiaryLoader = new Thread() {

                    @Override
                    public void run() {
                        sewaService.generateBeneficiaryListHashtableForERT(selectedVillageKey);
                        
                        // Move to home screen
                        navigateToHomeScreen(false);

                        // close current activity
                        HomeScreenAcivityERT1.this.finish();

                        processDialog.dismiss();
                    }
                };
                beneficiaryLoader.start();
                // Returning here skips the re-enable at the end, so Next stays disabled while the
                // thread runs.
                return;
            }
        } else if (id == DynamicUtils.ID_BACK_BUTTON) {
            onBackPressed();
        } else if (id == -1) { // Exit the app and clear session
            // With a stored login, clears the logged-in and hidden flags and saves them; a failed
            // update is only logged, and the activity finishes either way.
            if (SewaTransformer.loginBean != null) {
                try {
                    SewaTransformer.loginBean.setLoggedIn(false);
                    SewaTransformer.loginBean.setHidden(false);
                    LoginBeanDao.update(SewaTransformer.loginBean);
                } catch (SQLException ex) {
                    Logger.getLogger(HomeScreenAcivityERT1.class.getName()).log(Level.SEVERE, null, ex);
                }
                myDialog.dismiss();
            }
            finish();
        } else if (id == -2) { // Exit the app and leave session alive
            // Keeps the login flagged as logged in but hidden, so the session stays saved while
            // the screen closes.
            try {
                SewaTransformer.loginBean.setHidden(true);
                SewaTransformer.loginBean.setLoggedIn(true);
                LoginBeanDao.update(SewaTransformer.loginBean);
            } catch (SQLException ex) {
                Logger.getLogger(HomeScreenAcivityERT1.class.getName()).log(Level.SEVERE, null, ex);
            }
            myDialog.dismiss();
            finish();
        }
        view.setEnabled(true);
    }

    // select village
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: picking position 2, whose entry has key "17", sets selectedVillageKey to 17 and
        // stores that entry's value as the shared selected village; Integer.parseInt throws
        // NumberFormatException on a non-numeric key.
        if (villages != null) {
            if ( position < villages.size()) {
                OptionDataBean beneficiary = villages.get(position);
                System.out.println("Selected village is  : "+beneficiary);
                selectedVillageKey = Integer.parseInt( beneficiary.getKey());
                SharedStructureData.selectedVillage = beneficiary.getValue();
            }
        }
    }

    /**
     * Called by the spinner when its selection goes away; it throws instead of clearing the stored
     * key.
     */
    public void onNothingSelected(AdapterView<?> arg0) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
