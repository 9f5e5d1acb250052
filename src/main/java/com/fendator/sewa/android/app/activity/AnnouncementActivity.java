/*
 * Shows the announcements stored in the local database on one screen that switches between a list
 * and a single announcement. showAnnouncementList and showAnnouncement both clear and refill the
 * same body container, and isDetailScreen records which one is showing, so Back either returns to
 * the list or closes the activity. Opening an unseen announcement writes seen = true back through
 * the DAO, so the list drops its "New" prefix the next time it is built.
 */
package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.AnnouncementBean;
import com.fendator.sewa.android.app.util.DynamicUtils;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

/**
 * Lists the stored announcements, newest first, with unseen ones marked "New". Tapping one shows
 * its text and marks it seen, so the home screen's announcement tile loses its new icon.
 */
@EActivity
public class AnnouncementActivity extends MenuActivity implements View.OnClickListener {

    private LinearLayout globalPanel;
    private LinearLayout bodyLayoutContainer;
    private Button nextButton;
    private Button backButton;
    /**
     * True while one announcement is shown; Back then returns to the list.
     */
    private boolean isDetailScreen = false;

    /**
     * Filled in by AnnouncementActivity_ before this class's onCreate runs, so the list query in
     * onCreate already has a DAO.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<AnnouncementBean, Integer> announcementBeanDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalPanel = DynamicUtils.generateDynamicScreenTemplate(this, this);
        bodyLayoutContainer = (LinearLayout) globalPanel.findViewById(DynamicUtils.ID_BODY_LAYOUT);
        nextButton = (Button) globalPanel.findViewById(DynamicUtils.ID_NEXT_BUTTON);
        backButton = (Button) globalPanel.findViewById(DynamicUtils.ID_BACK_BUTTON);
        nextButton.setText(UtilBean.getMyLabel("Main Menu"));
        backButton.setText(UtilBean.getMyLabel("Back"));
        // The list is built before setContentView, so the first frame already shows it.
        showAnnouncementList();
        setContentView(globalPanel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedStructureData.isLogin) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        setTitleText("Announcement");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == DynamicUtils.ID_NEXT_BUTTON) {
            navigateToHomeScreen(false);
        } else if (isDetailScreen) {
            showAnnouncementList();
        } else {
            finish();
        }
    }

    private void showAnnouncementList() {
        isDetailScreen = false;
        bodyLayoutContainer.removeAllViews();
        List<AnnouncementBean> announcementBeans = null;
        try {
            // Passing false makes the order descending on publishedOn, so the most recent
            // announcement comes first; if the query throws, the list stays null and the empty
            // message is shown.
            announcementBeans = announcementBeanDao.queryBuilder().orderBy("publishedOn", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (announcementBeans == null || announcementBeans.isEmpty()) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("There is no announcement to display")));
            return;
        }
        bodyLayoutContainer.addView(MyComponentGenerator.generateInstructionView(this, UtilBean.getMyLabel("Select an announcement")));
        for (final AnnouncementBean announcementBean : announcementBeans) {
            String subject = UtilBean.getMyLabel(announcementBean.getSubject());
            // A null seen value counts as unseen, because only Boolean.TRUE skips the prefix.
            if (!Boolean.TRUE.equals(announcementBean.getSeen())) {
                subject = UtilBean.getMyLabel("New") + " : " + subject;
            }
            TextView subjectView = MyComponentGenerator.generateAnswerView(this, subject);
            // The loop variable is final, so each listener keeps its own bean, and tapping a row
            // opens that announcement.
            subjectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAnnouncement(announcementBean);
                }
            });
            bodyLayoutContainer.addView(subjectView);
            bodyLayoutContainer.addView(MyComponentGenerator.getSeperator(this, -1));
        }
    }

    private void showAnnouncement(AnnouncementBean announcementBean) {
        isDetailScreen = true;
        bodyLayoutContainer.removeAllViews();
        bodyLayoutContainer.addView(MyComponentGenerator.generateTitleView(this, announcementBean.getSubject()));
        // new Date reads publishedOn as epoch milliseconds; a null value just omits the date line.
        if (announcementBean.getPublishedOn() != null) {
            bodyLayoutContainer.addView(MyComponentGenerator.generateSubTitleView(this, new SimpleDateFormat("dd/MM/yyyy").format(new Date(announcementBean.getPublishedOn()))));
        }
        bodyLayoutContainer.addView(MyComponentGenerator.generateAnswerView(this, announcementBean.getDescription()));
        // The update runs only on the first opening, so later views make no database write; if it
        // fails, the bean in memory is marked seen but the database keeps the old value, and the
        // "New" prefix comes back when the list is rebuilt.
        if (!Boolean.TRUE.equals(announcementBean.getSeen())) {
            announcementBean.setSeen(Boolean.TRUE);
            try {
                announcementBeanDao.update(announcementBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
