/*
 * Runs the game's main menu and gets the emulator's ROM files in place before the emulator starts.
 * onCreate loads the layout, wires every button to one listener, stores the ROM folder under
 * "PREF_ROMsDIR" and hands its preferences to SplashActivity.prefs. Play starts MAME4all at once
 * when a saves marker file exists. Otherwise it shows progressDialog and runs copyFiles on a
 * worker thread; the result is posted to mhandler, which closes the dialog on the main thread and
 * starts the emulator or shows a failure toast. The back key counts exits in "runtime", which
 * onResume reads to decide whether to show the clearad button.
 */
package com.jason.mygame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jason.kof98.R;
import com.seleuco.mame4all.MAME4all;
import com.seleuco.mame4all.prefs.UserPreferences;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MainActivity extends Activity {

	private String TAG = "MainActivity";

	private static final String TAG_INTERSTITIAL_WIDGET = "YOUR_INTERSTITIAL_WIDGET_ID";
	/**
	 * Set to this instance in onCreate; the clearad dialog and the comment record are given it as
	 * their context.
	 */
	public static Activity app;
	/**
	 * Assigned in onCreate, so onResume, onKeyDown and the dialogs all depend on onCreate having
	 * run first.
	 */
	public static SharedPreferences prefs;
	public static boolean isOn = false, umOn = true;
	private Button play, help, list, clearad;
	private Button joypad;

	/**
	 * Created on the main thread, so handleMessage runs there. It closes the loading dialog and
	 * starts the emulator once the extraction thread posts 1; on 0 unpacking failed.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// dismiss the dialog
			progressDialog.dismiss();
			if (msg.what == 0) {
				Toast.makeText(MainActivity.this, "游戏加载失败", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent myintent = new Intent(MainActivity.this,
					MAME4all.class);
			startActivity(myintent);
		}
	};
	public static LinearLayout banneLlayout;
	ViewGroup bannerContainer;
	RadioGroup type;
	EditText body, name, price, order;
	Button go;
	TextView tv;
	ProgressDialog dialog;
	/**
	 * Assigned in the play branch just before the worker thread starts, which mhandler relies on
	 * when it dismisses it.
	 */
	ProgressDialog progressDialog;
	String gamename = "kof98";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate");
		app = this;
		setContentView(R.layout.gamemain);
		initButton();
		// The folder is written before any code reads "PREF_ROMsDIR" back.
		setROMsDIR(getDefaultROMsDIR());

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The same preferences, for a screen the system restores without the splash.
		SplashActivity.prefs = prefs;
	}

	public void setROMsDIR(String value) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		editor.putString("PREF_ROMsDIR", value);
		editor.commit();
	}

	/**
	 * Builds the canonical external storage path plus "/jason/", Constants.romname and a trailing
	 * slash; for a storage root "/storage/emulated/0" and romname "x" the result is
	 * "/storage/emulated/0/jason/x/". If resolving the canonical path fails, the fixed
	 * "/sdcard/jason/" root is used instead.
	 */
	public String getDefaultROMsDIR() {
		String res_dir = null;

		try {
			res_dir = Environment.getExternalStorageDirectory()
					.getCanonicalPath()
					+ "/jason/"
					+ Constants.romname
					+ "/";
		} catch (IOException e) {
			e.printStackTrace();
			res_dir = "/sdcard/jason/" + Constants.romname + "/";
		}
		return res_dir;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hidden first, so the button shows only when "clearad" is false and "runtime" is above
		// 10, which is reached on the 11th back-key exit.
		clearad.setVisibility(View.INVISIBLE);
		if (prefs.getBoolean("clearad", false)) {
			clearad.setVisibility(View.INVISIBLE);
		} else {
			// SplashActivity.prefs is the same object onCreate stored, so this reads the counter
			// onKeyDown writes.
			if (SplashActivity.prefs.getInt("runtime", 0) > 10) {
				clearad.setVisibility(View.VISIBLE);
			}
		}
		play.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
		help.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
		list.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
		// Only a visible clearad button is animated, matching the check above.
		if (clearad.getVisibility() == View.VISIBLE) {
			clearad.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
		}

		// Paired with the MobclickAgent.onPause call in onPause, so the analytics session is
		// started and ended with the screen.
		MobclickAgent.onResume(this);
	}

	/** Called when the activity is paused. */
	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	private void initButton() {

		play = (Button) findViewById(R.id.bnplay);
		help = (Button) findViewById(R.id.bnhelp);
		list = (Button) findViewById(R.id.bnlist);
		clearad = (Button) findViewById(R.id.bnclearad);
		joypad = (Button) findViewById(R.id.joypad);
		// All five buttons share one listener class, which tells them apart by view id.
		play.setOnClickListener(new myListener());
		help.setOnClickListener(new myListener());
		list.setOnClickListener(new myListener());
		clearad.setOnClickListener(new myListener());
		joypad.setOnClickListener(new myListener());
	}

	class myListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bnplay:
				setROMsDIR(getDefaultROMsDIR());
				System.out.println("getROMsDIR"
						+ prefs.getString("PREF_ROMsDIR", null));

				String roms_dir = getDefaultROMsDIR();
				// roms_dir already ends in a slash, so this path has repeated separators; File
				// collapses them, so this is the same marker file copyFiles creates.
				final File fm = new File(roms_dir + File.separator
						+ "/saves/" + "dont-delete-00001.bin");
				// The marker is written only after a full unpack, so its presence means every file
				// is already in place.
				if (fm.exists()) {

					Intent nintent = new Intent(MainActivity.this,
							MAME4all.class);
					startActivity(nintent);

				} else {
					// the ROM files are unpacked first, then the emulator is started from mhandler
					progressDialog = ProgressDialog.show(MainActivity.this, "",
							"游戏加载中...", true, false);

					// Unpacking runs off the main thread; its result reaches the UI only through
					// mhandler.
					new Thread(new Runnable() {
						@Override
						public void run() {
							// Constants.romindex chooses which raw zip resource is unpacked.
							boolean copied = copyFiles(Constants.romindex);
							Log.d("ggg", "ggg");
							// 0 when copyFiles failed, so no emulator starts on missing files.
							mhandler.sendEmptyMessage(copied ? 1 : 0);

						}

					}).start();

				}

				break;
			case R.id.bnhelp:
				Intent intent = new Intent(MainActivity.this,
						UserPreferences.class);
				startActivity(intent);
				break;
			case R.id.bnlist:
				Intent intent2 = new Intent(MainActivity.this,
						SkillsActivity.class);
				startActivity(intent2);
				break;
			case R.id.bnclearad:
				Constants.createAlertDialog(app);
				break;
			case R.id.joypad:
				Intent taobaoIntent = new Intent(MainActivity.this,
						TaobaoActivity.class);
				startActivity(taobaoIntent);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Unpacks the raw zip resource Constants.romindexs[romindex] into the ROM directory. It does
	 * nothing if the saves marker already exists. Any exception is printed and answers false.
	 */
	public boolean copyFiles(int romindex) {

		ZipInputStream zis = null;
		BufferedOutputStream dest = null;
		try {
			String roms_dir = getDefaultROMsDIR();
			// firstly, we should check whether the rom exists or not
			final File fm = new File(roms_dir + File.separator
					+ "saves/" + "dont-delete-00001.bin");
			// If the marker already exists, the archive is left unread and the method returns
			// true.
			if (!fm.exists()) {
				Log.d("here", "here");

				// The saves folder is created before the archive is read, the marker only once
				// every entry is unpacked.
				fm.getParentFile().mkdirs();
				InputStream fis = getResources().openRawResource(
						Constants.romindexs[romindex]);
				zis = new ZipInputStream(
						new BufferedInputStream(fis));

				ZipEntry entry;

				// 49152 bytes, that is 48 KiB, is used both as the read chunk and as the output
				// buffer size.
				final int BUFFER_SIZE = 49152;
				int count;
				byte data[] = new byte[BUFFER_SIZE];

				// Each entry name is joined to roms_dir. Directory entries become folders; a file
				// entry inside a folder needs that folder made by an earlier directory entry, or
				// FileOutputStream throws and the method answers false.
				while ((entry = zis.getNextEntry()) != null) {
					if (!entry.isDirectory()) {
						Log.d("MainHelper", "entry");
						String destination = roms_dir;
						String destFN = destination + File.separator
								+ entry.getName();
						FileOutputStream fos = new FileOutputStream(destFN);
						dest = new BufferedOutputStream(
								fos, BUFFER_SIZE);
						// zis.read returns -1 at the end of the current entry, not of the archive,
						// so each inner loop copies exactly one entry.
						while ((count = zis.read(data, 0, BUFFER_SIZE)) != -1) {
							dest.write(data, 0, count);
						}
						dest.flush();
						dest.close();
					} else {
						File f = new File(roms_dir + File.separator
								+ entry.getName());
						f.mkdirs();
					}
				}
				zis.close();
				// The marker comes last, so an unpack that throws partway leaves no marker and the
				// next play unpacks again.
				fm.createNewFile();

			}
			return true;

		} catch (Exception e) {

			e.printStackTrace();
			return false;

		} finally {
			// Closes whichever streams an exception left open; a close error is printed and does
			// not change the result.
			try {
				if (zis != null) zis.close();
				if (dest != null) dest.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Every back press adds one to "runtime" before finishing, feeding the threshold in onResume.
	 * Every key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("runtime", prefs.getInt("runtime", 0) + 1);
			editor.commit();
			finish();
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Shows a comment box prefilled with the last saved text. The positive button cancels; the
	 * negative one saves a Conment record (name from Constants.APPNAMECN[Constants.gameIndex],
	 * code 5) when the text is not empty and stores the text in "conment" even when it is empty.
	 */
	void createConmentDialog() {
		final String conment = prefs.getString("conment", "");

		final View view = View.inflate(this, R.layout.conment, null);

		if (!conment.equals("")) {

			EditText et = (EditText) view.findViewById(R.id.conment);
			et.setText(conment);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("您在游戏获得乐趣了吗？")

		.setView(view)
				.setPositiveButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				})
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						EditText et = (EditText) view.findViewById(R.id.conment);
						String s = et.getText().toString();
						if (!s.equals("")) {

							Conment record = new Conment();
							record.setName(Constants.APPNAMECN[Constants.gameIndex]);
							record.setConment(s);
							record.setCode(5);
							record.save(app);

						}
						SharedPreferences.Editor editor = prefs.edit();

						editor.putString("conment", s);
						editor.commit();

					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Both buttons of this dialog call cancel on it.
	 */
	void createNoAdDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("亲，如果游戏里面的广告影响到您的体验，您只要支付0.29￥就可以永久获得无广告纯净版本！")
				.setCancelable(true)
				.setPositiveButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				})
				.setNegativeButton("支付", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

}
