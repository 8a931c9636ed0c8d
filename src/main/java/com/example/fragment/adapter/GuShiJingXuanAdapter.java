/*
 * Supplies ShiPinAdapter with the category name 故事精选 and GuShiJingXuanData's episode names; all
 * list and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.GuShiJingXuanData;

/** 故事精选：每行一集，点一下播放这一集 */
public class GuShiJingXuanAdapter extends ShiPinAdapter {

	public GuShiJingXuanAdapter(Activity activity, ListView listView) {
		super(activity, listView, "故事精选", GuShiJingXuanData.pinyin_name);
	}
}
