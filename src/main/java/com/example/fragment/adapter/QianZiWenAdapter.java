/*
 * Supplies ShiPinAdapter with the category name 千字文 and QianZiWenData's episode names; all list
 * and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.QianZiWenData;

/** 千字文：每行一集，点一下播放这一集 */
public class QianZiWenAdapter extends ShiPinAdapter {

	public QianZiWenAdapter(Activity activity, ListView listView) {
		super(activity, listView, "千字文", QianZiWenData.pinyin_name);
	}
}
