/*
 * Screen that lists the clients in SharedStructureData.clientsBasedOnVillage as radio buttons and,
 * on Next, opens DynamicFormActivity_ for the chosen client. onCreate builds the dynamic screen
 * template behind a progress dialog. setBodyDetail, a @Background method, then adds a last-refresh
 * status line, a heading and the radio group. Its finally block calls
 * onCompleteRetrieveScheduleList on the UI thread, which dismisses the dialog, restores any saved
 * selection and sets the content view. A checked button leads back to its client through
 * clientRadioButtonMap.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.dao.MyClientSetuDao;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class AssignedBeneficiaryActivity extends MenuActivity implements
        View.OnClickListener {

    private LinearLayout global_panel;
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private Button backButton;
    private List<MyClientBean> myClients = null;
    private Intent myIntent;
    private RadioGroup radioGroup;
    /**
     * Keyed by the counter passed to getRadioButton. onClick looks a client up by the checked
     * radio button id, so those ids must equal the counters. The map is rebuilt on each
     * retrieveScheduleList call.
     */
    private Map<Integer, MyClientBean> clientRadioButtonMap;
    private List<NotificationMobDataBean> notificationMobDataBeans = null;
    @Bean
    SewaServiceImpl sewaService;
    /**
     * Read from the "entity" extra in onResume; onClick uses it to choose the entity it passes to
     * the next form.
     */
    private String form_type;

    @Bean
    MyClientSetuDao myClientSetuDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user is not logged in, the login screen starts with the back stack cleared and
        // this screen closes.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        form_type = getIntent().getStringExtra("entity");
    }

    @Override
    public void onBackPressed() {
        this.navigateToHomeScreen(false);
        this.finish();
    }

    private void initView() {
        // The dialog stays up until onCompleteRetrieveScheduleList dismisses it on the UI thread.
        processDialog = new MyProcessDialog(this,
                "Processing....");
        processDialog.show();
        try {
            global_panel = DynamicUtils.generateDynamicScreenTemplate(this,
                    this);
            if (global_panel != null) {
                bodyLayoutContainer = (LinearLayout) global_panel
                        .findViewById(DynamicUtils.ID_BODY_LAYOUT);
                nextButton = (Button) global_panel
                        .findViewById(DynamicUtils.ID_NEXT_BUTTON);
                backButton = (Button) global_panel
                        .findViewById(DynamicUtils.ID_BACK_BUTTON);
                backButton.setText(UtilBean.getMyLabel("Main Menu"));
            }
            // Through the @Background wrapper this call returns at once, and the body fills the
            // layout on a worker thread.
            setBodyDetail();
        } catch (Exception exception) {
            // If building the template throws, the dialog is still dismissed and global_panel, as
            // it stands, is set as the content view.
            onCompleteRetrieveScheduleList();
        }
    }

    @Background
    public void setBodyDetail() {
        try {
            TextView statusView;
            VersionBean versionBean = new VersionBean();
            versionBean.setKey("lastRefreshDate");
            // Looks up the stored "lastRefreshDate" entry. When none is found, the status line is
            // built from time 0.
            versionBean = sewaService.getSheetStatusByFiletr(versionBean);
            statusView = MyComponentGenerator.generateAnswerView(
                    this,
                    UtilBean.getLastUpdatedTime(versionBean != null ? Long
                            .parseLong(versionBean.getValue()) : 0));
            statusView.setPadding(0, 0, 0, 0);
            statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    GlobalTypes.FONT_SIZE_DEFAULT - 1);
            statusView.setTypeface(Typeface.DEFAULT_BOLD);


            bodyLayoutContainer.addView(statusView);
            TextView simpleSubHeadingTextView = MyComponentGenerator
                    .generateSubTitleView(this, UtilBean.getMyLabel("Select Beneficiary"));
            bodyLayoutContainer.addView(simpleSubHeadingTextView);
            radioGroup = new RadioGroup(this);
            // radioGroup is filled before it is added to the container, so the group is complete
            // when it is attached.
            retrieveScheduleList();
            bodyLayoutContainer.addView(radioGroup);
        } finally {
            // The finally block makes sure the dialog is dismissed and the panel is shown even
            // when building the list throws.
            onCompleteRetrieveScheduleList();
        }
    }

    private void retrieveScheduleList() {
        RadioButton radiobutton;
        int counter = 0;
        clientRadioButtonMap = new HashMap<Integer, MyClientBean>();
        System.out.println("Retrive All Schedule List Called");
        // End of today in epoch milliseconds, used as the cutoff for the notification query.
        long todayDate = UtilBean.convertToEndDate(Calendar.getInstance()
                .getTimeInMillis());
        String buttonTextMessage = "";
        // This is the same list object held in SharedStructureData; it is not copied.
        myClients = SharedStructureData.clientsBasedOnVillage;
        notificationMobDataBeans = sewaService.getAllNotificationByExpectedDueDate(todayDate, true);

        if (myClients != null && !myClients.isEmpty()) {
            Boolean taskPending = true;
            for (MyClientBean client : myClients) {
                buttonTextMessage = "";
                // When the eMamta number is non-empty it follows the name in brackets: name "X"
                // with number "123" gives "X (123)". Otherwise the label is the bare name.
                if (client.geteMamtaNumber() != null && !client.geteMamtaNumber().isEmpty()) {
                    buttonTextMessage = client.getBeneficiaryName() + " (" + client.geteMamtaNumber() + ")";
                } else {
                    buttonTextMessage = client.getBeneficiaryName();
                }
                radiobutton = MyComponentGenerator
                        .getRadioButton(this, buttonTextMessage, counter);
                radioGroup.addView(radiobutton, new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));

                // A separator view follows each button. It has no entry in the map, so only button
                // ids lead to clients.
                radioGroup.addView(MyComponentGenerator.getSeperator(this, -1));
                clientRadioButtonMap.put(counter, client);
                // The counter gives the first client 0, the second 1, and so on.
                counter++;
            }
        } else {
            // When the list is null or empty, a message is shown and Next is relabelled Okay;
            // pressing it then sends the user to the home screen.
            TextView simpleSubHeadingTextView = MyComponentGenerator
                    .generateSubTitleView(this, UtilBean.getMyLabel("There are no pending tasks for you as of now."));
            radioGroup.addView(simpleSubHeadingTextView);
            nextButton.setText(UtilBean.getMyLabel("Okay"));
        }
    }

    @UiThread
    void onCompleteRetrieveScheduleList() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
        
        // A "scheduleTask" value in the shared table checks that radio id again. It must be an
        // integer string, or parseInt throws.
        if(SharedStructureData.relatedPropertyHashTable.get("scheduleTask") != null){
            String scheduleTask = SharedStructureData.relatedPropertyHashTable.get("scheduleTask");
            radioGroup.check(Integer.parseInt(scheduleTask));
        }
        setContentView(global_panel);
    }

    @Override
    public void onClick(View view) {
        // The button is disabled while this handler runs and enabled again at the end on every
        // path.
        view.setEnabled(false);
        int id = view.getId();
        if (id == DynamicUtils.ID_NEXT_BUTTON) {
            if (myClients != null && !myClients.isEmpty()) {
                // getCheckedRadioButtonId returns -1 when no button is checked.
                if (radioGroup.getCheckedRadioButtonId() >= 0) {
                    MyClientBean client = clientRadioButtonMap.get(radioGroup
                            .getCheckedRadioButtonId());
                    // The chosen client and its name go into shared static state.
                    SharedStructureData.client = client;
                    myIntent = new Intent(this, DynamicFormActivity_.class);

                    SharedStructureData.relatedPropertyHashTable.put("nameOfBeneficiary", client.getBeneficiaryName());
                    // Any entity other than ENDLINE_SURVEYOR_1_TO_4 sends ENDLINE_SURVEYOR_6_TO_9.
                    if(form_type.equals("ENDLINE_SURVEYOR_1_TO_4")){
                        myIntent.putExtra("entity", "ENDLINE_SURVEYOR_1_TO_4");
                    }else{
                        myIntent.putExtra("entity", "ENDLINE_SURVEYOR_6_TO_9");
                    }
                    DynamicFormActivity.formEngine = null;
                    this.startActivity(myIntent);
                } else {
                    SewaUtil.generateToast(this, "Select task");
                }
            } else {
                this.navigateToHomeScreen(false);
                finish();
            }
        } else {
            // The back button removes the saved selection, so the next visit starts with nothing
            // checked.
            if(SharedStructureData.relatedPropertyHashTable.get("scheduleTask") != null){
                SharedStructureData.relatedPropertyHashTable.remove("scheduleTask");  
            }
            finish();
        }
        view.setEnabled(true);
    }
}
