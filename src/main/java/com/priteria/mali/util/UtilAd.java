/*
 * Static helpers that request native express ads from the com.qq.e ad SDK into a caller's
 * ViewGroup. The four loading methods share one body. Each builds a NativeExpressAD at full width
 * with auto height, hands the container to a new MyNativeExpressADListener, sets muted video
 * options and calls loadAD. Only addBigNatiiveAd passes a different position id. The container is
 * never touched here, so putting an ad into it is left to the listener's callbacks.
 */
package com.priteria.mali.util;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.priteria.listener.MyNativeExpressADListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class UtilAd {

	/**
	 * Finishes the activity without loading or showing any ad.
	 */
	public static void showBackAd(Activity activity)
	{
		activity.finish();
	}
	
	
	/**
	 * Loads into the container using the big-ad position id. The other three loaders share one id,
	 * so changing either id affects only its own callers.
	 */
	public static void addBigNatiiveAd(ViewGroup container,Activity activity)
	{
		 // 广告条宽高
        int adWidth = -1;  // 全屏宽！
        int adHeight = -2; // 高度自适应！
        try {
        	NativeExpressAD mAdManager = new NativeExpressAD(activity, new ADSize(adWidth, adHeight), 
        			"YOUR_BIG_NATIVE_AD_POS_ID", new MyNativeExpressADListener(container));
           
        	// Video options must be applied before the loadAD call below; videos in the ad start
        	// muted.
        	VideoOption option = new VideoOption.Builder()
              		  .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build();
            mAdManager.setVideoOption(option);
            // 加载广告
            mAdManager.loadAD(1);
        } catch (NumberFormatException e) {
            // Only a NumberFormatException is caught; any other exception from the SDK calls
            // propagates to the caller.
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
	}
	
	
	/**
	 * Same steps as addBigNatiiveAd, but with the shared native position id also used by
	 * showCustomAd and showSmallCustomAd.
	 */
	public static void addNatiiveAd(ViewGroup container,Activity activity)
	{
		 // 广告条宽高
        int adWidth = -1;  // 全屏宽！
        int adHeight = -2; // 高度自适应！
        try {
        	NativeExpressAD mAdManager = new NativeExpressAD(activity, new ADSize(adWidth, adHeight), 
        			"YOUR_NATIVE_AD_POS_ID", new MyNativeExpressADListener(container));
           
        	VideoOption option = new VideoOption.Builder()
              		  .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build();
            mAdManager.setVideoOption(option);
            // 加载广告
            mAdManager.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
	}
	
	
	/**
	 * 显示自定义广告
	 */
	public static void showCustomAd(ViewGroup mContainer,Activity activity)
	{
		  // 广告条宽高
        int adWidth = -1;  // 全屏宽！
        int adHeight = -2; // 高度自适应！
        try {
        	NativeExpressAD mAdManager = new NativeExpressAD(activity, new ADSize(adWidth, adHeight), 
        			"YOUR_NATIVE_AD_POS_ID", new MyNativeExpressADListener(mContainer));
           
            VideoOption option = new VideoOption.Builder()
            		  .setAutoPlayPolicy(0)
            		  .setAutoPlayMuted(true)
            		  .build();
            mAdManager.setVideoOption(option);
            // 加载广告
            mAdManager.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
	}
	
	
	/**
	 * 显示自定义广告（小图模式）
	 */
	public static void showSmallCustomAd(ViewGroup mContainer,Activity activity)
	{
		  // 广告条宽高
        int adWidth = -1;  // 全屏宽！
        int adHeight = -2; // 高度自适应！
        // Same size, id and options as showCustomAd, so nothing here differs for the small-image
        // mode.
        try {
        	NativeExpressAD mAdManager = new NativeExpressAD(activity, new ADSize(adWidth, adHeight), 
        			"YOUR_NATIVE_AD_POS_ID", new MyNativeExpressADListener(mContainer));
           
            VideoOption option = new VideoOption.Builder()
            		  .setAutoPlayPolicy(0)
            		  .setAutoPlayMuted(true)
            		  .build();
            mAdManager.setVideoOption(option);
            // 加载广告
            mAdManager.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
	}
	
	
	public static void showInScreenAd()
	{
		//插屏广告
	}
	
}
