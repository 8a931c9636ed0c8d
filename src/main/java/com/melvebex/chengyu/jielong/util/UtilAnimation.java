/*
 * Slide animations for views, each a 500 ms translation measured in the view's own size and
 * started through the shared move helper. The click effect is inherited from the parent class.
 */
package com.melvebex.chengyu.jielong.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 控件的动画。点击效果 addViewClickEffect 用 com.example.ml.util.Util 的。
 */
public class UtilAnimation extends com.example.ml.util.Util {

	// 从下方移入，移入后一直显示
	public static void addBottomMoveInAnimation(View view) {
		view.setVisibility(View.VISIBLE);
		// The Y offset runs from one view height below to zero, so the view slides up into place.
		move(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
	}

	// 从左边移入，移入后一直显示
	public static void addLeftMoveInAnimation(View view) {
		view.setVisibility(View.VISIBLE);
		// The X offset runs from minus one view width to zero, so the view enters from the left.
		move(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
	}

	// 向左移出，移出后隐藏
	public static void addLeftMoveOutAnimation(View view) {
		move(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
		view.setVisibility(View.INVISIBLE);
	}

	private static void move(View view, TranslateAnimation animation) {
		animation.setDuration(500);
		view.startAnimation(animation);
	}
}
