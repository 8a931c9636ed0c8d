/*
 * Shows the privacy policy title and text from string resources. showText is shared with
 * UserAgreementActivity and looks up its views in the text_page layout, so each caller must first
 * call setContentView with that layout. The exit button it wires finishes whichever activity was
 * passed in.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.R;

/**
 * 隐私政策页面：显示隐私政策的文字，左上角返回。
 */
public class PrivacyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_page);
		showText(this, R.string.privacy_title, R.string.privacy_text);
	}

	// 文字页面共用：设置标题和正文，返回按钮关闭页面
	static void showText(final Activity activity, int title, int text) {
		((TextView) activity.findViewById(R.id.text_page_title)).setText(title);
		((TextView) activity.findViewById(R.id.text_page_text)).setText(text);
		activity.findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
