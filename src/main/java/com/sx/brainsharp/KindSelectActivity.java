/*
 * Subclasses call showKinds from onCreate with a title, a list of kinds and the two activities to
 * open; it sets the layout, binds the grid and wires the random and back buttons. MobileAgent is
 * told about resume and pause for every subclass.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.sx.adapter.HomeEditappAdapter;
import com.sx.model.AppInfo;

import java.util.List;

/**
 * 种类选择页（kind_select_activity）：标题、种类格子（点一种，把它的种类作为 typedate 交给答题页）、
 * 随机出题键和返回键。脑筋急转弯和谜语各给出自己的种类和页面。
 */
public abstract class KindSelectActivity extends Activity {

	/**
	 * Must run before any findViewById in a subclass, since it calls setContentView; the same
	 * kinds list backs the adapter and the click handler, so a grid position always maps to the
	 * kind shown in that cell.
	 */
	protected void showKinds(String title, final List<AppInfo> kinds, final Class<?> play_activity,
			final Class<?> sui_ji_activity) {
		setContentView(R.layout.kind_select_activity);
		TextView content_title = (TextView) findViewById(R.id.content_title);
		content_title.setText(title);
		content_title.setTypeface(StartActivity.tf);

		HomeEditappAdapter adapter = new HomeEditappAdapter(this);
		adapter.setData(kinds);
		GridView kind_gridview = (GridView) findViewById(R.id.kind_gridview);
		kind_gridview.setAdapter(adapter);
		kind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(KindSelectActivity.this, play_activity);
				// The kind code, for example "10003", is what the play page reads as typedate to
				// pick its questions and title.
				intent.putExtra("typedate", kinds.get(position).getAppType());
				startActivity(intent);
			}
		});

		findViewById(R.id.btn_sui_ji).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(KindSelectActivity.this, sui_ji_activity));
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
