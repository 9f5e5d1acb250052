package com.fendator.sewa.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.core.impl.SewaFhsServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceRestClientImpl;
import com.fendator.sewa.android.app.core.impl.SewaServiceRestClientImpl_;
import com.fendator.sewa.android.app.databean.UserInfoDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.restclient.RestHttpException;
import com.fendator.sewa.android.app.thread.UpdateReminderClientCheckTimerTask;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;
import com.fendator.sewa.android.app.util.WSConstants;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

/**
 * Login screen, built in code. The user is checked against the server (live or training, as the
 * server says), or against the stored LoginBean when the server can't be reached. A first login on
 * this phone also asks for the one-time code the user was sent. After the sync the user goes to the
 * home screen of the role, or first to the village picker that the role's screens need.
 */
@EActivity
public class LoginActivity extends MenuActivity implements View.OnClickListener {

    private static final int ID_USERNAME = 1001;
    private static final int ID_PASSWORD = 1002;
    private static final int ID_LOGIN_BUTTON = 1003;
    private static final int ID_OTP = 1004;
    private static final int ID_VERIFY_BUTTON = 1005;
    /**
     * Results of a login attempt other than a message to show.
     */
    private static final String LOGIN_ONLINE = "online";
    private static final String LOGIN_OFFLINE = "offline";
    private static final String LOGIN_NEEDS_OTP = "otp";
    private static final String NETWORK_NOT_AVAILABLE = "Network not available";
    /**
     * The sync repeats every half hour from the first login until the app ends.
     */
    private static final long SYNC_PERIOD = 30 * 60 * 1000L;
    private static Timer syncTimer;

    private EditText usernameEditText;
    private EditText passwordEditText;
    private EditText otpEditText;
    /**
     * The server's reply and the password typed, kept until the one-time code is checked.
     */
    private UserInfoDataBean userInfoDataBean;
    private String password;

    @Bean
    SewaServiceImpl sewaService;

