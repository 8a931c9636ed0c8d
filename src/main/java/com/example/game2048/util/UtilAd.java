/*
 * Static entry points that start native express ad loads into a caller's container. showCustomAd
 * and showSmallCustomAd differ only in the position ID they take from Constants. Each builds a
 * full-width, auto-height NativeExpressAD and sets muted autoplay on WIFI before loadAD(1). It
 * hands over a new MyNativeExpressADListener, which places the ad when it arrives. showBackAd only
 * finishes the activity, and the last two methods do nothing.
 */
package com.example.game2048.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class UtilAd {

    private static final String TAG = "ContentValues";

    public static void showBackAd(Activity activity) {
        activity.finish();
    }

    /**
     * context must be an Activity. It is cast for both the ad and the toast, and the catch below
     * does not handle a ClassCastException.
     */
    public static void showCustomAd(ViewGroup container, Context context) {
        NativeExpressAD adView;
        try {
            // 使用自定义渲染拉取广告代码
            adView = new NativeExpressAD((Activity) context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.native_big, new MyNativeExpressADListener(container));
            // 注意：请在调用loadAD接口之前，设置是否允许视频自动播放，这里设置的是WIFI环境下可以自动播放视频
            adView.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            //拉取一条广告
            adView.loadAD(1);
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught. It is logged, and a toast asks for valid width
            // and height values.
            Log.w(TAG, "ad size invalid.");
            Toast.makeText((Activity) context, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showSmallCustomAd(ViewGroup container, Context context) {
        NativeExpressAD adView;
        try {
            // 使用自定义渲染拉取广告代码
            adView = new NativeExpressAD((Activity) context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.native_small, new MyNativeExpressADListener(container));
            // 注意：请在调用loadAD接口之前，设置是否允许视频自动播放，这里设置的是WIFI环境下可以自动播放视频
            adView.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            //拉取一条广告
            adView.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
            Toast.makeText((Activity) context, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }


    public static void showXiaoMiBanner(ViewGroup container) {

    }

    public static void showInScreenAd(Activity context) {

    }
}
