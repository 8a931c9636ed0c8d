/*
 * Stores the search history as a JSON array string in the "data" preferences. Its package-level
 * helpers take the preference key as an argument, and GuanZhuHandle calls them with its own key.
 * Each change reads the whole array, rebuilds it and commits it back.
 */
package com.example.superchengyu;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * 成语搜索历史，保存在 "data" 里，最新的在最前面。
 * 列表存成 json 数组，输入的任何文字（包括 "0"）都能原样保存和读出。
 */
public class SearchHistoryHandle {
	/**
	 * This key keeps search history apart from the followed list.
	 */
	public static final String SEARCH_CHENG_YU_STRING = "SearchChengYuString";

	public static void clearAllHistory(Context context) {
		save(SEARCH_CHENG_YU_STRING, new JSONArray(), context);
	}

	public static void addAttention(String cheng_yu_name, Context context) {
		add(SEARCH_CHENG_YU_STRING, cheng_yu_name, context);
	}

	/**
	 * @return 键为 "0".."n-1" 的map，最新的是 "0"；没有时长度为0
	 */
	public static Map<String, Object> getGuanZhuMap(Context context) {
		// This returns the search history, despite the method name.
		return getMap(SEARCH_CHENG_YU_STRING, context);
	}

	// 以下由 GuanZhuHandle 共用，key 是各自在 "data" 里的名字
	static JSONArray read(String key, Context context) {
		SharedPreferences getShared = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		try {
			// A missing key reads as "[]", so a first read gives an empty list.
			return new JSONArray(getShared.getString(key, "[]"));
		} catch (JSONException e) {
			// Stored text that is not a JSON array reads as empty, and the next save overwrites
			// it.
			return new JSONArray();
		}
	}

	static void save(String key, JSONArray list, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
		editor.putString(key, list.toString());
		// commit writes synchronously, so a read right after sees the new list.
		editor.commit();
	}

	// 先去掉已有的同一项，再放到最前面
	static void add(String key, String cheng_yu_name, Context context) {
		// Removing first keeps each name at most once. Example: [A,B,C] plus B gives [A,C], then
		// [B,A,C]. The list has no size limit.
		JSONArray list = remove(read(key, context), cheng_yu_name);
		JSONArray newList = new JSONArray();
		// The new name goes in first, so index 0 is always the newest.
		newList.put(cheng_yu_name);
		for (int i = 0; i < list.length(); i++) {
			newList.put(list.optString(i));
		}
		save(key, newList, context);
	}

	static JSONArray remove(JSONArray list, String cheng_yu_name) {
		JSONArray left = new JSONArray();
		for (int i = 0; i < list.length(); i++) {
			// Matching is exact string equality, so "A" and "A " are different entries.
			if (!list.optString(i).equals(cheng_yu_name)) {
				left.put(list.optString(i));
			}
		}
		return left;
	}

	/**
	 * Keys are the array indexes as strings. An empty array gives an empty map.
	 */
	static Map<String, Object> getMap(String key, Context context) {
		Map<String, Object> guan_zhu_map = new HashMap<String, Object>();
		JSONArray list = read(key, context);
		for (int i = 0; i < list.length(); i++) {
			guan_zhu_map.put("" + i, list.optString(i));
		}
		return guan_zhu_map;
	}
}
