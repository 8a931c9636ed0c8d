/*
 * Supplies the shared ShiPinAdapter with the category name 认识动物水果 and the episode names from
 * RenShiDongWuShuiGuoData; all list and click behaviour is inherited here.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.RenShiDongWuShuiGuoData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 认识动物水果：每行一集，点一下播放这一集 */
public class RenShiDongWuShuiGuoAdapter extends ShiPinAdapter {

	public RenShiDongWuShuiGuoAdapter(Activity activity, ListView listView) {
		super(activity, listView, "认识动物水果", RenShiDongWuShuiGuoData.pinyin_name);
	}
}
