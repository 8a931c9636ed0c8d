/*
 * Static episode names and URL prefixes for one category; getGuShiNameData must run before the map
 * is read.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 十万个为什么视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“十万个为什么”拼出。
 */
public class ShiWanGeData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Fixed once at class load from whatever server properties exist then.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("shiwange/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("shiwange/shipin");

	public static void getGuShiNameData() {
		// Three names under "1" to "3"; "2" becomes 鱼为什么不会淹死.
		ShiPinDiZhi.fill(pinyin_name, "天为什么是蓝的", "鱼为什么不会淹死", "月亮为什么会变");
	}
}
