/*
 * Selection screen for another game kind. game_kind must be set before super.onCreate, because the
 * title and list read it.
 */
package com.melvebex.chengyu.jielong.ui;

import android.os.Bundle;

import com.melvebex.chengyu.jielong.data.ChengYuGameData;

/**
 * 文字猜成语的选关页。
 */
public class StageSelectWenZiActivity extends StageSelectActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		game_kind = ChengYuGameData.WEN_ZI_CAI_CHENG_YU;
		super.onCreate(savedInstanceState);
	}
}
