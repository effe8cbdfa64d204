/*
 * Splash screen that sets shared game state and then hands over to the guide or main screen.
 * onCreate stores the static app and prefs before calling initSDK, which reads both. initSDK finds
 * the game's index in Constants.APPNAMEEN and reads the version code, network state and the
 * "clearad" flag. It queries remote ad switches and sets the analytics and update keys indexed by
 * that game index, then starts the ad SDK in an AsyncTask. After the cover animation starts, a
 * message posted with a two-second delay makes mHandler open GuideActivity when "isFirst" is true
 * or absent, and MainActivity otherwise.
 */
package com.jason.mygame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.jason.kof98.R;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UpdateConfig;
import com.wandoujia.ads.sdk.Ads;

import java.util.Arrays;
import java.util.List;

public class SplashActivity extends Activity {

	/**
	 * 玩进入Main吧!
	 */
	private static final int SWITCH_MAINACTIVITY = 1000;
	private static final int SWITCH_GUIDACTIVITY = 1001;
	public static Activity app;
	/**
	 * Assigned in onCreate before initSDK; MainActivity later stores the same default preferences
	 * here.
	 */
	public static SharedPreferences prefs;
	public static boolean isOn = false, umOn = true;

	/**
	 * Each case starts its target and finishes the splash, so back from the next screen does not
	 * return here.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SWITCH_MAINACTIVITY:
				Intent mIntent = new Intent();
				mIntent.setClass(SplashActivity.this, MainActivity.class);
				startActivity(mIntent);
				SplashActivity.this.finish();
				break;
			case SWITCH_GUIDACTIVITY:
				mIntent = new Intent();
				mIntent.setClass(SplashActivity.this, GuideActivity.class);
				startActivity(mIntent);
				SplashActivity.this.finish();
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**
	 * Compares the English name resource with each entry of Constants.APPNAMEEN; the last match
	 * sets gameIndex, e.g. a name equal to APPNAMEEN[3] gives 3. With no match, gameIndex keeps
	 * its earlier value.
	 */
	public void initOrder() {
		Constants.romname = getString(R.string.name_en);

		for (int i = 0; i < Constants.APPNAMEEN.length; i++) {
			if (Constants.romname.equals(Constants.APPNAMEEN[i])) {
				Constants.gameIndex = i;
			}
		}

	}

	public void initSDK() {
		initOrder();
		try {
			// On failure the exception is printed and Constants.versionCode keeps its earlier
			// value.
			Constants.versionCode = getVersionCode();
		} catch (Exception e) {

			e.printStackTrace();
		}
		// Uses app, which onCreate sets just before calling initSDK.
		Constants.isNetworkAvailable = Constants.isNetworkAvailable(app);
		Constants.clearad = prefs.getBoolean("clearad", false);

		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
		BmobQuery<JiejiAd> query = new BmobQuery<JiejiAd>();
		String[] names = { Constants.romname, "wdjad", "taobaoad", "gdtad",
				"baitong_banner", "baitong_interstitial" };
		// remote switches that turn the individual ad channels on or off
		query.addWhereContainedIn("Channel", Arrays.asList(names));
		// An isopen of 0 turns channelAd, wdjad, gdtad and the two baitong flags off, and an
		// isopen of 1 turns taobaoad on; other values leave a flag as it was. Only code that reads
		// the flags after the reply arrives sees the change.
		query.findObjects(this, new FindListener<JiejiAd>() {
			@Override
			public void onSuccess(List<JiejiAd> object) {
				for (JiejiAd gameScore : object) {
					if (gameScore.getChannel().equals(Constants.romname)
							&& gameScore.getIsopen() == 0)
						Constants.channelAd = false;
					if (gameScore.getChannel().equals("wdjad")
							&& gameScore.getIsopen() == 0)
						Constants.wdjad = false;
					if (gameScore.getChannel().equals("taobaoad")
							&& gameScore.getIsopen() == 1)
						Constants.taobaoad = true;
					if (gameScore.getChannel().equals("gdtad")
							&& gameScore.getIsopen() == 0)
						Constants.gdtad = false;
					if (gameScore.getChannel().equals("baitong_banner")
							&& gameScore.getIsopen() == 0)
						Constants.baitong_banner = false;
					if (gameScore.getChannel().equals("baitong_interstitial")
							&& gameScore.getIsopen() == 0)
						Constants.baitong_interstitial = false;

				}

			}

			// On a query error every flag keeps its earlier value.
			@Override
			public void onError(int code, String msg) {

			}
		});
		// Constants.gameIndex indexes the key array, so initOrder must run before this point.
		UpdateConfig.setAppkey(Constants.UMENG_APPKEY[Constants.gameIndex]);
		UpdateConfig.setChannel(Constants.romname);
		AnalyticsConfig.setAppkey(this,
				Constants.UMENG_APPKEY[Constants.gameIndex]);
		AnalyticsConfig.setChannel(Constants.romname);

		// Ads.init runs in the background; any exception gives false. onPostExecute runs on the
		// main thread and preloads the banner only after a successful init.
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					Ads.init(SplashActivity.this, "YOUR_WANDOUJIA_APP_ID",
							"YOUR_WANDOUJIA_SECRET_KEY");
					Ads.preLoad("YOUR_WANDOUJIA_BANNER_TAG_ID",
							Ads.AdFormat.banner);
					return true;
				} catch (Exception e) {
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean success) {
				if (success) {
					// Ads init successfully.
					Ads.preLoad("YOUR_WANDOUJIA_BANNER_TAG_ID",
							Ads.AdFormat.banner);
				}
			}
		}.execute();
		// Issued right away, without waiting for the init task above.
		Ads.preLoad("YOUR_WANDOUJIA_BANNER_TAG_ID", Ads.AdFormat.banner);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		app = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// initSDK reads app and prefs, so both are set first.
		initSDK();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.covermain);

		ImageView tv = (ImageView) findViewById(R.id.coverImage);
		Animation coveranimation = AnimationUtils.loadAnimation(this,
				R.anim.coveranimation);
		tv.startAnimation(coveranimation);
		// "isFirst" defaults to true when absent; this class never writes it.
		boolean mFirst = prefs.getBoolean("isFirst", true);

		if (mFirst) {
			// Both branches wait 2000 ms, so the cover animation shows before the switch.
			mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 2000);
		} else {
			mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 2000);
		}
	}

	private int getVersionCode() throws Exception {
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		return packInfo.versionCode;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Paired with MobclickAgent.onPause in onPause to start and end the analytics session with
		// this screen.
		MobclickAgent.onResume(this);
	}

	/** Called when the activity is paused. */
	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

}
