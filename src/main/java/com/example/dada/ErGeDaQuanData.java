/*
 * Shared static episode list and URL prefixes for one category, filled on demand by
 * getGuShiNameData.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 儿歌大全视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“儿歌大全”拼出。
 */
public class ErGeDaQuanData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Evaluated once during class initialization, so later property changes do not reach these
	 * prefixes.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("erge_daquan/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("erge_daquan/shipin");

	public static void getGuShiNameData() {
		// Three episodes, keys "1" to "3"; a later call rewrites the same keys.
		ShiPinDiZhi.fill(pinyin_name, "小星星", "两只老虎", "小燕子");
	}
}
