/*
 * Adds one more native express ad loader to the inherited ad helpers, using the challenge-page
 * slot and loading the result into the given container.
 */
package com.example.ml.util.fantizi;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.game2048.util.Constants;
import com.example.game2048.util.MyNativeExpressADListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

/**
 * 与 com.example.game2048.util.UtilAd 相同（showSmallCustomAd、showInScreenAd），
 * 另加挑战赛用的小图广告。
 */
public class UtilAd extends com.example.game2048.util.UtilAd {

	// 挑战赛页面的小图广告，用挑战赛的广告位
	public static void showTiaoZhanSmallCustomAd(ViewGroup container, Activity activity) {
		// Full width with automatic height lets the ad fit the container width. The listener
		// receives the container to place the ad in.
		NativeExpressAD adView = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.native_small_tiao_zhan, new MyNativeExpressADListener(container));
		adView.setVideoOption(new VideoOption.Builder()
				.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI环境下可以自动播放视频
				.setAutoPlayMuted(true) // 自动播放时为静音
				.build());
		// Requests a single ad.
		adView.loadAD(1);
	}
}
