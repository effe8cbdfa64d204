/*
 * Lays out a JavaScript-enabled WebView as a centred square sized to the screen's shorter side and
 * loads the given URL into it. Each link the page follows first stretches the view's height to the
 * full screen; links ending in .apk go to an external activity, others load in this same WebView.
 * After webDestroy the view must not be used again.
 */
package com.jason.mygame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.List;

public class WapView extends LinearLayout{

	private WebView webView;
	private int width, hight;
	@SuppressLint("NewApi")
	public WapView(Activity context, String url){
		super(context);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		width = Util.getMetric(context).widthPixels;
		hight = Util.getMetric(context).heightPixels;
		LayoutParams layoutParams;
		// The side is min(width, height): a 1080x1920 portrait screen and a 1920x1080 landscape
		// one both give a 1080x1080 square.
		if(hight > width){
			layoutParams=new LayoutParams(width, width);
		}else{
			layoutParams=new LayoutParams(hight, hight);
		}
		layoutParams.gravity = Gravity.CENTER;
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Height is reset to the full screen height on each navigation while width keeps
				// the square side, so 1080x1080 becomes 1080x1920 on the first link.
				layoutParams.height = Util.getMetric(context).heightPixels;
				updateViewLayout(webView, layoutParams);
				// APK links are handed to an external viewer, any other link is loaded here once
				if(url.endsWith(".apk")){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					List<ResolveInfo> activitys = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
					// With a match, the first resolved activity is targeted explicitly; otherwise
					// the implicit intent is sent unchanged.
					if(activitys.size() > 0){
						ActivityInfo ai = activitys.get(0).activityInfo;
						intent.setClassName(ai.packageName, ai.name);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}else{
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				}else{
					view.loadUrl(url);
				}
				// Returning true stops the WebView loading the URL itself, since both branches
				// above have already handled it.
				return true;
			}
			
		});
		addView(webView, layoutParams);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Uses software rendering for the WebView; layer types exist only from Honeycomb
			// onward, hence the version check.
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.loadUrl(url);
	}
	
	public void webDestroy(){
		webView.destroy();
	}
}
