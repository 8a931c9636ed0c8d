/*
 * Wraps DatabaseHelper with three operations on the favourites table: count the rows for a kind
 * and index, add a row, and read every row in the order it was saved. The constructor opens the
 * database at once, so the table exists before the first call; each method asks the helper for the
 * database rather than keeping its own reference.
 */
package com.sx.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.sx.model.Canginfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏谜语的读写。新建时就打开（没有则建立）数据库。
 */
public class DbMananger {

	private DatabaseHelper helper;

	public DbMananger(Context context) {
		helper = new DatabaseHelper(context);
		helper.getWritableDatabase();
	}

	// 某种类某序号的谜语收藏了几次
	public long getMiYuCount(String apptype, String appindex) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// The two strings are bound to the placeholders and must match exactly; for example
		// apptype "10002" with appindex "5" counts every saved copy of that riddle, and
		// insertMiYuState adds a row without checking for one already there.
		return DatabaseUtils.queryNumEntries(db, DatabaseHelper.TABLE_MI_YU, "apptype = ? AND appindex = ?",
				new String[] { apptype, appindex });
	}

	public void insertMiYuState(Canginfo canginfo) {
		ContentValues values = new ContentValues();
		values.put("appcontent", canginfo.getAppcontent());
		values.put("appindex", canginfo.getAppindex());
		values.put("apptype", canginfo.getApptype());
		// insert returns the new row id, or -1 if the insert fails, and that value is not used
		// here.
		helper.getWritableDatabase().insert(DatabaseHelper.TABLE_MI_YU, null, values);
	}

	// 全部收藏，按收藏的先后
	public List<Canginfo> getMiYuScrollData() {
		List<Canginfo> list = new ArrayList<Canginfo>();
		Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_MI_YU,
				new String[] { "appcontent", "appindex", "apptype" }, null, null, null, null, "_id");
		try {
			while (cursor.moveToNext()) {
				Canginfo canginfo = new Canginfo();
				canginfo.setAppcontent(cursor.getString(0));
				canginfo.setAppindex(cursor.getString(1));
				canginfo.setApptype(cursor.getString(2));
				list.add(canginfo);
			}
		} finally {
			// Closed in finally so the cursor is released even if reading a row throws.
			cursor.close();
		}
		return list;
	}
}
