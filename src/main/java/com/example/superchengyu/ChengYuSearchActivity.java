/*
 * Runs the idiom search screen. Every edit of the search box starts a background lookup that fills
 * four shared static maps (all, front, middle and back matches) and then refreshes the result
 * fragment's pages. A history list, rebuilt by getData from SearchHistoryHandle and drawn by
 * AltColorAdapter, sits beside it. The SharedPreferences file "data" passes choices between
 * screens: a click on a suggestion, history entry, synonym or button writes the idiom under
 * WHICH_CHENG_YU_SELECT and then starts the next activity. The detail panel (pinyin, radicals,
 * synonyms, antonyms, usage) is filled by Backgetjson from a JSON object. onCreate must build
 * data_list and sim_adapter before any callback calls getData or notifyDataSetChanged.
 */
package com.example.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dada.ChengYuData;
import com.example.dada.ChengYuShiPinData;
import com.example.getJson.GetChengYuJson;
import com.example.mali.util.BitmapLoader;
import com.example.mali.util.GetJson;
import com.example.mali.util.HandleJson;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.util.MyDialog;
import com.example.mali.util.Util;
import com.example.superchengyu.fragment.ChengYuSearchResultFragment;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChengYuSearchActivity extends AppCompatActivity {

	/**
	 * Preference key for the idiom to show next, in the "data" file. onCreate reads it back
	 * through the same literal text, so changing the value here alone would split the two.
	 */
	public static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";
	ListView listView;
	/**
	 * sim_adapter and data_list share one list instance. getData clears and refills it in place,
	 * so data_list must never be reassigned, or the adapter would keep drawing the old list.
	 */
	private AltColorAdapter sim_adapter;
	private List<Map<String, Object>> data_list;
	private TextView search_result;
	private TextView pinyin, shouzibushou;
	private TextView chengyucitou; // 成语词头
	private TextView chengyujieshi, chengyuchuchu, juli; // 关于成语
	private TextView jinyici01, jinyici02, jinyici03, jinyici04, jinyici05,
			jinyici06, jinyici07, jinyici08, jinyici09; // 近义词
	private TextView fanyici01, fanyici02, fanyici03, fanyici04, fanyici05,
			fanyici06, fanyici07, fanyici08, fanyici09; // 反义词
	private TextView yufa, yinzhengjieshi, ciyujieshi_yingwen;
	private TextView ciyujieshi_zhongwen;
	private ViewPager viewpager_search_result;

	ChengYuSearchResultFragment searchResultFragment;
	EditText text_search_input; // 搜索时的 文本框
	MultiAutoCompleteTextView auto_complete; // 自动提示
	ArrayAdapter<String> auto_complete_adapter;
	/**
	 * Both static fields are taken over in onCreate from ChengYuStartActivity. chengyu_to_number
	 * maps idiom text to a number kept as a String and later parsed with Integer.parseInt.
	 */
	public static String[] auto_complete_array;
	public static Map<String, Object> chengyu_to_number = new HashMap<String, Object>();
	/**
	 * Nine slots each. The filling loops in Backgetjson stop at index 8, so a longer synonym or
	 * antonym list is cut to its first nine.
	 */
	TextView[] jinYinCiArray = new TextView[9];
	TextView[] fanYinCiArray = new TextView[9];
	/**
	 * Idiom read from preferences when the screen is created. It drives the video row, the Baidu
	 * search query and the title text.
	 */
	String chengYu_current;

	// 成语的全查找
	public static Map<String, Object> chengyu_search_all = new HashMap<String, Object>();
	// 成语的 前面匹配查找
	public static Map<String, Object> chengyu_search_front = new HashMap<String, Object>();
	// 成语的 中间匹配查找
	public static Map<String, Object> chengyu_search_middle = new HashMap<String, Object>();
	// 成语的 后面匹配查找
	public static Map<String, Object> chengyu_search_back = new HashMap<String, Object>();

	/**
	 * Declared but never filled in this class; InitViewPager only looks up the pager view.
	 */
	private ArrayList<Fragment> fragmentsList; // Fragment内容数组

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_search_cycd);
		// 搜索结果Fragment
		searchResultFragment = (ChengYuSearchResultFragment) getSupportFragmentManager()
				.findFragmentById(R.id.cheng_yu_search_result_fragment);
		// 初始化ViewPager
		InitViewPager();
		// 定义字体
		final Typeface tf = Typeface.createFromAsset(getAssets(),
				"wenzicaichengyu/hanyiquantang.ttf");

		auto_complete_array = ChengYuStartActivity.auto_complete_array;
		chengyu_to_number = ChengYuStartActivity.chengyu_to_number;

		// 读取已保存的数据
		SharedPreferences pref = getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// With nothing stored the default is "", and the video lookup below then runs with an
		// empty key.
		chengYu_current = pref.getString("whichChengYuSelect", "");

		listView = (ListView) findViewById(R.id.list_search_history);
		text_search_input = (EditText) findViewById(R.id.text_search_input);

		// The list must exist before getData, which starts by clearing it.
		data_list = new ArrayList<Map<String, Object>>();
		getData();
		String[] from = { "chengyu" };
		int[] to = { R.id.chenyu_history };
		sim_adapter = new AltColorAdapter(this, data_list,
				R.layout.search_history_item_cycd, from, to);
		listView.setAdapter(sim_adapter);
		final Button clear_history = (Button) findViewById(R.id.clear_history);
		clear_history.setOnClickListener(new OnClickListener() {
			// 清空搜索历史 对话框
			@Override
			public void onClick(View v) {
				// With an empty history a toast is shown instead of the confirm dialog.
				if (data_list.size() == 0) {
					Util.showToastOne("没有搜索历史可以清空！",
							ChengYuSearchActivity.this, tf);
					return;
				}
				clearAllHistoryDialog(ChengYuSearchActivity.this, tf);
			}
		});

		ImageButton search_button = (ImageButton) findViewById(R.id.search_button);
		search_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"wenzicaichengyu/hanyiquantang.ttf");
				if (!JudgeNewworkCanUse
						.checkNetworkAvailable(ChengYuSearchActivity.this)) {
					Util.showToastOne("手机没有网络，请先连接网络!",
							ChengYuSearchActivity.this, tf);
					return;
				}
				String input = text_search_input.getText().toString();
				// Checks run in order: network, empty text, then shape. Each failing check shows a
				// toast and returns without starting anything.
				if (input == null || input.equals("")) {
					Util.showToastOne("请输入要查询的内容",
							ChengYuSearchActivity.this, tf);
					return;
				}
				// Rejects input shorter than four characters or input that starts or ends with a
				// full-width comma. For example "一心" (two characters) and "，画蛇添足" are both
				// refused.
				if (input.length() < 4 || input.startsWith("，")
						|| input.endsWith("，")) {
					Util.showToastOne("请输入正确的内容查询",
							ChengYuSearchActivity.this, tf);
					return;
				}
				// The pattern accepts only characters in U+4E00–U+9FA5. "画蛇添足" takes this branch.
				// "一心一意，画蛇添足" fails here but passes the next branch once its full-width commas are
				// removed. Latin letters or an ASCII comma fall through to the error toast.
				if (input.matches("^[\u4e00-\u9fa5]{0,}$")) {
					// 数据的存储
					SharedPreferences.Editor editor = getSharedPreferences(
							"data", Context.MODE_PRIVATE).edit();
					// The raw input, including any full-width commas, is what gets stored as the
					// selection.
					editor.putString(WHICH_CHENG_YU_SELECT, input);
					editor.commit();
					Intent intent = new Intent(ChengYuSearchActivity.this,
							ChengYuJieShiActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
					return;
				} else if (input.contains("，")
						&& input.replace("，", "").matches("^[\u4e00-\u9fa5]{0,}$")) {
					// 数据的存储
					SharedPreferences.Editor editor = getSharedPreferences(
							"data", Context.MODE_PRIVATE).edit();
					editor.putString(WHICH_CHENG_YU_SELECT, input);
					editor.commit();
					Intent intent = new Intent(ChengYuSearchActivity.this,
							com.example.superchengyu.ChengYuJieShiActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
					return;
				} else {
					Util.showToastOne("请输入正确的内容查询",
							ChengYuSearchActivity.this, tf);
					return;
				}
			}
		});

		pinyin = (TextView) findViewById(R.id.pinyin);
		shouzibushou = (TextView) findViewById(R.id.shouzibushou);
		chengyucitou = (TextView) findViewById(R.id.chengyucitou);
		chengyujieshi = (TextView) findViewById(R.id.chengyujieshi);
		chengyuchuchu = (TextView) findViewById(R.id.chengyuchuchu);
		juli = (TextView) findViewById(R.id.juli);
		jinyici01 = (TextView) findViewById(R.id.jinyici01);
		jinyici02 = (TextView) findViewById(R.id.jinyici02);
		jinyici03 = (TextView) findViewById(R.id.jinyici03);
		jinyici04 = (TextView) findViewById(R.id.jinyici04);
		jinyici05 = (TextView) findViewById(R.id.jinyici05);
		jinyici06 = (TextView) findViewById(R.id.jinyici06);
		jinyici07 = (TextView) findViewById(R.id.jinyici07);
		jinyici08 = (TextView) findViewById(R.id.jinyici08);
		jinyici09 = (TextView) findViewById(R.id.jinyici09);
		jinYinCiArray[0] = jinyici01;
		jinYinCiArray[1] = jinyici02;
		jinYinCiArray[2] = jinyici03;
		jinYinCiArray[3] = jinyici04;
		jinYinCiArray[4] = jinyici05;
		jinYinCiArray[5] = jinyici06;
		jinYinCiArray[6] = jinyici07;
		jinYinCiArray[7] = jinyici08;
		jinYinCiArray[8] = jinyici09;
		fanyici01 = (TextView) findViewById(R.id.fanyici01);
		fanyici02 = (TextView) findViewById(R.id.fanyici02);
		fanyici03 = (TextView) findViewById(R.id.fanyici03);
		fanyici04 = (TextView) findViewById(R.id.fanyici04);
		fanyici05 = (TextView) findViewById(R.id.fanyici05);
		fanyici06 = (TextView) findViewById(R.id.fanyici06);
		fanyici07 = (TextView) findViewById(R.id.fanyici07);
		fanyici08 = (TextView) findViewById(R.id.fanyici08);
		fanyici09 = (TextView) findViewById(R.id.fanyici09);
		fanYinCiArray[0] = fanyici01;
		fanYinCiArray[1] = fanyici02;
		fanYinCiArray[2] = fanyici03;
		fanYinCiArray[3] = fanyici04;
		fanYinCiArray[4] = fanyici05;
		fanYinCiArray[5] = fanyici06;
		fanYinCiArray[6] = fanyici07;
		fanYinCiArray[7] = fanyici08;
		fanYinCiArray[8] = fanyici09;
		
		//是否有成语视频
		if (ChengYuShiPinData.chengyu_to_number.get(chengYu_current) != null) {
			findViewById(R.id.shipin_layout).setVisibility(View.VISIBLE);
			final String numberString = (String) ChengYuShiPinData.chengyu_to_number
					.get(chengYu_current);
			ImageButton player_image = (ImageButton) findViewById(R.id.player_image);
			// Image address is the prefix, then the idiom's video number, then ".jpg". For number
			// "12" this gives prefix + "12.jpg". The tag carries the same address that is passed
			// to the loader.
			String tu_pian = ChengYuShiPinData.tu_pian_qian + numberString
					+ ".jpg";
			player_image.setTag(tu_pian);
			BitmapLoader loader = new BitmapLoader(ChengYuSearchActivity.this,
					findViewById(R.id.shipin_layout));
			loader.loadBitmaps(player_image, tu_pian);
			
			player_image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!JudgeNewworkCanUse
							.checkNetworkAvailable(ChengYuSearchActivity.this)) {
						Util.showToastOne("手机没有网络，请先连接网络!",
								ChengYuSearchActivity.this, tf);
						return;
					}
					SharedPreferences.Editor editor = getSharedPreferences(
							"data", Context.MODE_PRIVATE).edit();
					// Integer.parseInt throws NumberFormatException if the stored number text is
					// not a plain integer. The click then fails before anything is committed.
					editor.putInt("whichShiPinSelect",
							Integer.parseInt(numberString));
					editor.putString("whichGuShiSelect", "成语故事");
					editor.commit();
					Intent intent = new Intent(ChengYuSearchActivity.this,
							VideoViewDemo.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			});
		}
		else {
			findViewById(R.id.shipin_layout).setVisibility(View.GONE);
		}
		
		yufa = (TextView) findViewById(R.id.yufa);
		yinzhengjieshi = (TextView) findViewById(R.id.yinzhengjieshi);
		ciyujieshi_yingwen = (TextView) findViewById(R.id.ciyujieshi_yinwen);
		ciyujieshi_zhongwen = (TextView) findViewById(R.id.ciyujieshi_zhongwen);
		search_result = (TextView) findViewById(R.id.search_result);
		findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ChengYuSearchActivity.this.finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});

		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
		// CommaTokenizer splits on ASCII commas, so suggestions are offered separately for each
		// comma-separated segment typed into auto_complete.
		auto_complete_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, auto_complete_array);
		auto_complete.setAdapter(auto_complete_adapter);
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		// The watcher sits on text_search_input, not on auto_complete. Setting that field's text
		// in code, as the history rows do, also runs it.
		text_search_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String searchText = s.toString();
				try {
					if (!JudgeNewworkCanUse
							.checkNetworkAvailable(ChengYuSearchActivity.this)) {
						Util.showToastOne("手机没有网络，请先连接网络!",
								ChengYuSearchActivity.this, tf);
						return;
					}
					if (searchText == null) {
						findViewById(R.id.cheng_yu_search_result_layout)
								.setVisibility(View.INVISIBLE);
						clear_history.setVisibility(View.VISIBLE);
						return;
					}
					// Emptying the box restores the history view: the result layout is hidden and
					// the clear button is shown again.
					if (searchText.equals("")) {
						findViewById(R.id.cheng_yu_search_result_layout)
								.setVisibility(View.INVISIBLE);
						clear_history.setVisibility(View.VISIBLE);
						return;
					}
					findViewById(R.id.cheng_yu_search_result_layout)
							.setVisibility(View.VISIBLE);
					clear_history.setVisibility(View.INVISIBLE);
					searchText = s.toString();
					if (searchText != null && !searchText.equals("")) {
						// Keeps the cursor at the end of the text. This matters when a history
						// click replaces the whole text.
						text_search_input.setSelection(searchText.length());
					}
					new BackGetChengYu(searchText).execute();
				} catch (Exception e) {
					e.printStackTrace();
					// Clearing the box fires this watcher again with empty text, which hides the
					// result layout.
					text_search_input.setText("");
					Util.showToastOne("程序查询中出现一点问题",
							ChengYuSearchActivity.this, tf);
				}
			}
		});
		String searchText = auto_complete.getText().toString();
		auto_complete
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						parent.getItemAtPosition(position);
						// 实现跳转
						if (!JudgeNewworkCanUse
								.checkNetworkAvailable(ChengYuSearchActivity.this)) {
							Util.showToastOne("手机没有网络，请先连接网络!",
									ChengYuSearchActivity.this, tf);
							return;
						}
						// The row's own text is the idiom. If the idiom is missing from
						// chengyu_to_number, numberStr is null and parseInt throws
						// NumberFormatException before history or preferences change.
						String chengyu = ((TextView) view).getText().toString();

						String numberStr = (String) chengyu_to_number
								.get(chengyu);
						int number_which_chengyu = Integer.parseInt(numberStr);

						// The pick is added to history and the list is rebuilt before the detail
						// screen opens, so the row is there when the user returns.
						SearchHistoryHandle.addAttention(chengyu,
								ChengYuSearchActivity.this);
						getData();

						sim_adapter.notifyDataSetChanged();

						// 数据的存储
						SharedPreferences.Editor editor = getSharedPreferences(
								"data", Context.MODE_PRIVATE).edit();
						editor.putString(WHICH_CHENG_YU_SELECT, chengyu);
						editor.commit();

						Intent intent = new Intent(ChengYuSearchActivity.this,
								com.example.superchengyu.ChengYuJieShiActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
						return;
					}
				});

	}

	// 初始化ViewPager
	private void InitViewPager() {
		viewpager_search_result = (ViewPager) findViewById(R.id.vPager);
	}

	// 进行数据的搜索查找
	public void searcheChengYu(String keyword) {
		chengyu_search_all.clear();
		chengyu_search_front.clear();
		chengyu_search_middle.clear();
		chengyu_search_back.clear();
		for (int i = 0; i < ChengYuData.cheng_yu.size(); i++) {
			// Dictionary keys are read as "1" to "size", so the loop expects them to be
			// consecutive.
			String cheng_Yu = (String) ChengYuData.cheng_yu.get("" + (i + 1));
			if (cheng_Yu.equals(keyword)) {
				// Using the current size as the key keeps each result map keyed "0", "1", … with
				// no gaps, in dictionary order.
				chengyu_search_all.put("" + chengyu_search_all.size(), cheng_Yu);
				chengyu_search_front.put("" + chengyu_search_front.size(),
						cheng_Yu);
				chengyu_search_middle.put("" + chengyu_search_middle.size(),
						cheng_Yu);
				chengyu_search_back.put("" + chengyu_search_back.size(),
						cheng_Yu);
				continue;
			}
			if (cheng_Yu.contains(keyword)) {
				chengyu_search_all.put("" + chengyu_search_all.size(), cheng_Yu);
				// 包含前面的
				if (cheng_Yu.startsWith(keyword)) {
					chengyu_search_front.put(
							"" + chengyu_search_front.size(), cheng_Yu);
					if (cheng_Yu.endsWith(keyword)) {
						chengyu_search_back.put(
								"" + chengyu_search_back.size(), cheng_Yu);
					}
					// Searching from keyword.length() skips the prefix copy. A hit at a positive
					// index means the keyword appears again further on, so the idiom also counts
					// as a middle match.
					if (!cheng_Yu.endsWith(keyword)
							&& cheng_Yu.indexOf(keyword, keyword.length()) > 0) {
						chengyu_search_middle.put(""
								+ chengyu_search_middle.size(), cheng_Yu);
					}
					continue;
				}
				// 包含后面的
				else if (cheng_Yu.endsWith(keyword)) {
					chengyu_search_back
							.put("" + chengyu_search_back.size(), cheng_Yu);
					if (cheng_Yu.startsWith(keyword)) {
						chengyu_search_front.put(
								"" + chengyu_search_front.size(), cheng_Yu);
					}
					// The suffix copy is cut off first. A hit at a positive index in the rest
					// means an inner occurrence that is not at the start.
					if (!cheng_Yu.startsWith(keyword)
							&& cheng_Yu.substring(0,
									cheng_Yu.length() - keyword.length()).indexOf(keyword) > 0) {
						chengyu_search_middle.put(""
								+ chengyu_search_middle.size(), cheng_Yu);
					}
					continue;
				} else {
					chengyu_search_middle.put(""
							+ chengyu_search_middle.size(), cheng_Yu);
				}

			}
		}
		// 数据的存储
		SharedPreferences.Editor editor = getSharedPreferences("data",
				Context.MODE_PRIVATE).edit();
		editor.putString("searchText", keyword);
		editor.commit();
		SearchHistoryHandle.addAttention(keyword, ChengYuSearchActivity.this);
		getData();
		sim_adapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds data_list in place from the history map. It reads keys "0" to "size-1" and wraps
	 * each value in a one-entry map under "chengyu", the key that onCreate's adapter binds to
	 * R.id.chenyu_history. An empty history leaves the list empty. The returned list is the same
	 * shared instance.
	 */
	public List<Map<String, Object>> getData() {
		data_list.clear();
		Map<String, Object> guanzhu_map = SearchHistoryHandle
				.getGuanZhuMap(this);
		System.out.println("当前成语的  guanzhu_map = " + guanzhu_map);
		if (guanzhu_map.size() == 0) {
			return data_list;
		}
		for (int i = 0; i < guanzhu_map.size(); ++i) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Relies on consecutive keys. A gap yields a null value, and that row would show no
			// text.
			String chengyu = (String) guanzhu_map.get("" + i);
			System.out.println("当前的成语是   = " + chengyu);
			map.put("chengyu", chengyu);
			data_list.add(map);
		}
		return data_list;
	}

	/**
	 * Reads the whole response with the platform default charset and joins lines with no
	 * separator, so line breaks are lost. The finally block closes the reader and with it the
	 * stream, even if reading fails. It does network I/O, so it must run off the main thread, as
	 * it does from doInBackground.
	 */
	public String getJsonFromInternet(String urlStr)
			throws MalformedURLException, IOException {
		URL url = new URL(urlStr);
		InputStreamReader in = new InputStreamReader(url.openStream());
		BufferedReader buff = new BufferedReader(in);
		try {
			String line;
			String inernetJson = "";
			while ((line = buff.readLine()) != null) {
				inernetJson += line;
			}
			return inernetJson;
		} finally {
			buff.close();
		}
	}

	// 清空搜索历史时 对话框
	public void clearAllHistoryDialog(final Activity context, Typeface tf) {
		View localView = LayoutInflater.from(context).inflate(
				R.layout.dialog_exit_app01_cycd, null);
		final MyDialog dialog = new MyDialog(context, localView, R.style.dialog);
		Window window = dialog.getWindow();
		Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		// The cast truncates: a 1080 px wide screen gives 864 px, and 1081 px gives 864.8, cut to
		// 864.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置屏幕宽度的80%
		window.setAttributes(p);
		dialog.show();

		// 显示提示信息
		Button shuo_ming_first = (Button) localView
				.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定清空搜索历史?");
		shuo_ming_first.setTypeface(tf);
		ImageButton close_image = (ImageButton) localView
				.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button queding = null;
		Button quxiao = null;
		// The layout's about_us button is reused as the confirm button, and its text is replaced.
		queding = (Button) localView.findViewById(R.id.about_us);
		queding.setText("确  定");
		quxiao = (Button) localView.findViewById(R.id.close_button);
		queding.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SearchHistoryHandle.clearAllHistory(context);
				getData();
				sim_adapter.notifyDataSetChanged();
			}

		});
		quxiao.setText("取  消");
		quxiao.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	// 对 返回按钮事件处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				this.finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
				return true;
			}
		}
		return false;
	}

	/**
	 * The value handed to onPostExecute is whatever GetChengYuJson.getRequest1 returns for
	 * chengyu_search. Errors from the URL fetch are printed and do not stop that call.
	 */
	class Backgetjson extends AsyncTask<String, Void, String> {
		private String chengyu_search;

		
		public Backgetjson(String chengyu_search) {
			super();
			this.chengyu_search = chengyu_search;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				String url = params[0];
				String inernetJson = getJsonFromInternet(url);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return GetChengYuJson.getRequest1(chengyu_search);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				Toast.makeText(ChengYuSearchActivity.this, "拼音    == ",
						Toast.LENGTH_LONG).show();
				// Expects a top-level object holding a "result" object. A missing key or
				// unparseable text throws JSONException and takes the Baidu fallback at the end.
				JSONObject jsonObjectResult = new JSONObject(result)
						.getJSONObject("result");
				search_result.setText(result);
				// org.json's getString throws on a missing key rather than returning null, so this
				// branch only guards that case in principle.
				if (jsonObjectResult.getString("pinyin") == null) {
					finish();
					return;
				}
				final Typeface tf = Typeface.createFromAsset(getAssets(),
						"wenzicaichengyu/hanyiquantang.ttf");
				pinyin.setText("  " + jsonObjectResult.getString("pinyin"));
				shouzibushou.setText("  "
						+ jsonObjectResult.getString("bushou"));
				shouzibushou.setTypeface(tf);
				chengyucitou.setText("  " + jsonObjectResult.getString("head"));
				chengyucitou.setTypeface(tf);
				// org.json's getString turns a JSON null into the text "null", so each field is
				// compared with that string and "无" is shown in its place.
				if (jsonObjectResult.getString("chengyujs").toString()
						.equals("null")) {
					chengyujieshi.setText("无");
					chengyujieshi.setTypeface(tf);
				} else {
					chengyujieshi.setText(jsonObjectResult
							.getString("chengyujs"));
					chengyujieshi.setTypeface(tf);
				}
				if (jsonObjectResult.getString("from_").toString()
						.equals("null")) {
					chengyuchuchu.setText("无");
					chengyuchuchu.setTypeface(tf);
				} else {
					chengyuchuchu.setText(jsonObjectResult.getString("from_"));
					chengyuchuchu.setTypeface(tf);
				}
				if (jsonObjectResult.getString("example").toString()
						.equals("null")) {
					juli.setText("无");
					juli.setTypeface(tf);
				} else {
					juli.setText(jsonObjectResult.getString("example"));
					juli.setTypeface(tf);
				}
				if (jsonObjectResult.getString("tongyi").toString()
						.equals("null")) {
					// 颜色设置
					jinyici01.setText("无");
					jinyici01.setTypeface(tf);
					jinyici01.setTextColor(getResources().getColor(R.color.gray04));
				} else {
					jinyici01.setText(jsonObjectResult.getString("tongyi"));
					jinyici01.setTypeface(tf);
				}
				if (jsonObjectResult.getString("fanyi").toString()
						.equals("null")) {
					fanyici01.setText("无");
					fanyici01.setTypeface(tf);
					fanyici01.setTextColor(getResources().getColor(R.color.gray04));
				} else {
					fanyici01.setText(jsonObjectResult.getString("fanyi"));
					fanyici01.setTypeface(tf);
				}
				if (jsonObjectResult.getString("yufa").toString()
						.equals("null")) {
					yufa.setText("无");
					yufa.setTypeface(tf);
				} else {
					yufa.setText(jsonObjectResult.getString("yufa"));
					yufa.setTypeface(tf);
				}
				if (jsonObjectResult.getString("yinzhengjs").toString()
						.equals("null")) {
					yinzhengjieshi.setText("无");
					yinzhengjieshi.setTypeface(tf);
				} else {
					yinzhengjieshi
							.setText(jsonObjectResult.getString("yinzhengjs"));
					yinzhengjieshi.setTypeface(tf);
				}
				String ciyujieshi = jsonObjectResult.getString("ciyujs");
				if (ciyujieshi.toString().equals("null")) {
					ciyujieshi_yingwen.setText("无");
					ciyujieshi_zhongwen.setText("");
					ciyujieshi_yingwen.setTypeface(tf);
				} else if (ciyujieshi.contains("]")) {
					ciyujieshi_yingwen.setText(ciyujieshi.substring(1,
							ciyujieshi.indexOf("]")));
					ciyujieshi_zhongwen.setText(ciyujieshi.substring(
							ciyujieshi.indexOf("]") + 1, ciyujieshi.length())
							.trim());
					ciyujieshi_zhongwen.setTypeface(tf);
				} else {
					ciyujieshi_yingwen.setText("无");
					ciyujieshi_zhongwen.setText("");
					ciyujieshi_yingwen.setTypeface(tf);
				}

				// Opens a mobile Baidu search for "成语   " plus the current idiom. The address goes
				// into preferences under whichChengYuWangZhi, and BaiDuChengYu is started.
				findViewById(R.id.baidu_layout).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View view) {
								if (!JudgeNewworkCanUse
										.checkNetworkAvailable(ChengYuSearchActivity.this)) {
									Util.showToastOne("手机没有网络，请先连接网络!",
											ChengYuSearchActivity.this, tf);
									return;
								}
								Uri uri = null;
								try {
									uri = Uri
											.parse("https://m.baidu.com/from=2001a/s?word="
													+ URLEncoder
															.encode("成语   "
																	+ chengYu_current,
																	"UTF-8")
													+ "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								SharedPreferences.Editor editor = getSharedPreferences(
										"data", Context.MODE_PRIVATE).edit();
								// If encoding fails, uri stays null, and the concatenation stores
								// the literal text "null".
								editor.putString("whichChengYuWangZhi", ""
										+ uri);
								editor.commit();
								Intent intent = new Intent(
										ChengYuSearchActivity.this,
										BaiDuChengYu.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in,
										R.anim.push_left_out);
							}
						});

				// 同义词设置
				System.out.println("同义词   === "
						+ jsonObjectResult.getString("tongyi"));
				if (!jsonObjectResult.getString("tongyi").toString().equals("null")) {
					String[] chengYuArray = ChengYuStartActivity
							.getChengYuArray(jsonObjectResult
									.getString("tongyi"));

					for (int i = 0; i < chengYuArray.length; ++i) {
						// At most nine entries, three per row. Row two is revealed at i == 3 and
						// row three at i == 6. For example, five synonyms show rows one and two
						// and leave row three as it was.
						if (i > 8) {
							break;
						}
						if (i == 3) {
							findViewById(R.id.jinyici_line02).setVisibility(
									View.VISIBLE);
						}
						if (i == 6) {
							findViewById(R.id.jinyici_line03).setVisibility(
									View.VISIBLE);
						}
						// The final copy lets the listener read this slot's text. A click stores
						// that word and opens a new ChengYuSearchActivity, whose onCreate picks
						// the word up from preferences.
						final TextView jinyici_current = jinYinCiArray[i];
						jinyici_current.setTypeface(tf);
						jinyici_current.setText(chengYuArray[i]);
						jinyici_current.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// 实现跳转
								if (!JudgeNewworkCanUse
										.checkNetworkAvailable(ChengYuSearchActivity.this)) {
									Util.showToastOne("手机没有网络，请先连接网络!",
											ChengYuSearchActivity.this, tf);
									return;
								}
								// 数据的存储
								SharedPreferences.Editor editor = getSharedPreferences(
										"data", Context.MODE_PRIVATE).edit();
								editor.putString(WHICH_CHENG_YU_SELECT,
										jinyici_current.getText().toString());
								editor.commit();

								Intent intent = new Intent(
										ChengYuSearchActivity.this,
										ChengYuSearchActivity.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in,
										R.anim.push_left_out);
								return;
							}
						});
					}
				}
				// 反义词
				if (!jsonObjectResult.getString("fanyi").toString().equals("null")) {
					String[] chengYuArray = ChengYuStartActivity
							.getChengYuArray(jsonObjectResult
									.getString("fanyi"));
					for (int i = 0; i < chengYuArray.length; ++i) {
						if (i > 8) {
							break;
						}
						if (i == 3) {
							findViewById(R.id.fanyici_line02).setVisibility(
									View.VISIBLE);
						}
						if (i == 6) {
							findViewById(R.id.fanyici_line03).setVisibility(
									View.VISIBLE);
						}
						final TextView fanyici_current = fanYinCiArray[i];
						fanyici_current.setTypeface(tf);
						fanyici_current.setText(chengYuArray[i]);
						fanyici_current.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// 实现跳转
								if (!JudgeNewworkCanUse
										.checkNetworkAvailable(ChengYuSearchActivity.this)) {
									Util.showToastOne("手机没有网络，请先连接网络!",
											ChengYuSearchActivity.this, tf);
									return;
								}
								// 数据的存储
								SharedPreferences.Editor editor = getSharedPreferences(
										"data", Context.MODE_PRIVATE).edit();
								editor.putString(WHICH_CHENG_YU_SELECT,
										fanyici_current.getText().toString());
								editor.commit();

								Intent intent = new Intent(
										ChengYuSearchActivity.this,
										ChengYuSearchActivity.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in,
										R.anim.push_left_out);
								return;
							}
						});
					}
				}
				// The title shows the idiom read in onCreate, not a field of the JSON.
				TextView chengyu_jieshi = (TextView) findViewById(R.id.chengyu_jieshi);
				chengyu_jieshi.setText(chengYu_current);
			} catch (JSONException e) {
				e.printStackTrace();
				// 解析出错时，直接打开百度搜索
				Uri uri = null;
				try {
					uri = Uri
							.parse("https://m.baidu.com/from=2001a/s?word="
									+ URLEncoder.encode(
											"成语   " + chengYu_current, "UTF-8")
									+ "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				SharedPreferences.Editor editor = getSharedPreferences("data",
						Context.MODE_PRIVATE).edit();
				editor.putString("whichChengYuWangZhi", "" + uri);
				editor.commit();
				Intent intent = new Intent(ChengYuSearchActivity.this,
						BaiDuChengYu.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}

		}
	}

	/**
	 * SimpleAdapter binds each history row's "chengyu" value, and getView adds click behaviour by
	 * kind. Text missing from chengyu_to_number, such as a partial search, is put back into the
	 * search box, which runs the watcher and a new lookup. A known idiom is stored as the
	 * selection and opens its detail screen. Both kinds hide the rl view.
	 */
	public class AltColorAdapter extends SimpleAdapter {
		public AltColorAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows may be recycled through convertView, so the click listener is set again on
			// every call to match the current text.
			View view = super.getView(position, convertView, parent);// 获得ListView每一行的数据
			final TextView chengyu = ((TextView) view
					.findViewById(R.id.chenyu_history));
			if (ChengYuStartActivity.chengyu_to_number.get(chengyu.getText()
					.toString()) == null) {
				view.findViewById(R.id.rl).setVisibility(View.GONE);
				chengyu.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Typeface tf = Typeface.createFromAsset(getAssets(),
								"wenzicaichengyu/hanyiquantang.ttf");
						if (!JudgeNewworkCanUse
								.checkNetworkAvailable(ChengYuSearchActivity.this)) {
							Util.showToastOne("手机没有网络，请先连接网络!",
									ChengYuSearchActivity.this, tf);
							return;
						}
						String selectItem = chengyu.getText().toString();
						text_search_input.setText(selectItem);
					}
				});
			} else {
				view.findViewById(R.id.rl).setVisibility(View.GONE);
				chengyu.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {

						final Typeface tf = Typeface.createFromAsset(
								getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
						if (!JudgeNewworkCanUse
								.checkNetworkAvailable(ChengYuSearchActivity.this)) {
							Util.showToastOne("手机没有网络，请先连接网络!",
									ChengYuSearchActivity.this, tf);
							return;
						}
						// 数据的存储
						SharedPreferences.Editor editor = getSharedPreferences(
								"data", Context.MODE_PRIVATE).edit();
						editor.putString(WHICH_CHENG_YU_SELECT, chengyu
								.getText().toString());

						editor.commit();
						Intent intent = new Intent(ChengYuSearchActivity.this,
								com.example.superchengyu.ChengYuJieShiActivity.class);
						startActivity(intent);

						overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
					}
				});
			}
			return view;
		}
	}
	
	//获取成语信息(全匹配,前面匹配,中间匹配,后面匹配,)
	class BackGetChengYu extends AsyncTask<String, Void, String> {
		private String han_zi_str;

		public BackGetChengYu(String han_zi_str) {
			super();
			this.han_zi_str = han_zi_str;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				//清空所有的数据
				chengyu_search_all.clear();
				chengyu_search_front.clear();
				chengyu_search_middle.clear();
				chengyu_search_back.clear();
				//数据解析
				HandleJson.handleChengSearchJson(GetJson.getSearchChengYuJson(han_zi_str), han_zi_str, chengyu_search_all, chengyu_search_front, chengyu_search_middle, chengyu_search_back);
				
				//保存要查询的字符串
				SharedPreferences.Editor editor = getSharedPreferences("data",
						Context.MODE_PRIVATE).edit();
				editor.putString("searchText", han_zi_str);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return "";
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// On failure only a toast appears. History, the fragment pages and the stored search
			// text are left unchanged.
			if (result == null) {
				Toast.makeText(ChengYuSearchActivity.this, "程序查询中出现一点问题",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The history list is updated first. Then each of the four fragment pages reloads, and
			// the pager is made visible last. searchResultFragment comes from findFragmentById in
			// onCreate and must not be null here.
			SearchHistoryHandle.addAttention(han_zi_str,
					ChengYuSearchActivity.this);
			getData();
			sim_adapter.notifyDataSetChanged();
			searchResultFragment.searchAll.refreshData();
			searchResultFragment.searchFront.refreshData();
			searchResultFragment.searchMiddle.refreshData();
			searchResultFragment.searchBack.refreshData();
			SharedPreferences pref = getSharedPreferences("data",
					Context.MODE_PRIVATE);
			// searchText is written only when the search succeeds. After a failure this code is
			// not reached.
			String searchStr = pref.getString("searchText", "");
			
			// Shows the text read back from preferences. With several tasks running, this is
			// whichever search text was written last.
			searchResultFragment.text_search.setText(searchStr);
			searchResultFragment.mPager.setVisibility(View.VISIBLE);
		}

	}
}
