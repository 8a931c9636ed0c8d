/*
 * Supplies the shared ShiPinAdapter with the category name 英文儿歌 and the episode names from
 * YingWenErGeData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.YingWenErGeData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 英文儿歌：每行一集，点一下播放这一集 */
public class YingWenErGeAdapter extends ShiPinAdapter {

	public YingWenErGeAdapter(Activity activity, ListView listView) {
		super(activity, listView, "英文儿歌", YingWenErGeData.pinyin_name);
	}
}
