/*
 * Holds this category's episode names and URL prefixes in static fields; the map is empty until
 * getGuShiNameData is called.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 故事精选视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“故事精选”拼出。
 */
public class GuShiJingXuanData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Built once at class load from the server properties present then.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("gushi_jingxuan/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("gushi_jingxuan/shipin");

	public static void getGuShiNameData() {
		// Keys "1" to "3"; "3" becomes 龟兔赛跑.
		ShiPinDiZhi.fill(pinyin_name, "小马过河", "乌鸦喝水", "龟兔赛跑");
	}
}
