/*
 * Chord picker screen: onCreate decodes the eight stored codes in myGuitar.chordSlots into
 * labelled, colored slot views, and onStart sets the text style and sizes the slots from the fret
 * and background preferences. Root and type buttons go through play, which keeps the current root
 * and type in shared fields, packs them into chordCode as type*100+root and then executes an
 * ActivityHolder built with this activity. compute opens a ChordDialog for the chord named in a
 * view's tag and sets its dismiss and close handlers. The onCreate loop reuses rootIndex,
 * typeIndex and chordCode, so play starts from whatever the last slot left there.
 */
package com.ralbedex.myGuitar;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import tasks.ActivityHolder;

import app.guitar.ui.ChordDialogDismissListener;
import app.guitar.ui.DialogDismissClickListener;
import app.guitar.ui.ChordDialog;

public class myChords extends Activity {
	
	/**
	 * Root view of the screen; onStart swaps its background drawable by fret count, hand and
	 * background preference.
	 */
	public LinearLayout chordBackground;
	/**
	 * LCD-style text whose font and glow are applied in onStart rather than taken from the layout.
	 */
	public TextView chordText;
	/**
	 * Dialog most recently opened by compute; each call replaces the reference.
	 */
	public ChordDialog chordDialog;

	/**
	 * Sizes fix the loops below: 28 chord types, 12 roots and 8 chord slots, with slot i matching
	 * myGuitar.chordSlots[i].
	 */
	public final TextView[] 	typeButtons 	= 	new TextView	[28];		// array of chord type buttons
	public final TextView[]	rootButtons =	new TextView 	[12];		// array of root buttons
	public final TextView[]	slotViews	=	new TextView 	[8];		// chord slot views	
	
	/**
	 * Selected root, 1 to 12, or 0 for none; play and the onCreate slot loop both write it, so
	 * right after onCreate it holds slot 7's root.
	 */
	public int rootIndex					=	0;							// index of root
	/**
	 * Selected type as the hundreds part of a code, 0 meaning off; play derives it by dividing a
	 * type button's tag by 100.
	 */
	public int typeIndex					=	0;							// index of type
	/**
	 * Packed code typeIndex*100+rootIndex, the same form stored in myGuitar.chordSlots, where 0
	 * stands for no chord.
	 */
	public int	chordCode					=	0;							// chord code	
	
	// close button
	public void close(View view) {
		// Goes through the overridden finish, so the exit animation plays here too.
		finish();
	}
	
  	// chord info button
  	public void compute( View view ) {
  		
		// cast selected chord
		String selectedChord = (String) view.getTag().toString();		
		
		// create dialog
		chordDialog = new ChordDialog(this,this,selectedChord);
		
		// action on close
		chordDialog.setOnDismissListener(new ChordDialogDismissListener(this, selectedChord));
		
		// show it
		chordDialog.show();
		
		// set up listeners for close button
		chordDialog.findViewById(R.id.dialog_chord_close).setOnClickListener(new DialogDismissClickListener(0,this)); // close
  	}	
	
	@Override
	public final void finish() {
		super.finish();
		// An enter animation of 0 means none; the call comes right after super.finish() so it
		// applies to this closing transition.
		overridePendingTransition(0, R.anim.dialog_exit);
	}		
	
