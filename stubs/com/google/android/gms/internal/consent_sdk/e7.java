package com.google.android.gms.internal.consent_sdk;

/**
 * Consent service stand-in: hands out the consent information.
 */
public final class e7 {
    public final b3_2 a;

    public e7(b3_2 information) {
        this.a = information;
    }

    public Object b() {
        return a;
    }
}
