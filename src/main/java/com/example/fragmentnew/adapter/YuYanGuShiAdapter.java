/*
 * Supplies the shared ShiPinAdapter with the category name 寓言故事 and the episode names from
 * YuYanGuShiData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.YuYanGuShiData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 寓言故事：每行一集，点一下播放这一集 */
public class YuYanGuShiAdapter extends ShiPinAdapter {

	public YuYanGuShiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "寓言故事", YuYanGuShiData.pinyin_name);
	}
}
