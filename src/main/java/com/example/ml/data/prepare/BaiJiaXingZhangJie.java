package com.example.ml.data.prepare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多功能页面的菜单，每行的键是"zhangjie"，顺序与 MoreFunctionActivity 按位置的跳转一致。
 */
public class BaiJiaXingZhangJie {

	static final String[] ZHANG_JIE = { "全部故事", "关注故事", "更多故事", "成语知识", "意见反馈", "关于我们" };

	public static List<Map<String, Object>> getZhangJieShow() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String name : ZHANG_JIE) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("zhangjie", name);
			list.add(map);
		}
		return list;
	}
}
