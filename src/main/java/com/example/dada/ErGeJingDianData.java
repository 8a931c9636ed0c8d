/*
 * Keeps one category's episode names and cover and video prefixes in static fields shared across
 * the app.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 儿歌经典视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“儿歌经典”拼出。
 */
public class ErGeJingDianData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Set once when the class first loads, using the server properties present then.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("erge_jingdian/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("erge_jingdian/shipin");

	public static void getGuShiNameData() {
		// Puts three names under "1" to "3"; "2" becomes 拔萝卜.
		ShiPinDiZhi.fill(pinyin_name, "找朋友", "拔萝卜", "丢手绢");
	}
}
