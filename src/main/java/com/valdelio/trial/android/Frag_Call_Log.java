/*
 * Shows call records from a database helper in a retained list fragment, and a tap on any row
 * opens a context menu to call or delete that record. The helper's cursor feeds the inner cursor
 * adapter, whose row holder fills the name, two text labels and a direction icon. Building the
 * menu stores the tapped row's name in preferences and copies a number stored under that name into
 * a text view owned by the activity. The call paths read both values back later. A call goes
 * through two preference checks that may show a trial-expired dialog instead; placing it writes
 * several preference flags and starts a details service.
 */
package com.valdelio.trial.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.CursorAdapter;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

public class Frag_Call_Log extends ListFragment {
	SharedPreferences prefs;
	private static final int ACTIVITY_CREATEq = 0;
	/**
	 * Request code used by createTodo; onActivityResult ignores it and reloads the list for any
	 * result.
	 */
	private static final int ACTIVITY_CREATE = 0;
	private static final int ACTIVITY_EDIT = 1;
	/**
	 * Of these menu ids only CALL_ID and DELETE_ID are added in onCreateContextMenu and handled in
	 * onContextItemSelected.
	 */
	private static final int DELETE_ID = 5;
	private static final int CALL_ID = 2;
	private static final int EDIT_ID = 4;
	private static final int SMS_ID = 3;
	private static final int EMAIL_ID = 6;
	private Button menu_button;
	/**
	 * Opened once in onActivityCreated and closed in onDestroy; fillData, delete_call and the row
	 * holder all read through it.
	 */
	private Call_Log_DB_Adapter dbHelper;
	private TextView tv;
	private EditText etsms;
	private LinearLayout linback;
	private Cursor cursor;
	private Context context;
	private EditText etdelcall;
	private Button bt;
	private Button btsms;
	private EditText etsmsmem;
	private Button btsmsover;
	private Button btsdm;
	private Service mService;
	private Button btndial;
	private RelativeLayout rl;
	private TextView tv_call_num;
	private TextView tvsmsrecived;
	RestaurantAdapter_call_log adapter = null;
	ProgressDialog myProgressDialog = null;
	/**
	 * The current cursor, replaced on each fillData call and handed to the activity to manage.
	 */
	Cursor model = null;
	TextView sig;
	TextView vol;
	TextView ram;
	TextView sd;
	TextView internal;
	TextView droid;
	TextView temp;
	TextView car;
	TextView per;
	TextView app;
	TextView time;
	Button slideHandleButton;
	SlidingDrawer slidingDrawer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Retaining the instance keeps fields such as dbHelper across activity re-creation; a null
		// container yields no view at all.
		setRetainInstance(true);
		View v = (container == null) ? null : inflater.inflate(
				R.layout.call_log_list, container, false);
		return v;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Activity activity = getActivity();
		if (activity != null) {

			getListView().setDividerHeight(1);

			// the retained fragment keeps one helper through each new view and activity
			if (dbHelper == null) {
			dbHelper = new Call_Log_DB_Adapter(getActivity().getApplicationContext());
			dbHelper.open();
			}
			// The helper must be open before fillData queries it.
			fillData();
			registerForContextMenu(getListView());
			LoadPreferences();
			// Looked up in the activity, not this fragment's view; onCreateContextMenu writes to
			// it and callcontact reads it, so it must be set before any menu opens.
			tv_call_num = (TextView) activity
					.findViewById(R.id.tv_call_log_num_for_context_menu);
			clearnoti();

		}
	}

	public boolean onContextItemSelected(MenuItem item) {
		// CALL_ID consumes the event and returns true, while DELETE_ID breaks out and still hands
		// the item to the superclass.
		switch (item.getItemId()) {
		case DELETE_ID:
			delete_call(item);
			break;

		case CALL_ID:
			final SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(getActivity());
			String overpref = sp.getString("over", "");
			String app = sp.getString("are_they_pro", "App");
			// A missing or "App" value lets the call proceed; any other value proceeds only while
			// "over" is empty. For example, are_they_pro "x" with over "1" shows the expired
			// dialog.
			if (app.equals("App")) {
				check_if_it_has_numbers();
			} else {
				if (overpref.equals("")) {
					check_if_it_has_numbers();
				} else {
					dio_over();
				}
			}
			return true;

		}
		return super.onContextItemSelected(item);
	}

	private void createTodo() {
		Intent i = new Intent(getActivity(), ContactsDetails.class);
		// Whatever result comes back, onActivityResult reloads the list.
		startActivityForResult(i, ACTIVITY_CREATE);
	}

	public void onListItemClick(ListView l, View v, int position, long id) {
		// A plain tap opens the same context menu as a long press.
		l.showContextMenuForChild(v);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dbHelper.close();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		fillData();
	}

	/**
	 * Each call fetches a fresh cursor and builds a new adapter rather than swapping the cursor in
	 * the existing one.
	 */
	private void fillData() {
		model = dbHelper.fetchAllTodos();
		getActivity().startManagingCursor(model);

		adapter = new RestaurantAdapter_call_log(model);
		setListAdapter(adapter);

	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// targetView is the row that was pressed, so the name comes from that row's own name
		// label.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		TextView tv_call_log_name = (TextView) info.targetView
				.findViewById(R.id.lab_call_log_name);
		String name = tv_call_log_name.getText().toString();
		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// The number is stored under the name plus "call"; a row named "Ann" reads key "Anncall",
		// and an absent key gives "".
		String num = sp.getString(name + "call", "");
		tv_call_num.setText(num);

		// check_if_it_has_numbers reads this back; for rows whose name is itself a number, this is
		// what gets dialled.
		SavePreferences("this_is_if_its_a_number", name);
		menu.add(0, CALL_ID, 0, "Call");
		menu.add(0, DELETE_ID, 0, "Delete Call");

	}

	@Override
	public void onResume() {
		super.onResume();

		// Clears "name_from_call" and reloads so records added while paused appear.
		SavePreferences("name_from_call", "");
		fillData();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		prefs = null;

	}

	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}

	private void LoadPreferences() {

		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		String NotifyPrefSMSMEM = sharedPreferences.getString("SMSMEM", "2 ");

		String NotifyPrefcallerase = sharedPreferences.getString("callerase",
				"1111 ");

	}

	private void check_if_it_has_numbers() {
		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		String call = sp.getString("this_is_if_its_a_number", "");
		String phone;
		phone = call;

		// "5551234" goes to callcontact_num; "Ann", "12" or "+15551234" go to callcontact, since a
		// plus sign fails the digit pattern.
		if (phone.matches("[0-9]+") && phone.length() > 2) {
			callcontact_num();
		} else {
			callcontact();
		}

	}

	/**
	 * Dials the saved row name itself, writing the dialer flags and starting the service before
	 * the call is placed.
	 */
	private void callcontact_num() {
		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		String overpref = sp.getString("over", "");
		String call = sp.getString("this_is_if_its_a_number", "");
		SavePreferences("from_dialer_name", call);

		SavePreferences("is_the_call_from_the_dialer", "yes");
		SavePreferences("call_log_type", "outgoing");

		Intent ser = new Intent(getActivity(), Call_log_Details_Service.class);
		getActivity().startService(ser);

		// The call is placed only while "over" is empty.
		if (overpref.equals("") && call != null) {

			try {
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ call)));
				// Written only after startActivity returns, so a thrown exception leaves this flag
				// unchanged.
				SavePreferences("turn_on_call_del", "on");

			} catch (Exception e) {

				e.printStackTrace();

			}

		}

	}

	private void callcontact() {
		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// The number copied into the activity's text view when the context menu was built.
		String call = tv_call_num.getText().toString();

		// look up the contact name by the last seven digits of the number
		String numbers = call.substring(Math.max(0, call.length() - 7));

		// The contact name stored under those digits, or "" when none is stored.
		String name = sp.getString(numbers, "");
		SavePreferences("imcoming_call_name", name);
		SavePreferences("call_log_type", "outgoing");

		if (call != null) {

			try {
				Intent go = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ call));

				startActivity(go);
				// The flag and the service start follow startActivity, so a failed call skips both
				// and only shows the toast.
				SavePreferences("turn_on_call_del", "on");

				Intent ser = new Intent(getActivity(), Call_log_Details_Service.class);
				getActivity().startService(ser);

			} catch (Exception e) {

				e.printStackTrace();
				Toast.makeText(getActivity(), "Call failed", Toast.LENGTH_LONG).show();

			}

		}

	}

	private void dio(MenuItem item) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Delete Call");
		builder.setMessage("Are you sure you want to delete call?");
		builder.setCancelable(true);
		builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id)            {

			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id)            {

			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();

	}

	private void delete_call(MenuItem item) {
		// info.id is the row id the cursor adapter reports for the pressed row; the list is
		// reloaded right after the delete.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		dbHelper.deleteTodo(info.id);
		fillData();
		Toast.makeText(getActivity(),
				"Deleted", Toast.LENGTH_SHORT).show();

	}

	private void dio_over() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());

		builder1.setTitle("Trial Expired");
		builder1.setMessage("To continue using this app you must install the trail unlocker");
		builder1.setCancelable(true);
		// Opens the store listing through a market URI; Cancel and back both just dismiss the
		// dialog.
		builder1.setPositiveButton("Get it now", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id)             {

				Intent myIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.valdelio.android"));
				startActivity(myIntent);

			}
		});

		builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id)            {
			}
		});

		AlertDialog dialog = builder1.create();
		dialog.show();

	}

	private void clearnoti() {

		Intent a = new Intent(getActivity(), Noti_clear_service.class);
		// Started each time the fragment's activity is created.
		getActivity().startService(a);

	}

	/**
	 * newView inflates a row and attaches a holder as its tag; bindView reuses that tag, so view
	 * lookups run once per row view and not once per bind.
	 */
	class RestaurantAdapter_call_log extends CursorAdapter {
		RestaurantAdapter_call_log(Cursor c) {
			super(getActivity(), c);
		}

		public void bindView(View row, Context ctxt, Cursor c) {
			RestaurantHolder_frag_call_log holder = (RestaurantHolder_frag_call_log) row
					.getTag();
			holder.populateFrom(c, dbHelper);

		}

		public View newView(Context ctxt, Cursor c, ViewGroup parent) {
			LayoutInflater inflater = getActivity().getLayoutInflater();
			View row = inflater.inflate(R.layout.call_log_row, parent, false);
			RestaurantHolder_frag_call_log holder = new RestaurantHolder_frag_call_log(
					row);

			row.setTag(holder);

			return row;

		}
	}

	/**
	 * Static, so a holder keeps no reference to the fragment; the field names do not match the
	 * views: status shows the notes in the time label, and address fills the status label.
	 */
	static class RestaurantHolder_frag_call_log {
		private TextView name = null;
		private TextView address = null;
		private ImageView icon = null;
		private TextView status = null;

		RestaurantHolder_frag_call_log(View row) {
			name = (TextView) row.findViewById(R.id.lab_call_log_name);
			status = (TextView) row.findViewById(R.id.lab_call_log_time);
			address = (TextView) row.findViewById(R.id.lab_call_log_status);
			icon = (ImageView) row.findViewById(R.id.icon);
		}

		void populateFrom(Cursor c, Call_Log_DB_Adapter helper) {
			name.setText(helper.getName(c));

			address.setText(helper.getAddress(c));

			status.setText(helper.getNotes(c));

			// "outgoing", "incoming" and "blocked" pick icons, with blocked calls shown by the
			// missed-call icon; any other type gets the blank image.
			if (helper.getType(c).equals("outgoing")) {
				icon.setImageResource(R.drawable.sym_call_outgoing);
			} else if (helper.getType(c).equals("incoming")) {
				icon.setImageResource(R.drawable.sym_call_incoming);

			} else if (helper.getType(c).equals("blocked")) {
				icon.setImageResource(R.drawable.sym_call_missed);

			} else {
				icon.setImageResource(R.drawable.blank);
			}

		}
	}

}
