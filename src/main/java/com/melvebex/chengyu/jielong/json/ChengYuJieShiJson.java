package com.melvebex.chengyu.jielong.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析成语释义（1196-2）的结果：showapi_res_body.data，与 com.example.mali.util.HandleJson 相同。
 */
public class ChengYuJieShiJson {

	// 键 title、spell、content、samples、derivation；没有这个成语时返回空的map
	public static Map getJieShiMap(String json) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			JSONObject data = new JSONObject(json).getJSONObject("showapi_res_body").getJSONObject("data");
			map.put("title", data.getString("title"));
			map.put("spell", data.getString("spell"));
			map.put("content", data.getString("content"));
			map.put("samples", data.getString("samples"));
			map.put("derivation", data.getString("derivation"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
}
