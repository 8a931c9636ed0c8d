package com.sx.util;

import org.json.JSONArray;
import org.json.JSONException;

public class UtilJsonArray {

	/**
	 * 把两个 JSONArray 接成一个，返回它的 JSON 文本：先是 a 的各项，后是 b 的各项。
	 */
	public static String joinJSONArray(JSONArray a, JSONArray b) throws JSONException {
		JSONArray joined = new JSONArray();
		for (int i = 0; i < a.length(); i++) {
			joined.put(a.get(i));
		}
		for (int i = 0; i < b.length(); i++) {
			joined.put(b.get(i));
		}
		return joined.toString();
	}
}
