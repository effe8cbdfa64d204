/*
 * Calls the dialogs and ad helpers of MainActivity and Constants directly on a main screen reached
 * through mainScreen, usually after flipping Constants' static switches. Each test then checks
 * dialog state, stored preferences, records in the local Bmob store, or the ACTION_VIEW intent a
 * button fires. Feedback records go through the stub store, and savedConments reads them back
 * within the same call.
 */
package com.jason.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.jason.kof98.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends AppFlow {

	/**
	 * Counts stored Conment rows with this name, text and code 5; -1 means the query reported an
	 * error. Returning right after findObjects works only because the local store calls the
	 * listener before findObjects returns.
	 */
	private static int savedConments(MainActivity main, String text) {
		// A one-element array lets the anonymous listener write a result the enclosing method can
		// return.
		final int[] found = { -1 };
		BmobQuery<Conment> query = new BmobQuery<Conment>();
		query.addWhereContainedIn("name", Arrays.asList("拳皇98"));
		query.addWhereContainedIn("conment", Arrays.asList(text));
		// Matching uses equals against each stored value, so only a row whose code is the Integer
		// 5 counts.
		query.addWhereContainedIn("code", Arrays.asList(5));
		query.findObjects(main, new FindListener<Conment>() {
			@Override
			public void onSuccess(List<Conment> object) {
				found[0] = object.size();
			}

			@Override
			public void onError(int code, String msg) {
			}
		});
		return found[0];
	}

	private static RelativeLayout banner(MainActivity main) {
		ViewGroup content = main.findViewById(android.R.id.content);
		// The banner is expected as the last child added to the content frame; any other last
		// child counts as no banner.
		View last = content.getChildAt(content.getChildCount() - 1);
		return last instanceof RelativeLayout ? (RelativeLayout) last : null;
	}

	@Test
	public void feedbackDialogSavesNonEmptyTextAndAlwaysStoresIt() {
		prefs().edit().putString("conment", "上次的话").commit();
		MainActivity main = mainScreen();
		main.createConmentDialog();
		EditText box = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.conment);
		assertEquals("上次的话", box.getText().toString());
		box.setText("很好玩");
		// In this dialog the negative button is the one that submits.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, savedConments(main, "很好玩"));
		assertEquals("很好玩", prefs().getString("conment", null));

		main.createConmentDialog();
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.conment)).setText("");
		click(DialogInterface.BUTTON_NEGATIVE);
		// Empty text is not saved to Bmob, yet the stored "conment" preference is still
		// overwritten with it.
		assertEquals(0, savedConments(main, ""));
		assertEquals("", prefs().getString("conment", null));
	}

	@Test
	public void noAdOfferButtonsOnlyClose() {
		MainActivity main = mainScreen();
		// A fresh dialog is created for each button because the click closes the previous one.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			main.createNoAdDialog();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(shadowOf(dialog).getMessage().toString().contains("0.29"));
			click(button);
			assertFalse(dialog.isShowing());
			assertNull(shadowOf(main).getNextStartedActivity());
		}
	}

	@Test
	public void interstitialShowsOnlyWithAdsOnAndNotCleared() {
		MainActivity main = mainScreen();
		// Neither call may show anything: clearad blocks the ad even with channelAd on, and
		// channelAd off blocks it even when not cleared, so the latest dialog stays null.
		Constants.clearad = true;
		Constants.showInterstitialAd(main);
		Constants.clearad = false;
		Constants.channelAd = false;
		Constants.showInterstitialAd(main);
		assertNull(ShadowDialog.getLatestDialog());

		Constants.channelAd = true;
		Constants.showInterstitialAd(main);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void bannerIsHalfTheWidthAndItsCloseHidesIt() {
		MainActivity main = mainScreen();
		int width = Util.getMetric(main).widthPixels;
		Constants.showBanner(main, 0.8f);
		RelativeLayout banner = banner(main);
		// (int) truncates, so for example a 481-pixel-wide screen expects a 240-pixel banner.
		assertEquals((int) (width * 0.5), banner.getLayoutParams().width);
		assertEquals(0.8f, banner.getAlpha(), 0);
		ImageView close = (ImageView) banner.getChildAt(1);
		assertEquals(R.drawable.close, shadowOf(close.getBackground()).getCreatedFromResId());
		// Only an ACTION_DOWN touch is sent, so the close image must hide the banner on touch, not
		// on a full click.
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.GONE, banner.getVisibility());

		// With ads cleared a banner is still added, but at 0.3 of the screen width and fully
		// transparent.
		Constants.clearad = true;
		Constants.showBanner(main, 0.8f);
		assertEquals((int) (width * 0.3), banner(main).getLayoutParams().width);
		assertEquals(0f, banner(main).getAlpha(), 0);
	}

	@Test
	public void noBannerWithoutAdsOrNetwork() {
		MainActivity main = mainScreen();
		// Each of the three calls lacks one condition (ads off, wdjad off, no network), and none
		// may add a banner.
		Constants.channelAd = false;
		Constants.showBanner(main, 1);
		Constants.channelAd = true;
		Constants.wdjad = false;
		Constants.showBanner(main, 1);
		Constants.wdjad = true;
		Constants.isNetworkAvailable = false;
		Constants.showBanner(main, 1);
		assertNull(banner(main));
	}

	/**
	 * Maps the picture shown in the goods dialog back to its index in TaobaoActivity.imgeIDs, -1
	 * if none; that index then picks the URL from goodsUrl, so the two arrays must line up.
	 */
	private static int shownGood() {
		ImageView picture = (ImageView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		int resId = shadowOf(picture.getDrawable()).getCreatedFromResId();
		return Arrays.asList(TaobaoActivity.imgeIDs).indexOf(resId);
	}

	@Test
	public void goodsDialogOkOpensTheShownGood() {
		MainActivity main = mainScreen();
		Constants.showTaoboaDialog(main);
		int good = shownGood();
		assertTrue(good >= 0);
		click(DialogInterface.BUTTON_POSITIVE);
		assertViews(main, TaobaoActivity.goodsUrl[good]);
	}

	@Test
	public void goodsDialogCancelOpensTheGoodOnlyOnEveryFourthRun() {
		prefs().edit().putInt("runtime", 4).commit();
		MainActivity main = mainScreen();
		Constants.showTaoboaDialog(main);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(main).getNextStartedActivity());

		// The preference changes without a relaunch and the outcome changes too, so runtime must
		// be read when the dialog is shown or clicked, not only at launch.
		prefs().edit().putInt("runtime", 7).commit();
		Constants.showTaoboaDialog(main);
		int good = shownGood();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertViews(main, TaobaoActivity.goodsUrl[good]);
	}

	@Test
	public void fiveStarLikeStoresClearadAndOpensTheMarket() {
		MainActivity main = mainScreen();
		Constants.showFiveStarDialog(main);
		click(DialogInterface.BUTTON_NEGATIVE);
		// The preference is stored while the static clearad stays false, so ads keep showing for
		// the rest of this run; the remove-ads dialog sets both.
		assertTrue(prefs().getBoolean("clearad", false));
		assertFalse(Constants.clearad);
		assertViews(main, "market://details?id=com.jason.kof98");

		// checkActivities(true) makes startActivity throw when nothing resolves the intent, as on
		// a device without a market app; the dialog must handle that without finishing main.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Constants.showFiveStarDialog(main);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
	}

	@Test
	public void networkIsAvailableOnlyWhileOneIsConnected() {
		MainActivity main = mainScreen();
		// Robolectric's default connectivity reports a connected active network.
		assertTrue(Constants.isNetworkAvailable(main));
		ConnectivityManager cm = (ConnectivityManager) main.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			// Both mobile and wifi become disconnected, so neither type may count.
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		assertFalse(Constants.isNetworkAvailable(main));
		// The answer must stay false with the default network marked inactive as well.
		shadowOf(cm).setDefaultNetworkActive(false);
		assertFalse(Constants.isNetworkAvailable(main));
	}

	@Test
	public void webDialogLoadsTheUrlHandsApksOnAndClosesOnBack() {
		MainActivity main = mainScreen();
		// Constructing the dialog is enough to show it; its view field holds the web view as first
		// child.
		WapDialog wap = new WapDialog(main, "http://localhost/page.html");
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView web = (WebView) wap.view.getChildAt(0);
		assertEquals("http://localhost/page.html", shadowOf(web).getLastLoadedUrl());
		// The web view is a square of the screen's shorter side, for example 480 by 800 pixels
		// gives 480 by 480.
		int side = Math.min(Util.getMetric(main).widthPixels, Util.getMetric(main).heightPixels);
		assertEquals(side, web.getLayoutParams().width);
		assertEquals(side, web.getLayoutParams().height);

		// true tells the web view not to load the link itself; for an ordinary page no activity
		// may start either.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/next.html"));
		assertNull(shadowOf(main).getNextStartedActivity());
		// An apk link must be handed on as an ACTION_VIEW intent for the same URL.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/game.apk");
		assertViews(main, "http://localhost/game.apk");

		// idle runs whatever the Back handling posted before the checks that the web view was
		// destroyed and the dialog closed.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(web).wasDestroyCalled());
		assertFalse(dialog.isShowing());
	}
}
