package com.ralbedex.myGuitar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** Drives the main screen the way a user does, for the tests. */
final class Screen {
    static ActivityController<myGuitar> controller;

    /** Starts the main screen and waits until its 36 sample slots are loaded. */
    static myGuitar start() {
        controller = Robolectric.buildActivity(myGuitar.class).setup();
        waitFor(() -> myGuitar.soundIds.size() == 36);
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background tasks and the main looper run until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            SystemClock.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A one-finger touch action at the middle of a fretboard cell (1..48), sent to the board. */
    static void touch(myGuitar guitar, int action, int cell) {
        guitar.layoutFingers();
        int[] r = guitar.cellSteps[cell];
        MotionEvent event = MotionEvent.obtain(0, 0, action, r[1] + r[3] / 2f, r[2] + r[4] / 2f, 0);
        guitar.baseLayout.dispatchTouchEvent(event);
        event.recycle();
    }

    static void pluck(myGuitar guitar, int cell) {
        touch(guitar, MotionEvent.ACTION_DOWN, cell);
        touch(guitar, MotionEvent.ACTION_UP, cell);
    }

    static List<ShadowSoundPool.Playback> plays(int sample) {
        return shadowOf(myGuitar.soundPool).getResourcePlaybacks(sample);
    }
}
