/*
 * Supplies ShiPinAdapter with the category name 三字经 and SanZiJingData's episode names; all list
 * and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.SanZiJingData;

/** 三字经：每行一集，点一下播放这一集 */
public class SanZiJingAdapter extends ShiPinAdapter {

	public SanZiJingAdapter(Activity activity, ListView listView) {
		super(activity, listView, "三字经", SanZiJingData.pinyin_name);
	}
}
