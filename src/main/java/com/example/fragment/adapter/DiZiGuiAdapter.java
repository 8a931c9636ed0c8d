/*
 * Lists 弟子规 episodes by passing ShiPinAdapter the category name and DiZiGuiData's shared static
 * map.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.DiZiGuiData;

/** 弟子规：每行一集，点一下播放这一集 */
public class DiZiGuiAdapter extends ShiPinAdapter {

	public DiZiGuiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "弟子规", DiZiGuiData.pinyin_name);
	}
}
