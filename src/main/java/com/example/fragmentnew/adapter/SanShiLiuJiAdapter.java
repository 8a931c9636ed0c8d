/*
 * Supplies the shared ShiPinAdapter with the category name 三十六计 and the episode names from
 * SanShiLiuJiData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.SanShiLiuJiData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 三十六计：每行一集，点一下播放这一集 */
public class SanShiLiuJiAdapter extends ShiPinAdapter {

	public SanShiLiuJiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "三十六计", SanShiLiuJiData.pinyin_name);
	}
}
