/*
 * Builds its screen from the conment layout and keeps the most recently created instance in the
 * static app field, which each onCreate replaces. The static intent is created once when the class
 * loads, so every instance shares it.
 */
package com.jason.mygame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.jason.kof98.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConmentActivity extends Activity {
	static Activity app;
	private ImageButton imgbt_sum;
	private ListView listView;
	private List<Map<String, Object>> listItems;
	private ListViewAdapter listViewAdapter;

	static Intent intent = new Intent();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conment);
		// Assigned after setContentView, so app always refers to an Activity whose layout is
		// already set.
		app = this;
	}

	private List<Map<String, Object>> getListItems() {
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		return listItems;
	}

	static void showDetail(int index) {
	}

	class ClickEvent implements View.OnClickListener {

		@Override
		public void onClick(View v) {
		}

	}

}
