/*
 * Timer task that, on each run, has the shared service redo its post-login work with a false flag,
 * and catches and prints any exception so the timer thread is not killed.
 */
package com.fendator.sewa.android.app.thread;

import com.fendator.sewa.android.app.datastructure.SharedStructureData;

import java.util.TimerTask;

public class UpdateReminderClientCheckTimerTask extends TimerTask {

    @Override
    public void run() {
        try {
            if (SharedStructureData.sewaService != null) {
                SharedStructureData.sewaService.doAfterSuccessfulLogin(false);
            } else {
                System.out.println("Sewa Service NULL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }        
}
