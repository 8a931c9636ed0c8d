/*
 * Offers only two effects. Each wraps the main enum constant of the same name in the wrapper
 * class.
 */
package com.lidynast.customdialog.dialog.fantizi;

import com.lidynast.customdialog.dialog.effects.fantizi.BaseEffects;

/**
 * 繁体字部分用的对话框进场效果，与 com.lidynast.customdialog.dialog.Effectstype 中同名的效果相同。
 */
public enum Effectstype {

	Slidetop(com.lidynast.customdialog.dialog.Effectstype.Slidetop),
	RotateLeft(com.lidynast.customdialog.dialog.Effectstype.RotateLeft);

	private final com.lidynast.customdialog.dialog.Effectstype effectstype;

	Effectstype(com.lidynast.customdialog.dialog.Effectstype effectstype) {
		this.effectstype = effectstype;
	}

	public BaseEffects getAnimator() {
		// Each call wraps a new effect, so durations are not shared between calls.
		return new BaseEffects(effectstype.getAnimator());
	}
}
