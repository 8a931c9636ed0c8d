/*
 * Shows the user's followed entries in a grid and lets them open, unfollow or clear them. Each
 * change goes through GuanZhuHandle, and then getData refills data_list in place so sim_adapter
 * only needs notifyDataSetChanged. Taps save the chosen text under a key in the "data"
 * SharedPreferences and then start the next screen. searcheChengYu sorts matching entries from
 * ChengYuData into four static maps. Backgetjson fetches a JSON result on a worker thread and
 * fills the detail views, and if parsing fails it falls back to a web search screen.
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
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.priteria.dada.ChengYuData;
import com.priteria.getJson.GetChengYuJson;
import com.priteria.mali.util.JudgeNewworkCanUse;
import com.priteria.mali.util.MyDialog;
import com.priteria.mali.util.Util;
import com.priteria.mali.util.UtilAd;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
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
 * Every screen action updates the same data_list and no_guanzhu_remind view, so any new action
 * that changes the followed set must repeat the getData, notifyDataSetChanged and empty-state
 * steps.
 */
public class HanZiGuanZhuActivity extends Activity{
	/**
	 * Preference key the next screen reads after a tap; it is written just before startActivity so
	 * the value is already stored when that screen opens.
	 */
	public static final String WHICH_CHENG_YU_SELECT = "whichChengYuSelect";

	 /**
	  * One map per grid row, each with a single "chengyu" entry. getData clears and refills this
	  * same list object, and the adapter keeps its reference, so the list must never be replaced
	  * by a new one.
	  */
	 private List<Map<String, Object>> data_list;
	 private AltColorAdapter sim_adapter;
	 private TextView pinyin,shouzibushou,chengyucitou,chengyujieshi,chengyuchuchu,juli,jinyici01,jinyici02,jinyici03,jinyici04,jinyici05,jinyici06,jinyici07,jinyici08,jinyici09,fanyici01,fanyici02,fanyici03,fanyici04,fanyici05,fanyici06,fanyici07,fanyici08,fanyici09,yufa,yinzhengjieshi,ciyujieshi_yingwen,ciyujieshi_zhongwen;
	 private TextView search_result;
	 
	 /**
	  * Nine slots each, filled from index 0. The loops in onPostExecute stop at index 8 so they
	  * never index past these arrays.
	  */
	 TextView[] jinYinCiArray=new TextView[9];
	 TextView[] fanYinCiArray=new TextView[9];
	 /**
	  * Text placed into the search URLs and the chengyu_jieshi header by Backgetjson.
	  */
	 String chengYu_current;
	 
	 GridView gridView;//用来显示关注的汉字
	 
	 MultiAutoCompleteTextView auto_complete;
	 ArrayAdapter<String> auto_complete_adapter;
	 
	 /**
	  * Static maps outlive any one activity instance and are shared by all of them. searcheChengYu
	  * uses each map's current size as the next key, so keys run "0", "1", "2" in insertion order.
	  */
	 public static Map<String,Object> chengyu_to_number=new HashMap<String,Object>();
	 
	 public static String[] auto_complete_array;
	 
