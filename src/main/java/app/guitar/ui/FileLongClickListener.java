package app.guitar.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralbedex.myGuitar.myGuitar;

// Long-press handler that asks whether to delete a listed file with one of the given extensions
final public class FileLongClickListener implements AdapterView.OnItemLongClickListener {

	public final int kind;
	public final myGuitar guitar;
	public final String[] extensions;

	/**
	 * kind selects the behaviour, but every value, not just 0, takes the same branch below.
	 */
	public FileLongClickListener(myGuitar guitar, String[] extensions, int type) {
		kind = type;
		this.guitar = guitar;
		this.extensions = extensions;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> grandparent, View parent, int position, long id) {
		boolean mine = false;
		switch (kind) {
			default:
			case 0:
				this.guitar.listIndex = position;

				// Names are lowercased before matching, so extensions must be lower case to match
				// anything.
				for (String ext : extensions) {

					// Only files with one of the given extensions may be deleted
					if (guitar.fileEntries.get(position).toLowerCase().endsWith(ext)) {
						mine = true;
					}
				}

				// If it's mine, confirm it and try to delete it
				if (mine) {
					// Kept in a static field so the confirm button can pass it on to delete_file.
					myGuitar.currentFileName = guitar.fileEntries.get(position);
					try {
						guitar.showDialog("Delete file?", 1, myGuitar.class.getMethod("delete_file", String.class));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
		}
		// Returns true even when no dialog was shown, so every long press is consumed.
		return true;
	}
}
