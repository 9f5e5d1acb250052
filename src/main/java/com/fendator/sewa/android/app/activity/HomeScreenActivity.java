/*
 * Shows the main menu of twelve tiles as a grid or a list, and starts the screen for the tapped
 * tile. onCreate clears shared form state and picks the announcement icon. A worker thread then
 * reads the launch extras, which can send the user back to login or open the schedule screen once.
 * It ends by building the menu in the layout last saved under the "menu_style" key. Switching
 * layout through the context menu rewrites that key, so the next start opens the same way. Tile
 * taps run on a worker thread behind a wait dialog, and onClick stores the login row's flags
 * before finishing.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class HomeScreenActivity extends MenuActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @Bean
    SewaFhsServiceImpl fhsService;
    private GridView gridView;
    private ListView listView;
    private MyMenuAdapter gridAdapter;
    private MyMenuAdapter listAdapter;
    /**
     * items and images are parallel: index i gives tile i's label and icon, and
     * changeActivity(int) switches on the same index, so reordering one means reordering all
     * three.
     */
    private static String[] items = {"Enrollment", "Schedule Visits", "Unscheduled visits", "Pregnancy outcome visit", "Mamta Day", "Report Migration", "Report Death", "Announcement", "Work Log", "View details", "Incomplete Services", "Refresh"};
    /**
     * images is static, so the swap at index 7 between the plain and the "new" announcement icon
     * holds for every instance of this activity while the process lives.
     */
    private static int[] images = {R.drawable.enrollment, R.drawable.yourschedule, R.drawable.unscheduledvisits,R.drawable.unscheduled_pregnancy, R.drawable.mamtadivas, R.drawable.reportmigration, R.drawable.reportdeath, R.drawable.announcements, R.drawable.worklog, R.drawable.ashadiary, R.drawable.ic_action_assignment, R.drawable.refresh};
    private static String[] tempArray;
    private static int[] tempArrayImages;
    /**
     * Static, so it outlives an instance. It is set when the isFirstTime extra opens the schedule
     * screen and cleared only in finish(), so that redirect happens at most once until this
     * activity finishes.
     */
    private static boolean goToSchedule = false;
    /**
     * Last announcement state used to pick images[7]; checkNewAnnouncement compares against it so
     * the menu is rebuilt only when the state changes.
     */
    private boolean isNewAnnouncement;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> LoginBeanDao;

    /**
     * Key/value rows; this class reads and writes only the "menu_style" row, whose value is "grid"
     * or "list".
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> syncBeansDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the in-form flag and the shared property table so values from an earlier form do
        // not carry into screens opened from here.
        SharedStructureData.fillingUpForm = false;
        SharedStructureData.relatedPropertyHashTable.clear();
        isNewAnnouncement = SharedStructureData.sewaService.isAnyNewAnnouncement();
        Log.d("Annoucemment","is new Announce Valriable "+isNewAnnouncement);
        // Index 7 is the announcement tile; the icon must be set before the adapters are built,
        // because they are constructed from images.
        if(isNewAnnouncement)
        images[7] = R.drawable.announcements_new;
        else
        images[7] = R.drawable.announcements;
        // The dialog covers the worker thread and is dismissed at the end of run() whether or not
        // handling the extras threw.
        processDialog = new MyProcessDialog(this, "Please wait.... ");
        processDialog.show();
        new Thread() {
            public void run() {
                try {
                    Bundle valueBundle = getIntent().getExtras();
                    if (valueBundle != null) {
                        String getData = valueBundle.getString("From");
                        // "From" equal to "logout" (any case) opens login with the same extra and
                        // closes this screen; otherwise the isFirstTime flag opens the schedule
                        // screen, unless goToSchedule shows it was already done.
                        if (getData != null && getData.equalsIgnoreCase("logout")) {
                            Intent logoutIntent = new Intent(getContext(), LoginActivity_.class);
                            logoutIntent.putExtra("From", "logout");
                            changeActivity(logoutIntent);
                            finish();
                        } else if (null != valueBundle && valueBundle.getBoolean("isFirstTime") && !goToSchedule) {
                            goToSchedule = true;
                            Intent intent = new Intent(getContext(), ScheduleVisitActivity_.class);
                            changeActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setDefaultViewAccordingLastSelect is annotated @UiThread, so calling it from
                // this worker thread posts the view building to the main thread.
                setDefaultViewAccordingLastSelect();
                if (processDialog != null) {
                    processDialog.dismiss();
                }
            }
        }.start();

    }

    private void changeActivity(Intent intent) {
        startActivity(intent);
    }

    @UiThread
    public void setDefaultViewAccordingLastSelect() {
        gridAdapter = null;
        listAdapter = null;
        try {
            List<VersionBean> list = syncBeansDao.queryForEq("key", "menu_style");
            if (list != null && !list.isEmpty()) {
                VersionBean bean = list.get(0);
                if (bean.getValue() != null && !bean.getValue().trim().equalsIgnoreCase("grid")) {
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
        // The view is built and registered for the context menu only while the adapter is null, so
        // repeat calls reuse the same grid.
        if (gridAdapter == null) {

            gridAdapter = new MyMenuAdapter(this, images, items, true);
            gridView = MyComponentGenerator.getGridView(this, gridAdapter, this);
            registerForContextMenu(gridView);
        }
        gridAdapter.startMarquee();
        setContentView(gridView);
        // Persists the choice by editing the existing row or creating one, then createOrUpdate; a
        // failure only prints a message and the grid is still shown.
        try {
            List<VersionBean> list = syncBeansDao.queryForEq("key", "menu_style");
            VersionBean bean = null;
            if (list != null && !list.isEmpty()) {
                bean = list.get(0);
                bean.setValue("grid");
            } else {
                bean = new VersionBean();
                bean.setKey("menu_style");
                bean.setValue("grid");
            }
            syncBeansDao.createOrUpdate(bean);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    private void setListView() {
        // Same reuse rule as the grid, but no marquee is started for the list.
        if (listAdapter == null) {
            listAdapter = new MyMenuAdapter(this, images, items, false);
            listView = MyComponentGenerator.getListView(this, listAdapter, this);
            registerForContextMenu(listView);
        }
        setContentView(listView);
        try {
            List<VersionBean> list = syncBeansDao.queryForEq("key", "menu_style");
            VersionBean bean = null;
            if (list != null && !list.isEmpty()) {
                bean = list.get(0);
                bean.setValue("list");
            } else {
                bean = new VersionBean();
                bean.setKey("menu_style");
                bean.setValue("list");
            }
            syncBeansDao.createOrUpdate(bean);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    public void onBackPressed() {
        // This activity is passed to the dialog as its listener.
        alertDialog = new MyAlertDialog(this, "Confirmation", "Are you sure to exit from application?", this, -152);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {

        // Id -1 marks the login row logged out and not hidden; id -2 keeps it logged in but
        // hidden. An SQL error is logged and the screen still finishes. For -1 with no login bean,
        // the update and dismiss are skipped but finish still runs.
        switch (v.getId()) {
            case -1:
                if (SewaTransformer.loginBean != null) {
                    try {
                        SewaTransformer.loginBean.setLoggedIn(false);
                        SewaTransformer.loginBean.setHidden(false);
                        LoginBeanDao.update(SewaTransformer.loginBean);
                    } catch (SQLException ex) {
                        Logger.getLogger(HomeScreenAcivityERT1.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    alertDialog.dismiss();
                }
                finish();
                break;
            case -2:
                try {
                    SewaTransformer.loginBean.setLoggedIn(true);
                    SewaTransformer.loginBean.setHidden(true);
                    LoginBeanDao.update(SewaTransformer.loginBean);
                } catch (SQLException ex) {
                    Logger.getLogger(HomeScreenAcivityERT1.class.getName()).log(Level.SEVERE, null, ex);
                }
                alertDialog.dismiss();
                finish();
                break;
        }
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any item whose title contains "Grid" selects the grid; every other item selects the list
        // and stops the grid marquee so it does not run off screen.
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
        // Sends the user to login when no session is active.
        if (!SharedStructureData.isLogin) {
            Intent loginIntent = new Intent(this, LoginActivity_.class);
            // The flags clear activities above login in the task; the return skips the menu
            // refresh on a screen that is finishing.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginIntent);
            finish();
            return;
        } 
        // Rechecked on every resume so an announcement read or received on another screen updates
        // the tile icon.
        checkNewAnnouncement();
        if (gridAdapter != null) {
            gridAdapter.startMarquee();
        }
        setTitleText(UtilBean.getMyLabel(GlobalTypes.HOME_TITLE));
    }
    
    public void checkNewAnnouncement(){
        boolean isNewUpdateAnnouncement = SharedStructureData.sewaService.isAnyNewAnnouncement();
        // Rebuilds only on a change. For example, if the stored state is false and the service now
        // reports true, images[7] becomes the new icon, both adapters are dropped and the saved
        // layout is rebuilt with it.
        if(isNewUpdateAnnouncement != isNewAnnouncement){
           if(isNewUpdateAnnouncement) {
               images[7] = R.drawable.announcements_new;
           }
           else {
               images[7] = R.drawable.announcements;
           }
           isNewAnnouncement = isNewUpdateAnnouncement;
           gridAdapter = null;
           listAdapter = null;
           setDefaultViewAccordingLastSelect();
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
        // Keeping the dialog in a final local lets this thread dismiss its own dialog even after a
        // later tap replaces processDialog.
        processDialog = clickDialog;
        clickDialog.show();
        new Thread() {
            public void run() {
                changeActivity(position);
                clickDialog.dismiss();
            }
        }.start();
    }
    
    public void finish(){
        // Clears the one-time schedule redirect so the next creation of this activity may redirect
        // again.
        goToSchedule = false;
        super.finish();
    }

    private void changeActivity(int index) {
        // Cleared before every navigation so each screen starts with no leftover related
        // properties.
        SharedStructureData.relatedPropertyHashTable.clear();
        switch (index) {
            
            case 0:
                startActivity(new Intent(this, EnrollmentActivity_.class));
                break;
            case 1:
                startActivity(new Intent(this, ScheduleVisitActivity_.class));
                break;
            // Indexes 2, 3, 5 and 6 all open the unscheduled visit screen and differ only in the
            // "isDirectSelection" extra: "NO", "POV", "Report Migration" and "Report Death".
            case 2:
                Intent nswIntent = new Intent(this, UnscheduleVisitActivity_.class);
                nswIntent.putExtra("isDirectSelection", "NO");
                startActivity(nswIntent);
                break;
             case 3:
                Intent postOutcomeVisit = new Intent(this, UnscheduleVisitActivity_.class);
                postOutcomeVisit.putExtra("isDirectSelection", "POV");
                startActivity(postOutcomeVisit);
                break;
            case 4:
                Intent mamtaDayIntent = new Intent(this, MamtaDayActivity_.class);
                mamtaDayIntent.putExtra("isFirstTime", true);
                startActivity(mamtaDayIntent);
                break;
            case 5:
                Intent reportMigration = new Intent(this, UnscheduleVisitActivity_.class);
                reportMigration.putExtra("isDirectSelection","Report Migration");
                startActivity(reportMigration);
                break;
            case 6:
                Intent reportDeath = new Intent(this, UnscheduleVisitActivity_.class);
                reportDeath.putExtra("isDirectSelection","Report Death");
                startActivity(reportDeath);
                break;
            case 7:
                startActivity(new Intent(this, AnnouncementActivity_.class));
                break;
            case 8:
                startActivity(new Intent(this, WorklogActivity_.class));
                break;
            case 9:
                startActivity(new Intent(this, ViewDetailsActivity_.class));
                break;
            case 10:
                startActivity(new Intent(this, IncompleteServicesActivity_.class));
                break;
            case 11:
                // After the update, the announcement state is checked again so the tile icon
                // matches the refreshed data.
                doUpdate();
                checkNewAnnouncement();
                break;
        }

    }

    /**
     * Returns the activity; the anonymous Thread in onCreate calls this because "this" there would
     * be the thread.
     */
    private Context getContext() {
        return this;
    }
}
