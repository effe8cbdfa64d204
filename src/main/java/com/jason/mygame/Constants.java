/*
 * Holds the app's static ad settings, per-app ID tables and helper methods that each take the
 * calling Activity and add views or dialogs to it. The switches are plain mutable statics, so a
 * change made by one method (createAlertDialog sets clearad) is seen by every later call in the
 * same process. showBanner and showInterstitialAd check channelAd and clearad first, and
 * showBanner also reads the isNetworkAvailable field, which nothing in this class assigns; the
 * isNetworkAvailable(Activity) method returns a fresh answer without storing it. The dialog
 * handlers and the banner's close button read SplashActivity.prefs, so that static must already
 * hold the preferences when they run.
 */
package com.jason.mygame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jason.jyconmon.JasonTMan;
import com.jason.kof98.R;
import com.wandoujia.ads.sdk.Ads;

public class Constants {
	public static int time = 0;
	/**
	 * Boxed Boolean defaulting to false; showBanner adds the banner only after something sets it
	 * to true.
	 */
	public static Boolean isNetworkAvailable = false; // 网络是否可用
	/**
	 * Position 3 in the per-app tables is the fourth entry, where APPPACK holds com.jason.kof98,
	 * the package of the R class imported here.
	 */
	public static int gameIndex = 3;
	public static int versionCode = 3;
	/**
	 * Outermost gate: while false, neither showBanner nor showInterstitialAd adds anything.
	 */
	public static Boolean channelAd = true;// 所有广告的开关
	public static Boolean wdjad = true;// 豌豆荚广告开关
	public static Boolean taobaoad = false;// 淘宝广告开关
	public static Boolean gdtad = true; // 腾讯广告开关
	/**
	 * When true, showInterstitialAd shows nothing, while showBanner still adds its banner but at
	 * alpha 0 and 30% of the screen width.
	 */
	public static Boolean clearad = false;// 清除广告开关
	public static Boolean baitong_banner = true;// 百通广告开关
	public static Boolean baitong_interstitial = true;// 百通广告开关

	/**
	 * Each per-app table below holds 18 entries in the same order, 11 after the game marker and 7
	 * after the manhua marker, so entries line up by position across tables. Adding or removing an
	 * entry in one table without the others shifts every later position.
	 */
	public static final String[] APPPACK = {/* game */
	"com.jason.sanguo", "com.jason.kof96", "com.jason.kof94", "com.jason.kof98",
			"com.jason.metalslug", "com.jll.hjdt2", "com.jason.streetfighter",
			"com.jason.yhjs", "com.jason.shihun2", "com.jason.punisher",
			"com.jason.dragon",
			/* manhua */
			"com.jason.sanguo", "com.jason.kof96", "com.jason.kof97",
			"com.jason.kof98", "com.jason.metalslug", "com.jason.mingjiang",
			"com.jason.dinosauria" };
	public static final String[] APPNAMEEN = {/* game */
	"xmsanguo", "xmkof97", "xmkof94", "xmkof98", "xmmetalslug", "xmhjdt2",
			"xmstreetfighter", "xmyhjs", "xmshihun2", "xmpunisher",
			"xmdragon",
			/* manhua */
			"txsanguo", "txkof96", "txkof97", "txkof98", "txhjdt",
			"txmingjiang", "txdragon" };
	public static final String[] APPNAMECN = {/* game */
	"三国志", "拳皇97", "拳皇", "拳皇98", "合金弹头", "合金弹头2", "街头霸王", "月华剑士", "侍魂",
			"惩罚者", "恐龙快打",
			/* manhua */
			"三国志", "拳皇96", "拳皇97", "拳皇98", "合金弹头", "名将", "恐龙快打", };
	public static final String[] UMENG_APPKEY = {/* game */
	"YOUR_UMENG_APPKEY_1", "YOUR_UMENG_APPKEY_2",
			"YOUR_UMENG_APPKEY_3", "YOUR_UMENG_APPKEY_4",
			"YOUR_UMENG_APPKEY_5", "YOUR_UMENG_APPKEY_6",
			"YOUR_UMENG_APPKEY_7", "YOUR_UMENG_APPKEY_8",
			"YOUR_UMENG_APPKEY_9", "YOUR_UMENG_APPKEY_10",
			"YOUR_UMENG_APPKEY_11",
			/* manhua */
			"YOUR_UMENG_APPKEY_1", "YOUR_UMENG_APPKEY_3",
			"YOUR_UMENG_APPKEY_2", "YOUR_UMENG_APPKEY_4",
			"YOUR_UMENG_APPKEY_5", "YOUR_UMENG_APPKEY_12",
			"YOUR_UMENG_APPKEY_11", };

