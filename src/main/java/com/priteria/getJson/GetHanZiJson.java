/*
 * Talks to a dictionary service over HTTP form POST. post builds the form body, sends it to a host
 * and port taken from system properties, and reads the whole reply. getRequest1 reshapes a
 * character lookup into a JSON result object, and getHanZiMap turns it into a list-row map. Both
 * treat a reply without a hanzi key as not found.
 */
package com.priteria.getJson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 汉字查询：向字典服务（ShowAPI 1524-5）查一个汉字。
 * 服务地址取自设置 stub.server.host / stub.server.port。
 */
public class GetHanZiJson {

	/**
	 * 查一个汉字，返回 {"result":{"pinyin","wubi","py","bushou","bihua","jijie","xiangjie"}}；
	 * 查不到时 result 为 null；网络出错时返回 "出问题"。
	 */
	public static String getRequest1(String hanzi) {
		try {
			JSONObject body = new JSONObject(post("1524-5", "hanzi", hanzi)).getJSONObject("showapi_res_body");
			JSONObject answer = new JSONObject();
			// A body with no hanzi key is the not-found case, and it is answered with result set
			// to JSON null.
			if (!body.has("hanzi")) {
				answer.put("result", JSONObject.NULL);
				return answer.toString();
			}
			JSONObject result = new JSONObject();
			result.put("pinyin", body.getString("pinyin"));
			result.put("wubi", body.getString("wubi"));
			result.put("py", body.getString("py"));
			result.put("bushou", body.getString("bushou"));
			result.put("bihua", body.getString("bihua"));
			result.put("jijie", body.getString("basic_explain"));
			result.put("xiangjie", body.getString("detail_explain"));
			answer.put("result", result);
			return answer.toString();
		} catch (IOException | JSONException e) {
			e.printStackTrace();
			// Network errors and JSON errors both end here with the fixed error string, including
			// a found reply that lacks one of the fields.
			return "出问题";
		}
	}

	/**
	 * 查一个汉字，用于结果列表的一行：zi、pinyin、bihua、wubi、bushou；查不到的汉字只有 zi。
	 */
	public static Map<String, Object> getHanZiMap(String hanzi) throws IOException, JSONException {
		JSONObject body = new JSONObject(post("1524-5", "hanzi", hanzi)).getJSONObject("showapi_res_body");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("zi", hanzi);
		if (body.has("hanzi")) {
			map.put("pinyin", body.getString("pinyin"));
			map.put("bihua", body.getString("bihua"));
			map.put("wubi", body.getString("wubi"));
			map.put("bushou", body.getString("bushou"));
		}
		return map;
	}

	/**
	 * 以表单方式 POST 到字典服务的一个接口，参数按 名,值,名,值 给出，返回应答原文。
	 */
	static String post(String route, String... nameValues) throws IOException {
		StringBuilder form = new StringBuilder();
		// The i + 1 < length test ignores a trailing name with no value. Only values are encoded:
		// ("hanzi","一") gives hanzi=%E4%B8%80, and no pairs give an empty body.
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
					.append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
		}
		// Defaults to localhost:8765 when the properties are unset.
		URL url = new URL("http://" + System.getProperty("stub.server.host", "localhost") + ":"
				+ System.getProperty("stub.server.port", "8765") + "/" + route);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// Five-second limits on connecting and reading, so a stalled service raises an IOException
		// instead of blocking forever.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			// readLine drops line breaks, so a multi-line reply comes back joined into one line.
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				StringBuilder answer = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					answer.append(line);
				}
				return answer.toString();
			}
		} finally {
			// Runs after both the return and an exception, so the connection is released on every
			// path.
			connection.disconnect();
		}
	}
}
