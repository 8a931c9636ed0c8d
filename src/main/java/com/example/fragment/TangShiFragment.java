/*
 * Lists image rows derived from TangShiData in a ListView and offers an exit dialog and a
 * data-usage warning dialog. onCreateView first calls TangShiData.getGuShiNameData, then fills a
 * TangShiAdapter with makeData's rows and attaches it. The activity field, assigned only in
 * onCreateView, is shared by both dialog methods, so neither may run before the view is created.
 * The warning dialog stores a reminder toggle and the chosen item under the "data"
 * SharedPreferences and opens VideoViewDemo when the user continues.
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

import com.example.dada.TangShiData;
import com.example.fragment.adapter.TangShiAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class TangShiFragment extends Fragment implements ShiPinPage {  

	/**
	 * Host activity, null until onCreateView assigns it; every dialog and listener here uses it.
	 */
	Activity activity;
	private ListView gridView;
	private TangShiAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		// Inflated without a parent, so root layout_* attributes are not applied against
		// container.
		View view = inflater.inflate(R.layout.fragment_tangshi_cycd, null);
		
		// Must run before makeData, which reads TangShiData.pinyin_name's size.
		TangShiData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new TangShiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
	
		return view;
	}
	/**
	 * Maps each of the pinyin_name.size() names to a one-string row with a 1-based number, so 10
	 * names give rows numbered 1 to 10, each the prefix followed by the number and ".jpg". No
	 * names give an empty list.
	 */
	private  List<List<String>> makeData(){
		List<List<String>> data = new ArrayList<List<String>>();
		for (int i = 1; i < TangShiData.pinyin_name.size()+1; i++) {
			List<String> entry = new ArrayList<String>();
			entry.add(TangShiData.tu_pian_qian+i+".jpg");
			data.add(entry);
		}
		
		return data;
	}
	/**
	 * Confirm-exit dialog: the extra text line and star button are hidden. Confirm dismisses and
	 * finishes the host activity; the close icon and cancel just dismiss.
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
		// Width is (int)(screen width * 0.8), so 900 px gives 720. It is applied via setAttributes
		// before show().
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
	 * Asks before continuing with the item at position. Its check button flips the saved reminder
	 * flag, and continue records the item and launches the player activity.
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
				// Defaults to 0 when unset. A value of 1 is switched to 0 and anything else to 1,
				// with the drawable and toast chosen to match each branch.
				int warningWhetherOpen = preferences.getInt("warningWhetherOpen", 0);
				if(warningWhetherOpen==1){
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data",
							activity.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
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
				// Saved as position + 1 (position 0 becomes 1). commit() finishes before the
				// activity launch.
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
