/*
 * Keeps the followed characters as one string in "data", each wrapped in 0 markers with the newest
 * first. Adding, cancelling and clearing all rewrite the whole string with commit. getGuanZhuMap
 * splits the string back into numbered entries.
 */
package com.priteria.superchengyu;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注的汉字：和 SearchHistoryHandle 一样存成 "0A00B0"（最新的在前），放在 "data" 里自己的键下。
 */
public class GuanZhuHandle {

	public static final String GUAN_ZHU_HAN_ZI_STRING = "GuanZhuHanZiString";

	/** 读取已保存的关注字符串 */
	public static String getGuanZhuXingString(Context context) {
		return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(GUAN_ZHU_HAN_ZI_STRING, "");
	}

	private static void save(String guan_zhu, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		editor.putString(GUAN_ZHU_HAN_ZI_STRING, guan_zhu);
		editor.commit();
	}

	/** 关注：先去掉旧的，再放到最前面 */
	public static void addAttention(String hanzi, Context context) {
		// Example: stored 0B0 plus A gives 0A00B0, and adding B again removes 0B0 first, giving
		// 0B00A0.
		save("0" + hanzi + "0" + getGuanZhuXingString(context).replace("0" + hanzi + "0", ""), context);
	}

	/** 取消关注 */
	public static void cancelAttention(String hanzi, Context context) {
		save(getGuanZhuXingString(context).replace("0" + hanzi + "0", ""), context);
	}

	/** 清空关注 */
	public static void clearAllHistory(Context context) {
		save("", context);
	}

	/** 关注的列表，键是 "0".."n-1"，最新的在前；没有时长度为 0 */
	public static Map<String, Object> getGuanZhuMap(Context context) {
		Map<String, Object> guan_zhu_map = new HashMap<String, Object>();
		String guan_zhu = getGuanZhuXingString(context);
		int end;
		// Each pass takes the text between the leading 0 and the next 0, then drops everything
		// through that marker. Example: 0A00B0 yields 0→A and 1→B.
		while (guan_zhu.length() > 1 && (end = guan_zhu.indexOf("0", 1)) != -1) {
			guan_zhu_map.put("" + guan_zhu_map.size(), guan_zhu.substring(1, end));
			guan_zhu = guan_zhu.substring(end + 1);
		}
		return guan_zhu_map;
	}
}
