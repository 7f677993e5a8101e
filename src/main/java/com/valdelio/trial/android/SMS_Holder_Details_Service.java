/*
 * Background service that records one SMS event as a row in the SMS holder database and then stops
 * itself. On creation it opens the database adapter and reads the default shared preferences to
 * pick a case: a message sent by the user, a new incoming message, or one already read. Each case
 * looks up the contact name, stores it under name_to_delete, calls deletefirst, inserts a row with
 * name, time, direction and body, and calls stopService, whose onDestroy closes the adapter. The
 * flags sms_from_me and is_sms_new plus name are reset after use, so the next start takes the
 * default case.
 */
package com.valdelio.trial.android;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;

public class SMS_Holder_Details_Service extends Service {

    private Long mRowId;
	private SMS_Holder_db_Adapter mDbHelper;
    /**
     * Called by the system when the service is first created.  Do not call this method directly.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mDbHelper = new SMS_Holder_db_Adapter(this);
        mDbHelper.open();
		check_who_from();

    }
    
    private void check_who_from() {
		SharedPreferences sp = PreferenceManager
		.getDefaultSharedPreferences(this);
		String settings_phone_filter = sp.getString("sms_from_me",
		"no");
		// Only the exact value me selects the outgoing case; the flag defaults to no and is set
		// back to no here, so each outgoing message needs it set again.
		if(settings_phone_filter.equals("me"))
		{
			saveState_from_me();
	   	    SavePreferences("sms_from_me", "no");
		}else{
			
			see_if_its_new();
		}

	}
    
   
	private void see_if_its_new() {
		
		SharedPreferences sp = PreferenceManager
		.getDefaultSharedPreferences(this);
		String name = sp.getString("key_sms_clicked_name",
		"");
		// The flag is kept per contact name and defaults to yes; any other value means already
		// read, and the flag is restored to yes afterwards.
		String settings_phone_filter = sp.getString("is_sms_new"+name,
		"yes");
		
		if(settings_phone_filter.equals("yes"))
		{
			saveState();
		}else{
			
			saveState_read();
	   	    SavePreferences("is_sms_new"+name, "yes");
		}
		
	}

    /**
     * Return the communication channel to the service.  May return null if
     * clients can not bind to the service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    private void saveState_read() {
		
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	// Body and time come from values saved for the read message, not from the current clock as
    	// in the other two cases.
    	String sms_read_sms = prefs.getString("sms_read_sms","");
    	String sms_read_time = prefs.getString("sms_read_time", "");
    	String name = prefs.getString("key_sms_clicked_name", "");
    	SavePreferences("name_to_delete", name);
  
    	
    	//delete the old from database
	    mDbHelper.deletefirst();
	    
	    String in_out = "incoming_read";
	
	    mDbHelper.insert(name, sms_read_time, in_out, sms_read_sms);
	    
	    
	    stopService(new Intent(SMS_Holder_Details_Service.this, SMS_Holder_Details_Service.class));

    	
	}

    private void saveState() {
		
  		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	String body = prefs.getString("key_sms_body","");
    	String phone_n = prefs.getString("key_sms_number", "");
    	// Contact names are stored in preferences keyed by the full phone number; an unknown
    	// number gives an empty name.
    	String name = prefs.getString(phone_n, "");
    	SavePreferences("name_to_delete", name);
  
    	
    	//delete the old from database
	    mDbHelper.deletefirst();
	    
	    String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
	    String in_out = "incoming";
	    
	    mDbHelper.insert(name, currentDateTimeString, in_out, body);
	    
	    stopService(new Intent(SMS_Holder_Details_Service.this, SMS_Holder_Details_Service.class));

    	
	}
    
    private void saveState_from_me() {
		
  		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	String body = prefs.getString("key_sms_body","");
    	String phone_n = prefs.getString("key_sms_number", "");
    	
        String p;
        // Only the last seven characters serve as the lookup key: +15551234567 (12 characters)
        // gives substring(5), 1234567, while shorter numbers are used whole.
        if(phone_n.length() < 7){
        	p = phone_n;
        }else{
        	p = phone_n.substring(Math.max(0, phone_n.length() - 7));
        }
    	
        String name = prefs.getString(p, "");
    	SavePreferences("name_to_delete", name);
  
    	
    	//delete the old from database
	    mDbHelper.deletefirst();
	    
	    String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
	    String in_out = "outgoing";
	    
	    mDbHelper.insert(name, currentDateTimeString, in_out, body);
	    
   
	    stopService(new Intent(SMS_Holder_Details_Service.this, SMS_Holder_Details_Service.class));

    	
	}

	private void SavePreferences(String key, String value){
	    	  SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	    	  SharedPreferences.Editor editor = sharedPreferences.edit();
	    	  editor.putString(key, value);
	    	  // commit writes synchronously, so the value is stored before the caller's next step
	    	  // runs.
	    	  editor.commit();
	    	 }

	@Override
	public void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
	}
}
