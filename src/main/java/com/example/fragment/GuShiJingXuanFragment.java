/*
 * Shows a scrollable list of image entries and offers two confirmation dialogs. onCreateView
 * prepares GuShiJingXuanData, turns its pinyin_name count into one image path per entry through
 * makeData, and hands that list to a GuShiJingXuanAdapter bound to the ListView. showExitAppDialog
 * finishes the host activity on confirm. showWarningDialog lets the user toggle the stored
 * "warningWhetherOpen" flag and, on continue, saves the chosen position and opens VideoViewDemo.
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

import com.example.dada.GuShiJingXuanData;
import com.example.fragment.adapter.GuShiJingXuanAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class GuShiJingXuanFragment extends Fragment implements ShiPinPage{
	
	private ListView gridView;
	private GuShiJingXuanAdapter adapter;
	/**
	 * Host activity, captured in onCreateView. Every dialog and listener below reads it, so
	 * neither dialog method may run before the view has been created.
	 */
	Activity activity;
	public GuShiJingXuanFragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View Layout=inflater.inflate(R.layout.fragment_gushijingdian_cycd, null);
		// Runs before makeData, which reads pinyin_name and tu_pian_qian from the same class.
		GuShiJingXuanData.getGuShiNameData();
		gridView = (ListView) Layout.findViewById(R.id.gridView);
		// The adapter also receives the ListView, and its data is set before setAdapter attaches
		// it.
		adapter = new GuShiJingXuanAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		
		return Layout;
	}
	
	
	/**
	 * Builds one single-item list per pinyin_name entry, holding an image path numbered from 1.
	 * With three entries and prefix P the result is [[P1.jpg], [P2.jpg], [P3.jpg]]; with no
	 * entries it is empty.
	 */
	private List<List<String>> makeData(){
		List<List<String>> data = new ArrayList<List<String>>();
		for(int i = 1;i < GuShiJingXuanData.pinyin_name.size() + 1; i++){
			List<String> item = new ArrayList<String>();
			item.add(GuShiJingXuanData.tu_pian_qian + i + ".jpg");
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
			// Dialog width is 80% of the display width, truncated by the int cast: 1080 px gives
			// 864.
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

			// about_us serves as the confirm button here: it dismisses the dialog before finishing
			// the activity.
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
		 * Confirms a step that uses mobile data. position is the chosen entry and is stored
		 * 1-based only if the user continues.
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
					// Mode 0 is Context.MODE_PRIVATE. A missing key reads as 0, so the first tap
					// stores 1 and shows notcheck_cycd.
					int warningWhetherOpen = activity.getSharedPreferences("data", 0).getInt("warningWhetherOpen", 0);
					// Flips the flag: a stored 1 becomes 0 with the check_cycd background, and any
					// other value becomes 1 with notcheck_cycd.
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
					// position 0 is saved as 1, the same 1-based count makeData uses for image
					// names. commit() writes synchronously, so the value is stored before
					// startActivity runs.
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
