package com.ralbedex.myGuitar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import app.guitar.ui.GuitarViewUpdater;
import app.guitar.ui.LayoutDialog;

public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener
{
    /**
     * Static fields outlive a single activity instance and are shared by all instances in the
     * process.
     */
    public static SharedPreferences prefs;
    public static Context appContext;
    public static HashMap soundIds;
    public static SoundPool soundPool;
    public static Uri treeUri;
    /**
     * The no-argument Handler binds to the looper of the thread that runs the class initializer.
     */
    public static final Handler mainHandler = new Handler();
    public static int playMode = 0;
    public static int altFlag = 0;
    public static int selectedMode = 0;
    public static int selectedIndex = 0;
    public static float textScale = 1.0f;
    public static final int[] slotValues = new int[8];

    // ── Configuration ─────────────────────────────────────────────────────────
    public static final int[][] chordGroups = new int[3000][7];
    public static int storageMode = 0;          // 0 = internal, 1 = external storage
    public static String currentFileName = "";
    public static String backgroundMode = "1";
    public static String filesPath = "1";
    public static boolean leftHanded = false;
    public static final float[] stringRates = {1f, 1f, 1f, 1f, 1f, 1f, 1f};
    public static int lastSetMode = 33;

    // ── Instrument configuration ──────────────────────────────────────────────
    public static int displayMode = 2;
    public static int capoFret = 0;
    public static int instrumentType = 1;
    /**
     * Equal-tempered semitone steps, where entry n is 2^(n/12) for n = 0..12. Entry 7 is
     * 1.4983051, and entry 12 is exactly 2, one octave up.
     */
    public static final float[] semitoneRatios = {
            1f, 1.0594631f, 1.122459f, 1.1892062f, 1.259919f, 1.3348378f,
            1.4142127f, 1.4983051f, 1.5873979f, 1.6817915f, 1.7817942f, 1.8877522f, 2f
    };

    // ── Layouts ───────────────────────────────────────────────────────────────
    public LinearLayout baseLayout, rootLayout;
    public LinearLayout fingerSlot1, fingerSlot2, fingerSlot3, fingerSlot4, fingerSlot5, fingerSlot6, fingerSlot7;
    public LinearLayout fingerSlot8, fingerSlot9, fingerSlot10, fingerSlot11;
    public LinearLayout bottomAltRow, bottomStringRow;
    public LinearLayout fretPanel1, fretPanel2, fretPanel3, fretPanel4, fretPanel5;
    public LinearLayout cellLayout1, cellLayout2, cellLayout3, cellLayout4, cellLayout5, cellLayout6, cellLayout7;
    public LinearLayout cellLayout8, cellLayout9, cellLayout10, cellLayout11, cellLayout12, cellLayout13, cellLayout14;
    public LinearLayout cellLayout15, cellLayout16, cellLayout17, cellLayout18, cellLayout19, cellLayout20, cellLayout21;
    public LinearLayout cellLayout22, cellLayout23, cellLayout24, cellLayout25, cellLayout26, cellLayout27, cellLayout28;
    public LinearLayout cellLayout29, cellLayout30, cellLayout31, cellLayout32, cellLayout33, cellLayout34, cellLayout35;
    public LinearLayout cellLayout36, cellLayout37, cellLayout38, cellLayout39, cellLayout40, cellLayout41, cellLayout42;
    public LinearLayout cellLayout43, cellLayout44, cellLayout45, cellLayout46, cellLayout47, cellLayout48, cellLayout49;
    public LinearLayout cellLayout50, cellLayout51, cellLayout52, cellLayout53, cellLayout54, cellLayout55;

    // ── File list views ───────────────────────────────────────────────────────
    public ArrayAdapter fileAdapter;
    public ArrayList fileEntries;
    public String[] fileNames, fileNames2;
    public ProgressBar loadProgress;
    public ListView fileListView;
    public int listSelection, listMode, listCount;
    public LayoutDialog cellStore;

    // ── Bottom bar ────────────────────────────────────────────────────────────
    public AdView adView;
    public TextView statusText;
    public Button playButton, recordButton;

    // ── Platform services ─────────────────────────────────────────────────────
    public SensorManager sensorManager;
    public Vibrator vibrator;
    public FrameLayout.LayoutParams layoutParams;
    public Timer playTimer, refreshTimer;

    // ── Network ───────────────────────────────────────────────────────────────
    public DatagramSocket udpSocket;
    public DatagramPacket udpPacket;

    public final GuitarViewUpdater touchHandler = new GuitarViewUpdater(this, 0);
    public final Handler uiHandler2 = new Handler();

    // ── Touch event statistics ────────────────────────────────────────────────
    public final int[] primaryNoteCounts = new int[7];
    public final int[] secondaryNoteCounts = new int[7];
    public final int[] tertiaryNoteCounts = new int[7];
    public final float[] sensorValues = new float[7];
    public boolean touchActive = false;

    // ── Broadcasting and recording state ─────────────────────────────────────
    public boolean broadcasting = false;
    public boolean isRecording = false;

    // ── Recorded touch event buffers (up to 1000 events) ─────────────────────
    public int[] eventTimes = new int[1000];
    public int[] eventIndices = new int[1000];
    public long[] noteTimes = new long[1000];
    public float[] eventPressures = new float[1000];
    public long[] eventDurations = new long[1000];
    public float[] eventLevels = new float[1000];

    public final Handler uiHandler = new Handler();

    // ── Event counters ────────────────────────────────────────────────────────
    public int eventCount = 0;
    /**
     * Stays -1 until a first index is set, so it cannot match a real index 0.
     */
    public int lastIndex = -1;
    public int loadedCount = 0;
    public float maxPressure = 1024f;
    public boolean menuEnabled = true;
    public final TextView[] centsLabels = new TextView[8];

    // ── Fret and chord data ───────────────────────────────────────────────────
    public final LinearLayout[] stringRows = new LinearLayout[7];
    public final GuitarViewUpdater resetTask = new GuitarViewUpdater(this, 1);
    public int[] chordFirst = new int[7], chordSecond = new int[7];
    public final int[] stringHits = new int[7];

    // ── Chord state ───────────────────────────────────────────────────────────
    public final int[][] chordTable = new int[49][3];
    public final boolean[] cellPressed = new boolean[49];
    public final boolean[] cellLocked = new boolean[49];
    public final LinearLayout[] cellViews = new LinearLayout[49];

    // ── Animation state ───────────────────────────────────────────────────────
    public final float[] cellScales = {1f, 1f, 1f, 1f, 1f, 1f, 1f};
    public final float[] cellTargets = {1f, 1f, 1f, 1f, 1f, 1f, 1f};
    public final float[] cellLevels = {1f, 1f, 1f, 1f, 1f, 1f, 1f};
    /**
     * Holds one duration per step, falling from 300 to 25. Its seven slots pair with cellScales,
     * cellTargets and cellLevels.
     */
    public long[] cellDurations = {300L, 300L, 200L, 120L, 70L, 40L, 25L};
    public final Animation[] cellAnimations = new Animation[8];
    public final int[][] cellSteps = new int[49][5];
    public final int[] cellStartTimes = new int[49];
    public float scaleX = 1f, scaleY = 1f;

    public final ArrayList displayNames = new ArrayList();
    public final ArrayList completedEvents = new ArrayList();

    // ── File metadata ─────────────────────────────────────────────────────────
    public String filesBasePath = "";
    public boolean overwriteConfirmed = false, fileReplaced = false;

    // ── User preferences (persisted via SharedPreferences) ───────────────────
    public String octaveLevelPref = "50", toneText = "100";
    public String dampLevelPref = "33", sustainText = "33", attackText = "33";
    public String bendingPref = "50", chorusText = "50", delayText = "50";
    public String string1Pref = "0", delayPref = "500", channelPref = "0", panText = "90";
    public String midText = "0", bassText = "0", filterText = "0", cutoffText = "0", resonanceText = "0";
    public String effectAmount = "0", presetText = "0";
    public String lastFileName = "1", gainText = "33", setTypeName = "1", channelText = "2", capoPref = "1";

    // ── Options ───────────────────────────────────────────────────────────────
    public boolean lastLeftHanded = false;
    public boolean colorKeys = true, animationEnabled = true, optionEnabled = false, vibrateEnabled = false;
    public boolean featureEnabled = false, modeEnabled = false, settingEnabled = false, keepScreenOn = true;
    public boolean bendEnabled = false, muteEnabled = false, dampEnabled = false, loopEnabled = false;
    public boolean keepAlive = false, layoutChanged = true;

    // ── Volume state ──────────────────────────────────────────────────────────
    public float gainLevel = 0.5f, attackLevel = 0.33f, dampLevel = 0.33f, sustainLevel = 0.33f;
    public float masterVolume = 0.9f;
    public int lastModeValue = 1, strumSpeed = 100, lastSizeValue = 0;
    public float dampingLevel = 0.9f;
    public int lastType = 1;
    public int bendingLevel = 50;
    public int fretCount = 5;
    public int sensorVelocity = 50, balanceLevel = 50, delayTime = 500, transposeValue = 0;
    public byte channel = 1;
    /**
     * Sized for a MIDI channel message, which is one status byte followed by two data bytes.
     */
    public final byte[] midiMessage = new byte[3];
    /**
     * Holds six MIDI note bytes, one fewer than the seven-slot per-string arrays, so valid indices
     * are 0..5 only.
     */
    public final byte[] midiNoteTable = {0x28, 0x2D, 0x32, 0x37, 0x3B, 0x40};
    public final int[][] fretTable = {
            {-5, -11, -6, -1, 2, 0, 6},
            {-4, -2, 0, 5, 2, -3, 1},
            {-5, -4, -9, -1, 0, -1, 3},
            {-3, 0, -9, -1, 3, 3, -1}
    };
    /**
     * Each entry is the matching semitoneRatios entry halved, e.g. 1.0594631 / 2 = 0.5297316, so
     * the table runs from 0.5 to 1 over one octave down. Together the two tables stay inside
     * 0.5..2.0, the range SoundPool accepts as a playback rate.
     */
    public final float[] centerFrequencies = {
            0.5f, 0.5297316f, 0.5612296f, 0.5946031f, 0.6299596f, 0.6674208f,
            0.7071046f, 0.7491508f, 0.7936989f, 0.8408958f, 0.8908988f, 0.9438727f, 1f
    };

    /**
     * Sets the static storageMode and this activity's path before update_list, so both match the
     * internal files directory when the list is rebuilt. reloadInternalFiles does the same steps.
     */
    public static void loadInternalFiles(myGuitar activity, String[] names, int index) {
        // ── Configure file source ─────────────────────────────────────────────
        storageMode = 0;
        activity.filesBasePath = activity.getApplicationContext().getFilesDir().getAbsolutePath();
        activity.update_list(0, names, index);
    }

    public static void reloadInternalFiles(myGuitar activity, String[] names, int index) {
        // ── Configure file source ─────────────────────────────────────────────
        storageMode = 0;
        activity.filesBasePath = activity.getApplicationContext().getFilesDir().getAbsolutePath();
        activity.update_list(0, names, index);
    }

    /**
     * Follows the same order as the internal loaders, pointing at the app's external files
     * directory.
     */
    public static void loadExternalFiles(myGuitar activity, String[] names, int index) {
        // ── Configure file source ─────────────────────────────────────────────
        storageMode = 1;
        try {
            // getExternalFilesDir returns null when shared storage is unavailable. The exception
            // is then caught, filesBasePath keeps its earlier value while storageMode is already
            // 1, and update_list still runs.
            activity.filesBasePath = activity.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        activity.update_list(0, names, index);
    }

    public static void reloadExternalFiles(myGuitar activity, String[] names, int index) {
        // ── Configure file source ─────────────────────────────────────────────
        storageMode = 1;
        try {
            // On failure filesBasePath keeps its earlier value while storageMode is already 1, and
            // the list is still rebuilt.
            activity.filesBasePath = activity.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        activity.update_list(0, names, index);
    }

}
