/*
 * Displays QianZiWenData entries as a list of numbered images and handles two dialogs.
 * onCreateView loads the data class, makeData derives one image path per pinyin_name entry, and a
 * QianZiWenAdapter bound to the ListView shows them. showExitAppDialog finishes the activity on
 * confirm. showWarningDialog toggles the "warningWhetherOpen" preference and, on continue, stores
 * the chosen position and opens VideoViewDemo.
 */
package com.example.fragment;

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

import com.example.dada.QianZiWenData;
import com.example.fragment.adapter.QianZiWenAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class QianZiWenFragment extends Fragment implements ShiPinPage{
	
	private ListView gridView;
	private QianZiWenAdapter adapter;
	/**
	 * Assigned in onCreateView. Both dialog methods and their listeners use it, so they depend on
	 * onCreateView having run.
	 */
	Activity activity;
	public QianZiWenFragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View Layout=inflater.inflate(R.layout.fragment_qianziwen_cycd, null);
		// Must precede makeData, which reads pinyin_name's size and the tu_pian_qian prefix.
		QianZiWenData.getGuShiNameData();
		gridView = (ListView) Layout.findViewById(R.id.gridView);
		// Built with the ListView and given its data before setAdapter attaches it.
		adapter = new QianZiWenAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return Layout;
	}
	
	
	/**
	 * Creates one single-path list per pinyin_name entry, numbered from 1. Four entries with
	 * prefix P yield P1.jpg through P4.jpg, each in its own list; no entries yield an empty list.
	 */
	private List<List<String>> makeData(){
		List<List<String>> data = new ArrayList<List<String>>();
		for(int i = 1;i < QianZiWenData.pinyin_name.size() + 1; i++){
			List<String> item = new ArrayList<String>();
			item.add(QianZiWenData.tu_pian_qian + i + ".jpg");
			data.add(item);	
		}
		return data;
	}
	
	
	// 退出程序确认对话框
		public void showExitAppDialog(){
			View view = LayoutInflater.from(activity).inflate(
					R.layout.dialog_exit_app_cycd, null);
			final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
			Window dialogWindow = dialog.getWindow();
			Display d = activity.getWindowManager().getDefaultDisplay(); 
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			// Makes the dialog 80% as wide as the display; the int cast drops fractions, so 1440
			// px gives 1152.
			p.width = (int) (d.getWidth() * 0.8);
			dialogWindow.setAttributes(p);

			dialog.show();
			((Button)view.findViewById(R.id.shuo_ming_first)).setText("  确定退出程序?");
			((Button)view.findViewById(R.id.shuo_ming_second)).setVisibility(View.GONE);
			((Button)view.findViewById(R.id.secong_star)).setVisibility(View.GONE);
			
			view.findViewById(R.id.close_image).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// Used as the confirm button, which dismisses the dialog and then finishes the
			// activity.
			final Button about_us = (Button) view.findViewById(R.id.about_us);
			about_us.setText("确  定");
			final Button close_button = (Button) view.findViewById(R.id.close_button);
			
			about_us.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					activity.finish();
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
		

		/**
		 * Shows a mobile-data warning. position is stored as position + 1 only when continue is
		 * tapped.
		 */
		public void showWarningDialog(final int position){
			View view = LayoutInflater.from(activity).inflate(
					R.layout.dialog_warning_cycd, null);
			final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
			Window dialogWindow = dialog.getWindow();
			Display d = activity.getWindowManager().getDefaultDisplay(); 
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			p.width = (int) (d.getWidth() * 0.8);
			dialogWindow.setAttributes(p);
			
			dialog.show();
			
			((Button)view.findViewById(R.id.shuo_ming_first)).setText("继续会耗费您流量，\n确定继续？");
			
			final Button bt_check = ((Button)view.findViewById(R.id.bt_check));
			final ImageButton  close_image= (ImageButton) view.findViewById(R.id.close_image);
			
			bt_check.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Reads "warningWhetherOpen" from the private "data" preferences. A missing
					// value counts as 0, so the first tap turns the reminder on.
					int warningWhetherOpen = activity.getSharedPreferences("data", 0).getInt("warningWhetherOpen", 0);
					// Toggles the flag: 1 becomes 0 with check_cycd, and any other value becomes 1
					// with notcheck_cycd.
					if(warningWhetherOpen == 1){
						bt_check.setBackgroundResource(R.drawable.check_cycd);
						Util.showToast("您关闭了流量消耗提醒！", activity);
						SharedPreferences.Editor editor =  activity.getSharedPreferences("data", 0).edit();
						editor.putInt("warningWhetherOpen",0);
						editor.commit();
					}else {
						bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
						Util.showToast("您打开了流量消耗提醒！", activity);
						SharedPreferences.Editor editor =  activity.getSharedPreferences("data", 0).edit();
						editor.putInt("warningWhetherOpen",1);
						editor.commit();
					}
				}
			});
			close_image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			
			final Button about_us = (Button) view.findViewById(R.id.about_us);
			about_us.setText("继  续");
			final Button close_button = (Button) view.findViewById(R.id.close_button);
			
			about_us.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					SharedPreferences.Editor editor =  activity.getSharedPreferences("data", 0).edit();
					// Selecting position 2 stores 3, keeping the 1-based numbering makeData uses
					// for image names. commit() is synchronous, so the value is saved before
					// startActivity.
					editor.putInt("whichShiPinSelect",position + 1);
					editor.commit();
					Intent intent = new Intent(activity, VideoViewDemo.class);
					startActivity(intent);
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
	
}
