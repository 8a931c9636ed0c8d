/*
 * Shows a list of numbered images built from XueYingYuData and offers two popup dialogs on the
 * host activity. onCreateView caches the activity and calls XueYingYuData.getGuShiNameData. It
 * then builds one image path per pinyin_name entry and hands the paths to a XueYingYuAdapter over
 * the list view. showExitAppDialog asks before finishing the activity, while showWarningDialog
 * warns about data usage, toggles a stored warning flag, and on confirmation saves the chosen item
 * number and opens VideoViewDemo. Both dialogs read the activity field, so they rely on
 * onCreateView having run first.
 */
package com.priteria.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.priteria.dada.XueYingYuData;
import com.priteria.fragment.adapter.XueYingYuAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class XueYingYuFragment extends Fragment {

	private XueYingYuAdapter adapter;
	/**
	 * Host activity cached in onCreateView; both dialog methods use it for inflating, sizing,
	 * preferences and finishing, so it is null until the view has been created.
	 */
	Activity activity ;
	private ListView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		activity = getActivity();
		
		View view = inflater.inflate(R.layout.fragment_xueyingyu_hzzd, null);

		// Called before makeData, which sizes its list from XueYingYuData.pinyin_name.
		XueYingYuData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(R.id.gridView);
		// The adapter receives the list view itself as well as the activity.
		adapter = new XueYingYuAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);

		return view;
	}
	private List<List<String>> makeData() {
		List<List<String>> items = new ArrayList<List<String>>();

		// Index runs from 1 to the size inclusive, so a size of 3 yields paths ending in 1.jpg,
		// 2.jpg and 3.jpg; an empty name list yields an empty result.
		for (int index = 1; index < XueYingYuData.pinyin_name.size()+1; index++) {
			// Each row is a one-element list holding only the image path.
			List<String> item = new ArrayList<String>();
			item.add(XueYingYuData.tu_pian_qian+ index + ".jpg");
			items.add(item);
		}
		return items;
	}
	// 退出app的对话框
		public void showExitAppDialog() {
			// 得到自定义的view，作为对话框的Content
			final View contentView = LayoutInflater.from(activity).inflate(
					R.layout.dialog_exit_app_hzzd, null);

			final MyDialog dialog = new MyDialog(activity, contentView,
					R.style.dialog);
			Window window = dialog.getWindow();
			Display display = activity.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// For a 1080-pixel-wide display the dialog becomes 864 pixels wide; the cast drops any
			// fraction.
			layoutParams.width = (int) (display.getWidth() * 0.8); // 设置dialog的宽度为当前手机屏幕宽度的80%
			window.setAttributes(layoutParams);
			dialog.show();
			Button give_sore = (Button) contentView
					.findViewById(R.id.shuo_ming_first);
			give_sore.setText("  确定退出程序?");
			// 給星星设置不显示
			Button one_start = (Button) contentView
					.findViewById(R.id.shuo_ming_second);
			// The layout's second text button and its star button are hidden, so only the question
			// and the two choices show.
			one_start.setVisibility(View.GONE);
			Button two_start = (Button) contentView
					.findViewById(R.id.secong_star);
			two_start.setVisibility(View.GONE);

			ImageButton close = (ImageButton) contentView
					.findViewById(R.id.close_image);
			// 关闭对话框
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});

			Button title = (Button) contentView.findViewById(R.id.about_us);
			title.setText("确  定");
			Button buttonA = (Button) contentView
					.findViewById(R.id.close_button);
			// 确定后退出程序
			title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The dialog is dismissed first so its window closes before its activity goes
					// away.
					dialog.dismiss();
					activity.finish();
				}
			});
			buttonA.setText("取  消");
			// 关闭对话框
			buttonA.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
		}
		//显示流量提醒的对话框
		public void showWarningDialog(final int position) {
			// 得到自定义的view，作为对话框的Content
			final View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_hzzd, null);
			final MyDialog dialog = new MyDialog(activity, contentView,R.style.dialog);
			Window window = dialog.getWindow();
			Display display = activity.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = (int) (display.getWidth() * 0.8); // 设置dialog的宽度为当前手机屏幕宽度的80%
			
			window.setAttributes(layoutParams);
			dialog.show();
			
			Button give_sore = (Button) contentView
					.findViewById(R.id.shuo_ming_first);
			give_sore.setText("继续会耗费您流量，\n确定继续？");
			
			final Button bt_check = (Button) contentView
					.findViewById(R.id.bt_check);
			
			ImageButton close = (ImageButton) contentView
					.findViewById(R.id.close_image);
			bt_check.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					
					// The flag defaults to 0 when unset, so the first tap stores 1; each later tap
					// flips it between 0 and 1, with the button image and toast matching the new
					// value.
					if (activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("warningWhetherOpen",0)==1) {
						bt_check.setBackgroundResource(R.drawable.check_hzzd);
						Util.showToast("您关闭了流量消耗提醒！",activity);
						SharedPreferences.Editor check_editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						check_editor.putInt("warningWhetherOpen",0);
						check_editor.commit();
					}else {
						
						bt_check.setBackgroundResource(R.drawable.notcheck_hzzd);
						Util.showToast("您打开了流量消耗提醒！",activity);
						SharedPreferences.Editor check_editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						check_editor.putInt("warningWhetherOpen",1);
						check_editor.commit();
					}
				}
			});
			// 关闭对话框
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});

			Button title = (Button) contentView.findViewById(R.id.about_us);
			title.setText("继  续");
			Button buttonA = (Button) contentView
					.findViewById(R.id.close_button);
			// 记录所选视频并跳转到播放界面
			title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					SharedPreferences.Editor editor2 = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					// Stored one-based: list position 0 is saved as 1, matching the one-based
					// image numbers built in makeData.
					editor2.putInt("whichShiPinSelect", position+1);
			    	editor2.commit();
			    	// commit has already written the selection synchronously before the video
			    	// screen is started.
			    	Intent intentVideo = new Intent(activity,VideoViewDemo.class);
					startActivity(intentVideo);
				}
			});
			buttonA.setText("取  消");
			// 关闭对话框
			buttonA.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			
		}
}
