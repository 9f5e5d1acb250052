/*
 * Builds a scrollable worklog page from the records that sewaService.getWorkLog returns, using the
 * shared dynamic screen template with Back and Main Menu buttons. onCreate fills the body through
 * retrieveWorklog once, before the panel becomes the content. Because of this, the rows reflect
 * the log as it was when the activity was created, not when it resumes. Each row shows a status
 * icon next to the date, the beneficiary name and the task name.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.databean.WorklogScreenDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.UtilBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

/**
 * Lists the forms stored on this device with their upload status: S (sent), P (pending) or E
 * (error), each with its icon, drawn as on the worklog page of WorkStatusActivity.
 */
@EActivity
public class WorklogActivity extends MenuActivity implements View.OnClickListener {

    private LinearLayout globalPanel;
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private Button backButton;

    @Bean
    SewaServiceImpl sewaService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed as both context and click listener, so the template's buttons
        // report to onClick.
        globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        nextButton = (Button) globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
        backButton = (Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        backButton.setText(UtilBean.getMyLabel("Back"));
        nextButton.setText(UtilBean.getMyLabel("Main Menu"));
        // The rows are added to bodyLayoutContainer before the panel is set as the content, so the
        // page appears already filled.
        retrieveWorklog();
        setContentView(globalPanel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // There is no return after finish, so the title is still set on a redirect.
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        setTitleText("Work Log");
    }

    @Override
    public void onClick(View view) {
        // Only the next button, labelled Main Menu, goes home. Any other clicked view, such as the
        // back button, closes this activity.
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            navigateToHomeScreen(false);
        } else {
            finish();
        }
    }

    private void retrieveWorklog() {
        List<LoggerBean> loggerBeans = sewaService.getWorkLog();
        List<WorklogScreenDataBean> worklogScreenDataBeans = new ArrayList<>();
        if (loggerBeans != null && !loggerBeans.isEmpty()) {
            // The date becomes day/month/four-digit year followed by 24-hour time with seconds, in
            // the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            for (LoggerBean loggerBean : loggerBeans) {
                // As in WorkStatusActivity, only statuses S, P and E get a row with their icon.
                int image;
                // The comparison ignores case, so "s", "p" and "e" match too. If every record has
                // another status, the list ends up empty and the body shows neither rows nor the
                // placeholder.
                if (loggerBean.getStatus().equalsIgnoreCase("S")) {
                    image = R.drawable.ic_success;
                } else if (loggerBean.getStatus().equalsIgnoreCase("P")) {
                    image = R.drawable.ic_pending;
                } else if (loggerBean.getStatus().equalsIgnoreCase("E")) {
                    image = R.drawable.ic_error;
                } else {
                    continue;
                }
                worklogScreenDataBeans.add(new WorklogScreenDataBean(sdf.format(new Date(loggerBean.getDate())), image, loggerBean.getBeneficiaryName(), loggerBean.getTaskName()));
            }
        } else {
            // For a null or empty log, a single placeholder row is drawn with no date or task and
            // with -1 as its image.
            worklogScreenDataBeans.add(new WorklogScreenDataBean(null, -1, "There is no worklog to display", null));
        }

        for (WorklogScreenDataBean worklogScreenDataBean : worklogScreenDataBeans) {
            // Each record becomes a horizontal row: the icon on the left, then a vertical stack of
            // three text lines.
            LinearLayout rowLayout = MyComponentGenerator.getLinearLayout(this, -1, LinearLayout.HORIZONTAL, null);
            rowLayout.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView imageView = MyComponentGenerator.getImageView(this, 1, worklogScreenDataBean.image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.setPadding(5, 0, 5, 0);
            rowLayout.addView(imageView);

            LinearLayout textLayout = MyComponentGenerator.getLinearLayout(this, -1, LinearLayout.VERTICAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textLayout.setPadding(5, 0, 0, 0);
            textLayout.addView(MyComponentGenerator.getTextView(this, worklogScreenDataBean.date, Color.WHITE, GlobalTypes.FONT_SIZE_DEFAULT - 1, -1, 0, null));
            // The name and task go through UtilBean.getMyLabel before display, while the formatted
            // date is shown as it is.
            textLayout.addView(MyComponentGenerator.getTextView(this, UtilBean.getMyLabel(worklogScreenDataBean.name), Color.WHITE, GlobalTypes.FONT_SIZE_DEFAULT - 1, -1, 1, null));
            textLayout.addView(MyComponentGenerator.getTextView(this, UtilBean.getMyLabel(worklogScreenDataBean.task), Color.WHITE, GlobalTypes.FONT_SIZE_DEFAULT - 1, -1, 1, null));
            rowLayout.addView(textLayout);

            bodyLayoutContainer.addView(rowLayout);
            // A separator follows every row, including the last one.
            bodyLayoutContainer.addView(MyComponentGenerator.getSeperator(this, -1));
        }
    }
}
