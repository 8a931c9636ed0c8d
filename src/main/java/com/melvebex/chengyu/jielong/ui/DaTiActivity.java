/*
 * Shared quiz screen. Subclasses set the title, tip, stage table and progress key, then onCreate
 * wires up the four answer buttons and shows the first question of the start stage. Each click
 * goes through judge, which calls rightAnswer on a match. The default rightAnswer moves on at
 * once, while subclasses can first fetch an explanation in the background. nextQuestion advances
 * the question index; when a stage runs out it records progress under stage_key, then either moves
 * to the next stage or closes the screen.
 */
package com.melvebex.chengyu.jielong.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvebex.chengyu.jielong.R;
import com.melvebex.chengyu.jielong.json.ChengYuJieShiJson;
import com.melvebex.chengyu.jielong.util.UtilDialog;
import com.show.api.ShowApiRequest;

import java.util.Map;

/**
 * 成语答题页：一道题四个选项，答对进下一题，一关的题答完算过关，
 * 已通过的关数记在 "data" 的 stage_key 里。各个成语游戏在 super.onCreate 之前给出
 * 标题、答题说明、题目和 stage_key。
 */
public abstract class DaTiActivity extends Activity {

	String game_title, question_tip, stage_key;
	// 关 → 题 → {题目, 答案, 四个选项}
	String[][][] stages;
	int stage, question_number;

	TextView stage_text, question_text;
	Button[] choice_buttons = new Button[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.da_ti_cheng_yu);
		((TextView) findViewById(R.id.game_title)).setText(game_title);
		((TextView) findViewById(R.id.question_tip)).setText(question_tip);
		stage_text = (TextView) findViewById(R.id.stage_text);
		question_text = (TextView) findViewById(R.id.question_text);
		int[] choice_ids = {R.id.choice_01, R.id.choice_02, R.id.choice_03, R.id.choice_04};
		for (int i = 0; i < 4; i++) {
			choice_buttons[i] = (Button) findViewById(choice_ids[i]);
			choice_buttons[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					judge((Button) v);
				}
			});
		}
		findViewById(R.id.exit_activity).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Needs stages and stage_key already set by the subclass, because getStartStage reads
		// both.
		stage = getStartStage();
		showQuestion();
	}

	// 从还没通过的第一关开始，全部通过了就从第一关再来
	int getStartStage() {
		int passed = getSharedPreferences("data", MODE_PRIVATE).getInt(stage_key, 0);
		// Example: with 5 stages, a saved 2 starts at the third stage (index 2), and a saved 5
		// starts over at index 0.
		return passed < stages.length ? passed : 0;
	}

	void showQuestion() {
		String[] question = stages[stage][question_number];
		// For stage index 0 and question index 2 in a ten-question stage, this shows 第1关  第3/10题.
		stage_text.setText("第" + (stage + 1) + "关  第" + (question_number + 1) + "/" + stages[stage].length + "题");
		question_text.setText(question[0]);
		for (int i = 0; i < 4; i++) {
			// Options sit at indexes 2 to 5, after the question text and the answer. Re-enabling
			// each button clears the grey from buttons clicked in the previous question.
			choice_buttons[i].setText(question[i + 2]);
			choice_buttons[i].setEnabled(true);
		}
	}

	void judge(Button button) {
		// 点过的选项变灰：答错的不能再选，答对的在释义出来前不能再点
		button.setEnabled(false);
		if (button.getText().toString().equals(stages[stage][question_number][1])) {
			Toast.makeText(this, "回答正确！", Toast.LENGTH_SHORT).show();
			rightAnswer();
		} else {
			Toast.makeText(this, "答错了，再想一想！", Toast.LENGTH_SHORT).show();
		}
	}

	// 答对以后做什么：抢答直接下一题，闯关（ChengYuJieLong）先看成语释义
	void rightAnswer() {
		nextQuestion();
	}

	// 下一题；一关答完记下过关，进下一关，最后一关答完就结束
	void nextQuestion() {
		question_number++;
		if (question_number < stages[stage].length) {
			showQuestion();
			return;
		}
		SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
		// This only raises the stored count, so replaying an earlier stage never lowers progress.
		// commit writes before the code continues.
		if (sp.getInt(stage_key, 0) < stage + 1) {
			sp.edit().putInt(stage_key, stage + 1).commit();
		}
		// Example with 3 stages: finishing index 1 moves to index 2, and finishing index 2 shows
		// the final message and closes the screen.
		if (stage + 1 < stages.length) {
			stage++;
			question_number = 0;
			Toast.makeText(this, "恭喜过关！进入第" + (stage + 1) + "关", Toast.LENGTH_SHORT).show();
			showQuestion();
		} else {
			Toast.makeText(this, "恭喜你，全部通关！", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	// 查成语释义（1196-2）后显示释义对话框，对话框的确定键接着出下一题
	void showJieShi(String cheng_yu) {
		new BackShowChengYuData(cheng_yu).execute();
	}

	class BackShowChengYuData extends AsyncTask<String, Void, Map> {
		String current_cheng_yu;

		public BackShowChengYuData(String current_cheng_yu) {
			this.current_cheng_yu = current_cheng_yu;
		}

		@Override
		protected Map doInBackground(String... params) {
			try {
				String res = new ShowApiRequest("http://route.showapi.com/1196-2", "YOUR_SHOWAPI_APPID", "YOUR_SHOWAPI_SECRET")
						.addTextPara("keyword", current_cheng_yu)
						.post();
				return ChengYuJieShiJson.getJieShiMap(res);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any network or parse failure returns null, which UtilDialog turns into an empty map
			// before showing the dialog.
			return null;
		}

		@Override
		protected void onPostExecute(Map map) {
			UtilDialog.showChengYuJieShiDialog(DaTiActivity.this, map);
			// 对话框盖住了选项，答对的选项再打开，对话框被返回键关掉后还能再点
			for (Button choice : choice_buttons) {
				// Enabled buttons stay enabled and only the correct one is switched back on, so
				// wrong answers that were greyed out stay off.
				choice.setEnabled(choice.isEnabled() || choice.getText().toString().equals(stages[stage][question_number][1]));
			}
		}
	}
}
