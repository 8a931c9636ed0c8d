package com.priteria.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地成语列表：键是 "1".."n"，值是成语。汉语字典的开始页面用它生成自动提示数组和 成语→序号 的表。
 */
public class ChengYuData {

	public static Map<String, Object> cheng_yu = new HashMap<String, Object>();

	private static final String[] CHENG_YU = { "一心一意", "三心二意", "百发百中", "守株待兔", "画蛇添足", "亡羊补牢",
			"井底之蛙", "狐假虎威" };

	public static void getChengYuData() {
		cheng_yu.clear();
		for (int i = 0; i < CHENG_YU.length; i++) {
			cheng_yu.put("" + (i + 1), CHENG_YU[i]);
		}
	}
}
