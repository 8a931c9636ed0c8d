/*
 * One category's episode names and URL prefixes, held in static fields.
 */
package com.example.datenew;

import com.example.dada.ShiPinDiZhi;

import java.util.HashMap;
import java.util.Map;

/**
 * 繁体字视频视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“繁体字视频”拼出。
 */
public class FanTiZiShiPinData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Built once during class initialization from the server properties.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("fantizi_shipin/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("fantizi_shipin/shipin");

	public static void getGuShiNameData() {
		// Three single-character names under "1" to "3"; "3" maps to 龙 written as 龍.
		ShiPinDiZhi.fill(pinyin_name, "愛", "書", "龍");
	}
}
