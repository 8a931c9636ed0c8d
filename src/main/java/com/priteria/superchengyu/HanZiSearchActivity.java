/*
 * Lets the user look up Chinese characters: text typed into the search field is limited to at most
 * ten characters from the CJK range, and the chosen character is written to the "data"
 * SharedPreferences under whichChengYuSelect before HanZiJieShiActivity is opened. Input with more
 * than one distinct character first goes through a picker dialog. Search history is shown in a
 * grid backed by data_list; getData reloads it from SearchHistoryHandle, and each change, as well
 * as every onResume, is followed by notifyDataSetChanged. The class also holds searcheChengYu,
 * which sorts phrase matches into four static maps, and Backgetjson, whose background result fills
 * the detail TextViews. A network check guards most navigation and shows a Wi-Fi dialog when it
 * fails.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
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
import com.example.superchengyu.fragment.ChengYuSearchResultFragment;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalListDialog;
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

/**
 * One screen owns the search input, the history grid and a set of detail views. Each screen opened
 * from here gets its selected text through the "data" preferences, not through Intent extras.
 */
public class HanZiSearchActivity extends FragmentActivity {

	/**
	 * Read from the whichChengYuSelect preference in onCreate, and an empty string when that key
	 * was never written. It is used to build the fallback search link and as the heading text
	 * after a detail lookup.
	 */
	String chengYu_current;
	/**
	 * Detail views filled by Backgetjson.onPostExecute. The numbered jinyici and fanyici views can
	 * also be reached through the two nine-slot arrays below.
	 */
	private TextView search_result, pinyin, shouzibushou, chengyuchuchu, jinyici01,jinyici02,jinyici03,jinyici04,jinyici05,jinyici06,jinyici07,jinyici08,jinyici09,
	fanyici01,fanyici02,fanyici03,fanyici04,fanyici05,fanyici06,fanyici07,fanyici08,fanyici09, yufa ,ciyujieshi_yingwen,ciyujieshi_zhongwen;

	private TextView juli, chengyucitou, chengyujieshi,yinzhengjieshi;
	EditText text_search_input;
	/**
	 * Reassigned in onCreate to the map held by HanYuZiDianStartActivity, so both classes then
	 * refer to the same map object.
	 */
	public static Map<String,Object> chengyu_to_number = new HashMap<String, Object>();

	/**
	 * Result buckets written by searcheChengYu, each keyed "0", "1", ... in insertion order. The
	 * method clears all four first, so they only ever hold the last query's matches.
	 */
	public static Map<String,Object> chengyu_search_all = new HashMap<String, Object>();
	public static Map<String,Object> chengyu_search_front = new HashMap<String, Object>();
	public static Map<String,Object> chengyu_search_middle = new HashMap<String, Object>();
	public static Map<String,Object> chengyu_search_back = new HashMap<String, Object>();

	/**
	 * Slots follow the order of jinyici01..09 and fanyici01..09. onPostExecute fills at most nine
	 * entries, so its index stays inside these arrays.
	 */
	TextView[] jinYinCiArray = new TextView[9];
	TextView[] fanYinCiArray = new TextView[9];
	/**
	 * Preference key shared with the screens opened from here. Several places write the literal
	 * "whichChengYuSelect", which has to stay equal to this value.
	 */
	public static final String WHICH_CHENG_YU_SELECT= "whichChengYuSelect";
	private ViewPager viewpager_search_result;
	private ArrayList<Fragment> fragmentsList;
	/**
	 * The only page that InitViewPager places in the ViewPager.
	 */
	ChengYuSearchResultFragment searchResultFragment = new ChengYuSearchResultFragment();
	/**
	 * Reassigned in onCreate to the array held by HanYuZiDianStartActivity; the reference is
	 * shared, not copied.
	 */
	public static String[] auto_complete_array;

	//自定义自动补全的文本框
	MultiAutoCompleteTextView auto_complete ;

	//自定义自动补全的下拉框的适配器
	ArrayAdapter<String> auto_complete_adapter;

