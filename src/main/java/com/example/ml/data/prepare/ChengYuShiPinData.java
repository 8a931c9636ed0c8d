/*
 * Lists the idioms that have a video, keyed from "1" upward to match the number ShiPinPlay reads,
 * and gives each one a pinyin string and a video address.
 */
package com.example.ml.data.prepare;

import java.util.HashMap;
import java.util.Map;

/**
 * 有故事视频的成语：序号("1".."n") -> 成语，成语 -> 拼音（"马"分隔）、视频地址。
 */
public class ChengYuShiPinData {

	public static Map<String, Object> cheng_yu_shi_pin = new HashMap<String, Object>();
	public static Map<String, Object> cheng_yu_shi_pin_pin_yin = new HashMap<String, Object>();
	public static Map<String, Object> cheng_yu_shi_pin_address = new HashMap<String, Object>();

	// 视频服务器的地址，与 stubserver.StubServer 的设置同名
	static final String SHI_PIN_QIAN = "http://" + System.getProperty("stub.server.host", "localhost") + ":"
			+ System.getProperty("stub.server.port", "8765") + "/cheng_yu_shi_pin/";

	// 成语、拼音，每两项一条
	static final String[] DATA = {
		"守株待兔", "shǒu马zhū马dài马tù",
		"画蛇添足", "huà马shé马tiān马zú",
		"狐假虎威", "hú马jiǎ马hǔ马wēi",
		"亡羊补牢", "wáng马yáng马bǔ马láo",
	};

	public static void addChengYuShiPinData() {
		for (int i = 0; i < DATA.length / 2; i++) {
			cheng_yu_shi_pin.put("" + (i + 1), DATA[i * 2]);
			cheng_yu_shi_pin_pin_yin.put(DATA[i * 2], DATA[i * 2 + 1]);
			// The address is SHI_PIN_QIAN plus the key and ".mp4", so 画蛇添足 gets the file "2.mp4";
			// the host and port come from system properties read once when the class loads.
			cheng_yu_shi_pin_address.put(DATA[i * 2], SHI_PIN_QIAN + (i + 1) + ".mp4");
		}
	}

	static {
		addChengYuShiPinData();
	}
}
