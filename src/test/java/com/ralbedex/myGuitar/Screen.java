package com.ralbedex.myGuitar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** Drives the main screen the way a user does, for the tests. */
final class Screen {
    static ActivityController<myGuitar> controller;

    /** Starts the main screen with an empty sound log and waits until its 36 sample slots are loaded. */
    static myGuitar start() {
        SoundLog.clear();
        controller = Robolectric.buildActivity(myGuitar.class).setup();
        waitFor(() -> myGuitar.soundPoolMap.size() == 36);
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background tasks and the main looper run until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A one-finger touch action at the middle of a fretboard cell (1..48), sent to the board. */
    static void touch(myGuitar guitar, int action, int cell) {
        touch(guitar, action, cell, 0, 1f);
    }

    /** The same, moved dx cell widths right of the middle, with the given touch size. */
    static void touch(myGuitar guitar, int action, int cell, float dx, float size) {
        guitar.layoutFingers();
        int[] r = guitar.cellBounds[cell];
        MotionEvent event = MotionEvent.obtain(0, 0, action, r[1] + r[3] * (0.5f + dx), r[2] + r[4] / 2f, 1f, size, 0, 1f, 1f, 0, 0);
        guitar.baseLayout.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A second finger put down on cell while the first stays on held. */
    static void touchBeside(myGuitar guitar, int held, int cell) {
        guitar.layoutFingers();
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            int[] r = guitar.cellBounds[i == 0 ? held : cell];
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            places[i] = new MotionEvent.PointerCoords();
            places[i].x = r[1] + r[3] / 2f;
            places[i].y = r[2] + r[4] / 2f;
            places[i].pressure = places[i].size = 1f;
        }
        int action = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, fingers, places, 0, 0, 1f, 1f, 0, 0, 0, 0);
        guitar.baseLayout.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses the menu button with that word on it. */
    static void press(myGuitar guitar, String word) {
        ViewGroup menu = guitar.findViewById(R.id.Menu);
        for (int i = 0; i < menu.getChildCount(); i++)
            if (((Button) menu.getChildAt(i)).getText().toString().equals(word)) menu.getChildAt(i).performClick();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Ends the main screen started last, which frees its MIDI port. */
    static void finish() {
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    static void pluck(myGuitar guitar, int cell) {
        touch(guitar, MotionEvent.ACTION_DOWN, cell);
        touch(guitar, MotionEvent.ACTION_UP, cell);
    }

    /** Forgets the sounds played so far. */
    static void clearPlays() {
        SoundLog.clear();
        shadowOf(myGuitar.soundPool).clearPlayed();
    }

    static List<ShadowSoundPool.Playback> plays(int sample) {
        return shadowOf(myGuitar.soundPool).getResourcePlaybacks(sample);
    }
}
