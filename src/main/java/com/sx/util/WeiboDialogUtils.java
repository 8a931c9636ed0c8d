/*
 * Shows a loading dialog built from the dialog_loading layout with the given tip text and returns
 * it, so the caller can later hide it through closeDialog.
 */
package com.sx.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.view.MyDialog;
import com.sx.brainsharp.R;

/**
 * 加载中的对话框：转圈加提示文字。
 * com.melvebex.chengyu.jielong.util.WeiboDialogUtils 继承这一个。
 */
public class WeiboDialogUtils {

	// 显示加载对话框并返回它，加载完后交给closeDialog关闭
	public static Dialog createLoadingDialog(Context context, String msg) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
		tipTextView.setText(msg);
		Dialog loadingDialog = new MyDialog(context, view, R.style.dialog);
		// A tap outside the dialog does not cancel it.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		return loadingDialog;
	}

	// 关闭正在显示的加载对话框
	public static void closeDialog(Dialog dialog) {
		// A null dialog or one already hidden is ignored, so calling this twice does no harm.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
