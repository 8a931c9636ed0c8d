/*
 * Builds the local idiom table from a fixed array into a shared static map whose keys are the
 * array index plus one.
 */
package com.example.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地成语列表：键是 "1".."n"，值是成语。
 * ChengYuStartActivity 用它生成自动提示数组和 成语→序号 的表，关注页面的本地搜索也遍历它。
 */
public class ChengYuData {

	public static Map<String, Object> cheng_yu = new HashMap<String, Object>();

	private static final String[] CHENG_YU = { "一心一意", "意气风发", "发扬光大", "大公无私", "私心杂念",
			"念念不忘", "忘乎所以", "以身作则", "画蛇添足", "足智多谋", "谋事在人", "人山人海", "海阔天空", "空前绝后",
			"后来居上", "上下一心", "心想事成", "成竹在胸", "守株待兔", "兔死狐悲", "悲欢离合", "亡羊补牢", "拔苗助长",
			"长年累月", "狐假虎威", "威风凛凛", "刻舟求剑", "井底之蛙", "掩耳盗铃", "画龙点睛", "对牛弹琴", "自相矛盾",
			"八仙过海，各显神通", "八仙过海", "一举两得", "得心应手", "手舞足蹈", "三心二意", "意味深长", "百发百中", "鹤立鸡群" };

	public static void getChengYuData() {
		// Clearing first means a repeated call leaves exactly the array's entries instead of
		// keeping old ones.
		cheng_yu.clear();
		for (int i = 0; i < CHENG_YU.length; i++) {
			// Keys are strings: CHENG_YU[0], 一心一意, goes in as "1", and the last of the 41 entries
			// goes in as "41".
			cheng_yu.put("" + (i + 1), CHENG_YU[i]);
		}
	}
}
