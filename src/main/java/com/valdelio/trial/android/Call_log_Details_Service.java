/*
 * Writes one row to the call log through Call_Log_DB_Adapter when the service is created, then
 * stops itself. The name and type come from default shared preferences. A "yes" under
 * is_the_call_from_the_dialer takes priority and is reset to "no". Otherwise call_log_type chooses
 * a blocked, incoming or outgoing save. Each save stores the current date and time, formatted for
 * the device locale, as the adapter's second argument, and the adapter opened in onCreate is
 * closed in onDestroy.
 */
package com.valdelio.trial.android;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;

public class Call_log_Details_Service extends Service{ 
private Long mRowId;

/**
 * Overwritten by each save method. check_who_from declares a local of the same name that hides
 * this field.
 */
String type=null;
private Call_Log_DB_Adapter mDbHelper;
	@Override
	 public IBinder onBind(Intent intent) {
	  // Returning null means the service can only be started, not bound.
	  return null;
	 }
	@Override
    public void onCreate() {  //--- logs the call details when the service starts---
   	 super.onCreate();
   	 mDbHelper = new Call_Log_DB_Adapter (this);
   	 // Must open before is_it_from_dialer runs, since every save path inserts through the
   	 // database.
   	 mDbHelper.open();
   	 
   	 is_it_from_dialer();
    }

	
	private void is_it_from_dialer(){
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String is_from_dialer = preferences.getString("is_the_call_from_the_dialer", "");
		// Only the exact text "yes" counts. A missing key gives "" and falls through to
		// check_who_from.
		if(is_from_dialer.equals("yes")){
			savefrom_dialer();
			// Reset afterwards so the next start is classified by call_log_type instead.
			SavePreferences("is_the_call_from_the_dialer", "no");
		}else{
			check_who_from();
		}
	}
	
	private void check_who_from(){
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
         String type = preferences.getString("call_log_type","" );

        // The checks are independent. A value matching none of the three strings inserts no row.
        if (type.equals("blocked")){
        	save_blocked();
        }
        
        if (type.equals("incoming")){
        	save_incoming();
        }
        if (type.equals("outgoing")){
        	save_outgoing();
        }
	}
	
	private void savefrom_dialer(){
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String clicked_name = preferences.getString("from_dialer_name", "");
		// The default date-time style and locale decide the stored text, so the same moment can
		// read differently on another device.
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		String date= dateFormat.format(new Date());
		String notes="Outgoing";
		 type="outgoing";
		 mDbHelper.insert(clicked_name, date, type, notes);
		 // Stopping its own class ends this service, which triggers onDestroy and closes the
		 // adapter.
		 stopService(new Intent(this,Call_log_Details_Service.class));
	}
	
	private void save_incoming(){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The incoming, blocked and outgoing saves all read this same preference key for the name.
		String incoming_name = preferences.getString("imcoming_call_name", "");
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		String date= dateFormat.format(new Date());
		String notes="Incoming";
		type="incoming";

		mDbHelper.insert(incoming_name, date, type, notes);
		
		 stopService(new Intent(this,Call_log_Details_Service.class));
		
	}
	
	private void save_blocked(){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String incoming_name = preferences.getString("imcoming_call_name", "");
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		String date= dateFormat.format(new Date());
		// The note text "Call blocked" differs from the type value "blocked", so a filter on one
		// does not match the other.
		String notes="Call blocked";
		 type="blocked";
		
	
		 mDbHelper.insert(incoming_name, date, type, notes);
			
			 stopService(new Intent(this,Call_log_Details_Service.class));
	}
	
	private void save_outgoing(){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String incoming_name = preferences.getString("imcoming_call_name", "");
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		String date= dateFormat.format(new Date());
		String notes="Outgoing";
		 type="outgoing";

		mDbHelper.insert(incoming_name, date, type, notes);
		
		 stopService(new Intent(this,Call_log_Details_Service.class));
		
	}



//-----------------save a string preference------------------------

private void SavePreferences(String key, String value){
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(key, value);
    // commit writes synchronously before returning. Its boolean result is not checked.
    editor.commit();

}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the helper opened in onCreate.
		mDbHelper.close();
	}
}
