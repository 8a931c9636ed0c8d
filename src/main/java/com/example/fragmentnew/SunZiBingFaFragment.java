/*
 * Lists image rows taken from SunZiBingFaData and exposes exit and data-use warning dialogs.
 * onCreateView caches the activity, triggers the data class's name loading, then builds one image
 * path per entry of pinyin_name and hands them to the adapter. The exit dialog finishes the
 * activity when confirmed. The warning dialog toggles the "warningWhetherOpen" flag and, on
 * continue, saves position+1 under "whichShiPinSelect" and opens VideoViewDemo. Both dialogs
 * depend on the activity set in onCreateView.
 */
package com.example.fragmentnew;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.datenew.SunZiBingFaData;
import com.example.fragmentnew.adapter.SunZiBingFaAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class SunZiBingFaFragment extends Fragment implements com.example.fragment.ShiPinPage {
	private SunZiBingFaAdapter adapter;
	private ListView gridView;
	/**
	 * Only set in onCreateView; the dialog methods use it for inflating, sizing and finishing.
	 */
	Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_tangshi_cycd,null); 
		// Called ahead of makeData, which reads SunZiBingFaData.pinyin_name.size().
		SunZiBingFaData.getGuShiNameData();
		
		
		gridView = (ListView) view.findViewById(R.id.gridView);
		// makeData supplies the adapter's rows; the list view is handed over as well.
		adapter = new SunZiBingFaAdapter(activity, gridView);
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		
		
		return view;
	}
	
	/**
	 * Each row is a list with one entry: tu_pian_qian, a 1-based index, then ".jpg".
	 */
	private List<List<String>> makeData(){
		List<List<String>> listAll = new ArrayList<List<String>>();
		// The bound is size+1 with i starting at 1, so four names give indices 1 to 4 and an empty
		// table gives an empty list.
		for (int i = 1; i < SunZiBingFaData.pinyin_name.size()+1; i++) {
			List<String> list = new ArrayList<String>();
			list.add(SunZiBingFaData.tu_pian_qian+i+".jpg");
			listAll.add(list);
		}
		return listAll;
	}
	//退出应用程序的对话框
			public void showExitAppDialog(){
				//////////为自己的对话框设计样式////////////
			    View outerView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
			    // outerView is both the dialog content and where the buttons below are looked up.
			    final MyDialog dlg_shuo_ming = new MyDialog(activity,outerView, R.style.dialog);		
			    
			    
			    Window window =  dlg_shuo_ming.getWindow();
			    WindowManager m = activity.getWindowManager();
			    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高  
				android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数  
				// 0.8 of the display width, cut to an int: 1440 pixels gives 1152, 1001 gives 800.
				p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
				window.setAttributes(p);     //设置生效  
				dlg_shuo_ming.show();
				//正文步骤
				Button shuo_ming_first = (Button) outerView.findViewById(R.id.shuo_ming_first);
				shuo_ming_first.setText("  确定退出程序?");
				Button shuo_ming_second = (Button) outerView.findViewById(R.id.shuo_ming_second);
				// Hides the second text line and the star button, leaving just the exit prompt.
				shuo_ming_second.setVisibility(View.GONE);
				//照片
				Button secong_star = (Button)outerView.findViewById(R.id.secong_star);
				secong_star.setVisibility(View.GONE);
				//关闭按钮
				ImageButton colse_image = (ImageButton) outerView.findViewById(R.id.close_image);
				colse_image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						 
						dlg_shuo_ming.dismiss();
					}
				});
				
				//底下两个按钮
				Button shuo_ming_first_button = (Button) outerView.findViewById(R.id.about_us);
				shuo_ming_first_button.setText("确  定");
				
				Button shuo_ming_secong_button = (Button) outerView.findViewById(R.id.close_button);
				
				
				// Dismiss comes before finish so the dialog is closed before its activity ends.
				shuo_ming_first_button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg_shuo_ming.dismiss();
						activity.finish();
					}
				});
				
				shuo_ming_secong_button.setText("取  消");
				// The cancel and close controls only dismiss the dialog.
				shuo_ming_secong_button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg_shuo_ming.dismiss();
					}
				});	
			}
	//播放视频前的流量提醒对话框
			public void showWarningDialog(final int position){
				//////////为自己的对话框设计样式////////////
			    View outerView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd, null);
			    // The continue listener reads position later, so the parameter is final.
			    final MyDialog dlg_shuo_ming = new MyDialog(activity,outerView, R.style.dialog);		
			    
			    
			    Window window =  dlg_shuo_ming.getWindow();
			    WindowManager m = activity.getWindowManager();
			    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高  
				android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数  
				p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
				window.setAttributes(p);     //设置生效  
				dlg_shuo_ming.show();
				//正文步骤
				Button shuo_ming_first = (Button) outerView.findViewById(R.id.shuo_ming_first);
				shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
				
				final Button bt_check = (Button)outerView.findViewById(R.id.bt_check);
				
				
				ImageButton close_image = (ImageButton)outerView.findViewById(R.id.close_image);
				
				
				
				bt_check.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						 //读取当前是否开启流量消耗提醒
					    SharedPreferences sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
						
						
						
						// Absent flag means 0, so the first click saves 1; every click reads the
						// saved value again, so the stored flag and background alternate.
						if(sp.getInt("warningWhetherOpen", 0)==1){
							bt_check.setBackgroundResource(R.drawable.check_cycd);
							Util.showToast("您关闭了流量消耗提醒！", activity);
							SharedPreferences.Editor editor = activity.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
							//保存的数据为不再提醒
							editor.putInt("warningWhetherOpen", 0);
							
							editor.commit();
						}else{
							bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
							Util.showToast("您打开了流量消耗提醒！", activity);
							SharedPreferences.Editor editor = activity.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
							//保存的数据为继续提醒
							editor.putInt("warningWhetherOpen", 1);
							
							// commit blocks until written, so the next click sees the new value.
							editor.commit();
						}
						
						
					}
				});
				//关闭按钮
				
				close_image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg_shuo_ming.dismiss();
					}
				});
				
				//底下两个按钮
				Button shuo_ming_first_button = (Button) outerView.findViewById(R.id.about_us);
				shuo_ming_first_button.setText("继  续");
				
				Button shuo_ming_secong_button = (Button) outerView.findViewById(R.id.close_button);
				
				
				shuo_ming_first_button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg_shuo_ming.dismiss();
						// Position 9 is saved as 10; the commit finishes before startActivity
						// runs.
						SharedPreferences.Editor editor = activity.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
						//保存用户选择的是第几个视频
						editor.putInt("whichShiPinSelect", position+1);
						editor.commit();
								// The intent carries no extras; the choice is passed through the
								// preference written just above.
								Intent intent = new Intent(activity,VideoViewDemo.class);
								startActivity(intent);
					}
				});
				
				shuo_ming_secong_button.setText("取  消");
				// Cancel dismisses and saves nothing.
				shuo_ming_secong_button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg_shuo_ming.dismiss();
					}
				});	
			}
}
