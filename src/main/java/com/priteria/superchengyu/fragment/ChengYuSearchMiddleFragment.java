/*
 * Lists the idioms in ChengYuSearchActivity.chengyu_search_middle, headed by a found-count, using
 * the same layouts as the other search fragments. makeData flattens the shared map, keyed "0",
 * "1", and so on, into row maps for AltColorAdapter. refreshData rebuilds those rows in place and
 * updates the count. A tapped row saves its idiom text to the "data" preferences and opens
 * HanZiJieShiActivity. The two dialog methods size themselves to 80% of the screen width: one can
 * finish the activity, and the other toggles a data-use reminder or stores a one-based video index
 * and opens VideoViewDemo.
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

public class ChengYuSearchMiddleFragment extends Fragment {

	private ListView listView;
	/**
	 * Same list object the adapter was built with; refreshing depends on mutating it, not
	 * reassigning a new list.
	 */
	private List<Map<String, Object>> data_list;
	private AltColorAdapter sim_adapter;
	private BaiJiaXingAdapter adapter;
	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Held for the adapter's click handlers and for the dialogs, which therefore depend on
		// this method having run.
		activity = getActivity();
		View view = inflater.inflate(
				R.layout.chengyu_search_fragment_hzzd, null);

		BaiJiaXingData.getGuShiNameData();

		search_number = (TextView) view.findViewById(R.id.search_number);
 		// Size of the middle-match map, equal to the row count makeData produces.
 		search_number.setText("搜索到  "+ChengYuSearchActivity.chengyu_search_middle.size()+"  个成语");

		listView = (ListView) view.findViewById(R.id.gridView);
		data_list = new ArrayList<Map<String, Object>>();
		// makeData returns the list it filled, so this assignment keeps the reference the adapter
		// receives.
		data_list = makeData();

		// The "chengyu" key ties each row map to the TextView chenyu_history.
		String[] from = { "chengyu" };// 键值对的键名
		int[] to = { R.id.chenyu_history };
		// 同时也要注意，一个是Map的键名，一个是dapter中的键名，两个一定要匹配
		sim_adapter = new AltColorAdapter(activity, data_list,
				R.layout.search_history_item_hzzd, from, to);
		listView.setAdapter(sim_adapter);

		return view;
	}

	TextView search_number;
	
	/**
	 * Requires onCreateView first: search_number and sim_adapter are only assigned there.
	 */
	public void refreshData(){
		data_list = makeData();
		search_number.setText("搜索到  "+ChengYuSearchActivity.chengyu_search_middle.size()+"  个成语");
		sim_adapter.notifyDataSetChanged();
	}
	private List<Map<String, Object>> makeData() {
		// Creates the list when absent, so makeData works even before onCreateView has set
		// data_list.
		if(data_list==null){
			data_list = new ArrayList<Map<String, Object>>();
		}
		// Clearing an empty list changes nothing, so the size check only skips a no-op.
		if(data_list.size()!=0){
			data_list.clear();
		}
		
		Map guanzhu_map = ChengYuSearchActivity.chengyu_search_middle;
		System.out.println("当前成语的  guanzhu_map = " + guanzhu_map);
		if (guanzhu_map.size() == 0) { // 当前关注的数据为空
			return data_list;
		} else {
			// Reads keys "0" through size-1 in order; with size 2 it looks up "0" and "1". A key
			// that is absent yields a null idiom in that row.
			for (int i = 0; i < guanzhu_map.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				String name2 = (String) guanzhu_map.get("" + i);
				System.out.println("当前的成语是   = " + name2);
				map.put("chengyu", name2);
				data_list.add(map);
			}
			return data_list;
		}
	}

	/**
	 * 列表适配器，点击成语后打开其解释页面
	 */
	public class AltColorAdapter extends SimpleAdapter {

		public AltColorAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
				// super.getView binds the idiom text to a recycled or new row; the listener below
				// is then replaced for the current position.
				View view = super.getView(position, convertView, parent);
				
			TextView chenyu_history = (TextView) view.findViewById(R.id.chenyu_history);

			chenyu_history.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Private preferences file "data"; the key whichChengYuSelect carries the
					// tapped idiom text.
					SharedPreferences.Editor editor = activity.getSharedPreferences(
							"data", 0).edit();
					editor.putString("whichChengYuSelect", chenyu_history.getText().toString());
					// Synchronous write, so the selection is on disk before HanZiJieShiActivity is
					// launched.
					editor.commit();
					
					Intent intent = new Intent(activity,HanZiJieShiActivity.class);
					activity.startActivity(intent);
					// Called right after startActivity so the push-left animation applies to that
					// transition.
					activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
				}

			});

			return view;
		}
	}
	/**
	 * Builds the exit-confirmation dialog from the shared layout and hides its extra buttons; it
	 * needs the activity cached by onCreateView.
	 */
	public void showExitAppDialog() {

		final View exitView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_exit_app_hzzd, null);

		final MyDialog dialog = new MyDialog(activity, exitView,
				R.style.dialog);// 创建一个自定义的dialog

		Window dialogWindow = dialog.getWindow();

		Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
		// 获取手机屏幕尺寸
		int width = defaultDisplay.getWidth();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		// Width is 0.8 times the display width, cast to int: a 720-pixel display yields 576.
		lp.width = (int) (width * 0.8); // 改变dialog的大小

		// Attributes are applied before show so the dialog opens at the reduced width.
		dialogWindow.setAttributes(lp);

		dialog.show();

		Button shuo_ming_first = (Button) exitView
				.findViewById(R.id.shuo_ming_first);
		shuo_ming_first.setText("  确定退出程序?");
		Button shuo_ming_second = (Button) exitView
				.findViewById(R.id.shuo_ming_second);
		shuo_ming_second.setVisibility(View.GONE);
		Button secong_star = (Button) exitView.findViewById(R.id.secong_star);
		secong_star.setVisibility(View.GONE);

		ImageButton close_image = (ImageButton) exitView
				.findViewById(R.id.close_image); // 关闭当前dialog
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) exitView.findViewById(R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) exitView
				.findViewById(R.id.close_button);
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
				// Ends the host activity after the dialog is dismissed.
				activity.finish();
    
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();				
			}
		});
	}
	
   
    /**
     * Shows the data-use warning for the video at zero-based position.
     */
    public void  showWarningDialog(final int position) {   
        final View exitView=LayoutInflater.from(activity).inflate(R.layout.dialog_warning_hzzd, null);  
       
        final MyDialog dialog=new MyDialog(activity, exitView, R.style.dialog);//创建一个自定义的dialog  
       
        Window dialogWindow = dialog.getWindow();  
        
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();  
         //获取手机屏幕尺寸
         int width = defaultDisplay.getWidth();   

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();      
           
        lp.width = (int) (width*0.8);   //改变dialog的大小
       
        dialogWindow.setAttributes(lp);  
          
        dialog.show();  
           
        Button shuo_ming_first = (Button)exitView.findViewById(R.id.shuo_ming_first);  
        shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");               
        final Button bt_check = (Button)exitView.findViewById(R.id.bt_check);   
        final ImageButton close_image = (ImageButton)exitView.findViewById(R.id.close_image);  //关闭当前dialog
        
        bt_check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				SharedPreferences share = activity.getSharedPreferences("data", 0);
		    	// Reads 0 when the key is missing, so an unset reminder is treated as off.
		    	int warningWhetherOpen = share.getInt("warningWhetherOpen", 0);
				// Toggles: a stored 1 becomes 0 with the check image; anything else becomes 1 with
				// the not-check image.
				if(warningWhetherOpen == 1){
					bt_check.setBackgroundResource(R.drawable.check_hzzd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					
					SharedPreferences.Editor editor = activity.getSharedPreferences(
							"data", 0).edit();
					editor.putInt("warningWhetherOpen", 0);
					editor.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_hzzd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					
					SharedPreferences.Editor editor = activity.getSharedPreferences(
							"data", 0).edit();
					editor.putInt("warningWhetherOpen", 1);
					editor.commit();
				}
				
			}
		});
        
        close_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
          
           
        Button about_us = (Button)exitView.findViewById(R.id.about_us);  //继续
        about_us.setText("继  续");
        Button close_button = (Button)exitView.findViewById(R.id.close_button); //取消
       
        
        about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
           
            	SharedPreferences.Editor editor = activity.getSharedPreferences(
        				"data", 0).edit();
        		// Saved as position+1, so the third video (position 2) is stored as 3.
        		editor.putInt("whichShiPinSelect", position+1);
        		editor.commit();
                
                Intent intent= new Intent(activity,VideoViewDemo.class);
                // Launched through the fragment itself rather than the cached activity.
                startActivity(intent);
				
			}
		});
        
        close_button.setText("取  消");
        close_button.setOnClickListener(new View.OnClickListener() {
            
            @Override  
            public void onClick(View v) {  
                
            	dialog.dismiss();
                
            }  
        });   
       
	}
    
}