    /**
     * requestWindowFeature must come before setContentView, and slotViews must be filled before
     * the slot loop and onStart use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
    	
    	// call parent
    	super.onCreate(savedInstanceState);
        
        // remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // show the layout
        setContentView(R.layout.chords);
        
        myGuitar.hideSystemUi(getWindow());
        
        // set volume control
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        // load layout references
        chordBackground = (LinearLayout)findViewById(R.id.Chord_background);
        // slotViews is filled here, before the loop below and onStart, which both dereference it.
        chordText		= (TextView) findViewById(R.id.dialog_chords_text);
        // Slot i is found by its own id and must pair with chordSlots[i], or labels land in the
        // wrong slot.
        slotViews[0]	= (TextView)findViewById(R.id.Chord_fret0);
        slotViews[1]	= (TextView)findViewById(R.id.Chord_fret1);
        slotViews[2]	= (TextView)findViewById(R.id.Chord_fret2);
        slotViews[3]	= (TextView)findViewById(R.id.Chord_fret3);
        slotViews[4]	= (TextView)findViewById(R.id.Chord_fret4);
        slotViews[5]	= (TextView)findViewById(R.id.Chord_fret5);
        slotViews[6]	= (TextView)findViewById(R.id.Chord_fret6);
        slotViews[7]	= (TextView)findViewById(R.id.Chord_fret7);

        // create list of chords
        for (int i=0;i<8;i++) {

        	// populate text with the chord stored for this fret
        	chordCode = myGuitar.chordSlots[i];
        	
        	// extract the numbers
        	rootIndex = chordCode%100;
        	// A code packs type*100+root: 305 gives root 305%100 = 5 and type 305/100 = 3, so the
        	// label joins the fifth root name and the third type name, as both arrays are read at
        	// index minus one.
        	typeIndex = chordCode/100;
        	
        	// special case of a zero chord
        	if (typeIndex==0) {
        		// Type 0 marks an empty slot, as for code 0 or any code under 100, so the slot
        		// shows no text.
        		slotViews[i].setText("");
        		// Resource id 0 removes any background, so an empty slot shows what lies behind
        		// it.
        		slotViews[i].setBackgroundResource(0);
        	}
        	
        	else {
        	
	        	// populate string
	        	slotViews[i].setText(getResources().getStringArray(R.array.chord_roots)[rootIndex-1]+" "+getResources().getStringArray(R.array.chord_types)[typeIndex-1]);
	        	
	        	// figure out what type of chord for coloring
	      	    switch(rootIndex) {
	      	    	// Colors repeat every six roots, 1 and 7 green, 2 and 8 red, up to 6 and 12
	      	    	// cyan, the same cycle play uses for root buttons; a root outside 1 to 12
	      	    	// keeps the view's current background.
	      	    	case 1:	slotViews[i].setBackgroundResource(R.color.green); break;
	      	    	case 2:	slotViews[i].setBackgroundResource(R.color.red); break;
	      	    	case 3:	slotViews[i].setBackgroundResource(R.color.blue); break;
	      	    	case 4:	slotViews[i].setBackgroundResource(R.color.yellow); break;
	      	    	case 5:	slotViews[i].setBackgroundResource(R.color.magenta); break;
	      	    	case 6:	slotViews[i].setBackgroundResource(R.color.cyan); break;
	      	    	case 7:	slotViews[i].setBackgroundResource(R.color.green); break;
	      	    	case 8:	slotViews[i].setBackgroundResource(R.color.red); break;
	      	    	case 9:	slotViews[i].setBackgroundResource(R.color.blue); break;
	      	    	case 10:slotViews[i].setBackgroundResource(R.color.yellow); break;
	      	    	case 11:slotViews[i].setBackgroundResource(R.color.magenta); break;
	      	    	case 12:slotViews[i].setBackgroundResource(R.color.cyan); break;
	      	    }
        	}
        }
    }
    /**
     * Runs on every start after onCreate, so chordText and slotViews are already set, and it
     * reapplies font, glow, backgrounds, visibility and weights each time. The glow radius is 3
     * scaled by myGuitar.density with zero offset, so it spreads evenly around the text.
     */
    @Override
    public final void onStart(){
    	
    	// call onstart
    	super.onStart();
    	
		// set lcd font
    	chordText.setTypeface(Typeface.createFromAsset(getAssets(), "lcd.ttf"));
		
		// add glow
		chordText.setShadowLayer(3f*myGuitar.density, 0f, 0f, 0x9977FFFF);
    	
		// set file parameters
		try {
			// fretsPref sets how many slots show: 4 keeps all 8, 3 hides slot 7, 2 hides 6 and 7,
			// 1 hides 5 to 7. Other numbers change nothing; a null or non-numeric value is caught
			// below. Integer.decode also reads hex and, with a leading 0, octal.
			switch (Integer.decode(myGuitar.fretsPref)) {
			// Four frets keep all eight slots. Slot 0 gets weight 461 in every case; the other
			// seven total 1145 here, so slot 0 takes 461/1606, about 29 percent, of the row's
			// spare width.
			case 4:
				
		        // set backgrounds
				try {				
			        // backgroundPref 1 to 5 picks the image and leftHanded its "r" variant; other
			        // numbers keep the layout's background. If decoding fails, the break in the
			        // catch leaves the outer switch, so slot widths and visibility are not applied
			        // either.
			        switch (Integer.decode(myGuitar.backgroundPref)) {
			        case 1: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background___r : R.drawable.background___); break;
			        case 2: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background___1r : R.drawable.background___1); break; 
			        case 3: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background___2r : R.drawable.background___2); break;						 
			        case 4: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background___3r : R.drawable.background___3); break;						 	
			        case 5: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background___4r : R.drawable.background___4); break;						 
			        }
		       } catch (Exception e) {
						e.printStackTrace();
						break;
			   }															
				
				// set fret widths
				LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)slotViews[1].getLayoutParams();
				// Weights fall from 200 at slot 1 to 128 at slot 7, so each later slot gets less
				// width than the one before it.
				params1.weight=200;
				slotViews[1].setLayoutParams(params1);
				LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)slotViews[2].getLayoutParams();
				params2.weight=189;
				slotViews[2].setLayoutParams(params2);
				LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)slotViews[3].getLayoutParams();
				params3.weight=188;
				slotViews[3].setLayoutParams(params3);
				LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams)slotViews[4].getLayoutParams();
				params4.weight=155;
				slotViews[4].setLayoutParams(params4);
				LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams)slotViews[5].getLayoutParams();
				params5.weight=151;
				slotViews[5].setLayoutParams(params5);
				LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams)slotViews[6].getLayoutParams();
				params6.weight=134;
				slotViews[6].setLayoutParams(params6);
				LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams)slotViews[7].getLayoutParams();
				params7.weight=128;
				slotViews[7].setLayoutParams(params7);
				LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams)slotViews[0].getLayoutParams();
				params0.weight=461;
				slotViews[0].setLayoutParams(params0);
				
				break;
			// Three frets use the background__ drawables, hide slot 7 and give the six remaining
			// slots weights totalling 1144, so slot 0 keeps almost the same share as with four.
			case 3:
				
		        // set backgrounds
				try {				
			        // As in case 4, a decode failure breaks out of the case before slot 7 is
			        // hidden or any weight is set.
			        switch (Integer.decode(myGuitar.backgroundPref)) {
			        case 1: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background__r : R.drawable.background__); break;
			        case 2: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background__1r : R.drawable.background__1); break; 
			        case 3: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background__2r : R.drawable.background__2); break;						 
			        case 4: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background__3r : R.drawable.background__3); break;						 	
			        case 5: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background__4r : R.drawable.background__4); break;						 
			        }
		       } catch (Exception e) {
						e.printStackTrace();
						break;
			   }
				
				// remove one view
				slotViews[7].setVisibility(8); // fret 7
				
				// set fret widths
				LinearLayout.LayoutParams paramsA1 = (LinearLayout.LayoutParams)slotViews[1].getLayoutParams();
				// setVisibility(8) above is View.GONE, so slot 7 takes no space and weights 222
				// down to 156 share the row with slot 0.
				paramsA1.weight=222;
				slotViews[1].setLayoutParams(paramsA1);
				LinearLayout.LayoutParams paramsA2 = (LinearLayout.LayoutParams)slotViews[2].getLayoutParams();
				paramsA2.weight=214;
				slotViews[2].setLayoutParams(paramsA2);
				LinearLayout.LayoutParams paramsA3 = (LinearLayout.LayoutParams)slotViews[3].getLayoutParams();
				paramsA3.weight=203;
				slotViews[3].setLayoutParams(paramsA3);
				LinearLayout.LayoutParams paramsA4 = (LinearLayout.LayoutParams)slotViews[4].getLayoutParams();
				paramsA4.weight=180;
				slotViews[4].setLayoutParams(paramsA4);
				LinearLayout.LayoutParams paramsA5 = (LinearLayout.LayoutParams)slotViews[5].getLayoutParams();
				paramsA5.weight=169;
				slotViews[5].setLayoutParams(paramsA5);
				LinearLayout.LayoutParams paramsA6 = (LinearLayout.LayoutParams)slotViews[6].getLayoutParams();
				paramsA6.weight=156;
				slotViews[6].setLayoutParams(paramsA6);
				LinearLayout.LayoutParams paramsA0 = (LinearLayout.LayoutParams)slotViews[0].getLayoutParams();
				paramsA0.weight=461;
				slotViews[0].setLayoutParams(paramsA0);
				break;
			// Two frets use the background_ drawables, hide slots 6 and 7 and give five slots
			// weights totalling 1143 beside slot 0's 461.
			case 2:

		        // set backgrounds
				try {				
			        switch (Integer.decode(myGuitar.backgroundPref)) {
			        case 1: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background_r : R.drawable.background_); break;
			        case 2: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background_1r : R.drawable.background_1); break; 
			        case 3: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background_2r : R.drawable.background_2); break;						 
			        case 4: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background_3r : R.drawable.background_3); break;						 	
			        case 5: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background_4r : R.drawable.background_4); break;						 
			        }
		       } catch (Exception e) {
						e.printStackTrace();
						break;
			   }
				
				// remove two views
				slotViews[6].setVisibility(8); // fret 6
				slotViews[7].setVisibility(8); // fret 7
				
				// set fret widths
				LinearLayout.LayoutParams paramsB1 = (LinearLayout.LayoutParams)slotViews[1].getLayoutParams();
				// Weights 249 down to 207 widen the five remaining slots; with slot 0 the row sums
				// to 1604.
				paramsB1.weight=249;
				slotViews[1].setLayoutParams(paramsB1);
				LinearLayout.LayoutParams paramsB2 = (LinearLayout.LayoutParams)slotViews[2].getLayoutParams();
				paramsB2.weight=239;
				slotViews[2].setLayoutParams(paramsB2);
				LinearLayout.LayoutParams paramsB3 = (LinearLayout.LayoutParams)slotViews[3].getLayoutParams();
				paramsB3.weight=237;
				slotViews[3].setLayoutParams(paramsB3);
				LinearLayout.LayoutParams paramsB4 = (LinearLayout.LayoutParams)slotViews[4].getLayoutParams();
				paramsB4.weight=211;
				slotViews[4].setLayoutParams(paramsB4);
				LinearLayout.LayoutParams paramsB5 = (LinearLayout.LayoutParams)slotViews[5].getLayoutParams();
				paramsB5.weight=207;
				slotViews[5].setLayoutParams(paramsB5);
				LinearLayout.LayoutParams paramsB0 = (LinearLayout.LayoutParams)slotViews[0].getLayoutParams();
				paramsB0.weight=461;
				slotViews[0].setLayoutParams(paramsB0);
				break;

			// One fret uses the drawables with no underscore, hides slots 5 to 7 and gives four
			// slots weights 297 down to 265, totalling 1142 beside slot 0's 461.
			case 1:

		        // set backgrounds
				try {				
			        switch (Integer.decode(myGuitar.backgroundPref)) {
			        case 1: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.backgroundr : R.drawable.background); break;
			        case 2: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background1r : R.drawable.background1); break; 
			        case 3: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background2r : R.drawable.background2); break;						 
			        case 4: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background3r : R.drawable.background3); break;						 	
			        case 5: chordBackground.setBackgroundResource(myGuitar.leftHanded ? R.drawable.background4r : R.drawable.background4); break;						 
			        }
		       } catch (Exception e) {
						e.printStackTrace();
						break;
			   }
				
				// remove three views
				slotViews[5].setVisibility(8); // fret 5
				slotViews[6].setVisibility(8); // fret 6
				slotViews[7].setVisibility(8); // fret 7
				
				// set fret widths
				LinearLayout.LayoutParams paramsC1 = (LinearLayout.LayoutParams)slotViews[1].getLayoutParams();
				paramsC1.weight=297;
				slotViews[1].setLayoutParams(paramsC1);
				LinearLayout.LayoutParams paramsC2 = (LinearLayout.LayoutParams)slotViews[2].getLayoutParams();
				paramsC2.weight=291;
				slotViews[2].setLayoutParams(paramsC2);
				LinearLayout.LayoutParams paramsC3 = (LinearLayout.LayoutParams)slotViews[3].getLayoutParams();
				paramsC3.weight=289;
				slotViews[3].setLayoutParams(paramsC3);
				LinearLayout.LayoutParams paramsC4 = (LinearLayout.LayoutParams)slotViews[4].getLayoutParams();
				paramsC4.weight=265;
				slotViews[4].setLayoutParams(paramsC4);
				LinearLayout.LayoutParams paramsC0 = (LinearLayout.LayoutParams)slotViews[0].getLayoutParams();
				paramsC0.weight=461;
				slotViews[0].setLayoutParams(paramsC0);
				break;				
			}
		} catch (Exception e) {
			// A failing fretsPref lands here, leaving the layout's default backgrounds and widths.
			e.printStackTrace();
		}
    }    
    
    // chord button clicks
    public void play( View view ) {
    
    	// create an index number based on tag
    	int	buttonIndex;
    	
    	// cast
    	try { buttonIndex = Integer.decode(view.getTag().toString()); } catch (Exception e) { buttonIndex = 0; }
    	
    	// upload root button
    	if ((buttonIndex>0)&&(buttonIndex<13)) {
    		
    		// turn all roots off
       	    for (int i=0;i<12;i++) {
    	   	   	// Tags 1 to 12 are roots: every root button is reset before the pressed one is
    	   	   	// lit, so only one shows as selected, and typeIndex keeps its value.
    	   	   	rootButtons[i].setBackgroundResource(R.drawable.chord_up);
    		}
       	    
       	    // set root index
       	    rootIndex = buttonIndex;
       	    
            // Root colors follow the same six-color cycle as the slot backgrounds set in onCreate.
            switch(buttonIndex) {
    	    	case 1:	view.setBackgroundResource(R.drawable.chord_green); break;
    	    	case 2:	view.setBackgroundResource(R.drawable.chord_red); break;
    	    	case 3:	view.setBackgroundResource(R.drawable.chord_blue); break;
    	    	case 4:	view.setBackgroundResource(R.drawable.chord_yellow); break;
    	    	case 5:	view.setBackgroundResource(R.drawable.chord_magenta); break;
    	    	case 6:	view.setBackgroundResource(R.drawable.chord_cyan); break;
    	    	case 7:	view.setBackgroundResource(R.drawable.chord_green); break;
    	    	case 8:	view.setBackgroundResource(R.drawable.chord_red); break;
    	    	case 9:	view.setBackgroundResource(R.drawable.chord_blue); break;
    	    	case 10:view.setBackgroundResource(R.drawable.chord_yellow); break;
    	    	case 11:view.setBackgroundResource(R.drawable.chord_magenta); break;
    	    	case 12:view.setBackgroundResource(R.drawable.chord_cyan); break;
            }
    	}

    	// upload chord button
    	else if ((buttonIndex>12)&&(buttonIndex<2801)) {
    		
    		// turn off all chords
       	    for (int i=0;i<28;i++) {
       	    	// Tags 13 to 2800 are types and only the hundreds count: tag 305 gives typeIndex
       	    	// 3, while tag 50 gives 0, which later forces chordCode to 0. rootIndex keeps its
       	    	// value.
       	    	typeButtons[i].setBackgroundResource(R.drawable.chord_up);
    		}
       	    
       	    // set type index
       	    typeIndex = buttonIndex/100;
       	    	
       	    // update root index
       	    if (rootIndex==0) { 
       	    	// With no root chosen, root 1 is picked and its button lit green, so a type press
       	    	// alone makes a full chord: tag 300 leads to code 301.
       	    	rootIndex=1;
       	    	rootButtons[0].setBackgroundResource(R.drawable.chord_green);
       	    }
       	   	    
       	    // turn on selected chord button
       	    view.setBackgroundResource(R.drawable.chord_dn);
    	}
    	
    	// upload OFF button
    	else if (buttonIndex==0) {
    		
    		// turn all roots off
       	    for (int i=0;i<12;i++) {
    	   	   	// Tag 0, and a missing or undecodable tag that the catch above turned into 0,
    	   	   	// clear both button rows and the selection.
    	   	   	rootButtons[i].setBackgroundResource(R.drawable.chord_up);
    		}
       	    
       	    // turn off all chords
       	    for (int i=0;i<28;i++) {
       	    	typeButtons[i].setBackgroundResource(R.drawable.chord_up);
    		}
       	    
       	    // turn on OFF button
       	    view.setBackgroundResource(R.drawable.chord_dn);
       	    
       	    // set index to off
       	    typeIndex = 0;
       	    rootIndex = 0;
       	}
       	    
	    // Tags below 0 or above 2800 match no branch, so the code is rebuilt from unchanged
	    // indices. Type 3 with root 5 gives 305, the form onCreate decodes with %100 and /100.
	    chordCode = (typeIndex*100)+rootIndex;
	    
	    // A root without a type, say root 5 alone, would give 5; forcing 0 keeps every type-less
	    // selection meaning no chord. The ActivityHolder execution that follows sees chordCode as
	    // set for this click.
	    if (typeIndex==0) chordCode=0;       	    
	    
	    // call creation of the chord
	    (new ActivityHolder(1,this)).execute(new String[0]); 	   
    }
}
