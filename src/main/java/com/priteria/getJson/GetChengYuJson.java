package com.priteria.getJson;

import java.io.IOException;

/**
 * 成语详解服务（/idiom，参数 word）：返回 {"result":{pinyin,bushou,head,chengyujs,from_,example,tongyi,fanyi,
 * yufa,yinzhengjs,ciyujs}}，查不到时 result 为 null；网络出错时返回 "出问题"。
 */
public class GetChengYuJson {

	public static String getRequest1(String chengyu) {
		try {
			return GetHanZiJson.post("idiom", "word", chengyu);
		} catch (IOException e) {
			e.printStackTrace();
			return "出问题";
		}
	}
}
