/*
 * Acts as a launcher screen that counts app launches in the private "data" preferences file and
 * wires many buttons to start other activities, most with a left-slide transition. Three entry
 * views start hidden, and from the fourth launch they are brought in with animation or made
 * visible. A side panel (more_layout) slides in with a transparent overlay behind it, and tapping
 * either the overlay or the close button slides it out and hides the overlay. A music switch
 * stores 0 for on and 1 for off, and onResume redraws its icon from the stored value. The dialog
 * from showTaoBaoHongBaoDialog checks the same launch count before copying text to the clipboard
 * and starting an external app.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.melvebex.chengyu.jielong.R;
import com.melvebex.chengyu.jielong.ui.ChengYuCuoZiQiangDa;
import com.melvebex.chengyu.jielong.ui.ChengYuPinYinQiangDa;
import com.melvebex.chengyu.jielong.ui.StageSelectActivity;
import com.melvebex.chengyu.jielong.ui.StageSelectWenZiActivity;
import com.melvebex.chengyu.jielong.ui.StageSelectXiaoChengYuActivity;
import com.melvebex.chengyu.jielong.util.UtilAnimation;
import com.melvebex.chengyu.jielong.util.UtilApp;
import com.melvebex.chengyu.jielong.util.UtilDialog;

public class WelcomeActivity extends Activity {
	
	/**
	 * Preference key for the launch count, written in onCreate and read again by the dialog's
	 * confirm button, so both must use this same key and the "data" file.
	 */
	static final String APP_OPEN_NUMBER = "app_open_number";
	/**
	 * Entry views that stay hidden until the launch count reaches 4, set in onCreate.
	 */
	View ling_hong_bao_layout;
	View game_2048_layout;
	View cycd_layout;
	/**
	 * Kept as a field because onResume redraws its icon after onCreate has set it up.
	 */
	Button change_music_button;
	/**
	 * The key string is used exactly as stored, so changing its spelling would lose any saved
	 * music setting.
	 */
	static final String WHETHER_MUSIC_IS_ON = "whetheMusicIsOn";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_all_software);
		
		// All three entry views are hidden first, so on launches one to three they stay hidden and
		// cannot be seen.
		ling_hong_bao_layout = findViewById(R.id.ling_hong_bao_layout);
		ling_hong_bao_layout.setVisibility(View.INVISIBLE);
		game_2048_layout = findViewById(R.id.game_2048_layout);
		game_2048_layout.setVisibility(View.INVISIBLE);
		cycd_layout = findViewById(R.id.cycd_layout);
		cycd_layout.setVisibility(View.INVISIBLE);
		
		// open_number is the count from before this launch, and a missing key reads as 0. The stored value
		// is open_number+1, so the first launch stores 1 and the fourth launch stores 4.
		int open_number = this.getSharedPreferences("data", MODE_PRIVATE).getInt(APP_OPEN_NUMBER, 0);
		SharedPreferences preferences = this.getSharedPreferences("data", MODE_PRIVATE);
	    Editor editor = preferences.edit();
	    editor.putInt(APP_OPEN_NUMBER, open_number+1);
	    // commit writes the new count synchronously, so a later read of APP_OPEN_NUMBER on this
	    // launch already sees it.
	    editor.commit();// 提交
	    
	    /**如果打开了4次， 所有软件以动画显示出来*/
		if(open_number+1>=4){
			UtilAnimation.addBottomMoveInAnimation(ling_hong_bao_layout);
			UtilAnimation.addViewClickEffect(ling_hong_bao_layout);
			UtilAnimation.addViewClickEffect(game_2048_layout);
			game_2048_layout.setVisibility(View.VISIBLE);
			cycd_layout.setVisibility(View.VISIBLE);
		}
		
		ling_hong_bao_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTaoBaoHongBaoDialog();
			}
		});
		
		game_2048_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(WelcomeActivity.this, Splash2048Activity.class);
				startActivity(intent);
			}
		});
		
		cycd_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the same splash screen as the cheng_yu_ci_dian button in the side panel.
				Intent intent=new Intent(WelcomeActivity.this, com.example.superchengyu.SplashActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		final View more_layout = findViewById(R.id.more_layout);
		findViewById(R.id.close_more_layout_button).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UtilAnimation.addLeftMoveOutAnimation(more_layout);
				findViewById(R.id.transparent_view).setVisibility(View.INVISIBLE);
			}
		});
		findViewById(R.id.transparent_view).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UtilAnimation.addLeftMoveOutAnimation(more_layout);
				findViewById(R.id.transparent_view).setVisibility(View.INVISIBLE);
			}
		});
		findViewById(R.id.more_button).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The panel opens only when it is GONE or INVISIBLE, so tapping again while it is
				// showing does nothing and does not replay the slide-in.
				if(more_layout.getVisibility() == View.GONE || more_layout.getVisibility() == View.INVISIBLE){
					more_layout.setVisibility(View.VISIBLE);
					findViewById(R.id.transparent_view).setVisibility(View.VISIBLE);
					UtilAnimation.addLeftMoveInAnimation(more_layout);
				}
			}
		});
		findViewById(R.id.cheng_yu_gu_shi).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, com.zhy.sample_circlemenu.StartActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		findViewById(R.id.han_zi_to_pin_yin).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, com.example.ml.real.hanzitopinyin.MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		findViewById(R.id.cheng_yu_ci_dian).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, com.example.superchengyu.SplashActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		findViewById(R.id.fan_ti_zi).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, com.example.ml.baidu.fantizi.StartActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		findViewById(R.id.han_zi_zi_dian).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, com.priteria.superchengyu.SplashActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		findViewById(R.id.start_cheng_yu_pin_yin_qiang_da).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, ChengYuPinYinQiangDa.class);
				startActivity(intent);
			}
		});
		
		findViewById(R.id.start_cheng_yu_cuo_zi_qiang_da).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, ChengYuCuoZiQiangDa.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.start_cheng_yu_jie_long).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The utility gets this activity as its context and handles the mode choice itself
				// instead of starting an activity here.
				UtilDialog.showJIeLongModeSelectedDialog(WelcomeActivity.this);
			}
		});
		
		findViewById(R.id.start_cai_cheng_yu).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, StageSelectActivity.class);
				startActivity(intent);
			}
		});
		
		findViewById(R.id.start_xiao_cheng_yu).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, StageSelectXiaoChengYuActivity.class);
				startActivity(intent);
			}
		});
		
		findViewById(R.id.start_wen_zi_cai_cheng_yu).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, StageSelectWenZiActivity.class);
				startActivity(intent);
			}
		});
		
		change_music_button = (Button) findViewById(R.id.change_music_button);
		change_music_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A missing key reads as 0, meaning music on; a tap then shows the off icon and
				// stores 1, while a second tap shows the on icon and stores 0.
				if(WelcomeActivity.this.getSharedPreferences("data", MODE_PRIVATE).getInt(WHETHER_MUSIC_IS_ON, 0) == 0){
					change_music_button.setBackgroundResource(R.drawable.music_is_off_jie_long);
					SharedPreferences preferences = WelcomeActivity.this.getSharedPreferences("data", MODE_PRIVATE);
				    Editor editor = preferences.edit();
				    editor.putInt(WHETHER_MUSIC_IS_ON, 1);
				    editor.commit();// 提交
				}else{
					change_music_button.setBackgroundResource(R.drawable.music_is_on_jie_long);
					SharedPreferences preferences = WelcomeActivity.this.getSharedPreferences("data", MODE_PRIVATE);
				    Editor editor = preferences.edit();
				    editor.putInt(WHETHER_MUSIC_IS_ON, 0);
				    editor.commit();// 提交
				}
			}
		});
		
		/**点击启动动画成语故事*/
		findViewById(R.id.dong_hua_cheng_yu_gu_shi_layout).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor kind_editor = getSharedPreferences("data", MODE_PRIVATE).edit();
				// The kind value 13 is committed synchronously before startActivity, so the
				// started screen can read it from the same "data" file when it starts.
				kind_editor.putInt(com.example.ertong_leyuan_fragment.ErTongLeYuan.WHICH_KIND_SHI_PIN, 13);
				kind_editor.commit();
				Intent intent = new Intent(WelcomeActivity.this, com.example.ertong_leyuan_fragment.ErTongLeYuan.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 3000);
	}
	
	 /**
	  * Back closes this screen and plays the right-slide exit animation; other keys go on to the
	  * default handling.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)
	 {
		 if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		 finish();
		 overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		 return false;
		 
	 }
	 
	 
	 @Override
	protected void onResume() {
		 super.onResume();
		 // The icon is redrawn from the stored value every time the screen returns, so it matches
		 // the last saved state; 0 or a missing key shows the on icon.
		 if(WelcomeActivity.this.getSharedPreferences("data", MODE_PRIVATE).getInt(WHETHER_MUSIC_IS_ON, 0) == 0){
			 change_music_button.setBackgroundResource(R.drawable.music_is_on_jie_long);
		 }else{
			 change_music_button.setBackgroundResource(R.drawable.music_is_off_jie_long);
		 } 
	 }
	 
	 @Override
	protected void onPause() {
		 super.onPause();
	 }

	
	 public void showTaoBaoHongBaoDialog(){
			// The dialog's content view is inflated without a parent, and its buttons are looked
			// up in this view, not in the activity layout.
			final View view = LayoutInflater.from(this).inflate(R.layout.tao_bao_hong_bao_dialog, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			final MyDialog dialog = new MyDialog(this,view,com.sx.brainsharp.R.style.dialog);
			Window dialogWindow = dialog.getWindow();
			Display d = WelcomeActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
			// The width is set on the window before show(): on a display 1080 pixels wide, 1080 *
			// 0.95 = 1026.0, cast to 1026.
			WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			lp.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
			dialogWindow.setAttributes(lp);
			dialog.show();
			Button confirm = (Button) view.findViewById(R.id.confirm);
			Button cancel = (Button) view.findViewById(R.id.cancel);
			confirm.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The dialog closes on confirm whether or not the launch count allows the copy
					// below.
					dialog.dismiss();
					
					//如果打开4次以上，就开始复制红包口令到剪切板中去
					if(WelcomeActivity.this.getSharedPreferences("data", MODE_PRIVATE).getInt(APP_OPEN_NUMBER, 0) >=4){
						ClipboardManager cm = (ClipboardManager) WelcomeActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
						  // 将文本内容放到系统剪贴板里。
						cm.setText("9412426");
						// The target app is checked by package name before launching an explicit
						// component; if it is not installed, a long toast is shown instead.
						if (UtilApp.isAppAvilible(WelcomeActivity.this, "com.eg.android.AlipayGphone")) {
							Intent intent = new Intent();
							ComponentName cn = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin");
							intent.setAction(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_LAUNCHER);
							// FLAG_ACTIVITY_NEW_TASK is added because the component belongs to
							// another app, so it starts in its own task.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setComponent(cn);
							startActivity(intent);
						} else {
							Toast.makeText(WelcomeActivity.this, "请先安装支付宝！", Toast.LENGTH_LONG).show();
						}
					}
				}
			});
			cancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Cancel only dismisses the dialog and leaves the clipboard unchanged.
					dialog.dismiss();
				}
			});
		}
}
