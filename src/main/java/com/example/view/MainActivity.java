/*
 * Sets up a full-screen home screen with a list holding one image path for each entry of
 * GuShiData.pinyin_name, a settings button, and two custom dialogs. The back key is intercepted so
 * that it asks for exit confirmation instead of closing at once. The warning dialog toggles the
 * "warningWhetherOpen" flag in the private "data" preferences, the same key Settings writes.
 * Choosing continue in that dialog stores the chosen item and then opens VideoViewDemo.
 */
package com.example.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.dada.GuShiData;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.util.Util;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements com.example.fragment.ShiPinPage {

	private ListView gridView;
	private ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature is requested before setContentView because window features must be
		// requested before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_cycd);
		final ImageButton bt_set=(ImageButton) findViewById(R.id.setting);
		bt_set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.addViewClickEffect(bt_set);
				Intent intent=new Intent(MainActivity.this,Settings.class);
				startActivity(intent);
				// The custom enter and exit animations are applied right after startActivity so
				// that they replace the default transition.
				overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
			}
		});	
		//初始化数据源
		GuShiData.getGuShiNameData();
		// A missing network only shows a toast, and the list is still built.
		if (!JudgeNewworkCanUse.checkNetworkAvailable(this)) {
			Util.showToast("手机没有网络，请连接网络!", MainActivity.this);
		}
		// makeData reads GuShiData.pinyin_name, so the GuShiData initialisation call above comes
		// first.
		gridView = (ListView) findViewById(R.id.gridView);
		adapter = new ImageAdapter(MainActivity.this, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
	}

	/**
	 * Builds one single-item list for each name, numbered from 1. With three names the paths are
	 * tu_pian_qian followed by 1.jpg, 2.jpg and 3.jpg. Starting at 1 and looping while i is below
	 * size()+1 keeps the count equal to size().
	 */
	private List<List<String>> makeData() {
		List<List<String>> list = new ArrayList<List<String>>();
		for (int i = 1; i < GuShiData.pinyin_name.size() + 1; i++) {
			List<String> name = new ArrayList<String>();
			name.add(GuShiData.tu_pian_qian + i + ".jpg");
			list.add(name);
		}
		return list;
	}
	/**
	 * 显示退出对话框
	 */
	public void showExitAppDialog() {
		// Builds the exit confirmation from the shared dialog layout and hides the second text
		// button and the star button. Confirm dismisses the dialog and finishes the activity,
		// while the close image and cancel only dismiss it.
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(MainActivity.this, contentView, R.style.dialog);
		Window mywindow = dialog.getWindow();
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = mywindow.getAttributes();
		// The dialog takes 80% of the screen width, so a 1080 px display gives 864 px. The
		// attributes are set before show.
		int width = (int) (display.getWidth() * 0.8);
		lp.width = width;
		mywindow.setAttributes(lp);
		dialog.show();
		Button shuo_ming_frist = (Button) contentView.findViewById(R.id.shuo_ming_first);
		shuo_ming_frist.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) contentView.findViewById(R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(View.GONE);
		Button secondStar = (Button) contentView.findViewById(R.id.secong_star);
		secondStar.setVisibility(View.GONE);
		final ImageButton closeImage = (ImageButton) contentView.findViewById(R.id.close_image);
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button shoe_bu_id = (Button) contentView.findViewById(R.id.about_us);
		shoe_bu_id.setText("确  定");

		// Layout ids serve other roles here: about_us acts as confirm and close_button acts as
		// cancel.
		Button about_us_id = (Button) contentView.findViewById(R.id.close_button);
		shoe_bu_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				MainActivity.this.finish();
			}
		});

		about_us_id.setText("取  消");
		about_us_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of the back key opens the dialog. Returning true consumes the key,
		// so the default back handling does not finish the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

			showExitAppDialog();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 显示警告对话框
	 */
	public void showWarningDialog(final int position){
		// Sized the same way as the exit dialog, at 80% of the display width.
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(MainActivity.this, contentView, R.style.dialog);
		Window mywindow = dialog.getWindow();
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = mywindow.getAttributes();
		int width = (int) (display.getWidth() * 0.8);
		lp.width = width;
		mywindow.setAttributes(lp);
		dialog.show();
		Button shuo_ming_frist = (Button) contentView.findViewById(R.id.shuo_ming_first);
		shuo_ming_frist.setText("继续会耗费您大量流量，\n确定继续？");
		final Button bt_check=(Button) contentView.findViewById(R.id.bt_check);
		final ImageButton close_image=(ImageButton) contentView.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the stored reminder flag. A stored 1 becomes 0, and a stored 0 or an
				// absent key becomes 1. The button background and the toast change to match, and
				// commit writes the value synchronously.
				SharedPreferences preferences=getSharedPreferences("data",MODE_PRIVATE);
				int num=preferences.getInt("warningWhetherOpen", 0);
				if(num==1){
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", MainActivity.this);
					SharedPreferences.Editor editor=getSharedPreferences("data",MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", MainActivity.this);
					SharedPreferences.Editor editor=getSharedPreferences("data",MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
			}
		});
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button shoe_bu_id = (Button) contentView.findViewById(R.id.about_us);
		shoe_bu_id.setText("继  续");
		Button about_us_id = (Button) contentView.findViewById(R.id.close_button);
		shoe_bu_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor=getSharedPreferences("data",MODE_PRIVATE).edit();
				// Stores the 1-based item number, so position 0 is saved as 1, together with a
				// fixed category string, before VideoViewDemo is started.
				editor.putInt("whichShiPinSelect", position+1);
				editor.putString("whichGuShiSelect", "学唐诗");
				editor.commit();
				Intent intent=new Intent(MainActivity.this,VideoViewDemo.class);
				startActivity(intent);
			}
		});

		about_us_id.setText("取  消");
		about_us_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

}
