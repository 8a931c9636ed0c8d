/*
 * Resolves a category code to a bundled asset JSON file by its position in
 * CommonUtil.MiYuZhongLeiArray and loads it through UtilHandleJson. It then parses
 * showapi_res_body.pb.contentlist into maps holding title and answer strings. Parse errors are
 * caught and printed, leaving the list with whatever was added before the failure.
 */
package com.sx.data;

import android.content.Context;

import com.sx.util.CommonUtil;
import com.sx.util.UtilHandleJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiYuData {

	public static final String get_mi_yu_json_data_string(String type, Context context) {
		String mi_yu_json_file_name = "";
		// Matches by position: entry i of CommonUtil.MiYuZhongLeiArray selects
		// mi_yu_json_array[i], so both arrays must keep the same order. The loop does not stop at
		// a match, so with duplicate codes the last one wins. With no match the name keeps its
		// initial value and is still passed on.
		for (int i = 0; i < CommonUtil.MiYuZhongLeiArray.length; i++) {
			if (type.equals(CommonUtil.MiYuZhongLeiArray[i])) {
				mi_yu_json_file_name = mi_yu_json_array[i];
			}
		}
		return UtilHandleJson.getJsonFromAsstets(mi_yu_json_file_name, context);
	}

	public static final String[] mi_yu_json_array = { "miyudata/gaoxiao.json", "miyudata/zimi.json",
			"miyudata/chengyu.json", "miyudata/dongwu.json", "miyudata/aiqing.json", "miyudata/dengmi.json",
			"miyudata/renming.json", "miyudata/diming.json", "miyudata/ciyu.json",
			"miyudata/daige.json", "miyudata/yongyu.json", "miyudata/wupin.json", "miyudata/zhiwu.json",
			"miyudata/mingmi.json", "miyudata/shubao.json", "miyudata/suyu.json", "miyudata/yaopin.json",
			"miyudata/yinyue.json", "miyudata/yingshi.json", "miyudata/chengwei.json", "miyudata/quwei.json",
			"miyudata/zhilihuida.json" };

	public static final List<Map<String, Object>> get_mi_yu_arrayList(String mi_yu_type, Context context) {
		String json_data = get_mi_yu_json_data_string(mi_yu_type, context);
		// Built before the try so it is returned even when parsing throws.
		List<Map<String, Object>> mi_yu_arraylist = new ArrayList<Map<String, Object>>();
		try {
			JSONObject json_all_data = new JSONObject(json_data);

			// Unlike the JiZhuanWanData files, the array sits one level deeper, under pb.
			JSONArray array = json_all_data.getJSONObject("showapi_res_body").getJSONObject("pb")
					.getJSONArray("contentlist");
			System.out.println("array.length() = " + array.length());
			for (int i = 0; i < array.length(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject obj = array.getJSONObject(i);
				map.put("title", obj.getString("title"));
				map.put("answer", obj.getString("answer"));
				mi_yu_arraylist.add(map);
			}
			System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = " + mi_yu_arraylist);
			System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = " + mi_yu_arraylist.size());

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}
		return mi_yu_arraylist;

	}
}
