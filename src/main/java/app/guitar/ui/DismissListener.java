package app.guitar.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ralbedex.myGuitar.myGuitar;

/**
 * Hides the system UI again whenever a dialog closes. Modes 1 to 3 also turn menuEnabled back on;
 * mode 0 and any other value only hide the system UI.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final myGuitar guitar;

    public DismissListener(myGuitar activity, int mode) {
        this.mode = mode;
        this.guitar = activity;
    }

    @Override
    public final void onDismiss(DialogInterface iDialog) {
        final myGuitar activity;
        final int dismissCode = this.mode;
        switch (dismissCode) {
            default:
                final SharedPreferences prefs4 = myGuitar.prefs;
                activity = this.guitar;
                myGuitar.hideSystemUi(activity.getWindow());
                break;
            case 0:
                final SharedPreferences prefs0 = myGuitar.prefs;
                activity = this.guitar;
                myGuitar.hideSystemUi(activity.getWindow());
                break;
            case 1:
                final SharedPreferences prefs1 = myGuitar.prefs;
                activity = this.guitar;
                myGuitar.hideSystemUi(activity.getWindow());
                activity.menuEnabled = true;
                break;
            case 2:
                final SharedPreferences prefs2 = myGuitar.prefs;
                activity = this.guitar;
                myGuitar.hideSystemUi(activity.getWindow());
                activity.menuEnabled = true;
                break;
            case 3:
                final SharedPreferences prefs3 = myGuitar.prefs;
                activity = this.guitar;
                myGuitar.hideSystemUi(activity.getWindow());
                activity.menuEnabled = true;
                break;
        }
    }
}
