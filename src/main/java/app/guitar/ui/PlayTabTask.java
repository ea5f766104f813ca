/*
 * Fills the sound table in myGuitar with 36 samples on a background thread, choosing one of four
 * resource families from myGuitar.instrumentType. The slots are written as three identical blocks
 * of twelve: the first six slots of a block take the s1 to s6 samples, and the next six take the
 * s_1 to s_6 samples. SoundPlayRunnable adds 12 or 24 to a note number, so it plays from the
 * second or third block. myGuitar.leftHanded is read again for every slot, and the task returns
 * null.
 */
package app.guitar.ui;

import android.os.AsyncTask;

import com.ralbedex.myGuitar.R;
import com.ralbedex.myGuitar.myGuitar;

/**
 * Raw AsyncTask, so the parameters, progress and result are all untyped Object, and this task uses
 * none of them.
 */
public final class PlayTabTask extends AsyncTask{

	// Loads the string samples of the selected instrument; left-handed mode loads them in reverse string order.
	@Override
	public final Object doInBackground(Object... params) {
		// An instrumentType outside 1 to 4 matches no case, so this task loads nothing for it.
		switch (myGuitar.instrumentType) {
		// Family t1. Slot k, for k from 0 to 5, gets s(k+1) right-handed and s(6-k) left-handed.
		case  1:
			// Slot 0 takes t1_s1 right-handed and t1_s6 left-handed; the two lists are each
			// other's reverse, so slots 0 and 5 swap files.
			myGuitar.loadSound(0, myGuitar.leftHanded ? R.raw.t1_s6 : R.raw.t1_s1);
			myGuitar.loadSound(1, myGuitar.leftHanded ? R.raw.t1_s5 : R.raw.t1_s2);
			myGuitar.loadSound(2, myGuitar.leftHanded ? R.raw.t1_s4 : R.raw.t1_s3);
			myGuitar.loadSound(3, myGuitar.leftHanded ? R.raw.t1_s3 : R.raw.t1_s4);
			myGuitar.loadSound(4, myGuitar.leftHanded ? R.raw.t1_s2 : R.raw.t1_s5);
			myGuitar.loadSound(5, myGuitar.leftHanded ? R.raw.t1_s1 : R.raw.t1_s6);
			// Slots 6 to 11 repeat the mirroring on the s_ samples: slot 6+k gets s_(k+1) or
			// s_(6-k), so slot 9 gets t1_s_4 right-handed and t1_s_3 left-handed.
			myGuitar.loadSound(6,  myGuitar.leftHanded ? R.raw.t1_s_6 : R.raw.t1_s_1);
			myGuitar.loadSound(7,  myGuitar.leftHanded ? R.raw.t1_s_5 : R.raw.t1_s_2);
			myGuitar.loadSound(8,  myGuitar.leftHanded ? R.raw.t1_s_4 : R.raw.t1_s_3);
			myGuitar.loadSound(9,  myGuitar.leftHanded ? R.raw.t1_s_3 : R.raw.t1_s_4);
			myGuitar.loadSound(10, myGuitar.leftHanded ? R.raw.t1_s_2 : R.raw.t1_s_5);
			myGuitar.loadSound(11, myGuitar.leftHanded ? R.raw.t1_s_1 : R.raw.t1_s_6);

			
			// The second block, slots 12 to 23, loads the same twelve resources in the same order
			// shifted by 12; SoundPlayRunnable in any mode other than 1 looks up slots here.
			myGuitar.loadSound(12, myGuitar.leftHanded ? R.raw.t1_s6 : R.raw.t1_s1);
			myGuitar.loadSound(13, myGuitar.leftHanded ? R.raw.t1_s5 : R.raw.t1_s2);
			myGuitar.loadSound(14, myGuitar.leftHanded ? R.raw.t1_s4 : R.raw.t1_s3);
			myGuitar.loadSound(15, myGuitar.leftHanded ? R.raw.t1_s3 : R.raw.t1_s4);
			myGuitar.loadSound(16, myGuitar.leftHanded ? R.raw.t1_s2 : R.raw.t1_s5);
			myGuitar.loadSound(17, myGuitar.leftHanded ? R.raw.t1_s1 : R.raw.t1_s6);
			myGuitar.loadSound(18, myGuitar.leftHanded ? R.raw.t1_s_6 : R.raw.t1_s_1);
			myGuitar.loadSound(19, myGuitar.leftHanded ? R.raw.t1_s_5 : R.raw.t1_s_2);
			myGuitar.loadSound(20, myGuitar.leftHanded ? R.raw.t1_s_4 : R.raw.t1_s_3);
			myGuitar.loadSound(21, myGuitar.leftHanded ? R.raw.t1_s_3 : R.raw.t1_s_4);
			myGuitar.loadSound(22, myGuitar.leftHanded ? R.raw.t1_s_2 : R.raw.t1_s_5);
			myGuitar.loadSound(23, myGuitar.leftHanded ? R.raw.t1_s_1 : R.raw.t1_s_6);
			
			// The third block, slots 24 to 35, holds the same twelve files again;
			// SoundPlayRunnable in mode 1 adds 24, so note 0 reads slot 24.
			myGuitar.loadSound(24, myGuitar.leftHanded ? R.raw.t1_s6 : R.raw.t1_s1);
			myGuitar.loadSound(25, myGuitar.leftHanded ? R.raw.t1_s5 : R.raw.t1_s2);	
			myGuitar.loadSound(26, myGuitar.leftHanded ? R.raw.t1_s4 : R.raw.t1_s3);
			myGuitar.loadSound(27, myGuitar.leftHanded ? R.raw.t1_s3 : R.raw.t1_s4);
			myGuitar.loadSound(28, myGuitar.leftHanded ? R.raw.t1_s2 : R.raw.t1_s5);
			myGuitar.loadSound(29, myGuitar.leftHanded ? R.raw.t1_s1 : R.raw.t1_s6);
			myGuitar.loadSound(30, myGuitar.leftHanded ? R.raw.t1_s_6 : R.raw.t1_s_1);
			myGuitar.loadSound(31, myGuitar.leftHanded ? R.raw.t1_s_5 : R.raw.t1_s_2);
			myGuitar.loadSound(32, myGuitar.leftHanded ? R.raw.t1_s_4 : R.raw.t1_s_3);
			myGuitar.loadSound(33, myGuitar.leftHanded ? R.raw.t1_s_3 : R.raw.t1_s_4);
			myGuitar.loadSound(34, myGuitar.leftHanded ? R.raw.t1_s_2 : R.raw.t1_s_5);
			myGuitar.loadSound(35, myGuitar.leftHanded ? R.raw.t1_s_1 : R.raw.t1_s_6);
			// Without this break, control would fall into case 2 and overwrite all 36 slots with
			// t2 samples.
			break;
		// Family t2 uses the same slot layout as t1, so a slot number means the same string
		// position for every instrument type.
		case  2:
			// Slot 0 takes t2_s1 right-handed and t2_s6 left-handed, the same pattern as t1 in the
			// t2 family.
			myGuitar.loadSound(0, myGuitar.leftHanded ? R.raw.t2_s6 : R.raw.t2_s1);
			myGuitar.loadSound(1, myGuitar.leftHanded ? R.raw.t2_s5 : R.raw.t2_s2);
			myGuitar.loadSound(2, myGuitar.leftHanded ? R.raw.t2_s4 : R.raw.t2_s3);
			myGuitar.loadSound(3, myGuitar.leftHanded ? R.raw.t2_s3 : R.raw.t2_s4);
			myGuitar.loadSound(4, myGuitar.leftHanded ? R.raw.t2_s2 : R.raw.t2_s5);
			myGuitar.loadSound(5, myGuitar.leftHanded ? R.raw.t2_s1 : R.raw.t2_s6);
			// Slot 6 starts the s_ half of the block: t2_s_1 right-handed, t2_s_6 left-handed.
			myGuitar.loadSound(6,  myGuitar.leftHanded ? R.raw.t2_s_6 : R.raw.t2_s_1);
			myGuitar.loadSound(7,  myGuitar.leftHanded ? R.raw.t2_s_5 : R.raw.t2_s_2);
			myGuitar.loadSound(8,  myGuitar.leftHanded ? R.raw.t2_s_4 : R.raw.t2_s_3);
			myGuitar.loadSound(9,  myGuitar.leftHanded ? R.raw.t2_s_3 : R.raw.t2_s_4);
			myGuitar.loadSound(10, myGuitar.leftHanded ? R.raw.t2_s_2 : R.raw.t2_s_5);
			myGuitar.loadSound(11, myGuitar.leftHanded ? R.raw.t2_s_1 : R.raw.t2_s_6);

			
			// Slot 12 holds the same file as slot 0, so note 0 with the 12 offset plays what slot
			// 0 holds.
			myGuitar.loadSound(12, myGuitar.leftHanded ? R.raw.t2_s6 : R.raw.t2_s1);
			myGuitar.loadSound(13, myGuitar.leftHanded ? R.raw.t2_s5 : R.raw.t2_s2);
			myGuitar.loadSound(14, myGuitar.leftHanded ? R.raw.t2_s4 : R.raw.t2_s3);
			myGuitar.loadSound(15, myGuitar.leftHanded ? R.raw.t2_s3 : R.raw.t2_s4);
			myGuitar.loadSound(16, myGuitar.leftHanded ? R.raw.t2_s2 : R.raw.t2_s5);
			myGuitar.loadSound(17, myGuitar.leftHanded ? R.raw.t2_s1 : R.raw.t2_s6);
			myGuitar.loadSound(18, myGuitar.leftHanded ? R.raw.t2_s_6 : R.raw.t2_s_1);
			myGuitar.loadSound(19, myGuitar.leftHanded ? R.raw.t2_s_5 : R.raw.t2_s_2);
			myGuitar.loadSound(20, myGuitar.leftHanded ? R.raw.t2_s_4 : R.raw.t2_s_3);
			myGuitar.loadSound(21, myGuitar.leftHanded ? R.raw.t2_s_3 : R.raw.t2_s_4);
			myGuitar.loadSound(22, myGuitar.leftHanded ? R.raw.t2_s_2 : R.raw.t2_s_5);
			myGuitar.loadSound(23, myGuitar.leftHanded ? R.raw.t2_s_1 : R.raw.t2_s_6);
			
			// Slots 24 to 35 copy slots 0 to 11 once more for the lookup that adds 24.
			myGuitar.loadSound(24, myGuitar.leftHanded ? R.raw.t2_s6 : R.raw.t2_s1);
			myGuitar.loadSound(25, myGuitar.leftHanded ? R.raw.t2_s5 : R.raw.t2_s2);	
			myGuitar.loadSound(26, myGuitar.leftHanded ? R.raw.t2_s4 : R.raw.t2_s3);
			myGuitar.loadSound(27, myGuitar.leftHanded ? R.raw.t2_s3 : R.raw.t2_s4);
			myGuitar.loadSound(28, myGuitar.leftHanded ? R.raw.t2_s2 : R.raw.t2_s5);
			myGuitar.loadSound(29, myGuitar.leftHanded ? R.raw.t2_s1 : R.raw.t2_s6);
			myGuitar.loadSound(30, myGuitar.leftHanded ? R.raw.t2_s_6 : R.raw.t2_s_1);
			myGuitar.loadSound(31, myGuitar.leftHanded ? R.raw.t2_s_5 : R.raw.t2_s_2);
			myGuitar.loadSound(32, myGuitar.leftHanded ? R.raw.t2_s_4 : R.raw.t2_s_3);
			myGuitar.loadSound(33, myGuitar.leftHanded ? R.raw.t2_s_3 : R.raw.t2_s_4);
			myGuitar.loadSound(34, myGuitar.leftHanded ? R.raw.t2_s_2 : R.raw.t2_s_5);
			myGuitar.loadSound(35, myGuitar.leftHanded ? R.raw.t2_s_1 : R.raw.t2_s_6);
			// Each case ends with break, so only one family is loaded per run.
			break;
		// Family t3 uses the same 36-slot layout, and the mapping from slot k to s(k+1) or s(6-k)
		// holds here as well.
		case 3:
			myGuitar.loadSound(0, myGuitar.leftHanded ? R.raw.t3_s6 : R.raw.t3_s1);
			myGuitar.loadSound(1, myGuitar.leftHanded ? R.raw.t3_s5 : R.raw.t3_s2);
			myGuitar.loadSound(2, myGuitar.leftHanded ? R.raw.t3_s4 : R.raw.t3_s3);
			// Slot 3 sits in the middle of the mirror: t3_s4 right-handed and t3_s3 left-handed,
			// so the two middle strings also swap.
			myGuitar.loadSound(3, myGuitar.leftHanded ? R.raw.t3_s3 : R.raw.t3_s4);
			myGuitar.loadSound(4, myGuitar.leftHanded ? R.raw.t3_s2 : R.raw.t3_s5);
			myGuitar.loadSound(5, myGuitar.leftHanded ? R.raw.t3_s1 : R.raw.t3_s6);
			myGuitar.loadSound(6,  myGuitar.leftHanded ? R.raw.t3_s_6 : R.raw.t3_s_1);
			myGuitar.loadSound(7,  myGuitar.leftHanded ? R.raw.t3_s_5 : R.raw.t3_s_2);
			myGuitar.loadSound(8,  myGuitar.leftHanded ? R.raw.t3_s_4 : R.raw.t3_s_3);
			// Slot 9 is k=3 in the s_ half: t3_s_4 right-handed, t3_s_3 left-handed.
			myGuitar.loadSound(9,  myGuitar.leftHanded ? R.raw.t3_s_3 : R.raw.t3_s_4);
			myGuitar.loadSound(10, myGuitar.leftHanded ? R.raw.t3_s_2 : R.raw.t3_s_5);
			myGuitar.loadSound(11, myGuitar.leftHanded ? R.raw.t3_s_1 : R.raw.t3_s_6);

			
			// Slots 12 to 23 are copies again; changing the mapping in one block alone would make
			// note lookups with the 12 or 24 offset differ from slots 0 to 11.
			myGuitar.loadSound(12, myGuitar.leftHanded ? R.raw.t3_s6 : R.raw.t3_s1);
			myGuitar.loadSound(13, myGuitar.leftHanded ? R.raw.t3_s5 : R.raw.t3_s2);
			myGuitar.loadSound(14, myGuitar.leftHanded ? R.raw.t3_s4 : R.raw.t3_s3);
			myGuitar.loadSound(15, myGuitar.leftHanded ? R.raw.t3_s3 : R.raw.t3_s4);
			myGuitar.loadSound(16, myGuitar.leftHanded ? R.raw.t3_s2 : R.raw.t3_s5);
			myGuitar.loadSound(17, myGuitar.leftHanded ? R.raw.t3_s1 : R.raw.t3_s6);
			myGuitar.loadSound(18, myGuitar.leftHanded ? R.raw.t3_s_6 : R.raw.t3_s_1);
			myGuitar.loadSound(19, myGuitar.leftHanded ? R.raw.t3_s_5 : R.raw.t3_s_2);
			myGuitar.loadSound(20, myGuitar.leftHanded ? R.raw.t3_s_4 : R.raw.t3_s_3);
			myGuitar.loadSound(21, myGuitar.leftHanded ? R.raw.t3_s_3 : R.raw.t3_s_4);
			myGuitar.loadSound(22, myGuitar.leftHanded ? R.raw.t3_s_2 : R.raw.t3_s_5);
			myGuitar.loadSound(23, myGuitar.leftHanded ? R.raw.t3_s_1 : R.raw.t3_s_6);
			
			// Slot 24 takes t3_s1 right-handed and t3_s6 left-handed, the same as slots 0 and 12.
			myGuitar.loadSound(24, myGuitar.leftHanded ? R.raw.t3_s6 : R.raw.t3_s1);
			myGuitar.loadSound(25, myGuitar.leftHanded ? R.raw.t3_s5 : R.raw.t3_s2);	
			myGuitar.loadSound(26, myGuitar.leftHanded ? R.raw.t3_s4 : R.raw.t3_s3);
			myGuitar.loadSound(27, myGuitar.leftHanded ? R.raw.t3_s3 : R.raw.t3_s4);
			myGuitar.loadSound(28, myGuitar.leftHanded ? R.raw.t3_s2 : R.raw.t3_s5);
			myGuitar.loadSound(29, myGuitar.leftHanded ? R.raw.t3_s1 : R.raw.t3_s6);
			myGuitar.loadSound(30, myGuitar.leftHanded ? R.raw.t3_s_6 : R.raw.t3_s_1);
			myGuitar.loadSound(31, myGuitar.leftHanded ? R.raw.t3_s_5 : R.raw.t3_s_2);
			myGuitar.loadSound(32, myGuitar.leftHanded ? R.raw.t3_s_4 : R.raw.t3_s_3);
			myGuitar.loadSound(33, myGuitar.leftHanded ? R.raw.t3_s_3 : R.raw.t3_s_4);
			myGuitar.loadSound(34, myGuitar.leftHanded ? R.raw.t3_s_2 : R.raw.t3_s_5);
			myGuitar.loadSound(35, myGuitar.leftHanded ? R.raw.t3_s_1 : R.raw.t3_s_6);
			break;
		// Family t4 is the highest type handled; any larger value skips the switch with nothing
		// loaded.
		case 4:
			// Slot 0 takes t4_s1 right-handed and t4_s6 left-handed.
			myGuitar.loadSound(0, myGuitar.leftHanded ? R.raw.t4_s6 : R.raw.t4_s1);
			myGuitar.loadSound(1, myGuitar.leftHanded ? R.raw.t4_s5 : R.raw.t4_s2);
			myGuitar.loadSound(2, myGuitar.leftHanded ? R.raw.t4_s4 : R.raw.t4_s3);
			myGuitar.loadSound(3, myGuitar.leftHanded ? R.raw.t4_s3 : R.raw.t4_s4);
			myGuitar.loadSound(4, myGuitar.leftHanded ? R.raw.t4_s2 : R.raw.t4_s5);
			myGuitar.loadSound(5, myGuitar.leftHanded ? R.raw.t4_s1 : R.raw.t4_s6);
			myGuitar.loadSound(6,  myGuitar.leftHanded ? R.raw.t4_s_6 : R.raw.t4_s_1);
			myGuitar.loadSound(7,  myGuitar.leftHanded ? R.raw.t4_s_5 : R.raw.t4_s_2);
			myGuitar.loadSound(8,  myGuitar.leftHanded ? R.raw.t4_s_4 : R.raw.t4_s_3);
			myGuitar.loadSound(9,  myGuitar.leftHanded ? R.raw.t4_s_3 : R.raw.t4_s_4);
			myGuitar.loadSound(10, myGuitar.leftHanded ? R.raw.t4_s_2 : R.raw.t4_s_5);
			myGuitar.loadSound(11, myGuitar.leftHanded ? R.raw.t4_s_1 : R.raw.t4_s_6);

			
			// Slot 12 of family t4 matches slot 0, keeping the offset-12 lookup aligned with the
			// first block.
			myGuitar.loadSound(12, myGuitar.leftHanded ? R.raw.t4_s6 : R.raw.t4_s1);
			myGuitar.loadSound(13, myGuitar.leftHanded ? R.raw.t4_s5 : R.raw.t4_s2);
			myGuitar.loadSound(14, myGuitar.leftHanded ? R.raw.t4_s4 : R.raw.t4_s3);
			myGuitar.loadSound(15, myGuitar.leftHanded ? R.raw.t4_s3 : R.raw.t4_s4);
			myGuitar.loadSound(16, myGuitar.leftHanded ? R.raw.t4_s2 : R.raw.t4_s5);
			myGuitar.loadSound(17, myGuitar.leftHanded ? R.raw.t4_s1 : R.raw.t4_s6);
			myGuitar.loadSound(18, myGuitar.leftHanded ? R.raw.t4_s_6 : R.raw.t4_s_1);
			myGuitar.loadSound(19, myGuitar.leftHanded ? R.raw.t4_s_5 : R.raw.t4_s_2);
			myGuitar.loadSound(20, myGuitar.leftHanded ? R.raw.t4_s_4 : R.raw.t4_s_3);
			myGuitar.loadSound(21, myGuitar.leftHanded ? R.raw.t4_s_3 : R.raw.t4_s_4);
			myGuitar.loadSound(22, myGuitar.leftHanded ? R.raw.t4_s_2 : R.raw.t4_s_5);
			myGuitar.loadSound(23, myGuitar.leftHanded ? R.raw.t4_s_1 : R.raw.t4_s_6);
			
			// Slots 24 to 35 are the last copy of the t4 layout.
			myGuitar.loadSound(24, myGuitar.leftHanded ? R.raw.t4_s6 : R.raw.t4_s1);
			myGuitar.loadSound(25, myGuitar.leftHanded ? R.raw.t4_s5 : R.raw.t4_s2);	
			myGuitar.loadSound(26, myGuitar.leftHanded ? R.raw.t4_s4 : R.raw.t4_s3);
			myGuitar.loadSound(27, myGuitar.leftHanded ? R.raw.t4_s3 : R.raw.t4_s4);
			myGuitar.loadSound(28, myGuitar.leftHanded ? R.raw.t4_s2 : R.raw.t4_s5);
			myGuitar.loadSound(29, myGuitar.leftHanded ? R.raw.t4_s1 : R.raw.t4_s6);
			myGuitar.loadSound(30, myGuitar.leftHanded ? R.raw.t4_s_6 : R.raw.t4_s_1);
			myGuitar.loadSound(31, myGuitar.leftHanded ? R.raw.t4_s_5 : R.raw.t4_s_2);
			myGuitar.loadSound(32, myGuitar.leftHanded ? R.raw.t4_s_4 : R.raw.t4_s_3);
			myGuitar.loadSound(33, myGuitar.leftHanded ? R.raw.t4_s_3 : R.raw.t4_s_4);
			myGuitar.loadSound(34, myGuitar.leftHanded ? R.raw.t4_s_2 : R.raw.t4_s_5);
			// Slot 35 is the last slot written, with t4_s_6 right-handed and t4_s_1 left-handed;
			// with the 24 offset, only notes 0 to 11 find a sample loaded by this task.
			myGuitar.loadSound(35, myGuitar.leftHanded ? R.raw.t4_s_1 : R.raw.t4_s_6);
			break;
		}
		// Null is the only result, so nothing here reports whether loadSound worked.
		return null;
	}

}
