/*
 * Static helpers that start short animations on a given view: a press scale that shrinks and
 * springs back, a brief fade for list rows, and a sliding bounce entrance. Each builds its
 * animation and starts it at once.
 */
package com.example.ml.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class Util {

    //点击按钮的设置
    //点击效果
    public static void addViewClickEffect(View view) {
        AnimationSet mAnimationSet = new AnimationSet(true);
        // Scales to 80% around the view's centre; REVERSE with one repeat plays it twice,
        // shrinking then restoring, about 1000 ms in all.
        ScaleAnimation mScale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        mScale.setDuration(500);//动画时间毫秒数
        mScale.setRepeatMode(ScaleAnimation.REVERSE);
        mScale.setRepeatCount(1);
        mAnimationSet.addAnimation(mScale);
        view.startAnimation(mAnimationSet);
    }

    //点击效果
    public static void addListViewItemClickEffect(View view) {
        AnimationSet mAnimationSet = new AnimationSet(true);
        // Fades to 30% opacity over 100 ms; without fill-after, the view draws at full opacity
        // again afterwards.
        AlphaAnimation mAlpha = new AlphaAnimation(1f,0.3f);
        mAlpha.setDuration(100);
        mAnimationSet.addAnimation(mAlpha);
        view.startAnimation(mAnimationSet);
    }

    //平移弹跳动画，开始时把view设为不可见
    public static void addWelcomeGotoNextStageAnimation00(final View view) {
        // Slides from half the parent's width to the right back to its own place, with no vertical
        // move.
        TranslateAnimation animation=new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,0.5f,
                Animation.RELATIVE_TO_PARENT,0.0f,
                Animation.RELATIVE_TO_PARENT,0f,
                Animation.RELATIVE_TO_PARENT,0f);
        animation.setDuration(6000);//设置动画持续时间
        animation.setInterpolator(new BounceInterpolator());//设置插入器
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Sets visibility to INVISIBLE as the slide begins; this listener never restores
                // it.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }
}
