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

/**
 * 脑筋急转弯的种类：点一种开始答这一种的题；"随机出题"从网上取一道。
 */
public class BrainSharpKindSelectActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kind_select_activity);
		TextView content_title = (TextView) findViewById(R.id.content_title);
		content_title.setText("脑筋急转弯");
		content_title.setTypeface(StartActivity.tf);

		HomeEditappAdapter adapter = new HomeEditappAdapter(this);
		adapter.setData(StartActivity.allApps);
		GridView kind_gridview = (GridView) findViewById(R.id.kind_gridview);
		kind_gridview.setAdapter(adapter);
		kind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(BrainSharpKindSelectActivity.this, PlayGameJiZhuanWanActivity.class);
				intent.putExtra("typedate", StartActivity.allApps.get(position).getAppType());
				startActivity(intent);
			}
		});

		TextView btn_sui_ji = (TextView) findViewById(R.id.btn_sui_ji);
		btn_sui_ji.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BrainSharpKindSelectActivity.this, SuiJiJiZhuanWanActivity.class));
			}
		});
		findViewById(R.id.btn_shou_cang).setVisibility(View.GONE);
		findViewById(R.id.btn_guan_yu).setVisibility(View.GONE);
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
