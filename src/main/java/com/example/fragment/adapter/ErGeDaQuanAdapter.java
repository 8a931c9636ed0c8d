/*
 * Supplies ShiPinAdapter with the category name 儿歌大全 and ErGeDaQuanData's episode names; all list
 * and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.ErGeDaQuanData;

/** 儿歌大全：每行一集，点一下播放这一集 */
public class ErGeDaQuanAdapter extends ShiPinAdapter {

	public ErGeDaQuanAdapter(Activity activity, ListView listView) {
		super(activity, listView, "儿歌大全", ErGeDaQuanData.pinyin_name);
	}
}
