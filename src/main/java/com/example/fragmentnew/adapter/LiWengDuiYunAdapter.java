/*
 * Supplies the shared ShiPinAdapter with the category name 笠翁对韵 and the episode names from
 * LiWengDuiYunData; all list and click behaviour is inherited.
 */
package com.example.fragmentnew.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.datenew.LiWengDuiYunData;
import com.example.fragment.adapter.ShiPinAdapter;

/** 笠翁对韵：每行一集，点一下播放这一集 */
public class LiWengDuiYunAdapter extends ShiPinAdapter {

	public LiWengDuiYunAdapter(Activity activity, ListView listView) {
		super(activity, listView, "笠翁对韵", LiWengDuiYunData.pinyin_name);
	}
}
