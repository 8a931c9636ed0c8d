/*
 * Turns the idiom-explanation reply into a map by passing a new map to HandleJson to fill, then
 * returns that same map.
 */
package com.melvebex.chengyu.jielong.json;

import com.example.mali.util.HandleJson;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析成语释义（1196-2）的结果：showapi_res_body.data，由 com.example.mali.util.HandleJson 解析。
 */
public class ChengYuJieShiJson {

	// 键 title、spell、content、derivation、samples；没有这个成语时返回空的map
	public static Map getJieShiMap(String json) {
		Map<String, Object> map = new HashMap<String, Object>();
		HandleJson.handleChengYuJieShiJson(json, map);
		return map;
	}
}
