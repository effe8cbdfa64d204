/*
 * Small working replacement for the Bmob cloud SDK's entry point (the Bmob service can't be had
 * here). The replacement store lives on this machine, so there is no application to connect to.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

	/**
	 * Does nothing here; Bmob's SDK sets itself up with this application id.
	 */
	public static void initialize(Context context, String applicationId) {
	}
}
