package com.google.android.gms.internal.consent_sdk;

/**
 * Consent service stand-in: the consent information. e is set while a request is under way,
 * guarded by c.
 */
public final class b3_2 {
    public final Object c = new Object();
    public boolean e;
    public final d_2 b;
    public final d_2 d;

    public b3_2(d_2 client) {
        this.b = client;
        this.d = client;
    }
}
