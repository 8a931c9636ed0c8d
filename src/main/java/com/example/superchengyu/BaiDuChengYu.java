/*
 * Shows an idiom lookup page in a WebView, using an address read from the "data" preferences. It
 * also closes with a right-slide animation from either the exit button or the back key.
 */
package com.example.superchengyu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvebex.corporation.superchengyucidian.R;

/**
 * 在网页里打开保存在 "data" 的 whichChengYuWangZhi 里的百度地址（查成语）。
 */
public class BaiDuChengYu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baidu_chengyu_cycd);
		// With no saved key, the literal text "null" is passed to loadUrl.
		String wangZhi = getSharedPreferences("data", Context.MODE_PRIVATE).getString("whichChengYuWangZhi", "null");

		WebView webView = (WebView) findViewById(R.id.web_view);
		// JavaScript is switched on so script-driven pages work.
		webView.getSettings().setJavaScriptEnabled(true);
		// 点网页里的链接时仍在这里打开
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(wangZhi);

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Called after finish, it sets the exit animation for this activity.
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key's press is consumed. Its release and all other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return false;
	}
}
