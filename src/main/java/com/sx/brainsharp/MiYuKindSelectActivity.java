/*
 * Fills the kind-select page with the riddle kinds from StartActivity.miYuKindList, and points the
 * favourites button at GuanZHuMYActivity and the relabelled about button at AboutMiYuActivity.
 */
package com.sx.brainsharp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sx.chartcart.GuanZHuMYActivity;

/**
 * 谜语的种类：点一种开始猜这一种的谜语；另有随机谜语、我的收藏、关于谜语。
 */
public class MiYuKindSelectActivity extends KindSelectActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// showKinds sets the layout, so the button lookups below must come after it.
		showKinds("谜语大全", StartActivity.miYuKindList, PlayGameMiYuActivity.class, SuiJiMiYuActivity.class);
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
	}
}
