/*
 * Shows a chord picker dialog and rebuilds its view on each start. It loads the lcd.ttf font for
 * three labels and collects 12 root and 28 type TextViews into the owning myChords activity's
 * rootButtons and typeButtons arrays. Each button gets a PlayOnClickListener tied to this dialog.
 * It then reads the stored code for the slot named by chordKey from myGuitar.chordSlots, splits it
 * into root and type on the activity, and highlights the matching buttons. The button arrays and
 * chordCode, rootIndex and typeIndex stay on the activity as shared state.
 */
package app.guitar.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.TextView;

import com.ralbedex.myGuitar.R;
import com.ralbedex.myGuitar.myChords;
import com.ralbedex.myGuitar.myGuitar;

/**
 * Dialog for picking a chord's root and type. Each start fills the activity's rootButtons (12) and
 * typeButtons (28) arrays, attaches listeners and highlights the choice stored in the slot named by
 * chordKey.
 */
public final class ChordDialog extends Dialog {
    /**
     * Activity whose fields this dialog writes; the constructor takes it apart from the Context
     * given to Dialog, though both are myChords.
     */
    public final myChords chords;
    /**
     * Slot number as a string, parsed with Integer.decode in onStart, so text that is not a number
     * throws NumberFormatException there rather than in the constructor.
     */
    public final String chordKey;

    /**
     * Only builds the dialog with the R.style.myDialog theme; no layout is inflated until onStart.
     */
    public ChordDialog(myChords owner, myChords context, String key) {
        super(context, R.style.myDialog);
        this.chords = owner;
        this.chordKey = key;
    }

