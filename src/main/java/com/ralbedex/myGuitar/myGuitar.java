/*
 * Runs a touch guitar on one Android activity. onTouch hit-tests every pointer against cell
 * rectangles cached by layoutFingers, turns each fret or open-string cell into a SoundPool rate
 * (from pitchTable, or in chord mode from the chordGroups row picked by chordSlots) and then
 * plays, mutes, damps or retunes up to three tracked streams per string. Settings flow from shared
 * preferences into fields in onStart and onResume, and applySettings turns them into fret count,
 * spacers, background and animations, raising layoutChanged so the next touch re-measures the
 * cells. Presses and releases can also go out as three-byte MIDI messages over UDP and into
 * parallel event arrays while recording, which the save and load methods move to and from the app
 * directories or, with storageMode 2, a granted document tree. initSound must run before loadSound
 * or playSound, and initPatternTable must fill chordGroups before chord mode reads it.
 */
package com.ralbedex.myGuitar;

import adconfig.BannerRequest;
import adconfig.BannerRequestBuilder;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.documentfile.provider.DocumentFile;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.BannerListener;
import com.google.android.gms.internal.consent_sdk.ConsentClient;
import com.google.android.gms.internal.consent_sdk.ConsentInformation;
import com.google.android.gms.internal.consent_sdk.ConsentUpdateTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import callbacks.ConsentUpdateListener;
import compat.CutoutHelper;
import consent.ConsentParams;
import storage.Cursors;
import tasks.ActivityHolder;
import ui.AdInitListener;
import ui.ConsentErrorHandler;

import app.guitar.ui.ActionClickListener;
import app.guitar.ui.CaseInsensitiveComparator;
import app.guitar.ui.ClickListener;
import app.guitar.ui.DialogDismissClickListener;
import app.guitar.ui.DismissListener;
import app.guitar.ui.EditorEnterListener;
import app.guitar.ui.FileActionClickListener;
import app.guitar.ui.FileListAdapter;
import app.guitar.ui.FileLongClickListener;
import app.guitar.ui.FilenameConfirmListener;
import app.guitar.ui.GuitarTimerTask;
import app.guitar.ui.GuitarViewUpdater;
import app.guitar.ui.ItemTextListener;
import app.guitar.ui.LayoutDialog;
import app.guitar.ui.MenuActionClickListener;
import app.guitar.ui.MethodItemClickListener;
import app.guitar.ui.PlayTabTask;
import app.guitar.ui.PlaybackTask;
import app.guitar.ui.SoundPlayRunnable;
import app.guitar.ui.TrackListAdapter;
import app.guitar.ui.TrackListLoader;
import app.guitar.ui.TrackLoadListener;
import app.guitar.ui.WindowInsetsListener;

