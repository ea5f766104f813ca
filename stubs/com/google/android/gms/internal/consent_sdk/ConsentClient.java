package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Consent service stand-in: the one consent client of the app. informationSource leads to the
 * consent information, executor runs requests, requestTimes keeps the times requests were made.
 */
public final class ConsentClient {
    private static ConsentClient client;
    public final ConsentInformationSource informationSource;
    public final Executor executor = Runnable::run;
    public final AtomicReference<ConcurrentLinkedQueue<Long>> requestTimes = new AtomicReference<>(new ConcurrentLinkedQueue<>());

    private ConsentClient() {
        informationSource = new ConsentInformationSource(new ConsentInformation(this));
    }

    public static synchronized ConsentClient getInstance(Context context) {
        if (client == null) client = new ConsentClient();
        return client;
    }
}
