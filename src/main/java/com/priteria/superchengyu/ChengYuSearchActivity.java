/*
 * Drives an idiom search screen. Each edit of the input box runs searcheChengYu, which scans the
 * idiom table and sorts matches into four static maps: any position, start, middle and end. It
 * also records the query in the search history and refreshes both the four result lists and the
 * history list. Choosing a suggestion, history row, synonym or antonym stores the chosen text in
 * the "data" preferences under whichChengYuSelect before starting another screen; the Intent
 * carries no extras. data_list is the one list behind the history adapter, refilled in place by
 * getData and followed by notifyDataSetChanged. Backgetjson fetches one idiom's JSON in the
 * background and fills the detail views, or opens a web search page when the reply will not parse.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.aven.qqdemo00.MyFragmentPagerAdapter;
import com.priteria.dada.ChengYuData;
import com.priteria.getJson.GetChengYuJson;
import com.priteria.mali.util.JudgeNewworkCanUse;
import com.priteria.mali.util.MyDialog;
import com.priteria.mali.util.Util;
import com.priteria.superchengyu.fragment.ChengYuSearchResultFragment;
import com.melvebex.corporation.xinhuazidian.R;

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

public class ChengYuSearchActivity extends FragmentActivity {

	/**
	 * Backing list of the history ListView; each entry is a one-key map from "chengyu" to the row
	 * text. It must be cleared and refilled rather than replaced, because sim_adapter keeps a
	 * reference to this instance.
	 */
	private List<Map<String, Object>> data_list;
	/**
	 * Reassigned in onCreate to the map held by HanYuZiDianStartActivity, so the empty HashMap
	 * created here is dropped as soon as onCreate runs; values are read as Strings keyed by idiom
	 * text.
	 */
	public static  Map<String, Object> chengyu_to_number = new HashMap<String,Object>();
	/**
	 * Result groups filled by searcheChengYu, keyed "0", "1", "2", ... in match order. Being
	 * static, they are shared by every instance of this activity, and each search clears all four
	 * first.
	 */
	public static  Map<String, Object> chengyu_search_all = new HashMap<String, Object>();
	public static  Map<String, Object> chengyu_search_front = new HashMap<String, Object>();
	public static  Map<String, Object> chengyu_search_middle = new HashMap<String, Object>();
	public static  Map<String, Object> chengyu_search_back = new HashMap<String, Object>();
	private TextView pinyin,shouzibushou,chengyuchuchu,juli,yufa,yinzhengjieshi,chengyucitou,chengyujieshi,ciyujieshi_yingwen,ciyujieshi_zhongwen;
	/**
	 * Nine synonym slots, filled in onCreate from jinyici01..09; Backgetjson writes at most one
	 * synonym per slot, so its index stays below 9.
	 */
	TextView[] jinYinCiArray = new TextView[9];
	/**
	 * Same nine-slot layout for antonyms, filled from fanyici01..09.
	 */
	TextView[] fanYinCiArray = new TextView[9];
	MultiAutoCompleteTextView auto_complete;
	/**
	 * Preference key in the "data" file naming the idiom or text the next screen should show;
	 * onCreate reads it back into chengYu_current.
	 */
	public static  final String WHICH_CHENG_YU_SELECT ="whichChengYuSelect";
	public static String[] auto_complete_array;
	ArrayAdapter<String> auto_complete_adapter; 
	private TextView jinyici01,jinyici02,jinyici03,jinyici04,jinyici05,jinyici06,jinyici07,jinyici08,jinyici09;
	private TextView fanyici01,fanyici02,fanyici03,fanyici04,fanyici05,fanyici06,fanyici07,fanyici08,fanyici09;
	EditText text_search_input;
	private AltColorAdapter sim_adapter;
	ListView listView;
	//搜索结果的 viewpager
	private ViewPager viewpager_search_result;
	/**
	 * The single page of viewpager_search_result; afterTextChanged writes the saved query into its
	 * text_search view.
	 */
	ChengYuSearchResultFragment searchResultFragment = new ChengYuSearchResultFragment();
	private ArrayList<Fragment> fragmentsList;	
	private TextView search_result;
	/**
	 * Read once in onCreate from whichChengYuSelect; Backgetjson uses it for the heading and the
	 * web search query, so it holds the selection as it was when this instance was created.
	 */
	String chengYu_current ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_search_hzzd);
		
		// Must run before the TextWatcher is attached, because afterTextChanged toggles
		// viewpager_search_result's visibility.
		InitViewPager();
		final Typeface tf = Typeface.createFromAsset(getAssets(),"wenzicaichengyu/hanyiquantang.ttf");
		
		// Both values are read from HanYuZiDianStartActivity's static fields as they stand when
		// onCreate runs; the suggestion adapter below is built from auto_complete_array.
		auto_complete_array = HanYuZiDianStartActivity.auto_complete_array;
		chengyu_to_number = HanYuZiDianStartActivity.chengyu_to_number;
		
		SharedPreferences data_current = getSharedPreferences("data", Context.MODE_PRIVATE);
		// Defaults to an empty string when nothing has been selected yet.
		chengYu_current = data_current.getString(WHICH_CHENG_YU_SELECT, "");
		
		listView = (ListView) findViewById(R.id.list_search_history);
		text_search_input = (EditText)findViewById(R.id.text_search_input);
		
		data_list = new ArrayList<Map<String, Object>>();
	
		// Filled before the adapter is built so the first layout already shows the stored history.
		getData();
		
		String[] from = new String[] { "chengyu" };
        int[] to = new int[] { R.id.chenyu_history };
        // Binds each map's "chengyu" value to R.id.chenyu_history in search_history_item_hzzd
        // rows; AltColorAdapter adds the per-row click behavior.
        sim_adapter = new AltColorAdapter(this, data_list,R.layout.search_history_item_hzzd, from, to);
        listView.setAdapter(sim_adapter);
        
        findViewById(R.id.clear_history).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no history rows a toast is shown instead of the confirmation dialog.
				if(data_list.size()==0){
					Util.showToastOne("没有搜索历史可以清空！", ChengYuSearchActivity.this,tf);
				}else {
					clearAllHistoryDialog(ChengYuSearchActivity.this,tf);
				}
			}
		});
          
		findViewById(R.id.search_button).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String search_input = text_search_input.getText().toString(); //要查询的汉字内容
				if(search_input==null||search_input.equals("")){
					Util.showToastOne("请输入要查询的内容", ChengYuSearchActivity.this,tf);
				}else {
					
					if(search_input.length()<4||search_input.startsWith("，")||search_input.endsWith("，")){
						Util.showToastOne("请输入正确的内容查询", ChengYuSearchActivity.this,tf);
					}
					
					//正则表达式 判断是不是汉字
					if(search_input.matches("^[\u4e00-\u9fa5]{0,}$")){
						// 判断是不是全是汉字组成  
						SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
						// Reached when every character lies in U+4E00 to U+9FA5, the CJK Unified
						// Ideographs range; the raw input is stored as the selection and
						// HanZiJieShiActivity starts with a left-slide animation.
						Editor results = resultData.edit();
						results.putString(WHICH_CHENG_YU_SELECT, search_input);
						results.commit();
						
						Intent intent =new Intent(ChengYuSearchActivity.this,HanZiJieShiActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);			
				
					}else if(search_input.contains("，")&&search_input.replace("，", "").matches("^[\u4e00-\u9fa5]{0,}$")){
						// Second accepted form: ideograph runs separated by full-width commas,
						// such as two idioms joined by "，". Only the test strips the commas; the
						// stored selection keeps them.
						SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
						Editor results = resultData.edit();
						results.putString(WHICH_CHENG_YU_SELECT, search_input);
						results.commit();
						
						Intent intent =new Intent(ChengYuSearchActivity.this,HanZiJieShiActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);			
				
					}else{
						// Anything else, such as Latin letters, digits or an ASCII comma, gets the
						// error toast.
						Util.showToastOne("请输入正确的内容查询", ChengYuSearchActivity.this,tf);
					}
				}
			}
		});
		
		search_result = (TextView)findViewById(R.id.search_result);
		// 获得结果详情的TextView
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
		yufa = (TextView) findViewById(R.id.yufa);
		yinzhengjieshi = (TextView) findViewById(R.id.yinzhengjieshi);
		ciyujieshi_yingwen = (TextView) findViewById(R.id.ciyujieshi_yinwen);
		ciyujieshi_zhongwen = (TextView) findViewById(R.id.ciyujieshi_zhongwen);
				
		findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);			
			}
		});
		
		auto_complete = (MultiAutoCompleteTextView)findViewById(R.id.auto_complete);
		
		// Drop-down suggestions for auto_complete come straight from auto_complete_array; this box
		// is separate from text_search_input, which drives the live search.
		auto_complete_adapter = new ArrayAdapter<String>(
				this,android.R.layout.simple_dropdown_item_1line, auto_complete_array);
		auto_complete.setAdapter(auto_complete_adapter);
		
		//动态监听 输入的内容 
		text_search_input.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable text) {
				// Runs after every edit, including the setText calls made by history rows and by
				// the catch block below.
				String text_string = text.toString();
				try {
					// An empty box hides the result pager instead of searching, so this path does
					// not call searcheChengYu with an empty query.
					if(text_string==null){
						viewpager_search_result.setVisibility(View.INVISIBLE);
					}else if(text_string.equals("")){
						viewpager_search_result.setVisibility(View.INVISIBLE);
					}else{
						viewpager_search_result.setVisibility(View.VISIBLE);
						// The four static maps must be filled before the fragments' refreshData
						// calls, so the lists show this query's matches.
						searcheChengYu(text_string);  //搜索的内容  
						//刷新 adapter 
						ChengYuSearchResultFragment.searchAll.refreshData();
						ChengYuSearchResultFragment.searchFront.refreshData();
						ChengYuSearchResultFragment.searchMiddle.refreshData();
						ChengYuSearchResultFragment.searchBack.refreshData();
						
						// Reads back the "searchText" value that searcheChengYu has just
						// committed, which is the current query, and shows it in the fragment's
						// header view.
						SharedPreferences data_search = getSharedPreferences("data", Context.MODE_PRIVATE);
						String string_after_save = data_search.getString("searchText", "");
						searchResultFragment.text_search.setText(string_after_save);
						// Moves the cursor to the end of the text, e.g. position 4 after a
						// four-character query.
						text_search_input.setSelection(text_string.length());
					}
					
				} catch (Exception e) {
					// On any failure the box is cleared; that setText("") fires this watcher
					// again, which takes the empty branch and hides the pager.
					e.printStackTrace();
					text_search_input.setText("");
					Util.showToastOne("程序查询中出现一点问题", ChengYuSearchActivity.this, tf);
				}
			}
		});
		
		auto_complete.getText().toString();
		
		auto_complete.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 parent.getItemAtPosition(position);
				 
				 // Without a network connection a suggestion choice only produces a toast.
				 if(!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuSearchActivity.this)){ //判断手机是不是有网络连接
					Util.showToastOne("手机没有网络，请先连接网络!", ChengYuSearchActivity.this, tf);
				 }else {
					String chengyu_which_select = ((TextView) view).getText().toString();
					 
					Integer.parseInt((String) chengyu_to_number.get(chengyu_which_select));
		            // The chosen idiom is added to history and the list rebuilt before leaving, so
		            // the row is present when the user comes back.
		            SearchHistoryHandle.addAttention(chengyu_which_select, ChengYuSearchActivity.this);    
					getData();
					sim_adapter.notifyDataSetChanged();
					
					SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
					//这里把当前选择的汉字保存起来，方便后面取出数据
					Editor results = resultData.edit();
					results.putString(WHICH_CHENG_YU_SELECT, chengyu_which_select);
					results.commit();
					
					Intent intent =new Intent(ChengYuSearchActivity.this,HanZiJieShiActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);			
				}
			}
		
		});
	}
	
	private void InitViewPager() {
		// Pager with exactly one fragment, searchResultFragment, at index 0.
		viewpager_search_result = (ViewPager) findViewById(R.id.vPager);
		fragmentsList = new ArrayList<Fragment>();
		fragmentsList.add(searchResultFragment);
		viewpager_search_result.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList)); // 给ViewPager设置适配器
		viewpager_search_result.setCurrentItem(0);
	}
		
	public void searcheChengYu(String chengyu_local){
		
		// Clearing first matters because keys are derived from map size; leftover entries would
		// shift every new key.
		chengyu_search_all.clear();
		chengyu_search_front.clear();
		chengyu_search_middle.clear();
		chengyu_search_back.clear();
		
		// 按匹配位置把成语分到全部、开头、中间、结尾四组
		for(int i = 0;i<ChengYuData.cheng_yu.size();i++){
			// ChengYuData.cheng_yu is keyed by 1-based decimal strings, so i = 0 reads key "1" and
			// the last pass reads the key equal to its size.
			String chengyu_current = (String) ChengYuData.cheng_yu.get(""+(i+1));
			// An exact match goes into all four groups, e.g. the query "一心一意" against the entry
			// "一心一意".
			if(chengyu_current.equals(chengyu_local)){
				// Each group's key is its size before insertion, giving contiguous keys "0", "1",
				// ... per group, so the same idiom can sit under different keys in different
				// groups.
				chengyu_search_all.put(chengyu_search_all.size()+"",chengyu_current);  
				chengyu_search_front.put(chengyu_search_front.size()+"",chengyu_current);  
				chengyu_search_middle.put(chengyu_search_middle.size()+"",chengyu_current);  
				chengyu_search_back.put(chengyu_search_back.size()+"",chengyu_current);
			}else if(chengyu_current.contains(chengyu_local)){
					// Every contained match lands in the "all" group; the branches below decide
					// start, end or middle.
					chengyu_search_all.put(chengyu_search_all.size()+"",chengyu_current);
					//这里是 开头
					if(chengyu_current.startsWith(chengyu_local)){
						chengyu_search_front.put(chengyu_search_front.size()+"",chengyu_current);  
						// A word that starts and ends with the query without being equal to it
						// goes to both front and back.
						if(chengyu_current.endsWith(chengyu_local)){
							chengyu_search_back.put(chengyu_search_back.size()+"",chengyu_current);
						}
						
						// Starts with the query; it counts as middle only if it appears again at
						// index length or later and the word doesn't also end with it. Example:
						// query "一" in "一心一意" gives indexOf("一", 1) = 2, so the word is both front
						// and middle.
						if(!chengyu_current.endsWith(chengyu_local)&&chengyu_current.indexOf(chengyu_local, chengyu_local.length())>0){
							 chengyu_search_middle.put(chengyu_search_middle.size()+"",chengyu_current);
						}
					}else if(chengyu_current.endsWith(chengyu_local)){
						// Example: query "中" in "百发百中" goes to back; the prefix "百发百" holds no
						// "中", so it is not middle as well.
						chengyu_search_back.put(chengyu_search_back.size()+"",chengyu_current);
						if(chengyu_current.startsWith(chengyu_local)){
							chengyu_search_front.put(chengyu_search_front.size()+"",chengyu_current);
						}
						// Drops the trailing match; any remaining occurrence in the prefix marks
						// the word as middle too, e.g. "A" in "XAYA" leaves "XAY", where indexOf
						// gives 1.
						String current_me = chengyu_current.substring(0, chengyu_current.length()-chengyu_local.length());
						// 去掉结尾的匹配后，前面还出现才算中间
						if(!chengyu_current.startsWith(chengyu_local)&&current_me.indexOf(chengyu_local)>0){
							 chengyu_search_middle.put(chengyu_search_middle.size()+"",chengyu_current);
						}
						
						
					}else{
						// Contained but neither at the start nor the end: middle only, e.g. "心" in
						// "一心一意".
						chengyu_search_middle.put(chengyu_search_middle.size()+"",chengyu_current);
					}
				}
			}
		
		//把当前搜索的改变了之后 保存起来
		SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
		// Commits the query under "searchText" before afterTextChanged reads it back.
		Editor results = resultData.edit();
		results.putString("searchText", chengyu_local);
		results.commit();
		
		// Each query reaching this method is recorded, so typing one character at a time passes
		// every intermediate prefix to addAttention.
		SearchHistoryHandle.addAttention(chengyu_local,ChengYuSearchActivity.this);	
		getData();
		//更新历史搜索的UI
		sim_adapter.notifyDataSetChanged();
	}
	/**
	 * Rebuilds data_list in place from SearchHistoryHandle's map, reading keys "0" up to size-1,
	 * and returns the same list instance the adapter holds.
	 */
	public List<Map<String, Object>> getData() {
		data_list.clear();
		Map<String,Object> guanzhu_map = SearchHistoryHandle.getGuanZhuMap(ChengYuSearchActivity.this);
		System.out.println("当前成语的  guanzhu_map = " + guanzhu_map);
		// Empty history leaves data_list empty and returns it.
		if(guanzhu_map.size()==0){
			//还没有搜索历史时返回空列表
			return data_list;
		}else{
			for(int i = 0;i<guanzhu_map.size();i++){
				Map<String, Object> map = new HashMap<String, Object>();
				// A key missing from that range makes get return null, which is stored as the
				// row's text.
				String chengyu_current = (String) guanzhu_map.get(""+i);
				System.out.println("当前的成语是   = "+chengyu_current);
				map.put("chengyu", chengyu_current);
				data_list.add(map);
				
			}
		}
		return data_list;
	}
	
	/**
	 * SimpleAdapter that also gives each history row a click action, chosen by whether its text is
	 * a known idiom key.
	 */
	public class AltColorAdapter extends SimpleAdapter{
		public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
					int[] to) {
				super(context, data, resource, from, to);
			}
			
		@Override
		public View getView(int position, View convertView,ViewGroup parent) {
			// The row view may be recycled, so both branches set a listener on every call,
			// replacing the one left from the row's previous position.
			View view = super.getView(position, convertView, parent);
			final TextView chengyu = (TextView) view.findViewById(R.id.chenyu_history);
			// Texts absent from HanYuZiDianStartActivity.chengyu_to_number, such as partial
			// queries, are treated as searches rather than idioms.
			if(HanYuZiDianStartActivity.chengyu_to_number.get(chengyu.getText().toString())==null){
				//不是成语的历史记录，放回输入框重新搜索
				chengyu.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						String text_search = chengyu.getText().toString();
						// Setting the text fires afterTextChanged, which reruns searcheChengYu on
						// it.
						text_search_input.setText(text_search);
					}
				});
			}else{
				chengyu.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						
					// Known idiom: store it as the selection and open HanZiJieShiActivity
					// directly.
					SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
					//这里把当前选择的汉字保存起来，方便后面取出数据
					Editor results = resultData.edit();
					results.putString(WHICH_CHENG_YU_SELECT, chengyu.getText().toString());
					results.commit();
					
					Intent intent =new Intent(ChengYuSearchActivity.this,HanZiJieShiActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);			
					
					}
				});
				}
			
			return view;
		}
	}
	
	/**
	 * Builds and shows a confirm dialog from dialog_exit_app01_hzzd. Only the confirm button
	 * clears history; the close icon and the cancel button just dismiss.
	 */
	public void clearAllHistoryDialog(final Activity context,final Typeface tf) { 
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_exit_app01_hzzd, null);
		final MyDialog dialog = new MyDialog(context, view,R.style.dialog);
		
		Window window = dialog.getWindow();
		Display d = context.getWindowManager().getDefaultDisplay(); 
		WindowManager.LayoutParams p = window.getAttributes(); 
		// Dialog width is 80% of the display width, e.g. 1080 px gives 864.
		p.width = (int) (d.getWidth() * 0.8); 
		window.setAttributes(p);
		
		// Listeners attached after show() still work, because the buttons come from the inflated
		// view the dialog holds.
		dialog.show();
			
		Button button_show = (Button)view.findViewById(R.id.shuo_ming_first);
		button_show.setText("  确定清空搜索历史?");
		button_show.setTypeface(tf);
		
		//关闭dialog
		ImageButton close_image = (ImageButton)view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button about_us = (Button)view.findViewById(R.id.about_us);
		about_us.setText("确  定");
	
		Button close_button = (Button)view.findViewById(R.id.close_button);
		// about_us acts as the confirm button in this dialog.
		about_us.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Clears stored history; getData then empties data_list and the adapter redraws an
				// empty list.
				SearchHistoryHandle.clearAllHistory(context);
				getData();
				sim_adapter.notifyDataSetChanged();
				}
			});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
	} 
	
	//重写 back 键退出的方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key's down event is consumed: it closes the screen with a right-slide
		// animation and returns true. Every other event returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK // 表示按返回键
				&& event.getAction() == KeyEvent.ACTION_DOWN) { // 表示按下
			this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * Fetches an idiom's details off the main thread and writes them into the detail views in
	 * onPostExecute, which runs on the UI thread.
	 */
	class Backgetjson extends AsyncTask<String, Void, String> {
		
		private String chengyu_search;

		public Backgetjson(String chengyu_search) {
			this.chengyu_search = chengyu_search;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// The returned string comes from GetChengYuJson.getRequest1(chengyu_search);
				// exceptions from getJsonFromInternet are only logged and do not stop that call.
				getJsonFromInternet(params[0]);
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
				Toast.makeText(ChengYuSearchActivity.this,"拼音    == ", Toast.LENGTH_LONG).show();
				// Details live under the reply's "result" object; a missing key or an unparsable
				// reply throws JSONException and jumps to the web search fallback below.
				JSONObject currentCiYu = new JSONObject(result).getJSONObject("result");
				
				search_result.setText(result);
				
				if(currentCiYu.getString("pinyin")==null){
					finish();
				}else {
					final Typeface tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
					
					pinyin.setText("  "+currentCiYu.getString("pinyin"));
					shouzibushou.setText("  "+currentCiYu.getString("bushou"));
					chengyucitou.setText("  "+currentCiYu.getString("head"));
					
					
					shouzibushou.setTypeface(tf);
					chengyucitou.setTypeface(tf);
					
					// org.json returns a JSON null as the text "null" from getString, so each
					// field compares with that string and shows "无" instead.
					if(currentCiYu.getString("chengyujs").toString().equals("null")){
						chengyujieshi.setText("无");
						chengyujieshi.setTypeface(tf);
					}else{
						chengyujieshi.setText(currentCiYu.getString("chengyujs"));
						chengyujieshi.setTypeface(tf);
					}
					
					if(currentCiYu.getString("from_").toString().equals("null")){
						chengyuchuchu.setText("无");
						chengyuchuchu.setTypeface(tf);
					}else{
						chengyuchuchu.setText(currentCiYu.getString("from_"));
						chengyuchuchu.setTypeface(tf);
						}
					
					if(currentCiYu.getString("example").toString().equals("null")){
						juli.setText("无");
						juli.setTypeface(tf);
					}else{
						juli.setText(currentCiYu.getString("example"));
						juli.setTypeface(tf);
						}
					
					// Only slot 01 is set here; when synonyms exist, the loop further down
					// overwrites slots 01 to 09.
					if(currentCiYu.getString("tongyi").toString().equals("null")){
						jinyici01.setText("无");
						jinyici01.setTypeface(tf);
						jinyici01.setTextColor(getResources().getColor(R.color.gray04));
					}else{
						jinyici01.setText(currentCiYu.getString("tongyi"));
						jinyici01.setTypeface(tf);
						}
					if(currentCiYu.getString("fanyi").toString().equals("null")){
						fanyici01.setText("无");
						fanyici01.setTypeface(tf);
						fanyici01.setTextColor(getResources().getColor(R.color.gray04));
					}else{
						fanyici01.setText(currentCiYu.getString("fanyi"));
						fanyici01.setTypeface(tf);
						}
					
					if(currentCiYu.getString("yufa").toString().equals("null")){
						yufa.setText("无");
						yufa.setTypeface(tf);
					}else{
						yufa.setText(currentCiYu.getString("yufa"));
						yufa.setTypeface(tf);
						}
					
					if(currentCiYu.getString("yinzhengjs").toString().equals("null")){
						yinzhengjieshi.setText("无");
						yinzhengjieshi.setTypeface(tf);
					}else{
						yinzhengjieshi.setText(currentCiYu.getString("yinzhengjs"));
						yinzhengjieshi.setTypeface(tf);
						}
					String zhongwen_yingwen=currentCiYu.getString("ciyujs"); //这里的ciyujs 内容是   [burning coals of fire照得火热的煤 ]照得火热的煤
					if(zhongwen_yingwen.toString().equals("null")){
						ciyujieshi_yingwen.setText("无");
						ciyujieshi_zhongwen.setText("");
						ciyujieshi_yingwen.setTypeface(tf);
					}else if(zhongwen_yingwen.contains("]")){
						// Splits "[english]chinese": the text from index 1 up to the first "]" is
						// the English part, and the trimmed rest is the Chinese. With the sample
						// above, English is "burning coals of fire照得火热的煤 " and Chinese is
						// "照得火热的煤".
						ciyujieshi_yingwen.setText(zhongwen_yingwen.substring(1, zhongwen_yingwen.indexOf("]")));
						ciyujieshi_zhongwen.setText(zhongwen_yingwen.substring(zhongwen_yingwen.indexOf("]")+1, zhongwen_yingwen.length()).trim());
						ciyujieshi_zhongwen.setTypeface(tf);
					}else{
						// A value without "]" is shown as "无".
						ciyujieshi_yingwen.setText("无");
						ciyujieshi_zhongwen.setText("");
						ciyujieshi_yingwen.setTypeface(tf);
					}
					
					
					//百度查询的详细内容
					findViewById(R.id.baidu_layout).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Without a network a toast is shown. Otherwise it builds a Baidu
							// mobile search URL for "成语" plus chengYu_current, stores it under
							// whichChengYuWangZhi and opens BaiDuChengYu, passing the address
							// through that preference.
							if(!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuSearchActivity.this)){ //判断手机是不是有网络连接
								Util.showToastOne("手机没有网络，请先连接网络!", ChengYuSearchActivity.this, tf);
							}else {
								Uri uri = null ;
								try {
									// URLEncoder turns the spaces into "+" and the Chinese
									// characters into UTF-8 percent escapes.
									uri = Uri.parse("https://m.baidu.com/from=2001a/s?word="+URLEncoder.encode("成语   "+chengYu_current, "UTF-8")+"&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}				
								SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
								Editor results = resultData.edit();
								results.putString("whichChengYuWangZhi", uri+"");
								results.commit();
								
								Intent intent = new Intent(ChengYuSearchActivity.this,BaiDuChengYu.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
							}
						});
					System.out.println("同义词   === "+currentCiYu.getString("tongyi")); 
					if(!currentCiYu.getString("tongyi").toString().equals("null")){
						// The loop stops at the array length or after index 8, whichever comes
						// first; e.g. 12 synonyms fill slots 0 to 8 and the last three are not
						// shown.
						String[] tongyiciArray = HanYuZiDianStartActivity.getChengYuArray(currentCiYu.getString("tongyi"));
						for(int i = 0;i<tongyiciArray.length& i<=8;i++){
							final TextView jinyici_current =jinYinCiArray[i];
							jinyici_current.setTypeface(tf);
							jinyici_current.setText(tongyiciArray[i]);
							jinyici_current.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuSearchActivity.this)){ //判断手机是不是有网络连接
										Util.showToastOne("手机没有网络，请先连接网络!", ChengYuSearchActivity.this, tf);
									}else {
										SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
										//这里把当前选择的汉字保存起来，方便后面取出数据
										Editor results = resultData.edit();
										results.putString(WHICH_CHENG_YU_SELECT, jinyici_current.getText().toString());
										results.commit();
										
										// A tapped synonym reopens this same activity as a new
										// instance, whose onCreate reads the stored text into
										// chengYu_current.
										Intent intent = new Intent(ChengYuSearchActivity.this,ChengYuSearchActivity.class);
										startActivity(intent);
										overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
									}
								}
							});
							
						}
					} 
					
					if(!currentCiYu.getString("fanyi").toString().equals("null")){
						String[] fanyiciArray = HanYuZiDianStartActivity.getChengYuArray(currentCiYu.getString("fanyi"));
						// Same nine-slot cap for antonyms as for synonyms above.
						for(int i = 0;i<fanyiciArray.length& i<=8;i++){
							final TextView fanyici_current =fanYinCiArray[i];
							fanyici_current.setTypeface(tf);
							fanyici_current.setText(fanyiciArray[i]);
							fanyici_current.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuSearchActivity.this)){ //判断手机是不是有网络连接
										Util.showToastOne("手机没有网络，请先连接网络!", ChengYuSearchActivity.this, tf);
									}else {
										SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
										//这里把当前选择的汉字保存起来，方便后面取出数据
										Editor results = resultData.edit();
										results.putString(WHICH_CHENG_YU_SELECT, fanyici_current.getText().toString());
										results.commit();
										
										Intent intent = new Intent(ChengYuSearchActivity.this,ChengYuSearchActivity.class);
										startActivity(intent);
										overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
									}
								}
							});
							
						}
					}
				
					
					// The heading shows chengYu_current, the selection read in onCreate, not a
					// word taken from the JSON.
					TextView chengyu_jieshi = (TextView)findViewById(R.id.chengyu_jieshi);
					chengyu_jieshi.setText(chengYu_current);
					
				}
					
			} catch (JSONException e) {
				// Parse failure: opens the same web search page and finishes this screen, so it is
				// removed from the back stack with its unfilled detail views.
				e.printStackTrace();
				Uri uri = null ;
				try {
					uri = Uri.parse("https://m.baidu.com/from=2001a/s?word="+URLEncoder.encode("成语   "+chengYu_current, "UTF-8")+"&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}				
				SharedPreferences resultData = getSharedPreferences("data", Context.MODE_PRIVATE);
				Editor results = resultData.edit();
				results.putString("whichChengYuWangZhi", uri+"");
				results.commit();
				
				Intent intent = new Intent(ChengYuSearchActivity.this,BaiDuChengYu.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} 
		}
	}
	
	/**
	 * Reads the whole response at the given URL as text, using InputStreamReader's platform
	 * default charset; a bad URL or an I/O error propagates to the caller.
	 */
	public String getJsonFromInternet(String shuliang)
			throws MalformedURLException, IOException {
		InputStreamReader in = new InputStreamReader(new URL(shuliang)
				.openStream());
		BufferedReader bu = new BufferedReader(in);
		String line = "";
		String jsons = "";
		try {
			// readLine strips line breaks, so a multi-line reply comes back joined into one line;
			// for JSON this only removes optional whitespace between tokens.
			while ((line = bu.readLine()) != null) {
				jsons += line;
			}
		} finally {
			// The finally closes the reader, and with it the URL stream, even when reading fails.
			bu.close();
		}
		return jsons;
	}
}
