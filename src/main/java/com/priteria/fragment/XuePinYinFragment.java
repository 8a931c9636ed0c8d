/*
 * Builds a screen that lists one image path for each entry of XuePinYinData.pinyin_name in a
 * ListView through XuePinYinAdapter, and offers two confirmation dialogs that are 80% of the
 * display width. onCreateView stores the host activity, calls XuePinYinData.getGuShiNameData,
 * builds the path list with makeData and gives it to the adapter. Both dialogs use that stored
 * activity, so they need onCreateView to have run first. Confirming the exit dialog finishes the
 * host activity. The warning dialog toggles "warningWhetherOpen" in the "data" preferences; on
 * continue it stores the chosen row as "whichShiPinSelect" and starts VideoViewDemo.
 */
package com.priteria.fragment;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.priteria.dada.XuePinYinData;
import com.priteria.fragment.adapter.XuePinYinAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class XuePinYinFragment extends Fragment {
	/**
	 * Host activity, set in onCreateView and null before it; both dialogs use it for inflating,
	 * window sizing, preferences and finishing.
	 */
	Activity activity;
	private ListView gridView;
	private XuePinYinAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_xuepinyin_hzzd, null);
		// Called before makeData, which reads the size of XuePinYinData.pinyin_name.
		XuePinYinData.getGuShiNameData();

		gridView = (ListView) view.findViewById(R.id.gridView);
		// The adapter receives the activity and the list view, and is filled with data before the
		// list is bound to it.
		adapter = new XuePinYinAdapter(activity, gridView);

		adapter.setData(makeData());
		gridView.setAdapter(adapter);

		return view;
	}

	/**
	 * Makes one single-element list per name in XuePinYinData.pinyin_name, with images numbered
	 * from 1. For example, two names give tu_pian_qian+"1.jpg" and tu_pian_qian+"2.jpg"; an empty
	 * name list gives an empty result.
	 */
	private List<List<String>> makeData() {
		List<List<String>> data = new ArrayList<List<String>>();
		// The loop runs from 1 through size inclusive, so file numbers are one-based.
		for (int i = 1; i < XuePinYinData.pinyin_name.size() + 1; i++) {
			List<String> items = new ArrayList<String>();
			items.add(XuePinYinData.tu_pian_qian + i + ".jpg");
			data.add(items);
		}
		return data;
	}

	/**
	 * 是否退出应用的提示对话框
	 */
	public void showExitAppDialog() {

		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_hzzd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);

		Window dialogWindow = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// For a display 720 pixels wide this gives 576; the int cast drops any fraction.
		p.width = (int) (d.getWidth() * 0.8);// 宽度为手机宽度的80%
		dialogWindow.setAttributes(p);

		dialog.show();

		((Button) view.findViewById(R.id.shuo_ming_first)).setText("  确定退出程序?");
		((Button) view.findViewById(R.id.shuo_ming_second)).setVisibility(View.GONE);
		((Button) view.findViewById(R.id.secong_star)).setVisibility(View.GONE);
		
		// The close icon and the cancel button only dismiss; only the confirm button finishes the
		// activity.
		ImageButton closeImage = (ImageButton) view
				.findViewById(R.id.close_image);
		closeImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button bt_about = (Button) view.findViewById(R.id.about_us);
		bt_about.setText("确  定");
		Button close_button = (Button) view.findViewById(R.id.close_button);

		bt_about.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Dismisses the dialog first, then finishes the host activity, closing the screen
				// that holds this fragment.
				activity.finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		
	}
	
	/**
	 * 播放视频前的流量消耗提示对话框
	 */
	public void showWarningDialog(final int position) {

		// position is the zero-based row; only the continue button uses it, saving position + 1.
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_hzzd, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);

		Window dialogWindow = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (d.getWidth() * 0.8);// 宽度为手机宽度的80%
		dialogWindow.setAttributes(p);

		dialog.show();

		((Button) view.findViewById(R.id.shuo_ming_first)).setText("继续会耗费您流量，\n确定继续？");

		final Button bt_check = (Button) view.findViewById(R.id.bt_check);
		ImageButton closeImage = (ImageButton) view
				.findViewById(R.id.close_image);
		
		// 切换流量消耗提醒的开关
		bt_check.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A missing flag reads as 0, so it counts as off and the first tap switches it on.
				SharedPreferences sp = activity.getSharedPreferences("data",
						Activity.MODE_PRIVATE);
				int warningWhetherOpen = sp.getInt(
						"warningWhetherOpen", 0);
				// Only 1 means on; any other stored value takes the else branch and becomes 1.
				if (warningWhetherOpen == 1) {
					bt_check.setBackgroundResource(R.drawable.check_hzzd);
					Util.showToast("您关闭了流量消耗提醒！", activity);

					SharedPreferences sp1 = activity
							.getSharedPreferences("data",
									Activity.MODE_PRIVATE);
					Editor editor1 = sp1.edit();
					editor1.putInt("warningWhetherOpen", 0);
					// commit writes synchronously, so the next tap reads the value just stored.
					editor1.commit();
				} else {
					bt_check.setBackgroundResource(R.drawable.notcheck_hzzd);
					Util.showToast("您打开了流量消耗提醒！", activity);

					SharedPreferences sp1 = activity
							.getSharedPreferences("data",
									Activity.MODE_PRIVATE);
					Editor editor1 = sp1.edit();
					editor1.putInt("warningWhetherOpen", 1);
					editor1.commit();
				}
			}
		});
		closeImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button bt_about = (Button) view.findViewById(R.id.about_us);
		bt_about.setText("继  续");
		Button close_button = (Button) view.findViewById(R.id.close_button);

		bt_about.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences sp = activity.getSharedPreferences("data",
						Activity.MODE_PRIVATE);
				Editor editor = sp.edit();
				// Saves the row one-based: position 0 becomes 1 and position 2 becomes 3.
				editor.putInt("whichShiPinSelect", position + 1);
				editor.commit();

				// The preference write has already finished, so the saved row is in place when
				// VideoViewDemo starts.
				Intent home = new Intent(activity, VideoViewDemo.class);
				startActivity(home);
			}
		});
		// Cancel, like the close icon, only dismisses; no row is saved and no player is opened.
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		
	}
}
