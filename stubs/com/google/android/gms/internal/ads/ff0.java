package com.google.android.gms.internal.ads;

import android.app.Activity;

/**
 * Ad service stand-in: the banner's listener for the screen that shows it. No ad events come.
 */
public final class ff0 {
    public final Activity a;

    public ff0(Activity activity) {
        this.a = activity;
    }
}
