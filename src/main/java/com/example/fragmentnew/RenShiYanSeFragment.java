/*
 * Presents a list of colour-picture entries with a quit dialog and a data-usage warning dialog
 * that can open the video screen. onCreateView prepares the data class, lets makeData derive one
 * numbered image path per name, and gives the resulting list and the ListView to the adapter.
 * Because activity is only assigned in onCreateView, both dialog methods require the view to have
 * been created first. The warning dialog reads and writes "warningWhetherOpen" (0 or 1) and
 * "whichShiPinSelect" (the selected item plus one) in the "data" SharedPreferences.
 */
package com.example.fragmentnew;

import android.app.Activity;
import android.content.Context;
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

import com.example.datenew.RenShiYanSeData;
import com.example.fragmentnew.adapter.RenShiYanSeAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class RenShiYanSeFragment extends Fragment implements com.example.fragment.ShiPinPage {
	/**
	 * Captured in onCreateView and used by both dialogs for layout inflation, display size,
	 * preferences and finishing.
	 */
	Activity activity;
	private RenShiYanSeAdapter adapter;
	private ListView gridView;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle onSavedInstanaceState) {
		activity=getActivity();
		View view = inflater.inflate(R.layout.fragment_tangshi_cycd,
				null);
		// Runs ahead of makeData, whose loop bound is pinyin_name's size on this class.
		RenShiYanSeData.getGuShiNameData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		// The adapter gets the ListView too, not just the activity.
		adapter = new RenShiYanSeAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}

	/**
	 * Each name yields a one-element list holding a numbered path: with four names and prefix P,
	 * the paths run P1.jpg through P4.jpg. An empty name list returns an empty list.
	 */
	private List<List<String>> makeData() {
		List<List<String>> data = new ArrayList<List<String>>();
		for (int i = 1; i < RenShiYanSeData.pinyin_name.size() + 1; i++) {
			List<String> list = new ArrayList<String>();
			list.add(RenShiYanSeData.tu_pian_qian + i
					+ ".jpg");
			data.add(list);
		}
		return data;
	}
	
	public void showExitAppDialog(){
		View contentView= LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
		
		final MyDialog dialog = new MyDialog(activity,contentView,R.style.dialog);
		Window windowDialog = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = windowDialog.getAttributes();
		// Width set to 80% of the display width, truncated: a 1440-pixel display gives 1152.
		lp.width=(int) (display.getWidth()*0.8);
		windowDialog.setAttributes(lp);
		dialog.show();
		
		Button tv_first=(Button) contentView.findViewById(R.id.shuo_ming_first);
		tv_first.setText("  确定退出程序?");
		Button tv_second=(Button) contentView.findViewById(R.id.shuo_ming_second);
		// The second text and star button in the exit layout are hidden here, so the dialog shows
		// the question and the two buttons.
		tv_second.setVisibility(View.GONE);
		Button secong_star=(Button) contentView.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton close_image=(ImageButton) contentView.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button bt_confim=(Button) contentView.findViewById(R.id.about_us);
		bt_confim.setText("确  定");
		Button bt_cancel=(Button) contentView.findViewById(R.id.close_button);
		bt_confim.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				// Dismissing before finish closes the dialog window before its activity ends.
				activity.finish();
			}
		});
		bt_cancel.setText("取  消");
		bt_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	public void showWarningDialog(final int position){
		View contentView= LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd, null);
		
		final MyDialog dialog = new MyDialog(activity,contentView,R.style.dialog);
		Window windowDialog = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = windowDialog.getAttributes();
		lp.width=(int) (display.getWidth()*0.8);
		windowDialog.setAttributes(lp);
		dialog.show();
		
		Button tv_first=(Button) contentView.findViewById(R.id.shuo_ming_first);
		tv_first.setText("继续会耗费您流量，\n确定继续？");
		
		final Button bt_check=(Button) contentView.findViewById(R.id.bt_check);
		ImageButton close_image=(ImageButton) contentView.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences prefs = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				// Defaults to 0 if never saved; a click writes the opposite value (1 becomes 0,
				// anything else becomes 1) and updates the check button's background.
				int data_whetherOpen=prefs.getInt("warningWhetherOpen", 0);
				if (data_whetherOpen==1) {
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences settings=activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		        	Editor editor=settings.edit();
		        	editor.putInt("warningWhetherOpen", 0);
		        	editor.commit();
				}else {
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences settings=activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		        	Editor editor=settings.edit();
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
		
		Button bt_confim=(Button) contentView.findViewById(R.id.about_us);
		bt_confim.setText("继  续");
		Button bt_cancel=(Button) contentView.findViewById(R.id.close_button);
		bt_confim.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences prefs = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				Editor editor=prefs.edit();
				// Stored one-based: position 2 becomes 3. commit is synchronous, so the value is
				// written before the video activity is launched.
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();
				Intent intent=new Intent(activity,VideoViewDemo.class);
				startActivity(intent);
			}
		});
		bt_cancel.setText("取  消");
		bt_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
