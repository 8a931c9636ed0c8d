/*
 * Shows a ListView of numbered image rows taken from ShiWanGeData, plus an exit dialog and a
 * data-usage warning dialog that share the host activity field. onCreateView calls
 * ShiWanGeData.getGuShiNameData, builds rows with makeData and gives them to a ShiWanGeAdapter
 * before attaching it. Both dialogs depend on activity, which is assigned only in onCreateView, so
 * they work only after the view exists. On continue, the warning dialog saves the selected item in
 * the "data" SharedPreferences and starts VideoViewDemo.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.dada.ShiWanGeData;
import com.example.fragment.adapter.ShiWanGeAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ShiWanGeFragment extends Fragment implements ShiPinPage {  

	/**
	 * Set from getActivity() in onCreateView and null before it; read by both dialog methods and
	 * their listeners.
	 */
	Activity activity;
	private ListView gridView;
	private ShiWanGeAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		// A null parent means the layout root's layout_* attributes are not measured against
		// container.
		View view = inflater.inflate(R.layout.fragment_shiwange_cycd, null);
		
		// Called ahead of makeData, whose row count comes from ShiWanGeData.pinyin_name.
		ShiWanGeData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new ShiWanGeAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
	
		return view;
	}
	/**
	 * One row per pinyin_name entry, each a single string tu_pian_qian + i + ".jpg" with i running
	 * from 1 to size. A size of 2 yields rows ending in 1.jpg and 2.jpg, and a size of 0 yields no
	 * rows.
	 */
	private  List<List<String>> makeData(){
		List<List<String>> data = new ArrayList<List<String>>();
		for (int i = 1; i < ShiWanGeData.pinyin_name.size()+1; i++) {
			List<String> entry = new ArrayList<String>();
			entry.add(ShiWanGeData.tu_pian_qian+i+".jpg");
			data.add(entry);
		}
		
		return data;
	}
	/**
	 * Exit prompt: it hides the second line and the star button and turns about_us into a confirm
	 * button that dismisses and finishes the activity. The close icon and cancel stay plain
	 * dismiss actions.
	 */
	public void showExitAppDialog(){
		View contentView1 = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(activity, contentView1,
				R.style.dialog);
		Window window = dialog.getWindow();		
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// 对话框宽度为屏幕宽度的 80%
		lp.width = (int) (display.getWidth() * 0.8); 
		// 80% of the display width, cut to an int (720 px gives 576). The params are written back
		// before show() so the first layout uses them.
		window.setAttributes(lp);
		dialog.show();
		
		Button shuoMingFirst = (Button) contentView1
				.findViewById(R.id.shuo_ming_first);
		shuoMingFirst.setText("  确定退出程序?");
		Button shuoMingSecond = (Button) contentView1
				.findViewById(R.id.shuo_ming_second);
		shuoMingSecond.setVisibility(View.GONE);
		Button shuoMingStar = (Button) contentView1.findViewById(R.id.secong_star);
		shuoMingStar.setVisibility(View.GONE);
		ImageButton bt_close = (ImageButton) contentView1.findViewById(R.id.close_image);
		bt_close.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button bt_about_us = (Button) contentView1.findViewById(R.id.about_us);
		bt_about_us.setText("确  定");
		Button bt_close_button = (Button) contentView1.findViewById(R.id.close_button);
		bt_about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		bt_close_button.setText("取  消");
		bt_close_button.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * Warns before playing the item at position; only the continue button saves a selection and
	 * launches VideoViewDemo.
	 */
	public void showWarningDialog(final int position){		
		View contentView1 = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(activity, contentView1,
				R.style.dialog);
		Window window = dialog.getWindow();		
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// 对话框宽度为屏幕宽度的 80%
		lp.width = (int) (display.getWidth() * 0.8); 
		window.setAttributes(lp);
		dialog.show();
		Button shuoMingFirst = (Button) contentView1.findViewById(R.id.shuo_ming_first);
		shuoMingFirst.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button) contentView1.findViewById(R.id.bt_check);
		ImageButton bt_close_image = (ImageButton) contentView1.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences preferences = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
				// An absent key defaults to 0, which the else branch treats as off and switches
				// on. Each tap writes the opposite value, so through this path the flag holds only
				// 0 or 1.
				int warningWhetherOpen = preferences.getInt("warningWhetherOpen", 0);
				if(warningWhetherOpen==1){
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data",
							activity.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					// Synchronous commit, so a quick second tap reads the updated flag.
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data",
							activity.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
				
			}
		});
		bt_close_image.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button bt_about_us = (Button) contentView1.findViewById(R.id.about_us);
		bt_about_us.setText("继  续");
		Button bt_close_button = (Button) contentView1.findViewById(R.id.close_button);
		bt_about_us.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = activity.getSharedPreferences("data",
						activity.MODE_PRIVATE).edit();
				// position is stored one-based (position 4 becomes 5) and committed synchronously,
				// so the write is done before startActivity runs.
				editor.putInt("whichShiPinSelect", 1+position);
				editor.commit();
				Intent play = new Intent(activity,VideoViewDemo.class);
				startActivity(play);
			}
		});
		bt_close_button.setText("取  消");
		bt_close_button.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
