/*
 * Shows the Setu home menu of seven entries as a grid or a list, remembers which layout was last
 * used in the VersionBean row keyed "menu_style", and opens a screen for each tapped entry.
 * onCreate shows a wait dialog and then starts a worker thread. That thread handles the
 * "From"=logout and "isFirstTime" extras, builds the saved layout through
 * setDefaultViewAccordingLastSelect, dismisses the dialog and then repeats onResume on the UI
 * thread. The long-press context menu switches the layout and saves the new choice. The static
 * goToSchedule flag is shared by every instance and is cleared only in finish.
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
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class HomeScreenActivitySetu extends MenuActivity implements AdapterView.OnItemClickListener {

    private GridView gridView;
    private MyMenuAdapter gridAdapter;
    private ListView listView;
    private MyMenuAdapter listAdapter;
    /**
     * items and images are parallel arrays, and the tap position given to changeActivity(int) uses
     * the same index: 0 Enrollment through 6 Refresh. Adding or reordering an entry means changing
     * both arrays and the switch together.
     */
    private String[] items = {"Enrollment", "Schedule Visits", "Unscheduled visits", "View details", "Announcement",
        "Work Log", "Refresh"};
    private int[] images = {R.drawable.enrollment, R.drawable.yourschedule, R.drawable.unscheduledvisits, R.drawable.ashadiary,
        R.drawable.announcements, R.drawable.worklog, R.drawable.refresh};
    /**
     * Static, so it outlives a single instance. It is set when the first-time redirect to
     * scheduled visits fires and is cleared in finish, so the redirect happens once until a home
     * instance finishes.
     */
    private static boolean goToSchedule = false;

    /**
     * Filled by the subclass's init_ before this class's onCreate body runs, so the worker thread
     * can query it.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> syncBeansDao;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Emptied on entry and again before every menu navigation, so each opened screen starts
        // with an empty shared table.
        SharedStructureData.relatedPropertyHashTable.clear();

        processDialog = new MyProcessDialog(this, "Please wait.... ");
        processDialog.show();

        new Thread() {

            @Override
            public void run() {
                {
                    try {
                        Bundle extras = null;
                        extras = getIntent().getExtras();
                        // A launch without extras gives null here and skips both branches. A
                        // "From" value of "logout" in any letter case sends the user to the login
                        // screen and closes home.
                        if (extras != null && extras.getString("From") != null && extras.getString("From").equalsIgnoreCase("logout")) {
                            Intent i = new Intent(getContext(), LoginActivity_.class);
                            i.putExtra("From", "logout");
                            changeActivity(i);
                            HomeScreenActivitySetu.this.finish();
                        } else if (extras != null && extras.getBoolean("isFirstTime") && !HomeScreenActivitySetu.goToSchedule) {
                            HomeScreenActivitySetu.goToSchedule = true;
                            Intent i = new Intent(getContext(), ScheduledVisitSetuActivity_.class);
                            changeActivity(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This runs on the worker thread. The subclass override posts the body to the
                    // main thread, so the view building and setContentView happen there.
                    setDefaultViewAccordingLastSelect();

                    if (processDialog != null) {
                        processDialog.dismiss();
                    }
                    // Repeats onResume so the title is set and the grid marquee starts now that
                    // gridAdapter exists. The lifecycle's own onResume may have run before the
                    // adapter was built. It runs on the UI thread, as it touches the window.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            HomeScreenActivitySetu.this.onResume();
                        }
                    });
                }

            }

        }.start();

    }

    private void changeActivity(Intent i) {
        startActivity(i);
    }

    @UiThread
    public void setDefaultViewAccordingLastSelect() {
        // Clearing both adapters makes the next setGridView or setListView build a fresh adapter,
        // view and context-menu registration instead of reusing old ones.
        gridAdapter = null;
        listAdapter = null;
        try {
            // Only the first matching row is read. No row, a null value or "grid" (trimmed, any
            // case) gives the grid, any other value gives the list, and a database error also
            // falls back to the grid.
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
     * The grid is built only when gridAdapter is null and is reused after that. Its marquee starts
     * before it is shown. "grid" is then saved so that the next launch opens the same layout.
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
            // createOrUpdate rewrites the existing row or inserts the new one, so only one
            // "menu_style" row is kept as long as the first query finds it.
            syncBeansDao.createOrUpdate(versionBean);
        } catch (SQLException e) {
            System.out.println("Error in Gridview Selection ");
        }
    }

    /**
     * The list counterpart of setGridView. No marquee is started here, and "list" is saved as the
     * layout choice.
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
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The layout is chosen by the menu item's title: any title containing "Grid"
        // (case-sensitive) picks the grid, and every other item picks the list. The grid's marquee
        // is stopped when the list replaces it.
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
        // gridAdapter is still null when the first lifecycle onResume runs before the worker
        // thread has built the views. This is why onCreate calls onResume again afterwards.
        if (gridAdapter != null) {
            gridAdapter.startMarquee();
        }
        setTitleText(UtilBean.getMyLabel(GlobalTypes.HOME_TITLE));
    }

    @Override
    protected void onPause() {
        // If SharedStructureData.isLogin is false when home is paused, the login screen opens with
        // CLEAR_TOP and NEW_TASK, and home finishes.
        if (!SharedStructureData.isLogin) {
            Intent i = new Intent(this, LoginActivity_.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            this.finish();
        }
        super.onPause();
        if (gridAdapter != null) {
            gridAdapter.stopMarquee();
        }
    }

    @Override
    public void finish() {
        // Clearing the static flag lets the next home instance redirect to scheduled visits again
        // when it is launched with isFirstTime.
        HomeScreenActivitySetu.goToSchedule = false;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the app from here. It opens HomeScreenAcivitySetu1_ and closes this
        // screen.
        Intent i = new Intent(this, HomeScreenAcivitySetu1_.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The worker thread keeps this tap's position and dialog.
        final MyProcessDialog clickDialog = new MyProcessDialog(this, "Please wait.... ");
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

    /**
     * Runs on the tap's worker thread. Positions 0 to 5 start the matching screen, and 6 (Refresh)
     * calls doUpdate from MenuActivity on that same thread. Any other position does nothing.
     */
    private void changeActivity(int position) {

        SharedStructureData.relatedPropertyHashTable.clear();
        switch (position) {
            case 0: //enrollment
                Intent enrollment = new Intent(this, EnrollmentActivityForSetu_.class);
                startActivity(enrollment);
                break;
            case 1: // Scheduled visit
                startActivity(new Intent(this, ScheduledVisitSetuActivity_.class));
                break;
            case 2: // Unscheduled visit
                startActivity(new Intent(this, UnscheduleVisitActivitySetu_.class));
                break;
            case 3: // View details
                startActivity(new Intent(this, ViewDetailsSetuActivity_.class));
                break;
            case 4: // Announcement
                startActivity(new Intent(this, AnnouncementActivity_.class));
                break;
            case 5: // worklog
                startActivity(new Intent(this, WorklogActivity_.class));
                break;
            case 6:
                doUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * Inside the anonymous Thread, a bare this means the thread object, so the intents get the
     * activity from here.
     */
    private Context getContext() {

        return this;
    }
}
