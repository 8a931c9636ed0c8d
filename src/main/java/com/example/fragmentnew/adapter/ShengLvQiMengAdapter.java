/*
 * Supplies the shared ShiPinAdapter with the category name 声律启蒙 and the episode names from
 * ShengLvQimengData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.ShengLvQimengData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 声律启蒙：每行一集，点一下播放这一集 */
public class ShengLvQiMengAdapter extends ShiPinAdapter {

	public ShengLvQiMengAdapter(Activity activity, ListView listView) {
		super(activity, listView, "声律启蒙", ShengLvQimengData.pinyin_name);
	}
}
