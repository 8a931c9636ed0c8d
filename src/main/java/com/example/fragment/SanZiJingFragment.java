/*
 * Builds a list screen in a support Fragment. onCreateView inflates the layout and wires a
 * settings button. It then calls SanZiJingData.getGuShiNameData and hands makeData's image-name
 * rows to a SanZiJingAdapter on the ListView. The two public dialog methods rely on the activity
 * field, which is assigned only in onCreateView, so they must be called after the view is created.
 * showWarningDialog keeps a reminder flag and the chosen item in the "data" SharedPreferences and
 * launches VideoViewDemo.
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

import com.example.dada.SanZiJingData;
import com.example.fragment.adapter.SanZiJingAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.example.view.Settings;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class SanZiJingFragment extends Fragment implements ShiPinPage {  

	/**
	 * Host activity captured in onCreateView; it stays null until then, and both dialog methods
	 * and every click handler dereference it.
	 */
	Activity activity;
	private ListView gridView;
	private SanZiJingAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		// Inflated with a null parent, so the root's layout_* attributes are not resolved against
		// container; the returned view is attached by the fragment machinery.
		View view = inflater.inflate(R.layout.fragment_sanzijing_cycd, null);
		final ImageButton bt_set = (ImageButton)view.findViewById(R.id.setting);
		bt_set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.addViewClickEffect(bt_set);
				Intent setting = new Intent(activity,Settings.class);
				startActivity(setting);
				// overridePendingTransition must come right after startActivity for the top-slide
				// animations to replace the default transition of this launch.
				activity.overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});
		// Runs before makeData below, which sizes its output from SanZiJingData.pinyin_name.
		SanZiJingData.getGuShiNameData();
		
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new SanZiJingAdapter(activity, gridView);
		// The adapter gets its rows before it is attached to the ListView.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
	
		return view;
	}
	/**
	 * Produces one single-element row per pinyin_name entry, numbered from 1. With three names and
	 * prefix P, the rows are [P1.jpg], [P2.jpg], [P3.jpg]; an empty pinyin_name gives an empty
	 * list. Only the count of names is used, not their contents.
	 */
	private  List<List<String>> makeData(){
		List<List<String>> data = new ArrayList<List<String>>();
		for (int i = 1; i < SanZiJingData.pinyin_name.size()+1; i++) {
			List<String> entry = new ArrayList<String>();
			entry.add(SanZiJingData.tu_pian_qian+i+".jpg");
			data.add(entry);
		}
		
		return data;
	}
	/**
	 * Exit prompt: it hides the second text line and the star button of the shared layout. The
	 * about_us button becomes the confirm button and finishes the host activity; the close icon
	 * and the cancel button only dismiss.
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
		// Width is 80% of the display width truncated to int, e.g. 1080 px gives 864. The changed
		// params take effect only once written back here, before show().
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
				// Dismissed before finish so the dialog window is not left attached to a finishing
				// activity.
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
	 * Data-usage warning for the item at position. The check button toggles the stored reminder
	 * flag, continue starts playback, and the close icon and cancel only dismiss.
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
				// A missing key reads as 0. Each click flips the stored value between 0 and 1 and
				// sets the matching drawable and toast, so two taps restore the starting state.
				int warningWhetherOpen = preferences.getInt("warningWhetherOpen", 0);
				if(warningWhetherOpen==1){
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data",
							activity.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					// commit() writes synchronously, so the next tap's read sees the new value.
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
				// Stores position plus one, so position 0 is saved as 1. commit() completes the
				// write before VideoViewDemo is started below.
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
