/*
 * Robolectric tests of how touches, settings, effects, sensors and MIDI out turn into sound.
 * Settings are written to the shared preferences before Screen.start, and touches go to numbered
 * cells. Each test then checks the sample, rate and volume that SoundLog or the sound pool shadow
 * saw. Expected rates are built from semitone steps times the tuning factors ALL and STRING2, so a
 * change to the tuning formula shows up in nearly every test.
 */
package com.ralbedex.myGuitar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class PlayingTest {
    // string tuning factors of instrument 1 with no per-string setting: (setting + offset) / 1700 + 1
    static final double ALL = 1 - 5 / 1700.0, STRING2 = 1 - 6 / 1700.0;

    @After
    public void finish() {
        Screen.finish();
    }

    static double semitones(int n) {
        // Each step is an equal-tempered semitone, so 12 steps double the rate; semitones(5) is
        // about 1.3348.
        return Math.pow(2, n / 12.0);
    }

    /**
     * Exactly one playback of the sample is expected. The rate is compared to within 1e-4, and
     * only the left volume is checked.
     */
    static void assertPlayed(int sample, double rate, float volume) {
        List<ShadowSoundPool.Playback> plays = Screen.plays(sample);
        assertEquals(1, plays.size());
        assertEquals(rate, plays.get(0).rate, 1e-4);
        assertEquals(volume, plays.get(0).leftVolume, 1e-4);
    }

    @Test
    public void touchOnAFretPlaysTheStringSampleAtCapoFretAndTuningRate() {
        Screen.prefs().edit().putString("set_capo", "3").putString("set_string2", "17").commit();
        myGuitar guitar = Screen.start();
        // Without a capo, cell 14 plays at semitones(3) and an open string at rate 1, as later
        // tests show; here a capo setting of 3 puts both two semitones higher.
        Screen.touch(guitar, MotionEvent.ACTION_DOWN, 14); // fret 3, string 2
        assertPlayed(R.raw.t1_s2, semitones(2 + 3) * ALL * (1 + 11 / 1700.0), 0.9f);
        Screen.touch(guitar, MotionEvent.ACTION_UP, 14);
        Screen.touch(guitar, MotionEvent.ACTION_DOWN, 43); // open string 1
        assertPlayed(R.raw.t1_s1, semitones(2) * ALL * (1 - 11 / 1700.0), 0.9f);
    }

    @Test
    public void inFretModeAnOpenStringStruckBesideAHeldFretSoundsOpen() {
        // Fret mode 2 lets the open row sound open even while a fret on the same string is held,
        // so the expected rate has no semitone factor.
        Screen.prefs().edit().putString("set_mode", "2").commit();
        myGuitar guitar = Screen.start();
        Screen.touch(guitar, MotionEvent.ACTION_DOWN, 13); // fret 3, string 1, held
        Screen.clearPlays();
        Screen.touchBeside(guitar, 13, 43); // open string 1
        assertPlayed(R.raw.t1_s1, ALL * (1 - 11 / 1700.0), 0.9f);
    }

    @Test
    public void muteLowersAReleasedStringAndDampTurnsDownTheOldNoteOnANewPluck() {
        Screen.prefs().edit().putBoolean("set_mute", true).putString("set_mute_level", "20")
                .putBoolean("set_damp", true).putString("set_damp_level", "50").commit();
        myGuitar guitar = Screen.start();
        Screen.pluck(guitar, 14);
        // A mute level of 20 means 20% of the 0.9 volume, 0.18, for the released string, and
        // stringVolumes keeps that value for string 2.
        assertTrue(SoundLog.hasVolume(0.9f * 0.2f));
        assertEquals(0.9f * 0.2f, guitar.stringVolumes[2], 1e-5);
        SoundLog.clear();
        Screen.touch(guitar, MotionEvent.ACTION_DOWN, 14);
        // A damp level of 50 turns the ringing note down to 0.45 when the string is struck again,
        // and a second playback of the string-2 sample starts.
        assertTrue(SoundLog.hasVolume(0.9f * 0.5f));
        assertEquals(2, Screen.plays(R.raw.t1_s2).size());
    }

    @Test
    public void chordModePlaysTheChordFretOfEachStringAndKeepsMutedStringsSilent() {
        Screen.prefs().edit().putString("set_mode", "3").commit();
        myGuitar guitar = Screen.start();
        assertEquals(View.VISIBLE, guitar.chordPanel.getVisibility());
        assertEquals("E maj", guitar.chordLabels[1].getText().toString());
        Screen.pluck(guitar, 2); // row 1 holds slot 1, E major 0 2 2 1 0 0: string 2 at fret 2
        assertPlayed(R.raw.t1_s2, semitones(2) * ALL * STRING2, 0.9f);
        Screen.pluck(guitar, 7); // row 2 holds slot 2 (8 2 4 4 4 2): string 1 is left out
        assertEquals(0, Screen.plays(R.raw.t1_s1).size());
    }

    @Test
    public void leftHandedPlayMirrorsStringsSamplesAndTuning() {
        Screen.prefs().edit().putString("set_mode", "3").putBoolean("set_left", true).putString("set_string5", "34").commit();
        myGuitar guitar = Screen.start();
        Screen.pluck(guitar, 2); // string 2 takes string 5's chord fret (0), sample and tuning
        assertEquals(0, Screen.plays(R.raw.t1_s2).size());
        // Only the string-5 sample plays, at the open-fret rate. A set_string5 of 34 gives 1 +
        // 34/1700, so this string's offset is 0.
        assertPlayed(R.raw.t1_s5, ALL * (1 + 34 / 1700.0), 0.9f);
    }

    @Test
    public void slideBendsTouchSizeSetsVelocityAndKeyColourVibrationAndAnimationFollow() {
        Screen.prefs().edit().putBoolean("set_bend", true).putBoolean("set_velocity", true).putBoolean("set_vibrate", true).commit();
        myGuitar guitar = Screen.start();
        // With velocity on, this touch size sets the volume to 0.45, half of 0.9. The finger
        // drawable, the string animation and a 198 ms vibration (6 * 33) follow from the same
        // touch.
        Screen.touch(guitar, MotionEvent.ACTION_DOWN, 14, 0, 0.035f);
        double rate = semitones(3) * ALL * STRING2;
        assertPlayed(R.raw.t1_s2, rate, 0.45f);
        assertEquals(R.drawable.finger, shadowOf(guitar.cellViews[14].getBackground()).getCreatedFromResId());
        assertEquals(guitar.stringAnimations[2], guitar.stringRows[2].getAnimation());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(6 * 33, shadowOf(vibrator).getMilliseconds());
        SoundLog.clear();
        Screen.touch(guitar, MotionEvent.ACTION_MOVE, 14, 0.25f, 0.035f); // a quarter cell: bend 1 + 50/800/4
        float bent = SoundLog.rates.get(SoundLog.rates.size() - 1)[1];
        // Each whole cell of slide adds 50/800 of the rate, so a quarter cell raises it by
        // 1.5625%, and the tolerance is 0.02% of the rate.
        assertEquals(rate * (1 + 0.25 * 50 / 800), bent, rate * 0.0002);
    }

    @Test
    public void effectsChosenOnTheEffectsScreenChangeVoicesBankAndOctave() {
        myGuitar guitar = Screen.start();
        // Tag 7 picks the menu entry that starts myEffects. The main screen is paused and stopped
        // while that activity runs and restarted afterwards, as Android would do.
        guitar.menu_select(tagged(guitar, "7"));
        Intent intent = shadowOf(guitar).getNextStartedActivity();
        assertEquals(myEffects.class.getName(), intent.getComponent().getClassName());
        Screen.controller.pause().stop();
        ActivityController<myEffects> effects = Robolectric.buildActivity(myEffects.class, intent).setup();
        effects.get().findViewById(R.id.RadioButtonE12).performClick(); // detuned pair
        effects.get().findViewById(R.id.RadioButtonE01).performClick(); // second bank
        effects.get().findViewById(R.id.checkBox2).performClick();      // octave layer
        effects.get().close(null);
        Screen.controller.restart().start().resume();
        Screen.pluck(guitar, 14);
        List<ShadowSoundPool.Playback> plays = Screen.plays(R.raw.t1_s_2);
        double rate = semitones(3) * ALL * STRING2;
        // With the second bank, t1_s_2 plays instead of t1_s2, three times: at the base rate, as a
        // pair detuned by 0.15% with right volume 0.54, and one octave down at half the rate.
        assertEquals(3, plays.size());
        assertEquals(rate, plays.get(0).rate, 1e-4);
        assertEquals(rate * 1.0015, plays.get(1).rate, 1e-4);
        assertEquals(rate * 0.5, plays.get(2).rate, 1e-4);
        assertEquals(0.54f, plays.get(1).rightVolume, 1e-4);
        assertEquals(0, Screen.plays(R.raw.t1_s2).size());
    }

    @Test
    public void echoRepeatsAPluckAndTheSustainTimerRunsWithTheFirstEffectBox() {
        Screen.prefs().edit().putString("set_trem_delay", "20").commit();
        myGuitar guitar = Screen.start();
        // effectMode and effectFlags are static fields set directly, and refreshTimer is only
        // expected after the pause and resume.
        myGuitar.effectMode = 1;
        myGuitar.effectFlags = 1;
        Screen.controller.pause().resume();
        assertNotNull(guitar.refreshTimer);
        Screen.pluck(guitar, 14);
        // The pluck and two repeats give three playbacks. The wait also needs one at 0.9 * 0.33,
        // about 0.297.
        Screen.waitFor(() -> Screen.plays(R.raw.t1_s2).size() == 3 && SoundLog.hasVolume(0.9f * 0.33f));
        assertEquals(0.3f, Screen.plays(R.raw.t1_s2).get(1).leftVolume, 1e-4); // first repeat at a third
    }

    @Test
    public void tiltChangesTheRateAndTheVolumeSensorTheLevelOfPlaying() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Screen.prefs().edit().putBoolean("set_sensor", true).putBoolean("set_sensor1", true).commit();
        myGuitar guitar = Screen.start();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{-10f, 4f, 0f}).setTimestamp(1).build());
        double tilt = 0.5 * 0.1 + 1; // 50% of x / -100
        // The tilt rate factor of 1.05 reaches the sound pool before any touch, applied on top of
        // the open string-2 rate.
        assertTrue(SoundLog.hasRate(ALL * STRING2 * tilt));
        assertEquals(1f, guitar.volumeLevel, 1e-6); // 0.9 + 50% of 0.9 * 4 / 8, capped at 1
        Screen.touch(guitar, MotionEvent.ACTION_DOWN, 14);
        assertPlayed(R.raw.t1_s2, semitones(3) * ALL * STRING2 * tilt, 1f);
    }

    @Test
    public void midiOutSendsNotesAndTiltToTheConfiguredHost() throws Exception {
        // The receiver listens on port 9000 of the loopback address, where the app sends when no
        // port is set. The 3 s timeout makes the test fail rather than hang if nothing arrives.
        try (DatagramSocket receiver = new DatagramSocket(9000, InetAddress.getByName("127.0.0.1"))) {
            receiver.setSoTimeout(3000);
            SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensors).addSensor(accelerometer);
            Screen.prefs().edit().putString("set_protocol", "1").putString("set_host", "127.0.0.1")
                    .putString("set_channel", "2").putBoolean("set_sensor", true).commit();
            myGuitar guitar = Screen.start();
            Screen.touch(guitar, MotionEvent.ACTION_DOWN, 14);
            // Note on is 0x90 plus the channel, here 2, giving 0x92. Cell 14 is note 0x2D + 3 = 48
            // at full velocity 127, and the release sends 0x82 with velocity 0.
            assertArrayEquals(new byte[]{(byte) 0x92, 0x2D + 3, 127}, receive(receiver));
            Screen.touch(guitar, MotionEvent.ACTION_UP, 14);
            assertArrayEquals(new byte[]{(byte) 0x82, 0x2D + 3, 0}, receive(receiver));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0f, 9.81f, 0f}).setTimestamp(1).build());
            assertArrayEquals(new byte[]{(byte) 0xE2, 0, 64 + 31}, receive(receiver)); // pitch bend, 50% of 63 up
        }
    }

    @Test
    public void tiltStillBendsWhenTheMidiPortIsTaken() throws Exception {
        // Holding port 9006 makes it unavailable to the app, and the tilt must still bend the
        // sound pool rate.
        try (DatagramSocket taken = new DatagramSocket(9006)) {
            SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensors).addSensor(accelerometer);
            Screen.prefs().edit().putString("set_protocol", "1").putBoolean("set_sensor", true).commit();
            Screen.start();
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{-10f, 0f, 0f}).setTimestamp(1).build());
            assertTrue(SoundLog.hasRate(ALL * STRING2 * (0.5 * 0.1 + 1)));
        }
    }

    static byte[] receive(DatagramSocket socket) throws Exception {
        // Each message checked here is three bytes, so a 3-byte buffer takes one message per
        // datagram.
        DatagramPacket packet = new DatagramPacket(new byte[3], 3);
        socket.receive(packet);
        return packet.getData();
    }

    static View tagged(myGuitar guitar, String tag) {
        // The whole window is searched by tag, so menu entries are found without an id.
        return guitar.getWindow().getDecorView().findViewWithTag(tag);
    }
}
