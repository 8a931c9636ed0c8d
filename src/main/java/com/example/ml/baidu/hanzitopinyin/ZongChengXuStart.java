/*
 * Home screen that links buttons to the app's other screens and shows a pop-up ad on a schedule
 * kept in preferences. It also toggles a push setting and asks for privacy consent until the user
 * accepts. onCreate runs everything in order: the push label, then the ad counting, then the
 * listeners, then the consent check. Two stores are shared. SPUtil holds the ad, push and consent
 * keys, and the "data" SharedPreferences receives the choice each button writes before it starts
 * its target screen. The five buttons on the permission gate open their screen only after the
 * runtime request succeeds.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.ml.baidu.fantizi.StageSelect;
import com.example.ml.util.SPUtil;
import com.example.ml.util.TimeUtil;
import com.example.ml.util.UtilDialog;
import com.example.ml.view.PrivacyDialog;
import com.example.superchengyu.ChengYuStartActivity;
import com.priteria.superchengyu.HanYuZiDianStartActivity;
import com.melvebex.chengyu.jielong.R;
import com.sx.brainsharp.StartActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import tk.bravevia.mgame.MainActivity;


/**
 * Implements the expansion listener so the arrow button can follow the more-features panel while
 * it animates.
 */
public class ZongChengXuStart extends Activity implements ExpandableLayout.OnExpansionUpdateListener{

	
	/**
	 * Panel that holds the extra entries. button_more_gong_neng_layout opens and closes it, and it
	 * reports each animation step back through onExpansionUpdate.
	 */
	private ExpandableLayout expandableLayout;  
    private ImageButton expand_button; 
    
    /**
     * Keys for the ad schedule. LAST_TIME_OPEN_SOFTWARE_DATE is written only when an ad is shown,
     * so it holds the time of the last ad rather than of every launch.
     */
    public static String LAST_TIME_OPEN_SOFTWARE_DATE = "last_time_open_software_date";
    public static String SOFTWARE_OPEN_NUMBERS = "software_open_numbers";
    public static String TODAY_TAN_KUANG_ADS_SHOW_TIMES = "today_tan_kuang_ads_show_times";
 
    /**
     * The value stored under this key is the label text the push toggle should show, not a
     * boolean.
     */
    private String CLOSE_TUI_SONG = "close_tui_song";
    
