/*
 * Shows the help layout with two buttons and routes their clicks. Both buttons use the same
 * listener class, which switches on the clicked view's id to start GuideActivity or FaqActivity
 * from this Activity.
 */
package com.jason.mygame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jason.kof98.R;

public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamehelps);
		Button helps_faq = (Button) findViewById(R.id.helps_faq);
		Button helps_guide = (Button) findViewById(R.id.helps_guide);
		helps_faq.setOnClickListener(new myOnClickListener());
		helps_guide.setOnClickListener(new myOnClickListener());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Holds no state, so the separate instance given to each button behaves the same; ids other
	 * than the two buttons fall to default and do nothing.
	 */
	class myOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.helps_guide:
				startActivity(new Intent(HelpActivity.this, GuideActivity.class));
				break;
			case R.id.helps_faq:
				startActivity(new Intent(HelpActivity.this, FaqActivity.class));
				break;
			default:
				break;
			}
		}
		
	}

}
