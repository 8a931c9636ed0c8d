/*
 * Shows a cover layout, then uses a main-thread Handler to post a delayed task. The task opens
 * ChengYuStartActivity and finishes this activity. The pending task is removed when the activity
 * is destroyed.
 */
package com.example.superchengyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melvebex.corporation.superchengyucidian.R;

/**
 * 成语词典的封面：显示一会儿后打开 ChengYuStartActivity，自己关闭。
 */
public class SplashActivity extends Activity {

	/**
	 * Cover time in milliseconds.
	 */
	private static final long SPLASH_TIME = 2000;
	/**
	 * Bound to the main looper, so the task runs on the UI thread where starting activities is
	 * allowed.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable goStart = new Runnable() {
		@Override
		public void run() {
			Intent intent = new Intent(SplashActivity.this, ChengYuStartActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Finishing here means back from the home page does not return to the cover.
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_cycd);
		handler.postDelayed(goStart, SPLASH_TIME);
	}

	@Override
	protected void onDestroy() {
		// 封面没到时间就被关掉时，不再打开首页
		handler.removeCallbacks(goStart);
		super.onDestroy();
	}
}
