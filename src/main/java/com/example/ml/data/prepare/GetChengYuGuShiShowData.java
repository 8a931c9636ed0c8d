/*
 * Builds the pages of a swipeable detail viewer and shows a centred custom toast. Each pager
 * method fills a recycled page view for one index: the current item, its left and right
 * neighbours, detail text from static lookup maps, and a follow button. Follow state is kept by a
 * GuanZhuStringHandle held on StartActivity. It stores a string of items, each wrapped in "0", and
 * the sorted pager also keeps one status digit per item. Clicking the button reads the stored
 * state at that moment, flips the icon, shows a toast and writes the new state back.
 */
package com.example.ml.data.prepare;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ml.baidu.hanzitopinyin.AllChengYu;
import com.example.ml.baidu.hanzitopinyin.GuanZhuGuShi;
import com.melvebex.chengyu.jielong.R;
import com.zhy.sample_circlemenu.StartActivity;

public class GetChengYuGuShiShowData {

	Context context;
	public GetChengYuGuShiShowData(Context context){
		this.context = context;
	}
	/**
	 * Inflates the toast_show layout and puts the text on its button instead of using
	 * Toast.makeText, so the message gets the custom look.
	 */
	public static void showToast(String str,Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.toast_show, null);

		Toast mToast = new Toast(context);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(view);
		
		Button button_str_show = (Button) view.findViewById(R.id.button_str_show);
		button_str_show.setText(str);
		
