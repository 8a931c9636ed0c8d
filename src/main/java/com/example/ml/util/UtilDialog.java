/*
 * Builds app dialogs on an Activity: an ad popup in a custom-layout MyDialog, and an exit
 * confirmation handed to UtilAd.
 */
package com.example.ml.util;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.view.MyDialog;
import com.melvebex.chengyu.jielong.R;

public class UtilDialog {

	/**
	 * 弹窗广告：对话框里放广告容器和关闭按钮，广告由UtilAd拉取后放进容器。
	 */
	public static void showTanKuangAdsDialog(Activity activity) {

		View view = LayoutInflater.from(activity).inflate(R.layout.tan_kuang_ads_dialog, null);// 得到加载view
		// MyDialog sets the inflated view as its content, so the close button and container are
		// found through view.
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);// 创建自定义布局样式的dialog
		Window window = dialog.getWindow();
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The dialog is 96% of the screen width, e.g. a 1080 px display gives 1036 px.
		lp.width = (int) (display.getWidth() * 0.96);
		window.setAttributes(lp);// 设置生效

		// 关闭按钮监听
		view.findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		ViewGroup ad_container = (ViewGroup) view.findViewById(R.id.container);
		// The ad container is handed over before show(), so the ad can fill it while the dialog
		// opens.
		UtilAd.addBigNatiiveAd(ad_container, activity);

		dialog.show();
	}

	/**
	 * 退出确认对话框，选"退出"时结束activity。与 com.example.mali.util.UtilAd.showExitAppDialog 相同。
	 */
	public static void showExitAppDialog(Activity activity) {
		UtilAd.showExitAppDialog(activity);
	}
}
