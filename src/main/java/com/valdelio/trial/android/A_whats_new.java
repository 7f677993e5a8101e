package com.valdelio.trial.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

// shows what is new once for each version of the app
public class A_whats_new {

	public static void app_launched(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String version;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		if (!version.equals(prefs.getString("whats_new_seen", ""))) {
			prefs.edit().putString("whats_new_seen", version).commit();
			new AlertDialog.Builder(context)
					.setTitle("What's new in " + version)
					.setMessage("Private contacts, SMS, call log, browser, media and notes, with backup and remote wipe.")
					.setPositiveButton("OK", null)
					.show();
		}
	}
}
