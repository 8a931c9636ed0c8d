/*
 * Shows the user's followed idioms as a clickable list, searches the local idiom table, and fills
 * an idiom detail view with a video thumbnail, synonyms and antonyms. onCreate wires the views.
 * getData rebuilds data_list from GuanZhuHandle's map, and each change to that list is followed by
 * notifyDataSetChanged on sim_adapter. searcheChengYu sorts matches into four static maps shared
 * with the search screens before ChengYuSearchResult is opened. Screens pass state through the
 * "data" SharedPreferences: this class writes whichChengYuSelect or searchText before starting the
 * next activity, and reads whichChengYuSelect when it is created. Backgetjson loads an idiom's
 * JSON off the UI thread and fills the detail views in onPostExecute.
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
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dada.ChengYuData;
import com.example.dada.ChengYuShiPinData;
import com.example.getJson.GetChengYuJson;
import com.example.mali.util.BitmapLoader;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.util.MyDialog;
import com.example.mali.util.Util;
import com.example.mali.util.UtilAd;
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

public class ChengYuGuanZhuActivity extends Activity {
	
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
	private TextView fanyici01;
	private TextView fanyici02;
	private TextView fanyici03;
	private TextView fanyici04;
	private TextView fanyici05;
	private TextView fanyici06;
	private TextView fanyici07;
	private TextView fanyici08;
	private TextView fanyici09;
	private TextView yufa;
	private TextView yinzhengjieshi;
	private TextView ciyujieshi_yingwen;
	private TextView ciyujieshi_zhongwen;
	
	/**
	 * Each row map in data_list has the single key "chengyu", which the adapter binds to
	 * R.id.chenyu_history. The list object is cleared and refilled in place and never replaced,
	 * because sim_adapter keeps a reference to it.
	 */
	ListView listView;
	private List<Map<String, Object>> data_list; // List列表
	private AltColorAdapter sim_adapter; // 适配器
	
	private TextView search_result;
	MultiAutoCompleteTextView auto_complete;
	ArrayAdapter<String> auto_complete_adapter;
	
	/**
	 * Key in the "data" preferences that names the idiom to show. onCreate reads it into
	 * chengYu_current, and every click that opens a detail screen writes it first.
	 */
	public static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";
	String chengYu_current;
	
	/**
	 * Nine slots each, filled in onCreate from the jinyici and fanyici views in order. Synonym or
	 * antonym number i goes into slot i, so at most nine of each are shown.
	 */
	TextView [] jinYinCiArray = new TextView[9];
	TextView [] fanYinCiArray = new TextView[9];
	
	/**
	 * Both statics are overwritten in onCreate with the references held by ChengYuStartActivity,
	 * so they hold whatever that screen loaded; this class does not load them itself.
	 */
	public static String[] auto_complete_array;
	public static Map<String, Object> chengyu_to_number = new HashMap<String, Object>();
	/**
	 * Builds the screen in a fixed order. The follow list is loaded and bound first, then the
	 * search button, the detail views and the video area are set up, and the autocomplete box
	 * comes last. The font tf is created once here and captured by the listeners that show toasts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_guanzhu_cycd);
		
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.rl);
		UtilAd.showSmallCustomAd(linearLayout, this);
		
		Typeface tf = Typeface.createFromAsset(this.getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
		    
		auto_complete_array = ChengYuStartActivity.auto_complete_array;
		chengyu_to_number = ChengYuStartActivity.chengyu_to_number;
		
		SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
		// An empty string is the default when nothing was stored, so the video lookup below then
		// finds no entry and hides the video area.
		chengYu_current = sharedPreferences.getString(WHICH_CHENG_YU_SELECT, "");
		
		listView = (ListView) findViewById(R.id.list_search_history); // listview
		data_list = new ArrayList<Map<String, Object>>();
		// 获取为空得改写在下面，并且调用适配器的notifyDataSetChanged()函数才可以
		getData(); // 为数据源赋值
		String[] from = new String[] { "chengyu"}; // 适配器的参数，from为数据源的名称
		// from映射到下面的ID
		int[] to = new int[] { R.id.chenyu_history };
		
		sim_adapter = new AltColorAdapter(this, data_list, R.layout.search_history_item_cycd, from, to);
		listView.setAdapter(sim_adapter);

		Button clear_history = (Button) findViewById(R.id.clear_history);
		clear_history.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				// An empty list shows a toast instead of the confirm dialog, so the dialog only
				// opens when there is something to clear.
				if(data_list.size()==0){
					Util.showToastOne("没有关注成语可以清空！", ChengYuGuanZhuActivity.this,tf);
					return ;
				}
				// 清空记录
				clearAllHistoryDialog(ChengYuGuanZhuActivity.this, tf);

			}

		});
		// 搜索按钮跳转到搜索界面，在该界面显示所有的成语，

		ImageButton search_button = (ImageButton) findViewById(R.id.search_button);
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String searchText = auto_complete.getText().toString();
				// The search fills the shared result maps and records the text before
				// ChengYuSearchResult starts, because that screen reads those maps.
				if (searchText != null && (!searchText.equals(""))) {
					searcheChengYu(searchText);
					
					Intent intent = new Intent(ChengYuGuanZhuActivity.this, ChengYuSearchResult.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				} else {
					Util.showToastOne("请输入要查询的内容", ChengYuGuanZhuActivity.this,tf);
				}
			}
		});
		// 获得动态的TextView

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
		
		// 播放视频，前提是视频数据中有这个成语
		
		if(ChengYuShiPinData.chengyu_to_number.get(chengYu_current)!=null){
			findViewById(R.id.shipin_layout).setVisibility(View.VISIBLE);
			final String String_number = (String) ChengYuShiPinData.chengyu_to_number.get(chengYu_current);
			ImageButton imageButton = (ImageButton) findViewById(R.id.player_image);
			
			String baseUrl = ChengYuShiPinData.tu_pian_qian;
			
			String imagePath = baseUrl+String_number+".jpg";
			imageButton.setTag(imagePath);
			new BitmapLoader(this,findViewById(R.id.shipin_layout)).loadBitmaps(imageButton, imagePath);
			imageButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Without a network connection only a toast is shown. Otherwise the number is
					// stored as an int under whichShiPinSelect, together with a story category
					// string, before the player activity starts. Integer.parseInt throws if the
					// stored number is not numeric.
					if(! JudgeNewworkCanUse.checkNetworkAvailable(ChengYuGuanZhuActivity.this)){
						Util.showToastOne("手机没有网络，请先连接网络!", ChengYuGuanZhuActivity.this,tf);
						return ;
					}else{
						SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putInt("whichShiPinSelect", Integer.parseInt(String_number));
						editor.putString("whichGuShiSelect", "成语故事");
						editor.commit();
						Intent intent = new Intent(ChengYuGuanZhuActivity.this, VideoViewDemo.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				}
			});
		} else {
			findViewById(R.id.shipin_layout).setVisibility(View.GONE);
		}
		
		yufa = (TextView) findViewById(R.id.yufa);
		yinzhengjieshi = (TextView) findViewById(R.id.yinzhengjieshi);
		ciyujieshi_yingwen = (TextView) findViewById(R.id.ciyujieshi_yinwen);
		ciyujieshi_zhongwen = (TextView) findViewById(R.id.ciyujieshi_zhongwen);
		search_result = (TextView) findViewById(R.id.search_result);
		// 点击返回直接结束当前的Activity就可以了
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});

		// 下面是使用MultiAutoCompleteTextView自动补全的地方
		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);
		// The dropdown offers every entry of auto_complete_array. CommaTokenizer makes the box
		// complete each comma-separated part on its own, so several idioms can be typed in one
		// field.
		auto_complete_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, auto_complete_array);
		auto_complete.setAdapter(auto_complete_adapter);
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());// 必须要
		
		// 获取自动补全文本
		auto_complete.getText().toString();
		
		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// 第一步获取所点击成语的位置，
				parent.getItemAtPosition(position);
				
				// A dropdown pick needs a network connection. The idiom text comes from the
				// clicked row view itself, and it is recorded via SearchHistoryHandle and stored
				// as whichChengYuSelect before the explanation screen opens.
				if(! JudgeNewworkCanUse.checkNetworkAvailable(ChengYuGuanZhuActivity.this)){
					Util.showToastOne("手机没有网络，请先连接网络!", ChengYuGuanZhuActivity.this,tf);
					return ;
				}
				
				// 跳转前把数据存入
				String chengyu = ((TextView) view).getText().toString();
				Integer.parseInt((String) chengyu_to_number.get(chengyu));
				
				SearchHistoryHandle.addAttention(chengyu, ChengYuGuanZhuActivity.this);
				// The list is reloaded and the adapter notified right after the add, so the change
				// shows when the user returns.
				getData();
				sim_adapter.notifyDataSetChanged();
				// 把当前搜索的成语存到 SharedPreferences 里面
				SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("whichChengYuSelect", chengyu);
				editor.commit();
				
				Intent intent = new Intent(ChengYuGuanZhuActivity.this, ChengYuJieShiActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}

		});
	}
	
	// 与搜索页面共用这四个结果Map，ChengYuSearchResult 里的四栏读的就是它们
	public static Map<String, Object> chengyu_search_all = ChengYuSearchActivity.chengyu_search_all;
	/**
	 * These fields hold the same Map objects as ChengYuSearchActivity's fields, so the clear() and
	 * put() calls below change what the result screen reads.
	 */
	public static Map<String, Object> chengyu_search_front = ChengYuSearchActivity.chengyu_search_front;
	public static Map<String, Object> chengyu_search_middle = ChengYuSearchActivity.chengyu_search_middle;
	public static Map<String, Object> chengyu_search_back = ChengYuSearchActivity.chengyu_search_back;
	/**
	 * 拿搜索的文本去遍历所有成语，把相关的成语按位置放到各个搜索结果Map中去。
	 * @param searchText
	 */
	public void searcheChengYu(String searchText) {
		// Cleared first because each new result is keyed by the current size of its map.
		chengyu_search_all.clear();
		chengyu_search_front.clear();
		chengyu_search_middle.clear();
		chengyu_search_back.clear();
		// Idioms in ChengYuData are keyed "1" to size; the pre-increment in the key makes a table
		// of size 3 read "1", "2" and "3".
		for(int i=0;i<ChengYuData.cheng_yu.size();){
			String chengyu = (String) ChengYuData.cheng_yu.get(""+ ++i);
			// An exact match goes into all four maps. Each map is keyed "0", "1", … in match
			// order, using its current size as the next key.
			if(chengyu.equals(searchText)){
				//当前的成语与搜索内容完全相同，相当于完全匹配的成语，肯定也包括前面，中间，尾部的成语。
				//放到前面的成语中去，也放到中间的成语中去，也放到后面的成语中去
				chengyu_search_all.put(""+chengyu_search_all.size(), chengyu);
				chengyu_search_front.put(""+chengyu_search_front.size(), chengyu);
				chengyu_search_middle.put(""+chengyu_search_middle.size(), chengyu);
				chengyu_search_back.put(""+chengyu_search_back.size(), chengyu);
			}else if(chengyu.contains(searchText)){
				//放到总的成语中去
				chengyu_search_all.put(""+chengyu_search_all.size(), chengyu);
				// A prefix match goes into front. It also goes into back when it ends with the
				// text, for example "天" in "天外有天".
				if(chengyu.startsWith(searchText)){
					chengyu_search_front.put(""+chengyu_search_front.size(), chengyu);
					//开始结束都包含成语的话则添加到结束成语中
					//前面已经判断完成语相同，则这里不用再判断。
					if(chengyu.endsWith(searchText)){
						chengyu_search_back.put(""+chengyu_search_back.size(), chengyu);
					}
					
					// 除此之外，其他的成语一定在中间，first等于-1说明没有，
					if(!chengyu.endsWith(searchText)){
						// The search starts after the prefix, so this finds a second occurrence.
						// For "一心一意" searched with "一", indexOf("一", 1) returns 2, and the idiom
						// also goes into middle.
						int first = chengyu.indexOf(searchText, searchText.length());
						if(first>0){
							// 那么此成语就一定在中间
							chengyu_search_middle.put(""+chengyu_search_middle.size(), chengyu);
						}
					}
				}else if (chengyu.endsWith(searchText)) {
					chengyu_search_back.put(""+chengyu_search_back.size(), chengyu);
					//开始结束都包含成语的话则添加到开头成语中
					//前面已经判断完成语相同，同时没有出现开头，这里不用再判断。
					if(chengyu.startsWith(searchText)){
						chengyu_search_front.put(""+chengyu_search_front.size(), chengyu);
					}
					
					// 除此之外，其他的成语一定在中间，first等于-1说明没有，
					if(!chengyu.startsWith(searchText)){
						// Cutting off the matched suffix leaves the rest to search. For "以毒攻毒"
						// searched with "毒", the rest is "以毒攻" and indexOf gives 1, so the idiom
						// also goes into middle. Since the idiom does not start with the text, a
						// hit here is always above 0.
						String chengyu_substring2 = chengyu.substring(0, chengyu.length() - searchText.length());
						int first = chengyu_substring2.indexOf(searchText);
						if(first>0){
							// 那么此成语就一定在中间
							chengyu_search_middle.put(""+chengyu_search_middle.size(), chengyu);
						}
					}
				}else {
					// Contained but neither at the start nor at the end, so the match can only be
					// inside.
					chengyu_search_middle.put(""+chengyu_search_middle.size(), chengyu);
				}
			}
		}
		
		
		// 把当前搜索的成语存到 SharedPreferences 里面
		SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The text is saved under searchText for the result screen. It is also passed to
		// SearchHistoryHandle, and the list is reloaded so the on-screen list matches the stored
		// one.
		editor.putString("searchText", searchText);
		editor.commit();
		// 存入当前记录
		SearchHistoryHandle.addAttention(searchText, this);
		getData();
		sim_adapter.notifyDataSetChanged();
	}

	/**
	 * List adapter for the follow list. Each row decides its click action from its own text every
	 * time it is drawn, so recycled rows get a listener that matches their current idiom.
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
			final  TextView chengyu = (TextView) view.findViewById(R.id.chenyu_history);
			// Text that is not a known idiom in ChengYuStartActivity's map is treated as a search
			// phrase: a click reruns searcheChengYu and opens the result list. A known idiom
			// instead opens its explanation screen through whichChengYuSelect.
			if(ChengYuStartActivity.chengyu_to_number.get(chengyu.getText().toString())==null){
				chengyu.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String searchText =	chengyu.getText().toString();
						
						searcheChengYu(searchText);
						SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("searchText", searchText);
						editor.commit();
						
						Intent intent = new Intent(ChengYuGuanZhuActivity.this,ChengYuSearchResult.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
			}else{
				chengyu.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// 把当前搜索的成语存到 SharedPreferences 里面
						SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("whichChengYuSelect", chengyu.getText().toString());
						editor.commit();
						
						Intent intent = new Intent(ChengYuGuanZhuActivity.this,ChengYuJieShiActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}

				});
			}
			
			
			// Positions 3, 7, 11 and so on take the first branch, which checks the network. In
			// every branch the row's rl view ends up GONE.
			if(((position+1)%4)==0){
				if(! JudgeNewworkCanUse.checkNetworkAvailable(ChengYuGuanZhuActivity.this)){
					view.findViewById(R.id.rl).setVisibility(View.GONE);
				}else{
					view.findViewById(R.id.rl).setVisibility(View.GONE);
				}
			}else{
				view.findViewById(R.id.rl).setVisibility(View.GONE);
			}
			
			
			return view;
		}

	}

	/**
	 * Rebuilds data_list from GuanZhuHandle's map, reading keys "0" up to size-1 in order; a map
	 * of size 2 gives rows for "0" and "1". A key missing from that range gives a row whose text
	 * is null. The same list object is returned so callers can also use it directly.
	 */
	public List<Map<String, Object>> getData() {
		data_list.clear();
		// 首先，应该判断Map是不是为空，如果不为空，则表明有数据，并且从0开始不断获得其值
		Map guanzhu_map = GuanZhuHandle.getGuanZhuMap(ChengYuGuanZhuActivity.this);
		System.out.println("当前成语的  guanzhu_map = "+guanzhu_map);
		if(guanzhu_map.size()==0){
			return data_list;
		}else{
			for (int i = 0;i<guanzhu_map.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				String chengyu = (String) guanzhu_map.get(i+"");
				System.out.println("当前的成语是   = "+chengyu);
				map.put("chengyu", chengyu);
				data_list.add(map);
			}
			
		}	
		
		return data_list;
		
	}
	
	/**
	 * Opens the URL and reads the whole body line by line. The lines are joined without their line
	 * breaks, so "a\nb" becomes "ab". The reader is closed in finally even when a read throws; the
	 * reader uses the platform default charset.
	 */
	public String getJsonFromInternet(String APIkey)
			throws MalformedURLException, IOException {

		URL url = new URL(APIkey);

		InputStreamReader isr = new InputStreamReader(
				url.openStream());
		BufferedReader buffer = new BufferedReader(isr);

		String result = "";
		try {
			String tempLine = buffer.readLine();

			while (tempLine != null) {
				result = result + tempLine;

				tempLine = buffer.readLine();
			}
		} finally {
			buffer.close();
		}

		return result;
	}
	
	/**
	 * Background loader for one idiom. doInBackground runs off the UI thread and returns
	 * GetChengYuJson.getRequest1's text for chengyu_search. onPostExecute then parses that text on
	 * the UI thread and fills the detail views.
	 */
	class Backgetjson extends AsyncTask<String, Void, String> {

        private String chengyu_search;
		public Backgetjson(String chengyu_search) {
            this.chengyu_search = chengyu_search;
        }

        /**
         * arg0[0] is the URL string passed to execute. IO failures on it are only printed, so the
         * request for chengyu_search still runs.
         */
        @Override
		protected String doInBackground(String... arg0) {
			try {
				getJsonFromInternet(arg0[0]);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			String test_try = GetChengYuJson.getRequest1(chengyu_search);

			return test_try;
		}
		/**
		 * Expects a JSON object with a "result" object inside. Any JSONException, including a
		 * missing field or a null result string, skips the remaining view updates and jumps to the
		 * web-search fallback in the catch block.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				Toast.makeText(ChengYuGuanZhuActivity.this, "拼音    == ", 1).show();

				JSONObject jsonObject;					
				jsonObject = new JSONObject(result).getJSONObject("result");
				search_result.setText(result);

				if(jsonObject.getString("pinyin")==null){
					finish();
					return ;
				}
			
				Typeface tf = Typeface.createFromAsset(ChengYuGuanZhuActivity.this.getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
			    
				pinyin.setText("  "+jsonObject.getString("pinyin"));

				shouzibushou.setText("  "+jsonObject.getString("bushou"));
				shouzibushou.setTypeface(tf);
				
				chengyucitou.setText("  "+jsonObject.getString("head"));
				chengyucitou.setTypeface(tf);

				// org.json returns a JSON null from getString as the text "null", so each field
				// compares against that text and shows "无" instead.
				if(jsonObject.getString("chengyujs").toString().equals("null")){
					chengyujieshi.setText("无");
					chengyujieshi.setTypeface(tf);
				}else{
					chengyujieshi.setText(jsonObject.getString("chengyujs"));
					chengyujieshi.setTypeface(tf);
				}
				if(jsonObject.getString("from_").toString().equals("null")){
					chengyuchuchu.setText("无");
					chengyuchuchu.setTypeface(tf);
				}else{
					chengyuchuchu.setText(jsonObject.getString("from_"));
					chengyuchuchu.setTypeface(tf);
				}

				if(jsonObject.getString("example").toString().equals("null")){
					juli.setText("无");
					juli.setTypeface(tf);
				}else{
					juli.setText(jsonObject.getString("example"));
					juli.setTypeface(tf);
				}

				// An empty synonym or antonym list greys out the first slot; the loops further
				// down fill the slots when the list is present.
				if(jsonObject.getString("tongyi").toString().equals("null")){
					jinyici01.setText("无");
					jinyici01.setTypeface(tf);
					jinyici01.setTextColor(getResources().getColor(R.color.gray04));
				}else{
					jinyici01.setText(jsonObject.getString("tongyi"));
					jinyici01.setTypeface(tf);
				}

				if(jsonObject.getString("fanyi").toString().equals("null")){
					fanyici01.setText("无");
					fanyici01.setTypeface(tf);
					fanyici01.setTextColor(getResources().getColor(R.color.gray04));
				}else{
					fanyici01.setText(jsonObject.getString("fanyi"));
					fanyici01.setTypeface(tf);
				}

				if(jsonObject.getString("yufa").toString().equals("null")){
					yufa.setText("无");
					yufa.setTypeface(tf);
				}else{
					yufa.setText(jsonObject.getString("yufa"));
					yufa.setTypeface(tf);
				}

				if(jsonObject.getString("yinzhengjs").toString().equals("null")){
					yinzhengjieshi.setText("无");
					yinzhengjieshi.setTypeface(tf);
				}else{
					yinzhengjieshi.setText(jsonObject.getString("yinzhengjs"));
					yinzhengjieshi.setTypeface(tf);
				}
				String chengyuyingyu = jsonObject.getString("ciyujs");
				if(chengyuyingyu.toString().equals("null")){
					ciyujieshi_yingwen.setText("无");
					ciyujieshi_zhongwen.setText("");
					ciyujieshi_yingwen.setTypeface(tf);
				}else {
					// The value is split at its first "]". The text between index 1 and that
					// bracket goes to the English view, and the trimmed rest goes to the Chinese
					// view; "[abc] 中文" gives "abc" and "中文". Without a "]" both views fall back to
					// "无" and empty.
					if(chengyuyingyu.contains("]")){
						ciyujieshi_yingwen.setText(chengyuyingyu.substring(1,chengyuyingyu.indexOf("]")));
						ciyujieshi_zhongwen.setText(chengyuyingyu.substring(chengyuyingyu.indexOf("]")+1, chengyuyingyu.length()).trim());
						ciyujieshi_zhongwen.setTypeface(tf);
					}else {
						ciyujieshi_yingwen.setText("无");
						ciyujieshi_zhongwen.setText("");
						ciyujieshi_yingwen.setTypeface(tf);
					}
					
				}
				// Needs a network connection. It builds a mobile Baidu search URL for "成语" plus
				// the current idiom, URL-encoded as UTF-8, and stores it under whichChengYuWangZhi
				// for BaiDuChengYu to read. If encoding throws, the stored text is "null".
				findViewById(R.id.baidu_layout).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(! JudgeNewworkCanUse.checkNetworkAvailable(ChengYuGuanZhuActivity.this)){
							Util.showToastOne("手机没有网络，请先连接网络!", ChengYuGuanZhuActivity.this,tf);
							return ;
						}
						Uri uri = null;
						try {
							uri = Uri.parse("https://m.baidu.com/from=2001a/s?word="+URLEncoder.encode("成语   "+chengYu_current, "UTF-8")+"&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						// 把百度地址存到 SharedPreferences 里面
						SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("whichChengYuWangZhi", ""+uri );
						editor.commit();
						// 把地址存下来，然后传到百度词语界面去
						Intent intent = new Intent(ChengYuGuanZhuActivity.this, BaiDuChengYu.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
					
				});

				System.out.println("同义词   === "+jsonObject.getString("tongyi"));
				// getChengYuArray splits the synonym string into entries. Only indices 0 to 8 are
				// used because there are nine slots. Rows two and three are made visible when
				// index 3 and index 6 are reached, so five synonyms fill slots 0 to 4 and show two
				// rows.
				if(!jsonObject.getString("tongyi").toString().equals("null")){
					String tongyici = jsonObject.getString("tongyi");
					String[] chengYuArray = ChengYuStartActivity
							.getChengYuArray(tongyici);
					for (int i = 0; i< chengYuArray.length; i++) {
						// 如果是4的话，则第二列也显示出来
						if(i>8)
							break;
							if(i==3){
								findViewById(R.id.jinyici_line02).setVisibility(View.VISIBLE);
							}
							if(i==6){
								findViewById(R.id.jinyici_line03).setVisibility(View.VISIBLE);
							}
							// Each slot gets its own listener holding that slot's view. A click
							// stores the slot's text as whichChengYuSelect and starts this
							// activity again, and the new instance's onCreate reads it.
							final TextView jinyici_current = jinYinCiArray[i];
						
							jinyici_current.setTypeface(tf);
							jinyici_current.setText(chengYuArray[i]);
							jinyici_current.setOnClickListener(new View.OnClickListener(){

								@Override
								public void onClick(View v) {	
									if(! JudgeNewworkCanUse.checkNetworkAvailable(ChengYuGuanZhuActivity.this)){
										Util.showToastOne("手机没有网络，请先连接网络!", ChengYuGuanZhuActivity.this,tf);
										return ;
									}
									SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = sharedPreferences.edit();
									// 根据点击的近义词，跳转到成语页面
									editor.putString("whichChengYuSelect",jinyici_current.getText().toString());
									editor.commit();
									
									Intent intent = new Intent(ChengYuGuanZhuActivity.this, ChengYuGuanZhuActivity.class);
									startActivity(intent);
									overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
								}
							});
						}
						
					}
									
				// Same layout as the synonyms. Here the row checks come before the bound check,
				// and index 9 breaks before touching a tenth slot.
				if(!jsonObject.getString("fanyi").toString().equals("null")){
					String fanyici = jsonObject.getString("fanyi");
					String[] chengYuArray = ChengYuStartActivity
							.getChengYuArray(fanyici);
					for (int i = 0; i< chengYuArray.length; i++) {
						// 如果是4的话，则第二列也显示出来
						if(i==3){
							findViewById(R.id.fanyici_line02).setVisibility(View.VISIBLE);
						}
						if(i==6){
							findViewById(R.id.fanyici_line03).setVisibility(View.VISIBLE);
						}
						if(i>8)
							break;
						final TextView fanyici_current = fanYinCiArray[i];
						fanyici_current.setTypeface(tf);
						fanyici_current.setText(chengYuArray[i]);
						fanyici_current.setOnClickListener(new View.OnClickListener(){

							@Override
							public void onClick(View v) {	
								if(! JudgeNewworkCanUse.checkNetworkAvailable(ChengYuGuanZhuActivity.this)){
									Util.showToastOne("手机没有网络，请先连接网络!", ChengYuGuanZhuActivity.this,tf);
									return ;
								}
								SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = sharedPreferences.edit();
								// 根据点击的反义词，跳转到成语界面
								editor.putString("whichChengYuSelect",fanyici_current.getText().toString());
								editor.commit();
								
								Intent intent = new Intent(ChengYuGuanZhuActivity.this, ChengYuGuanZhuActivity.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						});
					}

				}
				// Shown last, after all fields are filled, as the heading for the current idiom.
				final TextView chengyu_current = (TextView) findViewById(R.id.chengyu_jieshi);
				chengyu_current.setText(chengYu_current);
				
			} catch (JSONException e) {
				e.printStackTrace();
				// On a parse failure the same search URL as the link button is stored.
				// BaiDuChengYu opens, and this activity finishes, so going back does not return to
				// the half-filled detail view.
				Uri uri = null;
				try {
					uri = Uri.parse("https://m.baidu.com/from=2001a/s?word="+URLEncoder.encode("成语   "+chengYu_current, "UTF-8")+"&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				// 把百度地址存到 SharedPreferences 里面
				SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("whichChengYuWangZhi", ""+uri );
				editor.commit();
				Intent intent = new Intent(ChengYuGuanZhuActivity.this, BaiDuChengYu.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
	}
}

	/**
	 * Shows a confirm dialog sized to 80% of the screen width; on a 1080-pixel-wide display that
	 * is 864 pixels. The close image and the cancel button only dismiss it. The button with id
	 * about_us, labelled 确定, clears the list through GuanZhuHandle and then reloads data_list.
	 */
	public void clearAllHistoryDialog(final Activity context,final Typeface typeface) {
		
		
		View clear_layout = LayoutInflater.from(context).inflate(R.layout.dialog_exit_app01_cycd, null);
		final MyDialog dialog = new MyDialog(context, clear_layout, R.style.dialog);
		// 获取屏幕宽度
		Window window = dialog.getWindow();
		Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		window.setAttributes(p); // 设置生效

		
		// 显示详细信息
		dialog.show();
		Button shuo_ming_first  = (Button) clear_layout.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定清空关注成语?");
		shuo_ming_first.setTypeface(typeface);
		// 点击图片直接关闭
		ImageButton close_image  = (ImageButton) clear_layout.findViewById(R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();		
					}
				});
		// 确定，清空关注列表
		Button sure_clear = (Button) clear_layout.findViewById(R.id.about_us);
		sure_clear.setText("确  定");
		Button quxiao_clear = (Button) clear_layout.findViewById(R.id.close_button);
        sure_clear.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The dialog is dismissed before clearing, and the reload plus
								// notify afterwards makes the list empty on screen.
								dialog.dismiss();
								// 清空关注列表中的所有成语
								GuanZhuHandle.clearAllHistory(context);
								getData();
								sim_adapter.notifyDataSetChanged();
							}
						});
        quxiao_clear.setText("取  消");
        quxiao_clear.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
	}



	/**
	 * Back finishes with the right-slide animation, matching the exit button. Other keys return
	 * false without calling super, so this method leaves them unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// is this the key code i want?
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return false;
	}
	
	/**
	 * Reloads the follow list each time the screen returns to the front, so entries added or
	 * cleared on other screens show without restarting it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getData();
		sim_adapter.notifyDataSetChanged();
	}

}
