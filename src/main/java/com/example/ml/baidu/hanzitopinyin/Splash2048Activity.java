/*
 * Shows a splash layout for SPLASH_TIME milliseconds, then opens the 2048 MainActivity and
 * finishes itself. A single Runnable on a main-thread Handler does the switch. onStop cancels it
 * so a hidden splash never jumps into the game, and onRestart posts it again because onCreate does
 * not run again when the stopped page returns.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melvebex.chengyu.jielong.R;

import tk.bravevia.mgame.MainActivity;

/**
 * 2048 的开屏页：停留片刻后进入 2048 游戏，并结束自己。
 */
public class Splash2048Activity extends Activity {

	// 开屏停留的时间（毫秒）
	static final long SPLASH_TIME = 1500;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private final Runnable mEnterGame = new Runnable() {
		@Override
		public void run() {
			startActivity(new Intent(Splash2048Activity.this, MainActivity.class));
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_2048);

		mHandler.postDelayed(mEnterGame, SPLASH_TIME);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mHandler.postDelayed(mEnterGame, SPLASH_TIME);
	}

	@Override
	protected void onStop() {
		mHandler.removeCallbacks(mEnterGame);
		super.onStop();
	}
}
