/*
 * Starts Start_at_boot_service on any broadcast this receiver gets, using an explicit intent with
 * no extras.
 */
package com.valdelio.trial.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Start_at_boot_receiver extends BroadcastReceiver {


	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Intent ser = new Intent(context, Start_at_boot_service.class);
	       ser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	       context.startService(ser);
	}

}
