/*
 * Robolectric tests of the file dialogs. Chord sets, recorded tracks and MIDI files are saved and
 * loaded through the LOAD and SAVE menu buttons, in the app's internal folder, in its external
 * folder and in a document tree picked through the system picker. The helpers drive the UI as a
 * user would: open presses a menu button and then a kind button, and save and load fill in or tap
 * the dialog that opens. Each test gets a fresh screen from start and tears it down in finish,
 * with the SoundLog shadow installed.
 */
package com.ralbedex.myGuitar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class FilesTest {
    /**
     * One of the tests replaces this mid-way, because it restarts the screen to check that a
     * setting survives.
     */
    myGuitar guitar;

    @Before
    public void start() {
        guitar = Screen.start();
    }

    @After
    public void finish() {
        Screen.finish();
    }

    /** LOAD or SAVE in the menu, then CHORDS, TRACK or MIDI: the file dialog that opens. */
    Dialog open(String menuButton, int kind) {
        Screen.press(guitar, menuButton);
        // The kind id is the CHORDS, TRACK or MIDI button of the menu dialog. The dialog it opens
        // is read as the latest one after idling.
        ShadowDialog.getLatestDialog().findViewById(kind).performClick();
        Screen.idle();
        return ShadowDialog.getLatestDialog();
    }

    void save(int kind, String name) {
        // The name is typed without an extension. The app adds .chd, .trg or .mid to match the
        // kind, as the checks on mine.chd, take.trg and song.mid show.
        Dialog dialog = open("SAVE", kind);
        ((EditText) dialog.findViewById(R.id.dialog_save_filename)).setText(name);
        dialog.findViewById(R.id.dialog_save_save).performClick();
        Screen.idle();
    }

    /** Opens the load dialog and taps the listed file, which must be there. */
    void load(int kind, String name) {
        ListView list = open("LOAD", kind).findViewById(R.id.dialog_load_list);
        // The list may still be filling, so the test waits for the name before looking up its
        // position; indexOf would give -1 until then.
        Screen.waitFor(() -> guitar.fileEntries.contains(name));
        tap(list, guitar.fileEntries.indexOf(name));
    }

    static void tap(ListView list, int position) {
        // The position is passed as both the position and the id, with no row view.
        list.performItemClick(null, position, position);
        Screen.idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Toasts here use a custom layout, so the text is read from its toast_text child.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    File file(String name) {
        // Files saved to the default storage land in the app's internal files folder.
        return new File(guitar.getFilesDir(), name);
    }

    @Test
    public void chordsGoOutAndComeBackInChordMode() {
        // The slots are cloned before saving, so the loaded set can be compared after two slots
        // are cleared.
        int[] slots = myGuitar.chordSlots.clone();
        save(R.id.dialog_select_sample, "mine");
        assertTrue(file("mine.chd").exists());
        myGuitar.chordSlots[3] = 0;
        myGuitar.chordSlots[7] = 0;
        load(R.id.dialog_select_sample, "mine.chd");
        assertArrayEquals(slots, myGuitar.chordSlots);
        // Loading a chord file also switches to touch mode 3 and shows the chord panel.
        assertEquals(3, myGuitar.touchMode);
        assertEquals(View.VISIBLE, guitar.chordPanel.getVisibility());
        assertEquals("C# m", guitar.chordLabels[3].getText().toString()); // 502: type 5, root 2
    }

    @Test
    public void aTrackGoesOutAndComesBackAndPlays() throws Exception {
        long gap = RecordTest.recordTwoNotes(guitar);
        long[] times = guitar.noteTimes.clone();
        save(R.id.dialog_select_track, "take");
        // Pressing Rec, answering yes and pressing Rec again leaves an empty take, which the check
        // on noteTimes[0] confirms before the saved file is loaded back.
        RecordTest.press(guitar, R.id.Button_Rec);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_yes).performClick();
        RecordTest.press(guitar, R.id.Button_Rec); // an empty take
        assertEquals(0, guitar.noteTimes[0]);
        load(R.id.dialog_select_track, "take.trg");
        assertArrayEquals(times, guitar.noteTimes);
        // Plays are cleared so that only the replayed track is counted: one playback each of the
        // t1_s2 and t1_s3 samples.
        Screen.clearPlays();
        RecordTest.press(guitar, R.id.Button_Play);
        Screen.waitFor(() -> !guitar.isPlaying);
        assertEquals(1, Screen.plays(R.raw.t1_s2).size());
        assertEquals(1, Screen.plays(R.raw.t1_s3).size());
        assertTrue(gap > 0);
    }

    @Test
    public void aTrackExportedAsMidiImportsWithTheSameNotes() throws Exception {
        RecordTest.recordTwoNotes(guitar);
        // Only the first four event slots are kept and compared after the MIDI round trip.
        int[] strings = Arrays.copyOf(guitar.eventStrings, 4), frets = Arrays.copyOf(guitar.eventFrets, 4);
        long[] durations = Arrays.copyOf(guitar.eventDurations, 4);
        save(R.id.dialog_select_midi, "song");
        assertTrue(file("song.mid").exists());
        RecordTest.press(guitar, R.id.Button_Rec);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_yes).performClick();
        RecordTest.press(guitar, R.id.Button_Rec);
        load(R.id.dialog_select_midi, "song.mid");
        // Loading a MIDI file opens a track chooser. Tapping row 0 imports the first track and
        // shows the Loaded toast.
        Dialog tracks = ShadowDialog.getLatestDialog();
        assertEquals("Select MIDI track", text(tracks, R.id.dialog_tracks_text));
        tap(tracks.findViewById(R.id.dialog_tracks_list), 0);
        assertEquals("Loaded", toast());
        assertArrayEquals(strings, Arrays.copyOf(guitar.eventStrings, 4));
        assertArrayEquals(frets, Arrays.copyOf(guitar.eventFrets, 4));
        assertArrayEquals(durations, Arrays.copyOf(guitar.eventDurations, 4));
        // The slot after the four imported events stays 0.
        assertEquals(0, guitar.noteTimes[4]);
        Screen.clearPlays();
        RecordTest.press(guitar, R.id.Button_Play);
        Screen.waitFor(() -> !guitar.isPlaying);
        assertEquals(1, Screen.plays(R.raw.t1_s3).size());
    }

    @Test
    public void theSaveDialogRefusesBadNamesAddsTheExtensionAndAsksBeforeReplacing() throws Exception {
        // A name made of one punctuation mark is refused with a message box, and nothing is saved.
        save(R.id.dialog_select_sample, "!");
        assertEquals("Invalid filename", text(ShadowDialog.getLatestDialog(), R.id.dialog_box_text));
        // A one-byte file shows afterwards whether it was overwritten: its length stays 1 after No
        // and grows after Yes.
        Files.write(file("old.chd").toPath(), new byte[]{1});
        Dialog dialog = open("SAVE", R.id.dialog_select_sample);
        tap(dialog.findViewById(R.id.dialog_save_list), guitar.fileEntries.indexOf("old.chd")); // the name is picked from the list
        EditText name = dialog.findViewById(R.id.dialog_save_filename);
        assertEquals("old.chd", name.getText().toString());
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); // Enter presses save
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Overwrite file?", text(question, R.id.dialog_box_text));
        question.findViewById(R.id.dialog_box_no).performClick();
        assertEquals(1, file("old.chd").length());
        // Saving as old gets .chd added, hits the existing file and asks again; this time yes
        // replaces it.
        save(R.id.dialog_select_sample, "old");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_yes).performClick();
        assertTrue(file("old.chd").length() > 1);
    }

    @Test
    public void theLoadDialogListsMatchingFilesSortedAndALongPressDeletes() throws Exception {
        // The names mix case and extension. Only the chord files match, D.CHD included, and
        // sorting ignores case, giving A, b, D.
        for (String name : new String[]{"b.chd", "A.chd", "c.trg", "D.CHD"}) Files.write(file(name).toPath(), new byte[]{1});
        ListView list = open("LOAD", R.id.dialog_select_sample).findViewById(R.id.dialog_load_list);
        assertEquals(Arrays.asList("A.chd", "b.chd", "D.CHD"), guitar.fileEntries);
        // A long press on position 1, b.chd, asks before deleting. After yes, both the entries and
        // the adapter drop to two.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Delete file?", text(question, R.id.dialog_box_text));
        question.findViewById(R.id.dialog_box_yes).performClick();
        assertFalse(file("b.chd").exists());
        assertEquals(Arrays.asList("A.chd", "D.CHD"), guitar.fileEntries);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void storageIsTheAppsExternalFolderAndIsKeptForTheNextStart() throws Exception {
        Dialog dialog = open("SAVE", R.id.dialog_select_sample);
        // The storage button moves saving to the app's external files folder. The choice survives
        // a restart, so afterwards storageMode is 1 and only out.chd is listed.
        dialog.findViewById(R.id.dialog_load_storage).performClick();
        ((EditText) dialog.findViewById(R.id.dialog_save_filename)).setText("out");
        dialog.findViewById(R.id.dialog_save_save).performClick();
        assertTrue(new File(guitar.getExternalFilesDir(null), "out.chd").exists());
        assertFalse(file("out.chd").exists());
        Screen.finish();
        guitar = Screen.start();
        assertEquals(1, myGuitar.storageMode);
        ListView list = open("LOAD", R.id.dialog_select_sample).findViewById(R.id.dialog_load_list);
        assertEquals(Arrays.asList("out.chd"), guitar.fileEntries);
        assertEquals(1, list.getAdapter().getCount());
    }

    /** A folder with the given files, picked as the Folder source in the dialog. */
    File pickTree(Dialog dialog, String... names) throws Exception {
        // Builds a temporary folder and registers it with TreeProvider to get a tree Uri. It then
        // presses the Folder button and answers the document-tree picker with that Uri, after
        // which the app must have stored it under treeUri.
        File folder = Files.createTempDirectory("tree").toFile();
        for (String name : names) Files.write(new File(folder, name).toPath(), new byte[]{1});
        Uri tree = TreeProvider.register(folder);
        dialog.findViewById(R.id.dialog_load_downloads).performClick();
        Intent pick = shadowOf(guitar).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        shadowOf(guitar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), Screen.prefs().getString("treeUri", ""));
        return folder;
    }

    @Test
    public void aPickedDocumentTreeLoadsSavesAndDeletesThroughTheDocumentSystem() throws Exception {
        Dialog dialog = open("SAVE", R.id.dialog_select_sample);
        File folder = pickTree(dialog, "song.trg", "other.chd");
        ((EditText) dialog.findViewById(R.id.dialog_save_filename)).setText("mine");
        dialog.findViewById(R.id.dialog_save_save).performClick();
        // The save goes through the document provider into the real folder, where its length can
        // be checked.
        assertTrue(new File(folder, "mine.chd").length() > 0);
        int[] slots = myGuitar.chordSlots.clone();
        myGuitar.chordSlots[1] = 0;
        load(R.id.dialog_select_sample, "mine.chd");
        assertArrayEquals(slots, myGuitar.chordSlots);
        dialog = open("SAVE", R.id.dialog_select_sample);
        // Waiting until mine.chd is listed makes this save meet the existing name, so an overwrite
        // question appears and yes is answered.
        Screen.waitFor(() -> guitar.fileEntries.contains("mine.chd"));
        ((EditText) dialog.findViewById(R.id.dialog_save_filename)).setText("mine");
        dialog.findViewById(R.id.dialog_save_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_yes).performClick();
        assertEquals("Saved", toast());
        assertTrue(new File(folder, "mine.chd").length() > 0);
        ListView list = open("LOAD", R.id.dialog_select_sample).findViewById(R.id.dialog_load_list);
        // The tree listing holds only chord files, sorted, so song.trg is left out and position 0
        // is mine.chd.
        Screen.waitFor(() -> guitar.fileEntries.equals(Arrays.asList("mine.chd", "other.chd")));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_yes).performClick();
        assertFalse(new File(folder, "mine.chd").exists());
        assertTrue(new File(folder, "other.chd").exists() && new File(folder, "song.trg").exists()); // the neighbours stay
        // The source preference is 2 after the tree has been used.
        assertEquals(2, Screen.prefs().getInt("source", 0));
    }

    @Test
    public void aMidiFileInTheTreeImportsWithItsTwoByteGapsAndAnOversizedTreeFileIsRefused() throws Exception {
        File folder = pickTree(open("LOAD", R.id.dialog_select_midi));
        // 96 ticks a quarter at 96000 microseconds a quarter, so a tick is 1 ms. Two notes, each
        // 96 ticks long, with a pause of 480 ticks (0x83 0x60) between them.
        File gap = new File(folder, "gap.mid");
        Files.write(gap.toPath(), new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96,
                'M', 'T', 'r', 'k', 0, 0, 0, 28, 0, -1, 81, 3, 1, 119, 0, 0, -112, 64, 100, 96, -128, 64, 0,
                -125, 96, -112, 64, 100, 96, -128, 64, 0, 0, -1, 47, 0});
        // The provider hands the file over a few bytes a read, as a phone's may.
        Uri document = DocumentsContract.buildDocumentUriUsingTree(DocumentsContract.buildTreeDocumentUri(TreeProvider.AUTHORITY, "root"), "gap.mid");
        // With at most 8 bytes per read, the loader has to keep reading through short reads to get
        // the whole file.
        shadowOf(guitar.getContentResolver()).registerInputStreamSupplier(document, () -> {
            try {
                return new FilterInputStream(new FileInputStream(gap)) {
                    @Override
                    public int read(byte[] buffer, int offset, int length) throws IOException {
                        return super.read(buffer, offset, Math.min(length, 8));
                    }
                };
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        load(R.id.dialog_select_midi, "gap.mid");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tracks_list), 0);
        // At 1 ms a tick, the times run 1 for the first start, then 1 + 96 = 97 for its end, 97 +
        // 480 = 577 for the second start and 577 + 96 = 673 for its end.
        assertEquals("Loaded", toast());
        // Slot 2 is the pause's first byte, 0x83, which the scan takes for a note-off too.
        assertArrayEquals(new long[]{1, 97, 97, 577, 673}, Arrays.copyOf(guitar.noteTimes, 5));
        // That slot plays nothing, and the exported track chunk's length leaves it out.
        save(R.id.dialog_select_midi, "again");
        byte[] again = Files.readAllBytes(new File(folder, "again.mid").toPath());
        // In a MIDI file the 14-byte header chunk, the MTrk tag and the four-byte big-endian
        // length come to 22 bytes. Bytes 20 and 21 are the low half of that length, which must
        // equal the rest of the file.
        assertEquals(again.length - 22, ((again[20] & 255) << 8) + (again[21] & 255));
        // A 1001-byte chord file is refused from the tree just as it is from the internal folder.
        Files.write(new File(folder, "big.chd").toPath(), new byte[1001]);
        load(R.id.dialog_select_sample, "big.chd");
        assertEquals("Invalid chords file", toast());
    }

    @Test
    public void oversizedForeignAndEmptyFilesAreRefused() throws Exception {
        // Each file is just over a size the loader refuses: 1001 bytes for chords and 40001 for a
        // track.
        Files.write(file("big.chd").toPath(), new byte[1001]);
        load(R.id.dialog_select_sample, "big.chd");
        assertEquals("Invalid chords file", toast());
        Files.write(file("big.trg").toPath(), new byte[40001]);
        load(R.id.dialog_select_track, "big.trg");
        assertEquals("Invalid track file", toast());
        // A serialized String has the right extension but the wrong content, so it fails with a
        // different message than the size check gives.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file("text.trg")))) {
            out.writeObject("not a track");
        }
        load(R.id.dialog_select_track, "text.trg");
        assertEquals("Load failed", toast());
        // Saving a track while none is recorded opens a message box and writes no file.
        save(R.id.dialog_select_track, "empty");
        assertEquals("No active track", text(ShadowDialog.getLatestDialog(), R.id.dialog_box_text));
        assertFalse(file("empty.trg").exists());
    }
}
