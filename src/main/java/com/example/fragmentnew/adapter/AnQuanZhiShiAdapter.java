/*
 * Supplies the shared ShiPinAdapter with the category name 安全知识 and the episode names from
 * AnQuanZhiShiData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.AnQuanZhiShiData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 安全知识：每行一集，点一下播放这一集 */
public class AnQuanZhiShiAdapter extends ShiPinAdapter {

	public AnQuanZhiShiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "安全知识", AnQuanZhiShiData.pinyin_name);
	}
}
