/*
 * Stand-in for the MAME4all emulator's main activity (an emulator engine is not rebuilt here).
 * It only shows the ROM folder stored under PREF_ROMsDIR and the files in it.
 */
package com.seleuco.mame4all;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.File;

public class MAME4all extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String dir = PreferenceManager.getDefaultSharedPreferences(this).getString("PREF_ROMsDIR", "");
		StringBuilder text = new StringBuilder(dir);
		String[] files = new File(dir).list();
		if (files != null) {
			for (String name : files) {
				text.append('\n').append(name);
			}
		}
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}
