package com.ralbedex.myGuitar;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import app.guitar.ui.SoundPlayRunnable;

public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener {
	public static SoundPool soundPool;
    public static final Handler mainHandler = new Handler();
	public static int fretCount2 = 0, pressStage = 0, playMode = 0, altFlag = 0;
	public final static int[] chordSlots = new int[8];
	public final static int[][] chordGroups;
	public static boolean leftHanded;
	public final static float[] stringRates;
	public static int displayMode, capoFret;
	public final static float capoTable[];
	public TextView statusText;
	public Vibrator vibrator;
	public FrameLayout.LayoutParams layoutParams;
	public DatagramSocket udpSocket;
	public DatagramPacket udpPacket;
	public final int[] noteCountsA = new int[7], noteCountsB = new int[7], noteCountsC = new int[7];
	public final float[] sensorValues = new float[7];
	public boolean touchActive = false, isRecording = false;
	public int[] eventTimes = new int[1000], eventIndices = new int[1000];
	public long[] noteTimes = new long[1000];
	public float[] eventPressures = new float[1000];
	public long[] eventDurations = new long[1000];
	public float[] eventLevels = new float[1000];
	public int eventCount = 0;
	public final LinearLayout stringRows[] = new LinearLayout[7];
	public final int stringHits[] = new int[7];
	public final int chordTable[][];
	public final boolean cellPressed[];
	public final boolean cellLocked[];
	public final LinearLayout cellViews[];
	public final float cellScales[];
	public final float cellTargets[];
	public final float stringSpeeds[];
	public long cellDurations[];
	public final Animation cellAnimations[];
	public final int[][] cellSteps;
	public final int cellStartTimes[];
	public float scaleX, scaleY;
	public String channelPref, string1Pref;
	public boolean colorKeys, animationEnabled, optionD, vibrateEnabled, optionH, bendEnabled, muteEnabled, dampEnabled,
			layoutChanged;
	public float gainLevel, attackLevel, dampLevel, dampingLevel;
	public int bendingLevel, fretCount, delayTime, transposeValue;
	public byte channel;
	public final byte[] midiMessage;
	public final byte[] midiNoteTable;

	@Override
	public final boolean onTouch(View touchView, MotionEvent motionEvent) {
		int touchAction = motionEvent.getAction() & 255, touchCount = motionEvent.getPointerCount(), cellIndex = 1,
				fretIndex = 1, fingerX, fingerY, pointer;	
		// Masked action 1 is ACTION_UP. With no pointers counted, nothing is hit and every held
		// cell goes through release.
		if (touchAction == 1)
			touchCount = 0;	
		// The layout is refreshed ahead of the hit tests that read cellSteps.
		if (layoutChanged) {
			layoutFingers();
			layoutChanged = false;
		}
		// Cells 1..42 are the fretted grid, walked fret by fret with six strings each, so cell =
		// (fret - 1) * 6 + string; fret 3, string 2 is cell 14. Cells 43..48 are the open-string
		// row, and a fretCount above 8 would run the grid into it.
		while (cellIndex < 49)
			cellLocked[cellIndex++] = false;	
		// Strings are indexed 1..6, and each event starts with no fret hit and no bend.
		for (int i = 1; i < 7; stringHits[i++] = 0)
			cellScales[i] = 1.0F;	
		for (pointer = 0; pointer < touchCount; pointer++) {
			fingerX = (int) motionEvent.getX(pointer);
			fingerY = (int) motionEvent.getY(pointer);	
			if (optionD) {
				// Touch size becomes a 0..1 level, (size - 0.01) * 20 clamped, so size 0.035 gives
				// 0.5. scaleX keeps only the last pointer's value, and that value drives every
				// note level and velocity in this event.
				scaleX = ((motionEvent.getSize(pointer) - 0.01F) * 20.0F > 1.0f
						? 1.0f : (motionEvent.getSize(pointer) - 0.01F) * 20.0F);
				if (scaleX < 0)
					scaleX = 0f;
			} else
				scaleX = 1.0F;
			int i = 1;
			for (fretIndex = 1; fretIndex < fretCount; fretIndex++)
				for (int j = 1; j < 7; j++) {
					if (fingerX >= cellSteps[i][1] && fingerY >= cellSteps[i][2]
							&& fingerX < cellSteps[i][1] + cellSteps[i][3]
							&& fingerY < cellSteps[i][2] + cellSteps[i][4]) {
						// With several fingers on one string, the highest fret wins.
						if (fretIndex > stringHits[j])
							stringHits[j] = fretIndex;
						cellLocked[i] = true;
						if (bendEnabled) {
							// cellStartTimes holds the finger's first x in the cell, with 0
							// meaning none yet. It is cleared at release (170), so each new touch
							// bends from where it landed.
							if (cellStartTimes[i] == 0)
								cellStartTimes[i] = fingerX;
							else {
								// drift is the move in cell widths and bend is a rate factor: with
								// bendingLevel 100 and a one-cell move, bend = 1 + 0.125 = 1.125.
								// A smaller factor never replaces a larger one within the event.
								float drift = (float) (fingerX - cellStartTimes[i]) / cellSteps[i][3],
										bend = 1.0F + Math.abs((bendingLevel / 800.0F) * drift);
								if (bend > cellScales[j])
									cellScales[j] = bend;
								if (altFlag > 0) {
									// The bend factor becomes the pitch-bend data byte centred at
									// 64: bendingLevel 100 and factor 1.125 give 63 * 0.9375 + 64
									// = 123.
									int bendValue = (int) (((bendingLevel / 100.0F) * 63.0F)
											* ((cellScales[j] - 1.0F) * 7.5F) + 64.0F);
									// Byte.decode sits outside the try, so channelPref must hold a
									// number it can parse, or the exception leaves onTouch.
									byte ch = Byte.decode(channelPref).byteValue(); 
									// Casting the int constant to byte leaves status 0xE0. The
									// channel fills the low four bits, so it must be 0..15. The
									// data bytes follow as LSB 0 and MSB bendValue.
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
							cellScales[j] = 1.0F;
						// In display mode 4 the vertical position in the cell adds up to 0.061 to
						// the rate factor, the full amount at the bottom edge.
						if (displayMode == 4)
							cellScales[j] += (float) (fingerY - cellSteps[i][2]) / cellSteps[i][4] * 0.061F;	
					}
					i++;
				}
		}
		// open-string row: cells 43..48
		for (pointer = 0; pointer < touchCount; pointer++) {
			fingerX = (int) motionEvent.getX(pointer);
			fingerY = (int) motionEvent.getY(pointer);
			if (optionD) {
				scaleX = ((motionEvent.getSize(pointer) - 0.01F) * 20.0F > 1.0f
						? 1.0f : (motionEvent.getSize(pointer) - 0.01F) * 20.0F);
				if (scaleX < 0)
					scaleX = 0f;
			} else
				scaleX = 1.0F;
			cellIndex = 43;
			for (int i = 1; i < 7; i++) {
				if (fingerX >= cellSteps[cellIndex][1] && fingerY >= cellSteps[cellIndex][2]
						&& fingerX < cellSteps[cellIndex][1] + cellSteps[cellIndex][3]
						&& fingerY < cellSteps[cellIndex][2] + cellSteps[cellIndex][4])
					cellLocked[cellIndex] = true;
				cellIndex++;
			}
		}
		cellIndex = 1;
		for (fretIndex = 1; fretIndex < fretCount; fretIndex++)
			for (int i = 1; i < 7; i++) {
				// cellPressed works as an armed flag: true means the cell is free and its next
				// touch will sound, false means it is held and has already sounded. This pass
				// handles cells held last time and free now. It runs before the press passes
				// because both use the same per-string streams, and a fade run after a new press
				// would lower the fresh note.
				if (!cellLocked[cellIndex] && !cellPressed[cellIndex]) {
					if (displayMode == 1)
						cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue = capoFret + stringHits[i]];	
					if (displayMode == 2 || displayMode == 4)
						cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue = capoFret + fretIndex];
					if (displayMode == 3) {	
						if (leftHanded)
							transposeValue = capoFret + chordGroups[chordSlots[fretIndex]][7 - i];
						else
							transposeValue = capoFret + chordGroups[chordSlots[fretIndex]][i];
						// 8 marks a string left out of the chord
						if (transposeValue == capoFret + 8) {
							// An excluded string is disarmed here, but 230 rearms it on release;
							// at press the same check at 307 keeps the touch silent. capoTable is
							// still read at capoFret + 8, so it must reach that far.
							cellPressed[cellIndex] = false;	
						}
						cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue];
					}
					if (bendEnabled) {
						cellStartTimes[cellIndex] = 0;
						if (stringHits[i] == 0)
							cellScales[i] = 1.0F;
					}
					// Final rate = base pitch * bend factor * common factor stringRates[0] *
					// per-string factor.
					stringSpeeds[i] = stringSpeeds[i] * cellScales[i] * stringRates[0] * stringRates[i];
					if (optionH)
						stringSpeeds[i] *= scaleY;	
					if (chordGroups[chordSlots[fretIndex]][i] != 8 && displayMode > 1) {
						if (isRecording) {
							noteTimes[eventCount] = System.currentTimeMillis();
							eventDurations[eventCount] = 1L;
							eventPressures[eventCount] = cellTargets[i];
							eventIndices[eventCount] = i;
							eventTimes[eventCount] = fretIndex;
							eventLevels[eventCount] = scaleX;
							eventCount++;
							// The event arrays hold 1000 entries, and recording is handed to
							// stopAll once 999 are filled. Release entries get duration 1, while
							// press entries leave the duration as it was.
							if (eventCount >= 999)
								stopAll();
						}
						if (altFlag > 0) {
							// Note-off: status 0x80 with the channel, the string's base note plus
							// the fret offset, and velocity 0.
							midiMessage[0] = (byte) (0xFFFFFF80 | channel);	
							midiMessage[1] = (byte) (midiNoteTable[i - 1] + transposeValue);
							midiMessage[2] = (byte) 0;	
							try {
								udpPacket.setData(midiMessage);	
								udpSocket.send(udpPacket);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					if (muteEnabled && displayMode > 1) {
						// pressStage picks the voicing. Up to 2 it is a single voice A. At 3 voice
						// B is added, detuned by 1.0015, with both at 0.6. At 4 A is panned hard
						// left and B hard right at 0.9, with B detuned by 1.01. Voice C, played
						// when playMode > 1, is the same sample an octave lower (rate 0.5) at
						// gainLevel.
						if (pressStage > 2) {
							if (pressStage > 3) {
								soundPool.setVolume(noteCountsA[i], sensorValues[i] * 0.9F * attackLevel, 0.0F);
								soundPool.setVolume(noteCountsB[i], 0.0F, sensorValues[i] * 0.9F * attackLevel);
							} else {
								soundPool.setVolume(noteCountsA[i], sensorValues[i] * 0.6F * attackLevel,
										sensorValues[i] * 0.6F * attackLevel);
								soundPool.setVolume(noteCountsB[i], sensorValues[i] * 0.6F * attackLevel,
										sensorValues[i] * 0.6F * attackLevel);
							}
						} else
							soundPool.setVolume(noteCountsA[i], attackLevel * sensorValues[i], attackLevel * sensorValues[i]);
						if (playMode > 1)
							soundPool.setVolume(noteCountsC[i], sensorValues[i] * gainLevel * attackLevel,
									sensorValues[i] * gainLevel * attackLevel);
						// Each release scales the string level by attackLevel again, so the string
						// keeps fading until it is struck. At that point 311 resets the level to
						// dampingLevel * scaleX.
						sensorValues[i] *= attackLevel;
					}
					// Rates are pushed to sounding streams only in display mode 1 or with bending
					// on.
					if (displayMode == 1 || bendEnabled) {
						soundPool.setRate(noteCountsA[i], stringSpeeds[i]);
						if (playMode > 1)
							soundPool.setRate(noteCountsC[i], stringSpeeds[i] * 0.5F);
						if (pressStage == 3)
							soundPool.setRate(noteCountsB[i], stringSpeeds[i] * 1.0015F);
						if (pressStage == 4)
							soundPool.setRate(noteCountsB[i], stringSpeeds[i] * 1.01F);
					}
					if (colorKeys)
						cellViews[cellIndex].setBackgroundResource(chordTable[cellIndex][2]); 
					cellPressed[cellIndex] = true;
				}
				cellIndex++;
			}
		cellIndex = 43;
		for (int i = 1; i < 7; i++) {
			if (!cellLocked[cellIndex] && !cellPressed[cellIndex]) {
				if (displayMode == 1)
					transposeValue = capoFret + stringHits[i];
				if (displayMode == 2 || displayMode == 4)
					transposeValue = capoFret;
				if (displayMode == 3) {
					if (leftHanded)
						transposeValue = capoFret + chordGroups[chordSlots[0]][7 - i];
					else
						transposeValue = capoFret + chordGroups[chordSlots[0]][i];
				}
				if (chordGroups[chordSlots[0]][i] != 8 && displayMode > 1) {
					if (isRecording) {
						noteTimes[eventCount] = System.currentTimeMillis();
						eventDurations[eventCount] = 1L;
						eventPressures[eventCount] = cellTargets[i];
						eventIndices[eventCount] = i;
						eventTimes[eventCount] = 0;
						eventLevels[eventCount] = scaleX;
						eventCount++;
						if (eventCount >= 999)
							stopAll();
					}
					if (altFlag > 0) {
						midiMessage[0] = (byte) (0xFFFFFF80 | channel);	
						midiMessage[1] = (byte) (midiNoteTable[i - 1] + transposeValue);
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
					if (pressStage > 2) {
						if (pressStage > 3) {
							soundPool.setVolume(noteCountsA[i], sensorValues[i] * 0.9F * attackLevel, 0.0F);
							soundPool.setVolume(noteCountsB[i], 0.0F, sensorValues[i] * 0.9F * attackLevel);
						} else {
							soundPool.setVolume(noteCountsA[i], sensorValues[i] * 0.6F * attackLevel,
									sensorValues[i] * 0.6F * attackLevel);
							soundPool.setVolume(noteCountsB[i], sensorValues[i] * 0.6F * attackLevel,
									sensorValues[i] * 0.6F * attackLevel);
						}
					} else
						soundPool.setVolume(noteCountsA[i], attackLevel * sensorValues[i], attackLevel * sensorValues[i]);
					if (playMode > 1)
						soundPool.setVolume(noteCountsC[i], sensorValues[i] * gainLevel * attackLevel,
								sensorValues[i] * gainLevel * attackLevel);
					sensorValues[i] *= attackLevel; // Anschlag
				}
				cellPressed[cellIndex] = true;
			}
			cellIndex++;
		}
		cellIndex = 1;
		for (fretIndex = 1; fretIndex < fretCount; fretIndex++)
			for (int i = 1; i < 7; i++) {
				// A touched cell sounds only while armed and is disarmed at 425, so a held finger
				// plays its note once, not on every move.
				if (cellLocked[cellIndex]) {
					if (displayMode == 1)
						cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue = capoFret + stringHits[i]];
					if (displayMode == 2 || displayMode == 4)
						cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue = capoFret + fretIndex];
					if (displayMode == 3) {
						if (leftHanded)
							transposeValue = capoFret + chordGroups[chordSlots[fretIndex]][7 - i];
						else
							transposeValue = capoFret + chordGroups[chordSlots[fretIndex]][i];
						if (transposeValue == capoFret + 8) {
							cellPressed[cellIndex] = false;
						}
						cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue];
					}
					sensorValues[i] = dampingLevel * scaleX; // Anschlag
					stringSpeeds[i] = stringSpeeds[i] * cellScales[i] * stringRates[0] * stringRates[i];
					if (optionH)
						stringSpeeds[i] *= scaleY;
					if (displayMode == 1 || bendEnabled) {
						soundPool.setRate(noteCountsA[i], stringSpeeds[i]);
						if (playMode > 1)
							soundPool.setRate(noteCountsC[i], stringSpeeds[i] * 0.5F);
						if (pressStage == 3)
							soundPool.setRate(noteCountsB[i], stringSpeeds[i] * 1.0015F);
						if (pressStage == 4)
							soundPool.setRate(noteCountsB[i], stringSpeeds[i] * 1.01F);
					}
					if (cellPressed[cellIndex]) {
						if (displayMode > 1) {
							// Before a new note starts, the string's earlier streams are turned
							// down by dampLevel.
							if (dampEnabled) {
								if (pressStage > 2) {
									if (pressStage > 3) {
										soundPool.setVolume(noteCountsA[i], 0.9F * sensorValues[i] * dampLevel,
												0.9F * sensorValues[i] * dampLevel);
										soundPool.setVolume(noteCountsB[i], 0.9F * sensorValues[i] * dampLevel,
												0.9F * sensorValues[i] * dampLevel);
									} else {
										soundPool.setVolume(noteCountsA[i], 0.6F * sensorValues[i] * dampLevel,
												0.6F * sensorValues[i] * dampLevel);
										soundPool.setVolume(noteCountsB[i], 0.6F * sensorValues[i] * dampLevel,
												0.6F * sensorValues[i] * dampLevel);
									}
								} else
									soundPool.setVolume(noteCountsA[i], sensorValues[i] * dampLevel, sensorValues[i] * dampLevel);
								if (playMode > 1)
									soundPool.setVolume(noteCountsC[i],
											1.0F * sensorValues[i] * gainLevel * dampLevel,
											1.0F * sensorValues[i] * gainLevel * dampLevel);
							}
							switch (pressStage) {
							case 0:
								// Samples come six per bank, one per string, at index fretCount2 *
								// 6 + (i - 1); bank 2, string 3 is 14. The result is kept per
								// string, and later setVolume and setRate calls act on it.
								noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 1.0F * sensorValues[i],
										1.0F * sensorValues[i]);
								if (playMode > 1) { 
									noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
											sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
								}
								break;
							case 1:
								noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 1.0F * sensorValues[i],
										1.0F * sensorValues[i]);
								if (playMode > 1) { 
									noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
											sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
								}
								// Stage 1 queues two repeats at 83 and 181 ms. Stage 2 (373) uses
								// delayTime and twice delayTime.
								mainHandler.postDelayed(
										new SoundPlayRunnable(6 * fretCount2 + (i - 1), stringSpeeds[i], sensorValues[i], 0), 83);
								mainHandler.postDelayed(
										new SoundPlayRunnable(6 * fretCount2 + (i - 1), stringSpeeds[i], sensorValues[i], 1), 181);
								break;
							case 2:
								noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 1.0F * sensorValues[i],
										1.0F * sensorValues[i]);
								if (playMode > 1)
									noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
											sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
								mainHandler.postDelayed(new SoundPlayRunnable(6 * fretCount2 + (i - 1), stringSpeeds[i],
										sensorValues[i], 0), delayTime);
								mainHandler.postDelayed(new SoundPlayRunnable(6 * fretCount2 + (i - 1), stringSpeeds[i],
										sensorValues[i], 1), delayTime * 2L);
								break;
							case 3:
								noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i],
										0.6F * sensorValues[i], 0.6F * sensorValues[i]);
								noteCountsB[i] = playSound(6 * fretCount2 + (i - 1), stringSpeeds[i] * 1.0015F,
										0.6F * sensorValues[i], 0.6F * sensorValues[i]);
								if (playMode > 1)
									noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
											sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
								break;
							case 4:
								noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 0.9F * sensorValues[i],
										0.0F);
								noteCountsB[i] = playSound(6 * fretCount2 + (i - 1), stringSpeeds[i] * 1.01F, 0.0F,
										0.9F * sensorValues[i]);
								if (playMode > 1)
									noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
											sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
								break;
							}
							if (isRecording) {
								noteTimes[eventCount] = System.currentTimeMillis();
								eventPressures[eventCount] = cellTargets[i];
								eventIndices[eventCount] = i;
								eventTimes[eventCount] = fretIndex;
								eventLevels[eventCount] = scaleX;
								eventCount++;
								if (eventCount >= 999)
									stopAll();
							}
							if (altFlag > 0) {
								// Velocity is scaleX clamped to 1 and scaled to 0..127. With
								// optionD off, scaleX is 1 and every note goes out at 127.
								byte velocity = (byte) ((scaleX > 1.0f ? 1.0f
										: scaleX) * 127.0f);
								midiMessage[0] = (byte) (0xFFFFFF90 | channel);	
								midiMessage[1] = (byte) (midiNoteTable[i - 1] + transposeValue);
								midiMessage[2] = velocity;
								try {
									udpPacket.setData(midiMessage);	
									udpSocket.send(udpPacket);
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
							if (vibrateEnabled)
								vibrator.vibrate(leftHanded ? cellDurations[7 - i] : cellDurations[i]); 
							if (animationEnabled)
								stringRows[i].startAnimation(cellAnimations[i]);
						}
						cellPressed[cellIndex] = false;
						if (colorKeys)
							cellViews[cellIndex].setBackgroundResource(chordTable[cellIndex][1]);
					}
				}
				cellIndex++;
			}
		cellIndex = 43;
		for (int i = 1; i < 7; i++)
			if (cellLocked[cellIndex]) {
				if (displayMode == 1)
					cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue = capoFret + stringHits[i]];
				if (displayMode == 2 || displayMode == 4)
					cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue = capoFret + stringHits[i]];
				if (displayMode == 3) {
					if (leftHanded) {
						transposeValue = capoFret + chordGroups[chordSlots[0]][7 - i];
						if (transposeValue == capoFret + 8)
							cellPressed[cellIndex] = false;
					} else {
						transposeValue = capoFret + chordGroups[chordSlots[0]][i];
						if (transposeValue == capoFret + 8)
							cellPressed[cellIndex] = false;
					} // Sammelgriffe
					cellTargets[i] = stringSpeeds[i] = capoTable[transposeValue];
				}
				sensorValues[i] = dampingLevel * scaleX; // Anschlag
				stringSpeeds[i] = stringSpeeds[i] * cellScales[i] * stringRates[0] * stringRates[i];
				if (optionH)
					stringSpeeds[i] *= scaleY;
				if (cellPressed[cellIndex]) {
					if (dampEnabled) {
						if (pressStage > 2)
							if (pressStage > 3) {
								soundPool.setVolume(noteCountsA[i], 0.9F * sensorValues[i] * dampLevel,
										0.9F * sensorValues[i] * dampLevel);
								soundPool.setVolume(noteCountsB[i], 0.9F * sensorValues[i] * dampLevel,
										0.9F * sensorValues[i] * dampLevel);
							} else {
								soundPool.setVolume(noteCountsA[i], 0.6F * sensorValues[i] * dampLevel,
										0.6F * sensorValues[i] * dampLevel);
								soundPool.setVolume(noteCountsB[i], 0.6F * sensorValues[i] * dampLevel,
										0.6F * sensorValues[i] * dampLevel);
							}
						else
							soundPool.setVolume(noteCountsA[i], sensorValues[i] * dampLevel, sensorValues[i] * dampLevel);
						if (playMode > 1)
							soundPool.setVolume(noteCountsC[i], 1.0F * sensorValues[i] * gainLevel * dampLevel,
									1.0F * sensorValues[i] * gainLevel * dampLevel);
					}
					switch (pressStage) {
					case 0:
						noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 1.0F * sensorValues[i],
								1.0F * sensorValues[i]);
						if (playMode > 1)
							noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
									sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
						break;
					case 1:
						noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 1.0F * sensorValues[i],
								1.0F * sensorValues[i]);
						if (playMode > 1)
							noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
									sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
						mainHandler.postDelayed(
								new SoundPlayRunnable(6 * fretCount2 + (i - 1), stringSpeeds[i], sensorValues[i], 0), 83);
						mainHandler.postDelayed(
								new SoundPlayRunnable(6 * fretCount2 + (i - 1), stringSpeeds[i], sensorValues[i], 1), 181);
						break;
					case 2:
						noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 1.0F * sensorValues[i],
								1.0F * sensorValues[i]);
						if (playMode > 1)
							noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
									sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
						mainHandler.postDelayed(new SoundPlayRunnable(6 * fretCount2 + (i - 1), stringSpeeds[i],
								sensorValues[i], 0), delayTime);
						mainHandler.postDelayed(new SoundPlayRunnable(6 * fretCount2 + (i - 1), stringSpeeds[i],
								sensorValues[i], 1), delayTime * 2L);
						break;
					case 3:
						noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 0.6F * sensorValues[i],
								0.6F * sensorValues[i]);
						noteCountsB[i] = playSound(6 * fretCount2 + (i - 1), stringSpeeds[i] * 1.0015F,
								0.6F * sensorValues[i], 0.6F * sensorValues[i]);
						if (playMode > 1)
							noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
									sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
						break;
					case 4:
						noteCountsA[i] = playSound((fretCount2 * 6) + (i - 1), stringSpeeds[i], 0.9F * sensorValues[i],
								0.0F);
						noteCountsB[i] = playSound(6 * fretCount2 + (i - 1), stringSpeeds[i] * 1.01F, 0.0F,
								0.9F * sensorValues[i]);
						if (playMode > 1)
							noteCountsC[i] = playSound(6 * fretCount2 + (i - 1), 0.5F * stringSpeeds[i],
									sensorValues[i] * gainLevel, sensorValues[i] * gainLevel);
						break;
					}
					if (isRecording) {
						noteTimes[eventCount] = System.currentTimeMillis();
						eventPressures[eventCount] = cellTargets[i];
						eventIndices[eventCount] = i;
						eventTimes[eventCount] = 0;
						eventLevels[eventCount] = scaleX;
						eventCount++;
						if (eventCount >= 999)
							stopAll(); 

					}
					if (altFlag > 0) {
						byte velocity = (byte) ((scaleX > 1.0f ? 1.0f
								: scaleX) * 127.0f);
						midiMessage[0] = (byte) (0xFFFFFF90 | channel);	
						midiMessage[1] = (byte) (midiNoteTable[i - 1] + transposeValue);
						midiMessage[2] = velocity;
						try {
							udpPacket.setData(midiMessage);	
							udpSocket.send(udpPacket);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					if (vibrateEnabled)
						vibrator.vibrate(leftHanded ? cellDurations[7 - i] : cellDurations[i]); 
					if (animationEnabled)
						stringRows[i].startAnimation(cellAnimations[i]);
					cellPressed[cellIndex] = false;
				}
				cellIndex++;
			} else
				cellIndex++;
		// Returning false leaves the event unconsumed.
		return false;
	}

}
