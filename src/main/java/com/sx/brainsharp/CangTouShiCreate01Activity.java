/*
 * Runs the screen that collects a keyword and three poem options, then fetches a generated poem
 * and opens the result screen. initView wires the views: three button groups each set one int
 * field (format 5 or 7, hidden-word location 1 to 5, rhyme 1 to 3) and recolour their group, while
 * a TextWatcher keeps the input at up to 8 characters of one Unicode range. The create button or
 * the keyboard search action starts BackGetCangTouShiata, which calls GetJson off the main thread.
 * On success it passes the keyword, the JSON text and the location to CangTouShiActivity. The
 * loading dialog held in mWeiboDialog stops a second request while one is running.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.sx.util.GetJson;
import com.sx.util.JudgeNewworkCanUse;
import com.sx.util.UtilAd;
import com.sx.util.WeiboDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The poem options are plain fields, shared with the task and read when a request is built; they
 * are not saved across activity recreation.
 */
public class CangTouShiCreate01Activity extends Activity{

	private Dialog mWeiboDialog;
	EditText cang_tou_shi_input;
	List<TextView> ge_shi_button_list = new ArrayList<TextView>();
	List<TextView> loaction_button_list = new ArrayList<TextView>();
	List<TextView> ya_yun_button_list = new ArrayList<TextView>();
	/**
	 * Defaults of 5, 1 and 1 match the first button of each group; initView never calls the reSet
	 * methods, so the starting colours come from the layout.
	 */
	int ge_shi_number = 5;
	int loaction_number = 1;
	int ya_yun_number = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  //取消title   
		setContentView(R.layout.cang_tou_shi_create01_activity);
		
		//显示横幅广告
		// 得到广告窗体对象
    	LinearLayout ad_linear = (LinearLayout) findViewById(R.id.banner_ads_layout);
        // 显示广告
    	UtilAd.showSmallCustomAd(ad_linear,this);
		
