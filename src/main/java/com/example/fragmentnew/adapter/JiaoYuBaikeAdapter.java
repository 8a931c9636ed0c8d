/*
 * Supplies the shared ShiPinAdapter with the category name 教育百科 and the episode names from
 * JiaoYuBaikeData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.JiaoYuBaikeData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 教育百科：每行一集，点一下播放这一集 */
public class JiaoYuBaikeAdapter extends ShiPinAdapter {

	public JiaoYuBaikeAdapter(Activity activity, ListView listView) {
		super(activity, listView, "教育百科", JiaoYuBaikeData.pinyin_name);
	}
}
