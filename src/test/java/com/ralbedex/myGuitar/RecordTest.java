package com.ralbedex.myGuitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class RecordTest {

    @After
    public void finish() {
        Screen.finish();
    }

    static void press(myGuitar guitar, int button) {
        guitar.findViewById(button).performClick();
        Screen.idle();
    }

    /** Records a pluck of cell 14, a pause, then a pluck of cell 9. */
    static long recordTwoNotes(myGuitar guitar) throws InterruptedException {
        press(guitar, R.id.Button_Rec);
        assertTrue(guitar.isRecording);
        Screen.pluck(guitar, 14);
        Thread.sleep(300);
        Screen.pluck(guitar, 9);
        press(guitar, R.id.Button_Rec);
        assertFalse(guitar.isRecording);
        return guitar.noteTimes[2] - guitar.noteTimes[0];
    }

    @Test
    public void recordsPlucksWithTheTimerRunningAndButtonsShowingIt() throws Exception {
        myGuitar guitar = Screen.start();
        press(guitar, R.id.Button_Rec);
        assertEquals(R.drawable.button_rec__, shadowOf(guitar.recordButton.getBackground()).getCreatedFromResId());
        Screen.pluck(guitar, 14);
        Screen.waitFor(() -> "0:01".equals(((TextView) guitar.findViewById(R.id.VremeTxt)).getText().toString()));
        press(guitar, R.id.Button_Rec);
        assertEquals(R.drawable.button_rec, shadowOf(guitar.recordButton.getBackground()).getCreatedFromResId());
        // a pluck and its release: string 2 at fret 3
        assertEquals(2, guitar.eventStrings[0]);
        assertEquals(3, guitar.eventFrets[0]);
        assertEquals(0, guitar.eventDurations[0]);
        assertEquals(1, guitar.eventDurations[1]);
        assertEquals(0, guitar.noteTimes[2]);
    }

    @Test
    public void playBackReplaysThePlucksInOrderWithTheRecordedGap() throws Exception {
        myGuitar guitar = Screen.start();
        long recordedGap = recordTwoNotes(guitar);
        SoundLog.clear();
        press(guitar, R.id.Button_Play);
        assertTrue(guitar.isPlaying);
        Screen.waitFor(() -> !guitar.isPlaying);
        assertEquals(2, SoundLog.plays.size());
        assertEquals(Screen.plays(R.raw.t1_s2).get(0).soundId, SoundLog.plays.get(0)[0]);
        assertEquals(Screen.plays(R.raw.t1_s3).get(0).soundId, SoundLog.plays.get(1)[0]);
        double ratio = (double) (SoundLog.plays.get(1)[1] - SoundLog.plays.get(0)[1]) / recordedGap;
        assertTrue("gap ratio " + ratio, ratio > 0.8 && ratio < 1.5);
        assertEquals(PlayingTest.semitones(3) * PlayingTest.ALL * PlayingTest.STRING2, Screen.plays(R.raw.t1_s2).get(0).rate, 1e-4);
    }

    @Test
    public void recordingOverATrackAsksFirstAndNoKeepsIt() throws Exception {
        myGuitar guitar = Screen.start();
        recordTwoNotes(guitar);
        long first = guitar.noteTimes[0];
        press(guitar, R.id.Button_Rec);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Overwrite active track?", ((TextView) question.findViewById(R.id.dialog_box_text)).getText().toString());
        question.findViewById(R.id.dialog_box_no).performClick();
        assertFalse(guitar.isRecording);
        assertEquals(first, guitar.noteTimes[0]);
        press(guitar, R.id.Button_Rec);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_yes).performClick();
        assertTrue(guitar.isRecording);
        assertEquals(0, guitar.noteTimes[0]);
    }

    @Test
    public void anEmptyTrackDoesNotPlayAndLoopStartsOverUntilPlayIsPressedAgain() throws Exception {
        Screen.prefs().edit().putBoolean("set_loop", true).commit();
        myGuitar guitar = Screen.start();
        press(guitar, R.id.Button_Play);
        assertFalse(guitar.isPlaying);
        recordTwoNotes(guitar);
        press(guitar, R.id.Button_Play);
        Screen.waitFor(() -> SoundLog.plays.size() >= 6);
        press(guitar, R.id.Button_Play);
        assertFalse(guitar.isPlaying);
    }

    @Test
    public void leavingTheScreenStopsRecordingUnlessKeepIsOn() {
        myGuitar guitar = Screen.start();
        press(guitar, R.id.Button_Rec);
        Screen.controller.pause().stop();
        assertFalse(guitar.isRecording);
        Screen.finish();
        Screen.prefs().edit().putBoolean("set_keep", true).commit();
        myGuitar kept = Screen.start();
        press(kept, R.id.Button_Rec);
        Screen.controller.pause().stop();
        assertTrue(kept.isRecording);
        assertNotEquals(guitar, kept);
    }
}
