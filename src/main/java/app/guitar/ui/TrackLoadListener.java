/*
 * Turns one chosen track of a byte buffer into the guitar's shared event arrays when a list item
 * is tapped. The tapped position picks a start and an end offset, and every byte between them is
 * tested. A byte whose high nibble is 9 or 8 is read as a note-on or note-off: its delta time
 * comes from the two bytes before it, its note code and velocity from the bytes after it. Each
 * event fills the same slot of noteTimes, eventDurations, eventRates, eventStrings, eventFrets and
 * eventLevels, with the note code mapped to a pitch table value, a string and a fret. The arrays
 * are cleared first, so each load replaces the last one, and the dialog then closes with a toast.
 */
package app.guitar.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralbedex.myGuitar.myGuitar;

public final class TrackLoadListener implements AdapterView.OnItemClickListener {
    public final myGuitar guitar;
    /**
     * Byte offsets into data where each track begins. They are read at position + 1, so entry 0 is
     * never reached from a list tap.
     */
    public final int[] startOffsets;
    /**
     * End offsets matching startOffsets. The scan stops before testing the byte at this offset,
     * but a status byte just before it still reads its note code and velocity past the end.
     */
    public final int[] endOffsets;
    /**
     * Raw track bytes. The scan only reads them, and it needs the two bytes before each matched
     * status byte, so no such byte may sit at offset 0 or 1.
     */
    public final byte[] data;
    /**
     * Multiplies each delta before it is added to the running time. With timeScale 0, every event
     * gets time 1.
     */
    public final int timeScale;
    /**
     * Closed once the scan ends, before the result toast.
     */
    public final LayoutDialog dialog;

