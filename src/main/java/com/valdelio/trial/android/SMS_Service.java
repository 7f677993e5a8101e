package com.valdelio.trial.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;

public class SMS_Service extends Service {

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
		
		
		String sms_name_for_home = farPref.getString("name_from_sms", "");
		
		if (sms_name_for_home.equals(""))
		{
			SavePreferences("go_strait_to_sms", nameofnumber);
			SavePreferences("name_from_sms", ("New SMS From: " + nameofnumber));
			
		}
		else
		{  
			SavePreferences("name_from_sms", "You have unread SMS");
			
		}


    	SavePreferences("key_sms_body", body);
    	SavePreferences("key_sms_number", address);

    	
		final Handler mhandler = new Handler();
		Runnable r = new Runnable()
		{

			@Override
			public void run() 
			{       
		    	startService(new Intent(SMS_Service.this, SMS_Viewer_Details_Service.class));
		    	startService(new Intent(SMS_Service.this, SMS_Holder_Details_Service.class));

				stopService(new Intent(SMS_Service.this, SMS_Service.class));
				
				show_notification();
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

    
    private void show_notification()
    {
    	
    	String mytitle = PreferenceManager.getDefaultSharedPreferences(this).getString("notititle", "Updates Available");
    	String mydescr = PreferenceManager.getDefaultSharedPreferences(this).getString("notidescrp", "updates are available");

		SharedPreferences farPref = PreferenceManager.getDefaultSharedPreferences(this);

		boolean notionofoff = farPref.getBoolean("notifonoff", false);
    	
			
		if(notionofoff == true)
		{
		    	boolean repeatnotifi = farPref.getBoolean("noticolor", false);
			    	
				if(repeatnotifi == true)
				{
					NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
					Notification notification = new Notification(R.drawable.ic_settings_applications, mytitle, System.currentTimeMillis());	
	
					Intent offersIntent = new Intent(this, Notif_Page.class);
					PendingIntent pendingIntent = PendingIntent.getService(this, 0, offersIntent, PendingIntent.FLAG_IMMUTABLE);			
				

					notificationManager.cancel(1234); 
					
					notification = new Notification.Builder(this).setSmallIcon(notification.icon).setTicker(mytitle).setContentTitle(mytitle).setContentText(mydescr).setContentIntent(pendingIntent).build();	
		    		notification.flags |= Notification.FLAG_AUTO_CANCEL;	    
					notificationManager.notify(1234, notification);		
				}
				
				else
				{
					NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
					Notification notification = new Notification(R.drawable.and, mytitle, System.currentTimeMillis());
					Intent offersIntent2 = new Intent(this, Notif_Page.class);
					PendingIntent pendingIntent2 = PendingIntent.getService(this, 0, offersIntent2, PendingIntent.FLAG_IMMUTABLE);	
					notification = new Notification.Builder(this).setSmallIcon(notification.icon).setTicker(mytitle).setContentTitle(mytitle).setContentText(mydescr).setContentIntent(pendingIntent2).build();
		    		notification.flags |= Notification.FLAG_AUTO_CANCEL;	    
		    		
					notificationManager.notify(1234, notification);
				}	
    		}	 
	
    	
    }

}
