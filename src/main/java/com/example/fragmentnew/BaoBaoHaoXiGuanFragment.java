/*
 * Displays image entries from BaoBaoHaoXiGuanData in a ListView and offers two MyDialog
 * confirmations. onCreateView prepares the data class, makeData maps each entry to a row holding
 * one image path, and BaoBaoHaoXiGuanAdapter renders the rows. showExitAppDialog finishes the host
 * activity when confirmed, and showWarningDialog launches VideoViewDemo when confirmed. The
 * warning dialog reads and writes warningWhetherOpen and whichShiPinSelect in the "data"
 * preferences file. The activity field is assigned only in onCreateView, which must therefore run
 * before either dialog is shown.
 */
package com.example.fragmentnew;

import android.app.Activity;
import android.content.Context;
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

import com.example.datenew.BaoBaoHaoXiGuanData;
import com.example.fragmentnew.adapter.BaoBaoHaoXiGuanAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class BaoBaoHaoXiGuanFragment extends Fragment implements com.example.fragment.ShiPinPage{
	private ListView gridView;
	/**
	 * Host activity stored by onCreateView; the dialogs need it for inflating, sizing, preferences
	 * and finishing.
	 */
	Activity activity;
	private BaoBaoHaoXiGuanAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = this.getActivity();
		View v = inflater.inflate(R.layout.fragment_tangshi_cycd, null);
		// Must precede makeData, whose row count comes from BaoBaoHaoXiGuanData.pinyin_name.
		BaoBaoHaoXiGuanData.getGuShiNameData();
		gridView = (ListView) v.findViewById(R.id.gridView);
		adapter = new BaoBaoHaoXiGuanAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return v;
	}

	/**
	 * Maps every entry of pinyin_name to a single-item row with the path tu_pian_qian + index +
	 * ".jpg", counting from 1. With four entries the last path ends 4.jpg; with none the result is
	 * empty.
	 */
	private List<List<String>> makeData() {
		List<List<String>> list = new ArrayList<List<String>>();
		// Bounds run 1 through size, matching 1-based image file numbers.
		for (int i = 1; i < BaoBaoHaoXiGuanData.pinyin_name.size()+1; i++) {
			List<String> temp = new ArrayList<String>();
			temp.add(BaoBaoHaoXiGuanData.tu_pian_qian + i+".jpg");
			list.add(temp);
		}
		return list;
	}
	/**
	 * Exit prompt: confirm closes the dialog and finishes the host activity; cancel and the close
	 * icon just close the dialog.
	 */
	public void showExitAppDialog() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(activity, v,R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		
		// Sets the dialog to 80 percent of the display width, truncated; a 1440-pixel display
		// gives 1152.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);

		dialog.show();

		Button tv_shuoming_first = (Button) v.findViewById(R.id.shuo_ming_first);
		tv_shuoming_first.setText("  确定退出程序?");
		Button tv_shuoming_second = (Button) v.findViewById(R.id.shuo_ming_second);
		// This dialog shows a single question, so the second text line and the star button are
		// hidden.
		tv_shuoming_second.setVisibility(View.GONE);
		Button tv_secong_star = (Button) v.findViewById(R.id.secong_star);
		tv_secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) v.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button bt_about_us = (Button) v.findViewById(R.id.about_us);
		bt_about_us.setText("确  定");
		Button bt_close = (Button) v.findViewById(R.id.close_button);
		bt_about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		bt_close.setText("取  消");
		bt_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Data-usage warning before playback. Continue saves position+1 and opens the video screen;
	 * the check button toggles the reminder flag and leaves the dialog open.
	 */
	public void showWarningDialog(final int position) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(activity, v,R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);

		dialog.show();

		Button tv_shuoming_first = (Button) v.findViewById(R.id.shuo_ming_first);
		tv_shuoming_first.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button) v.findViewById(R.id.bt_check);
		
		ImageButton close_image = (ImageButton) v.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the flag from preferences on every click so each click flips the saved
				// value; a missing key gives 0.
				int warningWhetherOpen = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("warningWhetherOpen", 0);//0表示默认状态，代表都不开启
				if(warningWhetherOpen==1){
					// From 1 the flag goes to 0 with check_cycd; from any other value it goes to 1
					// with notcheck_cycd.
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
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
		Button bt_about_us = (Button) v.findViewById(R.id.about_us);
		bt_about_us.setText("继  续");
		Button bt_close = (Button) v.findViewById(R.id.close_button);
		bt_about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// position is stored plus one under whichShiPinSelect, so position 2 is saved as
				// 3. commit() writes synchronously, so the value is stored before VideoViewDemo is
				// launched.
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();
				Intent intent=new Intent(activity, VideoViewDemo.class);
				startActivity(intent);
			}
		});
		bt_close.setText("取  消");
		bt_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
