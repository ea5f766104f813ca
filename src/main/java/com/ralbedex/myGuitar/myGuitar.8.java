package com.ralbedex.myGuitar;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Activity that receives both touch and sensor callbacks and keeps a 48-cell grid of layouts whose
 * screen rectangles are cached in cellSteps for later lookup.
 */
public class myGuitar extends Activity implements
		View.OnTouchListener, SensorEventListener {
	
	public boolean touchActive = false;

	/**
	 * Its left edge is added to every cell's x, so all cached x values share one horizontal
	 * offset.
	 */
	public LinearLayout rootLayout;

	public LinearLayout fingerSlot1;
	public LinearLayout fingerSlot2;
	public LinearLayout fingerSlot3;
	public LinearLayout fingerSlot4;
	public LinearLayout fingerSlot5;
	public LinearLayout fingerSlot6;
	public LinearLayout fingerSlot7;
	public LinearLayout fingerSlot8;
	public LinearLayout fingerSlot9;
	public LinearLayout fingerSlot10;
	public LinearLayout fingerSlot11;
	public LinearLayout fingerSlot38;
	public LinearLayout fingerSlot39;
	public LinearLayout fingerSlot40;
	public LinearLayout fingerSlot41;
	public LinearLayout fingerSlot42;
	public LinearLayout fingerSlot43;
	public LinearLayout fingerSlot44;
	public LinearLayout fingerSlot45;
	public LinearLayout fingerSlot46;
	public LinearLayout fingerSlot47;
	public LinearLayout fingerSlot48;

	public LinearLayout chordPanelA;
	public LinearLayout chordPanelB;
	public LinearLayout chordPanelC;
	public LinearLayout chordPanelD;
	public LinearLayout chordPanelE;
	public LinearLayout chordPanelF;
	public LinearLayout chordPanelG;
	public LinearLayout chordPanelH;
	public LinearLayout chordPanelI;
	public LinearLayout chordPanelJ;
	public LinearLayout chordPanelK;
	public LinearLayout chordPanelL;
	public LinearLayout chordPanelM;
	public LinearLayout chordPanelN;
	public LinearLayout chordPanelO;
	public LinearLayout chordPanelP;
	public LinearLayout chordPanelQ;
	public LinearLayout chordPanelR;
	public LinearLayout chordPanelS;
	public LinearLayout chordPanelT;
	public LinearLayout chordPanelU;
	public LinearLayout chordPanelV;
	public LinearLayout chordPanelW;
	public LinearLayout chordPanelX;
	public LinearLayout chordPanelZ;
	public LinearLayout bannerLayout;

	/**
	 * Each column's top is added to the y of the cells placed under it. B, C, D and H are always
	 * read, but E, F and G are read only when fretCount is large enough, so those three may still
	 * be unset for smaller fret counts.
	 */
	public LinearLayout fretColumnB;
	public LinearLayout fretColumnC;
	public LinearLayout fretColumnD;
	public LinearLayout fretColumnE;
	public LinearLayout fretColumnF;
	public LinearLayout fretColumnG;
	public LinearLayout fretColumnH;
	/**
	 * Filled from index 1 to 48 and slot 0 is never written, so the array needs a length of at
	 * least 49.
	 */
	public final LinearLayout[] cellViews;
	/**
	 * Row i holds cell i's left, top, width and height at indices 1 to 4. Every row from 1 to 48
	 * must exist and have a length of at least 5.
	 */
	public final int[][] cellSteps;
	/**
	 * Only indices 1 and 2 of rows 1 to 48 are set here, so each of those rows needs a length of
	 * at least 3.
	 */
	public final int[][] chordTable;
	/**
	 * In the shown code only the thresholds above 5, above 6 and above 7 matter. They decide
	 * whether columns E, F and G add their top offset.
	 */
	public int fretCount;

	// Stores left, top, width and height of every cell (indices 1..4), its view and its default drawable.
	public final void layoutFingers() {
		// getLeft and getTop are relative to each view's parent and are 0 until a layout pass has
		// run, so this must be called after layout or every cached rectangle stays at 0. Each call
		// overwrites all 48 entries, so running it again after a relayout refreshes the cache.
		final int baseLeft = rootLayout.getLeft();
		final int fretColTopB = fretColumnB.getTop();
		final int fretColTopC = fretColumnC.getTop();
		final int fretColTopD = fretColumnD.getTop();
		// When fretCount is 5 or less, the offset is 0 and fretColumnE is not touched. Cells 25 to
		// 30 then keep only their own parent-relative top.
		final int fretColTopE = fretCount > 5 ? fretColumnE.getTop() : 0;
		final int fretColTopF = fretCount > 6 ? fretColumnF.getTop() : 0;
		final int fretColTopG = fretCount > 7 ? fretColumnG.getTop() : 0;
		// Unlike E, F and G, column H is read whatever fretCount is, so fretColumnH must never be
		// null here.
		final int fretColTopH = fretColumnH.getTop();
		// Example: if rootLayout's left is 10 and fingerSlot1's left is 40, the cached x is 50.
		// Cells 1 to 6 get no column offset on y, only their own top.
		cellSteps[1][1] = baseLeft + fingerSlot1.getLeft();
		cellSteps[1][2] = fingerSlot1.getTop();
		cellSteps[1][3] = fingerSlot1.getWidth();
		cellSteps[1][4] = fingerSlot1.getHeight();
		cellViews[1] = fingerSlot1;
		chordTable[1][1] = R.drawable.finger;
		// The second entry of each cell's chordTable row is reset to 0 next to the default
		// drawable.
		chordTable[1][2] = 0x000000;
		cellSteps[2][1] = baseLeft + fingerSlot2.getLeft();
		cellSteps[2][2] = fingerSlot2.getTop();
		cellSteps[2][3] = fingerSlot2.getWidth();
		cellSteps[2][4] = fingerSlot2.getHeight();
		cellViews[2] = fingerSlot2;
		chordTable[2][1] = R.drawable.finger;
		chordTable[2][2] = 0x000000;
		cellSteps[3][1] = baseLeft + fingerSlot3.getLeft();
		cellSteps[3][2] = fingerSlot3.getTop();
		cellSteps[3][3] = fingerSlot3.getWidth();
		cellSteps[3][4] = fingerSlot3.getHeight();
		cellViews[3] = fingerSlot3;
		chordTable[3][1] = R.drawable.finger;
		chordTable[3][2] = 0x000000;
		cellSteps[4][1] = baseLeft + fingerSlot4.getLeft();
		cellSteps[4][2] = fingerSlot4.getTop();
		cellSteps[4][3] = fingerSlot4.getWidth();
		cellSteps[4][4] = fingerSlot4.getHeight();
		cellViews[4] = fingerSlot4;
		chordTable[4][1] = R.drawable.finger;
		chordTable[4][2] = 0x000000;
		cellSteps[5][1] = baseLeft + fingerSlot5.getLeft();
		cellSteps[5][2] = fingerSlot5.getTop();
		cellSteps[5][3] = fingerSlot5.getWidth();
		cellSteps[5][4] = fingerSlot5.getHeight();
		cellViews[5] = fingerSlot5;
		chordTable[5][1] = R.drawable.finger;
		chordTable[5][2] = 0x000000;
		cellSteps[6][1] = baseLeft + fingerSlot6.getLeft();
		cellSteps[6][2] = fingerSlot6.getTop();
		cellSteps[6][3] = fingerSlot6.getWidth();
		cellSteps[6][4] = fingerSlot6.getHeight();
		cellViews[6] = fingerSlot6;
		chordTable[6][1] = R.drawable.finger;
		chordTable[6][2] = 0x000000;
		cellSteps[7][1] = baseLeft + fingerSlot7.getLeft();
		// From here each group of six cells adds one column's top. Cells 7 to 12 use B, 13 to 18
		// use C, 19 to 24 use D, 25 to 30 use E, 31 to 36 use F, 37 to 42 use G, and 43 to 48 use
		// H. For example, a column top of 120 and a cell top of 8 cache a y of 128.
		cellSteps[7][2] = fretColTopB + fingerSlot7.getTop();
		cellSteps[7][3] = fingerSlot7.getWidth();
		cellSteps[7][4] = fingerSlot7.getHeight();
		cellViews[7] = fingerSlot7;
		chordTable[7][1] = R.drawable.finger;
		chordTable[7][2] = 0x000000;
		cellSteps[8][1] = baseLeft + fingerSlot8.getLeft();
		cellSteps[8][2] = fretColTopB + fingerSlot8.getTop();
		cellSteps[8][3] = fingerSlot8.getWidth();
		cellSteps[8][4] = fingerSlot8.getHeight();
		cellViews[8] = fingerSlot8;
		chordTable[8][1] = R.drawable.finger;
		chordTable[8][2] = 0x000000;
		cellSteps[9][1] = baseLeft + fingerSlot9.getLeft();
		cellSteps[9][2] = fretColTopB + fingerSlot9.getTop();
		cellSteps[9][3] = fingerSlot9.getWidth();
		cellSteps[9][4] = fingerSlot9.getHeight();
		cellViews[9] = fingerSlot9;
		chordTable[9][1] = R.drawable.finger;
		chordTable[9][2] = 0x000000;
		cellSteps[10][1] = baseLeft + fingerSlot10.getLeft();
		cellSteps[10][2] = fretColTopB + fingerSlot10.getTop();
		cellSteps[10][3] = fingerSlot10.getWidth();
		cellSteps[10][4] = fingerSlot10.getHeight();
		cellViews[10] = fingerSlot10;
		chordTable[10][1] = R.drawable.finger;
		chordTable[10][2] = 0x000000;
		cellSteps[11][1] = baseLeft + fingerSlot11.getLeft();
		cellSteps[11][2] = fretColTopB + fingerSlot11.getTop();
		cellSteps[11][3] = fingerSlot11.getWidth();
		cellSteps[11][4] = fingerSlot11.getHeight();
		cellViews[11] = fingerSlot11;
		chordTable[11][1] = R.drawable.finger;
		chordTable[11][2] = 0x000000;
		// chordPanelA is the sixth cell of column B, so it still uses column B's offset rather
		// than C's.
		cellSteps[12][1] = baseLeft + chordPanelA.getLeft();
		cellSteps[12][2] = fretColTopB + chordPanelA.getTop();
		cellSteps[12][3] = chordPanelA.getWidth();
		cellSteps[12][4] = chordPanelA.getHeight();
		cellViews[12] = chordPanelA;
		chordTable[12][1] = R.drawable.finger;
		chordTable[12][2] = 0x000000;
		cellSteps[13][1] = baseLeft + chordPanelB.getLeft();
		// Cells 13 to 18 start the column C group.
		cellSteps[13][2] = fretColTopC + chordPanelB.getTop();
		cellSteps[13][3] = chordPanelB.getWidth();
		cellSteps[13][4] = chordPanelB.getHeight();
		cellViews[13] = chordPanelB;
		chordTable[13][1] = R.drawable.finger;
		chordTable[13][2] = 0x000000;
		cellSteps[14][1] = baseLeft + chordPanelC.getLeft();
		cellSteps[14][2] = fretColTopC + chordPanelC.getTop();
		cellSteps[14][3] = chordPanelC.getWidth();
		cellSteps[14][4] = chordPanelC.getHeight();
		cellViews[14] = chordPanelC;
		chordTable[14][1] = R.drawable.finger;
		chordTable[14][2] = 0x000000;
		cellSteps[15][1] = baseLeft + chordPanelD.getLeft();
		cellSteps[15][2] = fretColTopC + chordPanelD.getTop();
		cellSteps[15][3] = chordPanelD.getWidth();
		cellSteps[15][4] = chordPanelD.getHeight();
		cellViews[15] = chordPanelD;
		chordTable[15][1] = R.drawable.finger;
		chordTable[15][2] = 0x000000;
		cellSteps[16][1] = baseLeft + chordPanelE.getLeft();
		cellSteps[16][2] = fretColTopC + chordPanelE.getTop();
		cellSteps[16][3] = chordPanelE.getWidth();
		cellSteps[16][4] = chordPanelE.getHeight();
		cellViews[16] = chordPanelE;
		chordTable[16][1] = R.drawable.finger;
		chordTable[16][2] = 0x000000;
		cellSteps[17][1] = baseLeft + chordPanelF.getLeft();
		cellSteps[17][2] = fretColTopC + chordPanelF.getTop();
		cellSteps[17][3] = chordPanelF.getWidth();
		cellSteps[17][4] = chordPanelF.getHeight();
		cellViews[17] = chordPanelF;
		chordTable[17][1] = R.drawable.finger;
		chordTable[17][2] = 0x000000;
		cellSteps[18][1] = baseLeft + chordPanelG.getLeft();
		cellSteps[18][2] = fretColTopC + chordPanelG.getTop();
		cellSteps[18][3] = chordPanelG.getWidth();
		cellSteps[18][4] = chordPanelG.getHeight();
		cellViews[18] = chordPanelG;
		chordTable[18][1] = R.drawable.finger;
		chordTable[18][2] = 0x000000;
		cellSteps[19][1] = baseLeft + chordPanelH.getLeft();
		// Cells 19 to 24 use column D's top.
		cellSteps[19][2] = fretColTopD + chordPanelH.getTop();
		cellSteps[19][3] = chordPanelH.getWidth();
		cellSteps[19][4] = chordPanelH.getHeight();
		cellViews[19] = chordPanelH;
		chordTable[19][1] = R.drawable.finger;
		chordTable[19][2] = 0x000000;
		cellSteps[20][1] = baseLeft + chordPanelI.getLeft();
		cellSteps[20][2] = fretColTopD + chordPanelI.getTop();
		cellSteps[20][3] = chordPanelI.getWidth();
		cellSteps[20][4] = chordPanelI.getHeight();
		cellViews[20] = chordPanelI;
		chordTable[20][1] = R.drawable.finger;
		chordTable[20][2] = 0x000000;
		cellSteps[21][1] = baseLeft + chordPanelJ.getLeft();
		cellSteps[21][2] = fretColTopD + chordPanelJ.getTop();
		cellSteps[21][3] = chordPanelJ.getWidth();
		cellSteps[21][4] = chordPanelJ.getHeight();
		cellViews[21] = chordPanelJ;
		chordTable[21][1] = R.drawable.finger;
		chordTable[21][2] = 0x000000;
		cellSteps[22][1] = baseLeft + chordPanelK.getLeft();
		cellSteps[22][2] = fretColTopD + chordPanelK.getTop();
		cellSteps[22][3] = chordPanelK.getWidth();
		cellSteps[22][4] = chordPanelK.getHeight();
		cellViews[22] = chordPanelK;
		chordTable[22][1] = R.drawable.finger;
		chordTable[22][2] = 0x000000;
		cellSteps[23][1] = baseLeft + chordPanelL.getLeft();
		cellSteps[23][2] = fretColTopD + chordPanelL.getTop();
		cellSteps[23][3] = chordPanelL.getWidth();
		cellSteps[23][4] = chordPanelL.getHeight();
		cellViews[23] = chordPanelL;
		chordTable[23][1] = R.drawable.finger;
		chordTable[23][2] = 0x000000;
		cellSteps[24][1] = baseLeft + chordPanelM.getLeft();
		cellSteps[24][2] = fretColTopD + chordPanelM.getTop();
		cellSteps[24][3] = chordPanelM.getWidth();
		cellSteps[24][4] = chordPanelM.getHeight();
		cellViews[24] = chordPanelM;
		chordTable[24][1] = R.drawable.finger;
		chordTable[24][2] = 0x000000;
		cellSteps[25][1] = baseLeft + chordPanelN.getLeft();
		// Cells 25 to 30 use column E's top, which is 0 when fretCount is 5 or less. Their views
		// are still read, so they must be non-null.
		cellSteps[25][2] = fretColTopE + chordPanelN.getTop();
		cellSteps[25][3] = chordPanelN.getWidth();
		cellSteps[25][4] = chordPanelN.getHeight();
		cellViews[25] = chordPanelN;
		chordTable[25][1] = R.drawable.finger;
		chordTable[25][2] = 0x000000;
		cellSteps[26][1] = baseLeft + chordPanelO.getLeft();
		cellSteps[26][2] = fretColTopE + chordPanelO.getTop();
		cellSteps[26][3] = chordPanelO.getWidth();
		cellSteps[26][4] = chordPanelO.getHeight();
		cellViews[26] = chordPanelO;
		chordTable[26][1] = R.drawable.finger;
		chordTable[26][2] = 0x000000;
		cellSteps[27][1] = baseLeft + chordPanelP.getLeft();
		cellSteps[27][2] = fretColTopE + chordPanelP.getTop();
		cellSteps[27][3] = chordPanelP.getWidth();
		cellSteps[27][4] = chordPanelP.getHeight();
		cellViews[27] = chordPanelP;
		chordTable[27][1] = R.drawable.finger;
		chordTable[27][2] = 0x000000;
		cellSteps[28][1] = baseLeft + chordPanelQ.getLeft();
		cellSteps[28][2] = fretColTopE + chordPanelQ.getTop();
		cellSteps[28][3] = chordPanelQ.getWidth();
		cellSteps[28][4] = chordPanelQ.getHeight();
		cellViews[28] = chordPanelQ;
		chordTable[28][1] = R.drawable.finger;
		chordTable[28][2] = 0x000000;
		cellSteps[29][1] = baseLeft + chordPanelR.getLeft();
		cellSteps[29][2] = fretColTopE + chordPanelR.getTop();
		cellSteps[29][3] = chordPanelR.getWidth();
		cellSteps[29][4] = chordPanelR.getHeight();
		cellViews[29] = chordPanelR;
		chordTable[29][1] = R.drawable.finger;
		chordTable[29][2] = 0x000000;
		cellSteps[30][1] = baseLeft + chordPanelS.getLeft();
		cellSteps[30][2] = fretColTopE + chordPanelS.getTop();
		cellSteps[30][3] = chordPanelS.getWidth();
		cellSteps[30][4] = chordPanelS.getHeight();
		cellViews[30] = chordPanelS;
		chordTable[30][1] = R.drawable.finger;
		chordTable[30][2] = 0x000000;
		cellSteps[31][1] = baseLeft + chordPanelT.getLeft();
		// Cells 31 to 36 use column F's top, which is 0 when fretCount is 6 or less.
		cellSteps[31][2] = fretColTopF + chordPanelT.getTop();
		cellSteps[31][3] = chordPanelT.getWidth();
		cellSteps[31][4] = chordPanelT.getHeight();
		cellViews[31] = chordPanelT;
		chordTable[31][1] = R.drawable.finger;
		chordTable[31][2] = 0x000000;
		cellSteps[32][1] = baseLeft + chordPanelU.getLeft();
		cellSteps[32][2] = fretColTopF + chordPanelU.getTop();
		cellSteps[32][3] = chordPanelU.getWidth();
		cellSteps[32][4] = chordPanelU.getHeight();
		cellViews[32] = chordPanelU;
		chordTable[32][1] = R.drawable.finger;
		chordTable[32][2] = 0x000000;
		cellSteps[33][1] = baseLeft + chordPanelV.getLeft();
		cellSteps[33][2] = fretColTopF + chordPanelV.getTop();
		cellSteps[33][3] = chordPanelV.getWidth();
		cellSteps[33][4] = chordPanelV.getHeight();
		cellViews[33] = chordPanelV;
		chordTable[33][1] = R.drawable.finger;
		chordTable[33][2] = 0x000000;
		cellSteps[34][1] = baseLeft + chordPanelW.getLeft();
		cellSteps[34][2] = fretColTopF + chordPanelW.getTop();
		cellSteps[34][3] = chordPanelW.getWidth();
		cellSteps[34][4] = chordPanelW.getHeight();
		cellViews[34] = chordPanelW;
		chordTable[34][1] = R.drawable.finger;
		chordTable[34][2] = 0x000000;
		cellSteps[35][1] = baseLeft + chordPanelX.getLeft();
		cellSteps[35][2] = fretColTopF + chordPanelX.getTop();
		cellSteps[35][3] = chordPanelX.getWidth();
		cellSteps[35][4] = chordPanelX.getHeight();
		cellViews[35] = chordPanelX;
		chordTable[35][1] = R.drawable.finger;
		chordTable[35][2] = 0x000000;
		// Slot 36 holds bannerLayout rather than a chord panel. It is placed, sized and given the
		// default drawable like every other cell, and it uses column F's offset.
		cellSteps[36][1] = baseLeft + bannerLayout.getLeft();
		cellSteps[36][2] = fretColTopF + bannerLayout.getTop();
		cellSteps[36][3] = bannerLayout.getWidth();
		cellSteps[36][4] = bannerLayout.getHeight();
		cellViews[36] = bannerLayout;
		chordTable[36][1] = R.drawable.finger;
		chordTable[36][2] = 0x000000;
		cellSteps[37][1] = baseLeft + chordPanelZ.getLeft();
		// Cells 37 to 42 use column G's top, which is 0 when fretCount is 7 or less. The first of
		// them is chordPanelZ, followed by fingerSlot38 to fingerSlot42.
		cellSteps[37][2] = fretColTopG + chordPanelZ.getTop();
		cellSteps[37][3] = chordPanelZ.getWidth();
		cellSteps[37][4] = chordPanelZ.getHeight();
		cellViews[37] = chordPanelZ;
		chordTable[37][1] = R.drawable.finger;
		chordTable[37][2] = 0x000000;
		cellSteps[38][1] = baseLeft + fingerSlot38.getLeft();
		cellSteps[38][2] = fretColTopG + fingerSlot38.getTop();
		cellSteps[38][3] = fingerSlot38.getWidth();
		cellSteps[38][4] = fingerSlot38.getHeight();
		cellViews[38] = fingerSlot38;
		chordTable[38][1] = R.drawable.finger;
		chordTable[38][2] = 0x000000;
		cellSteps[39][1] = baseLeft + fingerSlot39.getLeft();
		cellSteps[39][2] = fretColTopG + fingerSlot39.getTop();
		cellSteps[39][3] = fingerSlot39.getWidth();
		cellSteps[39][4] = fingerSlot39.getHeight();
		cellViews[39] = fingerSlot39;
		chordTable[39][1] = R.drawable.finger;
		chordTable[39][2] = 0x000000;
		cellSteps[40][1] = baseLeft + fingerSlot40.getLeft();
		cellSteps[40][2] = fretColTopG + fingerSlot40.getTop();
		cellSteps[40][3] = fingerSlot40.getWidth();
		cellSteps[40][4] = fingerSlot40.getHeight();
		cellViews[40] = fingerSlot40;
		chordTable[40][1] = R.drawable.finger;
		chordTable[40][2] = 0x000000;
		cellSteps[41][1] = baseLeft + fingerSlot41.getLeft();
		cellSteps[41][2] = fretColTopG + fingerSlot41.getTop();
		cellSteps[41][3] = fingerSlot41.getWidth();
		cellSteps[41][4] = fingerSlot41.getHeight();
		cellViews[41] = fingerSlot41;
		chordTable[41][1] = R.drawable.finger;
		chordTable[41][2] = 0x000000;
		cellSteps[42][1] = baseLeft + fingerSlot42.getLeft();
		cellSteps[42][2] = fretColTopG + fingerSlot42.getTop();
		cellSteps[42][3] = fingerSlot42.getWidth();
		cellSteps[42][4] = fingerSlot42.getHeight();
		cellViews[42] = fingerSlot42;
		chordTable[42][1] = R.drawable.finger;
		chordTable[42][2] = 0x000000;
		cellSteps[43][1] = baseLeft + fingerSlot43.getLeft();
		// The last six cells use column H's top, which is read unconditionally.
		cellSteps[43][2] = fretColTopH + fingerSlot43.getTop();
		cellSteps[43][3] = fingerSlot43.getWidth();
		cellSteps[43][4] = fingerSlot43.getHeight();
		cellViews[43] = fingerSlot43;
		chordTable[43][1] = R.drawable.finger;
		chordTable[43][2] = 0x000000;
		cellSteps[44][1] = baseLeft + fingerSlot44.getLeft();
		cellSteps[44][2] = fretColTopH + fingerSlot44.getTop();
		cellSteps[44][3] = fingerSlot44.getWidth();
		cellSteps[44][4] = fingerSlot44.getHeight();
		cellViews[44] = fingerSlot44;
		chordTable[44][1] = R.drawable.finger;
		chordTable[44][2] = 0x000000;
		cellSteps[45][1] = baseLeft + fingerSlot45.getLeft();
		cellSteps[45][2] = fretColTopH + fingerSlot45.getTop();
		cellSteps[45][3] = fingerSlot45.getWidth();
		cellSteps[45][4] = fingerSlot45.getHeight();
		cellViews[45] = fingerSlot45;
		chordTable[45][1] = R.drawable.finger;
		chordTable[45][2] = 0x000000;
		cellSteps[46][1] = baseLeft + fingerSlot46.getLeft();
		cellSteps[46][2] = fretColTopH + fingerSlot46.getTop();
		cellSteps[46][3] = fingerSlot46.getWidth();
		cellSteps[46][4] = fingerSlot46.getHeight();
		cellViews[46] = fingerSlot46;
		chordTable[46][1] = R.drawable.finger;
		chordTable[46][2] = 0x000000;
		cellSteps[47][1] = baseLeft + fingerSlot47.getLeft();
		cellSteps[47][2] = fretColTopH + fingerSlot47.getTop();
		cellSteps[47][3] = fingerSlot47.getWidth();
		cellSteps[47][4] = fingerSlot47.getHeight();
		cellViews[47] = fingerSlot47;
		chordTable[47][1] = R.drawable.finger;
		chordTable[47][2] = 0x000000;
		cellSteps[48][1] = baseLeft + fingerSlot48.getLeft();
		cellSteps[48][2] = fretColTopH + fingerSlot48.getTop();
		cellSteps[48][3] = fingerSlot48.getWidth();
		cellSteps[48][4] = fingerSlot48.getHeight();
		cellViews[48] = fingerSlot48;
		chordTable[48][1] = R.drawable.finger;
		chordTable[48][2] = 0x000000;
	}
	
}
