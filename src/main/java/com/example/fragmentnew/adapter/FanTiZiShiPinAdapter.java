/*
 * Supplies the shared ShiPinAdapter with the category name 繁体字视频 and the episode names from
 * FanTiZiShiPinData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.FanTiZiShiPinData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 繁体字视频：每行一集，点一下播放这一集 */
public class FanTiZiShiPinAdapter extends ShiPinAdapter {

	public FanTiZiShiPinAdapter(Activity activity, ListView listView) {
		super(activity, listView, "繁体字视频", FanTiZiShiPinData.pinyin_name);
	}
}
