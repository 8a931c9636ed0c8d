// Stand-in for GSYVideoPlayer's OrientationUtils: follows no sensor; the screen type stays portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.content.pm.ActivityInfo;

public class OrientationUtils {

    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
    }
}
