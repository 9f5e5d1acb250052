/*
 * Reduced home menu with four tiles, shown as a grid or a list and saved under the same
 * "menu_style" key as the full home screen. onCreate clears shared properties and returns to login
 * when launched with "From" set to "logout". It then builds the saved layout directly on the main
 * thread. Taps open the matching screen on a worker thread behind a wait dialog. Back finishes
 * this screen and starts HomeScreenAcivityERT1_.
 */
package com.fendator.sewa.android.app.activity;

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
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class HomeScreenActivityERT extends MenuActivity implements AdapterView.OnItemClickListener{

    private GridView gridView;
    private ListView listView;
    private MyMenuAdapter gridAdapter;
    private MyMenuAdapter listAdapter;
    /**
     * Parallel arrays: index i is tile i's label and icon and matches the case in
     * changeActivity(int). They are instance fields with no announcement tile, so no icon is
     * swapped here.
     */
    private String[] items = {"Schedule Visits", "Unscheduled visits", "Work Log", "Refresh"};
    private int[] images = {R.drawable.yourschedule, R.drawable.unscheduledvisits, R.drawable.worklog, R.drawable.refresh};

    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> syncBeansDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("Home Screen For ERT OnCreate Called ...... ");
        SharedStructureData.relatedPropertyHashTable.clear();
        System.out.println("Home Screen For ERT clear Shared Values ...... ");
        // With no extras or no "From" value, the lookup throws and the catch only prints it, so
        // the menu is still built below.
        try {
            Bundle valueBundle = getIntent().getExtras();
            String getData = valueBundle.getString("From");
            if (getData.equalsIgnoreCase("logout")) {
                Intent logoutIntent = new Intent(this, LoginActivity_.class);
                logoutIntent.putExtra("From", "logout");
                startActivity(logoutIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on the main thread, with no wait dialog, unlike the full home screen.
        setDefaultViewAccordingLastSelect();
    }

    /**
     * A stored value other than "grid" selects the list; a missing row, a null value or a query
     * error selects the grid. Nulling the adapters forces a rebuild.
     */
    private void setDefaultViewAccordingLastSelect() {
        gridAdapter = null;
        listAdapter=null;
        try {
            List<VersionBean> list = syncBeansDao.queryForEq("key", "menu_style");
            if( list != null && !list.isEmpty()){
                VersionBean bean = list.get(0);
                if(bean.getValue()!=null && ! bean.getValue().trim().equalsIgnoreCase("grid")){
                    setListView();
                }else{
                    setGridView();
                }
            }else{
                 setGridView();
            }

        } catch (SQLException e) {
            setGridView();
        }
    }

    private void setGridView() {
        // Built and registered for the context menu only once per adapter; later calls just show
        // the same view and start its marquee.
        if(gridAdapter == null){
            gridAdapter = new MyMenuAdapter(this, images, items, true);
            gridView = MyComponentGenerator.getGridView(this, gridAdapter, this);
            registerForContextMenu(gridView);
        }
        gridAdapter.startMarquee();
        setContentView(gridView);
        // Saves "grid" by updating the existing row or creating a new one; an SQL error only
        // prints a message.
        try{
            List<VersionBean> list = syncBeansDao.queryForEq("key", "menu_style");
            VersionBean bean = null;
            if( list != null && !list.isEmpty()){
               bean = list.get(0);
               bean.setValue("grid");
            }else{
                bean = new VersionBean();
                bean.setKey("menu_style");
                bean.setValue("grid");
            }
            syncBeansDao.createOrUpdate(bean);
        }catch (SQLException e){
           System.out.println("Error in Gridview Selection ");
        }
    }

    private void setListView() {
        if(listAdapter == null){
            listAdapter = new MyMenuAdapter(this, images, items, false);
            listView = MyComponentGenerator.getListView(this, listAdapter, this);
            registerForContextMenu(listView);
        }
        setContentView(listView);
        // Saves "list" the same way; the view stays shown even if the write fails.
        try{
            List<VersionBean> list = syncBeansDao.queryForEq("key", "menu_style");
            VersionBean bean = null;
            if( list != null && !list.isEmpty()){
               bean = list.get(0);
               bean.setValue("list");
            }else{
                bean = new VersionBean();
                bean.setKey("menu_style");
                bean.setValue("list");
            }
            syncBeansDao.createOrUpdate(bean);
        }catch (SQLException e){
           System.out.println("Error in Gridview Selection ");
        }

    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // A title containing "Grid" selects the grid; any other item selects the list and stops
        // the grid marquee.
        if(item.getTitle().toString().trim().contains("Grid")){
            setGridView();
            if(gridAdapter != null){
                gridAdapter.startMarquee();
            }
        }else{
            setListView();
            if(gridAdapter != null){
                gridAdapter.stopMarquee();
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After finish() the method carries on, so the marquee and the title are still set on the
        // finishing screen.
        if (!SharedStructureData.isLogin) {
            Intent loginIntent = new Intent(this, LoginActivity_.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginIntent);
            finish();
        }
        if(gridAdapter != null){
            gridAdapter.startMarquee();
        }
        setTitleText(UtilBean.getMyLabel(GlobalTypes.HOME_TITLE));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(gridAdapter != null){
                gridAdapter.stopMarquee();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity, and the other home screen is then started
        // from it.
        super.onBackPressed();
        startActivity(new Intent(this,HomeScreenAcivityERT1_.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
         // The worker thread keeps this tap's position and dialog.
        final MyProcessDialog clickDialog = new MyProcessDialog(this, "Please wait.... ");
        processDialog = clickDialog;
        clickDialog.show();
        new Thread() {
            public void run() {
                changeActivity(position);
                clickDialog.dismiss();
            }
        }.start();
    }

    private void changeActivity(int index){
        System.out.println("SDFHSSSSSSSdfhgdfghdf Called ,,,,,,,,, with inddedx : "+index);
        SharedStructureData.relatedPropertyHashTable.clear();
        System.out.println("Home Screen For ERT clear Shared Values ...... ");
          // Index 0 opens this menu's scheduled visit screen and 1 its unscheduled visit screen; 2
          // shares the work log screen with the full home menu; 3 runs doUpdate with no
          // announcement check.
          switch (index) {
            case 0:
                startActivity(new Intent(this, ScheduledVisitERTActivity_.class));
                break;
            case 1:
                startActivity(new Intent(this, UnscheduleVisitActivityERT_.class));
                break;
            case 2:
                startActivity(new Intent(this, WorklogActivity_.class));
                break;
            case 3:
                doUpdate();
                break;
        }
    }


}
