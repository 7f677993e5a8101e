package com.valdelio.trial.android;

import android.content.Context;

public class Call_Log_DB_Helper extends DbHelper {

	public Call_Log_DB_Helper(Context context) {
		super(context, "call_log_db", RESTAURANTS);
	}
}
