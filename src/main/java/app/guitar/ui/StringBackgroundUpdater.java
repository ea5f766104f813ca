/*
 * Runnable that repaints one of guitar.cellViews with a background resource from the matching row
 * of guitar.cellBackgrounds, choosing the column by mode. Each row therefore needs at least three
 * entries, and column 0 is not used here.
 */
package app.guitar.ui;

import com.ralbedex.myGuitar.myGuitar;

/**
 * Mode 0 applies cellBackgrounds[index][1]. Other modes apply cellBackgrounds[index][2]. index must be valid
 * in cellViews and cellBackgrounds.
 */
public final class StringBackgroundUpdater implements Runnable {
    public final int index;
    public final myGuitar guitar;
    public final int mode;

    public void run() {
        switch (mode) {
            case 0:
                guitar.cellViews[index].setBackgroundResource(guitar.cellBackgrounds[index][1]);
                return;
            default:
                guitar.cellViews[index].setBackgroundResource(guitar.cellBackgrounds[index][2]);
                return;
        }
    }

    public StringBackgroundUpdater(myGuitar myGuitar, int i, int _mode) {
        mode = _mode;
        guitar = myGuitar;
        index = i;
    }
}
