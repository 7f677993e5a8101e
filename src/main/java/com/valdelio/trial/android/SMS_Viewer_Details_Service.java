package com.valdelio.trial.android;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;

public class SMS_Viewer_Details_Service extends Service {

	private SMS_Viewer_db_Adapter mDbHelper;    
	private Long mRowId;
	 String   type = null;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() 
	{
	    super.onCreate();

	    mDbHelper = new SMS_Viewer_db_Adapter(this);
	    mDbHelper.open();
	    
		check_who_its_from();

	}
	
	private void check_who_its_from()
	{
		SharedPreferences farPref = PreferenceManager.getDefaultSharedPreferences(SMS_Viewer_Details_Service.this);
 	
    	String is_it_from_me = farPref.getString("is_sms_from_me", "no");
		
		
		if (is_it_from_me.equals("yes"))
		{
			saveState_from_me();
			
			SavePreferences("is_sms_from_me", "no");
			
		}
		else
		{
			saveState();
		}
		
		
		
	}
	
	

	
	private void saveState() 
	{

		SharedPreferences farPref = PreferenceManager.getDefaultSharedPreferences(SMS_Viewer_Details_Service.this);
 	
    	String sms_body = farPref.getString("key_sms_body", "");
    	String number = farPref.getString("key_sms_number", "");
		
    	String numbers = number.substring(Math.max(0, number.length() - 7));
    	
		String name_of_contact = farPref.getString(numbers, "");
        String name = DateFormat.getDateTimeInstance().format(new Date());
        type = "no"; 
        
        mDbHelper.insert(name, sms_body, type, name_of_contact);
        
        stopService(new Intent(SMS_Viewer_Details_Service.this, SMS_Viewer_Details_Service.class));

	  
	}
	
	private void saveState_from_me() 
	{

		SharedPreferences farPref = PreferenceManager.getDefaultSharedPreferences(SMS_Viewer_Details_Service.this);
 	
    	String sms_body = farPref.getString("key_sms_body", "");
    	String number = farPref.getString("key_sms_number", "");
		
    	String numbers = number.substring(Math.max(0, number.length() - 7));
    	
		String name_of_contact = farPref.getString(numbers, "");
        String name = DateFormat.getDateTimeInstance().format(new Date());
        type = "yes";   
        
        mDbHelper.insert(name, sms_body, type, name_of_contact + "me");
        
        stopService(new Intent(SMS_Viewer_Details_Service.this, SMS_Viewer_Details_Service.class));

	  
	}
	
	
	 private void SavePreferences(String key, String value) {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(key, value);
			editor.commit();
		}
	

}
