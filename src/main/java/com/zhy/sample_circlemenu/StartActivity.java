/*
 * Runs the app's hub screen: a circular menu of six story entries and several buttons, each of
 * which starts another activity, mostly with a slide transition. onCreate wires the views, then
 * shows a progress dialog and starts a worker thread that runs fillSearchTables and dismisses the
 * dialog afterwards. fillSearchTables loads idiom and video data and builds static lookup tables:
 * pinyin initials, an index-ordered array and text-to-key reverse maps. It then hands the same
 * instances to SearchActivity. The tables live in static fields shared across the process, and the
 * derived ones are rebuilt only while the initials map is empty.
 */
package com.zhy.sample_circlemenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.example.ml.baidu.hanzitopinyin.AboutSoftware;
import com.example.ml.baidu.hanzitopinyin.AllChengYu;
import com.example.ml.baidu.hanzitopinyin.ChengYuShiPin;
import com.example.ml.baidu.hanzitopinyin.DialogActivity;
import com.example.ml.baidu.hanzitopinyin.GuanZhuGuShi;
import com.example.ml.baidu.hanzitopinyin.MoreChengYuStory;
import com.example.ml.baidu.hanzitopinyin.MyDialog;
import com.example.ml.baidu.hanzitopinyin.SearchActivity;
import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.data.prepare.ChengYuShiPinData;
import com.example.ml.data.prepare.GetChengYuGuShiShowData;
import com.example.ml.data.prepare.GuanZhuStringHandle;
import com.example.ml.util.JudgeNewworkCanUse;
import com.example.ml.util.UtilAd;
import com.example.superchengyu.ChengYuStartActivity;
import com.priteria.superchengyu.HanYuZiDianStartActivity;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.lxd.widgets.CustomProgressDialog;
import com.melvebex.chengyu.jielong.R;
import com.melvebex.chengyu.jielong.ui.WelcomeActivity;
import com.zhy.view.CircleMenuLayout;

import java.util.HashMap;
import java.util.Map;

public class StartActivity extends Activity{
	private CircleMenuLayout mCircleMenuLayout;
	CustomProgressDialog progressDialog;
	private ImageButton titleBtn;
	private ViewGroup mContainer;

	private static final String POSITION_ID = "YOUR_POSITION_ID";
	private static final String TAG = "VerticalSplash";

	/**
	 * Idiom text keyed by its decimal index as a string, "0" to size-1. Both getShouZiMuData and
	 * getAutoCompleteAdapterDate look entries up by that key scheme.
	 */
	public static Map<String, Object> map_xing;
	public static String[] auto_complete_array;
	/**
	 * Maps idiom text to the lowercase initials of its pinyin syllables. Whether it is empty also
	 * decides if fillSearchTables rebuilds the derived tables.
	 */
	public static Map<String, Object> shou_zi_mu_map = new HashMap<>();
	/**
	 * Reverse of map_xing, from idiom text to its string key. If two keys hold the same text, the
	 * entry the iteration reaches last wins.
	 */
	public static Map<String, Object> xint_to_number = new HashMap<>();
	public static GuanZhuStringHandle guanZhuStringHandle;
	/**
	 * Video titles keyed "1" to size, one higher than map_xing's scheme.
	 */
	public static Map<String, Object> map_xing_shi_pin;

	public static Map<String, Object> xint_to_number_shi_pin = new HashMap<>();
	public static String[] auto_complete_array_shi_pin;

	/**
	 * Menu labels, parallel to mItemImgs by position. itemClick dispatches on these exact strings,
	 * so changing a label means changing the matching branch too.
	 */
	private String[] mItemTexts = new String[] { "故事查询","故事视频", "全部故事",
			"更多故事", "关注故事", "关于软件" };
	
