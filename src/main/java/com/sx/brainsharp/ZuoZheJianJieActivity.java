/*
 * Shows a fixed biographical passage with a shared typeface and a button that closes the screen.
 * The text view's content is built once in onCreate from an indent prefix plus the passage.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ZuoZheJianJieActivity extends Activity {

	/**
	 * Ten spaces put in front of the passage so its first line starts indented.
	 */
	String indent = "          ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.li_weng_dui_yun_zuo_zhe_jian_jie);
		TextView name = (TextView) findViewById(R.id.zuo_zhe_name);
		TextView t = (TextView) findViewById(R.id.zuo_zhe_jian_jie);

		// The name and body views both use the static typeface held by StartActivity, so it must
		// be set before this screen is created.
		name.setTypeface(StartActivity.tf);
		t.setTypeface(StartActivity.tf);

		t.setText(indent
				+ "李渔（1611～1680），原名仙侣，字谪凡，号天徒。中年改名李渔，字笠鸿，号笠翁。明末清初著名戏曲家。江苏如皋人，祖籍浙江兰溪。李渔出生时，由于其祖辈在如皋创业已久，此时“家素饶，其园亭罗绮甲邑内”，故他一出生就享受了富足生活。其后由于在科举中失利，使肩负以仕途腾达为家庭光耀门户重任的李渔放弃了这一追求，毅然改走“人间大隐”之道。康熙五年（1666）和康熙六年（1667）先后获得乔、王二姬，李渔在对其进行细心调教后组建了以二姬为台柱的家庭戏班，常年巡回于各地为达官贵人作娱情之乐，收入颇丰，这也是李渔一生中生活得最得意的一个阶段，同时也是李渔文学创作中最丰产的一个时期，《闲情偶寄》一书就是在这一段内完成并付梓的。1672、1673 年，随着乔、王二姬的先后离世，支撑李渔富足生活的家庭戏班也土崩瓦解了，李渔的生活从此转入了捉襟见肘的困顿之中，经常靠举贷度日，1680 年，古稀之年的李渔于贫病交加中泯然于世。");

		View b = this.findViewById(R.id.button_finish_activity);
		// Finishing the activity returns to whichever screen started it.
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});

	
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
