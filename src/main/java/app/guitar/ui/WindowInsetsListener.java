/*
 * Each time insets are dispatched, it passes the window's layout attributes and the current
 * display cutout to CutoutHelper, then returns the insets unchanged.
 */
package app.guitar.ui;

import android.view.View;
import android.view.WindowInsets;

import com.ralbedex.myGuitar.myGuitar;

import compat.CutoutHelper;

// Applies the display cutout settings when window insets arrive
final public class WindowInsetsListener implements android.view.View.OnApplyWindowInsetsListener {

    public final myGuitar activity;

    public WindowInsetsListener(final myGuitar activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Exceptions thrown inside CutoutHelper are printed, so the insets are still returned.
        try {
            CutoutHelper.applyLayoutAttributes(activity.getWindow().getAttributes());
            CutoutHelper.applyDisplayCutout(insets.getDisplayCutout());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insets;
    }
}