		// Zero offsets from CENTER place the toast in the middle of the screen rather than at the
		// default bottom position.
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}
	
	/**
	 * @param position 当前的位置
	 */
	public static View getSinglePager(final View convertView, final int position, final Context context) {

		// Fills a page for StartActivity.map_xing, whose keys are the positions written as strings
		// ("0", "1", ...).
		TextView xing_current = (TextView) convertView.findViewById(R.id.xing_current);
		xing_current.setText((String) StartActivity.map_xing.get("" + position));

		TextView xing_right = (TextView) convertView.findViewById(R.id.xing_right);
		TextView xing_left = (TextView) convertView.findViewById(R.id.xing_left);


		// Neighbours wrap around, so the pager reads as a ring. With 5 items, position 0 shows "4"
		// on the left and "1" on the right, and position 4 shows "3" on the left and "0" on the
		// right.
		if (position == 0) {
			xing_left.setText((String) StartActivity.map_xing.get("" + (StartActivity.map_xing.size() - 1)));
			xing_right.setText((String) StartActivity.map_xing.get("" + (position + 1)));
		} else if (position == (StartActivity.map_xing.size() - 1)) {
			xing_left.setText((String) StartActivity.map_xing.get("" + (position - 1)));
			xing_right.setText((String) StartActivity.map_xing.get("" + (0)));
		} else {
			xing_right.setText((String) StartActivity.map_xing.get("" + (position + 1)));
			xing_left.setText((String) StartActivity.map_xing.get("" + (position - 1)));
		}

		TextView xungensuzu = (TextView) convertView.findViewById(R.id.xungensuzu);
		TextView qianxifenbu = (TextView) convertView.findViewById(R.id.qianxifenbu);
		TextView tanghao = (TextView) convertView.findViewById(R.id.tanghao);
		TextView junwang = (TextView) convertView.findViewById(R.id.junwang);
		TextView lishimingren = (TextView) convertView.findViewById(R.id.lishimingren);

		// The item text is the key into the ChengYuData pin_yin, jie_shi and gu_shi maps below.
		final String xing = (String) StartActivity.map_xing.get("" + position);
		
		// Every occurrence of the character 马 in the stored pin_yin text is shown as a space.
		xungensuzu.setText(((String) ChengYuData.pin_yin.get(xing)).replaceAll("马", " "));
		qianxifenbu.setText((String) ChengYuData.jie_shi.get(xing));
		tanghao.setText((String) ChengYuData.gu_shi.get(xing));

		Button button1 = (Button) convertView.findViewById(R.id.xing_shi_pai_xu_show);
		// The counter is 1-based: position 2 of 10 items reads "3/10".
		button1.setText("成语:   " + xing + "      " + (position + 1) + "/" + (StartActivity.map_xing.size()));

		final Button guan_zhu_button = (Button) convertView.findViewById(R.id.guan_zhu_button);
		// An item is followed when its "0"-wrapped form occurs anywhere in the stored follow
		// string.
		if (StartActivity.guanZhuStringHandle.getGuanZhuXingString().indexOf("0" + xing + "0") == -1) {
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_unpressed);
		} else {
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);
		}
		guan_zhu_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String guan_zhu_string = StartActivity.guanZhuStringHandle.getGuanZhuXingString();

				// The listener rereads the stored string when clicked rather than using the value
				// from page setup. A change made on another page since this one was built is
				// therefore respected.
				if (guan_zhu_string.indexOf("0" + xing + "0") == -1) {
					showToast("您添加了成语:  " + xing + "  的关注", context);
					guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);

					StartActivity.guanZhuStringHandle.saveGuanZhuXingString(GuanZhuStringHandle.addAttention(guan_zhu_string, xing));
					System.out.println("保存后的姓氏列表是      =  " + StartActivity.guanZhuStringHandle.getGuanZhuXingString());
				} else {
					showToast("您取消了成语:  " + xing + "  的关注", context);
					guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_unpressed);
					StartActivity.guanZhuStringHandle.saveGuanZhuXingString(GuanZhuStringHandle.cancelAttention(guan_zhu_string, xing));
					System.out.println("保存后的姓氏列表是      =  " + StartActivity.guanZhuStringHandle.getGuanZhuXingString());
				}
			}
		});
		return convertView;
	}
	
	/**
	 * @param position 当前的位置
	 */
	public static View getPaiXuSinglePager(final View convertView, final int position, final Context context) {

		// Fills a page for the sorted map AllChengYu.map_xing_pai_xu. Follow state is read from
		// the per-item digit string rather than from the wrapped string.
		TextView xing_current = (TextView) convertView.findViewById(R.id.xing_current);
		xing_current.setText((String) AllChengYu.map_xing_pai_xu.get("" + position));

		TextView xing_right = (TextView) convertView.findViewById(R.id.xing_right);
		TextView xing_left = (TextView) convertView.findViewById(R.id.xing_left);

		if (position == 0) {
			xing_left.setText((String) AllChengYu.map_xing_pai_xu.get("" + (AllChengYu.map_xing_pai_xu.size() - 1)));
			xing_right.setText((String) AllChengYu.map_xing_pai_xu.get("" + (position + 1)));
		} else if (position == (AllChengYu.map_xing_pai_xu.size() - 1)) {
			xing_left.setText((String) AllChengYu.map_xing_pai_xu.get("" + (position - 1)));
			xing_right.setText((String) AllChengYu.map_xing_pai_xu.get("" + (0)));
		} else {
			xing_right.setText((String) AllChengYu.map_xing_pai_xu.get("" + (position + 1)));
			xing_left.setText((String) AllChengYu.map_xing_pai_xu.get("" + (position - 1)));
		}

		TextView xungensuzu = (TextView) convertView.findViewById(R.id.xungensuzu);
		TextView qianxifenbu = (TextView) convertView.findViewById(R.id.qianxifenbu);
		TextView tanghao = (TextView) convertView.findViewById(R.id.tanghao);
		TextView junwang = (TextView) convertView.findViewById(R.id.junwang);
		TextView lishimingren = (TextView) convertView.findViewById(R.id.lishimingren);

		final String xing = (String) AllChengYu.map_xing_pai_xu.get("" + position);

		Button button1 = (Button) convertView.findViewById(R.id.xing_shi_pai_xu_show);
		// The rank is the item's index in BaiJiaXingData.xingShiPaiXu plus one. An item missing
		// from that list gets indexOf -1 and shows rank 0.
		button1.setText("姓氏: "+xing+"     排序: "+(BaiJiaXingData.xingShiPaiXu.indexOf(xing)+1));
		
		
		// 姓氏在关注状态字符串中的位置
		final int xing_number = Integer.parseInt((String) StartActivity.xint_to_number.get(xing));

		// xing_number comes from StartActivity.xint_to_number and is the item's digit index in the
		// status string. It is parsed once and captured by the listener.
		final Button guan_zhu_button = (Button) convertView.findViewById(R.id.guan_zhu_button);
		if (StartActivity.guanZhuStringHandle.getXingWhwtherAttention(xing_number) == 0) {
			// 图标显示为没关注
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_unpressed);
		} else{
			// 图标显示关注了
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);
		} 
		
		
		guan_zhu_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A click updates two stores in turn: the status digit (argument 0 sets it to 1,
				// argument 1 sets it to 0) and the wrapped follow string. Changing only one would
				// leave the icon state and the followed list disagreeing.
				if (StartActivity.guanZhuStringHandle.getXingWhwtherAttention(xing_number) == 0) {
				//	没关注 点击后要关注 
					
					showToast("您添加了姓氏:  " + xing + "  的关注", context);
					// 修改图标
					guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);
					
					// 修改姓氏关注序列
					StartActivity.guanZhuStringHandle.saveAttentionOperate(xing_number,0);
					
					// 修改被关注姓氏字符串
					StartActivity.guanZhuStringHandle.saveGuanZhuXingString(GuanZhuStringHandle.addAttention(StartActivity.guanZhuStringHandle.getGuanZhuXingString(), xing));
					System.out.println("保存后的姓氏列表是      =  " + StartActivity.guanZhuStringHandle.getGuanZhuXingString());
				} else {
				//	关注 点击后要取消关注 
					
					showToast("您取消了姓氏:  " + xing + "  的关注", context);
					// 修改图标
					guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_unpressed);
					
					// 修改姓氏关注序列
					StartActivity.guanZhuStringHandle.saveAttentionOperate(xing_number,1);
					
					// 修改被关注姓氏字符串
					String guan_zhu_string = GuanZhuStringHandle.cancelAttention(StartActivity.guanZhuStringHandle.getGuanZhuXingString(), xing);
					StartActivity.guanZhuStringHandle.saveGuanZhuXingString(guan_zhu_string);
					System.out.println("保存后的姓氏列表是      =  " + StartActivity.guanZhuStringHandle.getGuanZhuXingString());
				}
			}
		});
		
		// The five detail fields are looked up by item text in the BaiJiaXingJieShiData00 maps.
		xungensuzu.setText((String) BaiJiaXingJieShiData00.xun_gen_su_zu.get(xing));
		qianxifenbu.setText((String) BaiJiaXingJieShiData00.qian_xi_fen_bu.get(xing));
		tanghao.setText((String) BaiJiaXingJieShiData00.tang_hao.get(xing));
		junwang.setText((String) BaiJiaXingJieShiData00.jun_wang.get(xing));
		lishimingren.setText((String) BaiJiaXingJieShiData00.li_shi_ming_ren.get(xing));
		
		return convertView;
	}
	
	
	
	/**
	 * @param position 当前的位置
	 */
	public static View getGuanZhuSinglePager(final View convertView, final int position, final Context context) {

		// Fills a page for the followed items in GuanZhuGuShi.map_xing_guan_zhu. Its neighbour
		// layout depends on how many items there are.
		TextView xing_current = (TextView) convertView.findViewById(R.id.xing_current);
		xing_current.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("" + position));
				
		TextView xing_right = (TextView) convertView.findViewById(R.id.xing_right);
		TextView xing_left = (TextView) convertView.findViewById(R.id.xing_left);
		
		
		// With a single followed item there are no neighbours, so both side labels are blanked.
		if(GuanZhuGuShi.map_xing_guan_zhu.size() == 1) {
			xing_right.setText("");
			xing_left.setText("");
		} 
		
		// With two items the current label is replaced instead of wrapping. Position 0 shows item
		// "1" as current with item "0" on the left, and position 1 shows item "0" as current with
		// item "1" on the right.
		if(GuanZhuGuShi.map_xing_guan_zhu.size() == 2) {
			if (position == 0) {
				xing_right.setText("");
				xing_left.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("0"));
				xing_current.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("1"));
			} else{
				xing_right.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("1"));
				xing_current.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("0"));
				xing_left.setText("");
			}
		}
		
		
		// With three or more items, neighbours wrap around as in the other pagers.
		if(GuanZhuGuShi.map_xing_guan_zhu.size() > 2) {
			if (position == 0) {
				xing_left.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("" + (GuanZhuGuShi.map_xing_guan_zhu.size() - 1)));
				xing_right.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("" + (position + 1)));
			} else if (position == (GuanZhuGuShi.map_xing_guan_zhu.size() - 1)) {
				xing_left.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("" + (position - 1)));
				xing_right.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("" + (0)));
			} else {
				xing_right.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("" + (position + 1)));
				xing_left.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get("" + (position - 1)));
			}
		}

		TextView xungensuzu = (TextView) convertView.findViewById(R.id.xungensuzu);
		TextView qianxifenbu = (TextView) convertView.findViewById(R.id.qianxifenbu);
		TextView tanghao = (TextView) convertView.findViewById(R.id.tanghao);
		TextView junwang = (TextView) convertView.findViewById(R.id.junwang);
		TextView lishimingren = (TextView) convertView.findViewById(R.id.lishimingren);
		
		// The item is taken from the label after the size rules ran, so in the two-item case the
		// details follow the swapped current item.
		final String xing = xing_current.getText().toString();
		
		Button button1 = (Button) convertView.findViewById(R.id.xing_shi_pai_xu_show);
		button1.setText("关注成语:     "+xing);
		
		// Details are filled only when the current label holds text. An empty label skips the map
		// lookups.
		if(! xing.equals("")) {
			xungensuzu.setText(((String) ChengYuData.pin_yin.get(xing)).replaceAll("马", " "));
			qianxifenbu.setText((String) ChengYuData.jie_shi.get(xing));
			tanghao.setText((String) ChengYuData.gu_shi.get(xing));
		}
		
		System.out.println("当前关注的成语是  = " +xing);
		
		return convertView;
	}
	
	/**
	 * 把全角的文字或者数字符号转换成半角文字或者半角符号
	 */
	public static String toDBC(String input) {
		// Converts fullwidth characters to halfwidth in a copy of the char array.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// 全角空格转为半角空格
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				// Fullwidth forms U+FF01 to U+FF5E sit 65248 (0xFEE0) above ASCII 0x21 to 0x7E.
				// For example, fullwidth A (U+FF21) minus 65248 gives 0x41, "A".
				c[i] = (char) (c[i] - 65248);

			}
		}
		return new String(c);
	}
	
}
