/*
 * Shows a list of numbered image entries backed by ZhiShiLeYuanData, plus a leave-app confirmation
 * and a data-use warning that leads to video playback. onCreateView stores the host activity,
 * prepares the static data, turns it into rows with makeData and binds them through a
 * ZhiShiLeYuanAdapter to the ListView. Both dialog methods use the activity field set there. The
 * warning dialog reads and writes the "warningWhetherOpen" and "whichShiPinSelect" keys in the
 * "data" preferences, then launches VideoViewDemo.
 */
package com.example.fragmentnew;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.datenew.ZhiShiLeYuanData;
import com.example.fragmentnew.adapter.ZhiShiLeYuanAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ZhiShiLeYuanFragment extends Fragment implements com.example.fragment.ShiPinPage{
	private ListView gridView;
	Activity activity;
	private ZhiShiLeYuanAdapter adapter;
	public View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		activity = getActivity();
		View views = inflater.inflate(R.layout.fragment_tangshi_cycd, null);
		
		// Must run before makeData, which reads ZhiShiLeYuanData.pinyin_name and tu_pian_qian.
		ZhiShiLeYuanData.getGuShiNameData();
		
		gridView = (ListView) views.findViewById(R.id.gridView);
		// The adapter receives the activity and the list view, and its data is set before
		// setAdapter.
		adapter = new ZhiShiLeYuanAdapter(activity, gridView);
		
		List<List<String>> mdata = makeData();
		adapter.setData(mdata);
		
		gridView.setAdapter(adapter);
		
		return views;
	}

	/**
	 * Returns one row per pinyin_name entry, each a one-element list holding tu_pian_qian followed
	 * by a 1-based number and ".jpg". Two entries give prefix+"1.jpg" and prefix+"2.jpg", and no
	 * entries give an empty list.
	 */
	private List<List<String>>  makeData() {
		List<List<String>> responseList = new ArrayList<List<String>>();
		// The bound is size+1 because the counter starts at 1, so the last image number equals the
		// entry count.
		for(int i=1;i<ZhiShiLeYuanData.pinyin_name.size()+1;i++){
			
			List<String> list = new ArrayList<String>();
			list.add(ZhiShiLeYuanData.tu_pian_qian+i+".jpg");
			
			responseList.add(list);
		}

		return responseList;
	}

	/**
	 * 退出程序的确认对话框
	 */
	public void showExitAppDialog(){
		LayoutInflater inflaterDl = LayoutInflater.from(activity);
		View layout = inflaterDl.inflate(R.layout.dialog_exit_app_cycd, null);
		final MyDialog dialog = new MyDialog(activity,layout,R.style.dialog);
		Window windowDl = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = windowDl.getAttributes();
		// The dialog is 80% of the display width, cut down to an int: a 720-pixel display gives
		// 576.
		lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕宽度80%
		windowDl.setAttributes(lp);
		dialog.show();
		
		
		Button explainOne = (Button)layout.findViewById(R.id.shuo_ming_first);
		explainOne.setText("  确定退出程序?");
		
		Button explainTwo = (Button)layout.findViewById(R.id.shuo_ming_second);
		// Hides the parts of the shared exit layout this dialog does not use.
		explainTwo.setVisibility(View.GONE);
		
		Button explainThreee = (Button)layout.findViewById(R.id.secong_star);
		explainThreee.setVisibility(View.GONE);
		
		
		ImageButton closeImage = (ImageButton)layout.findViewById(R.id.close_image);
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		//确定按钮
		Button aboutUs = (Button)layout.findViewById(R.id.about_us);
		aboutUs.setText("确  定");
		//取消按钮
		Button upGrade = (Button)layout.findViewById(R.id.close_button);

		//确定退出程序
		aboutUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Dismisses first, then ends the host activity.
				activity.finish();
			}
		});
		upGrade.setText("取  消");
		upGrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	
	/**
	 * 警告操作会消耗流量的提示对话框
	 */
	public void showWarningDialog(final  int position){
		LayoutInflater inflaterDl = LayoutInflater.from(activity);
		View layout = inflaterDl.inflate(R.layout.dialog_warning_cycd, null);
		final MyDialog dialog = new MyDialog(activity,layout,R.style.dialog);
		Window windowDl = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = windowDl.getAttributes();
		lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕宽度80%
		windowDl.setAttributes(lp);
		dialog.show();
		
		
		Button explainOne = (Button)layout.findViewById(R.id.shuo_ming_first);
		explainOne.setText("继续会耗费您流量，\n确定继续？");
		
		final Button bt_check = (Button)layout.findViewById(R.id.bt_check);
		
		ImageButton closeImage = (ImageButton)layout.findViewById(R.id.close_image);
		
		// Each click inverts the stored flag. A stored 1 is replaced by 0 with the check_cycd
		// background, and anything else is replaced by 1 with the notcheck_cycd background, each
		// with a matching toast.
		bt_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				SharedPreferences sharedPreferences = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
				// With no stored value the default is 0, so the first press switches the reminder
				// on.
				int warningWhetherOpen = sharedPreferences.getInt("warningWhetherOpen", 0);
				if(warningWhetherOpen==1){
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！",activity);
					SharedPreferences sharedPreferences2 = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences2.edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！",activity);
					SharedPreferences sharedPreferences2 = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences2.edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
			}
		});
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		//继续按钮
		Button aboutUs = (Button)layout.findViewById(R.id.about_us);
		aboutUs.setText("继  续");
		//取消按钮
		Button upGrade = (Button)layout.findViewById(R.id.close_button);
		
		//继续
		aboutUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				//设置全局变量，当前选择的位置
				SharedPreferences sp = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				// The saved value is one more than the list position, so position 4 is stored as
				// 5.
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();
				
				// The preference is committed synchronously before this intent starts the player.
				Intent intent = new Intent(activity,VideoViewDemo.class);
				startActivity(intent);
			}
		});
		//取消
		upGrade.setText("取  消");
		upGrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
}
