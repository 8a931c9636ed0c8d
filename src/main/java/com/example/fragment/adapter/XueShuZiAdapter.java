/*
 * Supplies ShiPinAdapter with the category name 学数字 and XueShuZiData's episode names; all list and
 * click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.XueShuZiData;

/** 学数字：每行一集，点一下播放这一集 */
public class XueShuZiAdapter extends ShiPinAdapter {

	public XueShuZiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "学数字", XueShuZiData.pinyin_name);
	}
}
