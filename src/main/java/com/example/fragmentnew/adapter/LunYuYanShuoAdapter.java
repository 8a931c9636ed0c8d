/*
 * Supplies the shared ShiPinAdapter with the category name 论语演说 and the episode names from
 * LunYuYanShuoData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.LunYuYanShuoData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 论语演说：每行一集，点一下播放这一集 */
public class LunYuYanShuoAdapter extends ShiPinAdapter {

	public LunYuYanShuoAdapter(Activity activity, ListView listView) {
		super(activity, listView, "论语演说", LunYuYanShuoData.pinyin_name);
	}
}
