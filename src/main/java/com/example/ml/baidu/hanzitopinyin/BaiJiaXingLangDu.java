/*
 * Builds one row per surname, in the order given by BaiJiaXingData's index map, each with the
 * second its reading starts at, and hands the rows to MoreChengYuStory.showStoryList under the
 * title 百家姓朗读.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.example.ml.data.prepare.BaiJiaXingData;
import com.melvebex.chengyu.jielong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 百家姓朗读：按《百家姓》的顺序列出姓氏和它在朗读中开始的时间。
 */
public class BaiJiaXingLangDu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Map<String, Object> zong_xu = BaiJiaXingData.getZongXu();
		List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
		// The order map is keyed "0" to size-1, so the loop index doubles as the key.
		for (int i = 0; i < zong_xu.size(); i++) {
			String xing = (String) zong_xu.get("" + i);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("title", xing);
			// Start times are millisecond strings; "12500" shows as 第 12.5 秒, and a surname
			// without an entry makes parseInt throw.
			map.put("story", "第 " + (Integer.parseInt((String) SearchActivity.single_xing_jie_shi_start_time.get(xing)) / 1000.0) + " 秒");
			data_list.add(map);
		}
		MoreChengYuStory.showStoryList(this, "百家姓朗读", data_list);

		// exit_app is looked up after showStoryList, so the layout that call sets must contain it.
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
