/*
 * Keeps one static looping player for the whole app. play does nothing while a player exists, and
 * stop releases the player and clears the field so the next play creates a new one.
 */
package com.melvebex.chengyu.jielong.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 游戏的背景音乐：循环播放，同一时间只放一首。
 */
public class Music {

	private static MediaPlayer mediaPlayer;

	// 已经在放就不再重放
	public static void play(Context context, int rawRes) {
		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(context.getApplicationContext(), rawRes);
			// create can return null, and in that case nothing plays and the next call tries
			// again.
			if (mediaPlayer != null) {
				mediaPlayer.setLooping(true);
				mediaPlayer.start();
			}
		}
	}

	public static void stop(Context context) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
