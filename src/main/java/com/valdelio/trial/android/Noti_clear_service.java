package com.valdelio.trial.android;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

// clears the app's notification and stops
public class Noti_clear_service extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1234);
		stopSelf();
		return START_NOT_STICKY;
	}
}
