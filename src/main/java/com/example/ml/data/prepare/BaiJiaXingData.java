/*
 * Keeps surnames as strings of single chars and turns each string into a map from index key to
 * surname.
 */
package com.example.ml.data.prepare;

import java.util.HashMap;
import java.util.Map;

/**
 * 百家姓的数据：姓氏按人口排序的字符串，和按《百家姓》原文顺序的全部姓氏。
 */
public class BaiJiaXingData {

	// 按人口排序的姓氏，一个字一个姓
	public static String xingShiPaiXu = "王李张刘陈杨黄赵吴周";

	// 《百家姓》开头的顺序
	static final String ZONG_XU = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦尤许何吕施张";

	/**
	 * @return 序号("0".."n-1") -> 排序中的姓氏
	 */
	public static Map<String, Object> getXingShiPaiXu() {
		// Builds a new map per call, one key per char; for xingShiPaiXu, "0" maps to "王" and "9"
		// maps to "周".
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < xingShiPaiXu.length(); i++) {
			map.put("" + i, xingShiPaiXu.substring(i, i + 1));
		}
		return map;
	}

	/**
	 * @return 序号("0".."n-1") -> 《百家姓》顺序中的姓氏
	 */
	public static Map<String, Object> getZongXu() {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < ZONG_XU.length(); i++) {
			map.put("" + i, ZONG_XU.substring(i, i + 1));
		}
		return map;
	}
}
