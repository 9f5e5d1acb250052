/*
 * Adds a lazily created instance of RestRequestImpl built on the application context; once
 * instance_ is set, later getInstance_ calls return it.
 */
package com.fendator.sewa.android.app.restclient.impl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton subclass of RestRequestImpl. It has no dependencies of its own.
 */
public final class RestRequestImpl_
        extends RestRequestImpl {

    private static RestRequestImpl_ instance_;
    private Context context_;

    private RestRequestImpl_(Context context) {
        context_ = context;
    }

    public static RestRequestImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is swapped out during construction and put back afterwards, so
            // building this bean leaves any active view-change notifier as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RestRequestImpl_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