    // 隐私弹窗
    private String CHENG_YU_CI_DIAN_PRIVACY = "cheng_yu_ci_dian_privacy";
    /**
     * Filled from preferences near the end of onCreate. It becomes true only after the enter
     * button of the consent dialog has been pressed.
     */
    private boolean isCheckPrivacy = false;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zong_cheng_xu_start);
		
	   
	        final TextView textview_close_tui_song = (TextView) this.findViewById(R.id.textview_close_tui_song);
	        
	        String close_tui_song_state = (String) SPUtil.get(this, CLOSE_TUI_SONG  , "");
	        // If no label is saved yet, or the close label is saved, the close label is shown. Any
	        // other stored text shows the open label.
	        if(close_tui_song_state.equals("") || close_tui_song_state == null || close_tui_song_state.equals("关闭定向推送"))
	        {
	        	textview_close_tui_song.setText("关闭定向推送");	
	        	
	        }else{
	        	textview_close_tui_song.setText("打开定向推送");	
	        }
	        
	        this.findViewById(R.id.layout_close_tui_song).setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The label on screen is the state. The close label means push is on, so a tap
					// switches to the open label and saves that same text, and the reverse. Stored
					// text and screen text stay equal.
					String state = textview_close_tui_song.getText().toString();
					if(state.equals("关闭定向推送"))
					{
						
						textview_close_tui_song.setText("打开定向推送");
						SPUtil.put(ZongChengXuStart.this, CLOSE_TUI_SONG , "打开定向推送");
						Toast.makeText(ZongChengXuStart.this, "定向推送已经关闭", Toast.LENGTH_SHORT).show();
					}else{
						textview_close_tui_song.setText("关闭定向推送");
						SPUtil.put(ZongChengXuStart.this, CLOSE_TUI_SONG , "关闭定向推送");
						Toast.makeText(ZongChengXuStart.this, "定向推送已经打开", Toast.LENGTH_SHORT).show();
					}
					
					
				}
			});
	    
	        
	        
	        // 弹窗广告计算
	        
	     // 获取当前时间
    	Date currentTime = new Date(); 
	        
        // 上次打开软件保存的时间
   			String last_time_open_software_date = (String)SPUtil.get(this,
   					LAST_TIME_OPEN_SOFTWARE_DATE, "");
   			// 今天弹窗广告已显示的次数
   			int today_tan_kuang_ads_show_times = (Integer)SPUtil.get(
       					ZongChengXuStart.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES,
       					0);
   			
	   		// Both timestamps use this one pattern. The day distance is computed on every launch,
	   		// but it is only consulted once a stored ad time exists.
	   		SimpleDateFormat formatter_2 = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
	   		// 与上次打开软件相隔的天数
		        long date_diatance_number = TimeUtil.getTwoDayNumber(formatter_2.format(new Date()), last_time_open_software_date);
		        
		        System.out.println("date_diatance_number   =====    " + date_diatance_number);
		        System.out.println("today_tan_kuang_ads_show_times_num   =====    " + today_tan_kuang_ads_show_times);
	        
	        
	        // 软件打开的次数
		        int software_open_numbers = (Integer)SPUtil.get(this,
						SOFTWARE_OPEN_NUMBERS, 0);
				// 从第三次打开软件开始显示弹窗广告
	    	if(software_open_numbers >=2) {
	        	
	        	
	        	// 保存此软件打开的次数
	        	SPUtil.put(this, SOFTWARE_OPEN_NUMBERS, software_open_numbers + 1);
	        	// This branch is reached from the third launch on. The else branch below stores
	        	// counts 0 and 1 as 1 and 2, so the third launch reads 2. Every later launch keeps
	        	// adding 1 to the count here. With no ad time stored yet, the ad shows at once and
	        	// the day counter starts at 1.
	        	if (last_time_open_software_date == null || last_time_open_software_date.equals("")) { 
	        		
	        		// 获取当前系统的时间的函数， 
	        		SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					
					SPUtil.put(this, LAST_TIME_OPEN_SOFTWARE_DATE, formatter.format(currentTime));
					
					// 记录今天已显示一次
					SPUtil.put(this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, 1);
					// 弹个弹窗单击广告
					UtilDialog.showTanKuangAdsDialog(ZongChengXuStart.this);
					
					
				} else { // 表示以前软件存有打开的时间，则需要以时间为单位
					
					// 表示时间已经是同一天了，则这里需要计算今天一共显示了几次
					if (date_diatance_number == 0) { 
						
						// 首先判断目前一共显示的个数，是否小于两次
						if (today_tan_kuang_ads_show_times < 2) {
							
							// 弹出弹框广告
							UtilDialog.showTanKuangAdsDialog(ZongChengXuStart.this);
							
							// 保存时间信息
							SimpleDateFormat formatter = new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss");
							// The time is saved only when an ad shows. Trace for one day: a
							// counter of 0 shows an ad and stores 1, 1 shows and stores 2, and 2
							// shows nothing. That gives at most two ads on a day handled by this
							// branch.
							SPUtil.put(this, LAST_TIME_OPEN_SOFTWARE_DATE, formatter.format(currentTime));

							// 保存显示次数
							SPUtil.put(this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, today_tan_kuang_ads_show_times + 1);
						} 
						
					} else {

						// 打开弹框广告
						UtilDialog.showTanKuangAdsDialog(ZongChengXuStart.this);

						// 保存时间信息
						SimpleDateFormat formatter = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						
						// Any non-zero day distance starts a new day. The ad shows and the counter
						// resets to 1, so the same-day branch allows one more ad that day.
						SPUtil.put(this, LAST_TIME_OPEN_SOFTWARE_DATE, formatter.format(currentTime));
						
						// 今天第一次显示，所以显示次数记为一
						SPUtil.put(this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, 1);
						
					
					}

				
				}
	        	
          
	        
				} else {
					// 累加一次打开软件的次数
					SPUtil.put(this, SOFTWARE_OPEN_NUMBERS, software_open_numbers + 1);
				}
		        
	        
	     // 可扩展的List列表
     		expandableLayout = (ExpandableLayout) findViewById(R.id.expandable_layout);
     		// Registering this activity sends every expansion step to onExpansionUpdate, which
     		// turns expand_button.
     		expandableLayout.setOnExpansionUpdateListener(this);

     		 // 扩展按钮
     		expand_button = (ImageButton) findViewById(R.id.expand_button);
           
            
            // Toggles on the panel's current state, so repeated taps alternate between open and
            // closed, even in the middle of an animation.
            findViewById(R.id.button_more_gong_neng_layout).setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					/**
					 * 更多功能布局的展开和收起
					 */
					
					if (expandableLayout.isExpanded()) {
						expandableLayout.collapse();
					} else {
						expandableLayout.expand();
					}
					
					
				}
			});
            
          
            // 点击隐私政策
            findViewById(R.id.layout_yin_si_zheng_ce).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// 跳转到隐私政策
            			Intent intent = new Intent(ZongChengXuStart.this,PrivacyActivity.class);
            			// overridePendingTransition has to follow startActivity to apply to the
            			// screen just started. Each navigation handler below keeps this order.
            			startActivity(intent);
            			// 设置动画过度 
            			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
					
				}
			});
            
            
          // 致谢提示
            findViewById(R.id.ge_xing_hua_icon).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					Toast.makeText(ZongChengXuStart.this, "谢谢您的参与和支持", Toast.LENGTH_SHORT).show();
				}
			});

            
            
            findViewById(R.id.yi_jian_jian_yi).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// 跳转到打开意见和建议
					Intent intent = new Intent(ZongChengXuStart.this,FeedbackActivity.class);
					startActivity(intent);
					// 设置动画过度 
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

				}
			});
            
            findViewById(R.id.li_wen_dui_yun_shi_pin).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					

					// Writes the video type to the "data" preferences before opening the list.
					// commit() writes synchronously, so the value is saved before the next screen
					// launches. Only the type string is set here, so the WHICH_KIND_SHI_PIN int
					// keeps whatever an earlier handler stored.
					SharedPreferences.Editor his_editor = getSharedPreferences("data",
							Activity.MODE_PRIVATE).edit();
					
					his_editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING, "笠翁对韵");
	    			his_editor.commit();
					
					Intent intent = new Intent(ZongChengXuStart.this,AllShiPinActivity.class);
					startActivity(intent);
					// 设置动画过度 
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

				}
			});
            
            findViewById(R.id.mi_yu_da_quan).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// The same StartActivity serves four buttons, told apart by the int under
					// TIAN_ZHUAN_WHICH_ACTIVITY. The values are 1 for nao_jin_ji_zhuan_wan, 2
					// here, 3 for li_wen_dui_yun and 4 for cang_tou_shi.
					SharedPreferences.Editor his_editor = getSharedPreferences("data", ZongChengXuStart.this.MODE_PRIVATE).edit();
					his_editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY,2);
					his_editor.commit();
					
					Intent intent = new Intent(ZongChengXuStart.this,StartActivity.class);
					startActivity(intent);
					// 设置动画过度 
	    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
					
				}
			});
            
            findViewById(R.id.li_wen_dui_yun).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					SharedPreferences.Editor his_editor = getSharedPreferences( "data", ZongChengXuStart.this.MODE_PRIVATE).edit();
					his_editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY,3);
					his_editor.commit();

					
					
					
					Intent intent = new Intent(ZongChengXuStart.this,StartActivity.class);
					startActivity(intent);
					// 设置动画过度 
	    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
					
				}
			});
            
            findViewById(R.id.cang_tou_shi).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					SharedPreferences.Editor his_editor = getSharedPreferences( "data", ZongChengXuStart.this.MODE_PRIVATE).edit();
					his_editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY,4);
					his_editor.commit();
					
					Intent intent = new Intent(ZongChengXuStart.this,StartActivity.class);
					startActivity(intent);
					// 设置动画过度 
	    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
					
				}
			});
	        
            
            findViewById(R.id.you_er_li_yi).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					SharedPreferences.Editor his_editor = getSharedPreferences( "data", Activity.MODE_PRIVATE).edit();
					
					// Value 13 also goes with the 成语故事 type in dong_hua_cheng_yu_gu_shi, so this
					// int alone does not tell the two lists apart; the type string does.
					his_editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN , 13);
					his_editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING, "幼儿礼仪");
	    			his_editor.commit();
					
					Intent intent = new Intent(ZongChengXuStart.this,AllShiPinActivity.class);
					startActivity(intent);
					// 设置动画过度 
	    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
					
				}
			});
            
            
            findViewById(R.id.an_quan_zhi_shi).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					SharedPreferences.Editor his_editor = getSharedPreferences( "data", Activity.MODE_PRIVATE).edit();
					
					his_editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING  , "安全知识");
					// Both keys go into one editor and one commit, so they are saved together and
					// the order of the two puts makes no difference.
					his_editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN , 11);
	    			his_editor.commit();
					
	    					
	    					
					
					Intent intent = new Intent(ZongChengXuStart.this,AllShiPinActivity.class);
					startActivity(intent);
					// 设置动画过度 
	    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
					
				}
			});
            
            
            findViewById(R.id.yu_yan_gu_shi).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					SharedPreferences.Editor his_editor = getSharedPreferences( "data", Activity.MODE_PRIVATE).edit();
					
					his_editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN , 3);
					  his_editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING  , "寓言故事");
			            
						
						 
	    			his_editor.commit();
					
	    			
					Intent intent = new Intent(ZongChengXuStart.this,AllShiPinActivity.class);
					startActivity(intent);
					 
					// 设置动画过度 
	    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
            
            
          findViewById(R.id.nao_jin_ji_zhuan_wan).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					SharedPreferences.Editor his_editor = getSharedPreferences( "data",  Activity.MODE_PRIVATE).edit();
	    			// Selector value 1 in the same key the three handlers above write, read by the
	    			// same StartActivity.
	    			his_editor.putInt(StartActivity.TIAN_ZHUAN_WHICH_ACTIVITY,1);
	    			his_editor.commit();

					
	    			
	   	        	
	        		// 跳转到脑筋急转弯
	        	Intent i = new Intent(ZongChengXuStart.this,
	        			StartActivity.class);
	        			startActivity(i);
	        			// 设置动画过度 
	        			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					
				}
			});
          
          findViewById(R.id.game_2048).setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// This is tk.bravevia.mgame.MainActivity, not the pinyin MainActivity started
					// further down by its full name.
					Intent intent = new Intent(ZongChengXuStart.this, MainActivity.class);
            		// Unlike the other entries, this one sets no slide transition, so the default
            		// animation is used.
            		startActivity(intent);
					
				}
			});
            
            
          
            findViewById(R.id.cheng_yu_ci_dian).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Each of the five gated entries requests the same three permissions with
					// request code 0. The target opens only from onSucceed. onFailed shows a toast
					// and the user stays on this screen.
					AndPermission.with(ZongChengXuStart.this)
		            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
					.requestCode(0)
					.callback(new PermissionListener() {

						@Override
						public void onSucceed(int requestCode, List<String> grantedPermissions) {
							// 成功的回调
							
							// 打开界面的代码
			            	Intent intent = new Intent(ZongChengXuStart.this, ChengYuStartActivity.class);
			        		startActivity(intent);
							
			        		// 设置动画过度 
			    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

						}

						@Override
						public void onFailed(int requestCode,
								List<String> deniedPermissions) {
							// 失败的回调
							Toast.makeText(ZongChengXuStart.this, "缺少必要的权限", Toast.LENGTH_SHORT).show();
						}
					})
					.start();
					
					
				}
			});
            
		
			
          findViewById(R.id.cheng_yu_jie_long).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// Same permission gate as above. On success it opens WelcomeActivity.
				AndPermission.with(ZongChengXuStart.this)
	            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
				.requestCode(0)
				.callback(new PermissionListener() {

					@Override
					public void onSucceed(int requestCode, List<String> grantedPermissions) {
						// 成功的回调
						
						// 打开界面的代码
		            	Intent intent = new Intent(ZongChengXuStart.this, WelcomeActivity.class);
		        		startActivity(intent);
						
		        		// 设置动画过度 
		    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

					}

					@Override
					public void onFailed(int requestCode,
							List<String> deniedPermissions) {
						// 失败的回调
						Toast.makeText(ZongChengXuStart.this, "缺少必要的权限", Toast.LENGTH_SHORT).show();
					}
				})
				.start();
				
				
			}
		});
            
          
          findViewById(R.id.dong_hua_cheng_yu_gu_shi).setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View v) {
  				
  				
  				AndPermission.with(ZongChengXuStart.this)
  	            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
  				.requestCode(0)
  				.callback(new PermissionListener() {

  					// The preferences are written only inside onSucceed, so a denied request
  					// leaves the stored video type and kind unchanged.
  					@Override
  					public void onSucceed(int requestCode, List<String> grantedPermissions) {
  						// 成功的回调
  	  					
  	  					SharedPreferences.Editor his_editor = getSharedPreferences( "data", Activity.MODE_PRIVATE).edit();
  	  					
  	  					his_editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN , 13);
  	  					his_editor.putString(AllShiPinActivity.SHI_PIN_LEI_XING, "成语故事");
  	  	    			his_editor.commit();
  	  					
  	  					Intent intent = new Intent(ZongChengXuStart.this,AllShiPinActivity.class);
  	  					startActivity(intent);
  	  					
  	  					// 设置动画过度 
  	  	    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

  					}

  					@Override
  					public void onFailed(int requestCode,
  							List<String> deniedPermissions) {
  						// 失败的回调
  						Toast.makeText(ZongChengXuStart.this, "缺少必要的权限", Toast.LENGTH_SHORT).show();
  					}
  				})
  				.start();
  				
  				
  			
  			}
  		});
          
          
          
          findViewById(R.id.cheng_yu_gu_shi).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				AndPermission.with(ZongChengXuStart.this)
	            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
				.requestCode(0)
				.callback(new PermissionListener() {

					// onSucceed names its StartActivity by full name because the simple name is
					// already bound to the com.sx.brainsharp import.
					@Override
					public void onSucceed(int requestCode, List<String> grantedPermissions) {
						// 成功的回调
						
						// 打开界面的代码
		            	Intent intent = new Intent(ZongChengXuStart.this, com.zhy.sample_circlemenu.StartActivity.class);
		        		startActivity(intent);
						
		        		// 设置动画过度 
		    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

					}

					@Override
					public void onFailed(int requestCode,
							List<String> deniedPermissions) {
						// 失败的回调
						Toast.makeText(ZongChengXuStart.this, "缺少必要的权限", Toast.LENGTH_SHORT).show();
					}
				})
				.start();
				
				
			
			}
		});
            
            findViewById(R.id.han_yu_zi_dian).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
					AndPermission.with(ZongChengXuStart.this)
		            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
					.requestCode(0)
					.callback(new PermissionListener() {

						@Override
						public void onSucceed(int requestCode, List<String> grantedPermissions) {
							// 成功的回调
							
							// 打开界面的代码
			            	Intent intent = new Intent(ZongChengXuStart.this, HanYuZiDianStartActivity.class);
			        		startActivity(intent);
							
			        		// 设置动画过度 
			    			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

						}

						@Override
						public void onFailed(int requestCode,
								List<String> deniedPermissions) {
							// 失败的回调
							Toast.makeText(ZongChengXuStart.this, "缺少必要的权限", Toast.LENGTH_SHORT).show();
						}
					})
					.start();
					
					
				
				}
			});
               

            // 点击繁体字
            findViewById(R.id.fan_ti_zi).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Full name here too, because the simple name StartActivity belongs to the
					// com.sx.brainsharp import.
					Intent i = new Intent(ZongChengXuStart.this,
							com.example.ml.baidu.fantizi.StartActivity.class);
					startActivity(i);
					// 设置动画过度 
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
            
            // 点击繁体字挑战
          findViewById(R.id.fan_ti_zi_tiao_zhan).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

    			Intent intent = new Intent(ZongChengXuStart.this,StageSelect.class);
    			
    			startActivity(intent);
    			
    	        	 // 设置动画过度 
    					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
          
          
          findViewById(R.id.han_zi_to_pin_yin).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

    			// Full name needed because the simple name MainActivity is imported from
    			// tk.bravevia.mgame.
    			Intent intent = new Intent(ZongChengXuStart.this,com.example.ml.real.hanzitopinyin.MainActivity.class);

    			startActivity(intent);

    	        	// 设置动画过度
    					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
          
          
           ImageButton exit_app = (ImageButton) this.findViewById(R.id.exit_app);
    		
    		exit_app.setOnClickListener(new View.OnClickListener() {

    			@Override
    			public void onClick(View v) {
    				// Shows the same exit dialog that the Back key opens in onKeyDown.
    				UtilDialog.showExitAppDialog(ZongChengXuStart.this);

    			}
    		});


    		// Checked on every creation, with a missing value read as false. The dialog returns on
    		// each launch until the enter button stores true.
    		isCheckPrivacy = (boolean) SPUtil.get(this, CHENG_YU_CI_DIAN_PRIVACY,false);
    		if (!isCheckPrivacy) {
    			showPrivacy();
    		}


	}

	@Override
	public void onExpansionUpdate(float expansionFraction, int state) {
		 Log.d("ExpandableLayout", "State: " + state);
	        // The fraction runs from 0 (collapsed) to 1 (expanded), so the arrow turns from 0 to
	        // 180 degrees. Halfway, at 0.5, it sits at 90.
	        expand_button.setRotation(expansionFraction * 180);
	}
	
	
    
    /**
	 * 监听后退按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down event of Back is intercepted. Returning true consumes it, so the
		// activity is not closed directly and the exit dialog decides instead.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {	
			UtilDialog.showExitAppDialog(this);
			return true;
		}
		// Every other key, and the key-up of Back, keeps the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds the consent dialog, turns two phrases of the tip text into colored links, sizes the
	 * window and wires the buttons that decline or accept.
	 */
	private void showPrivacy(){
		final PrivacyDialog dialog = new PrivacyDialog(this, R.layout.dialog_privacy);
		TextView tvPrivacyTips = (TextView) dialog.findViewById(R.id.tv_privacy_tips);
		TextView btnExit = (TextView) dialog.findViewById(R.id.btn_exit);
		TextView btnEnter = (TextView) dialog.findViewById(R.id.btn_enter);
		// Neither Back nor a tap outside closes it: the user agrees or leaves.
		dialog.setCancelable(false);
		dialog.show();

		String tips = getResources().getString(R.string.privacy_tips);
		String key1 = getResources().getString(R.string.privacy_tips_key1);
		String key2 = getResources().getString(R.string.privacy_tips_key2);
		// Both keys must occur in tips. Otherwise indexOf returns -1 and setSpan rejects a range
		// that starts below 0. Only the first occurrence of each key is marked.
		int start1 = tips.indexOf(key1);
		int start2 = tips.indexOf(key2);
		SpannableString spannedString = new SpannableString(tips);
		//设置部分文字颜色、大小和点击事件
		spannedString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spannedString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// Size 18 with dip set to true, so the link text scales with screen density.
		spannedString.setSpan(new AbsoluteSizeSpan(18, true), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spannedString.setSpan(new AbsoluteSizeSpan(18, true), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// The key1 range opens UserAgreementActivity and the key2 range opens PrivacyActivity.
		// updateDrawState removes the underline that ClickableSpan draws by default.
		spannedString.setSpan(new ClickableSpan()
		{
			@Override
			public void onClick(View widget) {
				//点击事件
				Intent intent = new Intent(ZongChengXuStart.this, UserAgreementActivity.class);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				//去除下划线
				ds.setUnderlineText(false);
			}
		}, start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spannedString.setSpan(new ClickableSpan()
		{
			@Override
			public void onClick(View widget) {
				//点击事件
				Intent intent = new Intent(ZongChengXuStart.this, PrivacyActivity.class);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				//去除下划线
				ds.setUnderlineText(false);
			}
		}, start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		// LinkMovementMethod is what makes the ClickableSpans answer taps. The transparent
		// highlight hides the color flash on the tapped range.
		tvPrivacyTips.setHighlightColor(Color.TRANSPARENT);
		tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
		tvPrivacyTips.setText(spannedString);
		//设置弹窗宽度
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// The width is 80 percent of the display width in pixels, so 1080 gives 864. The int cast
		// drops any fraction, so 1085 gives 868 rather than 868.0.
		params.width = (int)(display.getWidth() * 0.8);
		dialog.getWindow().setAttributes(params);

		//退出按钮点击事件
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declining stores false, so the dialog returns on the next launch, and finish()
				// closes this home screen.
				dialog.dismiss();
				SPUtil.put(ZongChengXuStart.this, CHENG_YU_CI_DIAN_PRIVACY, false);
				finish();
			}
		});

		//进入按钮点击事件
		btnEnter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Accepting stores true so later launches skip the dialog. The screen built in
				// onCreate stays as it is.
				dialog.dismiss();
				//记录已同意隐私政策
				SPUtil.put(ZongChengXuStart.this, CHENG_YU_CI_DIAN_PRIVACY, true);
			}
		});

	}

}
