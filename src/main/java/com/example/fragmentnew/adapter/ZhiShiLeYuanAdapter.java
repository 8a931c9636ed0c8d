/*
 * Supplies the shared ShiPinAdapter with the category name 知识乐园 and the episode names from
 * ZhiShiLeYuanData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.ZhiShiLeYuanData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 知识乐园：每行一集，点一下播放这一集 */
public class ZhiShiLeYuanAdapter extends ShiPinAdapter {

	public ZhiShiLeYuanAdapter(Activity activity, ListView listView) {
		super(activity, listView, "知识乐园", ZhiShiLeYuanData.pinyin_name);
	}
}
