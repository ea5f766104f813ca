/*
 * Restores the hidden system UI on the guitar activity's window when a dialog it listens to is
 * dismissed; modes 1, 2 and 3 also set menuEnabled back to true, while mode 0 and any other mode
 * only hide the system UI.
 */
package app.guitar.ui;

import android.content.DialogInterface;

import com.ralbedex.myGuitar.myGuitar;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final myGuitar guitar;

    public DismissListener(myGuitar activity, int mode) {
        this.mode = mode;
        this.guitar = activity;
    }

    @Override
    public final void onDismiss(DialogInterface iDialog) {
        switch (this.mode) {
            default:
                myGuitar.hideSystemUi(this.guitar.getWindow());
                break;
            case 0:
                myGuitar.hideSystemUi(this.guitar.getWindow());
                break;
            // Modes 1 to 3 act the same; only the mode chosen at construction decides whether the
            // menu is re-enabled.
            case 1:
                myGuitar.hideSystemUi(this.guitar.getWindow());
                this.guitar.menuEnabled = true;
                break;
            case 2:
                myGuitar.hideSystemUi(this.guitar.getWindow());
                this.guitar.menuEnabled = true;
                break;
            case 3:
                myGuitar.hideSystemUi(this.guitar.getWindow());
                this.guitar.menuEnabled = true;
                break;
        }
    }
}
