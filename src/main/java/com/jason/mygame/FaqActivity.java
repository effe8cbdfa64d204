/*
 * Only inflates the gamefaq layout; every question and answer the screen shows comes from that
 * layout, with no code of its own.
 */
package com.jason.mygame;

import android.app.Activity;
import android.os.Bundle;

import com.jason.kof98.R;

/**
 * Questions and answers about playing.
 */
public class FaqActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamefaq);
	}

}
