/*
 * Shows the user agreement title and text by setting the shared text_page layout and passing its
 * string resources to PrivacyActivity.showText.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;

import com.melvebex.chengyu.jielong.R;

/**
 * 用户协议页面：显示用户协议的文字，左上角返回。
 */
public class UserAgreementActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_page);
		PrivacyActivity.showText(this, R.string.user_agreement_title, R.string.user_agreement_text);
	}
}
