/*
 * A dialog with no title bar whose content layout is chosen by kind each time it starts: 0 is
 * load, 1 tracks, 2 save, 3 select, and any other value the generic box. Every kind except 1 also
 * hides the system UI on the dialog's window.
 */
package app.guitar.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.ralbedex.myGuitar.R;
import com.ralbedex.myGuitar.myGuitar;

final public class LayoutDialog extends Dialog {

	public final int kind;

	public LayoutDialog(Context context, int theme, int type) {
		super(context, theme);
		kind = type;
	}

	@Override
	public void onStart() {

		// onStart runs each time the dialog is shown, so the content view is set again on every
		// show, after super.onStart has run.
		switch (kind) {
			case 0:
				super.onStart();
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				this.setContentView(R.layout.dialog_load);
				myGuitar.hideSystemUi(getWindow());
				break;
			case 1:
				super.onStart();
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				this.setContentView(R.layout.dialog_tracks);
				break;
			case 2:
				super.onStart();
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				this.setContentView(R.layout.dialog_save);
				myGuitar.hideSystemUi(getWindow());
				break;
			case 3:
				super.onStart();
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				this.setContentView(R.layout.dialog_select);
				myGuitar.hideSystemUi(getWindow());
				break;
			default:
				super.onStart();
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				this.setContentView(R.layout.dialog_box);
				myGuitar.hideSystemUi(getWindow());
				break;
		}
	}
}
