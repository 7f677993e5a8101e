package com.valdelio.trial.android;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;

public class SMS_Sending_Service extends Service {

	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
	    super.onCreate();
	}
	
	@Override
	public int onStartCommand(Intent arg, int flags, int startId) 
	{
		super.onStartCommand(arg, flags, startId);
		
		Bundle extras = arg.getExtras();	 	
		
    	String body = extras.getString("title");
    	String address = extras.getString("title2");
    	
    	String numbers = address.substring(Math.max(0, address.length() - 7));
		
		SharedPreferences farPref = PreferenceManager.getDefaultSharedPreferences(this);
		
		String nameofnumber = farPref.getString(numbers, "");

		SavePreferences(address, nameofnumber);
		SavePreferences(nameofnumber, address);	
		
    	SavePreferences("key_sms_body", body);
    	SavePreferences("key_sms_number", address);

    	
		final Handler mhandler = new Handler();
		Runnable r = new Runnable()
		{

			@Override
			public void run() 
			{       
		    	startService(new Intent(SMS_Sending_Service.this, SMS_Viewer_Details_Service.class));
		    	startService(new Intent(SMS_Sending_Service.this, SMS_Holder_Details_Service.class));

				stopService(new Intent(SMS_Sending_Service.this, SMS_Sending_Service.class));
			}			
		};		
		mhandler.postDelayed(r, 250);		
		return startId;		
	}
	
    private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

    

}
