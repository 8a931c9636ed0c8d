/*
 * Sends the typed feedback through an ACTION_SEND chooser with a fixed recipient and subject, then
 * closes the screen.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melvebex.chengyu.jielong.R;

/**
 * 意见和建议：写下意见后用邮件发给我们，和其他反馈入口一样。
 */
public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		final EditText feedback_text = (EditText) findViewById(R.id.feedback_text);
		findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = feedback_text.getText().toString();
				Intent mIntent = new Intent(Intent.ACTION_SEND);
				String email[] = { "feedback@mail.example", "" };
				// EXTRA_EMAIL takes an array of addresses, which fills the mail app's recipient
				// field.
				mIntent.putExtra(Intent.EXTRA_EMAIL, email);
				mIntent.putExtra(Intent.EXTRA_SUBJECT, "成语故事的意见");
				mIntent.putExtra(Intent.EXTRA_TEXT, "对成语故事的意见:\n" + text);
				// The text/plain type limits the chooser to apps that accept plain text.
				mIntent.setType("text/plain");
				startActivity(Intent.createChooser(mIntent, "Send mail..."));
				// The screen closes as soon as the chooser is launched, so the typed text is not
				// kept if sending is cancelled.
				finish();
			}
		});
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
