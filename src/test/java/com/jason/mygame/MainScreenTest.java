/*
 * Drives the main screen's buttons. Play unpacks the ROM files on a background thread behind a
 * progress dialog and only then starts MAME4all; the other buttons open the emulator settings, the
 * skills list and the goods list, or show the remove-ads dialog, whose button is shown or hidden
 * by the runtime and clearad preferences. Background work is awaited by polling the paused main
 * looper, and files land under Robolectric's external storage folder.
 */
package com.jason.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jason.kof98.R;
import com.seleuco.mame4all.MAME4all;
import com.seleuco.mame4all.prefs.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppFlow {

	/**
	 * Both preferences are set before launch because the button's visibility is decided when the
	 * main screen starts.
	 */
	private static int clearAdVisibility(int runtime, boolean clearad) {
		prefs().edit().putInt("runtime", runtime).putBoolean("clearad", clearad).commit();
		return mainScreen().findViewById(R.id.bnclearad).getVisibility();
	}

	/** Runs what the unpacking thread posts until done holds, for at most 4 s. */
	private static void runUntil(BooleanSupplier done) throws InterruptedException {
		// Polls up to 200 times at 20 ms, idling the main looper each time so work the thread
		// posted runs; on timeout it returns silently and leaves the assertions after it to fail.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void mainScreenSlidesInItsButtons() {
		MainActivity main = mainScreen();
		for (int id : new int[] { R.id.bnplay, R.id.bnhelp, R.id.bnlist, R.id.joypad }) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		// The play button is already animating when the screen is built.
		assertFalse(shadowOf((View) main.findViewById(R.id.bnplay)).getAnimations().isEmpty());
	}

	@Test
	public void clearAdButtonShowsOnlyAfterTenRunsWithAdsOn() {
		// runtime 10 keeps the button hidden, 11 shows it, and clearad true hides it again even at
		// 11.
		assertEquals(View.INVISIBLE, clearAdVisibility(10, false));
		assertEquals(View.VISIBLE, clearAdVisibility(11, false));
		assertEquals(View.INVISIBLE, clearAdVisibility(11, true));

		prefs().edit().putBoolean("clearad", false).commit();
		// With SplashActivity.prefs null, as when MainActivity is started without the splash, the
		// button must still follow what is stored: runtime 11 from the last call and clearad
		// false.
		SplashActivity.prefs = null;
		MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, restored.findViewById(R.id.bnclearad).getVisibility());
	}

	@Test
	public void firstPlayUnpacksTheRomsThenLaterPlaysStartTheEmulatorAtOnce() throws Exception {
		MainActivity main = mainScreen();
		// The first play must show a ProgressDialog while the unpacking runs off the main thread.
		main.findViewById(R.id.bnplay).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// peek leaves the intent queued so that follow can still take it.
		runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		follow(main, MAME4all.class);
		assertFalse(progress.isShowing());

		File roms = new File(Environment.getExternalStorageDirectory(), "jason/txkof98");
		// PREF_ROMsDIR holds the canonical ROM folder path with a trailing slash.
		assertEquals(roms.getCanonicalPath() + "/", prefs().getString("PREF_ROMsDIR", null));
		assertTrue(new File(roms, "saves/dont-delete-00001.bin").exists());
		assertTrue(new File(roms, "roms/kof98.txt").length() > 0);

		main.findViewById(R.id.bnplay).performClick();
		follow(main, MAME4all.class);
		// No new dialog was made: a later play starts the emulator at once, so the latest dialog
		// is still the first progress dialog.
		assertTrue(ShadowDialog.getLatestDialog() == progress);
	}

	@Test
	public void failedUnpackingStartsNoEmulatorAndIsDoneAgainNextPlay() throws Exception {
		MainActivity main = mainScreen();
		File roms = new File(Environment.getExternalStorageDirectory(), "jason/txkof98");
		// A plain file named roms where the ROM folder belongs makes the unpacking fail.
		File blocker = new File(roms, "roms");
		roms.mkdirs();
		blocker.createNewFile();
		main.findViewById(R.id.bnplay).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog closing marks the end of the failed unpacking.
		runUntil(() -> !progress.isShowing());
		assertFalse(progress.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("游戏加载失败", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(roms, "saves/dont-delete-00001.bin").exists());

		// With the blocker gone, the next play unpacks again and starts the emulator, so the
		// failure left no record of being done.
		blocker.delete();
		main.findViewById(R.id.bnplay).performClick();
		runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		follow(main, MAME4all.class);
		assertTrue(new File(roms, "roms/kof98.txt").length() > 0);
	}

	@Test
	public void helpButtonOpensTheEmulatorSettings() {
		MainActivity main = mainScreen();
		main.findViewById(R.id.bnhelp).performClick();
		follow(main, UserPreferences.class);
	}

	@Test
	public void skillsListShowsEachCharactersMoves() {
		MainActivity main = mainScreen();
		main.findViewById(R.id.bnlist).performClick();
		SkillsActivity skills = follow(main, SkillsActivity.class);
		// Names and moves must have the same length because cell i shows names[i] and a click on
		// it shows moves[i].
		String[] names = skills.getResources().getStringArray(R.array.names);
		String[] moves = skills.getResources().getStringArray(R.array.skills);
		TextView shown = skills.findViewById(R.id.show_skill);
		GridView grid = skills.findViewById(R.id.gridview);

		assertEquals(moves[0], shown.getText().toString());
		assertEquals(names.length, grid.getAdapter().getCount());
		assertEquals(names.length, moves.length);
		View cell = grid.getAdapter().getView(2, null, grid);
		assertEquals(names[2], ((TextView) cell.findViewById(R.id.text)).getText().toString());
		// Clicking cell 2 must replace the first character's moves with moves[2].
		grid.performItemClick(cell, 2, 2);
		assertEquals(moves[2], shown.getText().toString());
	}

	@Test
	public void removeAdsDialogLikeStoresClearadAndOpensTheMarketRefuseOnlyCloses() {
		prefs().edit().putInt("runtime", 11).commit();
		MainActivity main = mainScreen();
		main.findViewById(R.id.bnclearad).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// In this dialog the positive button refuses: it closes without storing clearad or
		// starting anything.
		click(DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(prefs().getBoolean("clearad", false));

		main.findViewById(R.id.bnclearad).performClick();
		click(DialogInterface.BUTTON_NEGATIVE);
		// Unlike the five-star dialog, accepting here sets the static clearad at once as well as
		// the preference.
		assertTrue(prefs().getBoolean("clearad", false));
		assertTrue(Constants.clearad);
		assertViews(main, "market://details?id=com.jason.kof98");

		// With no market app to resolve the intent, the failing start must not finish main.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.findViewById(R.id.bnclearad).performClick();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
	}

	@Test
	public void joypadButtonOpensTheGoodsList() {
		MainActivity main = mainScreen();
		main.findViewById(R.id.joypad).performClick();
		follow(main, TaobaoActivity.class);
	}

	@Test
	public void backCountsTheRunAndLeaves() {
		prefs().edit().putInt("runtime", 4).commit();
		MainActivity main = mainScreen();
		// onKeyDown is called directly; Back adds one to runtime, 4 becoming 5, and finishes the
		// screen.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(5, prefs().getInt("runtime", 0));
		assertTrue(main.isFinishing());
	}
}
