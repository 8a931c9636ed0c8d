/*
 * A menu screen of five tappable rows: every tap finishes the menu and then goes to the about
 * page, a feedback email chooser, more idioms, the guessing game or the knowledge page. The
 * more-idioms and guessing rows first check the network and show a toast instead when offline. A
 * touch that no row consumes also closes the menu.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.ml.data.prepare.GetChengYuGuShiShowData;
import com.example.ml.util.JudgeNewworkCanUse;
import com.melvebex.chengyu.jielong.R;

public class DialogActivity extends Activity implements View.OnClickListener{
	
	private LinearLayout layout01,layout02,layout03,layout04,layout05;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
	
		initView();
		

	}

	private void initView() {
		layout01=(LinearLayout) findViewById(R.id.llayout01);
		layout02=(LinearLayout) findViewById(R.id.llayout02);
		layout03=(LinearLayout) findViewById(R.id.llayout03);
		layout04=(LinearLayout) findViewById(R.id.llayout04);
		layout05=(LinearLayout) findViewById(R.id.llayout05);
		layout01.setOnClickListener(this);
		layout02.setOnClickListener(this);
		layout03.setOnClickListener(this);
		layout04.setOnClickListener(this);
		layout05.setOnClickListener(this);
		
		
	}
	
	/**
	 * Reached only for touches that no child view handled, so a tap outside the rows dismisses the
	 * menu.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
	
	
	@Override
	public void onClick(View v) {
		// finish() only marks this activity to close, so the startActivity after it still runs and
		// the menu is gone when the user comes back.
		if (v.equals(layout01)) {//关于我们
			finish();
			Intent aboutus =new Intent(DialogActivity.this,AboutUs.class);
			startActivity(aboutus);
			overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top, tk.bravevia.mgame.R.anim.out_translate_top);

			
			}
		
			if (v.equals(layout02)) {//给我们反馈
				finish();
				// ACTION_SEND with type text/plain, passed through a chooser so the user picks the
				// mail app; the recipient array goes in EXTRA_EMAIL.
				Intent mIntent = new Intent(android.content.Intent.ACTION_SEND);
				String email[] = { "feedback@mail.example", "" };
				mIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
				mIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "成语故事的意见");
				mIntent.putExtra(android.content.Intent.EXTRA_TEXT, "对成语故事的意见:\n");
				mIntent.setType("text/plain");
				startActivity(Intent.createChooser(mIntent, "Send mail..."));
				
				DialogActivity.this.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			
			}
			if (v.equals(layout03)) {//更多的成语
				finish();
				// The menu is finished whether or not the network is up, so when offline the user
				// lands back on the previous screen with a toast.
				if (JudgeNewworkCanUse.checkNetworkAvailable(this)) {
					Intent intent = new Intent(DialogActivity.this,
							MoreChengYu.class);
					startActivity(intent);
					overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top, tk.bravevia.mgame.R.anim.out_translate_top);

				} else {
					GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络",
							DialogActivity.this);
				}
			}
			if (v.equals(layout04)) {//猜成语
				finish();
				if (JudgeNewworkCanUse.checkNetworkAvailable(this)) {
					Intent intent = new Intent(DialogActivity.this,
							CaiChengYu.class);
					startActivity(intent);
					overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top, tk.bravevia.mgame.R.anim.out_translate_top);

				} else {
					GetChengYuGuShiShowData.showToast("没有连接网络\n请先链接网络",
							DialogActivity.this);
				}
			}
			if (v.equals(layout05)) {//成语知识
				finish();
				Intent intent = new Intent(DialogActivity.this,ChengYuZhiShi.class);
				startActivity(intent);
				overridePendingTransition(tk.bravevia.mgame.R.anim.in_translate_top, tk.bravevia.mgame.R.anim.out_translate_top);

			}
		}
	
}
