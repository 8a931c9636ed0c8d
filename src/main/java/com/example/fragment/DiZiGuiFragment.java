/*
 * Fills a list with one image path per row, numbered 1 to the size of DiZiGuiData.pinyin_name and
 * prefixed with DiZiGuiData.tu_pian_qian, and offers two dialogs sized to 80% of the screen. Both
 * dialogs depend on the activity field that onCreateView sets, so that method must come first. The
 * warning dialog's check button toggles "warningWhetherOpen" in the "data" preferences. Its
 * continue button saves position + 1 as "whichShiPinSelect" and launches VideoViewDemo. The exit
 * dialog's confirm button finishes the host activity.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.dada.DiZiGuiData;
import com.example.fragment.adapter.DiZiGuiAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class DiZiGuiFragment extends Fragment implements ShiPinPage {
	/**
	 * Set only in onCreateView; the dialog methods use it without a null check, so they fail if
	 * called before the view is created.
	 */
	Activity activity;
	private ListView gridView;
	private DiZiGuiAdapter adapter;

	/**
	 * DiZiGuiData.getGuShiNameData is called before makeData reads pinyin_name and tu_pian_qian,
	 * and the adapter is filled before being attached to the list.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_dizigui_cycd, null);
		DiZiGuiData.getGuShiNameData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new DiZiGuiAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * 每项一张图片，图片编号从 1 开始
	 * 
	 * */
	private List<List<String>> makeData() {
		List<List<String>> data = new ArrayList<List<String>>();
		// Numbering starts at 1 and ends at size inclusive. With four names and prefix P the rows
		// are [P1.jpg] through [P4.jpg], and an empty name list yields an empty result.
		for (int i = 1; i < DiZiGuiData.pinyin_name.size() + 1; i++) {
			List<String> temp = new ArrayList<String>();
			temp.add(DiZiGuiData.tu_pian_qian + i + ".jpg");
			data.add(temp);
		}
		return data;
	}

	public void showExitAppDialog() {
		View mView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(activity, mView, R.style.dialog);
		Window window = dialog.getWindow();

		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The width is 80% of the display, truncated to int: a 1440-pixel display gives 1152, and
		// 1441 gives 1152.8, which becomes 1152.
		lp.width = (int) ((int) display.getWidth() * 0.8);
		window.setAttributes(lp);

		dialog.show();

		Button shuo_ming_first = (Button) mView
				.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) mView
				.findViewById(R.id.shuo_ming_second);
		// The exit dialog uses only the first line of text, so the second and third are GONE and
		// reserve no space.
		shuo_ming_second.setVisibility(View.GONE);
		Button shuo_ming_third = (Button) mView
				.findViewById(R.id.secong_star);
		shuo_ming_third.setVisibility(View.GONE);
		ImageButton bt_close = (ImageButton) mView
				.findViewById(R.id.close_image);
		bt_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button bt_aboutus = (Button) mView.findViewById(R.id.about_us);
		bt_aboutus.setText("确  定");
		Button bt_cancle = (Button) mView.findViewById(R.id.close_button);
		bt_aboutus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is dismissed before finish, so no dialog window stays attached to the
				// finishing activity.
				dialog.dismiss();

				activity.finish();

			}
		});

		bt_cancle.setText("取  消");
		bt_cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public void showWarningDialog(final int position) {
		View mView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(activity, mView, R.style.dialog);
		Window window = dialog.getWindow();

		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = (int) ((int) display.getWidth() * 0.8);
		window.setAttributes(lp);

		dialog.show();

		Button shuo_ming_first = (Button) mView
				.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button) mView.findViewById(R.id.bt_check);
		ImageButton bt_close = (ImageButton) mView
				.findViewById(R.id.close_image);

		bt_check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				SharedPreferences pref = activity.getSharedPreferences("data",
						Context.MODE_PRIVATE);
				// With no stored key the value reads as 0, so the first tap writes 1; later taps
				// alternate between 0 and 1.
				int need = pref.getInt("warningWhetherOpen", 0);
				// Only an exact 1 goes to 0 with check_cycd; any other value goes to 1 with
				// notcheck_cycd.
				if (need == 1) {
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("data", Context.MODE_PRIVATE)
							.edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("data", Context.MODE_PRIVATE)
							.edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
			}
		});

		bt_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button bt_go = (Button) mView.findViewById(R.id.about_us);
		bt_go.setText("继  续");
		Button bt_cancle = (Button) mView.findViewById(R.id.close_button);
		bt_go.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = activity
						.getSharedPreferences("data", Context.MODE_PRIVATE)
						.edit();
				// Position 0 is saved as 1, and position 9 as 10. commit finishes the write before
				// startActivity opens VideoViewDemo.
				editor.putInt("whichShiPinSelect", position + 1);
				editor.commit();
				Intent intent = new Intent(activity, VideoViewDemo.class);
				startActivity(intent);
			}
		});

		bt_cancle.setText("取  消");
		bt_cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}
}
