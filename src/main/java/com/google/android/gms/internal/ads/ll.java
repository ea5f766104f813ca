/*
 * Defines six static pa flags at class load, each with a "gads:" key and a default: five with long
 * defaults through pa.j and one with a boolean default through pa.d.
 */
package com.google.android.gms.internal.ads;

public abstract class ll {
    public static final pa a;
    public static final pa b;
    public static final pa c;
    public static final pa d;
    public static final pa e;
    public static final pa f;

    static {
        a = pa.j("gads:content_age_weight", 1L);
        b = pa.d("gads:enable_content_fetching", true);
        c = pa.j("gads:fingerprint_number", 10L);
        d = pa.j("gads:content_length_weight", 1L);
        e = pa.j("gads:min_content_len", 11L);
        f = pa.j("gads:sleep_sec", 10L);
    }
}
