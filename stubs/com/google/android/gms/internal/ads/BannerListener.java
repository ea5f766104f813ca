package com.google.android.gms.internal.ads;

import android.app.Activity;

/**
 * Ad service stand-in: the banner's listener for the screen that shows it. No ad events come.
 */
public final class BannerListener {
    public final Activity activity;

    public BannerListener(Activity activity) {
        this.activity = activity;
    }
}
