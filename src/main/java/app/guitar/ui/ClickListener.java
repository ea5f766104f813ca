package app.guitar.ui;

import android.view.View;

/**
 * Every mode dismisses the owning LayoutDialog, because both branches run the same code. The mode
 * is stored but does not change the result.
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final LayoutDialog owner;

    /**
     * Creates a new click listener.
     */
    public ClickListener(LayoutDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Called when the view is clicked; dismisses the owning dialog.
     */
    @Override
    public final void onClick(View iView) {
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                break;
            default:
                this.owner.dismiss();
                break;
        }
    }
}
