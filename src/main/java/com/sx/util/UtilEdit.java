/*
 * Stores ints and strings in the private preferences file "data", committing each write
 * synchronously. A missing key reads as 0 or "", so a stored 0 or "" looks the same as an absent
 * key.
 */
package com.sx.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilEdit {


	public static void saveInt(Context c, String k, int v) {
		SharedPreferences sp = c.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(k, v);
		editor.commit();

	}

	public static int readInt(Context c, String k) {
		SharedPreferences sp = c.getSharedPreferences("data", Context.MODE_PRIVATE);
		return sp.getInt(k, 0);
	}
	
	
	public static void saveString(Context c, String k, String v) {
		SharedPreferences sp = c.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(k, v);
		editor.commit();

	}

	public static String readString(Context c, String k) {
		SharedPreferences sp = c.getSharedPreferences("data", Context.MODE_PRIVATE);
		return sp.getString(k, "");
	}
	
}
