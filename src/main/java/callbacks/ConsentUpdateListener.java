/*
 * Receives the outcome of a consent information update and logs one of two messages, depending on
 * whether a consent form is required.
 */
package callbacks;

import android.app.Activity;
import android.util.Log;

/**
 * Told when the consent information is up to date; a form is shown only where consent must be
 * asked, and the app has none of its own to show.
 */
public final class ConsentUpdateListener {
    public final Activity activity;

    public ConsentUpdateListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * formRequired only picks the log text; nothing is shown or stored here.
     */
    public void onConsentInfoUpdateSuccess(boolean formRequired) {
        Log.i("Consent", formRequired ? "consent must be asked" : "no consent needs asking");
    }
}
