/*
 * Keeps one shared REST client, built from the application context on first use, whose init_ only
 * puts the shared RestRequestImpl_ instance into its inherited restRequest field.
 */
package com.fendator.sewa.android.app.core.impl;

import android.content.Context;

import com.fendator.sewa.android.app.restclient.impl.RestRequestImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SewaServiceRestClientImpl_
        extends SewaServiceRestClientImpl {

    private static SewaServiceRestClientImpl_ instance_;
    private Context context_;

    private SewaServiceRestClientImpl_(Context context) {
        context_ = context;
    }

    public static SewaServiceRestClientImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SewaServiceRestClientImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Because this is a singleton too, every service holding this client sends requests
        // through the same request object.
        restRequest = RestRequestImpl_.getInstance_(context_);
    }
}
