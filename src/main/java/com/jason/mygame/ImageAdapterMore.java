/*
 * Feeds a grid from a fixed array of ten drawable ids. getItem returns the id itself. Each cell is
 * a bare ImageView built in code rather than inflated, and a click at position i is expected to
 * match the drawable at index i.
 */
package com.jason.mygame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.jason.kof98.R;

/**
 * The ten cells of MoreAppActivity, in the order of its click switch.
 */
public class ImageAdapterMore extends BaseAdapter {

	private Context mContext;
	private Integer[] mThumbIds = { R.drawable.game_start, R.drawable.game_help,
			R.drawable.game_list, R.drawable.game_more, R.drawable.game_setting,
			R.drawable.zhanhun, R.drawable.zhanjian, R.drawable.fuli,
			R.drawable.help_1, R.drawable.help_2 };

	public ImageAdapterMore(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only because every recycled view this grid passes back was made by this
		// method, so all of them are ImageViews.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			// GridView.LayoutParams takes raw pixels, not dp, so a 96 by 96 cell looks smaller on
			// denser screens.
			imageView.setLayoutParams(new GridView.LayoutParams(96, 96));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}

}
