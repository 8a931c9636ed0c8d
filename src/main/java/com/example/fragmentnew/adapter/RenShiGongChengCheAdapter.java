/*
 * Supplies the shared ShiPinAdapter with the category name 认识工程车 and the episode names from
 * RenShiGongChengCheData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.RenShiGongChengCheData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 认识工程车：每行一集，点一下播放这一集 */
public class RenShiGongChengCheAdapter extends ShiPinAdapter {

	public RenShiGongChengCheAdapter(Activity activity, ListView listView) {
		super(activity, listView, "认识工程车", RenShiGongChengCheData.pinyin_name);
	}
}
