/*
 * Shows the idiom-knowledge page, fills the layout with id rl through UtilAd.showCustomAd, and
 * closes with a slide transition when the exit button is tapped.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ml.util.UtilAd;
import com.melvebex.chengyu.jielong.R;

public class ChengYuZhiShi extends Activity {
	RelativeLayout bt_goto_16change;
	RelativeLayout bt_goto_2048;
	LinearLayout bt_goto_boke;
	RelativeLayout bt_goto_fangdai;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cheng_yu_zhi_shi);

		LinearLayout layout = (LinearLayout) findViewById(R.id.rl);
		UtilAd.showCustomAd(layout, this);
		
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The transition is set right after finish so the closing uses the push-left
				// animations instead of the default.
				finish();
				ChengYuZhiShi.this.overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
