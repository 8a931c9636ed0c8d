/*
 * Runs a quiz loop: play() shows question number current using the idiom's explanation from
 * ChengYuData and fills four buttons, and each tap compares the button text with answer. Only a
 * correct tap raises score and current and calls play() again; a wrong tap leaves the question and
 * buttons as they are.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.ml.data.prepare.ChengYuData;
import com.example.ml.data.prepare.GetChengYuGuShiShowData;
import com.melvebex.chengyu.jielong.R;

/**
 * 猜成语：看解释，从四个成语里选出对的。答对了得一分并出下一题，答错了可以再选。
 */
public class CaiChengYu extends Activity {

	static final int[] CHOICE_IDS = { R.id.cai_choice_1, R.id.cai_choice_2, R.id.cai_choice_3, R.id.cai_choice_4 };

	int current = 0;
	int score = 0;
	String answer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cai_cheng_yu);
		for (int id : CHOICE_IDS) {
			findViewById(id).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (((Button) v).getText().toString().equals(answer)) {
						score++;
						GetChengYuGuShiShowData.showToast("答对了！", CaiChengYu.this);
						current++;
						play();
					} else {
						GetChengYuGuShiShowData.showToast("答错了，再想想", CaiChengYu.this);
					}
				}
			});
		}
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		play();
	}

	/**
	 * 出第 current 题：它的解释，和它本身加后面三个成语，答案在随机的一个位置。
	 */
	public void play() {
		int size = ChengYuData.cheng_yu.size();
		// Question numbers wrap around the idiom table, so current can grow past its size.
		answer = (String) ChengYuData.cheng_yu.get("" + (current % size));
		((TextView) findViewById(R.id.cai_question)).setText("第 " + (current + 1) + " 题：" + ChengYuData.jie_shi.get(answer));
		((TextView) findViewById(R.id.cai_score)).setText("得分：" + score);
		// The answer's button is slot, chosen at random from 0 to 3.
		int slot = (int) (Math.random() * CHOICE_IDS.length);
		for (int i = 0; i < CHOICE_IDS.length; i++) {
			// Button i shows idiom current + (i - slot) mod 4; with slot 2, current 10 and size
			// 100, buttons show 12, 13, 10, 11. With fewer than four idioms, choices repeat.
			int which = (current + (i - slot + CHOICE_IDS.length) % CHOICE_IDS.length) % size;
			((Button) findViewById(CHOICE_IDS[i])).setText((String) ChengYuData.cheng_yu.get("" + which));
		}
	}
}
