/*
 * Runs one of three timed loops on the AsyncTask worker thread and hands UI work to the main
 * thread through publishProgress, whose first Runnable onProgressUpdate runs. The mode passed to
 * the constructor decides how target is cast: modes 0 and 2 need a myGuitar and mode 1 a myChords,
 * and any other pairing fails with a ClassCastException. An interrupt ends the running loop early
 * and is only printed.
 */
package tasks;

import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.ralbedex.myGuitar.myChords;
import com.ralbedex.myGuitar.myGuitar;

import app.guitar.ui.AlphaUpdater;

/**
 * Background steps for the screen that starts it, picked by mode. Mode 0 fades the main menu
 * panel in while the samples load, mode 1 strums the chord just picked on the chords screen, and
 * mode 2 slides the main menu panel in or out. Each step is handed to the UI thread.
 */
public final class ActivityHolder extends AsyncTask<String, Runnable, Void> {
    public final int mode;
    public final Object target;

    public ActivityHolder(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    protected final Void doInBackground(String... params) {
        try {
            switch (mode) {
                case 0:
                    // loadedCount runs with the share of the 36 sample slots loaded, up to 70, which
                    // AlphaUpdater turns into an alpha of 0.3 to 1. The wait is bounded at 5 s.
                    myGuitar guitar = (myGuitar) target;
                    for (int step = 0; step < 250; step++) {
                        // Capping at 36 keeps loadedCount within 0 to 70. For example, 18 loaded
                        // slots give 18 * 70 / 36 = 35, and integer division rounds any remainder
                        // down.
                        int loaded = myGuitar.soundPoolMap == null ? 0 : Math.min(myGuitar.soundPoolMap.size(), 36);
                        guitar.loadedCount = loaded * 70 / 36;
                        publishProgress(new AlphaUpdater(this, 0));
                        // Publishing before this check means the full value of 70 always reaches
                        // the UI once every slot has loaded.
                        if (loaded == 36) break;
                        Thread.sleep(20);
                    }
                    break;
                case 1:
                    // The picked chord sounds string by string; 8 marks a string left out.
                    myChords chords = (myChords) target;
                    // Nothing plays for chord code 0 or while the sound pool is still null.
                    if (chords.chordCode == 0 || myGuitar.soundPool == null) break;
                    for (int i = 1; i < 7; i++) {
                        // Column i of the chord row holds string i. Left-handed play reads the row
                        // mirrored, so string 1 takes column 6 and string 6 takes column 1.
                        int fret = myGuitar.chordGroups[chords.chordCode][myGuitar.leftHanded ? 7 - i : i];
                        if (fret == 8) continue;
                        // The sample index is the bank times six plus the zero-based string. The
                        // rate multiplies the pitch at capo plus fret by the shared tuning factor
                        // and by this string's own factor, which is indexed by i and is not
                        // mirrored.
                        myGuitar.playSound(myGuitar.soundBank * 6 + (i - 1),
                                myGuitar.pitchTable[myGuitar.capoFret + fret] * myGuitar.tuningFactors[0] * myGuitar.tuningFactors[i], 1f, 1f);
                        // A pause follows each string that sounds, so a full six-string chord
                        // spreads over up to 240 ms.
                        Thread.sleep(40);
                    }
                    break;
                default:
                    // The panel slides between left margin 0 (shown) and minus its width (hidden)
                    // in ten steps; GuitarViewUpdater mode 0 applies each step.
                    myGuitar activity = (myGuitar) target;
                    // The params are fetched once and kept on the activity, so later slides reuse
                    // the same object.
                    if (activity.layoutParams == null)
                        activity.layoutParams = (FrameLayout.LayoutParams) activity.menuPanel.getLayoutParams();
                    int from = activity.layoutParams.leftMargin;
                    // A negative margin means the panel is hidden, so the slide goes to 0;
                    // otherwise it goes to minus the panel width.
                    int to = from < 0 ? 0 : -activity.menuPanel.getWidth();
                    for (int step = 1; step <= 10; step++) {
                        // The margins move in integer steps from the start. For example, from -300
                        // to 0 they run -270, -240 and so on, and step 10 lands exactly on the
                        // target.
                        activity.layoutParams.leftMargin = from + (to - from) * step / 10;
                        publishProgress(activity.menuSlideUpdater);
                        Thread.sleep(15);
                    }
                    break;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Runnable... steps) {
        // Only the first Runnable of each batch is run; every publishProgress call in this class
        // passes exactly one.
        steps[0].run();
    }
}
