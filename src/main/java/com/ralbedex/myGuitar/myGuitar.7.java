package com.ralbedex.myGuitar;

import android.app.Activity;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Keep;
import app.guitar.ui.DialogDismissClickListener;
import app.guitar.ui.DismissListener;
import app.guitar.ui.EditorEnterListener;
import app.guitar.ui.ActionClickListener;
import app.guitar.ui.ItemTextListener;
import app.guitar.ui.FileLongClickListener;
import app.guitar.ui.FilenameConfirmListener;
import app.guitar.ui.GuitarTimerTask;
import app.guitar.ui.LayoutDialog;
import app.guitar.ui.PlaybackTask;
import java.lang.reflect.Method;
import java.util.Timer;

public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener {
    public static float textScale = 1.0F;
    public static int storageMode;
    public static int lastSetMode;
    public Timer playTimer;
	public FrameLayout.LayoutParams layoutParams;
	public LinearLayout chordPanelF, chordPanelR;
	public boolean broadcasting = false, isRecording = false;

	// Event recording buffers (1000 slots each)
	public int[] eventIndices = new int[1000];
	public long[] noteTimes = new long[1000];
	public float[] eventPressures = new float[1000];
	public long[] eventDurations = new long[1000];
	public float[] eventLevels = new float[1000];
	public ListView fileListView;
	public ProgressBar loadProgress;
	public Button playButton;
	public boolean vibrateEnabled;
	public Button recordButton;
	public Vibrator vibrator;
	public boolean overwriteConfirmed;

    public final float[] sensorValues = new float[7];

	// ────────────────────────────────────────────────────────
	//  REC / PLAY
	// ────────────────────────────────────────────────────────
	public  void play_track(android.view.View button) {
		// A press while playing stops playback. A press while recording stops it and calls
		// play_track again, so the new take plays at once. A track whose first note time is 0
		// counts as empty and is never played.
		if (isRecording || broadcasting || noteTimes[0] == 0) {
            if(broadcasting)stopAll();
            if(isRecording) {
                stopAll();
            	play_track(button);
            }
			return;
		}
		playButton.setBackgroundResource(R.drawable.button_play__);
		recordButton.setBackgroundResource(R.drawable.button_rec);
		playTimer = new Timer();
		GuitarTimerTask ttask = new GuitarTimerTask(this, 2);
		broadcasting = true;
		// The task fires at once and then every 1000 ms.
		playTimer.scheduleAtFixedRate(ttask, 0, 1000);
		// The thread-pool executor lets playback run alongside other AsyncTasks instead of queuing
		// behind them.
		new PlaybackTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public final void showFileDialog(String prefix, String[] files, int mode, Method cmd) {
		final LayoutDialog dialog = new LayoutDialog(this, R.style.myDialog, 2);
		dialog.setOnDismissListener(new DismissListener(this, 2));
		dialog.show();
        RadioButton[] group;
		fileListView = dialog.findViewById(R.id.dialog_save_list);
		loadProgress = dialog.findViewById(R.id.dialog_save_progress);
		group = new RadioButton[]{
                dialog.findViewById(R.id.dialog_load_device),
                dialog.findViewById(R.id.dialog_load_storage),
                dialog.findViewById(R.id.dialog_load_downloads)};
		TextView toptext = dialog.findViewById(R.id.dialog_save_text);
		toptext.setText(prefix);
		// storageMode must be 0, 1 or 2 to index the three radio buttons.
		group[storageMode].setChecked(true);
		try {
			Typeface font = Typeface.createFromAsset(getAssets(), "lcd.ttf");
			toptext.setTypeface(font);
			// The shadow radius scales with textScale. At 2.0 it is 6 px.
			toptext.setShadowLayer(3f*textScale, 0, 0, 0x997fffff);
        } catch (Exception e) {
            e.printStackTrace();
        }
		final EditText file = dialog.findViewById(R.id.dialog_save_filename);
		try {
			Typeface font = Typeface.createFromAsset(getAssets(), "lcd.ttf");
			file.setTypeface(font);
			file.setShadowLayer(2f*textScale, 0, 0, 0x997fffff);
        } catch (Exception e) {
            e.printStackTrace();
        }
		final Button save = dialog.findViewById(R.id.dialog_save_save);
		file.setOnEditorActionListener(new EditorEnterListener(this,save));
		dialog.findViewById(R.id.dialog_save_close).setOnClickListener(new DialogDismissClickListener(1,dialog));
		update_list(0,files,mode);
		group[0].setOnClickListener(new ActionClickListener(this,files,mode,0));
		group[1].setOnClickListener(new ActionClickListener(this,files,mode,1));
		group[2].setOnClickListener(new ActionClickListener(this,mode,files,2));
		fileListView.setOnItemClickListener(new ItemTextListener(this,file));
		fileListView.setOnItemLongClickListener(new FileLongClickListener(this,files,0));
		save.setOnClickListener(new FilenameConfirmListener(this,file,files,dialog,cmd));
	}

	/**
	 * rec_track is looked up by name through reflection for the overwrite dialog, so code
	 * shrinking must keep it.
	 */
	@Keep
    public void rec_track(android.view.View button) throws NoSuchMethodException {
		// This mirrors play_track. A press while recording stops it, and a press while playing
		// stops playback and starts recording.
		if (isRecording || broadcasting) {
            if(broadcasting) {
                stopAll();
                rec_track(button);
            }
            if(isRecording)stopAll();
            return;
		}
		// The dialog is given rec_track so it can call it again. That second call gets past this
		// check only once overwriteConfirmed is true.
		if (noteTimes[0] != 0 && !overwriteConfirmed) {
            showDialog("Overwrite active track?", 1, myGuitar.class.getMethod("rec_track", View.class));
            return;
        }
        // The flag is cleared so every later take over a non-empty track asks again.
        overwriteConfirmed = false;

        recordButton.setBackgroundResource(R.drawable.button_rec__);
        playButton.setBackgroundResource(R.drawable.button_play);
        playTimer = new Timer();
        GuitarTimerTask ttask = new GuitarTimerTask(this, 1);
        isRecording = true;

        // This clears all 1000 slots, which leaves noteTimes[0] at 0, the empty-track marker,
        // until new notes arrive.
        for (int i = 0; i < 1000; i++) {
            noteTimes[i] = 0;
            eventDurations[i] = 0;
            eventPressures[i] = 0;
            eventIndices[i] = 0;
            eventLevels[i] = 0;
        }

        if(vibrateEnabled) {
            try{
                  // Any failure is only logged, and recording still starts.
                  this.vibrator.vibrate(lastSetMode);
            }catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        playTimer.scheduleAtFixedRate(ttask, 0, 1000);
	}

}
