/*
 * Supplies the shared ShiPinAdapter with the category name 孙子兵法 and the episode names from
 * SunZiBingFaData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.SunZiBingFaData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 孙子兵法：每行一集，点一下播放这一集 */
public class SunZiBingFaAdapter extends ShiPinAdapter {

	public SunZiBingFaAdapter(Activity activity, ListView listView) {
		super(activity, listView, "孙子兵法", SunZiBingFaData.pinyin_name);
	}
}
