/*
 * Fetches an idiom's detail JSON over HTTP and returns it as one string. The host and port come
 * from system properties, defaulting to localhost and 8765, and the idiom is URL-encoded as UTF-8
 * before it goes into the query.
 */
package com.example.getJson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 成语详解服务：按成语取得 {"result":{pinyin,bushou,head,chengyujs,from_,example,tongyi,fanyi,yufa,yinzhengjs,ciyujs}}，
 * 查不到时 result 为 null。服务地址取自设置 stub.server.host / stub.server.port。
 */
public class GetChengYuJson {

	/**
	 * 取得一个成语的详解 json；网络出错时返回空字符串。
	 */
	public static String getRequest1(String chengyu) {
		StringBuilder result = new StringBuilder();
		try {
			URL url = new URL("http://" + System.getProperty("stub.server.host", "localhost") + ":"
					+ System.getProperty("stub.server.port", "8765") + "/idiom?word="
					+ URLEncoder.encode(chengyu, "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				String line;
				while ((line = reader.readLine()) != null) {
					// Lines are appended without their line breaks, which JSON does not need.
					result.append(line);
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			// On an IOException, including a 5-second connect or read timeout, whatever was read
			// so far is returned; with nothing read that is an empty string.
			e.printStackTrace();
		}
		return result.toString();
	}
}
