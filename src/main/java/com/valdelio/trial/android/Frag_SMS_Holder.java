package com.valdelio.trial.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

// the private SMS list: one row for each contact's last message; choosing it shows the conversation
public class Frag_SMS_Holder extends ListFragment {

	private static final int DELETE_ID = 9; // apart from the other tabs' context menu ids
	private SMS_Holder_db_Adapter dbHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (container == null) ? null : inflater.inflate(R.layout.sms_holder_list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dbHelper = new SMS_Holder_db_Adapter(getActivity());
		dbHelper.open();
		registerForContextMenu(getListView());
	}

	@Override
	public void onResume() {
		super.onResume();
		SavePreferences("name_from_sms", "");
		fillData();
	}

	private void fillData() {
		Cursor cursor = dbHelper.fetchAllTodos();
		getActivity().startManagingCursor(cursor);
		setListAdapter(new SimpleCursorAdapter(getActivity(), R.layout.sms_holder_row, cursor,
				new String[] { SMS_Holder_db_Adapter.KEY_NAME, SMS_Holder_db_Adapter.KEY_NOTE, SMS_Holder_db_Adapter.KEY_ADDRESS },
				new int[] { R.id.lab_name, R.id.lab_sms_holder_top_line, R.id.lab_time }));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Cursor c = (Cursor) l.getItemAtPosition(position);
		final String name = dbHelper.getName(c);
		SavePreferences("key_sms_clicked_name", name);
		if (dbHelper.getType(c).equals("incoming")) {
			// mark it read: SMS_Holder_Details_Service stores it again as incoming_read
			SavePreferences("is_sms_new" + name, "no");
			SavePreferences("sms_read_sms", dbHelper.getNotes(c));
			SavePreferences("sms_read_time", dbHelper.getAddress(c));
			getActivity().startService(new Intent(getActivity(), SMS_Holder_Details_Service.class));
		}
		StringBuilder text = new StringBuilder();
		SMS_Viewer_db_Adapter viewer = new SMS_Viewer_db_Adapter(getActivity()).open();
		Cursor sms = viewer.fetchConversation(name);
		while (sms.moveToNext()) {
			text.append(sms.getString(3).equals("yes") ? "Me, " : name + ", ").append(sms.getString(1))
					.append(":\n").append(sms.getString(2)).append("\n\n");
		}
		sms.close();
		viewer.close();
		new AlertDialog.Builder(getActivity()).setTitle(name).setMessage(text.toString())
				.setPositiveButton("Reply", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
						Intent reply = new Intent(getActivity(), TodoDetails_two_two.class);
						reply.putExtra("title", "");
						reply.putExtra("title2", sp.getString(name, ""));
						startActivity(reply);
					}
				}).setNegativeButton("Close", null).show();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, DELETE_ID, 0, R.string.menu_delete);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == DELETE_ID) {
			dbHelper.deleteTodo(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
			fillData();
			Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
			return true;
		}
		return super.onContextItemSelected(item);
	}

	private void SavePreferences(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(key, value).commit();
	}
}
