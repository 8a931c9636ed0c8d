/*
 * Holds fixed identifier strings, plus the app id and secret that GetJson passes to every
 * ShowApiRequest it builds.
 */
package com.sx.util;

public final class Constants {

	public static final String ji_li_shi_pin = "4011905530102385";

	public static final String native_big = "7044327614185540";
	public static final String native_small = "8084725664685459";
	public static final String SplashPosID = "3004320694687438";
	public static final String native_small_tiao_zhan = "4061042337754083";

	public static final String APPID = "YOUR_APP_ID";

	/**
	 * Not final, so they can be reassigned at runtime, and any change affects every later GetJson
	 * call.
	 */
	public static String my_appId = "YOUR_SHOWAPI_APP_ID";
	public static String my_appSecret = "YOUR_SHOWAPI_APP_SECRET";

}
