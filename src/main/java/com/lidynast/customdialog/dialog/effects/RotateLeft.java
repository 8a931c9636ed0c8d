/*
 * Turns the view 90° to 0° about its vertical axis while sliding it 300 px from the left and
 * fading it in.
 */
package com.lidynast.customdialog.dialog.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 从左边转着进来：绕竖轴从90度转正，同时右移到位并渐显。
 */
public class RotateLeft extends BaseEffects {

	@Override
	protected Animator[] setupAnimation(View view) {
		return new Animator[] {
				ObjectAnimator.ofFloat(view, "rotationY", 90f, 0f),
				ObjectAnimator.ofFloat(view, "translationX", -300f, 0f),
				ObjectAnimator.ofFloat(view, "alpha", 0f, 1f) };
	}
}
