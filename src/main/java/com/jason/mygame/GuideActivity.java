/*
 * One tap anywhere on guidePages ends the guide: the tap writes the flag the splash reads, then
 * swaps this screen for MainActivity.
 */
package com.jason.mygame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.jason.kof98.R;

/**
 * First-run guide. Leaving it stores "isFirst" as false, so the splash goes straight to the main
 * screen next time, and opens the main screen.
 */
public class GuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		findViewById(R.id.guidePages).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// commit writes at once rather than in the background, so the flag is stored
				// before MainActivity starts and a later launch already sees it.
				PreferenceManager.getDefaultSharedPreferences(GuideActivity.this).edit()
						.putBoolean("isFirst", false).commit();
				startActivity(new Intent(GuideActivity.this, MainActivity.class));
				// Finishing takes the guide off the back stack, so Back from the main screen does
				// not return to it.
				finish();
			}
		});
	}

}
