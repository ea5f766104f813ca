/*
 * Calls the listener synchronously at once, while the real SDK initializes asynchronously first.
 */
package com.google.android.gms.ads;

import android.content.Context;

import ui.AdInitListener;

/**
 * Ad service stand-in: starting it only reports that it has started. No network.
 */
public final class MobileAds {

    public static void initialize(Context context, AdInitListener listener) {
        listener.onInitializationComplete();
    }
}
