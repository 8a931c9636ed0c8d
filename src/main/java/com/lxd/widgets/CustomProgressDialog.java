/*
 * A loading dialog with a spinner and one message line that the user cannot cancel. createDialog
 * applies the shared dialog style and the layout. setMessage looks up its text view in that
 * layout, so it only works after the layout is set, and it returns the dialog so calls can be
 * chained.
 */
package com.lxd.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.R;

/**
 * 加载框：转圈加一行文字，不能取消。dismiss() 可以在工作线程里调用（Dialog 会转到界面线程执行）。
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.dialog);
		dialog.setContentView(R.layout.custom_progress_dialog);
		dialog.setCancelable(false);
		return dialog;
	}

	public CustomProgressDialog setMessage(String message) {
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(message);
		return this;
	}
}
