/*
 * Lists the idioms the user follows and opens the follow detail page for one of them. In every
 * onResume map_xing_guan_zhu is rebuilt from GuanZhuStringHandle, and both
 * getAutoCompleteAdapterDate, for the search suggestions and reverse lookup, and getData, for the
 * list rows, derive from it, so they must run after that rebuild. A list tap and a picked
 * suggestion both end in openGuanZhu, which stores the index under WHICH_XING_SELECT_GUAN_ZHU and
 * starts ShowJieShiBaiJiaXingGuanZhu.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.data.prepare.GuanZhuStringHandle;
import com.melvebex.chengyu.jielong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注故事：列出关注的成语，点一行或在搜索栏选一项，打开关注成语的故事页。
 */
public class GuanZhuGuShi extends Activity {

	/**
	 * Key in the "data" preferences holding the chosen idiom's index; written by openGuanZhu.
	 */
	static final String WHICH_XING_SELECT_GUAN_ZHU = "whichXingSelectGuanZhu";

	// 序号("0".."n-1") -> 关注的成语
	public static Map<String, Object> map_xing_guan_zhu = new HashMap<String, Object>();
	// 关注的成语 -> 序号
	public static Map<String, Object> xint_to_number_guan_zhu = new HashMap<String, Object>();
	/**
	 * Suggestions in index order; starts empty and is replaced with a new array on each rebuild.
	 */
	public static String[] auto_complete_array = new String[0];
	public static ArrayAdapter<String> auto_complete_adapter;
	/**
	 * Holds the most recently created instance; assigned in onCreate.
	 */
	public static GuanZhuGuShi guanZhuLieBiao;

