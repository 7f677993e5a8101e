/*
 * Shows one contact record loaded from ContactsDbAdapter and doubles as an SMS conversation view
 * for that contact. onCreate opens the database and picks the row id, and onResume fills the
 * views. onResume also appends any received SMS that other code parked in default shared
 * preferences under the number's last seven characters, then clears the related notification and
 * pending-name entries. onPause and onSaveInstanceState write the views back as a new or updated
 * row. Sending splits the typed text into SMS parts, waits for the sent broadcast and, on success,
 * appends a dated copy to the log field, which is stored in the row's email column.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class Contacts_details_two_two extends Activity implements OnSharedPreferenceChangeListener {

	/**
	 * PRIVATE INBOX
	 * **/
	private EditText etsms;// body of sms to send
	private TextView tvsmsnoti;// in about sms recived
	private TextView mBodyText;// contact key
	private EditText et;
	private TextView tvconnam;

	private TextView mTitleText;// number of contact for storing sms recieved
	private EditText etcalls;
	private ScrollView linback;
	private ContactsDbAdapter dbHelper;
	private EditText etpref;
	private EditText et2;
	private ContactsDbAdapter mDbHelper;

	private Spinner mCategory;// drop down in c_add list
	private Long mRowId;// id in data base d_add list
	/**
	 * Conversation log: received SMS and dated copies of sent ones are appended here, and
	 * saveState stores its text in the row's email column.
	 */
	private EditText mEmail;

	private Button bt_save;
	private Button menu_button;
	private Button btdebug;
	private Button btshow;
	private Button bt2;

	/**
	 * Default shared preferences, kept so this activity can register as their change listener;
	 * onSharedPreferenceChanged sets it to null.
	 */
	SharedPreferences prefs;

	/**
	 * send() uses this same action string as a literal, both for the PendingIntent and for its
	 * receiver's IntentFilter, so the two must stay equal.
	 */
	public static final String ACTION_SMS_SENT = "com.example.android.apis.os.SMS_SENT_ACTION";
	public static final String SMS_RECIPIENT_EXTRA = "com.example.android.apis.os.SMS_RECIPIENT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or the window throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The adapter is opened before populateFields can query it and is closed in onDestroy.
		mDbHelper = new ContactsDbAdapter(this);
		mDbHelper.open();
		/** SHARED SMS_number Receive PREFS **/
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
		setContentView(R.layout.todo_edit_two);
		linback = (ScrollView) findViewById(R.id.contactdetailsbackround);
		menu_button = (Button) findViewById(R.id.contacts_sms_add_menu_toggle);
		tvconnam = (TextView) findViewById(R.id.tvconname);
		bt_save = (Button) findViewById(R.id.bt_contacts_note_save);
		etcalls = (EditText) findViewById(R.id.eteditcallerase);
		btdebug = (Button) findViewById(R.id.btcontactdebug);
		bt2 = (Button) findViewById(R.id.btsmsappend);
		etpref = (EditText) findViewById(R.id.etprefsmsnum);
		et2 = (EditText) findViewById(R.id.etpreffappender);
		btshow = (Button) findViewById(R.id.btshowdialcode);
		mCategory = (Spinner) findViewById(R.id.category);
		mTitleText = (TextView) findViewById(R.id.todo_edit_summary);
		mBodyText = (TextView) findViewById(R.id.todo_edit_description);
		mEmail = (EditText) findViewById(R.id.tvtime);
		etsms = (EditText) findViewById(R.id.etsmscontentconvos);
		tvsmsnoti = (TextView) findViewById(R.id.tvsmsnoti);
		et = (EditText) findViewById(R.id.etaddsmsnumber);
		Button confirmButton = (Button) findViewById(R.id.todo_edit_button);// -
                                                                            // save
                                                                            // button

		menu_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Contacts_details_two_two.this.openOptionsMenu();
			}
		});

		bt_save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.btsmssendconvos).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				send();
			}
		});

		mRowId = null;
		Bundle extras = getIntent().getExtras();
		// A saved id from a recreated activity is read first, but any extras on the launching
		// intent override it, and Bundle.getLong gives 0 when the extras lack "_id". A null id
		// means the first saveState inserts a new row.
		mRowId = (savedInstanceState == null) ? null
				: (Long) savedInstanceState
						.getSerializable("_id");
		if (extras != null) {
			mRowId = extras.getLong("_id");

		}

		populateFields();

	}

	/**
	 * Loads the row for mRowId into the views; for a new record it does nothing, so the views keep
	 * their layout contents.
	 */
	private void populateFields() {
		if (mRowId != null) {
			Cursor todo = mDbHelper.fetchTodo(mRowId);
			startManagingCursor(todo);
			String category = todo.getString(todo
					.getColumnIndexOrThrow("category"));

			// Selects the spinner entry equal to the stored category ignoring case; if several
			// match the last one wins, and with no match the selection stays as it was.
			for (int i = 0; i < mCategory.getCount(); i++) {

				String s = (String) mCategory.getItemAtPosition(i);
				Log.e(null, s + " " + category);
				if (s.equalsIgnoreCase(category)) {
					mCategory.setSelection(i);
				}
			}
			mTitleText.setText(todo.getString(todo
					.getColumnIndexOrThrow("summary")));
			mBodyText.setText(todo.getString(todo
					.getColumnIndexOrThrow("description")));
			mEmail.setText(todo.getString(todo
					.getColumnIndexOrThrow("email")));
			// read once on each resume, so it is let go at once
			stopManagingCursor(todo);
			todo.close();

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// saveState runs before the id is stored, so a row it creates in this call has its new id
		// saved too.
		saveState();
		outState.putSerializable("_id", mRowId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Every pause writes the views back; the first pause of a new record inserts the row and
		// later pauses update it.
		saveState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		populateFields();
		checkifsmsrecive();
		
		// Runs before the "smsname" string is edited below, so the stored list still holds this
		// contact's entry when it is checked.
		cancelnoti();

		String number = mTitleText.getText().toString();
		// Keys use only the last seven characters, so "+15551234567" gives "1234567", while a
		// shorter text such as "123" is used whole because Math.max clamps the start at 0.
		String numbers = number.substring(Math.max(0,
				number.length() - 7));

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		String sms_key = numbers + " sms";
		// Received text waiting for this contact is read from "<suffix> sms"; the empty default
		// means nothing is appended.
		String new_sms = preferences.getString(sms_key, "");

		String open_key = numbers + " isopen";

		mEmail.append(new_sms);

		// The pending text is cleared only after it was appended, so it is merged once; "<suffix>
		// isopen" is then marked "open".
		SavePreferences(sms_key, "");
		SavePreferences(open_key, "open");

		// The name stored under the bare suffix is removed from "smsname" wherever it occurs; an
		// empty name leaves the string unchanged but it is still written back.
		String contact_name = preferences.getString(numbers, "");
		String sms_names = preferences.getString("smsname", "");

		if (sms_names.contains(contact_name)) {
			sms_names = sms_names.replace(contact_name, "");
			SavePreferences("smsname", sms_names);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// The toast only reports; the saving itself happened in onPause, which runs before onStop.
		Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Writes the four view values to the database; createTodo's id is kept only when positive, so
	 * a failed insert leaves mRowId null and the next save tries to insert again.
	 */
	private void saveState() {
		String category = (String) mCategory.getSelectedItem();
		String summary = mTitleText.getText().toString();
		String description = mBodyText.getText().toString();
		String email = mEmail.getText().toString();

		if (mRowId == null) {
			long id = mDbHelper.createTodo(category, summary, description,
					email);
			if (id > 0) {
				mRowId = id;
			}
		} else {
			mDbHelper.updateTodo(mRowId, category, summary, description, email);
		}
	}

	/**
	 * Hides the notice when "SMSMEM" contains this number's seven-character suffix and shows
	 * instructions otherwise; an empty summary gives an empty suffix, which any string contains.
	 */
	private void checkifsmsrecive() {
		String check1 = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("SMSMEM", "");
		String number = mTitleText.getText().toString();
		String numbers = number.substring(Math.max(0, number.length() - 7));

		if (check1.contains(numbers)) {
			tvsmsnoti.setText("");
		} else {
			tvsmsnoti
					.setText("You have not set this contact to receive SMS in your private inbox \n"
							+ "To set this contact to receive SMS in private inbox, click on a contact then 'edit' and tick receive SMS in private inbox");
		}
	}

	/**
	 * commit saves synchronously before returning and notifies registered change listeners, this
	 * activity included.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Any change to the default preferences, including the writes made in onResume, drops this
		// reference.
		prefs = null;
	}

	private void dio() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("");
		builder.setMessage("");
		builder.setCancelable(true);
		builder.setPositiveButton("", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});

		builder.setNegativeButton("", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		AlertDialog alert11 = builder.create();
		alert11.show();

	}

	/**
	 * SEND
	 * **/
	private void send() {
		// Sending only proceeds while the "over" preference is empty or unset; otherwise the tap
		// does nothing.
		SharedPreferences preused = PreferenceManager
				.getDefaultSharedPreferences(this);
		String ste = preused.getString(("over"), "");

		if (ste.equals("")) {
			final TextView recipientTextEdit = (TextView) findViewById(R.id.todo_edit_summary);
			final EditText contentTextEdit = (EditText) findViewById(R.id.etsmscontentconvos);
			final TextView user = (TextView) findViewById(R.id.tva);
			// The wait toast appears before the checks below, so it shows even when an empty
			// recipient or body stops the send.
			toastsending();

			if (TextUtils.isEmpty(recipientTextEdit.getText())) {
				Toast.makeText(this,
						"sms not sent... please enter a message recipient.",
						Toast.LENGTH_LONG).show();

			} else if (TextUtils.isEmpty(contentTextEdit.getText())) {
				Toast.makeText(this,
						"sms not sent... Please enter a message body.",
						Toast.LENGTH_LONG).show();

			} else {

				// Both fields stay disabled until the sent broadcast arrives; the receiver
				// re-enables them for every result code.
				recipientTextEdit.setEnabled(false);
				contentTextEdit.setEnabled(false);

				SmsManager sms = SmsManager.getDefault();
				// divideMessage splits text longer than one SMS into several parts, each sent
				// separately below.
				List<String> messages = sms.divideMessage(contentTextEdit
						.getText().toString());

				String recipient = recipientTextEdit.getText().toString();
				// Only the text after the first newline is used as the number, e.g.
				// "Home\n5551234" becomes "5551234".
				int ia = recipient.indexOf('\n');
				if (ia >= 0) {
					recipient = recipient.substring(ia + 1);
				}
				for (String message : messages) {
					// Every part uses the same action and request code 0, so getBroadcast returns
					// the same PendingIntent for each part; no delivery intent is requested.
					sms.sendTextMessage(recipient, null, message, PendingIntent
							.getBroadcast(
									this,
									0,
									new Intent(
											"com.example.android.apis.os.SMS_SENT_ACTION"),
									PendingIntent.FLAG_IMMUTABLE), null);
				}

				// Registered after the parts are queued; it unregisters itself only on RESULT_OK,
				// while other codes leave it registered.
				registerReceiver(new BroadcastReceiver() {
					@Override
					public void onReceive(Context _context, Intent _intent) {
						String s = null;
						switch (getResultCode()) {
						case Activity.RESULT_OK:
							// sent() must run before the body is cleared, because it copies the
							// body from the same view into the log.
							sent();
							s = "Message sent!";
							contentTextEdit.setText("");
							Contacts_details_two_two.this.unregisterReceiver(this);
							break;
						case SmsManager.RESULT_ERROR_NO_SERVICE:
							s = "Error: No service.";
							break;
						case SmsManager.RESULT_ERROR_NULL_PDU:
							s = "Error: Null PDU.";
							break;
						case SmsManager.RESULT_ERROR_RADIO_OFF:
							s = "Error: Radio off.";
							break;
						case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
							s = "Error.";
							break;
						}
						recipientTextEdit.setEnabled(true);
						contentTextEdit.setEnabled(true);
						Toast.makeText(_context, s, Toast.LENGTH_LONG).show();
					}
				}, new IntentFilter("com.example.android.apis.os.SMS_SENT_ACTION"));
			}
		}
	}

	
	/**
	 * Appends a newline, " SMS Sent on:", the current date and time in the default locale format,
	 * then the body between pairs of single quotes and three newlines.
	 */
	private void sent() {
		String smscon = etsms.getText().toString();

		String currentDateTimeString = DateFormat.getDateTimeInstance().format(
				new Date());
		String resultson = "\n" + " SMS Sent on:" + "\n"
				+ currentDateTimeString + "\n\n" + "'' " + smscon + "''"
				+ "\n\n\n";
		mEmail.append(resultson);
	}

	private void toastsending() {
		Toast.makeText(this, "Sending please wait.....", Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * Empties the log view only after confirmation; the database row changes when the next
	 * saveState writes the empty text.
	 */
	private void deleteallsms() {
		AlertDialog.Builder builder22 = new AlertDialog.Builder(this);
		builder22.setTitle("Delete all SMS?");
		builder22.setMessage("Are you sure you want to Delete all SMS!! ");
		builder22.setCancelable(true);
		builder22.setPositiveButton("Delete",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						mEmail.setText("");

					}
				});
		builder22.setNegativeButton("NO, Thanks!",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});

		AlertDialog alert22 = builder22.create();
		alert22.show();

	}
	
	/**
	 * Looks for the text of mBodyText, unlike onResume, which reads the name from preferences; an
	 * empty text is contained in any string, so notification 1234 is cancelled then as well.
	 */
	private void cancelnoti(){
		
		
		SharedPreferences shared = PreferenceManager
				.getDefaultSharedPreferences(this);
		String name = mBodyText.getText().toString();
		String sms_names = shared.getString("smsname", "");
		
		
		NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		
		
		
		
		
     // if the stored sms names contain this contact's name
    if (sms_names.contains(name)) {
        // remove the notification with id 1234
        notifManager.cancel(1234);
    }
    
	}

}
