/*
 * Backs the skills grid. The names array is loaded once in the constructor and gives both the
 * count and each item, the name string. Every cell is a griditem layout showing its name under the
 * same icon72 picture, and an item's id is simply its position.
 */
package com.jason.mygame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jason.kof98.R;

/**
 * One grid cell per character of R.array.names, in the order of R.array.skills.
 */
public class ImageAdapter extends BaseAdapter {

	private Context mContext;
	private String[] names;

	public ImageAdapter(Context c) {
		mContext = c;
		names = c.getResources().getStringArray(R.array.names);
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell from the grid is reused and only a missing one is inflated; both paths
		// then set the picture and text again, so no stale name survives reuse.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.griditem, null);
		}
		((ImageView) convertView.findViewById(R.id.image)).setImageResource(R.drawable.icon72);
		((TextView) convertView.findViewById(R.id.text)).setText(names[position]);
		return convertView;
	}

}
