/*
 * Runs a four-character idiom chain game in which each new idiom must begin with the last
 * character of the previous one. A submitted idiom is first checked locally against the chain so
 * far, then looked up through a ShowApi keyword search, and is appended only if a result matches
 * it exactly. Accepted idioms are kept as last_cheng_yu and as an "@"-wrapped record string, which
 * UtilChengYuDataHandle turns into the rows of the history ListView. After each accepted idiom, a
 * second search looks for idioms that start with its last character and shows the game-finished
 * dialog if there are none. The hint button runs the same search and lists the matches in a
 * dialog. Background tasks hand results to the UI through activity fields written in
 * doInBackground and read in onPostExecute.
 */
package com.melvebex.chengyu.jielong.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.melvebex.chengyu.jielong.json.ChengYuJieShiJson;
import com.melvebex.chengyu.jielong.json.KeyWordSearchResultJson;
import com.melvebex.chengyu.jielong.single.R;
import com.melvebex.chengyu.jielong.util.JudgeNewworkCanUse;
import com.melvebex.chengyu.jielong.util.Music;
import com.melvebex.chengyu.jielong.util.UtilChengYuDataHandle;
import com.melvebex.chengyu.jielong.util.UtilDialog;
import com.melvebex.chengyu.jielong.util.WeiboDialogUtils;
import com.melvebex.chengyu.jielong.view.MyDialog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.show.api.ShowApiRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChengYuJieLong00 extends Activity{
	/**
	 * str_key_word is only printed in logs. Page 1 with up to 5000 rows is used by the hint and
	 * end-check searches. BackGetJieLongData declares its own page and row fields, so it sends 10
	 * rows instead.
	 */
	String str_key_word = "一",str_page_number = "1", str_rows_number = "5000";

	/**
	 * search_exception_number is 1 when no idiom continues the chain, which means game over, and 2
	 * when success_return_data is nonzero after a search. It is reset to 0 only in restartGame, so
	 * once it is 1 every later hint request shows the game-finished dialog.
	 */
	int search_exception_number,success_return_data;

	/**
	 * Results of the latest validation search. If the request throws, the field keeps its previous
	 * value.
	 */
	List<String> all_search_cheng_yu_list;

	EditText cheng_yu_input;
	ListView cheng_yu_history_list;
	/**
	 * The adapter is built on the list object held here at creation time, and notifyDataSetChanged
	 * refreshes from that object. Results of getJieLongRecordList are reassigned to this field.
	 */
	List<Map<String, Object>> list_cheng_yu_jie_long_record = new ArrayList<Map<String, Object>>();
	JieLongRecordAdapter adapter_cheng_yu_jie_long_record;

	TextView ti_jiao;

	/**
	 * Hint rows filled by both search tasks; the field stays null until a search reaches the
	 * conversion step. JieLongTishiAdapter binds the "cheng_yu_history" key, so each map needs
	 * that key to show text.
	 */
	List<Map<String, Object>> list_cheng_yu_jie_long_ti_shi_map;
	String last_cheng_yu,str_jie_long_record;
	private Dialog mWeiboDialog;
	/**
	 * Explanation map written by BackShowChengYuData on a worker thread and read in its
	 * onPostExecute.
	 */
	Map cheng_yu_jie_shi_map;

	private static final String TAG = "ChengYuJieLong00";
	private RewardVideoAD rewardVideoAD;
	private boolean adLoaded;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cheng_yu_jie_long00);

		loadRewardVideoAD();

		// The exit button and the back key open the same exit dialog.
		findViewById(R.id.exit_activity).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UtilDialog.showExitAppDialog(ChengYuJieLong00.this, null);
			}
		});

		//限制EditText只能输入汉字
		InputFilter filter=new InputFilter() {
            // Returning "" discards the whole inserted chunk if any one character fails, while
            // null keeps it unchanged. For example, pasting "一a" inserts nothing.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!isChinese(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
		//解决并不能禁止多余输入的汉字不让输入的问题
		cheng_yu_input = (EditText) findViewById(R.id.cheng_yu_input);
		// The character filter runs before the four-character LengthFilter, so non-Chinese input
		// is dropped before it counts toward the limit.
		cheng_yu_input.setFilters(new InputFilter[] {filter,new InputFilter.LengthFilter(4)});

		findViewById(R.id.ti_shi).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tiShiDaAn();
			}
		});
		findViewById(R.id.game_restart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restartGame();
			}
		});
		// A submission must pass four checks in order: the network is available, the text is
		// exactly four characters, it does not already appear in this game, and its first
		// character equals the last character of the previous idiom. Only then is the online
		// lookup started.
		findViewById(R.id.ti_jiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断当前活动的网络连接是否已经连接或正在连接中。
				if (!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuJieLong00.this)) {
					showWarningConfirmDialog(ChengYuJieLong00.this,"请先连接网络","友情提醒");
				}else{
					String str_cheng_yu_keyword;
					str_cheng_yu_keyword = cheng_yu_input.getText().toString();
					if (str_cheng_yu_keyword.length() != 4) {
						Toast.makeText(ChengYuJieLong00.this, "只能输入四字成语", Toast.LENGTH_LONG).show();
					}else if(str_jie_long_record != null && str_cheng_yu_keyword.length() == 4 && str_jie_long_record.contains(str_cheng_yu_keyword)){
						Toast.makeText(ChengYuJieLong00.this, "此成语本局游戏已经出现过！", Toast.LENGTH_LONG).show();
					}else if(last_cheng_yu!=null && str_cheng_yu_keyword.length() != 0  && !str_cheng_yu_keyword.substring(0,1).equals(last_cheng_yu.substring(3))){
						Toast.makeText(ChengYuJieLong00.this, "输入成语开头和前面一个成语结尾不一样", Toast.LENGTH_LONG).show();
					}else{
						// For an accepted idiom, this loading dialog stays open until
						// BackJudgeJieLongWhetherOver closes it, because both tasks close the same
						// mWeiboDialog field. The rejection branches in BackGetJieLongData close
						// it right away.
						mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ChengYuJieLong00.this, "加载中...");
						new BackGetJieLongData(str_cheng_yu_keyword).execute();
					}
				}
			}
		});
		new Thread() {
			public void run() {
			}

		}.start();

		new Handler().postDelayed(new Runnable(){    
			public void run() {    
			}    
		}, 3000);
		// Each record map's "cheng_yu_history" value is bound to the row's text view.
		adapter_cheng_yu_jie_long_record = new JieLongRecordAdapter(ChengYuJieLong00.this, list_cheng_yu_jie_long_record,
				R.layout.cheng_yu_jie_long_history_item_jie_long,// ListItem的XML实现
				//动态数组与ImageItem对应的子项
				new String[] {"cheng_yu_history"},
				new int[] {R.id.cheng_yu_history_text}//新建listView中单项中的textView
				);
		cheng_yu_history_list = (ListView) findViewById(R.id.cheng_yu_history_list);
		cheng_yu_history_list.setAdapter(adapter_cheng_yu_jie_long_record);
	}

	/**
	 * A hint needs a previous idiom, because the search key is that idiom's last character.
	 */
	public void tiShiDaAn() {
		if (last_cheng_yu == null || last_cheng_yu.length() == 0) {
			Toast.makeText(ChengYuJieLong00.this, "第一个成语可输入任何成语", Toast.LENGTH_LONG).show();
		}else{
			// 显示提示的成语
			mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ChengYuJieLong00.this, "加载中...");
			new BackGetHelpChengYuData(last_cheng_yu.substring(3)).execute();
		}
	}

	/**
	 * Passing the empty record string to getJieLongRecordList rebuilds the history as empty, and
	 * setting last_cheng_yu to null lets the next idiom start freely.
	 */
	public void restartGame() {
		search_exception_number = 0;
		last_cheng_yu = null;
		str_jie_long_record = "";
		cheng_yu_input.setText("");

		list_cheng_yu_jie_long_record = UtilChengYuDataHandle.getJieLongRecordList(str_jie_long_record,
				list_cheng_yu_jie_long_record);

		adapter_cheng_yu_jie_long_record.notifyDataSetChanged();
		// Selecting the last index scrolls the history to its newest entry.
		cheng_yu_history_list.setSelection(adapter_cheng_yu_jie_long_record.getCount() - 1);
	}

	/**
	 * The confirm button dismisses this dialog and then opens a new one if the network is still
	 * unavailable, so the prompt keeps reappearing until a connection exists. The Wi-Fi button
	 * opens the system settings and leaves the dialog showing.
	 */
	public void showWarningConfirmDialog(final Activity activity, String str_message, String str_head_title){
		/*为dialog创建View，参数二为dialog界面*/
		View view = LayoutInflater.from(activity).inflate(R.layout.warning_confirm_layout_jie_long, null);
		final MyDialog dialog=new MyDialog(activity,view,R.style.dialog);
		//获取对话框所在的窗体
		Window dialogWindow = dialog.getWindow();
		//获取屏幕的Display对象，用于适应不同分辨率的手机
		Display display = activity.getWindowManager().getDefaultDisplay();
		//获得窗口属性
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		//设置窗口宽度
		lp.width = (int)(display.getWidth() * 0.96);
		//将属性设置给窗体
		dialogWindow.setAttributes(lp);
		view.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// 判断当前活动的网络连接是否已经连接或正在连接中。
				if (!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuJieLong00.this)) {
					showWarningConfirmDialog(ChengYuJieLong00.this,"请先连接网络","友情提醒");
				}
			}
		});
		view.findViewById(R.id.connect_network_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//此Action 启动无线WIFI网络界面
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				// 动画效果1
				ChengYuJieLong00.this.overridePendingTransition(R.anim.push_left_in,
		        		R.anim.push_left_out);
			}
		});

		//更改头部text，并且为传过来它传过来的参数复制。
		TextView text_warning = (TextView) view.findViewById(R.id.text_warning);
		if (str_message != null) {
			text_warning.setText(str_message);
		}
		Button top_head_text = (Button) view.findViewById(R.id.top_head_text);

		if (str_head_title != null) {
			top_head_text.setText(str_head_title);
		}
		//禁止点击外部或按返回键关闭对话框
		dialog.setCancelable(false);

		dialog.show();
	}

	/**
	 * On confirm, the activity is cast to ChengYuJieLong and then to CaiChengYu in turn. The cast
	 * that does not fit throws ClassCastException, which is caught and printed, so only the
	 * matching activity's next-round method runs. For this activity both casts fail and the dialog
	 * simply closes.
	 */
	public static void showChengYuJieShiDialog(final Activity activity, final Map map){
		//为dialog创建View，参数二为dialog界面
		View view = LayoutInflater.from(activity).inflate(R.layout.show_cheng_yu_jie_shi_dialog, null);
		final MyDialog dialog=new MyDialog(activity,view,R.style.dialog);

		//获取对话框所在的窗体
		Window dialogWindow = dialog.getWindow();
		//获取屏幕的Display对象，用于适应不同分辨率的手机
		Display display = activity.getWindowManager().getDefaultDisplay();
		//获得窗口属性
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		//设置窗口宽度
		lp.width = (int) (display.getWidth() * 0.96);
		//将属性设置给窗体
		dialogWindow.setAttributes(lp);
		view.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 判断是否为闯关模式成语接龙
				try {  
					ChengYuJieLong chengYuJieLong = (ChengYuJieLong)activity;  
					chengYuJieLong.playNext();
				} catch (Exception e){  
					e.printStackTrace();
				}
				try {  
					CaiChengYu caiChengYu = (CaiChengYu) activity;
					caiChengYu.play();
				} catch (Exception e) {  
					e.printStackTrace();  
				}

				dialog.dismiss();
			}
		});
		// An empty map leaves the layout's default texts. Because values are joined with "", a
		// missing key shows the text "null".
		if(!(map.size() == 0)){
			//更改头部text，并且为传过来它传过来的参数复制。
			((Button) view.findViewById(R.id.top_head_text)).setText(""+map.get("title"));
			((TextView) view.findViewById(R.id.cheng_yu_text)).setText(""+map.get("title"));
			((TextView) view.findViewById(R.id.pin_yin_text)).setText(""+map.get("spell"));
			((TextView) view.findViewById(R.id.cheng_yu_jie_shi)).setText(""+map.get("content"));
			((TextView) view.findViewById(R.id.cheng_yu_li_zi)).setText(""+map.get("samples"));
			((TextView) view.findViewById(R.id.cheng_yu_chu_chu)).setText(""+map.get("derivation"));
		}

		//禁止点击外部或按返回键关闭对话框
		dialog.setCancelable(false);

		dialog.show();
	}

	/**
	 *显示提示的成语列表。
	 */
	public void showTiShiChengYuDialog(final Activity activity,List<Map<String, Object>> list){
		//为dialog创建View，参数二为dialog界面
		View view = LayoutInflater.from(activity).inflate(R.layout.ti_shi_cheng_yu_dialog, null);
		final MyDialog myDialog=new MyDialog(activity,view,R.style.dialog);

		//获取对话框所在的窗体
		Window dialogWindow = myDialog.getWindow();
		//获取屏幕的Display对象，用于适应不同分辨率的手机
		Display display = activity.getWindowManager().getDefaultDisplay();
		//获得窗口属性
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		//设置窗口宽度
		lp.width = (int) (display.getWidth() * 0.96);
		//将属性设置给窗体
		dialogWindow.setAttributes(lp);
		view.findViewById(R.id.dialog_close_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				myDialog.dismiss();
			}
		});
		view.findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				myDialog.dismiss();
			}
		});
		ListView cheng_yu_jie_long_ti_shi_list = (ListView) view.findViewById(R.id.cheng_yu_jie_long_ti_shi_list);
		// The adapter gets this activity as its context, whatever activity was passed in, and gets
		// the dialog so that a pick can close it.
		JieLongTishiAdapter adapter = new JieLongTishiAdapter( this, list,R.layout.cheng_yu_jie_long_ti_shi_item,
				//动态数组与ImageItem对应的子项
				new String[] {"cheng_yu_history"},
				new int[] {R.id.cheng_yu_history_text},myDialog);
		((ListView) view.findViewById(R.id.cheng_yu_jie_long_ti_shi_list)).setAdapter(adapter);

		//禁止点击外部或按返回键关闭对话框
		myDialog.setCancelable(false);

		myDialog.show();
	}

	/**
	 * The click listener is attached again on every getView because ListView reuses row views. A
	 * picked idiom goes into the input box and still passes the input filters.
	 */
	public class JieLongTishiAdapter extends SimpleAdapter{

		MyDialog myDialog;
		public JieLongTishiAdapter(Context conext, List<? extends Map<String, ?>> data,int resource, String[] from, int[] to,MyDialog myDialog) {
			super(conext, data, resource, from, to);
			this.myDialog=myDialog;
		}
		public View getView(int position, View convertView, ViewGroup vGroup) {
			View view = super.getView(position, convertView, vGroup);
			final TextView cheng_yu_history_text = (TextView) view.findViewById(R.id.cheng_yu_history_text);
			View cheng_yu_history_image = view.findViewById(R.id.cheng_yu_history_image);
			cheng_yu_history_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					cheng_yu_input.setText(cheng_yu_history_text.getText().toString());
					myDialog.dismiss();
				}
			});
			return view;
		}
	}

	// 汉字及中文标点所在的Unicode区块
	public static boolean isChinese(char a) {
		// Only the Unicode block is checked, so Chinese punctuation such as "，" and full-width
		// letters also pass. A character outside the Basic Multilingual Plane arrives as two
		// surrogate chars, which fall in a surrogate block and are rejected.
		Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
		return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| block == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	/**
	 * Searches by the last character of the previous idiom and keeps the results returned by
	 * getChengYuStartWithKeyWord as hint rows. If the request throws, neither the code nor the
	 * hint list changes, so onPostExecute reacts to the values left by the previous search.
	 */
	class BackGetHelpChengYuData extends AsyncTask<String, Void, String> {
		String str_cheng_yu_keyword;
		public BackGetHelpChengYuData(String str_cheng_yu_keyword) {
			this.str_cheng_yu_keyword = str_cheng_yu_keyword; 
		}


		@Override
		protected String doInBackground(String... params) {
			try {
				final String appid = "YOUR_SHOWAPI_APPID";//要替换成自己的
				final String appSecret = "YOUR_SHOWAPI_SECRET";//要替换成自己的

				// The keyword, page and row count are posted, and the raw response text is parsed
				// by KeyWordSearchResultJson.
				String res = new ShowApiRequest("http://route.showapi.com/1196-1", appid, appSecret)
				.addTextPara("keyword", str_cheng_yu_keyword)
				.addTextPara("page", str_page_number)
				.addTextPara("rows", str_rows_number)
				.post();

				System.out.println("str_key_word000000  =  " + str_key_word);
				System.out.println("res  =  " + res);

				List<String> cheng_yu_list = KeyWordSearchResultJson.getChengYuList(res,str_cheng_yu_keyword,success_return_data);

				if(success_return_data != 0){
					search_exception_number = 2;
					return "";
				}
				System.out.println("all_search_cheng_yu_list  =  " + cheng_yu_list);
				// No search results at all is treated as game over (code 1), and no hint list is
				// stored.
				if(cheng_yu_list.size()==0){
					search_exception_number = 1;
					return "";
				}
				List<String> cheng_yu_start_with_key_word_list = KeyWordSearchResultJson.getChengYuStartWithKeyWord(cheng_yu_list,str_cheng_yu_keyword);
				System.out.println("cheng_yu_start_with_key_word_list  =  " + cheng_yu_start_with_key_word_list);
				list_cheng_yu_jie_long_ti_shi_map = UtilChengYuDataHandle.getJieLongTiShiList(cheng_yu_start_with_key_word_list);

				// The hint list is already replaced even when it is empty, but code 1 makes
				// onPostExecute show the game-finished dialog instead of the empty list.
				if(cheng_yu_start_with_key_word_list.size()==0) {
					search_exception_number = 1;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			WeiboDialogUtils.closeDialog(mWeiboDialog);

			// Only code 1 ends the game. Any other value, including 2, shows the hint dialog with
			// the list last stored, if one has been stored.
			if(search_exception_number == 1) {
				UtilDialog.showGameFinished(ChengYuJieLong00.this,"游戏已经结束","友情提醒");
			}else if(list_cheng_yu_jie_long_ti_shi_map == null){
				Toast.makeText(ChengYuJieLong00.this, "获取提示失败，请稍后重试", Toast.LENGTH_LONG).show();
			}else{
				showTiShiChengYuDialog(ChengYuJieLong00.this, list_cheng_yu_jie_long_ti_shi_map);
			}
		}
	}

	/**
	 * Uses the same search as the hint task, but reads the key directly from last_cheng_yu when it
	 * runs. It also replaces the stored hint list as a side effect.
	 */
	class BackJudgeJieLongWhetherOver extends AsyncTask<String, Void, String> {
		String str_cheng_yu_keyword;
		public BackJudgeJieLongWhetherOver(String str_cheng_yu_keyword) {
			this.str_cheng_yu_keyword = str_cheng_yu_keyword; 
		}


		@Override
		protected String doInBackground(String... params) {
			try {
				final String appid = "YOUR_SHOWAPI_APPID";//要替换成自己的
				final String appSecret = "YOUR_SHOWAPI_SECRET";//要替换成自己的

				String res = new ShowApiRequest("http://route.showapi.com/1196-1", appid, appSecret)
				.addTextPara("keyword", last_cheng_yu.substring(3))
				.addTextPara("page", str_page_number)
				.addTextPara("rows", str_rows_number)
				.post();

				System.out.println("str_key_word000000  =  " + str_key_word);
				System.out.println("res  =  " + res);

				List<String> cheng_yu_list = KeyWordSearchResultJson.getChengYuList(res,last_cheng_yu.substring(3),success_return_data);

				if(success_return_data != 0){
					search_exception_number = 2;
					return "";
				}

				System.out.println("0000  all_search_cheng_yu_list  =  " + cheng_yu_list);
				if(cheng_yu_list.size()==0){
					search_exception_number = 1;
					return "";
				}
				List<String> cheng_yu_start_with_key_word_list = KeyWordSearchResultJson.getChengYuStartWithKeyWord(cheng_yu_list,last_cheng_yu.substring(3));
				System.out.println("00000   cheng_yu_start_with_key_word_list  =  " + cheng_yu_start_with_key_word_list);
				list_cheng_yu_jie_long_ti_shi_map = UtilChengYuDataHandle.getJieLongTiShiList(cheng_yu_start_with_key_word_list);

				if(cheng_yu_start_with_key_word_list.size()==0) {
					search_exception_number = 1;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			WeiboDialogUtils.closeDialog(mWeiboDialog);

			// Any code other than 1 only closes the loading dialog, so the game continues
			// silently.
			if(search_exception_number == 1) {
				UtilDialog.showGameFinished(ChengYuJieLong00.this,"游戏已经结束","友情提醒");
			}
		}
	}

	/**
	 * Validates the typed idiom with a 10-row search. doInBackground returns "" when the request
	 * completes and null when it throws.
	 */
	class BackGetJieLongData extends AsyncTask<String, Void, String> {
		String str_cheng_yu_keyword,str_page_number = "1",str_rows_number = "10";
		public BackGetJieLongData(String str_cheng_yu_keyword) {
			this.str_cheng_yu_keyword = str_cheng_yu_keyword; 
		}


		@Override
		protected String doInBackground(String... params) {
			try {
				final String appid = "YOUR_SHOWAPI_APPID";//要替换成自己的
				final String appSecret = "YOUR_SHOWAPI_SECRET";//要替换成自己的

				String res = new ShowApiRequest("http://route.showapi.com/1196-1", appid, appSecret)
						.addTextPara("keyword", str_cheng_yu_keyword)
						.addTextPara("page", str_page_number)
						.addTextPara("rows", str_rows_number)
						.post();

				// The typed idiom itself is the keyword, and onPostExecute accepts it only if a
				// result matches it exactly.
				all_search_cheng_yu_list = KeyWordSearchResultJson.getChengYuList(res,str_cheng_yu_keyword,success_return_data);
				return "";
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null result means the request failed. Otherwise an empty result, or none equal to
			// the typed text, means the text is not an idiom. The chain state is left unchanged.
			if(result == null){
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				Toast.makeText(ChengYuJieLong00.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
			}else if(all_search_cheng_yu_list == null || !all_search_cheng_yu_list.contains(str_cheng_yu_keyword)){
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				Toast.makeText(ChengYuJieLong00.this, "输入的不是成语，请重新输入！", Toast.LENGTH_LONG).show();
			}else {
				// After acceptance, the input box is reset to the accepted idiom's last character
				// so the next idiom starts pre-filled. For example, "一心一意" leaves "意" with the
				// cursor after it.
				if (str_cheng_yu_keyword != null && str_cheng_yu_keyword.length() > 0) {
					cheng_yu_input.setText(str_cheng_yu_keyword.subSequence(3, 4));
					// 将光标移动到EditText文字末尾
					cheng_yu_input.setSelection(cheng_yu_input.getText().toString().length());
				}

				//判断搜索的是否是成语
				if (all_search_cheng_yu_list != null) {
					// Both branches set last_cheng_yu and append to the record; the first also
					// starts a new record string. break stops after the first match, so duplicate
					// results append the idiom only once.
					for (int i = 0; i < all_search_cheng_yu_list.size(); i++) {
						// The idiom is accepted only if a search result equals the typed text
						// exactly.
						if (all_search_cheng_yu_list.get(i).equals(str_cheng_yu_keyword)) {
							if (last_cheng_yu == null) {
								last_cheng_yu = str_cheng_yu_keyword;
								str_jie_long_record = "@" + last_cheng_yu + "@";
								//记录并显示每个成语的接龙历史
								list_cheng_yu_jie_long_record = UtilChengYuDataHandle.getJieLongRecordList(str_jie_long_record, list_cheng_yu_jie_long_record);

								adapter_cheng_yu_jie_long_record.notifyDataSetChanged();
								cheng_yu_history_list.setSelection(adapter_cheng_yu_jie_long_record.getCount() - 1);
							} else {
								last_cheng_yu = str_cheng_yu_keyword;
								str_jie_long_record = str_jie_long_record + "@" + last_cheng_yu + "@";
								//记录并显示每个成语的接龙历史
								list_cheng_yu_jie_long_record = UtilChengYuDataHandle.getJieLongRecordList(str_jie_long_record, list_cheng_yu_jie_long_record);

								adapter_cheng_yu_jie_long_record.notifyDataSetChanged();
								cheng_yu_history_list.setSelection(adapter_cheng_yu_jie_long_record.getCount() - 1);
							}
							System.out.println("成语   last_cheng_yu  = " + last_cheng_yu);
							//判断是否接龙结束
							new BackJudgeJieLongWhetherOver(last_cheng_yu.substring(3)).execute();
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Tapping a row's image fetches the explanation of that row's idiom. No loading dialog is
	 * shown during that fetch.
	 */
	public class JieLongRecordAdapter extends SimpleAdapter{

		public JieLongRecordAdapter(Context conext, List<? extends Map<String, ?>> data,int resource, String[] from, int[] to) {
			super(conext, data, resource, from, to);
		}
		public View getView(int position, View convertView, ViewGroup vGroup) {
			View view = super.getView(position, convertView, vGroup);
			final TextView cheng_yu_history_text = (TextView) view.findViewById(R.id.cheng_yu_history_text);
			View cheng_yu_history_image = view.findViewById(R.id.cheng_yu_history_image);
			cheng_yu_history_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					new BackShowChengYuData(cheng_yu_history_text.getText().toString()).execute();
				}
			});
			return view;
		}
	}

	/**
	 * Calls the second endpoint with the idiom as keyword. doInBackground returns null when the
	 * request or parsing throws, so the dialog is not shown with a stale map.
	 */
	class BackShowChengYuData extends AsyncTask<String, Void, String> {
		String current_cheng_yu;
		public BackShowChengYuData(String current_cheng_yu) {
			this.current_cheng_yu = current_cheng_yu; 
		}


		@Override
		protected String doInBackground(String... params) {
			try {
				final String appid = "YOUR_SHOWAPI_APPID";//要替换成自己的
				final String appSecret = "YOUR_SHOWAPI_SECRET";//要替换成自己的

				String res = new ShowApiRequest("http://route.showapi.com/1196-2", appid, appSecret)
						.addTextPara("keyword", current_cheng_yu)
						.post();

				cheng_yu_jie_shi_map = ChengYuJieShiJson.getJieShiMap(res);
				System.out.println("jie_shi_map  =  " + cheng_yu_jie_shi_map);

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return "";
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is shown only when the lookup completed.
			if (result == null) {
				Toast.makeText(ChengYuJieLong00.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
			} else {
				UtilDialog.showChengYuJieShiDialog(ChengYuJieLong00.this, cheng_yu_jie_shi_map);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按返回键时弹出退出游戏的对话框
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			UtilDialog.showExitAppDialog(ChengYuJieLong00.this, null);
			return true;
		}
		return false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Music plays while the activity is in front unless the stored whetheMusicIsOn value is
		// nonzero; a missing value counts as 0. onPause stops the music.
		SharedPreferences sp = this.getSharedPreferences("data",Context.MODE_PRIVATE); 
		if(sp.getInt("whetheMusicIsOn", 0) == 0 ){
			Music.play(this, R.raw.qing_music_gu_zhen_cha_music);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		Music.stop(this);
	}

	private void loadRewardVideoAD() {
	}
}
