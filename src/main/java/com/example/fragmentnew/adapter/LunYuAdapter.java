/*
 * Supplies the shared ShiPinAdapter with the category name 论语 and the episode names from
 * LunYuData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.LunYuData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 论语：每行一集，点一下播放这一集 */
public class LunYuAdapter extends ShiPinAdapter {

	public LunYuAdapter(Activity activity, ListView listView) {
		super(activity, listView, "论语", LunYuData.pinyin_name);
	}
}
