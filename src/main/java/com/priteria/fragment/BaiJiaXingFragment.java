/*
 * Shows a list with one image entry per item of BaiJiaXingData.pinyin_name and offers two dialogs
 * that work through the host activity. onCreateView must run before either dialog method, because
 * it stores that activity in a field. The exit dialog can finish the activity. The warning dialog
 * can flip the stored "warningWhetherOpen" flag, or save a chosen video number in the "data"
 * preferences and then start VideoViewDemo.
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

import com.priteria.dada.BaiJiaXingData;
import com.priteria.fragment.adapter.BaiJiaXingAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class BaiJiaXingFragment extends Fragment{
	private ListView gridView;
	
	
	private  BaiJiaXingAdapter adapter;
	/**
	 * Host activity, assigned only in onCreateView; both dialog methods inflate, size, read
	 * preferences and finish through it, so calling them earlier would dereference null.
	 */
	Activity activity;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		 activity=this.getActivity();
	       // Inflated with a null parent, so the root's XML layout_ attributes are not resolved
	       // against the container.
	       View v= inflater.inflate(R.layout.fragment_baijiaixing_hzzd, null);
	       
	       // Runs before makeData, which reads BaiJiaXingData.pinyin_name and tu_pian_qian.
	       BaiJiaXingData.getGuShiNameData();
		  gridView=(ListView) v.findViewById(R.id.gridView);
		  adapter=new BaiJiaXingAdapter(activity, gridView);
		  
	       // Data is given to the adapter before the adapter is attached to the list view.
	       adapter.setData(makeData());
	       gridView.setAdapter(adapter);
	    return v;
	}
	 

	
	//定義列表數據（每項一張圖片路徑）
    private List<List<String>> makeData(){
    	List<List<String>> lList=new ArrayList<List<String>>();
    	// Counts from 1 up to the size of pinyin_name inclusive, so three names give
    	// tu_pian_qian+"1.jpg", "2.jpg" and "3.jpg", each alone in its own inner list; an empty
    	// pinyin_name gives an empty list.
    	for(int i=1;i<BaiJiaXingData.pinyin_name.size()+1;i++){
    		List<String> list=new ArrayList<String>();
    		list.add(BaiJiaXingData.tu_pian_qian+i+".jpg");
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
		// The dialog is 80% of the display width, truncated to int: a 1080-pixel display gives
		// 864.
		wl.width = (int) (ds.getWidth() * 0.8);
		dialogWindow.setAttributes(wl);
		dialog.show();
		
		Button shuo_ming_first = (Button) ex_contentView.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		
		
		Button shuo_ming_second = (Button) ex_contentView.findViewById(R.id.shuo_ming_second);
		// Only the first text line is used; this line and secong_star are set to GONE so they take
		// no space.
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
				// Dismisses before finishing the activity; the close image and the cancel button
				// only dismiss.
				dialog.dismiss();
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
				// Reread from the "data" preferences on each click, so the stored value, not the
				// button's look, decides the direction of the flip; a missing key reads as 0.
				int warningWhetherOpen = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).getInt("warningWhetherOpen", 0);
				// Stored 1 becomes 0, and any other value becomes 1; each branch swaps the
				// background, shows a toast and commits.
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
				// Saved 1-based, so list position 0 is stored as 1, the same numbering the image
				// paths in makeData use.
				giveMeEditor.putInt("whichShiPinSelect", position+1);
				// commit writes synchronously, so the selection is stored before VideoViewDemo is
				// started.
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
