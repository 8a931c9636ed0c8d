package com.sx.brainsharp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.sx.adapter.HomeEditappAdapter;
import com.sx.chartcart.GuanZHuMYActivity;

/**
 * 谜语的种类：点一种开始猜这一种的谜语；另有随机谜语、我的收藏、关于谜语。
 */
public class MiYuKindSelectActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kind_select_activity);
		TextView content_title = (TextView) findViewById(R.id.content_title);
		content_title.setText("谜语大全");
		content_title.setTypeface(StartActivity.tf);

		HomeEditappAdapter adapter = new HomeEditappAdapter(this);
		adapter.setData(StartActivity.miYuKindList);
		GridView kind_gridview = (GridView) findViewById(R.id.kind_gridview);
		kind_gridview.setAdapter(adapter);
		kind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MiYuKindSelectActivity.this, PlayGameMiYuActivity.class);
				intent.putExtra("typedate", StartActivity.miYuKindList.get(position).getAppType());
				startActivity(intent);
			}
		});

		findViewById(R.id.btn_sui_ji).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MiYuKindSelectActivity.this, SuiJiMiYuActivity.class));
			}
		});
		findViewById(R.id.btn_shou_cang).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MiYuKindSelectActivity.this, GuanZHuMYActivity.class));
			}
		});
		TextView btn_guan_yu = (TextView) findViewById(R.id.btn_guan_yu);
		btn_guan_yu.setText("关于谜语");
		btn_guan_yu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MiYuKindSelectActivity.this, AboutMiYuActivity.class));
			}
		});
		findViewById(R.id.button_finish_activity).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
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
