/*
 * Builds a scrolling grid of simplified and traditional character pairs and lets the user look at,
 * copy or follow any traditional character. onCreate calls getResultOfShow to split two parallel
 * character strings into rows of five pairs. It binds those rows through AltColorAdapter and then
 * restores the scroll position that onWindowFocusChanged saved. Each time a row is bound,
 * AltColorAdapter passes every traditional-character button to AddFanTiZiListener. That method's
 * dialog can copy the character, or append it and its simplified form to two strings in the "data"
 * preferences. result_of_show is static, so all instances share one list, and it is rebuilt on
 * every onCreate.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ml.more.function.fantizichange.R;
import com.example.ml.util.fantizi.Util;
import com.lidynast.customdialog.dialog.effects.fantizi.BaseEffects;
import com.lidynast.customdialog.dialog.fantizi.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenShiFanTiZi extends Activity {
	ListView ren_shi_fan_ti_zi;
	/**
	 * Keys in the "data" preferences file. Each follow click appends to both strings in the same
	 * step, so for single characters the nth traditional entry lines up with the nth simplified
	 * entry.
	 */
	static final String SAVE_FAN_TI_ZI = "saveFanTiZi";
	static final String SAVE_JIAN_TI_ZI = "saveJianTiZi";
	static final String FIRST_VISIBLE_POSITION_RSFTZ = "firstVisiblePosition_RSFTZ";
	AltColorAdapter simpleAdapter_result_pinyin_of_result;
	/**
	 * These are parallel strings: index i of jianTiChar is the simplified form of index i of
	 * fanTiChar. fanTiChar must be at least as long as jianTiChar, or substring in getResultOfShow
	 * throws.
	 */
	String jianTiChar = GetFanOrJianHanZiString.jianTiChar;
	String fanTiChar = GetFanOrJianHanZiString.fanTiChar;
	/**
	 * Static, so every instance shares this one list object. The adapter holds a reference to it,
	 * and getResultOfShow clears and refills it in place.
	 */
	static List<Map<String, Object>> 	result_of_show = new ArrayList<Map<String,Object>>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ren_shi_fan_ti_zi00);


	    ImageButton return_calculator = (ImageButton) findViewById(R.id.return_calculator);
	    
	    return_calculator.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					finish();
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});

	    getResultOfShow();
	    //设置适配器,将数据添加到listview
		simpleAdapter_result_pinyin_of_result = new AltColorAdapter(
	        		this,
	        		result_of_show, //listview的数据源
	    			R.layout.singleine_fantizi,//listview的布局文件
	    			new String[]{"piyin01","piyin02","piyin03","piyin04","piyin05","hanzi01","hanzi02","hanzi03","hanzi04","hanzi05"},
	    			new int[]{R.id.pinyin0001,R.id.pinyin0002,R.id.pinyin0003,R.id.pinyin0004,R.id.pinyin0005,R.id.hanzi01,R.id.hanzi02,R.id.hanzi03,R.id.hanzi04,R.id.hanzi05}
	    			);
	    
			ren_shi_fan_ti_zi=(ListView)findViewById(R.id.ren_shi_fan_ti_zi);

			ren_shi_fan_ti_zi.setAdapter(simpleAdapter_result_pinyin_of_result);
			
	  
			// Restores the first visible row that onWindowFocusChanged last stored, or row 0 when
			// nothing has been saved yet.
			ren_shi_fan_ti_zi.setSelection(getSharedPreferences("data", MODE_PRIVATE).getInt(FIRST_VISIBLE_POSITION_RSFTZ, 0));
			
			
			ren_shi_fan_ti_zi.setLayoutAnimation(FanTiZiChange.getListAnimation());
	}
	

	public void getResultOfShow(){
		// The list is cleared first because it is static; without this, each onCreate would append
		// a second copy of every row.
		result_of_show.clear();
		//每5个简繁字对组成一个Map，作为列表的一行数据
		Map<String, Object> pinyin_and_hanzi = new HashMap<String, Object>();
		
		//遍历简繁转换字符串
		for(int i = 0;i <jianTiChar.length();i++){
			System.out.println("第"+i+"次运行");
			String hanzi=fanTiChar.substring(i, i+1);
			
			System.out.println("第"+i+"次运行汉字 = "+hanzi);
			// Despite the key names, the piyin keys receive the simplified character and the hanzi
			// keys receive the traditional one.
			String pinyin=jianTiChar.substring(i, i+1);
			// i%5 picks the column from 1 to 5. A full row is pushed when the next row starts (i =
			// 5, 10, ...), not when case 4 fills it.
			switch(i%5){
			case 0:
				//每满5个字，就新建一个pinyin_and_hanzi
				if(i != 0){
				
					System.out.println("pinyin_and_hanzi = "+pinyin_and_hanzi);
					result_of_show.add(pinyin_and_hanzi);
					pinyin_and_hanzi= new HashMap<String, Object>();
					System.out.println("result_of_show的size() = "+result_of_show.size());
				}
				pinyin_and_hanzi.put("piyin01", ""+pinyin);
				pinyin_and_hanzi.put("hanzi01", ""+hanzi);
				continue;
			case 1:
				pinyin_and_hanzi.put("piyin02", ""+pinyin);
				pinyin_and_hanzi.put("hanzi02", ""+hanzi);
				continue;
			case 2:
				pinyin_and_hanzi.put("piyin03", ""+pinyin);
				pinyin_and_hanzi.put("hanzi03", ""+hanzi);
				continue;
			case 3:
				pinyin_and_hanzi.put("piyin04", ""+pinyin);
				pinyin_and_hanzi.put("hanzi04", ""+hanzi);
				continue;
			case 4:
				pinyin_and_hanzi.put("piyin05", ""+pinyin);
				pinyin_and_hanzi.put("hanzi05", ""+hanzi);
				 
			}
		}
		// Adds the last, possibly partial, row. For example, 12 characters give rows for i 0-4,
		// 5-9 and 10-11, and the last row has only keys 01 and 02. SimpleAdapter shows absent keys
		// as empty text. An empty jianTiChar still yields one empty row.
		result_of_show.add(pinyin_and_hanzi);
	}
	/**
	 * 为每一个繁体字添加监听器
	 * @param buttonFanTiZi  显示繁体字的button
	 * @param strJianTi  对应的简体字
	 */
	public void AddFanTiZiListener(final Button buttonFanTiZi,final String strJianTi){
		// A blank simplified text marks an unused column in a partial row. The listener is removed
		// because convertView reuse can carry one over from an earlier row.
		if(strJianTi.equals("")||strJianTi == null)  {
			buttonFanTiZi.setOnClickListener(null);
			return ;
		}
		if(buttonFanTiZi.getText().toString().equals("")) return ;
		if(buttonFanTiZi.getText().toString() == null) return ;
		buttonFanTiZi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Util.addViewClickEffect(buttonFanTiZi);
				LayoutInflater inflaterDia = LayoutInflater.from(RenShiFanTiZi.this);
				View single_view_ren_shi = inflaterDia.inflate(R.layout.single_fan_ti_zi, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(RenShiFanTiZi.this);  
	                
				final MyDialog dialog=new MyDialog(RenShiFanTiZi.this,single_view_ren_shi,R.style.dialog); 
				//使用style中的dialog属性显示自定义样式对话框
				Window dialogWindow = dialog.getWindow();
				Display display = getWindowManager().getDefaultDisplay(); 
				WindowManager.LayoutParams lp = dialogWindow.getAttributes(); 
				// The dialog is 80% of the display width; for example, a 1080 px display gives 864
				// px.
				lp.width = (int)(display.getWidth() * 0.8);
				dialogWindow.setAttributes(lp);
				dialog.show();
	            BaseEffects animator = Effectstype.Slidetop.getAnimator();
	            animator.setDuration(700);
	            animator.start(single_view_ren_shi);
	                      
			      Button single_pin_yin=(Button) single_view_ren_shi.findViewById(R.id.single_pin_yin);
			      
			      // Shows the first element of the array that HanZiToPinYin returns for the
			      // button's first character.
			      String pinyinOfThisHanZi = HanZiToPinYin.toPinYin(buttonFanTiZi.getText().toString().charAt(0))[0];
			      single_pin_yin.setText(pinyinOfThisHanZi);
			      
			      Button single_jian_ti_zi=(Button) single_view_ren_shi.findViewById(R.id.single_jian_ti_zi);
			      single_jian_ti_zi.setText(strJianTi);
			      
			      Button single_fan_ti_zi=(Button) single_view_ren_shi.findViewById(R.id.single_fan_ti_zi);
			      single_fan_ti_zi.setText(buttonFanTiZi.getText().toString());
			      
			      final Button bt_copy = (Button) single_view_ren_shi.findViewById(R.id.copy);
			      final Button bt_confirm = (Button) single_view_ren_shi.findViewById(R.id.confirm);
			      final ImageButton bt_close = (ImageButton) single_view_ren_shi.findViewById(R.id.close);
			      Button change_result_head = (Button) single_view_ren_shi.findViewById(R.id.change_result_head);
			      bt_copy.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							ClipboardManager  clip = (ClipboardManager) RenShiFanTiZi.this.getSystemService(CLIPBOARD_SERVICE); 
							clip.setText(buttonFanTiZi.getText().toString()); 
							dialog.dismiss();
							showToast("复制成功");
						}
					});
			    	
			      
			      bt_confirm.setOnClickListener(new View.OnClickListener() {
						/**
						 * 点击添加关注
						 */
							public void onClick(View view) {
								dialog.dismiss();
								// The duplicate check is a substring search of the stored
								// traditional string. An already followed character only shows a
								// toast, and nothing is written.
								if(getSharedPreferences("data", MODE_PRIVATE).getString(SAVE_FAN_TI_ZI, "").indexOf(buttonFanTiZi.getText().toString())>=0) 
								{
									showToast("此繁体字已添加关注");
									return ;
								}
								SharedPreferences.Editor editor=getSharedPreferences("data", MODE_PRIVATE).edit();
								//保存繁体字
								editor.putString(SAVE_FAN_TI_ZI, getSharedPreferences("data", MODE_PRIVATE).getString(SAVE_FAN_TI_ZI, "")+buttonFanTiZi.getText().toString());
								// commit writes synchronously, so the read on the next putString
								// sees the stored traditional string already updated.
								editor.commit();
								//保存简体字
								editor.putString(SAVE_JIAN_TI_ZI, getSharedPreferences("data", MODE_PRIVATE).getString(SAVE_JIAN_TI_ZI, "")+strJianTi);
								editor.commit();
							}
					});
			      
			      
			      bt_close.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
							
						}
					});
			}
		});
	}
	
	/**
	 * 显示在屏幕中间的自定义提示框
	 * 
	 */
	public void  showToast(String str){
		// Builds the toast from a custom layout centred on screen, putting the message into that
		// layout's button_str_show button rather than the default toast text.
		LayoutInflater inflaterDia = LayoutInflater.from(this);
	    View single_view_ren_shi = inflaterDia.inflate(R.layout.toast_show, null);
	    
	    Toast toast =new Toast(RenShiFanTiZi.this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(single_view_ren_shi);
        Button button_str_show=(Button) single_view_ren_shi.findViewById(R.id.button_str_show);
        button_str_show.setText(str);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
	}
	
	/**
	 * 显示简繁字对的适配器，并为每个繁体字按钮添加监听器
	 */
	public class AltColorAdapter extends SimpleAdapter {

		public AltColorAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// super.getView binds all ten text fields from this row's map, including on a recycled
			// convertView, before the buttons below are read back.
			final 	View single_line_fantizi = super.getView(position, convertView, parent);
			
			System.out.println("位置信息等于  position---="+position);
	        LinearLayout rl=(LinearLayout)single_line_fantizi.findViewById(R.id.rl);
	        // Both branches hide rl, so it is gone in every row whatever the position.
	        if(position%3==2) {
	        	rl.setVisibility(View.GONE);
	        	}
	        else{
	        	rl.setVisibility(View.GONE);
	        }
	        /*
	         *为该行每个繁体字按钮添加监听器
	         */
	        for(int i = 1;i < 6 ;i++)
	        switch (i) {
			// Column i pairs button hanzi0i with the pinyin000i TextView, whose text is the
			// simplified character bound from key piyin0i. Listeners are rebound on every getView
			// call, so they match the row a recycled view now shows.
			case 1:
				Button hanzi01=(Button) single_line_fantizi.findViewById(R.id.hanzi01);
				TextView tv01=(TextView) single_line_fantizi.findViewById(R.id.pinyin0001); 
				AddFanTiZiListener(hanzi01,  tv01.getText().toString());
				break;
			case 2:
				Button hanzi02=(Button) single_line_fantizi.findViewById(R.id.hanzi02);
				TextView tv02=(TextView) single_line_fantizi.findViewById(R.id.pinyin0002); 
				AddFanTiZiListener(hanzi02,  tv02.getText().toString());
				break;
			case 3:
				Button hanzi03=(Button) single_line_fantizi.findViewById(R.id.hanzi03);
				TextView tv03=(TextView) single_line_fantizi.findViewById(R.id.pinyin0003); 
				AddFanTiZiListener(hanzi03,  tv03.getText().toString());
				break;
			case 4:
				Button hanzi04=(Button) single_line_fantizi.findViewById(R.id.hanzi04);
				TextView tv04=(TextView) single_line_fantizi.findViewById(R.id.pinyin0004); 
				AddFanTiZiListener(hanzi04, tv04.getText().toString());
				break;
			case 5:
				Button hanzi05=(Button) single_line_fantizi.findViewById(R.id.hanzi05);
				TextView tv05=(TextView) single_line_fantizi.findViewById(R.id.pinyin0005); 
				AddFanTiZiListener(hanzi05,  tv05.getText().toString());
				break;

			default:
				break;
			}
			
	         return single_line_fantizi;
	         
			
		}

	}
	
	 /**
	 * 失去焦点时，将列表的第一个可见位置写入缓存
	 */
	public void onWindowFocusChanged(boolean hasFocus) { 
		super.onWindowFocusChanged(hasFocus);
		// Runs on any loss of window focus, so the position restored in onCreate is the one seen
		// at the latest such moment; commit writes it synchronously.
		if(!hasFocus)
		{
			SharedPreferences.Editor editor=getSharedPreferences("data", MODE_PRIVATE).edit();
			editor.putInt(FIRST_VISIBLE_POSITION_RSFTZ, ren_shi_fan_ti_zi.getFirstVisiblePosition());
			editor.commit();
			
		}
	};
}
