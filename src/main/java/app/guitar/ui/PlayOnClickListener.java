/*
 * Forwards each click on a view to the chord dialog's chords object for playback.
 */
package app.guitar.ui;

import android.view.View;

public final class PlayOnClickListener implements View.OnClickListener {
	
	public final int mode;
	public final ChordDialog player;
 
    public PlayOnClickListener(ChordDialog player, int mode) {
    	this.mode = mode;
    	this.player = player;
    }

    @Override
    public final void onClick(View view) {
        // Every mode value reaches the same play call.
        switch(this.mode){
        	case 0: this.player.chords.play(view); break;	
    
        	default : this.player.chords.play(view); break;
        }
           

}
}
