package com.valdelio.trial.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// opens one of the app's databases and creates its table on first use
class DbHelper extends SQLiteOpenHelper {

	private final String createSql;

	DbHelper(Context context, String name, String createSql) {
		super(context, name, null, 1);
		this.createSql = createSql;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
