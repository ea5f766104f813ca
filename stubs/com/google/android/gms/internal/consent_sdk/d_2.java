package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Consent service stand-in: the one consent client of the app. h leads to the consent
 * information, c runs requests, f keeps the times requests were made.
 */
public final class d_2 {
    private static d_2 client;
    public final Object h;
    public final Object c = (Executor) Runnable::run;
    public final AtomicReference<ConcurrentLinkedQueue<Long>> f = new AtomicReference<>(new ConcurrentLinkedQueue<>());

    private d_2() {
        h = new e7(new b3_2(this));
    }

    public static synchronized d_2 r(Context context) {
        if (client == null) client = new d_2();
        return client;
    }
}
