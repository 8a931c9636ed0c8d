/*
 * Lists numbered image entries from GuShiShuiQianData and provides an exit dialog and a data-usage
 * warning dialog. onCreateView loads the data class, builds image paths with makeData and gives
 * them to a GuShiShuiQianAdapter bound to the ListView. showExitAppDialog finishes the activity
 * when confirmed. showWarningDialog toggles the "warningWhetherOpen" preference from its check
 * button and, on continue, records the selected position before starting VideoViewDemo.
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

import com.example.dada.GuShiShuiQianData;
import com.example.fragment.adapter.GuShiShuiQianAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class GuShiShuiQianFragment extends Fragment implements ShiPinPage{
	
	private ListView gridView;
	private GuShiShuiQianAdapter adapter;
	/**
	 * Set in onCreateView and used by both dialog methods and their listeners, so those methods
	 * need the view to exist first.
	 */
	Activity activity;
	public GuShiShuiQianFragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View Layout=inflater.inflate(R.layout.fragment_gushiqingshang_cycd, null);
		// Called before makeData, which depends on pinyin_name and tu_pian_qian of this class.
		GuShiShuiQianData.getGuShiNameData();
		gridView = (ListView) Layout.findViewById(R.id.gridView);
		// The adapter is constructed with the ListView and filled before setAdapter attaches it.
		adapter = new GuShiShuiQianAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return Layout;
	}
	
	
	/**
	 * Produces a list of one-element lists, one per pinyin_name entry, with paths numbered from 1
	 * up to the entry count. Two entries with prefix P give [[P1.jpg], [P2.jpg]]; zero entries
	 * give an empty list.
	 */
	private List<List<String>> makeData(){
		List<List<String>> data = new ArrayList<List<String>>();
		for(int i = 1;i < GuShiShuiQianData.pinyin_name.size() + 1; i++){
			List<String> item = new ArrayList<String>();
			item.add(GuShiShuiQianData.tu_pian_qian + i + ".jpg");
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
			// Width is 80% of the screen width with the fraction dropped: 720 px gives 576.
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

			// Acts as the confirm button: the dialog is dismissed first, then the host activity is
			// finished.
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
		 * Warns that continuing uses mobile data. position is written 1-based to preferences only
		 * when the user taps continue.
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
					// Preferences file "data" is opened with mode 0, MODE_PRIVATE. An absent key
					// counts as 0, so the first tap turns the reminder on.
					int warningWhetherOpen = activity.getSharedPreferences("data", 0).getInt("warningWhetherOpen", 0);
					// A stored 1 switches to 0 and shows check_cycd; any other value switches to 1
					// and shows notcheck_cycd.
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
					// Stores position + 1, so the first list position is saved as 1, matching
					// makeData's numbering. commit() is synchronous, so the write finishes before
					// the video activity is launched.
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