	public static final String BmodID = "YOUR_BAITONG_AD_ID";// 百通adID

	public static final String[] WDJAPP_ID = {/* game */
	"YOUR_WDJ_APP_ID_1", "YOUR_WDJ_APP_ID_2", "YOUR_WDJ_APP_ID_3", "YOUR_WDJ_APP_ID_4", "YOUR_WDJ_APP_ID_5",
			"YOUR_WDJ_APP_ID_5", "YOUR_WDJ_APP_ID_6", "YOUR_WDJ_APP_ID_3", "YOUR_WDJ_APP_ID_3", "YOUR_WDJ_APP_ID_3",
			"YOUR_WDJ_APP_ID_6",
			/* manhua */
			"YOUR_WDJ_APP_ID_1", "YOUR_WDJ_APP_ID_3", "YOUR_WDJ_APP_ID_2", "YOUR_WDJ_APP_ID_4", "YOUR_WDJ_APP_ID_3",
			"YOUR_WDJ_APP_ID_3", "YOUR_WDJ_APP_ID_6" };

	public static final String[] WDJSECRET_KEY = {/* game */
	"YOUR_WDJ_SECRET_KEY_1", "YOUR_WDJ_SECRET_KEY_2",
			"YOUR_WDJ_SECRET_KEY_3", "YOUR_WDJ_SECRET_KEY_4",
			"YOUR_WDJ_SECRET_KEY_5", "YOUR_WDJ_SECRET_KEY_5",
			"YOUR_WDJ_SECRET_KEY_6", "YOUR_WDJ_SECRET_KEY_3",
			"YOUR_WDJ_SECRET_KEY_3", "YOUR_WDJ_SECRET_KEY_3",
			"YOUR_WDJ_SECRET_KEY_6",
			/* manhua */
			"YOUR_WDJ_SECRET_KEY_1", "YOUR_WDJ_SECRET_KEY_3",
			"YOUR_WDJ_SECRET_KEY_2", "YOUR_WDJ_SECRET_KEY_4",
			"YOUR_WDJ_SECRET_KEY_3", "YOUR_WDJ_SECRET_KEY_3",
			"YOUR_WDJ_SECRET_KEY_6" };
	public static final String[] WDJINTERSTITIAL = {/* game */
	"YOUR_WDJ_INTERSTITIAL_ID_1", "YOUR_WDJ_INTERSTITIAL_ID_2",
			"YOUR_WDJ_INTERSTITIAL_ID_3", "YOUR_WDJ_INTERSTITIAL_ID_4",
			"YOUR_WDJ_INTERSTITIAL_ID_5", "YOUR_WDJ_INTERSTITIAL_ID_5",
			"YOUR_WDJ_INTERSTITIAL_ID_6", "YOUR_WDJ_INTERSTITIAL_ID_3",
			"YOUR_WDJ_INTERSTITIAL_ID_3", "YOUR_WDJ_INTERSTITIAL_ID_3",
			"YOUR_WDJ_INTERSTITIAL_ID_7",/* manhua */
			"YOUR_WDJ_INTERSTITIAL_ID_1", "YOUR_WDJ_INTERSTITIAL_ID_3",
			"YOUR_WDJ_INTERSTITIAL_ID_2", "YOUR_WDJ_INTERSTITIAL_ID_4",
			"YOUR_WDJ_INTERSTITIAL_ID_5", "YOUR_WDJ_INTERSTITIAL_ID_3",
			"YOUR_WDJ_INTERSTITIAL_ID_7" };
	public static final String[] WDJBANNER = {/* game */
	"YOUR_WDJ_BANNER_ID_1", "YOUR_WDJ_BANNER_ID_2",
			"YOUR_WDJ_BANNER_ID_3", "YOUR_WDJ_BANNER_ID_4",
			"YOUR_WDJ_BANNER_ID_5", "YOUR_WDJ_BANNER_ID_5",
			"YOUR_WDJ_BANNER_ID_3", "YOUR_WDJ_BANNER_ID_3",
			"YOUR_WDJ_BANNER_ID_3", "YOUR_WDJ_BANNER_ID_3",
			"YOUR_WDJ_BANNER_ID_6",
			/* manhua */
			"YOUR_WDJ_BANNER_ID_1", "YOUR_WDJ_BANNER_ID_3",
			"YOUR_WDJ_BANNER_ID_2", "YOUR_WDJ_BANNER_ID_4",
			"YOUR_WDJ_BANNER_ID_3", "YOUR_WDJ_BANNER_ID_3",
			"YOUR_WDJ_BANNER_ID_6" };
	public static final String[] GDTAPPID = {/* game */
	"YOUR_GDT_APP_ID_1", "YOUR_GDT_APP_ID_2", "YOUR_GDT_APP_ID_3", "YOUR_GDT_APP_ID_4", "YOUR_GDT_APP_ID_5","合金弹头2","YOUR_GDT_APP_ID_6","YOUR_GDT_APP_ID_7","侍魂","惩罚者","YOUR_GDT_APP_ID_8",
			/* manhua */
			"YOUR_GDT_APP_ID_1", "拳皇96","YOUR_GDT_APP_ID_2", "YOUR_GDT_APP_ID_4", "YOUR_GDT_APP_ID_5","YOUR_GDT_APP_ID_9","YOUR_GDT_APP_ID_10"};
	public static final String[] GDTBannerPosID = {/* game */
		"YOUR_GDT_BANNER_POS_ID_1", "YOUR_GDT_BANNER_POS_ID_2", "YOUR_GDT_BANNER_POS_ID_3", "YOUR_GDT_BANNER_POS_ID_4", "YOUR_GDT_BANNER_POS_ID_5",
			"合金弹头2","YOUR_GDT_BANNER_POS_ID_6","YOUR_GDT_BANNER_POS_ID_7","侍魂","惩罚者","YOUR_GDT_BANNER_POS_ID_8",/* manhua */"YOUR_GDT_BANNER_POS_ID_1",
			"拳皇96","YOUR_GDT_BANNER_POS_ID_2", "YOUR_GDT_BANNER_POS_ID_4", "YOUR_GDT_BANNER_POS_ID_5", "YOUR_GDT_BANNER_POS_ID_9",
		"YOUR_GDT_BANNER_POS_ID_10"};
	public static final String[] BDAPPUNIONSDK_APIKEY = {
		//百度移动联盟广告位的ApiKey
			"YOUR_BD_APIKEY_1", "拳皇97",
			"YOUR_BD_APIKEY_2", "YOUR_BD_APIKEY_3",
			"YOUR_BD_APIKEY_4", "YOUR_BD_APIKEY_5", "YOUR_BD_APIKEY_6", "月华剑士",
			"侍魂", "惩罚者", "YOUR_BD_APIKEY_7",/* manhua */ "YOUR_BD_APIKEY_1",
			"拳皇96", "拳皇97", "YOUR_BD_APIKEY_3", "YOUR_BD_APIKEY_4",
		"名将","恐龙快打"};


