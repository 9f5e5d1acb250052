/*
 * Shows a field worker's work status as a sequence of screens inside one activity: an optional
 * village picker, three statistic tables, and a work log. The service returns the villages
 * assigned to the user. With no villages the screen only offers a way home, with one village it
 * opens the first table directly, and otherwise it shows a spinner of "All" plus each village.
 * onClick moves between screens by changing pageCounter and then redrawing bodyLayoutContainer.
 * addTable sums the per-village detail beans into two ordered maps, and the position of each entry
 * in those maps decides which page shows it. pageCounter, locationId and isVillageSelectionScreen
 * are shared state that must be set before the body is redrawn.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.WorklogScreenDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.FhwServiceDetailBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class WorkStatusActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Root view built by DynamicUtils and passed to setContentView; the body container and both
     * buttons are looked up inside it.
     */
    private LinearLayout globalPanel;
    /**
     * Every screen of this activity is drawn into this container, and it is cleared with
     * removeAllViews before each redraw.
     */
    private LinearLayout bodyLayoutContainer;
    /**
     * Its label switches between "Next" and "Main Menu" depending on the page, and it shares this
     * activity's onClick except on the no-village screen.
     */
    private Button nextButton;
    private Button backButton;

    /**
     * Supplies the assigned villages and the per-village service detail beans summed on each table
     * page.
     */
    @Bean
    SewaFhsServiceImpl fhsService;

    /**
     * Replaced on every addTable call with the beans for the chosen village, or for all villages
     * when the id is null.
     */
    List<FhwServiceDetailBean> fhwServiceDetailBeans = new ArrayList<>();

    /**
     * The order of this list fixes the spinner order: the bean at index i appears at spinner
     * position i + 1, after "All".
     */
    List<LocationBean> locationBeans = new ArrayList<>();
    /**
     * Only set once the selection screen has been drawn; onClick reads it only while
     * isVillageSelectionScreen is true.
     */
    private Spinner spinner;

    // Map to store statistics 
    Map<String, Long> mapOfStatistics = new LinkedHashMap<>();

    // Map to store expected values of statistics 
    Map<String, Long> mapOfExpectedValues = new LinkedHashMap<>();

    /**
     * True while the village spinner is on screen; onClick uses it to decide whether Next reads
     * the spinner and whether Back goes home.
     */
    private Boolean isVillageSelectionScreen = false;

    // 1 = Page of statistics for speed of verification
    // 2 = Page of statistics for quality of verification
    // 3 = Page of statistics about existing beneficiaries
    // 4 = Worklog page
    private Integer pageCounter = 0;

    /**
     * Holds the actual id of the chosen village, or null when "All" was chosen; it is kept across
     * page changes so every table uses the same village.
     */
    private Integer locationId;

    /**
     * Used only to load the LocationBean for a village id so its name can be shown in the heading.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LocationBean, Integer> locationBeanDao;

    /**
     * Source of the work log entries shown on page 4.
     */
    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before initView so the base activity is set up before the dynamic screen is built.
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen. If the shared login flag has been cleared, the user
        // is sent to login with the back stack cleared and this activity is closed.
        if (!SharedStructureData.isLogin) {
            Intent i = new Intent(this, LoginActivity_.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
        // Set on every resume, after the login check.
        setTitleText("Work Status");
    }

    private void initView() {
        // The dialog is shown while the first screen is built; setBodyDetail dismisses it in its
        // finally block.
        processDialog = new MyProcessDialog(WorkStatusActivity.this, "Processing....");
        processDialog.show();
        try {
            // The template passes this activity as the click listener, so both buttons land in
            // onClick unless a screen replaces their listeners.
            globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
            if (globalPanel != null) {
                bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
                backButton = (Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON);
                // The first screen's Back always leads home, whether it is the village picker or
                // the only village's first table.
                backButton.setText(UtilBean.getMyLabel("Main Menu"));
            }
            // Any exception thrown while building the screen is caught below and ignored.
            setBodyDetail();

        } catch (Exception e) {

        }
    }

    /**
     * Picks the first screen from the number of assigned villages. The finally block always
     * dismisses the dialog and sets the content view, even if a step throws.
     */
    private void setBodyDetail() {
        try {

            // fetch distinct locations assigned to current user
            locationBeans = fhsService.getDistinctLocationsAssignedToUser();

            // With exactly one village there is nothing to choose, so pageCounter goes from 0 to 1
            // and the first table is drawn straight away.
            if (locationBeans.size() == 1) {
                locationId = locationBeans.get(0).getActualID(); // Only one village is assigned to user
                isVillageSelectionScreen = false; // Directly go to table screen
                pageCounter++;

                addTable(new Long(locationId));

            } else if (locationBeans.size() == 0) {
                bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(WorkStatusActivity.this, UtilBean.getMyLabel("Data not synced properly. Please refresh.")));

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToHomeScreen(false);
                    }
                };

                backButton.setOnClickListener(listener);
                nextButton.setText(UtilBean.getMyLabel("Okay"));
                nextButton.setOnClickListener(listener);

            } else {
                // With two or more villages pageCounter stays 0 and the spinner screen is shown.
                isVillageSelectionScreen = true; // Make a selection screen where you can choose a village or choose all
                // Add a village selection spinner
                addVillageSelectionSpinner();
            }

        } finally {
            if (processDialog != null) {
                processDialog.dismiss();
            }
            // setContentView is called only after the body has been filled, so the first frame
            // already shows the chosen screen.
            WorkStatusActivity.this.setContentView(globalPanel);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            if (isVillageSelectionScreen) { // Currently in village selection screen
                // The item text is a village name, or the "All" label at position 0.
                String selectedVillage = spinner.getSelectedItem().toString();

                // Position 0 is the "All" entry added first in addVillageSelectionSpinner. Any
                // other position is matched to a bean by name, and the first bean with that name
                // wins.
                if (spinner.getSelectedItemPosition() != 0) { // Village other than all is selected

                    for (LocationBean bean : locationBeans) {
                        if (selectedVillage.equals(bean.getName())) {
                            locationId = bean.getActualID();
                            break;
                        }
                    }

                } else { // all villages should be shown
                    locationId = null;
                }

                bodyLayoutContainer.removeAllViews();
                // After the picker, Back means one step back instead of home.
                backButton.setText(UtilBean.getMyLabel("Back"));

                // Moves pageCounter from 0 to 1 before addTable, so the speed table and its
                // heading are drawn.
                pageCounter++;

                if (locationId != null) {
                    addTable(new Long(locationId));
                } else {
                    addTable(null);
                }

                isVillageSelectionScreen = false;

            } else {
                // Next on page 3 opens the work log as page 4, and Next is relabelled so that the
                // following press, which takes the pageCounter == 4 branch below, goes home.
                if (pageCounter == 3) { // worklog display
                    bodyLayoutContainer.removeAllViews();
                    processDialog = new MyProcessDialog(WorkStatusActivity.this, "Processing....");
                    processDialog.show();
                    pageCounter++;

                    retrieveWorklog();
                    processDialog.dismiss();
                    
                    nextButton.setText(UtilBean.getMyLabel("Main Menu"));
                } else {
                    backButton.setText(UtilBean.getMyLabel("Back"));
                    // A Next press on page 4 goes home without redrawing anything.
                    if (pageCounter == 4) {
                        navigateToHomeScreen(false);                       
                        return;
                    }
                    bodyLayoutContainer.removeAllViews();
                    // Moves from page 1 to 2 or from 2 to 3 before the table is rebuilt for the
                    // same locationId.
                    pageCounter++;

                    if (locationId != null) {
                        addTable(new Long(locationId));
                    } else {
                        addTable(null);
                    }
                }
            }
        } else {    // handling back
            if (isVillageSelectionScreen) { // Back button on selection screen, so return to main menu
                navigateToHomeScreen(false);
            } else {

                // pageCounter 1 with a single village means there was no picker, so Back goes
                // home.
                if (pageCounter == 1 && locationBeans.size() == 1) { // indicates that there is only one village assigned to the user
                    navigateToHomeScreen(false);
                } else if (pageCounter == 1) {
                    bodyLayoutContainer.removeAllViews();
                    isVillageSelectionScreen = true;
                    backButton.setText(UtilBean.getMyLabel("Main Menu"));
                    pageCounter--;
                    addVillageSelectionSpinner();
                } else {
                    bodyLayoutContainer.removeAllViews();

                    // Labels are set before the decrement. Leaving page 4 resets Next to "Next".
                    // Reaching page 1 with a single village shows "Main Menu", because Back there
                    // leads home.
                    if (pageCounter == 4) {
                        nextButton.setText(UtilBean.getMyLabel("Next"));
                    } else if (pageCounter == 2 && locationBeans.size() == 1){
                        backButton.setText(UtilBean.getMyLabel("Main Menu"));
                    }

                    // Moves from 4 to 3, 3 to 2 or 2 to 1, then redraws that page's table for the
                    // same village choice.
                    pageCounter--;

                    if (locationId != null) {
                        addTable(new Long(locationId));
                    } else {
                        addTable(null);
                    }
                }
            }
        }
    }

    /**
     * Draws the heading and a three-column table for the current pageCounter. Example with a null
     * id: all villages' beans are summed and, on page 1, the first seven statistic rows are shown.
     */
    public void addTable(Long villageId) {
        // counter is the 1-based position of a map entry, and rowCounter is the index of the next
        // table row.
        int counter = 0;
        int rowCounter = 0;

        LocationBean locationBean = new LocationBean();

        TableLayout scrollLayout;

        if (villageId != null) {
            try {
                // The Long id is turned into an Integer to match the DAO's key type. If the query
                // throws SQLException, no headings are added and the empty bean created above is
                // passed on to the service.
                locationBean = locationBeanDao.queryBuilder().where().eq("actualID", Integer.valueOf(villageId.toString())).query().get(0);
                addVillageHeading(locationBean);
                addStatisticTypeHeading();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }

            fhwServiceDetailBeans = fhsService.retrieveFhwServiceDetailBeansByVillageId(locationBean.getActualID());
        } else {
            addVillageHeading(null);
            addStatisticTypeHeading();

            fhwServiceDetailBeans = fhsService.retrieveFhwServiceDetailBeansByVillageId(null);
        }

        // Must run before the rows are built, since the loop reads both maps.
        populateMapOfStatistics(fhwServiceDetailBeans);

        scrollLayout = new TableLayout(this);
        scrollLayout.setPadding(10, 10, 10, 10);
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        scrollLayout.setLayoutParams(layoutParams);
        scrollLayout.setBackgroundResource(SewaUtil.BODY_GRADIENT);

        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT);
        // Column widths are 0 and split by weight 2:1:1, so the item label takes half the row and
        // value and expected take a quarter each.
        TableRow.LayoutParams tableRowDividerParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 2);
        // Same width rule for the value and expected columns: zero width with weight 1 each.
        TableRow.LayoutParams tableRowBodyParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
        TableRow row;

        TextView itemTextView;
        TextView itemValueTextView;
        TextView itemExpectedTextView;

        // populated header
        row = new TableRow(this);
        row.setBackground(getResources().getDrawable(R.drawable.table_border));
        row.setLayoutParams(tableRowParams);

        itemTextView = new TextView(this);
        itemValueTextView = new TextView(this);
        itemExpectedTextView = new TextView(this);

        itemTextView.setGravity(Gravity.CENTER);
        itemValueTextView.setGravity(Gravity.CENTER);
        itemExpectedTextView.setGravity(Gravity.CENTER);

        itemTextView.setText(UtilBean.getMyLabel("Performance Item"));
        itemValueTextView.setText(UtilBean.getMyLabel("Value"));
        itemExpectedTextView.setText(UtilBean.getMyLabel("Expected"));

        itemTextView.setTypeface(Typeface.DEFAULT_BOLD);
        itemValueTextView.setTypeface(Typeface.DEFAULT_BOLD);
        itemExpectedTextView.setTypeface(Typeface.DEFAULT_BOLD);

        itemValueTextView.setBackground(getResources().getDrawable(R.drawable.table_border));
        itemTextView.setBackground(getResources().getDrawable(R.drawable.table_border));
        itemExpectedTextView.setBackground(getResources().getDrawable(R.drawable.table_border));

        row.addView(itemTextView, tableRowDividerParams);
        row.addView(itemValueTextView, tableRowBodyParams);
        row.addView(itemExpectedTextView, tableRowBodyParams);

        // The header takes index 0, so rowCounter is 1 when the loop starts and data rows follow
        // in map order.
        scrollLayout.addView(row, rowCounter++);

        // add the performance items belonging to the current page
        for (Map.Entry<String, Long> entry : mapOfStatistics.entrySet()) {
            // The count is taken before the filter, so it reflects the entry's position in
            // insertion order, not the number of rows shown.
            counter++; // Counter for different performance items

            // Page 1 keeps positions 1 to 7, page 2 keeps 8 to 10, and page 3 keeps 11 onward. For
            // example, position 9 is shown only on page 2, and position 11 is skipped on pages 1
            // and 2.
            if ((pageCounter == 1 && counter > 7) || (pageCounter == 2 && (counter < 8 || counter > 10)) || (pageCounter == 3 && counter < 11)) {
                continue;
            }

            row = new TableRow(this);
            row.setBackground(getResources().getDrawable(R.drawable.table_border));
            row.setLayoutParams(tableRowParams);

            itemTextView = new TextView(this);
            itemValueTextView = new TextView(this);
            itemExpectedTextView = new TextView(this);

            itemTextView.setGravity(Gravity.CENTER);
            itemValueTextView.setGravity(Gravity.CENTER);
            itemExpectedTextView.setGravity(Gravity.CENTER);

            if (rowCounter == 0) { // populated header
                itemTextView.setText(UtilBean.getMyLabel("Performance Item"));
                itemValueTextView.setText(UtilBean.getMyLabel("Value"));
                itemExpectedTextView.setText(UtilBean.getMyLabel("Expected"));
                itemTextView.setTypeface(Typeface.DEFAULT_BOLD);
                itemValueTextView.setTypeface(Typeface.DEFAULT_BOLD);
                itemExpectedTextView.setTypeface(Typeface.DEFAULT_BOLD);
            } else { // populated data
                itemTextView.setText(UtilBean.getMyLabel(entry.getKey()));

                if (pageCounter == 2) { // If page is for quality of verification
                    // Page 2 holds exactly the three "Number and proportion" entries, so each
                    // value gets a percentage suffix, for example "30 (25.00%)".
                    itemValueTextView.setText(entry.getValue().toString() + getProportionForTrueValidationsStatistics(entry.getKey()));
                } else {
                    itemValueTextView.setText(entry.getValue().toString());
                }

                // The Long unboxes for the comparison. Since every sum starts at 0, a village with
                // no detail beans shows N/A in every Expected cell.
                if (mapOfExpectedValues.get(entry.getKey()) == 0) {
                    itemExpectedTextView.setText("N/A"); // Setting N/A for attributes whose expected values are 0
                } else {
                    itemExpectedTextView.setText(mapOfExpectedValues.get(entry.getKey()).toString());
                }
            }

            itemValueTextView.setBackground(getResources().getDrawable(R.drawable.table_border));
            itemTextView.setBackground(getResources().getDrawable(R.drawable.table_border));
            itemExpectedTextView.setBackground(getResources().getDrawable(R.drawable.table_border));

            row.addView(itemTextView, tableRowDividerParams);
            row.addView(itemValueTextView, tableRowBodyParams);
            row.addView(itemExpectedTextView, tableRowBodyParams);

            scrollLayout.addView(row, rowCounter++);
        }

        // The table goes below the headings that were already added to the container.
        bodyLayoutContainer.addView(scrollLayout);
    }

    /**
     * Builds the picker as a subtitle plus a spinner whose position 0 is "All" and whose position
     * i + 1 is locationBeans[i].
     */
    private void addVillageSelectionSpinner() {
        bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(WorkStatusActivity.this, UtilBean.getMyLabel("Select Village")));

        // One extra slot holds the leading "All" entry, so three villages give an array of four.
        String[] list = new String[locationBeans.size() + 1];

        list[0] = UtilBean.getMyLabel("All");
        int counter = 1;
        for (LocationBean bean : locationBeans) {
            list[counter] = bean.getName();
            counter++;
        }

        spinner = MyComponentGenerator.getSpinner(WorkStatusActivity.this, list, 0, 2, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        Spinner dynamicSpinner = spinner;
        bodyLayoutContainer.addView(dynamicSpinner);
    }

    /**
     * A null bean means the "All" choice, and then no name lookup is done.
     */
    private void addVillageHeading(LocationBean locationBean) {
        TextView villageText;
        if (locationBean != null) {
            villageText = MyComponentGenerator.generateAnswerView(WorkStatusActivity.this, UtilBean.getMyLabel("Village") + ":" + UtilBean.getMyLabel(locationBean.getName()));
        } else {
            villageText = MyComponentGenerator.generateAnswerView(WorkStatusActivity.this, UtilBean.getMyLabel("All Villages"));
        }

        // The later setPadding call replaces this one, so only the 10 px bottom padding remains.
        villageText.setPadding(0, 0, 0, 0);
        // The size is in raw pixels, one less than the default font size.
        villageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        villageText.setTypeface(Typeface.DEFAULT_BOLD);
        villageText.setPadding(0, 0, 0, 10);
        bodyLayoutContainer.addView(villageText);
    }

    private void addStatisticTypeHeading() {
        // Any pageCounter outside 1 to 3 leaves the heading empty.
        String statisticHeading = "";

        if (pageCounter == 1) {
            statisticHeading = "Your Speed Of FHS Verification";
        } else if (pageCounter == 2){
            statisticHeading = "Quality Of Your FHS Verification";
        } else if (pageCounter == 3) {
            statisticHeading = "Information About Existing Beneficiaries";
        }

        // The heading text goes through the label lookup like the other visible strings.
        TextView statisticTextView = MyComponentGenerator.generateQuestionView(null, null, WorkStatusActivity.this, UtilBean.getMyLabel(statisticHeading));

        statisticTextView.setPadding(0, 0, 0, 0);
        statisticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalTypes.FONT_SIZE_DEFAULT - 1);
        statisticTextView.setTypeface(Typeface.DEFAULT_BOLD);
        statisticTextView.setPadding(0, 0, 0, 10);
        statisticTextView.setGravity(Gravity.CENTER);
        bodyLayoutContainer.addView(statisticTextView);
    }

    /**
     * Rebuilds both maps from scratch on each call. Every key is first reset to 0, so repeated
     * page changes do not add up old totals, and the loop then adds each bean's value per key.
     * Re-putting an existing key keeps its position in a LinkedHashMap, so the page slicing in
     * addTable stays the same.
     */
    private void populateMapOfStatistics(List<FhwServiceDetailBean> fhwServiceDetailBeans) {
        // The order of these 14 puts fixes positions 1 to 14, which addTable uses to split the
        // rows across pages 1, 2 and 3.
        mapOfStatistics.put("Number of families imported from E mamta (Target)", 0L);
        mapOfStatistics.put("Number of families verified by you till now", 0L);
        mapOfStatistics.put("Number of families verified by you in last 3 days", 0L);
        mapOfStatistics.put("Number of families archived by you till now", 0L);
        mapOfStatistics.put("Number of new families added by you till now", 0L);
        mapOfStatistics.put("Total number of families in TeCHO as of today", 0L);
        mapOfStatistics.put("Total number of family members in TeCHO as of today", 0L);
        mapOfStatistics.put("Number and proportion of true validation by GVK EMRI call center", 0L);
        mapOfStatistics.put("Number and proportion of family members for whom you entered Aadhaar Number", 0L);
        mapOfStatistics.put("Number and proportion of family members for whom you entered Phone Number", 0L);
        mapOfStatistics.put("Number of eligible couples in TeCHO today", 0L);
        mapOfStatistics.put("Number of pregnant women in TeCHO today", 0L);
        mapOfStatistics.put("Number of under 5 children in TeCHO today", 0L);
        mapOfStatistics.put("Number of seasonal migrant families", 0L);


        // Expected values use the same keys in the same order, so the lookups in addTable line up
        // with mapOfStatistics.
        mapOfExpectedValues.put("Number of families imported from E mamta (Target)", 0L);
        mapOfExpectedValues.put("Number of families verified by you till now", 0L);
        mapOfExpectedValues.put("Number of families verified by you in last 3 days", 0L);
        mapOfExpectedValues.put("Number of families archived by you till now", 0L);
        mapOfExpectedValues.put("Number of new families added by you till now", 0L);
        mapOfExpectedValues.put("Total number of families in TeCHO as of today", 0L);
        mapOfExpectedValues.put("Total number of family members in TeCHO as of today", 0L);
        mapOfExpectedValues.put("Number and proportion of true validation by GVK EMRI call center", 0L);
        mapOfExpectedValues.put("Number and proportion of family members for whom you entered Aadhaar Number", 0L);
        mapOfExpectedValues.put("Number and proportion of family members for whom you entered Phone Number", 0L);
        mapOfExpectedValues.put("Number of eligible couples in TeCHO today", 0L);
        mapOfExpectedValues.put("Number of pregnant women in TeCHO today", 0L);
        mapOfExpectedValues.put("Number of under 5 children in TeCHO today", 0L);
        mapOfExpectedValues.put("Number of seasonal migrant families", 0L);


        // For each bean, every key adds that bean's count. With two villages holding 40 and 60
        // imported families, the first key ends at 100. An empty list leaves every value at 0.
        for (FhwServiceDetailBean bean : fhwServiceDetailBeans) {
            mapOfStatistics.put("Number of families imported from E mamta (Target)", mapOfStatistics.get("Number of families imported from E mamta (Target)") + bean.getFamiliesImportedFromEMamta());
            mapOfStatistics.put("Number of families verified by you till now", mapOfStatistics.get("Number of families verified by you till now") + bean.getFamiliesVerifiedTillNow());
            mapOfStatistics.put("Number of families verified by you in last 3 days", mapOfStatistics.get("Number of families verified by you in last 3 days") + bean.getFamiliesVerifiedLast3Days());
            mapOfStatistics.put("Number of families archived by you till now", mapOfStatistics.get("Number of families archived by you till now") + bean.getFamiliesArchivedTillNow());
            mapOfStatistics.put("Number of new families added by you till now", mapOfStatistics.get("Number of new families added by you till now") + bean.getNewFamiliesAddedTillNow());
            mapOfStatistics.put("Total number of families in TeCHO as of today", mapOfStatistics.get("Total number of families in TeCHO as of today") + bean.getTotalFamiliesInIMTTillNow());
            mapOfStatistics.put("Total number of family members in TeCHO as of today", mapOfStatistics.get("Total number of family members in TeCHO as of today") + bean.getTotalMembersInIMTTillNow());
            mapOfStatistics.put("Number and proportion of true validation by GVK EMRI call center", mapOfStatistics.get("Number and proportion of true validation by GVK EMRI call center") + bean.getNumberOfTrueValidationsByGvkEmri());
            mapOfStatistics.put("Number and proportion of family members for whom you entered Aadhaar Number", mapOfStatistics.get("Number and proportion of family members for whom you entered Aadhaar Number") + bean.getNumberOfMembersWithAadharNumberEntered());
            mapOfStatistics.put("Number and proportion of family members for whom you entered Phone Number", mapOfStatistics.get("Number and proportion of family members for whom you entered Phone Number") + bean.getNumberOfMembersWithMobileNumberEntered());
            mapOfStatistics.put("Number of eligible couples in TeCHO today", mapOfStatistics.get("Number of eligible couples in TeCHO today") + bean.getTotalEligibleCouplesInTeCHO());
            mapOfStatistics.put("Number of pregnant women in TeCHO today", mapOfStatistics.get("Number of pregnant women in TeCHO today") + bean.getTotalPregnantWomenInTeCHO());
            mapOfStatistics.put("Number of under 5 children in TeCHO today", mapOfStatistics.get("Number of under 5 children in TeCHO today") + bean.getUnder5ChildrenTillNow());
            mapOfStatistics.put("Number of seasonal migrant families", mapOfStatistics.get("Number of seasonal migrant families") + bean.getTotalNumberOfSeasonalMigrantFamilies());


            mapOfExpectedValues.put("Number of families imported from E mamta (Target)", mapOfExpectedValues.get("Number of families imported from E mamta (Target)") + bean.getFamiliesImportedFromEMamtaExpectedValue());
            mapOfExpectedValues.put("Number of families verified by you till now", mapOfExpectedValues.get("Number of families verified by you till now") + bean.getFamiliesVerifiedTillNowExpectedValue());
            mapOfExpectedValues.put("Number of families verified by you in last 3 days", mapOfExpectedValues.get("Number of families verified by you in last 3 days") + bean.getFamiliesVerifiedLast3DaysExpectedValue());
            mapOfExpectedValues.put("Number of families archived by you till now", mapOfExpectedValues.get("Number of families archived by you till now") + bean.getFamiliesArchivedTillNowExpectedValue());
            mapOfExpectedValues.put("Number of new families added by you till now", mapOfExpectedValues.get("Number of new families added by you till now") + bean.getNewFamiliesAddedTillNowExpectedValue());
            mapOfExpectedValues.put("Total number of families in TeCHO as of today", mapOfExpectedValues.get("Total number of families in TeCHO as of today") + bean.getNewFamiliesAddedTillNowExpectedValue());
            mapOfExpectedValues.put("Total number of family members in TeCHO as of today", mapOfExpectedValues.get("Total number of family members in TeCHO as of today") + bean.getTotalMembersInIMTTillNowExpectedValue());
            mapOfExpectedValues.put("Number and proportion of true validation by GVK EMRI call center", mapOfExpectedValues.get("Number and proportion of true validation by GVK EMRI call center") + bean.getNumberOfTrueValidationsByGvkEmriExpectedValue());
            mapOfExpectedValues.put("Number and proportion of family members for whom you entered Aadhaar Number", mapOfExpectedValues.get("Number and proportion of family members for whom you entered Aadhaar Number") + bean.getNumberOfMembersWithAadharNumberEnteredExpectedValue());
            mapOfExpectedValues.put("Number and proportion of family members for whom you entered Phone Number", mapOfExpectedValues.get("Number and proportion of family members for whom you entered Phone Number") + bean.getNumberOfMembersWithMobileNumberEnteredExpectedValue());
            mapOfExpectedValues.put("Number of eligible couples in TeCHO today", mapOfExpectedValues.get("Number of eligible couples in TeCHO today") + bean.getTotalEligibleCouplesInTeCHOExpectedValue());
            mapOfExpectedValues.put("Number of pregnant women in TeCHO today", mapOfExpectedValues.get("Number of pregnant women in TeCHO today") + bean.getTotalPregnantWomenInTeCHOExpectedValue());
            mapOfExpectedValues.put("Number of under 5 children in TeCHO today", mapOfExpectedValues.get("Number of under 5 children in TeCHO today") + bean.getUnder5ChildrenTillNowExpectedValue());
            mapOfExpectedValues.put("Number of seasonal migrant families", mapOfExpectedValues.get("Number of seasonal migrant families") + bean.getTotalNumberOfSeasonalMigrantFamiliesExpectedValue());
        }

        mapOfStatistics.get("Number and proportion of family members for whom you entered Aadhaar Number").longValue();
    }

    /**
     * Returns " (p%)" with two decimals, where p is the key's count as a share of its base total.
     * Example: 30 true validations with 120 families gives 30 / 120 * 100 = 25.00, so the result
     * is " (25.00%)".
     */
    private String getProportionForTrueValidationsStatistics(String key) {
        Long absoluteValue;
        float proportion;

        StringBuilder valueBuilder = new StringBuilder(" ");

        // Reads the already-summed value, so populateMapOfStatistics must have run first.
        absoluteValue = mapOfStatistics.get(key);

        valueBuilder.append("(");
        if (key.equals("Number and proportion of true validation by GVK EMRI call center")) {
            // The cast makes this a float division. A base total of 0 gives Infinity, or NaN when
            // the count is also 0, instead of throwing.
            proportion = (float) absoluteValue / mapOfStatistics.get("Total number of families in TeCHO as of today") * 100;
            valueBuilder.append(String.format("%.2f", proportion));
        } else if (key.equals("Number and proportion of family members for whom you entered Aadhaar Number")) {
            // The Aadhaar and phone counts are both measured against the total number of family
            // members, not the total number of families.
            proportion = (float) absoluteValue / mapOfStatistics.get("Total number of family members in TeCHO as of today") * 100;
            valueBuilder.append(String.format("%.2f", proportion));
        } else if (key.equals("Number and proportion of family members for whom you entered Phone Number")) {
            proportion = (float) absoluteValue / mapOfStatistics.get("Total number of family members in TeCHO as of today") * 100;
            valueBuilder.append(String.format("%.2f", proportion));
        }
        valueBuilder.append("%)");

        return valueBuilder.toString();
    }

    @UiThread
    public void retrieveWorklog() {
        List<LoggerBean> loggerBeans = sewaService.getWorkLog();
        List<WorklogScreenDataBean> worklogScreenDataBeans = new ArrayList<>();
        if (loggerBeans != null && !loggerBeans.isEmpty()) {
            System.out.println("loggerbean :" + loggerBeans.size());
            // HH is the hour on a 24-hour clock, 00 to 23.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            for (LoggerBean loggerBean : loggerBeans) {
                // The status letters S, P and E, in any case, map to the success, pending and
                // error icons. Entries with any other status are left out.
                if (loggerBean.getStatus().equalsIgnoreCase("S")) {
                    worklogScreenDataBeans.add(new WorklogScreenDataBean(sdf.format(new Date(loggerBean.getDate())), R.drawable.ic_success, loggerBean.getBeneficiaryName(), loggerBean.getTaskName()));
                } else if (loggerBean.getStatus().equalsIgnoreCase("P")) {
                    worklogScreenDataBeans.add(new WorklogScreenDataBean(sdf.format(new Date(loggerBean.getDate())), R.drawable.ic_pending, loggerBean.getBeneficiaryName(), loggerBean.getTaskName()));
                } else if (loggerBean.getStatus().equalsIgnoreCase("E")) {
                    worklogScreenDataBeans.add(new WorklogScreenDataBean(sdf.format(new Date(loggerBean.getDate())), R.drawable.ic_error, loggerBean.getBeneficiaryName(), loggerBean.getTaskName()));
                }
            }
        } else {
            // A null or empty log produces one placeholder row with no date or task and an image
            // id of -1.
            worklogScreenDataBeans.add(new WorklogScreenDataBean(null, -1, "There is no worklog to display", null));
        }

        for (WorklogScreenDataBean worklogScreenDataBean : worklogScreenDataBeans) {
            LinearLayout rowLayout = MyComponentGenerator.getLinearLayout(this, -1, LinearLayout.HORIZONTAL, null);
            rowLayout.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView imageView = MyComponentGenerator.getImageView(this, 1, worklogScreenDataBean.image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.setPadding(5, 0, 5, 0);
            rowLayout.addView(imageView);

            LinearLayout textLayout = MyComponentGenerator.getLinearLayout(this, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textLayout.setPadding(5, 0, 0, 0);

            // The date string is built with the formatter's default locale and time zone.
            TextView dateTextView = MyComponentGenerator.getTextView(this, worklogScreenDataBean.date, Color.WHITE, GlobalTypes.FONT_SIZE_DEFAULT - 1, -1, 0, null);
            dateTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textLayout.addView(dateTextView);

            // Names and task names go through the label lookup, and so does the placeholder
            // message in the no-log row.
            TextView beneficiaryNameTextView = MyComponentGenerator.getTextView(this, UtilBean.getMyLabel(worklogScreenDataBean.name), Color.WHITE, GlobalTypes.FONT_SIZE_DEFAULT - 1, -1, 1, null);
            beneficiaryNameTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textLayout.addView(beneficiaryNameTextView);

            TextView taskNameTextView = MyComponentGenerator.getTextView(this, UtilBean.getMyLabel(worklogScreenDataBean.task), Color.WHITE, GlobalTypes.FONT_SIZE_DEFAULT - 1, -1, 1, null);
            taskNameTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textLayout.addView(taskNameTextView);

            rowLayout.addView(textLayout);

            bodyLayoutContainer.addView(rowLayout);
            // Every row, including the placeholder, is followed by its own separator.
            bodyLayoutContainer.addView(MyComponentGenerator.getSeperator(this, -1));
        }
    }
}
