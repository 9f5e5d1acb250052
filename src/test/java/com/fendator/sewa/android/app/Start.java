package com.fendator.sewa.android.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the stand-in server, launches the app from its LAUNCHER
 * intent and prints each screen it reaches. With -Dsewa.user and -Dsewa.password it logs in on the
 * login screen (-Dsewa.code: the one-time code asked at a first login) and follows the app to the
 * user's first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private String shown;

    @Test
    public void start() {
        AppDriver.startServer();
        AppDriver.launch();
        show();
        AppDriver.next();
        show();
        String user = System.getProperty("sewa.user");
        if (user != null) {
            AppDriver.type(0, user);
            AppDriver.type(1, System.getProperty("sewa.password", ""));
            AppDriver.click("Login");
            show();
            if (System.getProperty("sewa.code") != null) {
                AppDriver.type(0, System.getProperty("sewa.code"));
                AppDriver.click("Verify");
                show();
            }
            while (AppDriver.next(3000) != null) {
                show();
            }
        }
    }

    private void show() {
        if (!AppDriver.screen().equals(shown)) {
            shown = AppDriver.screen();
            System.out.println(shown);
        }
    }
}
