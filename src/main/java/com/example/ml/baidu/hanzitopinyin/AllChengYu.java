/*
 * Lists every entry of StartActivity.map_xing as a row of up to ten characters, each with its own
 * pinyin, and opens ShowJieShiBaiJiaXing for the row or search suggestion the user picks. getData
 * builds one map per entry, and AltColorAdapter binds it, then hides unused character slots and
 * controls the ad container. Both click paths pass the chosen index through the whichXingSelect
 * key in the "data" SharedPreferences rather than an Intent extra. The search bar slides in from
 * the left and slides out to the right, either from its close button or from the back key, before
 * back closes the screen.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.ml.data.prepare.BaiJiaXingData;
import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.util.JudgeNewworkCanUse;
import com.example.ml.util.MyApplication;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllChengYu extends Activity{
	
	Button bt_can_not_go;
	private GridView gview;
	/**
	 * Holds one map per map_xing entry and is refilled in place by getData. The adapter keeps this
	 * same list, so getData must clear and refill it rather than replace it.
	 */
	private List<Map<String, Object>> data_list;
	private AltColorAdapter sim_adapter;// 新建适配器
	private ListView listView;
	/**
	 * Filled once when the class is first loaded and shared by all instances of this activity.
	 */
	public static Map<String, Object> map_xing_pai_xu=BaiJiaXingData.getXingShiPaiXu();
	
	MultiAutoCompleteTextView auto_complete;
	ArrayAdapter<String> auto_complete_adapter;

	LinearLayout auto_layout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_cheng_yu);
		
		((TextView)findViewById(R.id.button_title)).setText("全部故事");
		RelativeLayout rl=(RelativeLayout)findViewById(R.id.banner_layout);
		auto_layout=(LinearLayout)findViewById(R.id.auto_layout);//获取自动补全栏布局
		
		auto_complete=(MultiAutoCompleteTextView)findViewById(R.id.auto_complete);
		// Suggestions come from the shared StartActivity.auto_complete_array. The CommaTokenizer
		// set below lets several comma-separated entries be typed, and each one is completed on
		// its own.
		auto_complete_adapter=new ArrayAdapter<String>(this,
			android.R.layout.simple_dropdown_item_1line,//下拉栏每一项的布局
			StartActivity.auto_complete_array);
		auto_complete.setAdapter(auto_complete_adapter);
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击下拉项后打开对应条目
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Object itemAtPosition = parent.getItemAtPosition(position); 
				TextView tv=(TextView)view;
				// The clicked row's text is the lookup key. xint_to_number must map it to a
				// numeric string, because a missing or non-numeric value makes parseInt throw
				// NumberFormatException.
				int which_one=Integer.parseInt((String)StartActivity.xint_to_number.get(tv.getText().toString()));//查出选中项的序号
				//保存选中项并进入详情界面
				SharedPreferences sp=getSharedPreferences("data",MODE_PRIVATE);
				SharedPreferences.Editor editor=sp.edit();
				editor.putInt("whichXingSelect", which_one);
				// commit writes synchronously, so whichXingSelect is saved before the next
				// activity is launched.
				editor.commit();
				
				Intent intent_tourn = new Intent(AllChengYu.this, ShowJieShiBaiJiaXing.class);// 创建Intent对象
				startActivity(intent_tourn);// 跳转到本系统的别的Activity
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
 		
		findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bar is made visible before animating so the slide is seen. It starts one of
				// its own widths to the left (-1.0 relative to self) and reaches its layout
				// position after 1000 ms.
				auto_layout.setVisibility(View.VISIBLE);
				TranslateAnimation move_out_anim=new TranslateAnimation(
						Animation.RELATIVE_TO_SELF,-1.0f,
						Animation.RELATIVE_TO_SELF,0f,
						Animation.RELATIVE_TO_SELF,0,
						Animation.RELATIVE_TO_SELF,0f);
				move_out_anim.setDuration(1000);
				auto_layout.startAnimation(move_out_anim);
				
			}
		});
		
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		findViewById(R.id.auto_layout_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				auto_layout.setVisibility(View.VISIBLE);
				// The bar slides from its position to one of its own widths to the right over 1000
				// ms.
				TranslateAnimation move_out_anim=new TranslateAnimation(
						Animation.RELATIVE_TO_SELF,0f,
						Animation.RELATIVE_TO_SELF,1.0f,
						Animation.RELATIVE_TO_SELF,0,
						Animation.RELATIVE_TO_SELF,0f);
				move_out_anim.setDuration(1000);
				// Hiding waits for onAnimationEnd, because hiding at once would stop the slide
				// from being drawn. INVISIBLE rather than GONE keeps the bar's space in the
				// layout.
				move_out_anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						auto_layout.setVisibility(View.INVISIBLE);//隐藏补全栏
					}
				});
				auto_layout.startAnimation(move_out_anim);
			}
		});
		
		
		// The ListView uses the id gview in all_cheng_yu.
		listView=(ListView)findViewById(R.id.gview);//获取元件
		
		data_list = new ArrayList<Map<String, Object>>();//建立Map对象列表
		getData();//获取数据
		//实例化一个适配器
		String [] from={"hanzi00","hanzi01","hanzi02","hanzi03","hanzi04","hanzi05","hanzi06","hanzi07","hanzi08","hanzi09",
		"pinyin00","pinyin01","pinyin02","pinyin03","pinyin04","pinyin05","pinyin06","pinyin07","pinyin08","pinyin09",};
		// from and to pair by index, so key hanzi03 fills R.id.hanzi03 and pinyin07 fills
		// R.id.pinyin07. A key absent from a row's map is bound as empty text, and getView relies
		// on that.
		int [] to={R.id.hanzi00,R.id.hanzi01,R.id.hanzi02,R.id.hanzi03,R.id.hanzi04,R.id.hanzi05,R.id.hanzi06,R.id.hanzi07,R.id.hanzi08,R.id.hanzi09,
		R.id.pinyin00,R.id.pinyin01,R.id.pinyin02,R.id.pinyin03,R.id.pinyin04,R.id.pinyin05,R.id.pinyin06,R.id.pinyin07,R.id.pinyin08,R.id.pinyin09};
		// baijiaxing_gridview_item must contain all 20 ids in to, plus layout04 to layout09 and
		// ad_container, which getView uses.
		sim_adapter = new AltColorAdapter(this, data_list, R.layout.baijiaxing_gridview_item, from, to);

		
		listView.setAdapter(sim_adapter);//为列表设置适配器
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//为列表设置点击监听
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	StartActivity.map_xing.size();
				SharedPreferences sp=getSharedPreferences("data",MODE_PRIVATE);
				SharedPreferences.Editor editor=sp.edit();
				// The list position equals the x used as the key in getData, so it indexes
				// map_xing directly. It is stored under the same key the search path uses.
				editor.putInt("whichXingSelect",position);
				editor.commit();
				
				Intent intent_tourn = new Intent(AllChengYu.this, ShowJieShiBaiJiaXing.class);// 创建Intent对象
				startActivity(intent_tourn);// 跳转到本系统的别的Activity
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
	    });

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back first closes an open search bar and consumes the key. The bar turns INVISIBLE
			// only when the animation ends, so a back press during the slide restarts the slide
			// instead of closing the screen.
			if(auto_layout.getVisibility()==View.VISIBLE){//如果是可见的
				auto_layout.setVisibility(View.VISIBLE);
				TranslateAnimation move_out_anim=new TranslateAnimation(
						Animation.RELATIVE_TO_SELF,0f,
						Animation.RELATIVE_TO_SELF,1.0f,
						Animation.RELATIVE_TO_SELF,0,
						Animation.RELATIVE_TO_SELF,0f);
				move_out_anim.setDuration(1000);
				move_out_anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						auto_layout.setVisibility(View.INVISIBLE);//隐藏补全栏
					}
				});
				auto_layout.startAnimation(move_out_anim);
				return true;
			}
	    	// With the bar hidden, back closes the screen with the same transition as the exit
	    	// button and is consumed.
	    	finish();
	    	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	    	return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Rebuilds data_list with one map per map_xing entry, keyed hanzi0N and pinyin0N by character
	 * index N. Only N from 0 to 9 have views, so characters past the tenth go under keys such as
	 * hanzi010 that nothing displays. The returned list is data_list itself.
	 */
	public List<Map<String, Object>> getData() { 
		data_list.clear();//清空列表
		// map_xing keys must be the strings "0" to size-1. A gap yields null, and
		// hanzi_processing.length() then throws NullPointerException.
		for(int x=0;x<StartActivity.map_xing.size();x++){
		Map<String, Object> map_now = new HashMap<String, Object>();//新建一个刚开始为空的map对象//
		String hanzi_processing=(String)StartActivity.map_xing.get(""+x);
		// Every phrase needs an entry in ChengYuData.pin_yin. An empty string skips all pinyin
		// keys, so those views show blank, while null throws at equals.
		String string_pinyin=(String)ChengYuData.pin_yin.get(hanzi_processing);
		int position_flag=0;

		for (int zishu = 0; zishu < hanzi_processing.length(); zishu++) {
			System.out.println("循环运行 = " +zishu);
			// subSequence(zishu, zishu+1) takes one UTF-16 unit, so a character outside the Basic
			// Multilingual Plane would be split across two slots.
			map_now.put("hanzi0" + zishu,hanzi_processing.subSequence(zishu, zishu+1));
			
			//拼音之间以"马"分隔
			if(!string_pinyin.equals("")){
				// For example, take a three-character phrase with pinyin a马b马c. N=0 takes a (flag
				// goes from 0 to 2), N=1 takes b (flag goes from 2 to 4), and N=2 is the last
				// character, so it takes the rest, c.
				if(zishu==(hanzi_processing.length()-1)){
					map_now.put("pinyin0" + zishu,string_pinyin.substring(position_flag));
				}else{
					// The pinyin needs at least length-1 separators. If one is missing, indexOf
					// returns -1 and substring throws StringIndexOutOfBoundsException.
					map_now.put("pinyin0" + zishu,string_pinyin.substring(position_flag,string_pinyin.indexOf("马",position_flag)));
				}
				// The flag moves just past the next separator. On the last character no separator
				// is left, so it becomes 0, but the loop ends there.
				position_flag=string_pinyin.indexOf("马",position_flag)+1;
			}
		}
		
		data_list.add(map_now);
		}
		return data_list;
	}

	
	/**
	 * A SimpleAdapter that, after the normal binding, collapses empty character slots and controls
	 * the ad container for each row.
	 */
	public class AltColorAdapter extends SimpleAdapter {  
	    public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,int[] to) {  
	            super(context, data, resource, from, to);  
	    }  
	   @Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
	           // super.getView binds every from key first, so the empty-text tests below see this
	           // row's values. With a recycled convertView, each slot is set to GONE or VISIBLE
	           // explicitly, so no state carries over from the earlier row.
	           View view = super.getView(position, convertView, parent);
	           String hanzi_processing = (String) StartActivity.map_xing.get("" + position);
	           TextView tv04=(TextView)(view.findViewById(R.id.hanzi04));
	           TextView tv05=(TextView)(view.findViewById(R.id.hanzi05));
	           TextView tv06=(TextView)(view.findViewById(R.id.hanzi06));
	           TextView tv07=(TextView)(view.findViewById(R.id.hanzi07));
	           TextView tv08=(TextView)(view.findViewById(R.id.hanzi08));
	           TextView tv09=(TextView)(view.findViewById(R.id.hanzi09));
	           // Slots 04 to 09 collapse to GONE when their character is empty, so a
	           // four-character phrase shows only slots 00 to 03. Slots 00 to 03 are not touched
	           // here.
	           if(tv04.getText().toString().equals("")){
	        	   (view.findViewById(R.id.layout04)).setVisibility(View.GONE);
	           }else{
	        	   (view.findViewById(R.id.layout04)).setVisibility(View.VISIBLE);
	           }
	           if(tv05.getText().toString().equals("")){
	        	   (view.findViewById(R.id.layout05)).setVisibility(View.GONE);
	           }else{
	        	   (view.findViewById(R.id.layout05)).setVisibility(View.VISIBLE);
	           }
	           if(tv06.getText().toString().equals("")){
	        	   (view.findViewById(R.id.layout06)).setVisibility(View.GONE);
	           }else{
	        	   (view.findViewById(R.id.layout06)).setVisibility(View.VISIBLE);
	           }
	           if(tv07.getText().toString().equals("")){
	        	   (view.findViewById(R.id.layout07)).setVisibility(View.GONE);
	           }else{
	        	   (view.findViewById(R.id.layout07)).setVisibility(View.VISIBLE);
	           }
	           if(tv08.getText().toString().equals("")){
	        	   (view.findViewById(R.id.layout08)).setVisibility(View.GONE);
	           }else{
	        	   (view.findViewById(R.id.layout08)).setVisibility(View.VISIBLE);
	           }
	           if(tv09.getText().toString().equals("")){
	        	   (view.findViewById(R.id.layout09)).setVisibility(View.GONE);
	           }else{
	        	   (view.findViewById(R.id.layout09)).setVisibility(View.VISIBLE);
	           }
	           
	           // Network availability is checked each time a row is bound, using the application
	           // context.
	           Context context=MyApplication.getContext();
				boolean result=JudgeNewworkCanUse.checkNetworkAvailable(context);
				if(result){
					// When online, row 0 leaves ad_container unchanged. Rows at multiples of 5,
					// such as 5 or 10, hide it but keep its child views, and other rows, such as
					// 7, remove its children and hide it.
					if(position==0){
						
					}else{
						if(position%5==0){//position为5的倍数
							LinearLayout contener=(LinearLayout)view.findViewById(R.id.ad_container);
							(contener).setVisibility(View.GONE);
						}else{
							LinearLayout contener=(LinearLayout)view.findViewById(R.id.ad_container);
							contener.removeAllViews();
							(contener).setVisibility(View.GONE);
						}
					}
				}else{
					// When offline, every row empties and hides the container.
					LinearLayout contener=(LinearLayout)view.findViewById(R.id.ad_container);
					contener.removeAllViews();
					(contener).setVisibility(View.GONE);
				}
				return view;  
	    }  
	}
	
	/**
	 * Only defers to the superclass. The list is built just once in onCreate, so later changes to
	 * map_xing are not shown here until the activity is recreated.
	 */
	@Override
	protected void onResume() {//在重新展示这个界面的时候
		super.onResume();
	}
	  

	
	/**
	 * Slides the view down by its own height over 1500 ms, then makes it INVISIBLE so it stays
	 * hidden once the animation stops drawing it at the moved position.
	 */
	public void addZiShuMoveOutScreenAnimation(final View view){//向下移出屏幕后隐藏//
		TranslateAnimation move_out_anim=new TranslateAnimation(
				Animation.RELATIVE_TO_SELF,0f,
				Animation.RELATIVE_TO_SELF,0f,
				Animation.RELATIVE_TO_SELF,0,
				Animation.RELATIVE_TO_SELF,1.0f);
		move_out_anim.setDuration(1500);
		move_out_anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				//设置成消失
				view.setVisibility(View.INVISIBLE);
			}
		});
		view.startAnimation(move_out_anim);
	}
	
	/**
	 * Slides the view up from one of its own heights below its place over 3000 ms, then chains
	 * addZiShuMoveOutScreenAnimation. A full run lasts 4.5 s and ends with the view INVISIBLE.
	 */
	public void addZiShuMoveInScreenAnimation(final View view){//从下方移入，结束后再移出//
		TranslateAnimation move_out_anim=new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF,0f,
				TranslateAnimation.RELATIVE_TO_SELF,1.0f,
				TranslateAnimation.RELATIVE_TO_SELF,0.0f);
		move_out_anim.setDuration(3000);
		move_out_anim.setAnimationListener(new Animation.AnimationListener() {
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
		view.startAnimation(move_out_anim);
	}
	
}
