/*
 * Static ad helpers. showBackAd only finishes the activity, and two methods have empty bodies. The
 * two custom-ad methods build a full-width, auto-height native express ad with Wi-Fi-only, muted
 * video autoplay. The ad uses a MyNativeExpressADListener bound to the container, and one ad is
 * requested.
 */
package com.sx.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class UtilAd {

	
	public static void showBackAd(Activity a) {	
		a.finish();
	}
	
	
	public static void showXiaoMiBanner(ViewGroup view) {
	}
	
	
	public static void showInScreenAd(Activity activity) {
	}
	
	
	public static void showSmallCustomAd(ViewGroup container ,Context context) {


		NativeExpressAD nativeExpressAD = null;

		try {
			// context must be an Activity, or the cast throws ClassCastException.
			nativeExpressAD = new NativeExpressAD((Activity) context, new ADSize(ADSize.FIT_SCREEN, ADSize.AUTO_HEIGHT),
					"YOUR_SMALL_AD_POS_ID", new MyNativeExpressADListener(container));
			nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
					.setAutoPlayMuted(true).build());
			nativeExpressAD.loadAD(1);
		} catch (NumberFormatException e) {
			Log.w(ContentValues.TAG, "ad size invalid.");
			Toast.makeText((Activity) context, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	public static void showCustomAd(ViewGroup container ,Context context) {


		NativeExpressAD nativeExpressAD = null;

		try {
			// Same setup as showSmallCustomAd except for the placement id string passed here.
			nativeExpressAD = new NativeExpressAD((Activity) context, new ADSize(ADSize.FIT_SCREEN, ADSize.AUTO_HEIGHT),
					"YOUR_AD_POS_ID", new MyNativeExpressADListener(container));
			nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
					.setAutoPlayMuted(true).build());
			nativeExpressAD.loadAD(1);
		} catch (NumberFormatException e) {
			Log.w(ContentValues.TAG, "ad size invalid.");
			Toast.makeText((Activity) context, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
		}
	}
	
}
