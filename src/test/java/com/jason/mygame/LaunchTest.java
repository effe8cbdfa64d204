/*
 * Checks the launch path. JiejiAd rows saved to the local Bmob store act as on-off switches that
 * the splash reads into Constants during setup. After a 2-second wait the splash hands over to
 * GuideActivity on a first run, or to MainActivity once the guide has stored isFirst as false.
 */
package com.jason.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jason.kof98.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppFlow {

	/**
	 * Rows must be saved before the splash is built so that its setup can read them.
	 */
	private static void saveSwitch(String channel, int isopen) {
		JiejiAd row = new JiejiAd();
		row.setChannel(channel);
		row.setIsopen(isopen);
		row.save(RuntimeEnvironment.getApplication());
	}

	@Test
	public void splashSetsUpTheGameAndItsAdSwitches() {
		// isopen 1 turns a switch on and 0 off: taobaoad goes from false after resetStatics to
		// true, gdtad from true to false. The row named like romname drives channelAd, and the
		// xmkof98 row must change none of the asserted values.
		saveSwitch("txkof98", 0);
		saveSwitch("wdjad", 1);
		saveSwitch("taobaoad", 1);
		saveSwitch("gdtad", 0);
		saveSwitch("xmkof98", 1);

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The cover animation is already started when setup returns.
		assertFalse(shadowOf((View) splash.findViewById(R.id.coverImage)).getAnimations().isEmpty());

		assertEquals("txkof98", Constants.romname);
		// The splash overwrites the gameIndex and versionCode that resetStatics set, both 3.
		assertEquals(14, Constants.gameIndex);
		assertEquals(5, Constants.versionCode);
		assertFalse(Constants.channelAd);
		assertTrue(Constants.wdjad);
		assertTrue(Constants.taobaoad);
		assertFalse(Constants.gdtad);
		assertTrue(Constants.baitong_banner);
		// Only after the 2-second wait is the guide started and the splash finished.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		follow(splash, GuideActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void firstRunShowsTheGuideThenLaterRunsGoStraightToTheMainScreen() {
		// Fresh preferences hold no isFirst, so the first launch leads to the guide.
		GuideActivity guide = follow(launch(), GuideActivity.class);
		guide.findViewById(R.id.guidePages).performClick();

		assertFalse(prefs().getBoolean("isFirst", true));
		follow(guide, MainActivity.class);
		assertTrue(guide.isFinishing());
		// The second launch, with isFirst now false, must skip the guide.
		follow(launch(), MainActivity.class);
	}
}
