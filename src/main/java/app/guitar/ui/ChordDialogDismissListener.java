/*
 * Writes the chord picked in the chord dialog into one chord slot when that dialog closes. It
 * updates the slot's label and background on the shared myChords screen, then stores
 * chords.chordCode at the same index of the static myGuitar.chordSlots array. chordSlot is a
 * string index that Integer.decode parses again at each use. When typeIndex is 0 the slot is
 * cleared. Otherwise the label is built from the chord_roots and chord_types resource arrays,
 * using rootIndex - 1 and typeIndex - 1, and the colour comes from rootIndex.
 */
package app.guitar.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.ralbedex.myGuitar.R;
import com.ralbedex.myGuitar.myChords;
import com.ralbedex.myGuitar.myGuitar;

public final class ChordDialogDismissListener implements DialogInterface.OnDismissListener {
    public final myChords chords;
    public final String chordSlot;

    public void onDismiss(DialogInterface dialog) {
        TextView[] chordViews = chords.slotViews;
        chords.chordDialog.dismiss();

        myGuitar.hideSystemUi(chords.getWindow());
        if (chords.typeIndex == 0) {
            // chordSlot goes through Integer.decode, so it must be a valid number within both
            // slotViews and chordSlots, or this throws.
            chordViews[Integer.decode(chordSlot).intValue()].setText("");
            // A resource id of 0 removes the background, so a cleared slot shows no colour.
            chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(0);
        } else {
            try {
                // Example: rootIndex 3 and typeIndex 2 give chord_roots[2] + " " + chord_types[1].
                // An index outside either array throws, and the catch below handles it.
                chordViews[Integer.decode(chordSlot).intValue()].setText(chords.getResources().getStringArray(R.array.chord_roots)[chords.rootIndex - 1] + " " + chords.getResources().getStringArray(R.array.chord_types)[chords.typeIndex - 1]);
            } catch (Exception e) {
                // If the label cannot be built, the old text stays and rootIndex is forced to 1,
                // so the switch below colours the slot green.
                chords.rootIndex = 1;
                e.printStackTrace();
            }
            // Colours repeat every six roots: 1 and 7 are green, 2 and 8 red, 3 and 9 blue, 4 and
            // 10 yellow, 5 and 11 magenta, 6 and 12 cyan. A rootIndex outside 1 to 12 leaves the
            // background as it was.
            switch (chords.rootIndex) {
                case 1:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.green);
                    break;
                case 2:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.red);
                    break;
                case 3:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.blue);
                    break;
                case 4:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.yellow);
                    break;
                case 5:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.magenta);
                    break;
                case 6:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.cyan);
                    break;
                case 7:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.green);
                    break;
                case 8:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.red);
                    break;
                case 9:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.blue);
                    break;
                case 10:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.yellow);
                    break;
                case 11:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.magenta);
                    break;
                case 12:
                    chordViews[Integer.decode(chordSlot).intValue()].setBackgroundResource(R.color.cyan);
                    break;
            }
        }
        // This runs after both branches, so chordCode is stored even when the slot was just
        // cleared.
        myGuitar.chordSlots[Integer.decode(chordSlot).intValue()] = chords.chordCode;
    }

    public ChordDialogDismissListener(myChords myChords, String _chordSlot) {
        chords = myChords;
        chordSlot = _chordSlot;
    }
}
