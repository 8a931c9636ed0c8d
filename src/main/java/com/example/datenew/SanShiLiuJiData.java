/*
 * One category's episode map and URL prefixes, shared as static state.
 */
package com.example.datenew;

import com.example.dada.ShiPinDiZhi;

import java.util.HashMap;
import java.util.Map;

/**
 * 三十六计视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“三十六计”拼出。
 */
public class SanShiLiuJiData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Both prefixes are set once at class initialization from the server properties.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("sanshiliuji/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("sanshiliuji/shipin");

	public static void getGuShiNameData() {
		// Keys "1" to "3"; "2" maps to 围魏救赵, and repeating the call rewrites these keys.
		ShiPinDiZhi.fill(pinyin_name, "瞒天过海", "围魏救赵", "借刀杀人");
	}
}
