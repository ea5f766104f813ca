/*
 * Plays one loaded sample from myGuitar.soundPool, shifting a note to slot note+12 or note+24 and
 * scaling the left and right volume by mode.
 */
package app.guitar.ui;

import com.ralbedex.myGuitar.myGuitar;

public final class SoundPlayRunnable implements Runnable {
	
	public final int mode;
	public final int index;
	public final float rate;
	public final float volume;
	
  /**
   * Note 3 gives slot 27 in mode 1 and slot 15 in any other mode.
   */
  public SoundPlayRunnable(int note, float rate, float volume, int mode) {
    switch (mode) {
    case 1: 
    	index = note + 24;
    	this.rate = rate;
  		this.volume = volume;
    	break;
    default:
      this.index = note + 12;
  		this.rate = rate;
  		this.volume = volume;
      break;
    } 
    this.mode = mode;
  }
  
  @Override
  public final void run()
  {
    switch (this.mode)
    {
    
    case 0: 
      try
      {
        // Volume 1 gives left 0.333 and right 0.125, at priority 100 with no loop.
        myGuitar.soundPool.play(myGuitar.soundPoolMap.get(index), this.volume / 3.0F, this.volume / 8.0F, 100, 0, this.rate);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      break;
    default: 
      try
      {
        // Volume 1 gives left 1/36 and right 1/12, at priority 0.
        myGuitar.soundPool.play(myGuitar.soundPoolMap.get(index), this.volume / 36.0F, this.volume / 12.0F, 0, 0, this.rate);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      break;
    } 
  }
}
