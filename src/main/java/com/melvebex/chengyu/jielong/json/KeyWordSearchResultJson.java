/*
 * Parses the idiom search reply into a list of titles, then narrows a list to four-character
 * idioms that start with a keyword. The keyword and code arguments of the first method are not
 * read.
 */
package com.melvebex.chengyu.jielong.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析成语搜索（1196-1）的结果：showapi_res_body.data[].title，与 com.example.mali.util.HandleJson 相同。
 */
public class KeyWordSearchResultJson {

	// 搜索结果里的全部成语；解析不了时返回空列表
	public static List<String> getChengYuList(String json, String keyword, int code) {
		List<String> cheng_yu_list = new ArrayList<String>();
		try {
			JSONObject showapi_res_body = new JSONObject(json).getJSONObject("showapi_res_body");
			JSONArray jsonArray = showapi_res_body.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				cheng_yu_list.add(jsonArray.getJSONObject(i).getString("title"));
			}
		} catch (JSONException e) {
			// A missing key or a malformed item stops parsing at that point, and the titles added
			// before it stay in the returned list.
			e.printStackTrace();
		}
		return cheng_yu_list;
	}

	// 以关键字开头的四字成语，接龙只能用这些
	public static List<String> getChengYuStartWithKeyWord(List<String> cheng_yu_list, String keyword) {
		List<String> start_list = new ArrayList<String>();
		for (String cheng_yu : cheng_yu_list) {
			// Example: keyword 一 keeps 一心一意 but drops 一心 (length 2) and 心一意 (does not start with
			// it).
			if (cheng_yu.startsWith(keyword) && cheng_yu.length() == 4) {
				start_list.add(cheng_yu);
			}
		}
		return start_list;
	}
}
