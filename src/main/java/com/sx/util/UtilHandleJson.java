/*
 * Reads JSON text from app assets and turns several JSON response shapes into lists of string
 * maps. Each parser wraps its work in one try block that catches every Exception and prints it. On
 * failure it returns, or leaves filled, whatever was built before that point, so a bad entry cuts
 * the result short instead of throwing. The two search-result parsers also persist state through
 * UtilEdit under keys built by UtilString: they store totalNum as an int and append each page's
 * data array to a saved JSON array string. jieXiCaiPuSavedJSONArrayJson later turns that string
 * back into the same map shape.
 */
package com.sx.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilHandleJson {



	/**
	 * Joins every line of the asset file with the line breaks dropped, so the result holds the
	 * file's content without newlines. On an IOException, such as a missing asset, it prints the
	 * trace and returns whatever was read so far, possibly an empty string. try-with-resources
	 * closes the reader and the asset stream.
	 */
	public static String getJsonFromAsstets(String fileName, Context context) {
		StringBuilder stringBuilder = new StringBuilder();
		AssetManager assetManager = context.getAssets();
		try (BufferedReader bf = new BufferedReader(new InputStreamReader(
				assetManager.open(fileName)))) {
			String line;
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("stringBuilder   =  " + stringBuilder);
		return stringBuilder.toString();
	}
	/**
	 * Expects a root object with showapi_res_body.contentlist, an array of objects each holding
	 * question and answer. It returns one map per entry with those two keys. A missing key stops
	 * the loop, and entries parsed before it are still returned.
	 */
	public static List<Map<String, Object>> jieXiJsonString(String json) {
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		try {
			JSONObject jsonObj01 = new JSONObject(json);
			JSONObject jsonObj02 = jsonObj01.getJSONObject("showapi_res_body");
			JSONArray jsonArray01 = jsonObj02.getJSONArray("contentlist");
			System.out.println("array.length() = " + jsonArray01.length());
			for (int i = 0; i < jsonArray01.length(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject jsonObj03 = jsonArray01.getJSONObject(i);
				map.put("question", jsonObj03.getString("question"));
				map.put("answer", jsonObj03.getString("answer"));
				maps.add(map);
			}
			System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = "
					+ maps);
			System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = "
					+ maps.size());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}
		return maps;
	}
	/**
	 * Clears the five caller-owned collections first, then refills them from a result array of
	 * categories. Each category has a name and a list of subcategories with name, id and parentId.
	 * zi_children_all gets one list per category and fei_lei_ming gets the category names.
	 * fei_lei_ming_to_id maps each subcategory name to its parsed id, so a duplicate name
	 * overwrites the earlier id. A non-numeric id throws NumberFormatException, which is caught
	 * and leaves the collections partly filled.
	 */
	public static void jieXiCaiPuFenLeiJson(String json,
			List<List<Map<String, Object>>> zi_children_all,
			List<String> fei_lei_ming, Map<String, Integer> fei_lei_ming_to_id,
			List<Map<String, Object>> zi_fen_lei_for_listview_children,
			Map<String, Integer> fei_lei_ming_to_listview_position) {
		zi_children_all.clear();
		fei_lei_ming.clear();
		fei_lei_ming_to_id.clear();
		zi_fen_lei_for_listview_children.clear();
		fei_lei_ming_to_listview_position.clear();
		try {
			JSONObject jsonObj01 = new JSONObject(json);
			JSONArray jsonArray01 = jsonObj01.getJSONArray("result");
			System.out.println("array.length() = " + jsonArray01.length());
			for (int i = 0; i < jsonArray01.length(); i++) {
				List<Map<String, Object>> zi_children_one = new ArrayList<Map<String, Object>>();
				JSONObject jsonObj02 = jsonArray01.getJSONObject(i);
				fei_lei_ming.add(jsonObj02.getString("name"));
				JSONArray jsonArray02 = jsonObj02.getJSONArray("list");
				System.out.println("array01.length() = " + jsonArray02.length());
				// Records the row index where this category's paired rows will start; it is taken
				// before any of its rows are added.
				fei_lei_ming_to_listview_position.put(
						jsonObj02.getString("name"),
						zi_fen_lei_for_listview_children.size());
				// Pairs subcategory names into rows. j = 0 starts a row that also carries the
				// category head, each odd j fills name_two and closes the row, and each even j > 0
				// starts a new row that is closed early only when it is the last element. With 5
				// subcategories the rows are {head,0,1}, {2,3}, {4}; with 4 they are {head,0,1},
				// {2,3}. A category with an empty list adds no row, so its recorded position
				// equals the next category's.
				Map<String, Object> map_for_two_name = new HashMap<String, Object>();
				for (int j = 0; j < jsonArray02.length(); j++) {
					JSONObject jsonObj03 = jsonArray02.getJSONObject(j);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("name", jsonObj03.getString("name"));
					map.put("id", jsonObj03.getString("id"));
					map.put("parentId", jsonObj03.getString("parentId"));
					zi_children_one.add(map);
					fei_lei_ming_to_id.put(jsonObj03.getString("name"),
							Integer.parseInt(jsonObj03.getString("id")));
					if (j == 0) {
						map_for_two_name.put("cai_pu_fen_lei_name_one",
								jsonObj03.getString("name"));
						map_for_two_name.put("cai_pu_fen_lei_head",
								jsonObj02.getString("name"));
						// A one-element list has no odd j to close the row, so the row is added
						// here with only name_one and the head.
						if (jsonArray02.length() == 1) {
							zi_fen_lei_for_listview_children
									.add(map_for_two_name);
						}
					} else {
						if (j % 2 == 0) {
							map_for_two_name.put("cai_pu_fen_lei_name_one",
									jsonObj03.getString("name"));
							if (j == (jsonArray02.length() - 1)) {
								zi_fen_lei_for_listview_children
										.add(map_for_two_name);
							}
						} else {
							map_for_two_name.put("cai_pu_fen_lei_name_two",
									jsonObj03.getString("name"));
							zi_fen_lei_for_listview_children
									.add(map_for_two_name);
							// A fresh map is needed because the finished one is now held by the
							// list, and reusing it would overwrite that row.
							map_for_two_name = new HashMap<String, Object>();
						}
					}
				}
				zi_children_all.add(zi_children_one);
			}
			System.out.println(" fei_lei_ming_to_listview_position.size() = "
					+ fei_lei_ming_to_listview_position);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}
	}
	/**
	 * Parses one page of a name-search response. result.totalNum is stored as an int under the
	 * name's max key, and result.data is saved or appended under the name's result key before each
	 * item becomes a display map. The saved array grows by one page per call, so passing the same
	 * page twice stores its items twice. A non-numeric totalNum stops the method before anything
	 * else is saved.
	 */
	public static List<Map<String, Object>> jieXiCaiPuNameSearchResultJson(
			String json, String searched_name, Context context) {
		List<Map<String, Object>> cai_pu_detail_arraylist = new ArrayList<Map<String, Object>>();
		try {
			JSONObject jsonObj01 = new JSONObject(json);
			JSONObject jsonObj02 = jsonObj01.getJSONObject("result");
			String totalNum = jsonObj02.getString("totalNum");
			UtilEdit.saveInt(
					context,
					UtilString.getNameMaxSearchedSResultSaveUsedString(searched_name),
					Integer.parseInt(totalNum));
			JSONArray jsonArray01 = jsonObj02.getJSONArray("data");

			String saved_searched_result_data = UtilEdit.readString(context,
					UtilString.getNameSearchedSResultSaveUsedString(searched_name));
			// An absent or empty saved value marks the first page, so the array is stored as is.
			// Otherwise the stored string is parsed back and joined with the new page through
			// UtilJsonArray.joinJSONArray.
			if (saved_searched_result_data == null
					|| saved_searched_result_data.equals("")) {

				UtilEdit.saveString(context,
						UtilString.getNameSearchedSResultSaveUsedString(searched_name),
						jsonArray01.toString());
				// The value is read back here only for the log line that follows.
				saved_searched_result_data = UtilEdit.readString(context,
						UtilString.getNameSearchedSResultSaveUsedString(searched_name));
				System.out.println("saved_searched_result_data01  =   "
						+ saved_searched_result_data);
			} else {
				JSONArray savedJSONArray = new JSONArray(
						saved_searched_result_data);
				UtilEdit.saveString(context,
						UtilString.getNameSearchedSResultSaveUsedString(searched_name),
						UtilJsonArray.joinJSONArray(savedJSONArray,
								jsonArray01));
			}
			System.out.println("array.length() = " + jsonArray01.length());
			// Each item needs a non-empty albums array, whose first element becomes the thumbnail
			// URL. tags, title, imtro, ingredients, burden and steps are copied under the map keys
			// that the other detail parsers also use. An empty albums array throws and drops this
			// item and all later ones from the result, although the whole page was already saved
			// above.
			for (int i = 0; i < jsonArray01.length(); i++) {

				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject jsonObj03 = jsonArray01.getJSONObject(i);
				JSONArray jsonArray02 = jsonObj03.getJSONArray("albums");
				System.out.println("array01.length() = " + jsonArray02.length());
				String img_url = jsonArray02.getString(0);
				map.put("cai_pu_cu_lue_tu_url", "" + img_url);
				map.put("cai_pu_biao_qian", jsonObj03.getString("tags"));
				map.put("cai_pu_name", jsonObj03.getString("title"));
				map.put("cai_pu_xiao_zhi_shi", jsonObj03.getString("imtro"));
				map.put("zhu_liao", jsonObj03.getString("ingredients"));
				map.put("fu_liao", jsonObj03.getString("burden"));
				map.put("zuo_fa_bu_zhou", jsonObj03.getString("steps"));
				cai_pu_detail_arraylist.add(map);
			}
			System.out.println(" cai_pu_detail_arraylist.size() = "
					+ cai_pu_detail_arraylist.size());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}
		return cai_pu_detail_arraylist;
	}
	/**
	 * Follows the same flow as the name-search parser but uses the Kind key builders in
	 * UtilString. The one difference is that the freshly saved array is not read back for logging.
	 */
	public static List<Map<String, Object>> jieXiCaiPuKindSearchResultJson(
			String json, String searched_kind, Context context) {
		List<Map<String, Object>> cai_pu_detail_arraylist = new ArrayList<Map<String, Object>>();
		try {
			JSONObject jsonObj01 = new JSONObject(json);
			JSONObject jsonObj02 = jsonObj01.getJSONObject("result");
			String totalNum = jsonObj02.getString("totalNum");
			UtilEdit.saveInt(
					context,
					UtilString.getKindMaxSearchedSResultSaveUsedString(searched_kind),
					Integer.parseInt(totalNum));
			JSONArray jsonArray01 = jsonObj02.getJSONArray("data");

			String saved_searched_result_data = UtilEdit.readString(context,
					UtilString.getKindSearchedSResultSaveUsedString(searched_kind));
			if (saved_searched_result_data == null
					|| saved_searched_result_data.equals("")) {

				UtilEdit.saveString(context,
						UtilString.getKindSearchedSResultSaveUsedString(searched_kind),
						jsonArray01.toString());
			} else {
				JSONArray savedJSONArray = new JSONArray(
						saved_searched_result_data);
				UtilEdit.saveString(context,
						UtilString.getKindSearchedSResultSaveUsedString(searched_kind),
						UtilJsonArray.joinJSONArray(savedJSONArray,
								jsonArray01));
			}
			System.out.println("array.length() = " + jsonArray01.length());
			for (int i = 0; i < jsonArray01.length(); i++) {

				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject jsonObj03 = jsonArray01.getJSONObject(i);
				JSONArray jsonArray02 = jsonObj03.getJSONArray("albums");
				System.out.println("array01.length() = " + jsonArray02.length());
				String img_url = jsonArray02.getString(0);
				map.put("cai_pu_cu_lue_tu_url", "" + img_url);
				map.put("cai_pu_biao_qian", jsonObj03.getString("tags"));
				map.put("cai_pu_name", jsonObj03.getString("title"));
				map.put("cai_pu_xiao_zhi_shi", jsonObj03.getString("imtro"));
				map.put("zhu_liao", jsonObj03.getString("ingredients"));
				map.put("fu_liao", jsonObj03.getString("burden"));
				map.put("zuo_fa_bu_zhou", jsonObj03.getString("steps"));
				cai_pu_detail_arraylist.add(map);
			}
			System.out.println(" cai_pu_detail_arraylist.size() = "
					+ cai_pu_detail_arraylist.size());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}
		return cai_pu_detail_arraylist;
	}
	/**
	 * Clears both caller lists, then for each element of a top-level JSON array adds img to
	 * img_url and step to bu_zhou_xiang_qing_text and builds a matching map. All three stay
	 * index-aligned up to the first entry that fails to parse.
	 */
	public static List<Map<String, Object>> jieXiCaiPuBuZhouJson(String json,
			List<String> img_url, List<String> bu_zhou_xiang_qing_text) {
		List<Map<String, Object>> caiPuBuZhouList = new ArrayList<Map<String, Object>>();
		img_url.clear();
		bu_zhou_xiang_qing_text.clear();
		try {
			JSONArray jsonArray01 = new JSONArray(json);
			System.out.println("array.length() = " + jsonArray01.length());
			for (int i = 0; i < jsonArray01.length(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject jsonObj03 = jsonArray01.getJSONObject(i);
				img_url.add(jsonObj03.getString("img"));
				bu_zhou_xiang_qing_text.add(jsonObj03.getString("step"));
				map.put("img_url", jsonObj03.getString("img"));
				map.put("bu_zhou_xiang_qing_text", jsonObj03.getString("step"));
				caiPuBuZhouList.add(map);
			}
			System.out.println(" cai_pu_detail_arraylist.size()9999 = "
					+ caiPuBuZhouList.size());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}
		return caiPuBuZhouList;
	}
	/**
	 * Rebuilds display maps from the JSON array string saved by the search parsers, using the same
	 * field mapping. It stops in the same way at an item without an albums entry, so saved data
	 * lists the same way as a fresh page.
	 */
	public static List<Map<String, Object>> jieXiCaiPuSavedJSONArrayJson(
			String saved_cai_pu_detail) {
		List<Map<String, Object>> saved_Cai_Pu_Detail_JsonArray_List = new ArrayList<Map<String, Object>>();
		try {
			JSONArray savedJSONArray = new JSONArray(saved_cai_pu_detail);
			System.out.println("array.length() = " + savedJSONArray.length());
			for (int i = 0; i < savedJSONArray.length(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject jsonObj01 = savedJSONArray.getJSONObject(i);
				JSONArray jsonArray02 = jsonObj01.getJSONArray("albums");
				System.out.println("array01.length() = " + jsonArray02.length());
				String img_url = jsonArray02.getString(0);
				map.put("cai_pu_cu_lue_tu_url", "" + img_url);
				map.put("cai_pu_biao_qian", jsonObj01.getString("tags"));
				map.put("cai_pu_name", jsonObj01.getString("title"));
				map.put("cai_pu_xiao_zhi_shi", jsonObj01.getString("imtro"));
				map.put("zhu_liao", jsonObj01.getString("ingredients"));
				map.put("fu_liao", jsonObj01.getString("burden"));
				map.put("zuo_fa_bu_zhou", jsonObj01.getString("steps"));
				saved_Cai_Pu_Detail_JsonArray_List.add(map);
			}
			System.out.println(" cai_pu_detail_arraylist.size() = "
					+ saved_Cai_Pu_Detail_JsonArray_List.size());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}
		return saved_Cai_Pu_Detail_JsonArray_List;
	}
}