	/**
	 * Backing list for sim_adapter; getData clears and refills it in place because the adapter
	 * holds this same list object.
	 */
	private List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
	private SimpleAdapter sim_adapter;
	MultiAutoCompleteTextView auto_complete;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_cheng_yu);
		guanZhuLieBiao = this;
		((TextView) findViewById(R.id.button_title)).setText("关注故事");

		// Keys pair by position with the ids in to: hanziNN and pinyinNN fill the character and
		// pinyin views of column NN, for ten columns.
		String[] from = { "hanzi00", "hanzi01", "hanzi02", "hanzi03", "hanzi04", "hanzi05", "hanzi06", "hanzi07", "hanzi08", "hanzi09",
				"pinyin00", "pinyin01", "pinyin02", "pinyin03", "pinyin04", "pinyin05", "pinyin06", "pinyin07", "pinyin08", "pinyin09" };
		int[] to = { R.id.hanzi00, R.id.hanzi01, R.id.hanzi02, R.id.hanzi03, R.id.hanzi04, R.id.hanzi05, R.id.hanzi06, R.id.hanzi07, R.id.hanzi08, R.id.hanzi09,
				R.id.pinyin00, R.id.pinyin01, R.id.pinyin02, R.id.pinyin03, R.id.pinyin04, R.id.pinyin05, R.id.pinyin06, R.id.pinyin07, R.id.pinyin08, R.id.pinyin09 };
		sim_adapter = new SimpleAdapter(this, data_list, R.layout.baijiaxing_gridview_item, from, to) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView binds the texts first, setting empty text for keys a row lacks, so
				// the checks below see this row's values even on a recycled view.
				View view = super.getView(position, convertView, parent);
				// 没有字的格子收起来，广告位不用
				int[] hanzi = { R.id.hanzi04, R.id.hanzi05, R.id.hanzi06, R.id.hanzi07, R.id.hanzi08, R.id.hanzi09 };
				// Only columns 4 to 9 collapse when empty, so a four-character idiom shows columns
				// 0 to 3 and a six-character one shows 0 to 5.
				int[] layout = { R.id.layout04, R.id.layout05, R.id.layout06, R.id.layout07, R.id.layout08, R.id.layout09 };
				for (int i = 0; i < hanzi.length; i++) {
					boolean empty = ((TextView) view.findViewById(hanzi[i])).getText().toString().equals("");
					view.findViewById(layout[i]).setVisibility(empty ? View.GONE : View.VISIBLE);
				}
				// The layout's ad container is hidden on every row.
				view.findViewById(R.id.ad_container).setVisibility(View.GONE);
				return view;
			}
		};
		ListView listView = (ListView) findViewById(R.id.gview);
		listView.setAdapter(sim_adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openGuanZhu(position);
			}
		});

		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
		// CommaTokenizer lets the field hold several comma-separated entries, each completed on
		// its own.
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped suggestion's text maps back to its list index through
				// xint_to_number_guan_zhu, which must match the adapter currently set.
				openGuanZhu(Integer.parseInt((String) xint_to_number_guan_zhu.get(((TextView) view).getText().toString())));
			}
		});
		findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The search bar is only shown or made invisible; INVISIBLE keeps its space in the
				// layout.
				findViewById(R.id.auto_layout).setVisibility(View.VISIBLE);
			}
		});
		findViewById(R.id.auto_layout_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.auto_layout).setVisibility(View.INVISIBLE);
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

	@Override
	protected void onResume() {
		super.onResume();
		// 从故事页回来时关注可能已经取消，每次都按保存的字符串重新生成
		map_xing_guan_zhu = GuanZhuStringHandle.getGuanZhuMap(new GuanZhuStringHandle(this).getGuanZhuXingString());
		getAutoCompleteAdapterDate();
		getData();
		// A new ArrayAdapter is needed because the suggestion array was replaced, and an older
		// adapter would still wrap the old array.
		auto_complete_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, auto_complete_array);
		auto_complete.setAdapter(auto_complete_adapter);
	}

	void openGuanZhu(int which) {
		SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
		editor.putInt(WHICH_XING_SELECT_GUAN_ZHU, which);
		// commit is synchronous, so the index is stored before the detail page starts.
		editor.commit();
		startActivity(new Intent(this, ShowJieShiBaiJiaXingGuanZhu.class));
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * 按 map_xing_guan_zhu 填自动补全的数组和 成语 -> 序号 的表。
	 */
	public void getAutoCompleteAdapterDate() {
		// Example: {"0":"一心一意","1":"三心二意"} gives the array [一心一意, 三心二意] and the reverse map
		// {一心一意:"0", 三心二意:"1"}.
		auto_complete_array = new String[map_xing_guan_zhu.size()];
		// Clearing drops idioms that are no longer followed from the reverse lookup.
		xint_to_number_guan_zhu.clear();
		for (int i = 0; i < map_xing_guan_zhu.size(); i++) {
			auto_complete_array[i] = (String) map_xing_guan_zhu.get("" + i);
			// If an idiom appears twice, the later index wins in the reverse map.
			xint_to_number_guan_zhu.put(auto_complete_array[i], "" + i);
		}
	}

	/**
	 * 按 map_xing_guan_zhu 重新生成列表的每一行：每个字和它的拼音。
	 */
	public void getData() {
		data_list.clear();
		for (int i = 0; i < map_xing_guan_zhu.size(); i++) {
			String cheng_yu = (String) map_xing_guan_zhu.get("" + i);
			// Pinyin is stored as one string with syllables split on 马, so every followed idiom
			// needs an entry in ChengYuData.pin_yin.
			String[] pin_yin = ((String) ChengYuData.pin_yin.get(cheng_yu)).split("马");
			Map<String, Object> map = new HashMap<String, Object>();
			for (int j = 0; j < cheng_yu.length(); j++) {
				// Keys are "hanzi0" plus j, so only characters 0 to 9 reach a view; a longer idiom
				// gives keys such as "hanzi010" that no view reads.
				map.put("hanzi0" + j, cheng_yu.substring(j, j + 1));
				// With fewer syllables than characters, the later pinyin slots stay unset and show
				// as empty text.
				if (j < pin_yin.length) {
					map.put("pinyin0" + j, pin_yin[j]);
				}
			}
			data_list.add(map);
		}
		// The list object itself is unchanged, so a notify is enough to redraw the rows.
		sim_adapter.notifyDataSetChanged();
	}
}
