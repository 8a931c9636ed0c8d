/*
 * Shows the user's saved list of simplified and traditional character pairs, read from the "data"
 * preferences, as a grid of rows with five pairs each. onCreate loads both saved strings, and
 * getResultOfShow splits them into row maps in the shared static list. AltColorAdapter binds those
 * maps and gives each traditional-character button a click listener through AddFanTiZiListener.
 * Tapping a button opens a dialog with the character's pinyin, a copy action and an unfollow
 * action. Unfollowing rewrites both saved strings, refills the same list object and notifies the
 * adapter, so the grid refreshes in place.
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

public class GuanZhuFanTiZi extends Activity {
	/**
	 * Static, so it is shared by every instance of this activity. The adapter keeps a reference to
	 * this exact list, which is why getResultOfShow clears and refills it instead of replacing it.
	 */
	static List<Map<String, Object>> result_of_show = new ArrayList<Map<String,Object>>();
	AltColorAdapter simpleAdapter_result_pinyin_of_result;
	ListView ren_shi_fan_ti_zi;
	/**
	 * Parallel strings: character i of jianTiChar is the simplified form shown in the pinyin slot,
	 * and character i of fanTiChar is the traditional form shown on the button. onCreate replaces
	 * these initial literals with the saved values.
	 */
	String jianTiChar = "马里是一",fanTiChar = "馬里是一";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ren_shi_fan_ti_zi00);
		ImageButton return_calculator = (ImageButton) findViewById(R.id.return_calculator);
		return_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GuanZhuFanTiZi.this.finish();
				GuanZhuFanTiZi.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
		//更换标题文字
		TextView head_text = (TextView) findViewById(R.id.head_text);
		head_text.setText("我的关注");
		SharedPreferences pref00 = getSharedPreferences("data", MODE_PRIVATE);
		jianTiChar = pref00.getString("saveJianTiZi", "");
		// Both keys default to an empty string, so with nothing saved the grid gets one row with
		// no pairs.
		fanTiChar = getSharedPreferences("data", MODE_PRIVATE).getString("saveFanTiZi", "");

		System.out.println("位置信息等于  position---=" + jianTiChar);
		System.out.println("位置信息等于  position---=" + fanTiChar);
		
		// Fills result_of_show before the list is handed to the adapter below.
		getResultOfShow();
		
		//展示结果的adapter
		simpleAdapter_result_pinyin_of_result = new AltColorAdapter(this, result_of_show, R.layout.singleine_fantizi, 
										new String[]{"piyin01","piyin02","piyin03","piyin04","piyin05","hanzi01","hanzi02","hanzi03","hanzi04","hanzi05"}, 
										new int[]{R.id.pinyin0001,R.id.pinyin0002,R.id.pinyin0003,R.id.pinyin0004,R.id.pinyin0005,
													  R.id.hanzi01, R.id.hanzi02,R.id.hanzi03,R.id.hanzi04,R.id.hanzi05});
		ren_shi_fan_ti_zi = (ListView) findViewById(R.id.ren_shi_fan_ti_zi);
		ren_shi_fan_ti_zi.setAdapter(simpleAdapter_result_pinyin_of_result);
		ren_shi_fan_ti_zi.setLayoutAnimation(FanTiZiChange.getListAnimation());
	}

	/**
	 * Rebuilds result_of_show with five pairs per map, under keys piyin0N and hanzi0N. The loop
	 * runs over jianTiChar's length, so fanTiChar must be at least as long. Example: 7 characters
	 * fill the first map at i=0..4, and it is stored when i reaches 5. Then i=5 and 6 fill keys 01
	 * and 02 of a second map, and the trailing add stores it, giving 2 rows, the last with two
	 * pairs. With an empty string the loop is skipped and one empty map is still added.
	 */
	public void getResultOfShow() {
		result_of_show.clear();
		Map<String, Object> pinyin_and_hanzi = new HashMap<String, Object>();
		int i = 0;
		while (i < jianTiChar.length()) {
			System.out.println("第" + i + "次运行");
			String hanZi = fanTiChar.substring(i, i+1);
			System.out.println("第" + i + "次运行汉字 = " + hanZi);
			String pinYin = jianTiChar.substring(i, i+1);
			
			switch (i % 5) {
			case 0:
				// A new row starts at each multiple of five, and the filled previous map is stored
				// first. At i=0 nothing is stored, because nothing has been filled yet.
				if (i != 0) {
					System.out.println("pinyin_and_hanzi = " + pinyin_and_hanzi);
					result_of_show.add(pinyin_and_hanzi);
					pinyin_and_hanzi = new  HashMap<String, Object>();
					System.out.println("result_of_show的size() = " + result_of_show.size());
				}
				pinyin_and_hanzi.put("piyin01", pinYin + "");
				pinyin_and_hanzi.put("hanzi01", hanZi + "");
				break;
			case 1:
				pinyin_and_hanzi.put("piyin02", pinYin + "");
				pinyin_and_hanzi.put("hanzi02", hanZi + "");
				break;
			case 2:
				pinyin_and_hanzi.put("piyin03", pinYin + "");
				pinyin_and_hanzi.put("hanzi03", hanZi + "");
				break;
			case 3:
				pinyin_and_hanzi.put("piyin04", pinYin + "");
				pinyin_and_hanzi.put("hanzi04", hanZi + "");
				break;
			case 4:
				pinyin_and_hanzi.put("piyin05", pinYin + "");
				pinyin_and_hanzi.put("hanzi05", hanZi + "");
				break;
			}
			i++;
		}
		// Stores the last, possibly partial, row, which the loop itself never adds.
		result_of_show.add(pinyin_and_hanzi);
	}
	
	/**
	 * Wires one grid button. An empty simplified text, as in an unfilled slot of a partial or
	 * empty row, clears any listener left over from a recycled view. Otherwise a tap opens the
	 * details dialog for that pair.
	 */
	public void AddFanTiZiListener(final Button buttonFanTiZi, final String strJianTi) {
		if (strJianTi.equals("") || strJianTi == null) {
			buttonFanTiZi.setOnClickListener(null);
		}else {
			buttonFanTiZi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util.addViewClickEffect(buttonFanTiZi);
					View view = LayoutInflater.from(GuanZhuFanTiZi.this).inflate(R.layout.single_fan_ti_zi, null);
					AlertDialog.Builder builder = new AlertDialog.Builder(GuanZhuFanTiZi.this);
					final MyDialog dialog = new MyDialog(GuanZhuFanTiZi.this, view, R.style.dialog);
					Window dialogWindow = dialog.getWindow();
					
					//把手机屏幕大小 传递给 dialog
					Display d = getWindowManager().getDefaultDisplay();
					WindowManager.LayoutParams p = dialogWindow.getAttributes();
					// 80% of the display width, e.g. 1080 px gives 864.
					p.width = (int) (d.getWidth() * 0.8);//修改dialog的宽度
					dialogWindow.setAttributes(p);
					
					dialog.show();

					// The slide-in effect runs on the inflated content once the dialog is showing.
					BaseEffects effects = Effectstype.Slidetop.getAnimator();
					effects.setDuration(700);
					effects.start(view);
					
					Button single_pin_yin = (Button) view.findViewById(R.id.single_pin_yin);
					// Uses only the first reading returned for the traditional character, even
					// when it has several.
					single_pin_yin.setText(HanZiToPinYin.toPinYin(buttonFanTiZi.getText().toString().charAt(0))[0]);
					Button single_jian_ti_zi = (Button) view.findViewById(R.id.single_jian_ti_zi);
					single_jian_ti_zi.setText(strJianTi);
					Button single_fan_ti_zi = (Button) view.findViewById(R.id.single_fan_ti_zi);
					single_fan_ti_zi.setText(buttonFanTiZi.getText().toString());
					Button copy = (Button) view.findViewById(R.id.copy);
					final Button confirm = (Button) view.findViewById(R.id.confirm);
					ImageButton close = (ImageButton) view.findViewById(R.id.close);
					Button change_result_head = (Button) view.findViewById(R.id.change_result_head);
					
					copy.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ClipboardManager clipboardManager = (ClipboardManager) GuanZhuFanTiZi.this.getSystemService(CLIPBOARD_SERVICE);
							// Copies the traditional character, then closes the dialog and
							// confirms with the custom toast.
							clipboardManager.setText(buttonFanTiZi.getText().toString());
							dialog.dismiss();
							showToast("复制成功");
						}
					});
					confirm.setText("取消关注");
					confirm.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							
								System.out.println("位置信息等于  0000000000000000000000");
								SharedPreferences pref = GuanZhuFanTiZi.this.getSharedPreferences("data", MODE_PRIVATE);
								SharedPreferences.Editor editor = pref.edit();
								String saveFanTiZi = pref.getString("saveFanTiZi", "");
								// Position of the first occurrence of the tapped traditional
								// character in the saved string. The same position is cut from the
								// simplified string, so the two stay paired. Example: saved
								// traditional "ABCD" with "C" tapped gives index 2, leaving "ABD",
								// and index 2 is also removed from the simplified string.
								int indexOfToChange = saveFanTiZi.indexOf(buttonFanTiZi.getText().toString());
								// The assignment also updates fanTiChar, just as the one below
								// updates jianTiChar, so getResultOfShow rebuilds from the new
								// values.
								editor.putString("saveFanTiZi", fanTiChar = saveFanTiZi.substring(0, indexOfToChange) + saveFanTiZi.substring(indexOfToChange+1));
								//将数据中的相应位置删除
								editor.commit();
								System.out.println("位置信息等于  1111111111111111111");
								String saveJianTiZi = pref.getString("saveJianTiZi", "");
								editor.putString("saveJianTiZi", jianTiChar = saveJianTiZi.substring(0, indexOfToChange) + saveJianTiZi.substring(indexOfToChange+1));
								editor.commit();
								System.out.println("位置信息等于  222222222222222222222222");
								getResultOfShow();
								System.out.println("位置信息等于  333333333333333333333");
								// This refreshes the grid because getResultOfShow refilled the
								// same list object the adapter holds.
								simpleAdapter_result_pinyin_of_result.notifyDataSetChanged();
						}
					});
					close.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					
				}
			});
			
		}
			
		
		
	}
	/**
	 * SimpleAdapter that, after the standard binding of each row, attaches a click listener to
	 * each of the row's five buttons.
	 */
	public class AltColorAdapter extends SimpleAdapter {
		
		public AltColorAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Binds the map values first, so the pinyin TextViews already hold this row's
			// simplified characters when they are read below. Listeners are reassigned on every
			// call because rows are recycled.
			View view = super.getView(position, convertView, parent);
			System.out.println("位置信息等于  position---=" + position);
			for (int i = 1; i < 6; i++) {
				switch (i) {
				case 1:
					Button hanzi01 = (Button) view.findViewById(R.id.hanzi01);
					TextView pinyin0001 = (TextView) view.findViewById(R.id.pinyin0001);
					AddFanTiZiListener(hanzi01, pinyin0001.getText().toString());
					break;
				case 2:
					Button hanzi02 = (Button) view.findViewById(R.id.hanzi02);
					TextView pinyin0002 = (TextView) view.findViewById(R.id.pinyin0002);
					AddFanTiZiListener(hanzi02, pinyin0002.getText().toString());
					break;
				case 3:
					Button hanzi03 = (Button) view.findViewById(R.id.hanzi03);
					TextView pinyin0003 = (TextView) view.findViewById(R.id.pinyin0003);
					AddFanTiZiListener(hanzi03, pinyin0003.getText().toString());
					break;
				case 4:
					Button hanzi04 = (Button) view.findViewById(R.id.hanzi04);
					TextView pinyin0004 = (TextView) view.findViewById(R.id.pinyin0004);
					AddFanTiZiListener(hanzi04, pinyin0004.getText().toString());
					break;
				case 5:
					Button hanzi05 = (Button) view.findViewById(R.id.hanzi05);
					TextView pinyin0005 = (TextView) view.findViewById(R.id.pinyin0005);
					AddFanTiZiListener(hanzi05, pinyin0005.getText().toString());
					break;
					
				}
			}
			return view;
		}
	}
	
	//显示自定义Toast
	public void showToast(String string) {
		// Shows the message on a button inside a custom layout, centered on screen, for the short
		// duration.
		View view = LayoutInflater.from(this).inflate(R.layout.toast_show, null);
		Toast toast = new Toast(this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		Button button = (Button) view.findViewById(R.id.button_str_show);
		button.setText(string);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	
}
