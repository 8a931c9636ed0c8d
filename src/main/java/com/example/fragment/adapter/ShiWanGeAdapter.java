/*
 * Supplies ShiPinAdapter with the category name 十万个为什么 and ShiWanGeData's episode names; all list
 * and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.ShiWanGeData;

/** 十万个为什么：每行一集，点一下播放这一集 */
public class ShiWanGeAdapter extends ShiPinAdapter {

	public ShiWanGeAdapter(Activity activity, ListView listView) {
		super(activity, listView, "十万个为什么", ShiWanGeData.pinyin_name);
	}
}