	private int[] mItemImgs = new int[] { R.drawable.home_mbank_1_normal,
			R.drawable.home_mbank_2_normal,
			R.drawable.home_mbank_3_normal, R.drawable.home_mbank_4_normal,
			R.drawable.home_mbank_5_normal, R.drawable.home_mbank_6_normal };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The ad is placed into the container with id rl.
		LinearLayout ll_splash = (LinearLayout) findViewById(R.id.rl);
		UtilAd.showCustomAd(ll_splash, StartActivity.this);

		findViewById(R.id.cheng_yu_jie_long).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartActivity.this,WelcomeActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.han_zi_to_pin_yin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartActivity.this,com.example.ml.real.hanzitopinyin.MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.cheng_yu_ci_dian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartActivity.this,ChengYuStartActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.fan_ti_zi).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartActivity.this,com.example.ml.baidu.fantizi.StartActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.han_zi_zi_dian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartActivity.this,HanYuZiDianStartActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});



		// 设置右上角的填充菜单
		titleBtn = (ImageButton) findViewById(R.id.title_btn);
		
		// The title button opens DialogActivity with no transition override.
		titleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartActivity.this, DialogActivity.class);
				startActivity(intent);
			}
		});
		
		mCircleMenuLayout = (CircleMenuLayout) findViewById(R.id.id_menulayout);
		mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
		
		// The exit button only calls UtilAd.showBackAd; this method does not finish the activity
		// itself.
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UtilAd.showBackAd(StartActivity.this);
			}
		});

		mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener()
		{
			@Override
			public void itemClick(View view, int pos)
			{

				// pos indexes mItemTexts, and a label matching no branch does nothing. The two
				// network entries check connectivity first and show a toast instead of opening
				// when it is unavailable.
				if(mItemTexts[pos].equals("故事查询")){
					Intent intent = new Intent(StartActivity.this, SearchActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}else if(mItemTexts[pos].equals("关注故事")){
					Intent intent = new Intent(StartActivity.this, GuanZhuGuShi.class);
					startActivity(intent);
					overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top,tk.bravevia.mgame.R.anim.out_translate_top);
				}else if(mItemTexts[pos].equals("全部故事")){
					Intent intent = new Intent(StartActivity.this, AllChengYu.class);
					startActivity(intent);
					overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top,tk.bravevia.mgame.R.anim.out_translate_top);
				}else if(mItemTexts[pos].equals("更多故事")){
					if(JudgeNewworkCanUse.checkNetworkAvailable(StartActivity.this)){
						Intent intent = new Intent(StartActivity.this, MoreChengYuStory.class);
						startActivity(intent);
						overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top,tk.bravevia.mgame.R.anim.out_translate_top);
					}else{
						GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络",StartActivity.this);
					}

				}else if(mItemTexts[pos].equals("故事视频")){
					if(JudgeNewworkCanUse.checkNetworkAvailable(StartActivity.this)){
						Intent intent = new Intent(StartActivity.this, ChengYuShiPin.class);
						startActivity(intent);
						overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top,tk.bravevia.mgame.R.anim.out_translate_top);
					}else{
						GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络",StartActivity.this);
					}

				}else if(mItemTexts[pos].equals("关于软件")){
					Intent intent = new Intent(StartActivity.this, AboutSoftware.class);
					startActivity(intent);
					overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top,tk.bravevia.mgame.R.anim.out_translate_top);
				}
			}

			// A tap on the menu centre opens the same screen as the cheng_yu_jie_long button.
			@Override
			public void itemCenterClick(View view)
			{
				Intent intent = new Intent(StartActivity.this,WelcomeActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		// The dialog stays up until MyThread has built the tables.
		progressDialog = CustomProgressDialog.createDialog(this);

		progressDialog.setMessage("加载中,请等待...");
		progressDialog.show();

		//调用一个线程方法得到map和自动补全所需数据
		new MyThread().start();
	}


	/**
	 * Runs fillSearchTables on a worker thread while the progress dialog from onCreate stays up.
	 */
	class MyThread extends Thread{
		public void run() {
			fillSearchTables(StartActivity.this);

			System.out.println("MyThread running");
			progressDialog.dismiss();
		}
	}

	/**
	 * Builds the lookup tables. The static fields it fills are copied by reference into
	 * SearchActivity, so both classes share the same map instances. A screen that reads them runs
	 * it when it is started without the hub.
	 */
	public static void fillSearchTables(Context context) {
		SearchActivity.seedGuanZhuStrings(context);
		guanZhuStringHandle = new GuanZhuStringHandle(context);
		// The idiom data must be loaded before map_xing is taken from it, because getShouZiMuData
		// also reads ChengYuData.pin_yin.
		ChengYuData.addChengYuData();
		ChengYuShiPinData.addChengYuShiPinData();

		map_xing = ChengYuData.cheng_yu;

		// The derived tables are static, so they are built only while shou_zi_mu_map is still
		// empty. A later call in the same process skips the rebuild and keeps the filled
		// array, which is sized from the idiom count.
		if(shou_zi_mu_map.size() == 0) {
			// Allocated here because getAutoCompleteAdapterDate writes into this array by index
			// and does not create it.
			auto_complete_array = new String[map_xing.size()];
			getShouZiMuData();
			getAutoCompleteAdapterDate();
			getShiPinAutoCompleteAdapterDate();
		}

		SearchActivity.map_xing = map_xing;
		SearchActivity.auto_complete_array = auto_complete_array;
		SearchActivity.shou_zi_mu_map = shou_zi_mu_map;
		SearchActivity.xint_to_number = xint_to_number;
		SearchActivity.guanZhuStringHandle = guanZhuStringHandle;
	}

	/**
	 * Derives each idiom's initials from its pinyin string and stores them lowercased with tone
	 * marks removed. For example, "一石二鸟" with pinyin "yī马shí马èr马niǎo" takes y, s, è and n, which
	 * gives "yser".
	 */
	public static void getShouZiMuData(){
		// Clearing first keeps a repeated direct call from mixing old and new entries.
		shou_zi_mu_map.clear();
		for (int i = 0;i<map_xing.size();i++){
			String str = (String) map_xing.get("" + i);
			String pin_sheng = (String) ChengYuData.pin_yin.get(str);
			int start = 0;
			String s = "";
			// Each character of the idiom uses one segment of the pinyin string, with segments
			// separated by "马", and start moves past each separator. The last character takes the
			// first letter after the final separator. The string therefore needs at least length-1
			// separators, or indexOf returns -1 and substring throws.
			for (int j = 0;j < str.length();j++){
				System.out.println("循环运行 = " + j);

				// An empty pinyin string leaves s empty, so that idiom maps to an empty string.
				if(!pin_sheng.equals("")) {
					if (j == str.length() - 1) {
						// A segment starting with a full-width comma adds no letter but still uses
						// up a character position.
						if (!pin_sheng.substring(start).substring(0, 1).endsWith("，")) {
							s += pin_sheng.substring(start).charAt(0);
						}
					} else {
						String pin = pin_sheng.substring(start,pin_sheng.indexOf("马",start)).substring(0,1);
						if(!pin.equals("，")){
							s += pin_sheng.substring(start,pin_sheng.indexOf("马",start)).charAt(0);
						}
					}
					start = pin_sheng.indexOf("马",start)+1;
				}
				// Tone marks on a, o and e are folded to the plain letter, so è becomes e.
				if(s.contains("ā")){
					s = s.replaceAll("ā", "a");
				}
				if(s.contains("á")){
					s = s.replaceAll("á", "a");
				}
				if(s.contains("ǎ")){
					s = s.replaceAll("ǎ", "a");
				}
				if(s.contains("à")){
					s = s.replaceAll("à", "a");
				}
				if(s.contains("ō")){
					s = s.replaceAll("ō", "o");
				}
				if(s.contains("ó")){
					s = s.replaceAll("ó", "o");
				}
				if(s.contains("ǒ")){
					s = s.replaceAll("ǒ", "o");
				}
				if(s.contains("ò")){
					s = s.replaceAll("ò", "o");
				}
				if(s.contains("ē")){
					s = s.replaceAll("ē", "e");
				}
				if(s.contains("é")){
					s = s.replaceAll("é", "e");
				}
				if(s.contains("ě")){
					s = s.replaceAll("ě", "e");
				}
				if(s.contains("è")){
					s = s.replaceAll("è", "e");
				}

				// The map is written on every pass; the value left after the last character is the
				// complete set of initials.
				shou_zi_mu_map.put(str, s.toLowerCase());
			}
			System.out.println("" + shou_zi_mu_map);
		}
	}

	/**
	 * Fills the video title array so that index i holds the title under key i+1, then builds the
	 * reverse title-to-key map. A missing key leaves null in that slot.
	 */
	public static void getShiPinAutoCompleteAdapterDate(){
		map_xing_shi_pin = ChengYuShiPinData.cheng_yu_shi_pin;
		auto_complete_array_shi_pin = new String[ChengYuShiPinData.cheng_yu_shi_pin.size()];
		for (int i = 0;i < map_xing_shi_pin.size();i++){
			auto_complete_array_shi_pin[i] = (String) map_xing_shi_pin.get("" + (i+1));
		}

		for (Map.Entry<String, Object> entry : map_xing_shi_pin.entrySet()) {
			Object key = entry.getKey();
			Object value = entry.getValue();

			xint_to_number_shi_pin.put((String) value, key);
			System.out.println("" + key + value);
		}

	}

	/**
	 * Copies map_xing into auto_complete_array in key order from "0" upward, then records each
	 * text's key in xint_to_number. It assumes the array is already sized to map_xing.
	 */
	public static void getAutoCompleteAdapterDate(){
		for (int i = 0;i<map_xing.size();i++){
			auto_complete_array[i] = (String) map_xing.get("" + i);
		}

		for (Map.Entry<String, Object> entry : map_xing.entrySet()) {
			Object key = entry.getKey();
			Object value = entry.getValue();

			xint_to_number.put((String) value, key);
			System.out.println("" + key + value);
		}

	}
	
	/**
	 * Builds a confirm-exit dialog by reusing an existing layout. One label is rewritten, two
	 * buttons are hidden, and the about and close buttons are relabelled as confirm and cancel.
	 */
	public void showExitAppDialog(){

		View back_layout = LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);

		final MyDialog dialog = new MyDialog(this, back_layout, com.sx.brainsharp.R.style.dialog);
		
		final Window window = dialog.getWindow();
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		// The dialog is 80% of the screen width; for example, 1080 px gives 864.
		p.width = (int) (d.getWidth() * 0.80); // 宽度设置为屏幕的0.8
		window.setAttributes(p); // 设置生效
		BaseEffects animator;
		// The 700 ms slide-right animation is started on the layout just before the dialog is
		// shown.
		animator = Effectstype.Slideright.getAnimator();
		animator.setDuration(700);
		animator.start(back_layout);
		dialog.show();


		((Button) back_layout.findViewById(R.id.shuo_ming_first)).setText("  确定退出程序.");
		((Button) back_layout.findViewById(R.id.shuo_ming_second)).setVisibility(View.GONE);
		((Button) back_layout.findViewById(R.id.secong_star)).setVisibility(View.GONE);


		((ImageButton) back_layout.findViewById(R.id.close_image)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});



		Button queding = (Button) back_layout.findViewById(R.id.about_us);
		queding.setText("确  定");

		Button quxiao = (Button) back_layout.findViewById(R.id.close_button);


		queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only confirm finishes the activity, using the push-left transition; the close
				// image and cancel just dismiss the dialog.
				dialog.dismiss();
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		quxiao.setText("取  消");

		quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
				
	}

	/**
	 * Back closes this screen with the right-slide transition. Returning false leaves the event
	 * unconsumed. Other keys go on to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		return false;
	}
}
