/*
 * Supplies the shared ShiPinAdapter with the category name 认识数字 and the episode names from
 * RenShiShuZiData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.RenShiShuZiData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 认识数字：每行一集，点一下播放这一集 */
public class RenShiShuZiAdapter extends ShiPinAdapter {

	public RenShiShuZiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "认识数字", RenShiShuZiData.pinyin_name);
	}
}
