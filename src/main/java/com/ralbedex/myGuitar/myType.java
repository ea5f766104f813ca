/*
 * Lets the user set myGuitar.instrumentType from four radio buttons. onStart unchecks all four,
 * styles the title with the lcd.ttf font and checks the button for the current type. Slot 0 is
 * never filled, so instrumentType must be 1–4 there. compute decodes the clicked view's tag, saves
 * it and closes the screen.
 */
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

public class myType extends Activity
{
	public final RadioButton typeButtons[]=new RadioButton[5];
	
	public TextView tv;
	
	public void compute(View v)
	{
		myGuitar.instrumentType=Integer.decode(v.getTag().toString());
		
		SharedPreferences.Editor edit = myGuitar.prefs.edit();
		// Saved as a decimal string, so type 3 becomes "3". commit() writes synchronously before
		// finish() closes the screen.
		edit.putString("set_type", ""+myGuitar.instrumentType);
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
		setContentView(R.layout.type);
		myGuitar.hideSystemUi(getWindow());
		
		typeButtons[1]=(RadioButton) findViewById(R.id.RadioButtonI01);
		typeButtons[2]=(RadioButton) findViewById(R.id.RadioButtonI02);
		typeButtons[3]=(RadioButton) findViewById(R.id.RadioButtonI03);
		typeButtons[4]=(RadioButton) findViewById(R.id.RadioButtonI04);
		
		tv=(TextView) findViewById(R.id.dialog_type_text);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
	
	@Override
	public final void onStart() 
	{
		super.onStart();
		
		for( int i=1; i<5; i++ )
			typeButtons[i].setChecked(false);
		
		Typeface digital_font = Typeface.createFromAsset(getAssets(), "lcd.ttf");
		tv.setTypeface(digital_font);
		// The shadow radius scales with density, for example 6 at density 2, with no offset.
		tv.setShadowLayer( 3*myGuitar.density, 0, 0, 0x9977FFFF);

		typeButtons[myGuitar.instrumentType].setChecked(true);
	}
}
