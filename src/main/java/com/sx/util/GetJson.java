/*
 * Wraps remote ShowApi endpoints as static methods. Each one builds a ShowApiRequest with the
 * credentials from Constants, adds the query as text parameters, and returns the JSON text from
 * post(). No state is kept between calls and nothing here parses the response, so callers handle
 * the JSON and any error it reports.
 */
package com.sx.util;

import com.show.api.ShowApiRequest;

/**
 * 通过url地址获得json数据
 * 
 */
public class GetJson {

	/**
	 * All four arguments are forwarded as text parameters under the same names as the method's own
	 * parameters.
	 */
	public static String getCangTouShiJson(String key, String num, String type, String yayuntype) {
		ShowApiRequest request = new ShowApiRequest("http://route.showapi.com/950-1", Constants.my_appId,
				Constants.my_appSecret);
		request.addTextPara("key", key);
		request.addTextPara("num", num);
		request.addTextPara("type", type);
		request.addTextPara("yayuntype", yayuntype);
		return request.post();
	}

	/**
	 * Sends a single text parameter named "1" with an empty value alongside the credentials.
	 */
	public static String getRandomJiZhuanWanJson() {
		return new ShowApiRequest("http://route.showapi.com/1618-3", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("1", "").post();
	}

	/**
	 * Posts only the credentials, with no query parameters.
	 */
	public static String getRandomMiYuJson() {
		return new ShowApiRequest("http://route.showapi.com/151-2", Constants.my_appId, Constants.my_appSecret).post();
	}

	public static String getCiYuJieShiJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/1524-6", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("ciyu", query_words).post();
	}

	/**
	 * Uses the same parameter name keyWords as getFanYiCiJson; only the endpoint differs.
	 */
	public static String getJinYiCiJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/1624-1", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("keyWords", query_words).post();
	}

	public static String getFanYiCiJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/1624-2", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("keyWords", query_words).post();
	}

	public static String getHanZiJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/1524-5", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("hanzi", query_words).post();
	}

	/**
	 * Differs from getPinYinSearchHanZiJson only in endpoint and parameter name, bushou versus
	 * pinyin.
	 */
	public static String getBuShouSearchHanZiJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/1524-4", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("bushou", query_words).post();
	}

	public static String getPinYinSearchHanZiJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/1524-3", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("pinyin", query_words).post();
	}

	/**
	 * This and getBuShouLieBiaoJson take no query, so only the credentials are sent.
	 */
	public static String getPinYinLieBiaoJson() {

		return new ShowApiRequest("http://route.showapi.com/1524-1", Constants.my_appId, Constants.my_appSecret)
				.post();
	}

	public static String getBuShouLieBiaoJson() {
		return new ShowApiRequest("http://route.showapi.com/1524-2", Constants.my_appId, Constants.my_appSecret)
				.post();
	}

	public static String getChengYuJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/1196-2", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("keyword", query_words).post();
	}

	/**
	 * Fixes page at 1 and rows at 2000; this method never requests any other page.
	 */
	public static String getSearchChengYuJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/1196-1", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("keyword", query_words).addTextPara("page", "1").addTextPara("rows", "2000").post();
	}

	/**
	 * Both this and getJianTiJson send the text as content; only the endpoint differs.
	 */
	public static String getFanTiJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/99-113", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("content", query_words).post();
	}

	public static String getJianTiJson(String query_words) {
		return new ShowApiRequest("http://route.showapi.com/99-114", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("content", query_words).post();
	}

	/**
	 * The argument is sent under the parameter name num.
	 */
	public static String getShouJiJson(String shoujihaoma) {
		return new ShowApiRequest("http://route.showapi.com/6-1", Constants.my_appId, Constants.my_appSecret)
				.addTextPara("num", shoujihaoma).post();
	}

}
