/*
 * Stores and reads call-log rows in a SQLite table, each holding a name, a text value in the
 * address column (the service stores a formatted date there), a type and a note. open must run
 * before any query, insert or delete, because it creates the helper and the writable database the
 * other methods use, and close releases them through that helper. Two methods take their filter
 * from default shared preferences rather than from arguments. The getName to getNotes readers pick
 * columns by position, so they fit cursors whose columns come in the order _id, name, address,
 * type, notes, as every query here returns them.
 */
package com.valdelio.trial.android;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

public class Call_Log_DB_Adapter {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_ADDRESS = "address";
    /**
     * Maps to the column named "type", not to a column called description.
     */
    public static final String KEY_DESCRIPTION = "type";
    static final String KEY_NOTE = "notes";


    /**
     * getAll spells the table and column names out in its SQL, so renaming them here also needs
     * that string changed.
     */
    private static final String DATABASE_TABLE = "restaurants";
    private static final String DATABASE_NAME = "call_log_db";

    private SQLiteDatabase database;

    private Call_Log_DB_Helper dbHelper;

    private Context context;

    public Call_Log_DB_Adapter(Context context) {
        this.context = context;
    }


    /**
     * The database field stays null until this runs. It returns this so a caller can write new
     * Call_Log_DB_Adapter(ctx).open().
     */
    public Call_Log_DB_Adapter open() throws SQLException {
        dbHelper = new Call_Log_DB_Helper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }


    /**
     * Sorted by name ascending, using the raw SQL text rather than the key constants.
     */
    public Cursor getAll () {
        return (database.rawQuery(

                "SELECT _id, name, address, type, notes FROM restaurants"
                        + " ORDER BY name", null));


    }

    /**
     * Ordered by _id descending, so the highest row id comes first.
     */
    public Cursor fetchAllTodos() {
    	
        return database.query(DATABASE_TABLE, new String[]{KEY_ROWID,
                KEY_NAME,KEY_ADDRESS,
    	        KEY_DESCRIPTION,KEY_NOTE}, null, null, null, null,
                KEY_ROWID+" DESC");
    }
    
    public Cursor fetchAllTodossms() {
      
       
        String[] columns = new String[] { KEY_ROWID,
                KEY_NAME,KEY_ADDRESS,
    	        KEY_DESCRIPTION,KEY_NOTE };
	    
        // matches notes equal to the clicked name, with or without a "me" suffix
        String selection = "notes=? OR notes=?";

    
        
 	
 	    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
 	  String name=preferences.getString("key_sms_clicked_name","");
 	 // For example, a stored name "Ann" matches rows whose notes are "Annme" or "Ann".
 	 String name_from_me=name+"me";
 	  String[] selAr1 = {name_from_me,name};
 	 Cursor cur1 = null;
 
 	try{
        cur1 =database.query(DATABASE_TABLE, columns, selection, selAr1, null, null, null);
    }catch(Exception e){
        e.printStackTrace();
    }
    cur1.getCount();
    
 	 
 	  
 	return cur1;
    }
    
  
    
    /**
     * The id is concatenated into the WHERE clause. The method returns true only when at least one
     * row was removed.
     */
    public boolean deleteTodo(long rowId) {

        return database.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
        
    }
    
    /**
     * Removes every row, not only one, whose notes equal the name_to_delete preference or that
     * name plus "me". Any exception gives false.
     */
    public boolean deletefirst() {

    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        	 String name=preferences.getString("name_to_delete","");
    	String[] col = new String[] { KEY_ROWID,
                KEY_NAME,KEY_ADDRESS,
    	        KEY_DESCRIPTION,KEY_NOTE };
  

   
    	String selection = "notes=? OR notes=?";
    	String name_from_me = name+"me";

    	String[] selectionArgs = {  
    		name,name_from_me};
    	
    	
        try {
            return database.delete(DATABASE_TABLE,selection,selectionArgs) > 0;
        } catch (Exception e) { }
		return false;

    }

    /**
     * Removes the whole database file by its name through the given context and returns whether
     * Context.deleteDatabase reported success.
     */
    public boolean deleteDatabase(Context mCtx) {
        boolean result = mCtx.deleteDatabase(DATABASE_NAME);
      
        return result;
    }
    
    
    
    

    public void insert(String name, String number,String description,String notes) {
        ContentValues cv=new ContentValues();
        cv.put(KEY_NAME, name);
        cv.put(KEY_ADDRESS, number);
        cv.put(KEY_DESCRIPTION, description);
        cv.put(KEY_NOTE, notes);

        // Passing KEY_NAME as the null-column hack lets SQLite insert a row even when the values
        // are empty. The new row id is not returned.
        database.insert(DATABASE_TABLE, KEY_NAME, cv);
    }

    /**
     * Index 1 is name, because index 0 is _id in the column order of every query here.
     */
    public String getName(Cursor c) {
        return(c.getString(1));
    }

    public String getAddress(Cursor c) {
        return(c.getString(2));
    }

    public String getType(Cursor c) {
        return(c.getString(3));
    }
    
    public String getNotes(Cursor c) {
        return(c.getString(4));
    }

    


}
