package com.ralbedex.myGuitar;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

public class myMode extends Activity
{
	public final RadioButton modeButtons[]=new RadioButton[5];
	
	public TextView tv;
	
	/**
	 * The tag is decoded as the new touchMode. It is saved as a string under "set_mode", and
	 * commit() writes it before the screen closes.
	 */
	public void compute(View v)
	{
		myGuitar.touchMode=Integer.decode(v.getTag().toString());
		SharedPreferences.Editor edit = myGuitar.prefs.edit();
		edit.putString("set_mode", ""+myGuitar.touchMode);
		edit.commit();
		
		finish();
	}
	
	@Override
	public final void finish() 
	{
		super.finish();
		overridePendingTransition(0,R.anim.dialog_exit);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mode);
		myGuitar.hideSystemUi(getWindow());

		// Slot 0 is never filled, so touchMode must be 1–4 wherever it indexes this array.
		modeButtons[1]=(RadioButton) findViewById(R.id.RadioButtonM01);
		modeButtons[2]=(RadioButton) findViewById(R.id.RadioButtonM02);
		modeButtons[3]=(RadioButton) findViewById(R.id.RadioButtonM03);
		modeButtons[4]=(RadioButton) findViewById(R.id.RadioButtonM04);
		
		tv=(TextView) findViewById(R.id.dialog_type_text);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
	
	@Override
	public final void onStart() 
	{
		super.onStart();

		// All buttons are cleared before the stored mode is checked, so only one stays selected.
		for( int i=1; i<5; i++ )
			modeButtons[i].setChecked(false);
		
		Typeface digital_font = Typeface.createFromAsset(getAssets(), "lcd.ttf");
		tv.setTypeface(digital_font);
		// The shadow radius scales with density, for example 3 at scale 1.
		tv.setShadowLayer( 3*myGuitar.density, 0, 0, 0x9977FFFF);
		
		modeButtons[myGuitar.touchMode].setChecked(true);
	}
}
