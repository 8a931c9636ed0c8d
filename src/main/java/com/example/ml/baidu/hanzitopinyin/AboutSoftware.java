/*
 * Shows the about_software layout and wires only its exit control, which closes the screen with
 * the push-left transition.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvebex.chengyu.jielong.R;

public class AboutSoftware extends Activity{
	
	RelativeLayout bt_goto_16change,bt_goto_2048,bt_goto_fangdai;
	LinearLayout bt_goto_boke;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_software);
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Calling overridePendingTransition right after finish sets the animation used for
				// this closing transition.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
