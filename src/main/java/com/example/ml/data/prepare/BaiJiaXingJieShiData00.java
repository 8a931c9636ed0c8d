/*
 * Fills five maps keyed by surname from one flat DATA array. The maps stay empty until
 * addXingShiJieShiData runs. That method reads DATA six entries at a time: the surname first, then
 * its five texts in the same order as the fields.
 */
package com.example.ml.data.prepare;

import java.util.HashMap;
import java.util.Map;

/**
 * 姓氏的五项解释：寻根溯祖、迁徙分布、堂号、郡望、历史名人。
 */
public class BaiJiaXingJieShiData00 {

	public static Map<String, String> xun_gen_su_zu = new HashMap<String, String>();
	public static Map<String, String> qian_xi_fen_bu = new HashMap<String, String>();
	public static Map<String, String> tang_hao = new HashMap<String, String>();
	public static Map<String, String> jun_wang = new HashMap<String, String>();
	public static Map<String, String> li_shi_ming_ren = new HashMap<String, String>();

	// 姓氏、寻根溯祖、迁徙分布、堂号、郡望、历史名人，每六项一条
	static final String[] DATA = {
		"王", "出自姬姓、子姓等多个源流。", "遍布全国，北方尤多。", "三槐堂", "太原郡、琅琊郡", "王羲之",
		"李", "出自嬴姓，以官名理为氏，后改为李。", "遍布全国。", "陇西堂", "陇西郡、赵郡", "李白",
		"张", "黄帝之孙挥发明弓箭，赐姓张。", "遍布全国，华北尤多。", "百忍堂", "清河郡、南阳郡", "张衡",
		"刘", "出自祁姓，尧的后代封于刘。", "遍布全国。", "彭城堂", "彭城郡、中山郡", "刘邦",
		"陈", "舜的后代封于陈，以国为氏。", "南方尤多。", "颍川堂", "颍川郡", "陈胜",
		"杨", "出自姬姓，以封地杨为氏。", "遍布全国。", "四知堂", "弘农郡", "杨震",
		"黄", "出自嬴姓，以国名黄为氏。", "南方尤多。", "江夏堂", "江夏郡", "黄道婆",
		"赵", "造父受封于赵城，以邑为氏。", "北方尤多。", "天水堂", "天水郡", "赵云",
		"吴", "周太王之子泰伯建吴国，以国为氏。", "江南尤多。", "至德堂", "延陵郡", "吴道子",
		"周", "周平王的后代以国号为氏。", "遍布全国。", "爱莲堂", "汝南郡", "周敦颐",
	};

	public static void addXingShiJieShiData() {
		// Integer division drops any trailing partial record, and calling again only puts the same
		// values under the same keys. For i = 1, the surname is DATA[6] "李" and its hall name is
		// DATA[9] "陇西堂".
		for (int i = 0; i < DATA.length / 6; i++) {
			String xing = DATA[i * 6];
			xun_gen_su_zu.put(xing, DATA[i * 6 + 1]);
			qian_xi_fen_bu.put(xing, DATA[i * 6 + 2]);
			tang_hao.put(xing, DATA[i * 6 + 3]);
			jun_wang.put(xing, DATA[i * 6 + 4]);
			li_shi_ming_ren.put(xing, DATA[i * 6 + 5]);
		}
	}
}