public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener
{
    /**
     * Default shared preferences, assigned in onCreate. onStart, update_list, load_chords and
     * onDestroy all read or write through it, so none of them may run before onCreate has set it.
     */
    public static SharedPreferences prefs;
    /**
     * Application context kept by initSound; loadSound passes it to SoundPool.load when it loads a
     * sample resource.
     */
    public static Context appContext;
    /**
     * Maps the app's own sound number to the sample id that SoundPool.load returned. playSound
     * looks the number up here, so a sound must be loaded before it can be played. initSound
     * replaces it with a fresh empty map, which drops every earlier entry.
     */
    public static HashMap<Integer, Integer> soundPoolMap;
    /**
     * Shared pool for every string voice and echo. onDestroy releases it and sets it to null.
     * onResume does the same when handedness or instrument type has changed, then builds a new one
     * through initSound.
     */
    public static SoundPool soundPool;
    /**
     * Document tree granted in onActivityResult and stored as the "treeUri" preference. onCreate
     * parses it back, and the save methods create their new files inside it when storageMode is 2.
     */
    public static Uri treeUri;
    /**
     * Static handler for the echo and delay repeats that onTouch posts. It is created when the
     * class loads, so it binds to the looper of the thread that loads the class.
     */
    public static final Handler mainHandler = new Handler();
    /**
     * Values above 1 add the octave voice C on every strike, volume change and rate change. Values
     * 1 and 3 make onResume start the refresh timer, so 3 does both. onCreate resets it to 0.
     */
    public static int effectFlags = 0;
    /**
     * Parsed from set_protocol in onStart. With 0 no MIDI is sent, and any positive value makes
     * onTouch and onSensorChanged try to send UDP messages. onStart builds a packet only for 1 and
     * 2.
     */
    public static int midiProtocol = 0;
    /**
     * In onTouch, 0 to 2 play one voice A, with two delayed repeats added for 1 and 2, while 3 and
     * 4 play two voices A and B. A value outside 0 to 4 strikes nothing on press, because the
     * switch there has no default.
     */
    public static int effectMode = 0; //which effect plays the strings: single, echo, delay, chorus or stereo
    /**
     * Selects a bank of six samples, one per string, through the sound number soundBank * 6 +
     * (string - 1). onCreate resets it to 0, and save_midi uses it to pick the program byte.
     */
    public static int soundBank = 0;
    /**
     * Display density read in onCreate. It scales text shadows and the chord label padding; at
     * density 2 a shadow radius of 3 * density is 6 px.
     */
    public static float density = 1.0f;
    // Each slot holds type * 100 + root; a type of 0 marks an empty slot.
    public static final int[] chordSlots = new int[8];

    // ── Configuration ─────────────────────────────────────────────────────────
	/**
	 * Rows are addressed as block * 100 + entry, with blocks 1 to 27 and entries 1 to 12, plus row
	 * 0. The largest index written is 27 * 100 + 12 = 2712, so 2713 is the smallest length that
	 * fits. Writing a row such as 3001 would throw ArrayIndexOutOfBoundsException. Only 27 * 12 +
	 * 1 = 325 of the 3000 rows are ever assigned. Every other row stays all zeros, including each
	 * row ending in 00 and in 13 to 99. Column 0 is never assigned and stays 0, so the used
	 * columns start at 1. The array is static and public, so every instance shares it, and until
	 * initPatternTable has run every cell reads 0.
	 */
    public static final int[][] chordGroups = new int[3000][7];
    /**
     * Value 2 is also used. File operations then go through the granted document tree via docNames
     * and docUris instead of filesBasePath. update_list saves the value as the "source" preference
     * and onCreate restores it.
     */
    public static int storageMode = 0;          // 0 = internal, 1 = external storage
    /**
     * Set to the last name passed to save_chords, save_midi or save_track, even when that save
     * then stops at an overwrite prompt or fails.
     */
    public static String currentFileName = "";
    /**
     * Background choice "1" to "5". applySettings combines it with fretsPref and leftHanded to
     * pick one of the drawables.
     */
    public static String backgroundPref = "1";
    /**
     * Fret mode "1" to "4". applySettings turns it into fretCount 5 to 8, and it also selects
     * which set of backgrounds is used.
     */
    public static String fretsPref = "1";
    /**
     * When true, the string order is mirrored. Tuning, vibration times, animations, spacer side,
     * backgrounds and chord-table columns all use string 7 - i instead of i.
     */
    public static boolean leftHanded = false;
    /**
     * Index 0 scales every string and 1 to 6 scale one string each. onResume computes each as
     * (setting + instrument offset) / 1700 + 1, and falls back to 1 when parsing or the table
     * lookup throws.
     */
    public static final float[] tuningFactors = {1f, 1f, 1f, 1f, 1f, 1f, 1f}; //the pitch multipliers for the strings
    /**
     * Base vibration in ms from set_vtime. onStart scales it into vibrateTimes, and rec_track
     * vibrates once for exactly this long when recording starts.
     */
    public static int vibrateTime = 33;

    // ── Instrument configuration ──────────────────────────────────────────────
    public static int touchMode = 2;
    /**
     * Zero-based capo: onStart stores set_capo minus 1, so "1" gives 0. Every note index adds it,
     * so capoFret plus the fret or chord value must stay within pitchTable's indices 0 to 12.
     */
    public static int capoFret = 0;
    /**
     * Instrument from set_type. onResume reads instrumentTuning row instrumentType - 1, so only 1
     * to 4 have rows. It is static and outlives activity instances, which is why onCreate and
     * onResume compare it against lastType.
     */
    public static int instrumentType = 1;
    /**
     * Playback rates for 0 to 12 steps above the sample. Each entry is about 1.0595 times the one
     * before, and entry 12 is exactly 2. A fret or chord value plus capoFret indexes it, and
     * save_midi recovers the fret by exact comparison with these values.
     */
    public static final float[] pitchTable = {
            1f, 1.0594631f, 1.122459f, 1.1892062f, 1.259919f, 1.3348378f,
            1.4142127f, 1.4983051f, 1.5873979f, 1.6817915f, 1.7817942f, 1.8877522f, 2f
    };

    // ── Layouts ───────────────────────────────────────────────────────────────
    public LinearLayout rootLayout;
    /**
     * Receives every touch: onCreate registers the activity as its OnTouchListener, so all pointer
     * events arrive in onTouch.
     */
    public LinearLayout baseLayout;
    /**
     * Spacer views around the fretboard, chord and string panels. applySettings shows the start
     * set for right-handed play and the end set for left-handed play, with a weight taken from
     * sideSpacePref.
     */
    public LinearLayout boardSpacerStart;
    public LinearLayout chordsSpacerStart;
    public LinearLayout stringsSpacerStart;
    public LinearLayout boardSpacerEnd;
    public LinearLayout chordsSpacerEnd;
    public LinearLayout stringsSpacerEnd;
    public LinearLayout menuPanel;
    /**
     * Cell views named by fret and string. layoutFingers stores fretNStringM as cell (N - 1) * 6 +
     * M, so fret3String2 is cell 14 and fret7String6 is cell 42.
     */
    public LinearLayout fret1String1;
    public LinearLayout fret1String2;
    public LinearLayout fret1String3;
    public LinearLayout fret1String4;
    public LinearLayout fret1String5;
    public LinearLayout fret1String6;
    public LinearLayout fret2String1;
    public LinearLayout fret2String2;
    public LinearLayout fret2String3;
    public LinearLayout fret2String4;
    public LinearLayout fret2String5;
    public LinearLayout fret2String6;
    public LinearLayout fret3String1;
    public LinearLayout fret3String2;
    public LinearLayout fret3String3;
    public LinearLayout fret3String4;
    public LinearLayout fret3String5;
    public LinearLayout fret3String6;
    public LinearLayout fret4String1;
    public LinearLayout fret4String2;
    public LinearLayout fret4String3;
    public LinearLayout fret4String4;
    public LinearLayout fret4String5;
    public LinearLayout fret4String6;
    public LinearLayout fret5String1;
    public LinearLayout fret5String2;
    public LinearLayout fret5String3;
    public LinearLayout fret5String4;
    public LinearLayout fret5String5;
    public LinearLayout fret5String6;
    public LinearLayout fret6String1;
    public LinearLayout fret6String2;
    public LinearLayout fret6String3;
    public LinearLayout fret6String4;
    public LinearLayout fret6String5;
    public LinearLayout fret6String6;
    public LinearLayout fret7String1;
    public LinearLayout fret7String2;
    public LinearLayout fret7String3;
    public LinearLayout fret7String4;
    public LinearLayout fret7String5;
    public LinearLayout fret7String6;
    /**
     * Open-string cells. layoutFingers stores openStringM as cell 42 + M, so they occupy cells 43
     * to 48, which onTouch handles in its separate open-row passes.
     */
    public LinearLayout openString1;
    public LinearLayout openString2;
    public LinearLayout openString3;
    public LinearLayout openString4;
    public LinearLayout openString5;
    public LinearLayout openString6;
    public LinearLayout fretRow1;
	/**
	 * Each row's top is added to the y of the cells placed under it. Rows 2, 3, 4 and the open row
	 * are always read, but rows 5, 6 and 7 are read only when fretCount is large enough, so those
	 * three may still be unset for smaller fret counts.
	 */
    public LinearLayout fretRow2;
    public LinearLayout fretRow3;
    public LinearLayout fretRow4;
    public LinearLayout fretRow5;
    public LinearLayout fretRow6;
    public LinearLayout fretRow7;
    public LinearLayout openRow;
    /**
     * Hidden by applySettings when animations are off. The stringRows inside it are the views that
     * the strike animations run on.
     */
    public LinearLayout animationPanel;
    /**
     * Shown only in touchMode 3; updateChordView hides it in every other mode and fills its labels
     * in chord mode.
     */
    public LinearLayout chordPanel;
    /**
     * Chord rows get the same weights and visibility as the fret rows of the same number in
     * applySettings, and chordRow8 gets openRow's weight of 461.
     */
    public LinearLayout chordRow1;
    public LinearLayout chordRow2;
    public LinearLayout chordRow3;
    public LinearLayout chordRow4;
    public LinearLayout chordRow5;
    public LinearLayout chordRow6;
    public LinearLayout chordRow7;
    public LinearLayout chordRow8;

    // ── File list views ───────────────────────────────────────────────────────
    public ArrayAdapter fileAdapter;
    /**
     * Names shown in the file list. update_list action 0 builds a new list and sorts it
     * case-insensitively; action 1 removes one entry and refreshes fileAdapter, which wraps this
     * same list.
     */
    public ArrayList<String> fileEntries;
    /**
     * Extensions of the last list built. update_list reuses a clone of them when it is called with
     * null extensions, as delete_file does.
     */
    public String[] listExtensions;
    /**
     * Extensions and icon that onActivityResult uses to rebuild the list once a document tree has
     * been granted.
     */
    public String[] treeExtensions;
    public ProgressBar loadProgress;
    public ListView fileListView;
    /**
     * Position that update_list action 1 removes from fileEntries. It must point at the entry of
     * the file that delete_file has just removed, or the list and the folder drift apart.
     */
    public int listIndex;
    /**
     * Icon of the last list built. An icon argument of 0 in update_list falls back to this value.
     */
    public int listIcon;
    public int treeIcon;
    /**
     * Dialog opened by select, offering sample, track and MIDI files for loading or saving.
     */
    public LayoutDialog selectDialog;

    // ── Bottom bar ────────────────────────────────────────────────────────────
    public AdView adView;
    /**
     * Status label. onCreate gives it the lcd.ttf font and a shadow of radius 3 * density.
     */
    public TextView statusText;
    /**
     * playButton and recordButton swap between idle and active drawables in play_track, rec_track
     * and stopAll.
     */
    public Button playButton;
    public Button recordButton;

    // ── Platform services ─────────────────────────────────────────────────────
    public SensorManager sensorManager;
    /**
     * Vibrator service fetched in onCreate. onTouch uses it on each strike when vibrateEnabled is
     * set, and rec_track uses it once when recording starts.
     */
    public Vibrator vibrator;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * playTimer ticks every 1000 ms while recording or playing, and stopAll cancels it.
     * refreshTimer runs a GuitarTimerTask every tremoloDelay ms, started by onResume for
     * effectFlags 1 and 3.
     */
    public Timer playTimer, refreshTimer;

    // ── Network ───────────────────────────────────────────────────────────────
    public DatagramSocket udpSocket;
    /**
     * Packet built around midiMessage in onStart for protocol 1 or 2. Each send first points it at
     * midiMessage again with setData. The socket next to it is bound to port 9006 in onStart and
     * closed in onDestroy.
     */
    public DatagramPacket udpPacket;

    public final GuitarViewUpdater menuSlideUpdater = new GuitarViewUpdater(this, 0);

    // ── Touch event statistics ────────────────────────────────────────────────
    public final int[] streamIdsA = new int[7]; //stream ids of each string
    /**
     * Voice A in streamIdsA is the main voice in every effect mode. Voice B exists only in effect
     * modes 3 and 4, as the slightly detuned copy or the right-panned copy. Index 0 is unused and
     * strings use 1 to 6.
     */
    public final int[] streamIdsB = new int[7]; //stream ids of each string
    /**
     * Voice C is the octave-down copy at rate 0.5, played and adjusted only when effectFlags is
     * above 1.
     */
    public final int[] streamIdsC = new int[7]; //stream ids of each string
    /**
     * Set to volumeLevel * touchLevel on each press and multiplied by muteLevel on each release
     * when mute is on. Sensor volume changes scale these values instead of replacing them.
     */
    public final float[] stringVolumes = new float[7]; //the volume of each string
    /**
     * While true, onSensorChanged leaves stream volumes alone. onResume clears it each time the
     * activity returns.
     */
    public boolean tremoloLow = false;

    // ── Broadcasting and recording state ─────────────────────────────────────
    public boolean isPlaying = false;
    /**
     * Set by play_track and rec_track, and cleared by stopAll and onDestroy. The load methods stop
     * playback, and reset eventCount when a recording is running.
     */
    public boolean isRecording = false;

    // ── Recorded touch event buffers (up to 1000 events) ─────────────────────
    public int[] eventFrets = new int[1000];
    /**
     * Parallel event arrays: entry k describes the k-th recorded event, and a noteTimes entry of 0
     * marks the end. Recording stops once 999 events are stored, so slot 999 can still hold that
     * terminating 0. load_track replaces all six arrays with the file's arrays.
     */
    public int[] eventStrings = new int[1000];
    /**
     * Wall-clock ms from System.currentTimeMillis. save_midi turns the difference between
     * neighbours into delta ticks of 30 ms.
     */
    public long[] noteTimes = new long[1000];
    /**
     * Base rate from pitchTable before bend, tuning and tilt, so save_midi can match it exactly.
     * Entries of 0 produce no event in save_midi, and their time gap is carried forward.
     */
    public float[] eventRates = new float[1000];
    /**
     * 0 marks a press and 1 a release; save_midi writes a note on for 0 and a note off for any
     * other value.
     */
    public long[] eventDurations = new long[1000];
    /**
     * Touch level from 0 to 1, which save_midi writes as the velocity level * 127, truncated
     * toward zero.
     */
    public float[] eventLevels = new float[1000];

    /**
     * Main-thread handler that stopAll uses to post the time label refresh after it resets
     * elapsedSeconds.
     */
    public final Handler uiHandler = new Handler();

    // ── Event counters ────────────────────────────────────────────────────────
    public int eventCount = 0;
    /**
     * Stays -1 until the play timer first ticks; the time label shows 0:00 while it is negative.
     */
    public int elapsedSeconds = -1;
    /**
     * Starts at 0; the shown methods only declare it.
     */
    public int loadedCount = 0; //to count the number of files loaded
    /**
     * Default of 1024 until onCreate reads the display width in pixels. updateChordView sizes
     * label text and padding from it.
     */
    public float screenWidth = 1024f;
    /**
     * Debounces the menu: menu_select and select clear it before acting, and onResume sets it
     * again, so taps in between are ignored.
     */
    public boolean menuEnabled = true;
    /**
     * Label 0 shows the open-row chord chordSlots[0], and labels 1 to 7 show the chords of fret
     * rows 1 to 7, the same slots onTouch reads for each fret.
     */
    public final TextView[] chordLabels = new TextView[8];

    // ── Fret and chord data ───────────────────────────────────────────────────
    public final LinearLayout[] stringRows = new LinearLayout[7];
    public final GuitarViewUpdater timeLabelUpdater = new GuitarViewUpdater(this, 1);
    /**
     * Serialized by save_chords with slots 0 to 6. load_chords replaces this array with the one
     * read from the file, so its length comes from that file.
     */
    public int[] chordFirst = new int[7];
    /**
     * Second serialized array. Only entry 0 is used, and it carries chordSlots[7].
     */
    public int[] chordSecond = new int[7];
    /**
     * Highest fret touched on each string in the current touch event, 0 when none. onTouch clears
     * it at the start of every event, and touchMode 1 uses it as the note.
     */
    public final int[] stringFrets = new int[7];

    // ── Chord state ───────────────────────────────────────────────────────────
    public final int[][] cellBackgrounds = new int[49][3];
    /**
     * Armed flags per cell. onCreate arms cells 1 to 48, so the first touch on any of them
     * strikes.
     */
    public final boolean[] cellArmed = new boolean[49];
    /**
     * Rebuilt from all pointers on every touch event: cleared first, then set for each cell a
     * pointer lies inside.
     */
    public final boolean[] cellTouched = new boolean[49];
    /**
     * View per cell, filled by layoutFingers. Index 0 stays null, and onTouch and stopAll use
     * these to swap drawables.
     */
    public final LinearLayout[] cellViews = new LinearLayout[49];

    // ── Animation state ───────────────────────────────────────────────────────
    public final float[] bendFactors = {1f, 1f, 1f, 1f, 1f, 1f, 1f};
    /**
     * baseRates is the pitch rate before bend, tuning and tilt, and onSensorChanged rebuilds the
     * stream rates from it. bendFactors, just above, is reset to 1 at the start of each touch
     * event and raised by finger drift or by touchMode 4's vertical position.
     */
    public final float[] baseRates = {1f, 1f, 1f, 1f, 1f, 1f, 1f};
    /**
     * The rate actually sent to the streams. onStart seeds strings 1 to 6 with
     * pitchTable[capoFret], and each press or release recomputes it.
     */
    public final float[] stringRates = {1f, 1f, 1f, 1f, 1f, 1f, 1f};
    /**
     * Holds one vibration time in ms per string, falling from 300 to 25. Its seven slots pair
     * with bendFactors, baseRates and stringRates.
     */
    public long[] vibrateTimes = {300L, 300L, 200L, 120L, 70L, 40L, 25L};
    /**
     * Strike animations per string, loaded by applySettings when animations are on and started by
     * onTouch on each strike.
     */
    public final Animation[] stringAnimations = new Animation[8];
    /**
     * Per cell: [1] left, [2] top, [3] width, [4] height. Column 0 is unused, and onTouch tests x
     * in [left, left + width) and y in [top, top + height).
     */
    public final int[][] cellBounds = new int[49][5];
    /**
     * First x of a finger inside each cell, 0 when none yet. onCreate clears it, and a release
     * clears it again when bending is on.
     */
    public final int[] bendStartX = new int[49];
    /**
     * touchLevel stays 1 unless velocity is on. tiltFactor is the last tilt multiplier, applied to
     * string rates on release and press while tilt is on.
     */
    public float touchLevel = 1f, tiltFactor = 1f;

    /**
     * Names and uris of the document tree's entries, kept index-aligned. Lookups take a name's
     * index in docNames and use the uri at the same index, and delete_file removes both at once.
     */
    public final ArrayList<String> docNames = new ArrayList<>();
    public final ArrayList<Uri> docUris = new ArrayList<>();

    // ── File metadata ─────────────────────────────────────────────────────────
    public String filesBasePath = "";
    /**
     * Lets one save or rec_track call get past the existing-file check. The local save branches
     * and rec_track clear it once they are past, and delete_file clears it for the document-tree
     * branches.
     */
    public boolean overwriteConfirmed;
    /**
     * Set by a document-tree save just before it deletes the old file, so delete_file skips its
     * list update and toast and clears the flag again.
     */
    public boolean fileReplaced;

    // ── User preferences (persisted via SharedPreferences) ───────────────────
    public String octaveLevelPref = "50", tremoloDelayPref = "100";
    /**
     * Raw preference strings kept from onStart. The numeric fields below are parsed from them,
     * each with its own fallback if parsing fails.
     */
    public String dampLevelPref = "33", tremoloLevelPref = "33", muteLevelPref = "33";
    public String bendingPref = "50", volumeSensorPref = "50", tiltPref = "50";
    public String string1Pref = "0", delayPref = "500", channelPref = "0", volumePref = "90";
    public String string2Pref = "0", string0Pref = "0", string4Pref = "0", string6Pref = "0", string5Pref = "0";
    public String protocolPref = "0", string3Pref = "0";
    public String sideSpacePref = "1", vibrateTimePref = "33", typePref = "1", modePref = "2", capoPref = "1";

    // ── Options ───────────────────────────────────────────────────────────────
    public boolean lastLeftHanded = false;
    /**
     * When set, onTouch swaps cell drawables on press and release, and stopAll clears them after
     * playback.
     */
    public boolean colorKeys;
    public boolean animationEnabled;
    /**
     * Turns the touch size into touchLevel in onTouch. When off, every touch has level 1 and MIDI
     * velocity 127.
     */
    public boolean velocityEnabled = false;
    public boolean vibrateEnabled;
    /**
     * With tilt on and MIDI active, picks modulation (controller 1) instead of pitch bend.
     */
    public boolean vibratoEnabled = false;
    public boolean volumeSensorEnabled = false;
    public boolean tiltEnabled = false;
    public boolean keepScreenOn = true;
    /**
     * bendEnabled, muteEnabled and dampEnabled gate the bend tracking, the release volume cut and
     * the press volume cut in onTouch.
     */
    public boolean bendEnabled = false, muteEnabled = false, dampEnabled = false, loopEnabled = false;
    /**
     * keepAlive lets playback and recording continue through onStop. layoutChanged makes the next
     * touch call layoutFingers before any hit test.
     */
    public boolean keepAlive = false, layoutChanged = true;

    // ── Volume state ──────────────────────────────────────────────────────────
    public float octaveLevel = 0.5f, muteLevel = 0.33f, dampLevel = 0.33f, tremoloLevel = 0.33f;
    /**
     * Copy of volumeLevel taken in onStart. The volume sensor computes from this copy, so repeated
     * sensor updates do not compound.
     */
    public float masterVolume = 0.9f;
    /**
     * lastFretsValue starts at 1, matching fretCount 5, so a first applySettings with fretsPref
     * "1" skips the weight block. lastSideSpaceValue starts at 0, so the first call marks the
     * layout as changed.
     */
    public int lastFretsValue = 1, tremoloDelay = 100, lastSideSpaceValue = 0;
    /**
     * Press volume. onStart parses it from set_volume, and the volume sensor overwrites it with a
     * value clamped to 0..1.
     */
    public float volumeLevel = 0.9f;
    /**
     * lastType and lastLeftHanded record the instrument and handedness the current samples were
     * loaded for. onResume reloads the sounds when either differs.
     */
    public int lastType = 1;
    /**
     * Bend depth. At 50, a drift of one full cell width gives 1 + 50 / 800 = 1.0625.
     */
    public int bendingLevel = 50;
	/**
	 * Only the thresholds above 5, above 6 and above 7 matter. They decide whether fret rows 5, 6
	 * and 7 add their top offset.
	 */
    public int fretCount = 5;
    /**
     * volumeSensorLevel and tiltLevel are percentages of the sensor effect. delayTime is the echo
     * spacing in ms for effect mode 2, and noteOffset keeps the last computed fret offset for the
     * MIDI note.
     */
    public int volumeSensorLevel = 50, tiltLevel = 50, delayTime = 500, noteOffset = 0;
    /**
     * MIDI channel from set_channel, OR-ed into the note on and note off status bytes. Bend and
     * control messages decode channelPref again instead.
     */
    public byte channel = 1;
    /**
     * Status, data 1 and data 2 of the one message in flight. Every send reuses this array, and
     * udpPacket is built around it.
     */
    public final byte[] midiMessage = new byte[3];
    /**
     * Base MIDI note per string, indexed by string - 1. The note sent is this value plus
     * noteOffset.
     */
    public final byte[] midiNoteTable = {0x28, 0x2D, 0x32, 0x37, 0x3B, 0x40};
    /**
     * Per-instrument offsets, in steps of 1/1700 of the rate. Row instrumentType - 1 is used;
     * column 0 applies to all strings and 1 to 6 to one string each.
     */
    public final int[][] instrumentTuning = {
            {-5, -11, -6, -1, 2, 0, 6},
            {-4, -2, 0, 5, 2, -3, 1},
            {-5, -4, -9, -1, 0, -1, 3},
            {-3, 0, -9, -1, 3, 3, -1}
    };
    /**
     * Each entry is the matching pitchTable entry halved, e.g. 1.0594631 / 2 = 0.5297316, so
     * the table runs from 0.5 to 1 over one octave down. Together the two tables stay inside
     * 0.5..2.0, the range SoundPool accepts as a playback rate.
     */
    public final float[] lowPitchTable = {
            0.5f, 0.5297316f, 0.5612296f, 0.5946031f, 0.6299596f, 0.6674208f,
            0.7071046f, 0.7491508f, 0.7936989f, 0.8408958f, 0.8908988f, 0.9438727f, 1f
    };

    /**
     * Points the file list at the app's internal files directory with storageMode 0 and rebuilds
     * the list. The int argument is handed to update_list as the icon.
     */
    public static void loadInternalFiles(myGuitar activity, String[] names, int index) {
        // ── Configure file source ─────────────────────────────────────────────
        storageMode = 0;
        activity.filesBasePath = activity.getApplicationContext().getFilesDir().getAbsolutePath();
        activity.update_list(0, names, index);
    }

    /**
     * Does the same work as loadInternalFiles.
     */
    public static void reloadInternalFiles(myGuitar activity, String[] names, int index) {
        // ── Configure file source ─────────────────────────────────────────────
        storageMode = 0;
        activity.filesBasePath = activity.getApplicationContext().getFilesDir().getAbsolutePath();
        activity.update_list(0, names, index);
    }

    /**
     * Points the list at the app's external files directory with storageMode 1. If that directory
     * cannot be resolved, the exception is logged, filesBasePath keeps its old value, and the list
     * is built from there.
     */
    public static void loadExternalFiles(myGuitar activity, String[] names, int index) {
        // ── Configure file source ─────────────────────────────────────────────
        storageMode = 1;
        try {
            activity.filesBasePath = activity.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        activity.update_list(0, names, index);
    }

    /**
     * Does the same work as loadExternalFiles.
     */
    public static void reloadExternalFiles(myGuitar activity, String[] names, int index) {
        // ── Configure file source ─────────────────────────────────────────────
        storageMode = 1;
        try {
            activity.filesBasePath = activity.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        activity.update_list(0, names, index);
    }

	/************************************************
	 * 
	 * PATTERN TABLE ENTRIES
	 * 
	 *************************************************/
	// Fills the rows of chordGroups; columns 1 to 6 hold one value per string.
	public static void initPatternTable() {
		// Row 0 backs empty slots: a chordSlots value of 0 reads this row, so every string sounds
		// at capoFret and no string is left out.
		chordGroups[0][1] = 0;
		chordGroups[0][2] = 0;
		chordGroups[0][3] = 0;
		chordGroups[0][4] = 0;
		chordGroups[0][5] = 0;
		chordGroups[0][6] = 0;
		
		// Rows 101 to 112 form block 1, chord type 1 for roots 1 to 12 as updateChordView names
		// them. A value of 8 leaves the string out; any other value is the fret added to capoFret.
		// Right-handed play reads column i for string i, and left-handed play reads column 7 - i.
		chordGroups[101][1] = 8;
		chordGroups[101][2] = 3;
		chordGroups[101][3] = 2;
		chordGroups[101][4] = 0;
		chordGroups[101][5] = 1;
		chordGroups[101][6] = 0;
		
		chordGroups[102][1] = 8;
		chordGroups[102][2] = 4;
		chordGroups[102][3] = 3;
		chordGroups[102][4] = 1;
		chordGroups[102][5] = 2;
		chordGroups[102][6] = 1;
		
		chordGroups[103][1] = 8;
		chordGroups[103][2] = 8;
		chordGroups[103][3] = 0;
		chordGroups[103][4] = 2;
		chordGroups[103][5] = 3;
		chordGroups[103][6] = 2;
		
		chordGroups[104][1] = 8;
		chordGroups[104][2] = 8;
		chordGroups[104][3] = 1;
		chordGroups[104][4] = 3;
		chordGroups[104][5] = 4;
		chordGroups[104][6] = 3;
		
		chordGroups[105][1] = 0;
		chordGroups[105][2] = 2;
		chordGroups[105][3] = 2;
		chordGroups[105][4] = 1;
		chordGroups[105][5] = 0;
		chordGroups[105][6] = 0;
		
		chordGroups[106][1] = 1;
		chordGroups[106][2] = 3;
		chordGroups[106][3] = 3;
		chordGroups[106][4] = 2;
		chordGroups[106][5] = 1;
		chordGroups[106][6] = 1;
		
		chordGroups[107][1] = 2;
		chordGroups[107][2] = 4;
		chordGroups[107][3] = 4;
		chordGroups[107][4] = 3;
		chordGroups[107][5] = 2;
		chordGroups[107][6] = 2;
		
		chordGroups[108][1] = 3;
		chordGroups[108][2] = 2;
		chordGroups[108][3] = 0;
		chordGroups[108][4] = 0;
		chordGroups[108][5] = 0;
		chordGroups[108][6] = 3;
		
		chordGroups[109][1] = 4;
		chordGroups[109][2] = 3;
		chordGroups[109][3] = 1;
		chordGroups[109][4] = 1;
		chordGroups[109][5] = 1;
		chordGroups[109][6] = 8;
		
		chordGroups[110][1] = 8;
		chordGroups[110][2] = 0;
		chordGroups[110][3] = 2;
		chordGroups[110][4] = 2;
		chordGroups[110][5] = 2;
		chordGroups[110][6] = 0;
		
		chordGroups[111][1] = 8;
		chordGroups[111][2] = 1;
		chordGroups[111][3] = 3;
		chordGroups[111][4] = 3;
		chordGroups[111][5] = 3;
		chordGroups[111][6] = 1;
		
		chordGroups[112][1] = 8;
		chordGroups[112][2] = 2;
		chordGroups[112][3] = 4;
		chordGroups[112][4] = 4;
		chordGroups[112][5] = 4;
		chordGroups[112][6] = 2;
		
		chordGroups[201][1] = 8;
		chordGroups[201][2] = 3;
		chordGroups[201][3] = 2;
		chordGroups[201][4] = 0;
		chordGroups[201][5] = 0;
		chordGroups[201][6] = 0;
		
		chordGroups[202][1] = 8;
		chordGroups[202][2] = 4;
		chordGroups[202][3] = 3;
		chordGroups[202][4] = 1;
		chordGroups[202][5] = 1;
		chordGroups[202][6] = 1;
		
		chordGroups[203][1] = 8;
		chordGroups[203][2] = 5;
		chordGroups[203][3] = 4;
		chordGroups[203][4] = 2;
		chordGroups[203][5] = 2;
		chordGroups[203][6] = 2;
		
		chordGroups[204][1] = 8;
		chordGroups[204][2] = 8;
		chordGroups[204][3] = 1;
		chordGroups[204][4] = 3;
		chordGroups[204][5] = 3;
		chordGroups[204][6] = 3;
		
		chordGroups[205][1] = 0;
		chordGroups[205][2] = 2;
		chordGroups[205][3] = 1;
		chordGroups[205][4] = 1;
		chordGroups[205][5] = 0;
		chordGroups[205][6] = 0;
		
		chordGroups[206][1] = 1;
		chordGroups[206][2] = 8;
		chordGroups[206][3] = 2;
		chordGroups[206][4] = 2;
		chordGroups[206][5] = 1;
		chordGroups[206][6] = 8;
		
		chordGroups[207][1] = 8;
		chordGroups[207][2] = 8;
		chordGroups[207][3] = 4;
		chordGroups[207][4] = 3;
		chordGroups[207][5] = 2;
		chordGroups[207][6] = 1;
		
		chordGroups[208][1] = 3;
		chordGroups[208][2] = 2;
		chordGroups[208][3] = 0;
		chordGroups[208][4] = 0;
		chordGroups[208][5] = 0;
		chordGroups[208][6] = 2;
		
		chordGroups[209][1] = 8;
		chordGroups[209][2] = 8;
		chordGroups[209][3] = 1;
		chordGroups[209][4] = 1;
		chordGroups[209][5] = 1;
		chordGroups[209][6] = 3;
		
		chordGroups[210][1] = 8;
		chordGroups[210][2] = 0;
		chordGroups[210][3] = 2;
		chordGroups[210][4] = 1;
		chordGroups[210][5] = 2;
		chordGroups[210][6] = 0;
		
		chordGroups[211][1] = 8;
		chordGroups[211][2] = 1;
		chordGroups[211][3] = 3;
		chordGroups[211][4] = 2;
		chordGroups[211][5] = 3;
		chordGroups[211][6] = 1;
		
		chordGroups[212][1] = 2; 
		chordGroups[212][2] = 2;
		chordGroups[212][3] = 1;
		chordGroups[212][4] = 3;
		chordGroups[212][5] = 0;
		chordGroups[212][6] = 8;  
		
		chordGroups[301][1] = 8;
		chordGroups[301][2] = 3;
		chordGroups[301][3] = 5;
		chordGroups[301][4] = 4;
		chordGroups[301][5] = 3;
		chordGroups[301][6] = 0;
		
		chordGroups[302][1] = 8;
		chordGroups[302][2] = 4;
		chordGroups[302][3] = 1;
		chordGroups[302][4] = 1;
		chordGroups[302][5] = 1;
		chordGroups[302][6] = 1;
		
		chordGroups[303][1] = 8;
		chordGroups[303][2] = 5;
		chordGroups[303][3] = 2;
		chordGroups[303][4] = 2;
		chordGroups[303][5] = 2;
		chordGroups[303][6] = 2;
		
		chordGroups[304][1] = 8;
		chordGroups[304][2] = 8;
		chordGroups[304][3] = 1;
		chordGroups[304][4] = 0;
		chordGroups[304][5] = 3;
		chordGroups[304][6] = 1; 
		
		chordGroups[305][1] = 0;
		chordGroups[305][2] = 2;
		chordGroups[305][3] = 4;
		chordGroups[305][4] = 4;
		chordGroups[305][5] = 4;
		chordGroups[305][6] = 4;
		
		chordGroups[306][1] = 1;
		chordGroups[306][2] = 0;
		chordGroups[306][3] = 2;
		chordGroups[306][4] = 0;
		chordGroups[306][5] = 1;
		chordGroups[306][6] = 8;
		
		chordGroups[307][1] = 2;
		chordGroups[307][2] = 8;
		chordGroups[307][3] = 3;
		chordGroups[307][4] = 3;
		chordGroups[307][5] = 8;
		chordGroups[307][6] = 4;
		
		chordGroups[308][1] = 3;
		chordGroups[308][2] = 8;
		chordGroups[308][3] = 0;
		chordGroups[308][4] = 2;
		chordGroups[308][5] = 0;
		chordGroups[308][6] = 2;
		
		chordGroups[309][1] = 4;
		chordGroups[309][2] = 3;
		chordGroups[309][3] = 5;
		chordGroups[309][4] = 3;
		chordGroups[309][5] = 4;
		chordGroups[309][6] = 8;
		
		chordGroups[310][1] = 8;
		chordGroups[310][2] = 0;
		chordGroups[310][3] = 2;
		chordGroups[310][4] = 4;
		chordGroups[310][5] = 2;
		chordGroups[310][6] = 4;
		
		chordGroups[311][1] = 8;
		chordGroups[311][2] = 1;
		chordGroups[311][3] = 0;
		chordGroups[311][4] = 2;
		chordGroups[311][5] = 1;
		chordGroups[311][6] = 1;

		chordGroups[312][1] = 8;
		chordGroups[312][2] = 2;
		chordGroups[312][3] = 1;
		chordGroups[312][4] = 3;
		chordGroups[312][5] = 2;
		chordGroups[312][6] = 2;
		
		chordGroups[401][1] = 8;
		chordGroups[401][2] = 3;
		chordGroups[401][3] = 8;
		chordGroups[401][4] = 4;
		chordGroups[401][5] = 5;
		chordGroups[401][6] = 5;
		
		chordGroups[402][1] = 8;
		chordGroups[402][2] = 4;
		chordGroups[402][3] = 8;
		chordGroups[402][4] = 5;
		chordGroups[402][5] = 6;
		chordGroups[402][6] = 6;
		
		// This row reaches fret 7. capoFret must stay at 5 or below for capoFret + 7 to index
		// within pitchTable's 13 entries.
		chordGroups[403][1] = 8;
		chordGroups[403][2] = 5;
		chordGroups[403][3] = 8;
		chordGroups[403][4] = 6;
		chordGroups[403][5] = 7;
		chordGroups[403][6] = 7;
		
		chordGroups[404][1] = 8;
		chordGroups[404][2] = 2;
		chordGroups[404][3] = 1;
		chordGroups[404][4] = 3;
		chordGroups[404][5] = 4;
		chordGroups[404][6] = 4;
		
		chordGroups[405][1] = 0;
		chordGroups[405][2] = 2;
		chordGroups[405][3] = 1;
		chordGroups[405][4] = 1;
		chordGroups[405][5] = 2;
		chordGroups[405][6] = 2;
		
		chordGroups[406][1] = 1;
		chordGroups[406][2] = 8;
		chordGroups[406][3] = 2;
		chordGroups[406][4] = 2;
		chordGroups[406][5] = 3;
		chordGroups[406][6] = 8;
		
		chordGroups[407][1] = 2;
		chordGroups[407][2] = 1;
		chordGroups[407][3] = 1;
		chordGroups[407][4] = 1;
		chordGroups[407][5] = 2;
		chordGroups[407][6] = 1;
		
		chordGroups[408][1] = 3;
		chordGroups[408][2] = 2;
		chordGroups[408][3] = 2;
		chordGroups[408][4] = 2;
		chordGroups[408][5] = 3;
		chordGroups[408][6] = 2;
		
		chordGroups[409][1] = 4;
		chordGroups[409][2] = 3;
		chordGroups[409][3] = 3;
		chordGroups[409][4] = 3;
		chordGroups[409][5] = 4;
		chordGroups[409][6] = 3;
		
		chordGroups[410][1] = 8;
		chordGroups[410][2] = 0;
		chordGroups[410][3] = 2;
		chordGroups[410][4] = 1;
		chordGroups[410][5] = 2;
		chordGroups[410][6] = 2;
		
		chordGroups[411][1] = 8;
		chordGroups[411][2] = 1;
		chordGroups[411][3] = 8;
		chordGroups[411][4] = 2;
		chordGroups[411][5] = 3;
		chordGroups[411][6] = 3;
		
		chordGroups[412][1] = 8;
		chordGroups[412][2] = 2;
		chordGroups[412][3] = 8;
		chordGroups[412][4] = 3;
		chordGroups[412][5] = 4;
		chordGroups[412][6] = 4;
		
		chordGroups[501][1] = 8;
		chordGroups[501][2] = 3;
		chordGroups[501][3] = 1;
		chordGroups[501][4] = 0;
		chordGroups[501][5] = 1;
		chordGroups[501][6] = 8;
		
		chordGroups[502][1] = 8;
		chordGroups[502][2] = 4;
		chordGroups[502][3] = 6;
		chordGroups[502][4] = 6;
		chordGroups[502][5] = 5;
		chordGroups[502][6] = 4;
		
		chordGroups[503][1] = 8;
		chordGroups[503][2] = 8;
		chordGroups[503][3] = 0;
		chordGroups[503][4] = 2;
		chordGroups[503][5] = 3;
		chordGroups[503][6] = 1;

		chordGroups[504][1] = 2;
		chordGroups[504][2] = 8;
		chordGroups[504][3] = 1;
		chordGroups[504][4] = 3;
		chordGroups[504][5] = 4;
		chordGroups[504][6] = 8;

		chordGroups[505][1] = 0;
		chordGroups[505][2] = 2;
		chordGroups[505][3] = 2;
		chordGroups[505][4] = 0;
		chordGroups[505][5] = 0;
		chordGroups[505][6] = 0;

		chordGroups[506][1] = 1;
		chordGroups[506][2] = 3;
		chordGroups[506][3] = 3;
		chordGroups[506][4] = 1;
		chordGroups[506][5] = 1;
		chordGroups[506][6] = 1;
		
		chordGroups[507][1] = 2;
		chordGroups[507][2] = 4;
		chordGroups[507][3] = 4;
		chordGroups[507][4] = 2;
		chordGroups[507][5] = 2;
		chordGroups[507][6] = 2;

		chordGroups[508][1] = 3;
		chordGroups[508][2] = 1;
		chordGroups[508][3] = 0;
		chordGroups[508][4] = 0;
		chordGroups[508][5] = 3;
		chordGroups[508][6] = 3;

		chordGroups[509][1] = 8;
		chordGroups[509][2] = 2;
		chordGroups[509][3] = 1;
		chordGroups[509][4] = 1;
		chordGroups[509][5] = 4;
		chordGroups[509][6] = 4;

		chordGroups[510][1] = 8;
		chordGroups[510][2] = 0;
		chordGroups[510][3] = 2;
		chordGroups[510][4] = 2;
		chordGroups[510][5] = 1;
		chordGroups[510][6] = 0;

		chordGroups[511][1] = 8;
		chordGroups[511][2] = 1;
		chordGroups[511][3] = 3;
		chordGroups[511][4] = 3;
		chordGroups[511][5] = 2;
		chordGroups[511][6] = 1;

		chordGroups[512][1] = 8;
		chordGroups[512][2] = 2;
		chordGroups[512][3] = 4;
		chordGroups[512][4] = 4;
		chordGroups[512][5] = 3;
		chordGroups[512][6] = 2;

		chordGroups[601][1] = 8;
		chordGroups[601][2] = 0;
		chordGroups[601][3] = 1;
		chordGroups[601][4] = 0;
		chordGroups[601][5] = 1;
		chordGroups[601][6] = 3;
		
		chordGroups[602][1] = 8;
		chordGroups[602][2] = 4;
		chordGroups[602][3] = 8;
		chordGroups[602][4] = 3; 
		chordGroups[602][5] = 5;
		chordGroups[602][6] = 4;
		
		chordGroups[603][1] = 8;
		chordGroups[603][2] = 8;
		chordGroups[603][3] = 0;
		chordGroups[603][4] = 2; 
		chordGroups[603][5] = 0;
		chordGroups[603][6] = 1;
		
		chordGroups[604][1] = 8;
		chordGroups[604][2] = 8;
		chordGroups[604][3] = 1;
		chordGroups[604][4] = 3; 
		chordGroups[604][5] = 1;
		chordGroups[604][6] = 2;
		
		chordGroups[605][1] = 0;
		chordGroups[605][2] = 2;
		chordGroups[605][3] = 2;
		chordGroups[605][4] = 0; 
		chordGroups[605][5] = 2;
		chordGroups[605][6] = 0;
		
		chordGroups[606][1] = 8;
		chordGroups[606][2] = 8;
		chordGroups[606][3] = 0;
		chordGroups[606][4] = 1; 
		chordGroups[606][5] = 1;
		chordGroups[606][6] = 1;
		
		chordGroups[607][1] = 2;
		chordGroups[607][2] = 8; 
		chordGroups[607][3] = 1;
		chordGroups[607][4] = 2; 
		chordGroups[607][5] = 2;
		chordGroups[607][6] = 2;
		
		chordGroups[608][1] = 8;
		chordGroups[608][2] = 8;
		chordGroups[608][3] = 2;
		chordGroups[608][4] = 3; 
		chordGroups[608][5] = 3;
		chordGroups[608][6] = 3;
		
		chordGroups[609][1] = 4;
		chordGroups[609][2] = 8; 
		chordGroups[609][3] = 3;
		chordGroups[609][4] = 4; 
		chordGroups[609][5] = 4;
		chordGroups[609][6] = 8;
		
		chordGroups[610][1] = 8;
		chordGroups[610][2] = 0;
		chordGroups[610][3] = 2;
		chordGroups[610][4] = 2; 
		chordGroups[610][5] = 1;
		chordGroups[610][6] = 2;
		
		chordGroups[611][1] = 8;
		chordGroups[611][2] = 1;
		chordGroups[611][3] = 3;
		chordGroups[611][4] = 0; 
		chordGroups[611][5] = 2;
		chordGroups[611][6] = 8;
		
		chordGroups[612][1] = 8;
		chordGroups[612][2] = 2;
		chordGroups[612][3] = 8;
		chordGroups[612][4] = 1; 
		chordGroups[612][5] = 3;
		chordGroups[612][6] = 2;
		  
		chordGroups[701][1] = 8;
		chordGroups[701][2] = 8;
		chordGroups[701][3] = 1;
		chordGroups[701][4] = 3; 
		chordGroups[701][5] = 1;
		chordGroups[701][6] = 3;
		
		chordGroups[702][1] = 8;
		chordGroups[702][2] = 4;
		chordGroups[702][3] = 2;
		chordGroups[702][4] = 1; 
		chordGroups[702][5] = 0;
		chordGroups[702][6] = 0;

		chordGroups[703][1] = 8;
		chordGroups[703][2] = 8;
		chordGroups[703][3] = 0;
		chordGroups[703][4] = 2; 
		chordGroups[703][5] = 1;
		chordGroups[703][6] = 1;

		chordGroups[704][1] = 8;
		chordGroups[704][2] = 8;
		chordGroups[704][3] = 1;
		chordGroups[704][4] = 3; 
		chordGroups[704][5] = 2;
		chordGroups[704][6] = 2;

		chordGroups[705][1] = 0;
		chordGroups[705][2] = 2;
		chordGroups[705][3] = 2;
		chordGroups[705][4] = 0; 
		chordGroups[705][5] = 3;
		chordGroups[705][6] = 0;

		chordGroups[706][1] = 1;
		chordGroups[706][2] = 3;
		chordGroups[706][3] = 3;
		chordGroups[706][4] = 1; 
		chordGroups[706][5] = 4;
		chordGroups[706][6] = 1;

		chordGroups[707][1] = 2;
		chordGroups[707][2] = 8; 
		chordGroups[707][3] = 2;
		chordGroups[707][4] = 2; 
		chordGroups[707][5] = 2;
		chordGroups[707][6] = 8;

		chordGroups[708][1] = 8;
		chordGroups[708][2] = 1;
		chordGroups[708][3] = 3;
		chordGroups[708][4] = 0; 
		chordGroups[708][5] = 3;
		chordGroups[708][6] = 8;
		
		chordGroups[709][1] = 4;
		chordGroups[709][2] = 6;
		chordGroups[709][3] = 4;
		chordGroups[709][4] = 4; 
		chordGroups[709][5] = 7;
		chordGroups[709][6] = 4;
		
		chordGroups[710][1] = 8;
		chordGroups[710][2] = 0;
		chordGroups[710][3] = 2;
		chordGroups[710][4] = 0; 
		chordGroups[710][5] = 1;
		chordGroups[710][6] = 0;
		
		chordGroups[711][1] = 8;
		chordGroups[711][2] = 1;
		chordGroups[711][3] = 3;
		chordGroups[711][4] = 1; 
		chordGroups[711][5] = 2;
		chordGroups[711][6] = 1;
		
		chordGroups[712][1] = 8;
		chordGroups[712][2] = 2;
		chordGroups[712][3] = 0;
		chordGroups[712][4] = 2; 
		chordGroups[712][5] = 0;
		chordGroups[712][6] = 2;
		
		chordGroups[801][1] = 8;
		chordGroups[801][2] = 3;
		chordGroups[801][3] = 1;
		chordGroups[801][4] = 3; 
		chordGroups[801][5] = 3;
		chordGroups[801][6] = 8;
		
		chordGroups[802][1] = 8;
		chordGroups[802][2] = 4;
		chordGroups[802][3] = 2;
		chordGroups[802][4] = 4; 
		chordGroups[802][5] = 4;
		chordGroups[802][6] = 8;

		chordGroups[803][1] = 8;
		chordGroups[803][2] = 5;
		chordGroups[803][3] = 3;
		chordGroups[803][4] = 5; 
		chordGroups[803][5] = 5;
		chordGroups[803][6] = 8;

		chordGroups[804][1] = 2;
		chordGroups[804][2] = 8; 
		chordGroups[804][3] = 1;
		chordGroups[804][4] = 3; 
		chordGroups[804][5] = 2;
		chordGroups[804][6] = 1;

		chordGroups[805][1] = 0;
		chordGroups[805][2] = 2;
		chordGroups[805][3] = 0;
		chordGroups[805][4] = 0; 
		chordGroups[805][5] = 0;
		chordGroups[805][6] = 2;

		chordGroups[806][1] = 1;
		chordGroups[806][2] = 8; 
		chordGroups[806][3] = 1;
		chordGroups[806][4] = 1; 
		chordGroups[806][5] = 1;
		chordGroups[806][6] = 3;

		chordGroups[807][1] = 2;
		chordGroups[807][2] = 0;
		chordGroups[807][3] = 2;
		chordGroups[807][4] = 1; 
		chordGroups[807][5] = 2;
		chordGroups[807][6] = 8;

		chordGroups[808][1] = 3;
		chordGroups[808][2] = 8; 
		chordGroups[808][3] = 3;
		chordGroups[808][4] = 3; 
		chordGroups[808][5] = 3;
		chordGroups[808][6] = 5;

		chordGroups[809][1] = 8;
		chordGroups[809][2] = 2;
		chordGroups[809][3] = 4;
		chordGroups[809][4] = 3; 
		chordGroups[809][5] = 4;
		chordGroups[809][6] = 4;

		chordGroups[810][1] = 5;
		chordGroups[810][2] = 3;
		chordGroups[810][3] = 2;
		chordGroups[810][4] = 0; 
		chordGroups[810][5] = 0;
		chordGroups[810][6] = 0;

		chordGroups[811][1] = 6;
		chordGroups[811][2] = 8; 
		chordGroups[811][3] = 6;
		chordGroups[811][4] = 6; 
		chordGroups[811][5] = 6;
		chordGroups[811][6] = 8;

		chordGroups[812][1] = 8;
		chordGroups[812][2] = 2;
		chordGroups[812][3] = 0;
		chordGroups[812][4] = 2; 
		chordGroups[812][5] = 2;
		chordGroups[812][6] = 2;

		chordGroups[901][1] = 8;
		chordGroups[901][2] = 3;
		chordGroups[901][3] = 3;
		chordGroups[901][4] = 3; 
		chordGroups[901][5] = 4;
		chordGroups[901][6] = 3;

		chordGroups[902][1] = 8;
		chordGroups[902][2] = 4;
		chordGroups[902][3] = 1;
		chordGroups[902][4] = 4; 
		chordGroups[902][5] = 4;
		chordGroups[902][6] = 1;
		
		chordGroups[903][1] = 8;
		chordGroups[903][2] = 8;
		chordGroups[903][3] = 0;
		chordGroups[903][4] = 0; 
		chordGroups[903][5] = 1;
		chordGroups[903][6] = 1;

		chordGroups[904][1] = 8;
		chordGroups[904][2] = 1;
		chordGroups[904][3] = 1;
		chordGroups[904][4] = 1; 
		chordGroups[904][5] = 2;
		chordGroups[904][6] = 2;

		// Row 905 is all zeros, the same as row 0, so all six strings sound at capoFret.
		chordGroups[905][1] = 0;
		chordGroups[905][2] = 0;
		chordGroups[905][3] = 0;
		chordGroups[905][4] = 0; 
		chordGroups[905][5] = 0;
		chordGroups[905][6] = 0;

		// Rows 906 to 909 hold a single value for every string, 1, 2, 3 and 4 in turn.
		chordGroups[906][1] = 1;
		chordGroups[906][2] = 1;
		chordGroups[906][3] = 1;
		chordGroups[906][4] = 1;
		chordGroups[906][5] = 1;
		chordGroups[906][6] = 1;

		chordGroups[907][1] = 2;
		chordGroups[907][2] = 2;
		chordGroups[907][3] = 2;
		chordGroups[907][4] = 2; 
		chordGroups[907][5] = 2;
		chordGroups[907][6] = 2;

		chordGroups[908][1] = 3;
		chordGroups[908][2] = 3;
		chordGroups[908][3] = 3;
		chordGroups[908][4] = 3; 
		chordGroups[908][5] = 3;
		chordGroups[908][6] = 3;

		chordGroups[909][1] = 4;
		chordGroups[909][2] = 4;
		chordGroups[909][3] = 4;
		chordGroups[909][4] = 4;
		chordGroups[909][5] = 4;
		chordGroups[909][6] = 4;
		
		chordGroups[910][1] = 8;
		chordGroups[910][2] = 0;
		chordGroups[910][3] = 0;
		chordGroups[910][4] = 0;
		chordGroups[910][5] = 1;
		chordGroups[910][6] = 0;
		
		chordGroups[911][1] = 8;
		chordGroups[911][2] = 1;
		chordGroups[911][3] = 1;
		chordGroups[911][4] = 1;
		chordGroups[911][5] = 2;
		chordGroups[911][6] = 1;
		
		chordGroups[912][1] = 8;
		chordGroups[912][2] = 2;
		chordGroups[912][3] = 2;
		chordGroups[912][4] = 2;
		chordGroups[912][5] = 3;
		chordGroups[912][6] = 2;

		chordGroups[1001][1] = 8;
		chordGroups[1001][2] = 3;
		chordGroups[1001][3] = 8;
		chordGroups[1001][4] = 3; 
		chordGroups[1001][5] = 4;
		chordGroups[1001][6] = 5;
		
		chordGroups[1002][1] = 8;
		chordGroups[1002][2] = 1;
		chordGroups[1002][3] = 8;
		chordGroups[1002][4] = 1; 
		chordGroups[1002][5] = 2;
		chordGroups[1002][6] = 3;

		chordGroups[1003][1] = 8;
		chordGroups[1003][2] = 8;
		chordGroups[1003][3] = 0;
		chordGroups[1003][4] = 4; 
		chordGroups[1003][5] = 1;
		chordGroups[1003][6] = 1;
		
		chordGroups[1004][1] = 8;
		chordGroups[1004][2] = 6;
		chordGroups[1004][3] = 8;
		chordGroups[1004][4] = 6; 
		chordGroups[1004][5] = 7;
		chordGroups[1004][6] = 8;
		
		chordGroups[1005][1] = 0;
		chordGroups[1005][2] = 2;
		chordGroups[1005][3] = 0;
		chordGroups[1005][4] = 0; 
		chordGroups[1005][5] = 2;
		chordGroups[1005][6] = 2;

		chordGroups[1006][1] = 1;
		chordGroups[1006][2] = 3;
		chordGroups[1006][3] = 1;
		chordGroups[1006][4] = 1;
		chordGroups[1006][5] = 3;
		chordGroups[1006][6] = 1;

		chordGroups[1007][1] = 2;
		chordGroups[1007][2] = 4;
		chordGroups[1007][3] = 2;
		chordGroups[1007][4] = 2; 
		chordGroups[1007][5] = 4;
		chordGroups[1007][6] = 2;

		chordGroups[1008][1] = 3;
		chordGroups[1008][2] = 5;
		chordGroups[1008][3] = 3;
		chordGroups[1008][4] = 3; 
		chordGroups[1008][5] = 5;
		chordGroups[1008][6] = 3;

		chordGroups[1009][1] = 4;
		chordGroups[1009][2] = 8; 
		chordGroups[1009][3] = 4;
		chordGroups[1009][4] = 4; 
		chordGroups[1009][5] = 6;
		chordGroups[1009][6] = 8;

		chordGroups[1010][1] = 8;
		chordGroups[1010][2] = 0;
		chordGroups[1010][3] = 2;
		chordGroups[1010][4] = 0; 
		chordGroups[1010][5] = 1;
		chordGroups[1010][6] = 2;
		
		chordGroups[1011][1] = 8;
		chordGroups[1011][2] = 1;
		chordGroups[1011][3] = 8;
		chordGroups[1011][4] = 1; 
		chordGroups[1011][5] = 2;
		chordGroups[1011][6] = 3;
		
		chordGroups[1012][1] = 8;
		chordGroups[1012][2] = 2;
		chordGroups[1012][3] = 8;
		chordGroups[1012][4] = 2; 
		chordGroups[1012][5] = 3;
		chordGroups[1012][6] = 4;
		
		chordGroups[1101][1] = 8;
		chordGroups[1101][2] = 3;
		chordGroups[1101][3] = 5;
		chordGroups[1101][4] = 4; 
		chordGroups[1101][5] = 4;
		chordGroups[1101][6] = 3;
		
		chordGroups[1102][1] = 8;
		chordGroups[1102][2] = 4;
		chordGroups[1102][3] = 6;
		chordGroups[1102][4] = 5; 
		chordGroups[1102][5] = 5;
		chordGroups[1102][6] = 4;
		
		chordGroups[1103][1] = 8;
		chordGroups[1103][2] = 8;
		chordGroups[1103][3] = 0;
		chordGroups[1103][4] = 2; 
		chordGroups[1103][5] = 2;
		chordGroups[1103][6] = 1;
		
		chordGroups[1104][1] = 8;
		chordGroups[1104][2] = 8;
		chordGroups[1104][3] = 1;
		chordGroups[1104][4] = 3; 
		chordGroups[1104][5] = 3;
		chordGroups[1104][6] = 2;

		chordGroups[1105][1] = 0;
		chordGroups[1105][2] = 2;
		chordGroups[1105][3] = 1;
		chordGroups[1105][4] = 0; 
		chordGroups[1105][5] = 0;
		chordGroups[1105][6] = 0;

		chordGroups[1106][1] = 1;
		chordGroups[1106][2] = 3;
		chordGroups[1106][3] = 2;
		chordGroups[1106][4] = 1;
		chordGroups[1106][5] = 1;
		chordGroups[1106][6] = 1;

		chordGroups[1107][1] = 2;
		chordGroups[1107][2] = 4;
		chordGroups[1107][3] = 3;
		chordGroups[1107][4] = 2; 
		chordGroups[1107][5] = 2;
		chordGroups[1107][6] = 2;

		chordGroups[1108][1] = 3;
		chordGroups[1108][2] = 5;
		chordGroups[1108][3] = 4;
		chordGroups[1108][4] = 3; 
		chordGroups[1108][5] = 3;
		chordGroups[1108][6] = 3;

		chordGroups[1109][1] = 4;
		chordGroups[1109][2] = 6;
		chordGroups[1109][3] = 5;
		chordGroups[1109][4] = 4;
		chordGroups[1109][5] = 4;
		chordGroups[1109][6] = 4;
		
		chordGroups[1110][1] = 8;
		chordGroups[1110][2] = 0;
		chordGroups[1110][3] = 2;
		chordGroups[1110][4] = 2;
		chordGroups[1110][5] = 1;
		chordGroups[1110][6] = 4;
		
		chordGroups[1111][1] = 8;
		chordGroups[1111][2] = 1;
		chordGroups[1111][3] = 3;
		chordGroups[1111][4] = 2;
		chordGroups[1111][5] = 2;
		chordGroups[1111][6] = 1;
		
		chordGroups[1112][1] = 8;
		chordGroups[1112][2] = 2;
		chordGroups[1112][3] = 8;
		chordGroups[1112][4] = 3;
		chordGroups[1112][5] = 3;
		chordGroups[1112][6] = 2;
		
		chordGroups[1201][1] = 8;
		chordGroups[1201][2] = 3;
		chordGroups[1201][3] = 2;
		chordGroups[1201][4] = 1;  
		chordGroups[1201][5] = 1;
		chordGroups[1201][6] = 8;
		
		chordGroups[1202][1] = 8;
		chordGroups[1202][2] = 4;
		chordGroups[1202][3] = 3;
		chordGroups[1202][4] = 2;  
		chordGroups[1202][5] = 2;
		chordGroups[1202][6] = 8;
		
		// In rows 1203 to 1207 the 8s leave strings 1 and 2 silent, and row 1207 repeats row
		// 1203's values exactly.
		chordGroups[1203][1] = 8;
		chordGroups[1203][2] = 8;
		chordGroups[1203][3] = 0;
		chordGroups[1203][4] = 3;  
		chordGroups[1203][5] = 3;
		chordGroups[1203][6] = 2;
		
		chordGroups[1204][1] = 8;
		chordGroups[1204][2] = 8;
		chordGroups[1204][3] = 1;
		chordGroups[1204][4] = 0;  
		chordGroups[1204][5] = 0;
		chordGroups[1204][6] = 3;
		
		chordGroups[1205][1] = 8;
		chordGroups[1205][2] = 8;
		chordGroups[1205][3] = 2;
		chordGroups[1205][4] = 1;  
		chordGroups[1205][5] = 1;
		chordGroups[1205][6] = 0;
		
		chordGroups[1206][1] = 8;
		chordGroups[1206][2] = 8;
		chordGroups[1206][3] = 3;
		chordGroups[1206][4] = 2;  
		chordGroups[1206][5] = 2;
		chordGroups[1206][6] = 1;

		chordGroups[1207][1] = 8;
		chordGroups[1207][2] = 8;
		chordGroups[1207][3] = 0;
		chordGroups[1207][4] = 3;  
		chordGroups[1207][5] = 3;
		chordGroups[1207][6] = 2;
		
		chordGroups[1208][1] = 3;
		chordGroups[1208][2] = 2;
		chordGroups[1208][3] = 1;
		chordGroups[1208][4] = 0;  
		chordGroups[1208][5] = 0;
		chordGroups[1208][6] = 3;
		
		chordGroups[1209][1] = 0;
		chordGroups[1209][2] = 3;
		chordGroups[1209][3] = 2;
		chordGroups[1209][4] = 1;  
		chordGroups[1209][5] = 1;
		chordGroups[1209][6] = 0;
		
		chordGroups[1210][1] = 8;
		chordGroups[1210][2] = 0;
		chordGroups[1210][3] = 3;
		chordGroups[1210][4] = 2;  
		chordGroups[1210][5] = 2;
		chordGroups[1210][6] = 1;
		
		chordGroups[1211][1] = 8;
		chordGroups[1211][2] = 1;
		chordGroups[1211][3] = 0;
		chordGroups[1211][4] = 3;  
		chordGroups[1211][5] = 3;
		chordGroups[1211][6] = 2;
		
		chordGroups[1212][1] = 8;
		chordGroups[1212][2] = 2;
		chordGroups[1212][3] = 1;
		chordGroups[1212][4] = 0;  
		chordGroups[1212][5] = 0;
		chordGroups[1212][6] = 3;

		chordGroups[1301][1] = 0;
		chordGroups[1301][2] = 1;
		chordGroups[1301][3] = 0;
		chordGroups[1301][4] = 1;  
		chordGroups[1301][5] = 1;
		chordGroups[1301][6] = 0;
		
		chordGroups[1302][1] = 8;
		chordGroups[1302][2] = 4;
		chordGroups[1302][3] = 3;
		chordGroups[1302][4] = 4;  
		chordGroups[1302][5] = 4;
		chordGroups[1302][6] = 5;
		
		chordGroups[1303][1] = 2;
		chordGroups[1303][2] = 3;
		chordGroups[1303][3] = 2;
		chordGroups[1303][4] = 3;  
		chordGroups[1303][5] = 3;
		chordGroups[1303][6] = 2;

		chordGroups[1304][1] = 3;
		chordGroups[1304][2] = 4;
		chordGroups[1304][3] = 3;
		chordGroups[1304][4] = 4;  
		chordGroups[1304][5] = 4;
		chordGroups[1304][6] = 3;

		chordGroups[1305][1] = 0;
		chordGroups[1305][2] = 3;
		chordGroups[1305][3] = 0;
		chordGroups[1305][4] = 1;  
		chordGroups[1305][5] = 1;
		chordGroups[1305][6] = 2;

		chordGroups[1306][1] = 1;
		chordGroups[1306][2] = 8;
		chordGroups[1306][3] = 1;
		chordGroups[1306][4] = 2;  
		chordGroups[1306][5] = 2;
		chordGroups[1306][6] = 3;

		chordGroups[1307][1] = 2;
		chordGroups[1307][2] = 8;
		chordGroups[1307][3] = 2;
		chordGroups[1307][4] = 3;  
		chordGroups[1307][5] = 3;
		chordGroups[1307][6] = 4;

		chordGroups[1308][1] = 3;
		chordGroups[1308][2] = 0;
		chordGroups[1308][3] = 3;
		chordGroups[1308][4] = 4;  
		chordGroups[1308][5] = 4;
		chordGroups[1308][6] = 5;
		
		chordGroups[1309][1] = 4;
		chordGroups[1309][2] = 3;
		chordGroups[1309][3] = 4;
		chordGroups[1309][4] = 3;  
		chordGroups[1309][5] = 5;
		chordGroups[1309][6] = 8;
		
		chordGroups[1310][1] = 5;
		chordGroups[1310][2] = 8;
		chordGroups[1310][3] = 5;
		chordGroups[1310][4] = 6;  
		chordGroups[1310][5] = 6;
		chordGroups[1310][6] = 7;
		
		chordGroups[1311][1] = 8;
		chordGroups[1311][2] = 1;
		chordGroups[1311][3] = 0;
		chordGroups[1311][4] = 1;  
		chordGroups[1311][5] = 1;
		chordGroups[1311][6] = 2;
		
		chordGroups[1312][1] = 8;
		chordGroups[1312][2] = 2;
		chordGroups[1312][3] = 1;
		chordGroups[1312][4] = 2;  
		chordGroups[1312][5] = 2;
		chordGroups[1312][6] = 3;

		chordGroups[1401][1] = 0;
		chordGroups[1401][2] = 3;
		chordGroups[1401][3] = 2;
		chordGroups[1401][4] = 0;  
		chordGroups[1401][5] = 3;
		chordGroups[1401][6] = 3;
		
		chordGroups[1402][1] = 8;
		chordGroups[1402][2] = 4;
		chordGroups[1402][3] = 3;
		chordGroups[1402][4] = 1;  
		chordGroups[1402][5] = 4;
		chordGroups[1402][6] = 8;

		chordGroups[1403][1] = 8;
		chordGroups[1403][2] = 8;
		chordGroups[1403][3] = 4;
		chordGroups[1403][4] = 2;  
		chordGroups[1403][5] = 3;
		chordGroups[1403][6] = 0;

		chordGroups[1404][1] = 8;
		chordGroups[1404][2] = 8;
		chordGroups[1404][3] = 3;
		chordGroups[1404][4] = 3;  
		chordGroups[1404][5] = 4;
		chordGroups[1404][6] = 3;

		chordGroups[1405][1] = 8;
		chordGroups[1405][2] = 8;
		chordGroups[1405][3] = 4;
		chordGroups[1405][4] = 4;  
		chordGroups[1405][5] = 5;
		chordGroups[1405][6] = 4;

		chordGroups[1406][1] = 8;
		chordGroups[1406][2] = 8;
		chordGroups[1406][3] = 3;
		chordGroups[1406][4] = 2;  
		chordGroups[1406][5] = 1;
		chordGroups[1406][6] = 3;

		chordGroups[1407][1] = 8;
		chordGroups[1407][2] = 8;
		chordGroups[1407][3] = 4;
		chordGroups[1407][4] = 3;  
		chordGroups[1407][5] = 2;
		chordGroups[1407][6] = 4;

		chordGroups[1408][1] = 3;
		chordGroups[1408][2] = 0;
		chordGroups[1408][3] = 0;
		chordGroups[1408][4] = 2;  
		chordGroups[1408][5] = 0;
		chordGroups[1408][6] = 3;
		
		chordGroups[1409][1] = 4;
		chordGroups[1409][2] = 3;
		chordGroups[1409][3] = 1;
		chordGroups[1409][4] = 3;  
		chordGroups[1409][5] = 1;
		chordGroups[1409][6] = 8;
		
		chordGroups[1410][1] = 8;
		chordGroups[1410][2] = 0;
		chordGroups[1410][3] = 2;
		chordGroups[1410][4] = 4;  
		chordGroups[1410][5] = 2;
		chordGroups[1410][6] = 0;
		
		chordGroups[1411][1] = 8;
		chordGroups[1411][2] = 1;
		chordGroups[1411][3] = 1;
		chordGroups[1411][4] = 1;  
		chordGroups[1411][5] = 1;
		chordGroups[1411][6] = 8;
		
		chordGroups[1412][1] = 8;
		chordGroups[1412][2] = 4;
		chordGroups[1412][3] = 4;
		chordGroups[1412][4] = 4;  
		chordGroups[1412][5] = 4;
		chordGroups[1412][6] = 8;

		chordGroups[1501][1] = 8;
		chordGroups[1501][2] = 3;
		chordGroups[1501][3] = 0;
		chordGroups[1501][4] = 0;  
		chordGroups[1501][5] = 1;
		chordGroups[1501][6] = 3;
		
		chordGroups[1502][1] = 8;
		chordGroups[1502][2] = 8;
		chordGroups[1502][3] = 1;
		chordGroups[1502][4] = 1;  
		chordGroups[1502][5] = 2;
		chordGroups[1502][6] = 8;

		chordGroups[1503][1] = 8;
		chordGroups[1503][2] = 8;
		chordGroups[1503][3] = 0;
		chordGroups[1503][4] = 2;  
		chordGroups[1503][5] = 3;
		chordGroups[1503][6] = 0;

		chordGroups[1504][1] = 8;
		chordGroups[1504][2] = 8;
		chordGroups[1504][3] = 1;
		chordGroups[1504][4] = 3;  
		chordGroups[1504][5] = 4;
		chordGroups[1504][6] = 1;

		chordGroups[1505][1] = 8;
		chordGroups[1505][2] = 8;
		chordGroups[1505][3] = 2;
		chordGroups[1505][4] = 4;  
		chordGroups[1505][5] = 5;
		chordGroups[1505][6] = 2;

		chordGroups[1506][1] = 8;
		chordGroups[1506][2] = 8;
		chordGroups[1506][3] = 3;
		chordGroups[1506][4] = 0;  
		chordGroups[1506][5] = 1;
		chordGroups[1506][6] = 1;

		chordGroups[1507][1] = 2;
		chordGroups[1507][2] = 8;
		chordGroups[1507][3] = 8;
		chordGroups[1507][4] = 1;  
		chordGroups[1507][5] = 2;
		chordGroups[1507][6] = 2;

		chordGroups[1508][1] = 3;
		chordGroups[1508][2] = 0;
		chordGroups[1508][3] = 0;
		chordGroups[1508][4] = 2;  
		chordGroups[1508][5] = 3;
		chordGroups[1508][6] = 3;
		
		chordGroups[1509][1] = 8;
		chordGroups[1509][2] = 1;
		chordGroups[1509][3] = 1;
		chordGroups[1509][4] = 1;  
		chordGroups[1509][5] = 4;
		chordGroups[1509][6] = 4;
		
		chordGroups[1510][1] = 8;
		chordGroups[1510][2] = 0;
		chordGroups[1510][3] = 2;
		chordGroups[1510][4] = 2;  
		chordGroups[1510][5] = 0;
		chordGroups[1510][6] = 0;
		
		chordGroups[1511][1] = 8;
		chordGroups[1511][2] = 1;
		chordGroups[1511][3] = 3;
		chordGroups[1511][4] = 3;  
		chordGroups[1511][5] = 1;
		chordGroups[1511][6] = 1;
		
		chordGroups[1512][1] = 8;
		chordGroups[1512][2] = 2;
		chordGroups[1512][3] = 4;
		chordGroups[1512][4] = 4;  
		chordGroups[1512][5] = 2;
		chordGroups[1512][6] = 2;
		
		chordGroups[1601][1] = 8;
		chordGroups[1601][2] = 3;
		chordGroups[1601][3] = 3;
		chordGroups[1601][4] = 0;  
		chordGroups[1601][5] = 1;
		chordGroups[1601][6] = 8;

		chordGroups[1602][1] = 8;
		chordGroups[1602][2] = 4;
		chordGroups[1602][3] = 6;
		chordGroups[1602][4] = 6;  
		chordGroups[1602][5] = 7;
		chordGroups[1602][6] = 4;

		chordGroups[1603][1] = 8;
		chordGroups[1603][2] = 8;
		chordGroups[1603][3] = 0;
		chordGroups[1603][4] = 2;  
		chordGroups[1603][5] = 3;
		chordGroups[1603][6] = 3;

		chordGroups[1604][1] = 8;
		chordGroups[1604][2] = 8;
		chordGroups[1604][3] = 1;
		chordGroups[1604][4] = 3;  
		chordGroups[1604][5] = 4;
		chordGroups[1604][6] = 4;

		chordGroups[1605][1] = 0;
		chordGroups[1605][2] = 2;
		chordGroups[1605][3] = 2;
		chordGroups[1605][4] = 2;  
		chordGroups[1605][5] = 0;
		chordGroups[1605][6] = 0;

		chordGroups[1606][1] = 1;
		chordGroups[1606][2] = 3;
		chordGroups[1606][3] = 3;
		chordGroups[1606][4] = 3;  
		chordGroups[1606][5] = 1;
		chordGroups[1606][6] = 1;

		chordGroups[1607][1] = 2;
		chordGroups[1607][2] = 4;
		chordGroups[1607][3] = 4;
		chordGroups[1607][4] = 4;  
		chordGroups[1607][5] = 2;
		chordGroups[1607][6] = 2;

		chordGroups[1608][1] = 3;
		chordGroups[1608][2] = 5;
		chordGroups[1608][3] = 5;
		chordGroups[1608][4] = 5;  
		chordGroups[1608][5] = 3;
		chordGroups[1608][6] = 3;

		chordGroups[1609][1] = 8;
		chordGroups[1609][2] = 8;
		chordGroups[1609][3] = 1;
		chordGroups[1609][4] = 1;  
		chordGroups[1609][5] = 2;
		chordGroups[1609][6] = 4;

		chordGroups[1610][1] = 8;
		chordGroups[1610][2] = 0;
		chordGroups[1610][3] = 2;
		chordGroups[1610][4] = 2;  
		chordGroups[1610][5] = 3;
		chordGroups[1610][6] = 0;

		chordGroups[1611][1] = 8;
		chordGroups[1611][2] = 1;
		chordGroups[1611][3] = 1;
		chordGroups[1611][4] = 3;  
		chordGroups[1611][5] = 4;
		chordGroups[1611][6] = 1;
		
		chordGroups[1612][1] = 8;
		chordGroups[1612][2] = 2;
		chordGroups[1612][3] = 4;
		chordGroups[1612][4] = 4;  
		chordGroups[1612][5] = 5;
		chordGroups[1612][6] = 2;

		chordGroups[1701][1] = 8;
		chordGroups[1701][2] = 3;
		chordGroups[1701][3] = 5;
		chordGroups[1701][4] = 5;  
		chordGroups[1701][5] = 8;
		chordGroups[1701][6] = 8;
		
		// Row 1702 leaves strings 1 to 3 out, so only strings 4 to 6 sound.
		chordGroups[1702][1] = 8;
		chordGroups[1702][2] = 8;
		chordGroups[1702][3] = 8;
		chordGroups[1702][4] = 1;  
		chordGroups[1702][5] = 2;
		chordGroups[1702][6] = 4;

		chordGroups[1703][1] = 8;
		chordGroups[1703][2] = 8;
		chordGroups[1703][3] = 0;
		chordGroups[1703][4] = 2;  
		chordGroups[1703][5] = 3;
		chordGroups[1703][6] = 8;

		chordGroups[1704][1] = 8;
		chordGroups[1704][2] = 8;
		chordGroups[1704][3] = 1;
		chordGroups[1704][4] = 3;  
		chordGroups[1704][5] = 4;
		chordGroups[1704][6] = 8;

		// Rows 1705 to 1707 leave strings 4 to 6 out, so only strings 1 to 3 sound.
		chordGroups[1705][1] = 0;
		chordGroups[1705][2] = 2;
		chordGroups[1705][3] = 2;
		chordGroups[1705][4] = 8;  
		chordGroups[1705][5] = 8;
		chordGroups[1705][6] = 8;

		chordGroups[1706][1] = 1;
		chordGroups[1706][2] = 3;
		chordGroups[1706][3] = 3;
		chordGroups[1706][4] = 8;  
		chordGroups[1706][5] = 8;
		chordGroups[1706][6] = 8;

		chordGroups[1707][1] = 2;
		chordGroups[1707][2] = 4;
		chordGroups[1707][3] = 4;
		chordGroups[1707][4] = 8;  
		chordGroups[1707][5] = 8;
		chordGroups[1707][6] = 8;

		chordGroups[1708][1] = 8;
		chordGroups[1708][2] = 8;
		chordGroups[1708][3] = 0;
		chordGroups[1708][4] = 0;  
		chordGroups[1708][5] = 3;
		chordGroups[1708][6] = 3;

		chordGroups[1709][1] = 8;
		chordGroups[1709][2] = 8;
		chordGroups[1709][3] = 1;
		chordGroups[1709][4] = 1;  
		chordGroups[1709][5] = 4;
		chordGroups[1709][6] = 4;
		
		chordGroups[1710][1] = 8;
		chordGroups[1710][2] = 0;
		chordGroups[1710][3] = 2;
		chordGroups[1710][4] = 2;  
		chordGroups[1710][5] = 8;
		chordGroups[1710][6] = 8;
		
		chordGroups[1711][1] = 8;
		chordGroups[1711][2] = 1;
		chordGroups[1711][3] = 3;
		chordGroups[1711][4] = 3;  
		chordGroups[1711][5] = 8;
		chordGroups[1711][6] = 8;
		
		chordGroups[1712][1] = 8;
		chordGroups[1712][2] = 2;
		chordGroups[1712][3] = 4;
		chordGroups[1712][4] = 4;  
		chordGroups[1712][5] = 8;
		chordGroups[1712][6] = 8;
		
		chordGroups[1801][1] = 3;
		chordGroups[1801][2] = 8;
		chordGroups[1801][3] = 2;
		chordGroups[1801][4] = 2;  
		chordGroups[1801][5] = 1;
		chordGroups[1801][6] = 8;
		
		chordGroups[1802][1] = 8;
		chordGroups[1802][2] = 8;
		chordGroups[1802][3] = 3;
		chordGroups[1802][4] = 3;  
		chordGroups[1802][5] = 2;
		chordGroups[1802][6] = 4;

		chordGroups[1803][1] = 8;
		chordGroups[1803][2] = 8;
		chordGroups[1803][3] = 0;
		chordGroups[1803][4] = 2;  
		chordGroups[1803][5] = 0;
		chordGroups[1803][6] = 2;

		chordGroups[1804][1] = 8;
		chordGroups[1804][2] = 8;
		chordGroups[1804][3] = 1;
		chordGroups[1804][4] = 3;  
		chordGroups[1804][5] = 1;
		chordGroups[1804][6] = 3;

		chordGroups[1805][1] = 0;
		chordGroups[1805][2] = 2;
		chordGroups[1805][3] = 2;
		chordGroups[1805][4] = 1;  
		chordGroups[1805][5] = 2;
		chordGroups[1805][6] = 0;

		chordGroups[1806][1] = 1;
		chordGroups[1806][2] = 3;
		chordGroups[1806][3] = 8;
		chordGroups[1806][4] = 2;  
		chordGroups[1806][5] = 3;
		chordGroups[1806][6] = 8;

		chordGroups[1807][1] = 2;
		chordGroups[1807][2] = 8;
		chordGroups[1807][3] = 1;
		chordGroups[1807][4] = 3;  
		chordGroups[1807][5] = 2;
		chordGroups[1807][6] = 8;

		chordGroups[1808][1] = 3;
		chordGroups[1808][2] = 2;
		chordGroups[1808][3] = 0;
		chordGroups[1808][4] = 0;  
		chordGroups[1808][5] = 0;
		chordGroups[1808][6] = 0;

		chordGroups[1809][1] = 8;
		chordGroups[1809][2] = 8;
		chordGroups[1809][3] = 1;
		chordGroups[1809][4] = 1;  
		chordGroups[1809][5] = 1;
		chordGroups[1809][6] = 1;
		
		chordGroups[1810][1] = 8;
		chordGroups[1810][2] = 0;
		chordGroups[1810][3] = 2;
		chordGroups[1810][4] = 2;  
		chordGroups[1810][5] = 2;
		chordGroups[1810][6] = 2;
		
		chordGroups[1811][1] = 8;
		chordGroups[1811][2] = 1;
		chordGroups[1811][3] = 3;
		chordGroups[1811][4] = 3;  
		chordGroups[1811][5] = 3;
		chordGroups[1811][6] = 3;
		
		chordGroups[1812][1] = 2;
		chordGroups[1812][2] = 2;
		chordGroups[1812][3] = 1;
		chordGroups[1812][4] = 1;  
		chordGroups[1812][5] = 0;
		chordGroups[1812][6] = 8;
		
		chordGroups[1901][1] = 8;
		chordGroups[1901][2] = 3;
		chordGroups[1901][3] = 2;
		chordGroups[1901][4] = 2;  
		chordGroups[1901][5] = 3;
		chordGroups[1901][6] = 3;
		
		chordGroups[1902][1] = 8;
		chordGroups[1902][2] = 1;
		chordGroups[1902][3] = 1;
		chordGroups[1902][4] = 1;  
		chordGroups[1902][5] = 2;
		chordGroups[1902][6] = 1;

		chordGroups[1903][1] = 8;
		chordGroups[1903][2] = 5;
		chordGroups[1903][3] = 4;
		chordGroups[1903][4] = 2;  
		chordGroups[1903][5] = 0;
		chordGroups[1903][6] = 0;

		chordGroups[1904][1] = 8;
		chordGroups[1904][2] = 3;
		chordGroups[1904][3] = 3;
		chordGroups[1904][4] = 3;  
		chordGroups[1904][5] = 4;
		chordGroups[1904][6] = 3;

		chordGroups[1905][1] = 0;
		chordGroups[1905][2] = 2;
		chordGroups[1905][3] = 8;
		chordGroups[1905][4] = 1;  
		chordGroups[1905][5] = 2;
		chordGroups[1905][6] = 2;

		chordGroups[1906][1] = 1;
		chordGroups[1906][2] = 3;
		chordGroups[1906][3] = 8;
		chordGroups[1906][4] = 2;  
		chordGroups[1906][5] = 3;
		chordGroups[1906][6] = 3;

		chordGroups[1907][1] = 2;
		chordGroups[1907][2] = 1;
		chordGroups[1907][3] = 1;
		chordGroups[1907][4] = 1;  
		chordGroups[1907][5] = 2;
		chordGroups[1907][6] = 2;

		chordGroups[1908][1] = 3;
		chordGroups[1908][2] = 2;
		chordGroups[1908][3] = 2;
		chordGroups[1908][4] = 2;  
		chordGroups[1908][5] = 3;
		chordGroups[1908][6] = 3;

		chordGroups[1909][1] = 4;
		chordGroups[1909][2] = 3;
		chordGroups[1909][3] = 3;
		chordGroups[1909][4] = 3;  
		chordGroups[1909][5] = 4;
		chordGroups[1909][6] = 8;

		chordGroups[1910][1] = 8;
		chordGroups[1910][2] = 0;
		chordGroups[1910][3] = 4;
		chordGroups[1910][4] = 4;  
		chordGroups[1910][5] = 2;
		chordGroups[1910][6] = 0;
		
		chordGroups[1911][1] = 8;
		chordGroups[1911][2] = 1;
		chordGroups[1911][3] = 0;
		chordGroups[1911][4] = 0;  
		chordGroups[1911][5] = 1;
		chordGroups[1911][6] = 1;
		
		chordGroups[1912][1] = 8;
		chordGroups[1912][2] = 2;
		chordGroups[1912][3] = 1;
		chordGroups[1912][4] = 1;  
		chordGroups[1912][5] = 2;
		chordGroups[1912][6] = 2;

		chordGroups[2001][1] = 8;
		chordGroups[2001][2] = 3;
		chordGroups[2001][3] = 2;
		chordGroups[2001][4] = 3;  
		chordGroups[2001][5] = 1;
		chordGroups[2001][6] = 0;
		
		chordGroups[2002][1] = 8;
		chordGroups[2002][2] = 4;
		chordGroups[2002][3] = 3;
		chordGroups[2002][4] = 4;  
		chordGroups[2002][5] = 2;
		chordGroups[2002][6] = 8;

		chordGroups[2003][1] = 8;
		chordGroups[2003][2] = 8;
		chordGroups[2003][3] = 0;
		chordGroups[2003][4] = 2;  
		chordGroups[2003][5] = 1;
		chordGroups[2003][6] = 2;
		
		chordGroups[2004][1] = 8;
		chordGroups[2004][2] = 8;
		chordGroups[2004][3] = 1;
		chordGroups[2004][4] = 3;  
		chordGroups[2004][5] = 2;
		chordGroups[2004][6] = 3;

		chordGroups[2005][1] = 0;
		chordGroups[2005][2] = 2;
		chordGroups[2005][3] = 0;
		chordGroups[2005][4] = 1;  
		chordGroups[2005][5] = 0;
		chordGroups[2005][6] = 0;
		
		chordGroups[2006][1] = 1;
		chordGroups[2006][2] = 3;
		chordGroups[2006][3] = 1;
		chordGroups[2006][4] = 2;  
		chordGroups[2006][5] = 1;
		chordGroups[2006][6] = 1;

		chordGroups[2007][1] = 8;
		chordGroups[2007][2] = 8;
		chordGroups[2007][3] = 4;
		chordGroups[2007][4] = 3;  
		chordGroups[2007][5] = 2;
		chordGroups[2007][6] = 0;
		
		chordGroups[2008][1] = 3;
		chordGroups[2008][2] = 2;
		chordGroups[2008][3] = 0;
		chordGroups[2008][4] = 0;  
		chordGroups[2008][5] = 0;
		chordGroups[2008][6] = 1;

		chordGroups[2009][1] = 8;
		chordGroups[2009][2] = 8;
		chordGroups[2009][3] = 1;
		chordGroups[2009][4] = 1;  
		chordGroups[2009][5] = 1;
		chordGroups[2009][6] = 2;
		
		chordGroups[2010][1] = 8;
		chordGroups[2010][2] = 0;
		chordGroups[2010][3] = 2;
		chordGroups[2010][4] = 0;  
		chordGroups[2010][5] = 2;
		chordGroups[2010][6] = 0;

		chordGroups[2011][1] = 8;
		chordGroups[2011][2] = 1;
		chordGroups[2011][3] = 3;
		chordGroups[2011][4] = 1;  
		chordGroups[2011][5] = 3;
		chordGroups[2011][6] = 1;
		
		chordGroups[2012][1] = 8;
		chordGroups[2012][2] = 2;
		chordGroups[2012][3] = 1;
		chordGroups[2012][4] = 2;  
		chordGroups[2012][5] = 0;
		chordGroups[2012][6] = 2;
		
		chordGroups[2101][1] = 3;
		chordGroups[2101][2] = 8;
		chordGroups[2101][3] = 3;
		chordGroups[2101][4] = 3;  
		chordGroups[2101][5] = 1;
		chordGroups[2101][6] = 8;
		
		chordGroups[2102][1] = 4;
		chordGroups[2102][2] = 8;
		chordGroups[2102][3] = 4;
		chordGroups[2102][4] = 4;  
		chordGroups[2102][5] = 2;
		chordGroups[2102][6] = 8;

		chordGroups[2103][1] = 8;
		chordGroups[2103][2] = 8;
		chordGroups[2103][3] = 0;
		chordGroups[2103][4] = 2;  
		chordGroups[2103][5] = 1;
		chordGroups[2103][6] = 3;
		
		chordGroups[2104][1] = 8;
		chordGroups[2104][2] = 8;
		chordGroups[2104][3] = 1;
		chordGroups[2104][4] = 1;  
		chordGroups[2104][5] = 2;
		chordGroups[2104][6] = 8;

		chordGroups[2105][1] = 8;
		chordGroups[2105][2] = 2;
		chordGroups[2105][3] = 2;
		chordGroups[2105][4] = 2;  
		chordGroups[2105][5] = 3;
		chordGroups[2105][6] = 8;
		
		chordGroups[2106][1] = 1;
		chordGroups[2106][2] = 3;
		chordGroups[2106][3] = 1;
		chordGroups[2106][4] = 3;  
		chordGroups[2106][5] = 1;
		chordGroups[2106][6] = 1;

		chordGroups[2107][1] = 2;
		chordGroups[2107][2] = 4;
		chordGroups[2107][3] = 2;
		chordGroups[2107][4] = 4;  
		chordGroups[2107][5] = 2;
		chordGroups[2107][6] = 2;
		
		chordGroups[2108][1] = 3;
		chordGroups[2108][2] = 5;
		chordGroups[2108][3] = 3;
		chordGroups[2108][4] = 5;  
		chordGroups[2108][5] = 3;
		chordGroups[2108][6] = 3;
		
		chordGroups[2109][1] = 8;
		chordGroups[2109][2] = 8;
		chordGroups[2109][3] = 1;
		chordGroups[2109][4] = 1;  
		chordGroups[2109][5] = 2;
		chordGroups[2109][6] = 2;
		
		chordGroups[2110][1] = 8;
		chordGroups[2110][2] = 0;
		chordGroups[2110][3] = 2;
		chordGroups[2110][4] = 0;  
		chordGroups[2110][5] = 3;
		chordGroups[2110][6] = 0;

		chordGroups[2111][1] = 8;
		chordGroups[2111][2] = 1;
		chordGroups[2111][3] = 3;
		chordGroups[2111][4] = 1;  
		chordGroups[2111][5] = 4;
		chordGroups[2111][6] = 1;
		
		chordGroups[2112][1] = 8;
		chordGroups[2112][2] = 2;
		chordGroups[2112][3] = 4;
		chordGroups[2112][4] = 2;  
		chordGroups[2112][5] = 5;
		chordGroups[2112][6] = 2;

		chordGroups[2201][1] = 8;
		chordGroups[2201][2] = 3;
		chordGroups[2201][3] = 4;
		chordGroups[2201][4] = 3;  
		chordGroups[2201][5] = 5;
		chordGroups[2201][6] = 8;
		
		chordGroups[2202][1] = 3;
		chordGroups[2202][2] = 8;
		chordGroups[2202][3] = 3;
		chordGroups[2202][4] = 4;  
		chordGroups[2202][5] = 2;
		chordGroups[2202][6] = 8;

		chordGroups[2203][1] = 8;
		chordGroups[2203][2] = 8;
		chordGroups[2203][3] = 0;
		chordGroups[2203][4] = 1;  
		chordGroups[2203][5] = 1;
		chordGroups[2203][6] = 2;
		
		chordGroups[2204][1] = 8;
		chordGroups[2204][2] = 8;
		chordGroups[2204][3] = 1;
		chordGroups[2204][4] = 2;  
		chordGroups[2204][5] = 2;
		chordGroups[2204][6] = 3;

		chordGroups[2205][1] = 8;
		chordGroups[2205][2] = 8;
		chordGroups[2205][3] = 2;
		chordGroups[2205][4] = 3;  
		chordGroups[2205][5] = 3;
		chordGroups[2205][6] = 4;
		
		chordGroups[2206][1] = 1;
		chordGroups[2206][2] = 8;
		chordGroups[2206][3] = 1;
		chordGroups[2206][4] = 2;  
		chordGroups[2206][5] = 0;
		chordGroups[2206][6] = 8;

		chordGroups[2207][1] = 2;
		chordGroups[2207][2] = 8;
		chordGroups[2207][3] = 2;
		chordGroups[2207][4] = 3;  
		chordGroups[2207][5] = 1;
		chordGroups[2207][6] = 8;
		
		chordGroups[2208][1] = 3;
		chordGroups[2208][2] = 8;
		chordGroups[2208][3] = 3;
		chordGroups[2208][4] = 4;  
		chordGroups[2208][5] = 2;
		chordGroups[2208][6] = 8;
		
		chordGroups[2209][1] = 4;
		chordGroups[2209][2] = 8;
		chordGroups[2209][3] = 4;
		chordGroups[2209][4] = 5;  
		chordGroups[2209][5] = 3;
		chordGroups[2209][6] = 8;
		
		chordGroups[2210][1] = 8;
		chordGroups[2210][2] = 0;
		chordGroups[2210][3] = 1;
		chordGroups[2210][4] = 2;  
		chordGroups[2210][5] = 2;
		chordGroups[2210][6] = 3;

		chordGroups[2211][1] = 8;
		chordGroups[2211][2] = 1;
		chordGroups[2211][3] = 0;
		chordGroups[2211][4] = 1;  
		chordGroups[2211][5] = 3;
		chordGroups[2211][6] = 0;
		
		chordGroups[2212][1] = 8;
		chordGroups[2212][2] = 2;
		chordGroups[2212][3] = 3;
		chordGroups[2212][4] = 2;  
		chordGroups[2212][5] = 4;
		chordGroups[2212][6] = 8;

		chordGroups[2301][1] = 8;
		chordGroups[2301][2] = 3;
		chordGroups[2301][3] = 2;
		chordGroups[2301][4] = 3;  
		chordGroups[2301][5] = 2;
		chordGroups[2301][6] = 0;
		
		chordGroups[2302][1] = 8;
		chordGroups[2302][2] = 4;
		chordGroups[2302][3] = 8;
		chordGroups[2302][4] = 4;  
		chordGroups[2302][5] = 3;
		chordGroups[2302][6] = 1;

		chordGroups[2303][1] = 8;
		chordGroups[2303][2] = 8;
		chordGroups[2303][3] = 0;
		chordGroups[2303][4] = 5;  
		chordGroups[2303][5] = 4;
		chordGroups[2303][6] = 2;
		
		chordGroups[2304][1] = 8;
		chordGroups[2304][2] = 6;
		chordGroups[2304][3] = 8;
		chordGroups[2304][4] = 6;  
		chordGroups[2304][5] = 5;
		chordGroups[2304][6] = 3;

		chordGroups[2305][1] = 0;
		chordGroups[2305][2] = 2;
		chordGroups[2305][3] = 3;
		chordGroups[2305][4] = 1;  
		chordGroups[2305][5] = 3;
		chordGroups[2305][6] = 8;
		
		chordGroups[2306][1] = 1;
		chordGroups[2306][2] = 3;
		chordGroups[2306][3] = 4;
		chordGroups[2306][4] = 2;  
		chordGroups[2306][5] = 1;
		chordGroups[2306][6] = 1;

		chordGroups[2307][1] = 2;
		chordGroups[2307][2] = 4;
		chordGroups[2307][3] = 5;
		chordGroups[2307][4] = 3;  
		chordGroups[2307][5] = 2;
		chordGroups[2307][6] = 2;
		
		chordGroups[2308][1] = 3;
		chordGroups[2308][2] = 2;
		chordGroups[2308][3] = 8;
		chordGroups[2308][4] = 1;  
		chordGroups[2308][5] = 3;
		chordGroups[2308][6] = 1;
		
		chordGroups[2309][1] = 4;
		chordGroups[2309][2] = 3;
		chordGroups[2309][3] = 8;
		chordGroups[2309][4] = 2;  
		chordGroups[2309][5] = 4;
		chordGroups[2309][6] = 2;
		
		chordGroups[2310][1] = 5;
		chordGroups[2310][2] = 4;
		chordGroups[2310][3] = 8;
		chordGroups[2310][4] = 3;  
		chordGroups[2310][5] = 5;
		chordGroups[2310][6] = 3;

		chordGroups[2311][1] = 8;
		chordGroups[2311][2] = 1;
		chordGroups[2311][3] = 0;
		chordGroups[2311][4] = 1;  
		chordGroups[2311][5] = 0;
		chordGroups[2311][6] = 1;
		
		chordGroups[2312][1] = 8;
		chordGroups[2312][2] = 2;
		chordGroups[2312][3] = 1;
		chordGroups[2312][4] = 2;  
		chordGroups[2312][5] = 1;
		chordGroups[2312][6] = 2;

		chordGroups[2401][1] = 8;
		chordGroups[2401][2] = 3;
		chordGroups[2401][3] = 2;
		chordGroups[2401][4] = 3;  
		chordGroups[2401][5] = 3;
		chordGroups[2401][6] = 3;
		
		chordGroups[2402][1] = 8;
		chordGroups[2402][2] = 4;
		chordGroups[2402][3] = 3;
		chordGroups[2402][4] = 4;  
		chordGroups[2402][5] = 4;
		chordGroups[2402][6] = 4;

		chordGroups[2403][1] = 8;
		chordGroups[2403][2] = 5;
		chordGroups[2403][3] = 4;
		chordGroups[2403][4] = 2;  
		chordGroups[2403][5] = 1;
		chordGroups[2403][6] = 0;
		
		chordGroups[2404][1] = 8;
		chordGroups[2404][2] = 8;
		chordGroups[2404][3] = 1;
		chordGroups[2404][4] = 0;  
		chordGroups[2404][5] = 2;
		chordGroups[2404][6] = 1;

		chordGroups[2405][1] = 0;
		chordGroups[2405][2] = 2;
		chordGroups[2405][3] = 0;
		chordGroups[2405][4] = 1;  
		chordGroups[2405][5] = 0;
		chordGroups[2405][6] = 2;
		
		chordGroups[2406][1] = 1;
		chordGroups[2406][2] = 3;
		chordGroups[2406][3] = 1;
		chordGroups[2406][4] = 2;  
		chordGroups[2406][5] = 1;
		chordGroups[2406][6] = 3;

		chordGroups[2407][1] = 8;
		chordGroups[2407][2] = 1;
		chordGroups[2407][3] = 2;
		chordGroups[2407][4] = 1;  
		chordGroups[2407][5] = 2;
		chordGroups[2407][6] = 2;
		
		chordGroups[2408][1] = 3;
		chordGroups[2408][2] = 8;
		chordGroups[2408][3] = 0;
		chordGroups[2408][4] = 2;  
		chordGroups[2408][5] = 0;
		chordGroups[2408][6] = 1;
		
		chordGroups[2409][1] = 4;
		chordGroups[2409][2] = 8;
		chordGroups[2409][3] = 4;
		chordGroups[2409][4] = 3;  
		chordGroups[2409][5] = 1;
		chordGroups[2409][6] = 8;
		
		chordGroups[2410][1] = 8;
		chordGroups[2410][2] = 0;
		chordGroups[2410][3] = 2;
		chordGroups[2410][4] = 4;  
		chordGroups[2410][5] = 2;
		chordGroups[2410][6] = 3;

		chordGroups[2411][1] = 8;
		chordGroups[2411][2] = 1;
		chordGroups[2411][3] = 0;
		chordGroups[2411][4] = 1;  
		chordGroups[2411][5] = 1;
		chordGroups[2411][6] = 1;
		
		chordGroups[2412][1] = 8;
		chordGroups[2412][2] = 2;
		chordGroups[2412][3] = 1;
		chordGroups[2412][4] = 2;  
		chordGroups[2412][5] = 2;
		chordGroups[2412][6] = 2;

		chordGroups[2501][1] = 8;
		chordGroups[2501][2] = 3;
		chordGroups[2501][3] = 8;
		chordGroups[2501][4] = 3;  
		chordGroups[2501][5] = 3;
		chordGroups[2501][6] = 1;
		
		chordGroups[2502][1] = 8;
		chordGroups[2502][2] = 4;
		chordGroups[2502][3] = 8;
		chordGroups[2502][4] = 4;  
		chordGroups[2502][5] = 4;
		chordGroups[2502][6] = 2;

		chordGroups[2503][1] = 8;
		chordGroups[2503][2] = 6;
		chordGroups[2503][3] = 8;
		chordGroups[2503][4] = 6;  
		chordGroups[2503][5] = 6;
		chordGroups[2503][6] = 3;
		
		chordGroups[2504][1] = 8;
		chordGroups[2504][2] = 8;
		chordGroups[2504][3] = 1;
		chordGroups[2504][4] = 1;  
		chordGroups[2504][5] = 2;
		chordGroups[2504][6] = 1;

		chordGroups[2505][1] = 8;
		chordGroups[2505][2] = 2;
		chordGroups[2505][3] = 2;
		chordGroups[2505][4] = 2;  
		chordGroups[2505][5] = 3;
		chordGroups[2505][6] = 2;
		
		chordGroups[2506][1] = 8;
		chordGroups[2506][2] = 3;
		chordGroups[2506][3] = 3;
		chordGroups[2506][4] = 3;  
		chordGroups[2506][5] = 4;
		chordGroups[2506][6] = 3;

		chordGroups[2507][1] = 8;
		chordGroups[2507][2] = 4;
		chordGroups[2507][3] = 4;
		chordGroups[2507][4] = 4;  
		chordGroups[2507][5] = 5;
		chordGroups[2507][6] = 4;
		
		chordGroups[2508][1] = 3;
		chordGroups[2508][2] = 8;
		chordGroups[2508][3] = 3;
		chordGroups[2508][4] = 2;  
		chordGroups[2508][5] = 1;
		chordGroups[2508][6] = 1;
		
		chordGroups[2509][1] = 4;
		chordGroups[2509][2] = 8;
		chordGroups[2509][3] = 4;
		chordGroups[2509][4] = 3;  
		chordGroups[2509][5] = 2;
		chordGroups[2509][6] = 8;
		
		chordGroups[2510][1] = 5;
		chordGroups[2510][2] = 8;
		chordGroups[2510][3] = 5;
		chordGroups[2510][4] = 4;  
		chordGroups[2510][5] = 3;
		chordGroups[2510][6] = 8;
		
		chordGroups[2511][1] = 8;
		chordGroups[2511][2] = 1;
		chordGroups[2511][3] = 1;
		chordGroups[2511][4] = 1;  
		chordGroups[2511][5] = 1;
		chordGroups[2511][6] = 1;
		
		chordGroups[2512][1] = 8;
		chordGroups[2512][2] = 2;
		chordGroups[2512][3] = 2;
		chordGroups[2512][4] = 2;  
		chordGroups[2512][5] = 2;
		chordGroups[2512][6] = 2;

		chordGroups[2601][1] = 8;
		chordGroups[2601][2] = 3;
		chordGroups[2601][3] = 2;
		chordGroups[2601][4] = 3;  
		chordGroups[2601][5] = 1;
		chordGroups[2601][6] = 1;
		
		chordGroups[2602][1] = 8;
		chordGroups[2602][2] = 4;
		chordGroups[2602][3] = 3;
		chordGroups[2602][4] = 4;  
		chordGroups[2602][5] = 2;
		chordGroups[2602][6] = 2;

		chordGroups[2603][1] = 8;
		chordGroups[2603][2] = 8;
		chordGroups[2603][3] = 0;
		chordGroups[2603][4] = 0;  
		chordGroups[2603][5] = 1;
		chordGroups[2603][6] = 2;
		
		chordGroups[2604][1] = 8;
		chordGroups[2604][2] = 8;
		chordGroups[2604][3] = 1;
		chordGroups[2604][4] = 1;  
		chordGroups[2604][5] = 2;
		chordGroups[2604][6] = 3;
		
		chordGroups[2605][1] = 0;
		chordGroups[2605][2] = 0;
		chordGroups[2605][3] = 2;
		chordGroups[2605][4] = 1;  
		chordGroups[2605][5] = 3;
		chordGroups[2605][6] = 2;
		
		chordGroups[2606][1] = 1;
		chordGroups[2606][2] = 1;
		chordGroups[2606][3] = 1;
		chordGroups[2606][4] = 2;  
		chordGroups[2606][5] = 1;
		chordGroups[2606][6] = 3;
		
		chordGroups[2607][1] = 2;
		chordGroups[2607][2] = 2;
		chordGroups[2607][3] = 2;
		chordGroups[2607][4] = 3;  
		chordGroups[2607][5] = 2;
		chordGroups[2607][6] = 4;
		
		chordGroups[2608][1] = 3;
		chordGroups[2608][2] = 2;
		chordGroups[2608][3] = 0;
		chordGroups[2608][4] = 2;  
		chordGroups[2608][5] = 1;
		chordGroups[2608][6] = 1;
		
		chordGroups[2609][1] = 8;
		chordGroups[2609][2] = 3;
		chordGroups[2609][3] = 1;
		chordGroups[2609][4] = 1;  
		chordGroups[2609][5] = 2;
		chordGroups[2609][6] = 2;
		
		chordGroups[2610][1] = 8;
		chordGroups[2610][2] = 0;
		chordGroups[2610][3] = 0;
		chordGroups[2610][4] = 0;  
		chordGroups[2610][5] = 2;
		chordGroups[2610][6] = 0;
		
		chordGroups[2611][1] = 8;
		chordGroups[2611][2] = 1;
		chordGroups[2611][3] = 1;
		chordGroups[2611][4] = 1;  
		chordGroups[2611][5] = 3;
		chordGroups[2611][6] = 1;
		
		chordGroups[2612][1] = 8;
		chordGroups[2612][2] = 2;
		chordGroups[2612][3] = 1;
		chordGroups[2612][4] = 2;  
		chordGroups[2612][5] = 2;
		chordGroups[2612][6] = 0;
		
		chordGroups[2701][1] = 8;
		chordGroups[2701][2] = 1;
		chordGroups[2701][3] = 2;
		chordGroups[2701][4] = 2;  
		chordGroups[2701][5] = 1;
		chordGroups[2701][6] = 8;
		
		chordGroups[2702][1] = 8;
		chordGroups[2702][2] = 4;
		chordGroups[2702][3] = 3;
		chordGroups[2702][4] = 4;  
		chordGroups[2702][5] = 4;
		chordGroups[2702][6] = 6;

		chordGroups[2703][1] = 8;
		chordGroups[2703][2] = 3;
		chordGroups[2703][3] = 4;
		chordGroups[2703][4] = 4;  
		chordGroups[2703][5] = 3;
		chordGroups[2703][6] = 8;
		
		chordGroups[2704][1] = 8;
		chordGroups[2704][2] = 4;
		chordGroups[2704][3] = 5;
		chordGroups[2704][4] = 5;  
		chordGroups[2704][5] = 4;
		chordGroups[2704][6] = 8;

		chordGroups[2705][1] = 0;
		chordGroups[2705][2] = 2;
		chordGroups[2705][3] = 0;
		chordGroups[2705][4] = 1;  
		chordGroups[2705][5] = 2;
		chordGroups[2705][6] = 2;
		
		chordGroups[2706][1] = 8;
		chordGroups[2706][2] = 8;
		chordGroups[2706][3] = 2;
		chordGroups[2706][4] = 3;  
		chordGroups[2706][5] = 4;
		chordGroups[2706][6] = 2;

		chordGroups[2707][1] = 0;
		chordGroups[2707][2] = 0;
		chordGroups[2707][3] = 2;
		chordGroups[2707][4] = 3;  
		chordGroups[2707][5] = 4;
		chordGroups[2707][6] = 2;
		
		chordGroups[2708][1] = 8;
		chordGroups[2708][2] = 8;
		chordGroups[2708][3] = 3;
		chordGroups[2708][4] = 0;  
		chordGroups[2708][5] = 0;
		chordGroups[2708][6] = 0;

		chordGroups[2709][1] = 4;
		chordGroups[2709][2] = 8;
		chordGroups[2709][3] = 4;
		chordGroups[2709][4] = 3;  
		chordGroups[2709][5] = 1;
		chordGroups[2709][6] = 1;
		
		chordGroups[2710][1] = 8;
		chordGroups[2710][2] = 0;
		chordGroups[2710][3] = 2;
		chordGroups[2710][4] = 0;  
		chordGroups[2710][5] = 2;
		chordGroups[2710][6] = 2;

		chordGroups[2711][1] = 8;
		chordGroups[2711][2] = 1;
		chordGroups[2711][3] = 8;
		chordGroups[2711][4] = 1;  
		chordGroups[2711][5] = 3;
		chordGroups[2711][6] = 3;
		
		chordGroups[2712][1] = 8;
		chordGroups[2712][2] = 2;
		chordGroups[2712][3] = 1;
		chordGroups[2712][4] = 2;  
		chordGroups[2712][5] = 2;
		chordGroups[2712][6] = 4;

	} // END OF initPatternTable

	/**
	 * Shows text in the custom toast layout for the short duration. Any failure, such as a missing
	 * toast_text view, is only logged.
	 */
	@SuppressWarnings("deprecation")
	static public void showToast(Context context,String text) {	
		
		try {	
			Toast toast = new Toast(context);			
			LayoutInflater inflater = LayoutInflater.from(context);
			View layout = inflater.inflate(R.layout.toast, null);
			toast.setView(layout);
			toast.setDuration(Toast.LENGTH_SHORT);			
			
			((TextView) toast.getView().findViewById(R.id.toast_text)).setText(text);
			toast.show();		
		} catch (Exception e)  {e.printStackTrace();}			
	}

	/**
	 * Loads a resource into the pool at priority 1 and files the returned sample id under the
	 * app's sound number, replacing any earlier entry. initSound must run first. SoundPool loads
	 * asynchronously, so a play right after this call may find the sample not ready.
	 */
	static public void loadSound(int sound,int id) {
		
		try {
			soundPoolMap.put(sound,soundPool.load(appContext,id,1));
		} catch (Exception e)  {e.printStackTrace();}
	}

	/**
	 * Hides the status and navigation bars in sticky immersive mode, so a swipe brings them back
	 * only briefly. onResume calls it each time the activity returns.
	 */
	static public void hideSystemUi(Window win) {		
		
		try {
			win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE 
				|View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} catch (Exception e)  {e.printStackTrace();}		
	}	

	/**
	 * Creates a fresh, empty sound map and a low-latency SoundPool for up to 64 streams. Six
	 * strings with three voices each use 18, leaving room for the echo repeats. It does not
	 * release the old pool, so callers release it first, as onResume does.
	 */
	static public void initSound(Context context) {
		appContext=context;		
		soundPoolMap = new HashMap<>();		
		
		AudioAttributes attribs = new AudioAttributes.Builder().setContentType(
			AudioAttributes.CONTENT_TYPE_SONIFICATION).setFlags(AudioAttributes.FLAG_LOW_LATENCY)
			.setUsage(AudioAttributes.USAGE_GAME).build();
		soundPool = new SoundPool.Builder().setAudioAttributes(attribs).setMaxStreams(64).build();
	}

	/**
	 * Rebuilds or trims the file list. Action 0 lists matching names from filesBasePath, or for
	 * storageMode 2 starts a loader thread on the document tree, then sorts, attaches a new
	 * adapter and saves the source. Action 1 removes listIndex. In both cases the extensions and
	 * icon become the defaults for the next call.
	 */
	@Keep
	private void update_list(int action,String[] extensions,int icon) {

		FileListAdapter adapter;
		File folder;
		boolean found;
	
		// An icon of 0 keeps the previous list's icon, and null extensions reuse the previous
		// extensions.
		if (icon==0) icon=listIcon;
		
		if (extensions==null) {
			try {
				extensions=listExtensions.clone();
			} catch (Exception e) {e.printStackTrace();}
		}
		
		// The loader thread receives its own copy of the extensions array, so changes made
		// afterwards to the caller's array do not reach it.
		String[] extensionsCopy=extensions.clone();
		
		// Action 0 rebuilds the whole list, action 1 drops the entry at listIndex.
		if (action==0) {
			fileEntries=new ArrayList<String>();
			try {
				// storageMode 2 hands the tree listing to a TrackListLoader thread and does not
				// wait for it. Every other mode lists filesBasePath on this thread.
				if (storageMode==2) {
					Thread thread=new Thread(new TrackListLoader(this,extensionsCopy,icon));
					thread.start();						
				} else {
					// listFiles returns null when the folder is missing or unreadable. The loop
					// then throws into the catch, which shows Error and still attaches an adapter
					// for the empty list.
					folder=new File(filesBasePath); File[] items=folder.listFiles();
					
					for (File item:items) {
						found=false;
						for (String s:extensions) {
							// Names are lowercased but the extensions are not, so extensions must
							// be given in lower case. A file named A.MID matches the extension
							// .mid.
							if (item.getName().toLowerCase().endsWith(s)) found=true;
						}
						if (found) fileEntries.add(item.getName());					
					}
				}					
			} catch (Exception e) {showToast(getApplicationContext(),"Error"); e.printStackTrace();}
			
			Collections.sort(fileEntries,new CaseInsensitiveComparator());			
			adapter=new FileListAdapter(this,this,fileEntries,icon,0);
			fileAdapter=adapter;
			try {
				fileListView.setAdapter(adapter);	
			} catch (Exception e) {e.printStackTrace();}

			// Saving the source lets onCreate restore the same storageMode on the next launch.
			prefs.edit().putInt("source",storageMode).apply();
		}
		// Action 1 relies on fileAdapter wrapping this same fileEntries list, which action 0 set
		// up when it created the adapter.
		if (action==1) {
			fileEntries.remove(listIndex);
			fileAdapter.notifyDataSetChanged();				
		}
		
		try {
			listExtensions=extensions.clone();
		} catch (Exception e) {e.printStackTrace();}
		
		listIcon=icon;
	}

	/**
	 * Starts one stream at priority 1000 with no loop, at the given rate and left and right
	 * volumes, and returns its stream id. It returns 0 when anything throws, for example a sound
	 * number that was never loaded, whose null id cannot unbox to int. setRate and setVolume on id
	 * 0 then have no effect.
	 */
	static public int playSound(int sound,float pitch,float left,float right) {
				
		try {
			return soundPool.play(soundPoolMap.get(sound),left,right,1000,0,pitch);
		} catch (Exception e)  {e.printStackTrace();}
		return 0;
	}	

	/**
	 * Deletes a file, or a folder after its plain files, from the document tree or from
	 * filesBasePath. When fileReplaced was set by a save, it stops before the list update and
	 * toast; otherwise it removes listIndex from the list. A null or empty name does nothing.
	 */
	@Keep
	public void delete_file(String name) {
		if (name!=null && !name.isEmpty()) {
			overwriteConfirmed=false;
			try {
				if (storageMode==2) {
					int index=docNames.indexOf(name);
					// The uri sits at the same index as the name. A name missing from docNames
					// gives -1, docUris.get throws, and the catch shows Error.
					DocumentFile document=DocumentFile.fromTreeUri(this,docUris.get(index));
					if (document.isDirectory()) {
						// Only the plain files inside a folder are removed before the folder itself
						for (DocumentFile child:document.listFiles()) {
							if (!child.isDirectory()) child.delete();
						}
						document.delete();
					} else {
						document.delete();
					}
					// Both lists lose the same index, so they stay aligned for later lookups.
					docNames.remove(index);
					docUris.remove(index);
				} else {
					File file=new File(filesBasePath+"/"+name);
					// File.delete removes only an empty folder, so a folder that still holds
					// subfolders remains after its files are gone.
					if (file.isDirectory()) {
						for (File child:file.listFiles()) {
							if (!child.isDirectory()) child.delete();
						}
						file.delete();
					} else {
						file.delete();
					}
				}
				if (fileReplaced) {
					fileReplaced=false;
					return;
				}
				update_list(1,null,0);
				showToast(getApplicationContext(),"Deleted");
			} catch (Exception e) {showToast(getApplicationContext(),"Error"); e.printStackTrace();}
		}
	}

	/**
	 * Opens a message dialog with a no button and, unless buttons is 0, a yes button wired to a
	 * MenuActionClickListener holding method. Callers that pass buttons 0 pass a null method.
	 */
	public final void showDialog(String text,int buttons,Method method) {
		LayoutDialog dialog=new LayoutDialog(this,R.style.myDialog,4);
		dialog.setOnDismissListener(new DismissListener(this,4));
		dialog.show();
		TextView dialog_text=(TextView)dialog.findViewById(R.id.dialog_box_text);
		View dialog_yes=(Button)dialog.findViewById(R.id.dialog_box_yes);
		if (buttons==0) dialog_yes.setVisibility(View.GONE);
		dialog_text.setText(text);
		try {
			dialog_text.setTypeface(Typeface.createFromAsset(getAssets(),"lcd.ttf"));
			// -1720188929 is 0x9977FFFF as a signed int, the same shadow colour the load dialog
			// caption uses.
			dialog_text.setShadowLayer(density*3.0F,0.0F,0.0F,-1720188929);
		} catch (Exception e) {e.printStackTrace();}
		dialog.findViewById(R.id.dialog_box_no).setOnClickListener(new ClickListener(dialog,3));
		dialog.findViewById(R.id.dialog_box_yes).setOnClickListener(new MenuActionClickListener(this,method,dialog));
	}

	// Opens a stream of saved int, long and float arrays
	private ObjectInputStream openArrays(InputStream stream) throws IOException {
		// Class resolution accepts only the JVM names of int[], long[] and float[], so any other
		// serialized type fails with InvalidClassException before an instance is created.
		return new ObjectInputStream(stream) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException,ClassNotFoundException {
				String type=desc.getName();
				if (!type.equals("[I") && !type.equals("[J") && !type.equals("[F")) throw new InvalidClassException(type);
				return super.resolveClass(desc);
			}

			// Proxy classes are refused outright, whatever interfaces they name.
			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException,ClassNotFoundException {
				throw new InvalidClassException("proxy");
			}
		};
	}

	// Reads the "_size" column of a document, 0 when it can not be queried
	private long querySize(Uri uri) {
		ContentResolver resolver=getContentResolver();
		long size=0L;
		Cursor cursor=null;
		try {
			// A null cursor throws on moveToFirst and, like any other query failure, leaves the
			// size at 0.
			cursor=resolver.query(uri,new String[]{"_size"},null,null);
			if (cursor.moveToFirst() && !cursor.isNull(0)) size=cursor.getLong(0);
		} catch (Exception e) {
			Log.w("DocumentFile","Failed query: "+e);
		} finally {
			Cursors.closeQuietly(cursor);
		}
		return size;
	}

	/**
	 * Reads a chord file of at most 1000 bytes into chordSlots, then switches to chord mode and
	 * persists set_mode "3". The first array in the file must hold at least seven entries, or the
	 * copy throws and Load failed is shown.
	 */
	@Keep
	public void load_chords(String name) {
		try {
			InputStream stream;
			if (storageMode==2) {
				Uri uri=docUris.get(docNames.indexOf(name));
				// A size of 0 from a failed query passes this limit, so the read itself decides
				// whether the file is usable.
				if (querySize(uri)>1000L) {
					showToast(getApplicationContext(),"Invalid chords file");
					return;
				}
				stream=getContentResolver().openInputStream(uri);
			} else {
				File file=new File(filesBasePath+"/"+name);
				if (file.length()>1000L) {
					showToast(getApplicationContext(),"Invalid chords file");
					return;
				}
				stream=new FileInputStream(file);
			}
			// Playback stops before the chord slots change. A running recording keeps going but
			// restarts at event 0.
			if (isPlaying) stopAll();
			if (isRecording) eventCount=0;
			ObjectInputStream input=openArrays(stream);
			int[] chords=(int[]) input.readObject();
			// chordFirst is now the file's own array, which save_chords later refills and writes
			// back.
			chordFirst=chords;
			chordSlots[0]=chords[0];
			chordSlots[1]=chords[1];
			chordSlots[2]=chords[2];
			chordSlots[3]=chords[3];
			chordSlots[4]=chords[4];
			chordSlots[5]=chords[5];
			chordSlots[6]=chords[6];
			// The options array is optional; without it the previous chordSecond stay and still
			// supply chordSlots[7].
			try {
				chordSecond=(int[]) input.readObject();
			} catch (Exception e) {e.printStackTrace();}
			chordSlots[7]=chordSecond[0];
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
			showToast(getApplicationContext(),"Load failed");
			return;
		}
		// Chord mode is forced even when it was off. commit writes synchronously, so onStart reads
		// "3" the next time it runs.
		touchMode=3;
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString("set_mode","3");
		editor.commit();
		updateChordView();
		showToast(getApplicationContext(),"Loaded");
	}

	/**
	 * Opens a track picker for a MIDI file. It reads the whole file, derives ms per tick from the
	 * header division and the first tempo event, splits the content at each "MTrk" and lists up to
	 * 14 track names. TrackLoadListener gets the offsets, the bytes and tick_ms for the track
	 * chosen.
	 */
	@Keep
	public void load_midi(String name) {
		int[] track_ends=new int[16];
		int[] track_starts=new int[16];
		String[] track_names=new String[16];
		// The dialog opens before the file is read, and a failed read dismisses it again before
		// the toast.
		LayoutDialog dialog=new LayoutDialog(this,R.style.myDialog,1);
		dialog.setOnDismissListener(new DismissListener(this,0));
		dialog.show();
		// fileListView now points at this dialog's track list, so the adapter and listener set
		// below land there.
		fileListView=(ListView)dialog.findViewById(R.id.dialog_tracks_list);
		TextView dialog_text=(TextView)dialog.findViewById(R.id.dialog_tracks_text);
		dialog_text.setText("Select MIDI track");
		try {
			dialog_text.setTypeface(Typeface.createFromAsset(getAssets(),"lcd.ttf"));
			dialog_text.setShadowLayer(density*3.0F,0.0F,0.0F,-1720188929);
		} catch (Exception e) {e.printStackTrace();}
		dialog.findViewById(R.id.dialog_tracks_close).setOnClickListener(new DialogDismissClickListener(0,dialog));
		ArrayList names=new ArrayList<>();
		byte[] data;
		int tick_ms;
		try {
			InputStream stream;
			long size;
			if (storageMode==2) {
				Uri uri=docUris.get(docNames.indexOf(name));
				stream=getContentResolver().openInputStream(uri);
				size=querySize(uri);
			} else {
				File file=new File(filesBasePath+"/"+name);
				stream=new FileInputStream(file);
				size=file.length();
			}
			// A size of 0 from querySize leaves data empty, so the length check below fails the
			// load.
			data=new byte[(int) size];
			// Reads until the buffer is full or the stream ends, because one read may return fewer
			// bytes than asked for.
			for (int n=0,read; n<data.length && (read=stream.read(data,n,data.length-n))>0; n+=read);
			stream.close();
			String content=new String(data);
			if (content.length()<12) throw new Exception();
			// Ticks per quarter note from the header, tempo from the set tempo meta event
			int division=((data[12]&0xff)<<8)+(data[13]&0xff)&0x7fff;
			int index=content.indexOf(new String(new byte[]{-1,81,3}));
			int tempo;
			if (index==-1) {
				tempo=500000;
			} else {
				// The tempo is the three bytes after the marker, high byte first; bytes 0x07, 0xA1
				// and 0x20 give 500000.
				tempo=((data[index+3]&0xff)<<16)+((data[index+4]&0xff)<<8)+(data[index+5]&0xff);
			}
			// tick_ms is tempo / division / 1000, rounded. The default 500000 with division 480
			// gives 1.04, rounded to 1, and division 96 gives 5.21, rounded to 5.
			tick_ms=Math.round((float) tempo/division/1000.0F);
			int track=0;
			int pos=0;
			// Each pass finds the next "MTrk" after pos. Its index starts track next, and that
			// index minus 3 ends the previous track: with chunks at 14 and 500, track 1 spans 14
			// to 497.
			while (true) {
				int next=track+1;
				pos=content.indexOf("MTrk",pos+1);
				track_starts[next]=pos;
				track_ends[track]=pos-3;
				// At the last chunk, or at the 15th, the open track runs to the end of the
				// content. So at most 14 tracks are listed, and the 14th holds everything after
				// its start.
				if (next>14 || pos==-1) {
					track_ends[track]=content.length();
					for (int n=1;n<next;n++) {
						String chunk=content.substring(track_starts[n],track_ends[n]);
						// Track name meta event, its length byte follows the type
						int name_index=chunk.indexOf(new String(new byte[]{-1,3}));
						if (name_index==-1) {
							track_names[n]="Track "+n;
						} else {
							// With name_index 10 and a length character of 5, the name is
							// characters 13 to 17 of the chunk.
							int start=name_index+3;
							track_names[n]=chunk.substring(start,chunk.charAt(name_index+2)+start);
						}
						names.add(track_names[n]);
					}
					break;
				}
				track=next;
			}
		} catch (Exception e) {
			dialog.dismiss();
			e.printStackTrace();
			showToast(getApplicationContext(),"Load failed");
			return;
		}
		TrackListAdapter adapter=new TrackListAdapter(this,this,names,names);
		fileListView.setAdapter(adapter);
		fileListView.setOnItemClickListener(new TrackLoadListener(this,track_starts,track_ends,data,tick_ms,dialog));
		// The close button is re-wired with mode 1 once the list is ready, replacing the mode 0
		// listener set before the file was read.
		dialog.findViewById(R.id.dialog_tracks_close).setOnClickListener(new DialogDismissClickListener(1,dialog));
	}

	/**
	 * Reads a track file of at most 40000 bytes as six arrays, in the order save_track writes
	 * them. Any read or type failure shows Load failed, and arrays already replaced before the
	 * failure stay replaced.
	 */
	@Keep
	public void load_track(String name) {
		try {
			InputStream stream;
			if (storageMode==2) {
				Uri uri=docUris.get(docNames.indexOf(name));
				if (querySize(uri)>40000L) {
					showToast(getApplicationContext(),"Invalid track file");
					return;
				}
				stream=getContentResolver().openInputStream(uri);
			} else {
				File file=new File(filesBasePath+"/"+name);
				if (file.length()>40000L) {
					showToast(getApplicationContext(),"Invalid track file");
					return;
				}
				stream=new FileInputStream(file);
			}
			if (isPlaying) stopAll();
			if (isRecording) eventCount=0;
			ObjectInputStream input=openArrays(stream);
			noteTimes=(long[]) input.readObject();
			eventDurations=(long[]) input.readObject();
			eventRates=(float[]) input.readObject();
			eventStrings=(int[]) input.readObject();
			eventFrets=(int[]) input.readObject();
			eventLevels=(float[]) input.readObject();
			input.close();
			showToast(getApplicationContext(),"Loaded");
		} catch (Exception e) {
			e.printStackTrace();
			showToast(getApplicationContext(),"Load failed");
		}
	}

	/**
	 * Dispatches a menu tag: 1, 2 and 4 to 7 open other activities with the dialog animation, and
	 * 3 finishes this one. The menu slides afterwards in every case, and menuEnabled stays false
	 * until onResume.
	 */
	public void menu_select(View view) {
		// Ignores further taps until menuEnabled is set back to true.
		if (!menuEnabled) return;
		menuEnabled=false;
		switch (Integer.decode(view.getTag().toString())) {
			case 1:
				startActivity(new Intent(getBaseContext(),Settings.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 2:
				startActivity(new Intent(getBaseContext(),myAbout.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 3:
				finish();
				break;
			case 4:
				startActivity(new Intent(getBaseContext(),myType.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 5:
				startActivity(new Intent(getBaseContext(),myMode.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 6:
				startActivity(new Intent(getBaseContext(),myChords.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			case 7:
				startActivity(new Intent(getBaseContext(),myEffects.class));
				overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
				break;
			default:
				break;
		}
		menu_slide(null);
	}

	/**
	 * Runs the menu slide task on the thread pool. The view argument is not read, so code can call
	 * it with null.
	 */
	public void menu_slide(View view) {
		new ActivityHolder(2,this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

			@Override
			public final void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
			/**
			 * Handles the folder picker result for request code 9999. On success it stores and
			 * persists the granted tree, then rebuilds the list from it; cancelled results and
			 * other codes are ignored.
			 */
			@Override
			public final void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 9999) {
					if(resultCode == RESULT_OK && data != null) {
						// Получаем Uri - обрабатываем результат
						treeUri = data.getData();
						// Persisting the read and write grants keeps the folder readable and
						// writable after a restart. The URI string saved below is read back in
						// onCreate.
						getContentResolver().takePersistableUriPermission(treeUri,
								Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						Editor editor = prefs.edit();
						editor.putString("treeUri", treeUri.toString());
						editor.apply();
						
						// The list is rebuilt from the current treeExtensions and treeIcon so it shows the
						// newly granted folder.
						update_list(0, treeExtensions, treeIcon);
					}
				}
			}

			
			
			
			 /**
			  * Builds the activity: requests consent information and starts ads, binds every view,
			  * restores storage, handedness, type and chord slots from preferences, sets up sound,
			  * starts the sample and menu tasks, and finally fills the chord table.
			  */
			 @Override
			    public final void onCreate(Bundle savedInstanceState) {
			        super.onCreate(savedInstanceState);
			        // requestWindowFeature has to be called before setContentView, which is why it
			        // comes first.
			        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 

			        
			        setContentView(R.layout.main);
			        
			        
			    		// Request a consent information update in the background
			    		ConsentParams params = new ConsentParams();
			    		ConsentInformation consentInformation = ConsentClient.getInstance(this).informationSource.get();
			    		ConsentUpdateListener successListener = new ConsentUpdateListener(this);
			    		ConsentErrorHandler failureListener = new ConsentErrorHandler();
			    		synchronized (consentInformation.lock) {
			    			consentInformation.requestPending = true;
			    		}
			    		consentInformation.logClient.requestTimes.get().add(System.currentTimeMillis());
			    		ConsentClient requestClient = consentInformation.requestClient;
			    		// The update task runs on the request client's executor, so onCreate does
			    		// not wait for the consent answer.
			    		ConsentUpdateTask updateTask = new ConsentUpdateTask(requestClient, this, params, successListener, failureListener);
			    		requestClient.executor.execute(updateTask);

			    		MobileAds.initialize(this, new AdInitListener());

			    			 	adView = (AdView)this.findViewById(R.id.adView);


			    			            BannerRequestBuilder builder = new BannerRequestBuilder(2);

			    			            BannerRequest adRequest =
			    			                    new BannerRequest(builder);

			    			    		adView.loadAd(adRequest);
			    			    		adView.setAdListener(new BannerListener(this));

			    			    		// Blocking descendant focus keeps the banner's child views
			    			    		// from taking focus.
			    			    		adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			    			            
			       

			     
			        // Базовые слои
			        rootLayout = ((LinearLayout) findViewById(R.id.Parent));
			        baseLayout = ((LinearLayout) findViewById(R.id.Osnova));
			        boardSpacerStart = ((LinearLayout) findViewById(R.id.Prostor));
			        chordsSpacerStart = ((LinearLayout) findViewById(R.id.Prostor1));
			        stringsSpacerStart = ((LinearLayout) findViewById(R.id.Prostor2));
			        boardSpacerEnd = ((LinearLayout) findViewById(R.id.Prostorl));
			        chordsSpacerEnd = ((LinearLayout) findViewById(R.id.Prostorl1));
			        stringsSpacerEnd = ((LinearLayout) findViewById(R.id.Prostorl2));
			        statusText = ((TextView) findViewById(R.id.VremeTxt));
			        baseLayout.setOnTouchListener(this);
			        
			        // Меню
			        menuPanel = (LinearLayout) findViewById(R.id.Menu);
			        fret1String1 = (LinearLayout) findViewById(R.id.s1_1);
			        fret1String2 = (LinearLayout) findViewById(R.id.s2_1);
			        fret1String3 = (LinearLayout) findViewById(R.id.s3_1);
			        fret1String4 = (LinearLayout) findViewById(R.id.s4_1);
			        fret1String5 = (LinearLayout) findViewById(R.id.s5_1);
			        fret1String6 = (LinearLayout) findViewById(R.id.s6_1);
			        fret2String1 = (LinearLayout) findViewById(R.id.s1_2);
			        fret2String2 = (LinearLayout) findViewById(R.id.s2_2);
			        fret2String3 = (LinearLayout) findViewById(R.id.s3_2);
			        fret2String4 = (LinearLayout) findViewById(R.id.s4_2);
			        fret2String5 = (LinearLayout) findViewById(R.id.s5_2);
			        fret2String6 = (LinearLayout) findViewById(R.id.s6_2);
			        fret3String1 = (LinearLayout) findViewById(R.id.s1_3);
			        fret3String2 = (LinearLayout) findViewById(R.id.s2_3);
			        fret3String3 = (LinearLayout) findViewById(R.id.s3_3);
			        fret3String4 = (LinearLayout) findViewById(R.id.s4_3);
			        fret3String5 = (LinearLayout) findViewById(R.id.s5_3);
			        fret3String6 = (LinearLayout) findViewById(R.id.s6_3);
			        fret4String1 = (LinearLayout) findViewById(R.id.s1_4);
			        fret4String2 = (LinearLayout) findViewById(R.id.s2_4);
			        fret4String3 = (LinearLayout) findViewById(R.id.s3_4);
			        fret4String4 = (LinearLayout) findViewById(R.id.s4_4);
			        fret4String5 = (LinearLayout) findViewById(R.id.s5_4);
			        fret4String6 = (LinearLayout) findViewById(R.id.s6_4);
			        fret5String1 = (LinearLayout) findViewById(R.id.s1_4_);
			        fret5String2 = (LinearLayout) findViewById(R.id.s2_4_);
			        fret5String3 = (LinearLayout) findViewById(R.id.s3_4_);
			        fret5String4 = (LinearLayout) findViewById(R.id.s4_4_);
			        fret5String5 = (LinearLayout) findViewById(R.id.s5_4_);
			        fret5String6 = (LinearLayout) findViewById(R.id.s6_4_);
			        fret6String1 = (LinearLayout) findViewById(R.id.s1_4__);
			        fret6String2 = (LinearLayout) findViewById(R.id.s2_4__);
			        fret6String3 = (LinearLayout) findViewById(R.id.s3_4__);
			        fret6String4 = (LinearLayout) findViewById(R.id.s4_4__);
			        fret6String5 = (LinearLayout) findViewById(R.id.s5_4__);
			        fret6String6 = (LinearLayout) findViewById(R.id.s6_4__);
			        fret7String1 = (LinearLayout) findViewById(R.id.s1_4___);
			        fret7String2 = (LinearLayout) findViewById(R.id.s2_4___);
			        fret7String3 = (LinearLayout) findViewById(R.id.s3_4___);
			        fret7String4 = (LinearLayout) findViewById(R.id.s4_4___);
			        fret7String5 = (LinearLayout) findViewById(R.id.s5_4___);
			        fret7String6 = (LinearLayout) findViewById(R.id.s6_4___);
			        openString1 = (LinearLayout) findViewById(R.id.s1_5);
			        openString2 = (LinearLayout) findViewById(R.id.s2_5);
			        openString3 = (LinearLayout) findViewById(R.id.s3_5);
			        openString4 = (LinearLayout) findViewById(R.id.s4_5);
			        openString5 = (LinearLayout) findViewById(R.id.s5_5);
			        openString6 = (LinearLayout) findViewById(R.id.s6_5);
			        
			        // Пальцы
			        fretRow1 = (LinearLayout) findViewById(R.id.p1);
			        fretRow2 = (LinearLayout) findViewById(R.id.p2);
			        fretRow3 = (LinearLayout) findViewById(R.id.p3);
			        fretRow4 = (LinearLayout) findViewById(R.id.p4);				
			        fretRow5 = (LinearLayout) findViewById(R.id.p4_);
			        fretRow6 = (LinearLayout) findViewById(R.id.p4__);
			        fretRow7 = (LinearLayout) findViewById(R.id.p4___);
			        openRow = (LinearLayout) findViewById(R.id.p5);
			        
			        // Аккорды
			        chordPanel = (LinearLayout) findViewById(R.id.Chords);
			        chordRow1 = (LinearLayout) findViewById(R.id.c1);
			        chordRow2 = (LinearLayout) findViewById(R.id.c2);
			        chordRow3 = (LinearLayout) findViewById(R.id.c3);
			        chordRow4 = (LinearLayout) findViewById(R.id.c4);
			        chordRow5 = (LinearLayout) findViewById(R.id.c4_);
			        chordRow6 = (LinearLayout) findViewById(R.id.c4__);
			        chordRow7 = (LinearLayout) findViewById(R.id.c4___);
			        chordRow8 = (LinearLayout) findViewById(R.id.c5);
			        
			        // Струны
			        animationPanel = (LinearLayout) findViewById(R.id.Strings);
			        stringRows[1] = (LinearLayout) findViewById(R.id.String1);
			        stringRows[2] = (LinearLayout) findViewById(R.id.String2);
			        stringRows[3] = (LinearLayout) findViewById(R.id.String3);
			        stringRows[4] = (LinearLayout) findViewById(R.id.String4);
			        stringRows[5] = (LinearLayout) findViewById(R.id.String5);
			        stringRows[6] = (LinearLayout) findViewById(R.id.String6);
			        chordLabels[0] = (TextView) findViewById(R.id.cf5);
			        chordLabels[1] = (TextView) findViewById(R.id.cf1);
			        chordLabels[2] = (TextView) findViewById(R.id.cf2);
			        chordLabels[3] = (TextView) findViewById(R.id.cf3);
			        chordLabels[4] = (TextView) findViewById(R.id.cf4);
			        chordLabels[5] = (TextView) findViewById(R.id.cf4_);
			        chordLabels[6] = (TextView) findViewById(R.id.cf4__);
			        chordLabels[7] = (TextView) findViewById(R.id.cf4___);
			        
			        // Кнопки
			        playButton = (Button) findViewById(R.id.Button_Play);
			        recordButton = (Button) findViewById(R.id.Button_Rec);
			        
			        // Настройки
			         prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			         storageMode = prefs.getInt("source",0);
			         
			         treeUri = Uri.parse(prefs.getString("treeUri",""));

					try {
						// Any positive "source" selects the app's external files dir, and 0
						// selects internal storage. If the external dir is unavailable, the
						// exception is only logged and filesBasePath keeps its previous value, which is
						// null on a fresh instance.
						filesBasePath = (storageMode>0)?getApplicationContext().getExternalFilesDir(null).getAbsolutePath():getApplicationContext().getFilesDir().getAbsolutePath();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
			        lastLeftHanded = prefs.getBoolean("set_left",false);
			        // The samples below load for the stored handedness.
			        leftHanded = lastLeftHanded;
			        typePref = prefs.getString("set_type", "1");
			        // A set_type that is not a number falls back to 1.
			        try{ lastType = Integer.decode(typePref);}catch(Exception e) { lastType = 1; }
			        // instrumentType is static, so it outlives this activity instance and is only
			        // overwritten when the stored setting differs.
			        if(lastType != instrumentType) {
			        	instrumentType = lastType;
			        }
			        // Keys chord0..chord7 map one-to-one onto the eight slots of chordSlots. A
			        // stored value replaces the built-in default for that slot.
			        chordSlots[0] = prefs.getInt("chord0", 0);
			        // The defaults in decimal: 0x69 = 105, 0x70 = 112, 0x6e = 110, 0x6B = 107 and
			        // 0x6c = 108 are type 1 with roots 5, 12, 10, 7 and 8; 0x1f6 = 502 is type 5
			        // root 2; 0xCB = 203 is type 2 root 3; slot 0 defaults to empty.
			        chordSlots[1] = prefs.getInt("chord1", 0x69);
			        chordSlots[2] = prefs.getInt("chord2", 0x70);
			        chordSlots[3] = prefs.getInt("chord3", 0x1f6);
			        chordSlots[4] = prefs.getInt("chord4", 0x6e);
			        chordSlots[5] = prefs.getInt("chord5", 0x6B);
			        chordSlots[6] = prefs.getInt("chord6", 0xCB);
			        chordSlots[7] = prefs.getInt("chord7", 0x6c);
			         try {
			        	 vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					} catch (Exception e3) {
						e3.printStackTrace();
					}

			    	density=getBaseContext().getResources().getDisplayMetrics().density;
			        try {
			        	statusText.setTypeface(Typeface.createFromAsset(getAssets(), "lcd.ttf"));
				        statusText.setShadowLayer(3*density, 0, 0, 0xff77ffff);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
			        
			        // Настройка окружения
			        setVolumeControlStream(AudioManager.STREAM_MUSIC);
			        initSound(this.getApplicationContext());
			    	screenWidth = getWindowManager().getDefaultDisplay().getWidth();
				
			        // Инициализация переменных

			        soundBank = 0;
			        effectMode = 0;
			        effectFlags = 0;
 
			        // Сброс массивов
			        for (int i = 1; i < 49; i++) {
			        	cellArmed[i] = true; 
			        	bendStartX[i] = 0; 
			        }
			        

			        // The event buffers start empty, so noteTimes[0] == 0 tells play_track,
			        // save_midi and save_track that there is no track yet.
			        for (int i = 0; i < 1000; i++) {
			            noteTimes[i] = 0;
			            eventDurations[i] = 0;
			            eventRates[i] = 0;
			            eventFrets[i] = 0;
			            eventStrings[i] = 0;
			            eventLevels[i]=0;
			        }
			        
			      
			        // Sample loading runs in PlayTabTask. initSound above must already have
			        // created the map and the pool it fills.
			        new PlayTabTask().execute();
			        // The menu panel fades in as the samples load.
			        new ActivityHolder(0, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			        

			        // Filling chordGroups last is enough, because touch events are delivered only
			        // after onCreate returns.
			        initPatternTable();
			        
			    } 
			 /**
			  * Opens the load dialog with the given caption. extensions and icon are passed to the list
			  * refresh and to the click listeners, and method is run when a list item is clicked.
			  */
			 public final void showLoadDialog(String caption, final String[] extensions, final int icon, final Method method){

				
				final LayoutDialog dialog = new LayoutDialog(this, R.style.myDialog, 0);
				// включаем обработчик закрытия!
				dialog.setOnDismissListener(

						new DismissListener(this, 3));

				dialog.show();		

					// fileListView and loadProgress now refer to this dialog's views, replacing
					// those of any earlier dialog.
					fileListView = (ListView)dialog.findViewById(R.id.dialog_load_list);
					loadProgress = (ProgressBar)dialog.findViewById(R.id.dialog_load_progress);
					
					// The order is device, storage, downloads, matching the values of storageMode used
					// to pick the checked button.
					RadioButton sourceButtons[] = {(RadioButton)dialog.findViewById(R.id.dialog_load_device),(RadioButton)dialog.findViewById(R.id.dialog_load_storage),(RadioButton)dialog.findViewById(R.id.dialog_load_downloads)};
					

					TextView captionText = (TextView)dialog.findViewById(R.id.dialog_load_text);
					

					captionText.setText(caption);
					// storageMode indexes a three-element extensions, so it must be 0, 1 or 2. Any other
					// stored "source" value throws ArrayIndexOutOfBoundsException here.
					sourceButtons[storageMode].setChecked(true);

					
					try {
					captionText.setTypeface(Typeface.createFromAsset(getAssets(), "lcd.ttf"));
					captionText.setShadowLayer(3*density, 0, 0, 0x9977ffff);

							} catch (Exception e) {
								
								e.printStackTrace();
							}		
					
					// обрабатываем нажатие на кнопку закрытия окна!
					dialog.findViewById(R.id.dialog_load_close).setOnClickListener(
							new DialogDismissClickListener(2, dialog	));


					// The list is built from the current storageMode before the listeners below
					// are attached.
					update_list(0, extensions, icon);
					

			        // Actions 3, 4 and 5 belong to the load dialog, and 0, 1 and 2 to the save
			        // dialog. The downloads button takes icon before extensions in both.
			        sourceButtons[0].setOnClickListener(new ActionClickListener(this, extensions, icon, 3));
			        sourceButtons[1].setOnClickListener(new ActionClickListener(this, extensions, icon, 4));
			        sourceButtons[2].setOnClickListener(new ActionClickListener(this, icon, extensions, 5));
			        fileListView.setOnItemClickListener(new MethodItemClickListener(this, method, dialog));
			        fileListView.setOnItemLongClickListener(new FileLongClickListener(this, extensions, 1));
			    }
			 
			


	/**
	 * Releases the pool, closes the socket, cancels both timers, unregisters sensors, saves all
	 * eight chord slots under chord0 to chord7 for the next onCreate, and destroys the banner.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			soundPool.release();
			soundPool = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (udpSocket!=null) {
			udpSocket.close();
		}
		isPlaying = false;
		isRecording = false;
		// Each timer is purged, cancelled and set to null, so the null checks in onResume and
		// stopAll see it gone.
		if (playTimer!=null) {
			playTimer.purge();
			playTimer.cancel();
			playTimer = null;
		}
		if (refreshTimer!=null) {
			refreshTimer.purge();
			refreshTimer.cancel();
			refreshTimer = null;
		}
		try {
			sensorManager.unregisterListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Editor edit = prefs.edit();
			edit.putInt("chord0", chordSlots[0]);
			edit.putInt("chord1", chordSlots[1]);
			edit.putInt("chord2", chordSlots[2]);
			edit.putInt("chord3", chordSlots[3]);
			edit.putInt("chord4", chordSlots[4]);
			edit.putInt("chord5", chordSlots[5]);
			edit.putInt("chord6", chordSlots[6]);
			edit.putInt("chord7", chordSlots[7]);
			edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (adView!=null) {
			adView.destroy();
		}
	}
	@Override
	public final void onPause() {
		super.onPause();
		if (adView!=null) {
			adView.pause();
		}
	}
	/**
	 * Restores full-screen mode, recomputes the tuning factors, reloads samples when handedness or
	 * type changed, refreshes the chord panel, and starts or stops the refresh timer.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		// Cutout Mode (Android 9.0+)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			CutoutHelper.applyCutout(getWindow().getAttributes());
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		hideSystemUi(getWindow());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			rootLayout.setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
		}
		try {
			// With string0Pref "0" on instrument 1, the factor is (0 - 5) / 1700 + 1 = 0.99706. An
			// instrumentType outside 1 to 4 throws here and in each try below, so every factor
			// falls back to 1.
			tuningFactors[0] = ((float)Integer.parseInt(string0Pref)+instrumentTuning[instrumentType-1][0])/1700+1;
		} catch (Exception e) {
			tuningFactors[0] = 1f;
		}
		try{
			// Left-handed play gives string 1 string 6's setting and column 6, mirroring the
			// order. The factors below follow the same pattern.
			tuningFactors[1] = ((float)Integer.parseInt(leftHanded?string6Pref:string1Pref)+instrumentTuning[instrumentType-1][leftHanded?6:1])/1700+1;
		} catch (Exception e) {
			tuningFactors[1] = 1f;
		} 
		try{
			tuningFactors[2] = ((float)Integer.parseInt(leftHanded?string5Pref:string2Pref)+instrumentTuning[instrumentType-1][leftHanded?5:2])/1700+1;
		} catch (Exception e) {
			tuningFactors[2] = 1f;
		} 
		try{
			tuningFactors[3] = ((float)Integer.parseInt(leftHanded?string4Pref:string3Pref)+instrumentTuning[instrumentType-1][leftHanded?4:3])/1700+1;
		} catch (Exception e) {
			tuningFactors[3] = 1f;
		} 
		try{
			tuningFactors[4] = ((float)Integer.parseInt(leftHanded?string3Pref:string4Pref)+instrumentTuning[instrumentType-1][leftHanded?3:4])/1700+1;
		} catch (Exception e) {
			tuningFactors[4] = 1f;
		} 
		try{
			tuningFactors[5] = ((float)Integer.parseInt(leftHanded?string2Pref:string5Pref)+instrumentTuning[instrumentType-1][leftHanded?2:5])/1700+1;
		} catch (Exception e) {
			tuningFactors[5] = 1f;
		} 
		try{
			tuningFactors[6] = ((float)Integer.parseInt(leftHanded?string1Pref:string6Pref)+instrumentTuning[instrumentType-1][leftHanded?1:6])/1700+1;
		} catch (Exception e) {
			tuningFactors[6] = 1f;
		} 
		// Sounds loaded for the old handedness or instrument are dropped and loaded again, and
		// layoutChanged makes the next touch call layoutFingers.
		if (lastLeftHanded != leftHanded || lastType != instrumentType) {
			try {
				soundPool.release();
				soundPool = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			initSound(getApplicationContext());
			new PlayTabTask().execute();
			new ActivityHolder(0, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			lastLeftHanded = leftHanded;
			layoutChanged = true;
			lastType = instrumentType;
		}
		tremoloLow = false;
		if (adView!=null) {
			adView.resume();
		}
		// Re-enables the menu that menu_select or select disabled before opening another screen.
		menuEnabled = true;
		updateChordView();
		// Only layer modes 1 and 3 use the refresh task; any old timer is cancelled first so just
		// one runs. tremoloDelay must be positive, since a period of zero or less is rejected.
		if (effectFlags == 1 || effectFlags == 3) {
			if (refreshTimer!=null) {
				refreshTimer.purge();
				refreshTimer.cancel();
				refreshTimer=null;
			}
			refreshTimer = new Timer();
			refreshTimer.scheduleAtFixedRate(new GuitarTimerTask(this, 0), 0, tremoloDelay); 
		} else {
			if (refreshTimer!=null) {
				refreshTimer.purge();
				refreshTimer.cancel();
				refreshTimer=null;
			}
		}
	}//END OF ON RESUME

	/**
	 * Applies accelerometer readings. x tilt retunes every string's streams and y tilt drives MIDI
	 * bend or modulation. With the volume sensor on, y sets every voice's volume and x sends MIDI
	 * volume.
	 */
	@Override
	public final void onSensorChanged(SensorEvent event) {
		//tilt sensor: changes the pitch
		if (tiltEnabled) {
			// Tilt pitch factor is tiltLevel/100 * (x / -100) + 1; at tiltLevel 50 and x =
			// 9.81 it is 0.5 * -0.0981 + 1 = 0.951, so tilting toward negative x raises the pitch.
			tiltFactor = tiltLevel/100f*(event.values[0]/-100f)+1f;
			for (int note = 1; note < 7; note++) {
				// tuningFactors[0] is applied to every string on top of that string's own entry, and
				// only strings 1 to 6 are touched.
				float finalRate = baseRates[note]*bendFactors[note]*tuningFactors[0]*tuningFactors[note]*tiltFactor;
				try {
					// streamIdsA holds the stream from the last strike; setRate on a stream that
					// has already finished has no effect.
					soundPool.setRate(streamIdsA[note], finalRate);
					if (effectFlags > 1) {
						soundPool.setRate(streamIdsC[note], finalRate*0.5f);
					}
					if (effectMode == 3) soundPool.setRate(streamIdsB[note], finalRate + 0.0015f * finalRate);
					if (effectMode == 4) soundPool.setRate(streamIdsB[note], finalRate + 0.01f * finalRate);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (midiProtocol > 0) {
				float factor = tiltLevel/100f*63f;
				// Pitch bend is centred on 64; factor reaches 63 at tiltLevel 100. At
				// tiltLevel 50 and y = 9.81 the value is 31.5 + 64 = 95. Clamping keeps it a
				// 7-bit MIDI data byte.
				int bendValue = (int)(event.values[1]/9.81F*factor + 64);
				// Modulation is |y| / 9.81 * 127, scaled by tiltLevel. At 50 and y = 9.81 it is
				// 127 * 0.5 = 63.5, truncated to 63.
				int modulationValue = (int)(Math.abs(event.values[1])/9.81F*127f);
				modulationValue = (int)(tiltLevel/100f*modulationValue);
				if (bendValue > 127) bendValue = 127;
				if (bendValue < 0) bendValue = 0;
				if (modulationValue > 127) modulationValue = 127;
				if (modulationValue < 0) modulationValue = 0;
				if (vibratoEnabled) {
					// Status 0xb0 plus the channel is a control change, and controller 1 is
					// modulation.
					midiMessage[0] = (byte)(0xb0 | Byte.decode(channelPref));
					midiMessage[1] = (byte)0x01;
					midiMessage[2] = (byte)modulationValue;
				} else {
					// Status 0xe0 plus the channel is pitch bend. Data 1 is sent as 0 and data 2
					// carries the value.
					midiMessage[0] = (byte)(0xe0 | Byte.decode(channelPref));
					midiMessage[1] = (byte)0x00;
					midiMessage[2] = (byte)bendValue;
				}
				try {
					udpPacket.setData(midiMessage);
					udpSocket.send(udpPacket);   
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		//for volume-sensors
		if (volumeSensorEnabled) {
			// Volume is masterVolume plus volumeSensorLevel% of masterVolume * y / 8; with 0.9, y = 4
			// and 50 it is 0.9 + 0.225 = 1.125, clamped to 1. SoundPool volumes stay within 0 to
			// 1.
			float volumeChange = masterVolume * event.values[1]/8f;
			volumeLevel = masterVolume + (volumeSensorLevel/100f)*volumeChange;
			if (volumeLevel > 1) volumeLevel = 1;
			if (volumeLevel < 0) volumeLevel = 0;
			for (int note = 1; note < 7; note++) {
				try {
					// Sensor volume is left alone while the tremolo is in its low phase.
					if (!tremoloLow) {
						// Mode 4 pans A left and B right at 0.9 of the string level. Mode 3 sets
						// both voices to 0.6 * volumeLevel on the left and 0.6 * string level *
						// volumeLevel on the right. Lower modes set only A.
						if(effectMode > 2){
							if(effectMode > 3){
								soundPool.setVolume(streamIdsA[note], stringVolumes[note]*volumeLevel*0.9f, 0);
								soundPool.setVolume(streamIdsB[note], 0, stringVolumes[note]*volumeLevel*0.9f);
							}
							else{
								soundPool.setVolume(streamIdsA[note], 0.6f*volumeLevel, 0.6f*stringVolumes[note]*volumeLevel);
								soundPool.setVolume(streamIdsB[note], 0.6f*volumeLevel, 0.6f*stringVolumes[note]*volumeLevel);
							}
						}
						else{
							soundPool.setVolume(streamIdsA[note], stringVolumes[note]*volumeLevel, stringVolumes[note]*volumeLevel);
						}
						if (effectFlags > 1) {
							soundPool.setVolume(streamIdsC[note], stringVolumes[note]*volumeLevel*octaveLevel, stringVolumes[note]*volumeLevel*octaveLevel);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (midiProtocol > 0) {
				float volumeScale = volumeSensorLevel/100f * 63f;
				// MIDI volume follows x, not y. At volumeSensorLevel 50 and x = 9.81 it is 31.5 +
				// 64 = 95.5, truncated to 95, sent as controller 7.
				int controlValue = (int)((event.values[0]/9.81F)*volumeScale+64);
				if (controlValue > 127) controlValue = 127;
				if (controlValue < 0) controlValue = 0;
				midiMessage[0] = (byte)(0xb0 | Byte.decode(channelPref));
				midiMessage[1] = (byte)0x07;
				midiMessage[2] = (byte)controlValue;
				try {
					udpPacket.setData(midiMessage);
					udpSocket.send(udpPacket);   
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}//END OF ON SENSOR CHANGED

	/**
	 * Reloads every setting from preferences and parses the numbers with fixed fallbacks. It then
	 * rebinds the UDP socket, registers or drops the accelerometer, and calls applySettings last.
	 */
	@Override
	public final void onStart(){
		super.onStart();
		//read the settings from the settings menu page
		colorKeys = prefs.getBoolean("set_keypresses", true);
		animationEnabled = prefs.getBoolean("set_animation", true);
		velocityEnabled = prefs.getBoolean("set_velocity", false);
		vibrateEnabled = prefs.getBoolean("set_vibrate", false);
		vibratoEnabled = prefs.getBoolean("set_vibrato", false);
		volumeSensorEnabled = prefs.getBoolean("set_sensor1", false);
		tiltEnabled = prefs.getBoolean("set_sensor", false);
		keepScreenOn = prefs.getBoolean("set_screen", true);
		string0Pref = prefs.getString("set_string0", "0");
		string1Pref = prefs.getString("set_string1", "0");
		string2Pref = prefs.getString("set_string2", "0");
		string3Pref = prefs.getString("set_string3", "0");
		string4Pref = prefs.getString("set_string4", "0");
		string5Pref = prefs.getString("set_string5", "0");
		string6Pref = prefs.getString("set_string6", "0");
		bendEnabled = prefs.getBoolean("set_bend", false);
		muteEnabled = prefs.getBoolean("set_mute", false);
		dampEnabled = prefs.getBoolean("set_damp", false);
		loopEnabled = prefs.getBoolean("set_loop", false);
		keepAlive = prefs.getBoolean("set_keep", false);
		leftHanded = prefs.getBoolean("set_left", false);
		capoPref = prefs.getString("set_capo", "1");
		typePref = prefs.getString("set_type", "1");
		modePref = prefs.getString("set_mode", "2");
		fretsPref = prefs.getString("set_frets", "1");
		vibrateTimePref = prefs.getString("set_vtime", "33");
		delayPref = prefs.getString("set_delay", "500");
		sideSpacePref = prefs.getString("set_tablet", "1");
		volumePref = prefs.getString("set_volume", "90");
		channelPref = prefs.getString("set_channel", "0");
		volumeSensorPref = prefs.getString("set_sensorv", "50");
		tiltPref = prefs.getString("set_sensorp", "50");
		bendingPref = prefs.getString("set_bending", "50");
		protocolPref = prefs.getString("set_protocol", "0");
		backgroundPref = prefs.getString("set_background", "1");
		muteLevelPref = prefs.getString("set_mute_level", "33");
		dampLevelPref = prefs.getString("set_damp_level", "33");
		tremoloLevelPref = prefs.getString("set_trem_level", "33");
		tremoloDelayPref = prefs.getString("set_trem_delay", "100");
		octaveLevelPref = prefs.getString("set_octave_level", "50");
		try {
			vibrateTime = Integer.parseInt(vibrateTimePref);
		} catch (Exception e) {
			vibrateTime = 33;
		}
		try {
			delayTime = Integer.parseInt(delayPref);
		}catch (Exception e) {
			delayTime = 500;
		}
		try {
			volumeSensorLevel = Integer.parseInt(volumeSensorPref);
		}catch (Exception e) {
			volumeSensorLevel = 50;
		}
		try {
			tiltLevel = Integer.parseInt(tiltPref);
		}catch (Exception e) {
			tiltLevel = 50;
		}
		try {
			bendingLevel = Integer.parseInt(bendingPref);
		}catch (Exception e) {
			bendingLevel = 50;
		}
		try {
			midiProtocol = Integer.parseInt(protocolPref);
		}catch (Exception e) {
			midiProtocol = 0;
		}
		// Byte.decode also accepts "0x0F" or "#F". A value that is not a number gives channel 1,
		// not the default 0.
		try {
			channel = (byte) Byte.decode(channelPref);
		}catch (Exception e) {
			channel = 0x01;
		}
		try {
			tremoloDelay = Integer.parseInt(tremoloDelayPref);
		}catch (Exception e) {
			tremoloDelay = 100;
		}
		try {
			// set_volume "90" becomes 0.9, which masterVolume copies further down.
			volumeLevel = Integer.parseInt(volumePref)/100f; //save what's loaded (percentage)
		} catch (Exception e) {
			volumeLevel = 0.9f; 
		}
		try {
			muteLevel = Integer.parseInt(muteLevelPref)/100f; //save what's loaded (percentage)
		} catch (Exception e) {
			muteLevel = 0.33f; 
		}
		try {
			dampLevel = Integer.parseInt(dampLevelPref)/100f; //save what's loaded (percentage)
		} catch (Exception e) {
			dampLevel = 0.33f; 
		}
		try {
			tremoloLevel = Integer.parseInt(tremoloLevelPref)/100f; //save what's loaded (percentage)
		} catch (Exception e) {
			tremoloLevel = 0.33f; 
		}
		try {
			octaveLevel = Integer.parseInt(octaveLevelPref)/100f; //save what's loaded (percentage)
		} catch (Exception e) {
			octaveLevel = 0.5f; 
		}
		try {
			Integer.decode(fretsPref);
		} catch (Exception e) {

		}
		try {
			// set_capo "3" gives capoFret 2, and stringRates below then start at pitchTable[2] =
			// 1.122459.
			capoFret = Integer.decode(capoPref)-1; //save what's loaded (subtract 1 for capo)
		} catch (Exception e) {
			capoFret = 0; 
		}
		try {
			instrumentType = Integer.decode(typePref); //set what type
		} catch (Exception e) {
			instrumentType = 1; 
		}
		try {
			touchMode = Integer.decode(modePref); //set what mode
		} catch (Exception e) {
			touchMode = 2; 
		}
		if (midiProtocol > 0) {
			// MIDI sends run on the UI thread from onTouch and onSensorChanged. This permissive
			// policy keeps StrictMode from rejecting network calls there.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		}
		if(keepScreenOn){
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);                            
		}
		else{
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		stringRates[1] = pitchTable[capoFret];
		stringRates[2] = pitchTable[capoFret];
		stringRates[3] = pitchTable[capoFret];
		stringRates[4] = pitchTable[capoFret];
		stringRates[5] = pitchTable[capoFret];
		stringRates[6] = pitchTable[capoFret];
		masterVolume = volumeLevel;
		try { //for MIDI emulator
			if(udpSocket!=null){
				udpSocket.close();
			}
			// The socket is rebuilt on every start, even with MIDI off. If binding port 9006
			// fails, the catch only logs it.
			udpSocket = new DatagramSocket(9006);
			udpSocket.setBroadcast(true);  
			udpSocket.setTrafficClass(0x20);
			// The timeout affects only receives. The buffer sizes are hints, and three bytes is
			// one message.
			udpSocket.setSoTimeout(1);
			udpSocket.setReceiveBufferSize(1);
			udpSocket.setSendBufferSize(3);
			if (midiProtocol == 1) {
				// midiProtocol 1 broadcasts to port 9000, 2 multicasts to 21928; any other value
				// leaves udpPacket as it was.
				// set_host points the packets at another host; it defaults to the protocol's own address.
				udpPacket = new DatagramPacket(midiMessage, 3, InetAddress.getByName(prefs.getString("set_host", "255.255.255.255")), 9000);
			}
			if (midiProtocol == 2) {
				udpPacket = new DatagramPacket(midiMessage, 3, InetAddress.getByName(prefs.getString("set_host", "225.0.0.37")), 21928);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tiltEnabled || volumeSensorEnabled) {
			// sensorManager is fetched only when a sensor option is on. Until then it is null, and
			// the guarded unregister calls throw and are caught.
			sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER); //find all sensors that are accelerometers
			  
			if(list.isEmpty()) {
				showToast(getApplicationContext(), "Device doesn't have a tilt sensor");
			} else {
				try {
					sensorManager.unregisterListener(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The 5000 passed is a sampling period in microseconds, 5 ms between readings.
				sensorManager.registerListener(this, list.get(0), 5000); //register the first accelerometer
			}
		} else {
			try {
				sensorManager.unregisterListener(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Per-string vibration times scale vibrateTime; with the default 33 they are 264, 264,
		// 198, 132, 72, 42 and 26 ms.
		vibrateTimes = new long[]{8L*vibrateTime,8L*vibrateTime,6L*vibrateTime,4L*vibrateTime,(long)(2.2F*vibrateTime),(long)(1.3F*vibrateTime),(long)(vibrateTime*0.8F)};
		// applySettings runs after everything above is parsed, since it reads fretsPref,
		// sideSpacePref, backgroundPref, leftHanded and animationEnabled.
		applySettings();
	}

	/**
	 * Stops playback and recording unless keepAlive is set, then drops the sensor listener that
	 * onStart registers again.
	 */
	@Override
	public final void onStop() {
		super.onStop();
		if (!keepAlive && (isPlaying || isRecording)) {
			stopAll();
		}
		// The accelerometer is registered again by onStart.
		try {
			sensorManager.unregisterListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Recomputes the whole touch state from every pointer on each event, in this order: hit tests,
	 * releases of fret cells, releases of open cells, presses of fret cells, presses of open
	 * cells. Releases come first so their mute cuts act before new strikes replace the per-string
	 * stream ids.
	 */
	@Override
	public final boolean onTouch(View touchView, MotionEvent motionEvent) {
		// cellIndex starts at 1 so the clearing loop below covers cells 1 to 48.
		int touchAction = motionEvent.getActionMasked(), touchCount = motionEvent.getPointerCount(), cellIndex = 1,
				fretIndex = 1, fingerX, fingerY, pointer;	
		// With no pointers counted at ACTION_UP, nothing is hit and every held cell goes through
		// release.
		if (touchAction == MotionEvent.ACTION_UP)
			touchCount = 0;	
		// The layout is refreshed ahead of the hit tests that read cellBounds.
		if (layoutChanged) {
			layoutFingers();
			layoutChanged = false;
		}
		while (cellIndex < 49)
			cellTouched[cellIndex++] = false;	
		// Bend factors and highest frets restart on every event, so a lifted finger's bend ends at
		// once.
		for (int i = 1; i < 7; stringFrets[i++] = 0)
			bendFactors[i] = 1.0F;	
		for (pointer = 0; pointer < touchCount; pointer++) {
			fingerX = (int) motionEvent.getX(pointer);
			fingerY = (int) motionEvent.getY(pointer);	
			if (velocityEnabled) {
				// Touch size becomes a 0..1 level, (size - 0.01) * 20 clamped, so size 0.035 gives
				// 0.5. touchLevel keeps only the last pointer's value, and that value drives every
				// note level and velocity in this event.
				touchLevel = ((motionEvent.getSize(pointer) - 0.01F) * 20.0F > 1.0f
						? 1.0f : (motionEvent.getSize(pointer) - 0.01F) * 20.0F);
				if (touchLevel < 0)
					touchLevel = 0f;
			} else
				touchLevel = 1.0F;
			// i walks the cells in fret-major order, cell = (fretIndex - 1) * 6 + j. With
			// fretCount 5, only frets 1 to 4, cells 1 to 24, are tested.
			int i = 1;
			for (fretIndex = 1; fretIndex < fretCount; fretIndex++)
				for (int j = 1; j < 7; j++) {
					if (fingerX >= cellBounds[i][1] && fingerY >= cellBounds[i][2]
							&& fingerX < cellBounds[i][1] + cellBounds[i][3]
							&& fingerY < cellBounds[i][2] + cellBounds[i][4]) {
						// The highest touched fret wins per string: touching frets 2 and 4 on
						// string 3 leaves stringFrets[3] = 4.
						if (fretIndex > stringFrets[j])
							stringFrets[j] = fretIndex;
						cellTouched[i] = true;
						if (bendEnabled) {
							// bendStartX holds the finger's first x in the cell, with 0
							// meaning none yet. It is cleared at release, so each new touch
							// bends from where it landed.
							if (bendStartX[i] == 0)
								bendStartX[i] = fingerX;
							else {
								// With bendingLevel 50 and a drift of half a cell, bend = 1 + 50 /
								// 800 * 0.5 = 1.03125. Left and right drift bend the same way
								// because of Math.abs.
								float drift = (float) (fingerX - bendStartX[i]) / cellBounds[i][3],
										bend = 1.0F + Math.abs((bendingLevel / 800.0F) * drift);
								if (bend > bendFactors[j])
									bendFactors[j] = bend;
								if (midiProtocol > 0) {
									// The bend value is (bendingLevel / 100 * 63) * ((factor - 1)
									// * 7.5) + 64. At 50 and factor 1.03125 that is 31.5 * 0.234 +
									// 64 = 71.4, sent as 71.
									int bendValue = (int) (((bendingLevel / 100.0F) * 63.0F)
											* ((bendFactors[j] - 1.0F) * 7.5F) + 64.0F);
									byte ch = Byte.decode(channelPref).byteValue(); 
									// The cast keeps only the low byte, 0xE0 plus the channel,
									// which is the pitch bend status.
									midiMessage[0] = (byte) (0xFFFFFFE0 | ch);	
									midiMessage[1] = (byte) 0;	
									midiMessage[2] = (byte) bendValue;	
									try {
										udpPacket.setData(midiMessage);	
										udpSocket.send(udpPacket);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						} else
							bendFactors[j] = 1.0F;
						// touchMode 4 adds up to 0.061 depending on how far down the cell the
						// finger sits; halfway adds 0.0305.
						if (touchMode == 4)
							bendFactors[j] += (float) (fingerY - cellBounds[i][2]) / cellBounds[i][4] * 0.061F;	
					}
					i++;
				}
		}
		// open-string row: cells 43..48
		for (pointer = 0; pointer < touchCount; pointer++) {
			fingerX = (int) motionEvent.getX(pointer);
			fingerY = (int) motionEvent.getY(pointer);
			if (velocityEnabled) {
				touchLevel = ((motionEvent.getSize(pointer) - 0.01F) * 20.0F > 1.0f
						? 1.0f : (motionEvent.getSize(pointer) - 0.01F) * 20.0F);
				if (touchLevel < 0)
					touchLevel = 0f;
			} else
				touchLevel = 1.0F;
			cellIndex = 43;
			for (int i = 1; i < 7; i++) {
				if (fingerX >= cellBounds[cellIndex][1] && fingerY >= cellBounds[cellIndex][2]
						&& fingerX < cellBounds[cellIndex][1] + cellBounds[cellIndex][3]
						&& fingerY < cellBounds[cellIndex][2] + cellBounds[cellIndex][4])
					cellTouched[cellIndex] = true;
				cellIndex++;
			}
		}
		cellIndex = 1;
		for (fretIndex = 1; fretIndex < fretCount; fretIndex++)
			for (int i = 1; i < 7; i++) {
				// cellArmed works as an armed flag: true means the cell is free and its next
				// touch will sound, false means it is held and has already sounded. This pass
				// handles cells held last time and free now. It runs before the press passes
				// because both use the same per-string streams, and a fade run after a new press
				// would lower the fresh note.
				if (!cellTouched[cellIndex] && !cellArmed[cellIndex]) {
					if (touchMode == 1)
						baseRates[i] = stringRates[i] = pitchTable[noteOffset = capoFret + stringFrets[i]];	
					if (touchMode == 2 || touchMode == 4)
						baseRates[i] = stringRates[i] = pitchTable[noteOffset = capoFret + fretIndex];
					if (touchMode == 3) {	
						if (leftHanded)
							noteOffset = capoFret + chordGroups[chordSlots[fretIndex]][7 - i];
						else
							noteOffset = capoFret + chordGroups[chordSlots[fretIndex]][i];
						// 8 marks a string left out of the chord
						if (noteOffset == capoFret + 8) {
							// An excluded string is disarmed here, but the release rearms it;
							// at press the same check keeps the touch silent. pitchTable is
							// still read at capoFret + 8, so it must reach that far.
							cellArmed[cellIndex] = false;	
						}
						baseRates[i] = stringRates[i] = pitchTable[noteOffset];
					}
					if (bendEnabled) {
						bendStartX[cellIndex] = 0;
						if (stringFrets[i] == 0)
							bendFactors[i] = 1.0F;
					}
					// Final rate = base pitch * bend factor * common factor tuningFactors[0] *
					// per-string factor.
					stringRates[i] = stringRates[i] * bendFactors[i] * tuningFactors[0] * tuningFactors[i];
					if (tiltEnabled)
						stringRates[i] *= tiltFactor;	
					// The note off, and the release entry when recording, happen only when the
					// column is not 8 and the mode is above 1, so touchMode 1 fret releases stay
					// silent on MIDI.
					if (chordGroups[chordSlots[fretIndex]][i] != 8 && touchMode > 1) {
						if (isRecording) {
							noteTimes[eventCount] = System.currentTimeMillis();
							// Duration 1 marks this entry as a release, which save_midi writes as
							// a note off.
							eventDurations[eventCount] = 1L;
							eventRates[eventCount] = baseRates[i];
							eventStrings[eventCount] = i;
							eventFrets[eventCount] = fretIndex;
							eventLevels[eventCount] = touchLevel;
							eventCount++;
							if (eventCount >= 999)
								stopAll();
						}
						if (midiProtocol > 0) {
							// 0x80 plus the channel is a note off, sent here with velocity 0.
							midiMessage[0] = (byte) (0xFFFFFF80 | channel);	
							midiMessage[1] = (byte) (midiNoteTable[i - 1] + noteOffset);
							midiMessage[2] = (byte) 0;	
							try {
								udpPacket.setData(midiMessage);	
								udpSocket.send(udpPacket);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					if (muteEnabled && touchMode > 1) {
						// effectMode picks the voicing. Up to 2 it is a single voice A. At 3 voice
						// B is added, detuned by 1.0015, with both at 0.6. At 4 A is panned hard
						// left and B hard right at 0.9, with B detuned by 1.01. Voice C, played
						// when effectFlags > 1, is the same sample an octave lower (rate 0.5) at
						// octaveLevel.
						if (effectMode > 2) {
							if (effectMode > 3) {
								soundPool.setVolume(streamIdsA[i], stringVolumes[i] * 0.9F * muteLevel, 0.0F);
								soundPool.setVolume(streamIdsB[i], 0.0F, stringVolumes[i] * 0.9F * muteLevel);
							} else {
								soundPool.setVolume(streamIdsA[i], stringVolumes[i] * 0.6F * muteLevel,
										stringVolumes[i] * 0.6F * muteLevel);
								soundPool.setVolume(streamIdsB[i], stringVolumes[i] * 0.6F * muteLevel,
										stringVolumes[i] * 0.6F * muteLevel);
							}
						} else
							soundPool.setVolume(streamIdsA[i], muteLevel * stringVolumes[i], muteLevel * stringVolumes[i]);
						if (effectFlags > 1)
							soundPool.setVolume(streamIdsC[i], stringVolumes[i] * octaveLevel * muteLevel,
									stringVolumes[i] * octaveLevel * muteLevel);
						// Each release scales the string level by muteLevel again, so the string
						// keeps fading until it is struck. At that point the press resets the level to
						// volumeLevel * touchLevel.
						stringVolumes[i] *= muteLevel;
					}
					// In touchMode 1, or with bending on, releasing a cell retunes the
					// still-sounding streams instead of striking. In touchMode 1 the new rate
					// comes from the highest fret still held.
					if (touchMode == 1 || bendEnabled) {
						soundPool.setRate(streamIdsA[i], stringRates[i]);
						if (effectFlags > 1)
							soundPool.setRate(streamIdsC[i], stringRates[i] * 0.5F);
						if (effectMode == 3)
							soundPool.setRate(streamIdsB[i], stringRates[i] * 1.0015F);
						if (effectMode == 4)
							soundPool.setRate(streamIdsB[i], stringRates[i] * 1.01F);
					}
					// Column 2 holds resource 0, and setBackgroundResource(0) removes the pressed
					// drawable.
					if (colorKeys)
						cellViews[cellIndex].setBackgroundResource(cellBackgrounds[cellIndex][2]); 
					cellArmed[cellIndex] = true;
				}
				cellIndex++;
			}
		cellIndex = 43;
		for (int i = 1; i < 7; i++) {
			// Open cells release without retuning; only the note off, the release entry and the
			// mute cut apply to them.
			if (!cellTouched[cellIndex] && !cellArmed[cellIndex]) {
				if (touchMode == 1)
					noteOffset = capoFret + stringFrets[i];
				// In modes 2 and 4 an open string is fret 0, so its offset is just the capo.
				if (touchMode == 2 || touchMode == 4)
					noteOffset = capoFret;
				if (touchMode == 3) {
					if (leftHanded)
						noteOffset = capoFret + chordGroups[chordSlots[0]][7 - i];
					else
						noteOffset = capoFret + chordGroups[chordSlots[0]][i];
				}
				if (chordGroups[chordSlots[0]][i] != 8 && touchMode > 1) {
					if (isRecording) {
						noteTimes[eventCount] = System.currentTimeMillis();
						eventDurations[eventCount] = 1L;
						eventRates[eventCount] = baseRates[i];
						eventStrings[eventCount] = i;
						eventFrets[eventCount] = 0;
						eventLevels[eventCount] = touchLevel;
						eventCount++;
						if (eventCount >= 999)
							stopAll();
					}
					if (midiProtocol > 0) {
						midiMessage[0] = (byte) (0xFFFFFF80 | channel);	
						midiMessage[1] = (byte) (midiNoteTable[i - 1] + noteOffset);
						midiMessage[2] = (byte) 0;	
						try {
							udpPacket.setData(midiMessage);	
							udpSocket.send(udpPacket);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
				if (muteEnabled) {
					if (effectMode > 2) {
						if (effectMode > 3) {
							soundPool.setVolume(streamIdsA[i], stringVolumes[i] * 0.9F * muteLevel, 0.0F);
							soundPool.setVolume(streamIdsB[i], 0.0F, stringVolumes[i] * 0.9F * muteLevel);
						} else {
							soundPool.setVolume(streamIdsA[i], stringVolumes[i] * 0.6F * muteLevel,
									stringVolumes[i] * 0.6F * muteLevel);
							soundPool.setVolume(streamIdsB[i], stringVolumes[i] * 0.6F * muteLevel,
									stringVolumes[i] * 0.6F * muteLevel);
						}
					} else
						soundPool.setVolume(streamIdsA[i], muteLevel * stringVolumes[i], muteLevel * stringVolumes[i]);
					if (effectFlags > 1)
						soundPool.setVolume(streamIdsC[i], stringVolumes[i] * octaveLevel * muteLevel,
								stringVolumes[i] * octaveLevel * muteLevel);
					stringVolumes[i] *= muteLevel; // Anschlag
				}
				cellArmed[cellIndex] = true;
			}
			cellIndex++;
		}
		cellIndex = 1;
		for (fretIndex = 1; fretIndex < fretCount; fretIndex++)
			for (int i = 1; i < 7; i++) {
				// Each held cell recomputes its note on every event, but only an armed cell
				// strikes; a cell already held just updates the rates.
				if (cellTouched[cellIndex]) {
					if (touchMode == 1)
						baseRates[i] = stringRates[i] = pitchTable[noteOffset = capoFret + stringFrets[i]];
					if (touchMode == 2 || touchMode == 4)
						baseRates[i] = stringRates[i] = pitchTable[noteOffset = capoFret + fretIndex];
					if (touchMode == 3) {
						if (leftHanded)
							noteOffset = capoFret + chordGroups[chordSlots[fretIndex]][7 - i];
						else
							noteOffset = capoFret + chordGroups[chordSlots[fretIndex]][i];
						if (noteOffset == capoFret + 8) {
							cellArmed[cellIndex] = false;
						}
						baseRates[i] = stringRates[i] = pitchTable[noteOffset];
					}
					// Cells run from fret 1 upward, so for a string held at several frets the
					// highest fret's values are set last and win.
					stringVolumes[i] = volumeLevel * touchLevel; // Anschlag
					stringRates[i] = stringRates[i] * bendFactors[i] * tuningFactors[0] * tuningFactors[i];
					if (tiltEnabled)
						stringRates[i] *= tiltFactor;
					if (touchMode == 1 || bendEnabled) {
						soundPool.setRate(streamIdsA[i], stringRates[i]);
						if (effectFlags > 1)
							soundPool.setRate(streamIdsC[i], stringRates[i] * 0.5F);
						if (effectMode == 3)
							soundPool.setRate(streamIdsB[i], stringRates[i] * 1.0015F);
						if (effectMode == 4)
							soundPool.setRate(streamIdsB[i], stringRates[i] * 1.01F);
					}
					// Armed means this is the first event of the touch. After striking, the cell
					// is disarmed, so holding it does not strike again.
					if (cellArmed[cellIndex]) {
						// touchMode 1 never strikes from a fret cell; its fret cells only retune,
						// and the open row does the striking.
						if (touchMode > 1) {
							// Damp lowers the streams still ringing from this string's previous
							// strike, because the stream ids still point at them until the switch
							// below replaces them.
							if (dampEnabled) {
								if (effectMode > 2) {
									if (effectMode > 3) {
										soundPool.setVolume(streamIdsA[i], 0.9F * stringVolumes[i] * dampLevel,
												0.9F * stringVolumes[i] * dampLevel);
										soundPool.setVolume(streamIdsB[i], 0.9F * stringVolumes[i] * dampLevel,
												0.9F * stringVolumes[i] * dampLevel);
									} else {
										soundPool.setVolume(streamIdsA[i], 0.6F * stringVolumes[i] * dampLevel,
												0.6F * stringVolumes[i] * dampLevel);
										soundPool.setVolume(streamIdsB[i], 0.6F * stringVolumes[i] * dampLevel,
												0.6F * stringVolumes[i] * dampLevel);
									}
								} else
									soundPool.setVolume(streamIdsA[i], stringVolumes[i] * dampLevel, stringVolumes[i] * dampLevel);
								if (effectFlags > 1)
									soundPool.setVolume(streamIdsC[i],
											1.0F * stringVolumes[i] * octaveLevel * dampLevel,
											1.0F * stringVolumes[i] * octaveLevel * dampLevel);
							}
							switch (effectMode) {
							case 0:
								// Samples come six per bank, one per string, at index soundBank *
								// 6 + (i - 1); bank 2, string 3 is 14. The result is kept per
								// string, and later setVolume and setRate calls act on it.
								streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 1.0F * stringVolumes[i],
										1.0F * stringVolumes[i]);
								if (effectFlags > 1) { 
									streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
											stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
								}
								break;
							case 1:
								streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 1.0F * stringVolumes[i],
										1.0F * stringVolumes[i]);
								if (effectFlags > 1) { 
									streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
											stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
								}
								// Mode 1 queues two repeats at 83 and 181 ms. Mode 2 uses
								// delayTime and twice delayTime.
								mainHandler.postDelayed(
										new SoundPlayRunnable(6 * soundBank + (i - 1), stringRates[i], stringVolumes[i], 0), 83);
								mainHandler.postDelayed(
										new SoundPlayRunnable(6 * soundBank + (i - 1), stringRates[i], stringVolumes[i], 1), 181);
								break;
							case 2:
								streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 1.0F * stringVolumes[i],
										1.0F * stringVolumes[i]);
								if (effectFlags > 1)
									streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
											stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
								mainHandler.postDelayed(new SoundPlayRunnable(6 * soundBank + (i - 1), stringRates[i],
										stringVolumes[i], 0), delayTime);
								mainHandler.postDelayed(new SoundPlayRunnable(6 * soundBank + (i - 1), stringRates[i],
										stringVolumes[i], 1), delayTime * 2L);
								break;
							case 3:
								streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i],
										0.6F * stringVolumes[i], 0.6F * stringVolumes[i]);
								streamIdsB[i] = playSound(6 * soundBank + (i - 1), stringRates[i] * 1.0015F,
										0.6F * stringVolumes[i], 0.6F * stringVolumes[i]);
								if (effectFlags > 1)
									streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
											stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
								break;
							case 4:
								streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 0.9F * stringVolumes[i],
										0.0F);
								streamIdsB[i] = playSound(6 * soundBank + (i - 1), stringRates[i] * 1.01F, 0.0F,
										0.9F * stringVolumes[i]);
								if (effectFlags > 1)
									streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
											stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
								break;
							}
							// A press is recorded with its duration still 0 from rec_track's
							// clearing, which save_midi writes as a note on.
							if (isRecording) {
								noteTimes[eventCount] = System.currentTimeMillis();
								eventRates[eventCount] = baseRates[i];
								eventStrings[eventCount] = i;
								eventFrets[eventCount] = fretIndex;
								eventLevels[eventCount] = touchLevel;
								eventCount++;
								if (eventCount >= 999)
									stopAll();
							}
							if (midiProtocol > 0) {
								// Velocity is touchLevel clamped to 1 and scaled to 0..127. With
								// velocityEnabled off, touchLevel is 1 and every note goes out at 127.
								byte velocity = (byte) ((touchLevel > 1.0f ? 1.0f
										: touchLevel) * 127.0f);
								// 0x90 plus the channel is a note on.
								midiMessage[0] = (byte) (0xFFFFFF90 | channel);	
								midiMessage[1] = (byte) (midiNoteTable[i - 1] + noteOffset);
								midiMessage[2] = velocity;
								try {
									udpPacket.setData(midiMessage);	
									udpSocket.send(udpPacket);
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
							// vibrateTimes has seven entries, and left-handed play uses 7 - i, so
							// string 1 then vibrates for entry 6.
							if (vibrateEnabled)
								vibrator.vibrate(leftHanded ? vibrateTimes[7 - i] : vibrateTimes[i]); 
							if (animationEnabled)
								stringRows[i].startAnimation(stringAnimations[i]);
						}
						cellArmed[cellIndex] = false;
						if (colorKeys)
							cellViews[cellIndex].setBackgroundResource(cellBackgrounds[cellIndex][1]);
					}
				}
				cellIndex++;
			}
		cellIndex = 43;
		// Open cells strike in every touch mode; unlike fret cells, they have no touchMode check
		// before playing.
		for (int i = 1; i < 7; i++)
			if (cellTouched[cellIndex]) {
				if (touchMode == 1)
					baseRates[i] = stringRates[i] = pitchTable[noteOffset = capoFret + stringFrets[i]];
				if (touchMode == 2 || touchMode == 4)
					baseRates[i] = stringRates[i] = pitchTable[noteOffset = capoFret];
				if (touchMode == 3) {
					if (leftHanded) {
						noteOffset = capoFret + chordGroups[chordSlots[0]][7 - i];
						if (noteOffset == capoFret + 8)
							cellArmed[cellIndex] = false;
					} else {
						noteOffset = capoFret + chordGroups[chordSlots[0]][i];
						if (noteOffset == capoFret + 8)
							cellArmed[cellIndex] = false;
					} // Sammelgriffe
					baseRates[i] = stringRates[i] = pitchTable[noteOffset];
				}
				stringVolumes[i] = volumeLevel * touchLevel; // Anschlag
				stringRates[i] = stringRates[i] * bendFactors[i] * tuningFactors[0] * tuningFactors[i];
				if (tiltEnabled)
					stringRates[i] *= tiltFactor;
				if (cellArmed[cellIndex]) {
					if (dampEnabled) {
						if (effectMode > 2)
							if (effectMode > 3) {
								soundPool.setVolume(streamIdsA[i], 0.9F * stringVolumes[i] * dampLevel,
										0.9F * stringVolumes[i] * dampLevel);
								soundPool.setVolume(streamIdsB[i], 0.9F * stringVolumes[i] * dampLevel,
										0.9F * stringVolumes[i] * dampLevel);
							} else {
								soundPool.setVolume(streamIdsA[i], 0.6F * stringVolumes[i] * dampLevel,
										0.6F * stringVolumes[i] * dampLevel);
								soundPool.setVolume(streamIdsB[i], 0.6F * stringVolumes[i] * dampLevel,
										0.6F * stringVolumes[i] * dampLevel);
							}
						else
							soundPool.setVolume(streamIdsA[i], stringVolumes[i] * dampLevel, stringVolumes[i] * dampLevel);
						if (effectFlags > 1)
							soundPool.setVolume(streamIdsC[i], 1.0F * stringVolumes[i] * octaveLevel * dampLevel,
									1.0F * stringVolumes[i] * octaveLevel * dampLevel);
					}
					switch (effectMode) {
					case 0:
						streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 1.0F * stringVolumes[i],
								1.0F * stringVolumes[i]);
						if (effectFlags > 1)
							streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
									stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
						break;
					case 1:
						streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 1.0F * stringVolumes[i],
								1.0F * stringVolumes[i]);
						if (effectFlags > 1)
							streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
									stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
						mainHandler.postDelayed(
								new SoundPlayRunnable(6 * soundBank + (i - 1), stringRates[i], stringVolumes[i], 0), 83);
						mainHandler.postDelayed(
								new SoundPlayRunnable(6 * soundBank + (i - 1), stringRates[i], stringVolumes[i], 1), 181);
						break;
					case 2:
						streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 1.0F * stringVolumes[i],
								1.0F * stringVolumes[i]);
						if (effectFlags > 1)
							streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
									stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
						mainHandler.postDelayed(new SoundPlayRunnable(6 * soundBank + (i - 1), stringRates[i],
								stringVolumes[i], 0), delayTime);
						mainHandler.postDelayed(new SoundPlayRunnable(6 * soundBank + (i - 1), stringRates[i],
								stringVolumes[i], 1), delayTime * 2L);
						break;
					case 3:
						streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 0.6F * stringVolumes[i],
								0.6F * stringVolumes[i]);
						streamIdsB[i] = playSound(6 * soundBank + (i - 1), stringRates[i] * 1.0015F,
								0.6F * stringVolumes[i], 0.6F * stringVolumes[i]);
						if (effectFlags > 1)
							streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
									stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
						break;
					case 4:
						streamIdsA[i] = playSound((soundBank * 6) + (i - 1), stringRates[i], 0.9F * stringVolumes[i],
								0.0F);
						streamIdsB[i] = playSound(6 * soundBank + (i - 1), stringRates[i] * 1.01F, 0.0F,
								0.9F * stringVolumes[i]);
						if (effectFlags > 1)
							streamIdsC[i] = playSound(6 * soundBank + (i - 1), 0.5F * stringRates[i],
									stringVolumes[i] * octaveLevel, stringVolumes[i] * octaveLevel);
						break;
					}
					if (isRecording) {
						noteTimes[eventCount] = System.currentTimeMillis();
						eventRates[eventCount] = baseRates[i];
						eventStrings[eventCount] = i;
						eventFrets[eventCount] = 0;
						eventLevels[eventCount] = touchLevel;
						eventCount++;
						if (eventCount >= 999)
							stopAll(); 

					}
					if (midiProtocol > 0) {
						byte velocity = (byte) ((touchLevel > 1.0f ? 1.0f
								: touchLevel) * 127.0f);
						midiMessage[0] = (byte) (0xFFFFFF90 | channel);	
						midiMessage[1] = (byte) (midiNoteTable[i - 1] + noteOffset);
						midiMessage[2] = velocity;
						try {
							udpPacket.setData(midiMessage);	
							udpSocket.send(udpPacket);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					if (vibrateEnabled)
						vibrator.vibrate(leftHanded ? vibrateTimes[7 - i] : vibrateTimes[i]); 
					if (animationEnabled)
						stringRows[i].startAnimation(stringAnimations[i]);
					cellArmed[cellIndex] = false;
				}
				cellIndex++;
			} else
				cellIndex++;
		return false;
	}



	// ────────────────────────────────────────────────────────
	//  REC / PLAY
	// ────────────────────────────────────────────────────────
	public  void play_track(android.view.View button) {
		// Pressing play during a recording stops it and starts playback through a second call;
		// with nothing recorded, noteTimes[0] is 0 and that call returns at once. Pressing it
		// during playback only stops it, and with no track nothing happens.
		if (isRecording || isPlaying || noteTimes[0] == 0) {
            if(isPlaying)stopAll();
            if(isRecording) {
                stopAll();
            	play_track(button);
            }
			return;
		}
		playButton.setBackgroundResource(R.drawable.button_play__);
		recordButton.setBackgroundResource(R.drawable.button_rec);
		// isPlaying is set before the timer starts, since the first tick runs at delay 0. The
		// timer ticks every 1000 ms while PlaybackTask runs on the thread pool.
		playTimer = new Timer();
		GuitarTimerTask ttask = new GuitarTimerTask(this, 2);
		isPlaying = true;
		playTimer.scheduleAtFixedRate(ttask, 0, 1000);
		new PlaybackTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Opens the save dialog. It lists existing files, lets a tap copy a name into the input, and
	 * on save hands the name, extensions, dialog and method to FilenameConfirmListener. The source
	 * buttons use the load dialog's ids.
	 */
	public final void showSaveDialog(String caption, String[] extensions, int icon, Method method) {
		final LayoutDialog dialog = new LayoutDialog(this, R.style.myDialog, 2);
		dialog.setOnDismissListener(new DismissListener(this, 2));
		dialog.show();
        RadioButton[] sourceButtons;
		fileListView = dialog.findViewById(R.id.dialog_save_list);
		loadProgress = dialog.findViewById(R.id.dialog_save_progress);
		sourceButtons = new RadioButton[]{
                dialog.findViewById(R.id.dialog_load_device),
                dialog.findViewById(R.id.dialog_load_storage),
                dialog.findViewById(R.id.dialog_load_downloads)};
		TextView captionText = dialog.findViewById(R.id.dialog_save_text);
		captionText.setText(caption);
		// storageMode picks the checked source button, so it must be 0, 1 or 2 here as well.
		sourceButtons[storageMode].setChecked(true);
		try {
			Typeface font = Typeface.createFromAsset(getAssets(), "lcd.ttf");
			captionText.setTypeface(font);
			// The shadow radius scales with density. At 2.0 it is 6 px.
			captionText.setShadowLayer(3f*density, 0, 0, 0x997fffff);
        } catch (Exception e) {
            e.printStackTrace();
        }
		final EditText nameInput = dialog.findViewById(R.id.dialog_save_filename);
		try {
			Typeface font = Typeface.createFromAsset(getAssets(), "lcd.ttf");
			nameInput.setTypeface(font);
			nameInput.setShadowLayer(2f*density, 0, 0, 0x997fffff);
        } catch (Exception e) {
            e.printStackTrace();
        }
		final Button save = dialog.findViewById(R.id.dialog_save_save);
		// The editor's action key is routed to the save button, so pressing enter saves like
		// tapping it.
		nameInput.setOnEditorActionListener(new EditorEnterListener(this,save));
		dialog.findViewById(R.id.dialog_save_close).setOnClickListener(new DialogDismissClickListener(1,dialog));
		update_list(0,extensions,icon);
		sourceButtons[0].setOnClickListener(new ActionClickListener(this,extensions,icon,0));
		sourceButtons[1].setOnClickListener(new ActionClickListener(this,extensions,icon,1));
		sourceButtons[2].setOnClickListener(new ActionClickListener(this,icon,extensions,2));
		fileListView.setOnItemClickListener(new ItemTextListener(this,nameInput));
		fileListView.setOnItemLongClickListener(new FileLongClickListener(this,extensions,0));
		save.setOnClickListener(new FilenameConfirmListener(this,nameInput,extensions,dialog,method));
	}

	/**
	 * Starts a recording. If a track is already in the buffers, confirmation is needed first: the
	 * dialog holds this method, and a later call with overwriteConfirmed set passes the check.
	 */
	@Keep
    public void rec_track(android.view.View button) throws NoSuchMethodException {
		if (isRecording || isPlaying) {
            if(isPlaying) {
                stopAll();
                rec_track(button);
            }
            if(isRecording)stopAll();
            return;
		}
		if (noteTimes[0] != 0 && !overwriteConfirmed) {
            showDialog("Overwrite active track?", 1, myGuitar.class.getMethod("rec_track", View.class));
            return;
        }
        overwriteConfirmed = false;

        recordButton.setBackgroundResource(R.drawable.button_rec__);
        playButton.setBackgroundResource(R.drawable.button_play);
        playTimer = new Timer();
        GuitarTimerTask ttask = new GuitarTimerTask(this, 1);
        isRecording = true;

        // Clearing all noteTimes makes the new recording the whole track, since every reader stops
        // at the first 0.
        for (int i = 0; i < 1000; i++) {
            noteTimes[i] = 0;
            eventDurations[i] = 0;
            eventRates[i] = 0;
            eventStrings[i] = 0;
            eventLevels[i] = 0;
        }

        if(vibrateEnabled) {
            try{
                  this.vibrator.vibrate(vibrateTime);
            }catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        // Scheduling comes last, after isRecording and the buffers are ready for the first tick.
        playTimer.scheduleAtFixedRate(ttask, 0, 1000);
	}


	// Stores left, top, width and height of every cell (indices 1..4), its view and its default drawable.
	public final void layoutFingers() {
		// Every value is read from the current view geometry. Before the first layout pass all
		// sizes are 0, so no touch can hit any cell.
		final int baseLeft = rootLayout.getLeft();
		final int fretColTopB = fretRow2.getTop();
		final int fretColTopC = fretRow3.getTop();
		final int fretColTopD = fretRow4.getTop();
		// When fretCount is 5 or less, the offset is 0 and fretRow5 is not touched. Cells 25 to
		// 30 then keep only their own parent-relative top.
		final int fretColTopE = fretCount > 5 ? fretRow5.getTop() : 0;
		final int fretColTopF = fretCount > 6 ? fretRow6.getTop() : 0;
		final int fretColTopG = fretCount > 7 ? fretRow7.getTop() : 0;
		// Unlike E, F and G, column H is read whatever fretCount is, so openRow must never be
		// null here.
		final int fretColTopH = openRow.getTop();
		// Example: if rootLayout's left is 10 and fret1String1's left is 40, the cached x is 50.
		// Cells 1 to 6 get no column offset on y, only their own top.
		cellBounds[1][1] = baseLeft + fret1String1.getLeft();
		cellBounds[1][2] = fret1String1.getTop();
		cellBounds[1][3] = fret1String1.getWidth();
		cellBounds[1][4] = fret1String1.getHeight();
		cellViews[1] = fret1String1;
		cellBackgrounds[1][1] = R.drawable.finger;
		// The second entry of each cell's cellBackgrounds row is reset to 0 next to the default
		// drawable.
		cellBackgrounds[1][2] = 0x000000;
		cellBounds[2][1] = baseLeft + fret1String2.getLeft();
		cellBounds[2][2] = fret1String2.getTop();
		cellBounds[2][3] = fret1String2.getWidth();
		cellBounds[2][4] = fret1String2.getHeight();
		cellViews[2] = fret1String2;
		cellBackgrounds[2][1] = R.drawable.finger;
		cellBackgrounds[2][2] = 0x000000;
		cellBounds[3][1] = baseLeft + fret1String3.getLeft();
		cellBounds[3][2] = fret1String3.getTop();
		cellBounds[3][3] = fret1String3.getWidth();
		cellBounds[3][4] = fret1String3.getHeight();
		cellViews[3] = fret1String3;
		cellBackgrounds[3][1] = R.drawable.finger;
		cellBackgrounds[3][2] = 0x000000;
		cellBounds[4][1] = baseLeft + fret1String4.getLeft();
		cellBounds[4][2] = fret1String4.getTop();
		cellBounds[4][3] = fret1String4.getWidth();
		cellBounds[4][4] = fret1String4.getHeight();
		cellViews[4] = fret1String4;
		cellBackgrounds[4][1] = R.drawable.finger;
		cellBackgrounds[4][2] = 0x000000;
		cellBounds[5][1] = baseLeft + fret1String5.getLeft();
		cellBounds[5][2] = fret1String5.getTop();
		cellBounds[5][3] = fret1String5.getWidth();
		cellBounds[5][4] = fret1String5.getHeight();
		cellViews[5] = fret1String5;
		cellBackgrounds[5][1] = R.drawable.finger;
		cellBackgrounds[5][2] = 0x000000;
		cellBounds[6][1] = baseLeft + fret1String6.getLeft();
		cellBounds[6][2] = fret1String6.getTop();
		cellBounds[6][3] = fret1String6.getWidth();
		cellBounds[6][4] = fret1String6.getHeight();
		cellViews[6] = fret1String6;
		cellBackgrounds[6][1] = R.drawable.finger;
		cellBackgrounds[6][2] = 0x000000;
		// Cells 7 to 12 add row 2's top to their own top, and each later row does the same with
		// its own row's top.
		cellBounds[7][1] = baseLeft + fret2String1.getLeft();
		cellBounds[7][2] = fretColTopB + fret2String1.getTop();
		cellBounds[7][3] = fret2String1.getWidth();
		cellBounds[7][4] = fret2String1.getHeight();
		cellViews[7] = fret2String1;
		cellBackgrounds[7][1] = R.drawable.finger;
		cellBackgrounds[7][2] = 0x000000;
		cellBounds[8][1] = baseLeft + fret2String2.getLeft();
		cellBounds[8][2] = fretColTopB + fret2String2.getTop();
		cellBounds[8][3] = fret2String2.getWidth();
		cellBounds[8][4] = fret2String2.getHeight();
		cellViews[8] = fret2String2;
		cellBackgrounds[8][1] = R.drawable.finger;
		cellBackgrounds[8][2] = 0x000000;
		cellBounds[9][1] = baseLeft + fret2String3.getLeft();
		cellBounds[9][2] = fretColTopB + fret2String3.getTop();
		cellBounds[9][3] = fret2String3.getWidth();
		cellBounds[9][4] = fret2String3.getHeight();
		cellViews[9] = fret2String3;
		cellBackgrounds[9][1] = R.drawable.finger;
		cellBackgrounds[9][2] = 0x000000;
		cellBounds[10][1] = baseLeft + fret2String4.getLeft();
		cellBounds[10][2] = fretColTopB + fret2String4.getTop();
		cellBounds[10][3] = fret2String4.getWidth();
		cellBounds[10][4] = fret2String4.getHeight();
		cellViews[10] = fret2String4;
		cellBackgrounds[10][1] = R.drawable.finger;
		cellBackgrounds[10][2] = 0x000000;
		cellBounds[11][1] = baseLeft + fret2String5.getLeft();
		cellBounds[11][2] = fretColTopB + fret2String5.getTop();
		cellBounds[11][3] = fret2String5.getWidth();
		cellBounds[11][4] = fret2String5.getHeight();
		cellViews[11] = fret2String5;
		cellBackgrounds[11][1] = R.drawable.finger;
		cellBackgrounds[11][2] = 0x000000;
		// fret2String6 is the sixth cell of column B, so it still uses column B's offset rather
		// than C's.
		cellBounds[12][1] = baseLeft + fret2String6.getLeft();
		cellBounds[12][2] = fretColTopB + fret2String6.getTop();
		cellBounds[12][3] = fret2String6.getWidth();
		cellBounds[12][4] = fret2String6.getHeight();
		cellViews[12] = fret2String6;
		cellBackgrounds[12][1] = R.drawable.finger;
		cellBackgrounds[12][2] = 0x000000;
		// Cells 13 to 18 use row 3's top, fretColTopC.
		cellBounds[13][1] = baseLeft + fret3String1.getLeft();
		cellBounds[13][2] = fretColTopC + fret3String1.getTop();
		cellBounds[13][3] = fret3String1.getWidth();
		cellBounds[13][4] = fret3String1.getHeight();
		cellViews[13] = fret3String1;
		cellBackgrounds[13][1] = R.drawable.finger;
		cellBackgrounds[13][2] = 0x000000;
		cellBounds[14][1] = baseLeft + fret3String2.getLeft();
		cellBounds[14][2] = fretColTopC + fret3String2.getTop();
		cellBounds[14][3] = fret3String2.getWidth();
		cellBounds[14][4] = fret3String2.getHeight();
		cellViews[14] = fret3String2;
		cellBackgrounds[14][1] = R.drawable.finger;
		cellBackgrounds[14][2] = 0x000000;
		cellBounds[15][1] = baseLeft + fret3String3.getLeft();
		cellBounds[15][2] = fretColTopC + fret3String3.getTop();
		cellBounds[15][3] = fret3String3.getWidth();
		cellBounds[15][4] = fret3String3.getHeight();
		cellViews[15] = fret3String3;
		cellBackgrounds[15][1] = R.drawable.finger;
		cellBackgrounds[15][2] = 0x000000;
		cellBounds[16][1] = baseLeft + fret3String4.getLeft();
		cellBounds[16][2] = fretColTopC + fret3String4.getTop();
		cellBounds[16][3] = fret3String4.getWidth();
		cellBounds[16][4] = fret3String4.getHeight();
		cellViews[16] = fret3String4;
		cellBackgrounds[16][1] = R.drawable.finger;
		cellBackgrounds[16][2] = 0x000000;
		cellBounds[17][1] = baseLeft + fret3String5.getLeft();
		cellBounds[17][2] = fretColTopC + fret3String5.getTop();
		cellBounds[17][3] = fret3String5.getWidth();
		cellBounds[17][4] = fret3String5.getHeight();
		cellViews[17] = fret3String5;
		cellBackgrounds[17][1] = R.drawable.finger;
		cellBackgrounds[17][2] = 0x000000;
		cellBounds[18][1] = baseLeft + fret3String6.getLeft();
		cellBounds[18][2] = fretColTopC + fret3String6.getTop();
		cellBounds[18][3] = fret3String6.getWidth();
		cellBounds[18][4] = fret3String6.getHeight();
		cellViews[18] = fret3String6;
		cellBackgrounds[18][1] = R.drawable.finger;
		cellBackgrounds[18][2] = 0x000000;
		cellBounds[19][1] = baseLeft + fret4String1.getLeft();
		cellBounds[19][2] = fretColTopD + fret4String1.getTop();
		cellBounds[19][3] = fret4String1.getWidth();
		cellBounds[19][4] = fret4String1.getHeight();
		cellViews[19] = fret4String1;
		cellBackgrounds[19][1] = R.drawable.finger;
		cellBackgrounds[19][2] = 0x000000;
		cellBounds[20][1] = baseLeft + fret4String2.getLeft();
		cellBounds[20][2] = fretColTopD + fret4String2.getTop();
		cellBounds[20][3] = fret4String2.getWidth();
		cellBounds[20][4] = fret4String2.getHeight();
		cellViews[20] = fret4String2;
		cellBackgrounds[20][1] = R.drawable.finger;
		cellBackgrounds[20][2] = 0x000000;
		cellBounds[21][1] = baseLeft + fret4String3.getLeft();
		cellBounds[21][2] = fretColTopD + fret4String3.getTop();
		cellBounds[21][3] = fret4String3.getWidth();
		cellBounds[21][4] = fret4String3.getHeight();
		cellViews[21] = fret4String3;
		cellBackgrounds[21][1] = R.drawable.finger;
		cellBackgrounds[21][2] = 0x000000;
		cellBounds[22][1] = baseLeft + fret4String4.getLeft();
		cellBounds[22][2] = fretColTopD + fret4String4.getTop();
		cellBounds[22][3] = fret4String4.getWidth();
		cellBounds[22][4] = fret4String4.getHeight();
		cellViews[22] = fret4String4;
		cellBackgrounds[22][1] = R.drawable.finger;
		cellBackgrounds[22][2] = 0x000000;
		cellBounds[23][1] = baseLeft + fret4String5.getLeft();
		cellBounds[23][2] = fretColTopD + fret4String5.getTop();
		cellBounds[23][3] = fret4String5.getWidth();
		cellBounds[23][4] = fret4String5.getHeight();
		cellViews[23] = fret4String5;
		cellBackgrounds[23][1] = R.drawable.finger;
		cellBackgrounds[23][2] = 0x000000;
		cellBounds[24][1] = baseLeft + fret4String6.getLeft();
		cellBounds[24][2] = fretColTopD + fret4String6.getTop();
		cellBounds[24][3] = fret4String6.getWidth();
		cellBounds[24][4] = fret4String6.getHeight();
		cellViews[24] = fret4String6;
		cellBackgrounds[24][1] = R.drawable.finger;
		cellBackgrounds[24][2] = 0x000000;
		cellBounds[25][1] = baseLeft + fret5String1.getLeft();
		cellBounds[25][2] = fretColTopE + fret5String1.getTop();
		cellBounds[25][3] = fret5String1.getWidth();
		cellBounds[25][4] = fret5String1.getHeight();
		cellViews[25] = fret5String1;
		cellBackgrounds[25][1] = R.drawable.finger;
		cellBackgrounds[25][2] = 0x000000;
		cellBounds[26][1] = baseLeft + fret5String2.getLeft();
		cellBounds[26][2] = fretColTopE + fret5String2.getTop();
		cellBounds[26][3] = fret5String2.getWidth();
		cellBounds[26][4] = fret5String2.getHeight();
		cellViews[26] = fret5String2;
		cellBackgrounds[26][1] = R.drawable.finger;
		cellBackgrounds[26][2] = 0x000000;
		cellBounds[27][1] = baseLeft + fret5String3.getLeft();
		cellBounds[27][2] = fretColTopE + fret5String3.getTop();
		cellBounds[27][3] = fret5String3.getWidth();
		cellBounds[27][4] = fret5String3.getHeight();
		cellViews[27] = fret5String3;
		cellBackgrounds[27][1] = R.drawable.finger;
		cellBackgrounds[27][2] = 0x000000;
		cellBounds[28][1] = baseLeft + fret5String4.getLeft();
		cellBounds[28][2] = fretColTopE + fret5String4.getTop();
		cellBounds[28][3] = fret5String4.getWidth();
		cellBounds[28][4] = fret5String4.getHeight();
		cellViews[28] = fret5String4;
		cellBackgrounds[28][1] = R.drawable.finger;
		cellBackgrounds[28][2] = 0x000000;
		cellBounds[29][1] = baseLeft + fret5String5.getLeft();
		cellBounds[29][2] = fretColTopE + fret5String5.getTop();
		cellBounds[29][3] = fret5String5.getWidth();
		cellBounds[29][4] = fret5String5.getHeight();
		cellViews[29] = fret5String5;
		cellBackgrounds[29][1] = R.drawable.finger;
		cellBackgrounds[29][2] = 0x000000;
		cellBounds[30][1] = baseLeft + fret5String6.getLeft();
		cellBounds[30][2] = fretColTopE + fret5String6.getTop();
		cellBounds[30][3] = fret5String6.getWidth();
		cellBounds[30][4] = fret5String6.getHeight();
		cellViews[30] = fret5String6;
		cellBackgrounds[30][1] = R.drawable.finger;
		cellBackgrounds[30][2] = 0x000000;
		cellBounds[31][1] = baseLeft + fret6String1.getLeft();
		cellBounds[31][2] = fretColTopF + fret6String1.getTop();
		cellBounds[31][3] = fret6String1.getWidth();
		cellBounds[31][4] = fret6String1.getHeight();
		cellViews[31] = fret6String1;
		cellBackgrounds[31][1] = R.drawable.finger;
		cellBackgrounds[31][2] = 0x000000;
		cellBounds[32][1] = baseLeft + fret6String2.getLeft();
		cellBounds[32][2] = fretColTopF + fret6String2.getTop();
		cellBounds[32][3] = fret6String2.getWidth();
		cellBounds[32][4] = fret6String2.getHeight();
		cellViews[32] = fret6String2;
		cellBackgrounds[32][1] = R.drawable.finger;
		cellBackgrounds[32][2] = 0x000000;
		cellBounds[33][1] = baseLeft + fret6String3.getLeft();
		cellBounds[33][2] = fretColTopF + fret6String3.getTop();
		cellBounds[33][3] = fret6String3.getWidth();
		cellBounds[33][4] = fret6String3.getHeight();
		cellViews[33] = fret6String3;
		cellBackgrounds[33][1] = R.drawable.finger;
		cellBackgrounds[33][2] = 0x000000;
		cellBounds[34][1] = baseLeft + fret6String4.getLeft();
		cellBounds[34][2] = fretColTopF + fret6String4.getTop();
		cellBounds[34][3] = fret6String4.getWidth();
		cellBounds[34][4] = fret6String4.getHeight();
		cellViews[34] = fret6String4;
		cellBackgrounds[34][1] = R.drawable.finger;
		cellBackgrounds[34][2] = 0x000000;
		cellBounds[35][1] = baseLeft + fret6String5.getLeft();
		cellBounds[35][2] = fretColTopF + fret6String5.getTop();
		cellBounds[35][3] = fret6String5.getWidth();
		cellBounds[35][4] = fret6String5.getHeight();
		cellViews[35] = fret6String5;
		cellBackgrounds[35][1] = R.drawable.finger;
		cellBackgrounds[35][2] = 0x000000;
		// Slot 36 holds fret6String6 rather than a chord panel. It is placed, sized and given the
		// default drawable like every other cell, and it uses column F's offset.
		cellBounds[36][1] = baseLeft + fret6String6.getLeft();
		cellBounds[36][2] = fretColTopF + fret6String6.getTop();
		cellBounds[36][3] = fret6String6.getWidth();
		cellBounds[36][4] = fret6String6.getHeight();
		cellViews[36] = fret6String6;
		cellBackgrounds[36][1] = R.drawable.finger;
		cellBackgrounds[36][2] = 0x000000;
		cellBounds[37][1] = baseLeft + fret7String1.getLeft();
		// Cells 37 to 42 use column G's top, which is 0 when fretCount is 7 or less. The first of
		// them is fret7String1, followed by fret7String2 to fret7String6.
		cellBounds[37][2] = fretColTopG + fret7String1.getTop();
		cellBounds[37][3] = fret7String1.getWidth();
		cellBounds[37][4] = fret7String1.getHeight();
		cellViews[37] = fret7String1;
		cellBackgrounds[37][1] = R.drawable.finger;
		cellBackgrounds[37][2] = 0x000000;
		cellBounds[38][1] = baseLeft + fret7String2.getLeft();
		cellBounds[38][2] = fretColTopG + fret7String2.getTop();
		cellBounds[38][3] = fret7String2.getWidth();
		cellBounds[38][4] = fret7String2.getHeight();
		cellViews[38] = fret7String2;
		cellBackgrounds[38][1] = R.drawable.finger;
		cellBackgrounds[38][2] = 0x000000;
		cellBounds[39][1] = baseLeft + fret7String3.getLeft();
		cellBounds[39][2] = fretColTopG + fret7String3.getTop();
		cellBounds[39][3] = fret7String3.getWidth();
		cellBounds[39][4] = fret7String3.getHeight();
		cellViews[39] = fret7String3;
		cellBackgrounds[39][1] = R.drawable.finger;
		cellBackgrounds[39][2] = 0x000000;
		cellBounds[40][1] = baseLeft + fret7String4.getLeft();
		cellBounds[40][2] = fretColTopG + fret7String4.getTop();
		cellBounds[40][3] = fret7String4.getWidth();
		cellBounds[40][4] = fret7String4.getHeight();
		cellViews[40] = fret7String4;
		cellBackgrounds[40][1] = R.drawable.finger;
		cellBackgrounds[40][2] = 0x000000;
		cellBounds[41][1] = baseLeft + fret7String5.getLeft();
		cellBounds[41][2] = fretColTopG + fret7String5.getTop();
		cellBounds[41][3] = fret7String5.getWidth();
		cellBounds[41][4] = fret7String5.getHeight();
		cellViews[41] = fret7String5;
		cellBackgrounds[41][1] = R.drawable.finger;
		cellBackgrounds[41][2] = 0x000000;
		cellBounds[42][1] = baseLeft + fret7String6.getLeft();
		cellBounds[42][2] = fretColTopG + fret7String6.getTop();
		cellBounds[42][3] = fret7String6.getWidth();
		cellBounds[42][4] = fret7String6.getHeight();
		cellViews[42] = fret7String6;
		cellBackgrounds[42][1] = R.drawable.finger;
		cellBackgrounds[42][2] = 0x000000;
		cellBounds[43][1] = baseLeft + openString1.getLeft();
		cellBounds[43][2] = fretColTopH + openString1.getTop();
		cellBounds[43][3] = openString1.getWidth();
		cellBounds[43][4] = openString1.getHeight();
		cellViews[43] = openString1;
		cellBackgrounds[43][1] = R.drawable.finger;
		cellBackgrounds[43][2] = 0x000000;
		cellBounds[44][1] = baseLeft + openString2.getLeft();
		cellBounds[44][2] = fretColTopH + openString2.getTop();
		cellBounds[44][3] = openString2.getWidth();
		cellBounds[44][4] = openString2.getHeight();
		cellViews[44] = openString2;
		cellBackgrounds[44][1] = R.drawable.finger;
		cellBackgrounds[44][2] = 0x000000;
		cellBounds[45][1] = baseLeft + openString3.getLeft();
		cellBounds[45][2] = fretColTopH + openString3.getTop();
		cellBounds[45][3] = openString3.getWidth();
		cellBounds[45][4] = openString3.getHeight();
		cellViews[45] = openString3;
		cellBackgrounds[45][1] = R.drawable.finger;
		cellBackgrounds[45][2] = 0x000000;
		cellBounds[46][1] = baseLeft + openString4.getLeft();
		cellBounds[46][2] = fretColTopH + openString4.getTop();
		cellBounds[46][3] = openString4.getWidth();
		cellBounds[46][4] = openString4.getHeight();
		cellViews[46] = openString4;
		cellBackgrounds[46][1] = R.drawable.finger;
		cellBackgrounds[46][2] = 0x000000;
		cellBounds[47][1] = baseLeft + openString5.getLeft();
		cellBounds[47][2] = fretColTopH + openString5.getTop();
		cellBounds[47][3] = openString5.getWidth();
		cellBounds[47][4] = openString5.getHeight();
		cellViews[47] = openString5;
		cellBackgrounds[47][1] = R.drawable.finger;
		cellBackgrounds[47][2] = 0x000000;
		cellBounds[48][1] = baseLeft + openString6.getLeft();
		cellBounds[48][2] = fretColTopH + openString6.getTop();
		cellBounds[48][3] = openString6.getWidth();
		cellBounds[48][4] = openString6.getHeight();
		cellViews[48] = openString6;
		cellBackgrounds[48][1] = R.drawable.finger;
		cellBackgrounds[48][2] = 0x000000;
	}
	

	/**
	 * Writes chordSlots 0 to 6 as the first array and slot 7 as entry 0 of the second, the layout
	 * load_chords reads back. An existing name brings up an overwrite prompt. In the document
	 * tree, a confirmed overwrite deletes the old file first and then creates a new one under the
	 * same name.
	 */
	@Keep
	public void save_chords(String fileName){

		myGuitar.currentFileName=fileName;

		try {

			OutputStream fileStream;
			if(storageMode==2) {
				DocumentFile parentDir = DocumentFile.fromTreeUri(this,treeUri);

				if(docNames.contains(fileName)&& !overwriteConfirmed){

					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_chords",String.class));

					return;
				}
				if(overwriteConfirmed){
					fileReplaced=true;
					delete_file(fileName);
				}
				fileStream=getContentResolver().openOutputStream(parentDir.createFile("application/chd", fileName).getUri());
			}
			else{
				File output = new File(filesBasePath + "/" + fileName);
				if (output.exists() && !overwriteConfirmed) {
					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_chords",String.class));
					return;
				}
				// Getting past the check uses up the confirmation, so the next save of an existing
				// name asks again.
				overwriteConfirmed = false;
				fileStream = new FileOutputStream(output);
			}

			ObjectOutputStream objectFile = new ObjectOutputStream(fileStream);

			// chordFirst needs at least seven entries. It is either the default seven-entry array
			// or the array load_chords last read.
			chordFirst[0] = chordSlots[0];
			chordFirst[1] = chordSlots[1];
			chordFirst[2] = chordSlots[2];
			chordFirst[3] = chordSlots[3];
			chordFirst[4] = chordSlots[4];
			chordFirst[5] = chordSlots[5];
			chordFirst[6] = chordSlots[6];
			objectFile.writeObject(chordFirst);

			chordSecond[0] = chordSlots[7];
			objectFile.writeObject(chordSecond);

			objectFile.close();
			showToast(getApplicationContext(), "Saved");
		} catch (Exception exception) {
			exception.printStackTrace();
			showToast(getApplicationContext(), "Save failed");
		}
	}

	/**
	 * Writes the recorded events as a MIDI file: the fixed header, a two-byte track length, the
	 * fixed bytes in mid, a program byte from instrumentType and soundBank, then delta, status,
	 * note and velocity for each played event, and finally post_header.
	 */
	@Keep
	public void save_midi(String fileName){

		if (noteTimes[0] == 0) {
			showDialog("No active track", 0, null);
			return;
		}

		currentFileName=fileName;

		byte[] post_header = {1, -1,47,0};

		byte[] header={77,84,104,100,0,0,0,6,0,0,0,1,0,16,
				77,84,114,107,0,0};

		byte[] mid={0,-1,81,3,7,-95,32,0,-1,89,2,
				0,0,0,-1,88,4,4,2,48,8,0,-64};

		try {

			OutputStream fileStream;
			// track chunk length: tempo/signature events, program byte, end of track, 4 bytes per played event
			int trackLength = mid.length + 1 + post_header.length;

			// Counting stops at the first zero time. With 1000 played events the length is 23 + 1
			// + 4 + 4000 = 4028, which fits the two bytes written after the header.
			for (int index = 0; index < 1000; index++)
				if (noteTimes[index] != 0) trackLength += eventRates[index] != 0 ? 4 : 0;
				else break;

			if(storageMode==2) {
				DocumentFile parentDir = DocumentFile.fromTreeUri(this,treeUri);

				if(docNames.contains(fileName)&& !overwriteConfirmed){

					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_midi",String.class));
					return;
				}
				if(overwriteConfirmed){
					fileReplaced=true;
					delete_file(fileName);
				}
				fileStream=getContentResolver().openOutputStream(parentDir.createFile("application/mid", fileName).getUri());
			}
			else{

				File output = new File(filesBasePath + "/" + fileName);
				if (output.exists() && !overwriteConfirmed) {
					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_midi",String.class));
					return;
				}
				overwriteConfirmed = false;
				fileStream = new FileOutputStream(output);
			}

			fileStream.write(header);	//header
			// write(int) keeps only the low eight bits, so these two calls emit the length high
			// byte first.
			fileStream.write(trackLength>>8);
			fileStream.write(trackLength);

			fileStream.write(mid);

			int delta;

			// program number depends on instrument type and soundBank
			switch (instrumentType) {

			// Types 0 and 1 write the same program numbers. Each case writes exactly one byte, the
			// one trackLength counted.
			case 0:
				fileStream.write(soundBank==0 ? 25 : 30);break;
			case 1:
				fileStream.write(soundBank==0 ? 25 : 30);break;
			case 2:
				fileStream.write(soundBank==0 ? 24 : 29);break;
			case 3:
				fileStream.write(soundBank==0 ? 27 : 26);break;
			case 4:
				fileStream.write(soundBank==0 ? 28 : 27);break;
			}

			int volume,carriedGap=0;
			for (int note_count = 0; note_count < 1000; note_count++) {

				if(noteTimes[note_count]==0)break;

				// Unplayed entries write nothing, but their gap is added to carriedGap so the next written
				// event still lands at the right time.
				if (eventRates[note_count] == 0) {if(note_count>0) carriedGap += Math.round((float)(noteTimes[note_count] - noteTimes[note_count - 1]) / 30f);continue;}	//get non-played times
				delta = 0;
				// Delta is in 30 ms ticks: events 450 ms apart give 15. It is clamped to 0..127 so
				// it fits the single byte written.
				if (note_count > 0) delta = carriedGap + Math.round((float) (noteTimes[note_count] - noteTimes[note_count-1]) / 30f);

				if(delta<0)delta=0;if(delta>127)delta=127;
				fileStream.write(delta);

				if(eventDurations[note_count]==0) fileStream.write(144);//note on
				else fileStream.write(128);//note off

				// The note is found by exact float equality against pitchTable; eventStrings
				// entries must be at least 1, because 0 would index -1.
				for (int fret = 0; fret < 13; fret++) if (eventRates[note_count] == pitchTable[fret]) fileStream.write(fret+midiNoteTable[eventStrings[note_count]-1]);

				// A level of 0.5 gives velocity 63.5, truncated to 63.
				volume=(int)(eventLevels[note_count]*127f);
				fileStream.write(volume);
				// A written event clears the gap carried over from skipped entries.
				carriedGap=0;
			}

			fileStream.write(post_header);
			fileStream.flush();
			fileStream.close();

			showToast(getApplicationContext(), "Saved");
		} catch (Exception exception) {
			exception.printStackTrace();
			showToast(getApplicationContext(), "Save failed");
		}
	}





	/**
	 * Serializes the six event arrays in the order load_track reads them, with the same overwrite
	 * handling as save_chords. It refuses when there is no track.
	 */
	@Keep
	public void save_track(String fileName) {
		
		if (noteTimes[0] == 0) {
			showDialog( "No active track",     0, null);
			return;
		}
		
		currentFileName=fileName;
		
		try {

			OutputStream fileStream;

			if(storageMode==2) {
				DocumentFile parentDir = DocumentFile.fromTreeUri(this,treeUri);

			if(docNames.contains(fileName)&& !overwriteConfirmed){

				showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_track",String.class));
				return;
			}
			if(overwriteConfirmed){
				fileReplaced=true;
				delete_file(fileName);
			}
			fileStream=getContentResolver().openOutputStream(parentDir.createFile("application/trg", fileName).getUri());
			}
			else {


				File output = new File(filesBasePath + "/" + fileName);
				if (output.exists() && !overwriteConfirmed) {
					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_track",String.class));
					return;
				}
				overwriteConfirmed = false;
				fileStream = new FileOutputStream(output);
			}

			ObjectOutputStream objectFile = new ObjectOutputStream(fileStream);

			// Whole 1000-entry arrays are written, including the zeros after the last event.
			objectFile.writeObject(noteTimes);
			
			objectFile.writeObject(eventDurations);
			objectFile.writeObject(eventRates);
			objectFile.writeObject(eventStrings);
			objectFile.writeObject(eventFrets);
			objectFile.writeObject(eventLevels);

			objectFile.close();
			showToast(getApplicationContext(), "Saved");
		} catch (Exception exception) {
			exception.printStackTrace();
			showToast(getApplicationContext(), "Save failed");
		}
	}

	/**
	 * Opens the file type picker for loading, or for saving when the tapped view's tag is "2",
	 * after sliding the menu away. menuEnabled blocks repeat taps until onResume.
	 */
	public void select(View mode) {
		
		if (!menuEnabled) return;
		menuEnabled = false;
		
		menu_slide(null);
		
		selectDialog = new LayoutDialog(this, R.style.myDialog, 3);
		selectDialog.setOnDismissListener(new DismissListener(this, 1));
		selectDialog.show();
		
		boolean save = mode.getTag().toString().equals("2");
		TextView selectTextView = (TextView) selectDialog.findViewById(R.id.dialog_select_text);
		if (save) selectTextView.setText("Save");
		try {
			Typeface typeface = Typeface.createFromAsset(getAssets(), "lcd.ttf");
			selectTextView.setTypeface(typeface);
			selectTextView.setShadowLayer(3.0f * density, 0, 0, 0x9977FFFF);
		} catch (Exception e) {e.printStackTrace();}
		
		selectDialog.findViewById(R.id.dialog_select_sample).setOnClickListener(new FileActionClickListener(this, save, 0));
		selectDialog.findViewById(R.id.dialog_select_track).setOnClickListener(new FileActionClickListener(this, save, 1));
		selectDialog.findViewById(R.id.dialog_select_midi).setOnClickListener(new FileActionClickListener(this, save, 2));
	}


	// Applies fret count, side panel size, background and string animations from the current settings.
	public final void applySettings() {

		try {
			// Layout work runs only when the decoded mode differs from lastFretsValue, so repeated
			// calls with the same mode leave the weights untouched.
			if (lastFretsValue != Integer.decode(fretsPref).intValue()) {
				layoutChanged = true;
				lastFretsValue = Integer.decode(fretsPref);
				// Modes 1 to 4 give fretCount 5 to 8, so onTouch scans 4 to 7 fret rows. Other
				// values leave fretCount as it was but still update lastFretsValue.
				switch (Integer.decode(fretsPref).intValue()) {
				case 1:
					fretCount = 5;
					fretRow5.setVisibility(View.GONE);
					fretRow6.setVisibility(View.GONE);
					fretRow7.setVisibility(View.GONE);

					chordRow5.setVisibility(View.GONE);
					chordRow6.setVisibility(View.GONE);
					chordRow7.setVisibility(View.GONE);

					// Weights shrink toward higher frets: 297, 291, 289 and 265 in this mode.
					LayoutParams fa = (LayoutParams) fretRow1.getLayoutParams();
					fa.weight = 297;
					fretRow1.setLayoutParams(fa);
					LayoutParams fb = (LayoutParams) fretRow2.getLayoutParams();
					fb.weight = 291;
					fretRow2.setLayoutParams(fb);
					LayoutParams fc = (LayoutParams) fretRow3.getLayoutParams();
					fc.weight = 289;
					fretRow3.setLayoutParams(fc);
					LayoutParams fd = (LayoutParams) fretRow4.getLayoutParams();
					fd.weight = 265;
					fretRow4.setLayoutParams(fd);
					// openRow keeps 461 in every mode while the visible fret weights sum to
					// 1142, 1143, 1144 or 1145. It therefore keeps about 29% of the share: 461 /
					// (1142 + 461) = 461 / 1603.
					LayoutParams fr = (LayoutParams) openRow.getLayoutParams();
					fr.weight = 461;
					openRow.setLayoutParams(fr);

					LayoutParams fa1 = (LayoutParams) chordRow1.getLayoutParams();
					fa1.weight = 297;
					chordRow1.setLayoutParams(fa1);
					LayoutParams fb1 = (LayoutParams) chordRow2.getLayoutParams();
					fb1.weight = 291;
					chordRow2.setLayoutParams(fb1);
					LayoutParams fc1 = (LayoutParams) chordRow3.getLayoutParams();
					fc1.weight = 289;
					chordRow3.setLayoutParams(fc1);
					LayoutParams fd1 = (LayoutParams) chordRow4.getLayoutParams();
					fd1.weight = 265;
					chordRow4.setLayoutParams(fd1);
					LayoutParams fr1 = (LayoutParams) chordRow8.getLayoutParams();
					fr1.weight = 461;
					chordRow8.setLayoutParams(fr1);
					break;

				case 2:
					fretCount = 6;
					fretRow5.setVisibility(View.VISIBLE);
					fretRow6.setVisibility(View.GONE);
					fretRow7.setVisibility(View.GONE);
					chordRow5.setVisibility(View.VISIBLE);
					chordRow6.setVisibility(View.GONE);
					chordRow7.setVisibility(View.GONE);
					
					LayoutParams fa2 = (LayoutParams) fretRow1.getLayoutParams();
					fa2.weight = 249;
					fretRow1.setLayoutParams(fa2);
					LayoutParams fb2 = (LayoutParams) fretRow2.getLayoutParams();
					fb2.weight = 239;
					fretRow2.setLayoutParams(fb2);
					LayoutParams fc2 = (LayoutParams) fretRow3.getLayoutParams();
					fc2.weight = 237;
					fretRow3.setLayoutParams(fc2);
					LayoutParams fd2 = (LayoutParams) fretRow4.getLayoutParams();
					fd2.weight = 211;
					fretRow4.setLayoutParams(fd2);
					LayoutParams fe2 = (LayoutParams) fretRow5.getLayoutParams();
					fe2.weight = 207;
					fretRow5.setLayoutParams(fe2);

					LayoutParams fr2 = (LayoutParams) openRow.getLayoutParams();
					fr2.weight = 461;
					openRow.setLayoutParams(fr2);

					LayoutParams fa3 = (LayoutParams) chordRow1.getLayoutParams();
					fa3.weight = 249;
					chordRow1.setLayoutParams(fa3);
					LayoutParams fb3 = (LayoutParams) chordRow2.getLayoutParams();
					fb3.weight = 239;
					chordRow2.setLayoutParams(fb3);
					LayoutParams fc3 = (LayoutParams) chordRow3.getLayoutParams();
					fc3.weight = 237;
					chordRow3.setLayoutParams(fc3);
					LayoutParams fd3 = (LayoutParams) chordRow4.getLayoutParams();
					fd3.weight = 211;
					chordRow4.setLayoutParams(fd3);
					LayoutParams fe3 = (LayoutParams) chordRow5.getLayoutParams();
					fe3.weight = 207;
					chordRow5.setLayoutParams(fe3);

					LayoutParams fr3 = (LayoutParams) chordRow8.getLayoutParams();
					fr3.weight = 461;
					chordRow8.setLayoutParams(fr3);
					break;

				case 3:
					fretCount = 7;
					fretRow5.setVisibility(View.VISIBLE);
					fretRow6.setVisibility(View.VISIBLE);
					fretRow7.setVisibility(View.GONE);

					chordRow5.setVisibility(View.VISIBLE);
					chordRow6.setVisibility(View.VISIBLE);
					chordRow7.setVisibility(View.GONE);
					
					LayoutParams fa4 = (LayoutParams) fretRow1.getLayoutParams();
					fa4.weight = 222;
					fretRow1.setLayoutParams(fa4);
					LayoutParams fb4 = (LayoutParams) fretRow2.getLayoutParams();
					fb4.weight = 214;
					fretRow2.setLayoutParams(fb4);
					LayoutParams fc4 = (LayoutParams) fretRow3.getLayoutParams();
					fc4.weight = 203;
					fretRow3.setLayoutParams(fc4);
					LayoutParams fd4 = (LayoutParams) fretRow4.getLayoutParams();
					fd4.weight = 180;
					fretRow4.setLayoutParams(fd4);
					LayoutParams fe4 = (LayoutParams) fretRow5.getLayoutParams();
					fe4.weight = 169;
					fretRow5.setLayoutParams(fe4);
					LayoutParams ff4 = (LayoutParams) fretRow6.getLayoutParams();
					ff4.weight = 156;
					fretRow6.setLayoutParams(ff4);

					LayoutParams fr4 = (LayoutParams) openRow.getLayoutParams();
					fr4.weight = 461;
					openRow.setLayoutParams(fr4);

					LayoutParams fa5 = (LayoutParams) chordRow1.getLayoutParams();
					fa5.weight = 222;
					chordRow1.setLayoutParams(fa5);
					LayoutParams fb5 = (LayoutParams) chordRow2.getLayoutParams();
					fb5.weight = 214;
					chordRow2.setLayoutParams(fb5);
					LayoutParams fc5 = (LayoutParams) chordRow3.getLayoutParams();
					fc5.weight = 203;
					chordRow3.setLayoutParams(fc5);
					LayoutParams fd5 = (LayoutParams) chordRow4.getLayoutParams();
					fd5.weight = 180;
					chordRow4.setLayoutParams(fd5);
					LayoutParams fe5 = (LayoutParams) chordRow5.getLayoutParams();
					fe5.weight = 169;
					chordRow5.setLayoutParams(fe5);
					LayoutParams ff5 = (LayoutParams) chordRow6.getLayoutParams();
					ff5.weight = 156;
					chordRow6.setLayoutParams(ff5);

					LayoutParams fr5 = (LayoutParams) chordRow8.getLayoutParams();
					fr5.weight = 461;
					chordRow8.setLayoutParams(fr5);

					break;

				// Only this mode makes all seven fret rows visible, and only fretCount 8 makes
				// layoutFingers read fretRow7's top.
				case 4:
					fretCount = 8;
					fretRow5.setVisibility(View.VISIBLE);
					fretRow6.setVisibility(View.VISIBLE);
					fretRow7.setVisibility(View.VISIBLE);

					chordRow5.setVisibility(View.VISIBLE);
					chordRow6.setVisibility(View.VISIBLE);
					chordRow7.setVisibility(View.VISIBLE);
					
					LayoutParams fa6 = (LayoutParams) fretRow1.getLayoutParams();
					fa6.weight = 200;
					fretRow1.setLayoutParams(fa6);
					LayoutParams fb6 = (LayoutParams) fretRow2.getLayoutParams();
					fb6.weight = 189;
					fretRow2.setLayoutParams(fb6);
					LayoutParams fc6 = (LayoutParams) fretRow3.getLayoutParams();
					fc6.weight = 188;
					fretRow3.setLayoutParams(fc6);
					LayoutParams fd6 = (LayoutParams) fretRow4.getLayoutParams();
					fd6.weight = 155;
					fretRow4.setLayoutParams(fd6);
					LayoutParams fe6 = (LayoutParams) fretRow5.getLayoutParams();
					fe6.weight = 151;
					fretRow5.setLayoutParams(fe6);
					LayoutParams ff6 = (LayoutParams) fretRow6.getLayoutParams();
					ff6.weight = 134;
					fretRow6.setLayoutParams(ff6);
					LayoutParams fg6 = (LayoutParams) fretRow7.getLayoutParams();
					fg6.weight = 128;
					fretRow7.setLayoutParams(fg6);

					LayoutParams fr6 = (LayoutParams) openRow.getLayoutParams();
					fr6.weight = 461;
					openRow.setLayoutParams(fr6);

					LayoutParams fa7 = (LayoutParams) chordRow1.getLayoutParams();
					fa7.weight = 200;
					chordRow1.setLayoutParams(fa7);
					LayoutParams fb7 = (LayoutParams) chordRow2.getLayoutParams();
					fb7.weight = 189;
					chordRow2.setLayoutParams(fb7);
					LayoutParams fc7 = (LayoutParams) chordRow3.getLayoutParams();
					fc7.weight = 188;
					chordRow3.setLayoutParams(fc7);
					LayoutParams fd7 = (LayoutParams) chordRow4.getLayoutParams();
					fd7.weight = 155;
					chordRow4.setLayoutParams(fd7);
					LayoutParams fe7 = (LayoutParams) chordRow5.getLayoutParams();
					fe7.weight = 151;
					chordRow5.setLayoutParams(fe7);
					LayoutParams ff7 = (LayoutParams) chordRow6.getLayoutParams();
					ff7.weight = 134;
					chordRow6.setLayoutParams(ff7);
					LayoutParams fg7 = (LayoutParams) chordRow7.getLayoutParams();
					fg7.weight = 128;
					chordRow7.setLayoutParams(fg7);

					LayoutParams fr7 = (LayoutParams) chordRow8.getLayoutParams();
					fr7.weight = 461;
					chordRow8.setLayoutParams(fr7);
					break;
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			if (lastSideSpaceValue != Integer.decode(sideSpacePref).intValue()) {
				layoutChanged = true;
				lastSideSpaceValue = Integer.decode(sideSpacePref);

			}

			// Modes 2, 3 and 4 give the visible spacers weight 200, 100 or 60. Right-handed play
			// shows the start spacers and left-handed play the end ones.
			switch (Integer.decode(sideSpacePref)) {
			case 1:
				boardSpacerStart.setVisibility(View.GONE);
				chordsSpacerStart.setVisibility(View.GONE);
				stringsSpacerStart.setVisibility(View.GONE);
				boardSpacerEnd.setVisibility(View.GONE);
				chordsSpacerEnd.setVisibility(View.GONE);
				stringsSpacerEnd.setVisibility(View.GONE);
				break;

			case 2:
				// One LayoutParams object is shared by the three spacers on the chosen side.
				LayoutParams la2 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, 200);

				if (leftHanded) {
					boardSpacerStart.setVisibility(View.GONE);
					chordsSpacerStart.setVisibility(View.GONE);
					stringsSpacerStart.setVisibility(View.GONE);
					boardSpacerEnd.setVisibility(View.VISIBLE);
					chordsSpacerEnd.setVisibility(View.VISIBLE);
					stringsSpacerEnd.setVisibility(View.VISIBLE);
					boardSpacerEnd.setLayoutParams(la2);
					chordsSpacerEnd.setLayoutParams(la2);
					stringsSpacerEnd.setLayoutParams(la2);

				} else {
					boardSpacerEnd.setVisibility(View.GONE);
					chordsSpacerEnd.setVisibility(View.GONE);
					stringsSpacerEnd.setVisibility(View.GONE);
					boardSpacerStart.setVisibility(View.VISIBLE);
					chordsSpacerStart.setVisibility(View.VISIBLE);
					stringsSpacerStart.setVisibility(View.VISIBLE);
					boardSpacerStart.setLayoutParams(la2);
					chordsSpacerStart.setLayoutParams(la2);
					stringsSpacerStart.setLayoutParams(la2);
				}
				break;

			case 3:
				LayoutParams la3 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, 100);

				if (leftHanded) {
					boardSpacerStart.setVisibility(View.GONE);
					chordsSpacerStart.setVisibility(View.GONE);
					stringsSpacerStart.setVisibility(View.GONE);
					boardSpacerEnd.setVisibility(View.VISIBLE);
					chordsSpacerEnd.setVisibility(View.VISIBLE);
					stringsSpacerEnd.setVisibility(View.VISIBLE);
					// Set layout params
					boardSpacerEnd.setLayoutParams(la3);
					chordsSpacerEnd.setLayoutParams(la3);
					stringsSpacerEnd.setLayoutParams(la3);

				} else {
					boardSpacerEnd.setVisibility(View.GONE);
					chordsSpacerEnd.setVisibility(View.GONE);
					stringsSpacerEnd.setVisibility(View.GONE);
					boardSpacerStart.setVisibility(View.VISIBLE);
					chordsSpacerStart.setVisibility(View.VISIBLE);
					stringsSpacerStart.setVisibility(View.VISIBLE);
					// Set layout params
					boardSpacerStart.setLayoutParams(la3);
					chordsSpacerStart.setLayoutParams(la3);
					stringsSpacerStart.setLayoutParams(la3);
				}
				break;

			case 4:
				LayoutParams la4 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, 60);

				if (leftHanded) {
					boardSpacerStart.setVisibility(View.GONE);
					chordsSpacerStart.setVisibility(View.GONE);
					stringsSpacerStart.setVisibility(View.GONE);
					boardSpacerEnd.setVisibility(View.VISIBLE);
					chordsSpacerEnd.setVisibility(View.VISIBLE);
					stringsSpacerEnd.setVisibility(View.VISIBLE);
					// Set layout params
					boardSpacerEnd.setLayoutParams(la4);
					chordsSpacerEnd.setLayoutParams(la4);
					stringsSpacerEnd.setLayoutParams(la4);

				} else {
					boardSpacerEnd.setVisibility(View.GONE);
					chordsSpacerEnd.setVisibility(View.GONE);
					stringsSpacerEnd.setVisibility(View.GONE);
					boardSpacerStart.setVisibility(View.VISIBLE);
					chordsSpacerStart.setVisibility(View.VISIBLE);
					stringsSpacerStart.setVisibility(View.VISIBLE);
					// Set layout params
					boardSpacerStart.setLayoutParams(la4);
					chordsSpacerStart.setLayoutParams(la4);
					stringsSpacerStart.setLayoutParams(la4);
				}
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// Reapplied on every call from the fret mode and backgroundPref. Values outside 1 to 4
			// and 1 to 5 keep the current background.
			switch (Integer.decode(fretsPref)) {
			case 1:
				switch (Integer.decode(backgroundPref)) {
				case 1:
					// Apply background drawable based on backgroundPref and leftHanded
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.backgroundr);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background);
					}
					break;
				case 2:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background1r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background1);
					}
					break;
				case 3:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background2r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background2);
					}
					break;
				case 4:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background3r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background3);
					}
					break;
				case 5:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background4r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background4);
					}
					break;
				}
				break;

			case 2:
				switch (Integer.decode(backgroundPref)) {
				case 1:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background_r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background_);
					}
					break;
				case 2:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background_1r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background_1);
					}
					break;
				case 3:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background_2r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background_2);
					}
					break;
				case 4:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background_3r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background_3);
					}
					break;
				case 5:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background_4r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background_4);
					}
					break;
				}
				break;

			case 3:
				switch (Integer.decode(backgroundPref)) {
				case 1:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background__r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background__);
					}
					break;
				case 2:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background__1r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background__1);
					}
					break;
				case 3:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background__2r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background__2);
					}
					break;
				case 4:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background__3r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background__3);
					}
					break;
				case 5:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background__4r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background__4);
					}
					break;
				}
				break;

			case 4:
				switch (Integer.decode(backgroundPref)) {
				case 1:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background___r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background___);
					}
					break;
				case 2:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background___1r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background___1);
					}
					break;
				case 3:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background___2r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background___2);
					}
					break;
				case 4:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background___3r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background___3);
					}
					break;
				case 5:
					if (leftHanded) {
						rootLayout.setBackgroundResource(R.drawable.background___4r);
					} else {
						rootLayout.setBackgroundResource(R.drawable.background___4);
					}
					break;
				}
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Left-handed play swaps the animation resources, so string 1 gets string6's animation and
		// string 6 gets string1's.
		if (animationEnabled) {

			Animation a1 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string6 : R.anim.string1);
			stringAnimations[1] = a1;

			Animation a2 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string5 : R.anim.string2);
			stringAnimations[2] = a2;

			Animation a3 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string4 : R.anim.string3);
			stringAnimations[3] = a3;

			Animation a4 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string3 : R.anim.string4);
			stringAnimations[4] = a4;

			Animation a5 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string2 : R.anim.string5);
			stringAnimations[5] = a5;

			Animation a6 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string1 : R.anim.string6);
			stringAnimations[6] = a6;

			Animation a7 = AnimationUtils.loadAnimation(this,
					!leftHanded ? R.anim.string6 : R.anim.string1);
			stringAnimations[7] = a7;

			animationPanel.setVisibility(View.VISIBLE);

			for (int i = 1; i < 7; i++) {
				stringRows[i].startAnimation(stringAnimations[i]);
			}
		} else {
			animationPanel.setVisibility(View.GONE);
		}
	}

    /**
     * Shows the chord panel only in touchMode 3 and labels each slot from its value: root = value
     * % 100 and type = value / 100. So 502 shows root name 2 with type name 5, on a background
     * colour that repeats every six roots.
     */
    public final void updateChordView() {
        if (touchMode != 3) {
            chordPanel.setVisibility(View.GONE);
            return;
        }
        chordPanel.setVisibility(View.VISIBLE);

        for (int i = 0; i < 8; i++) {
            int chordValue = chordSlots[i];
            int rootIndex = chordValue % 100;
            int typeIndex = chordValue / 100;

            if (typeIndex == 0) {
                chordLabels[i].setText("");
                chordLabels[i].setBackground(null);
            } else {
                // Roots and types are 1-based here, so a slot with a nonzero type needs a root
                // from 1 to 12.
                chordLabels[i].setText(getResources().getStringArray(R.array.chord_roots)[rootIndex - 1] + " " +
                        getResources().getStringArray(R.array.chord_types)[typeIndex - 1]);

                // Roots 7 to 12 reuse the colours of roots 1 to 6. Any other root keeps the
                // label's previous background.
                switch (rootIndex) {
                    case 1:
                        chordLabels[i].setBackgroundResource(R.color.green);
                        break;
                    case 2:
                        chordLabels[i].setBackgroundResource(R.color.red);
                        break;
                    case 3:
                        chordLabels[i].setBackgroundResource(R.color.blue);
                        break;
                    case 4:
                        chordLabels[i].setBackgroundResource(R.color.yellow);
                        break;
                    case 5:
                        chordLabels[i].setBackgroundResource(R.color.magenta);
                        break;
                    case 6:
                        chordLabels[i].setBackgroundResource(R.color.cyan);
                        break;
                    case 7:
                        chordLabels[i].setBackgroundResource(R.color.green);
                        break;
                    case 8:
                        chordLabels[i].setBackgroundResource(R.color.red);
                        break;
                    case 9:
                        chordLabels[i].setBackgroundResource(R.color.blue);
                        break;
                    case 10:
                        chordLabels[i].setBackgroundResource(R.color.yellow);
                        break;
                    case 11:
                        chordLabels[i].setBackgroundResource(R.color.magenta);
                        break;
                    case 12:
                        chordLabels[i].setBackgroundResource(R.color.cyan);
                        break;
                }
            }

            chordLabels[i].setTextColor(Color.argb(175, 255, 255, 255));
            chordLabels[i].setShadowLayer(2 * density, 3 * density, 3 * density, Color.BLACK);

            if (i == 0) {
                // The first label is indented by 9 * density, the rest by i * density. With
                // screenWidth 1024 and density 1, that is 85.3 + 9, truncated to 94 pixels.
                chordLabels[i].setPadding((int) (screenWidth / 12 + 9 * density), 0, 0, 0);
            } else {
                chordLabels[i].setPadding((int) (screenWidth / 12 + i * density), 0, 0, 0);
            }
            // Text is sized in pixels as screenWidth / 15, so a width of 1024 gives about 68 px.
            chordLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 15F);
        }
    }

    /**
     * Stops recording or playback and cancels the shared playTimer. It resets eventCount and the
     * clock and restores both buttons; after playback it also clears the cells' pressed drawables.
     */
    public final void stopAll() {
        if (isRecording) {
            if (playTimer != null) {
                playTimer.purge();
                playTimer.cancel();
                playTimer = null;
                isRecording = false;
                // A zero after the last event ends the track for play_track, save_midi and
                // save_track.
                noteTimes[eventCount] = 0;
                eventCount = 0;
                elapsedSeconds = -1;
                uiHandler.post(timeLabelUpdater);
            }
            recordButton.setBackgroundResource(R.drawable.button_rec);
            playButton.setBackgroundResource(R.drawable.button_play);
        }
        if (isPlaying) {
            if (playTimer != null) {
                playTimer.purge();
                playTimer.cancel();
                playTimer = null;
                isPlaying = false;
                eventCount = 0;
                elapsedSeconds = -1;
                uiHandler.post(timeLabelUpdater);
            }
            recordButton.setBackgroundResource(R.drawable.button_rec);
            playButton.setBackgroundResource(R.drawable.button_play);
            // Only cells 1 to 48 are recoloured, so cellViews and cellBackgrounds need at least 49
            // entries.
            for (int i = 1; i < 49; i++) {
                if (colorKeys) {
                    cellViews[i].setBackgroundResource(cellBackgrounds[i][2]);
                }
            }
        }
    }

}
