/*
 * Dialog with the shared dialog theme and a layout chosen by the caller.
 */
package com.example.ml.view;

import android.app.Dialog;
import android.content.Context;

import com.melvebex.chengyu.jielong.R;

/**
 * 隐私政策对话框：构造时就设好布局，show()之前即可findViewById。
 */
public class PrivacyDialog extends Dialog {

	public PrivacyDialog(Context context, int layoutResId) {
		super(context, R.style.dialog);
		setContentView(layoutResId);
	}
}
