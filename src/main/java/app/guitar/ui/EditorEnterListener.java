package app.guitar.ui;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralbedex.myGuitar.myGuitar;

/**
 * Treats Enter in the text field as a press of the given button, hiding the soft keyboard first.
 */
public final class EditorEnterListener implements TextView.OnEditorActionListener {
    public final myGuitar guitar;
    public final Button button;

    public EditorEnterListener(myGuitar export, Button button) {
        this.guitar = export;
        this.button = button;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SharedPreferences preferences = myGuitar.prefs;
        // keyEvent is null when the action comes from the keyboard's action button rather than a
        // key, and then nothing happens here. Code 66 is KEYCODE_ENTER, and flag 2 is
        // HIDE_NOT_ALWAYS.
        if (keyEvent != null && keyEvent.getKeyCode() == 66) {
            ((InputMethodManager) this.guitar.getSystemService("input_method"))
                    .hideSoftInputFromWindow(textView.getApplicationWindowToken(), 2);
            this.button.performClick();
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
