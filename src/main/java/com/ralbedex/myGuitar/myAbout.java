/*
 * Shows the about layout with no title bar, and closing by the close button or finish plays the
 * dialog exit animation with no enter animation.
 */
package com.ralbedex.myGuitar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class myAbout extends Activity {
	
	@Override
	public final void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.dialog_exit);
	}	
	
    /**
     * requestWindowFeature runs before setContentView because Android rejects window features
     * requested after content is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
    	// call parent
    	super.onCreate(savedInstanceState);
        
        // remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // show the layout
        setContentView(R.layout.about);
        
        myGuitar.hideSystemUi(getWindow());
    }

    // close button
    public void close(View view) {
    	finish();
    }
    
}
