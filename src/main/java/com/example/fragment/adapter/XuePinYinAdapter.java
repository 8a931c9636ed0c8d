/*
 * Supplies ShiPinAdapter with the category name 学拼音 and XuePinYinData's episode names; all list
 * and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.XuePinYinData;

/** 学拼音：每行一集，点一下播放这一集 */
public class XuePinYinAdapter extends ShiPinAdapter {

	public XuePinYinAdapter(Activity activity, ListView listView) {
		super(activity, listView, "学拼音", XuePinYinData.pinyin_name);
	}
}
