/*
 * Stage list for one game kind; subclasses set game_kind before super.onCreate. onResume rebuilds
 * the row text from the number of passed stages saved under game_kind + "_stage". Tapping an
 * unlocked row opens CaiChengYu, passing the game kind and the row index as the start stage.
 */
package com.melvebex.chengyu.jielong.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvebex.chengyu.jielong.R;
import com.melvebex.chengyu.jielong.data.ChengYuGameData;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜成语的选关页：已通过的关和下一关可以玩，后面的关先锁着。
 * 小成语、文字猜成语的选关页继承它，只换游戏。
 */
public class StageSelectActivity extends Activity {

	String game_kind = ChengYuGameData.CAI_CHENG_YU;
	ListView stage_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stage_select_jie_long);
		((TextView) findViewById(R.id.stage_select_title)).setText(ChengYuGameData.getGameTitle(game_kind)[0]);
		findViewById(R.id.exit_activity).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		stage_list = (ListView) findViewById(R.id.stage_list);
		stage_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A row index equals its stage index. With 2 passed, rows 0 to 2 open, and row 3
				// asks the player to pass 第3关 first, since position is also the 1-based number of
				// the stage before it.
				if (position > getPassedStage()) {
					Toast.makeText(StageSelectActivity.this, "请先通过第" + position + "关", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(StageSelectActivity.this, CaiChengYu.class);
					intent.putExtra(CaiChengYu.GAME_KIND, game_kind);
					intent.putExtra(CaiChengYu.STAGE, position);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			}
		});
	}

	// 回到选关页时按新的进度重排
	@Override
	protected void onResume() {
		super.onResume();
		List<String> stage_names = new ArrayList<String>();
		int passed = getPassedStage();
		for (int i = 0; i < ChengYuGameData.getStages(game_kind).length; i++) {
			// Example with passed = 1: row 0 is marked passed, row 1 has no suffix because it is
			// the next playable stage, and rows 2 onward are marked locked.
			stage_names.add("第" + (i + 1) + "关" + (i < passed ? "  已通过" : i == passed ? "" : "  未解锁"));
		}
		stage_list.setAdapter(new ArrayAdapter<String>(this, R.layout.stage_select_item_jie_long, stage_names));
	}

	int getPassedStage() {
		return getSharedPreferences("data", MODE_PRIVATE).getInt(game_kind + "_stage", 0);
	}
}
