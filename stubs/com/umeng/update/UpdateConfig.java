/*
 * Stand-in for the Umeng update SDK's UpdateConfig (an update service, not rebuilt here).
 * It only lets the app's calls run; no update is ever looked for.
 */
package com.umeng.update;

public class UpdateConfig {

	public static void setAppkey(String appkey) {
	}

	public static void setChannel(String channel) {
	}
}
