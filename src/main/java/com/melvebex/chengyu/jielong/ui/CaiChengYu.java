/*
 * Quiz screen shared by several guessing games. onCreate takes the game kind from the intent,
 * fills the base class's title, tip, stage table and progress key, and only then calls
 * super.onCreate, which reads them. A right answer looks up the explanation of the completed
 * idiom, and play moves on to the next question.
 */
package com.melvebex.chengyu.jielong.ui;

import android.os.Bundle;

import com.melvebex.chengyu.jielong.data.ChengYuGameData;

/**
 * 闯关猜成语，玩哪个游戏（猜成语、小成语、文字猜成语）和从哪一关开始由选关页传来，
 * 答对看成语释义，确定后出下一题。
 */
public class CaiChengYu extends DaTiActivity {

	public static final String GAME_KIND = "game_kind", STAGE = "stage";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String game_kind = getIntent().hasExtra(GAME_KIND) ? getIntent().getStringExtra(GAME_KIND) : ChengYuGameData.CAI_CHENG_YU;
		game_title = ChengYuGameData.getGameTitle(game_kind)[0];
		question_tip = ChengYuGameData.getGameTitle(game_kind)[1];
		stages = ChengYuGameData.getStages(game_kind);
		// The same key that StageSelectActivity reads, so progress saved here unlocks stages on
		// that screen.
		stage_key = game_kind + "_stage";
		super.onCreate(savedInstanceState);
	}

	@Override
	int getStartStage() {
		// Without the extra, this falls back to the first unpassed stage in the saved progress.
		return getIntent().getIntExtra(STAGE, super.getStartStage());
	}

	@Override
	void rightAnswer() {
		String answer = stages[stage][question_number][1];
		// 小成语的答案是一个字，查的是补全后的成语
		showJieShi(answer.length() == 4 ? answer : stages[stage][question_number][0].replace("（ ）", answer));
	}

	// 释义对话框的确定键调用
	public void play() {
		nextQuestion();
	}
}