        // initView must run after setContentView, since every findViewById in it needs the
        // inflated layout.
        initView();
	}
	
	public void initView(){
		
		/**
		 * 设置字体
		 */
		TextView ge_shi_head = (TextView) this.findViewById(R.id.ge_shi_head);
		TextView loaction_head = (TextView) this.findViewById(R.id.loaction_head);
		TextView ya_yun_head = (TextView) this.findViewById(R.id.ya_yun_head);
		ge_shi_head.setTypeface(StartActivity.tf);
		loaction_head.setTypeface(StartActivity.tf);
		ya_yun_head.setTypeface(StartActivity.tf);
		TextView button_activity_head = (TextView) this.findViewById(R.id.button_activity_head);
		button_activity_head.setTypeface(StartActivity.tf);
		
		
		/**
		 * 回上一層
		 */
		this.findViewById(R.id.button_exit).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//關閉activity
				CangTouShiCreate01Activity.this.finish();
			}
		});
		
		
		/**
		 * 生成藏头诗
		 */
		LinearLayout btn_cang_tou_shi_create = (LinearLayout) this.findViewById(R.id.btn_cang_tou_shi_create);
		// The listener only fires after initView has returned, so cang_tou_shi_input is assigned
		// by then even though that happens further down.
		btn_cang_tou_shi_create.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String keyword_str = cang_tou_shi_input.getText().toString();
				// The length check is what rejects an empty input; because the watcher caps input
				// at 8 characters, a keyword that reaches the task has 2 to 8.
				if(keyword_str!="" && keyword_str.length() !=0 ){
					if(keyword_str.length()==1){
						Toast.makeText(CangTouShiCreate01Activity.this, "藏头内容至少两个汉字", Toast.LENGTH_SHORT).show();
					}else{
						// Dialog is kept in a field so onPostExecute can close it; no second
						// request starts while it shows.
						if(mWeiboDialog != null && mWeiboDialog.isShowing()){
							return;
						}
						mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiCreate01Activity.this, "准备中...");
						BackGetCangTouShiata back_get_cang_tou_shi_data = new BackGetCangTouShiata(keyword_str);
						back_get_cang_tou_shi_data.execute();
					}
				}else{
					Toast.makeText(CangTouShiCreate01Activity.this, "请输入藏头内容", Toast.LENGTH_SHORT).show();
				}
			}
		});
	
		cang_tou_shi_input = (EditText) this.findViewById(R.id.cang_tou_shi_input);
		cang_tou_shi_input.setTypeface(StartActivity.tf);
		cang_tou_shi_input.setOnEditorActionListener(new OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is handled; returning false for any other action leaves
				// it to the default editor behaviour.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					
					//隐藏软键盘
					InputMethodManager imm =(InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0 );
					}
					
					// This path checks connectivity before validating, while the create button
					// goes straight to validation and relies on the task's null result to report a
					// failed fetch.
					boolean is_network_can_use = JudgeNewworkCanUse.checkNetworkAvailable(CangTouShiCreate01Activity.this);
					if(!is_network_can_use){
						Toast.makeText(CangTouShiCreate01Activity.this, "没有网络，请先链接网络", Toast.LENGTH_SHORT).show();
					}else{
						String keyword_str = cang_tou_shi_input.getText().toString();
						if(keyword_str!="" && keyword_str.length() !=0 ){
							if(keyword_str.length()==1){
								Toast.makeText(CangTouShiCreate01Activity.this, "藏头内容至少两个汉字", Toast.LENGTH_SHORT).show();
								return true;
							}else{
								if(mWeiboDialog != null && mWeiboDialog.isShowing()){
									return true;
								}
								mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiCreate01Activity.this, "准备中...");
								BackGetCangTouShiata back_get_cang_tou_shi_data = new BackGetCangTouShiata(keyword_str);
								back_get_cang_tou_shi_data.execute();
							}
						}else{
							Toast.makeText(CangTouShiCreate01Activity.this, "请输入藏头内容", Toast.LENGTH_SHORT).show();
						}
					}
					// Returning true consumes the search action even when validation failed and
					// only a toast was shown.
					return true;//事件已处理
				}
				return false;
			}
		});
		//EditText  设置限制输入字数  
		cang_tou_shi_input.addTextChangedListener(new TextWatcher() {
			// Holds the text as it was before the current edit, so afterTextChanged can put it
			// back when the edit breaks a rule.
			String str_before;
			
			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count,
					int after) {
				str_before = text.toString();
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
					// Calling setText(str_before) runs this watcher again. Example: "一二" plus a
					// typed "x" reverts to "一二"; in the nested pass str_before is "一二x" and str is
					// "一二", which is valid, so nothing happens and the recursion stops.
					String str = editable.toString();
					if(str.equals("")||str==null){
						//不做任何处理
					}else if(str.equals(str_before)){
						//不做任何处理
					}else{
						// A ninth character is rejected as a whole edit, so a pasted block that
						// pushes the length past 8 is undone completely.
						if(str.length()>8){
							cang_tou_shi_input.setText(str_before);
							Toast.makeText(CangTouShiCreate01Activity.this, "最多能输入8个汉字", Toast.LENGTH_SHORT).show();
						}else{
							//使用正则表达，过滤特殊符号、数字、英文等
							if(!str.matches("^[\u4e00-\u9fa5]{0,}$")){                               
								cang_tou_shi_input.setText(str_before);
								Toast.makeText(CangTouShiCreate01Activity.this, "只能输入汉字", Toast.LENGTH_SHORT).show();
							}
						}
					}
			}
		});

		TextView btn_wu_yan = (TextView) this.findViewById(R.id.btn_wu_yan);
		TextView btn_qi_yan = (TextView) this.findViewById(R.id.btn_qi_yan);
		btn_wu_yan.setTypeface(StartActivity.tf);
		btn_qi_yan.setTypeface(StartActivity.tf);
		ge_shi_button_list.add(btn_wu_yan);
		ge_shi_button_list.add(btn_qi_yan);
		
		btn_wu_yan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Format buttons store the line length itself (5 or 7), while their highlight uses
				// the zero-based list position.
				ge_shi_number = 5;
				reSetGeShiButton(0);
			}
		});
		btn_qi_yan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ge_shi_number = 7;
				reSetGeShiButton(1);
			}
		});
		
		TextView btn_cang_tou = (TextView) this.findViewById(R.id.btn_cang_tou);
		TextView btn_cang_wei = (TextView) this.findViewById(R.id.btn_cang_wei);
		TextView btn_cang_zhong = (TextView) this.findViewById(R.id.btn_cang_zhong);
		TextView btn_di_zeng = (TextView) this.findViewById(R.id.btn_di_zeng);
		TextView btn_di_jian = (TextView) this.findViewById(R.id.btn_di_jian);
		btn_cang_tou.setTypeface(StartActivity.tf);
		btn_cang_wei.setTypeface(StartActivity.tf);
		btn_cang_zhong.setTypeface(StartActivity.tf);
		btn_di_zeng.setTypeface(StartActivity.tf);
		btn_di_jian.setTypeface(StartActivity.tf);
		loaction_button_list.add(btn_cang_tou);
		loaction_button_list.add(btn_cang_wei);
		loaction_button_list.add(btn_cang_zhong);
		loaction_button_list.add(btn_di_zeng);
		loaction_button_list.add(btn_di_jian);
		
		// Location buttons are added to loaction_button_list in the same order as their numbers 1
		// to 5, which reSetLoactionButton relies on.
		btn_cang_tou.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				loaction_number = 1;
				reSetLoactionButton(loaction_number);
			}
		});
		btn_cang_wei.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				loaction_number = 2;
				reSetLoactionButton(loaction_number);
			}
		});
		btn_cang_zhong.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				loaction_number = 3;
				reSetLoactionButton(loaction_number);
			}
		});
		btn_di_zeng.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				loaction_number = 4;
				reSetLoactionButton(loaction_number);
			}
		});
		btn_di_jian.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				loaction_number = 5;
				reSetLoactionButton(loaction_number);
			}
		});
		
		TextView btn_shuang_ju_yi_ya = (TextView) this.findViewById(R.id.btn_shuang_ju_yi_ya);
		TextView btn_shuang_ju_ya_yun = (TextView) this.findViewById(R.id.btn_shuang_ju_ya_yun);
		TextView btn_one_two_three_ya = (TextView) this.findViewById(R.id.btn_one_two_three_ya);
		btn_shuang_ju_yi_ya.setTypeface(StartActivity.tf);
		btn_shuang_ju_ya_yun.setTypeface(StartActivity.tf);
		btn_one_two_three_ya.setTypeface(StartActivity.tf);
		ya_yun_button_list.add(btn_shuang_ju_yi_ya);
		ya_yun_button_list.add(btn_shuang_ju_ya_yun);
		ya_yun_button_list.add(btn_one_two_three_ya);
		
		btn_shuang_ju_yi_ya.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ya_yun_number = 1;
				reSetYaYunButton(ya_yun_number);
			}
		});
		btn_shuang_ju_ya_yun.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ya_yun_number = 2;
				reSetYaYunButton(ya_yun_number);
			}
		});
		btn_one_two_three_ya.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ya_yun_number = 3;
				reSetYaYunButton(ya_yun_number);
			}
		});
	}
	
	/**
	 * onnumber is a zero-based list index. Example: 1 turns btn_qi_yan red and btn_wu_yan gray.
	 */
	public void reSetGeShiButton(int onnumber){
		for(int i=0;i<ge_shi_button_list.size();i++){
			if(i==onnumber){
				ge_shi_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
			}else{
				ge_shi_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
			}
		}
	}
	
	/**
	 * onnumber is one-based and is compared with i+1. Example: loaction_number 3 turns index 2
	 * (btn_cang_zhong) red and the other four gray.
	 */
	public void reSetLoactionButton(int onnumber){
		for(int i=0;i<loaction_button_list.size();i++){
			if(i==onnumber-1){
				loaction_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
			}else{
				loaction_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
			}
		}
	}
	
	/**
	 * Also one-based. Example: ya_yun_number 2 highlights btn_shuang_ju_ya_yun at index 1.
	 */
	public void reSetYaYunButton(int onnumber){
		for(int i=0;i<ya_yun_button_list.size();i++){
			if(i==onnumber-1){
				ya_yun_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
			}else{
				ya_yun_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
			}
		}
	}
	
	/**
	 * The String params of the AsyncTask are unused; execute() is called with no arguments and the
	 * keyword comes in through the constructor.
	 */
	class BackGetCangTouShiata extends AsyncTask<String, Void, String>{
		private String keyword_str;
		/**
		 * The field initialiser runs at construction, on the click that starts the request, so a
		 * later location click does not change this request or the extra sent on.
		 */
		private int location_at_start = loaction_number;
		
		public BackGetCangTouShiata(String keyword_str){
			this.keyword_str = keyword_str;
		}
		
		@Override
		protected String doInBackground(String... params) {
			try {
				// The format and rhyme fields are read on the worker thread when the task runs; the
				// location is the one taken when the task was created. Any exception gives a null result.
				return GetJson.getCangTouShiJson(keyword_str,""+ge_shi_number,""+location_at_start,""+ya_yun_number);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The raw result, or null, is printed to standard output on every completion.
			System.out.println(" result  =====  "+result);
			// A null result means doInBackground caught an exception; the dialog closes so the
			// user can start another request.
			if(result == null){
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				Toast.makeText(CangTouShiCreate01Activity.this, "获取失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
				return;
			}
			// 跳转到  CangTouShiActivity 页面
			Intent intent = new Intent();
			intent.setClass(CangTouShiCreate01Activity.this, CangTouShiActivity.class);
			intent.putExtra("keyword_string", keyword_str);
			intent.putExtra("cang_tou_shi_json_string", result);
			//藏字的位置 用 cang_tou_location 标记
			intent.putExtra("cang_tou_location", location_at_start);
			startActivity(intent);
			// The dialog closes after startActivity, so it stays up until the next screen has been
			// requested and another tap cannot start a duplicate request.
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent gets onResume here and the matching onPause in onPause, one call per
		// lifecycle transition of this activity.
		MobileAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
