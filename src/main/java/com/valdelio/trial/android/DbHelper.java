package com.valdelio.trial.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// opens one of the app's databases and creates its table on first use
class DbHelper extends SQLiteOpenHelper {

	// the table of the call log, the SMS holder and the SMS viewer
	static final String RESTAURANTS = "create table restaurants (_id integer primary key autoincrement, "
			+ "name text, address text, type text, notes text)";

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
