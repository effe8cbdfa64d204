/*
 * Shows a fixed catalogue of eight goods in a list and opens a chosen item's web page. onCreate
 * inflates the layout, builds one map per row from the parallel static and instance arrays, and
 * hands the rows to a ListViewAdapter. The static showDetail opens the page at a given index
 * through the shared static Intent and the Activity stored in app, so it works only after onCreate
 * has run at least once.
 */
package com.jason.mygame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.jason.kof98.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoActivity extends Activity {
	/**
	 * Image, price, URL, name and detail arrays are parallel: index i in each describes the same
	 * item, so they must keep the same length and order.
	 */
	public static Integer[] imgeIDs = {
			R.drawable.taobao1,
			R.drawable.taobao2,
			R.drawable.taobao3,
			R.drawable.taobao4,
			R.drawable.taobao5,
			R.drawable.taobao6,
			R.drawable.taobao7,
			R.drawable.taobao8};
	
	public static int[] price = {
			298,139,299,229,259,380,199,145
	};
	
	public static String[] goodsUrl = {
		"https://item.taobao.com/item.htm?spm=686.1000925.0.0.f951jx&id=526209507426",
		"https://item.taobao.com/item.htm?spm=686.1000925.0.0.f951jx&id=525456575087",
		"https://item.taobao.com/item.htm?spm=686.1000925.0.0.f951jx&id=525569213276",
		"https://item.taobao.com/item.htm?spm=686.1000925.0.0.f951jx&id=526292229635",
		"https://item.taobao.com/item.htm?spm=686.1000925.0.0.z2O2s8&id=527612555468",
		"https://item.taobao.com/item.htm?spm=686.1000925.0.0.z2O2s8&id=527613835737",
		"https://item.taobao.com/item.htm?spm=686.1000925.0.0.z2O2s8&id=527684132282",
		"https://item.taobao.com/item.htm?spm=686.1000925.0.0.4yjqWb&id=527682924478"
	};
	
	/**
	 * Each entry ends with an original-price and discounted-price line; getListItems takes its row
	 * count from this array.
	 */
	private String[] goodsNames = {
			"最佳男式充电脉冲延时训练器\n"+"超强震动飞机杯\n"+"携带方便，居家旅游必备\n"+"原价：298"+"  "+"折后价：210",
			"史上最强抽插夹吸延时飞机杯！\n"+"原价：139"+"  "+"折后价：98",
			"每分钟抽插380次\n"+"如魔鬼榨汁 一滴不剩!\n"+"原价：299"+"  "+"折后价：210",
			"你的贴身情人\n"+"男人梦寐以求的泄欲恩物!\n"+"原价：229"+"  "+"折后价：160",
			"金属绚丽外表，\n"+"美观时尚极致奢华品质！\n"+"无论是自用还是\n"+"送人都倍有面子！\n"+"原价：259"+"  "+"折后价：180",
			"柔肤轻抚，\n"+"如少女双手抚慰你的阴茎！\n"+"咬住你的每一寸快感神经！\n"+"抽插时更有浪荡的碰撞声！\n"+"让你听觉和触觉\n"+"一同体验高潮！\n"+"原价：380"+"  "+"折后价：266",
			"没有一个人能突破她的防线！\n"+"没有一个人能\n"+"俘获她驿动的心！\n"+"她在等一个人,\n"+"一个能征服她身心的男人！\n"+"那个人是你吗？\n"+"原价：199"+"  "+"折后价：140",
			"炫彩外形高档时尚 ！\n"+"独有多重脉冲式变频，\n"+"多种玩法，无限乐趣！\n"+"流线形棒身设计，\n"+"贴合手型，握感舒适！\n"+"双色工艺，高品质硅胶 ！\n"+"先进结构设计，\n"+"棒身确保严丝合缝 ！\n"+"黑白软胶防水盖，紧密贴合\n"+"原价：145"+"  "+"折后价：100"
	};
	
	private String[] goodsDetails = {
		"最佳男式充电脉冲延时训练器\n"+"超强震动飞机杯\n"+"携带方便，居家旅游必备",
		"史上最强抽插夹吸延时飞机杯！",
		"每分钟抽插380次\n"+"如魔鬼榨汁 一滴不剩!",
		"你的贴身情人\n"+"男人梦寐以求的泄欲恩物!",
		"金属绚丽外表，\n"+"美观时尚极致奢华品质！\n"+"无论是自用还是送人都倍有面子！",
		"柔肤轻抚，\n"+"如少女双手抚慰你的阴茎！\n"+"咬住你的每一寸快感神经！\n"+"抽插时更有浪荡的碰撞声！\n"+"让你听觉和触觉一同体验高潮！",
		"没有一个人能突破她的防线！\n"+"没有一个人能俘获她驿动的心！\n"+"她在等一个人,一个能征服她身心的男人！\n"+"那个人是你吗？",
		"炫彩外形高档时尚 ！\n"+"独有多重脉冲式变频，\n"+"多种玩法，无限乐趣！\n"+"流线形棒身设计，\n"+"贴合手型，握感舒适！\n"+"双色工艺，高品质硅胶 ！\n"+"先进结构设计，\n"+"棒身确保严丝合缝 ！\n"+"黑白软胶防水盖，紧密贴合"
	};

	private ImageButton imgbt_sum;
	private List<Map<String, Object>> listItems;
	private ListView listView;
	private ListViewAdapter listViewAdapter;
	
	/**
	 * Shared across calls: showDetail overwrites its action and data each time instead of building
	 * a new Intent.
	 */
	static Intent intent = new Intent();
	static Activity app;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taobaolist);
        // Kept in a static field so the static showDetail, which has no instance of its own, can
        // start activities.
        app = this;
        // Valid only after setContentView above has inflated the layout, otherwise the lookup
        // finds no view.
        listView = (ListView) findViewById(R.id.list_goods);
		listItems = getListItems();
		listViewAdapter = new ListViewAdapter(this, listItems);
		listView.setAdapter(listViewAdapter);
    }
	
	private List<Map<String, Object>> getListItems(){
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		// Eight names give eight rows; imgeIDs and goodsDetails are indexed by the same i, so a
		// shorter array would throw ArrayIndexOutOfBoundsException.
		for(int i = 0; i < goodsNames.length; ++i){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", imgeIDs[i]);
			// Every row gets the same label; info carries the name with prices, detail the same
			// text without them.
			map.put("title", "物品名称：");
			map.put("info", goodsNames[i]);
			map.put("detail", goodsDetails[i]);
			listItems.add(map);
		}
		return listItems;
	}

	class ClickEvent implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Collects the names of the checked goods
			String goodsList = "";
			// Row i of listItems corresponds to goodsNames[i], because getListItems built the rows
			// in that order.
			for(int i = 0; i < listItems.size(); ++i){
				goodsList += listViewAdapter.hasChecked(i)?goodsNames[i]+"  ":"";
			}
			
			
		}
		
	}
	
	static void showDetail(int index){
		intent.setAction(Intent.ACTION_VIEW);
		// index must lie in 0..7; showDetail(0), for example, opens the first item's page in
		// whichever app handles ACTION_VIEW for it.
		Uri content_url = Uri.parse(goodsUrl[index]);
		intent.setData(content_url);
		app.startActivity(intent);
	}
}
