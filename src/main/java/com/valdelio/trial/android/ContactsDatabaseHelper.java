package com.valdelio.trial.android;

import android.content.Context;

public class ContactsDatabaseHelper extends DbHelper {

	public ContactsDatabaseHelper(Context context) {
		super(context, "applicationdataphone", "create table todo (_id integer primary key autoincrement, "
				+ "category text, summary text, description text, email text)");
	}
}
