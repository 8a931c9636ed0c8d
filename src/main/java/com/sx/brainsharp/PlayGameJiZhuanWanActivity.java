/*
 * Shows one kind's riddle-jokes one at a time, loaded once in onCreate from JiZhuanWanData for the
 * typedate code. The current position is not held in a field: showQuestion writes it to the
 * pageindex preferences under a key per kind, and every click reads it back through getIndex, so a
 * reopened kind resumes where it was left. The buttons step back, step forward with wrap-around,
 * reveal the answer, copy or share the question, open a random question, or close the page.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.sx.data.JiZhuanWanData;
import com.sx.util.CommonUtil;
import com.sx.util.SharedPreferencesForLogin;
import com.sx.util.UtilAd;

import java.util.List;
import java.util.Map;

/**
 * 一种脑筋急转弯（"typedate" 传来种类编码），一题一题地答。每种看到第几题存在 "pageindex" 里。
 */
public class PlayGameJiZhuanWanActivity extends Activity implements View.OnClickListener {

	private TextView tx_content, btn_answer, current_question_number_text;
	List<Map<String, Object>> ji_zhuan_wan_arraylist;
	/**
	 * Default kind code, replaced in onCreate by the typedate extra; if that extra is missing the
	 * field becomes null and the saved key is built from "null".
	 */
	String type = "10001";
	private SharedPreferencesForLogin index_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_game_activity);
		UtilAd.showSmallCustomAd((LinearLayout) findViewById(R.id.banner_ads_layout), this);
		index_info = new SharedPreferencesForLogin(this, "pageindex");
		type = getIntent().getStringExtra("typedate");

		TextView tx_title = (TextView) findViewById(R.id.content_title);
		// getApp gives the name for a known code, for example "10001" gives "搞笑", and "更多" for any
		// other code.
		tx_title.setText(CommonUtil.getApp(type).getAppName() + "脑筋急转弯");
		tx_title.setTypeface(StartActivity.tf);
		current_question_number_text = (TextView) findViewById(R.id.current_question_number_text);
		current_question_number_text.setTypeface(StartActivity.tf);
		tx_content = (TextView) findViewById(R.id.btn_content);
		tx_content.setTypeface(StartActivity.tf);
		btn_answer = (TextView) findViewById(R.id.btn_answer);
		btn_answer.setTypeface(StartActivity.tf);
		// 收藏只收谜语
		findViewById(R.id.content_shoucang_app).setVisibility(View.GONE);

		// Must be loaded before showQuestion, which reads from this list.
		ji_zhuan_wan_arraylist = JiZhuanWanData.get_nao_jin_ji_zhuan_wan_arrayList(type, this);
		// Restores the stored position, or 0 on the first visit to this kind.
		showQuestion(getIndex());

		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);
		findViewById(R.id.btn_daan).setOnClickListener(this);
		findViewById(R.id.fuzhi).setOnClickListener(this);
		findViewById(R.id.fenxiang).setOnClickListener(this);
		findViewById(R.id.btn_sui_ji_chu_ti).setOnClickListener(this);
		findViewById(R.id.button_finish_activity).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The stored index, not a field, is the current question; map is that question, used by
		// the answer, copy and share buttons.
		int index = getIndex();
		Map<String, Object> map = ji_zhuan_wan_arraylist.get(index);
		switch (view.getId()) {
		case R.id.btn_left:
			if (index == 0) {
				Toast.makeText(this, "已经是第一个问题了", Toast.LENGTH_SHORT).show();
			} else {
				showQuestion(index - 1);
			}
			break;
		case R.id.btn_right:
			// 最后一题之后回到第一题
			showQuestion((index + 1) % ji_zhuan_wan_arraylist.size());
			break;
		case R.id.btn_daan:
			btn_answer.setVisibility(View.VISIBLE);
			// The empty-string prefix turns the value into text, so a missing answer shows as
			// "null".
			btn_answer.setText("" + map.get("answer"));
			break;
		case R.id.fuzhi:
			ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(map.get("question") + "答案是：" + map.get("answer"));
			Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
			break;
		case R.id.fenxiang:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, map.get("question") + "\n答案是 ：" + map.get("answer"));
			// NEW_TASK is set on the inner intent before it is wrapped by the chooser.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, "分享"));
			break;
		case R.id.btn_sui_ji_chu_ti:
			startActivity(new Intent(this, SuiJiJiZhuanWanActivity.class));
			break;
		case R.id.button_finish_activity:
			finish();
			break;
		default:
			break;
		}
	}

	// 显示第 index 题，记下它，并把答案藏起来
	private void showQuestion(int index) {
		// Saved as a string under one key per kind, for example "ji_zhuan_wan_index_10003", so
		// each kind keeps its own place.
		index_info.putValue("ji_zhuan_wan_index_" + type, String.valueOf(index));
		tx_content.setText("" + ji_zhuan_wan_arraylist.get(index).get("question"));
		// Shown counting from 1, so index 4 of 120 questions reads "5/120".
		current_question_number_text.setText((index + 1) + "/" + ji_zhuan_wan_arraylist.size());
		// INVISIBLE keeps the answer's space in the layout, so nothing shifts when the answer is
		// revealed.
		btn_answer.setVisibility(View.INVISIBLE);
	}

	private int getIndex() {
		String value = index_info.getValue("ji_zhuan_wan_index_" + type);
		// No stored value means the kind has not been opened yet, so it starts at 0.
		return value == null ? 0 : Integer.parseInt(value);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
