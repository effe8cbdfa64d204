/*
 * Stand-in for the JasonTMan interstitial ad service (not rebuilt here). Showing an interstitial
 * opens a plain placeholder dialog; nothing is fetched.
 */
package com.jason.jyconmon;

import android.app.Activity;
import android.app.AlertDialog;

public class JasonTMan {

	public static JasonTMan getInstance(Activity activity, String appKey, String channel, int type) {
		return new JasonTMan();
	}

	public void show(Activity activity) {
		new AlertDialog.Builder(activity).setMessage("AD").show();
	}
}
