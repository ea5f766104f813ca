/*
 * Logs a warning with the failure message when the consent information could not be updated, and
 * does nothing else.
 */
package ui;

import android.util.Log;

/**
 * Told when the consent information could not be updated; ads then run without it.
 */
public final class ConsentErrorHandler {

    public void onConsentInfoUpdateFailure(String message) {
        Log.w("Consent", "consent update failed: " + message);
    }
}
