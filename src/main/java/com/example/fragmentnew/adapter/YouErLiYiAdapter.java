/*
 * Supplies the shared ShiPinAdapter with the category name 幼儿礼仪 and the episode names from
 * YouErLiYiData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.YouErLiYiData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 幼儿礼仪：每行一集，点一下播放这一集 */
public class YouErLiYiAdapter extends ShiPinAdapter {

	public YouErLiYiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "幼儿礼仪", YouErLiYiData.pinyin_name);
	}
}
