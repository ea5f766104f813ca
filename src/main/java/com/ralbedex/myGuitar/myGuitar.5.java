package com.ralbedex.myGuitar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import compat.CutoutHelper;
import com.google.android.gms.ads.AdView;
import app.guitar.ui.GuitarTimerTask;
import app.guitar.ui.PlayTabTask;
import app.guitar.ui.WindowInsetsListener;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.Timer;

/**
 * Plays instrument strings through SoundPool, bends pitch and volume from the accelerometer, and
 * can mirror those changes as 3-byte MIDI messages over UDP.
 */
public class myGuitar extends Activity  implements View.OnTouchListener, SensorEventListener
{
	public static int layers = 0; //number of sound layers to use
	public static int fretCount2 = 0;
	public static boolean leftHanded;
	public static int lastSetMode; //vibration time base (set_vtime)
	public static int baseOffset; //capo offset
	public static int instrumentType; //what type of instrument is selected
	public static int volumeMode = 0; //what kind of volume control to use
	public static int displayMode; //what display mode to use
	public static String filesPath; //fret setting
	public int delayTime; //time delay setting
	public int sensorVelocity; //how strongly the volume sensor acts
	public int balanceLevel; //how strongly the tilt sensor acts
	public int bendingLevel;
	public static int netLevel = 0; //whether and how to send MIDI signals
	public byte channel; //the channel to send MIDI signals to
	public float masterVolume; //the volume level the sensor changes are based on
	public int strumSpeed; //timer period for the refresh task
	public float dampingLevel; //the current volume level
	public float gainLevel; //volume factor of the octave layer
	public float sustainLevel; //tremolo level
	public float attackLevel; //mute level
	public float dampLevel; //damp level
	public static SharedPreferences prefs; //for saving settings
	public static SoundPool soundPool; //where the sound is done
	public static final float[] gainTable; //the pitch multipliers for the strings
	public static final float[] pitchTable; //how to convert between each semitone
	public static final int[] chordIndex = new int[8]; //to record a custom chord
	public static final int[][] chordGroups;
	public long[] cellDurations; //vibration durations
	public final boolean[] cellPressed;
	public final float[] cellScales;
	public final float[] cellTargets;
	public final float[] cellLevels; //capo pitch of each string
	public float scaleY; //pitch factor from the tilt sensor
	public final int[][] fretTable; //the string tuning offsets (for each instrument type)
	public final byte[] midiMessage; //the MIDI message to send (data)
	public final int[] noteCountsA = new int[7]; //stream ids of each string
	public final int[] noteCountsB = new int[7]; //stream ids of each string
	public final int[] noteCountsC = new int[7]; //stream ids of each string
	public final float[] sensorValues = new float[7]; //the volume of each string
	public DatagramSocket udpSocket; //to send MIDI data at
	public DatagramPacket udpPacket; //the MIDI packet to send
	public SensorManager sensorManager; //the sensor manager for tilting
	public AdView adView; //for Google Ads, at the bottom of the page
	public boolean lastLeftHanded,colorKeys,animationEnabled,velocityEnabled,vibrateEnabled,vibratoEnabled,volumeSensorEnabled,tiltEnabled,keepScreenOn,bendEnabled,muteEnabled,dampEnabled,loopEnabled,keepAlive,layoutChanged; //to keep track of what menu options are enabled
	public String bassText,string1Pref,midText,presetText,filterText,resonanceText,cutoffText,setTypeName,channelText,gainText,delayPref,channelPref,panText,chorusText,delayText,capoPref; //to keep track of the values to write in the menu options
	public String bendingPref,lastFileName,effectAmount,attackText,dampLevelPref,sustainText,toneText,octaveLevelPref; //to keep track of the values to write in the menu options
	public static String backgroundMode;
	public TextView statusText; //the chord display
	public final LinearLayout[] stringRows = new LinearLayout[7]; //for the background drawables
	public LinearLayout bannerLayout,rootLayout;
	public boolean touchActive = false,isRecording = false,broadcasting = false,menuEnabled = true;
	public Timer playTimer,refreshTimer;
	public int[] eventTimes = new int[1000],eventIndices = new int[1000];
	public long[] noteTimes = new long[1000]; //to time notes
	public int loadedCount = 0; //to count the number of files loaded
	public float maxPressure = 1024; //the pressure for strumming
	public int lastType; //instrument type the sounds were loaded for


	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			// soundPool may already be null; the catch absorbs that.
			soundPool.release();
			soundPool = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (udpSocket!=null) {
			udpSocket.close();
		}
		broadcasting = false;
		isRecording = false;
		if (playTimer!=null) {
			// Purge then cancel, so no queued task runs after destroy.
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
			// The custom chord is written synchronously so it survives the activity ending.
			Editor edit = prefs.edit();
			edit.putInt("chord0", chordIndex[0]);
			edit.putInt("chord1", chordIndex[1]);
			edit.putInt("chord2", chordIndex[2]);
			edit.putInt("chord3", chordIndex[3]);
			edit.putInt("chord4", chordIndex[4]);
			edit.putInt("chord5", chordIndex[5]);
			edit.putInt("chord6", chordIndex[6]);
			edit.putInt("chord7", chordIndex[7]);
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
	@Override
	public final void onResume() {
		super.onResume();
		// Cutout Mode (Android 9.0+)
		if (Build.VERSION.SDK_INT >= 28) {
			CutoutHelper.applyCutout(getWindow().getAttributes());
		}
		// 1024 is the fullscreen window flag.
		getWindow().setFlags(1024, 1024);
		hideSystemUi(getWindow());
		if (Build.VERSION.SDK_INT >= 28) {
			rootLayout.setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
		}
		try {
			// Tuning factor is (string setting + instrument offset) / 1700 + 1; setting 17 with
			// offset 0 gives 1.01. A bad number or an instrumentType outside the table falls back
			// to 1.
			gainTable[0] = ((float)Integer.parseInt(bassText)+fretTable[instrumentType-1][0])/1700+1;
		} catch (Exception e) {
			gainTable[0] = (float) 1;
		}
		try{
			// Left-handed play mirrors the strings: string 1 takes string 6's setting and tuning
			// column, and so on inward.
			gainTable[1] = ((float)Integer.parseInt(leftHanded?cutoffText:string1Pref)+fretTable[instrumentType-1][leftHanded?6:1])/1700+1;
		} catch (Exception e) {
			gainTable[1] = (float) 1;
		} 
		try{
			gainTable[2] = ((float)Integer.parseInt(leftHanded?resonanceText:midText)+fretTable[instrumentType-1][leftHanded?5:2])/1700+1;
		} catch (Exception e) {
			gainTable[2] = (float) 1;
		} 
		try{
			gainTable[3] = ((float)Integer.parseInt(leftHanded?filterText:presetText)+fretTable[instrumentType-1][leftHanded?4:3])/1700+1;
		} catch (Exception e) {
			gainTable[3] = (float) 1;
		} 
		try{
			gainTable[4] = ((float)Integer.parseInt(leftHanded?presetText:filterText)+fretTable[instrumentType-1][leftHanded?3:4])/1700+1;
		} catch (Exception e) {
			gainTable[4] = (float) 1;
		} 
		try{
			gainTable[5] = ((float)Integer.parseInt(leftHanded?midText:resonanceText)+fretTable[instrumentType-1][leftHanded?2:5])/1700+1;
		} catch (Exception e) {
			gainTable[5] = (float) 1;
		} 
		try{
			gainTable[6] = ((float)Integer.parseInt(leftHanded?string1Pref:cutoffText)+fretTable[instrumentType-1][leftHanded?1:6])/1700+1;
		} catch (Exception e) {
			gainTable[6] = (float) 1;
		} 
		// Sounds are reloaded only when handedness or instrument changed since the last load.
		if (lastLeftHanded != leftHanded || lastType != instrumentType) {
			try {
				soundPool.release();
				soundPool = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			initSound(getApplicationContext());
			new PlayTabTask().execute();
			lastLeftHanded = leftHanded;
			layoutChanged = true;
			lastType = instrumentType;
		}
		touchActive = false;
		if (adView!=null) {
			adView.resume();
		}
		menuEnabled = true;
		updateChordView();
		// Only layer modes 1 and 3 use the refresh task; any old timer is cancelled first so just
		// one runs. strumSpeed must be positive, since a period of zero or less is rejected.
		if (layers == 1 || layers == 3) {
			if (refreshTimer!=null) {
				refreshTimer.purge();
				refreshTimer.cancel();
				refreshTimer=null;
			}
			refreshTimer = new Timer();
			refreshTimer.scheduleAtFixedRate(new GuitarTimerTask(this, 0), 0, strumSpeed); 
		} else {
			if (refreshTimer!=null) {
				refreshTimer.purge();
				refreshTimer.cancel();
				refreshTimer=null;
			}
		}
	}//END OF ON RESUME

	@Override
	public final void onSensorChanged(SensorEvent event) {
		//tilt sensor: changes the pitch
		if (tiltEnabled) {
			// Tilt pitch factor is balanceLevel/100 * (x / -100) + 1; at balanceLevel 50 and x =
			// 9.81 it is 0.5 * -0.0981 + 1 = 0.951, so tilting toward negative x raises the pitch.
			scaleY = (float)balanceLevel/(float)100*(float)(event.values[0]/(float)-100)+(float)1;
			for (int note = 1; note < 7; note++) {
				// gainTable[0] is applied to every string on top of that string's own entry, and
				// only strings 1 to 6 are touched.
				float finalRate = cellTargets[note]*cellScales[note]*gainTable[0]*gainTable[note]*scaleY;
				try {
					soundPool.setRate(noteCountsA[note], finalRate);
					if (layers > 1) {
						// The octave layer plays at half rate, one octave below the main stream.
						soundPool.setRate(noteCountsC[note], finalRate*(float)0.5);
					}
					// Modes 3 and 4 run the B stream slightly sharp (0.15% and 1%) against the A
					// stream.
					if (volumeMode == 3) soundPool.setRate(noteCountsB[note], finalRate + (float)0.0015 * finalRate);
					if (volumeMode == 4) soundPool.setRate(noteCountsB[note], finalRate + (float)0.01 * finalRate);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (netLevel > 0) {
				float factor = (float)balanceLevel/(float)100*(float)63;
				// Pitch bend is centred on 64; factor reaches 63 at balanceLevel 100. At
				// balanceLevel 50 and y = 9.81 the value is 31.5 + 64 = 95. Clamping keeps it a
				// 7-bit MIDI data byte.
				int noteNumber = (int)(event.values[1]/9.81F*factor + 64);
				int velocity = (int)(Math.abs(event.values[1])/9.81F*(float)127);
				velocity = (int)((float)balanceLevel/(float)100*(float)velocity);
				if (noteNumber > 127) noteNumber = 127;
				if (noteNumber < 0) noteNumber = 0;
				if (velocity > 127) velocity = 127;
				if (velocity < 0) velocity = 0;
				if (vibratoEnabled) {
					// With vibrato the tilt goes out as control change 1, otherwise as pitch bend
					// with LSB 0. channelPref must decode to 0 to 15, or the OR corrupts the
					// status nibble.
					midiMessage[0] = (byte)(byte)(0xb0 | Byte.decode(channelPref));
					midiMessage[1] = (byte)0x01;
					midiMessage[2] = (byte)velocity;
				} else {
					midiMessage[0] = (byte)(byte)(0xe0 | Byte.decode(channelPref));
					midiMessage[1] = (byte)0x00;
					midiMessage[2] = (byte)noteNumber;
				}
				udpPacket.setData(midiMessage);
				try {
					udpSocket.send(udpPacket);   
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		//for volume-sensors
		if (volumeSensorEnabled) {
			// Volume is masterVolume plus sensorVelocity% of masterVolume * y / 8; with 0.9, y = 4
			// and 50 it is 0.9 + 0.225 = 1.125, clamped to 1. SoundPool volumes stay within 0 to
			// 1.
			float newVel = masterVolume * event.values[1]/(float)8;
			dampingLevel = masterVolume + ((float)sensorVelocity/(float)100)*newVel;
			if (dampingLevel > 1) dampingLevel = 1;
			if (dampingLevel < 0) dampingLevel = 0;
			for (int note = 1; note < 7; note++) {
				try {
					// Sensor volume is left alone while a touch is active.
					if (!touchActive) {
						if(volumeMode > 2){
							if(volumeMode > 3){
								// Mode 4 splits the pair: A only on the left, B only on the right.
								soundPool.setVolume(noteCountsA[note], (float)sensorValues[note]*dampingLevel*(float)0.9, 0);
								soundPool.setVolume(noteCountsB[note], 0, (float)sensorValues[note]*dampingLevel*(float)0.9);
							}
							else{
								// Mode 3 keeps both streams at 0.6, with only the right channel
								// following the string volume.
								soundPool.setVolume(noteCountsA[note], (float)0.6*(float)dampingLevel, (float)0.6*(float)sensorValues[note]*dampingLevel);
								soundPool.setVolume(noteCountsB[note], (float)0.6*(float)dampingLevel, (float)0.6*(float)sensorValues[note]*dampingLevel);
							}
						}
						else{
							soundPool.setVolume(noteCountsA[note], (float)sensorValues[note]*dampingLevel, (float)sensorValues[note]*dampingLevel);
						}
						if (layers > 1) {
							soundPool.setVolume(noteCountsC[note], (float)sensorValues[note]*dampingLevel*gainLevel, (float)sensorValues[note]*dampingLevel*gainLevel);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (netLevel > 0) {
				// The x axis drives control change 7, centred on 64 and clamped to 0 to 127.
				float octMultiplier = (float)sensorVelocity/(float)100 * (float) 63;
				int noteNumber = (int)((event.values[0]/9.81F)*octMultiplier+64);
				if (noteNumber > 127) noteNumber = 127;
				if (noteNumber < 0) noteNumber = 0;
				midiMessage[0] = (byte)(byte)(0xb0 | Byte.decode(channelPref));
				midiMessage[1] = (byte)0x07;
				midiMessage[2] = (byte)noteNumber;
				udpPacket.setData(midiMessage);
				try {
					udpSocket.send(udpPacket);   
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}//END OF ON SENSOR CHANGED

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
		bassText = prefs.getString("set_string0", "0");
		string1Pref = prefs.getString("set_string1", "0");
		midText = prefs.getString("set_string2", "0");
		presetText = prefs.getString("set_string3", "0");
		filterText = prefs.getString("set_string4", "0");
		resonanceText = prefs.getString("set_string5", "0");
		cutoffText = prefs.getString("set_string6", "0");
		bendEnabled = prefs.getBoolean("set_bend", false);
		muteEnabled = prefs.getBoolean("set_mute", false);
		dampEnabled = prefs.getBoolean("set_damp", false);
		loopEnabled = prefs.getBoolean("set_loop", false);
		keepAlive = prefs.getBoolean("set_keep", false);
		leftHanded = prefs.getBoolean("set_left", false);
		capoPref = prefs.getString("set_capo", "1");
		setTypeName = prefs.getString("set_type", "1");
		channelText = prefs.getString("set_mode", "2");
		filesPath = prefs.getString("set_frets", "1");
		gainText = prefs.getString("set_vtime", "33");
		delayPref = prefs.getString("set_delay", "500");
		lastFileName = prefs.getString("set_tablet", "1");
		panText = prefs.getString("set_volume", "90");
		channelPref = prefs.getString("set_channel", "0");
		chorusText = prefs.getString("set_sensorv", "50");
		delayText = prefs.getString("set_sensorp", "50");
		bendingPref = prefs.getString("set_bending", "50");
		effectAmount = prefs.getString("set_protocol", "0");
		backgroundMode = prefs.getString("set_background", "1");
		attackText = prefs.getString("set_mute_level", "33");
		dampLevelPref = prefs.getString("set_damp_level", "33");
		sustainText = prefs.getString("set_trem_level", "33");
		toneText = prefs.getString("set_trem_delay", "100");
		octaveLevelPref = prefs.getString("set_octave_level", "50");
		try {
			lastSetMode = Integer.parseInt(gainText);
		} catch (Exception e) {
			lastSetMode = 33;
		}
		try {
			delayTime = Integer.parseInt(delayPref);
		}catch (Exception e) {
			delayTime = 500;
		}
		try {
			sensorVelocity = Integer.parseInt(chorusText);
		}catch (Exception e) {
			sensorVelocity = 50;
		}
		try {
			balanceLevel = Integer.parseInt(delayText);
		}catch (Exception e) {
			balanceLevel = 50;
		}
		try {
			bendingLevel = Integer.parseInt(bendingPref);
		}catch (Exception e) {
			bendingLevel = 50;
		}
		try {
			netLevel = Integer.parseInt(effectAmount);
		}catch (Exception e) {
			netLevel = 0;
		}
		try {
			channel = (byte) Byte.decode(channelPref);
		}catch (Exception e) {
			channel = 0x01;
		}
		try {
			strumSpeed = Integer.parseInt(toneText);
		}catch (Exception e) {
			strumSpeed = 100;
		}
		try {
			// Percent settings are stored as 0 to 1 factors; 90 becomes 0.9.
			dampingLevel = (float)Integer.parseInt(panText)/(float)100; //save what's loaded (percentage)
		} catch (Exception e) {
			dampingLevel = (float) 0.9; 
		}
		try {
			attackLevel = (float)Integer.parseInt(attackText)/(float)100; //save what's loaded (percentage)
		} catch (Exception e) {
			attackLevel = (float) 0.33; 
		}
		try {
			dampLevel = (float)Integer.parseInt(dampLevelPref)/(float)100; //save what's loaded (percentage)
		} catch (Exception e) {
			dampLevel = (float) 0.33; 
		}
		try {
			sustainLevel = (float)Integer.parseInt(sustainText)/(float)100; //save what's loaded (percentage)
		} catch (Exception e) {
			sustainLevel = (float) 0.33; 
		}
		try {
			gainLevel = (float)Integer.parseInt(octaveLevelPref)/(float)100; //save what's loaded (percentage)
		} catch (Exception e) {
			gainLevel = (float) 0.5; 
		}
		try {
			Integer.decode(filesPath);
		} catch (Exception e) {

		}
		try {
			// Capo is stored 1-based in settings and used as a 0-based index into pitchTable; "1"
			// means no capo.
			baseOffset = Integer.decode(capoPref)-1; //save what's loaded (subtract 1 for capo)
		} catch (Exception e) {
			baseOffset = 0; 
		}
		try {
			instrumentType = Integer.decode(setTypeName); //set what type
		} catch (Exception e) {
			instrumentType = 1; 
		}
		try {
			displayMode = Integer.decode(channelText); //set what mode
		} catch (Exception e) {
			displayMode = 2; 
		}
		if (netLevel > 0) {
			// UDP sends happen inside onSensorChanged, so network work on this thread must be
			// allowed.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		}
		if(keepScreenOn){
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);                            
		}
		else{
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// All six strings start at the same capo pitch multiplier.
		cellLevels[1] = pitchTable[baseOffset];
		cellLevels[2] = pitchTable[baseOffset];
		cellLevels[3] = pitchTable[baseOffset];
		cellLevels[4] = pitchTable[baseOffset];
		cellLevels[5] = pitchTable[baseOffset];
		cellLevels[6] = pitchTable[baseOffset];
		// masterVolume keeps the loaded level as the base the volume sensor works from.
		masterVolume = (float) dampingLevel;
		try { //for MIDI emulator
			if(udpSocket!=null){
				// The previous socket is closed first so port 9006 can be bound again on the next
				// onStart.
				udpSocket.close();
			}
			udpSocket = new DatagramSocket(9006);
			udpSocket.setBroadcast(true);  
			udpSocket.setTrafficClass(0x20);
			udpSocket.setSoTimeout(1);
			udpSocket.setReceiveBufferSize(1);
			// Buffers are sized for the 3-byte MIDI message.
			udpSocket.setSendBufferSize(3);
			if (netLevel == 1) {
				// netLevel 1 broadcasts to port 9000, 2 multicasts to 21928; any other value
				// leaves udpPacket as it was.
				udpPacket = new DatagramPacket(midiMessage, 3, InetAddress.getByName("255.255.255.255"), 9000);
			}
			if (netLevel == 2) {
				udpPacket = new DatagramPacket(midiMessage, 3, InetAddress.getByName("225.0.0.37"), 21928);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tiltEnabled || volumeSensorEnabled) {
			sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER); //find all sensors that are accelerometers
			  
			if(list.isEmpty()) {
				showToast(getApplicationContext(), "Device doesn't have a tilt sensor");
			} else {
				try {
					// Unregistering first leaves a single registration after repeated onStart
					// calls.
					sensorManager.unregisterListener(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 5000 is a sampling period in microseconds, about 200 events per second.
				sensorManager.registerListener(this, list.get(0), 5000); //register the first accelerometer
			}
		} else {
			try {
				// sensorManager is null until a sensor setting was first on; the catch absorbs
				// that.
				sensorManager.unregisterListener(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Per-string vibration times scale lastSetMode; with the default 33 they are 264, 264,
		// 198, 132, 72, 42 and 26 ms.
		cellDurations = new long[]{8L*lastSetMode,8L*lastSetMode,6L*lastSetMode,4L*lastSetMode,(long)(2.2F*(float)lastSetMode),(long)(1.3F*(float)lastSetMode),(long)((float)lastSetMode*0.8F)};
		applySettings();
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Playback and recording stop on leaving the screen unless keep-alive is set.
		if (!keepAlive && (broadcasting || isRecording)) {
			stopAll();
		}
	}

}
