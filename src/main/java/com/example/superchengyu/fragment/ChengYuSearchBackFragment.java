/*
 * Lists the idioms held in ChengYuSearchActivity.chengyu_search_back, one per row, under a line
 * giving their count. The rows come from makeData, which copies that static map into data_list;
 * the same list object is given to AltColorAdapter, so refreshData only refills it and notifies
 * the adapter. A tap on a row either warns that there is no network or saves the idiom to the
 * "data" preferences and opens ChengYuJieShiActivity. The exit and warning dialogs read the
 * activity field, which is only set in onCreateView.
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

public class ChengYuSearchBackFragment extends Fragment{  
	private ListView listView;
	/**
	 * Assigned in onCreateView and used by click handlers and both dialogs; calling either dialog
	 * method before then fails on a null activity.
	 */
	Activity activity;
	/**
	 * The adapter keeps a reference to this list, so it must be refilled in place, never
	 * reassigned.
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
		search_number.setText("搜索到  " + ChengYuSearchActivity.chengyu_search_back.size()+ "  个成语");
		listView = (ListView) v.findViewById(R.id.gridView);		
		// Created before makeData runs, because makeData begins with clear().
		data_list = new ArrayList<Map<String, Object>>();
		
		makeData();			
		// Maps the "chengyu" key of each row map to the chenyu_history TextView.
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
		// Needs search_number and sim_adapter from onCreateView; it rebuilds the rows first so the
		// count and the redrawn list match the current static map.
		makeData();	
		search_number.setText("搜索到  " + ChengYuSearchActivity.chengyu_search_back.size()+ "  个成语");
		sim_adapter.notifyDataSetChanged();
	}
	
	// 根据搜索结果生成列表数据
	private List<Map<String, Object>> makeData() {
		
		// Without this clear, each refresh would add the new results after the old ones.
		data_list.clear();
		
		Map<String, Object> guanzhu_map 
				= ChengYuSearchActivity.chengyu_search_back;
		System.out.println("当前成语的 " + " 后面   guanzhu_map = " + guanzhu_map);
		// No results means the list stays empty and the count line reads 0.
		if(guanzhu_map.size() == 0 ){
			return data_list;
		}
		
		// Entries are looked up by the string keys "0" up to size-1, e.g. a map of two yields rows
		// for "0" then "1"; a key outside that range is never read, and a gap gives a row with
		// null text.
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
			// The listener is attached on every getView call, so a recycled row view always gets a
			// handler that reads its current text.
			View v = super.getView(position, convertView, parent);
			final TextView chengyu = (TextView) v.findViewById(R.id.chenyu_history);
			chengyu.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					
					Typeface mTypeface = Typeface.createFromAsset(activity.getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
					// Without a network the idiom page is not opened; the toast uses a font loaded
					// from assets.
					boolean checkNetworkAvailable = JudgeNewworkCanUse.checkNetworkAvailable(activity);
					if (checkNetworkAvailable == false) {
						Util.showToastOne("手机没有网络，请先连接网络!", activity, mTypeface);
					}
					else {
						// The idiom is saved and committed under "whichChengYuSelect" before the
						// detail activity is launched, so it is already stored when that activity
						// reads it.
						SharedPreferences.Editor editor = activity.getSharedPreferences("data", 0).edit();
						editor.putString("whichChengYuSelect", chengyu.getText().toString());
						editor.commit();
						
						Intent intent = new Intent(activity, ChengYuJieShiActivity.class);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}	
				}
			});
			
			// The rl section of the row layout is hidden here, leaving only the idiom text
			// visible.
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
		// Width is 80% of the screen, truncated; a 720-pixel display gives 576 pixels.
		layoutParams.width = (int) (display.getWidth() * 0.8);
		window.setAttributes(layoutParams);
		dialog.show();
		
		Button shuo_ming_first = (Button) dialogView.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");

		Button shuo_ming_second = (Button) dialogView.findViewById(R.id.shuo_ming_second);
		// Only the first text line is shown; the second line and the extra button are hidden.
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
				// Confirm dismisses the dialog, then ends the host activity.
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
				
				// Reads 0 when the key is absent; a stored 1 is switched to 0 with the check
				// image, anything else is switched to 1 with the notcheck image.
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
				// Saved as i+1, so the first item (i = 0) is episode 1.
				editor.putInt("whichShiPinSelect", i+1); //当前选中的第几集
				editor.commit();
				
				Intent intent7 = new Intent(activity,VideoViewDemo.class);
				// Launched through the fragment after the commit, so VideoViewDemo finds
				// whichShiPinSelect already stored.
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
