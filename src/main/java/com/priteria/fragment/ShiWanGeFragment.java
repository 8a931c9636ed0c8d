/*
 * Shows a list of numbered .jpg image paths taken from ShiWanGeData through a ShiWanGeAdapter, and
 * offers an exit dialog and a data-usage warning dialog built on MyDialog. onCreateView fills the
 * activity field that both dialog methods depend on, so those methods may only be called after the
 * view exists. Confirming the exit dialog finishes the host activity. The warning dialog toggles
 * an int flag "warningWhetherOpen" in the "data" preferences and, on continue, records the
 * selected row plus one as "whichShiPinSelect" and starts VideoViewDemo.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.priteria.dada.ShiWanGeData;
import com.priteria.fragment.adapter.ShiWanGeAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ShiWanGeFragment extends Fragment {
	/**
	 * Null until onCreateView runs; the dialogs and their handlers use it as context and to finish
	 * the screen.
	 */
	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = this.getActivity();
		View view = inflater.inflate(R.layout.fragment_shiwange_hzzd, null);
		// Called ahead of makeData, whose row count comes from ShiWanGeData.pinyin_name.
		ShiWanGeData.getGuShiNameData();
		List<List<String>> list = makeData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new ShiWanGeAdapter(activity, gridView);
		adapter.setData(list);
		gridView.setAdapter(adapter);
		return view;
	}

	private ListView gridView;
	private ShiWanGeAdapter adapter;

	/**
	 * Builds one list per name with a single path, tu_pian_qian followed by a 1-based index and
	 * ".jpg". With two names it yields paths ending in 1.jpg and 2.jpg; with none it yields an
	 * empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> list = new ArrayList<List<String>>();
		for (int i = 1; i < ShiWanGeData.pinyin_name.size() + 1; i++) {
			List<String> data = new ArrayList<String>();
			data.add(ShiWanGeData.tu_pian_qian + i + ".jpg");
			list.add(data);
		}
		return list;
	}

	public void showExitAppDialog() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_hzzd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window window = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		LayoutParams lp = window.getAttributes();
		// Width is 0.8 of the display width cast to int, for example 720 pixels gives 576.
		lp.width = (int) (d.getWidth() * 0.8);
		window.setAttributes(lp);
		dialog.show();
		Button tv = (Button) view.findViewById(R.id.shuo_ming_first);
		Button two_tv = (Button) view.findViewById(R.id.shuo_ming_second);
		tv.setText("  确定退出程序?");
		// The exit prompt uses a single message line, so the second line and the star button are
		// removed from layout.
		two_tv.setVisibility(View.GONE);
		Button second_star_tv = (Button) view.findViewById(R.id.secong_star);
		second_star_tv.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) view
				.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us_bt = (Button) view.findViewById(R.id.about_us);
		about_us_bt.setText("确  定");
		Button close_bt = (Button) view.findViewById(R.id.close_button);

		// The dialog is dismissed first, then the host activity is finished.
		about_us_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		close_bt.setText("取  消");
		close_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Expects a zero-based list position.
	 */
	public void showWarningDialog(final int position) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_hzzd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window window = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		LayoutParams lp = window.getAttributes();
		lp.width = (int) (d.getWidth() * 0.8);
		window.setAttributes(lp);
		dialog.show();

		Button tv = (Button) view.findViewById(R.id.shuo_ming_first);
		tv.setText("继续会耗费您流量，\n确定继续？");

		final Button bt_check = (Button) view.findViewById(R.id.bt_check);
		ImageButton close_image = (ImageButton) view
				.findViewById(R.id.close_image);

		// 不再提醒
		bt_check.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the flag with default 0. If it is 1 it is written back as 0 with the
				// check_hzzd image and an "off" toast; otherwise it is written as 1 with
				// notcheck_hzzd and an "on" toast. Each tap reverses the previous one.
				SharedPreferences sp = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE);
				int warningWhetherOpen = sp.getInt("warningWhetherOpen", 0);

				if (warningWhetherOpen == 1) {
					bt_check.setBackgroundResource(R.drawable.check_hzzd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("data", Context.MODE_PRIVATE)
							.edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_hzzd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("data", Context.MODE_PRIVATE)
							.edit();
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

		Button about_us_bt = (Button) view.findViewById(R.id.about_us);
		about_us_bt.setText("继  续");
		Button close_bt = (Button) view.findViewById(R.id.close_button);

		about_us_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = activity
						.getSharedPreferences("data", Context.MODE_PRIVATE)
						.edit();
				// Stores the row one-based (position 4 becomes 5); commit finishes writing before
				// the video activity is started.
				editor.putInt("whichShiPinSelect", (position + 1));
				editor.commit();

				Intent intent = new Intent(activity, VideoViewDemo.class);
				startActivity(intent);
			}
		});
		close_bt.setText("取  消");
		close_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}
}
