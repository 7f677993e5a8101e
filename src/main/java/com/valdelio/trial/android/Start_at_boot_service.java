/*
 * Runs a started, unbindable service that, from creation until destruction, increments an
 * in-memory counter once a second on a Timer background thread.
 */
package com.valdelio.trial.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class Start_at_boot_service extends Service {

	
	 private Timer timer = new Timer();
	 private Long counter = 0L;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		incrementCounter();
	
		Log.v("start at boot service" , "started");
	}
	
	private void incrementCounter()
	{
		
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				counter++;
			} 
		},0, 1000); 
		
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer ends its thread; otherwise the task would keep running after the
		// service is gone.
		timer.cancel();
	}
	
}
