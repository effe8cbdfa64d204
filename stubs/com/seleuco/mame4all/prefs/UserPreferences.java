/*
 * Stand-in for the MAME4all emulator's settings screen (an emulator engine is not rebuilt here).
 * It only shows that the settings screen was opened.
 */
package com.seleuco.mame4all.prefs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UserPreferences extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText("Emulator settings");
		setContentView(view);
	}
}
