package com.valdelio.trial.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// the trial: the first launch is recorded, and once the trial period has passed "over" is set
public class A_trial {

	static final int TRIAL_DAYS = 7;
	private static final long DAY = 24L * 60 * 60 * 1000;

	public static void app_launched(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long now = System.currentTimeMillis();
		long first = prefs.getLong("trial_first_launch", 0);
		SharedPreferences.Editor editor = prefs.edit();
		if (first == 0) {
			editor.putLong("trial_first_launch", now);
		} else if (now - first >= TRIAL_DAYS * DAY || now < first) {
			editor.putString("over", "yes");
		}
		editor.commit();
	}
}
