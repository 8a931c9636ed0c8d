/*
 * Each public method sends an image to one named activity of another app, as a content URI from
 * ScreenShotProvider, and grants that app read access to the URI. If no installed activity matches
 * that component, the explicit target is cleared and the system chooser is shown instead.
 */
package com.sx.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 把截图分享到微信好友、QQ、微信朋友圈。没有装那个应用时，让用户自己选择分享到哪里。
 */
public class UtilApplication {

	public static void shareWechatFriend(Context context, String filePath) {
		shareImage(context, filePath, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
	}

	public static void shareImageToQQ(Context context, String filePath) {
		shareImage(context, filePath, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
	}

	public static void shareWechatMoment(Context context, String filePath) {
		shareImage(context, filePath, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
	}

	private static void shareImage(Context context, String filePath, String packageName, String className) {
		Uri uri = ScreenShotProvider.getUri(context.getPackageName(), filePath);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		// Lets the receiving app read the content URI for this share.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setClassName(packageName, className);
		// resolveActivity returns null when that app or activity is not installed; clearing the
		// component makes the intent implicit, so any app that accepts images can receive it.
		if (context.getPackageManager().resolveActivity(intent, 0) == null) {
			intent.setComponent(null);
			intent = Intent.createChooser(intent, "分享");
		}
		// Needed because the context passed in may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
