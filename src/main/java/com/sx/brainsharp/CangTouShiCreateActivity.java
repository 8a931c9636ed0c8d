/*
 * Collects a keyword of two to eight characters, each in the range U+4E00 to U+9FA5, plus three
 * numeric options picked from button groups, then fetches JSON for them through GetJson on a
 * background thread. On return it opens CangTouShiActivity with the keyword, the JSON and the
 * location option. Each option group keeps its buttons in a list whose index matches the option
 * number. That is index = number for ge_shi, or number − 1 for the other two. The reSet methods
 * colour the chosen one red and the others gray. A loading dialog is kept in a field and doubles
 * as a busy flag, so only one request runs at a time.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.sx.util.GetJson;
import com.sx.util.JudgeNewworkCanUse;
import com.sx.util.UtilAd;
import com.sx.util.WeiboDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CangTouShiCreateActivity  extends Activity {
	
	/**
	 * Assigned in initView after the create button's listener is attached; that listener only
	 * reads it when tapped, by which time it is set.
	 */
	EditText cang_tou_shi_input;
	/**
	 * Non-null and showing while a request is in flight; both request paths return early in that
	 * state, and onPostExecute closes it, which clears the busy state.
	 */
	private Dialog mWeiboDialog;
	
	/**
	 * The three lists are filled in initView in a fixed order; the reSet methods rely on that
	 * order to map an option number to a button.
	 */
	List<TextView> ge_shi_button_list = new ArrayList<TextView>();
	List<TextView> loaction_button_list = new ArrayList<TextView>();
	List<TextView> ya_yun_button_list = new ArrayList<TextView>();
	
	/**
	 * Defaults sent if the user taps no option button; each is later converted to its decimal
	 * string for the request.
	 */
	int ge_shi_number = 7;
	int loaction_number = 1 ;
	int ya_yun_number = 1 ;
	
	/**
	 * Key in the "data" preferences file counting how many times this screen has been created.
	 */
	public static final String CANG_TOU_SHI_CREADT_OPEN_NUMBER = "cang_tou_shi_create_open_number";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cang_tou_shi_create01_activity);
        
        //配置显示平幕广告
        LinearLayout ad_layout = (LinearLayout) findViewById(R.id.banner_ads_layout);
        UtilAd.showSmallCustomAd(ad_layout, this);
        
        // Read, increment and write back, so the first creation stores 1 and the third stores 3;
        // commit writes synchronously before the layout work continues.
        SharedPreferences settings_AddOpenNumber = getSharedPreferences("data", 0);
        int open_number = settings_AddOpenNumber.getInt(CANG_TOU_SHI_CREADT_OPEN_NUMBER, 0);
	    open_number++;
	    SharedPreferences settings = getSharedPreferences("data", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(CANG_TOU_SHI_CREADT_OPEN_NUMBER, open_number);
        editor.commit();
	    
	    if(open_number >=3){
	    	findViewById(R.id.cang_tou_shi_create_set_layout).setVisibility(View.VISIBLE);
	    }
	    else{
	    	findViewById(R.id.cang_tou_shi_create_set_layout).setVisibility(View.VISIBLE);
	    }
        // Must follow setContentView, since every findViewById in initView looks up views in that
        // layout.
        initView();
    }
    
    public void initView() {
    	TextView ge_shi_head = (TextView) findViewById(R.id.ge_shi_head);
    	TextView loaction_head = (TextView) findViewById(R.id.loaction_head);
    	TextView ya_yun_head = (TextView) findViewById(R.id.ya_yun_head);
    	ge_shi_head.setTypeface(StartActivity.tf);
    	loaction_head.setTypeface(StartActivity.tf);
    	ya_yun_head.setTypeface(StartActivity.tf);
    	
    	TextView button_activity_head = (TextView) findViewById(R.id.button_activity_head);
    	button_activity_head.setTypeface(StartActivity.tf);
    	findViewById(R.id.button_exit).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    	
    	LinearLayout btn_cang_tou_shi_create = (LinearLayout) findViewById(R.id.btn_cang_tou_shi_create);
    	btn_cang_tou_shi_create.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Validation order: an empty text shows "请输入藏头内容", a one-character text such as
				// "春" shows "藏头内容至少两个汉字", and anything longer, e.g. "春风", starts a request. Unlike
				// the keyboard path, this path does not check the network first.
				String cang_tou_shi_input_content = cang_tou_shi_input.getText().toString();
				if(cang_tou_shi_input_content == "" || cang_tou_shi_input_content.length() == 0){
					Toast.makeText(CangTouShiCreateActivity.this, "请输入藏头内容", Toast.LENGTH_SHORT).show(); 
				}
				else if(cang_tou_shi_input_content.length() == 1){
					Toast.makeText(CangTouShiCreateActivity.this, "藏头内容至少两个汉字", Toast.LENGTH_SHORT).show(); 
				}
				else{
					if(mWeiboDialog != null && mWeiboDialog.isShowing()){
						return;
					}
					// The dialog is created before the task starts, so a second tap arriving
					// before the result sees it showing and is ignored.
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiCreateActivity.this, "准备中...");
					new BackGetCangTouShiata(cang_tou_shi_input_content).execute();
				}
			}
		});
    	
    	
    	cang_tou_shi_input = (EditText) findViewById(R.id.cang_tou_shi_input);
    	cang_tou_shi_input.setTypeface(StartActivity.tf);
    	cang_tou_shi_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				 // Only the keyboard's search action is handled here; returning true consumes it,
				 // while returning false for other actions leaves them to default handling.
				 if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) v.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Hides the soft keyboard before any toast or loading dialog appears.
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
								0);
					}
					
					// Returns true even when offline, so the search action is still consumed and
					// the keyboard stays hidden.
					if(!JudgeNewworkCanUse.checkNetworkAvailable(CangTouShiCreateActivity.this)){
						Toast.makeText(CangTouShiCreateActivity.this, "没有网络，请先链接网络", Toast.LENGTH_SHORT).show();
						return true;
					}
						
					String cang_tou_shi_input_content = cang_tou_shi_input.getText().toString();
					if(cang_tou_shi_input_content == "" || cang_tou_shi_input_content.length() == 0){
						Toast.makeText(CangTouShiCreateActivity.this, "请输入藏头内容", Toast.LENGTH_SHORT).show(); 
					}
					else if(cang_tou_shi_input_content.length() == 1){
						Toast.makeText(CangTouShiCreateActivity.this, "藏头内容至少两个汉字", Toast.LENGTH_SHORT).show(); 
					}
					else{
						if(mWeiboDialog != null && mWeiboDialog.isShowing()){
							return true;
						}
						mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiCreateActivity.this, "准备中...");
						new BackGetCangTouShiata(cang_tou_shi_input_content).execute();
					}
					return true;
				}
				return false;
			}
		});
    	
    	cang_tou_shi_input.addTextChangedListener(new TextWatcher() {
			
    		// Snapshot of the text before each edit, used to undo an edit that breaks the length
    		// or character rules.
    		String str_before;
    		
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				str_before = s.toString();
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Reverting with setText fires this watcher again: beforeTextChanged then stores
				// the rejected text, and afterTextChanged sees the restored text. That text
				// differs, is at most 8 long and passes the pattern, so nothing more happens and
				// there is no loop.
				String str=s.toString();
				if(!str.equals("") && str != null){					
					if(str.equals(str_before)){
						//什么动作都不要
					}
					else{
						// Length is counted in Java chars; pasting nine characters into an empty
						// field restores the empty text as a whole rather than trimming it to
						// eight.
						if(str.length() > 8){
							cang_tou_shi_input.setText(str_before);
							Toast.makeText(CangTouShiCreateActivity.this, "最多能输入8个汉字", Toast.LENGTH_SHORT).show(); 
						}
						else{
							// The pattern accepts only characters from U+4E00 to U+9FA5, so "春a"
							// or a space is rejected and the previous text returns.
							String regEx = "^[\u4e00-\u9fa5]{0,}$";// 汉字Unicode编码是由4E00到9FA5。
							if(!str.matches(regEx)){
								cang_tou_shi_input.setText(str_before);
								Toast.makeText(CangTouShiCreateActivity.this, "只能输入汉字", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		});
    	
    	
    	TextView btn_wu_yan = (TextView) findViewById(R.id.btn_wu_yan);
    	TextView btn_qi_yan = (TextView) findViewById(R.id.btn_qi_yan);
    	btn_wu_yan.setTypeface(StartActivity.tf);
    	btn_qi_yan.setTypeface(StartActivity.tf);
    	ge_shi_button_list.add(btn_wu_yan);
    	ge_shi_button_list.add(btn_qi_yan);
    	btn_wu_yan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list index (0 or 1) is passed directly here, whereas the other two groups
				// pass their 1-based number.
				ge_shi_number = 5;
				reSetGeShiButton(0);
			}
		});
    	btn_qi_yan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ge_shi_number = 7;
				reSetGeShiButton(1);
			}
		});

    	   	
    	
    	TextView btn_cang_tou = (TextView) findViewById(R.id.btn_cang_tou);
    	TextView btn_cang_wei = (TextView) findViewById(R.id.btn_cang_wei);
    	TextView btn_cang_zhong = (TextView) findViewById(R.id.btn_cang_zhong);
    	TextView btn_di_zeng = (TextView) findViewById(R.id.btn_di_zeng);
    	TextView btn_di_jian = (TextView) findViewById(R.id.btn_di_jian);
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
    	
    	btn_cang_tou.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loaction_number = 1;
				reSetLoactionButton(loaction_number);
			}
		});
    	btn_cang_wei.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loaction_number = 2;
				reSetLoactionButton(loaction_number);
			}
		});
    	btn_cang_zhong.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loaction_number = 3;
				reSetLoactionButton(loaction_number);
			}
		});
    	btn_di_zeng.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loaction_number = 4;
				reSetLoactionButton(loaction_number);
			}
		});
    	btn_di_jian.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loaction_number = 5;
				reSetLoactionButton(loaction_number);
			}
		});
    	
    	
    	TextView btn_shuang_ju_yi_ya = (TextView) findViewById(R.id.btn_shuang_ju_yi_ya);
    	TextView btn_shuang_ju_ya_yun = (TextView) findViewById(R.id.btn_shuang_ju_ya_yun);
    	TextView btn_one_two_three_ya = (TextView) findViewById(R.id.btn_one_two_three_ya);
    	btn_shuang_ju_yi_ya.setTypeface(StartActivity.tf);
    	btn_shuang_ju_ya_yun.setTypeface(StartActivity.tf);
    	btn_one_two_three_ya.setTypeface(StartActivity.tf);
    	ya_yun_button_list.add(btn_shuang_ju_yi_ya);
    	ya_yun_button_list.add(btn_shuang_ju_ya_yun);
    	ya_yun_button_list.add(btn_one_two_three_ya);
    	
    	btn_shuang_ju_yi_ya.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ya_yun_number = 1;
				reSetYaYunButton(ya_yun_number);
			}
		});
    	btn_shuang_ju_ya_yun.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ya_yun_number = 2;
				reSetYaYunButton(ya_yun_number);
			}
		});
    	btn_one_two_three_ya.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ya_yun_number = 3;
				reSetYaYunButton(ya_yun_number);
			}
		});
    	
	}
	
	/**
	 * id is a zero-based index into ge_shi_button_list; an id outside the list leaves every button
	 * gray.
	 */
	public void reSetGeShiButton(int id){
    	for(int i=0;i<ge_shi_button_list.size();i++){
    		if(i == id){
    			ge_shi_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
    		}
    		else{
    			ge_shi_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
    		}
    	}
    }
    
    /**
     * number is 1-based; for example, 3 highlights index 2, btn_cang_zhong, and turns the other
     * four gray.
     */
    public void reSetLoactionButton(int number){
    	for(int i=0;i<loaction_button_list.size();i++){
    		if(i == number-1){
    			loaction_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
    		}
    		else{
    			loaction_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
    		}
    	}
    }
    
    /**
     * Same 1-based mapping as the location group, over the three ya_yun buttons.
     */
    public void reSetYaYunButton(int number){
    	for(int i=0;i<ya_yun_button_list.size();i++){
    		if(i == number-1){
    			ya_yun_button_list.get(i).setTextColor(getResources().getColor(R.color.red));
    		}
    		else{
    			ya_yun_button_list.get(i).setTextColor(getResources().getColor(R.color.gray03_jzy));
    		}
    	}
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // MobileAgent is told of each resume and pause so its calls stay paired with the
        // activity's visible period.
        MobileAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobileAgent.onPause(this);
    }
    
    /**
     * An inner task, so it reads the outer option fields from its background thread and uses the
     * outer dialog and context when it finishes.
     */
    class BackGetCangTouShiata extends AsyncTask<String, Void, String> {
    	private String keyword_str;
    	private int location_at_start = loaction_number;
    	public BackGetCangTouShiata(String keyword_str) {
    		this.keyword_str = keyword_str;
    	}
    	@Override
		protected String doInBackground(String... arg0) {
    		// Stays null if GetJson throws; the exception is printed and null is then passed on as
    		// the JSON extra.
    		String cang_tou_shi_json_String = null;
			try {
				// The format and rhyme options are read when the task runs; the location is the one
				// taken when the task was created. Each is sent as its decimal string, e.g. 7 becomes "7".
				cang_tou_shi_json_String = GetJson.getCangTouShiJson(keyword_str,""+ge_shi_number,""+location_at_start,""+ya_yun_number);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return cang_tou_shi_json_String;
		}
    	@Override
    	protected void onPostExecute(String result) {
    		super.onPostExecute(result);
    		// Prints the raw response, or "null", to standard output.
    		System.out.println(" result  =====  "+result);
    		Intent intent = new Intent();
    		intent.setClass(CangTouShiCreateActivity.this, CangTouShiActivity.class);
    		intent.putExtra("keyword_string", keyword_str);
    		intent.putExtra("cang_tou_shi_json_string", result);
    		// The same location the poem was requested with, so the result screen marks the
    		// matching characters.
    		intent.putExtra("cang_tou_location", location_at_start);
			startActivity(intent);
			// Closed after the next screen is started; once it is no longer showing, the busy
			// check lets a new request through when the user returns.
			WeiboDialogUtils.closeDialog(mWeiboDialog);
    	}
    }
}
