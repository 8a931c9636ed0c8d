/*
 * Reads and writes settings in one private SharedPreferences file, choosing the typed call from
 * the runtime type of the value or default.
 */
package com.example.ml.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存和读取设置：按默认值（或保存值）的类型存取String、Integer、Boolean。
 */
public class SPUtil {

	// 保存在手机里的文件名
	private static final String FILE_NAME = "share_data";

	/**
	 * Only Integer, Boolean and String are supported. Any other type falls to the String branch
	 * and throws ClassCastException at the cast.
	 */
	public static void put(Context context, String key, Object object) {
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else {
			editor.putString(key, (String) object);
		}
		// commit writes synchronously before returning. The success flag it returns is ignored.
		editor.commit();
	}

	// 返回值的类型与默认值相同
	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		// A key stored under a different type than the default makes SharedPreferences throw
		// ClassCastException.
		if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else {
			return sp.getString(key, (String) defaultObject);
		}
	}
}
