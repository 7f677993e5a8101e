/*
 * On each broadcast it gets the default shared preferences, registers itself as their change
 * listener and opens ViewPagerFragmentActivity.
 */
package com.valdelio.trial.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Recive  extends BroadcastReceiver  implements SharedPreferences.OnSharedPreferenceChangeListener   {
	SharedPreferences prefs ;
	@Override
	public void onReceive(Context context, Intent intent) {
		prefs= PreferenceManager.getDefaultSharedPreferences(context);
		prefs.registerOnSharedPreferenceChangeListener(this);
		Intent fe = new Intent(context,  ViewPagerFragmentActivity.class);
		// A receiver's context has no activity task of its own, so the new activity needs one
		// started for it.
		fe.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(fe);
		
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		prefs= null;
		
	}
}
