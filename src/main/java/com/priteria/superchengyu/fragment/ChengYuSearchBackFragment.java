/*
 * Shows the idioms held in ChengYuSearchActivity.chengyu_search_back as a tappable list, with a
 * count above it. Rows are rebuilt from that shared map by makeData, first during onCreateView and
 * later through refreshData, which also updates the count and tells the adapter to redraw. A tap
 * on a row saves the row's text as whichChengYuSelect in the "data" preferences, then opens
 * HanZiJieShiActivity. The exit dialog finishes the host activity on confirm, and the warning
 * dialog flips a reminder setting and, on continue, records a position and starts VideoViewDemo.
 */
package com.priteria.superchengyu.fragment;

import android.app.Activity;
import android.content.Context;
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.priteria.dada.BaiJiaXingData;
import com.priteria.fragment.adapter.BaiJiaXingAdapter;
import com.priteria.mali.util.Util;
import com.priteria.superchengyu.ChengYuSearchActivity;
import com.priteria.superchengyu.HanZiJieShiActivity;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChengYuSearchBackFragment extends Fragment {
	TextView search_number;
	private ListView listView;
	private List<Map<String, Object>> data_list;
	private BaiJiaXingAdapter adapter;
	private AltColorAdapter sim_adapter;
	/**
	 * Assigned in onCreateView and used afterwards by the dialogs, preference writes and row taps,
	 * which therefore depend on the view having been created.
	 */
	Activity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.chengyu_search_fragment_hzzd, null);
		// Its return value is not used here.
		BaiJiaXingData.getGuShiNameData();
		
		search_number = (TextView) view.findViewById(R.id.search_number);
		// Uses the same map size that bounds the loop in makeData, so the count and the number of
		// rows agree.
		search_number.setText("搜索到  " + ChengYuSearchActivity.chengyu_search_back.size()+ "  个成语");
		listView = (ListView) view.findViewById(R.id.gridView);
		data_list = new ArrayList<Map<String, Object>>();
		// Rows must exist before the adapter is built so the first draw is complete.
		makeData();
		
		String[] from = { "chengyu" };
		int[] to = {R.id.chenyu_history};
		// Each row's "chengyu" value is shown in the chenyu_history text view of the item layout.
		sim_adapter = new AltColorAdapter(activity, data_list,R.layout.search_history_item_hzzd, from, to);
		listView.setAdapter(sim_adapter);
		
		return view;
	}
	
	/**
	 * Safe to call only after onCreateView, because search_number and sim_adapter are null until
	 * then. makeData refills the same list object the adapter holds, which is why a notify is all
	 * the redraw needs.
	 */
	public void refreshData() {
		makeData();
		search_number.setText("搜索到  " + ChengYuSearchActivity.chengyu_search_back.size()+ "  个成语");
		sim_adapter.notifyDataSetChanged();
	}
	
	//设置成语数据
	private List<Map<String, Object>> makeData() {
		// Without the clear, each refresh would append a second copy of every row.
		data_list.clear();
		Map map_all = ChengYuSearchActivity.chengyu_search_back;
		System.out.println("当前成语的  guanzhu_map = " + map_all);
		// When the map is empty nothing is added and the list stays blank.
		if(map_all.size() == 0){

		}else{
			for (int i = 0; i < map_all.size();i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				// Entries are fetched by the string form of the index, e.g. size 2 reads keys "0"
				// and "1"; a gap in the keys yields a row with null text.
				String chengyu = (String) map_all.get(""+i);
				System.out.println("当前的成语是   = "+chengyu);
				map.put("chengyu", chengyu);
				data_list.add(map);
			}
		}
		return data_list;
	}
	
	//显示退出对话框
	public void showExitAppDialog(){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_hzzd, null);
        final MyDialog dialog = new MyDialog(activity,view,R.style.dialog);//R.style.dialog为dialog样式
        Window window = dialog.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay(); 
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the dialog to 80% of the display width, e.g. 720 px becomes 576 px.
        int width = (int) (display.getWidth() * 0.8);
        params.width = width;
        window.setAttributes(params);
        dialog.show();
        
        Button btn1 = (Button) view.findViewById(R.id.shuo_ming_first);
        btn1.setText("  确定退出程序?");
        Button btn2 = (Button) view.findViewById(R.id.shuo_ming_second);
        // The shared layout's second message line and star button are not needed for the exit
        // prompt.
        btn2.setVisibility(View.GONE);
        Button btn3 = (Button) view.findViewById(R.id.secong_star);
        btn3.setVisibility(View.GONE);
        
        ImageButton btn_exit = (ImageButton) view.findViewById(R.id.close_image);
        btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
        Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("确  定");
  		Button bt_close = (Button) view.findViewById(R.id.close_button);
  		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The dialog is dismissed before the activity finishes so it is not left attached
				// to a closing window.
				activity.finish();
			}
		});
  		bt_close.setText("取  消");
  		bt_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	//显示警告对话框
	public void showWarningDialog(final int position){
        // The given position is captured for the continue button, which stores it one-based.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_hzzd, null);
        final MyDialog dialog = new MyDialog(activity,view,R.style.dialog);//R.style.dialog为dialog样式
        Window window = dialog.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay(); 
        WindowManager.LayoutParams params = window.getAttributes();
        int width = (int) (display.getWidth() * 0.8);
        params.width = width;
        window.setAttributes(params);
        dialog.show();
        
        Button btn = (Button) view.findViewById(R.id.shuo_ming_first);
        btn.setText("继续会耗费您流量，\n确定继续？");
        final Button bt_check = (Button) view.findViewById(R.id.bt_check);
        ImageButton btn_exit = (ImageButton) view.findViewById(R.id.close_image);
        bt_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences preferences = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
				// Missing values read as 0, so the first tap stores 1 with the notcheck image, and
				// every tap after that swaps between 1 and 0.
				int warningWhetherOpen = preferences.getInt("warningWhetherOpen", 0);
				if(warningWhetherOpen == 1){
					bt_check.setBackgroundResource(R.drawable.check_hzzd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences preferences2 = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
			        SharedPreferences.Editor editor = preferences2.edit();
			        editor.putInt("warningWhetherOpen", 0);
			        editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_hzzd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences preferences2 = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
			        SharedPreferences.Editor editor = preferences2.edit();
			        editor.putInt("warningWhetherOpen", 1);
			        editor.commit();
				}
			}
		});
        
        btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
        Button about_us = (Button) view.findViewById(R.id.about_us);
        about_us.setText("继  续");
  		Button bt_close = (Button) view.findViewById(R.id.close_button);
  		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences preferences2 = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		        SharedPreferences.Editor editor = preferences2.edit();
		        // Stored as position + 1, e.g. position 4 becomes 5; the synchronous commit()
		        // finishes before VideoViewDemo is started.
		        editor.putInt("whichShiPinSelect", position + 1);
		        editor.commit();
				Intent intent = new Intent(activity, VideoViewDemo.class);
				startActivity(intent);
			}
		});
  		bt_close.setText("取  消");
  		bt_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * SimpleAdapter whose rows also open the explanation screen when their idiom text is tapped.
	 */
	public class AltColorAdapter extends SimpleAdapter {
		public AltColorAdapter(Context context,List<? extends Map<String, ?>> data, int resource, String[] from,int[] to) {
			super(context, data, resource, from, to);
		}
		/**
		 * Recycled views get a fresh listener each time, and the text is read only when tapped, so
		 * the saved value always matches what that row shows.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			final TextView chengyu = (TextView) view.findViewById(R.id.chenyu_history);
			chengyu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SharedPreferences preferences = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = preferences.edit();
			        editor1.putString("whichChengYuSelect", chengyu.getText().toString());  
			        editor1.commit();
			        
					Intent intent = new Intent(activity, HanZiJieShiActivity.class);
					activity.startActivity(intent);
					// Swaps in a slide-left animation for the transition into the explanation
					// screen.
					activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				}
			});
			return view;
		}
	}

}
