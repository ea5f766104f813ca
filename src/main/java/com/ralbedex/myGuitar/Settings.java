/*
 * Shows the preference screen from the settings XML inside the settings layout, gives the
 * "set_custom" and "set_reset" entries a SettingsClickListener told apart by index 0 or 1, and
 * plays the dialog exit animation on close.
 */
package com.ralbedex.myGuitar;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.guitar.ui.SettingsClickListener;

public class Settings extends PreferenceActivity {
    
	public static final int NO_ANIMATION = 0;
	
	@Override
	public final void finish() {
		super.finish();
		overridePendingTransition(NO_ANIMATION, R.anim.dialog_exit);
	}	
	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
    	// call parent
    	super.onCreate(savedInstanceState);
        
    	// show the layout
        setContentView(R.layout.settings);
        
        // add the preference screen
        addPreferencesFromResource(R.xml.settings);        
        
        // attach click handlers to the preferences
        findPreference("set_custom").setOnPreferenceClickListener(new SettingsClickListener(this, 0));
        // findPreference returns null for a key missing from the XML, so both keys must exist
        // there or onCreate throws.
        findPreference("set_reset").setOnPreferenceClickListener(new SettingsClickListener(this, 1));
    }    
}
