/*
 * Shows the surveyor home menu of three entries (Enrollment, Work Log, Refresh) as a grid or a
 * list, saving the layout choice in the VersionBean row keyed "menu_style". onCreate shows a wait
 * dialog, and a worker thread handles the "From"=logout extra, builds the saved layout and
 * dismisses the dialog. Pressing back opens a confirmation dialog whose buttons arrive in onClick.
 * There, ids -1 and -2 store different loggedIn and hidden flags on SewaTransformer.loginBean
 * through LoginBeanDao and then finish. onResume sends the user to login when
 * SharedStructureData.isLogin is false.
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
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class HomeScreenActivitySurveyor extends MenuActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private GridView gridView;
    private MyMenuAdapter gridAdapter;
    //////// list related variable ////////////////////
    private ListView listView;
    private MyMenuAdapter listAdapter;

    /**
     * Both DAOs are expected to be set before onCreate's body runs. LoginBeanDao is used only by
     * the exit dialog's onClick.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> LoginBeanDao;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> syncBeansDao;

    /**
     * items and images are parallel arrays, and the tap position given to changeActivity(int) uses
     * the same index: 0 Enrollment, 1 Work Log, 2 Refresh.
     */
    private final String[] items = {"Enrollment", "Work Log", "Refresh"};
    private final int[] images = {R.drawable.enrollment, R.drawable.worklog, R.drawable.refresh};

    /**
     * Called when the activity is first created.
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the shared form flag and the related-property table, so the home screen starts
        // with no form state left over.
        SharedStructureData.fillingUpForm = false;
        SharedStructureData.relatedPropertyHashTable.clear();
        processDialog = new MyProcessDialog(this, "Please wait.... ");
        processDialog.show();

        new Thread() {

            @Override
            public void run() {

                try {
                    Bundle extras = null;
                    extras = getIntent().getExtras();
                    // Only the logout extra is handled here; this menu has no first-time redirect.
                    if (extras != null && extras.getString("From") != null && extras.getString("From").equalsIgnoreCase("logout")) {
                        Intent i = new Intent(getContext(), LoginActivity_.class);
                        i.putExtra("From", "logout");
                        changeActivity(i);
                        HomeScreenActivitySurveyor.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Called from the worker thread and carried out on the main thread. There is no
                // follow-up onResume call here; setGridView starts the grid marquee itself.
                setDefaultViewAccordingLastSelect();

                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }

        }.start();

    }

    private void changeActivity(Intent i) {
        startActivity(i);
    }

    @UiThread
    public void setDefaultViewAccordingLastSelect() {
        // Clearing both adapters forces the next setGridView or setListView to build and register
        // a new view.
        gridAdapter = null;
        listAdapter = null;
        try {
            // Only the first matching row counts. No row, a null value or "grid" (trimmed, any
            // case) gives the grid, any other value gives the list, and a database error falls
            // back to the grid.
            List<VersionBean> menulayout = syncBeansDao.queryForEq("key", "menu_style");
            if (menulayout != null && !menulayout.isEmpty()) {
                VersionBean versionBean = menulayout.get(0);
                if (versionBean.getValue() == null || versionBean.getValue().trim().equalsIgnoreCase("grid")) {
                    setGridView();
                } else {
                    setListView();
                }
            } else {
                setGridView();
            }
        } catch (SQLException e) {
            setGridView();
        }
    }

    /**
     * The grid is built once per adapter reset, its marquee is started, it is shown, and then
     * "grid" is saved for the next launch.
     */
    private void setGridView() {
        if (gridAdapter == null) {
            gridAdapter = new MyMenuAdapter(this, images, items, true);
            gridView = MyComponentGenerator.getGridView(this, gridAdapter, this);
            registerForContextMenu(gridView);
        }
        gridAdapter.startMarquee();
        setContentView(gridView);
        try {
            List<VersionBean> menulayout = syncBeansDao.queryForEq("key", "menu_style");
            VersionBean versionBean = null;
            if (menulayout != null && !menulayout.isEmpty()) {
                versionBean = menulayout.get(0);
                versionBean.setValue("grid");

            } else {
                versionBean = new VersionBean();
                versionBean.setKey("menu_style");
                versionBean.setValue("grid");
            }
            // createOrUpdate rewrites the row that was found or inserts the new one.
            syncBeansDao.createOrUpdate(versionBean);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    /**
     * Like setGridView, but without a marquee, and it saves "list".
     */
    private void setListView() {
        if (listAdapter == null) {
            listAdapter = new MyMenuAdapter(this, images, items, false);
            listView = MyComponentGenerator.getListView(this, listAdapter, this);
            registerForContextMenu(listView);
        }
        setContentView(listView);
        try {
            List<VersionBean> menulayout = syncBeansDao.queryForEq("key", "menu_style");
            VersionBean versionBean = null;
            if (menulayout != null && !menulayout.isEmpty()) {
                versionBean = menulayout.get(0);
                versionBean.setValue("list");

            } else {
                versionBean = new VersionBean();
                versionBean.setKey("menu_style");
                versionBean.setValue("list");
            }
            syncBeansDao.createOrUpdate(versionBean);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    @Override
    public void onBackPressed() {
        // This activity is passed as the dialog's click listener, so the dialog's buttons come
        // back to onClick below.
        alertDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to exit from application?", this, -152);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only ids -1 and -2 are acted on, and any other view id is ignored. -1 stores
        // loggedIn=false and hidden=false, while -2 stores both as true. Both branches then finish
        // the activity.
        switch (v.getId()) {
            case -1: {
                if (SewaTransformer.loginBean != null) {
                    try {
                        SewaTransformer.loginBean.setLoggedIn(false);
                        SewaTransformer.loginBean.setHidden(false);
                        LoginBeanDao.update(SewaTransformer.loginBean);

                    } catch (SQLException ex) {
                        Logger.getLogger(HomeScreenActivitySurveyor.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // When loginBean is null, the dialog is not dismissed here, but finish below
                    // still runs.
                    alertDialog.dismiss();
                }
                finish();
                break;
            }
            case -2: {
                try {
                    SewaTransformer.loginBean.setLoggedIn(true);
                    SewaTransformer.loginBean.setHidden(true);
                    LoginBeanDao.update(SewaTransformer.loginBean);

                } catch (SQLException ex) {
                    Logger.getLogger(HomeScreenActivitySurveyor.class.getName()).log(Level.SEVERE, null, ex);
                }
                alertDialog.dismiss();
                finish();
                break;
            }
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The grid is chosen when the item title contains "Grid" (case-sensitive), and every other
        // item selects the list. The grid's marquee is stopped when the list replaces it.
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

    @Override
    protected void onResume() {
        super.onResume();
        
        // The login check runs on every resume. After the redirect and finish are requested, the
        // rest of onResume still runs.
        if (!SharedStructureData.isLogin) {
            Intent i = new Intent(this, LoginActivity_.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            HomeScreenActivitySurveyor.this.finish();

        }
        // gridAdapter stays null until the worker thread's layout setup has run, so the first
        // resume may skip the marquee.
        if (gridAdapter != null) {
            gridAdapter.startMarquee();
        }
        setTitleText(UtilBean.getMyLabel(GlobalTypes.HOME_TITLE));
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
        // The shared processDialog field is pointed at this tap's dialog, while the thread
        // dismisses its own captured copy.
        processDialog = clickDialog;
        clickDialog.show();
        new Thread() {

            @Override
            public void run() {
                changeActivity(position);
                clickDialog.dismiss();
            }

        }.start();
    }

    @Override
    public void finish() {
        super.finish();

    }

    /**
     * Runs on the tap's worker thread. Position 0 clears the static DynamicFormActivity.formEngine
     * and opens the form with entity "SURVEY_ANDROID". Position 2 calls doUpdate on this thread,
     * and any position outside 0 to 2 does nothing.
     */
    private void changeActivity(int position) {

        SharedStructureData.relatedPropertyHashTable.clear();
        switch (position) {
            case 0: // Enrollment
                Intent i = new Intent(this, DynamicFormActivity_.class);
                i.putExtra("entity", "SURVEY_ANDROID");
                DynamicFormActivity.formEngine = null;
                startActivity(i);
                break;
            case 1: 
                startActivity(new Intent(this, WorklogActivity_.class));
                break;
            case 2: // Refresh
                doUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * Inside the anonymous Thread, a bare this means the thread, so the logout intent takes the
     * activity from here.
     */
    private Context getContext() {
        return this;
    }
}
