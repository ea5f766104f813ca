/*
 * Starts the main screen under Robolectric and checks its starting state: all 36 samples loaded,
 * touch mode 2, five frets and the chord panel hidden. After layoutFingers it also checks measured
 * bounds for the fret cells 1 to 24 and the open-string cells 43 to 48.
 */
package com.ralbedex.myGuitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void finish() {
        Screen.finish();
    }

    @Test
    public void startsWithLayoutSettingsSamplesAndMeasuredCells() {
        myGuitar guitar = Screen.start();
        assertEquals(36, myGuitar.soundPoolMap.size());
        assertEquals(2, myGuitar.touchMode);
        assertEquals(5, guitar.fretCount);
        assertEquals(View.GONE, guitar.chordPanel.getVisibility());
        // layoutFingers is called directly so the cell bounds are filled in before they are read.
        guitar.layoutFingers();
        for (int cell = 1; cell <= 24; cell++) assertTrue(guitar.cellBounds[cell][3] > 0 && guitar.cellBounds[cell][4] > 0);
        for (int cell = 43; cell <= 48; cell++) assertTrue(guitar.cellBounds[cell][4] > 0);
        // cells of the open-string row lie below the fret rows, string 2 right of string 1
        assertTrue(guitar.cellBounds[43][2] > guitar.cellBounds[19][2]);
        assertTrue(guitar.cellBounds[2][1] > guitar.cellBounds[1][1]);
    }
}
