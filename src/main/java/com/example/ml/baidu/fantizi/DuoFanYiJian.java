/*
 * Lists simplified characters that each map to several traditional forms, one row per character,
 * and lets the user tap a traditional form to open a dialog with its pinyin, its simplified form
 * and a word example, from which it can be copied or saved. getResultOfShow turns the character
 * string and lookup map into row maps, AltColorAdapter binds them and attaches the tap handlers
 * from AddFanTiZiListener, and the list's first visible row is saved to the "data" preferences
 * when the window loses focus and restored in onCreate.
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
import android.view.View.OnClickListener;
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

import com.example.ml.data.fantizi.DuoFanYiJianData;
import com.example.ml.more.function.fantizichange.R;
import com.example.ml.util.fantizi.Util;
import com.lidynast.customdialog.dialog.effects.fantizi.BaseEffects;
import com.lidynast.customdialog.dialog.fantizi.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuoFanYiJian extends Activity {

	//一简对多繁
	Map<String, Object> fan_jian_dui_zhao = DuoFanYiJianData.getDuoFanYiJianFanTi();
	Map<String, Object> fan_ti_zu_ci = DuoFanYiJianData.getFanTiZuCi();
	String jia_Ti_Duo_Fan = DuoFanYiJianData.jia_Ti_Duo_Fan;
	ListView duo_fan_yi_jian;
	/**
	 * Static, so one list is shared by every instance of this Activity; getResultOfShow clears it
	 * before refilling, which keeps rows from piling up when the screen is created again.
	 */
	static List<Map<String, Object>> result_of_show = new ArrayList<Map<String, Object>>();
	// 多繁一简列表的适配器
	AltColorAdapter simpleAdapter_result_pinyin_of_result;
	static final String FIRST_VISIBLE_POSITION_DFYJ = "firstVisiblePosition_DFYJ";
	static final String LISTVIEW_SCROLLEDY = "scrolledy";
	static final String LISTVIEW_SCROLLEDX = "scrolledx";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.duo_fan_yi_jian_fantizi);

		//点返回键，结束页面
		((ImageButton) findViewById(R.id.return_calculator))
		.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		// Rows must exist before the adapter is built, since the adapter is given result_of_show
		// itself.
		getResultOfShow();

		simpleAdapter_result_pinyin_of_result = new AltColorAdapter(this,
				result_of_show, R.layout.duo_fan_yi_jian_single_fantizi,
				new String[] { "fanti01", "fanti02", "fanti03", "fanti04",
						"jianti" }, new int[] { R.id.fanti01, R.id.fanti02,
								R.id.fanti03, R.id.fanti04, R.id.jianti });
		
		duo_fan_yi_jian = (ListView) findViewById(R.id.duo_fan_yi_jian);
			duo_fan_yi_jian.setAdapter(simpleAdapter_result_pinyin_of_result);
		// Returns to the row saved the last time the window lost focus, or to the top (0) when
		// nothing was saved.
		duo_fan_yi_jian.setSelection(getSharedPreferences("data", 0).getInt(
				FIRST_VISIBLE_POSITION_DFYJ, 0));
		duo_fan_yi_jian.setLayoutAnimation(FanTiZiChange.getListAnimation());
		
		
	}

	/**
	 * Each character of jia_Ti_Duo_Fan becomes one row: jianti holds the character, the first
	 * traditional form goes to fanti01, the last always to fanti04, and any in between to fanti02,
	 * fanti03 and so on, after which fanti02 and fanti03 are set to empty. For example, with forms
	 * "ABC" the loop sets fanti01=A, fanti02=B, fanti04=C, then fanti02 and fanti03 become "" and
	 * getView writes B into the fanti02 button from the map. With one form, j=0 is also the last
	 * index, so only fanti04 is filled.
	 */
	public void getResultOfShow() {
		result_of_show.clear();
		int i = 0;
		//依次取出每个简体字去对照表中查找对应的繁体字
		while (i < jia_Ti_Duo_Fan.length()) {
			Map<String, Object> result_of_single = new HashMap<String, Object>();
			String middle = (String) fan_jian_dui_zhao.get(jia_Ti_Duo_Fan
					.substring(i, i + 1));
			System.out.println("middle = " + middle);
			result_of_single.put("jianti", jia_Ti_Duo_Fan.substring(i, i + 1));
			for (int j = 0; j < middle.length(); j++) {
				if (j == middle.length() - 1) {
					result_of_single.put("fanti0" + 4,
							middle.substring(j, j + 1));
				} else {
					result_of_single.put("fanti0" + (j + 1),
							middle.substring(j, j + 1));
				}
			}
			
			result_of_single.put("fanti03", "");
			result_of_single.put("fanti02", "");
			// 添加到总链表
			result_of_show.add(result_of_single);
			i++;
		}

	}

	//失去焦点时将listview首个可见位置序号存入本地存储中
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Writes the top row only on losing focus, which also happens when a dialog opens, so
		// onCreate can come back to it.
		if (hasFocus == false) {
			SharedPreferences.Editor sharedPreferences_editor = getSharedPreferences(
					"data", 0).edit();
			sharedPreferences_editor.putInt(FIRST_VISIBLE_POSITION_DFYJ,
					duo_fan_yi_jian.getFirstVisiblePosition());
			sharedPreferences_editor.commit();
		}
	}

	/**
	 * Shows str centered for a short time in the toast_show layout, using its button as the text
	 * holder.
	 */
	public void showToast(String str) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout1 = inflater.inflate(R.layout.toast_show, null);
		Toast toast_show = new Toast(this);
		toast_show.setDuration(Toast.LENGTH_SHORT);
		toast_show.setView(layout1);
		Button str_show = (Button) layout1.findViewById(R.id.button_str_show);
		str_show.setText(str);
		toast_show.setGravity(Gravity.CENTER, 0, 0);
		toast_show.show();

	}

	//为繁体字按钮自身添加短按监听事件
	public void AddFanTiZiListener(final Button buttonFanTiZi, final String strJianTi) {
		buttonFanTiZi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//给点击的按钮添加点击效果
				Util.addViewClickEffect(buttonFanTiZi);
				//创建自定义dialog视图
				LayoutInflater inflater = LayoutInflater.from(DuoFanYiJian.this);
				View view = inflater.inflate(R.layout.single_fan_ti_zi, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(DuoFanYiJian.this);
				final MyDialog dialog = new MyDialog(DuoFanYiJian.this,view,R.style.dialog);
				//设置dialog的宽
				Window dialogWindow = dialog.getWindow();
				Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
				WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值 
				// For example, a 1080-pixel-wide screen gives a dialog 864 pixels wide; set before
				// show() so the first layout uses it.
				p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
				dialogWindow.setAttributes(p); 
				
				dialog.show();
				//dialog显示动画
				BaseEffects animator = Effectstype.Slidetop.getAnimator();
				animator.setDuration(700);
				animator.start(view);
				
				//显示该繁体字的第一个拼音
				((Button) view.findViewById(R.id.single_pin_yin))
						.setText(HanZiToPinYin.toPinYin(buttonFanTiZi.getText().toString().charAt(0))[0]);
				//将对应的简体字加入dialog布局中
				((Button) view.findViewById(R.id.single_jian_ti_zi))
						.setText(strJianTi);
				//将对应的繁体字加入dialog布局中
				((Button) view.findViewById(R.id.single_fan_ti_zi))
				.setText(buttonFanTiZi.getText().toString());
				
				Button copy = (Button) view.findViewById(R.id.copy);
				Button confirm = (Button) view.findViewById(R.id.confirm);
				ImageButton close = (ImageButton) view.findViewById(R.id.close);
				Button change_result_head = (Button) view.findViewById(R.id.change_result_head);
				Button fan_ti_zu_ci = (Button) view.findViewById(R.id.fan_ti_zu_ci);
				fan_ti_zu_ci.setVisibility(View.VISIBLE);
				// Reaches the word-example map through the outer field, since the local Button
				// named fan_ti_zu_ci hides it.
				fan_ti_zu_ci.setText((String) DuoFanYiJian.this.fan_ti_zu_ci.get(buttonFanTiZi.getText().toString()));
				copy.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						//实现复制功能
						//获取剪贴板管理器：
						ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
						cm.setText(buttonFanTiZi.getText().toString());
						dialog.dismiss();
						showToast("复制成功");

					}
				});

				confirm.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
						//加入关注
						if (getSharedPreferences("data", 0).getString(
								"saveFanTiZi", "").indexOf(
								buttonFanTiZi.getText().toString()) >= 0) {
							showToast("此繁体字已添加关注");
						} else {
							SharedPreferences.Editor sharedPreferences_editor1 = getSharedPreferences(
									"data", 0).edit();
							sharedPreferences_editor1.putString("saveFanTiZi",
									getSharedPreferences("data", 0).getString(
											"saveFanTiZi", "")
											+ buttonFanTiZi.getText()
													.toString());
							sharedPreferences_editor1.commit();

							// Reuses the same editor; the first commit has already stored
							// saveFanTiZi, and this appends the simplified form at the matching
							// position.
							sharedPreferences_editor1.putString("saveJianTiZi",
									getSharedPreferences("data", 0).getString(
											"saveJianTiZi", "")
											+ strJianTi);
							sharedPreferences_editor1.commit();
							
							
						}

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});
				
			}
		});
	}

	// 对simpleAdapter进行重写
	//自定义多繁一简的simpleadapter
	public class AltColorAdapter extends SimpleAdapter {

		public AltColorAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = super.getView(position, convertView, parent);
			System.out.println("位置信息等于  position---=" + position);
			LinearLayout rl = (LinearLayout) view.findViewById(R.id.rl);

			// 隐藏该布局
			if (position % 3 == 2) {
				rl.setVisibility(View.GONE);
			} else {
				rl.setVisibility(View.GONE);
			}

			final Button jianti = (Button) view.findViewById(R.id.jianti);
			
			// Rereads the forms from the map by the bound simplified character, since fanti02 and
			// fanti03 were left empty in the row data.
			String middle01 = (String) fan_jian_dui_zhao.get(jianti
					.getText().toString());
			Button fanti01 = (Button) view.findViewById(R.id.fanti01);
			AddFanTiZiListener(fanti01, jianti.getText().toString());
			Button fanti02 = (Button) view.findViewById(R.id.fanti02);
			Button fanti03 = (Button) view.findViewById(R.id.fanti03);
			TextView fanti_jiange02 = (TextView) view
					.findViewById(R.id.fanti_jiange02);
			TextView fanti_jiange03 = (TextView) view
					.findViewById(R.id.fanti_jiange03);

			// Visibility is set in every branch because convertView may be a recycled row from a
			// character with a different count. Three forms show only fanti02 with the second
			// form; four or more also show fanti03 with the third; one or two hide both.
			if (middle01.length() >= 3) {
				if (middle01.length() == 3) {
					fanti02.setVisibility(View.VISIBLE);
					fanti_jiange02.setVisibility(View.VISIBLE);
					fanti02.setText(middle01.substring(1, 2));
					AddFanTiZiListener(fanti02, jianti.getText().toString());
					fanti03.setVisibility(View.GONE);
					fanti_jiange03.setVisibility(View.GONE);
				} else {
					fanti02.setVisibility(View.VISIBLE);
					fanti_jiange02.setVisibility(View.VISIBLE);
					fanti02.setText(middle01.substring(1, 2));
					AddFanTiZiListener(fanti02, jianti.getText().toString());
					fanti03.setVisibility(View.VISIBLE);
					fanti_jiange03.setVisibility(View.VISIBLE);
					fanti03.setText(middle01.substring(2, 3));
					AddFanTiZiListener(fanti03, jianti.getText().toString());
				}

			} else {
				fanti02.setVisibility(View.GONE);
				fanti_jiange02.setVisibility(View.GONE);
				fanti03.setVisibility(View.GONE);
				fanti_jiange03.setVisibility(View.GONE);
			}

			Button fanti04 = (Button) view.findViewById(R.id.fanti04);
			// fanti04 holds the last form and gets a handler in every row, whatever the count.
			AddFanTiZiListener(fanti04, jianti.getText().toString());

			return view;
		}

	}


}
