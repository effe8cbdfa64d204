/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (an analytics service, not rebuilt here).
 * It only lets the app's calls run; nothing is counted or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
