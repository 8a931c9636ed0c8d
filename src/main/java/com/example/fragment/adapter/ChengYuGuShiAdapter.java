/*
 * Lists 成语故事 episodes by passing ShiPinAdapter the category name and ChengYuShiPinData's shared
 * static map.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.ChengYuShiPinData;

/** 成语故事：每行一集，点一下播放这一集 */
public class ChengYuGuShiAdapter extends ShiPinAdapter {

	public ChengYuGuShiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "成语故事", ChengYuShiPinData.pinyin_name);
	}
}