	// grid_view 中的数据 和  适配器adapter
	GridView gridView;
	/**
	 * Backing list of the history grid. getData clears and refills this same instance, so the
	 * adapter built in onCreate keeps seeing current rows after notifyDataSetChanged. Assigning a
	 * new list to this field would leave the adapter on the old one.
	 */
	private List<Map<String,Object>> data_list;
	/**
	 * Created once in onCreate. Every history change calls getData and then notifyDataSetChanged
	 * on it.
	 */
	private AltColorAdapter sim_adapter;


	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.han_zi_search_hzzd);

		Typeface tf_hanyi_quantang = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");

		// Both values are references taken from static fields of HanYuZiDianStartActivity.
		auto_complete_array = HanYuZiDianStartActivity.auto_complete_array;
		chengyu_to_number = HanYuZiDianStartActivity.chengyu_to_number;

		//获取当前选择的成语
		SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
		chengYu_current = preferences
				.getString(WHICH_CHENG_YU_SELECT, "");

		//grid_view 的初始化
		gridView = (GridView) findViewById(R.id.list_search_history);
		//汉字搜索输入框
		text_search_input = (EditText) findViewById(R.id.text_search_input);
		//使软键盘监听搜索
		text_search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is handled here. Returning false for any other
				// action leaves it to the default editor handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
					//键盘消失
					InputMethodManager manager = ((InputMethodManager)v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE));
					// Hides the soft keyboard before any dialog or new screen appears.
					if (manager.isActive()) {
						manager.hideSoftInputFromWindow(v
								.getApplicationWindowToken(), 0);
					}

					// Without a network the Wi-Fi dialog is shown, and the action is still
					// consumed so the editor does nothing more.
					if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiSearchActivity.this)){

						remingNoWifi();
						return true;
					}

					String etText = text_search_input.getText().toString();

					// Empty input shows a prompt dialog instead of starting a search.
					if ((etText != null) && !etText.equals("")){
						if (etText.length() >=4){

							if (etText.startsWith("，")){
							}else if (etText.endsWith("，")){
							}else {
								//非，开头和结尾
							}
						}
						if(etText.matches("^[\u4e00-\u9fa5]{0," +"}$")){

							// A single character goes straight to the explanation screen. Longer
							// input goes through selectBiHuaShuDialog, which asks which character
							// to look up. Example: "好" opens directly, while "好心" shows a two-item
							// picker.
							if (etText.length() == 1){
								//能进来的是汉字
								SharedPreferences.Editor editor = getSharedPreferences("data",
										MODE_PRIVATE).edit();
								editor.putString(WHICH_CHENG_YU_SELECT, etText);
								// commit writes synchronously, so the value is stored before the
								// next screen is started.
								editor.commit();
								Intent intent = new Intent( HanZiSearchActivity.this, HanZiJieShiActivity.class);
								startActivity(intent);
								HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}else {
								selectBiHuaShuDialog( etText);
							}

						}
					}else{
						// 提醒用户添加查询内容 弹出对话框

						noHistoryToDelete("请输入要查询的内容");
					}
					return true;
				}
				return false;
			}
		});

		// 获取搜索历史数据
		data_list = new ArrayList<Map<String, Object>>();
		// getData returns data_list itself, so this keeps the same list that is handed to the
		// adapter below.
		data_list = getData();
		// 新建适配器
		// from 是 map中的键 ，to 是 from中键所对应值的要显示的控件的id
		String[] from = new String[] {"chengyu" };

		// Each history row binds its "chengyu" value into the chenyu_history view of
		// search_history_item_hzzd.
		int[] to = new int[]{R.id.chenyu_history};

		sim_adapter = new AltColorAdapter(HanZiSearchActivity.this, data_list, R.layout.search_history_item_hzzd, from, to);
		gridView.setAdapter(sim_adapter);


		//事件监听
		findViewById(R.id.bushou_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both category buttons need a network before they open their list screens;
				// without one, the Wi-Fi dialog is shown instead.
				if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiSearchActivity.this)){
					remingNoWifi();
					return;
				}

				Intent intent = new Intent(HanZiSearchActivity.this,BuShouLieBiaoActivity.class  );
				startActivity(intent);
				HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		findViewById(R.id.pinyin_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiSearchActivity.this)){
					remingNoWifi();
					return;
				}
				Intent intent = new Intent(HanZiSearchActivity.this,PinYinLieBiaoActivity.class  );
				startActivity(intent);
				HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		//删除所有的历史记录
		findViewById(R.id.clear_history).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no rows, a notice is shown instead of the confirm dialog.
				if (data_list.size() == 0){
					noHistoryToDelete("没有搜索历史可以清除！");
					return;
				}
				clearAllHistoryDialog();
			}
		});
		// Repeats the keyboard search flow, but checks the network before reading the input. So an
		// empty field while offline shows the Wi-Fi dialog, not the empty-input prompt.
		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiSearchActivity.this)){
					remingNoWifi();
					return;
				}

				String etText = text_search_input.getText().toString();

				if ((etText != null) && !etText.equals("")){
					if (etText.length() >=4){

						if (etText.startsWith("，")){
						}else if (etText.endsWith("，")){
						}else {
							//非，开头和结尾
						}
					}

					if(etText.matches("^[\u4e00-\u9fa5]{0," +"}$")){
						//能进来的是汉字
						if (etText.length() ==1){
							SharedPreferences.Editor editor = getSharedPreferences("data",
									MODE_PRIVATE).edit();
							editor.putString(WHICH_CHENG_YU_SELECT, etText);
							editor.commit();
							Intent intent = new Intent( HanZiSearchActivity.this, HanZiJieShiActivity.class);
							startActivity(intent);
							HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

						}else {
							selectBiHuaShuDialog( etText);
						}


					}
				}else{
					// 提醒用户添加查询内容 弹出对话框
					noHistoryToDelete("请输入要查询的内容");
				}

			}
		});
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// overridePendingTransition is called right after finish so the right-slide
				// animation applies to this exit.
				HanZiSearchActivity.this.finish();
				HanZiSearchActivity.this.overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});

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
		// Array order mirrors the numeric suffixes, so a list index i lands in view number i+1.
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
		search_result = (TextView) findViewById(R.id.search_result);

		//设置自动补全的响应事件
		auto_complete = (MultiAutoCompleteTextView) findViewById(R.id.auto_complete);


		//对文本框增加文本变化事件监听器
		text_search_input.addTextChangedListener(new TextWatcher() {

			// Text captured just before each edit; it is restored when the new text is rejected.
			String str_before;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				str_before = s.toString();
			}

			@Override
			public void afterTextChanged(Editable charSequence) {
				String charSequence_string = charSequence.toString();

				if ((charSequence_string != null) && !charSequence_string.equals("")){
					// Edits that leave the text unchanged skip validation.
					if (charSequence_string.equals(str_before)){
						return;
					}else {
						// More than ten characters restores the previous text and shows a message.
						// Example: a paste that takes 8 characters to 12 is undone back to 8.
						// setText re-enters this watcher, and the restored text, having passed
						// these checks before, ends the re-entry without another dialog.
						if(charSequence_string.length() > 10){

							//长度超过10
							text_search_input.setText(str_before);
							noHistoryToDelete("1次最多能查询10个汉字！");
						}else {
							//只允许输入汉字
							if(!charSequence_string.matches("^[\u4e00-\u9fa5]{0," +"}$")){
								text_search_input.setText(str_before);
								noHistoryToDelete("输入框只能输入汉字！");
							}
						}

					}
				}

			}
		});
		String str_ = auto_complete.getText().toString();

	}
	/**
	 * Builds the ViewPager with searchResultFragment as its only page and selects page 0.
	 */
	private void InitViewPager() {
		viewpager_search_result = (ViewPager)findViewById(R.id.vPager);
		fragmentsList = new ArrayList<Fragment>();

		fragmentsList.add(searchResultFragment);
		viewpager_search_result.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));

		viewpager_search_result.setCurrentItem(0);
	}



	/**
	 * Sorts every entry of ChengYuData.cheng_yu that contains the query into the static maps. all
	 * gets each match, front those starting with the query, back those ending with it, middle
	 * those with an occurrence away from both ends, and an exact match goes into all four.
	 * Afterwards the query is stored as searchText, added to the history, and the grid is
	 * reloaded.
	 */
	public void searcheChengYu(String contain ){
		chengyu_search_all.clear();
		chengyu_search_front.clear();
		chengyu_search_middle.clear();
		chengyu_search_back.clear();

		// Entries are read by the string keys "1" up to the size of the map, one key per pass.
		for (int j = 0; j < ChengYuData.cheng_yu.size();j++){

			final	String strr = (String) ChengYuData.cheng_yu.get(""+(j+1));
			final String str_test = strr;


			if (str_test.equals(contain)){

				// Keys come from each map's current size, giving "0", "1", ... in the order
				// matches are found.
				chengyu_search_all.put(""+chengyu_search_all.size(),str_test);
				chengyu_search_front.put(""+chengyu_search_front.size(),str_test);
				chengyu_search_middle.put(""+chengyu_search_middle.size(), str_test);
				chengyu_search_back.put(""+chengyu_search_back.size(),str_test);

			}else if (str_test.contains(contain)){
				//包含
				chengyu_search_all.put(""+chengyu_search_all.size(),str_test);

				// An entry that both starts and ends with the query, such as "天" in "天外有天", goes
				// into front and back; the middle check below is skipped for it.
				if (str_test.startsWith(contain)){
					chengyu_search_front.put(""+chengyu_search_front.size(),str_test);

					if (str_test.endsWith(contain)){
						chengyu_search_back.put(""+chengyu_search_back.size(),str_test);
					}

					//不以查询内容结尾时，检查中间是否包含
					if (!str_test.endsWith(contain)){
						// The search for a second occurrence starts at contain.length().
						// Example: query "一" in "一心一意" starts at index 1 and finds 2, so the entry
						// also goes into middle.
						int index_ = str_test.indexOf(contain, contain.length());
						// A second occurrence, if found, starts at contain.length() or later,
						// which is at least one. So index_ <= 0 here only means not found.
						if (index_ <= 0){
						}else {
							chengyu_search_middle.put(""+chengyu_search_middle.size(),str_test);
						}
					}


				}else {
					//以查询内容结尾
					if (str_test.endsWith(contain)){
						// Ends with the query but does not start with it. Example: "心" in "将心比心"
						// goes into back.
						chengyu_search_back.put(""+chengyu_search_back.size(),str_test);
						if (str_test.startsWith(contain)){
							chengyu_search_front.put(""+chengyu_search_front.size(),str_test);
						}
						//不以查询内容开头时，检查中间是否包含
						if (!str_test.startsWith(contain)){
							// Drops the trailing occurrence and searches what is left. Example:
							// "将心比心" minus "心" is "将心比", and indexOf gives 1, so the entry also
							// goes into middle. Because the text does not start with the query,
							// index 0 cannot occur and <= 0 means not found.
							String myStr_without_end=str_test.substring(0, str_test.length()-contain.length());
							int index_ = myStr_without_end.indexOf(contain);
							if (index_ <= 0){
							}else {
								chengyu_search_middle.put(""+chengyu_search_middle.size(),str_test);
							}
						}
					}else {
						// Contains the query at neither end, e.g. "心" in "一心一意", so the entry goes
						// only into all and middle.
						chengyu_search_middle.put(""+chengyu_search_middle.size(),str_test);
					}
				}
			}


		}
		// Once the maps are filled, the query is saved and added to the history; getData then
		// reloads data_list so the new entry appears in the grid.
		SharedPreferences.Editor editor_ = getSharedPreferences("data",
				MODE_PRIVATE).edit();
		editor_.putString("searchText", contain);
		editor_.commit();
		SearchHistoryHandle.addAttention(contain, HanZiSearchActivity.this);
		getData();
		sim_adapter.notifyDataSetChanged();
	}

	//搜索历史的适配器
	public class AltColorAdapter extends SimpleAdapter{


		public AltColorAdapter(Context context, List<? extends Map<String, ?>> data,
		                       int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// First let the SimpleAdapter make the default view
			View v = super.getView(position, convertView, parent);
			// Listeners are set on every getView call, replacing those left on a recycled view
			// from its earlier row. They read the TextView's text at click time, so they act on
			// the row currently shown.
			final TextView chengyu = (TextView) v.findViewById(R.id.chenyu_history);
			chengyu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// On a tap, no network shows the Wi-Fi dialog; otherwise the cell text is
					// stored as the selection and HanZiJieShiActivity opens.
					if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiSearchActivity.this)){
						remingNoWifi();
					}else {
						//查看汉字解释
						SharedPreferences.Editor editor = getSharedPreferences("data",
								MODE_PRIVATE).edit();
						editor.putString("whichChengYuSelect", chengyu.getText().toString());
						editor.commit();

						Intent intent = new Intent( HanZiSearchActivity.this, HanZiJieShiActivity.class);
						startActivity(intent);

						HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}

				}
			});
			chengyu.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					//删除该条查询历史，然后刷新
					clearSingleHistoryDialog(chengyu.getText().toString());

					// Returning true consumes the long press so the tap handler does not also run.
					return true;
				}
			});
			return v;
		}

	}

	// 获取搜索历史数据
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getData() {
		// Clears the list in place, so callers may ignore the return value; the grid shows the new
		// rows after notifyDataSetChanged.
		data_list.clear();
		Map<String,Object> guanzhu_map = new HashMap<String, Object>();
		guanzhu_map =SearchHistoryHandle.getGuanZhuMap(HanZiSearchActivity.this);
		System.out.println("当前成语的  guanzhu_map = "+guanzhu_map);
		// An empty history returns the cleared list, which empties the grid.
		if (guanzhu_map.size() == 0){
			return data_list;
		}

		// The history map is read by keys "0" to size-1. A missing key yields a row whose
		// "chengyu" value is null.
		for (int i = 0 ; i < guanzhu_map.size();i++){
			final Map<String, Object> map = new HashMap<String, Object>();
			String chengyu = (String) guanzhu_map.get(""+i);
			System.out.println("当前的成语是   = "+chengyu);

			map.put("chengyu", chengyu);

			data_list.add(map);
		}
		return data_list;
	}

	/**
	 * Downloads the body at url_path and returns it with line breaks removed, since readLine
	 * strips line terminators. Example: lines "{" and "}" come back as "{}". The reader decodes
	 * with the platform default charset because none is given. Network reads like this cannot run
	 * on the Android main thread.
	 */
	public String getJsonFromInternet(final  String  url_path) throws MalformedURLException, IOException{

		URL url = new URL(url_path);

		//下载的内容是参数中的网址
		InputStreamReader isr = new InputStreamReader(url.openStream());

		BufferedReader reader = new BufferedReader(isr);

		String oneLineData="";

		String jsonData="";

		// finally closes the reader, and with it the stream, even when a read throws; the
		// IOException still propagates to the caller.
		try {
		while (true){
			//每次读取一行
			oneLineData = reader.readLine();

			if(oneLineData == null) break;

			jsonData += oneLineData;
		}
		} finally {
			reader.close();
		}

		return jsonData;

	}

	/**
	 * Fetches detail JSON on a background thread, then fills this activity's detail views in
	 * onPostExecute on the UI thread.
	 */
	class Backgetjson extends AsyncTask<String , Void ,String>{

		/**
		 * Query passed to GetChengYuJson.getRequest1 in doInBackground.
		 */
		private String chengyu_search;

		public Backgetjson(String contain_Chinese) {
			chengyu_search = contain_Chinese;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				getJsonFromInternet(params[0]);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The task's result is the string getRequest1 returns for chengyu_search; it is passed
			// to onPostExecute.
			String jsonDataGet = GetChengYuJson.getRequest1(chengyu_search);
			return jsonDataGet;
		}


		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			//开始处理解析后的json信息

			try {

				Toast.makeText(HanZiSearchActivity.this, "拼音    == ", 1).show();
				// Every field below comes from the nested "result" object. A missing "result" or a
				// missing key in a later getString throws JSONException and lands in the catch,
				// which falls back to the web search page.
				JSONObject jsonObject  = new JSONObject(result).getJSONObject("result");
				HanZiSearchActivity.this.search_result.setText(result);

				if (jsonObject.getString("pinyin") == null){
					HanZiSearchActivity.this.finish();
				}else {
					// Font loaded from assets and applied to each filled field; tf_3 below
					// captures it for the click handlers.
					Typeface tf_ = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
					HanZiSearchActivity.this.pinyin.setText("  "+jsonObject.getString("pinyin"));
					HanZiSearchActivity.this.shouzibushou.setText("  "+jsonObject.getString("bushou"));
					HanZiSearchActivity.this.shouzibushou.setTypeface(tf_);
					HanZiSearchActivity.this.chengyucitou.setText("  "+jsonObject.getString("head"));

					HanZiSearchActivity.this.chengyucitou.setTypeface(tf_);
					// org.json's getString returns the text "null" for a JSON null value, so each
					// field is compared with that text and shows "无" instead.
					if (jsonObject.getString("chengyujs").toString().equals("null")){
						HanZiSearchActivity.this.chengyujieshi.setText("无");
						HanZiSearchActivity.this.chengyujieshi.setTypeface(tf_);
					} else {
						HanZiSearchActivity.this.chengyujieshi.setText(jsonObject.getString("chengyujs"));
						HanZiSearchActivity.this.chengyujieshi.setTypeface(tf_);
					}
					if (jsonObject.getString("from_").toString().equals("null")){
						HanZiSearchActivity.this.chengyuchuchu.setText("无");

						HanZiSearchActivity.this.chengyuchuchu.setTypeface(tf_);
					} else {
						HanZiSearchActivity.this.chengyuchuchu.setText(jsonObject.getString("from_"));
						HanZiSearchActivity.this.chengyuchuchu.setTypeface(tf_);
					}
					if (jsonObject.getString("example").toString().equals("null")){
						HanZiSearchActivity.this.juli.setText("无");
						HanZiSearchActivity.this.juli.setTypeface(tf_);
					} else {
						HanZiSearchActivity.this.juli.setText(jsonObject.getString("example"));
						HanZiSearchActivity.this.juli.setTypeface(tf_);
					}
					if (jsonObject.getString("tongyi").toString().equals("null")){
						HanZiSearchActivity.this.jinyici01.setText("无");
						HanZiSearchActivity.this.jinyici01.setTypeface(tf_);
						// An empty synonym slot is shown in the gray04 color; the fanyi block
						// below does the same for antonyms.
						HanZiSearchActivity.this.jinyici01.setTextColor(HanZiSearchActivity.this.getResources().getColor(R.color.gray04));
					} else {
						// When the list loop further down yields at least one item, it overwrites
						// this text with the first item.
						HanZiSearchActivity.this.jinyici01.setText(jsonObject.getString("tongyi"));
						HanZiSearchActivity.this.jinyici01.setTypeface(tf_);
					}
					if (jsonObject.getString("fanyi").toString().equals("null")){
						HanZiSearchActivity.this.fanyici01.setText("无");
						HanZiSearchActivity.this.fanyici01.setTypeface(tf_);
						HanZiSearchActivity.this.fanyici01.setTextColor(HanZiSearchActivity.this.getResources().getColor(R.color.gray04));
					} else {
						HanZiSearchActivity.this.fanyici01.setText(jsonObject.getString("fanyi"));
						HanZiSearchActivity.this.fanyici01.setTypeface(tf_);
					}
					if (jsonObject.getString("yufa").toString().equals("null")){
						HanZiSearchActivity.this.yufa.setText("无");
						HanZiSearchActivity.this.yufa.setTypeface(tf_);
					} else {
						HanZiSearchActivity.this.yufa.setText(jsonObject.getString("yufa"));

						HanZiSearchActivity.this.yufa.setTypeface(tf_);
					}
					if (jsonObject.getString("yinzhengjs").toString().equals("null"  )){
						HanZiSearchActivity.this.yinzhengjieshi.setText("无");
						HanZiSearchActivity.this.yinzhengjieshi.setTypeface(tf_);
					} else {

						HanZiSearchActivity.this.yinzhengjieshi.setText( jsonObject.getString("yinzhengjs") );

						HanZiSearchActivity.this.yinzhengjieshi.setTypeface(tf_);
					}

					//解释签名中英文的分割
					String ciyu_jieshi = jsonObject.getString("ciyujs");

					// ciyujs is split at its first "]". Characters from index 1 up to that bracket
					// go to ciyujieshi_yingwen, and the trimmed rest goes to ciyujieshi_zhongwen.
					// Example: "[hold fast] 坚持" gives "hold fast" and "坚持". Text without "]", or a
					// null value, shows "无" and an empty second line.
					if (!ciyu_jieshi.toString().equals("null")){
						if (ciyu_jieshi.contains("]")){
							HanZiSearchActivity.this.ciyujieshi_yingwen.setText(ciyu_jieshi
									.substring(1, ciyu_jieshi.indexOf("]")));
							HanZiSearchActivity.this.ciyujieshi_zhongwen.setText(ciyu_jieshi
									.substring(ciyu_jieshi.indexOf("]")+1, ciyu_jieshi.length()).trim());
							HanZiSearchActivity.this.ciyujieshi_zhongwen.setTypeface(tf_);
						}else {
							HanZiSearchActivity.this.ciyujieshi_yingwen.setText("无");
							HanZiSearchActivity.this.ciyujieshi_zhongwen.setText("");
							HanZiSearchActivity.this.ciyujieshi_yingwen.setTypeface(tf_);
						}
					} else {
						HanZiSearchActivity.this.ciyujieshi_yingwen.setText("无");
						HanZiSearchActivity.this.ciyujieshi_zhongwen.setText("");
						HanZiSearchActivity.this.ciyujieshi_yingwen.setTypeface(tf_);

					}
					//webview视图显示全部内容
					final Typeface tf_3 = tf_;
					// Tapping this area builds a search URL for chengYu_current, stores it under
					// whichChengYuWangZhi and opens BaiDuChengYu. Without a network only a toast
					// appears. URLEncoder escapes the phrase as UTF-8 so it can sit inside the
					// query string.
					findViewById(R.id.baidu_layout).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiSearchActivity.this)){
								Util.showToastOne("手机没有网络，请先连接网络!", HanZiSearchActivity.this, tf_3);

							}else {

								Uri uri_hanzi_jieshi = null;
								try {
									uri_hanzi_jieshi = Uri.parse("https://m.baidu.com/from=2001a/s?word="+URLEncoder.encode("成语   "+ chengYu_current, "UTF-8") +"&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571" );
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
								SharedPreferences.Editor baidu_editor = getSharedPreferences("data",
										MODE_PRIVATE).edit();
								// Concatenating with "" stores the URI's text; a null uri would be
								// stored as the text "null".
								baidu_editor.putString("whichChengYuWangZhi", ""+uri_hanzi_jieshi);
								baidu_editor.commit();


								Intent intent_hanzi_jieshi = new Intent(HanZiSearchActivity.this,BaiDuChengYu.class);
								startActivity(intent_hanzi_jieshi);

								HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						}
					});

					//处理 jinyu 模块内容
					System.out.println("同义词   === "+ jsonObject.getString("tongyi"));

					if (!jsonObject.getString("tongyi").toString().equals("null")){
						// getChengYuArray turns the tongyi text into separate entries. Only the
						// first nine are shown because there are nine views: twelve entries fill
						// all nine and drop the last three.
						String[] fourWords_jinyu = HanYuZiDianStartActivity.getChengYuArray(jsonObject.getString("tongyi"));
						for (int i = 0; i< fourWords_jinyu.length;i++){
							if (i> 8){
								break;
							}
							final TextView jinyici_current = jinYinCiArray[i];

							jinyici_current.setTypeface(tf_);
							jinyici_current.setText(fourWords_jinyu[i]);
							// Tapping a synonym stores it as the selected phrase and starts a new
							// HanZiSearchActivity, whose onCreate reads it into chengYu_current.
							jinyici_current.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiSearchActivity.this)){
										Util.showToastOne("手机没有网络，请先连接网络!", HanZiSearchActivity.this, tf_3);

									}else {
										SharedPreferences.Editor editor = getSharedPreferences("data",
												MODE_PRIVATE).edit();
										editor.putString("whichChengYuSelect", jinyici_current.getText().toString());
										editor.commit();

										Intent intent = new Intent( HanZiSearchActivity.this, HanZiSearchActivity.class);
										startActivity(intent);

										HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
									}

								}
							});

						}
					}

					//处理 fanyu 模块内容
					if (!jsonObject.getString("fanyi").toString().equals("null")){
						// Same handling for fanyi, using the fanYinCiArray slots and the same
						// nine-entry limit.
						String[] fourWords = HanYuZiDianStartActivity.getChengYuArray(jsonObject.getString("fanyi"));
						for (int i = 0; i< fourWords.length;i++){
							if (i>8){
								break;
							}
							final TextView fanyici_current = fanYinCiArray[i];

							fanyici_current.setTypeface(tf_);
							fanyici_current.setText(fourWords[i]);
							fanyici_current.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if(!JudgeNewworkCanUse.checkNetworkAvailable(HanZiSearchActivity.this)){
										Util.showToastOne("手机没有网络，请先连接网络!", HanZiSearchActivity.this, tf_3);

									}else {
										SharedPreferences.Editor editor = getSharedPreferences("data",
												MODE_PRIVATE).edit();
										editor.putString("whichChengYuSelect", fanyici_current.getText().toString());
										editor.commit();

										Intent intent = new Intent( HanZiSearchActivity.this, HanZiSearchActivity.class);
										startActivity(intent);

										HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
									}

								}
							});

						}

					}

					final TextView chengyu_neirong = (TextView)
							findViewById(R.id.chengyu_jieshi);


					// The heading shows chengYu_current, the value read from preferences in
					// onCreate, not a field from the JSON.
					chengyu_neirong.setText(chengYu_current);

				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Fallback for data that cannot be parsed or lacks a key. It uses the same search
				// URL as the link handler, opens BaiDuChengYu, and finishes this screen so it
				// leaves the back stack.
				Uri uri_hanzi_jieshi = null;
				try {
					uri_hanzi_jieshi = Uri.parse("https://m.baidu.com/from=2001a/s?word="+URLEncoder.encode("成语   "+chengYu_current, "UTF-8") +"&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571" );
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				SharedPreferences.Editor baidu_editor = getSharedPreferences("data",
						MODE_PRIVATE).edit();
				baidu_editor.putString("whichChengYuWangZhi", ""+uri_hanzi_jieshi);
				baidu_editor.commit();
				Intent intent_hanzi = new Intent(HanZiSearchActivity.this,BaiDuChengYu.class);
				startActivity(intent_hanzi);
				HanZiSearchActivity.this.finish();
				HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		}
	}

	//  提示没有网络

	public void remingNoWifi(){

		// Two-button dialog: the first button dismisses it, the second opens the system Wi-Fi
		// settings screen.
		final MaterialDialog dialog = new MaterialDialog(HanZiSearchActivity.this);

		dialog.content("手机没有网络，请先连接网络!")

				.btnText("关闭", "连接网络");

		dialog.showAnim(new BounceTopEnter())
				.dismissAnim(new SlideBottomExit())
				.show();

		dialog.setOnBtnClickL(
				new OnBtnClickL() {
					@Override
					public void onBtnClick() {
						dialog.dismiss();
					}
				},
				new OnBtnClickL() {
					@Override
					public void onBtnClick() {
						Intent mIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);

						startActivity(mIntent);
						HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

					}
				}
		);
	}

	/**
	 * Asks before removing one history entry. On confirm, SearchHistoryHandle.cancelAttention
	 * removes it and the grid is reloaded before the dialog closes.
	 */
	private void clearSingleHistoryDialog(final String hanzi){

		//MaterialDialog的使用
		final MaterialDialog dialog = new MaterialDialog(HanZiSearchActivity.this);

		dialog.content("  确定取消查询历史："+hanzi)

				.btnText("取消",  "确定");

		dialog.showAnim(new BounceTopEnter())
				.dismissAnim(new SlideBottomExit())
				.show();
		dialog.setOnBtnClickL(
				new OnBtnClickL() {
					@Override
					public void onBtnClick() {
						dialog.dismiss();
					}
				},
				new OnBtnClickL() {
					@Override
					public void onBtnClick() {

						SearchHistoryHandle.cancelAttention( hanzi,HanZiSearchActivity.this);
						getData();
						sim_adapter.notifyDataSetChanged();

						dialog.dismiss();
					}
				}
		);

	}
	/**
	 * One-button message dialog. Besides the empty-history notice, it also carries the input
	 * validation messages.
	 */
	public void noHistoryToDelete(String string){
		//     只有关闭按钮的提示对话框
		final MaterialDialog dialog_clear = new MaterialDialog(HanZiSearchActivity.this);
		dialog_clear.content(string)
				.btnNum(1)
				.btnText("关闭")
		;
		dialog_clear.showAnim(new BounceTopEnter())
				.dismissAnim(new SlideBottomExit())
				.show();
		dialog_clear.setOnBtnClickL(
				new OnBtnClickL() {
					@Override
					public void onBtnClick() {
						dialog_clear.dismiss();
					}
				}
		);
	}
	/**
	 * On confirm, SearchHistoryHandle.clearAllHistory runs, then getData and notifyDataSetChanged
	 * empty the grid.
	 */
	public void clearAllHistoryDialog(){
		//MaterialDialog的使用
		final MaterialDialog dialog = new MaterialDialog(HanZiSearchActivity.this);
		dialog.content("  确定清空搜索历史?")

				.btnText("取消",  "确定");

		dialog.showAnim(new BounceTopEnter())
				.dismissAnim(new SlideBottomExit())
				.show();
		dialog.setOnBtnClickL(
				new OnBtnClickL() {
					@Override
					public void onBtnClick() {
						dialog.dismiss();
					}
				},
				new OnBtnClickL() {
					@Override
					public void onBtnClick() {

						SearchHistoryHandle.clearAllHistory( HanZiSearchActivity.this);
						//对于数据的删除与更新
						getData();
						sim_adapter.notifyDataSetChanged();

						dialog.dismiss();
					}
				}
		);


	}
	/**
	 * The same clear-all confirmation, built from the dialog_exit_app01_hzzd layout inside
	 * MyDialog, with the given typeface on the prompt text.
	 */
	public void clearAllHistoryDialog(final Activity context, Typeface typeface){

		final LayoutInflater inflater = LayoutInflater.from(context);
		// 引入窗口配置文件
		View view = inflater.inflate(R.layout.dialog_exit_app01_hzzd, null);

		// 创建对话框
		final MyDialog dialog = new MyDialog(context,view, R.style.dialog);
		// 获取手机屏幕信息
		Window window = dialog.getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Width is 80% of the display width in pixels, truncated to int. Example: a 1080-pixel
		// display gives 864.
		lp.width = (int) (display.getWidth() *.8); // 设置宽度
		window.setAttributes(lp);
		dialog.show();
		// 内容
		Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定清空搜索历史?");
		shuo_ming_first.setTypeface(typeface);

		// 关闭按钮
		ImageButton close_image  = (ImageButton) view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		// In this layout the about_us button acts as confirm and close_button as cancel.
		Button button_about_us = (Button) view.findViewById(R.id.about_us);
		button_about_us.setText("确  定");

		Button close_button = (Button) view.findViewById(R.id.close_button);
		button_about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The dialog is dismissed first; then the history is cleared through the passed
				// context and the grid reloaded.
				dialog.dismiss();


				SearchHistoryHandle.clearAllHistory( context);
				//对于数据的删除与更新
				getData();
				sim_adapter.notifyDataSetChanged();
			}
		});

		close_button.setText("取  消");

		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}
	//对于数据的删除与更新,此方法自动刷新界面
	@Override
	protected void onResume() {
		// The reload runs every time the screen returns to the foreground, picking up history
		// changes made while other screens were on top. It also runs once right after onCreate.
		super.onResume();
		//对于数据的删除与更新
		getData();
		sim_adapter.notifyDataSetChanged();
	}


	/**
	 * The back press finishes with the right-slide exit animation. Any other key returns false
	 * without calling the superclass handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//点击back，关闭当前页面
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			HanZiSearchActivity.this.finish();
			HanZiSearchActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return false;

	}
	/**
	 * Picker for multi-character input. Distinct characters keep the order in which they first
	 * appear, and number_to_hanZi maps each menu position to its character. Example: "一心一意" gives
	 * the items 一, 心, 意, and tapping position 1 stores "心".
	 */
	private void selectBiHuaShuDialog(final String value){

		final ArrayList<DialogMenuItem> menuItems = new ArrayList<>();

		Map<String ,Object>map_bi_hua_shu = new HashMap<String ,Object>();

		Map<String,Object> number_to_hanZi = new HashMap<String, Object>();

		for (int i =0 ;i < value.length();i++){
			// substring(i, i+1) takes one UTF-16 unit, which is a whole character within the CJK
			// range the input is limited to.
			String string = value.substring(i, i+1);
			// map_bi_hua_shu works as a seen-set; its "1" value only marks presence.
			if (map_bi_hua_shu.get(string) == null){
				menuItems.add(new DialogMenuItem("汉字： "+ string, R.mipmap.ic_winstyle_favor));
				map_bi_hua_shu.put(string, "1");
				number_to_hanZi.put(""+number_to_hanZi.size(),string);
			}
		}

		// With only one distinct character, as in "好好", the dialog is skipped and that character's
		// explanation opens directly.
		if( menuItems.size() == 1){
			String string = value.substring(0,1);


			//将查询的汉字存入sp中
			SharedPreferences.Editor editor = getSharedPreferences("data",
					MODE_PRIVATE).edit();
			editor.putString("whichChengYuSelect", string);
			editor.commit();

			startActivity(new Intent( HanZiSearchActivity.this, HanZiJieShiActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			return;
		}

		// Menu rows come from menuItems in insertion order, matching the position keys in
		// number_to_hanZi.
		final NormalListDialog	dialog = new NormalListDialog(HanZiSearchActivity.this, new TestAdapter(HanZiSearchActivity.this,menuItems));

		dialog.title("请选择汉字查询")
				.show(R.style.myDialogAnim);

		dialog.setOnOperItemClickL(new OnOperItemClickL() {
			@Override
			public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
				SharedPreferences.Editor editor = getSharedPreferences("data",
						MODE_PRIVATE).edit();
				// The tapped position looks up its character in number_to_hanZi; the dialog is
				// dismissed after the explanation screen starts.
				editor.putString("whichChengYuSelect", ""+number_to_hanZi.get(""+position));
				editor.commit();

				Intent intent = new Intent(HanZiSearchActivity.this,HanZiJieShiActivity.class);
				startActivity(intent);

				HanZiSearchActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				dialog.dismiss();
			}
		});

	}
}
