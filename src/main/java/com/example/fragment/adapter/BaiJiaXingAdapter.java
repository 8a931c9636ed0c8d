/*
 * Lists 百家姓 episodes by passing ShiPinAdapter the category name and BaiJiaXingData's shared static
 * map.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.BaiJiaXingData;

/** 百家姓：每行一集，点一下播放这一集 */
public class BaiJiaXingAdapter extends ShiPinAdapter {

	public BaiJiaXingAdapter(Activity activity, ListView listView) {
		super(activity, listView, "百家姓", BaiJiaXingData.pinyin_name);
	}
}
