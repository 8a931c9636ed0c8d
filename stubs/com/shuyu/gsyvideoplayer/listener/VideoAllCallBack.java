// Stand-in for GSYVideoPlayer's VideoAllCallBack: the player's event listener. The stand-in player
// decodes nothing, so it has no events to report and the callers only ever pass null.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
