/*
 * Pinyin quiz. It sets the title, tip, question table and progress key before super.onCreate
 * builds the screen, and a right answer goes straight to the next question.
 */
package com.melvebex.chengyu.jielong.ui;

import android.os.Bundle;

import com.melvebex.chengyu.jielong.data.ChengYuGameData;

/**
 * 拼音抢答：看拼音，选出对应的成语。
 */
public class ChengYuPinYinQiangDa extends DaTiActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		game_title = "拼音抢答";
		question_tip = "选出和拼音对应的成语";
		stages = ChengYuGameData.pin_yin_qiang_da;
		stage_key = "pin_yin_qiang_da_stage";
		super.onCreate(savedInstanceState);
	}
}
