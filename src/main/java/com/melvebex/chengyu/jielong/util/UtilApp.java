/*
 * Checks whether a package is installed by asking the package manager for its info; a not-found
 * exception means it is absent.
 */
package com.melvebex.chengyu.jielong.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class UtilApp {

	// 手机上是否装了这个包名的应用
	public static boolean isAppAvilible(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
