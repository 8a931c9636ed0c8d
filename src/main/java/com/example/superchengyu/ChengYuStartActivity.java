/*
 * Loads the idiom, story and video data first. It builds the static lookup tables other pages
 * read, then wires four buttons that open search, followed idioms, idiom story videos and poem
 * videos. Search and video need a network and show a toast without one. The back key asks before
 * leaving.
 */
package com.example.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.dada.ChengYuData;
import com.example.dada.ChengYuGuShiData;
import com.example.dada.ChengYuShiPinData;
import com.example.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.util.Util;
import com.example.mali.util.UtilAd;
import com.melvebex.corporation.superchengyucidian.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 成语词典的首页。先装好成语、成语故事和成语视频的数据，生成自动提示数组 auto_complete_array
 * 和 成语→序号 的 chengyu_to_number（搜索、解释、关注页面都直接用），再去搜索、关注的成语、成语故事视频和古诗视频。
 */
public class ChengYuStartActivity extends Activity {

	/**
	 * Static and filled once per onCreate: slot i holds the idiom with key i+1.
	 */
	public static String[] auto_complete_array;
	/**
	 * Maps each idiom text to its key string. Being static, it outlives this activity for the
	 * other pages.
	 */
	public static Map<String, Object> chengyu_to_number = new HashMap<String, Object>();

	// 打开搜索页面时默认的成语
	private static final String DEFAULT_CHENG_YU = "一心一意";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_start_cycd);
		// The typeface is final so the click listeners can pass it to the toasts.
		final Typeface tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");

		// 数据很少，直接在这里装好，别的页面打开前一定已经有了
		ChengYuGuShiData.addChengYuData();
		ChengYuData.getChengYuData();
		ChengYuShiPinData.getGuShiNameData();
		// The array is sized from cheng_yu, so ChengYuData.getChengYuData must run before this
		// line and before the fill below.
		auto_complete_array = new String[ChengYuData.cheng_yu.size()];
		getAutoCompleteAdapterDate();

		((TextView) findViewById(R.id.name_soft)).setTypeface(tf);
		((TextView) findViewById(R.id.text_tools)).setTypeface(tf);

		findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a network, a toast is shown and the search page is not opened.
				if (!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuStartActivity.this)) {
					Util.showToastOne("手机没有网络，请先连接网络!", ChengYuStartActivity.this, tf);
					return;
				}
				SharedPreferences data = getSharedPreferences("data", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = data.edit();
				// Writes back the saved choice, or the default on first use, so the search page
				// always finds whichChengYuSelect set.
				editor.putString("whichChengYuSelect", data.getString("whichChengYuSelect", DEFAULT_CHENG_YU));
				editor.commit();
				Intent intent = new Intent(ChengYuStartActivity.this, ChengYuSearchActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.button_guanzhu_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The followed list opens with no network check.
				Intent intent = new Intent(ChengYuStartActivity.this, ChengYuGuanZhuActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.button_shipin_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuStartActivity.this)) {
					Util.showToastOne("手机没有网络，请先连接网络!", ChengYuStartActivity.this, tf);
					return;
				}
				// 13 是成语故事这一栏
				SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				editor.putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 13);
				// The choice is committed before the activity starts, so it is stored when that
				// page opens.
				editor.commit();
				Intent intent = new Intent(ChengYuStartActivity.this, ErTongLeYuan.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		// 古诗视频列表（com.example.view.MainActivity），别处没有入口
		findViewById(R.id.button_gushi_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChengYuStartActivity.this, com.example.view.MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	// 第 i 格是 cheng_yu 里键为 i+1 的成语；chengyu_to_number 由成语查回它的键（字符串）
	public void getAutoCompleteAdapterDate() {
		// Clearing first stops a re-created activity from keeping old entries.
		chengyu_to_number.clear();
		// Example: keys "1","2" give slots 0 and 1, and the map takes each idiom to "1" or "2". A
		// repeated idiom keeps the later key.
		for (int i = 0; i < ChengYuData.cheng_yu.size(); i++) {
			auto_complete_array[i] = (String) ChengYuData.cheng_yu.get("" + (i + 1));
			chengyu_to_number.put(auto_complete_array[i], "" + (i + 1));
		}
	}

	/**
	 * 把 json 数组的文字 ["一心一意","三心二意"] 变成 {"一心一意", "三心二意"}。
	 */
	public static String[] getChengYuArray(String chengyu_string) {
		// Trace: ["a","b"] becomes ["a@b"] and then a@b, which splits into {a, b}. An element
		// containing @ would split too, and "[]" comes back as the single element "[]".
		chengyu_string = chengyu_string.replaceAll("\",\"", "@").replace("[\"", "").replace("\"]", "");
		return chengyu_string.split("@");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键先问是否退出
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Shows the exit dialog instead of finishing at once, and consumes the key.
			UtilAd.showExitAppDialog(this);
			return true;
		}
		return false;
	}
}
