/*
 * Builds a fullscreen menu screen whose list rows open other screens or an email chooser, with
 * exit and about buttons, and on first launch seeds the "data" preferences with starting attention
 * values. getShouZiMuData turns each surname's pinyin into lowercase initials stored in
 * shou_zi_mu_map. Two dialog builders share one layout and let the user close the screen. The
 * static fields can be read through the class without an activity instance.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.ml.data.prepare.BaiJiaXingData;
import com.example.ml.data.prepare.BaiJiaXingLangDuData;
import com.example.ml.data.prepare.BaiJiaXingZhangJie;
import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.data.prepare.GetChengYuGuShiShowData;
import com.example.ml.data.prepare.GuanZhuStringHandle;
import com.example.ml.util.JudgeNewworkCanUse;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.melvebex.chengyu.jielong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreFunctionActivity extends Activity{
	 /**
	  * Reassigned in every onCreate with the current activity as context.
	  */
	 public static GuanZhuStringHandle guanZhuStringHandle ;
	
	//存放按首字母查询的结果
	static List<Map<String,Object>> result_of_show = new ArrayList<Map<String,Object>>();
	                              
	/**
	 * Filled once, when the class is initialized, by BaiJiaXingLangDuData; this happens before any
	 * onCreate runs.
	 */
	public static Map<String,Object> single_xing_jie_shi_start_time = BaiJiaXingLangDuData.addSingleXingShiJieShiTimeData();
	
    //用来判断是否需要显示省名
	public static String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing" ;
	
	//给出一个序号来判断是否存在这个数据
	//同时前一个String 表示这个序号，后一个String 表示这个成语
	public static Map<String,Object> xint_to_number = new HashMap<String,Object>();
	
	//按首字母说明时使用的map
	public static Map<String,Object> shou_zi_mu_map = new HashMap<String,Object>();
	/**
	 * Only hidden in onWindowFocusChanged and dismissed in handler; it may be null.
	 */
	private Dialog progressDialog;
	 AnimationDrawable animationDrawable;
	LinearLayout loading ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because the platform rejects
		// feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//填充状态栏
		setContentView(R.layout.more_function);
		guanZhuStringHandle = new GuanZhuStringHandle(this);
		Button linshi = (Button) findViewById(R.id.button_lin_shi);
		// String concatenation turns the looked-up value into text, so a null value shows as
		// "null" instead of throwing.
		linshi.setText(""+GuanZhuStringHandle.getGuanZhuMap(GuanZhuStringHandle.xing_guan_zhu));
		System.out.println(BaiJiaXingData.getZongXu());
		System.out.println("马马马马马马马马马马BaiJiaXingData.getZongXu()  =  "+BaiJiaXingData.getZongXu().size());
		// The key is the string "502", not an integer, matching how the getZongXu map is keyed.
		System.out.println("马马马马马马马马马马BaiJiaXingData.getZongXu(502)  =  "+BaiJiaXingData.getZongXu().get("502"));
		ListView zhang_jie =(ListView) findViewById(R.id.zhang_jie);
		// The order of rows returned by getZhangJieShow decides which screen each row opens (see
		// AltColorAdapter.getView); each row's "zhangjie" value is bound to zhang_jie_name.
		zhang_jie.setAdapter(new AltColorAdapter(this,BaiJiaXingZhangJie.getZhangJieShow(),R.layout.zhang_jie_single_line,new String[]{"zhangjie"},new int[]{R.id.zhang_jie_name}));
		
		ImageButton exit_app = (ImageButton) findViewById(R.id.exit_app);
		exit_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Called after finish so that the slide animation applies to this screen leaving.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		//about_us
		ImageButton about_us = (ImageButton) findViewById(R.id.about_us);
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MoreFunctionActivity.this,AboutUs.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// getInt returns the default 0 when the key is absent, so a fresh install takes this
		// branch; once 1 is written it is skipped until the app data is cleared. Despite its name,
		// the key serves here only as a first-run marker.
		SharedPreferences settings = getSharedPreferences("data", Context.MODE_PRIVATE);
    	//如果是第一次启动软件，则存入起始数据
    	if(settings.getInt(WHETHER_SHOW_SHENG_MING,0)==0){
    		SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
    		
    		editor.putString(GuanZhuStringHandle.WHETHER_ATTENTION_NUMBER_STRING, GuanZhuStringHandle.getStartAttentionString());
    		editor.putString(GuanZhuStringHandle.GUAN_ZHU_XING_STRING, "");
    		editor.putInt(WHETHER_SHOW_SHENG_MING, 1);
    		// commit writes synchronously and returns a success flag, which is ignored here.
    		editor.commit();
    	}
		
	}
	
	//获得按首字母显示的数据
	public void getShouZiMuData(){
		
		// Rebuilds the map from scratch so that surnames no longer present leave no stale entries.
		shou_zi_mu_map.clear();
		
		// Expects SearchActivity.map_xing to be keyed by the decimal strings "0" up to size-1.
		for(int first_loop=0;first_loop<SearchActivity.map_xing.size();first_loop++){
			
			String single_xing = (String) SearchActivity.map_xing.get(""+first_loop);
			
			//start 用来标记 起始位置
			int start = 0;
			String  first_key = "";
			// The pinyin value holds one syllable per character of the surname, separated by the
			// literal "马".
			String single_xing_pin_yin = (String) ChengYuData.pin_yin.get(single_xing);
			for(int i =0;i<single_xing.length();i++){
				System.out.println("循环运行 = "+i);
				// An empty pinyin appends nothing, so that surname maps to "".
				if(!single_xing_pin_yin.equals("")){
				
				// The last character has no delimiter after it, so its syllable is the rest of the
				// string from start.
				if(i ==single_xing.length()-1){
					//拼音单独有“，”号不考虑
					if(!(single_xing_pin_yin.substring(start).substring(0, 1).endsWith("，"))){
						first_key +=single_xing_pin_yin.substring(start).charAt(0);
					}
				   }else{
					   // A syllable that starts with a full-width comma adds no initial.
					   if(!(single_xing_pin_yin.substring(start,single_xing_pin_yin.indexOf("马", start)).substring(0, 1).equals("，"))){
						   first_key +=single_xing_pin_yin.substring(start,single_xing_pin_yin.indexOf("马", start)).charAt(0);
					   }
				   }
				// Moves start past the delimiter. After the last syllable, indexOf returns -1, so
				// start becomes 0; this does no harm because the loop ends.
				start =  single_xing_pin_yin.indexOf("马", start)+"马".length();
			    }
				// Folds tone-marked a, o and e to plain letters. Example: for a pinyin value such
				// as "ōu马yáng", the first pass gives "ō", which folds to "o"; the second pass
				// appends "y", giving "oy".
				first_key = first_key.replaceAll("ā", "a");
				first_key = first_key.replaceAll("á", "a");
				first_key = first_key.replaceAll("ǎ", "a");
				first_key = first_key.replaceAll("à", "a");
				first_key = first_key.replaceAll("ō", "o");
				first_key = first_key.replaceAll("ó", "o");
				first_key = first_key.replaceAll("ǒ", "o");
				first_key = first_key.replaceAll("ò", "o");
				first_key = first_key.replaceAll("ē", "e");
				first_key = first_key.replaceAll("é", "e");
				first_key = first_key.replaceAll("ě", "e");
				first_key = first_key.replaceAll("è", "e");
				// The put sits inside the per-character loop, so the entry is overwritten on each
				// pass, and the last pass leaves the full set of initials.
				shou_zi_mu_map.put(single_xing, first_key.toLowerCase());
			}
			    System.out.println(""+ shou_zi_mu_map);
		}
		
	}
	
	/**
	 * Builds a confirm dialog from the shared layout and hides two of its buttons. Confirm
	 * dismisses the dialog and finishes the activity; cancel and the close image only dismiss.
	 */
	public void showExitAppDialog(){
		   View dialogView;
		   dialogView=LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);
		   final MyDialog dialog= new MyDialog(this, dialogView,com.sx.brainsharp.R.style.dialog);
		   Window dialogWindow = dialog.getWindow();//获取window对象
	       Display d = getWindowManager().getDefaultDisplay();
	       WindowManager.LayoutParams p = dialogWindow.getAttributes();//获取对话框当前的参数

	       // The width is 80% of the default display; on a display 1080 pixels wide, for example,
	       // that gives 864.
	       p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
	       dialogWindow.setAttributes(p);//设置生效  
		   BaseEffects animator = Effectstype.Slideright.getAnimator();
		   animator.setDuration(700);
		   // The slide-in animation runs for 700 ms on the dialog view and starts just before
		   // show.
		   animator.start(dialogView);
		   dialog.show();
		   Button first_click =(Button) dialogView.findViewById(R.id.shuo_ming_first);
		   first_click.setText("  确定退出程序.");
		   Button second_click =(Button) dialogView.findViewById(R.id.shuo_ming_second);
		   second_click.setVisibility(View.GONE);
		   Button third_click =(Button) dialogView.findViewById(R.id.secong_star);
		   third_click.setVisibility(View.GONE);
		   ImageButton image_close =(ImageButton) dialogView.findViewById(R.id.close_image);
		   image_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			}); 
		   
		   Button about_us =(Button) dialogView.findViewById(R.id.about_us);
		   about_us.setText("确  定");
		   Button dialog_close = (Button) dialogView.findViewById(R.id.close_button);
		   about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismissing before finish ensures the dialog is not left attached to a finishing
				// activity.
				dialog.dismiss();
				finish();
			}
		});
		   dialog_close.setText("取  消");
		   dialog_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
	}
	
	
	/**
	 * Uses the same layout and wiring as showExitAppDialog and differs only in the confirm label,
	 * "继  续"; that button also dismisses and finishes the activity.
	 */
	public void showNetworkAvailable(){
		   View dialogView;
		   dialogView=LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui, null);
		   final MyDialog dialog= new MyDialog(this, dialogView,com.sx.brainsharp.R.style.dialog);
		   Window dialogWindow = dialog.getWindow();//获取window对象
	       Display d = getWindowManager().getDefaultDisplay();
	       WindowManager.LayoutParams p = dialogWindow.getAttributes();//获取对话框当前的参数

	       p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
	       dialogWindow.setAttributes(p);//设置生效  
		   BaseEffects animator = Effectstype.Slideright.getAnimator();
		   animator.setDuration(700);
		   animator.start(dialogView);
		   dialog.show();
		   Button first_click =(Button) dialogView.findViewById(R.id.shuo_ming_first);
		   first_click.setText("  确定退出程序.");
		   Button second_click =(Button) dialogView.findViewById(R.id.shuo_ming_second);
		   second_click.setVisibility(View.GONE);
		   Button third_click =(Button) dialogView.findViewById(R.id.secong_star);
		   third_click.setVisibility(View.GONE);
		   ImageButton image_close =(ImageButton) dialogView.findViewById(R.id.close_image);
		   image_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			}); 
		   
		   Button about_us =(Button) dialogView.findViewById(R.id.about_us);
		   about_us.setText("继  续");
		   Button dialog_close = (Button) dialogView.findViewById(R.id.close_button);
		   about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		   dialog_close.setText("取  消");
		   dialog_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
	}
	

	/**
	 * SimpleAdapter that also makes each row clickable, routing the click by its list position.
	 */
	public class AltColorAdapter extends SimpleAdapter {
		  public AltColorAdapter(Context context,
		    List<? extends Map<String, ?>> data, int resource,
		    String[] from, int[] to) 
		  {
			  
		   super(context, data, resource, from, to);
		  }
		  @Override
		  public View getView(final int position, View convertView, ViewGroup parent){
			  View view = super.getView(position, convertView, parent);
			   // The listener is reattached on every getView call, because a recycled convertView
			   // would otherwise keep the listener, and so the position, of the row it last
			   // showed.
			   view.findViewById(R.id.zhang_jie_layout).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
                            if(position==0){
                            	Intent intent = new Intent(MoreFunctionActivity.this,AllChengYu.class);
                            	startActivity(intent);
                				overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top, tk.bravevia.mgame.R.anim.out_translate_top);
                            }else if(position==1){
                            	Intent intent = new Intent(MoreFunctionActivity.this,GuanZhuGuShi.class);
                            	startActivity(intent);
                				overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top, tk.bravevia.mgame.R.anim.out_translate_top);
							}else if(position==2){
								 //判断网络是否可用
				                boolean network_use = JudgeNewworkCanUse.checkNetworkAvailable(MoreFunctionActivity.this); 
				                // MoreChengYuStory opens only when a network is available;
				                // otherwise a toast asks the user to connect.
				                if(network_use){
				                	Intent intent = new Intent(MoreFunctionActivity.this,MoreChengYuStory.class);
	                            	startActivity(intent);
	                				overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top, tk.bravevia.mgame.R.anim.out_translate_top);
				                }else{
				                	GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络",MoreFunctionActivity.this);
				                }
							}else if(position==3){
								Intent intent = new Intent(MoreFunctionActivity.this,ChengYuZhiShi.class);
								startActivity(intent);
	            				overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top, tk.bravevia.mgame.R.anim.out_translate_top);
							}else if(position==4){
								// Sends a plain-text ACTION_SEND intent with a preset recipient,
								// subject and body, wrapped in a chooser so that the user picks
								// the mail app.
								Intent intent = new Intent(Intent.ACTION_SEND);
								// 设置邮件地址
								intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example",""});
								// 设置邮件标题
								intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "成语故事的意见");
								// 设置邮件的正文
								intent.putExtra(android.content.Intent.EXTRA_TEXT, "对成语故事的意见:\n");
								// 设置邮件类型
								intent.setType("text/plain");
								// 调用系统的邮件系统
								Intent it = Intent.createChooser(intent, "Send mail...");
								startActivity(it);
	            				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}else{
								// Any position from 5 upward opens AboutUs.
								Intent intent = new Intent(MoreFunctionActivity.this,AboutUs.class);
								startActivity(intent);
								overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							}
						}
					
				});
			   return view;
		  }
	}
	
	/**
	 * Blocks the calling thread for 2000 ms; if the sleep is interrupted, the stack trace is
	 * printed and the method returns early.
	 */
	private void spandTimeMethod(){
		 try{
             Thread.sleep(2000);// 2s
         }catch (InterruptedException e) {
             e.printStackTrace();
         }
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// hide keeps the dialog object so it can be shown again, whereas dismiss, used in handler,
		// removes it.
		if (!hasFocus) {
			if(progressDialog!=null){
				progressDialog.hide();
			}
		}
	}
	
	/**
	 * Created during construction on the main thread, so messages are handled there; any message,
	 * whatever its what value, dismisses progressDialog.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {  
			progressDialog.dismiss();
		}};
		
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Reacting only to ACTION_DOWN means one press finishes the screen once, and returning
        // true consumes the event; all other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)//按下返回键时直接结束当前页面
        {  
        	finish();
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    } 
	}
