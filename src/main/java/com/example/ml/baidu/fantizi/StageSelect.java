/*
 * Shows a grid of challenge stages whose enabled state is read live from MAX_STAGE_NUMBER in the
 * "data" preferences. A tap writes CURRENT_STAGE and CURRENT_NUMBER to the same preferences, then
 * starts FanTiZiTiaoZhan, and onResume redraws the grid so a stage unlocked during play becomes
 * selectable.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.ml.more.function.fantizichange.R;

/**
 * 挑战赛选关：50关，已到过的关（不大于 maxStageNumber）可以选。
 * 选中后写入 currentStage 和 currentNumber（重选当前关时接着原来的字，换关时从第1个字开始），再进入挑战。
 */
public class StageSelect extends Activity {

	/**
	 * Positions are 0-based and shown as position + 1, so the grid reads 第 1 关 to 第 50 关.
	 */
	static final int STAGE_COUNT = 50;

	StageAdapter stageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stage_select_fantizi);

		((ImageButton) findViewById(R.id.return_calculator)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// The slide animation is set right after finish so it applies to leaving this
				// screen.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		stageAdapter = new StageAdapter();
		GridView stage_grid = (GridView) findViewById(R.id.stage_grid);
		stage_grid.setAdapter(stageAdapter);
		stage_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
				// Example: with stage position 2 stored as current and number 7, tapping position
				// 2 keeps 7 while tapping position 4 writes 0; with nothing stored the current
				// stage counts as 0.
				int currentNumber = 0;
				if (position == sp.getInt(FanTiZiTiaoZhan.CURRENT_STAGE, 0)) {
					currentNumber = sp.getInt(FanTiZiTiaoZhan.CURRENT_NUMBER, 0);
				}
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt(FanTiZiTiaoZhan.CURRENT_STAGE, position);
				editor.putInt(FanTiZiTiaoZhan.CURRENT_NUMBER, currentNumber);
				// commit writes synchronously, so both values are stored before the next activity
				// is started.
				editor.commit();
				startActivity(new Intent(StageSelect.this, FanTiZiTiaoZhan.class));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	// 玩过回来时，到过的最大关可能变了
	@Override
	protected void onResume() {
		super.onResume();
		stageAdapter.notifyDataSetChanged();
	}

	class StageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return STAGE_COUNT;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// 没到过的关不能选
		@Override
		public boolean isEnabled(int position) {
			// Preferences are read on every call, so the grid follows a new maximum after
			// notifyDataSetChanged; with none stored only position 0 is enabled, and the grid
			// delivers no clicks for disabled positions.
			return position <= getSharedPreferences("data", MODE_PRIVATE).getInt(FanTiZiTiaoZhan.MAX_STAGE_NUMBER, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(StageSelect.this).inflate(R.layout.stage_cell_fantizi, parent, false);
			}
			TextView stage_name = (TextView) convertView.findViewById(R.id.stage_name);
			stage_name.setText("第 " + (position + 1) + " 关");
			// Cells are recycled, so the label's enabled state is set again on every bind rather
			// than only on inflation.
			stage_name.setEnabled(isEnabled(position));
			return convertView;
		}
	}
}
