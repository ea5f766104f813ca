/*
 * List adapter that takes its row count from songs but its row text from tracks at the same
 * position, so tracks needs at least as many entries as songs. Each row is a recycled or inflated
 * list_item TextView with the track icon on its left.
 */
package app.guitar.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralbedex.myGuitar.R;
import com.ralbedex.myGuitar.myGuitar;

import java.util.ArrayList;

/*
 * Lists track names, each with the track icon
 */

final public class TrackListAdapter extends ArrayAdapter {

	public final ArrayList<String> tracks;
	public final myGuitar guitar;

	public TrackListAdapter(myGuitar guitar, myGuitar context, ArrayList songs, ArrayList<String> tracks) {
		super(context, R.layout.list_item, songs);
		this.guitar = guitar;
		this.tracks = tracks;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		TextView listItem;

		// Reuses the row the list hands back when there is one; otherwise it inflates a new one
		// with the activity's inflater, without attaching it.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) guitar.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.list_item, parent, false);
		}
		listItem = (TextView) view;
		listItem.setText(tracks.get(position));
		listItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_track, 0, 0, 0);
		return view;

	}
}
