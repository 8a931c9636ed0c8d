/*
 * Answers two connectivity questions from the system ConnectivityManager: whether any network is
 * connected, and whether that network is mobile data.
 */
package com.example.ml.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断网络是否可用。其他包里同名的JudgeNewworkCanUse都继承这一个。
 */
public class JudgeNewworkCanUse {

	// 当前有连上的网络时返回true
	public static boolean checkNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no default network, so the null check must
		// come first.
		return info != null && info.isConnected();
	}

	// 当前用的是手机流量（移动网络）时返回true，用来提醒流量消耗
	public static boolean checkPhoneNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A connected Wi-Fi network gives false here, because only TYPE_MOBILE counts.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}
}
