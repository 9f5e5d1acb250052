/*
 * Drives the home menu: a grid or list of tiles built from the images and items arrays, matched by
 * index, where the tapped position picks the next screen. onCreate may forward to login on a
 * logout extra, then builds the menu in the layout last saved under the "menu_style" key through
 * syncBeansDao, and the long-press menu switches and re-saves that layout. A tap shows a progress
 * dialog and runs changeActivity on a worker thread, where checkIfFormIsAccessibleToUser sets the
 * shared alertDialogShown flag that each guarded case reads right after. The back key opens a
 * confirmation whose buttons come back to onClick, which updates the stored login row and
 * finishes.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyMenuAdapter;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.FormAccessibilityBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class HomeScreenActivityFHW extends MenuActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Drawable per tile; index i must match items[i] and case i in changeActivity, so adding,
     * removing or reordering an entry needs the same change in the other array and in the switch.
     */
    private int[] images = {R.drawable.fhs, R.drawable.reverification,
        R.drawable.assign_family, R.drawable.mamtadivas, R.drawable.enrollment,
        R.drawable.yourschedule, R.drawable.workstatus, R.drawable.unscheduled_pregnancy,
        R.drawable.refresh, R.drawable.announcements, R.drawable.about_icon};
    /**
     * Tile labels in display order; for example position 3, My People, reaches case 3, runs the
     * "RCH" check and opens MyPeopleActivity_.
     */
    private String[] items = {"Family Health Survey", "Reverification", "Assign Family",
        "My People", "Aadhar Updation", "Your Schedule", "Work Status", "High Risk Women & Child",
        "Refresh", "Announcement", "About"};
    private GridView gridView = null;
    private ListView listView = null;
    /**
     * Each adapter and its view are built once and reused while the adapter field is non-null;
     * setDefaultViewAccordingLastSelect nulls both adapters so the next setGridView or setListView
     * builds fresh ones.
     */
    private MyMenuAdapter gridAdapter = null;
    private MyMenuAdapter listAdapter = null;
    /**
     * Static, so one value is shared by every instance of this class; finish resets it to false.
     */
    private static boolean goToSchedule = false;
    private static String[] tempArray;
    private static int[] tempArrayImages;
    MyAlertDialog myAlertDialog;
    /**
     * Written by checkIfFormIsAccessibleToUser on the worker thread and read right after by the
     * same case in changeActivity; true blocks the navigation for that tap.
     */
    Boolean alertDialogShown = false;
    /**
     * Key/value VersionBean rows; this class reads and writes only the row whose key is
     * menu_style.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> syncBeansDao;
    @Bean
    SewaFhsServiceImpl fhsService;
    /**
     * Used by onClick to persist the logged-in and hidden flags of SewaTransformer.loginBean.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> LoginBeanDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the shared relatedPropertyHashTable, as changeActivity also does before each
        // navigation.
        SharedStructureData.relatedPropertyHashTable.clear();

        try {
            Bundle bundle = getIntent().getExtras();
            // Only an extra "From" equal to "logout" in any case forwards to LoginActivity_ with
            // the same extra; the null checks keep a missing bundle or key from reaching
            // equalsIgnoreCase. finish does not return, so the menu below is still set up.
            if (bundle != null && bundle.getString("From") != null && bundle.getString("From").equalsIgnoreCase("logout")) {
                Intent i = new Intent(getContext(), LoginActivity_.class);
                i.putExtra("From", "logout");
                changeActivity(i);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The subclass posts this to the UI thread; onResume is then called directly to run the
        // login check and set the title.
        setDefaultViewAccordingLastSelect();
        onResume();
    }

    private void changeActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Restores the saved layout: no menu_style row, a null value or "grid" (trimmed, any case)
     * gives the grid, any other value gives the list, and a SQLException also falls back to the
     * grid. Both adapters are reset first so the chosen setter rebuilds its view.
     */
    @UiThread
    public void setDefaultViewAccordingLastSelect() {
        // Menu
        this.gridAdapter = null;
        this.listAdapter = null;

        try {
            List<VersionBean> versionBeans = syncBeansDao.queryForEq("key", "menu_style");
            if (versionBeans == null || versionBeans.isEmpty()) {
                setGridView();
            } else {
                VersionBean versionBean = versionBeans.get(0);
                if (versionBean.getValue() == null || versionBean.getValue().trim().equalsIgnoreCase("grid")) {
                    setGridView();
                } else {
                    setListView();
                }
            }
        } catch (SQLException e) {
            setGridView();
        }
    }

    /**
     * Builds the grid once and registers it for the long-press menu, then starts the marquee and
     * shows it. The choice is then saved: the existing menu_style row is overwritten with "grid",
     * or a new row is made when none exists, so the next onCreate opens the same layout. A failed
     * save only prints a message; the grid is already on screen.
     */
    private void setGridView() {
        if (this.gridAdapter == null) {
            this.gridAdapter = new MyMenuAdapter(this, images, items, true);
            this.gridView = MyComponentGenerator.getGridView(this, gridAdapter, this);
            this.registerForContextMenu(gridView);
        }
        this.gridAdapter.startMarquee();
        this.setContentView(gridView);

        try {
            VersionBean versionBean;
            List<VersionBean> versionBeans = syncBeansDao.queryForEq("key", "menu_style");
            if (versionBeans == null || versionBeans.isEmpty()) {
                versionBean = new VersionBean();
                versionBean.setKey("menu_style");
                versionBean.setValue("grid");
            } else {
                versionBean = versionBeans.get(0);
                versionBean.setValue("grid");
            }

            syncBeansDao.createOrUpdate(versionBean);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    /**
     * Same steps as setGridView with the list adapter and the value "list", but no marquee is
     * started.
     */
    private void setListView() {
        if (this.listAdapter == null) {
            this.listAdapter = new MyMenuAdapter(this, images, items, false);
            this.listView = MyComponentGenerator.getListView(this, listAdapter, this);
            this.registerForContextMenu(listView);
        }
        this.setContentView(listView);

        try {
            VersionBean versionBean;
            List<VersionBean> versionBeans = syncBeansDao.queryForEq("key", "menu_style");
            if (versionBeans == null || versionBeans.isEmpty()) {
                versionBean = new VersionBean();
                versionBean.setKey("menu_style");
                versionBean.setValue("list");
            } else {
                versionBean = versionBeans.get(0);
                versionBean.setValue("list");
            }

            syncBeansDao.createOrUpdate(versionBean);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // The same context menu is inflated whichever menu view was long-pressed.
        inflater.inflate(R.menu.context_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any item whose trimmed title contains "Grid" chooses the grid; every other item chooses
        // the list and stops the grid adapter's marquee so it does not run behind the list.
        if (item.getTitle().toString().trim().contains("Grid")) {
            setGridView();
            if (this.gridAdapter != null) {
                this.gridAdapter.startMarquee();
            }
        } else {
            setListView();
            if (this.gridAdapter != null) {
                this.gridAdapter.stopMarquee();
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a login flag, sends the user to LoginActivity_ with CLEAR_TOP and NEW_TASK and
        // finishes; the marquee and title lines below still run before the activity goes.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

        if (this.gridAdapter != null) {
            this.gridAdapter.startMarquee();
        }

        this.setTitleText(UtilBean.getMyLabel(GlobalTypes.HOME_TITLE));
    }

    @Override
    protected void onPause() {
        // Same login check as onResume, done before super.onPause; the marquee is then stopped
        // while the menu is hidden.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        super.onPause();
        if (this.gridAdapter != null) {
            this.gridAdapter.stopMarquee();
        }
    }

    @Override
    public void finish() {
        goToSchedule = false;
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
            long id) {
        // The worker thread keeps this tap's position and dialog. The progress dialog stays up
        // until changeActivity finishes on that thread.
        final MyProcessDialog clickDialog = new MyProcessDialog(this, "Please wait.... ");
        // Also kept in the inherited processDialog field; the thread uses the local copy it
        // captured.
        processDialog = clickDialog;
        clickDialog.show();
        // Navigation runs off the UI thread so the dialog can stay visible; view work from there,
        // such as the training notice, goes through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                changeActivity(position);
                clickDialog.dismiss();
            }
        }.start();
    }

    /**
     * Maps a tile position to a screen. Positions 0 to 5 and 7 first run
     * checkIfFormIsAccessibleToUser with "FHS" or "RCH" and start their activity only when it left
     * alertDialogShown false; 6, 9 and 10 open without a check, 8 refreshes, and a position
     * outside 0 to 10 does nothing.
     */
    private void changeActivity(int selectedItemIndex) {
        Intent intent;
        SharedStructureData.relatedPropertyHashTable.clear();
        switch (selectedItemIndex) {
            case 0: {
                checkIfFormIsAccessibleToUser("FHS");
                if (!alertDialogShown) {
                    intent = new Intent(this, FamilyHealthSurveyActivity_.class);
                    // Cases 0 and 1 open the same survey screen and differ only in the
                    // reverification extra.
                    intent.putExtra("reverification", Boolean.FALSE);
                    startActivity(intent);
                }
                break;
            }
            case 1: {
                checkIfFormIsAccessibleToUser("FHS");
                if (!alertDialogShown) {
                    intent = new Intent(this, FamilyHealthSurveyActivity_.class);
                    intent.putExtra("reverification", Boolean.TRUE);
                    startActivity(intent);
                }
                break;
            }
            case 2: {   // Assign Family
                checkIfFormIsAccessibleToUser("FHS");
                if (!alertDialogShown) {
                    startActivity(new Intent(this, AssignFamilyActivity_.class));
                }
                break;
            }
            case 3: {   // My People
                checkIfFormIsAccessibleToUser("RCH");
                if (!alertDialogShown) {
                    startActivity(new Intent(this, MyPeopleActivity_.class));
                }
                break;
            }
            case 4: {
                checkIfFormIsAccessibleToUser("FHS");
                if (!alertDialogShown) {
                    startActivity(new Intent(this, AadharUpdationActivity_.class));
                }
                break;
            }
            case 5: {
                checkIfFormIsAccessibleToUser("RCH");
                if (!alertDialogShown) {
                    startActivity(new Intent(this, NotificationActivity_.class));
                }
                break;
            }
            case 6: { // work status
                startActivity(new Intent(this, WorkStatusActivity_.class));
                break;
            }
            case 7: {
                checkIfFormIsAccessibleToUser("RCH");
                if (!alertDialogShown) {
                    startActivity(new Intent(this, HighRiskPregnancyActivity_.class));
                }
                break;
            }
            case 8: {
                // doUpdate runs for every user; only a user in training then goes on to
                // showTrainingCompletedForm.
                doUpdate();
                if (SewaUtil.isUserInTraining) {
                    showTrainingCompletedForm();
                }
                break;
            }
            case 9: { // announcement
                startActivity(new Intent(this, AnnouncementActivity_.class));
                break;
            }
            case 10: { // about 
                startActivity(new Intent(this, AboutActivity.class));
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // This activity is the button listener, so the dialog's choices arrive at onClick below.
        alertDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to exit from application?", this, -152);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the ids -1 and -2 are handled; any other id is ignored and the activity stays open.
        switch (v.getId()) {
            case -1:
                // For -1 the row update runs only with a loaded loginBean: it clears the logged-in
                // and hidden flags, saves them and resets BODY_GRADIENT; a SQLException is logged
                // and the rest still runs. finish is called either way.
                if (SewaTransformer.loginBean != null) {
                    try {
                        SewaTransformer.loginBean.setLoggedIn(false);
                        SewaTransformer.loginBean.setHidden(false);
                        LoginBeanDao.update(SewaTransformer.loginBean);
                        SewaUtil.BODY_GRADIENT = R.drawable.body_gradient;
                    } catch (SQLException ex) {
                        Logger.getLogger(HomeScreenActivityFHW.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    alertDialog.dismiss();
                }
                finish();
                break;
            case -2:
                // For -2 the login is instead saved as logged in and hidden, then the dialog is
                // dismissed and the activity finished.
                try {
                    SewaTransformer.loginBean.setLoggedIn(true);
                    SewaTransformer.loginBean.setHidden(true);
                    LoginBeanDao.update(SewaTransformer.loginBean);
                } catch (SQLException ex) {
                    Logger.getLogger(HomeScreenActivityFHW.class.getName()).log(Level.SEVERE, null, ex);
                }
                alertDialog.dismiss();
                finish();
                break;
        }

    }

    /**
     * Opens MoveToProductionActivity_ only when the service returns at least one form; a null or
     * empty list leaves the user on the menu.
     */
    public void showTrainingCompletedForm() {
        List<FormAccessibilityBean> formAccessibilityBeans = fhsService.isAnyFormTrainingCompleted();
        if (formAccessibilityBeans != null && formAccessibilityBeans.size() > 0) {
            Intent intent = new Intent(this, MoveToProductionActivity_.class);
            startActivity(intent);
        }
    }

    /**
     * Decides from the FormAccessibilityBean of formName whether the tapped screen may open,
     * writing the answer to alertDialogShown. For a user not in training: no bean, or a bean
     * needing training whose state is not MOVE_TO_PRODUCTION, sets true and posts a Notice; a bean
     * needing no training or already in MOVE_TO_PRODUCTION sets false. For a user in training
     * nothing is written, so the flag keeps the previous call's value.
     */
    private void checkIfFormIsAccessibleToUser(String formName) {
        FormAccessibilityBean formAccessibilityBean = fhsService.retrieveFormAccessibilityBeanByFormType(formName);

        // Only closes the notice; it does not navigate.
        View.OnClickListener myListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        };

        if (!SewaUtil.isUserInTraining) {
            if (formAccessibilityBean != null) {
                if (formAccessibilityBean.getTrainingReq()) {
                    if (formAccessibilityBean.getState() != null && formAccessibilityBean.getState().equals("MOVE_TO_PRODUCTION")) {
                        alertDialogShown = false;
                    } else {
                        alertDialogShown = true;
                        // Posted to the UI thread because this runs on the worker thread from
                        // onItemClick; the flag is set before the dialog appears, so the caller
                        // reads it without waiting.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myAlertDialog = new MyAlertDialog(HomeScreenActivityFHW.this, "Notice", UtilBean.getMyLabel("Training is Required For Accessing This Form"), myListener, -105);
                                myAlertDialog.show();
                            }
                        });
                    }
                } else {
                    alertDialogShown = false;
                }
            } else {
                alertDialogShown = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myAlertDialog = new MyAlertDialog(HomeScreenActivityFHW.this, "Notice", UtilBean.getMyLabel("Training is Required For Accessing This Form"), myListener, -105);
                        myAlertDialog.show();
                    }
                });
            }
        }
    }

    /**
     * Appends an Assign Family tile after the existing entries: with the 11 entries above, the
     * copies get 12 slots and index 11 takes the new tile. images.length indexes both arrays,
     * which holds only while they are the same length. Adapters built before this call keep the
     * old arrays, since the fields are replaced rather than changed.
     */
    private void setAssignFeatureAccordingToTypeOfUser() {
        int length = items.length;
        int updatedLength = length + 1;
        int[] updatedImages = new int[updatedLength];
        String[] updatedItems = new String[updatedLength];

        for (int i = 0; i < length; i++) {
            updatedImages[i] = images[i];
            updatedItems[i] = items[i];
        }

        updatedImages[images.length] = R.drawable.assign_family;
        updatedItems[images.length] = "Assign Family";
        images = updatedImages;
        items = updatedItems;
    }

    /**
     * Returns the activity itself, used as the Context of the logout Intent in onCreate.
     */
    private Context getContext() {
        return this;
    }
}