    @Bean
    SewaFhsServiceImpl sewaFhsService;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> loginDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> versionDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedStructureData.sewaService = sewaService;
        Bundle extras = getIntent().getExtras();
        if (extras != null && "logout".equalsIgnoreCase(extras.getString("From"))) {
            // Logout: the stored session is closed, so the next start asks for the password again.
            if (SewaTransformer.loginBean != null) {
                SewaTransformer.loginBean.setLoggedIn(false);
                SewaTransformer.loginBean.setHidden(false);
                updateLoginBean(SewaTransformer.loginBean);
            }
            SewaTransformer.loginBean = null;
            SharedStructureData.isLogin = false;
        } else if (resumeHiddenSession()) {
            return;
        }
        setLoginScreen();
    }

    /**
     * A user who left the app with "Hide" (logged in and hidden) goes straight back to the home
     * screen without typing the password.
     */
    private boolean resumeHiddenSession() {
        try {
            LoginBean loginBean = loginDao.queryBuilder().where().eq("loggedIn", true).and().eq("hidden", true).queryForFirst();
            if (loginBean == null) {
                return false;
            }
            loginBean.setHidden(false);
            loginDao.update(loginBean);
            SewaTransformer.loginBean = loginBean;
            SharedStructureData.isLogin = true;
            doAfterLogin(false);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    @UiThread
    public void setLoginScreen() {
        setTitleText("Login");
        LinearLayout layout = MyComponentGenerator.getLinearLayout(this, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundResource(SewaUtil.BODY_GRADIENT);
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Username")));
        usernameEditText = MyComponentGenerator.getEditText(this, UtilBean.getMyLabel("Username"), ID_USERNAME, 50);
        layout.addView(usernameEditText);
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Password")));
        passwordEditText = MyComponentGenerator.getEditText(this, UtilBean.getMyLabel("Password"), ID_PASSWORD, 50);
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(passwordEditText);
        Button loginButton = MyComponentGenerator.getButton(this, UtilBean.getMyLabel("Login"), ID_LOGIN_BUTTON,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        loginButton.setOnClickListener(this);
        layout.addView(loginButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ID_LOGIN_BUTTON) {
            if (usernameEditText.getText().toString().trim().length() == 0) {
                generateToaster("Please enter username");
            } else if (passwordEditText.getText().toString().length() == 0) {
                generateToaster("Please enter password");
            } else {
                view.setEnabled(false);
                checkUserIsProduction(view.getId());
            }
        } else if (view.getId() == ID_VERIFY_BUTTON) {
            processDialog.show();
            checkOTP(otpEditText.getText().toString().trim(), userInfoDataBean.getUsername());
        }
    }

    /**
     * Asks the server whether the user works live or is still in training, points the app at that
     * server and checks the password there. Without a server the stored LoginBean is checked. The
     * button is enabled again when the result comes back.
     */
    @UiThread
    public void checkUserIsProduction(final int buttonId) {
        final String username = usernameEditText.getText().toString().trim();
        password = passwordEditText.getText().toString();
        processDialog = new MyProcessDialog(this, "Please wait....");
        processDialog.show();
        new Thread() {
            @Override
            public void run() {
                String result;
                SewaServiceRestClientImpl restClient = SewaServiceRestClientImpl_.getInstance_(getApplicationContext());
                try {
                    Boolean inProduction = restClient.isUserInProduction(username);
                    SewaUtil.isUserInTraining = inProduction != null && !inProduction;
                    if (SewaUtil.isUserInTraining) {
                        WSConstants.setTrainignContextUrl();
                    } else {
                        WSConstants.setLiveContextUrl();
                    }
                    userInfoDataBean = restClient.validateUser(username, password);
                    // A first login on this phone needs the one-time code as well.
                    result = findLoginBean(username) == null ? LOGIN_NEEDS_OTP : storeLoginBean();
                } catch (RestHttpException e) {
                    result = e.getStatusCode() == 0 ? checkStoredLogin(username) : e.getMessage();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(buttonId).setEnabled(true);
                    }
                });
                onLoginComplete(result);
            }
        }.start();
    }

    /**
     * Offline login against the LoginBean stored by an earlier online login.
     */
    private String checkStoredLogin(String username) {
        LoginBean loginBean = findLoginBean(username);
        if (loginBean == null) {
            return NETWORK_NOT_AVAILABLE + ". Connect to the network for the first login.";
        }
        if (!password.equals(loginBean.getPassword())) {
            return "Wrong password";
        }
        loginBean.setLoggedIn(true);
        loginBean.setHidden(false);
        updateLoginBean(loginBean);
        SewaTransformer.loginBean = loginBean;
        SharedStructureData.isLogin = true;
        return LOGIN_OFFLINE;
    }

    private LoginBean findLoginBean(String username) {
        try {
            List<LoginBean> loginBeans = loginDao.queryForEq("username", username);
            return loginBeans.isEmpty() ? null : loginBeans.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores what the server sent about the user and opens the session.
     */
    private String storeLoginBean() {
        LoginBean loginBean = SewaTransformer.getInstance().convertUserInfoDataBeanToLoginBeanModel(userInfoDataBean,
                findLoginBean(userInfoDataBean.getUsername()), password);
        try {
            loginDao.createOrUpdate(loginBean);
        } catch (SQLException e) {
            e.printStackTrace();
            return "Could not store the login";
        }
        SewaTransformer.loginBean = loginBean;
        SharedStructureData.isLogin = true;
        return LOGIN_ONLINE;
    }

    private void updateLoginBean(LoginBean loginBean) {
        try {
            loginDao.update(loginBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Online: the sync runs next. Offline: straight to the home screen. Anything else is a message.
     */
    @UiThread
    public void onLoginComplete(String result) {
        if (LOGIN_ONLINE.equals(result)) {
            doAfterSuccessfulLogin(SewaTransformer.loginBean.getFirstLogin());
            return;
        }
        processDialog.dismiss();
        if (LOGIN_OFFLINE.equals(result)) {
            doAfterLogin(false);
        } else if (LOGIN_NEEDS_OTP.equals(result)) {
            askForOTP();
        } else {
            showAlert("Login", result, null, -105);
        }
    }

    /**
     * The one-time code step: the form asks for the code the user was sent.
     */
    private void askForOTP() {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(this, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundResource(SewaUtil.BODY_GRADIENT);
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, this, UtilBean.getMyLabel("Enter the code sent to your mobile")));
        otpEditText = MyComponentGenerator.getEditText(this, UtilBean.getMyLabel("Code"), ID_OTP, 10, 1, InputType.TYPE_CLASS_NUMBER);
        layout.addView(otpEditText);
        Button verifyButton = MyComponentGenerator.getButton(this, UtilBean.getMyLabel("Verify"), ID_VERIFY_BUTTON,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        verifyButton.setOnClickListener(this);
        layout.addView(verifyButton);
        setContentView(layout);
    }

    /**
     * Checks the one-time code with the server; a right code stores the login.
     */
    @Background
    public void checkOTP(String code, String userName) {
        String result;
        try {
            Boolean valid = SewaServiceRestClientImpl_.getInstance_(getApplicationContext()).validateUniqueCode(userName, code);
            result = valid != null && valid ? storeLoginBean() : "Wrong code";
        } catch (RestHttpException e) {
            result = e.getStatusCode() == 0 ? NETWORK_NOT_AVAILABLE : e.getMessage();
        }
        doOTPChanges(result);
    }

    /**
     * A right code goes on to the sync; otherwise the message is shown and the code can be typed
     * again.
     */
    @UiThread
    public void doOTPChanges(String result) {
        if (LOGIN_ONLINE.equals(result)) {
            onLoginComplete(result);
            return;
        }
        processDialog.dismiss();
        generateToaster(result);
    }

    /**
     * The sync: uploads what is pending and downloads the user's data. A failed sync still lets
     * the user in with the data on the phone.
     */
    @Background
    public void doAfterSuccessfulLogin(boolean isFirstTime) {
        try {
            sewaService.doAfterSuccessfulLogin(isFirstTime);
        } catch (Exception e) {
            e.printStackTrace();
            SharedStructureData.NETWORK_MESSAGE = "Network Connection Error";
        }
        if ("Network Available".equalsIgnoreCase(SharedStructureData.NETWORK_MESSAGE)) {
            try {
                List<VersionBean> versionBeans = versionDao.queryForEq("key", "lastRefreshDate");
                VersionBean versionBean = versionBeans.isEmpty() ? new VersionBean() : versionBeans.get(0);
                versionBean.setKey("lastRefreshDate");
                versionBean.setValue(Calendar.getInstance().getTimeInMillis() + "");
                versionDao.createOrUpdate(versionBean);
                SewaTransformer.loginBean.setFirstLogin(false);
                loginDao.update(SewaTransformer.loginBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            generateToaster(SharedStructureData.NETWORK_MESSAGE);
        }
        doAfterLogin(isFirstTime);
    }

    /**
     * Starts the repeating sync, once. ERT, Setu and the endline data collectors first pick a
     * village; Asha after the first sync opens the schedule; the others go to their home screen.
     */
    @UiThread
    public void doAfterLogin(boolean isFirstTime) {
        if (processDialog != null) {
            processDialog.dismiss();
        }
        if (syncTimer == null) {
            syncTimer = new Timer(true);
            syncTimer.schedule(new UpdateReminderClientCheckTimerTask(), SYNC_PERIOD, SYNC_PERIOD);
        }
        String role = SewaTransformer.loginBean.getUserRole();
        Intent intent = null;
        if (role.equalsIgnoreCase("ERT")) {
            intent = new Intent(this, HomeScreenAcivityERT1_.class);
        } else if (role.equalsIgnoreCase("Setu")) {
            intent = new Intent(this, HomeScreenAcivitySetu1_.class);
        } else if (role.equalsIgnoreCase("PNC Data Collector") || role.equalsIgnoreCase("Child Data Collector")) {
            intent = new Intent(this, HomeScreenActivityEndlineSurveyor1To4SelectVillage_.class);
        } else if (role.equalsIgnoreCase("Asha") && isFirstTime) {
            intent = new Intent(this, HomeScreenActivity_.class);
        }
        if (intent == null) {
            navigateToHomeScreen(false);
            return;
        }
        intent.putExtra("isFirstTime", isFirstTime);
        startActivity(intent);
        finish();
    }

    @UiThread
    public void showAlert(String title, String msg, View.OnClickListener listner, int buttonType) {
        alertDialog = new MyAlertDialog(this, title, msg, listner, buttonType);
        alertDialog.show();
    }

    @UiThread
    public void generateToaster(String msg) {
        SewaUtil.generateToast(this, msg);
    }
}
