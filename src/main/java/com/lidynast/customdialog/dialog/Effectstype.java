/*
 * Lists the entry effects. Each constant builds its matching BaseEffects subclass on request.
 */
package com.lidynast.customdialog.dialog;

import com.lidynast.customdialog.dialog.effects.BaseEffects;
import com.lidynast.customdialog.dialog.effects.RotateLeft;
import com.lidynast.customdialog.dialog.effects.SlideLeft;
import com.lidynast.customdialog.dialog.effects.SlideRight;
import com.lidynast.customdialog.dialog.effects.SlideTop;

/**
 * 对话框的进场效果：每种效果给出一个新的动画对象，调用者设好时长后在对话框的内容view上启动。
 */
public enum Effectstype {

	Slideleft {
		@Override
		public BaseEffects getAnimator() {
			return new SlideLeft();
		}
	},
	Slideright {
		@Override
		public BaseEffects getAnimator() {
			return new SlideRight();
		}
	},
	Slidetop {
		@Override
		public BaseEffects getAnimator() {
			return new SlideTop();
		}
	},
	RotateLeft {
		@Override
		public BaseEffects getAnimator() {
			return new RotateLeft();
		}
	};

	/**
	 * Each call returns a new object, so a duration set on one effect does not carry over to later
	 * ones.
	 */
	public abstract BaseEffects getAnimator();
}
