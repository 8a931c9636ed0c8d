/*
 * Dialog that takes its theme and content view from the caller at construction.
 */
package com.example.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 自定义布局的对话框：用给定的主题，把传入的view设为内容。
 * 其他包里同名的MyDialog都继承这一个。
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, View contentView, int themeResId) {
		super(context, themeResId);
		setContentView(contentView);
	}
}
