/*
 * Covers the screens opened from the main and help screens: the goods list built by
 * ListViewAdapter, the more-apps grid of ImageAdapterMore, help's links to the guide and the FAQ,
 * the FAQ texts and the feedback screen's text box. Most screens are built directly with
 * Robolectric rather than reached by clicks, and the goods list is reached through the main
 * screen's joypad button.
 */
package com.jason.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jason.kof98.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppFlow {

	@Test
	public void goodsListShowsEveryGoodAndItsDetailOpensItsPage() {
		MainActivity main = mainScreen();
		main.findViewById(R.id.joypad).performClick();
		TaobaoActivity goods = follow(main, TaobaoActivity.class);
		ListView list = goods.findViewById(R.id.list_goods);
		// Every good has one row, eight in all.
		assertEquals(8, list.getAdapter().getCount());

		// Passing no recycled view makes getView inflate a fresh taobao layout and bind the map at
		// index 3.
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("物品名称：", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.infoItem)).getText().toString().contains("原价：229"));
		// The detail text calls TaobaoActivity.showDetail(3), which must open goodsUrl[3] from the
		// goods screen.
		row.findViewById(R.id.detailItem).performClick();
		assertViews(goods, TaobaoActivity.goodsUrl[3]);
	}

	@Test
	public void moreAppsCellsOpenTheirMarketPages() {
		MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		GridView grid = more.findViewById(R.id.moregridview);
		assertEquals(10, grid.getAdapter().getCount());
		// Cells 0 and 9 open different market pages, so the click handling follows the order of
		// the adapter's ten drawables.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		assertViews(more, "market://details?id=net.gan.DropWater");
		grid.performItemClick(grid.getAdapter().getView(9, null, grid), 9, 9);
		assertViews(more, "market://details?id=com.jason.metalslug2");

		// With no market app to resolve the intent, the failing start must not finish the screen.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		assertFalse(more.isFinishing());
	}

	@Test
	public void helpOpensTheGuideAndTheFaq() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		help.findViewById(R.id.helps_guide).performClick();
		follow(help, GuideActivity.class);
		help.findViewById(R.id.helps_faq).performClick();
		follow(help, FaqActivity.class);
	}

	@Test
	public void faqShowsItsQuestionsAndAnswers() {
		FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
		// Two levels below the content frame sits the group that holds one TextView per FAQ
		// string, in the order of ids.
		ViewGroup texts = (ViewGroup) ((ViewGroup) faq.findViewById(android.R.id.content)).getChildAt(0);
		texts = (ViewGroup) texts.getChildAt(0);
		int[] ids = { R.string.faq_guide, R.string.faq_howtoplay, R.string.faq_askcoin, R.string.faq_coin,
				R.string.faq_askenglish, R.string.faq_english, R.string.faq_recover };
		assertEquals(ids.length, texts.getChildCount());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(faq.getString(ids[i]), ((TextView) texts.getChildAt(i)).getText().toString());
		}
	}

	@Test
	public void feedbackScreenHasItsTextBox() {
		ConmentActivity conment = Robolectric.buildActivity(ConmentActivity.class).setup().get();
		assertTrue(conment.findViewById(R.id.conment) instanceof EditText);
	}
}
