package com.valdelio.trial.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

// private notes
public class NotesbotDbAdapter {

	public static final String KEY_TITLE = "title";
	public static final String KEY_BODY = "body";
	public static final String KEY_ROWID = "_id";
	private static final String DATABASE_NAME = "data";
	private static final String DATABASE_TABLE = "notes";

	private final Context context;
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	public NotesbotDbAdapter(Context context) {
		this.context = context;
	}

	public NotesbotDbAdapter open() throws SQLException {
		dbHelper = new DbHelper(context, DATABASE_NAME, "create table notes (_id integer primary key autoincrement, "
				+ "title text not null, body text not null)");
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public boolean isOpen() {
		return database != null && database.isOpen();
	}

	public void close() {
		dbHelper.close();
	}

	public long createNote(String title, String body) {
		return database.insert(DATABASE_TABLE, null, values(title, body));
	}

	public boolean updateNote(long rowId, String title, String body) {
		return database.update(DATABASE_TABLE, values(title, body), KEY_ROWID + "=?", new String[] { String.valueOf(rowId) }) > 0;
	}

	public boolean deleteNote(long rowId) {
		return database.delete(DATABASE_TABLE, KEY_ROWID + "=?", new String[] { String.valueOf(rowId) }) > 0;
	}

	public Cursor fetchAllNotes() {
		return database.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_TITLE, KEY_BODY }, null, null, null, null, KEY_TITLE);
	}

	private ContentValues values(String title, String body) {
		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, title);
		values.put(KEY_BODY, body);
		return values;
	}

	public boolean deleteDatabase(Context mCtx) {
		return mCtx.deleteDatabase(DATABASE_NAME);
	}
}
