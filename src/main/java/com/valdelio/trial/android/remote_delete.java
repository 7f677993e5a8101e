package com.valdelio.trial.android;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.io.File;

public class remote_delete extends Service {
	
	private TodoDbAdapter_two dbHelper;
	private ContactsDbAdapter dbHelper1;
	private HistoryDbAdapter dbHelper2;
	private NotesbotDbAdapter dbHelper3;
	private TodoDbAdapter dbHelper4;
	private Call_Log_DB_Adapter calldb;
	private SMS_Viewer_db_Adapter smsdb;
	private SMS_Holder_db_Adapter mDbHelper;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// open db. adapters 
		//1
	    mDbHelper = new SMS_Holder_db_Adapter(this);
	    mDbHelper.open();
		//2.
	    dbHelper = new TodoDbAdapter_two(this);
		dbHelper.open();
		//3.
        dbHelper1 = new ContactsDbAdapter (this);
		dbHelper1.open();
		//4.
        dbHelper2 = new HistoryDbAdapter (this);
		dbHelper2.open();
		//5
        dbHelper3 = new NotesbotDbAdapter (this);
		dbHelper3.isOpen();
		//6
        dbHelper4 = new TodoDbAdapter (this);
		dbHelper4.open();
		//7
        calldb = new Call_Log_DB_Adapter(this);
        calldb.open();
		//8
        smsdb = new SMS_Viewer_db_Adapter(this);
        smsdb.open();
       
        // check if this option is on suppose to be on.
        see_if_we_are_activated();
	}
	
	private void see_if_we_are_activated() {
	
		 SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		   String activated = prefs.getString("activate_remote_wipe", "no");
		   
		   if(activated.equals("yes")) {
			   delete();
			   stop_ser();
		
		   } else {
			  
			   // END OF SERVICE
			   stop_ser();
		   }
		
	}

	private void delete() {
	
	
		//1.
		dbHelper.deleteDatabase(this);
		//2.
		dbHelper1.deleteDatabase(this);
		//3.
		dbHelper2.deleteDatabase(this);
		//4.
		dbHelper3.deleteDatabase(this);
		//5.
		dbHelper4.deleteDatabase(this);
		//6.
		mDbHelper.deleteDatabase(this);
		//7.
		calldb.deleteDatabase(this);
		//8.
		smsdb.deleteDatabase(this);
		check_if_backups();
	
	}
	private void check_if_backups () {
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		   String delete_backups = prefs.getString("delete_back_up_remote", "no");
		   
		   if(delete_backups.equals("yes")) {
		  
			   del_backup();
			   check_if_pics();
			 
		   } else {
			   check_if_pics();
		   }
		
	}
	private void check_if_pics() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		   String delete_pics = prefs.getString("delete_all_pics", "no");
		   
		   if(delete_pics.equals("yes")) {
		  
			   del_pics();
			
		   } 
		
	}
	private void del_pics() {
		// 1. /data/data/com.valdelio.trial.android/app_p_pic/
		File path = new File ("data/data/com.valdelio.trial.android/app_p_pic/");
		
		if(path.isDirectory()) {
			
			String[] children = path.list();
			
			for (int i = 0; i < children.length; i++) {
				new File (path, children[i]).delete();
			}
		}	
	}
	private void del_backup() {
			
		// 2. /sdcard/papers/phone/
		File path = new File (Environment.getExternalStorageDirectory() + "/sdcard/papers/phone/");
				
				if(path.isDirectory()) {
					
					String[] children = path.list();
					
					for (int i = 0; i < children.length; i++) {
						new File (path, children[i]).delete();
					}
				} 
	}

	
	private void stop_ser() {
		
		Intent taskServiceIntent = new Intent(remote_delete.this, remote_delete.class);
	    
	    stopService(taskServiceIntent);
		
	}
	
}
