package com.valdelio.trial.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

// every private SMS, sent and received; notes holds the contact name, with "me" added when sent
public class SMS_Viewer_db_Adapter {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_NAME = "name";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_DESCRIPTION = "type";
	static final String KEY_NOTE = "notes";

	static final String DATABASE_NAME = "lunchlist.db";
	private static final String DATABASE_TABLE = "restaurants";

	private Context context;
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	public SMS_Viewer_db_Adapter(Context context) {
		this.context = context;
	}

	public SMS_Viewer_db_Adapter open() throws SQLException {
		dbHelper = new DbHelper(context, DATABASE_NAME, DbHelper.RESTAURANTS);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		dbHelper.close();
	}

	public void insert(String name, String address, String type, String note) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_NAME, name);
		cv.put(KEY_ADDRESS, address);
		cv.put(KEY_DESCRIPTION, type);
		cv.put(KEY_NOTE, note);
		database.insert(DATABASE_TABLE, KEY_NAME, cv);
	}

	// the conversation with one contact, oldest first
	public Cursor fetchConversation(String contactName) {
		return database.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_NAME, KEY_ADDRESS, KEY_DESCRIPTION, KEY_NOTE },
				KEY_NOTE + "=? OR " + KEY_NOTE + "=?", new String[] { contactName, contactName + "me" }, null, null, KEY_ROWID);
	}

	public boolean deleteDatabase(Context context) {
		return context.deleteDatabase(DATABASE_NAME);
	}
}
