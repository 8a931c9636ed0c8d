/*
 * Wrong-character quiz. It sets the title, tip, question table and progress key before
 * super.onCreate builds the screen from them, and a right answer goes straight to the next
 * question.
 */
package com.melvebex.chengyu.jielong.ui;

import android.os.Bundle;

import com.melvebex.chengyu.jielong.data.ChengYuGameData;

/**
 * 错字抢答：成语里有一个错字，点出这个字。
 */
public class ChengYuCuoZiQiangDa extends DaTiActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		game_title = "错字抢答";
		question_tip = "找出成语里的错别字";
		stages = ChengYuGameData.cuo_zi_qiang_da;
		stage_key = "cuo_zi_qiang_da_stage";
		super.onCreate(savedInstanceState);
	}
}
