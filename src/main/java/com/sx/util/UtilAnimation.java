/*
 * Two helpers that slide a view down into place from one view-height above it, or up out of place
 * and then hide it, each over 300 ms.
 */
package com.sx.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 从顶上滑进、滑出的动画（分享面板用）。
 */
public class UtilAnimation {

	private static final long DURATION = 300;

	// 显示 view，并让它从上面滑下来
	public static void addTopMoveInAnimation(View view) {
		view.setVisibility(View.VISIBLE);
		// Y goes from -1 to 0 times the view's own height, so the view starts one full height
		// above its place and ends in it.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(DURATION);
		view.startAnimation(animation);
	}

	// 让 view 往上滑走，并隐藏它
	public static void addTopMoveOutAnimation(View view) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		animation.setDuration(DURATION);
		view.startAnimation(animation);
		view.setVisibility(View.GONE);
	}
}
