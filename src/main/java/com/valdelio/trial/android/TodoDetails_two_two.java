package com.valdelio.trial.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Date;

// the SMS popup: shows a private contact's new messages and lets the user answer
public class TodoDetails_two_two extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {

	private SharedPreferences prefs;
	private String address;
	private String numbers;
	private EditText conversation;
	private EditText etsms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.todo_edit_two);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		address = getIntent().getExtras().getString("title2");
		numbers = address.substring(Math.max(0, address.length() - 7));
		((TextView) findViewById(R.id.todo_edit_summary)).setText(address);
		((TextView) findViewById(R.id.todo_edit_description)).setText(prefs.getString(numbers, ""));
		conversation = (EditText) findViewById(R.id.tvtime);
		etsms = (EditText) findViewById(R.id.etsmscontentconvos);
		findViewById(R.id.btsmssendconvos).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				send();
			}
		});
		findViewById(R.id.bt_contacts_note_save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		SavePreferences(numbers + " isopen", "open");
		prefs.registerOnSharedPreferenceChangeListener(this);
		showNew();
	}

	@Override
	protected void onPause() {
		super.onPause();
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		SavePreferences(numbers + " isopen", "");
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if ((numbers + " sms").equals(key)) {
			showNew();
		}
	}

	// moves the messages that SMS_Sent_Service keeps for this contact into the conversation
	private void showNew() {
		String text = prefs.getString(numbers + " sms", "");
		if (!text.equals("")) {
			SavePreferences(numbers + " sms", "");
			conversation.append(text);
		}
	}

	private void send() {
		String body = etsms.getText().toString();
		if (!prefs.getString("over", "").equals("")) {
			Toast.makeText(this, "Trial Expired", Toast.LENGTH_LONG).show();
			return;
		}
		if (body.equals("")) {
			Toast.makeText(this, "sms not sent... Please enter a message body.", Toast.LENGTH_LONG).show();
			return;
		}
		SmsManager sms = SmsManager.getDefault();
		for (String part : sms.divideMessage(body)) {
			sms.sendTextMessage(address, null, part, null, null);
		}
		SavePreferences("is_sms_from_me", "yes");
		SavePreferences("sms_from_me", "me");
		Intent record = new Intent(this, SMS_Sending_Service.class);
		record.putExtra("title", body);
		record.putExtra("title2", address);
		startService(record);
		conversation.append("\n SMS Sent on:\n" + DateFormat.getDateTimeInstance().format(new Date()) + "\n\n'' " + body + "''\n\n\n");
		etsms.setText("");
		Toast.makeText(this, "Message sent!", Toast.LENGTH_LONG).show();
	}

	private void SavePreferences(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
