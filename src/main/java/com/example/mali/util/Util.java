/*
 * Adds centred toasts to the click helpers inherited from com.example.ml.util.Util; showToast is
 * showToastOne with no typeface, which keeps the layout's own font.
 */
package com.example.mali.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.melvebex.corporation.superchengyucidian.R;

/**
 * 点击效果沿用 com.example.ml.util.Util，这里加上居中显示的提示。
 * com.priteria.mali.util.Util 继承这一个。
 */
public class Util extends com.example.ml.util.Util {

	// 在屏幕中间显示一条提示
	public static void showToast(String str, Context context) {
		showToastOne(str, context, null);
	}

	// 在屏幕中间显示一条提示，文字用给定的字体
	public static void showToastOne(String str, Context context, Typeface typeface) {
		// A fresh toast_show view is inflated on each call, with no parent, and its button serves
		// as the text holder.
		View view = LayoutInflater.from(context).inflate(R.layout.toast_show, null);
		Toast mToast = new Toast(context);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(view);
		Button button_str_show = (Button) view.findViewById(R.id.button_str_show);
		button_str_show.setText(str);
		if (typeface != null) {
			button_str_show.setTypeface(typeface);
		}
		// Gravity.CENTER with zero offsets places the toast in the middle of the screen instead of
		// its default spot.
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}
}
