/*
 * Maps each surname of BaiJiaXingData.ZONG_XU to its start time in the reading, as a string of
 * milliseconds.
 */
package com.example.ml.data.prepare;

import java.util.HashMap;
import java.util.Map;

/**
 * 百家姓朗读：每个姓氏在朗读中开始的时间（毫秒，字符串）。
 */
public class BaiJiaXingLangDuData {

	// 每个姓氏读半秒
	static final int MEI_GE_XING_SHI_JIAN = 500;

	public static Map<String, Object> addSingleXingShiJieShiTimeData() {
		Map<String, Object> map = new HashMap<String, Object>();
		String zong_xu = BaiJiaXingData.ZONG_XU;
		for (int i = 0; i < zong_xu.length(); i++) {
			// The start time is i * 500, so the fourth surname "李" (i = 3) maps to "1500".
			map.put(zong_xu.substring(i, i + 1), "" + (i * MEI_GE_XING_SHI_JIAN));
		}
		return map;
	}
}
