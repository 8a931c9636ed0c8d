/*
 * Displays one image per entry and provides two public methods that open dialogs. onCreateView
 * loads entries from ErGeYouXiData, creates image paths through makeData, and sets them on an
 * ErGeYouXiAdapter bound to the ListView. showExitAppDialog asks before finishing the host
 * activity. showWarningDialog asks before launching VideoViewDemo, and stores the selected item
 * and a reminder flag in the "data" SharedPreferences file. Both dialogs need the activity field
 * that onCreateView sets, so they depend on the view having been created.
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

import com.priteria.dada.ErGeYouXiData;
import com.priteria.fragment.adapter.ErGeYouXiAdapter;
import com.priteria.mali.util.Util;
import com.priteria.view.MyDialog;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class ErGeYouXiFragment extends Fragment{
		/**
		 * Set in onCreateView. Both dialog methods use it to inflate layouts, size the window and
		 * open preferences, so it is null until then.
		 */
		Activity activity;
		private ErGeYouXiAdapter adapter;
		private ListView gridView;

		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			activity=getActivity();
			View contextView = inflater.inflate(R.layout.fragment_erge_youxi_hzzd, null);

			// Invoked before makeData, which takes its row count from ErGeYouXiData.pinyin_name.
			ErGeYouXiData.getGuShiNameData();
			gridView = (ListView)contextView.findViewById(R.id.gridView);
			adapter = new ErGeYouXiAdapter(activity,gridView);
			adapter.setData(makeData());
			gridView.setAdapter(adapter);
			return contextView;
		}
		
		/**
		 * Makes one row for each entry in ErGeYouXiData.pinyin_name, each a single-item list with
		 * tu_pian_qian, a 1-based index and ".jpg". For four names i runs 1 to 4, giving paths
		 * ending 1.jpg through 4.jpg. With no names the list is empty.
		 */
		private List<List<String>>  makeData() {
			List<List<String>> data = new ArrayList<List<String>>();
			for(int i=1;i<ErGeYouXiData.pinyin_name.size()+1;i++){
				List<String> item = new ArrayList<String>();
				item.add(ErGeYouXiData.tu_pian_qian + i+".jpg");
				data.add(item);
			}
			return data;
		}
		
	/**
	 * 退出程序
	 * */
	public void showExitAppDialog(){
		View view =LayoutInflater.from(activity).inflate(R.layout.dialog_exit_app_hzzd, null);
		final MyDialog dialog = new MyDialog(activity,view,R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// The dialog is made 80% as wide as the display, truncated: a 1440-pixel width gives 1152.
		// The change is applied before show(), so it takes effect on first display.
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);	
		dialog.show();
		Button tv_shuo_ming_first=(Button) view.findViewById(R.id.shuo_ming_first);
		tv_shuo_ming_first.setText("  确定退出程序?");
		Button tv_shuo_ming_second=(Button) view.findViewById(R.id.shuo_ming_second);
		// The exit layout's second text button and star button are not needed for this question,
		// so both are hidden and take no space.
		tv_shuo_ming_second.setVisibility(View.GONE);
		Button tv_secong_star=(Button) view.findViewById(R.id.secong_star);
		tv_secong_star.setVisibility(View.GONE);
		ImageButton close_image=(ImageButton) view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button about_us=(Button) view.findViewById(R.id.about_us);
		about_us.setText("确  定");
		Button close_button=(Button) view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Confirming dismisses the dialog and finishes the host activity. The close icon
				// and the cancel button only dismiss it.
				activity.finish();
		   }
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
		   }
		});
	}
	
	/**
	 * 提醒界面
	 * */
	public void showWarningDialog(final int position){
		View view =LayoutInflater.from(activity).inflate(R.layout.dialog_warning_hzzd, null);
		final MyDialog dialog = new MyDialog(activity,view,R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); 
		p.width = (int) (d.getWidth() * 0.8);
		dialogWindow.setAttributes(p);	
		dialog.show();
		Button tv_shuo_ming_first=(Button) view.findViewById(R.id.shuo_ming_first);
		tv_shuo_ming_first.setText("继续会耗费您流量，\n确定继续？");
		final Button bt_check=(Button) view.findViewById(R.id.bt_check);
		ImageButton close_image=(ImageButton) view.findViewById(R.id.close_image);
		bt_check.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is fetched fresh on each click, and an absent key is read as 0. A 1 is
				// replaced by 0 with the check_hzzd background; any other value is replaced by 1
				// with notcheck_hzzd. commit() writes synchronously, so the next click reads the
				// updated value. Before any click, the button's look is whatever the layout
				// defines.
				int warningWhetherOpen=activity.getSharedPreferences("data", Activity.MODE_PRIVATE).getInt("warningWhetherOpen", 0);
				
				if(warningWhetherOpen==1){
					bt_check.setBackgroundResource(R.drawable.check_hzzd);
					Util.showToast("您关闭了流量消耗提醒！", activity);
					SharedPreferences.Editor sharedata = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
					sharedata.putInt("warningWhetherOpen", 0);
					sharedata.commit();
				}else{
					bt_check.setBackgroundResource(R.drawable.notcheck_hzzd);
					Util.showToast("您打开了流量消耗提醒！", activity);
					SharedPreferences.Editor sharedata = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
					sharedata.putInt("warningWhetherOpen", 1);
					sharedata.commit();
				}
			}
		});
		close_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button about_us=(Button) view.findViewById(R.id.about_us);
		about_us.setText("继  续");
		Button close_button=(Button) view.findViewById(R.id.close_button);
		about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor sharedata = activity.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
				// Stores position plus one, so the 0-based list position becomes the 1-based
				// number makeData uses in image names; position 0 is saved as 1. It is committed
				// before VideoViewDemo is started.
				sharedata.putInt("whichShiPinSelect", position+1);
				sharedata.commit();
				Intent intent = new Intent(activity,VideoViewDemo.class);
				startActivity(intent);
			}
		});
		
		close_button.setText("取  消");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
