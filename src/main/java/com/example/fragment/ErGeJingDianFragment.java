/*
 * Shows a list of image rows built from ErGeJingDianData, with two public dialogs for leaving the
 * app and for confirming playback. onCreateView records the host Activity, calls
 * ErGeJingDianData.getGuShiNameData, and then passes makeData's rows to an ErGeJingDianAdapter set
 * on the ListView. showWarningDialog stores a reminder toggle and, on continue, the 1-based chosen
 * position in the "data" preferences, and then launches VideoViewDemo. The dialogs use the
 * activity field, so they depend on onCreateView having run.
 */
package com.example.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.dada.ErGeJingDianData;
import com.example.fragment.adapter.ErGeJingDianAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ErGeJingDianFragment extends Fragment implements ShiPinPage{
	/**
	 * Assigned in onCreateView and null until then; both dialogs and their click handlers use it.
	 */
	Activity activity ;
	private ListView gridView; 
	private ErGeJingDianAdapter adapter; 

	@Override	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 activity = this.getActivity();
		View view = inflater.inflate(R.layout.fragment_erge_jingdian_cycd, null);	
		// Called before makeData reads ErGeJingDianData.pinyin_name and tu_pian_qian.
		ErGeJingDianData.getGuShiNameData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new ErGeJingDianAdapter(activity, gridView); 
		adapter.setData(makeData()); 
		// The adapter is filled before the list gets it.
		gridView.setAdapter(adapter); 
		return view;
	}

	/**
	 * Produces one row per pinyin_name entry, and each row holds a single image name. For example,
	 * two entries give tu_pian_qian followed by "1.jpg" and "2.jpg". No entries give an empty
	 * list.
	 */
	private List<List<String>> makeData() { 
		List<List<String>> data = new ArrayList<List<String>>(); 
		// The bound is size+1 with a start of 1, so the numbering runs 1..size instead of
		// 0..size-1.
		for (int i = 1; i < ErGeJingDianData.pinyin_name.size()+1; i++) { 
			List<String> rowlist = new ArrayList<String>();
			rowlist.add(ErGeJingDianData.tu_pian_qian+i+".jpg");
			data.add(rowlist);
		}
		return data;
	}
	
public void showExitAppDialog(){
		
		// The dialog is shown before its child views are looked up and configured.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window window = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay();
		LayoutParams params = window.getAttributes();
		// The dialog width is 0.8 times the display width, cast down to int; for example, 720 px
		// gives 576.
		params.width = (int)(display.getWidth()*0.8);
		window.setAttributes(params);
		dialog.show();
		
		Button ts = (Button)view.findViewById(R.id.shuo_ming_first);
		ts.setText("  确定退出程序?");
		Button btn = (Button) view.findViewById(R.id.shuo_ming_second);
		// The second text button and the star button of the shared exit layout are hidden for this
		// prompt.
		btn.setVisibility(View.GONE);
		Button btn2 = (Button) view.findViewById(R.id.secong_star);
		btn2.setVisibility(View.GONE);
		
		ImageButton close = (ImageButton) view.findViewById(R.id.close_image);
		close.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button queding = (Button) view.findViewById(R.id.about_us);
		queding.setText("确  定");
		Button quxiao = (Button) view.findViewById(R.id.close_button);
		
		queding.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Confirm dismisses the dialog and then finishes the host Activity; cancel and the
				// close icon only dismiss.
				activity.finish();
			}
		});
		
		quxiao.setText("取  消");
		quxiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Shows a playback confirmation for the given list position, sized like the exit dialog.
	 */
	public void showWarningDialog(final int position){
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window window = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay();
		LayoutParams params = window.getAttributes();
		params.width = (int)(display.getWidth()*0.8);
		window.setAttributes(params);
		dialog.show();
		
		Button ts = (Button)view.findViewById(R.id.shuo_ming_first);
		ts.setText("继续会耗费您流量，\n确定继续？");
		
		
		final Button bt_check = (Button) view.findViewById(R.id.bt_check);
		final ImageButton close = (ImageButton) view.findViewById(R.id.close_image);
		
		bt_check.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v){
				// A missing key reads as 0, so the first tap stores 1. A stored 1 switches the
				// button to check_cycd and writes 0; any other value switches it to notcheck_cycd
				// and writes 1. The toast says the reminder was turned off or on to match.
				SharedPreferences sp = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
				int warningWhetherOpen =sp.getInt("warningWhetherOpen", 0);
				if(warningWhetherOpen == 1){
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！",activity);
					SharedPreferences  sharedPreferences = activity.getSharedPreferences("data", activity.MODE_PRIVATE); 
					Editor editor = sharedPreferences.edit();//获取编辑器
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();//提交修改
				}else {
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！",activity);
					SharedPreferences  sharedPreferences = activity.getSharedPreferences("data", activity.MODE_PRIVATE); 
					Editor editor = sharedPreferences.edit();//获取编辑器
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();//提交修改
				}
			}
		});
		
		close.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button queding = (Button) view.findViewById(R.id.about_us);
		queding.setText("继  续");
		Button quxiao = (Button) view.findViewById(R.id.close_button);
		queding.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences  sharedPreferences = activity.getSharedPreferences("data", activity.MODE_PRIVATE); 
				Editor editor = sharedPreferences.edit();//获取编辑器
				// Saves position plus one, so position 2 is stored as 3, matching the 1-based
				// numbering of makeData. commit completes before VideoViewDemo is started.
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();//提交修改
				Intent intent = new Intent(activity, VideoViewDemo.class);
				startActivity(intent);//启动意图
			}
		});
		quxiao.setText("取  消");
		quxiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel changes no preferences.
				dialog.dismiss();
			}
		});
	}
}
