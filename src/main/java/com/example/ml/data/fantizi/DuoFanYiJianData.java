/*
 * Holds the data for simplified characters that map to several traditional ones. Each char of
 * jia_Ti_Duo_Fan is a key of getDuoFanYiJianFanTi, whose value string lists the traditional forms.
 * Each char of those values is in turn a key of getFanTiZuCi, whose value gives example words
 * joined by "、". A lookup therefore goes from a simplified char, to its traditional chars, to
 * their words, one char at a time.
 */
package com.example.ml.data.fantizi;

import java.util.HashMap;
import java.util.Map;

/**
 * 一简多繁：一个简体字对应几个繁体字，每个繁体字配几个组词。
 */
public class DuoFanYiJianData {

	// 有多个繁体字的简体字
	public static String jia_Ti_Duo_Fan = "发干后里面云钟历台复尽系只松汇获冲脏丑斗卷范谷征游表准几团制胡须";

	/**
	 * 简体字 -> 它的几个繁体字连成的字符串（最常用的在前）
	 */
	public static Map<String, Object> getDuoFanYiJianFanTi() {
		// Builds a new map on every call, so callers that look up often should keep the result;
		// its 32 keys follow the order of jia_Ti_Duo_Fan.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("发", "發髮");
		map.put("干", "幹乾干");
		map.put("后", "後后");
		map.put("里", "裏里");
		map.put("面", "麵面");
		map.put("云", "雲云");
		map.put("钟", "鐘鍾");
		map.put("历", "歷曆");
		// Example: "台" gives "臺檯颱台"; splitting that into chars and looking up "颱" in getFanTiZuCi
		// yields "颱風".
		map.put("台", "臺檯颱台");
		map.put("复", "復複覆");
		map.put("尽", "盡儘");
		map.put("系", "係繫系");
		map.put("只", "隻只");
		map.put("松", "鬆松");
		map.put("汇", "匯彙");
		map.put("获", "獲穫");
		map.put("冲", "衝沖");
		map.put("脏", "髒臟");
		map.put("丑", "醜丑");
		map.put("斗", "鬥斗");
		map.put("卷", "捲卷");
		map.put("范", "範范");
		map.put("谷", "穀谷");
		map.put("征", "徵征");
		map.put("游", "遊游");
		map.put("表", "錶表");
		map.put("准", "準准");
		map.put("几", "幾几");
		map.put("团", "團糰");
		map.put("制", "製制");
		map.put("胡", "鬍衚胡");
		map.put("须", "須鬚");
		return map;
	}

	/**
	 * 繁体字 -> 它的组词
	 */
	public static Map<String, Object> getFanTiZuCi() {
		// This map is also built fresh on each call. Keys such as "干" or "台" appear here and also
		// as simplified keys in the other map; here they stand for the traditional form that is
		// written the same way.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("發", "發展、出發");
		map.put("髮", "頭髮、理髮");
		map.put("幹", "幹部、能幹");
		map.put("乾", "乾淨、餅乾");
		map.put("干", "干涉、相干");
		map.put("後", "以後、後面");
		map.put("后", "皇后、王后");
		map.put("裏", "裏面、心裏");
		map.put("里", "公里、故里");
		map.put("麵", "麵條、麵粉");
		map.put("面", "面孔、見面");
		map.put("雲", "白雲、雲朵");
		map.put("云", "人云亦云");
		map.put("鐘", "時鐘、鐘錶");
		map.put("鍾", "鍾愛、鍾情");
		map.put("歷", "歷史、經歷");
		map.put("曆", "日曆、農曆");
		map.put("臺", "講臺、舞臺");
		map.put("檯", "檯燈、櫃檯");
		map.put("颱", "颱風");
		map.put("台", "台州、兄台");
		map.put("復", "恢復、復習");
		map.put("複", "複雜、重複");
		map.put("覆", "覆蓋、反覆");
		map.put("盡", "盡力、無窮無盡");
		map.put("儘", "儘管、儘量");
		map.put("係", "關係");
		map.put("繫", "聯繫、繫鞋帶");
		map.put("系", "系統、中文系");
		map.put("隻", "一隻、船隻");
		map.put("只", "只有、只是");
		map.put("鬆", "輕鬆、放鬆");
		map.put("松", "松樹、松鼠");
		map.put("匯", "匯款、匯合");
		map.put("彙", "詞彙、彙報");
		map.put("獲", "獲得、捕獲");
		map.put("穫", "收穫");
		map.put("衝", "衝鋒、衝動");
		map.put("沖", "沖洗、沖茶");
		map.put("髒", "骯髒、髒話");
		map.put("臟", "心臟、內臟");
		map.put("醜", "醜陋、出醜");
		map.put("丑", "小丑、子丑寅卯");
		map.put("鬥", "戰鬥、奮鬥");
		map.put("斗", "北斗、一斗米");
		map.put("捲", "捲髮、席捲");
		map.put("卷", "試卷、書卷");
		map.put("範", "模範、範圍");
		map.put("范", "姓范");
		map.put("穀", "稻穀、五穀");
		map.put("谷", "山谷、峽谷");
		map.put("徵", "徵求、特徵");
		map.put("征", "征服、長征");
		map.put("遊", "旅遊、遊戲");
		map.put("游", "游泳、上游");
		map.put("錶", "手錶、鐘錶");
		map.put("表", "表示、代表");
		map.put("準", "標準、準備");
		map.put("准", "批准、准許");
		map.put("幾", "幾個、幾乎");
		map.put("几", "茶几");
		map.put("團", "團結、團體");
		map.put("糰", "飯糰、湯糰");
		map.put("製", "製造、複製");
		map.put("制", "制度、限制");
		map.put("鬍", "鬍子、鬍鬚");
		map.put("衚", "衚衕");
		map.put("胡", "胡說、胡琴");
		map.put("須", "必須、須知");
		map.put("鬚", "鬍鬚、觸鬚");
		return map;
	}
}
