/*
 * Turns each name in the activity's fileEntries into a list row: a recycled or newly inflated
 * list_item TextView that shows the name with the icon drawable at its start. TrackListLoader
 * builds it over that same list after sorting it, and UiUpdateTask attaches it to the file list
 * view on the main thread.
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

// Shows the activity's file names in a list, each with the given icon
final public class FileListAdapter extends ArrayAdapter<String> {

	/**
	 * icon is a drawable resource id drawn at the left of each row; mode picks a branch in
	 * getView, and every value builds the same row.
	 */
	public final int mode, icon;
	public final myGuitar activity;

	/**
	 * The row count comes from names while getView reads activity.fileEntries, so names should be
	 * that same list.
	 */
	public FileListAdapter(myGuitar activity, Context context, ArrayList<String> names, int icon, int mode) {
		super(context, R.layout.list_item, names);
		this.mode = mode;
		this.activity = activity;
		this.icon = icon;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		myGuitar activity;
		TextView listItem;

		switch (mode) {
			default:
			case 0:
				activity = this.activity;
				// A null view means there is no row to reuse, so a new one is inflated without
				// attaching it to parent; the list attaches it itself.
				if (view == null) {
					LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					view = inflater.inflate(R.layout.list_item, parent, false);
				}
				// The cast relies on the root of list_item being a TextView; any other root throws
				// ClassCastException here.
				listItem = (TextView) view;
				listItem.setText(activity.fileEntries.get(position));
				listItem.setCompoundDrawablesWithIntrinsicBounds(this.icon, 0, 0, 0);
				return view;
			case 1:
				activity = this.activity;
				if (view == null) {
					LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					view = inflater.inflate(R.layout.list_item, parent, false);
				}
				listItem = (TextView) view;
				listItem.setText(activity.fileEntries.get(position));
				listItem.setCompoundDrawablesWithIntrinsicBounds(this.icon, 0, 0, 0);
				return view;
		}
	}
}
