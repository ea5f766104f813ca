package com.ralbedex.myGuitar;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

/**
 * Lays out fret columns, chord cells, side panels, background and string animations from setting
 * strings held in static fields.
 */
public class myGuitar extends Activity implements View.OnTouchListener, SensorEventListener {

	/**
	 * Seven slots, but applySettings reads only indices 1 to 6. Those rows must be set before
	 * animations are enabled, or startAnimation throws outside any catch.
	 */
	public final LinearLayout[] stringRows = new LinearLayout[7];
	public LinearLayout fretColumnA, fretColumnB, fretColumnC, fretColumnD,
			fretColumnE, fretColumnF, fretColumnG, fretColumnH, animationPanel,
			chordCell1, chordCell2, chordCell3, chordCell4, chordCell4a,
			chordCell4b, chordCell4c, chordCell5, fretPanelR;

	public LinearLayout fretPanelI, fretPanelJ, bottomStringRow, fretPanelL,
			fretPanelM, bottomAltRow;
	public boolean animationEnabled;
	/**
	 * applySettings writes indices 1 to 7, so this array needs at least 8 slots or an
	 * ArrayIndexOutOfBoundsException escapes the method.
	 */
	public final Animation[] cellAnimations;
	public int fretCount;
	/**
	 * Static, so the handedness is shared by every instance of this activity.
	 */
	public static boolean leftHanded;

	public static String filesPath;
	public static String backgroundMode;
	/**
	 * applySettings sets this to true when the fret mode or size value differs from the last one
	 * seen, and never clears it.
	 */
	public boolean layoutChanged;
	public int lastModeValue;
	public String lastFileName;
	public int lastSizeValue;
	public LinearLayout rootLayout;
	public int[] eventTimes = new int[1000];

