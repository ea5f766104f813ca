package app.guitar.ui;

import com.ralbedex.myGuitar.myGuitar;

import java.util.Collections;

import storage.FileScanner;

/*
 * Scans the chosen folder for files with the given extensions and fills the file list
 */

final public class TrackListLoader implements Runnable {

	public final myGuitar guitar;
	public final String[] extensions;
	public final int kind;

	public TrackListLoader(myGuitar guitar, String[] extensions, int type) {

		this.guitar = guitar;
		this.extensions = extensions;
		kind = type;
	}

	public void run() {

		boolean mine = false;
		FileScanner[] fileArray;

		// Tell the UI to display the spinner while this runs
		try {
			guitar.runOnUiThread(new UiUpdateTask(guitar, 0));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Any scan failure skips the list update and posts kind 2, which shows the error
			// toast.
			fileArray = FileScanner.scan(guitar, myGuitar.treeUri).collect().toArray(new FileScanner[0]);
			guitar.docNames.clear();
			guitar.docUris.clear();

			for (FileScanner file : fileArray) {
				// Reset for each file so a match on one file does not carry over to the next.
				mine = false;

				int len = extensions.length;
				for (int i = 0; i < len; i++) {
					String ext = extensions[i];
					// Keep only files with one of the given extensions
					if (file.name.toLowerCase().endsWith(ext)) {
						mine = true;
					}
				}

				if (mine) {
					guitar.docUris.add(file.uri);
					guitar.fileEntries.add(file.name);
					guitar.docNames.add(file.name);
				}
			}
			// Only fileEntries is sorted. docNames and docUris keep scan order.
			Collections.sort(guitar.fileEntries, new CaseInsensitiveComparator());
			// kind is passed as the adapter's icon resource. Mode 1 renders rows from fileEntries.
			guitar.fileAdapter = new FileListAdapter(guitar, guitar, guitar.fileEntries, kind, 1);

			// Update the UI with a new list and tell the spinner it can be hidden now
			try {
				// Posted after fileAdapter is replaced so the UI thread attaches the new list.
				guitar.runOnUiThread(new UiUpdateTask(guitar, 1));
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
			guitar.runOnUiThread(new UiUpdateTask(guitar, 2));
		}
	}
}
