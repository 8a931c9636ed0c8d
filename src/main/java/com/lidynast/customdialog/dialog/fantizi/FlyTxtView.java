/*
 * TextView whose startAnimation() plays one view animation: the text rises from one own height
 * below into place while fading in.
 */
package com.lidynast.customdialog.dialog.fantizi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 会"飞入"的文字：setTexts 给出文字，startAnimation() 让文字从下方飞上来并渐显。
 */
public class FlyTxtView extends TextView {

	public FlyTxtView(Context context) {
		super(context);
	}

	public FlyTxtView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTexts(String texts) {
		setText(texts);
	}

	public void startAnimation() {
		AnimationSet set = new AnimationSet(true);
		// Y moves from 1.0 to 0.0 of the view's own height, so it starts one full height lower.
		set.addAnimation(new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f));
		set.addAnimation(new AlphaAnimation(0f, 1f));
		// The move and the fade both last 1500 ms.
		set.setDuration(1500);
		startAnimation(set);
	}
}
