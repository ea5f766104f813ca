/*
 * Preference click handler for the Settings screen. Mode 0 opens the myUsage activity with the
 * dialog_enter and dialog_exit animations. Any other mode restores defaults: it clears all stored
 * preferences, zeroes soundBank, effectMode and effectFlags, refills chordSlots 0 to 7 with fixed
 * codes, shows a toast and closes Settings. Both modes return true to mark the click as handled.
 */
package app.guitar.ui;

import android.content.Intent;
import android.preference.Preference;

import com.ralbedex.myGuitar.R;
import com.ralbedex.myGuitar.Settings;
import com.ralbedex.myGuitar.myGuitar;
import com.ralbedex.myGuitar.myUsage;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final Settings settings;
    public final int mode;

    public boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            case 0:
                settings.startActivity(new Intent(settings.getBaseContext(), myUsage.class));
                // overridePendingTransition applies to the activity start just requested, so it
                // has to follow startActivity.
                settings.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                return true;
            default:
                // commit() writes synchronously, so the stored preferences are already cleared
                // before the static fields are reset and the screen finishes.
                myGuitar.prefs.edit().clear().commit();
                myGuitar.soundBank = 0;
                myGuitar.effectMode = 0;
                myGuitar.effectFlags = 0;
                // These defaults are set only on the static fields; nothing here writes them back
                // to prefs. chordSlots needs at least eight entries.
                myGuitar.chordSlots[0] = 0;
                myGuitar.chordSlots[1] = 105;
                myGuitar.chordSlots[2] = 112;
                myGuitar.chordSlots[3] = 502;
                myGuitar.chordSlots[4] = 110;
                myGuitar.chordSlots[5] = 107;
                myGuitar.chordSlots[6] = 203;
                myGuitar.chordSlots[7] = 108;
                myGuitar.showToast(settings.getApplicationContext(), "Default settings loaded");
                settings.finish();
                return true;
        }
    }

    public SettingsClickListener(Settings settings, int _mode) {
        this.mode = _mode;
        this.settings = settings;
    }
}
