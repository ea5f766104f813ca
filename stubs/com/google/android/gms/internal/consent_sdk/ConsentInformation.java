package com.google.android.gms.internal.consent_sdk;

/**
 * Consent service stand-in: the consent information. requestPending is set while a request is
 * under way, guarded by lock.
 */
public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean requestPending;
    public final ConsentClient requestClient;
    public final ConsentClient logClient;

    public ConsentInformation(ConsentClient client) {
        this.requestClient = client;
        this.logClient = client;
    }
}
