/*
 * Supplies ShiPinAdapter with the category name 游戏儿歌 and ErGeYouXiData's episode names; all list
 * and click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.ErGeYouXiData;

/** 游戏儿歌：每行一集，点一下播放这一集 */
public class ErGeYouXiAdapter extends ShiPinAdapter {

	public ErGeYouXiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "游戏儿歌", ErGeYouXiData.pinyin_name);
	}
}
