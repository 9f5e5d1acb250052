/*
 * Base activity that gives each screen extending it the shared options menu, navigation home by
 * user role, logout, title bar styling and a data refresh after login. The home and logout menu
 * items both lead to navigateToHomeScreen, which picks the home activity from the role on
 * SewaTransformer.loginBean. Logout takes the same path with a flag that forces a restart and
 * marks the intent. doUpdate runs the sync through SharedStructureData.sewaService and then either
 * records the refresh time or shows a network alert. It then passes the server's build number to
 * BackgroundDownloadUtils. processDialog is public so subclasses can create it, while doUpdate
 * updates and dismisses it.
 */
package com.fendator.sewa.android.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.component.MyAlertDialog;
import com.fendator.sewa.android.app.component.MyProcessDialog;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.BackgroundDownloadUtils;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.fendator.sewa.android.app.util.SewaUtil;
import com.fendator.sewa.android.app.util.UtilBean;

import java.util.Calendar;

public class MenuActivity extends Activity {

    /**
     * Holds the logout confirmation so its click listener can dismiss it.
     */
    public MyAlertDialog alertDialog;
    /**
     * Created by subclasses, while doUpdate only changes its text and dismisses it when it is set.
     */
    public MyProcessDialog processDialog;

    @Override
    public void setTheme(int resid) {
        // The requested resid is ignored, so every screen uses SewaUtil.CURRENT_THEME whatever
        // theme the manifest or a caller asks for.
        super.setTheme(SewaUtil.CURRENT_THEME);
    }

    /**
     * Create option menu of application
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, logout and QR scan are handled here and return true, and any other item goes to
        // the superclass.
        switch (item.getItemId()) {
            case R.id.menu_home:
                // Passing false means the home screen is not restarted when it is already the
                // current screen.
                navigateToHomeScreen(false);
                return true;
            case R.id.menu_logout:
                // Every button dismisses the dialog, but only the one with view id -1 logs out
                // first, so the home screen starts and this activity finishes before the dismiss.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case -1:
                                logout();
                        }
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }

                    }
                };
                alertDialog = new MyAlertDialog(this, "Confirmation",
                        "Are you sure you want to logout from the application?", listener, -151);
                alertDialog.show();
                return true;
            case R.id.menu_qr_scan:
                // Opens the scanner without finishing this activity.
                startActivity(new Intent(this, QRcodeScannerActivityDemo_.class));
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    private void logout() {
        // Logout is a forced return home whose intent also carries From=logout.
        navigateToHomeScreen(true);
    }

    /**
     * Opens the home screen for the logged in user's role
     */
    public void navigateToHomeScreen(boolean logout) {
        // Stays null when no user is logged in, when the role matches none of the seven names, or
        // when the user is already on that role's home screen without logging out, and in those
        // cases nothing happens.
        Intent menuIntent = null;
        // Roles are compared ignoring case, in order, and the first match wins. For example, role
        // "fhw" on any screen other than HomeScreenActivityFHW_ gives an intent for
        // HomeScreenActivityFHW_.
        if (SewaTransformer.loginBean != null && SewaTransformer.loginBean.getUserRole().equalsIgnoreCase("Asha")) {
            // This compares the exact runtime class, and when logout is true the home screen
            // restarts even if it is the current one.
            if (this.getClass() != HomeScreenActivity_.class || logout) {
                menuIntent = new Intent(MenuActivity.this, HomeScreenActivity_.class);
            }
        } else if (SewaTransformer.loginBean != null && SewaTransformer.loginBean.getUserRole().equalsIgnoreCase("ERT")) {
            if (this.getClass() != HomeScreenActivityERT_.class || logout) {
                menuIntent = new Intent(MenuActivity.this, HomeScreenActivityERT_.class);
            }
        } else if (SewaTransformer.loginBean != null && SewaTransformer.loginBean.getUserRole().equalsIgnoreCase("Setu")) {
            //Start Setu home screen if user role is setu
            if (this.getClass() != HomeScreenActivitySetu_.class || logout) {
                menuIntent = new Intent(MenuActivity.this, HomeScreenActivitySetu_.class);
            }
        } else if (SewaTransformer.loginBean != null && SewaTransformer.loginBean.getUserRole().equalsIgnoreCase("Data Collector")) {
            //Start Surveyor home screen if user role is data collector
            if (this.getClass() != HomeScreenActivitySurveyor_.class || logout) {
                menuIntent = new Intent(MenuActivity.this, HomeScreenActivitySurveyor_.class);
            }
        } else if (SewaTransformer.loginBean != null && SewaTransformer.loginBean.getUserRole().equalsIgnoreCase("FHW")) {
            //Start FHW home screen if user role is FHW
            if (this.getClass() != HomeScreenActivityFHW_.class || logout) {
                menuIntent = new Intent(MenuActivity.this, HomeScreenActivityFHW_.class);
            }
        } else if (SewaTransformer.loginBean != null && SewaTransformer.loginBean.getUserRole().equalsIgnoreCase("PNC Data Collector")) {
            //Start endline surveyor home screen if user role is PNC data collector
            if (this.getClass() != HomeScreenActivityEndlineSurveyor1To4_.class || logout) {
                menuIntent = new Intent(MenuActivity.this, HomeScreenActivityEndlineSurveyor1To4_.class);
            }
        } else if (SewaTransformer.loginBean != null && SewaTransformer.loginBean.getUserRole().equalsIgnoreCase("Child Data Collector")) {
            //Start endline surveyor home screen if user role is child data collector
            if (this.getClass() != HomeScreenActivityEndlineSurveyor6To9_.class || logout) {
                menuIntent = new Intent(MenuActivity.this, HomeScreenActivityEndlineSurveyor6To9_.class);
            }
        }
        if (menuIntent != null) {
            if (logout) {
                menuIntent.putExtra("From", "logout");
            }
            // CLEAR_TOP removes activities above an existing home instance, and finish then closes
            // this one too.
            menuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(menuIntent);
            finish();
        }
    }

