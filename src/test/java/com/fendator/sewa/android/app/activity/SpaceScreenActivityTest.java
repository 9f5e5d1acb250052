/*
 * Launches the app from its entry point. It checks that the loading screen shows its message first
 * and then gives way to the login screen with its fields and button.
 */
package com.fendator.sewa.android.app.activity;

import com.fendator.sewa.android.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpaceScreenActivityTest {

    @Test
    public void openTheApp() {
        AppDriver.launch();
        assertTrue(AppDriver.current instanceof SpaceScreenActivity);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Application is loading.....]"));
        // next() moves to whatever activity the splash screen started, so this also checks that
        // the next activity is the login screen.
        assertTrue(AppDriver.next() instanceof LoginActivity_);
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("[Username] [Password] [Password] [Login]"));
    }
}
