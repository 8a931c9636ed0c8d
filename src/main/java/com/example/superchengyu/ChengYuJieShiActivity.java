/*
 * Shows the detail page for one idiom, the one whose text is stored under WHICH_CHENG_YU_SELECT in
 * the "data" SharedPreferences file. onCreate reads that idiom, wires the navigation buttons, the
 * follow toggle, the autocomplete box and a grid of story videos, and then starts Backgetjson.
 * Backgetjson fetches the idiom's JSON off the UI thread, and its onPostExecute fills the text
 * views, the synonym and antonym entries and the search link. If parsing fails, it stores a web
 * search URL and hands over to BaiDuChengYu instead. Every navigation writes a key into "data"
 * before starting the next activity, and clicking a related idiom restarts this same activity with
 * a new key.
 */
package com.example.superchengyu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dada.ChengYuGuShiData;
import com.example.dada.ChengYuShiPinData;
import com.example.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.getJson.GetChengYuJson;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.util.Util;
import com.example.mali.util.UtilAd;
import com.example.mali.util.UtilDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the expand button; every other click is handled by its
 * own anonymous listener.
 */
public class ChengYuJieShiActivity extends Activity implements View.OnClickListener {

	/**
	 * Replaced in onCreate by ChengYuStartActivity's map, so both activities share one instance.
	 * Keys are idiom texts and values are cast to String and parsed as numbers.
	 */
	public static Map<String, Object> chengyu_to_number = new HashMap<String, Object>();

	@SuppressWarnings("deprecation")
	ImageButton expandable_rotate_direction_button00;

	private ExpandableLayout expandableLayout0;

	String chengYu_current;
	private TextView pinyin;
	private TextView shouzibushou;
	private TextView chengyucitou;
	private TextView chengyujieshi;
	private TextView chengyuchuchu;
	private TextView juli;

	private TextView jinyici01;
	private TextView jinyici02;
	private TextView jinyici03;
	private TextView jinyici04;
	private TextView jinyici05;
	private TextView jinyici06;
	private TextView jinyici07;
	private TextView jinyici08;
	private TextView jinyici09;

	/**
	 * Holds the nine synonym views in display order, so onPostExecute can fill them by index; this
	 * is why at most nine synonyms are shown.
	 */
	TextView[] jinYinCiArray = new TextView[9];

	private TextView fanyici01;
	private TextView fanyici02;
	private TextView fanyici03;
	private TextView fanyici04;
	private TextView fanyici05;
	private TextView fanyici06;
	private TextView fanyici07;
	private TextView fanyici08;
	private TextView fanyici09;

	/**
	 * Same layout as jinYinCiArray, for antonyms: nine views in three rows of three.
	 */
	TextView[] fanYinCiArray = new TextView[9];

	private TextView yufa;
	private TextView yinzhengjieshi;
	private TextView ciyujieshi_yingwen;
	private TextView ciyujieshi_zhongwen;
	private TextView search_result;

	private TextView chengyugushi;

	/**
	 * Taken from ChengYuStartActivity in onCreate and used as the autocomplete candidate list.
	 */
	public static String[] auto_complete_array;
	MultiAutoCompleteTextView auto_complete;
	ArrayAdapter<String> auto_complete_adapter;

	/**
	 * Preference key for the selected idiom; this activity reads it, and every idiom link here
	 * writes it before restarting the activity.
	 */
	public static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";

