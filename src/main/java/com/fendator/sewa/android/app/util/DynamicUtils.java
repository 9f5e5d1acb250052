package com.fendator.sewa.android.app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.model.StoreAnswerBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * The screen template shared by the form screens (a scrolling body above Back and Next buttons),
 * and the local store of filled forms that the next sync uploads.
 */
public class DynamicUtils {

    /**
     * Ids of the template's views. They are compared with getId() in the screens' onClick, so they
     * stay clear of the small ids the screens give their own views (1, 2, 111, 1000, 5000...,
     * 15555, beneficiary ids used as radio ids).
     */
    public static final int ID_BODY_LAYOUT = 90001;
    public static final int ID_NEXT_BUTTON = 90002;
    public static final int ID_BACK_BUTTON = 90003;
    public static final int ID_OF_CUSTOME_DATE_PICKER = 90004;

    /**
     * The application context of the last screen built from the template. storeForm has no
     * context of its own, and every screen that stores a form is built from the template first.
     */
    private static Context context;

    /**
     * Builds the template: the body layout (ID_BODY_LAYOUT) in a scroll view, and a bottom row with
     * the Back (ID_BACK_BUTTON) and Next (ID_NEXT_BUTTON) buttons, both calling listener.
     */
    public static LinearLayout generateDynamicScreenTemplate(Activity activity, View.OnClickListener listener) {
        context = activity.getApplicationContext();
        LinearLayout globalPanel = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        globalPanel.setBackgroundResource(SewaUtil.BODY_GRADIENT);

        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bodyLayout = MyComponentGenerator.getLinearLayout(activity, ID_BODY_LAYOUT, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bodyLayout.setPadding(10, 10, 10, 10);
        scrollView.addView(bodyLayout);
        globalPanel.addView(scrollView);

        LinearLayout buttonLayout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.HORIZONTAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button backButton = MyComponentGenerator.getButton(activity, UtilBean.getMyLabel("Back"), ID_BACK_BUTTON,
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        backButton.setOnClickListener(listener);
        buttonLayout.addView(backButton);
        Button nextButton = MyComponentGenerator.getButton(activity, UtilBean.getMyLabel("Next"), ID_NEXT_BUTTON,
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        nextButton.setOnClickListener(listener);
        buttonLayout.addView(nextButton);
        globalPanel.addView(buttonLayout);
        return globalPanel;
    }

    /**
     * Stores a filled form for upload at the next sync: a StoreAnswerBean with the answer string
     * ("code!value~" repeated) and the form's properties from SharedStructureData
     * (checkSum, notificationId, nameOfBeneficiary, customType, formFillUpTime), and a pending ("P")
     * LoggerBean for the work log, which the stored row points to. Returns the stored row.
     */
    public static StoreAnswerBean storeForm(final String formCode, final String answerString) {
        final DBConnection dBConnection = OpenHelperManager.getHelper(context, DBConnection.class);
        final String beneficiaryName = SharedStructureData.relatedPropertyHashTable.get("nameOfBeneficiary");
        final StoreAnswerBean storeAnswerBean = new StoreAnswerBean();
        try {
            TransactionManager.callInTransaction(dBConnection.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
            LoggerBean loggerBean = new LoggerBean();
            loggerBean.setBeneficiaryName(beneficiaryName);
            loggerBean.setDate(new Date().getTime());
            loggerBean.setStatus("P");
            loggerBean.setTaskName(formCode);
            dBConnection.getDao(LoggerBean.class).create(loggerBean);

            storeAnswerBean.setFormCode(formCode);
            storeAnswerBean.setAnswer(answerString);
            storeAnswerBean.setCheckSum(SharedStructureData.relatedPropertyHashTable.get("checkSum"));
            // Callers put String.valueOf(id), so a missing notification arrives as "null".
            String notificationId = SharedStructureData.relatedPropertyHashTable.get("notificationId");
            if (notificationId != null && notificationId.matches("\\d+")) {
                storeAnswerBean.setNotificationId(Long.valueOf(notificationId));
            }
            storeAnswerBean.setBeneficiaryName(beneficiaryName);
            storeAnswerBean.setCustomType(SharedStructureData.relatedPropertyHashTable.get("customType"));
            storeAnswerBean.setFormFillUpTime(SharedStructureData.formFillUpTime);
            storeAnswerBean.setStoreDate(loggerBean.getDate());
            storeAnswerBean.setLoggerBeanId(loggerBean.getId());
            dBConnection.getDao(StoreAnswerBean.class).create(storeAnswerBean);
                    return null;
                }
            });
        } catch (SQLException e) {
            Log.e("DynamicUtils", "Could not store form " + formCode, e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return storeAnswerBean;
    }
}
