package com.valdelio.trial.android;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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

// the private contacts list; choosing a contact opens its private inbox, Edit opens it in ContactsDetails
public class Frag_Contacts extends ListFragment {

	// ids apart from the other tabs' context menus, which every fragment of the pager is offered
	private static final int EDIT_ID = 7;
	private static final int DELETE_ID = 8;
	private ContactsDbAdapter dbHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (container == null) ? null : inflater.inflate(R.layout.contacts_list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dbHelper = new ContactsDbAdapter(getActivity());
		dbHelper.open();
		registerForContextMenu(getListView());
	}

	@Override
	public void onResume() {
		super.onResume();
		fillData();
	}

	private void fillData() {
		Cursor cursor = dbHelper.fetchAllTodos();
		getActivity().startManagingCursor(cursor);
		setListAdapter(new SimpleCursorAdapter(getActivity(), R.layout.contacts_row, cursor,
				new String[] { ContactsDbAdapter.KEY_DESCRIPTION, ContactsDbAdapter.KEY_SUMMARY },
				new int[] { R.id.lab_contact_name, R.id.lab_contact_number }));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		open(Contacts_details_two_two.class, id);
	}

	private void open(Class<?> screen, long id) {
		Intent i = new Intent(getActivity(), screen);
		i.putExtra(ContactsDbAdapter.KEY_ROWID, id);
		startActivity(i);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, EDIT_ID, 0, "Edit");
		menu.add(0, DELETE_ID, 0, R.string.menu_delete);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == EDIT_ID) {
			open(ContactsDetails.class, ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
			return true;
		}
		if (item.getItemId() == DELETE_ID) {
			dbHelper.deleteTodo(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
			fillData();
			Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
