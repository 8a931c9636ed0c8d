/*
 * Lists the idiom-story videos in ChengYuShiPinData.cheng_yu_shi_pin, one row per key "1" to "n",
 * with each character shown above its pinyin syllable, and adds a search panel that slides in with
 * autocomplete over the same idioms. onCreate must call getAutoCompleteAdapterDate and getData
 * before it builds the two adapters, because those methods fill the suggestion array, the reverse
 * name-to-key map and the row list the adapters show. A list tap and a suggestion tap both check
 * the network first. Each then writes the 1-based video number under "whichShiPinSelect" in the
 * "data" preferences and starts ShiPinPlay. Back closes the search panel if it is open, and
 * otherwise closes the screen.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.ml.data.prepare.BaiJiaXingData;
import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.data.prepare.ChengYuShiPinData;
import com.example.ml.data.prepare.GetChengYuGuShiShowData;
import com.example.ml.util.JudgeNewworkCanUse;
import com.example.ml.util.MyApplication;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChengYuShiPin extends Activity {
	private GridView gview;
	private ListView listView;
	private List<Map<String, Object>> data_list;
	private AltColorAdapter sim_adapter;
	Button bt_can_not_go;
	LinearLayout auto_layout;
	MultiAutoCompleteTextView auto_complete;
	ArrayAdapter<String> auto_complete_adapter;
	/**
	 * Reverse of map_xing, mapping idiom text to its string key so a tapped suggestion can be
	 * turned back into a video number; it is static, so its entries outlive a single instance of
	 * this screen.
	 */
	public static Map<String, Object> xint_to_number = new HashMap<String, Object>();
	/**
	 * Suggestion list in which index i holds the idiom stored under key i+1; onCreate sizes it
	 * before getAutoCompleteAdapterDate fills it.
	 */
	public static String auto_complete_array[];
	public static Map<String, Object> map_xing;

	public static Map<String, Object> map_xing_pai_xu = BaiJiaXingData
			.getXingShiPaiXu();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cheng_yu_shi_pin_listview);
		((TextView) findViewById(R.id.button_title)).setText("故事视频列表");
		// The array must be allocated and map_xing assigned before getAutoCompleteAdapterDate
		// runs, since that method indexes both.
		auto_complete_array = new String[ChengYuShiPinData.cheng_yu_shi_pin
				.size()];
		map_xing = ChengYuShiPinData.cheng_yu_shi_pin;
		System.out.println("我要的  视频成语  =  " + map_xing);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.banner_layout);
		auto_layout = (LinearLayout) findViewById(R.id.auto_layout);
		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
		// 初始化
		getAutoCompleteAdapterDate();
		auto_complete_adapter = new ArrayAdapter<String>(ChengYuShiPin.this,
				android.R.layout.simple_dropdown_item_1line, auto_complete_array);
		// 设置适配器
		auto_complete.setAdapter(auto_complete_adapter);
		// 设置分词器，用来判断在auto_complete中字是否应该继续弹出提示
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		// 设置item点击事件的监听器
		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Object item_name = parent.getItemAtPosition(position);
				TextView tv_name = (TextView) view;
				// A suggestion row's text is the idiom itself, so xint_to_number turns it back
				// into its key string, e.g. "3", which parses to the same 1-based number that a
				// list tap at position 2 would store.
				int which_shi_pin = Integer
						.parseInt((String) xint_to_number
								.get(tv_name.getText().toString()));
				// Without a network nothing is stored and only a toast is shown.
				if (!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuShiPin.this)) {
					GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络",
							ChengYuShiPin.this);
				} else {
					SharedPreferences prefs = getSharedPreferences("data",
							MODE_PRIVATE);
					SharedPreferences.Editor whichXingSelect = prefs.edit();
					// Same preference file and key as the list click, so both routes write the
					// same slot.
					whichXingSelect.putInt("whichShiPinSelect", which_shi_pin);
					whichXingSelect.commit();// 提交刷新数据
					Intent intent = new Intent(ChengYuShiPin.this,
							ShiPinPlay.class);
					startActivity(intent);
					ChengYuShiPin.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);
				}
			}
		});

		findViewById(R.id.button_search).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The panel is made visible before animating so the slide is drawn; it
						// starts one full own width to the left (-1.0) and ends in place after one
						// second.
						auto_layout.setVisibility(View.VISIBLE);
						Animation animation = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, -1.0f,
								Animation.RELATIVE_TO_SELF, 0.0f, // 创建RELA表示相对自身的大小
								Animation.RELATIVE_TO_SELF, 0.0f, // 这里变化是相对于0
								Animation.RELATIVE_TO_SELF, 0.0f);
						animation.setDuration(1000);
						auto_layout.startAnimation(animation);
					}
				});

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				ChengYuShiPin.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.auto_layout_close).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Slides the panel one own width to the right; it is hidden only in
						// onAnimationEnd, because hiding it first would make the slide invisible.
						auto_layout.setVisibility(View.VISIBLE);
						Animation animation = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 1.0f, // 创建RELA表示相对自身的大小
								Animation.RELATIVE_TO_SELF, 0.0f, // 这里变化是相对于0
								Animation.RELATIVE_TO_SELF, 0.0f);
						animation.setDuration(1000);
						animation
								.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
									}

									// 动画结束时的操作
									@Override
									public void onAnimationEnd(
											Animation animation) {
										auto_layout
												.setVisibility(View.INVISIBLE);
									}
								});
						auto_layout.startAnimation(animation);
					}
				});

		listView = (ListView) findViewById(R.id.gview);
		bt_can_not_go = (Button) findViewById(R.id.bt_can_not_go);

		// The row list must be filled before the adapter below wraps it.
		data_list = new ArrayList<Map<String, Object>>();
		getData();

		// Parallel arrays: the n-th key in from binds to the n-th view id in to, giving each row
		// ten character slots and ten pinyin slots, the most a row can show.
		String from[] = { "hanzi00", "hanzi01", "hanzi02", "hanzi03",
				"hanzi04", "hanzi05", "hanzi06", "hanzi07", "hanzi08",
				"hanzi09", "pinyin00", "pinyin01", "pinyin02", "pinyin03",
				"pinyin04", "pinyin05", "pinyin06", "pinyin07", "pinyin08",
				"pinyin09" };
		int to[] = { R.id.hanzi00, R.id.hanzi01, R.id.hanzi02, R.id.hanzi03,
				R.id.hanzi04, R.id.hanzi05, R.id.hanzi06, R.id.hanzi07,
				R.id.hanzi08, R.id.hanzi09, R.id.pinyin00, R.id.pinyin01,
				R.id.pinyin02, R.id.pinyin03, R.id.pinyin04, R.id.pinyin05,
				R.id.pinyin06, R.id.pinyin07, R.id.pinyin08, R.id.pinyin09 };
		sim_adapter = new AltColorAdapter(this, data_list,
				R.layout.baijiaxing_gridview_item, from, to);
		listView.setAdapter(sim_adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuShiPin.this)) {
					GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络",
							ChengYuShiPin.this);
				} else {
					int where_size = StartActivity.map_xing.size();

					SharedPreferences prefs = getSharedPreferences("data",
							MODE_PRIVATE);
					SharedPreferences.Editor whichXingSelect = prefs.edit();
					// List positions start at 0 while the data keys start at "1", so position 0
					// stores 1.
					where_size = position + 1;
					whichXingSelect.putInt("whichShiPinSelect", where_size);
					whichXingSelect.commit();// 提交刷新数据
					Intent intent = new Intent(ChengYuShiPin.this,
							ShiPinPlay.class);
					startActivity(intent);
					ChengYuShiPin.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);

				}
			}
		});
	}

	/**
	 * 为了得到autocompleteText中的数据 他现在只接受string[]类型的
	 */
	public void getAutoCompleteAdapterDate() {
		// Key "1" goes to index 0, "2" to index 1 and so on; a key missing from that range leaves
		// a null slot.
		for (int i = 0; i < map_xing.size(); i++) {
			auto_complete_array[i] = (String) map_xing.get("" + (i + 1));
		}

		// Inverts the map; if two keys hold the same idiom, the entry visited last wins.
		for (Map.Entry<String, Object> m : map_xing.entrySet()) {
			Object key = m.getKey();
			Object value = m.getValue();
			xint_to_number.put((String) value, key);
			System.out.println("" + key + value);
		}
	}

	/**
	 * SimpleAdapter that, after the normal text binding, collapses unused character cells and
	 * manages each row's ad container.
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
			// super.getView has already bound this row's text, so the emptiness checks below see
			// the current idiom even on a recycled view.
			View view = super.getView(position, convertView, parent);
			String xing = (String) StartActivity.map_xing.get("" + position);

			TextView hanzi04 = (TextView) view.findViewById(R.id.hanzi04);
			TextView hanzi05 = (TextView) view.findViewById(R.id.hanzi05);
			TextView hanzi06 = (TextView) view.findViewById(R.id.hanzi06);
			TextView hanzi07 = (TextView) view.findViewById(R.id.hanzi07);
			TextView hanzi08 = (TextView) view.findViewById(R.id.hanzi08);
			TextView hanzi09 = (TextView) view.findViewById(R.id.hanzi09);

			// SimpleAdapter binds a key missing from the row map as empty text, so cells 04 to 09
			// collapse for shorter idioms; each branch also sets VISIBLE so a recycled row that
			// was collapsed before grows back.
			if (hanzi04.getText().toString().equals("")) {
				view.findViewById(R.id.layout04).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layout04).setVisibility(View.VISIBLE);
			}
			if (hanzi05.getText().toString().equals("")) {
				view.findViewById(R.id.layout05).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layout05).setVisibility(View.VISIBLE);
			}
			if (hanzi06.getText().toString().equals("")) {
				view.findViewById(R.id.layout06).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layout06).setVisibility(View.VISIBLE);
			}
			if (hanzi07.getText().toString().equals("")) {
				view.findViewById(R.id.layout07).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layout07).setVisibility(View.VISIBLE);
			}
			if (hanzi08.getText().toString().equals("")) {
				view.findViewById(R.id.layout08).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layout08).setVisibility(View.VISIBLE);
			}
			if (hanzi09.getText().toString().equals("")) {
				view.findViewById(R.id.layout09).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layout09).setVisibility(View.VISIBLE);
			}

			// Online, row 0 leaves its ad container untouched; rows at multiples of five (5, 10,
			// ...) only hide it; all other rows, and every row when offline, also remove its child
			// views.
			if (JudgeNewworkCanUse.checkNetworkAvailable(MyApplication
					.getContext())) {
				if (position == 0) {

				} else if (position % 5 == 0) {
					LinearLayout layout_ad = (LinearLayout) view
							.findViewById(R.id.ad_container);
					layout_ad.setVisibility(View.GONE);
				} else {
					LinearLayout layout_ad = (LinearLayout) view
							.findViewById(R.id.ad_container);
					layout_ad.removeAllViews();
					layout_ad.setVisibility(View.GONE);
				}
			} else {
				LinearLayout layout_ad = (LinearLayout) view
						.findViewById(R.id.ad_container);
				layout_ad.removeAllViews();
				layout_ad.setVisibility(View.GONE);
			}

			return view;
		}
	}

	/**
	 * Rebuilds data_list in place, because the adapter holds this same list, with one map per
	 * idiom in key order "1" to "n", holding keys hanzi0j and pinyin0j for character j.
	 */
	public List<Map<String, Object>> getData() {
		data_list.clear();
		System.out.println("视频成语的个数是   = " + ChengYuShiPinData.cheng_yu_shi_pin.size());
		for (int i = 0; i < ChengYuShiPinData.cheng_yu_shi_pin.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			String xing = (String) ChengYuShiPinData.cheng_yu_shi_pin
					.get(""+(i+1));
			System.out.println("当前的成语是   = " + xing);
			// Pinyin is looked up in the general idiom table first and then in the video-specific
			// table; if both lack it, the row gets characters only.
			String pinyin = (String) ChengYuData.pin_yin.get(xing);
			if (pinyin == null) {
				pinyin = (String) ChengYuShiPinData.cheng_yu_shi_pin_pin_yin.get(xing);
			}
			int index_current = 0;
			// Keys are built as "hanzi0" + j, so a character at j = 10 or later gets a key such as
			// "hanzi010", which is not in the adapter's from array and is not shown.
			for (int j = 0; j < xing.length(); j++) {
				System.out.println("循环运行 = " + j);
				map.put("hanzi0" + j, xing.subSequence(j, j + 1));
				// The pinyin is one string whose syllables are split by the separator character
				// searched for below; with separators at indices 1, 3 and 5, j = 0 takes
				// substring(0,1) and moves index_current to 2, j = 1 takes substring(2,3), j = 2
				// takes substring(4,5), and the last character takes substring(6).
				if (pinyin != null && !pinyin.equals("")) {
					if (j == xing.length() - 1) {
						map.put("pinyin0" + j, pinyin.substring(index_current));
					} else {
						map.put("pinyin0" + j,
								pinyin.substring(index_current,
										pinyin.indexOf("马", index_current)));
					}
					// After the last character indexOf returns -1, so index_current becomes 0,
					// which has no effect since the loop then ends.
					index_current = pinyin.indexOf("马", index_current);
					index_current = index_current + 1;
				}
			}

			data_list.add(map);
		}

		return data_list;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Slides the view down by its own height over 1.5 s and leaves it INVISIBLE at the end.
	 */
	public void addZiShuMoveOutScreenAnimation(final View view) {
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		animation.setDuration(1500);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.INVISIBLE);
			}
		});
		view.startAnimation(animation);
	}

	/**
	 * Slides the view up from one own height below into place over 3 s, then chains the move-out
	 * animation, so each call shows the view once and hides it again.
	 */
	public void addZiShuMoveInScreenAnimation(final View view) {
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(3000);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				addZiShuMoveOutScreenAnimation(view);
			}
		});
		view.startAnimation(animation);
	}

	/**
	 * 显示警告对话框
	 */
	public void showWarningDialog(final int position) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.how_to_use_di_zi_gui, null);
		final MyDialog myDialog = new MyDialog(this, view,
				com.sx.brainsharp.R.style.dialog);

		Window dialogWindow = myDialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		// Applied after p.width is changed; e.g. a display 1080 px wide gives a dialog 864 px
		// wide.
		dialogWindow.setAttributes(p);

		// The slide effect is started on the content view just before the dialog is shown.
		BaseEffects animator = Effectstype.Slideright.getAnimator();
		animator.setDuration(700);
		animator.start(view);

		myDialog.show();
		((Button) view.findViewById(R.id.shuo_ming_first))
				.setText("观看成语视频使用大量流量\n如果您流量充足的话请继续");
		((Button) view.findViewById(R.id.shuo_ming_second))
				.setVisibility(View.GONE);

		((Button) view.findViewById(R.id.secong_star))
				.setVisibility(View.GONE);

		((ImageButton) view.findViewById(R.id.close_image))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						myDialog.dismiss();
					}
				});

		// The about_us button is relabelled to close the dialog, while close_button becomes the
		// continue button.
		Button about_us = (Button) view.findViewById(R.id.about_us);
		about_us.setText("关  闭");
		Button close = (Button) view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});

		close.setText("继  续");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Continue stores position + 1 as the 1-based video number, the same rule as a
				// list tap, then opens the player.
				myDialog.dismiss();
				int where_size = StartActivity.map_xing.size();

				SharedPreferences prefs = getSharedPreferences("data",
						MODE_PRIVATE);
				SharedPreferences.Editor whichXingSelect = prefs.edit();
				where_size = position + 1;
				whichXingSelect.putInt("whichShiPinSelect", where_size);
				whichXingSelect.commit();// 提交刷新数据
				Intent intent = new Intent(ChengYuShiPin.this, ShiPinPlay.class);
				startActivity(intent);
				ChengYuShiPin.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back while the search panel is visible slides it out the same way as its close
			// button, and consumes the key instead of leaving the screen.
			if (auto_layout.getVisibility() == View.VISIBLE) {
				auto_layout.setVisibility(View.VISIBLE);
				Animation animation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 1.0f, // 创建RELA表示相对自身的大小
						Animation.RELATIVE_TO_SELF, 0.0f, // 这里变化是相对于0
						Animation.RELATIVE_TO_SELF, 0.0f);
				animation.setDuration(1000);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					// 动画结束时的操作
					@Override
					public void onAnimationEnd(Animation animation) {
						auto_layout.setVisibility(View.INVISIBLE);
					}
				});
				auto_layout.startAnimation(animation);
				return true;
			} else {
				finish();
				ChengYuShiPin.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
				return true;
			}
		} else {
			// Other keys, and back key-up events, keep the default handling.
			return super.onKeyDown(keyCode, event);
		}
	}
}
