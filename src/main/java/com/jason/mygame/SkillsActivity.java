/*
 * Shows a full-screen help page: a grid from ImageAdapter and a text area filled from the "skills"
 * string array. Tapping a grid item shows the skill text at the same position, and the page opens
 * on the first entry. The array therefore needs at least one entry and at least as many entries as
 * grid items.
 */
package com.jason.mygame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jason.kof98.R;

public class SkillsActivity extends Activity {

	private TextView show_skill;
	private ImageView show_image;
	private GridView mgv;
	private String[] skills;
	public static Activity app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("SkillsActivity");
		app = this;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gamehelp);

		skills = getResources().getStringArray(R.array.skills);
		show_image = (ImageView) findViewById(R.id.show_image);
		show_skill = (TextView) findViewById(R.id.show_skill);
		mgv = (GridView) findViewById(R.id.gridview);

		mgv.setAdapter(new ImageAdapter(this));

		mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				show_image.setImageResource(R.drawable.icon72);
				// The same icon is set for every item; only the text follows the tapped position.
				show_skill.setText(skills[position]);

			}
		});

		show_image.setImageResource(R.drawable.icon72);
		show_skill.setText(skills[0]);

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

}
