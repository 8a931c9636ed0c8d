/*
 * Fills a list with numbered .jpg image paths from TangShiData via a TangShiAdapter, and provides
 * two MyDialog popups: one to exit and one to warn about data use before playing. The activity
 * field is set in onCreateView and used by both popups, so they must not be shown before the view
 * is created. Confirming exit finishes the host activity. The warning popup keeps a toggled 0/1
 * value "warningWhetherOpen" in the "data" preferences; continuing saves the chosen row, counted
 * from 1, under "whichShiPinSelect" and opens VideoViewDemo.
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

import com.priteria.dada.TangShiData;
import com.priteria.fragment.adapter.TangShiAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class TangShiFragment extends Fragment {
	/**
	 * Set when the view is created; the dialog methods rely on it for inflation, preferences and
	 * finishing.
	 */
	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = this.getActivity();

		View view = inflater.inflate(R.layout.fragment_tangshi_hzzd, null);
		// Must run before makeData, since makeData loops over TangShiData.pinyin_name.
		TangShiData.getGuShiNameData();
		List<List<String>> list = makeData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new TangShiAdapter(activity, gridView);
		adapter.setData(list);
		gridView.setAdapter(adapter);
		return view;
	}

	private ListView gridView;
	private TangShiAdapter adapter;

	/**
	 * Creates one single-path row per name: tu_pian_qian + i + ".jpg" for i from 1 to the name
	 * count. Four names give paths ending in 1.jpg through 4.jpg; zero names give an empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> list = new ArrayList<List<String>>();
		for (int i = 1; i < TangShiData.pinyin_name.size() + 1; i++) {
			List<String> data = new ArrayList<String>();
			data.add(TangShiData.tu_pian_qian + i + ".jpg");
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
		// 80% of the display width, truncated: 1440 pixels gives 1152.
		lp.width = (int) (d.getWidth() * 0.8);
		window.setAttributes(lp);
		dialog.show();
		Button tv = (Button) view.findViewById(R.id.shuo_ming_first);
		Button two_tv = (Button) view.findViewById(R.id.shuo_ming_second);
		tv.setText("  确定退出程序?");
		// Hides the second message line and the star button so only the question and the two
		// buttons remain.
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

		// Dismisses the dialog and then finishes the host activity, closing this screen with it.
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
	 * position counts from 0 and is saved as position + 1.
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
				// Toggles the preference: a stored 1 turns into 0 (check_hzzd background, "off"
				// toast); anything else, including the default 0, turns into 1 (notcheck_hzzd
				// background, "on" toast). Tapping does not close the dialog.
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
				// commit is synchronous, so the one-based row (position 0 saved as 1) is written
				// before VideoViewDemo starts.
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
