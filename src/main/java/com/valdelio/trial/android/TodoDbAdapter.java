package com.valdelio.trial.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

// browser bookmarks: summary is the page name, description its address
public class TodoDbAdapter {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_SUMMARY = "summary";
	public static final String KEY_DESCRIPTION = "description";
	private static final String DATABASE_TABLE = "todo";

	private final Context context;
	private final String databaseName;
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	public TodoDbAdapter(Context context) {
		this(context, "applicationdata");
	}

	TodoDbAdapter(Context context, String databaseName) {
		this.context = context;
		this.databaseName = databaseName;
	}

	public TodoDbAdapter open() throws SQLException {
		dbHelper = new DbHelper(context, databaseName, "create table todo (_id integer primary key autoincrement, "
				+ "summary text, description text)");
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		dbHelper.close();
	}

	public long createTodo(String summary, String description) {
		ContentValues values = new ContentValues();
		values.put(KEY_SUMMARY, summary);
		values.put(KEY_DESCRIPTION, description);
		return database.insert(DATABASE_TABLE, null, values);
	}

	public boolean deleteTodo(long rowId) {
		return database.delete(DATABASE_TABLE, KEY_ROWID + "=?", new String[] { String.valueOf(rowId) }) > 0;
	}

	public Cursor fetchAllTodos() {
		return database.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_SUMMARY, KEY_DESCRIPTION },
				null, null, null, null, KEY_ROWID + " DESC");
	}

	public boolean deleteDatabase(Context mCtx) {
		return mCtx.deleteDatabase(databaseName);
	}
}
