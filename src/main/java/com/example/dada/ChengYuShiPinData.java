/*
 * Fills the idiom-story episode map, then derives from it a reverse map from name to episode key.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 成语故事视频：每一集的名字（键是集数 "1".."N"），封面图片和视频的地址前缀。
 * 第 n 集的封面是 tu_pian_qian+n+".jpg"，视频由 VideoViewDemo 按分类“成语故事”拼出。
 */
public class ChengYuShiPinData {

	public static Map<String, Object> pinyin_name = new HashMap<String, Object>();
	/** 成语 → 它的集数（"n"），与 pinyin_name 相反 */
	public static Map<String, Object> chengyu_to_number = new HashMap<String, Object>();
	public static String tu_pian_qian = ShiPinDiZhi.qian("chengyugushi/tupian");
	public static String shi_pin_qian = ShiPinDiZhi.qian("chengyugushi/shipin");

	public static void getGuShiNameData() {
		// Five names go in under "1" to "5", for example 画蛇添足 as "3".
		ShiPinDiZhi.fill(pinyin_name, "守株待兔", "亡羊补牢", "画蛇添足", "井底之蛙", "狐假虎威");
		// This loop must run after the fill above. The reverse map is never cleared, and if two
		// episodes shared a name, the key kept would be whichever one HashMap iteration visits
		// last.
		for (Map.Entry<String, Object> entry : pinyin_name.entrySet()) {
			chengyu_to_number.put((String) entry.getValue(), entry.getKey());
		}
	}
}
