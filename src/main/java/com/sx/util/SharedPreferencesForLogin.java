/*
 * Wraps one private SharedPreferences file named by the caller, for putting, reading and clearing
 * strings. Each write gets a fresh editor and commits synchronously, and getValue returns null for
 * a missing key.
 */
package com.sx.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesForLogin {
	Context context;
	SharedPreferences sp;
	SharedPreferences.Editor editor;

	public SharedPreferencesForLogin(Context c, String fileName) {
		this.context = c;
		sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public void putValue(String keyname, String keyvalue) {
		editor = sp.edit();
		editor.putString(keyname, keyvalue);
		editor.commit();
	}

	public String getValue(String keyname) {
		String keyvalue = sp.getString(keyname, null);
		return keyvalue;
	}

	public void clear() {
		editor = sp.edit();
		editor.clear();
		editor.commit();
	}

}
