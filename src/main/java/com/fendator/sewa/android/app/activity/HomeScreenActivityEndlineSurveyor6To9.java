/*
 * Home menu for the endline surveyor 6–9 role, offering Visits, Work Log and Refresh as either a
 * grid or a list. The chosen layout is remembered in a VersionBean row keyed "menu_style".
 * onCreate shows a wait dialog and starts a worker thread that handles a logout hand-off and then
 * calls setDefaultViewAccordingLastSelect, which the generated subclass moves to the main thread.
 * Each item tap starts another worker thread that routes by position to an activity or to a
 * refresh. The context menu switches layouts, onResume sends users without a login to the login
 * screen, and onClick saves login flags for the alert dialog's positive and negative buttons.
 */
package com.fendator.sewa.android.app.activity;

import android.app.AlertDialog;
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
public class HomeScreenActivityEndlineSurveyor6To9 extends MenuActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private MyMenuAdapter gridAdapter;
    private MyMenuAdapter listAdapter;
    private GridView gridView;
    private ListView listView;
    /**
     * Labels line up index by index with images and with the positions changeActivity(int)
     * switches on: 0 Visits, 1 Work Log, 2 Refresh.
     */
    private final String[] items = {
            "Visits",
            "Work Log",
            "Refresh"
    };
    private final int[] images = {
            R.drawable.yourschedule,
            R.drawable.worklog,
            R.drawable.refresh,
    };

    /**
     * The generated subclass assigns both DAOs before onCreate runs; if creating a DAO fails, that
     * field stays null.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> syncBeansDao;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> LoginBeanDao;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared form flag and the related-property table each time this menu is
        // created.
        SharedStructureData.fillingUpForm = false;
        SharedStructureData.relatedPropertyHashTable.clear();

        processDialog = new MyProcessDialog(this, "Please wait.... ");
        processDialog.show();
        Thread setupThread = new Thread() {
            public void run() {
                try {
                    Bundle bundle = getIntent().getExtras();
                    // Only a "From" extra equal to "logout", in any letter case, starts the login
                    // screen and finishes this one; the menu is still built afterwards on this
                    // thread.
                    if (bundle != null && bundle.getString("From") != null
                            && bundle.getString("From").equalsIgnoreCase("logout")) {
                        Intent startLogin = new Intent(getContext(), LoginActivity_.class);
                        startLogin.putExtra("From", "logout");
                        changeActivity(startLogin);
                        HomeScreenActivityEndlineSurveyor6To9.this.finish();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Called on this worker thread, but the generated override posts the work to the
                // main thread, so the dismiss below can happen before the menu appears.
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

    @UiThread
    public void setDefaultViewAccordingLastSelect() {
        // Clearing both adapters makes setGridView or setListView build a fresh adapter and view.
        gridAdapter = null;
        listAdapter = null;
        try {
            List<VersionBean> versions = syncBeansDao.queryForEq("key", "menu_style");
            if (versions != null && !versions.isEmpty()) {
                VersionBean versionBean = versions.get(0);
                // Example: a stored " List " gives a list, while "GRID " or a null value gives a
                // grid; a missing row or a query error also falls back to the grid.
                if (versionBean.getValue() != null && !versionBean.getValue().trim().equalsIgnoreCase("grid")) {
                    setListView();
                } else {
                    setGridView();
                }
            } else {
                setGridView();
            }
        } catch (SQLException e) {
            setGridView();
        }
    }

    private void setGridView() {
        // The adapter and view are built once and reused until setDefaultViewAccordingLastSelect
        // clears them; the adapter gets true here and false in setListView.
        if (gridAdapter == null) {
            gridAdapter = new MyMenuAdapter(this, images, items, true);
            gridView = MyComponentGenerator.getGridView(this, gridAdapter, this);
            registerForContextMenu(gridView);
        }
        gridAdapter.startMarquee();
        this.setContentView(gridView);
        // Writes the choice back under "menu_style", updating the first matching row or creating
        // one, so the next start restores the grid.
        try {
            List<VersionBean> versions = syncBeansDao.queryForEq("key", "menu_style");
            VersionBean version;
            if (versions != null && !versions.isEmpty()) {
                version = versions.get(0);
                version.setValue("grid");
            } else {
                version = new VersionBean();
                version.setKey("menu_style");
                version.setValue("grid");
            }
            syncBeansDao.createOrUpdate(version);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    private void setListView() {
        if (listAdapter == null) {
            listAdapter = new MyMenuAdapter(this, images, items, false);
            listView = MyComponentGenerator.getListView(this, listAdapter, this);
            registerForContextMenu(listView);
        }
        this.setContentView(listView);
        // Same persistence as setGridView but with "list"; no marquee is started for the list
        // adapter.
        try {
            List<VersionBean> versions = syncBeansDao.queryForEq("key", "menu_style");
            VersionBean version;
            if (versions != null && !versions.isEmpty()) {
                version = versions.get(0);
                version.setValue("list");
            } else {
                version = new VersionBean();
                version.setKey("menu_style");
                version.setValue("list");
            }

            syncBeansDao.createOrUpdate(version);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, then the village-selection screen is started.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeScreenActivityEndlineSurveyor1To4SelectVillage_.class);
        startActivity(intent);
    }

    public void onClick(View view) {
        // The id is matched against the alert dialog's positive and negative button constants; any
        // other id does nothing.
        int buttonId = view.getId();
        System.out.println(">>>>>>>>>>>>>>button clicked id: " + buttonId);
        switch (buttonId) {
            case AlertDialog.BUTTON_POSITIVE:

                // Positive: a stored user is marked logged out and not hidden, and the screen
                // finishes even when no login bean is set.
                if (SewaTransformer.loginBean != null) {
                    try {
                        SewaTransformer.loginBean.setLoggedIn(false);
                        SewaTransformer.loginBean.setHidden(false);
                        LoginBeanDao.update(SewaTransformer.loginBean);
                    } catch (SQLException ex) {
                        Logger.getLogger(HomeScreenActivityEndlineSurveyor6To9.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    alertDialog.dismiss();
                }
                finish();
                break;
            case AlertDialog.BUTTON_NEGATIVE:

                try {
                    // Negative: the user stays logged in but hidden, the update is saved, then the
                    // screen finishes.
                    SewaTransformer.loginBean.setLoggedIn(true);
                    SewaTransformer.loginBean.setHidden(true);
                    LoginBeanDao.update(SewaTransformer.loginBean);
                } catch (SQLException ex) {
                    Logger.getLogger(HomeScreenActivityEndlineSurveyor6To9.class.getName()).log(Level.SEVERE, null, ex);
                }
                alertDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void onCreateContextMenu(
            ContextMenu menu,
            View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
    }

    public boolean onContextItemSelected(MenuItem item) {
        // A title containing "Grid" after trimming, matched case-sensitively, picks the grid; any
        // other item picks the list and stops the grid marquee.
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
        // Without an active login, the login screen is started and this activity finishes; the
        // grid marquee then restarts if a grid adapter exists, pairing with the stop in onPause.
        if (!SharedStructureData.isLogin) {
            Intent startLogin = new Intent(HomeScreenActivityEndlineSurveyor6To9.this, LoginActivity_.class);
            startLogin.setFlags(0x14000000);
            startActivity(startLogin);
            finish();
        }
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

    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The worker thread keeps this tap's position and dialog.
        final MyProcessDialog clickDialog = new MyProcessDialog(this, "Please wait.... ");
        processDialog = clickDialog;
        clickDialog.show();
        Thread changeActivityThread = new Thread() {
            public void run() {
                changeActivity(position);
                clickDialog.dismiss();
            }
        };
        changeActivityThread.start();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void changeActivity(int id) {
        Intent intent;
        // The shared related-property table is cleared before every route, including Refresh.
        SharedStructureData.relatedPropertyHashTable.clear();
        switch (id) {
            case 0: {

                intent = new Intent(this, AssignedBeneficiaryActivity_.class);
                // The entity extra passes this role's identifier to the visits screen.
                intent.putExtra("entity", "ENDLINE_SURVEYOR_6_TO_9");
                startActivity(intent);
                break;
            }
            case 1:
                intent = new Intent(this, WorklogActivity_.class);
                startActivity(intent);
                break;
            case 2:
                // Position 2 runs doUpdate; positions above 2 do nothing.
                doUpdate();
                break;


        }
    }

    /**
     * Returns the activity itself, giving the anonymous thread a Context without having to qualify
     * this.
     */
    private Context getContext() {
        return this;
    }
}
