/*
 * Shows a saved web address inside the app in a WebView with JavaScript enabled. The exit button
 * closes the screen with a slide transition, and the back key first walks back through the page
 * history.
 */
package com.priteria.superchengyu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvebex.corporation.xinhuazidian.R;

/**
 * 网页查询：在本页面里打开 "data" 中 whichChengYuWangZhi 存的网址。
 */
public class BaiDuChengYu extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bai_du_hzzd);

		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// 链接在本页面里打开，不跳到浏览器
		webView.setWebViewClient(new WebViewClient());
		// The address is read only once at creation, so an address saved later takes effect only
		// when the page is opened again.
		webView.loadUrl(getSharedPreferences("data", MODE_PRIVATE).getString("whichChengYuWangZhi", ""));

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}

	// 返回键先在网页里后退，退到头再关闭页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key; otherwise the default key handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
