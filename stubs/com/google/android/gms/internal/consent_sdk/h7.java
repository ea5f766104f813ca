package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import callbacks.ConsentUpdateListener;
import consent.ConsentParams;
import ui.ConsentErrorHandler;

/**
 * Consent service stand-in: one consent information request. It reports that nothing needs
 * asking. No network.
 */
public final class h7 implements Runnable {
    public final d_2 client;
    public final Activity activity;
    public final ConsentParams params;
    public final ConsentUpdateListener success;
    public final ConsentErrorHandler failure;

    public h7(d_2 client, Activity activity, ConsentParams params, ConsentUpdateListener success, ConsentErrorHandler failure) {
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        b3_2 information = (b3_2) ((e7) client.h).b();
        synchronized (information.c) {
            information.e = false;
        }
        success.onConsentInfoUpdateSuccess(false);
    }
}
