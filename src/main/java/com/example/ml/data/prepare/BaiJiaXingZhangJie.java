/*
 * Supplies the rows of the more-functions menu by passing these six titles to
 * ZhangJie.getZhangJieShow; each title's index is its row position.
 */
package com.example.ml.data.prepare;

import com.example.ml.data.fantizi.ZhangJie;

import java.util.List;
import java.util.Map;

/**
 * 更多功能页面的菜单，每行的键是"zhangjie"，顺序与 MoreFunctionActivity 按位置的跳转一致。
 */
public class BaiJiaXingZhangJie {

	static final String[] ZHANG_JIE = { "全部故事", "关注故事", "更多故事", "成语知识", "意见反馈", "关于我们" };

	public static List<Map<String, Object>> getZhangJieShow() {
		return ZhangJie.getZhangJieShow(ZHANG_JIE);
	}
}
