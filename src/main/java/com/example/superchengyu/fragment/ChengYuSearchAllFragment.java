/*
 * Shows the matched idioms held in ChengYuSearchActivity.chengyu_search_all as a list with one
 * idiom per row and a match count above it. onCreateView builds data_list from that shared static
 * map through makeData and hands the same list object to AltColorAdapter. Because of that,
 * refreshData can refill the list in place and only needs to notify the adapter. Tapping a row
 * stores the idiom text in the "data" preferences and opens ChengYuJieShiActivity, or shows a
 * toast when there is no network. The two dialog methods read the activity field, so they only
 * work after onCreateView has run.
 */
package com.example.superchengyu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.dada.BaiJiaXingData;
import com.example.fragment.adapter.BaiJiaXingAdapter;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.util.Util;
import com.example.superchengyu.ChengYuJieShiActivity;
import com.example.superchengyu.ChengYuSearchActivity;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChengYuSearchAllFragment extends Fragment{  
	private ListView listView;
	/**
	 * Set in onCreateView; the row click handlers and both dialog methods read it, so none of them
	 * may run before the view is created.
	 */
	Activity activity;
	/**
	 * Backing list shared with sim_adapter; makeData clears and refills this one object rather
	 * than replacing it, which is what lets notifyDataSetChanged show new results.
	 */
	private List<Map<String, Object>> data_list;
	private AltColorAdapter sim_adapter;	
	private BaiJiaXingAdapter adapter;
	TextView search_number;
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  
                             Bundle savedInstanceState){
	    activity = getActivity();
		View v=inflater.inflate(R.layout.chengyu_search_fragment_cycd,null); 
		
		BaiJiaXingData.getGuShiNameData();
		search_number = (TextView) v.findViewById(R.id.search_number);
		search_number.setText("搜索到  " + ChengYuSearchActivity.chengyu_search_all.size()+ "  个成语");
		listView = (ListView) v.findViewById(R.id.gridView);		
		// Must exist before makeData, which starts by clearing it.
		data_list = new ArrayList<Map<String, Object>>();
		
		makeData();			
		// Binds each row map's "chengyu" value to the chenyu_history TextView in
		// search_history_item_cycd.
		String[] strings = {"chengyu"};
		int[] ids = { R.id.chenyu_history};
		sim_adapter = new AltColorAdapter(activity, data_list,
				R.layout.search_history_item_cycd, strings, ids);
		listView.setAdapter(sim_adapter);
		return v;  
	}
	
	/**
	 * 刷新数据
	 */
	public void refreshData(){
		// Depends on search_number and sim_adapter from onCreateView, so calling it before the
		// view exists throws a NullPointerException; it rebuilds rows from the current static map,
		// then updates the count and redraws.
		makeData();	
		search_number.setText("搜索到  " + ChengYuSearchActivity.chengyu_search_all.size()+ "  个成语");
		sim_adapter.notifyDataSetChanged();
	}
	
	// 根据搜索结果生成列表数据
	private List<Map<String, Object>> makeData() {
		
		// Clearing first keeps repeated refreshes from appending old results again.
		data_list.clear();
		
		Map<String, Object> guanzhu_map 
				= ChengYuSearchActivity.chengyu_search_all;
		System.out.println("当前成语的   所有    guanzhu_map = " + guanzhu_map);
		// An empty result leaves the list empty, so the ListView shows no rows.
		if(guanzhu_map.size() == 0 ){
			return data_list;
		}
		
		// The map is read as if keyed by the strings "0" to size-1: with three entries the loop
		// looks up "0", "1" and "2" in order, so row order follows those numeric keys, and a
		// missing key yields a null row text.
		for (int i = 0; i < guanzhu_map.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			String chengyu = (String) guanzhu_map.get(""+i);
			System.out.println("当前的成语是   = " + chengyu);
			map.put("chengyu", chengyu);
			
			data_list.add(map);
		}
			
		return data_list;
	}
	
	public class AltColorAdapter extends SimpleAdapter {
		public AltColorAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// super.getView fills the TextView from the row map and may reuse convertView; the
			// listener below is set again each time, replacing the one left from whatever row the
			// view showed before.
			View v = super.getView(position, convertView, parent);
			final TextView chengyu = (TextView) v.findViewById(R.id.chenyu_history);
			chengyu.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					
					// The font is only used by the no-network toast.
					Typeface mTypeface = Typeface.createFromAsset(activity.getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
					boolean checkNetworkAvailable = JudgeNewworkCanUse.checkNetworkAvailable(activity);
					if (checkNetworkAvailable == false) {
						Util.showToastOne("手机没有网络，请先连接网络!", activity, mTypeface);
					}
					else {
						// commit writes synchronously, so the chosen idiom is stored under
						// "whichChengYuSelect" in the private "data" file before
						// ChengYuJieShiActivity starts and reads it.
						SharedPreferences.Editor editor = activity.getSharedPreferences("data", 0).edit();
						editor.putString("whichChengYuSelect", chengyu.getText().toString());
						editor.commit();
						
						Intent intent = new Intent(activity, ChengYuJieShiActivity.class);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
					}
					
				}
			});
			
			// Hides the rl part of each row so only the idiom text shows.
			View guanzhu_dec = v.findViewById(R.id.rl);
			guanzhu_dec.setVisibility(View.GONE);
			
			return v;
		}
	}	
	
	/**
	 * 退出应用提示框
	 */
	public void showExitAppDialog() {
		// 自定义对话框布局
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd, null);
		// 生成自定义对话框
		final MyDialog dialog = new MyDialog(activity, dialogView, R.style.dialog);
		// 获取弹出窗口对象
		Window window = dialog.getWindow();
		// 弹出窗口占屏幕80%宽度
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// For example, a 1080-pixel-wide display gives an 864-pixel dialog; the int cast drops any
		// fraction.
		layoutParams.width = (int) (display.getWidth() * 0.8);
		window.setAttributes(layoutParams);
		dialog.show();
		
		Button shuo_ming_first = (Button) dialogView.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");

		Button shuo_ming_second = (Button) dialogView.findViewById(R.id.shuo_ming_second);
		// The exit dialog hides its second text line and extra button, leaving one question plus
		// confirm and cancel.
		shuo_ming_second.setVisibility(View.GONE);
		
		Button secong_star = (Button) dialogView.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		
		//右上角的关闭按钮
		ImageButton  close_button = (ImageButton) dialogView.findViewById(R.id.close_image);
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		//底部的确认按钮
		Button confirm_button = (Button) dialogView.findViewById(R.id.about_us);
		confirm_button.setText("确  定");
		
		//底部的取消按钮
		Button  cancle_button = (Button) dialogView.findViewById(R.id.close_button);
		//点击确定，退出系统
		confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Confirm closes the dialog and then finishes the host activity.
				activity.finish();
			}
		});
		
		//点击取消，弹框消失
		cancle_button.setText("取  消");
		cancle_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	
	/**
	 * 看视频警告提示框
	 * @param i 需要传一个判断当前的第几集
	 */
	public void showWarningDialog(final int i){
		
		// 自定义对话框布局
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd, null);
		// 生成自定义对话框
		final MyDialog dialog = new MyDialog(activity, dialogView, R.style.dialog);
		// 获取弹出窗口对象
		Window window = dialog.getWindow();
		// 弹出窗口占屏幕80%宽度
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = (int) (display.getWidth() * 0.8);
		window.setAttributes(layoutParams);
		dialog.show();
		
		Button shuo_ming_first = (Button) dialogView.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		
		//底部的“勾选”按钮，点击后切换 warningWhetherOpen
		final Button  bt_check = (Button) dialogView.findViewById(R.id.bt_check);
		
		//右上角的关闭按钮
		ImageButton  close_button = (ImageButton) dialogView.findViewById(R.id.close_image);
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		bt_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// A missing key reads as 0, so the first tap writes 1; each tap flips the stored
				// flag between 0 and 1 and sets the button image to match.
				int warningWhetherOpen = activity.getSharedPreferences("data", 0).getInt("warningWhetherOpen",0);
				if(warningWhetherOpen == 1){
					//关闭流量消耗提醒
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor =activity. getSharedPreferences("data", 0).edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				}else{
					//打开
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor =activity. getSharedPreferences("data", 0).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
				
			}
		});
		
		
		
		//底部的继续按钮
		Button confirm_button = (Button) dialogView.findViewById(R.id.about_us);
		confirm_button.setText("继  续");
		
		//底部的取消按钮
		Button  cancle_button = (Button) dialogView.findViewById(R.id.close_button);
		//点击继续，播放视频
		confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				SharedPreferences.Editor editor = activity.getSharedPreferences("data", 0).edit();
				// The episode number is stored one-based, so i = 0 is saved as 1.
				editor.putInt("whichShiPinSelect", i+1); //当前选中的第几集
				editor.commit();
				
				Intent intent7 = new Intent(activity,VideoViewDemo.class);
				// The episode number is committed before this call, so VideoViewDemo can read
				// whichShiPinSelect when it starts.
				startActivity(intent7);
			}
		});
		
		//点击取消，弹框消失
		cancle_button.setText("取  消");
		cancle_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
}
