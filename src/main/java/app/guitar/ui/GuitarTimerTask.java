package app.guitar.ui;

import com.ralbedex.myGuitar.myGuitar;

import java.util.TimerTask;

/**
 * Mode 0 modulates string volumes. Modes 1 and above advance the elapsed counter.
 */
public final class GuitarTimerTask extends TimerTask {
    public final myGuitar guitar;
    public final int mode;

	public void run() {
        switch (mode) {
            case 0:
                // Each tick toggles the string volumes between full level and sustain level
                int[] noteCountsC = guitar.noteCountsC;
                int[] noteCountsB = guitar.noteCountsB;
                int[] noteCountsA = guitar.noteCountsA;
                float[] sensorValues = guitar.sensorValues;
                try {
                    if (guitar.touchActive) {
                        // Strings are indices 1 to 6, and index 0 is never used. Every array here
                        // needs length 7 or more.
                        for (int i = 1; i < 7; i++) {
                            // volumeMode above 3 splits streams A left and B right at 0.9. Stage 3
                            // plays both centred at 0.6. Lower stages play only A at the sensor
                            // level.
                            if (myGuitar.volumeMode > 2) {
                                if (myGuitar.volumeMode > 3) {
                                    myGuitar.soundPool.setVolume(noteCountsA[i], 0.9f * sensorValues[i], 0);
                                    myGuitar.soundPool.setVolume(noteCountsB[i], 0, 0.9f * sensorValues[i]);
                                } else {
                                    myGuitar.soundPool.setVolume(noteCountsA[i], 0.6f * sensorValues[i], 0.6f * sensorValues[i]);
                                    myGuitar.soundPool.setVolume(noteCountsB[i], 0.6f * sensorValues[i], 0.6f * sensorValues[i]);
                                }
                            } else {
                                myGuitar.soundPool.setVolume(noteCountsA[i], sensorValues[i], sensorValues[i]);
                            }
                            // playMode above 1 adds stream C, scaled by gainLevel.
                            if (myGuitar.playMode > 1) {
                                myGuitar.soundPool.setVolume(noteCountsC[i], sensorValues[i] * guitar.gainLevel, sensorValues[i] * guitar.gainLevel);
                            }
                        }
                        guitar.touchActive = false;
                        return;
                    }
                    for (int i = 1; i < 7; i++) {
                        if (myGuitar.volumeMode > 2) {
                            if (myGuitar.volumeMode > 3) {
                                // Same layout scaled by sustainLevel. For example, sensor 0.8 with
                                // sustain 0.5 at stage 4 gives 0.36 on the left.
                                myGuitar.soundPool.setVolume(noteCountsA[i], 0.9f * sensorValues[i] * guitar.sustainLevel, 0);
                                myGuitar.soundPool.setVolume(noteCountsB[i], 0, 0.9f * sensorValues[i] * guitar.sustainLevel);
                            } else {
                                myGuitar.soundPool.setVolume(noteCountsA[i], 0.6f * sensorValues[i] * guitar.sustainLevel, 0.6f * sensorValues[i] * guitar.sustainLevel);
                                myGuitar.soundPool.setVolume(noteCountsB[i], 0.6f * sensorValues[i] * guitar.sustainLevel, 0.6f * sensorValues[i] * guitar.sustainLevel);
                            }
                        } else {
                            myGuitar.soundPool.setVolume(noteCountsA[i], sensorValues[i] * guitar.sustainLevel, sensorValues[i] * guitar.sustainLevel);
                        }
                        if (myGuitar.playMode > 1) {
                            myGuitar.soundPool.setVolume(noteCountsC[i], sensorValues[i] * guitar.gainLevel * guitar.sustainLevel, sensorValues[i] * guitar.gainLevel * guitar.sustainLevel);
                        }
                    }
                    guitar.touchActive = true;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // The timer thread only bumps the counter. Drawing is posted to the UI handler's
                // thread.
                guitar.lastIndex++;
                guitar.uiHandler.post(guitar.resetTask);
                return;
            default:
                guitar.lastIndex++;
                guitar.uiHandler.post(guitar.resetTask);
                return;
        }
    }

    public GuitarTimerTask(myGuitar myGuitar, int _mode) {
        super();
        mode = _mode;
        this.guitar = myGuitar;
    }
}
