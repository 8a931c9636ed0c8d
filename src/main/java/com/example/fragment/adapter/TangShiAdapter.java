/*
 * Supplies ShiPinAdapter with the category name 学唐诗 and TangShiData's episode names; all list and
 * click behaviour is inherited.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.TangShiData;

/** 学唐诗：每行一集，点一下播放这一集 */
public class TangShiAdapter extends ShiPinAdapter {

	public TangShiAdapter(Activity activity, ListView listView) {
		super(activity, listView, "学唐诗", TangShiData.pinyin_name);
	}
}
