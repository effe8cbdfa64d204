/*
 * Shows a grid of app tiles from ImageAdapterMore; tapping a tile opens a store page. The click
 * listener maps grid positions 0 to 9 to fixed package names and passes the chosen name to
 * downloadapp; other positions do nothing.
 */
package com.jason.mygame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jason.kof98.R;

public class MoreAppActivity extends Activity {

	GridView mgv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.moreapp);
		mgv = (GridView) findViewById(R.id.moregridview);

		mgv.setAdapter(new ImageAdapterMore(this));

		mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				// A tile's position picks the package by the order of these cases, so the
				// adapter's tile order has to match them.
				switch (position) {

				case 0: {

					downloadapp("net.gan.DropWater");
				}

					break;
				case 1: {

					downloadapp("net.gan.jason");
				}

					break;
				case 2: {

					downloadapp("com.gan.jztescape");
				}

					break;
				case 3: {

					downloadapp("net.gan.jxjy");
				}

					break;
				case 4: {

					downloadapp("net.gan.stair");
				}

					break;
				case 5: {

					downloadapp("com.gan.migong");
				}

					break;
				case 6: {

					downloadapp("com.gan.badminton");
				}

					break;
				case 7: {

					downloadapp("com.jason.sanguo");
				}

					break;
				case 8: {

					downloadapp("com.jason.metalslug");
				}

					break;
				case 9: {

					downloadapp("com.jason.metalslug2");
				}

					break;
				default:
					break;
				}

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	void downloadapp(String packagename) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packagename));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}

	}

}
