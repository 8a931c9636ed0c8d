/*
 * Wraps a main-package effect and hands setDuration and start to it.
 */
package com.lidynast.customdialog.dialog.effects.fantizi;

import android.view.View;

/**
 * 繁体字部分用的对话框进场动画，交给 com.lidynast.customdialog.dialog.effects.BaseEffects 播放。
 */
public class BaseEffects {

	/**
	 * The wrapped effect does all the animating.
	 */
	private final com.lidynast.customdialog.dialog.effects.BaseEffects effects;

	public BaseEffects(com.lidynast.customdialog.dialog.effects.BaseEffects effects) {
		this.effects = effects;
	}

	public BaseEffects setDuration(long duration) {
		effects.setDuration(duration);
		return this;
	}

	public void start(View view) {
		effects.start(view);
	}
}
