/*
 * Confirm-button handler that sets the activity's overwriteConfirmed flag, runs the stored Method
 * on the activity by reflection, then dismisses the dialog. The argument depends on the method's
 * name: rec_track gets rootLayout, while delete_file and the save methods get the shared
 * currentFileName, which FileLongClickListener sets before a delete, for example.
 */
package app.guitar.ui;

import android.view.View;

import com.ralbedex.myGuitar.myGuitar;

import java.lang.reflect.Method;

/*
 * Confirm button of a dialog: runs the stored method with the argument it expects
 */

final public class MenuActionClickListener implements View.OnClickListener {

	public final myGuitar guitar;
	public final Method method;
	public final LayoutDialog dialog;


	public MenuActionClickListener(myGuitar guitar, Method method, LayoutDialog dialog) {

		this.guitar = guitar;
		this.method = method;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		// Set before the call so that the invoked method reads it as already true.
		guitar.overwriteConfirmed = true;

		// Call the stored method with the argument that matches its name
		if (method.getName().equals("rec_track")) {
			try {
				method.invoke(guitar, guitar.rootLayout);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (method.getName().equals("delete_file")) {
			try {
				method.invoke(guitar, myGuitar.currentFileName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (method.getName().equals("save_chords")) {
			try {
				method.invoke(guitar, myGuitar.currentFileName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (method.getName().equals("save_track")) {
			try {
				method.invoke(guitar, myGuitar.currentFileName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (method.getName().equals("save_midi")) {
			try {
				method.invoke(guitar, myGuitar.currentFileName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached for any name and any outcome, so a method with some other name is never run and
		// the dialog just closes.
		dialog.dismiss();
	}
}