	 public static Map<String,Object> chengyu_search_all=new HashMap<String,Object>();
	 public static Map<String,Object> chengyu_search_front=new HashMap<String,Object>();
	 public static Map<String,Object> chengyu_search_middle=new HashMap<String,Object>();
	 public static Map<String,Object> chengyu_search_back=new HashMap<String,Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.han_zi_guan_zhu_hzzd);
		UtilAd.showCustomAd((RelativeLayout) findViewById(R.id.bannercontainer), this);
		
		// Declared final so the anonymous listeners below can use it in their toasts.
		final Typeface tf=Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");//声明字体
		gridView=(GridView) findViewById(R.id.list_search_history);
		data_list = new ArrayList<Map<String, Object>>();
	     // Filled before the adapter is built, so the grid shows the stored entries on its first
	     // layout.
	     getData();//以便在oncreate的时候就生成历史记录
		
		// The "chengyu" value of each row map is bound to the chenyu_history TextView in
		// search_history_item_hzzd.
		String [] from ={"chengyu"};
		int [] to = {R.id.chenyu_history};//通过四个数据创造一个SimpleAdapter
		sim_adapter = new AltColorAdapter(HanZiGuanZhuActivity.this,data_list, R.layout.search_history_item_hzzd, from, to);
		gridView.setAdapter(sim_adapter);
		
		// Shows the empty-list hint only when there are no rows. The same check runs again after
		// every reload.
		if (data_list.size()==0) {
			findViewById(R.id.no_guanzhu_remind).setVisibility(View.VISIBLE);
		}else {
			findViewById(R.id.no_guanzhu_remind).setVisibility(View.GONE);
		}
		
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
		search_result = (TextView) findViewById(R.id.search_result);
		
		Button clear_history=(Button) findViewById(R.id.clear_history);//清空搜索历史的按钮
		clear_history.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing followed, a toast is shown instead of the confirm dialog.
				if (data_list.size()==0) {
					Util.showToastOne("没有关注汉字可以清空！", HanZiGuanZhuActivity.this, tf);
					return;
				}
				clearAllHistoryDialog();//进入弹窗程序：清空搜索历史
			}
		});
		
		// Closes the screen with the same right-slide animation that onKeyDown uses for the back
		// key.
		findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}
	
	/**
	 * SimpleAdapter that also sets a tap and a long-press handler on each row's text.
	 */
	public class AltColorAdapter extends SimpleAdapter {
	    public AltColorAdapter(Context context, List<? extends Map<String, ?>> data,int resource, String[] from, int[] to) {
	     super(context, data, resource, from, to);
	    }

	      // 这里重写 缺省方法
	    public View getView(int position, View convertView, ViewGroup parent) {
	     // super.getView binds the row text from the "chengyu" key. Listeners are set again on
	     // every call because recycled views would otherwise keep handlers that point at an
	     // earlier row's TextView.
	     View view = super.getView(position, convertView, parent);
	     
	     final TextView chengyu=(TextView) view.findViewById(R.id.chenyu_history);
	     chengyu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a network the detail screen is not opened. The dialog offers to close or
				// to jump to Wi-Fi settings.
				boolean network=JudgeNewworkCanUse.checkNetworkAvailable(HanZiGuanZhuActivity.this);
				if (network==false) {
					final MaterialDialog mMaterialDialog = new MaterialDialog(HanZiGuanZhuActivity.this);
		 			 mMaterialDialog
		 	            .content("手机没有网络，请先连接网络!")
		 	            .btnText("关闭","连接网络")
		 	            .showAnim(new BounceTopEnter())//
		 	            .dismissAnim(new SlideBottomExit())//
		 	            .show();
					 mMaterialDialog.setOnBtnClickL(
		                  new OnBtnClickL() {//left btn click listener
		                      @Override
		                      public void onBtnClick() {
		                          mMaterialDialog.dismiss();
		                      }
		                  },
		                  new OnBtnClickL() {//right btn click listener
		                      @Override
		                      public void onBtnClick() {
		                          // This action string opens the system Wi-Fi settings screen.
		                          Intent intent = new Intent("android.settings.WIFI_SETTINGS"); 
		                   	      startActivity(intent);
		                      	  overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
		                      }
		                  }
		                  );
					return;
				}
				
				// commit writes synchronously, so the selection is already stored when
				// HanZiJieShiActivity starts on the next lines.
				SharedPreferences.Editor editor=getSharedPreferences("data", MODE_PRIVATE).edit();    
		  		editor.putString(WHICH_CHENG_YU_SELECT, ""+chengyu.getText().toString());//把当前的成语存起来
		  		editor.commit();
		  		
		  		Intent intent = new Intent(HanZiGuanZhuActivity.this,HanZiJieShiActivity.class);  
		         startActivity(intent);                       
		         overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
	     
	     //设置长按
	     chengyu.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(final View v) {
				// The row's current text is passed, so the dialog names and removes exactly the
				// entry shown.
				clearSingleHistoryDialog(chengyu.getText().toString());
				// Returning true consumes the long press, so lifting the finger is not also a tap.
				return true;
			}
		});
	     
	     return view;
	    }
	   }


	/**
	 * Scans every ChengYuData.cheng_yu entry for the query and files each hit into buckets: all
	 * hits, starts-with, middle and ends-with. An exact match goes into all four. Nothing here
	 * clears the static maps, so hits from earlier calls stay in them. The query is then saved,
	 * added through SearchHistoryHandle, and the grid is reloaded.
	 */
	public void searcheChengYu(final String chengYu){
		for(int i=0;i<ChengYuData.cheng_yu.size();i++){
			
			// Entries are keyed by 1-based decimal strings, so index i reads key i+1. The loop
			// runs size() times and expects keys "1" through "n" to be present.
			String current=(String) ChengYuData.cheng_yu.get(""+(i+1));
			// For example, the query "一心一意" equal to the entry "一心一意" lands in all, front, middle
			// and back at once.
			if (current.equals(chengYu)) {
  			   chengyu_search_all.put(""+chengyu_search_all.size(), current);
				chengyu_search_front.put(""+chengyu_search_front.size(), current);
				chengyu_search_middle.put(""+chengyu_search_middle.size(), current);
  			   chengyu_search_back.put(""+chengyu_search_back.size(), current);
			}else if(current.contains(chengYu)){
				chengyu_search_all.put(""+chengyu_search_all.size(), current);
				
				// Starts-with branch. For "一心一意" and query "一心" the entry goes to front only,
				// because it does not end with "一心" and indexOf("一心", 2) is -1.
				if (current.startsWith(chengYu)) {
					chengyu_search_front.put(""+chengyu_search_front.size(), current);
					
					// For "天外有天" and query "天" the entry goes to both front and back. The middle
					// test below is skipped for it because it ends with the query.
					if (current.endsWith(chengYu)) {
						chengyu_search_back.put(""+chengyu_search_back.size(), current);//既在前面  又在后面⋯⋯
					}
					// Middle counts an occurrence found at index chengYu.length() or later.
					// For "一心一意" and "一": it starts with "一", does not end with it, and
					// indexOf("一", 1) is 2, so it also goes to middle.
					if (!current.endsWith(chengYu) && current.indexOf(chengYu, chengYu.length())>0) {//不在末尾       又包含在中间
						chengyu_search_middle.put(""+chengyu_search_middle.size(), current);//那就放到第二个的最后面 中间那里去
					}
				}else if (current.endsWith(chengYu)) {
					chengyu_search_back.put(""+chengyu_search_back.size(), current);
					
					if (current.startsWith(chengYu)) {
						chengyu_search_front.put(""+chengyu_search_front.size(), current);//既在后面  又在前面⋯⋯
					}
					// Drops the trailing occurrence, then looks for another one after index 0. For
					// "人云亦云" and "云" the prefix "人云亦" has "云" at index 1, so the entry also goes
					// to middle.
					if (!current.startsWith(chengYu) && current.substring(0, current.length()-chengYu.length()).indexOf(chengYu)>0) {//不在首位       又包含在中间
						chengyu_search_middle.put(""+chengyu_search_middle.size(), current);//那就放到第二个的最后面 中间那里去
					}
				}else if (!current.startsWith(chengYu) && !current.endsWith(chengYu) ) {
					chengyu_search_middle.put(""+chengyu_search_middle.size(), current);//那就放到第二个的最后面 中间那里去
				}
				
			}
   		  	
   		  }
		
		// The raw query is saved under "searchText" and recorded through SearchHistoryHandle
		// before the grid is reloaded from GuanZhuHandle.
		SharedPreferences.Editor editor=getSharedPreferences("data", MODE_PRIVATE).edit();    
  		editor.putString("searchText", chengYu);//把当前搜索的内容存起来
  		editor.commit();
		 
		SearchHistoryHandle.addAttention(chengYu, HanZiGuanZhuActivity.this);
		 getData();
		 sim_adapter.notifyDataSetChanged();
	}
	
	/**
	 * doInBackground runs off the UI thread, where blocking network reads are allowed.
	 * onPostExecute runs on the UI thread, which is why all view updates happen there.
	 */
	class Backgetjson extends AsyncTask<String, Void, String> {
		    
      /**
       * Query text passed to GetChengYuJson.getRequest1. The URL arrives separately as the execute
       * argument.
       */
      private String chengyu_search;
		
		public Backgetjson(String chengyu_search) {
			this.chengyu_search=chengyu_search;
		}
		
	     @Override
	     protected String doInBackground(String... arg0) {
	    		 try {
	    		   // The first execute argument must be a URL. Fetch errors are only printed, so
	    		   // the task still goes on to the getRequest1 call below.
	    		   getJsonFromInternet(arg0[0]);//传进来的参数是Url的地址
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	 // This string becomes the result argument of onPostExecute.
	    	 return GetChengYuJson.getRequest1(chengyu_search);
	     }
	     
	     @Override
	     protected void onPostExecute(String result) {
	    	super.onPostExecute(result);
	    	 try{
	    		 Toast.makeText(HanZiGuanZhuActivity.this, "拼音    == ", Toast.LENGTH_LONG).show(); 
	    		        // The text must be a JSON object holding a "result" object. Bad text or a
	    		        // missing key throws JSONException and jumps to the web-search fallback at
	    		        // the end.
	    		        JSONObject initJsonObj = new JSONObject(result);//JSONObject
	    		        JSONObject resultJsonObj = initJsonObj.getJSONObject("result");
	    		        
	    		        // Puts the whole raw response text into the search_result view before any
	    		        // single field is read.
	    		        search_result.setText(result);
	    			        
	    			        if (resultJsonObj.getString("pinyin")==null) {
								finish();
								return;
							}
	    			        
	    			// The asset font is loaded here again because the one in onCreate is local to
	    			// that method.
	    			final Typeface tf=Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");//声明字体
	    			        
	    			        // getString throws if the key is absent, so a response missing any of
	    			        // these keys goes to the fallback branch.
	    			        pinyin.setText("  "+resultJsonObj.getString("pinyin"));
	    			        shouzibushou.setText("  "+resultJsonObj.getString("bushou"));
	    			        shouzibushou.setTypeface(tf);
	    			        chengyucitou.setText("  "+resultJsonObj.getString("head"));
	    			        chengyucitou.setTypeface(tf);
	    			        // A JSON null comes back from getString as the text "null". In that
	    			        // case "无" is shown in place of the value.
	    			        if (resultJsonObj.getString("chengyujs").toString().equals("null")) {
	     			          chengyujieshi.setText("无");
	    					  chengyujieshi.setTypeface(tf);
							}else {
								chengyujieshi.setText(resultJsonObj.getString("chengyujs"));
		    			        chengyujieshi.setTypeface(tf);
							}
	    			        
	    			        if (resultJsonObj.getString("from_").toString().equals("null")) {
	      			          chengyuchuchu.setText("无");
	      			          chengyuchuchu.setTypeface(tf);
							}else {
								chengyuchuchu.setText(resultJsonObj.getString("from_"));
		    			        chengyuchuchu.setTypeface(tf);
							}
	    			        
	    			        if (resultJsonObj.getString("example").toString().equals("null")) {
	     			          juli.setText("无");
	    					  juli.setTypeface(tf);
							}else {
								juli.setText(resultJsonObj.getString("example"));
		    			        juli.setTypeface(tf);
							}
	    			       
	    			        // The whole synonym string goes into the first slot here. The loop
	    			        // further down overwrites the slots one by one with the split items.
	    			        if (resultJsonObj.getString("tongyi").toString().equals("null")) {//无
	    			        	jinyici01.setText("无");
	    			        	 jinyici01.setTypeface(tf);
	    			        	 // Empty synonym and antonym slots are shown in the gray04 color.
	    			        	 jinyici01.setTextColor(getResources().getColor(R.color.gray04));
							}else {
								jinyici01.setText(resultJsonObj.getString("tongyi"));
		    			        jinyici01.setTypeface(tf);
							}
	    			        
	    			        if (resultJsonObj.getString("fanyi").toString().equals("null")) {//无
	    			        	fanyici01.setText("无");
	    			        	fanyici01.setTypeface(tf);
	    			        	fanyici01.setTextColor(getResources().getColor(R.color.gray04));
							}else {
								fanyici01.setText(resultJsonObj.getString("fanyi"));
		    			        fanyici01.setTypeface(tf);
							}
	    			        
	    			        if (resultJsonObj.getString("yufa").toString().equals("null")) {//无
	    			        	yufa.setText("无");
	    			        	yufa.setTypeface(tf);
							}else {
								yufa.setText(resultJsonObj.getString("yufa"));
		    			        yufa.setTypeface(tf);
							}
	    			        
	    			        if (resultJsonObj.getString("yinzhengjs").toString().equals("null")) {//无
	    			        	yinzhengjieshi.setText("无");
		    			        yinzhengjieshi.setTypeface(tf);
							}else {
								yinzhengjieshi.setText(resultJsonObj.getString("yinzhengjs"));
		    			        yinzhengjieshi.setTypeface(tf);
							}
	    			        
	    			        //方括号里是英文解释，后面是中文解释
	    			        String ciyu=resultJsonObj.getString("ciyujs");
	    			        // ciyujs is read as "[english]chinese". For "[to go]去" the text
	    			        // between index 1 and ']' ("to go") goes to the English view, and the
	    			        // trimmed rest ("去") goes to the Chinese view. Without ']' both views
	    			        // are blanked to "无" and "".
	    			        if (ciyu.toString().equals("null")) {
		        			    ciyujieshi_yingwen.setText("无");
		        			    ciyujieshi_zhongwen.setText("");
								ciyujieshi_yingwen.setTypeface(tf);
							}else if (ciyu.contains("]")) {
								ciyujieshi_yingwen.setText(ciyu.substring(1, ciyu.indexOf("]")));
			        		    ciyujieshi_zhongwen.setText(ciyu.substring(ciyu.indexOf("]")+1, ciyu.length()).trim());
			        		    ciyujieshi_zhongwen.setTypeface(tf);
							}else {
				        		    ciyujieshi_yingwen.setText("无");
				        		    ciyujieshi_zhongwen.setText("");
	    			        	    ciyujieshi_yingwen.setTypeface(tf);
								}
	    			        
	    						// The link builds a search URL whose word parameter is the
	    						// URL-encoded text "成语   " plus chengYu_current. It stores the URL
	    						// under "whichChengYuWangZhi" and opens BaiDuChengYu, which is
	    						// started right after the commit so the URL is already stored.
	    						findViewById(R.id.baidu_layout).setOnClickListener(new OnClickListener() {
	    							@Override
	    							public void onClick(View v) {
	    								boolean network=JudgeNewworkCanUse.checkNetworkAvailable(HanZiGuanZhuActivity.this);
	    								if (network==false) {
	    									Util.showToastOne("手机没有网络，请先连接网络!", HanZiGuanZhuActivity.this, tf);
	    									return;
	    								}
	    								Uri uri = null;
	    								try {
	    									uri = Uri.parse("https://m.baidu.com/from=2001a/s?word="+URLEncoder.encode("成语   "+chengYu_current, "UTF-8")
	    											+"&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
	    								} catch (UnsupportedEncodingException e) {
	    									e.printStackTrace();
	    								}
	    								
	    								SharedPreferences.Editor editor=getSharedPreferences("data", MODE_PRIVATE).edit();    
	    						  		editor.putString("whichChengYuWangZhi", ""+uri);//把当前的成语的网址存起来
	    						  		editor.commit();
	    						  		
	    						  		Intent intent = new Intent(HanZiGuanZhuActivity.this,BaiDuChengYu.class);  
	    						         startActivity(intent);                       
	    						         overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	    							}
	    						});
	    			        
	    			        System.out.println("同义词   === "+resultJsonObj.getString("tongyi"));
	    			        if (!resultJsonObj.getString("tongyi").toString().equals("null")) {
								// getChengYuArray splits the synonym string. Only the first nine
								// items fit the slots; with twelve items, indices 0 to 8 are shown
								// and the break at i = 9 drops the rest.
								String[] strArray=HanYuZiDianStartActivity.getChengYuArray(resultJsonObj.getString("tongyi"));
							    	for (int i = 0; i <strArray.length; i++) {
							        	if (i>8) {
											break;
										}
							            // Declared final so the tap handler reads this slot's own
							            // text and not the last slot's.
							            final TextView jinyici_current=jinYinCiArray[i];
							            jinyici_current.setTypeface(tf);
							            jinyici_current.setText(strArray[i]);
							            
							            jinyici_current.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												boolean network=JudgeNewworkCanUse.checkNetworkAvailable(HanZiGuanZhuActivity.this);
												if (network==false) {
													Util.showToastOne("手机没有网络，请先连接网络!", HanZiGuanZhuActivity.this, tf);
													return;
												}
												SharedPreferences.Editor editor=getSharedPreferences("data", MODE_PRIVATE).edit();
						    					editor.putString(WHICH_CHENG_YU_SELECT, jinyici_current.getText().toString());//把当前的词语存起来
						    					editor.commit();
						    					
						    					// Starts a new instance of this same activity class
						    					// on top of the current one, after saving the tapped
						    					// word under WHICH_CHENG_YU_SELECT.
						    					Intent intent = new Intent(HanZiGuanZhuActivity.this,HanZiGuanZhuActivity.class);  
						    			         startActivity(intent);                       
						    			         overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
											}
							            });
							      }
							}
						    // Same handling as the synonyms above, using the nine antonym slots.
						    if (!resultJsonObj.getString("fanyi").toString().equals("null")) {
						    	String[] strArray=HanYuZiDianStartActivity.getChengYuArray(resultJsonObj.getString("fanyi"));
							    	for (int i = 0; i <strArray.length; i++) {
							        	if (i>8) {
											break;
										}
							            final TextView fanyici_current=fanYinCiArray[i];
							            fanyici_current.setTypeface(tf);
							            fanyici_current.setText(strArray[i]);
							            
							            fanyici_current.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												boolean network=JudgeNewworkCanUse.checkNetworkAvailable(HanZiGuanZhuActivity.this);
												if (network==false) {
													Util.showToastOne("手机没有网络，请先连接网络!", HanZiGuanZhuActivity.this, tf);
													return;
												}
												SharedPreferences.Editor editor=getSharedPreferences("data", MODE_PRIVATE).edit();
						    					editor.putString(WHICH_CHENG_YU_SELECT, fanyici_current.getText().toString());//把当前的词语存起来
						    					editor.commit();
						    					
						    					Intent intent = new Intent(HanZiGuanZhuActivity.this,HanZiGuanZhuActivity.class);  
						    			         startActivity(intent);                       
						    			         overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
											}
							            });
							    }
							}
						    
	    					// This local variable hides the search_result field and refers to a
	    					// different view (chengyu_jieshi), which shows chengYu_current as a
	    					// header.
	    					TextView search_result=(TextView) findViewById(R.id.chengyu_jieshi);
	    					search_result.setText(chengYu_current);	    					
	    	
	    	 }catch (JSONException ex){
	    		 ex.printStackTrace();
	    		 Uri uri = null;
					try {
						uri = Uri.parse("https://m.baidu.com/from=2001a/s?word="+URLEncoder.encode("成语   "+chengYu_current, "UTF-8")
								+"&amp;ts=3988329&t_kt=0&amp;ie=utf-8&fm_kl=17709454cf&amp;rsv_iqid=13818760486803572571&rsv_t=71d6cs4kSgbNpXQNDZffcXB%252FelY9K%252B3KZEcBUHy6fDwkPgsPj0cUB7uUn9I&sa=ib&amp;rsv_pq=13818760486803572571");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					
					SharedPreferences.Editor editor=getSharedPreferences("data", MODE_PRIVATE).edit();    
			  		editor.putString("whichChengYuWangZhi", ""+uri);//把当前的成语的网址存起来
			  		editor.commit();
			  		
			  		Intent intent = new Intent(HanZiGuanZhuActivity.this,BaiDuChengYu.class);  
			         startActivity(intent);  
			         finish();
			         overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	    	 }
	     }
	}
	
    /**
     * Blocking read of the whole response. It must be called off the UI thread, as in
     * doInBackground, since Android rejects network I/O on the main thread. Lines are decoded with
     * the platform default charset.
     */
    public String getJsonFromInternet(String uriAPI) throws MalformedURLException, IOException{
  	  String result = "";
  	  InputStreamReader isr = new InputStreamReader(new URL(uriAPI).openStream());
  	  BufferedReader br = new BufferedReader(isr);
  	  String line;
  	  try {
  	  while((line=br.readLine())!=null){
  	   // readLine strips line breaks, so a response of "a\nb" comes back as "ab". Each += builds a
  	   // new string, which costs more time as the number of lines grows.
  	   result += line;
  	  }
  	  } finally {
  	   // Closing the BufferedReader in finally also closes the wrapped stream, even when a read
  	   // throws.
  	   br.close();
  	  }
  	  return result;
    }
	
	//删除单个搜索记录的时候  申请一个Dialog
	 public void clearSingleHistoryDialog(final Activity context,final String chengyu,final Typeface tf) {
	 LayoutInflater inflater=LayoutInflater.from(context);
	         View center_dialog=inflater.inflate(R.layout.dialog_exit_app01_hzzd, null);
	         //注意这里的Dialog是自己创建的MyDialog类
	         final MyDialog dialog = new MyDialog(context, center_dialog, R.style.dialog);
	         Window window = dialog.getWindow();//window代表这个Dialog的窗口
	             Display d = context.getWindowManager().getDefaultDisplay();
	             WindowManager.LayoutParams l = window.getAttributes();
	             // The dialog takes 80% of the display width, so a 1080 px wide screen gives an
	             // 864 px wide dialog.
	             l.width = (int) (d.getWidth() * 0.8);//动态设定dialog的宽度
	             window.setAttributes(l);
	             
	             dialog.show();
	 
	         final Button reach = (Button) center_dialog.findViewById(R.id.shuo_ming_first);
	         reach.setText("  确定取消关注汉字："+chengyu);
	         reach.setTypeface(tf);
	         
	         ImageButton close_image=(ImageButton) center_dialog.findViewById(R.id.close_image);
	         close_image.setOnClickListener(new OnClickListener() {//取消按钮
	 			@Override
	 			public void onClick(View v) {
	 				dialog.dismiss();
	 			}
	 		});
	         
	         final Button about_us = (Button) center_dialog.findViewById(R.id.about_us);//确定按钮
	         about_us.setText("确  定");
	         final Button close_button = (Button) center_dialog.findViewById(R.id.close_button);
	         // Confirm path: dismiss the dialog, unfollow through GuanZhuHandle, then reload
	         // data_list and the empty-state hint so the grid matches the store.
	         about_us.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
	                dialog.dismiss();
	             GuanZhuHandle.cancelAttention(chengyu, HanZiGuanZhuActivity.this);
	             getData();
	          	 sim_adapter.notifyDataSetChanged();
	          	 
	          	 if (data_list.size()==0) {
					 findViewById(R.id.no_guanzhu_remind).setVisibility(View.VISIBLE);
				 }else {
					 findViewById(R.id.no_guanzhu_remind).setVisibility(View.GONE);
				 }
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
	 
	 //删除单个搜索记录的时候  申请一个Dialog
	 private void clearSingleHistoryDialog(final String chengyu) {
	 	    final MaterialDialog mMaterialDialog = new MaterialDialog(HanZiGuanZhuActivity.this);
	 		mMaterialDialog.content("  确定取消关注汉字："+chengyu).btnText("取消","确定")
	 				       .showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
	         
	 		mMaterialDialog.setOnBtnClickL(
	                 new OnBtnClickL() {//left btn click listener
	                     @Override
	                     public void onBtnClick() {
	                         mMaterialDialog.dismiss();
	                     }
	                 },
	                 new OnBtnClickL() {//right btn click listener
	                     @Override
	                     public void onBtnClick() {
	                     mMaterialDialog.dismiss();
	                     // data_list is only a copy of the stored map, so the store is changed
	                     // first and then copied again by getData.
	                     GuanZhuHandle.cancelAttention(chengyu, HanZiGuanZhuActivity.this);
	                     getData();
	                   	 sim_adapter.notifyDataSetChanged();
	                   	 
	                   	 if (data_list.size()==0) {
							 findViewById(R.id.no_guanzhu_remind).setVisibility(View.VISIBLE);
						 }else {
							 findViewById(R.id.no_guanzhu_remind).setVisibility(View.GONE);
						 }
	                     }
	                 });
	 	 }
	 
	 
	 //清空所有搜索记录的时候  申请一个Dialog
	 public void clearAllHistoryDialog(final Activity context,Typeface tf) {
	 LayoutInflater inflater = LayoutInflater.from(context);
	         View center_dialog = inflater.inflate(R.layout.dialog_exit_app01_hzzd, null);
	         //注意这里的Dialog是自己创建的MyDialog类
	         final MyDialog dialog = new MyDialog(context, center_dialog, R.style.dialog);
	         Window window = dialog.getWindow();//window代表这个Dialog的窗口
	            Display d = context.getWindowManager().getDefaultDisplay();
	             WindowManager.LayoutParams l = window.getAttributes();
	         l.width = (int) (d.getWidth() * 0.8);//动态设定dialog的宽度
	         window.setAttributes(l);
	             
	            dialog.show();
	 
	         final Button reach = (Button) center_dialog.findViewById(R.id.shuo_ming_first);
	         reach.setText("  确定清空关注汉字?");
	         reach.setTypeface(tf);
	         
	         ImageButton close_image=(ImageButton) center_dialog.findViewById(R.id.close_image);
	         close_image.setOnClickListener(new OnClickListener() {//取消按钮
	 			@Override
	 			public void onClick(View v) {
	 				dialog.dismiss();
	 			}
	 		});
	         
	         final Button about_us = (Button) center_dialog.findViewById(R.id.about_us);//确定按钮
	         about_us.setText("确  定");
	         final Button close_button = (Button) center_dialog.findViewById(R.id.close_button);
	         about_us.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
	                dialog.dismiss();
	             GuanZhuHandle.clearAllHistory(context);
	             getData();
	          	 sim_adapter.notifyDataSetChanged();
	          	 
	          	 if (data_list.size()==0) {
					 findViewById(R.id.no_guanzhu_remind).setVisibility(View.VISIBLE);
				 }else {
					 findViewById(R.id.no_guanzhu_remind).setVisibility(View.GONE);
				 }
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
	
	//清空所有搜索记录的时候  申请一个Dialog
	private void clearAllHistoryDialog() {
	    final MaterialDialog mMaterialDialog = new MaterialDialog(HanZiGuanZhuActivity.this);
	        mMaterialDialog.content("  确定清空关注汉字?").btnText("取消","确定")
	        			   .showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
	              
	 		mMaterialDialog.setOnBtnClickL(
	                 new OnBtnClickL() {//left btn click listener
	                     @Override
	                     public void onBtnClick() {
	                         mMaterialDialog.dismiss();
	                     }
	                 },
	                 new OnBtnClickL() {//right btn click listener
	                     @Override
	                     public void onBtnClick() {
	                 		  GuanZhuHandle.clearAllHistory(HanZiGuanZhuActivity.this);                      
	                 		  getData();
	                 		  sim_adapter.notifyDataSetChanged();
	                 		  
	                 		  if (data_list.size()==0) {
	                 			 findViewById(R.id.no_guanzhu_remind).setVisibility(View.VISIBLE);
	                 		  }else {
	                 			 findViewById(R.id.no_guanzhu_remind).setVisibility(View.GONE);
	                 		   }
	                 		   mMaterialDialog.dismiss();
	                     }
	                 });
	 	 }
	
	// 是否触发按键为back键  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// Only the key-down of back is handled; returning true consumes it so the default back
		// behavior does not also run. Any other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK  && event.getAction() == KeyEvent.ACTION_DOWN ) {
			finish();
		    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		    return true;
		}
		return false;
	}
	
	/**
	 * Copies GuanZhuHandle.getGuanZhuMap into data_list in key order, reading keys "0" up to
	 * size-1. For {"0":"a","1":"b"} the grid shows "a" then "b". It returns the same list object
	 * that the adapter holds.
	 */
	public List<Map<String, Object>> getData() {  
		   // The list is cleared first so repeated reloads do not add duplicate rows.
		   data_list.clear();
		   
		   Map<String, Object> guanzhu_map=GuanZhuHandle.getGuanZhuMap(this);
		   System.out.println("当前成语的  guanzhu_map = "+guanzhu_map);
		   
		   // With an empty store the cleared list is returned, and the empty-state hint becomes
		   // visible.
		   if (guanzhu_map.size()==0) {
			   return data_list;
		   }
		   
		   for (int i = 0; i <guanzhu_map.size(); i++) {
		       Map<String, Object> map = new HashMap<String, Object>();
		       // If the stored keys are not the contiguous numbers "0" to size-1, the lookup
		       // returns null and that row is shown with no text.
		       String current=(String) guanzhu_map.get(""+i);
		       System.out.println("当前的成语是   = "+current);
		       
		       map.put("chengyu", current);
		       data_list.add(map);
		   }
		   return data_list;
	}

	 @Override
	protected void onResume() {
		super.onResume();
		 getData();
		 sim_adapter.notifyDataSetChanged();
		
		 if (data_list.size()==0) {
			 findViewById(R.id.no_guanzhu_remind).setVisibility(View.VISIBLE);
		 }else {
			 findViewById(R.id.no_guanzhu_remind).setVisibility(View.GONE);
		 }
		 
	}
	 
}
