/*
 * Keeps one process-wide ImmunisationServiceImpl, built on the first getInstance_ call and bound
 * to the application context, then reused by every later call whatever context it passes.
 */
package com.fendator.sewa.android.app.core.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImmunisationServiceImpl_ extends ImmunisationServiceImpl {
    private Context context;
    private static ImmunisationServiceImpl_ instance_;

    private ImmunisationServiceImpl_(Context context) {
        this.context = context;
    }

    public static ImmunisationServiceImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context instead of the caller's keeps the long-lived
            // singleton from holding on to an activity.
            instance_ = new ImmunisationServiceImpl_(context.getApplicationContext());
            instance_.init();

            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init() {
    }

}
