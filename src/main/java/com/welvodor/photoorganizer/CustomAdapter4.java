/*
 * Feeds a ListView one row per RowItem: each getView call inflates a fresh row layout, sets the
 * item's title in the shared MyAudio.ZawGyiFont typeface and sets its icon from the item's image
 * resource. The list is kept by reference, so getCount and getView read whatever it holds when
 * they are called.
 */
package com.welvodor.photoorganizer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The drawer's list: one row with icon and title per RowItem.
 */
public class CustomAdapter4 extends BaseAdapter {
	private final Context context;
	private final List<? extends RowItem> rowItems;

	public CustomAdapter4(Context context, List<? extends RowItem> rowItems) {
		this.context = context;
		this.rowItems = rowItems;
	}

	@Override
	public int getCount() {
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return rowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an id names the same item only while the list keeps
		// its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so every row is inflated anew; attachToRoot false leaves adding
		// the row to the ListView.
		View rowView = inflater.inflate(R.layout.mytesting, parent, false);
		((TextView) rowView.findViewById(R.id.mytitle)).setText(rowItems.get(position).getTitle());
		((TextView) rowView.findViewById(R.id.mytitle)).setTypeface(MyAudio.ZawGyiFont);
		((ImageView) rowView.findViewById(R.id.imageView1)).setImageResource(rowItems.get(position).getImageId());
		return rowView;
	}
}
