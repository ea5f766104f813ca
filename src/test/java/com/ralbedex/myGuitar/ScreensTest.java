package com.ralbedex.myGuitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class ScreensTest {

    @After
    public void finish() {
        Screen.finish();
    }

    /** menu_select with the menu button's tag: the screen it starts, running. */
    static <T extends Activity> ActivityController<T> open(myGuitar guitar, String tag, Class<T> screen) {
        guitar.menu_select(PlayingTest.tagged(guitar, tag));
        Intent intent = shadowOf(guitar).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(R.anim.dialog_enter, shadowOf(guitar).getPendingTransitionEnterAnimationResourceId());
        Screen.controller.pause().stop();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static void back() {
        Screen.controller.restart().start().resume();
        Screen.idle();
    }

    static boolean barsHidden(View decor) {
        return (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    @Test
    public void theMenuSlidesInAndOutAndIsGuardedUntilTheScreenResumes() {
        myGuitar guitar = Screen.start();
        Screen.waitFor(() -> guitar.menuPanel.getAlpha() == 1f); // faded in as the samples loaded
        int width = guitar.menuPanel.getWidth();
        guitar.menu_slide(null);
        Screen.waitFor(() -> guitar.layoutParams != null && guitar.layoutParams.leftMargin == -width
                && guitar.menuPanel.getLeft() == -width);
        guitar.menu_slide(null);
        Screen.waitFor(() -> guitar.menuPanel.getLeft() == 0);
        guitar.menu_select(PlayingTest.tagged(guitar, "2"));
        assertEquals(myAbout.class.getName(), shadowOf(guitar).getNextStartedActivity().getComponent().getClassName());
        guitar.menu_select(PlayingTest.tagged(guitar, "5"));
        assertNull(shadowOf(guitar).getNextStartedActivity()); // guarded
        Screen.controller.pause().resume();
        guitar.menu_select(PlayingTest.tagged(guitar, "5"));
        assertEquals(myMode.class.getName(), shadowOf(guitar).getNextStartedActivity().getComponent().getClassName());
        Screen.controller.pause().resume();
        guitar.menu_select(PlayingTest.tagged(guitar, "3"));
        assertTrue(guitar.isFinishing());
    }

    @Test
    public void settingsHoldEveryPreferenceTheMainScreenReadsAndTakeEffectOnReturn() {
        myGuitar guitar = Screen.start();
        Settings settings = open(guitar, "1", Settings.class).get();
        for (String key : ("set_keypresses set_animation set_velocity set_vibrate set_vibrato set_sensor1 set_sensor set_screen "
                + "set_string0 set_string1 set_string2 set_string3 set_string4 set_string5 set_string6 set_bend set_mute set_damp "
                + "set_loop set_keep set_left set_capo set_type set_mode set_frets set_vtime set_delay set_tablet set_volume "
                + "set_channel set_sensorv set_sensorp set_bending set_protocol set_host set_background set_mute_level "
                + "set_damp_level set_trem_level set_trem_delay set_octave_level set_custom set_reset").split(" "))
            assertNotNull(key, settings.findPreference(key));
        ((CheckBoxPreference) settings.findPreference("set_left")).setChecked(true);
        ((EditTextPreference) settings.findPreference("set_frets")).setText("4");
        settings.finish();
        back();
        assertTrue(myGuitar.leftHanded);
        assertEquals(8, guitar.fretCount);
        assertEquals(View.VISIBLE, guitar.fretRow7.getVisibility());
        Preference custom = settings.findPreference("set_custom");
        custom.getOnPreferenceClickListener().onPreferenceClick(custom);
        assertEquals(myUsage.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetClearsSettingsAndRestoresDefaultEffectsAndChords() {
        Screen.prefs().edit().putBoolean("set_left", true).putInt("chord1", 305).commit();
        myGuitar guitar = Screen.start();
        myGuitar.effectMode = 3;
        myGuitar.effectFlags = 2;
        Settings settings = open(guitar, "1", Settings.class).get();
        Preference reset = settings.findPreference("set_reset");
        reset.getOnPreferenceClickListener().onPreferenceClick(reset);
        assertTrue(settings.isFinishing());
        assertEquals("Default settings loaded", FilesTest.toast());
        assertFalse(Screen.prefs().contains("set_left"));
        assertEquals(0, myGuitar.effectMode);
        assertEquals(0, myGuitar.effectFlags);
        assertEquals(105, myGuitar.chordSlots[1]);
        back();
        assertFalse(myGuitar.leftHanded);
    }

    @Test
    public void aboutAndUsageOpenAndClose() {
        myGuitar guitar = Screen.start();
        myAbout about = open(guitar, "2", myAbout.class).get();
        assertTrue(barsHidden(about.getWindow().getDecorView()));
        about.close(null);
        assertTrue(about.isFinishing());
        myUsage usage = Robolectric.buildActivity(myUsage.class).setup().get();
        usage.onBackPressed();
        assertTrue(usage.isFinishing());
    }

    @Test
    public void typeAndModeShowTheCurrentChoiceAndTheMainScreenUsesANewOne() {
        myGuitar guitar = Screen.start();
        myType type = open(guitar, "4", myType.class).get();
        assertTrue(((RadioButton) type.findViewById(R.id.RadioButtonI01)).isChecked());
        type.findViewById(R.id.RadioButtonI03).performClick();
        assertTrue(type.isFinishing());
        assertEquals("3", Screen.prefs().getString("set_type", ""));
        back();
        Screen.waitFor(() -> shadowOf(myGuitar.soundPool) != null && myGuitar.soundPoolMap.size() == 36);
        Screen.pluck(guitar, 14);
        assertEquals(1, Screen.plays(R.raw.t3_s2).size());
        guitar.menuEnabled = true;
        myMode mode = open(guitar, "5", myMode.class).get();
        assertTrue(((RadioButton) mode.findViewById(R.id.RadioButtonM02)).isChecked());
        mode.findViewById(R.id.RadioButtonM03).performClick();
        assertEquals("3", Screen.prefs().getString("set_mode", ""));
        back();
        assertEquals(View.VISIBLE, guitar.chordPanel.getVisibility());
    }

    @Test
    public void aChordPickedOnTheChordsScreenReachesItsSlotTheMainScreenAndTheNextStart() {
        Screen.prefs().edit().putString("set_mode", "3").commit();
        myGuitar guitar = Screen.start();
        myChords chords = open(guitar, "6", myChords.class).get();
        assertEquals("E maj", ((TextView) chords.findViewById(R.id.Chord_fret1)).getText().toString());
        assertEquals(R.color.magenta, shadowOf(chords.findViewById(R.id.Chord_fret1).getBackground()).getCreatedFromResId());
        chords.findViewById(R.id.Chord_fret2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // slot 2 holds 112: root 12 (B), type 1 (maj)
        assertEquals(R.drawable.chord_cyan, shadowOf(dialog.findViewById(R.id.root_12).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.chord_dn, shadowOf(dialog.findViewById(R.id.type_01).getBackground()).getCreatedFromResId());
        dialog.findViewById(R.id.root_10).performClick(); // A
        dialog.findViewById(R.id.type_07).performClick(); // m7
        assertEquals(R.drawable.chord_yellow, shadowOf(dialog.findViewById(R.id.root_10).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.chord_up, shadowOf(dialog.findViewById(R.id.type_01).getBackground()).getCreatedFromResId());
        Screen.waitFor(() -> Screen.plays(R.raw.t1_s2).size() >= 1); // the picked chord sounds
        dialog.findViewById(R.id.dialog_chord_close).performClick();
        Screen.idle();
        assertEquals(710, myGuitar.chordSlots[2]);
        assertEquals("A m7", ((TextView) chords.findViewById(R.id.Chord_fret2)).getText().toString());
        chords.close(null);
        back();
        assertEquals("A m7", guitar.chordLabels[2].getText().toString());
        Screen.finish();
        Screen.start();
        assertEquals(710, myGuitar.chordSlots[2]);
    }

    @Test
    public void theEffectsScreenSetsBankVoicingAndLayersAndItsWiresFollow() {
        myGuitar guitar = Screen.start();
        myEffects effects = open(guitar, "7", myEffects.class).get();
        assertEquals(R.drawable.effect_wire_3_3, shadowOf(effects.layout3.getBackground()).getCreatedFromResId());
        effects.findViewById(R.id.RadioButtonE01).performClick();
        effects.findViewById(R.id.RadioButtonE14).performClick();
        effects.findViewById(R.id.checkBox1).performClick();
        effects.findViewById(R.id.checkBox2).performClick();
        assertEquals(1, myGuitar.soundBank);
        assertEquals(4, myGuitar.effectMode);
        assertEquals(3, myGuitar.effectFlags);
        assertEquals(R.drawable.effect_wire_3_2, shadowOf(effects.layout1.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.effect_wire_2_4, shadowOf(effects.layout2.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.effect_wire_4_3, shadowOf(effects.layout3.getBackground()).getCreatedFromResId());
    }

    @Test
    public void systemBarsStayHiddenAndTheCutoutSettingsApply() {
        myGuitar guitar = Screen.start();
        assertTrue(barsHidden(guitar.getWindow().getDecorView()));
        WindowManager.LayoutParams attributes = guitar.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        guitar.rootLayout.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        Screen.press(guitar, "LOAD");
        assertTrue(barsHidden(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