	/**
	 * Index into romindexs, whose only entry is R.raw.roms, so 0 is the only position in range.
	 */
	public static int romindex = 0;
	public static final int[] romindexs= new int[] {
		R.raw.roms,
	};
	
	/**
	 * Same text as APPNAMEEN[14], the manhua entry that sits beside com.jason.kof98 in APPPACK.
	 */
	public static String romname = "txkof98";

	/**
	 * Shows the interstitial only when channelAd is true and clearad is false. Each such call
	 * fetches the JasonTMan instance with fixed arguments and shows it on the given Activity.
	 */
	public static void showInterstitialAd(Activity context) {
		
		if (channelAd) {
			if (!clearad) {
				if (wdjad == true) {
				}
				if (taobaoad == true) {
				}
				//百通广告
				if(baitong_interstitial==true){
				}
				
				JasonTMan res = JasonTMan.getInstance(context, "YOUR_JASONTMAN_APP_KEY","tx",3);
				res.show(context);
			}

		}
	}

	/**
	 * Overlays a banner bar at the top centre of the Activity's window, sized from the screen
	 * width. With a width of 1080 px the bar is 540 px wide, or 324 px when clearad is set. Each
	 * call adds a new overlay with addContentView, so calling it twice stacks two banners.
	 */
	public static void showBanner(Activity context, float alpha) {
		double ratio = 0.5;
		// Turning ads off does not skip the banner; the bar is still added, but fully transparent
		// and narrower.
		if (clearad)// 如果关闭了广告
		{
			alpha = 0;
			ratio = 0.3;
		}

		if (channelAd) {// 开启了联盟广告，联盟广告开关true
			// Reads the default display's metrics so the widths below scale with the screen size
			// in pixels.
			DisplayMetrics dm = new DisplayMetrics();
			context.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;

			FrameLayout.LayoutParams lytp = new FrameLayout.LayoutParams(
					(int) (width * ratio), FrameLayout.LayoutParams.WRAP_CONTENT);
			lytp.gravity = android.view.Gravity.TOP
					| android.view.Gravity.CENTER_HORIZONTAL;
			// Declared final before the branch so the close button's touch listener can capture it
			// and hide the whole bar.
			final RelativeLayout relativeLayout;
			// Needs both the wdjad switch and the static isNetworkAvailable field; while the field
			// keeps its default of false, no banner is added.
			if (wdjad && isNetworkAvailable) {// 豌豆荚SDK开关
				View bannerView = Ads.createBannerView(context,
						"YOUR_WDJ_BANNER_ID");
				relativeLayout = new RelativeLayout(context);
				final ImageView close_imageView = new ImageView(context);
				close_imageView.setBackgroundResource(R.drawable.close);
				close_imageView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View arg1, MotionEvent arg2) {
						relativeLayout.setVisibility(View.GONE);
						// The bar is hidden on every touch; the return value only decides whether
						// the touch is consumed. With 5 stored coins, 5 % 3 == 2, so false is
						// returned and the touch passes on; with 4 coins it returns true. A
						// missing key reads as 0, which gives true.
						int coins = SplashActivity.prefs.getInt("coins", 0);
						if(coins % 3 == 2)
							return false;
						else
							return true;
					}
				});

