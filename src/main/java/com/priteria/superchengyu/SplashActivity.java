/*
 * Shows the splash layout, then after a 1500 ms delay posted on a main-thread Handler opens
 * HanYuZiDianStartActivity and finishes itself, so Back does not return to the splash.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.melvebex.corporation.xinhuazidian.R;

/**
 * 汉语字典的启动页：显示一会儿，然后打开 HanYuZiDianStartActivity 并关闭自己。
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_hzzd);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, HanYuZiDianStartActivity.class));
				finish();
				// The slide-left transition is set right after startActivity and finish so it
				// replaces the default animation for this switch.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		}, 1500);
	}
}
