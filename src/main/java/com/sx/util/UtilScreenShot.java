/*
 * Draws the whole content of a ScrollView, not only the visible part, onto a white bitmap, and
 * separately writes a bitmap to a file as JPEG at quality 90, creating any missing parent folders
 * first.
 */
package com.sx.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图：把整个 ScrollView 的内容画成图片，再存成 JPEG 文件。
 */
public class UtilScreenShot {

	// 画出 ScrollView 里全部内容（不只是看得见的那一段）
	public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
		// The height is the sum of the children's heights, so this must run after layout; a zero
		// width or height makes createBitmap throw.
		int height = 0;
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			height += scrollView.getChildAt(i).getHeight();
		}
		Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		scrollView.draw(canvas);
		return bitmap;
	}

	// 存成 JPEG，没有的上级目录先建好
	public static void shoot(Activity activity, File file, Bitmap bitmap) throws IOException {
		File dir = file.getParentFile();
		if (dir != null && !dir.exists() && !dir.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} finally {
			out.close();
		}
	}
}
