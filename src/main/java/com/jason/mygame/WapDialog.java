/*
 * Shows a web page in a title-less dialog with a transparent background that wraps a WapView.
 * Constructing a WapDialog shows it at once; the back key dismisses it, and the dismiss listener
 * then destroys the WebView, so each view serves one showing.
 */
package com.jason.mygame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Window;

public class WapDialog {
	private Context mCtx;
	private Dialog dialog;
	WapView view;
	
	public WapDialog(Activity ctx, String url){
		this.mCtx = ctx;
		showView(ctx, url);
	}
	
	public void showView(Activity ctx, String url){
		
		view = new WapView(ctx, url);
		// Each call creates a new view and dialog and replaces the fields; the dismiss listener
		// reads the field, so it destroys whichever view is current when dismissal happens.
		dialog = new Dialog(mCtx);
		dialog.setOnKeyListener(new DialogOnKeyListener());
		// However the dialog closes, its WebView is destroyed.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				view.webDestroy();
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(view);
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}
	
	public class DialogOnKeyListener implements android.content.DialogInterface.OnKeyListener {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Only the first back event acts; key repeats are ignored.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				dialog.dismiss();
			}
			// Returns false, so the key is not reported as handled even when it dismissed the
			// dialog.
			return false;
		}

	}
}
