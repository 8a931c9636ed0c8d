/*
 * Serves files read-only to other apps through content URIs whose path is the file's absolute
 * path. getUri builds a URI under the authority of the package name plus ".screenshot", and
 * openFile maps the URI path straight back to a File; only openFile and getType do any work, while
 * query, insert, delete and update return null or 0.
 */
package com.sx.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 把截图文件交给别的应用读：content://<包名>.screenshot/<文件的绝对路径>，只读。
 * （targetSdk 24 以上不能再把 file:// 地址交给别的应用。）
 */
public class ScreenShotProvider extends ContentProvider {

	public static Uri getUri(String packageName, String filePath) {
		return new Uri.Builder().scheme("content").authority(packageName + ".screenshot").path(filePath).build();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The mode argument is not used: the file always opens read-only, and a file that does not
		// exist throws FileNotFoundException.
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		// Every URI reports JPEG, whatever the file holds.
		return "image/jpeg";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
