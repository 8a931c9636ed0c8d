/*
 * Builds a list of image file names from RenShiDongWuShuiGuoData and offers two dialogs: an exit
 * confirmation and a data-usage warning that opens the video player on confirmation. onCreateView
 * triggers the data load, builds the rows with makeData and gives them to a
 * RenShiDongWuShuiGuoAdapter bound to the list view. The activity kept from onCreateView is used
 * by both dialog methods, which therefore require the view to exist first. The warning dialog
 * shares the "data" preferences with other code: it toggles "warningWhetherOpen" and, on continue,
 * records "whichShiPinSelect" before launching VideoViewDemo.
 */
package com.example.fragmentnew;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.example.datenew.RenShiDongWuShuiGuoData;
import com.example.fragmentnew.adapter.RenShiDongWuShuiGuoAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

/**认识动物水果界面*/

@SuppressLint("NewApi")
public class RenShiDongWuShuiGuoFragment extends Fragment implements com.example.fragment.ShiPinPage {
	/**
	 * Captured in onCreateView and reused by both dialogs; before that it is null.
	 */
	Activity activity;
	private RenShiDongWuShuiGuoAdapter adapter;
	private ListView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_tangshi_cycd, null);
		// Comes before makeData because the row count is taken from
		// RenShiDongWuShuiGuoData.pinyin_name.
		RenShiDongWuShuiGuoData.getGuShiNameData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		// The adapter takes the list view along with the context; its data is set before it is
		// attached.
		adapter = new RenShiDongWuShuiGuoAdapter(activity,gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	// 渲染数据
	private List<List<String>> makeData() {
		List<List<String>> data = new ArrayList<List<String>>();
		// The index starts at 1 and ends at the name count, so 5 names give file names ending
		// "1.jpg" through "5.jpg" behind the prefix; zero names give an empty list.
		for (int i = 1; i< RenShiDongWuShuiGuoData.pinyin_name.size()+1; i++) {
			// Every row is a list with exactly one entry, the image file name.
			List<String> iconName = new ArrayList<String>();
		     	iconName.add(RenShiDongWuShuiGuoData.tu_pian_qian+i+".jpg");		
			data.add(iconName);
		}
		return data;
	}

	
	/*********************退出程序对话框*************************/
	public void showExitAppDialog() {
		View exitView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
		final MyDialog exitDialog = new MyDialog(activity, exitView, R.style.dialog);
		Window dialogWindow1 = exitDialog.getWindow();
		Display d1 = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
		WindowManager.LayoutParams lp1 = dialogWindow1.getAttributes(); // 获取对话框当前的参数值
		// Width is 80% of the display width, truncated: a 1440-pixel display gives 1152 pixels. It
		// is set before show so the dialog opens at that size.
		lp1.width = (int) (d1.getWidth() * 0.8); // 宽度为屏幕宽度的0.8
		dialogWindow1.setAttributes(lp1);
		exitDialog.show();
		Button textTitle = (Button) exitView.findViewById(R.id.shuo_ming_first);
		textTitle.setText("  确定退出程序?");
		Button textSecond = (Button) exitView.findViewById(R.id.shuo_ming_second);
		// The exit layout carries a second text line and a star button that this dialog does not
		// use, so both are hidden.
		textSecond.setVisibility(View.GONE);
		Button secondStar = (Button) exitView.findViewById(R.id.secong_star);
		secondStar.setVisibility(View.GONE);
		
		ImageButton closeImage = (ImageButton) exitView.findViewById(R.id.close_image);
		closeImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
			}
		});

		Button enterButton = (Button) exitView.findViewById(R.id.about_us);
		enterButton.setText("确  定");
		final Button cancelButton = (Button) exitView.findViewById(R.id.close_button);
		enterButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				exitDialog.dismiss();
				// Closes the host activity, not just this fragment.
				activity.finish();

			}
		});
		cancelButton.setText("取  消");
		cancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				exitDialog.dismiss();

			}
		});
	}
	
	/*********************开始时警告对话框*************************/
	public void showWarningDialog(final int position) {
		View exitView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd, null);
		final MyDialog exitDialog = new MyDialog(activity, exitView, R.style.dialog);
		Window dialogWindow1 = exitDialog.getWindow();
		Display d1 = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
		WindowManager.LayoutParams lp1 = dialogWindow1.getAttributes(); // 获取对话框当前的参数值
		lp1.width = (int) (d1.getWidth() * 0.8); // 宽度为屏幕宽度的0.8
		dialogWindow1.setAttributes(lp1);
		exitDialog.show();
		Button textTitle = (Button) exitView.findViewById(R.id.shuo_ming_first);
		textTitle.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button) exitView.findViewById(R.id.bt_check);
		ImageButton closeImage = (ImageButton) exitView.findViewById(R.id.close_image);
		/****************不再提示对话框******************/
		bt_check.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Absent key counts as 0: the first tap stores 1 with the unchecked image, the
				// second stores 0 with the checked image, and so on.
				if(activity.getSharedPreferences("data", 0).getInt("warningWhetherOpen", 0)==1){
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", 0).edit();
					editor.putInt("warningWhetherOpen", 0);
					// commit is synchronous, so the flag is saved before the toast's dialog
					// interaction continues.
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", 0).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
			}
		});
		closeImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
			}
		});

		Button enterButton = (Button) exitView.findViewById(R.id.about_us);
		enterButton.setText("继  续");
		final Button cancelButton = (Button) exitView.findViewById(R.id.close_button);
		enterButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				exitDialog.dismiss();
				SharedPreferences.Editor editor = activity.getSharedPreferences("data",0).edit();
				// Stores the one-based item number, position 0 becoming 1. It is committed before
				// the video activity is launched so the value is already saved when that activity
				// starts.
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();
				Intent intent = new Intent(activity,VideoViewDemo.class);
		        startActivity(intent);
			}
		});
		cancelButton.setText("取  消");
		cancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				exitDialog.dismiss();

			}
		});
	}
	
}
