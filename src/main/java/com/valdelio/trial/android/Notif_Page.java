package com.valdelio.trial.android;

import android.content.Intent;
import android.preference.PreferenceManager;

// started from the SMS notification: clears it and opens the private SMS list
public class Notif_Page extends Noti_clear_service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PreferenceManager.getDefaultSharedPreferences(this).edit().putString("tab", "Tab4").commit();
		Intent open = new Intent(this, Tab_Contact_Frag_Activity.class);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(open);
		return super.onStartCommand(intent, flags, startId);
	}
}
