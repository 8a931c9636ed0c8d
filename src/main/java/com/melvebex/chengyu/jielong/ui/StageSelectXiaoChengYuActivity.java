/*
 * Selection screen for another game kind. game_kind must be set before super.onCreate, because the
 * title and list read it.
 */
package com.melvebex.chengyu.jielong.ui;

import android.os.Bundle;

import com.melvebex.chengyu.jielong.data.ChengYuGameData;

/**
 * 小成语的选关页。
 */
public class StageSelectXiaoChengYuActivity extends StageSelectActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		game_kind = ChengYuGameData.XIAO_CHENG_YU;
		super.onCreate(savedInstanceState);
	}
}
