package com.valdelio.trial.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

// saves the page that Webview_Two put in book_name and book_adrress as a bookmark
public class TodoDetails extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		TodoDbAdapter db = new TodoDbAdapter(this).open();
		db.createTodo(sp.getString("book_name", ""), sp.getString("book_adrress", ""));
		db.close();
		Toast.makeText(this, R.string.AddressSaved, Toast.LENGTH_SHORT).show();
		finish();
	}
}
