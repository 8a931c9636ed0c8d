/*
 * Lists the idioms held in ChengYuSearchActivity.chengyu_search_middle, a map keyed by "0", "1",
 * ... in order, and lets a tap open the explanation screen for one of them. onCreateView inflates
 * the layout, fills data_list through makeData and hands that same list to the adapter.
 * refreshData refills the list in place and calls notifyDataSetChanged. Selections reach other
 * screens only through keys in the private "data" SharedPreferences file, and the exit and
 * data-usage dialog helpers do not touch the list.
 */
package com.example.superchengyu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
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

public class ChengYuSearchMiddleFragment extends Fragment{
	Activity activity;
	TextView search_number;
	private ListView listView;
	private  BaiJiaXingAdapter adapter;
	/**
	 * The one list instance the adapter wraps; makeData only clears and refills it, never replaces
	 * it, so notifyDataSetChanged is enough after a refresh.
	 */
	private List<Map<String,Object>> data_list;
	private AltColorAdapter sim_adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View v = inflater.inflate(R.layout.chengyu_search_fragment_cycd, null);
		BaiJiaXingData.getGuShiNameData();
		search_number = (TextView)v.findViewById(R.id.search_number);
		search_number.setText("搜索到  "+ChengYuSearchActivity.chengyu_search_middle.size() +"  个成语");
		listView = (ListView)v.findViewById(R.id.gridView);
		data_list = new ArrayList<Map<String,Object>>();
		// The return value is not needed, because makeData fills data_list itself, and the adapter
		// below wraps that list.
		makeData();
		
		String[] from = { "chengyu" };// 适配器的键名
		int[] to = {R.id.chenyu_history }; // 对应的控件
		sim_adapter = new AltColorAdapter(activity, data_list, R.layout.search_history_item_cycd, from, to); // 创建适配器
		listView.setAdapter(sim_adapter);
		return v;
	}
	/**
	 * Needs search_number and sim_adapter from onCreateView. The label shows the map size, which
	 * matches the row count only when the keys run from "0" without gaps.
	 */
	public void refreshData(){
		makeData();
		search_number.setText("搜索到  "+ChengYuSearchActivity.chengyu_search_middle.size() +"  个成语");
		sim_adapter.notifyDataSetChanged();
	}
	/**
	 * Creates data_list on demand, so it can run before onCreateView. An existing list is emptied
	 * first, so rows never pile up across refreshes.
	 */
	private List<Map<String,Object>> makeData(){
		if(data_list==null){
			data_list = new ArrayList<Map<String,Object>>();
		}
		if(data_list.size()!=0){
			data_list.clear();
		}
		Map<String, Object> guanzhu_map = ChengYuSearchActivity.chengyu_search_middle;
		System.out.println("当前成语的   中间   guanzhu_map = "+guanzhu_map);
		if(guanzhu_map.size()==0){
			return data_list;
		}else{
			// Reads keys "0" to size-1 in order: {"0":"X","1":"Y","2":"Z"} gives three rows X, Y,
			// Z, while a skipped key gives a row with null text.
			for (int i = 0; i < guanzhu_map.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				String chengyu = (String) guanzhu_map.get(i+"");
				System.out.println("当前的成语是   = "+chengyu);
				map.put("chengyu", chengyu);
				data_list.add(map);
			}
			return data_list;
		}
		
	}
	
 /**
  * SimpleAdapter that binds "chengyu" to each row, then makes the idiom text open its explanation
  * and hides the row's rl block.
  */
 public class AltColorAdapter extends SimpleAdapter{

	public AltColorAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is bound before the listener is attached, and the listener reads the TextView at
		// tap time, so a reused row always opens the idiom it currently shows.
		View view = super.getView(position, convertView, parent);
		final TextView chengyu = (TextView)view.findViewById(R.id.chenyu_history);
		chengyu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loaded on each tap, only to style the no-network toast.
				final Typeface tf = Typeface.createFromAsset(activity.getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
				//先判断是否有网络
				if (!JudgeNewworkCanUse.checkNetworkAvailable(activity)) {
					Util.showToastOne("手机没有网络，请先连接网络!", activity, tf);
					return;
				}
				// commit() writes synchronously, so "whichChengYuSelect" holds the tapped idiom
				// before ChengYuJieShiActivity is launched.
				SharedPreferences sp = activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
				Editor editor = sp.edit();
				editor.putString("whichChengYuSelect", chengyu.getText().toString());
				editor.commit();
				Intent intent = new Intent(activity,ChengYuJieShiActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		//去掉收藏时间内容
		view.findViewById(R.id.rl).setVisibility(View.GONE);
		return view;
	}	
	
}

	/**
	 * Builds the exit confirmation: confirm dismisses and finishes the activity; the close icon
	 * and cancel just dismiss it.
	 */
	public void showExitAppDialog() {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_cycd,null);
		final MyDialog myDialog;
		myDialog = new MyDialog(activity, view, R.style.dialog);
		Window dialogWindow = myDialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// For a 720-pixel-wide display this is 576; any fraction is truncated by the int cast.
		layoutParams.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8，根据实际情况调整
		
		dialogWindow.setAttributes(layoutParams);
		myDialog.show();
		Button shuo_ming_first = (Button)view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button)view.findViewById(R.id.shuo_ming_second);
		// Hides the second message line and the star button, leaving a single question.
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button)view.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton)view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		Button about_us = (Button)view.findViewById(R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button)view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
				activity.finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
	}
	/**
	 * Data-usage warning shown before playing the video at position; continuing records the choice
	 * and opens VideoViewDemo.
	 */
	public void showWarningDialog(final int position) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_cycd,null);
		final MyDialog myDialog;
		myDialog = new MyDialog(activity, view, R.style.dialog);
		Window dialogWindow = myDialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		layoutParams.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8，根据实际情况调整
		
		dialogWindow.setAttributes(layoutParams);
		myDialog.show();
		Button shuo_ming_first = (Button)view.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check = (Button)view.findViewById(R.id.bt_check);
		ImageButton close_image = (ImageButton)view.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences  sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
				// A missing value counts as 0. The tap flips the stored flag to the other value
				// and shows check_cycd when it becomes 0, or notcheck_cycd when it becomes 1.
				int warningWhetherOpen = sp.getInt("warningWhetherOpen", 0);
				if (warningWhetherOpen==1) {
					bt_check.setBackgroundResource(R.drawable.check_cycd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
			}
		});
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		Button about_us = (Button)view.findViewById(R.id.about_us);
		about_us.setText("继  续");
		Button close_button = (Button)view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
				SharedPreferences sp = activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
				Editor editor = sp.edit();
				// Saved as position+1, so position 2 is stored as 3; it is committed before the
				// video activity is started.
				editor.putInt("whichShiPinSelect", position+1);
				editor.commit();
				Intent intent = new Intent(activity,VideoViewDemo.class);
				startActivity(intent);
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
	}
}
