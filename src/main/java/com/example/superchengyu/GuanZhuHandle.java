/*
 * Keeps followed idioms as a newest-first list under its own "data" key. It reuses the
 * package-level read, save, add, remove and getMap of SearchHistoryHandle, so both lists share one
 * storage format.
 */
package com.example.superchengyu;

import android.content.Context;

import org.json.JSONArray;

import java.util.Map;

/**
 * 关注的成语，保存在 "data" 里，最新的在最前面，存法与 SearchHistoryHandle 相同。
 */
public class GuanZhuHandle {
	public static final String GUAN_ZHU_CHENG_YU_STRING = "GuanZhuChengYuString";

	public static void clearAllHistory(Context context) {
		// An empty array is saved instead of removing the key, so later reads parse "[]".
		SearchHistoryHandle.save(GUAN_ZHU_CHENG_YU_STRING, new JSONArray(), context);
	}

	public static void addAttention(String cheng_yu_name, Context context) {
		SearchHistoryHandle.add(GUAN_ZHU_CHENG_YU_STRING, cheng_yu_name, context);
	}

	public static void cancelAttention(String cheng_yu_name, Context context) {
		// Read, filter, save: every copy of the name is removed. An absent name rewrites the list
		// unchanged.
		SearchHistoryHandle.save(GUAN_ZHU_CHENG_YU_STRING,
				SearchHistoryHandle.remove(SearchHistoryHandle.read(GUAN_ZHU_CHENG_YU_STRING, context), cheng_yu_name),
				context);
	}

	/**
	 * 关注的成语连成一个字符串，每个成语前后各加一个 "0"，如 "0画蛇添足00守株待兔0"，
	 * 调用处用 contains("0" + 成语 + "0") 判断是否已关注。
	 */
	public static String getGuanZhuXingString(Context context) {
		// The list is newest first, so the string is too. An empty list gives "".
		JSONArray list = SearchHistoryHandle.read(GUAN_ZHU_CHENG_YU_STRING, context);
		StringBuilder guan_zhu = new StringBuilder();
		for (int i = 0; i < list.length(); i++) {
			guan_zhu.append("0").append(list.optString(i)).append("0");
		}
		return guan_zhu.toString();
	}

	/**
	 * @return 键为 "0".."n-1" 的map，最新的是 "0"；没有时长度为0
	 */
	public static Map<String, Object> getGuanZhuMap(Context context) {
		// The map comes from the same newest-first array, so key "0" is the latest follow.
		return SearchHistoryHandle.getMap(GUAN_ZHU_CHENG_YU_STRING, context);
	}
}