	int current_cheng_yu_position = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_jieshi_cycd);
		// Loaded once and declared final so that the anonymous listeners below can capture it.
		final Typeface tf = Typeface.createFromAsset(getAssets(), // 中文显示
				"wenzicaichengyu/hanyiquantang.ttf");

		findViewById(R.id.corp_icon).setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Checked at click time rather than at creation, because the connection
						// may have dropped since the page opened.
						if (!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
							Util.showToastOne("手机没有网络，请先连接网络!", ChengYuJieShiActivity.this, tf);
							return;
						}

						// The video-kind code 13 travels to ErTongLeYuan through the shared "data"
						// file, not through the Intent.
						SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
						editor.putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN, 13);
						editor.commit();

						Intent intent = new Intent(ChengYuJieShiActivity.this, ErTongLeYuan.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});

		expandableLayout0 = (ExpandableLayout) findViewById(R.id.expandable_layout_0);
		findViewById(R.id.expand_button00).setOnClickListener(this);
		expandable_rotate_direction_button00 = (ImageButton) findViewById(R.id.expandable_rotate_direction_button00);

		// Every later step, including the fetch, the follow check and the video lookup, keys on
		// chengYu_current, so it must be read before any of them.
		auto_complete_array = ChengYuStartActivity.auto_complete_array;
		chengyu_to_number = ChengYuStartActivity.chengyu_to_number;
		chengYu_current = getSharedPreferences("data", MODE_PRIVATE)
				.getString(WHICH_CHENG_YU_SELECT, "");

		pinyin = (TextView) findViewById(R.id.pinyin);
		shouzibushou = (TextView) findViewById(R.id.shouzibushou);
		chengyucitou = (TextView) findViewById(R.id.chengyucitou);
		chengyujieshi = (TextView) findViewById(R.id.chengyujieshi);
		chengyuchuchu = (TextView) findViewById(R.id.chengyuchuchu);
		juli = (TextView) findViewById(R.id.juli);

		// ==== 同义词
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

		// ==== 反义词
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

		yufa = (TextView) findViewById(R.id.yufa);
		yinzhengjieshi = (TextView) findViewById(R.id.yinzhengjieshi);
		ciyujieshi_yingwen = (TextView) findViewById(R.id.ciyujieshi_yinwen);
		ciyujieshi_zhongwen = (TextView) findViewById(R.id.ciyujieshi_zhongwen);
		chengyugushi = (TextView) findViewById(R.id.chengyugushi);

		search_result = (TextView) findViewById(R.id.search_result);

		UtilAd.showSmallCustomAd(
				(RelativeLayout) findViewById(R.id.ads_layout),
				ChengYuJieShiActivity.this);

		//以下是获取成语故事视频的地方
		if (ChengYuShiPinData.chengyu_to_number.get(chengYu_current) != null) {

			findViewById(R.id.shipin_layout).setVisibility(View.VISIBLE);
			// Stored as text and parsed at click time, so it must be a decimal string or
			// Integer.parseInt throws.
			final String shiPinNumber = (String) ChengYuShiPinData.chengyu_to_number.get(chengYu_current);

			findViewById(R.id.player_image).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (!JudgeNewworkCanUse
									.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
								Util.showToastOne("手机没有网络，请先连接网络!",
										ChengYuJieShiActivity.this, tf);
								return;
							}


							// 告诉视频播放器，显示哪一集
							SharedPreferences.Editor editor = getSharedPreferences(
									"data", MODE_PRIVATE).edit();

							// Tells the player which episode and which collection to show; both
							// values are committed before the player activity starts.
							editor.putInt("whichShiPinSelect",
									Integer.parseInt(shiPinNumber));
							editor.putString(
									"whichGuShiSelect", "成语故事");
							editor.commit();
							
							Intent intent1 = new Intent(ChengYuJieShiActivity.this, VideoViewDemo.class);
							startActivity(intent1);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						}
					});
		} else {
			findViewById(R.id.shipin_layout).setVisibility(View.GONE);
		}
		//以上是获取成语故事视频的地方

		findViewById(R.id.exit_app).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
					}
				});

		// 添加或删除关注的操作,
		// 判断是不是已经存在关注的成语，并设置吧关注按钮的图标
		final ImageButton button_guanzhu = (ImageButton) findViewById(R.id.button_guanzhu);
		// Membership is tested by looking for the idiom framed by "0" on each side, so an idiom
		// that only occurs inside a longer stored entry does not match.
		if (GuanZhuHandle.getGuanZhuXingString(ChengYuJieShiActivity.this)
				.contains("0" + chengYu_current + "0")) {
			button_guanzhu.setBackgroundResource(R.drawable.guanzhu_cancel_cycd);
		} else {
			button_guanzhu.setBackgroundResource(R.drawable.guanzhu_add_cycd);
		}

		button_guanzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The stored follow state is re-read on every click instead of being cached, so
				// the icon always follows what GuanZhuHandle last saved. Each branch flips both
				// the stored state and the icon together.
				if (GuanZhuHandle.getGuanZhuXingString(
						ChengYuJieShiActivity.this).contains("0"
						+ chengYu_current + "0")) {
					// 当点击之后，图标设置为添加的图标，说明准备删除关注

					// 点击删除关注，弹出提示
					GuanZhuHandle.cancelAttention(chengYu_current,
							ChengYuJieShiActivity.this);
					Util.showToastOne(
							"您取消成语《" + chengYu_current + "》的关注",
							ChengYuJieShiActivity.this, tf);
					button_guanzhu
							.setBackgroundResource(R.drawable.guanzhu_add_cycd);

				} else {

					// 当点击之后，图标设置为删除的图标,说明准备添加关注

					// 点击增加关注，弹出提示
					GuanZhuHandle.addAttention(chengYu_current,
							ChengYuJieShiActivity.this);
					Util.showToastOne("您添加成语《" + chengYu_current + "》的关注",
							ChengYuJieShiActivity.this, tf);
					button_guanzhu
							.setBackgroundResource(R.drawable.guanzhu_cancel_cycd);

				}

			}
		});

		// Returning here leaves the fetch, the autocomplete box and the video grid below unset, so
		// an offline page shows only the static parts wired above.
		if (!JudgeNewworkCanUse.checkNetworkAvailable(this)) {
			Util.showToastOne("手机没有网络，请先连接网络!", this, tf);
			return;
		}

		// 启动异步线程
		new Backgetjson(chengYu_current)
				.execute("http://m.weather.com.cn/data/101010100.html");

		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
		auto_complete_adapter = new ArrayAdapter<String>(
				ChengYuJieShiActivity.this,
				android.R.layout.simple_dropdown_item_1line, auto_complete_array);

		auto_complete.setAdapter(auto_complete_adapter);
		// With CommaTokenizer, several idioms can be entered separated by commas, and each pick
		// completes only the current token.
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position);
				if (!JudgeNewworkCanUse
						.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
					Util.showToastOne("手机没有网络，请先连接网络!",
							ChengYuJieShiActivity.this, tf);
					return;
				}

				// The clicked dropdown row is a TextView whose text is the idiom itself. That text
				// is saved as the new selection and a fresh instance of this activity is pushed,
				// so Back returns to the previous idiom.
				TextView temp = (TextView) view;
				String new_chengyu = temp.getText().toString();
				Integer.parseInt((String) chengyu_to_number
						.get(new_chengyu)); // 这个是键，键就是成语，得到其位置

				SharedPreferences.Editor editor = getSharedPreferences("data",
						MODE_PRIVATE).edit();
				editor.putString(WHICH_CHENG_YU_SELECT, new_chengyu);
				editor.commit();

				Intent intent = new Intent(ChengYuJieShiActivity.this,
						ChengYuJieShiActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		// Loads the episode names into ChengYuShiPinData.pinyin_name before the loop below reads
		// its size and entries.
		ChengYuShiPinData.getGuShiNameData();
		
		LinearLayout liner01 = (LinearLayout) findViewById(R.id.geng_duo_shi_pin_layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		int i;

		i = 0;

		// Builds one row per two episodes, with i stepping by 2. Names are looked up by 1-based
		// episode number as a string key. Example: with 5 names, rows start at i=0, 2 and 4, and
		// the last row shows episode 5 and hides its second cell.
		while (i < ChengYuShiPinData.pinyin_name.size()) {
			View item = inflater.inflate(R.layout.adapter_image_cycd, null);
			// The position is copied to a final local so that each listener keeps its own row's
			// value; the episode passed on is current_position + 1.
			final int current_position = i; // 当前是位置

			TextView text_number01 = (TextView) item.findViewById(R.id.text_number_01); // 第多少集
			TextView name_guashi01 = (TextView) item.findViewById(R.id.name_gushi_01); // 成语故事的名字

			name_guashi01.setText(ChengYuShiPinData.pinyin_name.get("" + (i + 1)) + "");
			text_number01.setText("第 " + (i + 1) + " 集");

			TextView text_number02 = (TextView) item.findViewById(R.id.text_number_02);
			TextView name_guashi02 = (TextView) item.findViewById(R.id.name_gushi_02);

			name_guashi02.setText(ChengYuShiPinData.pinyin_name.get("" + (i + 2)) + "");
			text_number02.setText("第 " + (i + 2) + " 集");

			item.findViewById(R.id.image01_layout).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 检查网络是否存在
							if (!JudgeNewworkCanUse
									.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
								Util.showToast("您的手机没有网路，请先连接网络",
										ChengYuJieShiActivity.this);
								return;
							} else {
								UtilDialog.showConfirmGoOnToShowShiPinDialog(
										ChengYuJieShiActivity.this, "成语故事",
										current_position + 1);
							}
						}
					});
					// The second cell gets a listener only when episode i+2 exists. INVISIBLE
					// rather than GONE keeps the first cell at half width.
					if (i + 2 <= ChengYuShiPinData.pinyin_name.size()) {
						// 第二个的点击事件
						final int current_position_temp = current_position + 1;
						// current_position_temp + 1 equals i + 2, the episode number shown in this
						// cell's label.
						item.findViewById(R.id.image02_layout).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// 检查网络是否存在
										if (!JudgeNewworkCanUse
												.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
											Util.showToast(
													"您的手机没有网路，请先连接网络",
													ChengYuJieShiActivity.this);
											return;
										} else {
											UtilDialog
													.showConfirmGoOnToShowShiPinDialog(
															ChengYuJieShiActivity.this,
															"成语故事",
															current_position_temp + 1);
										}
									}
								});
					} else {
						item.findViewById(R.id.image02_layout)
								.setVisibility(View.INVISIBLE);
					}
					// After this step i stays even, so the loop condition against size handles
					// both odd and even totals.
					i = i + 2; // 每行显示两集
					liner01.addView(item);
				}

				// 添加头部,设置标题
				View head_item = inflater.inflate(
						R.layout.cycd_fragment_headview_layout01, null);

				TextView left_text = (TextView) head_item
						.findViewById(R.id.left_textview);
				TextView right_text = (TextView) head_item
						.findViewById(R.id.right_textview);

				left_text.setText("学唐诗视频");
				right_text.setText("寓 言 故 事");

				head_item.findViewById(R.id.left_layout).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								// 告诉视频播放器，显示是唐诗
								SharedPreferences.Editor editor = getSharedPreferences(
										"data", MODE_PRIVATE).edit();

								// The kind code is written before startActivity, so the target
								// reads it from "data" rather than from the Intent.
								editor.putInt(
										ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 12);
								editor.commit();

								Intent intent = new Intent(
										ChengYuJieShiActivity.this,
										ErTongLeYuan.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						});

				head_item.findViewById(R.id.right_layout).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								SharedPreferences.Editor editor = getSharedPreferences(
										"data", MODE_PRIVATE).edit();

								editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 3);
								editor.commit();
								Intent intent = new Intent(
										ChengYuJieShiActivity.this,
										ErTongLeYuanNew.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						});

				liner01.addView(head_item);
			}

	/**
	 * Bound to one idiom through its constructor; the request is built from that idiom and not
	 * from the execute arguments.
	 */
	class Backgetjson extends AsyncTask<String, Void, String> {

		private String chengyu_search;

		public Backgetjson(String s) {
			this.chengyu_search = s;
		}

		@Override
		protected String doInBackground(String... strings) {
			// If the request throws, the empty string is returned, and new JSONObject("") in
			// onPostExecute throws JSONException, which sends the user to the search fallback.
			String phpURL = "";
			try {
				phpURL = GetChengYuJson.getRequest1(chengyu_search);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return phpURL;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			try {
				// 打开json文件
				JSONObject jsonObject = new JSONObject(s); // 相当于第一个大括号

				JSONObject results = jsonObject.getJSONObject("result");
				// The raw response text is written to search_result before any field is read.
				search_result.setText(s);

				if (results.getString("pinyin") == null) {
					finish();
					return;
				}

				final Typeface tf = Typeface.createFromAsset(getAssets(),
						"wenzicaichengyu/hanyiquantang.ttf");

				pinyin.setText("  " + results.getString("pinyin"));
				shouzibushou.setText("  " + results.getString("bushou"));
				shouzibushou.setTypeface(tf);

				chengyucitou.setText("  " + results.getString("head"));
				chengyucitou.setTypeface(tf);

				// For a JSON null, org.json's getString returns the text "null", so that string is
				// compared to show "无". A key that is missing entirely throws JSONException
				// instead.
				if (results.getString("chengyujs").toString().equals("null")) {
					chengyujieshi.setText("无");
					chengyujieshi.setTypeface(tf);
				} else {
					chengyujieshi.setText(results.getString("chengyujs"));
					chengyujieshi.setTypeface(tf);
				}

				if (results.getString("from_").toString().equals("null")) {
					chengyuchuchu.setText("无");
					chengyuchuchu.setTypeface(tf);
				} else {
					chengyuchuchu.setText(results.getString("from_"));
					chengyuchuchu.setTypeface(tf);
				}

				if (results.getString("example").toString().equals("null")) {
					juli.setText("无");
					juli.setTypeface(tf);
				} else {
					juli.setText(results.getString("example"));
					juli.setTypeface(tf);
				}

				// =======同义词有的话就显示
				if (results.getString("tongyi").toString().equals("null")) {
					jinyici01.setText("无");
					jinyici01.setTypeface(tf);
					jinyici01.setTextColor(getResources().getColor(R.color.gray04));
				} else {
					jinyici01.setText(results.getString("tongyi"));
					jinyici01.setTypeface(tf);
				}

				// =======反义词
				if (results.getString("fanyi").toString().equals("null")) {
					fanyici01.setText("无");
					fanyici01.setTypeface(tf);
					fanyici01.setTextColor(getResources().getColor(R.color.gray04));
				} else {
					fanyici01.setText(results.getString("fanyi"));
					fanyici01.setTypeface(tf);
				}

				if (results.getString("yufa").toString().equals("null")) {
					yufa.setText("无");
					yufa.setTypeface(tf);
				} else {
					yufa.setText(results.getString("yufa"));
					yufa.setTypeface(tf);
				}
				if (results.getString("yinzhengjs").toString().equals("null")) {
					yinzhengjieshi.setText("无");
					yinzhengjieshi.setTypeface(tf);
				} else {
					yinzhengjieshi.setText(results.getString("yinzhengjs"));
					yinzhengjieshi.setTypeface(tf);
				}

				if (ChengYuGuShiData.gu_shi.get(chengYu_current) == null) {
					chengyugushi.setText("无");
					chengyugushi.setTypeface(tf);
				} else {
					chengyugushi.setText(ChengYuGuShiData.gu_shi.get(
							chengYu_current).toString());
					chengyugushi.setTypeface(tf);
				}

				// 对返回的英文翻译进行处理显示，以“]”分开英文和中文
				String ciyujieshi = results.getString("ciyujs");
				if (ciyujieshi.toString().equals("null")) {
					// 英语翻译
					ciyujieshi_yingwen.setText("无");
					ciyujieshi_zhongwen.setText("");
					ciyujieshi_yingwen.setTypeface(tf);

				} else {
					if (ciyujieshi.contains("]")) {
						ciyujieshi_yingwen.setText(ciyujieshi.substring(1, ciyujieshi.indexOf("]")));
						ciyujieshi_zhongwen.setText(ciyujieshi.substring(
								ciyujieshi.indexOf("]") + 1, ciyujieshi.length()).trim());

						ciyujieshi_zhongwen.setTypeface(tf);

					} else {
						ciyujieshi_yingwen.setText("无");
						ciyujieshi_zhongwen.setText("");
						ciyujieshi_yingwen.setTypeface(tf);
					}

				}

				// ==========已经获取到了所有的数据

				// ========点击“更多视频”字样时
				findViewById(R.id.more_shipin).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								if (!JudgeNewworkCanUse
										.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
									Util.showToastOne("手机没有网络，请先连接网络!", ChengYuJieShiActivity.this,
											tf);
									return;
								}

								SharedPreferences.Editor editor1 = getSharedPreferences(
										"data", MODE_PRIVATE).edit();
								editor1.putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN,
										13);
								editor1.commit();
								Intent intent = new Intent(
										ChengYuJieShiActivity.this,
										ErTongLeYuan.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						});

				// 点击后打开百度搜索该成语
				findViewById(R.id.baidu_layout).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								if (!JudgeNewworkCanUse
										.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
									Util.showToastOne("手机没有网络，请先连接网络!", ChengYuJieShiActivity.this, tf);
									return;
								}

								Uri uri = null;
								try {
									// 采用中文搜索
									uri = Uri
											.parse("https://m.baidu.com/from=2001a/s?word="
													+ URLEncoder
															.encode("成语   " + chengYu_current,
																	"UTF-8")
													+ "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}

								SharedPreferences.Editor editor = getSharedPreferences(
										"data", MODE_PRIVATE).edit();
								editor.putString("whichChengYuWangZhi", ""
										+ uri);
								editor.commit();

								Intent intent = new Intent(ChengYuJieShiActivity.this,
										BaiDuChengYu.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						});

				// =========同义词点击事件
				// 最多显示9个
				System.out.println("同义词   === " + results.getString("tongyi"));
				// The synonym string is split by ChengYuStartActivity.getChengYuArray and capped
				// at nine by i <= 8, one entry per view. Rows two and three appear at the 4th and
				// 7th entries; for example, 5 synonyms show row two but not row three.
				if (!results.getString("tongyi").toString().equals("null")) {
					String[] chengyu_arrary = ChengYuStartActivity
							.getChengYuArray(results.getString("tongyi"));
					for (int i = 0; i < chengyu_arrary.length && i <= 8; i++) {

						if (i == 3) {
							findViewById(R.id.jinyici_line02).setVisibility(
									View.VISIBLE);
						}

						if (i == 6) {
							findViewById(R.id.jinyici_line03).setVisibility(
									View.VISIBLE);
						}

						// Kept final so the listener reads the view's text at click time, which is
						// the idiom written in the line below.
						final TextView jinyici_current = jinYinCiArray[i];
						jinyici_current.setTypeface(tf);
						jinyici_current.setText(chengyu_arrary[i]);

						jinyici_current
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (!JudgeNewworkCanUse
												.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
											Util.showToastOne("手机没有网络，请先连接网络!",
													ChengYuJieShiActivity.this, tf);
											return;
										}

										SharedPreferences.Editor editor1 = getSharedPreferences(
												"data", MODE_PRIVATE).edit();
										editor1.putString(WHICH_CHENG_YU_SELECT,
												jinyici_current.getText()
														.toString());
										editor1.commit();

										Intent intent = new Intent(
												ChengYuJieShiActivity.this,
												ChengYuJieShiActivity.class);
										startActivity(intent);
										overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
									}
								});
					}
				}

				// =========反义词点击事件
				if (!results.getString("fanyi").toString().equals("null")) {
					// Same scheme as the synonyms: split, capped at nine, and rows revealed at
					// indexes 3 and 6.
					String[] chengyu_arrary = ChengYuStartActivity
							.getChengYuArray(results.getString("fanyi"));
					for (int i = 0; i < chengyu_arrary.length && i <= 8; i++) {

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
						fanyici_current.setText(chengyu_arrary[i]);

						fanyici_current
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (!JudgeNewworkCanUse
												.checkNetworkAvailable(ChengYuJieShiActivity.this)) {
											Util.showToastOne("手机没有网络，请先连接网络!",
													ChengYuJieShiActivity.this, tf);
											return;
										}

										SharedPreferences.Editor editor1 = getSharedPreferences(
												"data", MODE_PRIVATE).edit();
										editor1.putString(WHICH_CHENG_YU_SELECT,
												fanyici_current.getText()
														.toString());
										editor1.commit();

										Intent intent = new Intent(
												ChengYuJieShiActivity.this,
												ChengYuJieShiActivity.class);
										startActivity(intent);
										overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
									}
								});
					}
				}

				((TextView) findViewById(R.id.chengyu_jieshi)).setText(chengYu_current);

			} catch (JSONException e) {
				e.printStackTrace();

				// 打开百度进行搜索
				Uri uri = null;

				try {
					// 采用中文搜索
					uri = Uri
							.parse(("https://m.baidu.com/from=2001a/s?word="
									+ URLEncoder.encode(
											"成语   " + chengYu_current, "UTF-8") + "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}

				// 如果成语不足4个字就搜索包含
				if (chengYu_current.length() < 4) {
					try {
						// 采用中文搜索, 包含某个成语字样的
						uri = Uri
								.parse((("https://m.baidu.com/from=2001a/s?word="
										+ URLEncoder.encode("含有   "
												+ chengYu_current + " 的成语",
												"UTF-8") + "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571")));
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				}

				// An idiom missing from ChengYuStartActivity's map also gets the "contains" query;
				// this check runs last, so it applies whatever the length.
				if (ChengYuStartActivity.chengyu_to_number
						.get(chengYu_current) == null) { // 说明数据库中没有，就开始百度搜索
					try {
						// 采用中文搜索, 包含某个成语字样的
						uri = Uri
								.parse((("https://m.baidu.com/from=2001a/s?word="
										+ URLEncoder.encode("含有   "
												+ chengYu_current + " 的成语",
												"UTF-8") + "&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571")));
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				}

				SharedPreferences.Editor editor = getSharedPreferences("data",
						MODE_PRIVATE).edit();
				editor.putString("whichChengYuWangZhi", "" + uri);
				editor.commit();

				Intent intent = new Intent(ChengYuJieShiActivity.this,
						BaiDuChengYu.class);
				startActivity(intent);
				// Finishing here removes the empty detail page, so Back from the search page
				// returns to the screen before this one.
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		}
	}

	/**
	 * Reads the URL's stream line by line and concatenates the lines without separators, so line
	 * breaks are dropped. The reader is closed in finally even if a read throws, and the bytes are
	 * decoded with the platform default charset.
	 */
	public String getJsonFromInternet(String URL)
			throws MalformedURLException, IOException {
		InputStreamReader isr;
		isr = new InputStreamReader(new URL(URL).openStream());
		BufferedReader br = new BufferedReader(isr);// 实例化输入流，并获取网页代码
		String s; // 依次循环，至到读的值为空
		String w = "";
		try {
			while ((s = br.readLine()) != null) {
				w = w + s;
			}
		} finally {
			br.close();
		}
		return w;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the key-down event of Back is consumed: the page closes with the right-slide
		// animation that mirrors the left-slide used on entry.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();

			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}

		// Other keys return false without calling super, so this method does nothing for them.
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.expand_button00:
			// The arrow is rotated to 180 when the layout expands and to 360 when it collapses, so
			// the icon always reflects the state after the click.
			if (expandableLayout0.isExpanded()) {
				expandable_rotate_direction_button00.setRotation(360);
				expandableLayout0.collapse();
			} else {
				expandableLayout0.expand();
				expandable_rotate_direction_button00.setRotation(180);
			}
			break;
		}

	}

}
