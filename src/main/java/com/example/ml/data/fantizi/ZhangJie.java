/*
 * Turns a list of menu titles into rows for a SimpleAdapter, one map per title under the key
 * "zhangjie". The no-argument form uses the traditional-character menu, while BaiJiaXingZhangJie
 * passes its own titles.
 */
package com.example.ml.data.fantizi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 繁体字菜单的各行标题，键 "zhangjie"。次序就是 StartActivity.goToShowPage 打开页面的次序。
 */
public class ZhangJie {

	static final String[] ZHANG_JIE = { "认识繁体字", "简繁转换", "多繁一简", "我的关注", "繁体字挑战", "趣识繁简字", "易混繁简字" };

	public static List<Map<String, Object>> getZhangJieShow() {
		return getZhangJieShow(ZHANG_JIE);
	}

	// 每个标题一行，键 "zhangjie"（百家姓的更多功能菜单也用）
	public static List<Map<String, Object>> getZhangJieShow(String[] zhang_jie_titles) {
		// Keeps the array order, so a row's position is its title's index; an empty array gives an
		// empty list.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String zhangjie : zhang_jie_titles) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("zhangjie", zhangjie);
			list.add(map);
		}
		return list;
	}
}
