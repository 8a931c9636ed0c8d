/*
 * Supplies the shared ShiPinAdapter with the category name 智力开发 and the episode names from
 * ZhiLiKaiFaData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.ZhiLiKaiFaData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 智力开发：每行一集，点一下播放这一集 */
public class ZhiLiKaiFaAdapter extends ShiPinAdapter {

	public ZhiLiKaiFaAdapter(Activity activity, ListView listView) {
		super(activity, listView, "智力开发", ZhiLiKaiFaData.pinyin_name);
	}
}
