package com.valdelio.trial.android;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

public class SMS_Holder_db_Adapter{

	
	public static final String KEY_DESCRIPTION = "type";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_NAME = "name";
	public static final String KEY_ROWID = "_id";
	static final String KEY_NOTE = "notes";

	

	private static final String DATABASE_NAME = "sms_holder_db_name";
	
	private static final String DATABASE_TABLE = "restaurants";

	private Context context;
	
	private SMS_Holder_db_Helper dbHelper;

	private SQLiteDatabase database;

	public SMS_Holder_db_Adapter(Context context) {
	    this.context = context;

	}
 
	public SMS_Holder_db_Adapter open() throws SQLException {
		dbHelper = new SMS_Holder_db_Helper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		 dbHelper.close();
	}
	
	public Cursor getAll() {
		String selectQuery = "SELECT _id, name, address, type, notes FROM "
				+ DATABASE_TABLE + " ORDER BY name";
		return database.rawQuery(selectQuery, null);
			
	}
	
    public Cursor fetchAllTodos() {
        	return database.query(DATABASE_TABLE, new String[] {
	                KEY_ROWID, KEY_NAME,	KEY_ADDRESS , KEY_DESCRIPTION, KEY_NOTE, }, null, null, null, null,
	        	        KEY_DESCRIPTION + " COLLATE NOCASE");

    }

    public Cursor fetchAllTodossms() {

        String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_ADDRESS, KEY_DESCRIPTION, KEY_NOTE, };
        
        String selection = KEY_NOTE + "=? OR " + KEY_NOTE +"=?";
                
        SharedPreferences farPref = PreferenceManager.getDefaultSharedPreferences(context);
		String name = farPref.getString("key_sms_clicked_name", "");
		
		String name_from_me = (name + "me");
		
		String[] selectionArgs = new String[] {name_from_me, name};
        
        Cursor cursor = null;
        
        try {
            cursor = database.query(DATABASE_TABLE, columns, selection, selectionArgs, null, null, null);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        
        int numberOfRows = cursor.getCount();
        
    	if (numberOfRows <= 0) {
    		Log.e("smsmsmsmsmsmsmsmssm", "im empty");
    	} else {
    		Log.e("smsmsmsmsmsmsmsmssm", "im not empty");
    	}
    	
        return cursor;
	}  
    
    public boolean deleteTodo(long rowId) {

        return database.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;

    }
    
    public boolean deletefirst() {
        
        SharedPreferences farPref = PreferenceManager.getDefaultSharedPreferences(context);
		
		String name_to_delete = farPref.getString("name_to_delete", "");
		
		String[] columns = new String[] {KEY_ROWID, KEY_ADDRESS, KEY_NAME, KEY_DESCRIPTION, KEY_NOTE};
		String selection = KEY_NAME + "=?";
		String[] selectionArgs = new String[] {name_to_delete};
		
		try
		{
		if( database.delete(DATABASE_TABLE, selection,selectionArgs) > 0)
		{
			return true;
		}
		else return false;
		
		}
		catch (Exception e )
		{
			return false;
		}

    }
    
    public void insert(String name, String address , String type , String note) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_NAME, name);
		cv.put(KEY_ADDRESS, address);
		cv.put(KEY_DESCRIPTION, type);
		cv.put(KEY_NOTE, note);
		database.insert(DATABASE_TABLE, KEY_NAME, cv);
	}

	public String getName(Cursor c) {
		return c.getString(1);
	}
	
	public String getAddress(Cursor c) {
		return c.getString(2);
	}
	
	public String getType(Cursor c) {
		return c.getString(3);
	}
	
	public String getNotes(Cursor c) {
		return c.getString(4);
	}
	
	public boolean deleteDatabase(Context context) {
		return context.deleteDatabase(DATABASE_NAME);
	}


}
