/*
 * Replays a recorded performance on a background thread. Each pass reads event eventCount from the
 * activity's parallel arrays: a zero duration plays the string, a nonzero one releases it by
 * lowering its volume, and either may post a fret-cell color change and send a three-byte MIDI
 * message over UDP. The loop then spins through the recorded gap and repeats until noteTimes holds
 * 0, isPlaying turns false or eventCount reaches 999, after which onPostExecute calls stopAll.
 * Apart from the current event in this task's fields, state lives on the activity and static
 * myGuitar fields, read and written directly.
 */
package app.guitar.ui;

import static com.ralbedex.myGuitar.myGuitar.midiProtocol;
import static com.ralbedex.myGuitar.myGuitar.soundBank;
import static com.ralbedex.myGuitar.myGuitar.mainHandler;
import static com.ralbedex.myGuitar.myGuitar.pitchTable;
import static com.ralbedex.myGuitar.myGuitar.effectFlags;
import static com.ralbedex.myGuitar.myGuitar.playSound;
import static com.ralbedex.myGuitar.myGuitar.soundPool;
import static com.ralbedex.myGuitar.myGuitar.tuningFactors;
import static com.ralbedex.myGuitar.myGuitar.effectMode;

import android.os.AsyncTask;
import android.os.Handler;

import com.ralbedex.myGuitar.myGuitar;

/**
 * Fields hold the event being processed; delayMillis keeps the gap computed at the end of the
 * previous pass, which effect mode 2 reads as its repeat delay.
 */
public final class PlaybackTask extends AsyncTask<String, Void, Void> {
    public final myGuitar guitar;
    public int stringIndex = 0;
    public int fretIndex = 0;
    public float noteRate = 1f;
    public float noteLevel = 1f;
    /**
     * Taken at the top of each pass; the wait for the next event counts from here, so time spent
     * handling the event is part of the gap rather than added to it.
     */
    public long startTime;
    public long delayMillis;

    public PlaybackTask(myGuitar activity) {
        this.guitar = activity;
    }

