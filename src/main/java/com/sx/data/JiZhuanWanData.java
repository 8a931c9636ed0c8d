/*
 * Reads one of nine bundled asset JSON files chosen by a type code and turns its
 * showapi_res_body.contentlist array into a list of maps holding question and answer strings. The
 * list method first calls get_ji_zhuan_wan_data_json_data_string for the raw text. That method
 * maps the code to a file name and loads it through UtilHandleJson. Parse errors are caught and
 * printed, so the caller still gets a list.
 */
package com.sx.data;

import android.content.Context;

import com.sx.util.UtilHandleJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JiZhuanWanData {

	/**
	 * Order matters: indexes 0 to 8 are chosen by codes "10001" to "10009", so reordering or
	 * inserting entries changes which file each code loads.
	 */
	public static final String[] nao_jin_ji_zhuan_wan_json_array = { "jzwdata/gaoxiao.json", "jzwdata/youmo.json",
			"jzwdata/quwei.json", "jzwdata/dongwu.json", "jzwdata/jingdian.json", "jzwdata/zhengren.json",
			"jzwdata/zonghe.json", "jzwdata/tese.json", "jzwdata/fengqu.json" };

	public static final List<Map<String, Object>> get_nao_jin_ji_zhuan_wan_arrayList(
			String nao_jin_ji_zhuan_wan_type, Context context) {
		// This call sits outside the try, so a null type throws out of the method here instead of
		// being caught below.
		String json_data = get_ji_zhuan_wan_data_json_data_string(nao_jin_ji_zhuan_wan_type, context);
		// Created before the try so it is returned even when parsing fails; a failure midway keeps
		// the maps already added, e.g. a bad fifth item leaves four entries.
		List<Map<String, Object>> nao_jin_ji_zhuan_wan_arraylist = new ArrayList<Map<String, Object>>();
		try {
			JSONObject json_all_data = new JSONObject(json_data);

			JSONArray array = json_all_data.getJSONObject("showapi_res_body").getJSONArray("contentlist");
			System.out.println("array.length() = " + array.length());
			for (int i = 0; i < array.length(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject obj = array.getJSONObject(i);
				// getString throws when a key is missing, which ends the whole loop through the
				// catch rather than skipping just that item.
				map.put("question", obj.getString("question"));
				map.put("answer", obj.getString("answer"));
				nao_jin_ji_zhuan_wan_arraylist.add(map);
			}
			System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = " + nao_jin_ji_zhuan_wan_arraylist);
			System.out.println(" nao_jin_ji_zhuan_wan_arraylist.size() = " + nao_jin_ji_zhuan_wan_arraylist.size());

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("出问题了121212");
		}
		return nao_jin_ji_zhuan_wan_arraylist;
	}

	public static final String get_ji_zhuan_wan_data_json_data_string(String type, Context context) {
		String json_file_name = "";
		if (type.equals("10001")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[0];
		} else if (type.equals("10002")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[1];
		} else if (type.equals("10003")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[2];
		} else if (type.equals("10004")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[3];
		} else if (type.equals("10005")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[4];
		} else if (type.equals("10006")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[5];
		} else if (type.equals("10007")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[6];
		} else if (type.equals("10008")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[7];
		} else if (type.equals("10009")) {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[8];
		} else {
			json_file_name = nao_jin_ji_zhuan_wan_json_array[8];
		}
		return UtilHandleJson.getJsonFromAsstets(json_file_name, context);
	}
}
