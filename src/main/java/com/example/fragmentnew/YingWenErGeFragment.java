/*
 * Builds a list screen whose rows come from YingWenErGeData, plus two dialogs sized to the screen:
 * one finishes the host activity and one gates video playback. onCreateView caches the host
 * activity and loads the name data. It then builds one image path per name with makeData and hands
 * the paths and the list view to YingWenErGeAdapter. Both dialog methods rely on the cached
 * activity field, so they only work after onCreateView has run. The warning dialog flips
 * "warningWhetherOpen" in the "data" preferences file, and saves the chosen row as
 * "whichShiPinSelect" before starting VideoViewDemo.
 */
package com.example.fragmentnew;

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

import com.example.datenew.YingWenErGeData;
import com.example.fragmentnew.adapter.YingWenErGeAdapter;
import com.example.mali.util.Util;
import com.example.view.MyDialog;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.ArrayList;
import java.util.List;

public class YingWenErGeFragment extends Fragment implements com.example.fragment.ShiPinPage {
	
	
	private YingWenErGeAdapter adapter;
	private ListView gridView;
	/**
	 * Host activity captured in onCreateView and null until then; every dialog method inflates,
	 * sizes and finishes through it.
	 */
	Activity activity;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		// Cached first because the adapter constructor and both dialogs take this activity.
		activity = getActivity();
		View rootView = inflater.inflate(R.layout.fragment_tangshi_cycd, null);
		
		//加载名称数据
		YingWenErGeData.getGuShiNameData();
		
		gridView = (ListView)rootView.findViewById(R.id.gridView);
		
	
		adapter = new YingWenErGeAdapter(activity , gridView);
		// makeData sizes its output from YingWenErGeData.pinyin_name, so the name loader call
		// above must run before it; setData comes before setAdapter, so the list has its rows when
		// first laid out.
		adapter.setData(makeData());
		gridView.setAdapter(adapter);
		
		
		
