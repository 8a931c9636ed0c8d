/*
 * Helpers for Android screens that use a native express ad SDK. Four near-identical methods each
 * create an ad at full width and automatic height, pass the target container to a
 * MyNativeExpressADListener, set muted video options and request a load. showExitAppDialog builds
 * a confirm-exit dialog, requests a large ad into its container and shows it. Its exit button
 * finishes the given activity, which showBackAd also does directly.
 */
package com.example.mali.util;

import android.app.Activity;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.example.superchengyu.listener.MyNativeExpressADListener;
import com.melvebex.corporation.superchengyucidian.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class UtilAd {

    /**
     * Log tag for the warning written in the catch blocks below.
     */
    private static final String TAG = "ContentValues";

    public static void showInScreenAd() {// 展示插屏广告

    }

    /**
     * Finishes the activity directly; no ad is requested on this path.
     */
    public static void showBackAd(Activity activity) {

        activity.finish();
    }

    /**
     * Requests a native express ad for the large ad position. This method adds nothing to
     * ad_container itself; it only hands the container to the listener.
     */
    public static void addBigNatiiveAd(ViewGroup ad_container, Activity activity) {
        try {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_BIG_NATIVE_AD_POS_ID", new MyNativeExpressADListener(ad_container));
            // The video option is built and set before loadAD so it applies to the requested ad.
            VideoOption.Builder builder = new VideoOption.Builder().setAutoPlayPolicy(0);
            boolean auto_play_muted = true;
            VideoOption videoOption = builder.setAutoPlayMuted(auto_play_muted).build();
            nativeExpressAD.setVideoOption(videoOption);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            // A NumberFormatException from the ad setup is logged and reported with a short toast;
            // other exceptions propagate to the caller.
            Log.w(TAG, "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same request as addBigNatiiveAd, differing only in the ad position id passed.
     */
    public static void addNatiiveAd(ViewGroup ad_container, Activity activity) {
        try {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_AD_POS_ID", new MyNativeExpressADListener(ad_container));
            VideoOption.Builder builder = new VideoOption.Builder().setAutoPlayPolicy(0);
            boolean auto_play_muted = true;
            VideoOption videoOption = builder.setAutoPlayMuted(auto_play_muted).build();
            nativeExpressAD.setVideoOption(videoOption);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same settings and position id as addNatiiveAd.
     */
    public static void showCustomAd(ViewGroup ad_container, Activity activity) {
        try {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_AD_POS_ID", new MyNativeExpressADListener(ad_container));
            VideoOption.Builder builder = new VideoOption.Builder().setAutoPlayPolicy(0);
            boolean auto_play_muted = true;
            VideoOption videoOption = builder.setAutoPlayMuted(auto_play_muted).build();
            nativeExpressAD.setVideoOption(videoOption);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same settings and position id as addNatiiveAd and showCustomAd.
     */
    public static void showSmallCustomAd(ViewGroup ad_container, Activity activity) {
        try {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_AD_POS_ID", new MyNativeExpressADListener(ad_container));
            VideoOption.Builder builder = new VideoOption.Builder().setAutoPlayPolicy(0);
            boolean auto_play_muted = true;
            VideoOption videoOption = builder.setAutoPlayMuted(auto_play_muted).build();
            nativeExpressAD.setVideoOption(videoOption);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
            Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds and shows a modal exit dialog over activity; as it inflates and shows views, it must
     * run on the UI thread.
     */
    public static void showExitAppDialog(final Activity activity) {

        // 展示退出切换到自定义的dialog
        View view = LayoutInflater.from(activity).inflate(R.layout.exit_app_layout_cycd, null);// 得到加载view
        final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);// 创建自定义布局样式的dialog
        Window window = dialog.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Dialog width is 96% of the display width, truncated: a 1080-px-wide display gives (int)
        // 1036.8 = 1036 px.
        lp.width = (int) (display.getWidth() * 0.96);
        window.setAttributes(lp);// 设置生效

        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button dialog_ok = (Button) view.findViewById(R.id.about_us);
        dialog_ok.setText("取  消");
        Button dialog_in = (Button) view.findViewById(R.id.close_button);
        //取消按钮监听
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog_in.setText("退  出");
        //退出按钮监听
        dialog_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish, so it closes while its activity still
                // exists.
                dialog.dismiss();
                activity.finish();
            }
        });


        Button change_result_head = (Button) view.findViewById(R.id.change_result_head);

        change_result_head.setText("确定退出？");


        ViewGroup ad_container = (ViewGroup) view.findViewById(R.id.container);

        // The ad is requested into the container inside the dialog layout before the dialog is
        // shown.
        UtilAd.addBigNatiiveAd(ad_container, activity);

        // With cancelable off, back and outside taps do nothing; the close icon or one of the two
        // buttons must be used.
        dialog.setCancelable(false);
        dialog.show();
    }
}
