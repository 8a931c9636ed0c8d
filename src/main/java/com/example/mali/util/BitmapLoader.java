/*
 * Sets images on list rows: a hit in a process-wide memory cache is applied at once, while a miss
 * starts a thread that downloads, caches and then posts to the main thread. There the image goes
 * to whichever view under parent carries the URL as its tag at that moment, not to the ImageView
 * that asked.
 */
package com.example.mali.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台下载图片，下完后放到 parent 里标签（setTag）是这个地址的 ImageView 上；
 * 下过的图片留在内存里，列表滚回来时不再下载。
 */
public class BitmapLoader {

	/**
	 * Static, so every loader shares one cache, capped at an eighth of the heap limit with each
	 * entry weighed by its bitmap's byte count.
	 */
	private static LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	private View parent;
	private Handler handler = new Handler(Looper.getMainLooper());

	public BitmapLoader(Context context, View parent) {
		this.parent = parent;
	}

	public void loadBitmaps(ImageView imageView, final String url) {
		Bitmap bitmap = mMemoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// Each miss starts its own thread, so two requests for one URL made before either finishes
		// both download.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = downloadBitmap(url);
				// A failed or undecodable download gives null and is not cached, so the next
				// request for that URL tries again.
				if (bitmap == null) {
					return;
				}
				mMemoryCache.put(url, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Lookup by tag at delivery skips a recycled row that now shows another
						// URL; if no view has the tag, nothing is set.
						View view = parent.findViewWithTag(url);
						if (view instanceof ImageView) {
							((ImageView) view).setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
	}

	private static Bitmap downloadBitmap(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
