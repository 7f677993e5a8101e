package com.valdelio.trial.android;

import android.content.Context;

// the second bookmark store
public class TodoDbAdapter_two extends TodoDbAdapter {

	public TodoDbAdapter_two(Context context) {
		super(context, "applicationdata_two");
	}
}
