/*
 * Opens the video host with one page: the category name saved under SHI_PIN_LEI_XING in the "data"
 * preferences, or 成语故事 when none is saved, paired with the page class that ShiPinHost.fragmentOf
 * gives for that name.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.os.Bundle;

import com.example.ertong_leyuan_fragment.ShiPinHost;

/**
 * 只显示一类视频：偏好 "data" 里 SHI_PIN_LEI_XING 记的分类名（笠翁对韵、幼儿礼仪、寓言故事、安全知识、成语故事……），
 * 两个儿童乐园里的分类都可以。
 */
public class AllShiPinActivity extends ShiPinHost {

	/** 偏好 "data" 里的字符串：要看的视频分类名，与 VideoViewDemo 认的名字相同 */
	public static String SHI_PIN_LEI_XING = "shiPinLeiXing";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String leiXing = getSharedPreferences("data", MODE_PRIVATE).getString(SHI_PIN_LEI_XING, "成语故事");
		showPages(new String[] { leiXing }, new Class<?>[] { ShiPinHost.fragmentOf(leiXing) }, 0);
	}
}
