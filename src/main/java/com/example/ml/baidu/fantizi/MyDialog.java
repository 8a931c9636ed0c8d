/*
 * Gives this package the dialog from com.example.view.MyDialog under a local name, passing
 * constructor arguments straight through.
 */
package com.example.ml.baidu.fantizi;

import android.content.Context;
import android.view.View;

/**
 * 与 com.example.view.MyDialog 相同。
 */
public class MyDialog extends com.example.view.MyDialog {

	public MyDialog(Context context, View contentView, int themeResId) {
		super(context, contentView, themeResId);
	}
}
