/*
 * Opens or creates brainsharp.db at schema version 1; onCreate builds the favourites table only
 * when the database file is first created.
 */
package com.sx.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 收藏谜语的数据库：表 mi_yu_shou_cang（内容、序号、种类）。
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "brainsharp.db";
	public static final String TABLE_MI_YU = "mi_yu_shou_cang";

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id autoincrements, giving each favourite a rising id that DbMananger sorts on to return
		// rows in the order they were saved.
		db.execSQL("CREATE TABLE " + TABLE_MI_YU
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, appcontent TEXT, appindex TEXT, apptype TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