				// The close icon is a square 5% of the screen width, 54 px at a width of 1080,
				// pinned to the right edge of the bar.
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
						(int) (width * 0.05), (int) (width * 0.05));
				lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				close_imageView.setLayoutParams(lp1);

				RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				bannerView.setLayoutParams(lparam);

				// The banner is added before the close icon so the icon is drawn on top of it.
				relativeLayout.addView(bannerView);
				relativeLayout.addView(close_imageView);
				// Alpha applies to the whole bar, close icon included, so with clearad set the
				// icon is transparent as well.
				relativeLayout.setAlpha(alpha);
				context.addContentView(relativeLayout, lytp);
			} 
			
			if (baitong_banner == true) {// 百通SDK开关
			}
		}
	}

	/**
	 * Picks one index from 0 to 7 (Math.random() is below 1, times 8, truncated) and uses it for
	 * both the image and the link. TaobaoActivity.imgeIDs and goodsUrl therefore each need at
	 * least 8 entries. The index is final so both button handlers reuse the same pick.
	 */
	public static void showTaoboaDialog(final Activity app) {
		final int random = (int) (Math.random() * 8);
		ImageView img = new ImageView(app);
		img.setImageResource(TaobaoActivity.imgeIDs[random]);
		// Stretches the image horizontally to 1.5 times its width; the vertical scale is left
		// unchanged.
		img.setScaleX(1.5f);
		AlertDialog.Builder builder = new AlertDialog.Builder(app);
		builder.setView(img)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						Uri content_url = Uri
								.parse(TaobaoActivity.goodsUrl[random]);
						intent.setData(content_url);
						app.startActivity(intent);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling also opens the same link on some runs: the stored runtime
						// count modulo 4 equals 3 at counts 3, 7, 11 and so on. A missing key
						// reads as 0 and does not open it. The dialog is cancelled in every case.
						int runcount = SplashActivity.prefs.getInt("runtime", 0);
						if (runcount % 4 == 3) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							Uri content_url = Uri
									.parse(TaobaoActivity.goodsUrl[random]);
							intent.setData(content_url);
							app.startActivity(intent);
						}
						dialog.cancel();
					}
				});
		builder.show();
	}

	/**
	 * Asks the user for a store rating. The positive button carries the refusal text and only
	 * closes the dialog; the negative button records the choice and opens the store page.
	 */
	public static void createAlertDialog(final Activity app) {
		AlertDialog.Builder builder = new AlertDialog.Builder(app);
		builder.setMessage("亲，在这游戏找到童年乐趣了吗？现在去市场五星好评后就可以获取无广告版本！")
				.setCancelable(true)
				.setPositiveButton("无情的拒绝",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						})
				.setNegativeButton("点个赞",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Saves clearad with commit, which writes synchronously. It then
								// also sets the static clearad so the running process stops
								// interstitials and hides banners right away, before the store
								// opens.
								SharedPreferences.Editor editor = SplashActivity.prefs.edit();
								editor.putBoolean("clearad", true);
								editor.commit();
								dialog.cancel();
								clearad = true;
								Intent intent = new Intent(
										Intent.ACTION_VIEW);
								// With no installed app for market URIs nothing opens.
								intent.setData(Uri.parse("market://details?id="
										+ app.getPackageName()));
								try {
									app.startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}
							}
						});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Same layout and buttons as createAlertDialog, with different text. Its accepting button
	 * saves clearad in the preferences but, unlike createAlertDialog, does not set the static
	 * clearad field.
	 */
	public static void showFiveStarDialog(final Activity app) {
		AlertDialog.Builder builder = new AlertDialog.Builder(app);
		builder.setMessage("亲，您的游戏币用完了？现在去市场五星好评就可以获取无限币版本！")
				.setCancelable(true)
				.setPositiveButton("无情的拒绝",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						})
				.setNegativeButton("点个赞",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								SharedPreferences.Editor editor = SplashActivity.prefs.edit();
								editor.putBoolean("clearad", true);
								editor.commit();
								dialog.cancel();
								Intent intent = new Intent(
										Intent.ACTION_VIEW);
								intent.setData(Uri.parse("market://details?id="
										+ app.getPackageName()));
								// As in createAlertDialog, a missing store app is caught and only
								// logged with printStackTrace; the preference has already been
								// saved by then.
								try {
									app.startActivity(intent);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}
							}
						});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	

	/**
	 * Gets the ConnectivityManager through the application context. Returns false when the service
	 * is null or reports no networks, and true at the first entry whose state is CONNECTED. For
	 * example, with Wi-Fi disconnected and mobile connected it returns true. It does not assign
	 * the static field of the same name.
	 */
	public static boolean isNetworkAvailable(Activity activity) {
		Context context = activity.getApplicationContext();
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			// 获取网络连接管理的对象
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null && info.length > 0) {

				for (int i = 0; i < info.length; i++) {
					// Prints the index, state and type of each entry to standard output, stopping
					// at the first connected one.
					System.out
							.println(i + "===状态===" + info[i].getState());
					System.out
							.println(i + "===类型===" + info[i].getTypeName());
					// 判断当前网络状态是否为连接状态
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}

		}
		return false;
	}

}