    @Override
    public final void onStart() {
        // onStart runs each time the dialog starts, so all setup below repeats on every show and
        // overwrites the activity's button arrays again.
        super.onStart();
        final myChords activity = this.chords;
        final String fontPath = "lcd.ttf";

        // The font is loaded from the app's assets anew on every start.
        Typeface fontTf = Typeface.createFromAsset(activity.getAssets(), fontPath);
        // Window features must be requested before setContentView, so this line has to stay above
        // the next one.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_chord);
        // Applied to this dialog's own window, not the activity's.
        myGuitar.hideSystemUi(this.getWindow());

        // These three labels are found on this dialog itself, after setContentView has inflated
        // the layout.
        TextView chordText = (TextView) this.findViewById(R.id.dialog_chord_text);
        TextView rootText = (TextView) this.findViewById(R.id.dialog_chord_root);
        TextView typeText = (TextView) this.findViewById(R.id.dialog_chord_type);
        chordText.setTypeface(fontTf);
        rootText.setTypeface(fontTf);
        typeText.setTypeface(fontTf);
        // Shadow radius grows with myGuitar.density; for example, a scale of 2 gives a 6 px
        // glow.
        chordText.setShadowLayer(3f * myGuitar.density, 0f, 0f, 0x997FFFFF);
        rootText.setShadowLayer(3f * myGuitar.density, 0f, 0f, 0x997FFFFF);
        typeText.setShadowLayer(3f * myGuitar.density, 0f, 0f, 0x997FFFFF);

        // populate the root & type button collections and set their OnClickListeners
        activity.rootButtons[0] = (TextView) activity.chordDialog.findViewById(R.id.root_01);
        // Lookups go through activity.chordDialog rather than this; position N in each array gets
        // the view whose id ends in N+1, e.g. rootButtons[0] is root_01 and typeButtons[27] is
        // type_28.
        activity.rootButtons[1] = (TextView) activity.chordDialog.findViewById(R.id.root_02);
        activity.rootButtons[2] = (TextView) activity.chordDialog.findViewById(R.id.root_03);
        activity.rootButtons[3] = (TextView) activity.chordDialog.findViewById(R.id.root_04);
        activity.rootButtons[4] = (TextView) activity.chordDialog.findViewById(R.id.root_05);
        activity.rootButtons[5] = (TextView) activity.chordDialog.findViewById(R.id.root_06);
        activity.rootButtons[6] = (TextView) activity.chordDialog.findViewById(R.id.root_07);
        activity.rootButtons[7] = (TextView) activity.chordDialog.findViewById(R.id.root_08);
        activity.rootButtons[8] = (TextView) activity.chordDialog.findViewById(R.id.root_09);
        activity.rootButtons[9] = (TextView) activity.chordDialog.findViewById(R.id.root_10);
        activity.rootButtons[10] = (TextView) activity.chordDialog.findViewById(R.id.root_11);
        activity.rootButtons[11] = (TextView) activity.chordDialog.findViewById(R.id.root_12);
        activity.typeButtons[0] = (TextView) activity.chordDialog.findViewById(R.id.type_01);
        activity.typeButtons[1] = (TextView) activity.chordDialog.findViewById(R.id.type_02);
        activity.typeButtons[2] = (TextView) activity.chordDialog.findViewById(R.id.type_03);
        activity.typeButtons[3] = (TextView) activity.chordDialog.findViewById(R.id.type_04);
        activity.typeButtons[4] = (TextView) activity.chordDialog.findViewById(R.id.type_05);
        activity.typeButtons[5] = (TextView) activity.chordDialog.findViewById(R.id.type_06);
        activity.typeButtons[6] = (TextView) activity.chordDialog.findViewById(R.id.type_07);
        activity.typeButtons[7] = (TextView) activity.chordDialog.findViewById(R.id.type_08);
        activity.typeButtons[8] = (TextView) activity.chordDialog.findViewById(R.id.type_09);
        activity.typeButtons[9] = (TextView) activity.chordDialog.findViewById(R.id.type_10);
        activity.typeButtons[10] = (TextView) activity.chordDialog.findViewById(R.id.type_11);
        activity.typeButtons[11] = (TextView) activity.chordDialog.findViewById(R.id.type_12);
        activity.typeButtons[12] = (TextView) activity.chordDialog.findViewById(R.id.type_13);
        activity.typeButtons[13] = (TextView) activity.chordDialog.findViewById(R.id.type_14);
        activity.typeButtons[14] = (TextView) activity.chordDialog.findViewById(R.id.type_15);
        activity.typeButtons[15] = (TextView) activity.chordDialog.findViewById(R.id.type_16);
        activity.typeButtons[16] = (TextView) activity.chordDialog.findViewById(R.id.type_17);
        activity.typeButtons[17] = (TextView) activity.chordDialog.findViewById(R.id.type_18);
        activity.typeButtons[18] = (TextView) activity.chordDialog.findViewById(R.id.type_19);
        activity.typeButtons[19] = (TextView) activity.chordDialog.findViewById(R.id.type_20);
        activity.typeButtons[20] = (TextView) activity.chordDialog.findViewById(R.id.type_21);
        activity.typeButtons[21] = (TextView) activity.chordDialog.findViewById(R.id.type_22);
        activity.typeButtons[22] = (TextView) activity.chordDialog.findViewById(R.id.type_23);
        activity.typeButtons[23] = (TextView) activity.chordDialog.findViewById(R.id.type_24);
        activity.typeButtons[24] = (TextView) activity.chordDialog.findViewById(R.id.type_25);
        activity.typeButtons[25] = (TextView) activity.chordDialog.findViewById(R.id.type_26);
        activity.typeButtons[26] = (TextView) activity.chordDialog.findViewById(R.id.type_27);
        activity.typeButtons[27] = (TextView) activity.chordDialog.findViewById(R.id.type_28);

        // Root buttons get listeners built with mode 0 and type buttons with mode 1, each holding
        // this dialog; the bounds 12 and 28 match the slots filled above.
        for (int index = 0; index < 12; index++)
            activity.rootButtons[index].setOnClickListener(new PlayOnClickListener(this, 0));

        for (int index = 0; index < 28; index++)
            activity.typeButtons[index].setOnClickListener(new PlayOnClickListener(this, 1));

        // update the state of the dialog UI
        int currentSlot = myGuitar.chordSlots[Integer.decode(this.chordKey)];
        // The slot code packs both choices as type * 100 + root, so 1205 gives rootIndex 5 and
        // typeIndex 12; the whole code is copied to chordCode unchanged.
        activity.chordCode = currentSlot;
        activity.rootIndex = currentSlot % 100;
        activity.typeIndex = currentSlot / 100;
        // Roots 1 to 12 select rootButtons[root - 1]; any other root, 0 included, matches no case
        // and leaves every root button as the layout drew it.
        TextView currentButton = null;

        // Colors cycle every six roots in the order green, red, blue, yellow, magenta, cyan, so
        // root 3 and root 9 both get chord_blue.
        switch (activity.rootIndex) {
            case 1:
                currentButton = activity.rootButtons[0];
                currentButton.setBackgroundResource(R.drawable.chord_green);
                break;
            case 2:
                currentButton = activity.rootButtons[1];
                currentButton.setBackgroundResource(R.drawable.chord_red);
                break;
            case 3:
                currentButton = activity.rootButtons[2];
                currentButton.setBackgroundResource(R.drawable.chord_blue);
                break;
            case 4:
                currentButton = activity.rootButtons[3];
                currentButton.setBackgroundResource(R.drawable.chord_yellow);
                break;
            case 5:
                currentButton = activity.rootButtons[4];
                currentButton.setBackgroundResource(R.drawable.chord_magenta);
                break;
            case 6:
                currentButton = activity.rootButtons[5];
                currentButton.setBackgroundResource(R.drawable.chord_cyan);
                break;
            case 7:
                currentButton = activity.rootButtons[6];
                currentButton.setBackgroundResource(R.drawable.chord_green);
                break;
            case 8:
                currentButton = activity.rootButtons[7];
                currentButton.setBackgroundResource(R.drawable.chord_red);
                break;
            case 9:
                currentButton = activity.rootButtons[8];
                currentButton.setBackgroundResource(R.drawable.chord_blue);
                break;
            case 10:
                currentButton = activity.rootButtons[9];
                currentButton.setBackgroundResource(R.drawable.chord_yellow);
                break;
            case 11:
                currentButton = activity.rootButtons[10];
                currentButton.setBackgroundResource(R.drawable.chord_magenta);
                break;
            case 12:
                currentButton = activity.rootButtons[11];
                currentButton.setBackgroundResource(R.drawable.chord_cyan);
                break;
        }

        // type 0 is shown on the last button, every other type on the button before its number
        if (activity.typeIndex == 0)
            currentButton = activity.typeButtons[27];
        else
            currentButton = activity.typeButtons[activity.typeIndex - 1];

        // typeIndex must lie in 0 to 28 to index typeButtons; type 5 highlights typeButtons[4].
        currentButton.setBackgroundResource(R.drawable.chord_dn);
    }
}
