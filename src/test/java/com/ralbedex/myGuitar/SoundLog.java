package com.ralbedex.myGuitar;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/** Robolectric's SoundPool, which records plays, also recording volume and rate changes. */
@Implements(SoundPool.class)
public class SoundLog extends ShadowSoundPool {
    /** Each entry: stream, left, right. */
    static final List<float[]> volumes = new ArrayList<>();
    /** Each entry: stream, rate. */
    static final List<float[]> rates = new ArrayList<>();
    /** Each entry: the sample id played and when, in ms. */
    static final List<long[]> plays = new ArrayList<>();

    @Implementation
    protected int _play(int sample, float left, float right, int priority, int loop, float rate) {
        synchronized (plays) {
            plays.add(new long[]{sample, System.nanoTime() / 1000000});
        }
        return super._play(sample, left, right, priority, loop, rate);
    }

    @Implementation
    protected void setVolume(int stream, float left, float right) {
        synchronized (volumes) {
            volumes.add(new float[]{stream, left, right});
        }
    }

    @Implementation
    protected void setRate(int stream, float rate) {
        synchronized (rates) {
            rates.add(new float[]{stream, rate});
        }
    }

    static void clear() {
        synchronized (volumes) {
            volumes.clear();
        }
        synchronized (rates) {
            rates.clear();
        }
        synchronized (plays) {
            plays.clear();
        }
    }

    static boolean hasVolume(float level) {
        synchronized (volumes) {
            for (float[] v : volumes) if (Math.abs(v[1] - level) < 1e-4 && Math.abs(v[2] - level) < 1e-4) return true;
        }
        return false;
    }

    static boolean hasRate(double rate) {
        synchronized (rates) {
            for (float[] r : rates) if (Math.abs(r[1] - rate) < 1e-4) return true;
        }
        return false;
    }
}
