/*
 * Shows R.layout.usage and does nothing else. finish adds the dialog_exit animation, and 0 means
 * no enter animation for the screen that reappears.
 */
package com.ralbedex.myGuitar;

import android.app.Activity;
import android.os.Bundle;

public class myUsage extends Activity 
{	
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
        setContentView(R.layout.usage);
    }
}
