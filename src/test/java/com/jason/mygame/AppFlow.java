/*
 * Base of the Robolectric tests. Before each test the static switches of Constants are reset; a
 * test then usually reaches the main screen through mainScreen, which marks the guide as seen,
 * runs the splash with its 2-second wait and builds the activity the splash started. From there,
 * follow checks each next started activity and builds it with its intent, click presses dialog
 * buttons and runs what they post, and assertViews checks ACTION_VIEW intents.
 */
package com.jason.mygame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Starts the app the way a user does and follows it from screen to screen. */
public abstract class AppFlow {

	@Before
	public void resetStatics() {
		// These fields are static, so a value one test flips would leak into the next; every test
		// starts from these values whatever ran before.
		Constants.channelAd = true;
		Constants.wdjad = true;
		Constants.taobaoad = false;
		Constants.gdtad = true;
		Constants.clearad = false;
		Constants.baitong_banner = true;
		Constants.baitong_interstitial = true;
		Constants.gameIndex = 3;
		Constants.versionCode = 3;
		Constants.romname = "txkof98";
	}

	static SplashActivity launch() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the paused main looper's clock on by 2 s so delayed work posted by the splash
		// runs; the splash's next activity is only found after this wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		return splash;
	}

	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// getNextStartedActivity also removes the intent from the queue, so each started activity
		// can be followed once; if nothing was started the intent is null and the test stops at
		// getComponent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building the target with the intent that started it passes on any extras it carries.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Clicks a button of the latest alert dialog and runs what the click posts. */
	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// In the paused looper mode a click's follow-up work waits on the main looper, so idle
		// runs it before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertViews(Activity from, String uri) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	/** The main screen as a later launch reaches it: splash, then MainActivity. */
	static MainActivity mainScreen() {
		// Without this the first launch would go to GuideActivity and follow would fail.
		prefs().edit().putBoolean("isFirst", false).commit();
		return follow(launch(), MainActivity.class);
	}

	static android.content.SharedPreferences prefs() {
		// The same default preferences file that the app's screens use, so values seeded here are
		// what the app reads.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}
}
