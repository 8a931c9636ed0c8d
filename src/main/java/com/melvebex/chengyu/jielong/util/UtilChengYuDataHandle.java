/*
 * Builds list rows keyed cheng_yu_history, either from the stored chain record string or from a
 * list of hint idioms.
 */
package com.melvebex.chengyu.jielong.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把接龙记录和提示的成语变成列表的行，每行的键是 "cheng_yu_history"。
 */
public class UtilChengYuDataHandle {

	// 记录的样子是 "@一心一意@@意气风发@"；列表就地清空重填，适配器一直拿着这个对象
	public static List<Map<String, Object>> getJieLongRecordList(String record, List<Map<String, Object>> list) {
		list.clear();
		// Splitting on @ gives empty pieces at the start and between @@, and these are skipped, so
		// "@一心一意@@意气风发@" yields two rows.
		for (String cheng_yu : record.split("@")) {
			if (cheng_yu.length() > 0) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("cheng_yu_history", cheng_yu);
				list.add(map);
			}
		}
		return list;
	}

	// 提示的成语，一个成语一行
	public static List<Map<String, Object>> getJieLongTiShiList(List<String> cheng_yu_list) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String cheng_yu : cheng_yu_list) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cheng_yu_history", cheng_yu);
			list.add(map);
		}
		return list;
	}
}