    @Override
    public final Void doInBackground(String... params) {
        // Raised to the highest thread priority because timing between events comes from a spin
        // loop on this thread.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        final myGuitar activity = this.guitar;
        // The layout refresh runs once before playback, and clearing the flag keeps a later task
        // from repeating it.
        final boolean layoutChanged = activity.layoutChanged;
        final byte[] midiNoteTable = activity.midiNoteTable;
        // One array is reused for every MIDI message; each send fills bytes 0 to 2 before setData.
        final byte[] midiBuffer = activity.midiMessage;
        // View changes are posted through this handler because this method runs off the UI thread.
        final Handler handler = activity.uiHandler;
        // These arrays keep, per string, the ids returned by playSound, so later setVolume calls
        // reach the same sounds.
        final int[] streamIdsB = activity.streamIdsB;
        final int[] streamIdsC = activity.streamIdsC;
        final int[] streamIdsA = activity.streamIdsA;

        if (layoutChanged) {
            activity.layoutFingers();
            activity.layoutChanged = false;
        }

        // Playback starts at whatever eventCount the activity holds; a zero in noteTimes marks the
        // end of the recording, and clearing isPlaying stops the loop before the next event.
        while (activity.noteTimes[activity.eventCount] != 0 && activity.isPlaying) {
            this.startTime = System.currentTimeMillis();
            this.noteRate = activity.eventRates[activity.eventCount];
            this.stringIndex = activity.eventStrings[activity.eventCount];
            this.fretIndex = activity.eventFrets[activity.eventCount];
            this.noteLevel = activity.eventLevels[activity.eventCount];

            // A stored fret of 10 is handled as 0, so the later fretIndex != 0 checks skip it;
            // other frets map to fretboard cell (fret - 1) * 6 + string, e.g. fret 3 on string 2
            // is cell 14.
            if (this.fretIndex == 10)
                this.fretIndex = 0;

            // A zero duration marks a play event; any other duration takes the release branch
            // below.
            if (activity.eventDurations[activity.eventCount] == 0) {
                // A rate of 0 skips sound, vibration and animation, but color keys and MIDI below
                // still run.
                if (this.noteRate != 0) {
                    // Scaled by the overall factor tuningFactors[0] and the per-string factor.
                    // Strings are 1 to 6, so index 0 never names a string; for example, 1.0 * 1.0
                    // * 1.5 gives 1.5.
                    this.noteRate = this.noteRate * tuningFactors[0] * tuningFactors[this.stringIndex];

                    // set the volume of the playing string(s)
                    if (activity.dampEnabled) {
                        // With damping on, sounds still ringing on this string are lowered before
                        // the new note starts, using the same per-mode factor as playing: 0.9 in
                        // mode 4, 0.6 in mode 3, none below that; level 1, volume 0.8 and damp 0.5
                        // in mode 3 give 0.24.
                        if (effectMode > 2) {
                            if (effectMode > 3) {
                                soundPool.setVolume(streamIdsA[this.stringIndex], this.noteLevel * activity.volumeLevel * 0.9f * activity.dampLevel, this.noteLevel * activity.volumeLevel * 0.9f * activity.dampLevel);
                                soundPool.setVolume(streamIdsB[this.stringIndex], this.noteLevel * activity.volumeLevel * 0.9f * activity.dampLevel, this.noteLevel * activity.volumeLevel * 0.9f * activity.dampLevel);
                            } else {
                                soundPool.setVolume(streamIdsA[this.stringIndex], this.noteLevel * activity.volumeLevel * 0.6f * activity.dampLevel, this.noteLevel * activity.volumeLevel * 0.6f * activity.dampLevel);
                                soundPool.setVolume(streamIdsB[this.stringIndex], this.noteLevel * activity.volumeLevel * 0.6f * activity.dampLevel, this.noteLevel * activity.volumeLevel * 0.6f * activity.dampLevel);
                            }
                        } else {
                            soundPool.setVolume(streamIdsA[this.stringIndex], this.noteLevel * activity.volumeLevel * activity.dampLevel, this.noteLevel * activity.volumeLevel * activity.dampLevel);
                        }
                        // effectFlags above 1 adds a third stream per string, one octave down,
                        // whose level also carries octaveLevel.
                        if (effectFlags > 1)
                            soundPool.setVolume(streamIdsC[this.stringIndex], this.noteLevel * activity.volumeLevel * activity.octaveLevel * activity.dampLevel, this.noteLevel * activity.volumeLevel * activity.octaveLevel * activity.dampLevel);
                    }

                    // effectMode picks how the note is voiced; a value outside 0 to 4 plays
                    // nothing here, though vibration and animation still follow.
                    switch (effectMode) {
                        case 0:
                            // Sample index is stringIndex - 1 + soundBank * 6, with six entries
                            // per block; soundBank = 2 and string 3 give 14.
                            streamIdsA[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel, this.noteLevel * activity.volumeLevel);
                            // Half the rate sounds an octave lower; rate 1.5 gives 0.75.
                            if (effectFlags > 1)
                                streamIdsC[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate * 0.5f, this.noteLevel * activity.volumeLevel * activity.octaveLevel, this.noteLevel * activity.volumeLevel * activity.octaveLevel);
                            break;
                        // Mode 1 adds two SoundPlayRunnables on mainHandler at fixed 83 and 181
                        // ms; their stream ids are not stored, so the setVolume calls for damping
                        // and release do not reach them.
                        case 1:
                            streamIdsA[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel, this.noteLevel * activity.volumeLevel);
                            if (effectFlags > 1)
                                streamIdsC[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate * 0.5f, this.noteLevel * activity.volumeLevel * activity.octaveLevel, this.noteLevel * activity.volumeLevel * activity.octaveLevel);
                            mainHandler.postDelayed(new SoundPlayRunnable(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel, 0), 83L);
                            mainHandler.postDelayed(new SoundPlayRunnable(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel, 1), 181L);
                            break;
                        case 2:
                            streamIdsA[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel, this.noteLevel * activity.volumeLevel);
                            if (effectFlags > 1)
                                streamIdsC[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate * 0.5f, this.noteLevel * activity.volumeLevel * activity.octaveLevel, this.noteLevel * activity.volumeLevel * activity.octaveLevel);
                            // Mode 2 spaces its repeats by the previous event gap: a 200 ms gap
                            // gives repeats at 200 and 400 ms, and for the first event, with
                            // delayMillis still 0, they run at once.
                            mainHandler.postDelayed(new SoundPlayRunnable(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel, 0), this.delayMillis);
                            mainHandler.postDelayed(new SoundPlayRunnable(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel, 1), this.delayMillis * 2);
                            break;
                        // Mode 3 plays two streams at 0.6 volume, the second 0.15 percent faster;
                        // rate 1.5 gives 1.50225.
                        case 3:
                            streamIdsA[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel * 0.6f, this.noteLevel * activity.volumeLevel * 0.6f);
                            streamIdsB[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate + (this.noteRate * 0.0015f), this.noteLevel * activity.volumeLevel * 0.6f, this.noteLevel * activity.volumeLevel * 0.6f);
                            if (effectFlags > 1)
                                streamIdsC[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate * 0.5f, this.noteLevel * activity.volumeLevel * activity.octaveLevel, this.noteLevel * activity.volumeLevel * activity.octaveLevel);
                            break;
                        case 4:
                            // Mode 4 puts stream A on the left channel only and stream B, 1
                            // percent faster, on the right only.
                            streamIdsA[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate, this.noteLevel * activity.volumeLevel * 0.9f, 0.0f);
                            streamIdsB[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate + (this.noteRate * 0.01f), 0.0f, this.noteLevel * activity.volumeLevel * 0.9f);
                            if (effectFlags > 1)
                                streamIdsC[this.stringIndex] = playSound(this.stringIndex - 1 + (soundBank * 6), this.noteRate * 0.5f, this.noteLevel * activity.volumeLevel * activity.octaveLevel, this.noteLevel * activity.volumeLevel * activity.octaveLevel);
                            break;
                    }

                    if (activity.vibrateEnabled) {
                        // Left-handed mode mirrors the string for vibration: 7 - string maps
                        // string 1 to entry 6 and string 6 to entry 1.
                        if (myGuitar.leftHanded)
                            activity.vibrator.vibrate(activity.vibrateTimes[7 - this.stringIndex]);
                        else
                            activity.vibrator.vibrate(activity.vibrateTimes[this.stringIndex]);
                    }

                    // A failing animation is printed and skipped so playback keeps going.
                    try {
                        if (activity.animationEnabled)
                            activity.stringRows[this.stringIndex].startAnimation(activity.stringAnimations[this.stringIndex]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // If color keys is enabled, set the fretboard cell fill color for the fretted key
                if (this.fretIndex != 0 && activity.colorKeys)
                    handler.post(new StringBackgroundUpdater(activity, ((this.fretIndex - 1) * 6) + (this.stringIndex), 0x00));

                // send a MIDI [Note ON] event to the active MIDI device
                if (midiProtocol > 0) {
                    // The MIDI note is midiNoteTable[stringIndex - 1] plus fret, since strings
                    // count from 1; a base of 40 with a match at position 5 sends 45.
                    int fret = 0;
                    float velocity = 0;
                    // fret is the position of this event's rate in pitchTable and is added to
                    // the string's base note. With no match it stops at 13.
                    while (fret < 13 && activity.eventRates[activity.eventCount] != pitchTable[fret])
                        fret++;

                    // Velocity is the event level capped at 1 and scaled to 0 to 127 with the
                    // fraction cut off: 0.5 gives 63, and any level above 1 gives 127.
                    velocity = activity.eventLevels[activity.eventCount];

                    if (velocity > 1)
                        velocity = 1;

                    velocity *= 127;
                    // The channel is ORed into the low four bits of the status byte, so channel 2
                    // gives 0x92.
                    midiBuffer[0] = (byte) (0x90 | activity.channel); // 0x90 = note[on]:0x80 = note[off]
                    midiBuffer[1] = (byte) (midiNoteTable[this.stringIndex - 1] + fret);
                    midiBuffer[2] = (byte) (velocity);

                    // A failed send is printed and the loop moves on; the note has already played
                    // locally.
                    try {
                        activity.udpPacket.setData(midiBuffer);
                        activity.udpSocket.send(activity.udpPacket);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } // end of a playback event where duration = 0
            else { // process a string-release event

                // A release changes sound only when muting is on, using the same per-mode factors
                // as the play branch.
                if (activity.muteEnabled)
                {
                    // A release lowers existing sounds to muteLevel rather than stopping them.
                    // Mode 4 keeps its left/right split.
                    if (effectMode > 2) {
                        if (effectMode > 3) {
                            soundPool.setVolume(streamIdsA[this.stringIndex], this.noteLevel * activity.volumeLevel * 0.9f * activity.muteLevel, 0.0f);
                            soundPool.setVolume(streamIdsB[this.stringIndex], 0.0f, this.noteLevel * activity.volumeLevel * 0.9f * activity.muteLevel);
                        } else {
                            soundPool.setVolume(streamIdsA[this.stringIndex], this.noteLevel * activity.volumeLevel * 0.6f * activity.muteLevel, this.noteLevel * activity.volumeLevel * 0.6f * activity.muteLevel);
                            soundPool.setVolume(streamIdsB[this.stringIndex], this.noteLevel * activity.volumeLevel * 0.6f * activity.muteLevel, this.noteLevel * activity.volumeLevel * 0.6f * activity.muteLevel);
                        }
                    } else {
                        soundPool.setVolume(streamIdsA[this.stringIndex], this.noteLevel * activity.volumeLevel * activity.muteLevel, this.noteLevel * activity.volumeLevel * activity.muteLevel);
                    }

                    if (effectFlags > 1)
                        soundPool.setVolume(streamIdsC[this.stringIndex], this.noteLevel * activity.volumeLevel * activity.octaveLevel * activity.muteLevel, this.noteLevel * activity.volumeLevel * activity.octaveLevel * activity.muteLevel);

                    // Records the level left on the string as noteLevel * muteLevel, without
                    // volumeLevel or the mode factors.
                    activity.stringVolumes[this.stringIndex] = this.noteLevel * activity.muteLevel;
                }

                // If color keys is enabled, set the fretboard cell fill color for the dampened, released fretted key
                if (this.fretIndex != 0 && activity.colorKeys)
                    handler.post(new StringBackgroundUpdater(activity, ((this.fretIndex - 1) * 6) + (this.stringIndex), 0x01));

                // send a MIDI [Note OFF] event to the active MIDI device
                if (midiProtocol > 0) {
                    // The release uses the same rate lookup as the note-on, so a pair with equal
                    // rates sends the same note number; velocity 0 completes the note-off.
                    int fret = 0;
                    while (fret < 13 && activity.eventRates[activity.eventCount] != pitchTable[fret])
                        fret++;

                    midiBuffer[0] = (byte) (0x80 | activity.channel); // 0x90 = note[on]:0x80 = note[off]
                    midiBuffer[1] = (byte) (midiNoteTable[this.stringIndex - 1] + fret);
                    midiBuffer[2] = 0x00;

                    try {
                        activity.udpPacket.setData(midiBuffer);
                        activity.udpSocket.send(activity.udpPacket);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } // end else processing for a string-release event

            // This delay will optionally simulate the backup, strumming, and damping activity as would happen AS the playback event was originally recorded
            activity.eventCount++;
            // Stopping at 999 keeps every array read in this loop at index 998 or below.
            if (activity.eventCount >= 999)
                break;

            // When looping, the end of the recording wraps to event 0 after a 500 ms pause, with
            // elapsedSeconds reset to -1.
            if (activity.loopEnabled && activity.noteTimes[activity.eventCount] == 0) {
                // After the 500 ms pause, continue skips the gap wait, so event 0 plays straight
                // away.
                activity.eventCount = 0;
                try {
                    Thread.sleep(500);
                } catch (Exception x) {
                    x.printStackTrace();
                }
                activity.elapsedSeconds = -1;
                continue;
            }
            // The wait is the difference of recorded times, e.g. 1450 - 1200 gives 250 ms counted
            // from startTime; a zero or negative gap plays the next event at once, and the spin
            // keeps this thread busy for the whole gap.
            if (activity.noteTimes[activity.eventCount] != 0) { // enables delays between event playback only if the next event exists
                // This value also serves as the repeat delay if the next event plays in effect
                // mode 2.
                this.delayMillis = activity.noteTimes[activity.eventCount] - activity.noteTimes[activity.eventCount - 1];
                if (this.delayMillis > 0) {
                    while (System.currentTimeMillis() < this.startTime + this.delayMillis) ;
                }
            }
        } // end of main event loop

        return null;
    }

    @Override
    public final void onPostExecute(Void nothing) {
        // Runs on the UI thread once the loop exits for any reason; if the task is cancelled,
        // AsyncTask calls onCancelled instead and this is skipped.
        this.guitar.stopAll();
    }
}
