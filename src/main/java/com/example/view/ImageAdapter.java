/*
 * List adapter fixed to the "学唐诗" title and GuShiData.pinyin_name data.
 */
package com.example.view;

import android.app.Activity;
import android.widget.ListView;

import com.example.dada.GuShiData;
import com.example.fragment.adapter.ShiPinAdapter;

/** MainActivity 的古诗视频列表（“学唐诗”） */
public class ImageAdapter extends ShiPinAdapter {

	public ImageAdapter(Activity activity, ListView listView) {
		super(activity, listView, "学唐诗", GuShiData.pinyin_name);
	}
}
