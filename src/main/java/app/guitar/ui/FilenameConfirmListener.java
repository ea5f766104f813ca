package app.guitar.ui;

import android.view.View;
import android.widget.EditText;

import com.ralbedex.myGuitar.myGuitar;

import java.lang.reflect.Method;

/*
 * Validates a typed filename and passes it on to the stored method
 */

final public class FilenameConfirmListener implements View.OnClickListener {

	public final myGuitar guitar;
	public final EditText nameInput;
	public final String[] extensions;
	public final LayoutDialog dialog;
	public final Method method;

	public FilenameConfirmListener(myGuitar guitar, EditText nameInput, String[] extensions, LayoutDialog dialog, Method method) {

		this.guitar = guitar;
		this.nameInput = nameInput;
		this.extensions = extensions;
		this.dialog = dialog;
		this.method = method;
	}

	public void onClick(View v) {

		// matches("\\W") must match the whole string, so only a one-character name such as "!" is
		// rejected; "a!" passes.
		String filename = nameInput.getText().toString();

		// Make sure the name is valid
		if (filename.isEmpty() || filename.matches("\\W") || filename.contains("/") || filename.contains("\\")) {
			guitar.showDialog("Invalid filename", 0, null);
		} else {

			// extensions[0] is the default extension and must exist. A name already ending in it,
			// in any case, is kept as typed.
			if (!filename.toLowerCase().endsWith(extensions[0])) {
				filename = filename + extensions[0];
			}

			// Dismissed before the call, so the dialog closes even if the method throws.
			dialog.dismiss();

			// Run the method stored when this listener was created

			try {
				method.invoke(guitar, filename);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
