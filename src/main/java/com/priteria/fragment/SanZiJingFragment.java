/*
 * Builds a list screen of numbered .jpg image paths from SanZiJingData and passes them to a
 * SanZiJingAdapter, with a settings button that opens Settings. It also offers two popup dialogs
 * built on MyDialog. onCreateView stores the host activity in a field that both dialog methods
 * read, so the dialogs work only after the view has been created. The exit dialog finishes the
 * host activity when confirmed. The warning dialog keeps a 0/1 flag under "warningWhetherOpen" in
 * the "data" preferences and, on continue, saves the chosen row as a one-based number under
 * "whichShiPinSelect" before starting VideoViewDemo.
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

import com.priteria.dada.SanZiJingData;
import com.priteria.fragment.adapter.SanZiJingAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.priteria.view.Settings;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class SanZiJingFragment extends Fragment {
	/**
	 * Assigned in onCreateView and read by both dialog methods and several click handlers; it
	 * stays null until the view is created.
	 */
	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = this.getActivity();
		View view = inflater.inflate(R.layout.fragment_sanzijing_hzzd, null);

		final ImageButton bt_set = (ImageButton) view.findViewById(R.id.setting);
		bt_set.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.addViewClickEffect(bt_set);
				Intent intent = new Intent(activity, Settings.class);
				startActivity(intent);
				// Has to come right after startActivity, because it sets the transition for the
				// activity just started, here sliding it in from the top.
				activity.overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});

		// Runs before makeData, which sizes its output by SanZiJingData.pinyin_name.
		SanZiJingData.getGuShiNameData();
		List<List<String>> list = makeData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new SanZiJingAdapter(activity, gridView);
		adapter.setData(list);
		gridView.setAdapter(adapter);
		return view;
	}

	private ListView gridView;
	private SanZiJingAdapter adapter;

	/**
	 * Returns one single-element list per entry of pinyin_name, holding the path tu_pian_qian +
	 * index + ".jpg" with the index counted from 1. For three names the rows end in 1.jpg, 2.jpg
	 * and 3.jpg; an empty name list gives an empty result.
	 */
	private List<List<String>> makeData() {
		List<List<String>> list = new ArrayList<List<String>>();
		for (int i = 1; i < SanZiJingData.pinyin_name.size() + 1; i++) {
			List<String> data = new ArrayList<String>();
			data.add(SanZiJingData.tu_pian_qian + i + ".jpg");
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
		// The dialog is 80% of the display width, truncated to int: a 1080-pixel display gives
		// 864.
		lp.width = (int) (d.getWidth() * 0.8);
		window.setAttributes(lp);
		dialog.show();
		Button tv = (Button) view.findViewById(R.id.shuo_ming_first);
		Button two_tv = (Button) view.findViewById(R.id.shuo_ming_second);
		tv.setText("  确定退出程序?");
		// Only the first text line and the two bottom buttons stay visible; the second line and
		// the star button are hidden.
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

		// Dismisses before finishing so the dialog window is gone when the host activity ends.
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
	 * position is the zero-based row; it is stored plus one when the user continues.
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
				// Flips the stored flag on each tap. A stored 1 becomes 0, with the check_hzzd
				// background and a "reminder off" toast. Any other value, including the default 0
				// when the key is missing, becomes 1, with notcheck_hzzd and a "reminder on"
				// toast. The dialog stays open.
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
				// commit writes synchronously, so the one-based number (row 0 stored as 1) is
				// saved before VideoViewDemo is launched.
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
