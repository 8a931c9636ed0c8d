/*
 * Supplies ShiPinAdapter with the category name 睡前故事 and GuShiShuiQianData's episode names; all
 * list and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.GuShiShuiQianData;

/** 睡前故事：每行一集，点一下播放这一集 */
public class GuShiShuiQianAdapter extends ShiPinAdapter {

	public GuShiShuiQianAdapter(Activity activity, ListView listView) {
		super(activity, listView, "睡前故事", GuShiShuiQianData.pinyin_name);
	}
}
