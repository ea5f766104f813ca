package app.guitar.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralbedex.myGuitar.myGuitar;

import java.lang.reflect.Method;

/**
 * Positions index fileEntries, so the clicked list must show fileEntries in the same order.
 */
final public class MethodItemClickListener implements AdapterView.OnItemClickListener {

	// Runs the stored method on the file picked from the list
	public final myGuitar guitar;
	public final LayoutDialog dialog;
	public final Method method;

	public MethodItemClickListener(myGuitar guitar, Method method, LayoutDialog dialog) {
		this.guitar = guitar;
		this.dialog = dialog;
		this.method = method;
	}

	public void onItemClick(AdapterView<?> grandparent, View parent, int position, long id) {


		// Dismiss the dialog
		this.dialog.dismiss();

		// The method must take one String. Invocation errors are only printed.
		try {
			// Run the method tied to this instance of the dialog
			method.invoke(guitar, guitar.fileEntries.get(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
