/*
 * One category's static episode map and cover and video prefixes, shared across every user of the
 * class.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 睡前故事视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“睡前故事”拼出。
 */
public class GuShiShuiQianData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Fixed when the class first loads; properties set afterwards are ignored here.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("gushi_shuiqian/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("gushi_shuiqian/shipin");

	public static void getGuShiNameData() {
		// Three entries, "1" to "3", for example "1" as 月亮船.
		ShiPinDiZhi.fill(pinyin_name, "月亮船", "小熊睡觉", "星星的梦");
	}
}
