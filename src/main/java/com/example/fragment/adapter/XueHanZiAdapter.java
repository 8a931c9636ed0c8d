/*
 * Supplies ShiPinAdapter with the category name 学汉字 and XueHanZiData's episode names; all list and
 * click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.XueHanZiData;

/** 学汉字：每行一集，点一下播放这一集 */
public class XueHanZiAdapter extends ShiPinAdapter {

	public XueHanZiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "学汉字", XueHanZiData.pinyin_name);
	}
}
