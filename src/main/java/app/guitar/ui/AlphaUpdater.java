package app.guitar.ui;

import com.ralbedex.myGuitar.myGuitar;
import tasks.ActivityHolder;

/**
 * Fades menuPanel in with loading progress: alpha is 0.3 + loadedCount / 100, so 40 gives 0.7.
 * holder.target must be a myGuitar, and both branches do the same thing.
 */
public final class AlphaUpdater implements Runnable {
    public final int mode;
    public final ActivityHolder holder;

    public AlphaUpdater(ActivityHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                final myGuitar activity = (myGuitar) this.holder.target;
                activity.menuPanel.setAlpha(0.3f + activity.loadedCount / 100f);
                break;
            case 0:
                final myGuitar activity1 = (myGuitar) this.holder.target;
                activity1.menuPanel.setAlpha(0.3f + activity1.loadedCount / 100f);
                break;
        }
    }
}
