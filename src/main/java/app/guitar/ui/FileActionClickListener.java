/*
 * Opens a save or load file dialog for chords, tracks or MIDI after closing the guitar's select
 * dialog. The action value picks the title, the accepted extensions, the icon and the myGuitar
 * method name, and save picks between showSaveDialog and showLoadDialog. The method is looked up
 * by reflection by name with a single String parameter and handed to the dialog together with the
 * other settings. Any exception from the lookup or from opening the dialog is caught and printed,
 * so the tap then opens no file dialog.
 */
package app.guitar.ui;

import android.view.View;

import com.ralbedex.myGuitar.R;
import com.ralbedex.myGuitar.myGuitar;

public final class FileActionClickListener implements View.OnClickListener {
    public final int action;
    public final myGuitar guitar;
    public final boolean save;

    /**
     * save chooses between the save and the load dialog; action picks the file kind.
     */
    public FileActionClickListener(myGuitar guitar, boolean save, int action) {
        this.action = action;
        this.guitar = guitar;
        this.save = save;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 is chords and 1 is tracks. Any other value, negative ones included, falls to
        // the MIDI branch.
        switch (this.action) {
            case 0:
                // The select dialog is closed first in every branch, so it is gone even when
                // the file dialog fails to open.
                this.guitar.selectDialog.dismiss();
                if (this.save) {
                    try {
                        // Class.getMethod finds only public methods. If save_chords is not public
                        // or does not take exactly one String, NoSuchMethodException is caught
                        // here and no dialog opens.
                        this.guitar.showSaveDialog("Save chords", new String[]{".chd"}, R.drawable.icon_chords, myGuitar.class.getMethod("save_chords", String.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        this.guitar.showLoadDialog("Load chords", new String[]{".chd"}, R.drawable.icon_chords, myGuitar.class.getMethod("load_chords", String.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                this.guitar.selectDialog.dismiss();
                if (this.save) {
                    try {
                        // Tracks and MIDI use the same icon. Only the extension list tells their
                        // dialogs apart.
                        this.guitar.showSaveDialog("Save track", new String[]{".trg"}, R.drawable.icon_track, myGuitar.class.getMethod("save_track", String.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        this.guitar.showLoadDialog("Load track", new String[]{".trg"}, R.drawable.icon_track, myGuitar.class.getMethod("load_track", String.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            // The default branch takes every action other than 0 and 1.
            default:
                this.guitar.selectDialog.dismiss();
                if (this.save) {
                    try {
                        this.guitar.showSaveDialog("Save MIDI", new String[]{".mid"}, R.drawable.icon_track, myGuitar.class.getMethod("save_midi", String.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Loading accepts five extensions, but saving writes only .mid.
                        this.guitar.showLoadDialog("Load MIDI", new String[]{".mid", ".midi", ".rtx", ".smf", ".kar"}, R.drawable.icon_track, myGuitar.class.getMethod("load_midi", String.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
