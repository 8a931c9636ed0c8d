/*
 * Supplies the shared ShiPinAdapter with the category name 认识颜色 and the episode names from
 * RenShiYanSeData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.RenShiYanSeData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 认识颜色：每行一集，点一下播放这一集 */
public class RenShiYanSeAdapter extends ShiPinAdapter {

	public RenShiYanSeAdapter(Activity activity, ListView listView) {
		super(activity, listView, "认识颜色", RenShiYanSeData.pinyin_name);
	}
}
