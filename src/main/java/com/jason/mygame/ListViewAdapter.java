/*
 * Backs the goods list. Each row inflates the taobao layout and fills image, title, info and
 * detail from the map at its position. The detail text is wired to the static
 * TaobaoActivity.showDetail with that same position, so row order and the goods indices used there
 * must agree. The list is held by reference, not copied.
 */
package com.jason.mygame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jason.kof98.R;

import java.util.List;
import java.util.Map;

/**
 * One row per map: "image" a drawable id, "title", "info" and "detail" texts. A row's detail
 * opens that good through TaobaoActivity.showDetail.
 */
public class ListViewAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> listItems;
	private boolean[] hasChecked;

	public ListViewAdapter(Context context, List<Map<String, Object>> listItems) {
		this.context = context;
		this.listItems = listItems;
		hasChecked = new boolean[listItems.size()];
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public boolean hasChecked(int checkedID) {
		return hasChecked[checkedID];
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.taobao, null);
		}
		// A missing or non-Integer "image" makes the cast or the unboxing throw, while a missing
		// text only leaves that TextView empty.
		Map<String, Object> item = listItems.get(position);
		((ImageView) convertView.findViewById(R.id.imageItem))
				.setImageResource((Integer) item.get("image"));
		((TextView) convertView.findViewById(R.id.title)).setText((String) item.get("title"));
		((TextView) convertView.findViewById(R.id.infoItem)).setText((String) item.get("info"));
		TextView detail = (TextView) convertView.findViewById(R.id.detailItem);
		detail.setText((String) item.get("detail"));
		// A new listener is set on every bind, recycled or not, so the captured position always
		// matches the row shown: a view first bound to row 0 and reused for row 5 then opens good
		// 5.
		detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TaobaoActivity.showDetail(position);
			}
		});
		return convertView;
	}

}
