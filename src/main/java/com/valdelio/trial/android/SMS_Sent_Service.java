package com.valdelio.trial.android;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;

public class SMS_Sent_Service extends Service {

	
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
		String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
	    		 	
	 	String bodyandrecevied = ("\n SMS Sent on:\n" + currentDateTimeString + "\n" + "\n" + "'' " + body +  "''" + "\n" + "\n" + "\n");	 	

	 	String num = (numbers + " sms");	  	  
	 	String opnum = (numbers + " isopen");	 	  
		
		SharedPreferences farPref = PreferenceManager.getDefaultSharedPreferences(this);
		
		String bodyect = farPref.getString(num, "");
		String strSavedMem1 = farPref.getString(opnum, "");
		
		if (bodyect.equals(""))
		{
			if(strSavedMem1.equals("open"))//go in already
			{//go in already
				SavePreferences(num, bodyandrecevied);

			}
			else //open up the popup
			{//open up the popup
				SavePreferences(num, bodyandrecevied);
				Intent data = new Intent(this, TodoDetails_two_two.class);
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				data.putExtras(extras);  
				
				startActivity(data);
				
			}//open up the popup	
		}
		else
		{
			if(strSavedMem1.equals("open"))//open in already
			{//open in already
				SavePreferences(num, (bodyect + bodyandrecevied));
				
			}
			else // open up the popup 
			{// open up the popup  
				
				SavePreferences(num, (bodyect + bodyandrecevied));
 
				Intent data = new Intent(this, TodoDetails_two_two.class);
				data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        data.putExtras(extras);   
				startActivity(data); 
			}// open up the popup   
						
		}
    	
    	stopService(new Intent(SMS_Sent_Service.this, SMS_Service.class));		
		stopService(new Intent(SMS_Sent_Service.this, SMS_Sent_Service.class));

		return startId;		
	}
	
    private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

    

}
