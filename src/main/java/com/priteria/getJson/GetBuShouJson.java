/*
 * Fetches radical data from the dictionary service through GetHanZiJson.post and shapes it for
 * grid lists. groupRows packs items four to a row and marks where each group starts. searchList
 * appends one page of characters to the caller's list and stores the paging counts in static
 * fields of HanZiSearchResultActivity. GetPinYinJson reuses both helpers.
 */
package com.priteria.getJson;

import com.priteria.superchengyu.HanZiSearchResultActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 部首：部首列表（ShowAPI 1524-2）和某个部首的汉字（1524-4，分页）。
 */
public class GetBuShouJson {

	/**
	 * 部首列表，按笔画数分组，每行最多四个部首（bushou01..bushou04），每组第一行有 show 和 bihuashu。
	 * bihuashu_to_number 填入 "1".."15" → 该笔画数（没有时取下一个有的笔画数，再没有取最后一行）所在的行号。
	 */
	public static List<Map<String, Object>> getBuShouList(Map<String, Object> bihuashu_to_number)
			throws IOException, JSONException {
		JSONArray datas = new JSONObject(GetHanZiJson.post("1524-2")).getJSONObject("showapi_res_body")
				.getJSONArray("datas");
		List<String> groups = new ArrayList<String>();
		List<Map<String, Object>> rows = groupRows(datas, "bushou", "bihua", "bihuashu", groups);
		for (int bihuashu = 1; bihuashu <= 15; bihuashu++) {
			// The loop walks backward and keeps overwriting, so row ends up as the first row whose
			// group's stroke count is at least the current count, or the last row if none is.
			// Example: with row groups 1,1,3,4, strokes 2 and 3 map to row 2 and strokes above 4
			// map to row 3. With no rows, every entry is -1.
			int row = rows.size() - 1;
			for (int i = groups.size() - 1; i >= 0; i--) {
				if (Integer.parseInt(groups.get(i)) >= bihuashu) {
					row = i;
				}
			}
			bihuashu_to_number.put("" + bihuashu, row);
		}
		return rows;
	}

	/**
	 * 把某个部首的第 page 页汉字加到 list 后面（zi、pinyin、bihua、wubi、bushou），并记下总页数、总数和本次条数。
	 */
	public static void getBuShouSearchList(String bushou, List<Map<String, Object>> list, int page)
			throws IOException, JSONException {
		searchList("1524-4", "bushou", bushou, list, page);
	}

	/**
	 * 把 datas 按 groupKey 分组排成行，每行最多四个 cellKey 的值，放在 bushou01..bushou04；
	 * 每组第一行有 show 和 headKey（组名）。groups 得到每一行所属的组名。
	 */
	static List<Map<String, Object>> groupRows(JSONArray datas, String cellKey, String groupKey, String headKey,
			List<String> groups) throws JSONException {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		Map<String, Object> row = null;
		String group = null;
		for (int i = 0; i < datas.length(); i++) {
			JSONObject item = datas.getJSONObject(i);
			String current = item.getString(groupKey);
			// A new row starts when there is none yet, when the group changes, or when the current
			// row already holds four cells. Only a group change adds show and the header, so
			// continuation rows carry neither.
			if (row == null || !current.equals(group) || row.containsKey("bushou04")) {
				row = new HashMap<String, Object>();
				if (!current.equals(group)) {
					row.put("show", "是");
					row.put(headKey, current);
				}
				group = current;
				rows.add(row);
				groups.add(current);
			}
			// Fills the first empty cell among bushou01..bushou04, and pinyin cells use the same
			// keys. Example: six items in one group give a row of four and a row of two.
			for (int cell = 1; cell <= 4; cell++) {
				if (!row.containsKey("bushou0" + cell)) {
					row.put("bushou0" + cell, item.getString(cellKey));
					break;
				}
			}
		}
		return rows;
	}

	/**
	 * 按拼音或部首查汉字的一页，行加到 list 后面，并设置结果页的 page_max、total_count、current_load_count。
	 */
	static void searchList(String route, String name, String value, List<Map<String, Object>> list, int page)
			throws IOException, JSONException {
		JSONObject body = new JSONObject(GetHanZiJson.post(route, name, value, "page", "" + page))
				.getJSONObject("showapi_res_body");
		JSONArray datas = body.getJSONArray("datas");
		for (int i = 0; i < datas.length(); i++) {
			JSONObject item = datas.getJSONObject(i);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("zi", item.getString("hanzi"));
			map.put("pinyin", item.getString("pinyin"));
			map.put("bihua", item.getString("bihua"));
			map.put("wubi", item.getString("wubi"));
			map.put("bushou", item.getString("bushou"));
			list.add(map);
		}
		// Each call overwrites these static counts, so they describe the most recent page fetched.
		HanZiSearchResultActivity.page_max = body.getInt("allPages");
		HanZiSearchResultActivity.total_count = body.getInt("allNum");
		HanZiSearchResultActivity.current_load_count = datas.length();
	}
}
