package com.fendator.sewa.android.app.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The update check of the Refresh: fetches a newer APK of the app from the server.
 */
public class BackgroundDownloadUtils {

    /**
     * When buildNo is above the running app's version code, downloads apkName from the server
     * (CONTEXT_URL + apkName, demo builds from CONTEXT_URL + "demo/" + apkName) into
     * SewaConstants.DIR_DOWNLOADED, unless it is there already. It runs on the caller's thread,
     * which is the Refresh's background thread.
     */
    public static void checkDownloadProcess(Activity activity, String buildNo, String apkName, boolean isDemoApk) {
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            File apk = new File(SewaConstants.DIR_DOWNLOADED, apkName);
            if (Integer.parseInt(buildNo) <= versionCode || apk.exists()) {
                return;
            }
            HttpResponse response = client.execute(
                    new HttpGet(WSConstants.CONTEXT_URL + (isDemoApk ? "demo/" : "") + apkName));
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                return;
            }
            apk.getParentFile().mkdirs();
            // Written under another name first, so a broken download never stands as the APK.
            File part = new File(apk.getPath() + ".part");
            FileOutputStream out = new FileOutputStream(part);
            try {
                response.getEntity().writeTo(out);
            } finally {
                out.close();
            }
            part.renameTo(apk);
            // Installing the downloaded APK is the device's part (its package installer, with the
            // user's consent); the app stops here.
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
