package com.priteria.dada;

import java.util.HashMap;
import java.util.Map;

/**
 * 成语故事：键是成语，值是故事正文。
 */
public class ChengYuGuShiData {

	public static Map<String, Object> gu_shi = new HashMap<String, Object>();

	public static void addChengYuData() {
		gu_shi.put("守株待兔", "宋国有个农夫，一只兔子撞死在他田里的树桩上。他从此放下锄头，天天守在树桩旁等兔子，田却荒了。");
		gu_shi.put("画蛇添足", "几个人比赛画蛇，先画好的人得意地给蛇添上了脚，结果酒被别人拿走了：蛇本来没有脚。");
	}
}
