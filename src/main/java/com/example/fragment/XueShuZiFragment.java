/*
 * Lists numbered picture rows for one lesson set and provides exit and data-usage dialogs.
 * onCreateView stores the host activity, calls XueShuZiData's static loader, then fills a
 * XueShuZiAdapter with makeData's image paths and attaches it to the ListView. The warning dialog
 * reads and writes the shared "data" preferences ("warningWhetherOpen" and "whichShiPinSelect")
 * before starting VideoViewDemo. Both dialog methods depend on the activity field set in
 * onCreateView.
 */
package com.example.fragment;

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

import com.example.dada.XueShuZiData;
import com.example.fragment.adapter.XueShuZiAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class XueShuZiFragment extends Fragment implements ShiPinPage {

	private XueShuZiAdapter adapter;
	/**
	 * The ListView under R.id.gridView, shared with the adapter.
	 */
	private ListView gridView;
	/**
	 * Null until onCreateView runs; both dialogs rely on it.
	 */
	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_xueshuzi_cycd, null);
		// Precedes makeData, which reads XueShuZiData.pinyin_name's size.
		XueShuZiData.getGuShiNameData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new XueShuZiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);

		return view;
	}

	/**
	 * Builds one row per pinyin_name entry, each holding a single path tu_pian_qian + i + ".jpg"
	 * with i counting from 1. Four entries give rows numbered 1 to 4, and none give an empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> result = new ArrayList<List<String>>();

		for (int i = 1; i < XueShuZiData.pinyin_name.size() + 1; i++) {
			List<String> str = new ArrayList<String>();

			str.add(XueShuZiData.tu_pian_qian + i + ".jpg");
			result.add(str);
		}
		return result;
	}

	/**
	 * Exit prompt: only the first text line is visible. Confirm dismisses and finishes the
	 * activity, while cancel and the close icon only dismiss.
	 */
	public void showExitAppDialog() {
		final MyDialog dialog;
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
		dialog = new MyDialog(activity, view, R.style.dialog);
		final Window dialogWindow = dialog.getWindow();
		Display d = this.activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// 80% of display width, truncated: 1000 pixels gives 800.
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  " + "确定退出程序?");
		Button shuo_ming_second = (Button) view.findViewById(R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(View.GONE);
		Button shuo_ming_three = (Button) view.findViewById(R.id.secong_star);
		shuo_ming_three.setVisibility(View.GONE);
		ImageButton shutDialog = (ImageButton) view.findViewById(R.id.close_image);
		shutDialog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button aboutUs = (Button) view.findViewById(R.id.about_us);
		aboutUs.setText("确  定");
		Button closeButton = (Button) view.findViewById(R.id.close_button);
		aboutUs.setOnClickListener(new OnClickListener() { // 退出应用程序
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Called after dismiss so the dialog closes before its activity ends.
				activity.finish();
			}
		});
		closeButton.setText("取  消");
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Data-usage warning for the item at position. The check button toggles the stored reminder
	 * flag, and continue saves position + 1 then opens the video screen.
	 */
	public void showWarningDialog(final int position) {

		final MyDialog dialog;
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd, null);
		dialog = new MyDialog(activity, view, R.style.dialog);
		final Window dialogWindow = dialog.getWindow();
		Display d = this.activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);
		dialog.show();
		Button shuo_ming_first = (Button) view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n" + "确定继续？");
		final Button bt_check = (Button) view.findViewById(R.id.bt_check);
		ImageButton shutDialog = (ImageButton) view.findViewById(R.id.close_image);

		bt_check.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int whetherGuiShiWarningOpen = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
						.getInt("warningWhetherOpen", 0);
				// Exactly 1 flips to 0 with check_cycd. Anything else, including the default 0 for
				// a missing key, flips to 1 with notcheck_cycd.
				if (whetherGuiShiWarningOpen == 1) {

					bt_check.setBackgroundResource(R.drawable.check_cycd);

					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences mSharedPreferences = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor mEditor = mSharedPreferences.edit();
					mEditor.putInt("warningWhetherOpen", 0);
					mEditor.commit();

				} else {

					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences mSharedPreferences = activity.getSharedPreferences("data",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor mEditor = mSharedPreferences.edit();
					mEditor.putInt("warningWhetherOpen", 1);
					mEditor.commit();
				}

			}
		});
		shutDialog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button aboutUs = (Button) view.findViewById(R.id.about_us);
		aboutUs.setText("继  续");
		Button closeButton = (Button) view.findViewById(R.id.close_button);
		aboutUs.setOnClickListener(new OnClickListener() { // 进入视频

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				SharedPreferences mSharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				SharedPreferences.Editor mEditor = mSharedPreferences.edit();
				// Stored 1-based: position 0 saves 1, the same number as that row's image in
				// makeData.
				mEditor.putInt("whichShiPinSelect", position + 1);
				mEditor.commit();

				Intent intent = new Intent(activity, VideoViewDemo.class);
				// commit above is synchronous, so the saved number is in place before this
				// activity starts.
				startActivity(intent);
			}
		});
		closeButton.setText("取  消");
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}// showWarningDialog
}
