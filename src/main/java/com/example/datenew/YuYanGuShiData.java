/*
 * Static episode map and cover and video prefixes for one category, filled by getGuShiNameData.
 */
package com.example.datenew;

import com.example.dada.ShiPinDiZhi;

import java.util.HashMap;
import java.util.Map;

/**
 * 寓言故事视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“寓言故事”拼出。
 */
public class YuYanGuShiData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Both prefixes are computed once when the class first loads.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("yuyan_gushi/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("yuyan_gushi/shipin");

	public static void getGuShiNameData() {
		// Three names under "1" to "3"; "1" maps to 狼来了, and repeat calls overwrite these keys.
		ShiPinDiZhi.fill(pinyin_name, "狼来了", "揠苗助长", "刻舟求剑");
	}
}
