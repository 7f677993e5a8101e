package com.valdelio.trial.android;

import android.content.Context;

// browser history: summary is the date and page title, description its address
public class HistoryDbAdapter extends TodoDbAdapter {

	public HistoryDbAdapter(Context context) {
		super(context, "applicationdatahistory");
	}
}
