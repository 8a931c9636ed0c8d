/*
 * Supplies the shared ShiPinAdapter with the category name 宝宝好习惯 and the episode names from
 * BaoBaoHaoXiGuanData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.BaoBaoHaoXiGuanData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 宝宝好习惯：每行一集，点一下播放这一集 */
public class BaoBaoHaoXiGuanAdapter extends ShiPinAdapter {

	public BaoBaoHaoXiGuanAdapter(Activity activity, ListView listView) {
		super(activity, listView, "宝宝好习惯", BaoBaoHaoXiGuanData.pinyin_name);
	}
}
