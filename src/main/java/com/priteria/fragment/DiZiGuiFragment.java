/*
 * Shows a list with one image entry per item of DiZiGuiData.pinyin_name, filled into
 * DiZiGuiAdapter, and offers two dialogs. Both dialogs work through the activity saved by
 * onCreateView, so they require that method to have run. The exit dialog can end the activity. The
 * warning dialog switches the "warningWhetherOpen" preference, or saves the picked video number
 * and opens VideoViewDemo.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.priteria.dada.DiZiGuiData;
import com.priteria.fragment.adapter.DiZiGuiAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class DiZiGuiFragment extends Fragment{
	private ListView listView;
	
	
	private DiZiGuiAdapter adapter;
	/**
	 * Only assigned in onCreateView; the dialog methods use it for inflation, display size,
	 * preferences and finishing, so it must be set before they are called.
	 */
	Activity activity;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		 activity=this.getActivity();
	       // With a null root, the layout's own layout_ parameters are not applied against the
	       // container.
	       View v= inflater.inflate(R.layout.fragment_dizigui_hzzd, null);
	       
	       // Must come before makeData, which reads DiZiGuiData.pinyin_name and tu_pian_qian.
	       DiZiGuiData.getGuShiNameData();
		  listView = (ListView) v.findViewById(R.id.gridView);
		  adapter=new DiZiGuiAdapter(activity, listView);
          // Data is loaded into the adapter before the list view is given that adapter.
          adapter.setData(makeData());
		  listView.setAdapter(adapter);
	    return v;
	}
	 

	
	//定義列表數據（每項一張圖片路徑）
    private List<List<String>> makeData(){
    	List<List<String>> lList=new ArrayList<List<String>>();
    	// Loops i from 1 to pinyin_name.size() inclusive, one single-path list per name: four
    	// names yield tu_pian_qian followed by "1.jpg" through "4.jpg"; zero names yield an empty
    	// list.
    	for(int i=1;i<DiZiGuiData.pinyin_name.size()+1;i++){
    		List<String> list=new ArrayList<String>();
    		list.add(DiZiGuiData.tu_pian_qian+i+".jpg");
    		lList.add(list);
    	} 
		return lList;
    }
    
    
    
    /**
	 * 提交退出程序確認對話框
	 */
	public void showExitAppDialog() {

		View ex_contentView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_hzzd, null);
		final MyDialog dialog = new MyDialog(activity, ex_contentView,
				R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display ds = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams wl = dialogWindow.getAttributes();
		// Sets the dialog to 80% of the display width, truncated: 1440 pixels gives 1152.
		wl.width = (int) (ds.getWidth() * 0.8);
		dialogWindow.setAttributes(wl);
		dialog.show();
		
		Button shuo_ming_first = (Button) ex_contentView.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		
		
		Button shuo_ming_second = (Button) ex_contentView.findViewById(R.id.shuo_ming_second);
		// Only the first text line is used; this line and secong_star are set to GONE so they take
		// no room.
		shuo_ming_second.setVisibility(View.GONE);
		
		Button secong_star = (Button) ex_contentView.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		
		ImageButton close_image = (ImageButton) ex_contentView.findViewById(R.id.close_image);

		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button about_us = (Button) ex_contentView.findViewById(R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) ex_contentView.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The activity is finished only from this button, after dismissing; the close
				// image and cancel button just dismiss.
				activity.finish();
			}
		});

		close_button.setText("取  消"); 
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

	}
	
	/**
	 * 点击警告 是否打开流量消耗提醒 对话框
	 */
	public void showWarningDialog(final int position) {  //position代表第几个视频

		View ex_contentView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_warning_hzzd, null);
		final MyDialog dialog = new MyDialog(activity, ex_contentView,
				R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display ds = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams wl = dialogWindow.getAttributes();
		wl.width = (int) (ds.getWidth() * 0.8);
		dialogWindow.setAttributes(wl);
		dialog.show();
		
		Button shuo_ming_first = (Button) ex_contentView.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		
		
		final Button bt_check = (Button) ex_contentView.findViewById(R.id.bt_check);
		ImageButton close_image = (ImageButton) ex_contentView.findViewById(R.id.close_image);

		bt_check.setOnClickListener(new OnClickListener() {    //切换流量消耗提醒
			@Override
			public void onClick(View v) {
				// Read fresh each click, defaulting to 0 when absent, so the saved flag, not the
				// drawable, sets the direction of the toggle.
				int warningWhetherOpen = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).getInt("warningWhetherOpen", 0);
				// Turns 1 into 0 and any other value into 1, updating the background, showing a
				// toast and committing.
				if (warningWhetherOpen == 1) { //说明是打开状态
                   bt_check.setBackgroundResource(R.drawable.check_hzzd);
                   Util.showToast("您关闭了流量消耗提醒！", activity);
                   SharedPreferences.Editor giveMeEditor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
                   giveMeEditor.putInt("warningWhetherOpen", 0);
                   giveMeEditor.commit();
				} else {                       //说明是关闭状态
					bt_check.setBackgroundResource(R.drawable.notcheck_hzzd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor giveMeEditor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
					 giveMeEditor.putInt("warningWhetherOpen", 1);
	                 giveMeEditor.commit();
				}
			}
		});
		
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button about_us = (Button) ex_contentView.findViewById(R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button) ex_contentView.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				//记录选中的视频，进入播放页面
				SharedPreferences.Editor giveMeEditor = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
				// The 0-based position is saved plus one, so the third item is stored as 3,
				// matching makeData's 1-based image numbers.
				giveMeEditor.putInt("whichShiPinSelect", position+1);
				// The synchronous commit makes sure the value is written before the new activity
				// starts.
				giveMeEditor.commit();  
				
				Intent intent = new Intent(activity, VideoViewDemo.class);  
				startActivity(intent);
			}
		});
		
		close_button.setText("取  消"); 
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

	}

    
}