		return rootView;
	}
	
	//把数据放入指定的图片的位置
	private List<List<String>> makeData(){
		// The outer list gets one single-element inner list per name, in name order.
		List<List<String>> pictures = new ArrayList<List<String>>();
		
		// i runs from 1 through size inclusive, so numbering is 1-based: three names give paths
		// ending 1.jpg, 2.jpg, 3.jpg, and no names give an empty list.
		for(int i = 1; i < YingWenErGeData.pinyin_name.size() + 1; i++){
		
			List<String> guShis = new ArrayList<String>();
			
			// The path is the tu_pian_qian prefix followed directly by the number and ".jpg", with
			// no separator added.
			guShis.add( YingWenErGeData.tu_pian_qian + i  + ".jpg");
			
			
			pictures.add(guShis);
		}
		
		
		
		return pictures;
	}
	
	
	/**显示自定义的按钮退出程序对话框*/
	public   void  showExitAppDialog(){
	 
			
		    //创建一个LayoutInflater对象的实例,去找指定的自定义引用布局文件
		     LayoutInflater mInflater = LayoutInflater.from(activity);  
		         
		     //调用LayoutInflater类的inflate()方法，找到指定的布局文件
		     View layout = mInflater.inflate(R.layout.dialog_exit_app_cycd, null);  	     
		     //把布局文件，加入到一个Dialog里面去
		     final MyDialog dlg = new MyDialog(activity, layout,R.style.dialog);	      
		     
		     //找到窗口
		     Window win = dlg.getWindow();  
		     
		     // Window attributes are changed after the dialog is built but before show(), so it
		     // opens at its final width.
		     WindowManager m =  activity.getWindowManager();
		     
		     Display d = m.getDefaultDisplay();  //为获取屏幕宽、高   
		     
		        android.view.WindowManager.LayoutParams p = win.getAttributes();  //获取对话框当前的参数值   
		        
		        // The width is 80% of the default display width, truncated by the int cast: 1080
		        // pixels gives 864, and 721 gives 576.
		        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕的80%
		        
		        win.setAttributes(p);  
		        
		      
		     //显示该对话框
		     dlg.show();  
		     
		     
		     //设置提示内容
		     ((Button)layout.findViewById(R.id.shuo_ming_first)).setText("  确定退出程序?");
		     ((Button)layout.findViewById(R.id.shuo_ming_second)).setVisibility(View.GONE);
		     ((Button)layout.findViewById(R.id.secong_star)).setVisibility(View.GONE);
		     
		     
		     //设置关闭按键
		     (layout.findViewById(R.id.close_image)).setOnClickListener(new View.OnClickListener() {  
		            @Override  
		            public void onClick(View v) {  
		                dlg.dismiss();  
		            }  
		        });
		     
		     Button continueButton = (Button) layout.findViewById(R.id.about_us);
		     continueButton.setText("确  定");
		     
		  	Button cancelButton = (Button) layout.findViewById(R.id.close_button);
		  	
		  	//对话框点击确定按钮
		  	continueButton.setOnClickListener(new OnClickListener() {
		     		
		     		// Confirm dismisses the dialog first, then finishes the host activity.
		     		@Override
		     		public void onClick(View v) {
		     	
		     			//关闭对话框
		     			dlg.dismiss();
		     			
		     			//退出程序
		     			activity.finish();

        		}
		  	});
		  	
		  		cancelButton.setText("取  消");
		     	cancelButton.setOnClickListener(new OnClickListener() {
		     		
		     		@Override
		     		public void onClick(View v) {
		     			
		     			//关闭对话框
		     			dlg.dismiss();

		     		}
		     	});

	}
	
	
	/**显示自定义的按钮继续播放程序对话框*/
	public void showWarningDialog(final int position){
		
		
		//创建一个LayoutInflater对象的实例,去找指定的自定义引用布局文件
     LayoutInflater mInflater = LayoutInflater.from(activity);  
         
     //调用LayoutInflater类的inflate()方法，找到指定的布局文件
     View layout = mInflater.inflate(R.layout.dialog_warning_cycd, null);  
		     
     //把布局文件，加入到一个Dialog里面去
     final MyDialog dlg = new MyDialog(activity, layout, R.style.dialog);
     
     
     //找到窗口
     Window win = dlg.getWindow();  
     
     // Same sizing as the exit dialog: 80% of display width, applied before show().
     WindowManager m =  activity.getWindowManager();
     
     Display d = m.getDefaultDisplay();  //为获取屏幕宽、高   
     
        android.view.WindowManager.LayoutParams p = win.getAttributes();  //获取对话框当前的参数值   
        
        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕的80%
        
        win.setAttributes(p);
         
         
     //显示该对话框

     dlg.show();
     
     //设置提示内容
     ((Button)layout.findViewById(R.id.shuo_ming_first)).setText("继续会耗费您流量，\n确定继续？");
     
     // The background of this toggle changes only inside the click handler below; each tap flips
     // the saved reminder flag.
     final Button bt_check =  (Button) layout.findViewById(R.id.bt_check);
     
     ImageButton closeImageButton = (ImageButton) layout.findViewById(R.id.close_image);
     
     
     
     bt_check.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			SharedPreferences pref = activity.getSharedPreferences("data", activity.MODE_PRIVATE);
	        // A key that was never written reads as 0, so the first tap stores 1.
	        int whetherOpen = pref.getInt("warningWhetherOpen",0);
	        // Only exactly 1 counts as on; any other stored value takes the else branch and is
	        // replaced by 1.
	        if(whetherOpen ==1){
	        	//把checkbox对应改为 off 状态
	        	bt_check.setBackgroundResource(R.drawable.check_cycd);
            	Util.showToast("您关闭了流量消耗提醒！", activity);
            	
            	// commit() writes synchronously, so the new flag is saved before the handler
            	// returns.
            	SharedPreferences.Editor editor = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
            	editor.putInt("warningWhetherOpen", 0);
            	editor.commit();
	        }else{
	        	//把checkbox对应改为 on 状态
	        	bt_check.setBackgroundResource(R.drawable.notcheck_cycd);
            	Util.showToast("您打开了流量消耗提醒！", activity);
            	
            	SharedPreferences.Editor editor = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
            	editor.putInt("warningWhetherOpen", 1);
            	editor.commit();
	        	
	        }
		}
	});
     
     //设置关闭按键
     closeImageButton.setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {  
                dlg.dismiss();  
            }  
        });
     
     
     Button continueButton = (Button) layout.findViewById(R.id.about_us);
     continueButton.setText("继  续");
     
  	Button cancelButton = (Button) layout.findViewById(R.id.close_button);
  	
  	//对话框点击继续播放按钮
  	continueButton.setOnClickListener(new OnClickListener() {
     		
     		@Override
     		public void onClick(View v) {
     	
     			//关闭对话框
     			dlg.dismiss();
     			
    			//保存所选视频的序号
    			SharedPreferences.Editor editor = activity.getSharedPreferences("data", activity.MODE_PRIVATE).edit();
    			
                // The value is stored one higher than position, matching the 1-based numbering
                // makeData uses for image paths; position 0 is saved as 1.
                editor.putInt("whichShiPinSelect", position + 1);
                // This synchronous commit completes before startActivity below, so the player
                // screen can read the saved index as it starts.
                editor.commit();
                
             // 跳转到视频播放界面
    			
    			Intent intent = new Intent(activity,VideoViewDemo.class);
    			// Started through the fragment with no extras; the selection travels only through
    			// the preference written above.
    			startActivity(intent);
     			
        		}
  	});
  	
  		cancelButton.setText("取  消");
     	// Cancel only dismisses; no preference changes.
     	cancelButton.setOnClickListener(new OnClickListener() {
     		
     		@Override
     		public void onClick(View v) {
     		
     			//关闭对话框
     			dlg.dismiss();

     		}
     	});

		
		
		
	}
	
	


	
	
	
}
