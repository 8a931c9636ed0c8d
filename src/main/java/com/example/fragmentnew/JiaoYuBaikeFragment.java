/*
 * Shows a list of numbered images built from JiaoYuBaikeData, plus two dialogs: an exit
 * confirmation and a data-usage warning that opens video playback. onCreateView triggers the data
 * load, and makeData derives image file names from the size of pinyin_name. Those names are handed
 * to JiaoYuBaikeAdapter together with the ListView. The activity captured in onCreateView is
 * shared by both dialog methods, so they need that method to have run first. Continuing from the
 * warning dialog records the selected item in the "data" preferences and then starts
 * VideoViewDemo.
 */
package com.example.fragmentnew;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.datenew.JiaoYuBaikeData;
import com.example.fragmentnew.adapter.JiaoYuBaikeAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class JiaoYuBaikeFragment extends Fragment implements com.example.fragment.ShiPinPage {

	/**
	 * Assigned only in onCreateView; the dialog methods use it for inflation, display size and
	 * preferences, so it must be set before they are called.
	 */
	Activity activity;
	private ListView gridView;
	private JiaoYuBaikeAdapter adapter;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View rootView = inflater.inflate(R.layout.fragment_tangshi_cycd, null);

		// Must precede makeData, whose loop bound is JiaoYuBaikeData.pinyin_name.size().
		JiaoYuBaikeData.getGuShiNameData();
		gridView = (ListView) rootView.findViewById(R.id.gridView);
		// The adapter gets both the activity and the ListView; its data is set before it is
		// attached to the list.
		adapter = new JiaoYuBaikeAdapter(activity,gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);

		return rootView;
	}

	private List<List<String>> makeData() {
		List<List<String>> dataList = new ArrayList<List<String>>();
		// Index i runs from 1 to the name count inclusive. For two names with prefix P the result
		// is P1.jpg then P2.jpg; for zero names the list stays empty.
		for (int i = 1; i < JiaoYuBaikeData.pinyin_name.size() + 1; i++) {
			// Each inner list wraps exactly one image file name.
			List<String> list = new ArrayList<String>();
			list.add(JiaoYuBaikeData.tu_pian_qian + i + ".jpg");
			dataList.add(list);
		}
		return dataList;
	}
	
	public void showExitAppDialog() {
		View contentView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(activity, contentView,
				R.style.dialog); // 创建Diog
		Window window = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
		WindowManager.LayoutParams wl = window.getAttributes(); // 获得窗口属性
		// Sets the dialog to 80% of the screen width, cut to an int; a 720-pixel display gives
		// 576.
		wl.width = (int) (display.getWidth() * 0.80); // 设置窗口宽度
		window.setAttributes(wl); // 设置属性
		dialog.show();

		((Button) contentView.findViewById(R.id.shuo_ming_first))
				.setText("  确定退出程序?");
		((Button) contentView.findViewById(R.id.shuo_ming_second))
				.setVisibility(View.GONE);
		((Button) contentView.findViewById(R.id.secong_star))
				.setVisibility(View.GONE);
		((ImageButton) contentView.findViewById(R.id.close_image))
				.setOnClickListener(new OnClickListener() { // 关闭按键的监听器

					@Override
					public void onClick(View v) {
						dialog.dismiss(); // 对话框消失
					}
				});

		Button buttonOne = (Button) contentView.findViewById(R.id.about_us);
		buttonOne.setText("确  定");
		Button buttonTwo = (Button) contentView.findViewById(R.id.close_button);
		buttonOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the dialog first, then ends the activity that owns it.
				dialog.dismiss();
				activity.finish();	
			}
		});
		buttonTwo.setText("取  消");
		buttonTwo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss(); // 对话框消失
			}
		});
	}
	
	public void showWarningDialog(final int position) {
		View contentView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(activity, contentView,
				R.style.dialog); // 创建Diog
		Window window = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
		WindowManager.LayoutParams wl = window.getAttributes(); // 获得窗口属性
		wl.width = (int) (display.getWidth() * 0.80); // 设置窗口宽度
		window.setAttributes(wl); // 设置属性
		dialog.show();

		((Button) contentView.findViewById(R.id.shuo_ming_first))
				.setText("继续会耗费您流量，\n确定继续？");
		
		final Button bt_check = (Button) contentView.findViewById(R.id.bt_check);
		ImageButton close_image = (ImageButton) contentView.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences mySharedPreferences = activity.getSharedPreferences(
						"data", Activity.MODE_PRIVATE);
				// Defaults to 0 when the key has never been written, which sends the first tap to
				// the else branch.
				int setting = mySharedPreferences.getInt("warningWhetherOpen", 0);
				// Toggles the stored flag: 1 becomes 0 with the check_cycd background, and
				// anything else becomes 1 with notcheck_cycd.
				if(setting == 1){
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences mySharedPreferencesTwo = activity
							.getSharedPreferences("data",
									Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = mySharedPreferencesTwo
							.edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences mySharedPreferencesTwo = activity
							.getSharedPreferences("data",
									Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = mySharedPreferencesTwo
							.edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}

			}
		});
		
		close_image.setOnClickListener(new OnClickListener() { // 关闭按键的监听器

			@Override
			public void onClick(View v) {
				dialog.dismiss(); // 对话框消失
			}
		});

		Button buttonOne = (Button) contentView.findViewById(R.id.about_us);
		buttonOne.setText("继  续");
		Button buttonTwo = (Button) contentView.findViewById(R.id.close_button);
		buttonOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				SharedPreferences mySharedPreferencesTwo = activity
						.getSharedPreferences("data",
								Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPreferencesTwo
						.edit();
				// Saves position plus one, so item 4 in the list is stored as 5. commit is
				// synchronous, so the write completes before the video activity starts.
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();		
				
				// No extras are put on the intent; the selected item travels only through the
				// "whichShiPinSelect" preference.
				Intent intent = new Intent(activity, VideoViewDemo.class);			
				startActivity(intent);
			}
		});
		buttonTwo.setText("取  消");
		buttonTwo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss(); // 对话框消失
			}
		});
	}
}
