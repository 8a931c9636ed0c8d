/*
 * Fills one pager page for a surname: the current surname, its left and right neighbours, five
 * explanation texts looked up by surname in BaiJiaXingJieShiData00, and a header label. The three
 * page builders differ only in which string-keyed index map supplies surnames: the full list, the
 * sorted list or the followed list. The first two also wire a follow button whose state is read
 * and written through the shared SearchActivity.guanZhuStringHandle. showToast shows the
 * confirmation for each follow toggle, and toDBC is a standalone full-width to half-width
 * converter.
 */
package com.example.ml.data.prepare;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ml.baidu.hanzitopinyin.AllChengYu;
import com.example.ml.baidu.hanzitopinyin.GuanZhuGuShi;
import com.example.ml.baidu.hanzitopinyin.SearchActivity;
import com.melvebex.chengyu.jielong.R;

public class GetBaiJiaXingShowData {
	Context context;
	public GetBaiJiaXingShowData(Context context){
		this.context = context;
	}
		
	/**
	 * Builds a custom toast from R.layout.toast_show. The message goes onto a Button in that
	 * layout, and the toast is centred with no offset.
	 */
	public static void showToast(String text,Context context){
		
    	// The layout is inflated without a parent, because the view is handed straight to
    	// Toast.setView and never attached to a hierarchy here.
    	View toast_view = LayoutInflater.from(context).inflate(R.layout.toast_show, null);
       Toast toast = new Toast(context);
       toast.setDuration(Toast.LENGTH_SHORT);
       toast.setView(toast_view);
       Button text_guanzhu = (Button)toast_view.findViewById(R.id.button_str_show);
       text_guanzhu.setText(text);
       toast.setGravity(Gravity.CENTER, 0, 0);
       toast.show();
    }
	/**
	 * Fills the given page view for index current_location in SearchActivity.map_xing and returns
	 * the same view. The map keys are decimal index strings, so every lookup builds ""+index.
	 */
	public static View getSinglePager(View view,final int current_location,final Context context){
		TextView xing_current = (TextView)view.findViewById(R.id.xing_current);
		xing_current.setText((String) SearchActivity.map_xing.get(""+current_location));
		TextView xing_right = (TextView)view.findViewById(R.id.xing_right);
		TextView xing_left = (TextView)view.findViewById(R.id.xing_left);
		// Neighbours wrap around the list. On page 0 the left shows the last entry (size-1), and
		// on the last page the right shows entry "0". With 505 entries, page 0 shows 504 on the
		// left and 1 on the right.
		if(current_location == 0){
			
			xing_left.setText((String) SearchActivity.map_xing.get(""+(SearchActivity.map_xing.size()-1)));
			xing_right.setText((String) SearchActivity.map_xing.get(""+(current_location+1)));
		
		}
		else if(current_location == SearchActivity.map_xing.size()-1){
			xing_right.setText((String) SearchActivity.map_xing.get(""+"0"));
			xing_left.setText((String) SearchActivity.map_xing.get(""+(current_location-1)));
		
		}else{
			xing_right.setText((String) SearchActivity.map_xing.get(""+(current_location+1)));
			xing_left.setText((String) SearchActivity.map_xing.get(""+(current_location-1)));
		}
		
		TextView xun_gen_su_zu = (TextView)view.findViewById(R.id.xungensuzu);
		TextView qian_xi_fen_bu = (TextView)view.findViewById(R.id.qianxifenbu);
		TextView tang_hao = (TextView)view.findViewById(R.id.tanghao);
		TextView jun_wang  = (TextView)view.findViewById(R.id.junwang);
		TextView li_shi_ming_ren  = (TextView)view.findViewById(R.id.lishimingren);
		// Declared final so the click listener below can capture it. It is also the key for all
		// five explanation lookups.
		final String xing = (String) SearchActivity.map_xing.get(""+current_location);
		
		xun_gen_su_zu.setText(BaiJiaXingJieShiData00.xun_gen_su_zu.get(xing));
		qian_xi_fen_bu.setText(BaiJiaXingJieShiData00.qian_xi_fen_bu.get(xing));
		tang_hao.setText(BaiJiaXingJieShiData00.tang_hao.get(xing));
		jun_wang.setText(BaiJiaXingJieShiData00.jun_wang.get(xing));
		li_shi_ming_ren.setText(BaiJiaXingJieShiData00.li_shi_ming_ren.get(xing));
		
		Button xing_shi_pai_xu = (Button)view.findViewById(R.id.xing_shi_pai_xu_show);
		// The position label uses current_location+1 over the literal 505, not over
		// map_xing.size(). Page 0 reads "1/505".
		xing_shi_pai_xu.setText("姓氏:   "+ xing+"      "+(current_location+1)+"/505");
		
		final Button guan_zhu_button = (Button)view.findViewById(R.id.guan_zhu_button);
		// A state of 0 is drawn with the unpressed image, and any other value with the pressed
		// image. The state is keyed by the page index.
		if(SearchActivity.guanZhuStringHandle.getXingWhwtherAttention(current_location)==0)
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_unpressed);
		else
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);
		
		guan_zhu_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The state is read again on every click rather than captured once, so repeated
				// taps alternate between adding and cancelling.
				if(SearchActivity.guanZhuStringHandle.getXingWhwtherAttention(current_location)==0){
						showToast("您添加了姓氏:  "+xing+"  的关注",context);
					guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);
					// The second argument is the state seen before the click: 0 when adding here
					// and 1 when cancelling below. The index flag and the stored surname string
					// are both updated, so the two stay in step.
					SearchActivity.guanZhuStringHandle.saveAttentionOperate(current_location,0);
					// Each followed surname is appended wrapped as "0"+xing+"0". Cancelling passes the
					// whole stored string to cancelAttention to drop that surname.
					SearchActivity.guanZhuStringHandle.saveGuanZhuXingString(GuanZhuStringHandle.addAttention(SearchActivity.guanZhuStringHandle.getGuanZhuXingString(), xing));
					System.out.println("保存后的姓氏列表是      =  "+SearchActivity.guanZhuStringHandle.getGuanZhuXingString());
				}else{
					showToast("您取消了姓氏:  "+xing+"  的关注",context);
					guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_unpressed);
					SearchActivity.guanZhuStringHandle.saveAttentionOperate(current_location,1);
					String tempString = GuanZhuStringHandle.cancelAttention(SearchActivity.guanZhuStringHandle.getGuanZhuXingString(), xing);
					SearchActivity.guanZhuStringHandle.saveGuanZhuXingString(tempString);
					System.out.println("保存后的姓氏列表是      =  "+SearchActivity.guanZhuStringHandle.getGuanZhuXingString());
				}
			}
		});
		return view;	
	}	

	
	
	
	/**
	 * Same page layout as getSinglePager, but surnames come from AllChengYu.map_xing_pai_xu. The
	 * follow state is keyed by the surname's position in BaiJiaXingData.xingShiPaiXu, not by the
	 * page index.
	 */
	public static View getPaiXuSinglePager(View view, final int current_location,final Context context){

		TextView xing_current = (TextView)view.findViewById(R.id.xing_current);
		xing_current.setText((String) AllChengYu.map_xing_pai_xu.get(""+current_location));
		
		TextView xing_right = (TextView)view.findViewById(R.id.xing_right);
		TextView xing_left = (TextView)view.findViewById(R.id.xing_left);
		// Same wrap-around neighbour rule as getSinglePager, applied to the sorted map's size.
		if(current_location == 0){
			
			xing_left.setText((String) AllChengYu.map_xing_pai_xu.get(""+(AllChengYu.map_xing_pai_xu.size()-1)));
			xing_right.setText((String) AllChengYu.map_xing_pai_xu.get(""+(current_location+1)));
		
		}
		else if(current_location == AllChengYu.map_xing_pai_xu.size()-1){
			xing_right.setText((String) AllChengYu.map_xing_pai_xu.get(""+"0"));
			xing_left.setText((String) AllChengYu.map_xing_pai_xu.get(""+(current_location-1)));
		
		}else{
			xing_right.setText((String) AllChengYu.map_xing_pai_xu.get(""+(current_location+1)));
			xing_left.setText((String) AllChengYu.map_xing_pai_xu.get(""+(current_location-1)));
		}
		
		
		TextView xun_gen_su_zu = (TextView)view.findViewById(R.id.xungensuzu);
		TextView qian_xi_fen_bu = (TextView)view.findViewById(R.id.qianxifenbu);
		TextView tang_hao = (TextView)view.findViewById(R.id.tanghao);
		TextView jun_wang  = (TextView)view.findViewById(R.id.junwang);
		TextView li_shi_ming_ren  = (TextView)view.findViewById(R.id.lishimingren);
		
		final String xing = (String) AllChengYu.map_xing_pai_xu.get(""+current_location);
		
		Button xing_shi_pai_xu = (Button)view.findViewById(R.id.xing_shi_pai_xu_show);
		// The rank is indexOf+1. A surname at index 3 of xingShiPaiXu shows "排序: 4", and a surname
		// absent from the list shows 0 because indexOf returns -1. The same indexOf value becomes
		// xing_number just below, the key for the follow state.
		xing_shi_pai_xu.setText("姓氏: "+ xing+"     排序: "+(BaiJiaXingData.xingShiPaiXu.indexOf(xing)+1));


		
		/**
		 * 处理关注按钮显示状态
		 */
		final int xing_number = BaiJiaXingData.xingShiPaiXu.indexOf(xing);
		// Only the key differs from getSinglePager: every follow read and write on this page uses
		// xing_number.
		final Button guan_zhu_button = (Button)view.findViewById(R.id.guan_zhu_button);
		if(SearchActivity.guanZhuStringHandle.getXingWhwtherAttention(xing_number)==0)
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_unpressed);
		else
			guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);
		
		guan_zhu_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Toggle logic matches getSinglePager: the state flag is flipped under
				// xing_number, and the surname string is added to or removed from the stored
				// followed list.
				if(SearchActivity.guanZhuStringHandle.getXingWhwtherAttention(xing_number)==0){
						showToast("您添加了姓氏:  "+xing+"  的关注",context);
					guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_pressed);
					SearchActivity.guanZhuStringHandle.saveAttentionOperate(xing_number,0);
					SearchActivity.guanZhuStringHandle.saveGuanZhuXingString(GuanZhuStringHandle.addAttention(SearchActivity.guanZhuStringHandle.getGuanZhuXingString(), xing));
					System.out.println("保存后的姓氏列表是      =  "+SearchActivity.guanZhuStringHandle.getGuanZhuXingString());
				}else{
					showToast("您取消了姓氏:  "+xing+"  的关注",context);
					guan_zhu_button.setBackgroundResource(R.drawable.guanzhu_unpressed);
					SearchActivity.guanZhuStringHandle.saveAttentionOperate(xing_number,1);
					String tempString = GuanZhuStringHandle.cancelAttention(SearchActivity.guanZhuStringHandle.getGuanZhuXingString(), xing);
					SearchActivity.guanZhuStringHandle.saveGuanZhuXingString(tempString);
					System.out.println("保存后的姓氏列表是      =  "+SearchActivity.guanZhuStringHandle.getGuanZhuXingString());
				}
			}
		});
		
		
		xun_gen_su_zu.setText(BaiJiaXingJieShiData00.xun_gen_su_zu.get(xing));
		qian_xi_fen_bu.setText(BaiJiaXingJieShiData00.qian_xi_fen_bu.get(xing));
		tang_hao.setText(BaiJiaXingJieShiData00.tang_hao.get(xing));
		jun_wang.setText(BaiJiaXingJieShiData00.jun_wang.get(xing));
		li_shi_ming_ren.setText(BaiJiaXingJieShiData00.li_shi_ming_ren.get(xing));
		
		return view;	
	}
	
	/**
	 * Builds a page for the followed-surname list in GuanZhuGuShi.map_xing_guan_zhu. It has no
	 * follow button wiring; it only shows the entry and its neighbours.
	 */
	public static View getGuanZhuSinglePager(View view, final int current_location,final Context context){
		TextView xing_current = (TextView)view.findViewById(R.id.xing_current);
		xing_current.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+current_location));
		
		TextView xing_right = (TextView)view.findViewById(R.id.xing_right);
		TextView xing_left = (TextView)view.findViewById(R.id.xing_left);
		// The three size checks are mutually exclusive. With one entry both neighbours are blank,
		// so the single surname does not appear beside itself.
		if(GuanZhuGuShi.map_xing_guan_zhu.size() == 1){
			xing_right.setText("");
			xing_left.setText("");
		}
		// With two entries there is no wrap-around. Page 0 shows entry 1 on the left and a blank
		// right, and page 1 shows entry 0 on the right and a blank left.
		if (GuanZhuGuShi.map_xing_guan_zhu.size() == 2){
			if(current_location == 0){
				xing_right.setText("");
				xing_left.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+(1)));
			}else{
				xing_right.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+(0)));
				xing_left.setText("");
			}
		}
		
		// From three entries on, neighbours wrap exactly as in the other two builders. With size 0
		// no branch runs and the neighbour texts keep whatever the view already held.
		if(GuanZhuGuShi.map_xing_guan_zhu.size() > 2){
			if(current_location == 0){
				
				xing_left.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+(GuanZhuGuShi.map_xing_guan_zhu.size()-1)));
				xing_right.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+(current_location+1)));
			
			}
			else if(current_location == GuanZhuGuShi.map_xing_guan_zhu.size()-1){
				xing_right.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+"0"));
				xing_left.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+(current_location-1)));
			}else{
				xing_right.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+(current_location+1)));
				xing_left.setText((String) GuanZhuGuShi.map_xing_guan_zhu.get(""+(current_location-1)));
			}	
		}
		
	
		
		
		
		TextView xun_gen_su_zu = (TextView)view.findViewById(R.id.xungensuzu);
		TextView qian_xi_fen_bu = (TextView)view.findViewById(R.id.qianxifenbu);
		TextView tang_hao = (TextView)view.findViewById(R.id.tanghao);
		TextView jun_wang  = (TextView)view.findViewById(R.id.junwang);
		TextView li_shi_ming_ren  = (TextView)view.findViewById(R.id.lishimingren);
		final String xing = (String) GuanZhuGuShi.map_xing_guan_zhu.get(""+current_location);
		
		Button xing_shi_pai_xu = (Button)view.findViewById(R.id.xing_shi_pai_xu_show);
		// The header carries no position or rank, only the surname.
		xing_shi_pai_xu.setText("关注姓氏:     "+xing);
		
		xun_gen_su_zu.setText(BaiJiaXingJieShiData00.xun_gen_su_zu.get(xing));
		qian_xi_fen_bu.setText(BaiJiaXingJieShiData00.qian_xi_fen_bu.get(xing));
		tang_hao.setText(BaiJiaXingJieShiData00.tang_hao.get(xing));
		jun_wang.setText(BaiJiaXingJieShiData00.jun_wang.get(xing));
		li_shi_ming_ren.setText(BaiJiaXingJieShiData00.li_shi_ming_ren.get(xing));
		
		return view;	
	}

	/**
	 * Converts full-width characters to their half-width forms in a copy of the input's chars. A
	 * null input throws at toCharArray.
	 */
	public static String toDBC(String input) {


	char c[] = input.toCharArray();


	for (int i = 0; i< c.length; i++) {


	// The ideographic space U+3000 is not in the FF01–FF5E range handled below, so it gets its own
	// case and becomes an ASCII space.
	if (c[i] == '\u3000') {


	c[i] = ' ';


	}else if (c[i] > '\uFF00' && c[i] <'\uFF5F') {


	// 65248 is 0xFEE0, the fixed distance from the full-width block to ASCII 0x21–0x7E. For
	// example, 'Ａ' U+FF21 (65313) minus 65248 gives 65, which is 'A'.
	c[i] = (char) (c[i] - 65248);


	}


	}


	String returnString = new String(c);


	return returnString;


	}
	
}
