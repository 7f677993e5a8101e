package com.valdelio.trial.android;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

public class ContactsDbAdapter { 
	 /**
	  * deleteDatabase removes the file with this name.
	  */
	 private static final String DATABASE_NAME = "applicationdataphone";

    public static final String KEY_CATEGORY = "category";
    public static final String KEY_SUMMARY = "summary";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_ROWID = "_id";
    static final String KEY_EMAIL = "email";



    private static final String DATABASE_TABLE = "todo";

    private SQLiteDatabase database;
    private ContactsDatabaseHelper dbHelper;

    private Context context;

    
    public ContactsDbAdapter(Context context) {
        this.context = context;
    }


    public ContactsDbAdapter open() throws SQLException {
        dbHelper = new ContactsDatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }


    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails. No null-column hack
     * is needed because four keys are always put.
     */
    public long createTodo(String category, String summary, String description,String email) {
    	
        ContentValues initialValues = createContentValues(category, summary, description, email);

        return database.insert(DATABASE_TABLE, null, initialValues);
    }

   

    /**
     * Overwrites all four columns, so callers must pass the current values for fields they do not
     * change. Returns true when a row with that id was updated.
     */
    public boolean updateTodo(long rowId, String category,
                              String summary, String description,String email) {
        ContentValues updateValues = createContentValues(category, summary, description,email);
        return database.update(DATABASE_TABLE, updateValues, KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean deleteTodo(long rowId) {
        return database.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * COLLATE NOCASE sorts the description column without regard to ASCII case, so "bob" comes
     * before "Carl".
     */
    public Cursor fetchAllTodos() {
    	
        return database.query(DATABASE_TABLE, new String[]{KEY_ROWID,
                KEY_CATEGORY, KEY_SUMMARY,KEY_DESCRIPTION,KEY_EMAIL}, null, null, null, null,
                KEY_DESCRIPTION+" COLLATE NOCASE");
    }
    

    public Cursor checkdupnum() {
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
	      String number_to_check=preferences.getString("check_if_duplicate_contact_num", "");
	     String name_to_check=preferences.getString("check_if_duplicate_contact_name", "");
		 
	     String[] columns = new String[] { KEY_ROWID,
	                KEY_CATEGORY, KEY_SUMMARY,KEY_DESCRIPTION,KEY_EMAIL};
  		    
	     
  		// The arguments bind by position: the first ? gets the name and the second gets the
  		// number.
  		String selection = "description=? OR summary=?";
  	
  	 
  	  String[] selectionArgs = {
  		  name_to_check,number_to_check
  	  };
  	  
  
    Cursor cursor =database.query(DATABASE_TABLE, columns, selection, selectionArgs, null, null, null);
    
    // For example, one matching row gives a count of 1, which stores "yes".
    int numberOfRows = cursor.getCount();

// The cursor is returned in both cases, and the caller is responsible for closing it.
if(numberOfRows<=0){
	SavePreferences("check_if_duplicate_contact", "no");
}else{
	SavePreferences("check_if_duplicate_contact", "yes");
}
       

        return cursor;
    }
    
  

    /**
     * The row id is concatenated into the WHERE clause with distinct set to true. When no row
     * matches, the cursor is empty and moveToFirst leaves it without a current row, so callers
     * should check before reading.
     */
    public Cursor fetchTodo(long rowId) throws SQLException {

        Cursor mCursor =

                database.query(true, DATABASE_TABLE, new String[]{KEY_ROWID,
                                KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION,KEY_EMAIL}, KEY_ROWID + "=" + rowId, null,
                        null, null, null, null);

        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }
    
    
    

    private ContentValues createContentValues(String category, String summary,
                                              String description,String email) {
        // A null argument is stored as SQL NULL in its column.
        ContentValues values = new ContentValues();
        values.put(KEY_CATEGORY, category);
        values.put(KEY_SUMMARY, summary);
        values.put(KEY_DESCRIPTION, description);
        values.put(KEY_EMAIL, email);
        return values;
    }
    
    public boolean deleteDatabase(Context mCtx) {
        boolean result = mCtx.deleteDatabase(DATABASE_NAME);
        return result;
    }
    
//-----------------save a string preference------------------------

    private void SavePreferences(String key, String value){
        // commit is synchronous, so the duplicate flag is saved before checkdupnum returns and a
        // caller can read it straight away.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();

    }
}
