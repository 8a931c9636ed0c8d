/*
 * Plays the subclass's animators together on one view, with one shared duration.
 */
package com.lidynast.customdialog.dialog.effects;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * 对话框进场动画的基类：子类给出要一起播放的属性动画，start 在给定的view上按设定的时长播放。
 */
public abstract class BaseEffects {

	/**
	 * Used when setDuration is never called.
	 */
	private long mDuration = 700;

	protected abstract Animator[] setupAnimation(View view);

	public BaseEffects setDuration(long duration) {
		mDuration = duration;
		return this;
	}

	public void start(View view) {
		AnimatorSet animatorSet = new AnimatorSet();
		// The animators are rebuilt on each start for the given view.
		animatorSet.playTogether(setupAnimation(view));
		animatorSet.setDuration(mDuration);
		animatorSet.start();
	}
}
