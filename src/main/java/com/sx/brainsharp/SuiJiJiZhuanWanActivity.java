/*
 * Shows a random brain teaser fetched over the network, with buttons to reveal the answer, load
 * another, share and copy. A load runs BackGetJiZhuanWanData: doInBackground downloads JSON
 * through GetJson and has HandleJson fill current_ji_zhaun_wanu_map. onPostExecute then shows the
 * question on the UI thread and closes the loading dialog. Each button reads that map by the keys
 * question and answer, so its output reflects the latest fetch. Every load checks the network
 * first, and only then opens a dialog and starts a task.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.sx.util.DateUtil;
import com.sx.util.GetJson;
import com.sx.util.HandleJson;
import com.sx.util.JudgeNewworkCanUse;
import com.sx.util.SharedPreferencesForLogin;
import com.sx.util.UtilAd;
import com.sx.util.WeiboDialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 随机的脑筋急转弯
 * 
 */
public class SuiJiJiZhuanWanActivity extends Activity implements View.OnClickListener{
	private SharedPreferencesForLogin index_info;
	String type = "10001";
	
	private TextView tx_title;
	private TextView tx_content;
	
	private TextView btn_answer;

	private Button content_shoucang_app;
	
	/**
	 * Reassigned on each load. onPostExecute closes whatever dialog this field holds when it runs.
	 */
	private Dialog mWeiboDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sui_ji_ji_zhuan_wan);
		
		UtilAd.showSmallCustomAd((LinearLayout) findViewById(R.id.banner_ads_layout), SuiJiJiZhuanWanActivity.this); // 展示广告条

		TextView content_title = (TextView) this.findViewById(R.id.content_title);
		content_title.setTypeface(StartActivity.tf);

		tx_content = (TextView) findViewById(R.id.btn_content);
		tx_title = (TextView) findViewById(R.id.content_title);
		btn_answer = (TextView) findViewById(R.id.btn_answer);
		
		tx_content.setTypeface(StartActivity.tf);
		btn_answer.setTypeface(StartActivity.tf);
		
		 init();
		 
		 // The window title becomes the screen's own title. The share action uses it as the chooser
		 // title through getTitle().
		 setTitle(tx_title.getText());
		findViewById(R.id.button_finish_activity).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		// With no network, no task starts and no dialog opens, so the question text stays as the
		// layout sets it.
		if (!JudgeNewworkCanUse.checkNetworkAvailable(this))// 判断网络是否可用
		{
			Toast.makeText(SuiJiJiZhuanWanActivity.this, "没有网络，请先链接网络", Toast.LENGTH_SHORT).show();
		}else{
			mWeiboDialog = WeiboDialogUtils.createLoadingDialog(SuiJiJiZhuanWanActivity.this, "准备中...");
			BackGetJiZhuanWanData  backGetJiZhuanWanData = new BackGetJiZhuanWanData("");
			backGetJiZhuanWanData.execute();
		}
		
		DateUtil.isTime();
	}

	public void init() {
		this.findViewById(R.id.fuzhi).setOnClickListener(this);
		this.findViewById(R.id.fenxiang).setOnClickListener(this);
		this.findViewById(R.id.btn_daan).setOnClickListener(this);
		this.findViewById(R.id.btn_zai_lai_yi_ti).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// With no network this returns early and keeps the current question and answer. Otherwise
		// a new load starts and the previous answer is hidden.
		case R.id.btn_zai_lai_yi_ti:
			if (!JudgeNewworkCanUse.checkNetworkAvailable(this))// 判断网络是否可用
			{
				Toast.makeText(SuiJiJiZhuanWanActivity.this, "没有网络，请先链接网络", Toast.LENGTH_SHORT).show();
				return;
			}else{
				mWeiboDialog = WeiboDialogUtils.createLoadingDialog(SuiJiJiZhuanWanActivity.this, "准备中...");
				BackGetJiZhuanWanData  backGetJiZhuanWanData = new BackGetJiZhuanWanData("");
				backGetJiZhuanWanData.execute();
			}
			btn_answer.setVisibility(View.INVISIBLE);
			break;
		case R.id.btn_daan:
			btn_answer.setVisibility(View.VISIBLE);
			// The empty-string prefix turns the value into text, so a key that has not been
			// fetched yet shows as null.
			btn_answer.setText(""+current_ji_zhaun_wanu_map.get("answer"));
			break;

		case R.id.fenxiang:

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			// Shares the question and answer as one plain-text body through the system chooser.
			intent.putExtra(Intent.EXTRA_TEXT, (current_ji_zhaun_wanu_map.get("question") + "\n答案是 ：" + current_ji_zhaun_wanu_map.get("answer")));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, getTitle()));
			break;
		case R.id.fuzhi:
			ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies the same text as the share action, but without the newline and space before
			// the answer.
			clipboardManager.setText(current_ji_zhaun_wanu_map.get("question") + "答案是：" + current_ji_zhaun_wanu_map.get("answer"));
			Toast.makeText(SuiJiJiZhuanWanActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(SuiJiJiZhuanWanActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(SuiJiJiZhuanWanActivity.this);
	}

	/**
	 * Filled by HandleJson on the task's worker thread, and read on the UI thread by onPostExecute
	 * and the button handlers.
	 */
	Map<String, Object> current_ji_zhaun_wanu_map = new HashMap<String, Object>();
	/**
	 * 后台获取一道随机的脑筋急转弯并显示
	 */
	class BackGetJiZhuanWanData extends AsyncTask<String, Void, String> {
		private String han_zi_str;

		public BackGetJiZhuanWanData(String han_zi_info) {
			this.han_zi_str = han_zi_info;
		}

		@Override
		protected String doInBackground(String... param) {
			String result = null;
			// 获取网络数据
			try {
				// Any exception in the download or in parsing returns null, which onPostExecute
				// treats as failure.
				result = GetJson.getRandomJiZhuanWanJson(); // 获取网络json

				HandleJson.handleJiZhuanWanJson(result, current_ji_zhaun_wanu_map);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			System.out.println(" result  =====  " + result);
			System.out.println(" result.length()  =====  " + (result == null ? 0 : result.length()));
			System.out.println(" current_ji_zhaun_wanu_map.length()  =====  " + current_ji_zhaun_wanu_map.size());
			
			// The question comes from the map, not from result. The dialog closes in every case,
			// and a null result also shows a retry toast.
			tx_content.setText("" + current_ji_zhaun_wanu_map.get("question"));
			WeiboDialogUtils.closeDialog(mWeiboDialog);
			if (result == null) {
				Toast.makeText(SuiJiJiZhuanWanActivity.this, "获取失败，请重试", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
