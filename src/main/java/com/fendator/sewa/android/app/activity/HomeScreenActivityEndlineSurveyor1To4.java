/*
 * Shows the main menu for the endline survey role as a grid or a list of three entries (visits,
 * work log, refresh) and remembers which layout was last used. onCreate shows a wait dialog and
 * starts a setup thread. If the screen was launched with a "From" extra of "logout", that thread
 * forwards to the login screen, and in every case it then applies the stored layout through
 * setDefaultViewAccordingLastSelect. The layout choice lives in a VersionBean row keyed
 * "menu_style", and setGridView and setListView both rewrite it, so the last view shown becomes
 * the default next time. A tap opens the matching screen on a worker thread through
 * changeActivity(int), and back returns to village selection.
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
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyMenuAdapter;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class HomeScreenActivityEndlineSurveyor1To4 extends MenuActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * gridView and listView are built lazily and kept with their adapters; because
     * setDefaultViewAccordingLastSelect nulls both adapters, the next setGridView or setListView
     * builds a fresh view.
     */
    private GridView gridView;
    private ListView listView;
    private MyMenuAdapter gridAdapter;
    private MyMenuAdapter listAdapter;
    /**
     * Injected DAO over the key/value VersionBean table; the only row read or written here is the
     * one keyed "menu_style".
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> syncBeansDao;
    /**
     * Both adapters and changeActivity(int) read these arrays by position, so entries 0, 1 and 2
     * must stay in the same order here, in images and in the switch there.
     */
    private final String items[] = {"Visits", "Work Log", "Refresh"};
    private final int images[] = {R.drawable.yourschedule, R.drawable.worklog, R.drawable.refresh};

    /**
     * Used by onClick to save the logged-in and hidden flags of the shared login bean.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> LoginBeanDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entering the menu ends any form in progress and empties the shared related-property
        // table, so a form opened later starts without values left from an earlier one.
        SharedStructureData.fillingUpForm = false;
        SharedStructureData.relatedPropertyHashTable.clear();
        processDialog = new MyProcessDialog(HomeScreenActivityEndlineSurveyor1To4.this, "Please wait.... ");
        processDialog.show();
        // The setup work runs off the UI thread; the dialog shown above stays up until the end of
        // run, after the layout has been requested.
        Thread setupThread = new Thread() {
            @Override
            public void run() {
                //redirect to login if the screen was opened after a logout
                try {
                    Bundle extras = getIntent().getExtras();
                    // Both checks are needed because extras may be null and Bundle.getString gives
                    // null for a missing key, and calling equalsIgnoreCase on that null would
                    // throw.
                    if (extras != null && extras.getString("From") != null) {
                        if (extras.getString("From").equalsIgnoreCase("logout")) {
                            Intent intent = new Intent(getContext(), LoginActivity_.class);
                            intent.putExtra("From", "logout");
                            // Opening login and finishing sends a post-logout launch straight to
                            // the login screen; setDefaultViewAccordingLastSelect still runs
                            // afterwards because this branch does not return.
                            changeActivity(intent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called from the worker thread; the @UiThread mark lets AndroidAnnotations run
                // the view work on the UI thread.
                setDefaultViewAccordingLastSelect();
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }
        };
        setupThread.start();
    }

    private void changeActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Picks the menu layout from the stored "menu_style" value. Any value other than "grid",
     * compared after trimming and ignoring case, gives the list; a null value, no row or a
     * SQLException gives the grid. For example " List " trims to "List" and opens the list, while
     * "GRID" opens the grid.
     */
    @UiThread
    public void setDefaultViewAccordingLastSelect() {
        // Clearing both adapters makes whichever setter runs rebuild its view and register it
        // again for the context menu.
        gridAdapter = null;
        listAdapter = null;
        try {
            List<VersionBean> syncBeans = syncBeansDao.queryForEq("key", "menu_style");
            if (syncBeans != null && !syncBeans.isEmpty()) {
                VersionBean syncBean = syncBeans.get(0);
                //selecting grid view by default if the file format is not recognize
                if (syncBean.getValue() != null && !syncBean.getValue().trim().equalsIgnoreCase("grid")) {
                    setListView();
                } else {
                    setGridView();
                }
            } else { //selecting grid view by default
                setGridView();
            }
        } catch (SQLException ex) {
            //selecting grid view by default if any error occurred
            setGridView();
        }
    }

    /**
     * Shows the grid, building its adapter and view only on first use, starts the marquee, then
     * saves "grid" as the menu style. The row is looked up again and updated in place when it
     * exists, so an existing "menu_style" row is reused rather than a new bean being made.
     */
    private void setGridView() {
        if (gridAdapter == null) {
            gridAdapter = new MyMenuAdapter(this, images, items, true);
            gridView = MyComponentGenerator.getGridView(this, gridAdapter, this);
            // Registering the view lets a long press open the context menu, whose choices are
            // handled in onContextItemSelected.
            registerForContextMenu(gridView);
        }
        gridAdapter.startMarquee();
        setContentView(gridView);
        //store menu style in app data
        try {
            VersionBean syncBean;
            List<VersionBean> syncBeans = syncBeansDao.queryForEq("key", "menu_style");
            if (syncBeans != null && !syncBeans.isEmpty()) {
                syncBean = syncBeans.get(0);
                syncBean.setValue("grid");
            } else {
                syncBean = new VersionBean();
                syncBean.setKey("menu_style");
                syncBean.setValue("grid");
            }
            syncBeansDao.createOrUpdate(syncBean);
        } catch (SQLException ae) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    /**
     * Same steps as setGridView but for the list: lazy build, show, then save "list" under
     * "menu_style". No marquee is started for the list adapter.
     */
    private void setListView() {
        if (listAdapter == null) {
            listAdapter = new MyMenuAdapter(this, images, items, false);
            listView = MyComponentGenerator.getListView(this, listAdapter, this);
            registerForContextMenu(listView);
        }
        setContentView(listView);
        try {
            VersionBean syncBean;
            List<VersionBean> syncBeans = syncBeansDao.queryForEq("key", "menu_style");
            if (syncBeans != null && !syncBeans.isEmpty()) {
                syncBean = syncBeans.get(0);
                syncBean.setValue("list");
            } else {
                syncBean = new VersionBean();
                syncBean.setKey("menu_style");
                syncBean.setValue("list");
            }
            syncBeansDao.createOrUpdate(syncBean);
        } catch (SQLException ae) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    /**
     * Back finishes this menu and reopens village selection, so the user picks a village again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, HomeScreenActivityEndlineSurveyor1To4SelectVillage_.class));
    }

    /**
     * Handles button ids -1 and -2 from alertDialog. Id -1 clears the logged-in and hidden flags
     * of the shared login bean, and id -2 sets both flags; each branch then saves the bean,
     * dismisses the dialog and finishes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == -1) {
            // With no login bean, nothing is saved or dismissed, but the activity still finishes.
            if (SewaTransformer.loginBean != null) {
                try {
                    SewaTransformer.loginBean.setLoggedIn(false);
                    SewaTransformer.loginBean.setHidden(false);
                    LoginBeanDao.update(SewaTransformer.loginBean);
                } catch (SQLException ex) {
                    Logger.getLogger(HomeScreenActivityEndlineSurveyor1To4.class.getName()).log(Level.SEVERE, null, ex);
                }
                alertDialog.dismiss();
            }
            this.finish();
        } else if (id == -2) {
            try {
                SewaTransformer.loginBean.setLoggedIn(true);
                SewaTransformer.loginBean.setHidden(true);
                LoginBeanDao.update(SewaTransformer.loginBean);
            } catch (SQLException ex) {
                Logger.getLogger(HomeScreenActivityEndlineSurveyor1To4.class.getName()).log(Level.SEVERE, null, ex);
            }
            alertDialog.dismiss();
            this.finish();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
    }

    /**
     * Any item whose trimmed title contains "Grid" switches to the grid. Every other item switches
     * to the list and stops the grid adapter's marquee while the list is showing.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getTitle().toString().trim().contains("Grid")) {
            setGridView();
            if (gridAdapter != null) {
                gridAdapter.startMarquee();
            }
        } else {
            setListView();
            if (gridAdapter != null) {
                gridAdapter.stopMarquee();
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * When the shared login flag is false, sends the user to login with CLEAR_TOP and NEW_TASK and
     * finishes. The marquee restart below still runs in that case because there is no return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, com.fendator.sewa.android.app.activity.LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        // Restarts the marquee that onPause stopped; gridAdapter stays null until the grid has
        // been shown once.
        if (gridAdapter != null) {
            gridAdapter.startMarquee();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (gridAdapter != null) {
            gridAdapter.stopMarquee();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The worker thread keeps this tap's position and dialog.
        final MyProcessDialog clickDialog = new MyProcessDialog(this, "Please wait.... ");
        // processDialog is pointed at this dialog as well, but the thread dismisses clickDialog
        // rather than the field after changeActivity(int) returns.
        processDialog = clickDialog;
        clickDialog.show();
        Thread changeActivity = new Thread() {
            @Override
            public void run() {
                // For position 2, doUpdate runs on this worker thread, not on the UI thread.
                changeActivity(position);
                clickDialog.dismiss();
            }
        };
        changeActivity.start();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /* opens the screen belonging to the selected menu item
     */
    private void changeActivity(int position) {
        Intent intent;
        // Clearing the related-property table before every menu choice, refresh included, gives
        // each opened screen an empty table.
        SharedStructureData.relatedPropertyHashTable.clear();
        switch (position) {
            // Position 0 opens the assigned beneficiary list with the "entity" extra set to
            // "ENDLINE_SURVEYOR_1_TO_4".
            case 0:
                intent = new Intent(this, AssignedBeneficiaryActivity_.class);
                intent.putExtra("entity", "ENDLINE_SURVEYOR_1_TO_4");
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(this, WorklogActivity_.class);
                startActivity(intent);
                break;
            // Position 2 runs doUpdate from MenuActivity instead of opening a screen; positions
            // outside 0 to 2 do nothing.
            case 2:
                doUpdate();
                break;
            default:
                break;
        }

    }

    /**
     * Returns the activity itself, so code inside the setup thread, where this is the Thread, can
     * build the logout intent.
     */
    private Context getContext() {
        return this;
    }
}
