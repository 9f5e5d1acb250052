/*
 * Shows a village-selection screen for the Setu flow. After the user chooses a village and taps
 * Next, a worker thread builds the beneficiary data and then opens HomeScreenActivitySetu_ with
 * the first-time flag that this screen received. onCreate reads that flag from the launching
 * intent. onResume sends the user to login without a session, or builds the form, relabels the
 * back button Cancel, and closes the progress dialog once the page is attached on the UI thread.
 * The spinner listener stores the village key and name that Next relies on, and onClick also
 * handles the exit choices from the confirmation dialog.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class HomeScreenAcivitySetu1 extends MenuActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * A TreeMap, so keys stay in sorted order; static and shared by every instance, and not
     * written in this class.
     */
    public static Map<String, String> beneficiaryListHashtable = new TreeMap<String, String>();
    
    private LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;
    private Spinner list_village;
    private List<OptionDataBean> villages;
    /**
     * Declared in this class, so its methods use this field rather than any inherited field of the
     * same name.
     */
    private MyProcessDialog processDialog;
    /**
     * -1 until a village is picked; Next is refused while it is negative.
     */
    private int selectedVillageKey = -1;    
    private MyAlertDialog myDialog;
    /**
     * Read from the launching intent's "isFirstTime" extra and passed on unchanged to the next
     * screen.
     */
    private boolean isFirstCalled;

    private Button backButton;

    @Bean
    SewaServiceImpl sewaService;
    
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> LoginBeanDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);    

        // With no extras the flag keeps its default false; any exception while reading also sets
        // it to false.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                isFirstCalled = bundle.getBoolean("isFirstTime");
            }
        } catch (Exception e) {
            e.printStackTrace();
            isFirstCalled = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session check runs on every resume, so a screen reached after logout goes to login
        // and stops before building anything.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        // set screen title
        setTitleText("Select village");
        // Closed by onLoadingComplete on success, or by the catch below when building the form
        // throws.
        processDialog = new MyProcessDialog(this, "Processing....");
        processDialog.show();

        // Display the form
        try {
            //create main gui here
            showVillageSelectionForm();
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                Log.e("Error", e.getMessage());
            }
            processDialog.dismiss();
        }
    }

    void showVillageSelectionForm() {
        // Get the default template with assigned IDs
        global_panel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        if (global_panel != null) {
            bodyLayoutContainer = (LinearLayout) global_panel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
            // Expects the template to hold a Button with ID_BACK_BUTTON; only its label changes,
            // so a click still opens the exit confirmation through onClick.
            backButton = (Button) global_panel.findViewById(DynamicUtils.ID_BACK_BUTTON);
            backButton.setText(UtilBean.getMyLabel("Cancel"));
        }
        onLoadingComplete();
    }

    /**
     * The annotation runs this on the UI thread, where attaching the page and setting the content
     * view must happen.
     */
    @UiThread
    void onLoadingComplete() {
        bodyLayoutContainer.addView(getVillageSelectionPage());
        setContentView(global_panel);
        processDialog.dismiss();
    }

    /**
     * villages is reloaded on each call, so spinner positions index straight into it; an empty or
     * null list shows a message instead of a spinner.
     */
    public LinearLayout getVillageSelectionPage() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(HomeScreenAcivitySetu1.this, -1, LinearLayout.VERTICAL,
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
        // Back opens a confirmation dialog instead of leaving; its buttons report -1 or -2 to
        // onClick.
        myDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to exit from application?", this, -152);
        myDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The view is re-enabled at the end of this method. For Next, it stays disabled once the
        // worker thread starts.
        view.setEnabled(false);

        int id = view.getId();
        if (id == DynamicUtils.ID_NEXT_BUTTON) {            
            // Example: tapping Next before any spinner pick leaves the key at -1, so only a toast
            // appears and the view is enabled again at the end.
            if(selectedVillageKey < 0){
                SewaUtil.generateToast(this, "Select village");
            }
            else{
                processDialog = new MyProcessDialog(this, "Please wait.... ");
                processDialog.show();
                
                // The data load runs off the UI thread; only after it returns does the next screen
                // start and this one finish.
                Thread beneficiaryLoader = new Thread() {

                    @Override
                    public void run() {
                        // Loads beneficiaries for the chosen key, which onItemSelected set before
                        // Next could pass the check above.
                        sewaService.generateBeneficiaryListHashtableByVillageSelected(selectedVillageKey);

                        // getContext returns the activity, because inside the anonymous Thread a
                        // plain this would refer to the thread.
                        Intent intent = new Intent(getContext(), HomeScreenActivitySetu_.class);
                        intent.putExtra("isFirstTime", isFirstCalled);
                        startActivity(intent);
                        finish();
                        processDialog.dismiss();
                    }
                };
                beneficiaryLoader.start();
                // Returning skips the re-enable below, so Next stays disabled while loading.
                return;
            }
        } else if (id == DynamicUtils.ID_BACK_BUTTON) {
            onBackPressed();
        } else if (id == -1) { // Exit the app and clear session
            // Only with a stored login are the flags cleared, saved and the dialog closed; the
            // activity finishes in every case, and a failed update is only logged.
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
            // Keeps the login marked logged in but hidden and saves it, so the session survives
            // this exit.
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
        // Reached by every path except a started Next load.
        view.setEnabled(true);
    }

    // select village
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: choosing position 0 whose key is "5" sets selectedVillageKey to 5 and stores
        // that entry's value as the shared village; a key that is not an integer makes parseInt
        // throw.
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
     * Called when the spinner loses its selection; it throws instead of resetting the key.
     */
    public void onNothingSelected(AdapterView<?> arg0) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Lets the anonymous Thread in onClick reach the activity as a Context without a qualified
     * this.
     */
    private Context getContext() {
        return this;
    }

}
