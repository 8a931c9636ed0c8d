/*
 * One category's episode names and URL prefixes, kept in static fields and shared.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 学英语视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“学英语”拼出。
 */
public class XueYingYuData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Computed once during class initialization.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("xueyingyu/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("xueyingyu/shipin");

	public static void getGuShiNameData() {
		// Keys "1" to "3"; "2" maps to Hello. Calling again overwrites the same keys.
		ShiPinDiZhi.fill(pinyin_name, "ABC", "Hello", "Colors");
	}
}
