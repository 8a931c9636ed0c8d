/*
 * Supplies ShiPinAdapter with the category name 学英语 and XueYingYuData's episode names; all list
 * and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.XueYingYuData;

/** 学英语：每行一集，点一下播放这一集 */
public class XueYingYuAdapter extends ShiPinAdapter {

	public XueYingYuAdapter(Activity activity, ListView listView) {
		super(activity, listView, "学英语", XueYingYuData.pinyin_name);
	}
}
