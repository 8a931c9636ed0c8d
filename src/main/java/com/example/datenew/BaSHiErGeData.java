/*
 * Holds this category's episode names and cover and video prefixes as static state shared across
 * the app.
 */
package com.example.datenew;

import com.example.dada.ShiPinDiZhi;

import java.util.HashMap;
import java.util.Map;

/**
 * 宝宝巴士儿歌视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“宝宝巴士儿歌”拼出。
 */
public class BaSHiErGeData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/**
	 * Set once when the class first initializes.
	 */
	public static String tu_pian_qian = ShiPinDiZhi.qian("bashi_erge/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("bashi_erge/shipin");

	public static void getGuShiNameData() {
		// Keys "1" to "3"; "2" maps to 刷牙歌, and repeat calls rewrite the same keys.
		ShiPinDiZhi.fill(pinyin_name, "洗手歌", "刷牙歌", "交通工具");
	}
}
