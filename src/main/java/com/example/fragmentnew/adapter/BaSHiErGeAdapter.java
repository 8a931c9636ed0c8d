/*
 * Supplies the shared ShiPinAdapter with the category name 宝宝巴士儿歌 and the episode names from
 * BaSHiErGeData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.BaSHiErGeData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 宝宝巴士儿歌：每行一集，点一下播放这一集 */
public class BaSHiErGeAdapter extends ShiPinAdapter {

	public BaSHiErGeAdapter(Activity activity, ListView listView) {
		super(activity, listView, "宝宝巴士儿歌", BaSHiErGeData.pinyin_name);
	}
}
