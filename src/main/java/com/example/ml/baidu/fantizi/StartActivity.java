/*
 * Entry screen that lists the chapters from ZhangJie.getZhangJieShow() and opens a page for each
 * row. AltColorAdapter gives every bound row a click listener that calls goToShowPage with that
 * row's position. onCreate shows the declaration dialog from showShengMing unless the "data"
 * preference flag is 1. It also wires the help row to AboutUs and the exit button to finish, then
 * calls UtilAd.showInScreenAd last.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.example.ml.data.fantizi.ZhangJie;
import com.example.ml.more.function.fantizichange.R;
import com.example.ml.util.fantizi.Util;
import com.example.ml.util.fantizi.UtilAd;
import com.lidynast.customdialog.dialog.effects.fantizi.BaseEffects;
import com.lidynast.customdialog.dialog.fantizi.Effectstype;
import com.lidynast.customdialog.dialog.fantizi.FlyTxtView;

import java.util.List;
import java.util.Map;

public class StartActivity extends Activity 
{
	private static final String TAG = "VerticalSplash";
	/**
	 * 广告位ID
	 */
	private static final String POSITION_ID = "YOUR_AD_POSITION_ID";
	
	private ViewGroup mContainer;
	/**
	 * Flag in the "data" preferences: 0, the default, shows the dialog on each launch, and only
	 * the not_show_later button writes 1.
	 */
	static final String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing_fantizi";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_fantizi);
       
	 
		//适配器适配数据源,AltColorAdapter是简单适配器SimpleAdapter的子类
			AltColorAdapter adapter = new AltColorAdapter(
				this,
				ZhangJie.getZhangJieShow(), //listview的数据源
				R.layout.zhang_jie_single_line_fantizi,//listview的布局文件
				new String[]{"zhangjie"},
				new int[]{R.id.zhang_jie_name}
				);
			ListView zhang_jie = (ListView) findViewById(R.id.zhang_jie);
			zhang_jie.setAdapter(adapter);
			
			SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
			// The close and cancel buttons only dismiss, so the dialog returns on the next launch
			// unless not_show_later has stored 1.
			if (sp.getInt(WHETHER_SHOW_SHENG_MING, 0) == 0)
				showShengMing();
			 
		        RelativeLayout layout_goto_helper = (RelativeLayout) findViewById(R.id.layout_goto_helper);
				layout_goto_helper.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View arg0) {
						Intent intent = new Intent(StartActivity.this,AboutUs.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
		
				
				ImageButton img_exit=(ImageButton) findViewById(R.id.img_exit);
				
				img_exit.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View arg0) {
						
						StartActivity.this.finish();
					
					}
				});
				
				
				UtilAd.showInScreenAd(StartActivity.this);
    }
    


	   public class AltColorAdapter extends SimpleAdapter {

			public AltColorAdapter(Context context,
					List<? extends Map<String, ?>> data, int resource,
					String[] from, int[] to) 
			{
				super(context, data, resource, from, to);
			}

			public View getView(final int position, View convertView, ViewGroup parent) 
			{
				// 获得实例
				final 	View singleline = super.getView(position, convertView, parent);
				//设置父布局的监听，跳转到指定页面
				final 		View single_layout = singleline.findViewById(R.id.zhang_jie_layout);
				
				// A new listener is set each time the row is bound and captures this call's
				// position. Recycled views therefore open the page for the row they currently
				// show.
				single_layout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						
						
						Util.addListViewItemClickEffect(single_layout);
						goToShowPage(position);
					}
				});
				
				// container ends up GONE in every row. Rows where (position+1)%3 == 0 (2, 5, 8
				// ...) keep their child views; all others, row 0 included, are emptied first.
				if(position != 0)
				{
					if((position+1)%3 == 0)
					{
						((LinearLayout)singleline.findViewById(R.id.container)).setVisibility(View.GONE);
					}
					else{
						LinearLayout container=(LinearLayout)singleline.findViewById(R.id.container);
						container.removeAllViews();
						container.setVisibility(View.GONE);
					}
				}else  {
					LinearLayout container=(LinearLayout)singleline.findViewById(R.id.container);
					container.removeAllViews();
					container.setVisibility(View.GONE);
				}
			
	         return singleline;
	         
			
	}

}
	/**
	 * position is the row index in ZhangJie.getZhangJieShow(), so reordering that list changes
	 * which page each row opens. Rows 0-3, 5 and 6 have fixed pages and every other row opens
	 * StageSelect.
	 */
	public void goToShowPage(int position)
	{
		switch (position)
		{
		case 0:
			startActivity(new Intent(this,RenShiFanTiZi.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case 1:
			startActivity(new Intent(this,FanTiZiChange.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
			
		case 2:
			startActivity(new Intent(this,DuoFanYiJian.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case 3:
			startActivity(new Intent(this,GuanZhuFanTiZi.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case 5:
			startActivity(new Intent(this,QuShiFanTiZi.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case 6:
			startActivity(new Intent(this,YiHunfanTiZi.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		default:
			startActivity(new Intent(this,StageSelect.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		}
	}
	/**
	 * 显示软件声明对话框
	 */
	public void showShengMing(){
		LayoutInflater inflaterDia = LayoutInflater.from(StartActivity.this);
	    View single_view_ren_shi = inflaterDia.inflate(R.layout.sheng_ming_software, null);
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);  
	    

		// MyDialog is given the inflated view, and the buttons below are looked up in that same
		// view, so their clicks act on this dialog.
		final MyDialog dialog=new MyDialog(this,single_view_ren_shi,R.style.dialog); 
		//使用style中的dialog属性显示自定义样式对话框
		Window dialogWindow = dialog.getWindow();
		getWindowManager().getDefaultDisplay(); 

		dialogWindow.setAttributes(dialogWindow.getAttributes());
		FlyTxtView single_fan_ti_zi=(FlyTxtView) single_view_ren_shi.findViewById(R.id.single_fan_ti_zi);
		single_fan_ti_zi.setTextSize(25);
		single_fan_ti_zi.setTextColor(getResources().getColor(R.color.gray04));
		single_fan_ti_zi.setTexts("  \u60a8\u597d\uff0c\u8c22\u8c22\u4f7f\u7528\u8f6f\ufffd?!\n\u8f6f\u4ef6\u7684\u6240\u6709\u7e41\u5b57\u4f53\u76f8\u5173\u8d44\u6599\u90fd\u662f\u672c\u4eba\u5728\u7f51\u4e0a\u548c\u4e66\u4e0a\u6536\u96c6\uff0c\u53ef\u80fd\u4f1a\u6709\u9519\u8bef\uff0c\u7531\u4e8e\u6b64\u8f6f\u4ef6\u9519\u8bef\u5bfc\u81f4\u7684\u635f\u5931\uff0c\u672c\u4eba\u6982\u4e0d\u8d1f\ufffd?.\u5f53\u7136\uff0c\u975e\u5e38\u6b22\u8fce\u5927\u5bb6\u6307\u6b63\u9519\u8bef\ufffd??");
		single_fan_ti_zi.startAnimation();
		dialog.show();
        // Slides the dialog content in from the top over 700 ms, started after show so the view is
        // already in the dialog window.
        BaseEffects animator = Effectstype.Slidetop.getAnimator();
        animator.setDuration(700);
        animator.start(single_view_ren_shi);
                  
		Button not_show_later = (Button) single_view_ren_shi.findViewById(R.id.not_show_later);
		ImageButton bt_close = (ImageButton) single_view_ren_shi.findViewById(R.id.close);
		Button bt_cancel = (Button) single_view_ren_shi.findViewById(R.id.cancel);


		not_show_later.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				
				// Writes 1 so the check in onCreate skips the dialog on later launches. commit
				// stores it synchronously before the dialog is dismissed.
				SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
				 SharedPreferences.Editor edit = sp.edit(); 
				 edit.putInt(WHETHER_SHOW_SHENG_MING, 1); 
				 	edit.commit(); 
				
		          
		        dialog.dismiss();
				
			}
		});
		   
		bt_close.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				dialog.dismiss();

			}
		});


		bt_cancel.setOnClickListener(new View.OnClickListener() {
			//“取消按钮”监听器,关闭对话框
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

	}

}
