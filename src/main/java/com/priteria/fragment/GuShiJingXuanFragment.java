/*
 * Builds a ListView whose adapter gets one row per entry in GuShiJingXuanData, each row holding a
 * numbered .jpg name. It also offers two dialogs. The exit confirmation finishes the host
 * activity. The data-usage warning toggles a stored reminder flag, and on confirm it saves the
 * chosen 1-based index and starts VideoViewDemo. Both dialogs use the Activity that onCreateView
 * stores, so onCreateView must run before either is shown. They share the SharedPreferences file
 * "data".
 */
package com.priteria.fragment;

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

import com.priteria.dada.GuShiJingXuanData;
import com.priteria.fragment.adapter.GuShiJingXuanAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class GuShiJingXuanFragment extends Fragment{
	/**
	 * Host activity, set in onCreateView. It stays null until then, and both dialog methods
	 * dereference it.
	 */
	Activity activity;
	private GuShiJingXuanAdapter adapter;
	private ListView gridView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = this.getActivity();
		View view = inflater.inflate(R.layout.fragment_gushijingdian_hzzd, null);
		
		// Runs before makeData, which reads GuShiJingXuanData.pinyin_name for the row count and
		// tu_pian_qian for the file-name prefix.
		GuShiJingXuanData.getGuShiNameData();
		gridView = (ListView) view.findViewById(R.id.gridView);
		adapter = new GuShiJingXuanAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		return view;
	}
	
	private List<List<String>> makeData()
	{
		List<List<String>> data = new ArrayList<List<String>>();
		// Counts from 1 through size inclusive, so rows are 1-based: with three names and prefix p
		// the rows are [p1.jpg], [p2.jpg], [p3.jpg]. An empty name list yields an empty data list.
		for(int etc=1;etc<GuShiJingXuanData.pinyin_name.size()+1;etc++){
			List<String> dataInner = new ArrayList<String>();
			dataInner.add(GuShiJingXuanData.tu_pian_qian+etc+".jpg");
			data.add(dataInner);
		}
		return data;
	}
	
	/**
	 * Exit confirmation built on the shared exit layout, with its second and third buttons hidden.
	 * Only OK finishes the activity; the close icon and cancel only dismiss.
	 */
	public void showExitAppDialog()
	{
		View dialogView;
		MyDialog dialog;
		dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_hzzd, null);
		dialog = new MyDialog(activity, dialogView, R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Dialog width is 80% of the display width, truncated to int: a 1080-pixel display gives
		// 864.
		lp.width = (int) (display.getWidth() * 0.8); // 宽度
		dialogWindow.setAttributes(lp);
		dialog.show();
		// 内容
		Button first = (Button)dialogView.findViewById(R.id.shuo_ming_first);
		first.setText("  确定退出程序?");

		Button second = (Button)dialogView.findViewById(R.id.shuo_ming_second);
		second.setVisibility(View.GONE);

		Button third = (Button)dialogView.findViewById(R.id.secong_star);
		third.setVisibility(View.GONE);
		
		ImageButton btn = (ImageButton)dialogView.findViewById(R.id.close_image);
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button ok = (Button)dialogView.findViewById(R.id.about_us);
		ok.setText("确  定");
		Button cancel = (Button)dialogView.findViewById(R.id.close_button);

		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismiss before finishing so the dialog window is not left attached to the
				// activity being destroyed.
				dialog.dismiss();
				activity.finish();
			}
		});

		cancel.setText("取  消");
		cancel.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
/**
 * Warning shown before playback of the row at the given 0-based position, which is saved as
 * position+1 only if the user continues.
 */
public void showWarningDialog(final int position)
	{
		View dialogView;
		MyDialog dialog;
		dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_hzzd, null);
		dialog = new MyDialog(activity, dialogView, R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (display.getWidth() * 0.8); // 宽度
		dialogWindow.setAttributes(lp);
		dialog.show();
		// 内容
		Button first = (Button)dialogView.findViewById(R.id.shuo_ming_first);
		first.setText("继续会耗费您流量，\n确定继续？");

		
		final Button bt_check = (Button)dialogView.findViewById(R.id.bt_check);
		
		ImageButton btn = (ImageButton)dialogView.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences warningDataStr = activity.getSharedPreferences("data", 
						activity.MODE_PRIVATE);   
				// The flag is read with default 0, so a missing key behaves like 0. A stored 1
				// becomes 0 with the check drawable; anything else becomes 1 with the notcheck
				// drawable.
				int warningWhetherOpen = warningDataStr.getInt("warningWhetherOpen", 0);
				if(warningWhetherOpen == 1) 
				{
					bt_check.setBackgroundResource(R.drawable.check_hzzd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor warningDataEditor = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
					warningDataEditor.putInt("warningWhetherOpen", 0);
					// commit() writes synchronously, so the next tap reads the value just written.
					warningDataEditor.commit();
				}
				else 
				{
					bt_check.setBackgroundResource(R.drawable.notcheck_hzzd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor warningDataEditor = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
					warningDataEditor.putInt("warningWhetherOpen", 1);
					warningDataEditor.commit();
				}
			}
		});
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button ok = (Button)dialogView.findViewById(R.id.about_us);
		ok.setText("继  续");
		Button cancel = (Button)dialogView.findViewById(R.id.close_button);

		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
				// Saved 1-based to match makeData's image numbering: row 0 maps to 1, row 4 to 5.
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();
				
				// Launched only after commit() returns, so the saved index is already written when
				// the video screen starts.
				Intent intent = new Intent(activity,VideoViewDemo.class);
				startActivity(intent);
			}
		});

		cancel.setText("取  消");
		cancel.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
