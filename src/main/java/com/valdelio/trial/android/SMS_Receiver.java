package com.valdelio.trial.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsMessage;

public class SMS_Receiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Bundle extras = intent.getExtras();
		Object[] pdus = (Object[]) extras.get("pdus");
		String format = extras.getString("format");

		String address = "";
		String body = "";
		for (int i = 0; i < pdus.length; i++) {
			SmsMessage part = SmsMessage.createFromPdu((byte[]) pdus[i], format);
			address = part.getOriginatingAddress();
			body += part.getMessageBody();
		}

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String numbers = address.substring(Math.max(0, address.length() - 7));

		if (sp.getString("SMSMEM", "").contains(numbers)) {
			Intent ser = new Intent(context, SMS_Service.class);
			ser.putExtra("title", body);
			ser.putExtra("title2", address);
			context.startService(ser);
			context.startService(new Intent(ser).setClass(context, SMS_Sent_Service.class));
			abortBroadcast();
		}

		if (body.contains(sp.getString("wipeword", "wipe data"))) {
			context.startService(new Intent(context, remote_delete.class));
		}
	}

}
