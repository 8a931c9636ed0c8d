/*
 * Supplies the server URL prefixes and the episode-map filling used by the category data classes.
 * qian builds a prefix from two system properties; fill numbers names from "1".
 */
package com.example.dada;

import java.util.Map;

/**
 * 视频和封面图片所在的服务器。地址取自设置 stub.server.host（默认 localhost）
 * 和 stub.server.port（默认 8765）。
 */
public class ShiPinDiZhi {

	/** 某一类视频的地址前缀，如 http://localhost:8765/video/tangshi/shipin/ */
	public static String qian(String path) {
		// The properties are read on each call. With neither set, the prefix uses host localhost
		// and port 8765, followed by /video/, the path and a trailing slash.
		return "http://" + System.getProperty("stub.server.host", "localhost") + ":"
				+ System.getProperty("stub.server.port", "8765") + "/video/" + path + "/";
	}

	/** 按集数 "1".."N" 放进每一集的名字 */
	public static void fill(Map<String, Object> pinyin_name, String... names) {
		// The map is not cleared, so filling fewer names than an earlier call leaves the higher
		// keys in place.
		for (int i = 0; i < names.length; i++) {
			pinyin_name.put("" + (i + 1), names[i]);
		}
	}
}
