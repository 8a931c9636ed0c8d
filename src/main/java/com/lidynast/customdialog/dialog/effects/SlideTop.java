/*
 * Slides the view down from 300 px above while fading it from invisible to opaque.
 */
package com.lidynast.customdialog.dialog.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 从上面滑入，同时渐显。
 */
public class SlideTop extends BaseEffects {

	@Override
	protected Animator[] setupAnimation(View view) {
		return new Animator[] {
				ObjectAnimator.ofFloat(view, "translationY", -300f, 0f),
				ObjectAnimator.ofFloat(view, "alpha", 0f, 1f) };
	}
}
