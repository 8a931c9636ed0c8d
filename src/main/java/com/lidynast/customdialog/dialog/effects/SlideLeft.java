/*
 * Slides the view in from 300 px to the left while fading it from invisible to opaque.
 */
package com.lidynast.customdialog.dialog.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 从左边滑入，同时渐显。
 */
public class SlideLeft extends BaseEffects {

	@Override
	protected Animator[] setupAnimation(View view) {
		return new Animator[] {
				ObjectAnimator.ofFloat(view, "translationX", -300f, 0f),
				ObjectAnimator.ofFloat(view, "alpha", 0f, 1f) };
	}
}