    /**
     * Keeps the arrays by reference, so changes the caller makes to them before a tap are seen by
     * the scan.
     */
    public TrackLoadListener(myGuitar guitar, int[] starts, int[] ends, byte[] data, int timeScale, LayoutDialog dialog) {
        this.guitar = guitar;
        this.startOffsets = starts;
        this.endOffsets = ends;
        this.data = data;
        this.timeScale = timeScale;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Only a note-on clears this flag. A range with note-offs alone still writes slots but
        // reports an empty track.
        boolean empty = true;
        // lowPitchTable needs at least 12 entries, for codes 28 to 39. pitchTable needs at least
        // 13, for indices 0 to 12. A matching code past either length throws.
        float[] lowPitchTable = this.guitar.lowPitchTable;
        // pitchTable is read from the class, so it is shared by every guitar, while lowPitchTable
        // belongs to this instance.
        float[] pitchTable = myGuitar.pitchTable;
        // All 1000 slots are cleared so a shorter track leaves no events from the previous load
        // behind. Codes outside 28 to 76 rely on this: they still take a slot but leave rate,
        // string and fret at the zero written here.
        for (int slot = 0; slot < 1000; slot++) {
            // Each of the six arrays must hold at least 1000 entries, or this loop throws.
            this.guitar.noteTimes[slot] = 0L;
            this.guitar.eventDurations[slot] = 0L;
            this.guitar.eventRates[slot] = 0.0f;
            this.guitar.eventStrings[slot] = 0;
            this.guitar.eventFrets[slot] = 0;
            this.guitar.eventLevels[slot] = 0.0f;
        }
        // List position 0 selects track 1 in the offset arrays, so both arrays need at least
        // position + 2 entries.
        int index = position + 1;
        // If the start is at or past the end, the loop body never runs, no slot is written and the
        // track reports empty.
        int offset = this.startOffsets[index];
        // count is the next free slot and also the number of events stored so far.
        int count = 0;
        // The running time starts at 1, not 0. With timeScale 10, a first event with delta 0 gets
        // time 1, and one with delta 20 gets 201.
        long time = 1L;
        // The scan advances one byte at a time and tests every byte in the range. Any byte from
        // 0x80 to 0x9F found there starts an event, wherever it sits.
        while (offset < this.endOffsets[index]) {
            // Masking with 255 gives 0 to 255, so the shift by 4 leaves the high nibble: 0x93
            // gives 9 and 0x85 gives 8.
            int evtCode = this.data[offset] & 255;
            // Only the high nibble is compared, so the low nibble, which can hold any of 16
            // values, has no effect on the result.
            if (evtCode >> 4 == 9) {
                // delta time: one byte, or two bytes when the high bit of the first is set
                byte deltaHigh = this.data[offset - 2];
                // With 0x81 0x10 before the status byte, the delta is (1 << 7) + 16 = 144. With
                // 0x05 0x10, only the second byte counts, giving 16.
                int delta = (deltaHigh & 255) > 127 ? ((deltaHigh & 127) << 7) + (this.data[offset - 1] & 255) : this.data[offset - 1] & 255;
                // Kept as a signed byte, so codes 128 and up become negative and match none of the
                // checks below.
                byte noteCode = this.data[offset + 1];
                // Masked, so a byte of 0x80 or above reads as 128 to 255 and the level computed
                // below then exceeds 1.0: 200 gives about 1.57.
                int velocity = this.data[offset + 2] & 255;
                // The long cast keeps the product out of int arithmetic. The largest delta this
                // decoding can give is (127 << 7) + 255 = 16511.
                time += (long) delta * this.timeScale;
                // Each slot's absolute time goes into noteTimes. A note-on starts with duration
                // 0.
                this.guitar.noteTimes[count] = time;
                this.guitar.eventDurations[count] = 0L;
                // Codes 28 to 39 take their value from lowPitchTable[0..11], all on string 1 with
                // fret 0.
                if (noteCode == (byte) 28) {
                    // Each code check is its own if, not an else-if, so every note runs all 49
                    // comparisons for codes 28 to 76. Only one can match, since the codes differ.
                    this.guitar.eventRates[count] = lowPitchTable[0];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 29) {
                    this.guitar.eventRates[count] = lowPitchTable[1];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 30) {
                    this.guitar.eventRates[count] = lowPitchTable[2];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 31) {
                    this.guitar.eventRates[count] = lowPitchTable[3];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 32) {
                    this.guitar.eventRates[count] = lowPitchTable[4];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 33) {
                    this.guitar.eventRates[count] = lowPitchTable[5];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 34) {
                    this.guitar.eventRates[count] = lowPitchTable[6];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 35) {
                    this.guitar.eventRates[count] = lowPitchTable[7];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 36) {
                    this.guitar.eventRates[count] = lowPitchTable[8];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 37) {
                    this.guitar.eventRates[count] = lowPitchTable[9];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 38) {
                    this.guitar.eventRates[count] = lowPitchTable[10];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 39) {
                    this.guitar.eventRates[count] = lowPitchTable[11];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                // From code 40 on, the value comes from pitchTable. Codes 40 to 44, 45 to 49 and
                // 50 to 54 each map to pitchTable[0..4] with frets 0 to 4, on strings 1, 2 and 3
                // in turn.
                if (noteCode == (byte) 40) {
                    // Code 40 and code 28 both land on string 1, fret 0, and differ only in which
                    // table supplies the rate.
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 41) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 42) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 43) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 44) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 4;
                }
                if (noteCode == (byte) 45) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 46) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 47) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 48) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 49) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 4;
                }
                if (noteCode == (byte) 50) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 51) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 52) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 53) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 54) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 4;
                }
                // The group on string 4 has only four codes, 55 to 58, so code 59 already starts
                // string 5 at pitchTable[0].
                if (noteCode == (byte) 55) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 4;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 56) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 4;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 57) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 4;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 58) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 4;
                    this.guitar.eventFrets[count] = 3;
                }
                // Codes 59 to 63 map to string 5 with frets 0 to 4 and pitchTable[0..4], the same
                // five-step pattern as strings 1 to 3.
                if (noteCode == (byte) 59) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 60) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 61) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 62) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 63) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 4;
                }
                // Codes 64 to 68 begin string 6 with the same pitchTable[0..4], fret 0 to 4
                // pattern.
                if (noteCode == (byte) 64) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 65) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 66) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 67) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 68) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 4;
                }
                // String 6 does not stop at fret 4. Codes 69 and 70 go on to pitchTable[5] and [6]
                // with frets 5 and 6, so string 6 covers 13 codes, 64 to 76.
                if (noteCode == (byte) 69) {
                    this.guitar.eventRates[count] = pitchTable[5];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 5;
                }
                if (noteCode == (byte) 70) {
                    this.guitar.eventRates[count] = pitchTable[6];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 6;
                }
                if (noteCode == (byte) 71) {
                    this.guitar.eventRates[count] = pitchTable[7];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                // From code 71 on, the fret stays at 7 while the pitchTable index keeps rising to
                // 12. Codes 71 to 76 differ only in rate: code 74 gives pitchTable[10] with fret
                // 7.
                if (noteCode == (byte) 72) {
                    this.guitar.eventRates[count] = pitchTable[8];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                if (noteCode == (byte) 73) {
                    this.guitar.eventRates[count] = pitchTable[9];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                if (noteCode == (byte) 74) {
                    this.guitar.eventRates[count] = pitchTable[10];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                if (noteCode == (byte) 75) {
                    this.guitar.eventRates[count] = pitchTable[11];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                if (noteCode == (byte) 76) {
                    this.guitar.eventRates[count] = pitchTable[12];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                // The velocity is scaled to a level: 127 gives 1.0, 64 gives about 0.504 and 0
                // gives 0.0.
                this.guitar.eventLevels[count] = velocity / 127.0f;
                // A note-on with velocity 0 ends up with duration 1 and level 0, exactly what the
                // note-off branch writes.
                if (velocity == 0) {
                    this.guitar.eventDurations[count] = 1L;
                }
                // The flag clears even for a code outside 28 to 76, whose slot keeps the zero
                // rate, string and fret from clearing.
                empty = false;
                // Every matched note-on uses a slot, whatever its code.
                count++;
            }
            // High nibble 8 marks a note-off. This test is separate from the note-on test, but no
            // byte can match both, so each byte fills at most one slot.
            if (evtCode >> 4 == 8) {
                // delta time: one byte, or two bytes when the high bit of the first is set
                byte deltaHigh = this.data[offset - 2];
                int delta = (deltaHigh & 255) > 127 ? ((deltaHigh & 127) << 7) + (this.data[offset - 1] & 255) : this.data[offset - 1] & 255;
                // The velocity byte after the note code is not read here.
                byte noteCode = this.data[offset + 1];
                // Note-offs advance the same running time as note-ons. With timeScale 2, a
                // note-off 30 ticks after a note-on at time 1 lands at 61.
                time = (long) delta * this.timeScale + time;
                this.guitar.noteTimes[count] = time;
                // Duration 1 marks an end event. A note-on writes 0 here unless its velocity is 0.
                this.guitar.eventDurations[count] = 1L;
                // The code mapping from here to code 76 repeats the note-on branch value for
                // value, so a change to one mapping must be made in both.
                if (noteCode == (byte) 28) {
                    this.guitar.eventRates[count] = lowPitchTable[0];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 29) {
                    this.guitar.eventRates[count] = lowPitchTable[1];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 30) {
                    this.guitar.eventRates[count] = lowPitchTable[2];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 31) {
                    this.guitar.eventRates[count] = lowPitchTable[3];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 32) {
                    this.guitar.eventRates[count] = lowPitchTable[4];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 33) {
                    this.guitar.eventRates[count] = lowPitchTable[5];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 34) {
                    this.guitar.eventRates[count] = lowPitchTable[6];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 35) {
                    this.guitar.eventRates[count] = lowPitchTable[7];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 36) {
                    this.guitar.eventRates[count] = lowPitchTable[8];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 37) {
                    this.guitar.eventRates[count] = lowPitchTable[9];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 38) {
                    this.guitar.eventRates[count] = lowPitchTable[10];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 39) {
                    this.guitar.eventRates[count] = lowPitchTable[11];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                // As in the note-on branch, the strings change at codes 45, 50, 55, 59 and 64, and
                // string 4 has one code fewer than strings 1 to 3.
                if (noteCode == (byte) 40) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 41) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 42) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 43) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 44) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 1;
                    this.guitar.eventFrets[count] = 4;
                }
                if (noteCode == (byte) 45) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 46) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 47) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 48) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 49) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 2;
                    this.guitar.eventFrets[count] = 4;
                }
                if (noteCode == (byte) 50) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 51) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 52) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 53) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 54) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 3;
                    this.guitar.eventFrets[count] = 4;
                }
                // String 4 spans codes 55 to 58 with frets 0 to 3, so no code reaches
                // pitchTable[4] on that string.
                if (noteCode == (byte) 55) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 4;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 56) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 4;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 57) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 4;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 58) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 4;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 59) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 60) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 61) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 62) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 63) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 5;
                    this.guitar.eventFrets[count] = 4;
                }
                if (noteCode == (byte) 64) {
                    this.guitar.eventRates[count] = pitchTable[0];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 0;
                }
                if (noteCode == (byte) 65) {
                    this.guitar.eventRates[count] = pitchTable[1];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 1;
                }
                if (noteCode == (byte) 66) {
                    this.guitar.eventRates[count] = pitchTable[2];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 2;
                }
                if (noteCode == (byte) 67) {
                    this.guitar.eventRates[count] = pitchTable[3];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 3;
                }
                if (noteCode == (byte) 68) {
                    this.guitar.eventRates[count] = pitchTable[4];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 4;
                }
                if (noteCode == (byte) 69) {
                    this.guitar.eventRates[count] = pitchTable[5];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 5;
                }
                if (noteCode == (byte) 70) {
                    this.guitar.eventRates[count] = pitchTable[6];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 6;
                }
                if (noteCode == (byte) 71) {
                    this.guitar.eventRates[count] = pitchTable[7];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                // Fret 7 repeats for codes 71 to 76, so the fret alone does not identify the note.
                // eventRates tells them apart.
                if (noteCode == (byte) 72) {
                    this.guitar.eventRates[count] = pitchTable[8];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                if (noteCode == (byte) 73) {
                    this.guitar.eventRates[count] = pitchTable[9];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                if (noteCode == (byte) 74) {
                    this.guitar.eventRates[count] = pitchTable[10];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                if (noteCode == (byte) 75) {
                    this.guitar.eventRates[count] = pitchTable[11];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                if (noteCode == (byte) 76) {
                    this.guitar.eventRates[count] = pitchTable[12];
                    this.guitar.eventStrings[count] = 6;
                    this.guitar.eventFrets[count] = 7;
                }
                // The level is fixed at 0, whatever byte follows the note code. With duration 1,
                // this slot matches one written for a velocity-0 note-on.
                this.guitar.eventLevels[count] = 0.0f;
                // Like a note-on, every note-off takes a slot, even when its code maps to nothing.
                count++;
            }
            // Checked after each byte. Since a byte fills at most one slot, count stops at exactly
            // 998, leaving slots 998 and 999 at the zero from clearing. Any later events in the
            // range are dropped.
            if (count >= 998) {
                break;
            }
            // The offset advances by one byte even after an event, so the note code and velocity
            // bytes are tested next like any other byte.
            offset++;
        }
        // The dialog closes whether or not any event was found.
        this.dialog.dismiss();
        // The toast text depends on empty alone, not on count. A track cut off at 998 slots still
        // reports Loaded.
        if (empty) {
            myGuitar.showToast(this.guitar.getApplicationContext(), "Empty track");
        } else {
            myGuitar.showToast(this.guitar.getApplicationContext(), "Loaded");
        }
    }
}
