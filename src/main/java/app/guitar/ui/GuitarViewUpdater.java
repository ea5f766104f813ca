/*
 * Runnable that refreshes a view on myGuitar, with the job chosen by mode. Mode 0 applies
 * guitar.layoutParams to menuPanel. Other modes show elapsedSeconds in statusText as minutes and
 * seconds.
 */
package app.guitar.ui;

import com.ralbedex.myGuitar.myGuitar;

public final class GuitarViewUpdater implements Runnable {
    public final myGuitar guitar;
    public final int mode;

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // menuPanel takes whatever guitar.layoutParams holds when this runs, so those
                // params must be set before the runnable is posted.
                guitar.menuPanel.setLayoutParams(guitar.layoutParams);
                break;
            default:
                // Shows elapsedSeconds as minutes and seconds, for example 125 as "2:05". Negative
                // values show "0:00".
                if (guitar.elapsedSeconds < 0)
                    guitar.statusText.setText("0:00");
                else
                    guitar.statusText.setText(String.format("%01d", guitar.elapsedSeconds / 60) + ":" + String.format("%02d", guitar.elapsedSeconds - (guitar.elapsedSeconds / 60) * 60));
                break;
        }
    }

    public GuitarViewUpdater(myGuitar myGuitar, int _mode) {
        mode = _mode;
        guitar = myGuitar;
    }
}
