/*
 * Shows the full story of every idiom in ChengYuData as one list, with the title above the story.
 * onCreate builds one map per idiom, then showStoryList sets the layout and binds a SimpleAdapter
 * to it.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.ml.data.prepare.ChengYuData;
import com.melvebex.chengyu.jielong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多故事：每个成语的故事全文连着往下看。
 */
public class MoreChengYuStory extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
		// Reads the keys "0" to size-1, which assumes addChengYuData numbered the idioms from 0
		// with no gaps; an idiom without a story maps to null.
		for (int i = 0; i < ChengYuData.cheng_yu.size(); i++) {
			String cheng_yu = (String) ChengYuData.cheng_yu.get("" + i);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("title", cheng_yu);
			map.put("story", ChengYuData.gu_shi.get(cheng_yu));
			data_list.add(map);
		}
		showStoryList(this, "更多故事", data_list);

		// Looked up only after showStoryList, because the button exists only once that call has
		// set the layout.
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	// 标题加一条一行（"title" 标题、"story" 正文）的列表，百家姓朗读也用
	static void showStoryList(Activity activity, String title, List<Map<String, Object>> data_list) {
		// Replaces the whole content view, so any view the caller found before this call is no
		// longer shown.
		activity.setContentView(R.layout.more_cheng_yu_story);
		((TextView) activity.findViewById(R.id.button_title)).setText(title);
		((ListView) activity.findViewById(R.id.story_list)).setAdapter(new SimpleAdapter(activity, data_list,
				R.layout.more_cheng_yu_story_item, new String[] { "title", "story" },
				new int[] { R.id.story_title, R.id.story_text }));
	}
}
