/*
 * Click handler that closes a dialog held in target. Mode 0 casts target to myChords and dismisses
 * its chordDialog. Every other mode casts target to LayoutDialog and dismisses it. The object
 * passed in must match the mode, or the cast throws ClassCastException.
 */
package app.guitar.ui;

import android.view.View;

import com.ralbedex.myGuitar.myChords;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ((myChords) target).chordDialog.dismiss();
                return;
            case 1:
                ((LayoutDialog) target).dismiss();
                return;
            case 2:
                ((LayoutDialog) target).dismiss();
                return;
            default:
                ((LayoutDialog) target).dismiss();
                return;
        }
    }

    public DialogDismissClickListener(int i, Object obj) {
        mode = i;
        target = obj;
    }
}
