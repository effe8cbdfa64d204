/*
 * Stand-in for the Wandoujia ads SDK (an ad service, not rebuilt here). Nothing is fetched:
 * init and preLoad do nothing, and a banner is a plain placeholder view.
 */
package com.wandoujia.ads.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class Ads {

	public enum AdFormat {
		banner
	}

	public static void init(Context context, String appId, String secretKey) {
	}

	public static void preLoad(String tagId, AdFormat format) {
	}

	public static View createBannerView(Context context, String tagId) {
		TextView banner = new TextView(context);
		banner.setText("AD");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		return banner;
	}
}
