/*
 * Keeps parallel arrays of kind codes and names for the two quiz sections and looks names up by
 * code. Index i of a code array matches index i of its name array, and for riddles also index i of
 * the saved-position keys. getApp and getMiYuKind search in order and fall back to a generic name
 * for any code not listed, including null.
 */
package com.sx.util;

import com.sx.model.AppInfo;

/**
 * 种类编码和名称：脑筋急转弯的种类（MainAppApp，与 JiZhuanWanData 的文件一一对应）、
 * 谜语的种类（MiYuZhongLeiArray，与 MiYuData.mi_yu_json_array 一一对应）。
 */
public class CommonUtil {

	// 脑筋急转弯的种类编码
	public static String[] MainAppApp = { "10001", "10002", "10003", "10004", "10005", "10006", "10007", "10008",
			"10009" };

	// 脑筋急转弯种类的名称，与 MainAppApp 一一对应
	public static String[] MainAppAppName = { "搞笑", "幽默", "趣味", "动物", "经典", "整人", "综合", "特色", "风趣" };

	// 谜语的种类编码
	public static String[] MiYuZhongLeiArray = { "10001", "10002", "10003", "10004", "10005", "10006", "10007",
			"10008", "10009", "10010", "10011", "10012", "10013", "10014", "10015", "10016", "10017", "10018",
			"10019", "10020", "10021", "10022" };

	// 谜语种类的名称，与 MiYuZhongLeiArray 一一对应
	public static String[] MiYuZhongLeiArray01 = { "搞笑谜语", "字谜", "成语谜语", "动物谜语", "爱情谜语", "灯谜", "人名谜语",
			"地名谜语", "词语谜语", "带格谜语", "用语谜语", "物品谜语", "植物谜语", "名著谜语", "书报谜语", "俗语谜语", "药品谜语", "音乐谜语",
			"影视谜语", "称谓谜语", "趣味谜语", "智力问答" };

	// 每种谜语看到第几题，存在 "pageindex" 里的键，与 MiYuZhongLeiArray 一一对应
	public static String[] MiYuGuanZhuSavedKeyStringArray = { "mi_yu_index_10001", "mi_yu_index_10002",
			"mi_yu_index_10003", "mi_yu_index_10004", "mi_yu_index_10005", "mi_yu_index_10006", "mi_yu_index_10007",
			"mi_yu_index_10008", "mi_yu_index_10009", "mi_yu_index_10010", "mi_yu_index_10011", "mi_yu_index_10012",
			"mi_yu_index_10013", "mi_yu_index_10014", "mi_yu_index_10015", "mi_yu_index_10016", "mi_yu_index_10017",
			"mi_yu_index_10018", "mi_yu_index_10019", "mi_yu_index_10020", "mi_yu_index_10021",
			"mi_yu_index_10022" };

	/**
	 * 脑筋急转弯的种类；"10010" 是"更多"。每次返回新的对象。
	 */
	public static AppInfo getApp(String code) {
		// For example "10005" matches at i = 4 and yields "经典"; equals is called on the array
		// entry, so a null code never matches and reaches the fallback.
		for (int i = 0; i < MainAppApp.length; i++) {
			if (MainAppApp[i].equals(code)) {
				return new AppInfo(code, MainAppAppName[i]);
			}
		}
		return new AppInfo(code, "更多");
	}

	/**
	 * 谜语的种类；不认识的编码给"谜语"。每次返回新的对象。
	 */
	public static AppInfo getMiYuKind(String code) {
		// For example "10022" matches at i = 21 and yields "智力问答", while "10023" matches nothing
		// and yields "谜语".
		for (int i = 0; i < MiYuZhongLeiArray.length; i++) {
			if (MiYuZhongLeiArray[i].equals(code)) {
				return new AppInfo(code, MiYuZhongLeiArray01[i]);
			}
		}
		return new AppInfo(code, "谜语");
	}
}