	// Applies fret count, side panel size, background and string animations from the current settings.
	public final void applySettings() {

		// Each of the three setting blocks has its own try, so a null or non-numeric string only
		// skips that block and the others still run. Integer.decode reads "0x3" as 3 and "010" as
		// octal 8, which matches no case.
		try {
			// Layout work runs only when the decoded mode differs from lastModeValue, so repeated
			// calls with the same mode leave the weights untouched.
			if (lastModeValue != Integer.decode(filesPath).intValue()) {
				// Set before the switch, so a value outside 1 to 4 still flags a change and is
				// remembered, yet alters no view.
				layoutChanged = true;
				lastModeValue = Integer.decode(filesPath);
				switch (Integer.decode(filesPath).intValue()) {
				case 1:
					fretCount = 5;
					// Columns that are GONE take no space and their weights are ignored, so stale
					// weights left on hidden columns never matter.
					fretColumnE.setVisibility(View.GONE);
					fretColumnF.setVisibility(View.GONE);
					fretColumnG.setVisibility(View.GONE);

					chordCell4a.setVisibility(View.GONE);
					chordCell4b.setVisibility(View.GONE);
					chordCell4c.setVisibility(View.GONE);

					// Weights shrink column by column. The casts need each view's parent to be a
					// LinearLayout, otherwise ClassCastException aborts the rest of this block.
					LayoutParams fa = (LayoutParams) fretColumnA.getLayoutParams();
					fa.weight = 297;
					fretColumnA.setLayoutParams(fa);
					LayoutParams fb = (LayoutParams) fretColumnB.getLayoutParams();
					fb.weight = 291;
					fretColumnB.setLayoutParams(fb);
					LayoutParams fc = (LayoutParams) fretColumnC.getLayoutParams();
					fc.weight = 289;
					fretColumnC.setLayoutParams(fc);
					LayoutParams fd = (LayoutParams) fretColumnD.getLayoutParams();
					fd.weight = 265;
					fretColumnD.setLayoutParams(fd);
					// fretColumnH keeps 461 in every mode while the visible fret weights sum to
					// 1142, 1143, 1144 or 1145. It therefore keeps about 29% of the share: 461 /
					// (1142 + 461) = 461 / 1603.
					LayoutParams fr = (LayoutParams) fretColumnH.getLayoutParams();
					fr.weight = 461;
					fretColumnH.setLayoutParams(fr);

					// Chord cells get the same weights as the fret columns, which keeps each cell
					// aligned with its column, so change both lists together.
					LayoutParams fa1 = (LayoutParams) chordCell1.getLayoutParams();
					fa1.weight = 297;
					chordCell1.setLayoutParams(fa1);
					LayoutParams fb1 = (LayoutParams) chordCell2.getLayoutParams();
					fb1.weight = 291;
					chordCell2.setLayoutParams(fb1);
					LayoutParams fc1 = (LayoutParams) chordCell3.getLayoutParams();
					fc1.weight = 289;
					chordCell3.setLayoutParams(fc1);
					LayoutParams fd1 = (LayoutParams) chordCell4.getLayoutParams();
					fd1.weight = 265;
					chordCell4.setLayoutParams(fd1);
					LayoutParams fr1 = (LayoutParams) chordCell5.getLayoutParams();
					fr1.weight = 461;
					chordCell5.setLayoutParams(fr1);
					break;

				case 2:
					fretCount = 6;
					fretColumnE.setVisibility(View.VISIBLE);
					fretColumnF.setVisibility(View.GONE);
					fretColumnG.setVisibility(View.GONE);
					chordCell4a.setVisibility(View.VISIBLE);
					chordCell4b.setVisibility(View.GONE);
					chordCell4c.setVisibility(View.GONE);
					
					LayoutParams fa2 = (LayoutParams) fretColumnA.getLayoutParams();
					fa2.weight = 249;
					fretColumnA.setLayoutParams(fa2);
					LayoutParams fb2 = (LayoutParams) fretColumnB.getLayoutParams();
					fb2.weight = 239;
					fretColumnB.setLayoutParams(fb2);
					LayoutParams fc2 = (LayoutParams) fretColumnC.getLayoutParams();
					fc2.weight = 237;
					fretColumnC.setLayoutParams(fc2);
					LayoutParams fd2 = (LayoutParams) fretColumnD.getLayoutParams();
					fd2.weight = 211;
					fretColumnD.setLayoutParams(fd2);
					LayoutParams fe2 = (LayoutParams) fretColumnE.getLayoutParams();
					fe2.weight = 207;
					fretColumnE.setLayoutParams(fe2);

					LayoutParams fr2 = (LayoutParams) fretColumnH.getLayoutParams();
					fr2.weight = 461;
					fretColumnH.setLayoutParams(fr2);

					LayoutParams fa3 = (LayoutParams) chordCell1.getLayoutParams();
					fa3.weight = 249;
					chordCell1.setLayoutParams(fa3);
					LayoutParams fb3 = (LayoutParams) chordCell2.getLayoutParams();
					fb3.weight = 239;
					chordCell2.setLayoutParams(fb3);
					LayoutParams fc3 = (LayoutParams) chordCell3.getLayoutParams();
					fc3.weight = 237;
					chordCell3.setLayoutParams(fc3);
					LayoutParams fd3 = (LayoutParams) chordCell4.getLayoutParams();
					fd3.weight = 211;
					chordCell4.setLayoutParams(fd3);
					LayoutParams fe3 = (LayoutParams) chordCell4a.getLayoutParams();
					fe3.weight = 207;
					chordCell4a.setLayoutParams(fe3);

					LayoutParams fr3 = (LayoutParams) chordCell5.getLayoutParams();
					fr3.weight = 461;
					chordCell5.setLayoutParams(fr3);
					break;

				case 3:
					fretCount = 7;
					fretColumnE.setVisibility(View.VISIBLE);
					fretColumnF.setVisibility(View.VISIBLE);
					fretColumnG.setVisibility(View.GONE);

					chordCell4a.setVisibility(View.VISIBLE);
					chordCell4b.setVisibility(View.VISIBLE);
					chordCell4c.setVisibility(View.GONE);
					
					LayoutParams fa4 = (LayoutParams) fretColumnA.getLayoutParams();
					fa4.weight = 222;
					fretColumnA.setLayoutParams(fa4);
					LayoutParams fb4 = (LayoutParams) fretColumnB.getLayoutParams();
					fb4.weight = 214;
					fretColumnB.setLayoutParams(fb4);
					LayoutParams fc4 = (LayoutParams) fretColumnC.getLayoutParams();
					fc4.weight = 203;
					fretColumnC.setLayoutParams(fc4);
					LayoutParams fd4 = (LayoutParams) fretColumnD.getLayoutParams();
					fd4.weight = 180;
					fretColumnD.setLayoutParams(fd4);
					LayoutParams fe4 = (LayoutParams) fretColumnE.getLayoutParams();
					fe4.weight = 169;
					fretColumnE.setLayoutParams(fe4);
					LayoutParams ff4 = (LayoutParams) fretColumnF.getLayoutParams();
					ff4.weight = 156;
					fretColumnF.setLayoutParams(ff4);

					LayoutParams fr4 = (LayoutParams) fretColumnH.getLayoutParams();
					fr4.weight = 461;
					fretColumnH.setLayoutParams(fr4);

					LayoutParams fa5 = (LayoutParams) chordCell1.getLayoutParams();
					fa5.weight = 222;
					chordCell1.setLayoutParams(fa5);
					LayoutParams fb5 = (LayoutParams) chordCell2.getLayoutParams();
					fb5.weight = 214;
					chordCell2.setLayoutParams(fb5);
					LayoutParams fc5 = (LayoutParams) chordCell3.getLayoutParams();
					fc5.weight = 203;
					chordCell3.setLayoutParams(fc5);
					LayoutParams fd5 = (LayoutParams) chordCell4.getLayoutParams();
					fd5.weight = 180;
					chordCell4.setLayoutParams(fd5);
					LayoutParams fe5 = (LayoutParams) chordCell4a.getLayoutParams();
					fe5.weight = 169;
					chordCell4a.setLayoutParams(fe5);
					LayoutParams ff5 = (LayoutParams) chordCell4b.getLayoutParams();
					ff5.weight = 156;
					chordCell4b.setLayoutParams(ff5);

					LayoutParams fr5 = (LayoutParams) chordCell5.getLayoutParams();
					fr5.weight = 461;
					chordCell5.setLayoutParams(fr5);

					break;

				case 4:
					fretCount = 8;
					fretColumnE.setVisibility(View.VISIBLE);
					fretColumnF.setVisibility(View.VISIBLE);
					fretColumnG.setVisibility(View.VISIBLE);

					chordCell4a.setVisibility(View.VISIBLE);
					chordCell4b.setVisibility(View.VISIBLE);
					chordCell4c.setVisibility(View.VISIBLE);
					
					LayoutParams fa6 = (LayoutParams) fretColumnA.getLayoutParams();
					fa6.weight = 200;
					fretColumnA.setLayoutParams(fa6);
					LayoutParams fb6 = (LayoutParams) fretColumnB.getLayoutParams();
					fb6.weight = 189;
					fretColumnB.setLayoutParams(fb6);
					LayoutParams fc6 = (LayoutParams) fretColumnC.getLayoutParams();
					fc6.weight = 188;
					fretColumnC.setLayoutParams(fc6);
					LayoutParams fd6 = (LayoutParams) fretColumnD.getLayoutParams();
					fd6.weight = 155;
					fretColumnD.setLayoutParams(fd6);
					LayoutParams fe6 = (LayoutParams) fretColumnE.getLayoutParams();
					fe6.weight = 151;
					fretColumnE.setLayoutParams(fe6);
					LayoutParams ff6 = (LayoutParams) fretColumnF.getLayoutParams();
					ff6.weight = 134;
					fretColumnF.setLayoutParams(ff6);
					LayoutParams fg6 = (LayoutParams) fretColumnG.getLayoutParams();
					fg6.weight = 128;
					fretColumnG.setLayoutParams(fg6);

					LayoutParams fr6 = (LayoutParams) fretColumnH.getLayoutParams();
					fr6.weight = 461;
					fretColumnH.setLayoutParams(fr6);

					LayoutParams fa7 = (LayoutParams) chordCell1.getLayoutParams();
					fa7.weight = 200;
					chordCell1.setLayoutParams(fa7);
					LayoutParams fb7 = (LayoutParams) chordCell2.getLayoutParams();
					fb7.weight = 189;
					chordCell2.setLayoutParams(fb7);
					LayoutParams fc7 = (LayoutParams) chordCell3.getLayoutParams();
					fc7.weight = 188;
					chordCell3.setLayoutParams(fc7);
					LayoutParams fd7 = (LayoutParams) chordCell4.getLayoutParams();
					fd7.weight = 155;
					chordCell4.setLayoutParams(fd7);
					LayoutParams fe7 = (LayoutParams) chordCell4a.getLayoutParams();
					fe7.weight = 151;
					chordCell4a.setLayoutParams(fe7);
					LayoutParams ff7 = (LayoutParams) chordCell4b.getLayoutParams();
					ff7.weight = 134;
					chordCell4b.setLayoutParams(ff7);
					LayoutParams fg7 = (LayoutParams) chordCell4c.getLayoutParams();
					fg7.weight = 128;
					chordCell4c.setLayoutParams(fg7);

					LayoutParams fr7 = (LayoutParams) chordCell5.getLayoutParams();
					fr7.weight = 461;
					chordCell5.setLayoutParams(fr7);
					break;
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// Only the stored value depends on this check. The switch below runs on every call, so
			// a change in leftHanded alone still moves the panels to the other side.
			if (lastSizeValue != Integer.decode(lastFileName).intValue()) {
				layoutChanged = true;
				lastSizeValue = Integer.decode(lastFileName);

			}

			// Value 1 hides all six panels. Values 2, 3 and 4 show one side with weight 200, 100
			// or 60, so a higher value gives the panels less room next to their siblings. Any
			// other value leaves visibility as it was.
			switch (Integer.decode(lastFileName)) {
			case 1:
				fretPanelI.setVisibility(View.GONE);
				fretPanelJ.setVisibility(View.GONE);
				bottomStringRow.setVisibility(View.GONE);
				fretPanelL.setVisibility(View.GONE);
				fretPanelM.setVisibility(View.GONE);
				bottomAltRow.setVisibility(View.GONE);
				break;

			case 2:
				// The same LayoutParams object goes to all three panels, so editing its fields
				// later changes all three at once.
				LayoutParams la2 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, 200);

				// Only one trio of panels is visible at a time, and the other side's trio is
				// hidden first.
				if (leftHanded) {
					fretPanelI.setVisibility(View.GONE);
					fretPanelJ.setVisibility(View.GONE);
					bottomStringRow.setVisibility(View.GONE);
					fretPanelL.setVisibility(View.VISIBLE);
					fretPanelM.setVisibility(View.VISIBLE);
					bottomAltRow.setVisibility(View.VISIBLE);
					fretPanelL.setLayoutParams(la2);
					fretPanelM.setLayoutParams(la2);
					bottomAltRow.setLayoutParams(la2);

				} else {
					fretPanelL.setVisibility(View.GONE);
					fretPanelM.setVisibility(View.GONE);
					bottomAltRow.setVisibility(View.GONE);
					fretPanelI.setVisibility(View.VISIBLE);
					fretPanelJ.setVisibility(View.VISIBLE);
					bottomStringRow.setVisibility(View.VISIBLE);
					fretPanelI.setLayoutParams(la2);
					fretPanelJ.setLayoutParams(la2);
					bottomStringRow.setLayoutParams(la2);
				}
				break;

			case 3:
				LayoutParams la3 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, 100);

				if (leftHanded) {
					fretPanelI.setVisibility(View.GONE);
					fretPanelJ.setVisibility(View.GONE);
					bottomStringRow.setVisibility(View.GONE);
					fretPanelL.setVisibility(View.VISIBLE);
					fretPanelM.setVisibility(View.VISIBLE);
					bottomAltRow.setVisibility(View.VISIBLE);
					// Set layout params
					fretPanelL.setLayoutParams(la3);
					fretPanelM.setLayoutParams(la3);
					bottomAltRow.setLayoutParams(la3);

				} else {
					fretPanelL.setVisibility(View.GONE);
					fretPanelM.setVisibility(View.GONE);
					bottomAltRow.setVisibility(View.GONE);
					fretPanelI.setVisibility(View.VISIBLE);
					fretPanelJ.setVisibility(View.VISIBLE);
					bottomStringRow.setVisibility(View.VISIBLE);
					// Set layout params
					fretPanelI.setLayoutParams(la3);
					fretPanelJ.setLayoutParams(la3);
					bottomStringRow.setLayoutParams(la3);
				}
				break;

			case 4:
				LayoutParams la4 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, 60);

				if (leftHanded) {
					fretPanelI.setVisibility(View.GONE);
					fretPanelJ.setVisibility(View.GONE);
					bottomStringRow.setVisibility(View.GONE);
					fretPanelL.setVisibility(View.VISIBLE);
					fretPanelM.setVisibility(View.VISIBLE);
					bottomAltRow.setVisibility(View.VISIBLE);
					// Set layout params
					fretPanelL.setLayoutParams(la4);
					fretPanelM.setLayoutParams(la4);
					bottomAltRow.setLayoutParams(la4);

				} else {
					fretPanelL.setVisibility(View.GONE);
					fretPanelM.setVisibility(View.GONE);
					bottomAltRow.setVisibility(View.GONE);
					fretPanelI.setVisibility(View.VISIBLE);
					fretPanelJ.setVisibility(View.VISIBLE);
					bottomStringRow.setVisibility(View.VISIBLE);
					// Set layout params
					fretPanelI.setLayoutParams(la4);
					fretPanelJ.setLayoutParams(la4);
					bottomStringRow.setLayoutParams(la4);
				}
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// Reapplied on every call from the fret mode and backgroundMode. Values outside 1 to 4
			// and 1 to 5 keep the current background.
			switch (Integer.decode(filesPath)) {
			case 1:
				// When leftHanded is set, each pair uses the drawable with the r suffix.
				switch (Integer.decode(backgroundMode)) {
				case 1:
					// Apply background drawable based on backgroundMode and leftHanded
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
				switch (Integer.decode(backgroundMode)) {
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
						rootLayout.setBackgroundResource(R.drawable.background_);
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
				switch (Integer.decode(backgroundMode)) {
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
				switch (Integer.decode(backgroundMode)) {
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

		// This block sits outside any try, so a null row or a short animation array throws out of
		// applySettings.
		if (animationEnabled) {

			// The resources are assigned in reverse when leftHanded is set, so row 1 gets string6
			// and row 6 gets string1.
			Animation a1 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string6 : R.anim.string1);
			cellAnimations[1] = a1;

			Animation a2 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string5 : R.anim.string2);
			cellAnimations[2] = a2;

			Animation a3 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string4 : R.anim.string3);
			cellAnimations[3] = a3;

			Animation a4 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string3 : R.anim.string4);
			cellAnimations[4] = a4;

			Animation a5 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string2 : R.anim.string5);
			cellAnimations[5] = a5;

			Animation a6 = AnimationUtils.loadAnimation(this,
					leftHanded ? R.anim.string1 : R.anim.string6);
			cellAnimations[6] = a6;

			Animation a7 = AnimationUtils.loadAnimation(this,
					!leftHanded ? R.anim.string6 : R.anim.string1);
			cellAnimations[7] = a7;

			animationPanel.setVisibility(View.VISIBLE);

			// Starts at 1 because index 0 of stringRows is not used here.
			for (int i = 1; i < 7; i++) {
				stringRows[i].startAnimation(cellAnimations[i]);
			}
		} else {
			animationPanel.setVisibility(View.GONE);
		}
	}
}
