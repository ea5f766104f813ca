/*
 * Applies one UI step of TrackListLoader on the main thread: kind 0 shows the progress spinner, 1
 * installs the new file adapter and hides the spinner, and any other value shows an Error toast.
 */
package app.guitar.ui;

import android.view.View;

import com.ralbedex.myGuitar.myGuitar;

/*
 * Runs the file list loader's UI updates on the main thread
 */

final public class UiUpdateTask implements Runnable {

	public final int kind;
	public final myGuitar guitar;

	public UiUpdateTask(myGuitar guitar, int type) {
		kind = type;
		this.guitar = guitar;
	}

	@Override
	public void run() {

		switch (kind) {
			case 0:
				guitar.loadProgress.setVisibility(View.VISIBLE);
				break;
			case 1:
				guitar.fileListView.setAdapter(this.guitar.fileAdapter);
				guitar.loadProgress.setVisibility(View.INVISIBLE);
				break;
			default:
				myGuitar.showToast(guitar.getApplicationContext(), "Error");

		}
	}
}
