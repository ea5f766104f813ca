/*
 * TimerTask with two jobs, chosen by the mode given at construction. Mode 0 drives tremolo: each
 * run flips guitar.tremoloLow and sets every string's SoundPool streams either to the sensor level
 * or to that level times tremoloLevel. A repeating timer therefore makes the volume pulse. Any
 * other mode counts seconds: it increments guitar.elapsedSeconds and posts timeLabelUpdater to
 * uiHandler, so the label update goes through the handler and does not run on the timer's
 * background thread. All state it reads and changes lives on the myGuitar instance and on static
 * myGuitar fields.
 */
package app.guitar.ui;

import com.ralbedex.myGuitar.myGuitar;

import java.util.TimerTask;

public final class GuitarTimerTask extends TimerTask {
    public final myGuitar guitar;
    public final int mode;

	public void run() {
        switch (mode) {
            case 0:
                // Each tick toggles the string volumes between full level and tremolo level
                int[] streamIdsC = guitar.streamIdsC;
                int[] streamIdsB = guitar.streamIdsB;
                int[] streamIdsA = guitar.streamIdsA;
                float[] stringVolumes = guitar.stringVolumes;
                try {
                    // tremoloLow true means the last tick left the volumes lowered, so this tick
                    // restores full level and clears the flag.
                    if (guitar.tremoloLow) {
                        // Strings are indexed 1 to 6 and index 0 is never touched, so each array
                        // needs at least seven entries.
                        for (int i = 1; i < 7; i++) {
                            // effectMode above 3 splits streams A left and B right at 0.9. Mode 3
                            // plays both centred at 0.6. Lower modes play only A at the sensor
                            // level.
                            if (myGuitar.effectMode > 2) {
                                if (myGuitar.effectMode > 3) {
                                    // Example: sensor level 0.5 at effectMode 4 sets stream A to
                                    // 0.45 on the left only and stream B to 0.45 on the right
                                    // only.
                                    myGuitar.soundPool.setVolume(streamIdsA[i], 0.9f * stringVolumes[i], 0);
                                    myGuitar.soundPool.setVolume(streamIdsB[i], 0, 0.9f * stringVolumes[i]);
                                } else {
                                    myGuitar.soundPool.setVolume(streamIdsA[i], 0.6f * stringVolumes[i], 0.6f * stringVolumes[i]);
                                    myGuitar.soundPool.setVolume(streamIdsB[i], 0.6f * stringVolumes[i], 0.6f * stringVolumes[i]);
                                }
                            } else {
                                myGuitar.soundPool.setVolume(streamIdsA[i], stringVolumes[i], stringVolumes[i]);
                            }
                            // effectFlags above 1 adds stream C, scaled by octaveLevel.
                            if (myGuitar.effectFlags > 1) {
                                // Example: string level 0.8 with octaveLevel 0.5 sets stream C to
                                // 0.4 on both sides.
                                myGuitar.soundPool.setVolume(streamIdsC[i], stringVolumes[i] * guitar.octaveLevel, stringVolumes[i] * guitar.octaveLevel);
                            }
                        }
                        guitar.tremoloLow = false;
                        return;
                    }
                    // Lowered phase: the same layout as above, with every volume also multiplied
                    // by tremoloLevel.
                    for (int i = 1; i < 7; i++) {
                        if (myGuitar.effectMode > 2) {
                            if (myGuitar.effectMode > 3) {
                                // Same layout scaled by tremoloLevel. For example, sensor 0.8 with
                                // tremoloLevel 0.5 at mode 4 gives 0.36 on the left.
                                myGuitar.soundPool.setVolume(streamIdsA[i], 0.9f * stringVolumes[i] * guitar.tremoloLevel, 0);
                                myGuitar.soundPool.setVolume(streamIdsB[i], 0, 0.9f * stringVolumes[i] * guitar.tremoloLevel);
                            } else {
                                myGuitar.soundPool.setVolume(streamIdsA[i], 0.6f * stringVolumes[i] * guitar.tremoloLevel, 0.6f * stringVolumes[i] * guitar.tremoloLevel);
                                myGuitar.soundPool.setVolume(streamIdsB[i], 0.6f * stringVolumes[i] * guitar.tremoloLevel, 0.6f * stringVolumes[i] * guitar.tremoloLevel);
                            }
                        } else {
                            myGuitar.soundPool.setVolume(streamIdsA[i], stringVolumes[i] * guitar.tremoloLevel, stringVolumes[i] * guitar.tremoloLevel);
                        }
                        if (myGuitar.effectFlags > 1) {
                            // Stream C takes both factors, so 0.8 × 0.5 octave × 0.5 tremolo gives
                            // 0.2.
                            myGuitar.soundPool.setVolume(streamIdsC[i], stringVolumes[i] * guitar.octaveLevel * guitar.tremoloLevel, stringVolumes[i] * guitar.octaveLevel * guitar.tremoloLevel);
                        }
                    }
                    guitar.tremoloLow = true;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Mode 1 and every other non-zero mode run the same seconds counter.
                guitar.elapsedSeconds++;
                guitar.uiHandler.post(guitar.timeLabelUpdater);
                return;
            default:
                guitar.elapsedSeconds++;
                guitar.uiHandler.post(guitar.timeLabelUpdater);
                return;
        }
    }

    public GuitarTimerTask(myGuitar myGuitar, int _mode) {
        super();
        mode = _mode;
        this.guitar = myGuitar;
    }
}
