package com.ralbedex.myGuitar;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Timer;
import app.guitar.ui.GuitarViewUpdater;

public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener {

    public final TextView[] centsLabels = new TextView[8];
    public LinearLayout contentLayout;
    public LinearLayout controlsLayout;
    public LinearLayout chordPanel;
    public static int altFlag = 0;
    public Button recordButton;
    public Button playButton;
    public Vibrator vibrator;
    public String filterText;
    public Timer playTimer;
    public int[] eventIndices = new int[1000];
    public long[] noteTimes = new long[1000];
    public int eventCount = 0;
    public int lastIndex = -1;
    public float maxPressure = 1024.0F;
    public boolean broadcasting = false;
    public boolean isRecording = false;
    public static float textScale = 1.0F;

    // Each slot holds type * 100 + root; a type of 0 marks an empty slot.
    public static final int[] chordSlots = new int[8];

    public static int displayMode;

    public final Handler uiHandler = new Handler();

    public final GuitarViewUpdater resetTask = new GuitarViewUpdater(this, 1);

    public final int[][] chordTable;
    public final boolean[] keyFlags;
    public final LinearLayout[] cellViews;
    public boolean colorKeys;

    public final void updateChordView() {
        // Labels are refreshed only in mode 3; otherwise the panel is just hidden.
        if (displayMode != 3) {
            chordPanel.setVisibility(View.GONE);
            return;
        }
        chordPanel.setVisibility(View.VISIBLE);

        for (int i = 0; i < 8; i++) {
            int chordValue = chordSlots[i];
            // Decodes a slot as type * 100 + root, so 305 gives type 3 and root 5. Both are
            // 1-based because the string arrays are indexed with minus one, so a nonzero type
            // needs a root from 1 upward.
            int rootIndex = chordValue % 100;
            int typeIndex = chordValue / 100;

            if (typeIndex == 0) {
                centsLabels[i].setText("");
                centsLabels[i].setBackground(null);
            } else {
                centsLabels[i].setText(getResources().getStringArray(R.array.chord_roots)[rootIndex - 1] + " " +
                        getResources().getStringArray(R.array.chord_types)[typeIndex - 1]);

                // Roots 7 to 12 reuse the colours of roots 1 to 6. Any other root leaves the
                // label's previous background in place.
                switch (rootIndex) {
                    case 1:
                        centsLabels[i].setBackgroundResource(R.color.green);
                        break;
                    case 2:
                        centsLabels[i].setBackgroundResource(R.color.red);
                        break;
                    case 3:
                        centsLabels[i].setBackgroundResource(R.color.blue);
                        break;
                    case 4:
                        centsLabels[i].setBackgroundResource(R.color.yellow);
                        break;
                    case 5:
                        centsLabels[i].setBackgroundResource(R.color.magenta);
                        break;
                    case 6:
                        centsLabels[i].setBackgroundResource(R.color.cyan);
                        break;
                    case 7:
                        centsLabels[i].setBackgroundResource(R.color.green);
                        break;
                    case 8:
                        centsLabels[i].setBackgroundResource(R.color.red);
                        break;
                    case 9:
                        centsLabels[i].setBackgroundResource(R.color.blue);
                        break;
                    case 10:
                        centsLabels[i].setBackgroundResource(R.color.yellow);
                        break;
                    case 11:
                        centsLabels[i].setBackgroundResource(R.color.magenta);
                        break;
                    case 12:
                        centsLabels[i].setBackgroundResource(R.color.cyan);
                        break;
                }
            }

            centsLabels[i].setTextColor(Color.argb(175, 255, 255, 255));
            centsLabels[i].setShadowLayer(2 * textScale, 3 * textScale, 3 * textScale, Color.BLACK);

            if (i == 0) {
                // The first label is indented by 9 * textScale, the rest by i * textScale. With
                // maxPressure 1024 and textScale 1, that is 85.3 + 9, truncated to 94 pixels.
                centsLabels[i].setPadding((int) (maxPressure / 12 + 9 * textScale), 0, 0, 0);
            } else {
                centsLabels[i].setPadding((int) (maxPressure / 12 + i * textScale), 0, 0, 0);
            }
            // The size is in raw pixels, so 1024 / 15 gives about 68.3 px.
            centsLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, maxPressure / 15F);
        }
    }

    /**
     * Ends recording and broadcasting, then resets the counters and button images.
     */
    public final void stopAll() {
        if (isRecording) {
            // Flags and counters are cleared only when a timer exists, but the buttons are reset
            // either way.
            if (playTimer != null) {
                playTimer.purge();
                playTimer.cancel();
                playTimer = null;
                isRecording = false;
                // The count must be below 1000 here, or this write runs past the end of noteTimes.
                noteTimes[eventCount] = 0;
                eventCount = 0;
                lastIndex = -1;
                uiHandler.post(resetTask);
            }
            recordButton.setBackgroundResource(R.drawable.button_rec);
            playButton.setBackgroundResource(R.drawable.button_play);
        }
        if (broadcasting) {
            if (playTimer != null) {
                playTimer.purge();
                playTimer.cancel();
                playTimer = null;
                broadcasting = false;
                eventCount = 0;
                lastIndex = -1;
                uiHandler.post(resetTask);
            }
            recordButton.setBackgroundResource(R.drawable.button_rec);
            playButton.setBackgroundResource(R.drawable.button_play);
            // Only cells 1 to 48 are recoloured, so cellViews and chordTable need at least 49
            // entries.
            for (int i = 1; i < 49; i++) {
                if (colorKeys) {
                    cellViews[i].setBackgroundResource(chordTable[i][2]);
                }
            }
        }
    }

}
