/*
 * Reads the current size and density of the activity's default display into a new DisplayMetrics
 * on every call; nothing is cached.
 */
package com.jason.mygame;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Util {

	/**
	 * The screen's size and density.
	 */
	public static DisplayMetrics getMetric(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

}
