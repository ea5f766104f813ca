package app.guitar.ui;

import android.content.Context;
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

    public EditorEnterListener(myGuitar guitar, Button button) {
        this.guitar = guitar;
        this.button = button;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // keyEvent is null when the action comes from the keyboard's action button rather than a
        // key, and then nothing happens here.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            ((InputMethodManager) this.guitar.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(textView.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            this.button.performClick();
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
