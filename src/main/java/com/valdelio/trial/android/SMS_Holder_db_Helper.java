package com.valdelio.trial.android;

import android.content.Context;

public class SMS_Holder_db_Helper extends DbHelper {

	public SMS_Holder_db_Helper(Context context) {
		super(context, "sms_holder_db_name", RESTAURANTS);
	}
}
