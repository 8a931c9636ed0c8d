/*
 * Searches online for idioms containing the typed text and lists each idiom with its pinyin. Each
 * non-empty text change calls search, which bumps search_seq and runs the request and JSON parsing
 * on a new thread. The result comes back through runOnUiThread, where it replaces data_list and
 * refreshes the adapter that onCreate bound to the list. Several searches can be in flight at
 * once, so each carries its own seq, and only the one matching the latest search_seq may touch the
 * screen.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melvebex.chengyu.jielong.R;
import com.show.api.ShowApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多的成语：输入一个字，到网上（ShowAPI 1196-1）查含有这个字的成语，列出成语和拼音。
 */
public class MoreChengYu extends Activity {

	/**
	 * Backing list of the adapter; it is only cleared and refilled on the UI thread, and each
	 * refill is followed by notifyDataSetChanged.
	 */
	final List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
	SimpleAdapter adapter;
	TextView search_state;
	/**
	 * Number of the newest search; it is read and written only on the UI thread, so no locking is
	 * needed.
	 */
	int search_seq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_cheng_yu);
		search_state = (TextView) findViewById(R.id.search_state);
		adapter = new SimpleAdapter(this, data_list, R.layout.more_cheng_yu_story_item,
				new String[] { "title", "spell" }, new int[] { R.id.story_title, R.id.story_text });
		((ListView) findViewById(R.id.more_cheng_yu_list)).setAdapter(adapter);

		final EditText edit = (EditText) findViewById(R.id.edit_search);
		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Emptying the box starts no search, so the last results and status stay on
				// screen.
				if (!s.toString().equals("")) {
					search(s.toString());
				}
			}
		});
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	void search(final String keyword) {
		search_state.setText("查询中...");
		// Typing "一" then "一心" starts searches 1 and 2; if the first one answers last, its seq 1
		// no longer equals search_seq 2, so it is dropped.
		final int seq = ++search_seq;
		new Thread() {
			public void run() {
				final List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
				try {
					String json = new ShowApiRequest("http://route.showapi.com/1196-1", "YOUR_SHOWAPI_APPID", "YOUR_SHOWAPI_SECRET")
							.addTextPara("keyword", keyword).addTextPara("page", "1").addTextPara("rows", "50").post();
					JsonArray data = JsonParser.parseString(json).getAsJsonObject()
							.getAsJsonObject("showapi_res_body").getAsJsonArray("data");
					for (JsonElement row : data) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("title", row.getAsJsonObject().get("title").getAsString());
						map.put("spell", row.getAsJsonObject().get("spell").getAsString());
						result.add(map);
					}
				} catch (Exception e) {
					// Any exception from the request or from parsing, such as a missing field,
					// ends up here, and the list keeps its previous rows.
					runOnUiThread(new Runnable() {
						public void run() {
							if (seq != search_seq) return;
							search_state.setText("查询失败");
						}
					});
					return;
				}
				runOnUiThread(new Runnable() {
					public void run() {
						if (seq != search_seq) return;
						data_list.clear();
						data_list.addAll(result);
						adapter.notifyDataSetChanged();
						search_state.setText(result.size() == 0 ? "没有含“" + keyword + "”的成语" : "含“" + keyword + "”的成语：" + result.size() + " 个");
					}
				});
			}
		}.start();
	}
}