    public void doUpdate() {
        // Does nothing when no service is stored. The sync runs on the caller's thread, while the
        // label change and the alert go through runOnUiThread.
        if (SharedStructureData.sewaService != null) {
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (processDialog != null) {
                        // The dialog's text view is found by id 15555, and if there is no such
                        // view the text stays unchanged.
                        TextView text = (TextView) processDialog.findViewById(15555);
                        if (text != null) {
                            text.setText(UtilBean.getMyLabel("\u0aaa\u0ab9\u0ac7\u0ab2\u0abe \u0a9b \u0aae\u0ab9\u0abf\u0aa8\u0abe \u0ab8\u0ac1\u0aa7\u0ac0 \u0aae\u0abe\u0aa4\u0abe\u0aa8\u0ac1\u0a82 \u0aa7\u0abe\u0ab5\u0aa3 \u0a9c \u0a86\u0aaa\u0acb \u0aac\u0ac0\u0a9c\u0ac1\u0a82 \u0a95\u0a88 \u0a9c \u0aa8\u0ab9\u0abf"));
                        }
                    }
                }
            });
            try {
                SharedStructureData.sewaService.doAfterSuccessfulLogin(false);
            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // Any failure sets a message that makes the check below show the alert instead of
                // saving a refresh time.
                SharedStructureData.NETWORK_MESSAGE = "Network Connection Error";
            } finally {
                // The progress dialog is dismissed whether the sync succeeds or fails.
                if (processDialog != null && processDialog.isShowing()) {
                    processDialog.dismiss();
                }
            }
            // The refresh time is saved only when the message equals "Network Available" ignoring
            // case, and any other value, including the error set above, leads to the alert.
            if (SharedStructureData.NETWORK_MESSAGE.equalsIgnoreCase("Network Available")) {
                VersionBean versionBean = new VersionBean();
                versionBean.setKey("lastRefreshDate");
                versionBean = SharedStructureData.sewaService.getSheetStatusByFiletr(versionBean);
                // When no lastRefreshDate record exists yet, a fresh bean with that key is created
                // so the update below still has one to save.
                if (versionBean == null) {
                    versionBean = new VersionBean();
                    versionBean.setKey("lastRefreshDate");
                }
                // The value is stored as epoch milliseconds written as a decimal string.
                versionBean.setValue(Calendar.getInstance().getTimeInMillis() + "");
                SharedStructureData.sewaService.updateVersionBean(versionBean);
            } else {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlert();
                    }
                });
            }
            // A null build number ends the method before any download check.
            String buildNo = SharedStructureData.sewaService.getAndroidVersion();
            if (buildNo == null) {
                return;
            }
            // Only the text before the first '-' is kept, and any M or m in it marks a demo build
            // and is removed. For example, "12M-beta" becomes "12M", then "12" with isDemoApk
            // true, giving the file name ANDROID_APK_NAME + "_12.apk".
            buildNo = buildNo.split("-")[0];
            boolean isDemoApk = false;
            if (buildNo.contains("M") || buildNo.contains("m")) {
                isDemoApk = true;
                buildNo = buildNo.replace("M", "");
                buildNo = buildNo.replace("m", "");
            }
            BackgroundDownloadUtils.checkDownloadProcess(this, buildNo, GlobalTypes.ANDROID_APK_NAME + "_" + buildNo + ".apk", isDemoApk);
        }
    }

    /**
     * Create alert screen
     */
    private void showAlert() {
        // Shows the current NETWORK_MESSAGE with no click listener.
        MyAlertDialog dialog = new MyAlertDialog(this, "Network", SharedStructureData.NETWORK_MESSAGE, null, -105);
        dialog.show();
    }

    protected String getTitleText() {
        try {
            // Returns the platform title text, or null when the window has no title view or the
            // lookup throws.
            TextView title = (TextView) this.getWindow().findViewById(android.R.id.title);
            if (title != null) {
                return title.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void setTitleText(String titleText) {
        try {
            TextView title = (TextView) this.getWindow().findViewById(android.R.id.title);
            if (title != null) {
                // The header background is applied even for blank text, and only the text styling
                // is skipped for null, blank or the literal "null".
                View parent = (View) title.getParent();
                if (parent != null) {
                    parent.setBackgroundResource(R.drawable.header_gradient);
                }
                if (titleText == null || titleText.trim().length() == 0 || titleText.trim().equalsIgnoreCase("null")) {
                    return;
                }

                title.setTypeface(SharedStructureData.typeface);
                title.setText(UtilBean.getMyLabel(titleText));
                title.setSingleLine(true);
                title.setTextSize(12.0f);
                title.setTextColor(Color.WHITE);
                title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                title.setPadding(0, 0, 0, 0);
                // A font size percentage above 6 stretches the title text horizontally by 1.3
                // times.
                if (GlobalTypes.FONT_SIZE_PERCENTAGE > 6.0f) {
                    title.setTextScaleX(1.3f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayoutInflatorForMenu() {
        // The factory is installed only when none is set, because a LayoutInflater accepts a
        // factory only once.
        if (getLayoutInflater().getFactory() == null) {
            getLayoutInflater().setFactory(new LayoutInflater.Factory() {
                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) {
                    // Only menu item views and plain TextViews are intercepted, and returning null
                    // for any other name lets the inflater create the view the usual way.
                    if (name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")
                            || name.equalsIgnoreCase("TextView")) {
                        try {
                            LayoutInflater f = LayoutInflater.from(context);
                            final TextView view = (TextView) f.createView(name, null, attrs);
                            // The restyle is posted to run after this inflation call returns, and
                            // it relabels whatever text the view holds at that time.
                            new Handler().post(new Runnable() {
                                public void run() {
                                    try {
                                        view.setTypeface(SharedStructureData.typeface, Typeface.BOLD);
                                        String label = view.getText().toString();
                                        view.setText(UtilBean.getMyLabel(label));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                            });
                            // If creating the view throws, control falls through to return null,
                            // so the default inflation is used.
                            return view;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
    }
}
