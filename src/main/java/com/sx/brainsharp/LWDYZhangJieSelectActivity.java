/*
 * Reuses the kind-select layout to show the chapters of the rhyme text as a grid of titles built
 * from LiWengDuiYun's arrays. Tapping a title opens LiWengDuiYunActivity with the chapter's
 * zero-based position as zhang_jie. The about button is relabelled to open the author page, and
 * the random and favourites buttons are hidden.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sx.data.liwengduiyun.LiWengDuiYun;
import com.sx.util.UtilHanZi;

/**
 * 笠翁对韵的章节：点一章看原文、听朗读；"作者简介"介绍李渔。
 */
public class LWDYZhangJieSelectActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kind_select_activity);
		TextView content_title = (TextView) findViewById(R.id.content_title);
		content_title.setText("笠翁对韵");
		content_title.setTypeface(StartActivity.tf);

		// 第一章 一东、第二章 二冬……
		String[] zhang_jie_titles = new String[LiWengDuiYun.yuan_wen_data.length];
		// The count comes from yuan_wen_data and the names from zhang_jie_name, so the two arrays
		// must have the same length; for example i = 0 uses the number 1 and the name "一东".
		for (int i = 0; i < zhang_jie_titles.length; i++) {
			zhang_jie_titles[i] = "第" + UtilHanZi.getShuZiDaXie(i + 1) + "章 " + LiWengDuiYun.zhang_jie_name[i];
		}
		GridView kind_gridview = (GridView) findViewById(R.id.kind_gridview);
		kind_gridview.setAdapter(new ArrayAdapter<String>(this, R.layout.kind_select_item, R.id.kind_name,
				zhang_jie_titles));
		kind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(LWDYZhangJieSelectActivity.this, LiWengDuiYunActivity.class);
				// The position equals the index into yuan_wen_data because the titles are listed
				// in array order.
				intent.putExtra("zhang_jie", position);
				startActivity(intent);
			}
		});

		TextView btn_guan_yu = (TextView) findViewById(R.id.btn_guan_yu);
		btn_guan_yu.setText("作者简介");
		btn_guan_yu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LWDYZhangJieSelectActivity.this, ZuoZheJianJieActivity.class));
			}
		});
		findViewById(R.id.btn_sui_ji).setVisibility(View.GONE);
		findViewById(R.id.btn_shou_cang).setVisibility(View.GONE);
		findViewById(R.id.button_finish_activity).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
