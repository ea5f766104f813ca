package com.ralbedex.myGuitar;

import a2.k_2;

import android.app.Activity;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.guitar.ui.DismissListener;
import app.guitar.ui.FileActionClickListener;
import app.guitar.ui.GuitarViewUpdater;
import app.guitar.ui.LayoutDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener {
	public int[] eventTimes = new int[1000];
	public int[] eventIndices = new int[1000];
	public long[] noteTimes = new long[1000];
	public float[] eventPressures = new float[1000];
	public long[] eventDurations = new long[1000];
	public float[] eventLevels = new float[1000];

	public float maxPressure = 1024;
	public boolean menuEnabled = true;

	public static final int[] chordSlots = new int[8];

	public int[] chordFirst = new int[7];
	public int[] chordSecond = new int[7];

	public static float textScale = 1f;
	public static final float[] capoTable;
	public static int fretCount2 = 0;
	public static int altFlag = 0;
	public static int storageMode;

	public final GuitarViewUpdater touchHandler = new GuitarViewUpdater(this, 0);
	public static Uri treeUri;
	public static String currentFileName;
	public final Animation[] cellAnimations;
	public boolean fileReplaced;
	public final ArrayList getDisplayNames;
	public static int instrumentType;
	public final byte[] getMidiNoteTable;
	public FrameLayout.LayoutParams layoutParams;
	public LinearLayout mainLayout;
	public LayoutDialog cellStore;
	public Vibrator vibrator;
	public String filesBasePath;
	public boolean overwriteConfirmed;
	public String currentText;



	@Keep
	public void save_chords(String fileName){

		myGuitar.currentFileName=fileName;

		try {

			OutputStream fileStream;
			if(storageMode==2) {
				k_2 parentDir = k_2.i(this,treeUri);

				// The dialog is given this same method so it can be called again once overwriting
				// is confirmed.
				if(getDisplayNames.contains(fileName)&& !overwriteConfirmed){

					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_chords",String.class));

					return;
				}
				if(overwriteConfirmed){
					fileReplaced=true;
					delete_file(fileName);
				}
				fileStream=getContentResolver().openOutputStream((Uri) parentDir.f("application/chd", fileName).j);
			}
			else{
				File output = new File(filesBasePath + "/" + fileName);
				if (output.exists() && !overwriteConfirmed) {
					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_chords",String.class));
					return;
				}
				// Reset before writing so the next save asks again.
				overwriteConfirmed = false;
				fileStream = new FileOutputStream(output);
			}

			ObjectOutputStream objectFile = new ObjectOutputStream(fileStream);

			// All eight chord slots are saved as two arrays, with the eighth in chordSecond[0]; a
			// reader must take them in this order.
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

	@Keep
	public void save_midi(String tit){

		// A zero time ends the track, so a zero first entry means there is nothing to export.
		if (noteTimes[0] == 0) {
			showDialog("No active track", 0, null);
			return;
		}

		currentFileName=tit;

		byte[] post_header = {1, -1,47,0};

		byte[] header={77,84,104,100,0,0,0,6,0,0,0,1,0,16,
				77,84,114,107,0,0};

		byte[] mid={0,-1,81,3,7,-95,32,0,-1,89,2,
				0,0,0,-1,88,4,4,2,48,8,0,-64};

		try {

			OutputStream fileStream;
			// track chunk length: tempo/signature events, program byte, end of track, 4 bytes per event
			int trackLength = mid.length + 1 + post_header.length;

			for (int index = 0; index < 1000; index++)
				if (noteTimes[index] != 0) trackLength += 4;
				else break;

			if(storageMode==2) {
				k_2 parentDir = k_2.i(this,treeUri);

				if(getDisplayNames.contains(tit)&& !overwriteConfirmed){

					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_midi",String.class));
					return;
				}
				if(overwriteConfirmed){
					fileReplaced=true;
					delete_file(tit);
				}
				fileStream=getContentResolver().openOutputStream((Uri) parentDir.f("application/mid", tit).j);
			}
			else{

				File output = new File(filesBasePath + "/" + tit);
				if (output.exists() && !overwriteConfirmed) {
					showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_midi",String.class));
					return;
				}
				overwriteConfirmed = false;
				fileStream = new FileOutputStream(output);
			}

			fileStream.write(header);	//header
			// write(int) keeps only the low 8 bits, so these two calls store the length as 16-bit
			// big-endian; 1000 events give at most 28 + 4000 = 4028, which fits.
			fileStream.write(trackLength>>8);
			fileStream.write(trackLength);

			fileStream.write(mid);

			int tmp;

			// program number depends on instrument type and fretCount2
			switch (instrumentType) {

			case 0:
				fileStream.write(fretCount2==0 ? 25 : 30);break;
			case 1:
				fileStream.write(fretCount2==0 ? 25 : 30);break;
			case 2:
				fileStream.write(fretCount2==0 ? 24 : 29);break;
			case 3:
				fileStream.write(fretCount2==0 ? 27 : 26);break;
			case 4:
				fileStream.write(fretCount2==0 ? 28 : 27);break;
			}

			int volume,ud=0;
			for (int note_count = 0; note_count < 1000; note_count++) {

				if(noteTimes[note_count]==0)break;

				// Unplayed entries write nothing, but their gap is added to ud so the next written
				// event still lands at the right time.
				if (eventPressures[note_count] == 0) {if(note_count>0) ud += Math.round((float)(noteTimes[note_count] - noteTimes[note_count - 1]) / 30f);continue;}	//get non-played times
				tmp = 0;
				// The delta is the gap in noteTimes divided by 30 and rounded, plus any
				// carried-over gap: 900 becomes 30, and 4500 becomes 150.
				if (note_count > 0) tmp = ud + Math.round((float) (noteTimes[note_count] - noteTimes[note_count-1]) / 30f);

				// Clamped so the delta fits in one byte below 128; the 150 from 4500 is written as
				// 127.
				if(tmp<0)tmp=0;if(tmp>127)tmp=127;
				fileStream.write(tmp);

				if(eventDurations[note_count]==0) fileStream.write(144);//note on
				else fileStream.write(128);//note off

				// The note is found by exact float equality against capoTable; eventIndices
				// entries must be at least 1, because 0 would index -1.
				for (int fret = 0; fret < 13; fret++) if (eventPressures[note_count] == capoTable[fret]) fileStream.write(fret+getMidiNoteTable[eventIndices[note_count]-1]);

				// Levels in 0..1 map to 0..127 by truncation, so 0.5 gives 63.
				volume=(int)(eventLevels[note_count]*127f);
				fileStream.write(volume);
				// The carried gap is used only once and is cleared after each written event.
				ud=0;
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
				k_2 parentDir = k_2.i(this,treeUri);

			if(getDisplayNames.contains(fileName)&& !overwriteConfirmed){

				showDialog("Overwrite file?", 1, myGuitar.class.getMethod("save_track",String.class));
				return;
			}
			if(overwriteConfirmed){
				fileReplaced=true;
				delete_file(fileName);
			}
			fileStream=getContentResolver().openOutputStream((Uri) parentDir.f("application/trg", fileName).j);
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

			// The arrays are written in a fixed order that any loader must read back in the same
			// order.
			objectFile.writeObject(noteTimes);
			
			objectFile.writeObject(eventDurations);
			objectFile.writeObject(eventPressures);
			objectFile.writeObject(eventIndices);
			objectFile.writeObject(eventTimes);
			objectFile.writeObject(eventLevels);

			objectFile.close();
			showToast(getApplicationContext(), "Saved");
		} catch (Exception exception) {
			exception.printStackTrace();
			showToast(getApplicationContext(), "Save failed");
		}
	}

	public void select(View mode) {
		
		// Blocks a second dialog while this one is open.
		if (!menuEnabled) return;
		menuEnabled = false;
		
		menu_slide(null);
		
		cellStore = new LayoutDialog(this, R.style.myDialog, 3);
		cellStore.setOnDismissListener(new DismissListener(this, 1));
		cellStore.show();
		
		// Tag "2" selects save mode; any other tag keeps the dialog's default text.
		boolean modeFlag = mode.getTag().toString().equals("2");
		TextView selectTextView = (TextView) cellStore.findViewById(R.id.dialog_select_text);
		if (modeFlag) selectTextView.setText("Save");
		// If the font asset fails to load, the error is only logged and the dialog keeps its
		// default font.
		try {
			Typeface typeface = Typeface.createFromAsset(getAssets(), "lcd.ttf");
			selectTextView.setTypeface(typeface);
			selectTextView.setShadowLayer(3.0f * textScale, 0, 0, 0x9977FFFF);
		} catch (Exception e) {e.printStackTrace();}
		
		cellStore.findViewById(R.id.dialog_select_sample).setOnClickListener(new FileActionClickListener(this, modeFlag, 0));
		cellStore.findViewById(R.id.dialog_select_track).setOnClickListener(new FileActionClickListener(this, modeFlag, 1));
		cellStore.findViewById(R.id.dialog_select_midi).setOnClickListener(new FileActionClickListener(this, modeFlag, 2));
	}

}
