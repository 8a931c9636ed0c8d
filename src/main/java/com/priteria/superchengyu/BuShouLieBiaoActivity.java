/*
 * Lists radicals grouped by stroke count and lets the user search characters by text or by
 * radical. onCreate shows a blocking spinner and starts Backgetjson. That task loads rows into
 * data_list off the main thread, then binds them through AltColorAdapter and dismisses the
 * spinner. Both search paths write the query and a searchMode (0 for text, 1 for radical) to the
 * "data" preferences, then open HanZiSearchResultActivity. The stroke-count picker jumps the list
 * to a row index read from bihuashu_to_number.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.priteria.getJson.GetBuShouJson;
import com.priteria.mali.util.JudgeNewworkCanUse;
import com.priteria.mali.util.Util;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;
import com.melvebex.corporation.xinhuazidian.R;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuShouLieBiaoActivity extends Activity{

	private TextView fanyici01;
	private TextView fanyici02;
	private TextView fanyici03;
	private TextView fanyici04;
	private TextView fanyici05;
	private TextView fanyici06;
	private TextView fanyici07;
	private TextView fanyici08;
	private TextView fanyici09;
	private TextView jinyici01;
	private TextView jinyici02;
	private TextView jinyici03;
	private TextView jinyici04;
	private TextView jinyici05;
	private TextView jinyici06;
	private TextView jinyici07;
	private TextView jinyici08;
	private TextView jinyici09;
	private TextView search_result;
	private TextView pinyin;
	private TextView shouzibushou;
	private TextView juli;
	/**
	 * Each row map is read for the keys bushou01 to bushou04, bihuashu and show. It is written on
	 * the background thread and read by the adapter.
	 */
	private List<Map<String, Object>> data_list;
	private AltColorAdapter sim_adapter;
	ListView listView;
	private TextView ciyujieshi_yingwen;
	private TextView ciyujieshi_zhongwen;
	private TextView yufa;
	private TextView yinzhengjieshi;
	private TextView chengyucitou;
	private TextView chengyuchuchu;
	private TextView chengyujieshi;
	MultiAutoCompleteTextView auto_complete;
	String chengYu_current;
	TextView [] jinYinCiArray = new TextView[9];
	TextView [] fanYinCiArray = new TextView[9];
	SpotsDialog spotsDialog;

	public static Map<String,Object>  chengyu_to_number = new HashMap<String,Object>();
	/**
	 * Read by the picker with keys "1" to "15"; each value is parsed as an int row index for
	 * listView.setSelection.
	 */
	public Map<String,Object>  bihuashu_to_number = new HashMap<String,Object>();
	public static Map<String,Object>  chengyu_search_all = new HashMap<String,Object>();
	public static Map<String,Object>  chengyu_search_front = new HashMap<String,Object>();
	public static Map<String,Object>  chengyu_search_middle = new HashMap<String,Object>();
	public static Map<String,Object>  chengyu_search_back = new HashMap<String,Object>();
	ArrayAdapter<String> auto_complete_adapter;
	public static String [] auto_complete_array;

	public static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bu_shou_lie_biao_hzzd);
		// Non-cancelable spinner; only onPostExecute dismisses it, so the screen stays blocked
		// until the load finishes.
		spotsDialog = new SpotsDialog(this);
		spotsDialog.setCancelable(false);
		spotsDialog.show();
		
		// Loaded here only for the empty-input toast below.
		final Typeface tf = Typeface.createFromAsset(getAssets(),
				"wenzicaichengyu/hanyiquantang.ttf");

		listView = (ListView)findViewById(R.id.list_search_history);
		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
		Button bushou_select_button = (Button)findViewById(R.id.bu_shou_select);
		bushou_select_button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				selectBiHuaShuDialog();
			}
		});
		ImageButton button_search = (ImageButton)findViewById(R.id.search_button);
		button_search.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String edit_time_str = auto_complete.getText().toString();
				
					// An empty query only shows a toast and opens nothing.
					if(edit_time_str==null || edit_time_str.equals(""))
					{
						Util.showToastOne("请输入要查询的内容", BuShouLieBiaoActivity.this, tf);
						
					}else{
					// The four static search maps are emptied before every new text search, so no
					// entries from an earlier search remain.
					chengyu_search_all.clear();
					chengyu_search_front.clear();
					chengyu_search_middle.clear();
					chengyu_search_back.clear();
					SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
					editor.putString("whichBuShouSearch", edit_time_str);
					editor.putInt("searchMode", 0);//逐字查询
					editor.commit();
					// Started after commit, so the query and mode are already stored when the
					// result activity starts.
					Intent intent = new Intent(BuShouLieBiaoActivity.this, HanZiSearchResultActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

				}
			}});
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

			}});


		// Starts the load; doInBackground fetches through GetBuShouJson with bihuashu_to_number,
		// so the spinner remains until that returns.
		new Backgetjson(chengYu_current).execute("http://m.weather.com.cn/data/101010100.html");

	}	

	
	//http获取JSON字符串
	public String getJsonFromInternet(String httpUrl)throws MalformedURLException, IOException{
		// openStream is outside the try, so a connection failure throws before any reader needs
		// closing.
		URL a_url = new URL(httpUrl);
		InputStreamReader input = new InputStreamReader(a_url.openStream());
		BufferedReader buffer = new BufferedReader(input);
		String line = "";
		String result = "";
		try {
			// Lines are joined with no separator, so line breaks in the response are dropped; the
			// reader is closed in finally even if readLine throws.
			while((line=buffer.readLine())!=null){
				result+= line ;
			}
		} finally {
			buffer.close();
		}
		return result;
	}


	/**
	 * doInBackground fills data_list off the main thread. onPostExecute then binds it on the main
	 * thread. If the fetch throws, the exception is only printed and data_list keeps its earlier
	 * value, or becomes an empty list if it was still null.
	 */
	class Backgetjson extends AsyncTask<String, Void, String>{
		private String chengyu_search;
		public Backgetjson(String chengyu_search)
		{
			this.chengyu_search = chengyu_search;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// selectBiHuaShuDialog later reads row indexes from bihuashu_to_number, which is
				// passed to the loader only here.
				data_list = GetBuShouJson.getBuShouList(bihuashu_to_number);
			} catch (Exception e) {
				e.printStackTrace();
				if (data_list == null) {
					data_list = new ArrayList<Map<String, Object>>();
				}
			}
			// The return value is unused; onPostExecute works from data_list.
			return ""; 
		}

		@Override 
		protected void onPostExecute(String result) { 
			super.onPostExecute(result);
			
			// Each key in from fills the TextView at the same index in to, e.g. bushou02 goes to
			// R.id.bu_shou02.
			String from[] = {"bushou01","bushou02","bushou03","bushou04"}; 
			int to[] = {R.id.bu_shou01,R.id.bu_shou02,R.id.bu_shou03,R.id.bu_shou04}; 
			sim_adapter = new AltColorAdapter(BuShouLieBiaoActivity.this, data_list, R.layout.bu_shou_lie_biao_item_hzzd, 
					from, to);

			
			listView.setAdapter(sim_adapter);
			
			spotsDialog.dismiss();
		}
		

	}
	
	private void selectBiHuaShuDialog()
	{
		ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
		// Fifteen entries, labelled 1 to 15; position p stands for stroke count p+1.
		for(int i = 0;i<15;i++)
		{
			mMenuItems.add(new DialogMenuItem("笔画数    "+(i+1), R.mipmap.ic_winstyle_favor));
		}
		final NormalListDialog dialog = new NormalListDialog(BuShouLieBiaoActivity.this, 
				new TestAdapter(BuShouLieBiaoActivity.this, mMenuItems));

		dialog.title("请选择部首笔画数").show(R.style.myDialogAnim);

		dialog.setOnOperItemClickL(new OnOperItemClickL() {
			@Override
			public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				// Position p looks up key p+1 as a string, e.g. the third item reads key "3"; if
				// that key maps to 40, the list jumps to row 40. A missing key gives the text
				// "null", and parseInt then throws NumberFormatException.
				listView.setSelection(Integer.parseInt(""+bihuashu_to_number.get((position+1)+"")));
				dialog.dismiss();
			}
		});
	}

	/**
	 * Binds rows through SimpleAdapter, then adds a stroke-count header and per-cell click
	 * handling. It reads rows from data_list, so it must be built with that same list.
	 */
	public class AltColorAdapter extends SimpleAdapter {

		public AltColorAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);

			// Indexes data_list directly, which matches the data given to super only while both
			// are the same list.
			Map<String, Object> map_transmission = data_list.get(position);
			String time = (String)map_transmission.get("show");


			TextView biHuaShu = (TextView) view.findViewById(R.id.head_bihuashu);
			// A row shows its header only if it has a show value. Both branches set visibility
			// because a recycled view may carry the other state.
			if (time==null) {
				view.findViewById(R.id.head_bihuashu_layout).setVisibility(View.GONE);
			}
			else {
				view.findViewById(R.id.head_bihuashu_layout).setVisibility(View.VISIBLE);
				biHuaShu.setText("笔画数："+data_list.get(position).get("bihuashu"));
			}
			
			// Row 0 always shows the header with stroke count 1, whatever its show value.
			if(position==0)
			{
				view.findViewById(R.id.head_bihuashu_layout).setVisibility(View.VISIBLE);
				biHuaShu.setText("笔画数："+1);
			}

			View.OnClickListener listener = new View.OnClickListener(){

				@Override
				public void onClick(View arg0) {

					// Without a network only the reminder dialog appears and no search starts.
					if(!JudgeNewworkCanUse.checkNetworkAvailable(BuShouLieBiaoActivity.this)){
						remingNoWifi();
					}else{
					// The tapped cell's own text is the radical to search, with searchMode 1.
					String bushou_to_search = ((TextView)arg0).getText().toString();

					SharedPreferences shared = getSharedPreferences("data", 
							Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = shared.edit();//获取编辑器
					editor.putString("whichBuShouSearch", bushou_to_search);
					editor.putInt("searchMode", 1);//按部首查询
					editor.commit();//提交修改
					Intent intent = new Intent(BuShouLieBiaoActivity.this,HanZiSearchResultActivity.class);
					startActivity(intent);	
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
				}};
				TextView bushou01 = (TextView) view.findViewById(R.id.bu_shou01);
				TextView bushou02 = (TextView) view.findViewById(R.id.bu_shou02);
				TextView bushou03 = (TextView) view.findViewById(R.id.bu_shou03);
				TextView bushou04 = (TextView) view.findViewById(R.id.bu_shou04);

				String  bushou02String = bushou02.getText().toString();
				String  bushou03String = bushou03.getText().toString();
				String  bushou04String = bushou04.getText().toString();

				// The first cell always gets the listener; cells 2 to 4 are checked for empty
				// text.
				bushou01.setOnClickListener(listener);

				// An empty cell gets the blank background and no listener, so tapping it does
				// nothing. Both branches reset this state for recycled views.
				if(bushou02String==null||bushou02String.equals(""))
				{
					bushou02.setBackgroundResource(R.drawable.button_change00_hzzd);
					bushou02.setOnClickListener(null);
				}else{
					bushou02.setOnClickListener(listener);
					bushou02.setBackgroundResource(R.drawable.single_bushou_bg_hzzd);
				}

				if(bushou03String==null||bushou03String.equals(""))
				{
					bushou03.setBackgroundResource(R.drawable.button_change00_hzzd);
					bushou03.setOnClickListener(null);
				}else{
					bushou03.setOnClickListener(listener);
					bushou03.setBackgroundResource(R.drawable.single_bushou_bg_hzzd);
				}

				if(bushou04String==null||bushou04String.equals(""))
				{
					bushou04.setBackgroundResource(R.drawable.button_change00_hzzd);
					bushou04.setOnClickListener(null);
				}else{
					bushou04.setOnClickListener(listener);
					bushou04.setBackgroundResource(R.drawable.single_bushou_bg_hzzd);
				}

				return view;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back down closes with the right-slide animation; other keys return false without calling
		// super.onKeyDown.
		if(keyCode==KeyEvent.KEYCODE_BACK &&event.getAction()==KeyEvent.ACTION_DOWN)
		{
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}

		return false;
	}
	@Override
	protected void onResume() {
		super.onResume();		

	}
	
	/**
	 * The left button just dismisses; the right opens Wi-Fi settings and leaves the dialog
	 * showing.
	 */
	public void remingNoWifi()
	{		

		final MaterialDialog mMaterialDialogRemindAboutNet = new MaterialDialog(BuShouLieBiaoActivity.this);
		mMaterialDialogRemindAboutNet
		.content(
				"手机没有网络，请先连接网络!"
				)
				.btnText("关闭","连接网络")
				;

		mMaterialDialogRemindAboutNet.showAnim(new BounceTopEnter())
		.dismissAnim(new SlideBottomExit())
		.show();

		mMaterialDialogRemindAboutNet.setOnBtnClickL(
				new OnBtnClickL() {//left btn click listener
					@Override
					public void onBtnClick() {
						mMaterialDialogRemindAboutNet.dismiss();

					}
				},
				new OnBtnClickL() {//right btn click listener
					@Override
					public void onBtnClick() {

						Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
						startActivity(intent);   
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

					}
				});
	}

}
