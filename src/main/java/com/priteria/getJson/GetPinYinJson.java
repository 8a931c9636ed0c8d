/*
 * Fetches the pinyin list and the per-pinyin character pages from the dictionary service, reusing
 * GetBuShouJson's grouping and paged search.
 */
package com.priteria.getJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼音：拼音列表（ShowAPI 1524-1）和某个拼音的汉字（1524-3，分页）。
 */
public class GetPinYinJson {

	/**
	 * 拼音列表，按首字母分组，每行最多四个拼音（bushou01..bushou04），每组第一行有 show 和 pinyin_key。
	 * number_to_pinyin 填入 "0".."k" → 首字母（对话框的顺序），pinyin_to_number 填入 首字母 → 行号，
	 * shouzimuList 每个首字母一项 {"shouzimu": 首字母}。
	 */
	public static List<Map<String, Object>> getPinYinList(Map<String, Object> pinyin_to_number,
			Map<String, Object> number_to_pinyin, List<Map<String, Object>> shouzimuList)
			throws IOException, JSONException {
		JSONArray datas = new JSONObject(GetHanZiJson.post("1524-1")).getJSONObject("showapi_res_body")
				.getJSONArray("datas");
		List<String> groups = new ArrayList<String>();
		List<Map<String, Object>> rows = GetBuShouJson.groupRows(datas, "pinyin", "py_initial", "pinyin_key", groups);
		for (int i = 0; i < rows.size(); i++) {
			// Only rows that start a group carry show. Each one adds its initial under the next
			// number, its row index under the initial, and an entry in the list. Example: row
			// groups a,a,b give 0→a, 1→b, a→0, b→2.
			if (rows.get(i).get("show") != null) {
				String shouzimu = groups.get(i);
				number_to_pinyin.put("" + number_to_pinyin.size(), shouzimu);
				pinyin_to_number.put(shouzimu, i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("shouzimu", shouzimu);
				shouzimuList.add(map);
			}
		}
		return rows;
	}

	/**
	 * 把某个拼音的第 page 页汉字加到 list 后面（zi、pinyin、bihua、wubi、bushou），并记下总页数、总数和本次条数。
	 */
	public static void getPinYinSearchList(String pinyin, List<Map<String, Object>> list, int page)
			throws IOException, JSONException {
		GetBuShouJson.searchList("1524-3", "pinyin", pinyin, list, page);
	}
}
