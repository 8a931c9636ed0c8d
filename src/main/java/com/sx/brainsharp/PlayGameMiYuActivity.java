/*
 * Shows one riddle at a time from the category whose code arrives in the "typedate" extra, and
 * lets the user step through the list, reveal the answer, copy, share or favorite the current
 * riddle. The current position is not kept in a field. Every action reads it from the "pageindex"
 * preferences through getTypeIndex, under a key chosen per category, so it persists between
 * visits. getContentright and getContentleft write the new position there, and onClick then reads
 * it back to redraw.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.sx.data.MiYuData;
import com.sx.model.Canginfo;
import com.sx.sql.DbMananger;
import com.sx.util.CommonUtil;
import com.sx.util.ContentData;
import com.sx.util.DateUtil;
import com.sx.util.SharedPreferencesForLogin;
import com.sx.util.UtilAd;

import java.util.List;
import java.util.Map;

public class PlayGameMiYuActivity extends Activity implements View.OnClickListener{
				
		/**
		 * btn_answer shows the current riddle's answer; it is made visible by btn_daan and hidden
		 * again on every page move.
		 */
		private TextView tx_content,tx_title,btn_answer;
		/**
		 * Riddles of the current category, each a map read through the "title" and "answer" keys;
		 * loaded once in init.
		 */
		List<Map<String, Object>> mi_yu_arraylist;

		TextView current_question_number_text;//当前题号
		String type = "10001";
		private SharedPreferencesForLogin index_info;
		private Button content_shoucang_app;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.play_game_activity);
			
			UtilAd.showSmallCustomAd((LinearLayout)findViewById(R.id.banner_ads_layout), this);

			index_info = new SharedPreferencesForLogin(PlayGameMiYuActivity.this, "pageindex");

			/*********初始化问答答案摄入数据****************/
			Intent intent = getIntent();
			// The code must match an entry in CommonUtil.MiYuZhongLeiArray for a saved position
			// and a title to be found; otherwise getTypeIndex returns 0 and setTitle leaves the
			// title text unchanged.
			type =intent.getStringExtra("typedate");
			Log.i("type", type);
			
			current_question_number_text= (TextView) findViewById(R.id.current_question_number_text);
			current_question_number_text.setTypeface(StartActivity.tf);
			
			tx_content = (TextView) findViewById(R.id.btn_content);
			tx_title  = (TextView) findViewById(R.id.content_title);
			tx_title.setTypeface(StartActivity.tf);
			
			btn_answer = (TextView) findViewById(R.id.btn_answer);
			
			tx_content.setTypeface(StartActivity.tf);
			btn_answer.setTypeface(StartActivity.tf);
			// init must come after the view lookups above, because it writes into tx_content and
			// the question counter.
			init();
			setTitle(type);
			
			
			/*
			 * 随机出题
			 */
			findViewById(R.id.btn_sui_ji_chu_ti).setOnClickListener(new View.OnClickListener() {
				//randomquestion
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(PlayGameMiYuActivity.this, SuiJiMiYuActivity.class);
					startActivity(intent);
				}
			});
			
			findViewById(R.id.button_finish_activity).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PlayGameMiYuActivity.this.finish();
				}
			});
			
			DateUtil.isTime();
			
		}
		
		/**
		 * Loads the list, then shows the riddle at the saved index and the counter "index+1/size",
		 * e.g. saved "4" in a list of 30 shows "5/30". get(i) requires the saved index to be
		 * inside the list. This activity is registered as the click listener for the seven buttons
		 * handled in onClick.
		 */
		public void init(){
			int i = getTypeIndex(type);
			mi_yu_arraylist = MiYuData.get_mi_yu_arrayList(type, PlayGameMiYuActivity.this);
			Map<String, Object> map = mi_yu_arraylist.get(i);
			tx_content.setText("" + map.get("title"));
			current_question_number_text.setText("" + (i + 1) + "/" + mi_yu_arraylist.size());
			findViewById(R.id.btn_left).setOnClickListener(this);//上一题
			findViewById(R.id.btn_right).setOnClickListener(this);//下一题
			findViewById(R.id.btn_content).setOnClickListener(this);
			findViewById(R.id.fuzhi).setOnClickListener(this);//复制
			findViewById(R.id.fenxiang).setOnClickListener(this);//分享
			findViewById(R.id.btn_daan).setOnClickListener(this);//答案
			findViewById(R.id.content_shoucang_app).setOnClickListener(this);//收藏
			
		}
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			// The new position is written to preferences first and then read back, so the riddle
			// shown and the stored position always agree. Hiding the answer keeps the previous
			// riddle's answer from showing under the new one.
			case R.id.btn_left:	
				int j= getTypeIndex(type);
				getContentleft(type, j);
				int m = getTypeIndex(type);
				Map<String, Object> mapleft = mi_yu_arraylist.get(m);
				tx_content.setText("" + mapleft.get("title"));
				current_question_number_text.setText(""+(m+1)+"/"+mi_yu_arraylist.size());
				btn_answer.setVisibility(View.INVISIBLE);
				
				break;
			// Same flow as the previous button, except getContentright wraps from the last riddle
			// to the first.
			case R.id.btn_right://下一页
				int n = getTypeIndex(type);
				getContentright(type,n);
				int z = getTypeIndex(type);
				Map<String, Object> mapright = mi_yu_arraylist.get(z);
				tx_content.setText(""+mapright.get("title"));
				current_question_number_text.setText(""+(z+1)+"/"+mi_yu_arraylist.size());
				btn_answer.setVisibility(View.INVISIBLE);

				break;
		
				// The answer is looked up at the stored position, so it belongs to the riddle
				// currently shown.
				case R.id.btn_daan:
					int g = getTypeIndex(type);
					Map<String, Object> mapdaan = mi_yu_arraylist.get(g);
					btn_answer.setVisibility(View.VISIBLE);
					btn_answer.setText(""+mapdaan.get("answer"));
					
					break;
			case R.id.fenxiang:
				int y = getTypeIndex(type);
				// Share fetches the list again through MiYuData rather than using mi_yu_arraylist,
				// and sends "title", a line break, then the answer line as plain text.
				List<Map<String, Object>> list = MiYuData.get_mi_yu_arrayList(type, PlayGameMiYuActivity.this);
				Map<String, Object> map = list.get(y);
				
				Intent intent=new Intent(Intent.ACTION_SEND); //启动分享发送的属性
				intent.setType("text/plain");//分享发送的数据类型
				intent.putExtra(Intent.EXTRA_SUBJECT, "分享");//分享的主题
				intent.putExtra(Intent.EXTRA_TEXT,""+map.get("title")+"\n"
						 +"答案是 ："+map.get("answer"));//分享的内容
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// getTitle() returns the activity's window title; the setTitle(String) overload
				// below only sets tx_title and does not change it.
				startActivity(Intent.createChooser(intent, getTitle()));//目标应用选择对话框的标题
				
			
				break;
			case R.id.content_shoucang_app:
				int ty = getTypeIndex(type);
				
				
				Map<String, Object> map_shoucang = mi_yu_arraylist.get(ty);
				
				// A favorite is stored as "title#answer" under the category code and the index as
				// a string. The count check on that pair keeps the same riddle from being saved
				// twice.
				String content = ""+map_shoucang.get("title")+"#"+map_shoucang.get("answer");
				
				//填写收藏信息  
				DbMananger dbofviewsave=new DbMananger(PlayGameMiYuActivity.this);
				//首先判断是否以及收藏了
				long count = dbofviewsave.getMiYuCount(type, String.valueOf(ty));
				
				if(count == 0){
					
					Canginfo canginfo = new Canginfo();
					canginfo.setAppcontent(content);
					canginfo.setAppindex(String.valueOf(ty));
					canginfo.setApptype(type);
					dbofviewsave.insertMiYuState(canginfo);
					Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
				}
				
				
				break;
				
			case R.id.fuzhi:
				// Copies the title followed directly by the answer label and answer, with no line
				// break, unlike the shared text.
				ClipboardManager cmb_tencet = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
				
				int k = getTypeIndex(type);
				Map<String, Object> map_fuzhi = mi_yu_arraylist.get(k);
				
				cmb_tencet.setText(""+map_fuzhi.get("title")+"答案是："+map_fuzhi.get("answer"));
				Toast.makeText(this, "复制成功",Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
		/**
		 * Maps codes "10001" to "10009" to the matching ContentData array; any other code gives
		 * null.
		 */
		public String[] getTypeData(String type){
			String[] yfyy_jiqiao_array = null;
			ContentData cdata = new ContentData();
			if(type.equals("10001")){
				yfyy_jiqiao_array = cdata.getGaoxiaodata();//读取数据
			}else if(type.equals("10002")){
				yfyy_jiqiao_array = cdata.getYoumodata();//读取数据
			}else if(type.equals("10003")){
				yfyy_jiqiao_array = cdata.getQuweidata();//读取数据
			}else if(type.equals("10004")){
				yfyy_jiqiao_array = cdata.getDongwudata();//读取数据
			}else if(type.equals("10005")){
				yfyy_jiqiao_array = cdata.getJindiandata();//读取数据
			}else if(type.equals("10006")){
				yfyy_jiqiao_array = cdata.getZhengrendata();//读取数据
			}else if(type.equals("10007")){
				yfyy_jiqiao_array = cdata.getZonghedata();//读取数据
			}else if(type.equals("10008")){
				yfyy_jiqiao_array = cdata.getTesedata();//读取数据
			}else if(type.equals("10009")){
				yfyy_jiqiao_array = cdata.getFengqudata();//读取数据
			}else
				yfyy_jiqiao_array = null;
			return yfyy_jiqiao_array;
			
		}
		/**
		 * Finds the code's position in MiYuZhongLeiArray and shows the name at the same position
		 * in the parallel MiYuZhongLeiArray01; an unknown code leaves tx_title as it was.
		 */
		public void setTitle(String type){
			for (int i = 0; i < CommonUtil.MiYuZhongLeiArray.length; i++) {
				if(type.equals(CommonUtil.MiYuZhongLeiArray[i])){
					tx_title.setText(CommonUtil.MiYuZhongLeiArray01[i]);
					return;
				}
			}
		}
		
		/*下一页*/
		public void getContentright(String type,int n) {
		
			// At the last index the position wraps: with 30 riddles and n = 29, n becomes -1 and
			// "0" is saved. The key comes from MiYuGuanZhuSavedKeyStringArray at the category's
			// position.
			if(mi_yu_arraylist.size() == (n+1) ){
				n=-1;
			}
			for (int j = 0; j < CommonUtil.MiYuZhongLeiArray.length; j++) {
				if(type.equals(CommonUtil.MiYuZhongLeiArray[j])){
					String savedKey = CommonUtil.MiYuGuanZhuSavedKeyStringArray[j];
					index_info.putValue(savedKey, String.valueOf(n+1));
					return;
				}
		}
		
	}
		/*上一页*/
		public void getContentleft(String type,int n) {
			// Moving back never wraps. At index 0 a toast is shown and 0 is saved again; otherwise
			// n - 1 is saved, e.g. n = 3 saves "2".
			if(n==0){
				Toast.makeText(this, "已经是第一个问题了", Toast.LENGTH_SHORT).show();
			}
				for (int j = 0; j < CommonUtil.MiYuZhongLeiArray.length; j++) {
					if(type.equals(CommonUtil.MiYuZhongLeiArray[j])){
						String savedKey = CommonUtil.MiYuGuanZhuSavedKeyStringArray[j];
						
						if(n==0) {
							//当值是0的时候
							index_info.putValue(savedKey, String.valueOf(0));
						} else {
							//当值不是0的时候
							index_info.putValue(savedKey, String.valueOf(n-1));
						}
						return;
					}
			}
			
		}
		/**
		 * Returns 0 when the category code is unknown or no position has been saved yet. A saved
		 * value that is not a number makes Integer.parseInt throw NumberFormatException.
		 */
		public int getTypeIndex(String type) {
			int i = 0;
			for (i = 0; i < CommonUtil.MiYuZhongLeiArray.length; i++) {
				if(type.equals(CommonUtil.MiYuZhongLeiArray[i])){
					String savedKey = CommonUtil.MiYuGuanZhuSavedKeyStringArray[i];
					String value = index_info.getValue(savedKey);
					if(value == null) 
						return  0;
					else
						return Integer.parseInt(value);
				}
			}
			return 0;
		}
		
		
		
		@Override
		protected void onResume() {
			super.onResume();
			// MobileAgent is told of each resume and pause, matching the calls made in
			// StartActivity.
			MobileAgent.onResume(this);
		}
		@Override
		protected void onPause() {
			super.onPause();
			MobileAgent.onPause(this);
			
		}
}
