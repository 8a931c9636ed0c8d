/*
 * Supplies ShiPinAdapter with the category name 儿歌经典 and ErGeJingDianData's episode names; all
 * list and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.ErGeJingDianData;

/** 儿歌经典：每行一集，点一下播放这一集 */
public class ErGeJingDianAdapter extends ShiPinAdapter {

	public ErGeJingDianAdapter(Activity activity, ListView listView) {
		super(activity, listView, "儿歌经典", ErGeJingDianData.pinyin_name);
	}
}
