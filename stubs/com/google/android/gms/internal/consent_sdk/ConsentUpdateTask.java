/*
 * Clears the shared information's pending-request flag under its lock, then calls the success
 * listener and never the failure handler.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import callbacks.ConsentUpdateListener;
import consent.ConsentParams;
import ui.ConsentErrorHandler;

/**
 * Consent service stand-in: one consent information request. It reports that nothing needs
 * asking. No network.
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentClient client;
    public final Activity activity;
    public final ConsentParams params;
    public final ConsentUpdateListener success;
    public final ConsentErrorHandler failure;

    public ConsentUpdateTask(ConsentClient client, Activity activity, ConsentParams params, ConsentUpdateListener success, ConsentErrorHandler failure) {
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentInformation information = client.informationSource.get();
        synchronized (information.lock) {
            information.requestPending = false;
        }
        success.onConsentInfoUpdateSuccess(false);
    }
}
