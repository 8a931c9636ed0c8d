/*
 * Stage-based chain game. Its fields are set before super.onCreate reads them. A right answer
 * looks up the explanation of the answer idiom, and playNext then moves on to the next question.
 */
package com.melvebex.chengyu.jielong.ui;

import android.os.Bundle;

import com.melvebex.chengyu.jielong.data.ChengYuGameData;

/**
 * 闯关接龙：选出开头是前一个成语最后一个字的成语，答对看释义，确定后接下一个。
 */
public class ChengYuJieLong extends DaTiActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		game_title = "闯关接龙";
		question_tip = "选出能接上这个成语的成语";
		stages = ChengYuGameData.jie_long;
		stage_key = "jie_long_stage";
		super.onCreate(savedInstanceState);
	}

	@Override
	void rightAnswer() {
		showJieShi(stages[stage][question_number][1]);
	}

	// 释义对话框的确定键调用
	public void playNext() {
		nextQuestion();
	}
}
