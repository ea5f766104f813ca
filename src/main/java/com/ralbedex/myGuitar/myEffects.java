/*
 * Screen that mirrors three static settings on myGuitar: soundBank, effectMode and effectFlags.
 * onCreate inflates the layout and stores its layouts, radio buttons and checkboxes in fields.
 * onStart checks the controls that match the current values and calls updateImage. compute1 and
 * compute2 decode the clicked view's tag into soundBank or effectMode and call updateImage, which
 * swaps the three wiring backgrounds. finish is overridden so every close plays the exit
 * animation.
 */
package com.ralbedex.myGuitar;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class myEffects extends Activity
{
	public LinearLayout layout1;
	public LinearLayout layout2;
	public LinearLayout layout3;
	
	/**
	 * Filled in onCreate and indexed in onStart; slot 0 of bankButtons is E02 and slot 1 is E01.
	 */
	public final RadioButton bankButtons[]=new RadioButton[2];
	public final RadioButton effectButtons[]=new RadioButton[5];
	
	public CheckBox tremoloBox;
	public CheckBox octaveBox;
	
	/**
	 * layout1 follows soundBank alone, layout3 follows effectMode alone, and layout2 follows both.
	 * Values outside soundBank 0–2 or effectMode 0–4 leave the backgrounds as they were.
	 */
	public final void updateImage()
	{
		// layout1 takes effect_wire_3_N with N = 3, 2, 4 for soundBank 0, 1, 2. The first digit of
		// layout2's drawable follows the same 3, 2, 4 order.
		if(myGuitar.soundBank==0)
		{
			layout1.setBackgroundResource(R.drawable.effect_wire_3_3);

			// effectMode maps to drawable suffix 0→3, 1→1, 2→5, 3→2, 4→4. The same order is used
			// for the volume buttons in onCreate.
			if(myGuitar.effectMode==0)
				layout2.setBackgroundResource(R.drawable.effect_wire_3_3);
			if(myGuitar.effectMode==1)	
				layout2.setBackgroundResource(R.drawable.effect_wire_3_1);
			if(myGuitar.effectMode==2)
				layout2.setBackgroundResource(R.drawable.effect_wire_3_5);
			if(myGuitar.effectMode==3)
				layout2.setBackgroundResource(R.drawable.effect_wire_3_2);
			if(myGuitar.effectMode==4)
				layout2.setBackgroundResource(R.drawable.effect_wire_3_4);
		}
		if(myGuitar.soundBank==1) 
		{
			layout1.setBackgroundResource(R.drawable.effect_wire_3_2);
			
			if(myGuitar.effectMode==0)
				layout2.setBackgroundResource(R.drawable.effect_wire_2_3);
			if(myGuitar.effectMode==1)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_1);
			if(myGuitar.effectMode==2)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_5);
			if(myGuitar.effectMode==3)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_2);
			if(myGuitar.effectMode==4)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_4);
		}
		if(myGuitar.soundBank==2) 
		{
			layout1.setBackgroundResource(R.drawable.effect_wire_3_4);

			if(myGuitar.effectMode==0)
				layout2.setBackgroundResource(R.drawable.effect_wire_4_3);
			if(myGuitar.effectMode==1)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_1);
			if(myGuitar.effectMode==2)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_5);
			if(myGuitar.effectMode==3)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_2);
			if(myGuitar.effectMode==4)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_4);
		}
		
		// This second pass sets layout2 again to the drawable the first pass chose, so any
		// in-range pair ends the same. For example, soundBank 1 with effectMode 3 gives
		// effect_wire_2_2 from both passes.
		if(myGuitar.effectMode==0) 
		{
			// layout3 takes effect_wire_N_3, with N in the same effectMode order 3, 1, 5, 2, 4;
			// effectMode 2 gives effect_wire_5_3.
			layout3.setBackgroundResource(R.drawable.effect_wire_3_3);

			if(myGuitar.soundBank==0)	
				layout2.setBackgroundResource(R.drawable.effect_wire_3_3);
			if(myGuitar.soundBank==1)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_3);
			if(myGuitar.soundBank==2)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_3);
		}
		if(myGuitar.effectMode==1) 
		{
			layout3.setBackgroundResource(R.drawable.effect_wire_1_3);

			if(myGuitar.soundBank==0)	
				layout2.setBackgroundResource(R.drawable.effect_wire_3_1);
			if(myGuitar.soundBank==1)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_1);
			if(myGuitar.soundBank==2)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_1);
		}
		if(myGuitar.effectMode==2) 
		{
			layout3.setBackgroundResource(R.drawable.effect_wire_5_3);

			if(myGuitar.soundBank==0)	
				layout2.setBackgroundResource(R.drawable.effect_wire_3_5);
			if(myGuitar.soundBank==1)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_5);
			if(myGuitar.soundBank==2)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_5);
		}
		if(myGuitar.effectMode==3) 
		{
			layout3.setBackgroundResource(R.drawable.effect_wire_2_3);

			if(myGuitar.soundBank==0)	
				layout2.setBackgroundResource(R.drawable.effect_wire_3_2);
			if(myGuitar.soundBank==1)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_2);
			if(myGuitar.soundBank==2)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_2);
		}
		if(myGuitar.effectMode==4) 
		{
			layout3.setBackgroundResource(R.drawable.effect_wire_4_3);

			if(myGuitar.soundBank==0)	
				layout2.setBackgroundResource(R.drawable.effect_wire_3_4);
			if(myGuitar.soundBank==1)	
				layout2.setBackgroundResource(R.drawable.effect_wire_2_4);
			if(myGuitar.soundBank==2)	
				layout2.setBackgroundResource(R.drawable.effect_wire_4_4);
		}
	}
	
	/**
	 * effectFlags is a two-bit mask. For example, both boxes checked gives 1+2 = 3.
	 */
	public void compute1(View v) 
	{
		// Bit 0 = first checkbox, bit 1 = second checkbox
		myGuitar.effectFlags=0;
		// The flags are rebuilt from both boxes on every call, including calls with a numeric tag.
		if(tremoloBox.isChecked() == true) myGuitar.effectFlags++;
		if(octaveBox.isChecked() == true) myGuitar.effectFlags+=2;
		
		// Checkbox clicks carry the tag "Null". They update effectFlags only and keep the current soundBank.
		if(v.getTag().toString().compareTo("Null")==0) return;
		
		// Integer.decode accepts decimal, 0x hex or leading-zero octal, so tag "2" sets soundBank
		// 2. A non-numeric tag other than Null throws NumberFormatException, and a view with no
		// tag fails earlier with a NullPointerException at toString.
		myGuitar.soundBank=Integer.decode(v.getTag().toString());
		
		updateImage();
	}
	
	public void compute2(View v) 
	{
		// There is no Null check here, so each caller needs a numeric tag. Tag "3" with soundBank
		// 0 gives layout2 effect_wire_3_2 and layout3 effect_wire_2_3.
		myGuitar.effectMode=Integer.decode(v.getTag().toString());
		
		updateImage();
	}
		
	/**
	 * Goes through the overridden finish so the exit animation plays.
	 */
	public void close(View v)
	{	
		finish(); 
	}
	
	@Override
	public final void finish() 
	{
		super.finish();
		// Must follow super.finish(). Passing 0 requests no enter animation for the screen that
		// reappears, and dialog_exit animates this one out.
		overridePendingTransition(0,R.anim.dialog_exit);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.effects);
		myGuitar.hideSystemUi(getWindow());
		
		// These lookups need setContentView to have inflated R.layout.effects first. onStart and
		// updateImage use the fields without null checks.
		layout1 =(LinearLayout) findViewById(R.id.linearLayout1);
		layout2 =(LinearLayout) findViewById(R.id.linearLayout2);
		layout3 =(LinearLayout) findViewById(R.id.linearLayout3);
		
		bankButtons[0]=(RadioButton) findViewById(R.id.RadioButtonE02);
		bankButtons[1]=(RadioButton) findViewById(R.id.RadioButtonE01);
		
		// The button order mirrors the drawable suffix order in updateImage, so index 2 is E15,
		// not E13.
		effectButtons[0]=(RadioButton) findViewById(R.id.RadioButtonE13);
		effectButtons[1]=(RadioButton) findViewById(R.id.RadioButtonE11);
		effectButtons[2]=(RadioButton) findViewById(R.id.RadioButtonE15);
		effectButtons[3]=(RadioButton) findViewById(R.id.RadioButtonE12);
		effectButtons[4]=(RadioButton) findViewById(R.id.RadioButtonE14);
		
		tremoloBox=(CheckBox) findViewById(R.id.checkBox1);
		octaveBox=(CheckBox) findViewById(R.id.checkBox2);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
	
	@Override
	public final void onStart() 
	{
		super.onStart();
		// soundBank and effectMode index these arrays directly. soundBank must be 0 or 1 and effectMode 0–4
		// here.
		bankButtons[myGuitar.soundBank].setChecked(true);
		effectButtons[myGuitar.effectMode].setChecked(true);
		
		// Any effectFlags value outside 0–3 leaves both checkboxes unchanged.
		if(myGuitar.effectFlags==0) {tremoloBox.setChecked(false); octaveBox.setChecked(false); }
		if(myGuitar.effectFlags==1) {tremoloBox.setChecked(true);  octaveBox.setChecked(false); }
		if(myGuitar.effectFlags==2) {tremoloBox.setChecked(false); octaveBox.setChecked(true); }
		if(myGuitar.effectFlags==3) {tremoloBox.setChecked(true);  octaveBox.setChecked(true); }
		
		// onStart runs each time the screen becomes visible, so controls and backgrounds are
		// rebuilt from the current static values on every return.
		updateImage();
	}
}
