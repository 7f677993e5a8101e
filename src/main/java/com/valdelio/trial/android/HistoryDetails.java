package com.valdelio.trial.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

// saves the page that Webview_Two put in history_date and history_address to the history
public class HistoryDetails extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		HistoryDbAdapter db = new HistoryDbAdapter(this);
		db.open();
		db.createTodo(sp.getString("history_date", ""), sp.getString("history_address", ""));
		db.close();
		finish();
	}
}
