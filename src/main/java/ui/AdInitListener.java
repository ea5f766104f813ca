/*
 * Logs a single informational line when the ad service reports that its initialization is
 * complete.
 */
package ui;

import android.util.Log;

/**
 * Told when the ad service has started.
 */
public final class AdInitListener {

    public void onInitializationComplete() {
        Log.i("Ads", "ad service started");
    }
}
